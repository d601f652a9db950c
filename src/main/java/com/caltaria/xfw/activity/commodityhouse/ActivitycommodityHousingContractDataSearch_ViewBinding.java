/*
 * Connects ActivitycommodityHousingContractDataSearch's annotated fields to its layout. Only the
 * back view gets a debouncing click listener, and it forwards to onViewClicked. The list, title,
 * empty-state and refresh views are plain required lookups. unbind nulls them all, detaches the
 * listener, and must be called only once.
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

public class ActivitycommodityHousingContractDataSearch_ViewBinding implements Unbinder {
  private ActivitycommodityHousingContractDataSearch target;

  private View view2131361869;

  @UiThread
  public ActivitycommodityHousingContractDataSearch_ViewBinding(
      ActivitycommodityHousingContractDataSearch target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitycommodityHousingContractDataSearch_ViewBinding(
      final ActivitycommodityHousingContractDataSearch target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view here throws during binding, before onCreate continues to
    // read the intent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitycommodityHousingContractDataSearch target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvContent = null;
    target.title = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    // The listener is detached so the back view no longer forwards clicks to the released
    // activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
