/*
 * Finds the views of an ActivityStockHouseNewContractPageSix layout by resource id and stores each
 * one in the matching field of the activity. The back, next, txPaperDeliveryWay and
 * txDisputeResolutioType views also get click listeners that forward the clicked view to the
 * activity's onClick. The constructor does all the binding, and unbind reverses it later by
 * clearing those fields and detaching the listeners. The private View fields exist only so that
 * unbind can reach the clickable views again.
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

public class ActivityStockHouseNewContractPageSix_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind runs. After that, null marks the binding as released, which is how
   * a second unbind call is caught.
   */
  private ActivityStockHouseNewContractPageSix target;

  private View backView;
  private View btNextView;
  private View txPaperDeliveryWayView;
  private View txDisputeResolutioTypeView;

  @UiThread
  public ActivityStockHouseNewContractPageSix_ViewBinding(
      ActivityStockHouseNewContractPageSix target) {
    // The search starts from the window's decor view, so the content view must already be set. If
    // it is not, the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageSix_ViewBinding(ActivityStockHouseNewContractPageSix target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing.
    // castView throws if the view is not an ImageView. When either throws part way, the fields
    // assigned before that point stay set.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener captures the constructor parameter, not this.target, so it keeps the activity
    // reachable until unbind removes it. The debouncing base ignores a second click that arrives
    // before the main thread re-enables clicks, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Next calls the same onClick as back and passes in the clicked view. The view's id is
    // therefore the only thing that tells the two apart.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in a single call. Views bound this
    // way get no listener.
    target.edPaperDeliveryWay = Utils.findRequiredViewAsType(source, R.id.ed_paperDeliveryWay, "field 'edPaperDeliveryWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_paperDeliveryWay, "field 'txPaperDeliveryWay' and method 'onClick'");
    target.txPaperDeliveryWay = Utils.castView(view, R.id.tx_paperDeliveryWay, "field 'txPaperDeliveryWay'", TextView.class);
    txPaperDeliveryWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edChangeContactInfoNotifyDay = Utils.findRequiredViewAsType(source, R.id.ed_changeContactInfoNotifyDay, "field 'edChangeContactInfoNotifyDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_disputeResolutioType, "field 'txDisputeResolutioType' and method 'onClick'");
    target.txDisputeResolutioType = Utils.castView(view, R.id.tx_disputeResolutioType, "field 'txDisputeResolutioType'", TextView.class);
    txDisputeResolutioTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edArbiter = Utils.findRequiredViewAsType(source, R.id.ed_arbiter, "field 'edArbiter'", EditText.class);
    target.viewArbiter = Utils.findRequiredViewAsType(source, R.id.view_arbiter, "field 'viewArbiter'", LinearLayout.class);
    target.edOtherAgreement = Utils.findRequiredViewAsType(source, R.id.ed_otherAgreement, "field 'edOtherAgreement'", EditText.class);
    target.edTotalPage = Utils.findRequiredViewAsType(source, R.id.ed_totalPage, "field 'edTotalPage'", EditText.class);
    target.edCopies = Utils.findRequiredViewAsType(source, R.id.ed_copies, "field 'edCopies'", EditText.class);
    target.edSellerCopies = Utils.findRequiredViewAsType(source, R.id.ed_sellerCopies, "field 'edSellerCopies'", EditText.class);
    target.edBuyerCopies = Utils.findRequiredViewAsType(source, R.id.ed_buyerCopies, "field 'edBuyerCopies'", EditText.class);
    target.edOtherName = Utils.findRequiredViewAsType(source, R.id.ed_otherName, "field 'edOtherName'", EditText.class);
    target.edOtherCopies = Utils.findRequiredViewAsType(source, R.id.ed_otherCopies, "field 'edOtherCopies'", EditText.class);
    target.txItme1 = Utils.findRequiredViewAsType(source, R.id.tx_itme1, "field 'txItme1'", TextView.class);
    target.txItme2 = Utils.findRequiredViewAsType(source, R.id.tx_itme2, "field 'txItme2'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the rest of the method can still
    // reach the activity.
    ActivityStockHouseNewContractPageSix target = this.target;
    // A second unbind finds target null and fails loudly instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btNext = null;
    target.edPaperDeliveryWay = null;
    target.txPaperDeliveryWay = null;
    target.edChangeContactInfoNotifyDay = null;
    target.txDisputeResolutioType = null;
    target.edArbiter = null;
    target.viewArbiter = null;
    target.edOtherAgreement = null;
    target.edTotalPage = null;
    target.edCopies = null;
    target.edSellerCopies = null;
    target.edBuyerCopies = null;
    target.edOtherName = null;
    target.edOtherCopies = null;
    target.txItme1 = null;
    target.txItme2 = null;
    target.scrollview = null;

    // Removing each listener breaks the chain from view to listener to activity. These fields
    // cannot be null here, because a constructor that returned normally assigned all of them.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txPaperDeliveryWayView.setOnClickListener(null);
    txPaperDeliveryWayView = null;
    txDisputeResolutioTypeView.setOnClickListener(null);
    txDisputeResolutioTypeView = null;
  }
}
