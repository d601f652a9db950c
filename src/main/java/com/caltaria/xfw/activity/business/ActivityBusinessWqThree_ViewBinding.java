/*
 * Looks up the views of an ActivityBusinessWqThree layout by resource id, assigns them to the
 * activity's fields, and attaches a debouncing click listener to fifteen of them, each forwarding
 * to the activity's one onViewClicked method. The remaining fields, mostly EditText inputs plus
 * some TextView and LinearLayout views, are assigned without listeners. The binding holds the
 * activity and the fifteen clickable views. Its unbind method nulls every field it assigned,
 * removes each listener and clears its own references, and it must be called at most once per
 * instance.
 */
package com.caltaria.xfw.activity.business;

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

public class ActivityBusinessWqThree_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is the sign that the bindings are
   * already cleared.
   */
  private ActivityBusinessWqThree target;

  /**
   * The fifteen View fields below each keep one clickable view so unbind can detach its listener
   * without going through the activity's fields, which it nulls first.
   */
  private View backView;

  private View btNextView;

  private View txTimeStartView;

  private View txEndTimeView;

  private View txAmountDayView;

  private View txIncludeGarageAmountView;

  private View txPayDayView;

  private View txPayWayView;

  private View txPledgePayDayView;

  private View txPledgePayWayView;

  private View txPledgeRecipientView;

  private View txPayByRenterView;

  private View txPayByLessorView;

  private View txHandOverDayView;

  private View txPayCycleView;

  @UiThread
  public ActivityBusinessWqThree_ViewBinding(ActivityBusinessWqThree target) {
    // Binds against the window's decor view, so any id in the activity's content layout is
    // reachable; the window must already hold the inflated layout when this runs, or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqThree_ViewBinding(final ActivityBusinessWqThree target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found untyped, cast into the activity's
    // field, saved in the matching binding field and then given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // doClick passes the clicked view through, and all fifteen listeners call the same
    // onViewClicked, so that method must branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_time_start, "field 'txTimeStart' and method 'onViewClicked'");
    target.txTimeStart = Utils.castView(view, R.id.tx_time_start, "field 'txTimeStart'", TextView.class);
    txTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_end_time, "field 'txEndTime' and method 'onViewClicked'");
    target.txEndTime = Utils.castView(view, R.id.tx_end_time, "field 'txEndTime'", TextView.class);
    txEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tx_total_day is a TextView bound with no listener; the activity can only set or read it.
    target.txTotalDay = Utils.findRequiredViewAsType(source, R.id.tx_total_day, "field 'txTotalDay'", TextView.class);
    target.edCxqdDay = Utils.findRequiredViewAsType(source, R.id.ed_cxqd_day, "field 'edCxqdDay'", EditText.class);
    target.edTzcczDay = Utils.findRequiredViewAsType(source, R.id.ed_tzccz_day, "field 'edTzcczDay'", EditText.class);
    target.edTzczrDay = Utils.findRequiredViewAsType(source, R.id.ed_tzczr_day, "field 'edTzczrDay'", EditText.class);
    // Plain fields use findRequiredViewAsType, which does the find and the class check in one call
    // because no listener needs the untyped view.
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_Amount, "field 'edAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_Amount_day, "field 'txAmountDay' and method 'onViewClicked'");
    target.txAmountDay = Utils.castView(view, R.id.tx_Amount_day, "field 'txAmountDay'", TextView.class);
    txAmountDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edTotalAmount = Utils.findRequiredViewAsType(source, R.id.ed_totalAmount, "field 'edTotalAmount'", EditText.class);
    // tx_totalAmount_ch sits next to ed_totalAmount but is a separate TextView with no listener,
    // and this binding sets up no link between the two.
    target.txTotalAmountCh = Utils.findRequiredViewAsType(source, R.id.tx_totalAmount_ch, "field 'txTotalAmountCh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_includeGarageAmount, "field 'txIncludeGarageAmount' and method 'onViewClicked'");
    target.txIncludeGarageAmount = Utils.castView(view, R.id.tx_includeGarageAmount, "field 'txIncludeGarageAmount'", TextView.class);
    txIncludeGarageAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payDay, "field 'txPayDay' and method 'onViewClicked'");
    target.txPayDay = Utils.castView(view, R.id.tx_payDay, "field 'txPayDay'", TextView.class);
    txPayDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payWay, "field 'txPayWay' and method 'onViewClicked'");
    target.txPayWay = Utils.castView(view, R.id.tx_payWay, "field 'txPayWay'", TextView.class);
    txPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txPayQudao = Utils.findRequiredViewAsType(source, R.id.tx_pay_qudao, "field 'txPayQudao'", TextView.class);
    target.edLessorBank = Utils.findRequiredViewAsType(source, R.id.ed_lessorBank, "field 'edLessorBank'", EditText.class);
    // view_lessorBank and view_lessorBankcardNo are bound as LinearLayout, so the layout must
    // declare them as LinearLayout or a subclass, or the class check throws.
    target.viewLessorBank = Utils.findRequiredViewAsType(source, R.id.view_lessorBank, "field 'viewLessorBank'", LinearLayout.class);
    target.edLessorBankcardNo = Utils.findRequiredViewAsType(source, R.id.ed_lessorBankcardNo, "field 'edLessorBankcardNo'", EditText.class);
    target.viewLessorBankcardNo = Utils.findRequiredViewAsType(source, R.id.view_lessorBankcardNo, "field 'viewLessorBankcardNo'", LinearLayout.class);
    target.edRefundDay = Utils.findRequiredViewAsType(source, R.id.ed_refundDay, "field 'edRefundDay'", EditText.class);
    target.edMoveDay = Utils.findRequiredViewAsType(source, R.id.ed_moveDay, "field 'edMoveDay'", EditText.class);
    target.edPledgeAmount = Utils.findRequiredViewAsType(source, R.id.ed_pledgeAmount, "field 'edPledgeAmount'", EditText.class);
    target.txPledgeAmountCh = Utils.findRequiredViewAsType(source, R.id.tx_pledgeAmount_ch, "field 'txPledgeAmountCh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_pledgePayDay, "field 'txPledgePayDay' and method 'onViewClicked'");
    target.txPledgePayDay = Utils.castView(view, R.id.tx_pledgePayDay, "field 'txPledgePayDay'", TextView.class);
    txPledgePayDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ed_pledgePayWay and tx_pledgePayWay are two views with two ids, and only the TextView is
    // clickable; the same pairing of an EditText with a clickable TextView recurs for
    // pledgeRecipient, payCycle and payWay.
    target.edPledgePayWay = Utils.findRequiredViewAsType(source, R.id.ed_pledgePayWay, "field 'edPledgePayWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_pledgePayWay, "field 'txPledgePayWay' and method 'onViewClicked'");
    target.txPledgePayWay = Utils.castView(view, R.id.tx_pledgePayWay, "field 'txPledgePayWay'", TextView.class);
    txPledgePayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edPledgeRecipient = Utils.findRequiredViewAsType(source, R.id.ed_pledgeRecipient, "field 'edPledgeRecipient'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_pledgeRecipient, "field 'txPledgeRecipient' and method 'onViewClicked'");
    target.txPledgeRecipient = Utils.castView(view, R.id.tx_pledgeRecipient, "field 'txPledgeRecipient'", TextView.class);
    txPledgeRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tx_payByRenter and tx_payByLessor get separate listeners but reach the same handler, so only
    // the handler decides how a click on one differs from a click on the other.
    view = Utils.findRequiredView(source, R.id.tx_payByRenter, "field 'txPayByRenter' and method 'onViewClicked'");
    target.txPayByRenter = Utils.castView(view, R.id.tx_payByRenter, "field 'txPayByRenter'", TextView.class);
    txPayByRenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payByLessor, "field 'txPayByLessor' and method 'onViewClicked'");
    target.txPayByLessor = Utils.castView(view, R.id.tx_payByLessor, "field 'txPayByLessor'", TextView.class);
    txPayByLessorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edRenterBank = Utils.findRequiredViewAsType(source, R.id.ed_renterBank, "field 'edRenterBank'", EditText.class);
    target.edRenterBankcardNo = Utils.findRequiredViewAsType(source, R.id.ed_renterBankcardNo, "field 'edRenterBankcardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_handOverDay, "field 'txHandOverDay' and method 'onViewClicked'");
    target.txHandOverDay = Utils.castView(view, R.id.tx_handOverDay, "field 'txHandOverDay'", TextView.class);
    txHandOverDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payCycle, "field 'txPayCycle' and method 'onViewClicked'");
    target.txPayCycle = Utils.castView(view, R.id.tx_payCycle, "field 'txPayCycle'", TextView.class);
    txPayCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two inputs are bound after all listeners; because the first failing lookup throws,
    // order here only affects which missing id is reported when several are absent.
    target.edPayCycle = Utils.findRequiredViewAsType(source, R.id.ed_payCycle, "field 'edPayCycle'", EditText.class);
    target.edPayWay = Utils.findRequiredViewAsType(source, R.id.ed_payWay, "field 'edPayWay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled through it.
    ActivityBusinessWqThree target = this.target;
    // A second call to unbind reaches this throw, because the next line leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the fifteen clickable
    // ones, leaving the activity with no view references from this binding.
    target.title = null;
    target.back = null;
    target.btNext = null;
    target.txTimeStart = null;
    target.txEndTime = null;
    target.txTotalDay = null;
    target.edCxqdDay = null;
    target.edTzcczDay = null;
    target.edTzczrDay = null;
    target.edAmount = null;
    target.txAmountDay = null;
    target.edTotalAmount = null;
    target.txTotalAmountCh = null;
    target.txIncludeGarageAmount = null;
    target.txPayDay = null;
    target.txPayWay = null;
    target.txPayQudao = null;
    target.edLessorBank = null;
    target.viewLessorBank = null;
    target.edLessorBankcardNo = null;
    target.viewLessorBankcardNo = null;
    target.edRefundDay = null;
    target.edMoveDay = null;
    target.edPledgeAmount = null;
    target.txPledgeAmountCh = null;
    target.txPledgePayDay = null;
    target.edPledgePayWay = null;
    target.txPledgePayWay = null;
    target.edPledgeRecipient = null;
    target.txPledgeRecipient = null;
    target.txPayByRenter = null;
    target.txPayByLessor = null;
    target.edRenterBank = null;
    target.edRenterBankcardNo = null;
    target.txHandOverDay = null;
    target.txPayCycle = null;
    target.edPayCycle = null;
    target.edPayWay = null;

    // Listeners are removed through the saved views, since the activity's fields were nulled
    // above; each anonymous listener holds the final target parameter, so leaving it attached
    // would keep the activity reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txTimeStartView.setOnClickListener(null);
    txTimeStartView = null;
    txEndTimeView.setOnClickListener(null);
    txEndTimeView = null;
    txAmountDayView.setOnClickListener(null);
    txAmountDayView = null;
    txIncludeGarageAmountView.setOnClickListener(null);
    txIncludeGarageAmountView = null;
    txPayDayView.setOnClickListener(null);
    txPayDayView = null;
    txPayWayView.setOnClickListener(null);
    txPayWayView = null;
    txPledgePayDayView.setOnClickListener(null);
    txPledgePayDayView = null;
    txPledgePayWayView.setOnClickListener(null);
    txPledgePayWayView = null;
    txPledgeRecipientView.setOnClickListener(null);
    txPledgeRecipientView = null;
    txPayByRenterView.setOnClickListener(null);
    txPayByRenterView = null;
    txPayByLessorView.setOnClickListener(null);
    txPayByLessorView = null;
    txHandOverDayView.setOnClickListener(null);
    txHandOverDayView = null;
    txPayCycleView.setOnClickListener(null);
    // Nulling the saved views last leaves the binding holding nothing, so dropping it does not
    // keep the view tree alive.
    txPayCycleView = null;
  }
}
