/*
 * Connects the views of ActivityStockHouseSignTwo's layout to that activity's fields, sends clicks
 * on six of them to its onViewClicked(View), and undoes both in unbind. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument constructor,
 * which does every lookup. unbind must come after construction and runs at most once. Clickable
 * views are also kept in private fields here so unbind can remove their listeners, while every
 * bound view lives in a field on the activity itself.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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
 * Holds the target so unbind can clear its fields; a null target marks the binding as already
 * cleared.
 */
public class ActivityStockHouseSignTwo_ViewBinding implements Unbinder {
  private ActivityStockHouseSignTwo target;

  /**
   * Each of these six View fields keeps one clickable view whose listener is set in the
   * constructor, so unbind can call setOnClickListener(null) on it; nothing else reads them.
   */
  private View view2131361869;

  private View view2131363520;

  private View view2131363599;

  private View view2131362001;

  private View view2131363493;

  private View view2131363417;

  /**
   * Uses getWindow().getDecorView() as the root, so the activity's content view must already be
   * set when this runs, or the required lookups throw.
   */
  @UiThread
  public ActivityStockHouseSignTwo_ViewBinding(ActivityStockHouseSignTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in order; each required lookup throws IllegalStateException naming
   * the field (and method) when the id is missing or the view has the wrong type, so a layout that
   * drops or retypes a view fails here instead of leaving a null field.
   */
  @UiThread
  public ActivityStockHouseSignTwo_ViewBinding(final ActivityStockHouseSignTwo target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the target's field, then
    // remembered and given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back is found as a plain View first so the same object can be cast into target.back and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // DebouncingOnClickListener drops a click while an earlier click's re-enable is still pending
    // on the view's message queue, so a fast double tap reaches onViewClicked once; the flag it
    // checks is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same handler, so it receives the clicked view to tell
        // which one fired.
        target.onViewClicked(p0);
      }
    });
    // Views that take no click use findRequiredViewAsType, which finds and casts in one step.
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
    // txLoansType, txPayType, txDisputeType and txTaxType are TextViews that also take clicks,
    // unlike the other tx fields, which are only found.
    view = Utils.findRequiredView(source, R.id.tx_loansType, "field 'txLoansType' and method 'onViewClicked'");
    target.txLoansType = Utils.castView(view, R.id.tx_loansType, "field 'txLoansType'", TextView.class);
    view2131363493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payType, "field 'txPayType' and method 'onViewClicked'");
    target.txPayType = Utils.castView(view, R.id.tx_payType, "field 'txPayType'", TextView.class);
    view2131363520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edOneOffPayLimitDay = Utils.findRequiredViewAsType(source, R.id.ed_oneOffPayLimitDay, "field 'edOneOffPayLimitDay'", EditText.class);
    target.edPayTotal = Utils.findRequiredViewAsType(source, R.id.ed_PayTotal, "field 'edPayTotal'", EditText.class);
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
    view2131363417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContractCount = Utils.findRequiredViewAsType(source, R.id.ed_contractCount, "field 'edContractCount'", EditText.class);
    target.edOtherAgreement = Utils.findRequiredViewAsType(source, R.id.ed_otherAgreement, "field 'edOtherAgreement'", EditText.class);
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agentName, "field 'edAgentName'", EditText.class);
    // btNext is cast to FrameLayout, so the layout's bt_next must be a FrameLayout or a subclass
    // of it; castView throws otherwise.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failing lookup stops the constructor here, leaving the fields assigned before it set and
    // the rest unset.
    view = Utils.findRequiredView(source, R.id.tx_taxType, "field 'txTaxType' and method 'onViewClicked'");
    target.txTaxType = Utils.castView(view, R.id.tx_taxType, "field 'txTaxType'", TextView.class);
    view2131363599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseSignTwo target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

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

    // Each anonymous listener captures the final target, so leaving it on a view would keep the
    // activity reachable from that view.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131363493.setOnClickListener(null);
    view2131363493 = null;
    view2131363520.setOnClickListener(null);
    view2131363520 = null;
    view2131363417.setOnClickListener(null);
    view2131363417 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131363599.setOnClickListener(null);
    view2131363599 = null;
  }
}
