/*
 * Wires up the views that ActivityBusinessBinding declares with BindView. The constructor looks up
 * each required view under the given root, casts it and stores it in the activity's field. It also
 * puts debounced click listeners on back, bt_login and bt_yanzheng that forward to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.loadingbutton.LoadingButton;

public class ActivityBusinessBinding_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to refuse a second call.
   */
  private ActivityBusinessBinding target;

  /**
   * The three click-bound views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131361869;

  private View view2131361993;

  private View view2131362053;

  @UiThread
  public ActivityBusinessBinding_ViewBinding(ActivityBusinessBinding target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessBinding_ViewBinding(final ActivityBusinessBinding target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when a required view is
    // missing or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another one
    // before passing it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", FrameLayout.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", ClearEditText.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", ClearEditText.class);
    target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'edKey'", ClearEditText.class);
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loadingBtn, "field 'loadingBtn'", LoadingButton.class);
    target.viewBinding = Utils.findRequiredViewAsType(source, R.id.view_binding, "field 'viewBinding'", RelativeLayout.class);
    target.edKeyYanzheng = Utils.findRequiredViewAsType(source, R.id.ed_key_yanzheng, "field 'edKeyYanzheng'", ClearEditText.class);
    target.loadingBtnYanzheng = Utils.findRequiredViewAsType(source, R.id.loadingBtn_yanzheng, "field 'loadingBtnYanzheng'", LoadingButton.class);
    view = Utils.findRequiredView(source, R.id.bt_yanzheng, "field 'btYanzheng' and method 'onViewClicked'");
    target.btYanzheng = Utils.castView(view, R.id.bt_yanzheng, "field 'btYanzheng'", FrameLayout.class);
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewYanzheng = Utils.findRequiredViewAsType(source, R.id.view_yanzheng, "field 'viewYanzheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessBinding target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btLogin = null;
    target.edUsername = null;
    target.edPsw = null;
    target.edKey = null;
    target.loadingBtn = null;
    target.viewBinding = null;
    target.edKeyYanzheng = null;
    target.loadingBtnYanzheng = null;
    target.btYanzheng = null;
    target.viewYanzheng = null;

    // The listeners are removed so the views no longer call back into the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
  }
}
