/*
 * Binds the buyer screen's six views by id from a root view and routes clicks on back, bt_add and
 * bt_next to the activity's onClick; unbind reverses all of it. The one-argument constructor uses
 * the activity window's decor view as the root.
 */
package com.caltaria.xfw.activity.stockhouse;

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

public class ActivityStockHouseAddTogetherBuyer_ViewBinding implements Unbinder {
  private ActivityStockHouseAddTogetherBuyer target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View viewBack;
  private View viewAdd;
  private View viewNext;

  @UiThread
  public ActivityStockHouseAddTogetherBuyer_ViewBinding(ActivityStockHouseAddTogetherBuyer activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseAddTogetherBuyer_ViewBinding(final ActivityStockHouseAddTogetherBuyer target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this call fail, and the quoted text names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", FrameLayout.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewAddList = Utils.findRequiredViewAsType(source, R.id.view_add_list, "field 'viewAddList'", RelativeLayout.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseAddTogetherBuyer target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btAdd = null;
    target.viewAddList = null;
    target.txNext = null;
    target.btNext = null;

    // Removing the listeners stops the views from referencing the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
