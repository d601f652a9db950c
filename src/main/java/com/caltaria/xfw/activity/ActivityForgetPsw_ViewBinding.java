/*
 * Binds the forget-password screen's views into the activity's fields. Clicks on the back,
 * get-code and next views go to onViewClicked through debouncing listeners. The constructor must
 * run after setContentView so the views exist. unbind reverses the binding by nulling the fields
 * and removing the three listeners.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityForgetPsw_ViewBinding implements Unbinder {
  private ActivityForgetPsw target;

  private View backView;
  private View getCodeView;
  private View nextView;

  @UiThread
  public ActivityForgetPsw_ViewBinding(ActivityForgetPsw target) {
    // Looks views up from the window's decor view, so any id in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgetPsw_ViewBinding(final ActivityForgetPsw target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView then checks
    // the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", FrameLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    target.edRpsw = Utils.findRequiredViewAsType(source, R.id.ed_rpsw, "field 'edRpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgetPsw target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.btGetcode = null;
    target.edPsw = null;
    target.edRpsw = null;
    target.btNext = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
