/*
 * Binds the views of ActivityStockHouseList by resource id into its fields and wires their clicks.
 * The two-argument constructor looks up each required view, casting where a typed field needs it.
 * It gives back, bt_location and bt_wymf debounced listeners that forward to the activity's
 * onClick(View) or onClick(). unbind reverses this by nulling the fields and detaching those
 * listeners, and it can run only once.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.samluys.filtertab.FilterTabView;

public class ActivityStockHouseList_ViewBinding implements Unbinder {
  private ActivityStockHouseList target;

  /**
   * These three fields hold the back, bt_location and bt_wymf views in that order so unbind can
   * detach their listeners.
   */
  private View view2131361869;

  private View view2131361992;

  private View view2131362050;

  @UiThread
  public ActivityStockHouseList_ViewBinding(ActivityStockHouseList target) {
    // Uses the window's decor view as the root for finding views, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseList_ViewBinding(final ActivityStockHouseList target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description so a failure points to the id that is missing
    // from the layout.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.ftbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'ftbFilter'", FilterTabView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // Debounced clicks reach onClick(View), whose switch on the view id tells back from
    // bt_location.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_location, "field 'btLocation' and method 'onClick'");
    target.btLocation = Utils.castView(view, R.id.bt_location, "field 'btLocation'", ImageView.class);
    view2131361992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wymf, "field 'btWymf' and method 'onClick'");
    target.btWymf = Utils.castView(view, R.id.bt_wymf, "field 'btWymf'", ImageView.class);
    view2131362050 = view;
    // bt_wymf goes to the no-argument onClick, so it never enters the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseList target = this.target;
    // A second unbind fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.t2 = null;
    target.rvContent = null;
    target.refreshLayout = null;
    target.viewNodata = null;
    target.ftbFilter = null;
    target.back = null;
    target.btLocation = null;
    target.btWymf = null;

    // Detaching the listeners drops their references to the activity, which each one holds through
    // target.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361992.setOnClickListener(null);
    view2131361992 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
  }
}
