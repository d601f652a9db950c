/*
 * Binds the contract filing list activity's views to its fields and sends back clicks to its
 * onViewClicked. The back view is kept in the binding so that unbind can remove its listener after
 * the fields are cleared. unbind throws on a second call.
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

public class ActivityCommodityHousing_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private ActivityCommodityHousing target;

  private View backView;

  @UiThread
  public ActivityCommodityHousing_ViewBinding(ActivityCommodityHousing target) {
    // Looks views up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityHousing_ViewBinding(final ActivityCommodityHousing target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back view, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A debounced back click calls onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    // These four views are bound by type only and get no listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityHousing target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvContent = null;
    target.title = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    // The listener is removed through backView, since target.back was already nulled above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
