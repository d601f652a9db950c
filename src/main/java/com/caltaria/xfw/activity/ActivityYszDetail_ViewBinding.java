/*
 * Connects all 21 @BindView fields of ActivityYszDetail to views found under a root view. Clicks
 * on back, bt_next and bt_dzysz go to the activity's single onViewClicked through debouncing
 * listeners. The one-argument constructor looks views up under the window's decor view. unbind()
 * nulls every bound field and then detaches the three listeners. It runs once; a repeated call
 * throws IllegalStateException because target is already null.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityYszDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private ActivityYszDetail target;

  /**
   * The three clickable views are held here so their listeners can still be removed after the
   * activity's own fields are nulled.
   */
  private View backView;
  private View btNextView;
  private View btDzyszView;

  @UiThread
  public ActivityYszDetail_ViewBinding(ActivityYszDetail target) {
    // The decor view covers the whole window, so ids from activity_ysz_detail, which the activity
    // sets before binding, are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYszDetail_ViewBinding(final ActivityYszDetail target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view is of another type; the message
    // names both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing turns rapid repeated taps on back into one onViewClicked call, so finish() is not
    // repeated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each text view must exist in the layout and be a TextView, or binding fails inside onCreate
    // before getData runs.
    target.txLpname = Utils.findRequiredViewAsType(source, R.id.tx_lpname, "field 'txLpname'", TextView.class);
    target.txNote = Utils.findRequiredViewAsType(source, R.id.tx_note, "field 'txNote'", TextView.class);
    target.txSeqNum = Utils.findRequiredViewAsType(source, R.id.tx_seqNum, "field 'txSeqNum'", TextView.class);
    target.txCompanyname = Utils.findRequiredViewAsType(source, R.id.tx_companyname, "field 'txCompanyname'", TextView.class);
    target.txLocation = Utils.findRequiredViewAsType(source, R.id.tx_location, "field 'txLocation'", TextView.class);
    target.txApprovetime = Utils.findRequiredViewAsType(source, R.id.tx_approvetime, "field 'txApprovetime'", TextView.class);
    target.txPresalearea = Utils.findRequiredViewAsType(source, R.id.tx_presalearea, "field 'txPresalearea'", TextView.class);
    target.txHousearea = Utils.findRequiredViewAsType(source, R.id.tx_housearea, "field 'txHousearea'", TextView.class);
    target.txCommercearea = Utils.findRequiredViewAsType(source, R.id.tx_commercearea, "field 'txCommercearea'", TextView.class);
    target.txOfficialarea = Utils.findRequiredViewAsType(source, R.id.tx_officialarea, "field 'txOfficialarea'", TextView.class);
    target.txGaragearea = Utils.findRequiredViewAsType(source, R.id.tx_garagearea, "field 'txGaragearea'", TextView.class);
    target.txOtherarea = Utils.findRequiredViewAsType(source, R.id.tx_otherarea, "field 'txOtherarea'", TextView.class);
    target.txSetnum = Utils.findRequiredViewAsType(source, R.id.tx_setnum, "field 'txSetnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    // A single debounced tap on bt_next reaches onViewClicked, which then decides between opening
    // the table and showing a toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four license views and txSeqNum are bound like the others, so their ids must also stay
    // in the layout.
    target.txBuildArea = Utils.findRequiredViewAsType(source, R.id.tx_buildArea, "field 'txBuildArea'", TextView.class);
    target.txConstructLicense = Utils.findRequiredViewAsType(source, R.id.tx_constructLicense, "field 'txConstructLicense'", TextView.class);
    target.txEngineerLicense = Utils.findRequiredViewAsType(source, R.id.tx_engineerLicense, "field 'txEngineerLicense'", TextView.class);
    target.txLandLicense = Utils.findRequiredViewAsType(source, R.id.tx_landLicense, "field 'txLandLicense'", TextView.class);
    target.txProjectLicense = Utils.findRequiredViewAsType(source, R.id.tx_projectLicense, "field 'txProjectLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dzysz, "field 'btDzysz' and method 'onViewClicked'");
    target.btDzysz = Utils.castView(view, R.id.bt_dzysz, "field 'btDzysz'", FrameLayout.class);
    btDzyszView = view;
    // A tap on bt_dzysz can start a delayed PDF lookup, and debouncing keeps one quick double tap
    // from starting it twice.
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
    // Copies target and clears the field first, so a second unbind throws at the null check rather
    // than running again.
    ActivityYszDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to views in the released layout.
    target.back = null;
    target.txLpname = null;
    target.txNote = null;
    target.txSeqNum = null;
    target.txCompanyname = null;
    target.txLocation = null;
    target.txApprovetime = null;
    target.txPresalearea = null;
    target.txHousearea = null;
    target.txCommercearea = null;
    target.txOfficialarea = null;
    target.txGaragearea = null;
    target.txOtherarea = null;
    target.txSetnum = null;
    target.btNext = null;
    target.txBuildArea = null;
    target.txConstructLicense = null;
    target.txEngineerLicense = null;
    target.txLandLicense = null;
    target.txProjectLicense = null;
    target.btDzysz = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    btDzyszView.setOnClickListener(null);
    btDzyszView = null;
  }
}
