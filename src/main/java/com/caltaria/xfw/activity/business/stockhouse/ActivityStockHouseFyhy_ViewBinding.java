/*
 * Binds ActivityStockHouseFyhy's layout views to its fields through ButterKnife, about thirty
 * views in all, including inputs, the grid and list views, and a LoadingButton. Seven of them,
 * btSumit, back, btNext, btUploadImg, txSzcq, txFwyt and btAddItem, forward clicks to the
 * activity's single onViewClicked, which must dispatch on the clicked view's id. The constructor
 * stores each view on the activity and keeps the clickable ones in private fields. unbind nulls
 * the activity's fields, then detaches those listeners, and may run only once.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivityStockHouseFyhy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to tell a live binding from a cleared
   * one.
   */
  private ActivityStockHouseFyhy target;

  /**
   * Each clickable view is held apart from the activity field so unbind can still clear its
   * listener after target's fields are nulled.
   */
  private View view2131362041;

  private View view2131361869;

  private View view2131362001;

  private View view2131362047;

  private View view2131363596;

  private View view2131363428;

  private View view2131361898;

  @UiThread
  public ActivityStockHouseFyhy_ViewBinding(ActivityStockHouseFyhy target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseFyhy_ViewBinding(final ActivityStockHouseFyhy target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id throws IllegalStateException; fields
    // bound before it stay set, and no binding object is returned.
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // castView throws, naming 'btSumit', if the view with id bt_sumit is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.bt_sumit, "field 'btSumit' and method 'onViewClicked'");
    target.btSumit = Utils.castView(view, R.id.bt_sumit, "field 'btSumit'", FrameLayout.class);
    view2131362041 = view;
    // All seven listeners forward to the same onViewClicked. Adding a clickable view therefore
    // needs both a lookup here and a case for its id in that handler. ButterKnife's debounce flag
    // is shared by every such listener, so a tap on back just after btSumit can be dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQlrName = Utils.findRequiredViewAsType(source, R.id.ed_qlr_name, "field 'edQlrName'", ClearEditText.class);
    target.edQlrNumber = Utils.findRequiredViewAsType(source, R.id.ed_qlr_number, "field 'edQlrNumber'", ClearEditText.class);
    target.viewDailifafang = Utils.findRequiredViewAsType(source, R.id.view_dailifafang, "field 'viewDailifafang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NiceSpinner and the other custom classes (ClearEditText, MyGridView, MyListView,
    // LoadingButton) are checked by cast, so the layout must declare that class or a subclass of
    // it.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    // edNumberBdczh1 and edNumberBdczh2 are two separate inputs inside viewBdczh, and both are
    // required.
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txQzh = Utils.findRequiredViewAsType(source, R.id.tx_qzh, "field 'txQzh'", TextView.class);
    // btUploadImg is cast to RelativeLayout, while the other clickable containers are
    // FrameLayouts; changing its layout type needs a matching change to the field type and this
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    // Plain TextViews take clicks here too; txSzcq and txFwyt are bound both as fields and to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tx_szcq, "field 'txSzcq' and method 'onViewClicked'");
    target.txSzcq = Utils.castView(view, R.id.tx_szcq, "field 'txSzcq'", TextView.class);
    view2131363596 = view;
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
    view2131363428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHouseinfo = Utils.findRequiredViewAsType(source, R.id.view_houseinfo, "field 'viewHouseinfo'", LinearLayout.class);
    // loadingBtn gets no listener from this binding, so any tap handling for it must be set up
    // elsewhere.
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loadingBtn, "field 'loadingBtn'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseFyhy target = this.target;
    // Calling unbind a second time throws here instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must be nulled here, or the activity keeps a
    // reference to a view after unbind.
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

    // All seven stored views are non-null here because the constructor either set every one or
    // threw; clearing their listeners drops each listener's captured reference to the activity.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131363596.setOnClickListener(null);
    view2131363596 = null;
    view2131363428.setOnClickListener(null);
    view2131363428 = null;
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
  }
}
