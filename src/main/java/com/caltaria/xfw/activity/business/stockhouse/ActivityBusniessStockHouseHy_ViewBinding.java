/*
 * Each id in the layout is looked up under source and stored in a field of
 * ActivityBusniessStockHouseHy. Four views get debounced listeners that all forward to
 * target.onClick(View): back, img_sfzzm_add, img_sfzfm_add and bt_next. Those four are also held
 * in this object. unbind reverses the work exactly once: it nulls the activity's eighteen bound
 * fields, then detaches the four listeners.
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
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

/**
 * Binds the views of ActivityBusniessStockHouseHy to its fields and routes its clicks, in the form that ButterKnife
 * generates.
 */
public class ActivityBusniessStockHouseHy_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null here marks the binding as already released, and any later unbind
   * throws.
   */
  private ActivityBusniessStockHouseHy target;

  /**
   * Only views that received a listener are kept here, so unbind can remove exactly those
   * listeners.
   */
  private View backView;

  private View imgSfzzmAddView;

  private View imgSfzfmAddView;

  private View btNextView;

  @UiThread
  public ActivityBusniessStockHouseHy_ViewBinding(ActivityBusniessStockHouseHy target) {
    // Uses the window's decor view as the search root, so call it after setContentView, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusniessStockHouseHy_ViewBinding(final ActivityBusniessStockHouseHy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent. castView throws if the view is not an ImageView, so a type changed in the layout
    // must also change here and in the activity's field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // NiceSpinner and MyGridView are the app's own view classes. The layout must declare these
    // types or subclasses of them, or binding fails at this line.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", EditText.class);
    target.edFwzl = Utils.findRequiredViewAsType(source, R.id.ed_fwzl, "field 'edFwzl'", EditText.class);
    // This one call does both the lookup and the type check, and throws IllegalStateException on
    // either failure.
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", EditText.class);
    target.btUploadImg = Utils.findRequiredViewAsType(source, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    // img_sfzzm_add, img_sfzfm_add and bt_next share one onClick(View) with back, which has to
    // dispatch on p0's id.
    view = Utils.findRequiredView(source, R.id.img_sfzzm_add, "field 'imgSfzzmAdd' and method 'onClick'");
    target.imgSfzzmAdd = Utils.castView(view, R.id.img_sfzzm_add, "field 'imgSfzzmAdd'", ImageView.class);
    imgSfzzmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfzfm_add, "field 'imgSfzfmAdd' and method 'onClick'");
    target.imgSfzfmAdd = Utils.castView(view, R.id.img_sfzfm_add, "field 'imgSfzfmAdd'", ImageView.class);
    imgSfzfmAddView = view;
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
    target.txSfz = Utils.findRequiredViewAsType(source, R.id.tx_sfz, "field 'txSfz'", EditText.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusniessStockHouseHy target = this.target;
    // Reading target into a local before clearing the field lets the rest of the method null the
    // activity's fields while this object is already marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields set in the constructor are cleared here, so a field added there needs a
    // matching line in this list.
    target.back = null;
    target.title = null;
    target.niceSpinner = null;
    target.gridView = null;
    target.txName = null;
    target.edFwzl = null;
    target.viewFwsyqzh = null;
    target.edNumberFwsyqzh = null;
    target.viewBdczh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.txPhone = null;
    target.btUploadImg = null;
    target.imgSfzzmAdd = null;
    target.imgSfzfmAdd = null;
    target.btNext = null;
    target.txSfz = null;
    target.lyUpload = null;

    // Each listener holds a reference to target, so removing them stops the views from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    imgSfzzmAddView.setOnClickListener(null);
    imgSfzzmAddView = null;
    imgSfzfmAddView.setOnClickListener(null);
    imgSfzfmAddView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
