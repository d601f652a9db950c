/*
 * Binds an ActivityStockHouseSignPageTwo to the views of its layout. The constructor finds each
 * required view by resource id under a root view, casts it to the expected widget type and stores
 * it in the target's matching field. Seven of those views also get a click listener that forwards
 * the clicked view to target.onViewClicked, and they are kept in this object's fields. unbind
 * reverses all of this and may run only once; a second call throws.
 */
package com.caltaria.xfw.activity.stockhouse;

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

public class ActivityStockHouseSignPageTwo_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ActivityStockHouseSignPageTwo target;

  /**
   * Each of the seven view fields holds one view that received a click listener, so unbind can
   * detach that listener later without a new lookup.
   */
  private View view7f09023f;

  private View view7f090214;

  private View view7f0901e3;

  private View view7f0901df;

  private View view7f090192;

  private View view7f090428;

  private View view7f0900f8;

  @UiThread
  public ActivityStockHouseSignPageTwo_ViewBinding(ActivityStockHouseSignPageTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseSignPageTwo_ViewBinding(final ActivityStockHouseSignPageTwo target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it holds the raw view between
    // lookup, cast, storing and listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the type cast in one call; the quoted description
    // names the field in the exception thrown when the id is absent or the widget has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is looked up raw and cast separately, because the uncast view is also
    // stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09023f = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once; p0 is the clicked view, which lets the one
    // handler tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    target.edDistrict = Utils.findRequiredViewAsType(source, R.id.ed_district, "field 'edDistrict'", EditText.class);
    target.edTown = Utils.findRequiredViewAsType(source, R.id.ed_town, "field 'edTown'", EditText.class);
    target.edStreet = Utils.findRequiredViewAsType(source, R.id.ed_street, "field 'edStreet'", EditText.class);
    target.edProjectName = Utils.findRequiredViewAsType(source, R.id.ed_projectName, "field 'edProjectName'", EditText.class);
    target.edBuildingNo = Utils.findRequiredViewAsType(source, R.id.ed_buildingNo, "field 'edBuildingNo'", EditText.class);
    target.txBuildingName = Utils.findRequiredViewAsType(source, R.id.tx_buildingName, "field 'txBuildingName'", TextView.class);
    target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'edUnit'", EditText.class);
    target.edFloor = Utils.findRequiredViewAsType(source, R.id.ed_floor, "field 'edFloor'", EditText.class);
    target.edRoomNo = Utils.findRequiredViewAsType(source, R.id.ed_roomNo, "field 'edRoomNo'", EditText.class);
    target.tx_buildingArea = Utils.findRequiredViewAsType(source, R.id.tx_buildingArea, "field 'tx_buildingArea'", TextView.class);
    target.edTransferPercentage = Utils.findRequiredViewAsType(source, R.id.ed_transferPercentage, "field 'edTransferPercentage'", EditText.class);
    target.txSetMortgage = Utils.findRequiredViewAsType(source, R.id.tx_setMortgage, "field 'txSetMortgage'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    // Same lookup, store and listener pattern as back; a click here reaches the same onViewClicked
    // handler with this view as its argument.
    view = Utils.findRequiredView(source, R.id.tx_loansType, "field 'txLoansType' and method 'onViewClicked'");
    target.txLoansType = Utils.castView(view, R.id.tx_loansType, "field 'txLoansType'", TextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payType, "field 'txPayType' and method 'onViewClicked'");
    target.txPayType = Utils.castView(view, R.id.tx_payType, "field 'txPayType'", TextView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its prefix, this view is cast to TextView rather than EditText, and it is clickable
    // like the selector fields above it.
    view = Utils.findRequiredView(source, R.id.ed_oneOffPayLimitDay, "field 'edOneOffPayLimitDay' and method 'onViewClicked'");
    target.edOneOffPayLimitDay = Utils.castView(view, R.id.ed_oneOffPayLimitDay, "field 'edOneOffPayLimitDay'", TextView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView, so a field of this type receives no EditText-specific behaviour from
    // the binding.
    target.edPayTotal = Utils.findRequiredViewAsType(source, R.id.ed_PayTotal, "field 'edPayTotal'", TextView.class);
    // viewItme1 to viewItme5 are bound as LinearLayout containers and get no listeners here.
    target.viewItme1 = Utils.findRequiredViewAsType(source, R.id.view_itme1, "field 'viewItme1'", LinearLayout.class);
    target.edInstallmentDesc = Utils.findRequiredViewAsType(source, R.id.ed_installmentDesc, "field 'edInstallmentDesc'", EditText.class);
    target.viewItme2 = Utils.findRequiredViewAsType(source, R.id.view_itme2, "field 'viewItme2'", LinearLayout.class);
    target.edOtherPayDesc = Utils.findRequiredViewAsType(source, R.id.ed_otherPayDesc, "field 'edOtherPayDesc'", EditText.class);
    target.viewItme3 = Utils.findRequiredViewAsType(source, R.id.view_itme3, "field 'viewItme3'", LinearLayout.class);
    target.edHouseDeliverDay = Utils.findRequiredViewAsType(source, R.id.ed_houseDeliverDay, "field 'edHouseDeliverDay'", EditText.class);
    target.viewItme4 = Utils.findRequiredViewAsType(source, R.id.view_itme4, "field 'viewItme4'", LinearLayout.class);
    target.edOtherTaxTypeDesc = Utils.findRequiredViewAsType(source, R.id.ed_otherTaxTypeDesc, "field 'edOtherTaxTypeDesc'", EditText.class);
    target.viewItme5 = Utils.findRequiredViewAsType(source, R.id.view_itme5, "field 'viewItme5'", LinearLayout.class);
    target.edTransferDay = Utils.findRequiredViewAsType(source, R.id.ed_transferDay, "field 'edTransferDay'", EditText.class);
    target.edBreakContractReturnDownPayDay = Utils.findRequiredViewAsType(source, R.id.ed_breakContractReturnDownPayDay, "field 'edBreakContractReturnDownPayDay'", EditText.class);
    target.edBreakContractReturnDownPayPercentage = Utils.findRequiredViewAsType(source, R.id.ed_breakContractReturnDownPayPercentage, "field 'edBreakContractReturnDownPayPercentage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_disputeType, "field 'txDisputeType' and method 'onViewClicked'");
    target.txDisputeType = Utils.castView(view, R.id.tx_disputeType, "field 'txDisputeType'", TextView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContractCount = Utils.findRequiredViewAsType(source, R.id.ed_contractCount, "field 'edContractCount'", EditText.class);
    target.edOtherAgreement = Utils.findRequiredViewAsType(source, R.id.ed_otherAgreement, "field 'edOtherAgreement'", EditText.class);
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agentName, "field 'edAgentName'", EditText.class);
    // btNext is a FrameLayout rather than a button, yet it receives the same click forwarding as
    // the text views.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_taxType, "field 'txTaxType' and method 'onViewClicked'");
    target.txTaxType = Utils.castView(view, R.id.tx_taxType, "field 'txTaxType'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any earlier required view is missing, the exception stops the constructor
    // before this point and the remaining fields stay unset.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseSignPageTwo target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the activity even though the local copy
    // is used below.
    this.target = null;

    // Nulling the target's fields keeps the activity from holding its views after unbind; any
    // later use of these fields in the activity will see null.
    target.title = null;
    target.back = null;
    target.txAddress = null;
    target.edDistrict = null;
    target.edTown = null;
    target.edStreet = null;
    target.edProjectName = null;
    target.edBuildingNo = null;
    target.txBuildingName = null;
    target.edUnit = null;
    target.edFloor = null;
    target.edRoomNo = null;
    target.tx_buildingArea = null;
    target.edTransferPercentage = null;
    target.txSetMortgage = null;
    target.edPrice = null;
    target.txLoansType = null;
    target.txPayType = null;
    target.edOneOffPayLimitDay = null;
    target.edPayTotal = null;
    target.viewItme1 = null;
    target.edInstallmentDesc = null;
    target.viewItme2 = null;
    target.edOtherPayDesc = null;
    target.viewItme3 = null;
    target.edHouseDeliverDay = null;
    target.viewItme4 = null;
    target.edOtherTaxTypeDesc = null;
    target.viewItme5 = null;
    target.edTransferDay = null;
    target.edBreakContractReturnDownPayDay = null;
    target.edBreakContractReturnDownPayPercentage = null;
    target.txDisputeType = null;
    target.edContractCount = null;
    target.edOtherAgreement = null;
    target.edAgentName = null;
    target.btNext = null;
    target.txTaxType = null;
    target.scrollview = null;

    // Each listener is removed before its field is nulled, since the reverse order would
    // dereference null; removing it also drops the view's reference to the listener, which
    // captures target.
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
