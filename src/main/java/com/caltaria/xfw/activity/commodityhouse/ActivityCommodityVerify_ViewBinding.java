/*
 * Connects ActivityCommodityVerify's annotated fields and click handlers to its layout. The
 * constructor looks up each required view, assigns it to the target, and attaches debouncing click
 * listeners that forward to the target's methods. unbind later clears those fields and listeners,
 * and may run only once.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityCommodityVerify_ViewBinding implements Unbinder {
  private ActivityCommodityVerify target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131361869;

  private View view2131361926;

  private View view2131361936;

  @UiThread
  public ActivityCommodityVerify_ViewBinding(ActivityCommodityVerify target) {
    // Uses the window's decor view, so this only works after setContentView, which onCreate calls
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityVerify_ViewBinding(final ActivityCommodityVerify target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if a view id is missing from the layout or has the wrong
    // type, so layout changes must keep these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onViewClicked', and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // Back is bound to two handlers: onViewClicked runs first, then onClick with the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comfirm, "field 'btComfirm' and method 'onClick'");
    target.btComfirm = Utils.castView(view, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewSuccse = Utils.findRequiredViewAsType(source, R.id.view_succse, "field 'viewSuccse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_false, "field 'btFalse' and method 'onClick'");
    target.btFalse = Utils.castView(view, R.id.bt_false, "field 'btFalse'", Button.class);
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewFalse = Utils.findRequiredViewAsType(source, R.id.view_false, "field 'viewFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityVerify target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btComfirm = null;
    target.viewSuccse = null;
    target.btFalse = null;
    target.viewFalse = null;

    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
  }
}
