/*
 * Looks up ActivityFyhy's views in the given root, stores thirty-three of them in the activity's
 * fields and gives seven a debouncing click listener that calls onViewClicked(View). btn_add_qlr
 * is clickable but has no field, while btNext has a field but no listener. Every lookup is
 * required, so the constructor throws on the first id that is missing from the layout or bound to
 * a different widget class. unbind() may be called at most once: it nulls the activity's fields,
 * then removes the seven listeners through the views kept here.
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
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;
import com.caltaria.xfw.view.loadingbutton.LoadingButton;
import com.caltaria.xfw.R;

/**
 * Wires ActivityFyhy's views and click targets, as ButterKnife would generate it (no annotation processor
 * runs in this build).
 */
public class ActivityFyhy_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() detects this and throws.
   */
  private ActivityFyhy target;

  /**
   * Click targets are saved so unbind() can reach them after the activity's fields are cleared.
   * btnAddQlrClick has no matching field on the activity.
   */
  private View backClick;
  private View btAddItemClick;
  private View btSumitClick;
  private View btUploadImgClick;
  private View txSzcqClick;
  private View txFwytClick;
  private View btnAddQlrClick;

  @UiThread
  public ActivityFyhy_ViewBinding(ActivityFyhy target) {
    // Searches the decor view, so the activity's layout must already be attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFyhy_ViewBinding(final ActivityFyhy target, View source) {
    this.target = target;

    View view;
    // A missing R.id.back or a view that is not an ImageView throws IllegalStateException naming
    // the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Debounced: a tap arriving before the main thread re-enables clicks is dropped, so rapid taps
    // reach onViewClicked once. All seven targets share this handler, told apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four number inputs are bound as fields only, with no listener or watcher.
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // LoadingButton is one of the app's own view classes. castView checks the found view against
    // it exactly as it does for platform widgets.
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loadingBtn, "field 'loadingBtn'", LoadingButton.class);
    target.txQzh = Utils.findRequiredViewAsType(source, R.id.tx_qzh, "field 'txQzh'", TextView.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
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
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // Both NiceSpinner fields are bound without a selection listener here.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    btUploadImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    btAddItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are cast to ClearEditText, so a plain EditText at either id would fail binding.
    target.edQlrName = Utils.findRequiredViewAsType(source, R.id.ed_qlr_name, "field 'edQlrName'", ClearEditText.class);
    target.edQlrNumber = Utils.findRequiredViewAsType(source, R.id.ed_qlr_number, "field 'edQlrNumber'", ClearEditText.class);
    target.viewQlr = Utils.findRequiredViewAsType(source, R.id.view_qlr, "field 'viewQlr'", LinearLayout.class);
    target.viewHouseinfo = Utils.findRequiredViewAsType(source, R.id.view_houseinfo, "field 'viewHouseinfo'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    // Field only. Unlike btSumit, bt_next gets no click listener in this binding, so taps on it do
    // nothing unless the activity sets a listener itself.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    target.viewDailifafang = Utils.findRequiredViewAsType(source, R.id.view_dailifafang, "field 'viewDailifafang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sumit, "field 'btSumit' and method 'onViewClicked'");
    target.btSumit = Utils.castView(view, R.id.bt_sumit, "field 'btSumit'", FrameLayout.class);
    btSumitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.niceSpinnerQylx = Utils.findRequiredViewAsType(source, R.id.nice_spinner_qylx, "field 'niceSpinnerQylx'", NiceSpinner.class);
    target.viewTypeSelect = Utils.findRequiredViewAsType(source, R.id.view_type_select, "field 'viewTypeSelect'", LinearLayout.class);
    // Looked up without a cast, since no field receives it. The layout must still contain
    // btn_add_qlr, or binding fails here.
    view = Utils.findRequiredView(source, R.id.btn_add_qlr, "method 'onViewClicked'");
    btnAddQlrClick = view;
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
    ActivityFyhy target = this.target;
    // A repeat call throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Activity code that
    // reads them afterwards sees null.
    target.back = null;
    target.edNumberFwsyqzh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.edNumberSpfhtzh = null;
    target.title = null;
    target.loadingBtn = null;
    target.txQzh = null;
    target.viewFwsyqzh = null;
    target.viewBdczh = null;
    target.viewSpfhtzh = null;
    target.txSzcq = null;
    target.edFwzl = null;
    target.edJzmj = null;
    target.edTnmj = null;
    target.txFwyt = null;
    target.listview = null;
    target.niceSpinner = null;
    target.gridView = null;
    target.btUploadImg = null;
    target.lyUpload = null;
    target.btAddItem = null;
    target.edQlrName = null;
    target.edQlrNumber = null;
    target.viewQlr = null;
    target.viewHouseinfo = null;
    target.txTips = null;
    target.btNext = null;
    target.txNext = null;
    target.viewDailifafang = null;
    target.btSumit = null;
    target.niceSpinnerQylx = null;
    target.viewTypeSelect = null;

    // Each anonymous listener captures the activity. Removing them through the saved views, since
    // the fields above are already null, stops the views from keeping it reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    btAddItemClick.setOnClickListener(null);
    btAddItemClick = null;
    btSumitClick.setOnClickListener(null);
    btSumitClick = null;
    btUploadImgClick.setOnClickListener(null);
    btUploadImgClick = null;
    txSzcqClick.setOnClickListener(null);
    txSzcqClick = null;
    txFwytClick.setOnClickListener(null);
    txFwytClick = null;
    // The only place tx btn_add_qlr's listener is removed, since the activity has no field for
    // that view.
    btnAddQlrClick.setOnClickListener(null);
    btnAddQlrClick = null;
  }
}
