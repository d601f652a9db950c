/*
 * Binds ActivityStockHouseSign's title, back button, two MyListView lists, an add text and a next
 * button, sends clicks on three of them to the activity, and reverses this in unbind. The
 * decor-view constructor forwards to the source-view constructor, which throws if any required
 * view is missing or has the wrong type; unbind clears every field and listener once.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivityStockHouseSign_ViewBinding implements Unbinder {
  private ActivityStockHouseSign target;

  private View view2131361869;

  private View view2131363366;

  private View view2131362001;

  /**
   * The content view must already be set, since lookups start from the window's decor view.
   */
  @UiThread
  public ActivityStockHouseSign_ViewBinding(ActivityStockHouseSign target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseSign_ViewBinding(final ActivityStockHouseSign target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listviewQlr = Utils.findRequiredViewAsType(source, R.id.listview_qlr, "field 'listviewQlr'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tx_add, "field 'txAdd' and method 'onViewClicked'");
    target.txAdd = Utils.castView(view, R.id.tx_add, "field 'txAdd'", TextView.class);
    view2131363366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listviewCzr = Utils.findRequiredViewAsType(source, R.id.listview_czr, "field 'listviewCzr'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131362001 = view;
    // Unlike back and txAdd, the next button calls the no-argument onViewClicked(), so the
    // activity needs that overload as well as onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseSign target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.listviewQlr = null;
    target.txAdd = null;
    target.listviewCzr = null;
    target.btNext = null;

    // Each removed listener held the final target, so leaving it would keep the activity reachable
    // from these views.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131363366.setOnClickListener(null);
    view2131363366 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
