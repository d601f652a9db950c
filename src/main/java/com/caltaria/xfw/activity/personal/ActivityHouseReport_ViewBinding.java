// Hand-written in the shape that butterknife-compiler 8.8.1 generates (the tree has no generated binding for this class).
package com.caltaria.xfw.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;

/**
 * Binds ActivityHouseReport's views to its fields and routes clicks on six views to
 * target.onViewClicked(View): back, tx_report_type, tx_report_name, tx_report_object, bt_submit
 * and bt_plus. That method receives the clicked view and must branch on its id. The six views are
 * kept in the fields below so unbind can detach their listeners.
 */
public class ActivityHouseReport_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes any further unbind throw.
   */
  private ActivityHouseReport target;

  /**
   * The six fields from here to viewBtPlus hold only views given a listener. Views bound without
   * one are not kept here.
   */
  private View viewBack;

  private View viewBtSubmit;

  private View viewTxReportObject;

  private View viewTxReportName;

  private View viewTxReportType;

  private View viewBtPlus;

  @UiThread
  public ActivityHouseReport_ViewBinding(ActivityHouseReport target) {
    // Binds against the window's decor view, which holds the layout only after setContentView. An
    // id absent there throws IllegalStateException naming the field and method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHouseReport_ViewBinding(final ActivityHouseReport target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if back is absent. castView then requires
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Debounced: a click arriving before the previous debounced click's re-enable has run on the
    // main thread is dropped, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tx_report_type, tx_report_name and tx_report_object are each bound both as a field and as a
    // click source. The activity can therefore both change their text and react to taps on them.
    view = Utils.findRequiredView(source, R.id.tx_report_type, "field 'txReportType' and method 'onViewClicked'");
    target.txReportType = Utils.castView(view, R.id.tx_report_type, "field 'txReportType'", TextView.class);
    viewTxReportType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_report_name, "field 'txReportName' and method 'onViewClicked'");
    target.txReportName = Utils.castView(view, R.id.tx_report_name, "field 'txReportName'", TextView.class);
    viewTxReportName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids bound without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call and throws on either failure.
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etReportContent'", EditText.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    // bt_submit is bound as a FrameLayout, so the layout must use that class or a subclass under
    // this id.
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", FrameLayout.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTscljg = Utils.findRequiredViewAsType(source, R.id.view_tscljg, "field 'viewTscljg'", LinearLayout.class);
    target.viewHtyj = Utils.findRequiredViewAsType(source, R.id.view_htyj, "field 'viewHtyj'", LinearLayout.class);
    target.txTscljg = Utils.findRequiredViewAsType(source, R.id.tx_tscljg, "field 'txTscljg'", TextView.class);
    target.txHtyj = Utils.findRequiredViewAsType(source, R.id.tx_htyj, "field 'txHtyj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_report_object, "field 'txReportObject' and method 'onViewClicked'");
    target.txReportObject = Utils.castView(view, R.id.tx_report_object, "field 'txReportObject'", TextView.class);
    viewTxReportObject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_report_relname must be a FrameLayout, or a subclass of it, in the layout.
    target.viewReportRelname = Utils.findRequiredViewAsType(source, R.id.view_report_relname, "field 'viewReportRelname'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_plus, "field 'btPlus' and method 'onViewClicked'");
    target.btPlus = Utils.castView(view, R.id.bt_plus, "field 'btPlus'", ImageView.class);
    viewBtPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MyListView is the app's own list class. The layout must declare it, or a subclass, under
    // listview.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.txUpTips1 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips1, "field 'txUpTips1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHouseReport target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields set in the constructor are nulled, so the activity keeps no view after
    // unbind. A field added to the constructor needs a matching line here.
    target.back = null;
    target.title = null;
    target.txReportType = null;
    target.txReportName = null;
    target.etReportContent = null;
    target.tvMaxCount = null;
    target.gridView = null;
    target.btSubmit = null;
    target.viewTscljg = null;
    target.viewHtyj = null;
    target.txTscljg = null;
    target.txHtyj = null;
    target.txReportObject = null;
    target.viewReportRelname = null;
    target.btPlus = null;
    target.listview = null;
    target.txUpTips1 = null;

    // Each listener captured target, so it is removed from its view. The order of these six
    // removals does not matter, because each one acts on a separate view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTxReportObject.setOnClickListener(null);
    viewTxReportObject = null;
    viewTxReportName.setOnClickListener(null);
    viewTxReportName = null;
    viewTxReportType.setOnClickListener(null);
    viewTxReportType = null;
    viewBtPlus.setOnClickListener(null);
    viewBtPlus = null;
  }
}
