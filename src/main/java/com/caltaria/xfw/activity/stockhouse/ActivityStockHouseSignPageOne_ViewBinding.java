/*
 * Connects ActivityStockHouseSignPageOne's annotated fields and click methods to the views under a
 * given root; the one-argument constructor uses the activity's window decor view. Each required
 * view is looked up by id and cast, and ButterKnife fails with the quoted field description if it
 * is missing or of the wrong type. Clicks go through debouncing listeners: back and tx_add call
 * onViewClicked(View), and bt_next calls the no-argument overload. unbind clears the fields and
 * listeners and may run only once.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

public class ActivityStockHouseSignPageOne_ViewBinding implements Unbinder {
  private ActivityStockHouseSignPageOne target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131361869;

  private View view2131363366;

  private View view2131362001;

  @UiThread
  public ActivityStockHouseSignPageOne_ViewBinding(ActivityStockHouseSignPageOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseSignPageOne_ViewBinding(final ActivityStockHouseSignPageOne target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listviewQlr = Utils.findRequiredViewAsType(source, R.id.listview_qlr, "field 'listviewQlr'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tx_add, "field 'txAdd' and method 'onViewClicked'");
    target.txAdd = Utils.castView(view, R.id.tx_add, "field 'txAdd'", TextView.class);
    view2131363366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listviewCzr = Utils.findRequiredViewAsType(source, R.id.listview_czr, "field 'listviewCzr'", MyListView.class);
    // bt_next is routed to the no-argument onViewClicked, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseSignPageOne target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.listviewQlr = null;
    target.txAdd = null;
    target.listviewCzr = null;
    target.btNext = null;

    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131363366.setOnClickListener(null);
    view2131363366 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
