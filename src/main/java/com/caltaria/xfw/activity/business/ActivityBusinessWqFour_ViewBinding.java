/*
 * Finds the views ActivityBusinessWqFour uses in the given root, assigns them to its fields and
 * sends clicks on back, txSublease and btNext to its onViewClicked(View). The fourteen EditText
 * inputs are bound without listeners. Each view is checked for presence and type at bind time, so
 * the constructor fails if the layout lacks any id or uses another widget class there. unbind()
 * reverses both steps once: it clears the activity's fields, then removes the three listeners
 * through the views saved here.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * Binds the views of ActivityBusinessWqFour and sends the clicks its @OnClick methods name to them.
 */
public class ActivityBusinessWqFour_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second call sees this and throws.
   */
  private ActivityBusinessWqFour target;

  /**
   * The three clickable views are kept here so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View viewBack;

  private View viewTxSublease;

  private View viewBtNext;

  @UiThread
  public ActivityBusinessWqFour_ViewBinding(ActivityBusinessWqFour target) {
    // Searches from the activity's decor view, so this only works once the activity's layout is
    // attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqFour_ViewBinding(final ActivityBusinessWqFour target, View source) {
    this.target = target;

    View view;
    // The first id missing from the layout stops the constructor with an IllegalStateException
    // that names the field. Fields bound before it stay set on the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a click that comes right after another until the main thread
    // re-enables clicks, so fast repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An input bound as a field only; no listener or text watcher is attached to any of the
    // EditTexts here.
    target.edRepairDay = Utils.findRequiredViewAsType(source, R.id.ed_repairDay, "field 'edRepairDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_sublease, "field 'txSublease' and method 'onViewClicked'");
    target.txSublease = Utils.castView(view, R.id.tx_sublease, "field 'txSublease'", TextView.class);
    viewTxSublease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTransferNotifyDay = Utils.findRequiredViewAsType(source, R.id.ed_transferNotifyDay, "field 'edTransferNotifyDay'", EditText.class);
    target.edLevy = Utils.findRequiredViewAsType(source, R.id.ed_levy, "field 'edLevy'", EditText.class);
    target.edHandOverDaysOverdue = Utils.findRequiredViewAsType(source, R.id.ed_handOverDaysOverdue, "field 'edHandOverDaysOverdue'", EditText.class);
    target.edUnilateralLiftingByRenter = Utils.findRequiredViewAsType(source, R.id.ed_unilateralLiftingByRenter, "field 'edUnilateralLiftingByRenter'", EditText.class);
    target.edPayDaysOverdue = Utils.findRequiredViewAsType(source, R.id.ed_payDaysOverdue, "field 'edPayDaysOverdue'", EditText.class);
    target.edUnilateralLiftingByLessor = Utils.findRequiredViewAsType(source, R.id.ed_unilateralLiftingByLessor, "field 'edUnilateralLiftingByLessor'", EditText.class);
    target.edLessorViolationAmount = Utils.findRequiredViewAsType(source, R.id.ed_lessorViolationAmount, "field 'edLessorViolationAmount'", EditText.class);
    target.edRenterViolationAmount = Utils.findRequiredViewAsType(source, R.id.ed_renterViolationAmount, "field 'edRenterViolationAmount'", EditText.class);
    target.edBeforehandReturnNotifyDay = Utils.findRequiredViewAsType(source, R.id.ed_beforehandReturnNotifyDay, "field 'edBeforehandReturnNotifyDay'", EditText.class);
    target.edBeforehandReturnAmount = Utils.findRequiredViewAsType(source, R.id.ed_beforehandReturnAmount, "field 'edBeforehandReturnAmount'", EditText.class);
    target.edReturnPayEndday = Utils.findRequiredViewAsType(source, R.id.ed_returnPayEndday, "field 'edReturnPayEndday'", EditText.class);
    target.edReturnPayEnddayAmount = Utils.findRequiredViewAsType(source, R.id.ed_returnPayEnddayAmount, "field 'edReturnPayEnddayAmount'", EditText.class);
    target.edOtherViolation = Utils.findRequiredViewAsType(source, R.id.ed_otherViolation, "field 'edOtherViolation'", EditText.class);
    // btNext shares onViewClicked(View) with back and txSublease. The id of the view passed in is
    // what distinguishes the three.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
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
    ActivityBusinessWqFour target = this.target;
    // Throws on a repeat call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields read as null, so activity code that runs after unbind()
    // cannot use these views.
    target.title = null;
    target.back = null;
    target.edRepairDay = null;
    target.txSublease = null;
    target.edTransferNotifyDay = null;
    target.edLevy = null;
    target.edHandOverDaysOverdue = null;
    target.edUnilateralLiftingByRenter = null;
    target.edPayDaysOverdue = null;
    target.edUnilateralLiftingByLessor = null;
    target.edLessorViolationAmount = null;
    target.edRenterViolationAmount = null;
    target.edBeforehandReturnNotifyDay = null;
    target.edBeforehandReturnAmount = null;
    target.edReturnPayEndday = null;
    target.edReturnPayEnddayAmount = null;
    target.edOtherViolation = null;
    target.btNext = null;

    // Each listener captures the activity through target. Clearing them stops the views from
    // keeping the activity reachable after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxSublease.setOnClickListener(null);
    viewTxSublease = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
