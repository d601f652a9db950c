/*
 * Binds the fields of an ActivityBusinessFyhy instance to views in its layout. The constructor
 * looks up every bound id, type-checks it, and stores it on the activity; seven of the views also
 * get a debouncing click listener that forwards the clicked view to the activity's
 * onViewClicked(View), which therefore tells them apart by id. Those seven views are also kept in
 * private fields so that unbind() can later detach the listeners after clearing all view fields on
 * the activity. Binding must run after the activity's layout is set, and unbind() works once only.
 */
package com.caltaria.xfw.activity.business;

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
 * Implements Unbinder so the activity can hold this object and release the bindings through that
 * interface.
 */
public class ActivityBusinessFyhy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings were already released.
   */
  private ActivityBusinessFyhy target;

  /**
   * References to the clickable views, held only to remove their listeners in unbind();
   * display-only views are not tracked here.
   */
  private View btSumitClick;
  private View backClick;
  private View btNextClick;
  private View btUploadImgClick;
  private View txSzcqClick;
  private View txFwytClick;
  private View btAddItemClick;

  @UiThread
  public ActivityBusinessFyhy_ViewBinding(ActivityBusinessFyhy target) {
    // Delegates with the decor view as search root, so any id inside the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessFyhy_ViewBinding(final ActivityBusinessFyhy target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this throw with the given description, so layout ids
    // and field types must stay in step.
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // btSumit both fills a field and receives clicks, so it is found first with findRequiredView
    // and cast separately, keeping the raw view for the listener.
    view = Utils.findRequiredView(source, R.id.bt_sumit, "field 'btSumit' and method 'onViewClicked'");
    target.btSumit = Utils.castView(view, R.id.bt_sumit, "field 'btSumit'", FrameLayout.class);
    btSumitClick = view;
    // Every listener in this constructor calls the same onViewClicked(View) and hands over p0, the
    // clicked view, whose id is what the handler distinguishes by.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQlrName = Utils.findRequiredViewAsType(source, R.id.ed_qlr_name, "field 'edQlrName'", ClearEditText.class);
    target.edQlrNumber = Utils.findRequiredViewAsType(source, R.id.ed_qlr_number, "field 'edQlrNumber'", ClearEditText.class);
    target.viewDailifafang = Utils.findRequiredViewAsType(source, R.id.view_dailifafang, "field 'viewDailifafang'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // niceSpinnerQylx and niceSpinner below are both NiceSpinner instances but bound to different
    // ids.
    target.niceSpinnerQylx = Utils.findRequiredViewAsType(source, R.id.nice_spinner_qylx, "field 'niceSpinnerQylx'", NiceSpinner.class);
    target.viewQlr = Utils.findRequiredViewAsType(source, R.id.view_qlr, "field 'viewQlr'", LinearLayout.class);
    // The back view feeds the same handler as the form buttons rather than a dedicated method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    // btNext is a FrameLayout, not a Button, so castView checks against FrameLayout and the layout
    // must declare it as one or a subclass.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txQzh = Utils.findRequiredViewAsType(source, R.id.tx_qzh, "field 'txQzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    btUploadImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    // txSzcq and txFwyt are TextViews that act as click targets, so they get listeners like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tx_szcq, "field 'txSzcq' and method 'onViewClicked'");
    target.txSzcq = Utils.castView(view, R.id.tx_szcq, "field 'txSzcq'", TextView.class);
    txSzcqClick = view;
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
    txFwytClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listview and gridView use the custom MyListView and MyGridView types; the type check rejects
    // a plain ListView or GridView in the layout.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    btAddItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHouseinfo = Utils.findRequiredViewAsType(source, R.id.view_houseinfo, "field 'viewHouseinfo'", LinearLayout.class);
    // loadingBtn is bound without a listener, so clicks on it are not wired through this binding.
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loadingBtn, "field 'loadingBtn'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessFyhy target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 view fields are set to null so the activity no longer references its views after
    // unbinding; activity code that runs later must not touch them.
    target.txNext = null;
    target.btSumit = null;
    target.edQlrName = null;
    target.edQlrNumber = null;
    target.viewDailifafang = null;
    target.title = null;
    target.niceSpinnerQylx = null;
    target.viewQlr = null;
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

    // Detaching each listener removes the link from these views to the activity through the
    // captured target.
    btSumitClick.setOnClickListener(null);
    btSumitClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    btNextClick.setOnClickListener(null);
    btNextClick = null;
    btUploadImgClick.setOnClickListener(null);
    btUploadImgClick = null;
    txSzcqClick.setOnClickListener(null);
    txSzcqClick = null;
    txFwytClick.setOnClickListener(null);
    txFwytClick = null;
    btAddItemClick.setOnClickListener(null);
    btAddItemClick = null;
  }
}
