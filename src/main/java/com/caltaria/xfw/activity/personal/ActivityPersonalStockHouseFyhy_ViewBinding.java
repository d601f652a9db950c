/*
 * Binds ActivityPersonalStockHouseFyhy to its layout in the same way as the other binder. Each
 * view found by id is written into the activity's matching field. Seven clickable views get
 * debouncing listeners, and all of them forward to onViewClicked(View). Besides plain widgets it
 * binds ClearEditText, NiceSpinner, MyGridView, MyListView and LoadingButton, checking only that
 * each found view has that type. Unbind clears the twenty-nine activity fields, detaches the seven
 * listeners, and may be called only once.
 */
package com.caltaria.xfw.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;
import com.caltaria.xfw.view.loadingbutton.LoadingButton;

/**
 * Keeps the activity and the seven clickable views that unbind must detach.
 */
public class ActivityPersonalStockHouseFyhy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards makes any further unbind throw.
   */
  private ActivityPersonalStockHouseFyhy target;

  /**
   * View fields like this one exist only so unbind can reach each clicked view and call
   * setOnClickListener(null).
   */
  private View view7f09036a;

  private View view7f090387;

  private View view7f0903ea;

  private View view7f0903f9;

  private View view7f090b85;

  private View view7f090b95;

  private View view7f09089c;

  /**
   * Uses the window's decor view as the search root, so the content must already be set.
   */
  @UiThread
  public ActivityPersonalStockHouseFyhy_ViewBinding(ActivityPersonalStockHouseFyhy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent or has
   * the wrong type, stopping the binding at that point.
   */
  @UiThread
  public ActivityPersonalStockHouseFyhy_ViewBinding(final ActivityPersonalStockHouseFyhy target,
      View source) {
    this.target = target;

    View view;
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // The click target is fetched as a plain View first, so the same object can be cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_sumit, "field 'btSumit' and method 'onViewClicked'");
    target.btSumit = Utils.castView(view, R.id.bt_sumit, "field 'btSumit'", FrameLayout.class);
    view7f09036a = view;
    // Debounced so a quick double tap on submit does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared handler for all seven views; it must switch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // Typed as ClearEditText, so the layout must use that widget here, not a plain EditText.
    target.edQlrName = Utils.findRequiredViewAsType(source, R.id.ed_qlr_name, "field 'edQlrName'", ClearEditText.class);
    target.edQlrNumber = Utils.findRequiredViewAsType(source, R.id.ed_qlr_number, "field 'edQlrNumber'", ClearEditText.class);
    target.viewDailifafang = Utils.findRequiredViewAsType(source, R.id.view_dailifafang, "field 'viewDailifafang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and type-checked only; the spinner's entries and selection listener are left to the
    // activity.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    // Both number fields and their container are bound separately so the activity can show or fill
    // them independently.
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txQzh = Utils.findRequiredViewAsType(source, R.id.tx_qzh, "field 'txQzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    // The cast requires bt_upload_img to be a RelativeLayout or a subclass.
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the list below are bound without listeners; their adapters come from the
    // activity.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_szcq, "field 'txSzcq' and method 'onViewClicked'");
    target.txSzcq = Utils.castView(view, R.id.tx_szcq, "field 'txSzcq'", TextView.class);
    view7f090b85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFwzl = Utils.findRequiredViewAsType(source, R.id.ed_fwzl, "field 'edFwzl'", EditText.class);
    target.edJzmj = Utils.findRequiredViewAsType(source, R.id.ed_jzmj, "field 'edJzmj'", EditText.class);
    target.edTnmj = Utils.findRequiredViewAsType(source, R.id.ed_tnmj, "field 'edTnmj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_fwyt, "field 'txFwyt' and method 'onViewClicked'");
    target.txFwyt = Utils.castView(view, R.id.tx_fwyt, "field 'txFwyt'", TextView.class);
    view7f090b95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    view7f09089c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHouseinfo = Utils.findRequiredViewAsType(source, R.id.view_houseinfo, "field 'viewHouseinfo'", LinearLayout.class);
    // The last lookup; once it succeeds, every field of the activity named here is set.
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loadingBtn, "field 'loadingBtn'", LoadingButton.class);
  }

  /**
   * Copies target, nulls the field, then clears the views, so a repeat call throws before it
   * touches anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalStockHouseFyhy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views from the activity even if the activity itself is
    // still referenced.
    target.txNext = null;
    target.btSumit = null;
    target.edQlrName = null;
    target.edQlrNumber = null;
    target.viewDailifafang = null;
    target.back = null;
    target.niceSpinner = null;
    target.edNumberFwsyqzh = null;
    target.viewFwsyqzh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.viewBdczh = null;
    target.edNumberSpfhtzh = null;
    target.viewSpfhtzh = null;
    target.txTips = null;
    target.btNext = null;
    target.txQzh = null;
    target.btUploadImg = null;
    target.gridView = null;
    target.lyUpload = null;
    target.txSzcq = null;
    target.edFwzl = null;
    target.edJzmj = null;
    target.edTnmj = null;
    target.txFwyt = null;
    target.listview = null;
    target.btAddItem = null;
    target.viewHouseinfo = null;
    target.loadingBtn = null;

    // Each listener is removed before its field is nulled, since the listener's captured target
    // would otherwise keep the activity reachable from the view.
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090b85.setOnClickListener(null);
    view7f090b85 = null;
    view7f090b95.setOnClickListener(null);
    view7f090b95 = null;
    view7f09089c.setOnClickListener(null);
    view7f09089c = null;
  }
}
