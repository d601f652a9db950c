/*
 * Wires ActivityStockHouseNewContractPageFour to its layout. The constructor looks up every
 * required view under the source root, casts it to its field's type and stores it in the activity.
 * Five views (back, bt_next, tx_payByseller, tx_risk and tx_overdueWay) also get a listener that
 * forwards to target.onClick, which tells them apart by id. unbind clears the fields, then
 * detaches those five listeners, and may be called only once.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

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

/**
 * Binds the views of ActivityStockHouseNewContractPageFour to its fields and routes its clicks to onClick, in the form that
 * ButterKnife generates.
 */
public class ActivityStockHouseNewContractPageFour_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null value is how a repeated unbind is
   * detected.
   */
  private ActivityStockHouseNewContractPageFour target;

  /**
   * Each clickable view is held separately because unbind nulls the activity's fields before it
   * removes the listeners. A new clickable view needs a field here, a listener below and a line in
   * unbind.
   */
  private View backView;

  private View btNextView;

  private View txOverdueWayView;

  private View txPayBysellerView;

  private View txRiskView;

  @UiThread
  public ActivityStockHouseNewContractPageFour_ViewBinding(ActivityStockHouseNewContractPageFour target) {
    // Uses the window's decor view as the lookup root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageFour_ViewBinding(final ActivityStockHouseNewContractPageFour target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced, so a quick double tap on back or next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are found and cast in one call. A view of another type in the layout fails the
    // cast check.
    target.edHandOverDay = Utils.findRequiredViewAsType(source, R.id.ed_handOverDay, "field 'edHandOverDay'", EditText.class);
    // The payment, risk and overdue-way labels are TextViews that also take clicks, routed to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tx_payByseller, "field 'txPayByseller' and method 'onClick'");
    target.txPayByseller = Utils.castView(view, R.id.tx_payByseller, "field 'txPayByseller'", TextView.class);
    txPayBysellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_risk, "field 'txRisk' and method 'onClick'");
    target.txRisk = Utils.castView(view, R.id.tx_risk, "field 'txRisk'", TextView.class);
    txRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_overdueWay, "field 'txOverdueWay' and method 'onClick'");
    target.txOverdueWay = Utils.castView(view, R.id.tx_overdueWay, "field 'txOverdueWay'", TextView.class);
    txOverdueWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewOne, viewTwo and viewOverdueOne are only stored as fields and carry no listener here.
    target.viewOne = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'viewOne'", LinearLayout.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", LinearLayout.class);
    target.edOverdueInDay = Utils.findRequiredViewAsType(source, R.id.ed_overdueInDay, "field 'edOverdueInDay'", EditText.class);
    target.edOverdueInDayPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueInDayPercent, "field 'edOverdueInDayPercent'", EditText.class);
    target.txItem1 = Utils.findRequiredViewAsType(source, R.id.tx_item1, "field 'txItem1'", TextView.class);
    target.txItem2 = Utils.findRequiredViewAsType(source, R.id.tx_item2, "field 'txItem2'", TextView.class);
    target.edOverdueOverDay = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDay, "field 'edOverdueOverDay'", EditText.class);
    target.edOverdueOverDayCancelInterest = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayCancelInterest, "field 'edOverdueOverDayCancelInterest'", EditText.class);
    target.edOverdueOverDayCancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayCancelPercent, "field 'edOverdueOverDayCancelPercent'", EditText.class);
    target.edOverdueOverDayUncancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayUncancelPercent, "field 'edOverdueOverDayUncancelPercent'", EditText.class);
    target.edOverdueRemark = Utils.findRequiredViewAsType(source, R.id.ed_overdueRemark, "field 'edOverdueRemark'", EditText.class);
    target.viewOverdueOne = Utils.findRequiredViewAsType(source, R.id.view_overdue_one, "field 'viewOverdueOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseNewContractPageFour target = this.target;
    // Throws on a second call rather than dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields read null, so nothing in the activity may use them
    // after unbind.
    target.back = null;
    target.title = null;
    target.btNext = null;
    target.edHandOverDay = null;
    target.txPayByseller = null;
    target.txRisk = null;
    target.txOverdueWay = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.edOverdueInDay = null;
    target.edOverdueInDayPercent = null;
    target.txItem1 = null;
    target.txItem2 = null;
    target.edOverdueOverDay = null;
    target.edOverdueOverDayCancelInterest = null;
    target.edOverdueOverDayCancelPercent = null;
    target.edOverdueOverDayUncancelPercent = null;
    target.edOverdueRemark = null;
    target.viewOverdueOne = null;

    // Removing the listeners drops each view's reference to a listener that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txOverdueWayView.setOnClickListener(null);
    txOverdueWayView = null;
    txPayBysellerView.setOnClickListener(null);
    txPayBysellerView = null;
    txRiskView.setOnClickListener(null);
    txRiskView = null;
  }
}
