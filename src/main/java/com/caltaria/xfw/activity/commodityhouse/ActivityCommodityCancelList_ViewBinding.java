/*
 * Binds ActivityCommodityCancelList's view fields to its layout and routes clicks on the back view
 * to onViewClicked. The list, title, empty-state and refresh views are bound without listeners.
 * unbind may run once; it nulls those fields and detaches the back listener.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityCommodityCancelList_ViewBinding implements Unbinder {
  private ActivityCommodityCancelList target;

  private View backView;

  /**
   * The one-argument form searches from the activity window's decor view.
   */
  @UiThread
  public ActivityCommodityCancelList_ViewBinding(ActivityCommodityCancelList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityCancelList_ViewBinding(final ActivityCommodityCancelList target,
      View source) {
    this.target = target;

    View view;
    // The back view is fetched untyped, cast to ImageView and kept in backView, so unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing drops repeat taps in the same frame, so finish is not requested twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A missing or wrongly typed view for any of these ids throws IllegalStateException here, at
    // bind time.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityCancelList target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvContent = null;
    target.title = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
