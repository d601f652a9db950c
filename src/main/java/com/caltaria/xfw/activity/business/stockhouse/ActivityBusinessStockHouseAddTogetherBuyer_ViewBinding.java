/*
 * Connects the add-buyer screen's views to the activity's fields and routes clicks on the back,
 * add and next buttons to the activity's onClick, which switches on the view id. The constructor
 * looks up and assigns all six views. unbind reverses this by clearing the fields and removing the
 * three click listeners, and it can only run once.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivityBusinessStockHouseAddTogetherBuyer_ViewBinding implements Unbinder {
  private ActivityBusinessStockHouseAddTogetherBuyer target;

  /**
   * These button views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View backView;
  private View addView;
  private View nextView;

  @UiThread
  public ActivityBusinessStockHouseAddTogetherBuyer_ViewBinding(ActivityBusinessStockHouseAddTogetherBuyer
          target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does by calling setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessStockHouseAddTogetherBuyer_ViewBinding(final ActivityBusinessStockHouseAddTogetherBuyer
                                                                        target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // quoted field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes right after a previous one and forwards the
    // rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", FrameLayout.class);
    addView = view;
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
    nextView = view;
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
    ActivityBusinessStockHouseAddTogetherBuyer target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btAdd = null;
    target.viewAddList = null;
    target.txNext = null;
    target.btNext = null;

    // Removing the listeners stops these views from holding on to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
