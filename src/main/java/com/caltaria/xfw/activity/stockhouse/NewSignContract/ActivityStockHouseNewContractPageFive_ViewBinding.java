/*
 * Connects page five of the new-contract flow to its layout. Each id is looked up under a root
 * view, cast, and stored in the matching field of the page-five activity. Clicks on the back, next
 * and business-way views are routed to that activity's onClick. Binding happens on the UI thread
 * in the constructors, before the activity uses its fields. unbind reverses this by nulling every
 * field and detaching the three listeners, and it can run only once.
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

public class ActivityStockHouseNewContractPageFive_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActivityStockHouseNewContractPageFive target;

  /**
   * The three clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View backView;

  private View btNextView;

  private View txBusinessWayView;

  @UiThread
  public ActivityStockHouseNewContractPageFive_ViewBinding(
      ActivityStockHouseNewContractPageFive target) {
    // Uses the window's decor view as the search root, so every bound id must already exist in the
    // content view, meaning after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageFive_ViewBinding(
      final ActivityStockHouseNewContractPageFive target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws IllegalStateException with this description in its message when the
    // id is missing. A layout without R.id.back therefore fails here instead of causing a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView also throws if the view found is not an ImageView, so the layout type and the field
    // type must agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap reaches onClick once. All three listeners forward to the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_businessWay, "field 'txBusinessWay' and method 'onClick'");
    target.txBusinessWay = Utils.castView(view, R.id.tx_businessWay, "field 'txBusinessWay'", TextView.class);
    txBusinessWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no click handling; each is only looked up and cast, and each must
    // exist with the stated type.
    target.txItem1 = Utils.findRequiredViewAsType(source, R.id.tx_item1, "field 'txItem1'", TextView.class);
    target.txItem2 = Utils.findRequiredViewAsType(source, R.id.tx_item2, "field 'txItem2'", TextView.class);
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agentName, "field 'edAgentName'", EditText.class);
    target.viewAgentName = Utils.findRequiredViewAsType(source, R.id.view_agentName, "field 'viewAgentName'", LinearLayout.class);
    target.txItem3 = Utils.findRequiredViewAsType(source, R.id.tx_item3, "field 'txItem3'", TextView.class);
    target.edOtherBusinessWay = Utils.findRequiredViewAsType(source, R.id.ed_otherBusinessWay, "field 'edOtherBusinessWay'", EditText.class);
    target.viewOtherBusinessWay = Utils.findRequiredViewAsType(source, R.id.view_otherBusinessWay, "field 'viewOtherBusinessWay'", LinearLayout.class);
    target.edFilingRemark = Utils.findRequiredViewAsType(source, R.id.ed_filingRemark, "field 'edFilingRemark'", EditText.class);
    target.edRegisterDay = Utils.findRequiredViewAsType(source, R.id.ed_registerDay, "field 'edRegisterDay'", EditText.class);
    target.edCannotRegisterWay = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterWay, "field 'edCannotRegisterWay'", EditText.class);
    target.edCannotRegisterCancelInterest = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterCancelInterest, "field 'edCannotRegisterCancelInterest'", EditText.class);
    target.edCannotRegisterCancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterCancelPercent, "field 'edCannotRegisterCancelPercent'", EditText.class);
    target.edCannotRegisterUncancelPercent = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterUncancelPercent, "field 'edCannotRegisterUncancelPercent'", EditText.class);
    target.edCannotRegisterUncancelPayDay = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterUncancelPayDay, "field 'edCannotRegisterUncancelPayDay'", EditText.class);
    target.edCannotRegisterRemark = Utils.findRequiredViewAsType(source, R.id.ed_cannotRegisterRemark, "field 'edCannotRegisterRemark'", EditText.class);
    target.edBuyerCannotRegisterRemark = Utils.findRequiredViewAsType(source, R.id.ed_buyerCannotRegisterRemark, "field 'edBuyerCannotRegisterRemark'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the lines below can still null
    // out its views.
    ActivityStockHouseNewContractPageFive target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btNext = null;
    target.txBusinessWay = null;
    target.txItem1 = null;
    target.txItem2 = null;
    target.edAgentName = null;
    target.viewAgentName = null;
    target.txItem3 = null;
    target.edOtherBusinessWay = null;
    target.viewOtherBusinessWay = null;
    target.edFilingRemark = null;
    target.edRegisterDay = null;
    target.edCannotRegisterWay = null;
    target.edCannotRegisterCancelInterest = null;
    target.edCannotRegisterCancelPercent = null;
    target.edCannotRegisterUncancelPercent = null;
    target.edCannotRegisterUncancelPayDay = null;
    target.edCannotRegisterRemark = null;
    target.edBuyerCannotRegisterRemark = null;
    target.scrollview = null;

    // Removing the listeners as well as clearing the fields stops the views from keeping the
    // activity reachable through their click callbacks.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txBusinessWayView.setOnClickListener(null);
    txBusinessWayView = null;
  }
}
