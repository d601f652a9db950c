/*
 * Binds ActivityFilingList's back button, title, RecyclerView, no-data container and
 * TwinklingRefreshLayout from the given root. back is the only click target, and it calls the
 * no-argument onViewClicked(). unbind() clears the five fields and the back listener, and throws
 * if called twice.
 */
package com.caltaria.xfw.activity.business;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.caltaria.xfw.R;

/**
 * Wires ActivityFilingList's views and click targets, as ButterKnife would generate it (no annotation processor
 * runs in this build).
 */
public class ActivityFilingList_ViewBinding implements Unbinder {
  private ActivityFilingList target;

  private View backClick;

  @UiThread
  public ActivityFilingList_ViewBinding(ActivityFilingList target) {
    // Requires the activity's layout to be attached, since every lookup under the decor view is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilingList_ViewBinding(final ActivityFilingList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because back is the only view routed to this handler.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The list, empty-state view and refresh layout are bound as fields only. This class sets no
    // adapter or refresh listener on them.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilingList target = this.target;
    // A second call throws, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rvContent = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    // Runs after target.back is nulled, which is why a separate reference to the view is kept.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
