/*
 * Binds an activity's layout views to its fields with Butter Knife and wires its click handlers.
 * The constructor looks up each view by resource id under a root view, stores it on the target
 * activity and, for the back button, next button and sign-way text, attaches a click listener that
 * forwards to the activity. Those three views are also kept on this binding so that unbind can
 * detach their listeners. Unbind must be called at most once after construction; it clears the
 * activity's fields and these views together.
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

public class ActivityBusinessWqFive_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private ActivityBusinessWqFive target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View backView;

  private View btNextView;

  private View signWayView;

  @UiThread
  public ActivityBusinessWqFive_ViewBinding(ActivityBusinessWqFive target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqFive_ViewBinding(final ActivityBusinessWqFive target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_signWay, "field 'txSignWay', method 'onViewClicked', and method 'onViewClicked'");
    target.txSignWay = Utils.castView(view, R.id.tx_signWay, "field 'txSignWay'", TextView.class);
    signWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each tap runs both handlers, first the overload that takes the view, then the one
        // without arguments.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agentName, "field 'edAgentName'", EditText.class);
    target.edAgentCreditCode = Utils.findRequiredViewAsType(source, R.id.ed_agentCreditCode, "field 'edAgentCreditCode'", EditText.class);
    target.edAgentFilingNo = Utils.findRequiredViewAsType(source, R.id.ed_agentFilingNo, "field 'edAgentFilingNo'", EditText.class);
    target.edAgentServiceContractNo = Utils.findRequiredViewAsType(source, R.id.ed_agentServiceContractNo, "field 'edAgentServiceContractNo'", EditText.class);
    target.edAgentAmount = Utils.findRequiredViewAsType(source, R.id.ed_agentAmount, "field 'edAgentAmount'", EditText.class);
    target.txAgentAmountChs = Utils.findRequiredViewAsType(source, R.id.tx_agentAmountChs, "field 'txAgentAmountChs'", TextView.class);
    target.viewAgentInfo = Utils.findRequiredViewAsType(source, R.id.view_agentInfo, "field 'viewAgentInfo'", LinearLayout.class);
    target.edOtherSigningAgreement = Utils.findRequiredViewAsType(source, R.id.ed_otherSigningAgreement, "field 'edOtherSigningAgreement'", EditText.class);
    target.txItem1 = Utils.findRequiredViewAsType(source, R.id.tx_item1, "field 'txItem1'", TextView.class);
    target.txItem2 = Utils.findRequiredViewAsType(source, R.id.tx_item2, "field 'txItem2'", TextView.class);
    target.txItem3 = Utils.findRequiredViewAsType(source, R.id.tx_item3, "field 'txItem3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessWqFive target = this.target;
    // The target is cleared before the fields, so any later call fails here rather than touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // still exists.
    target.title = null;
    target.back = null;
    target.btNext = null;
    target.txSignWay = null;
    target.edAgentName = null;
    target.edAgentCreditCode = null;
    target.edAgentFilingNo = null;
    target.edAgentServiceContractNo = null;
    target.edAgentAmount = null;
    target.txAgentAmountChs = null;
    target.viewAgentInfo = null;
    target.edOtherSigningAgreement = null;
    target.txItem1 = null;
    target.txItem2 = null;
    target.txItem3 = null;

    // The listeners hold the activity, so removing them ends the view-to-activity reference chain.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    signWayView.setOnClickListener(null);
    signWayView = null;
  }
}
