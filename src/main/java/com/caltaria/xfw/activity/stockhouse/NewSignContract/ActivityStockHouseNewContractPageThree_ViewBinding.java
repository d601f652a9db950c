/*
 * Binds the views of an ActivityStockHouseNewContractPageThree layout by resource id into the
 * activity's fields. Eight of those views (back, next, and six text views such as txDepositPayDay,
 * txTax and txFundSupervisionBank) get debounced click listeners that pass the clicked view to the
 * activity's onClick. The constructor walks the layout once, in a fixed order. Any missing id or
 * wrong view type throws IllegalStateException, which leaves the earlier fields and listeners in
 * place. unbind must be called at most once: it nulls every bound field, then takes each listener
 * off the views that were kept for that purpose.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityStockHouseNewContractPageThree_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. unbind sets it to null, and that null is what makes a
   * repeated call throw.
   */
  private ActivityStockHouseNewContractPageThree target;

  /**
   * These eight fields keep each view that was given a click listener. Only unbind reads them, to
   * detach the listeners.
   */
  private View backView;
  private View btNextView;
  private View txDepositPayDayView;
  private View txPayWayTypeView;
  private View txFundSupervisionView;
  private View txOverdueWayView;
  private View txTaxView;
  private View txFundSupervisionBankView;

  @UiThread
  public ActivityStockHouseNewContractPageThree_ViewBinding(
      ActivityStockHouseNewContractPageThree target) {
    // The lookup root is the window's decor view, so this constructor only works after the
    // activity's content view is set. Otherwise findRequiredView throws on the first id,
    // R.id.title's neighbour R.id.back or title itself.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageThree_ViewBinding(
      ActivityStockHouseNewContractPageThree target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The description string is used in the exception message when the id is absent. castView then
    // checks that the view is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener holds the constructor's target directly. This means clearing
    // this.target alone would not release the activity; the listener has to be removed as well.
    // Clicks that come in before the main thread re-arms the debouncer are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_next is typed as a FrameLayout and is clickable through the same onClick. Callers tell
    // this click apart from the others by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price input and the text view next to it are bound without listeners. Anything that
    // links them happens outside this class.
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.txPriceCh = Utils.findRequiredViewAsType(source, R.id.tx_price_ch, "field 'txPriceCh'", TextView.class);
    // txDepositPayDay is a TextView that reacts to taps rather than taking typed input. Its clicks
    // take the same route to onClick.
    view = Utils.findRequiredView(source, R.id.tx_depositPayDay, "field 'txDepositPayDay' and method 'onClick'");
    target.txDepositPayDay = Utils.castView(view, R.id.tx_depositPayDay, "field 'txDepositPayDay'", TextView.class);
    txDepositPayDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edDeposit = Utils.findRequiredViewAsType(source, R.id.ed_deposit, "field 'edDeposit'", EditText.class);
    target.txDepositCh = Utils.findRequiredViewAsType(source, R.id.tx_deposit_ch, "field 'txDepositCh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_payWayType, "field 'txPayWayType' and method 'onClick'");
    target.txPayWayType = Utils.castView(view, R.id.tx_payWayType, "field 'txPayWayType'", TextView.class);
    txPayWayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edPayWayRemark = Utils.findRequiredViewAsType(source, R.id.ed_payWayRemark, "field 'edPayWayRemark'", EditText.class);
    target.edPayWayTime = Utils.findRequiredViewAsType(source, R.id.ed_payWayTime, "field 'edPayWayTime'", EditText.class);
    // Container views are bound as LinearLayout. If the layout declares a different view class for
    // this id, the type check throws here.
    target.viewPayWayTime = Utils.findRequiredViewAsType(source, R.id.view_payWayTime, "field 'viewPayWayTime'", LinearLayout.class);
    target.edEstateRegisterDay = Utils.findRequiredViewAsType(source, R.id.ed_estateRegisterDay, "field 'edEstateRegisterDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_fundSupervision, "field 'txFundSupervision' and method 'onClick'");
    target.txFundSupervision = Utils.castView(view, R.id.tx_fundSupervision, "field 'txFundSupervision'", TextView.class);
    txFundSupervisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txItem1 = Utils.findRequiredViewAsType(source, R.id.tx_item1, "field 'txItem1'", TextView.class);
    target.txItem2 = Utils.findRequiredViewAsType(source, R.id.tx_item2, "field 'txItem2'", TextView.class);
    target.edFundSupervisionRemark = Utils.findRequiredViewAsType(source, R.id.ed_fundSupervisionRemark, "field 'edFundSupervisionRemark'", EditText.class);
    // txOverdueWay is the fifth clickable view. It is followed by the overdue-related EditTexts
    // and the viewOverdueOne container, none of which have listeners.
    view = Utils.findRequiredView(source, R.id.tx_overdueWay, "field 'txOverdueWay' and method 'onClick'");
    target.txOverdueWay = Utils.castView(view, R.id.tx_overdueWay, "field 'txOverdueWay'", TextView.class);
    txOverdueWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edOverdueInDay = Utils.findRequiredViewAsType(source, R.id.ed_overdueInDay, "field 'edOverdueInDay'", EditText.class);
    target.edOverdueInDayPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueInDayPercent, "field 'edOverdueInDayPercent'", EditText.class);
    target.edOverdueOverDay = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDay, "field 'edOverdueOverDay'", EditText.class);
    target.edOverdueOverDayCancelPayDay = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayCancelPayDay, "field 'edOverdueOverDayCancelPayDay'", EditText.class);
    target.edOverdueOverDayCancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayCancelPercent, "field 'edOverdueOverDayCancelPercent'", EditText.class);
    target.edOverdueOverDayUncancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_overdueOverDayUncancelPercent, "field 'edOverdueOverDayUncancelPercent'", EditText.class);
    target.viewOverdueOne = Utils.findRequiredViewAsType(source, R.id.view_overdue_one, "field 'viewOverdueOne'", LinearLayout.class);
    target.edOverdueRemark = Utils.findRequiredViewAsType(source, R.id.ed_overdueRemark, "field 'edOverdueRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_tax, "field 'txTax' and method 'onClick'");
    target.txTax = Utils.castView(view, R.id.tx_tax, "field 'txTax'", TextView.class);
    txTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txTaxItem1 = Utils.findRequiredViewAsType(source, R.id.tx_tax_item1, "field 'txTaxItem1'", TextView.class);
    target.txTaxItem2 = Utils.findRequiredViewAsType(source, R.id.tx_tax_item2, "field 'txTaxItem2'", TextView.class);
    target.edTaxRemark = Utils.findRequiredViewAsType(source, R.id.ed_taxRemark, "field 'edTaxRemark'", EditText.class);
    target.viewOne = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'viewOne'", LinearLayout.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", LinearLayout.class);
    target.viewFour = Utils.findRequiredViewAsType(source, R.id.view_four, "field 'viewFour'", LinearLayout.class);
    // Binding order only matters when a lookup fails: every field bound above this point is
    // already assigned on the activity by the time a later id throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.edFundSupervisionAmount = Utils.findRequiredViewAsType(source, R.id.ed_fundSupervisionAmount, "field 'edFundSupervisionAmount'", EditText.class);
    target.viewFundSupervisionAmount = Utils.findRequiredViewAsType(source, R.id.view_fundSupervisionAmount, "field 'viewFundSupervisionAmount'", LinearLayout.class);
    // This is the last clickable view and is bound near the end. A missing tx_fundSupervisionBank
    // id therefore surfaces only after all the other listeners are attached.
    view = Utils.findRequiredView(source, R.id.tx_fundSupervisionBank, "field 'txFundSupervisionBank' and method 'onClick'");
    target.txFundSupervisionBank = Utils.castView(view, R.id.tx_fundSupervisionBank, "field 'txFundSupervisionBank'", TextView.class);
    txFundSupervisionBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewFundSupervisionBank = Utils.findRequiredViewAsType(source, R.id.view_fundSupervisionBank, "field 'viewFundSupervisionBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the method clear this.target right away and still null the
    // activity's fields through the local.
    ActivityStockHouseNewContractPageThree target = this.target;
    // If unbind has already run, this throws instead of repeating the cleanup on a released
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views once they are unbound. Code
    // that reads these fields after unbind will find null.
    target.title = null;
    target.back = null;
    target.btNext = null;
    target.edPrice = null;
    target.txPriceCh = null;
    target.txDepositPayDay = null;
    target.edDeposit = null;
    target.txDepositCh = null;
    target.txPayWayType = null;
    target.edPayWayRemark = null;
    target.edPayWayTime = null;
    target.viewPayWayTime = null;
    target.edEstateRegisterDay = null;
    target.txFundSupervision = null;
    target.txItem1 = null;
    target.txItem2 = null;
    target.edFundSupervisionRemark = null;
    target.txOverdueWay = null;
    target.edOverdueInDay = null;
    target.edOverdueInDayPercent = null;
    target.edOverdueOverDay = null;
    target.edOverdueOverDayCancelPayDay = null;
    target.edOverdueOverDayCancelPercent = null;
    target.edOverdueOverDayUncancelPercent = null;
    target.viewOverdueOne = null;
    target.edOverdueRemark = null;
    target.txTax = null;
    target.txTaxItem1 = null;
    target.txTaxItem2 = null;
    target.edTaxRemark = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewFour = null;
    target.scrollview = null;
    target.edFundSupervisionAmount = null;
    target.viewFundSupervisionAmount = null;
    target.txFundSupervisionBank = null;
    target.viewFundSupervisionBank = null;

    // Each kept view has its listener set to null, which drops that listener's captured reference
    // to the activity. The kept field is then cleared. Every kept view was assigned whenever the
    // constructor returned normally, so none of these calls see null.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txDepositPayDayView.setOnClickListener(null);
    txDepositPayDayView = null;
    txPayWayTypeView.setOnClickListener(null);
    txPayWayTypeView = null;
    txFundSupervisionView.setOnClickListener(null);
    txFundSupervisionView = null;
    txOverdueWayView.setOnClickListener(null);
    txOverdueWayView = null;
    txTaxView.setOnClickListener(null);
    txTaxView = null;
    // This pair repeats the detach-then-clear step for the final clickable view, which completes
    // the release.
    txFundSupervisionBankView.setOnClickListener(null);
    txFundSupervisionBankView = null;
  }
}
