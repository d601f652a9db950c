// Hand-written in the shape that butterknife-compiler 8.8.1 generates (the tree has no generated binding for this class).
package com.caltaria.xfw.activity.business.stockhouse;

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

/**
 * Connects ActivityBusinessStockHouseList's layout views to its fields and sends clicks on back,
 * add and bt_tx_add to its onClick(View). Those three views are also kept here so that unbind can
 * detach exactly the listeners it attached.
 */
public class ActivityBusinessStockHouseList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind recognises a repeated
   * call.
   */
  private ActivityBusinessStockHouseList target;

  private View viewBack;

  private View viewAdd;

  private View viewBtTxAdd;

  @UiThread
  public ActivityBusinessStockHouseList_ViewBinding(ActivityBusinessStockHouseList target) {
    // Searches under the window's decor view, so it finds the views only after the activity's
    // content view has been set. Any required id that is absent there throws IllegalStateException
    // naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessStockHouseList_ViewBinding(final ActivityBusinessStockHouseList target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent. castView then throws if the view is not an
    // ImageView, so the layout's view types must match the field types.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // re-enable step has run on the main thread, so a quick double tap reaches onClick once. The
    // clicked view p0 is passed through, so onClick must branch on its id to tell back, add and
    // bt_tx_add apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_tx_add, "field 'btTxAdd' and method 'onClick'");
    target.btTxAdd = Utils.castView(view, R.id.bt_tx_add, "field 'btTxAdd'", TextView.class);
    viewBtTxAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessStockHouseList target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.add = null;
    target.rvContent = null;
    target.refreshLayout = null;
    target.btTxAdd = null;
    target.viewNodata = null;

    // Each anonymous listener captures target, so the listeners are removed from the held views.
    // Otherwise those views would keep the activity reachable after it is unbound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBtTxAdd.setOnClickListener(null);
    viewBtTxAdd = null;
  }
}
