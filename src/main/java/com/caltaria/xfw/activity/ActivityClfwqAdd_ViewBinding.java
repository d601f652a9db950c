/*
 * Looks up each required view of ActivityClfwqAdd's layout in source, stores it in the target's
 * field and gives seven of them a debouncing click listener. All seven listeners forward to
 * target.onViewClicked, which tells the views apart by id. The one-argument constructor uses the
 * window's decor view as source, so it must run after the layout has been set. unbind undoes all
 * of it: it clears the target's fields, detaches the seven listeners and drops its own references,
 * and it throws when called a second time.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * Binds the views of ActivityClfwqAdd to its fields and routes its clicks, in the form that ButterKnife
 * generates.
 */
public class ActivityClfwqAdd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private ActivityClfwqAdd target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View backView;

  private View btAddimg1View;

  private View btAddimg2View;

  private View btAddimg3View;

  private View btAddimg4View;

  private View btGetcodeView;

  private View btAddView;

  @UiThread
  public ActivityClfwqAdd_ViewBinding(ActivityClfwqAdd target) {
    // Needs the content view to be set already, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityClfwqAdd_ViewBinding(final ActivityClfwqAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout that drops
    // a view fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws when the view found is not an ImageView, so the field type and the layout
    // must change together.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", TextView.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_addimg1, "field 'btAddimg1' and method 'onViewClicked'");
    target.btAddimg1 = Utils.castView(view, R.id.bt_addimg1, "field 'btAddimg1'", ImageView.class);
    btAddimg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg2, "field 'btAddimg2' and method 'onViewClicked'");
    target.btAddimg2 = Utils.castView(view, R.id.bt_addimg2, "field 'btAddimg2'", ImageView.class);
    btAddimg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_addimg3, "field 'btAddimg3' and method 'onViewClicked'");
    target.btAddimg3 = Utils.castView(view, R.id.bt_addimg3, "field 'btAddimg3'", ImageView.class);
    btAddimg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg4, "field 'btAddimg4' and method 'onViewClicked'");
    target.btAddimg4 = Utils.castView(view, R.id.bt_addimg4, "field 'btAddimg4'", ImageView.class);
    btAddimg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linViewBdc = Utils.findRequiredViewAsType(source, R.id.lin_view_bdc, "field 'linViewBdc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", TextView.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    // The get-code button is a FrameLayout here, so this type must follow the layout.
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", FrameLayout.class);
    btGetcodeView = view;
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
    ActivityClfwqAdd target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edType = null;
    target.edNumber = null;
    target.edName = null;
    target.edAdress = null;
    target.btAddimg1 = null;
    target.btAddimg2 = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.btAddimg3 = null;
    target.btAddimg4 = null;
    target.linViewBdc = null;
    target.btAdd = null;
    target.btGetcode = null;

    // Listeners are removed through the kept views, because the target's fields were nulled just
    // above.
    backView.setOnClickListener(null);
    backView = null;
    btAddimg1View.setOnClickListener(null);
    btAddimg1View = null;
    btAddimg2View.setOnClickListener(null);
    btAddimg2View = null;
    btAddimg3View.setOnClickListener(null);
    btAddimg3View = null;
    btAddimg4View.setOnClickListener(null);
    btAddimg4View = null;
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
