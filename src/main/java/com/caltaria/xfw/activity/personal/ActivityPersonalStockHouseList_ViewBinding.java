// Hand-written in the shape that butterknife-compiler 8.8.1 generates (the tree has no generated binding for this class).
package com.caltaria.xfw.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

/**
 * Binds back, title, listview and swipe of ActivityPersonalStockHouseList. Only back gets a
 * listener, so it is the only view this object keeps.
 */
public class ActivityPersonalStockHouseList_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value makes a second unbind throw.
   */
  private ActivityPersonalStockHouseList target;

  private View viewBack;

  @UiThread
  public ActivityPersonalStockHouseList_ViewBinding(ActivityPersonalStockHouseList target) {
    // The decor view holds the layout only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalStockHouseList_ViewBinding(final ActivityPersonalStockHouseList target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if back is absent or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument. That works
        // only while back is the one view routed to it.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // swipe must be a support-library SwipeRefreshLayout in the layout, or this cast fails at bind
    // time.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalStockHouseList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listview = null;
    target.swipe = null;

    // Removing the listener drops its reference to target, so the back view no longer keeps the
    // activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
