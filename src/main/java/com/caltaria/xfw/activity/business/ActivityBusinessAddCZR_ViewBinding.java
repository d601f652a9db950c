/*
 * Connects ActivityBusinessAddCZR's annotated fields and click handler to the views in its layout,
 * and later detaches them. The constructors look up each view by id, cast it to the field's type
 * and assign it. They also route clicks on back, save and upload through debouncing listeners to
 * the activity's onViewClicked. unbind clears the activity's fields and those three listeners, and
 * it may run only once per binding.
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
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

public class ActivityBusinessAddCZR_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ActivityBusinessAddCZR target;

  /**
   * Kept separately so that unbind can detach the click listeners after the activity's own fields
   * have been nulled.
   */
  private View backView;
  private View btSaveView;
  private View btUploadImgView;

  @UiThread
  public ActivityBusinessAddCZR_ViewBinding(ActivityBusinessAddCZR target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessAddCZR_ViewBinding(final ActivityBusinessAddCZR target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is absent or the view has
    // another type, so layout ids and field types must stay in step with the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each click passes the tapped view along, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.niceSpinnerCzrxz = Utils.findRequiredViewAsType(source, R.id.nice_spinner_czrxz, "field 'niceSpinnerCzrxz'", NiceSpinner.class);
    target.niceSpinnerZj = Utils.findRequiredViewAsType(source, R.id.nice_spinner_zj, "field 'niceSpinnerZj'", NiceSpinner.class);
    target.edZhengjianhaoma = Utils.findRequiredViewAsType(source, R.id.ed_zhengjianhaoma, "field 'edZhengjianhaoma'", EditText.class);
    target.niceSpinnerGj = Utils.findRequiredViewAsType(source, R.id.nice_spinner_gj, "field 'niceSpinnerGj'", NiceSpinner.class);
    target.edGj = Utils.findRequiredViewAsType(source, R.id.ed_gj, "field 'edGj'", EditText.class);
    target.txTypeHjdm = Utils.findRequiredViewAsType(source, R.id.tx_type_hjdm, "field 'txTypeHjdm'", TextView.class);
    target.tvHjdm = Utils.findRequiredViewAsType(source, R.id.tv_hjdm, "field 'tvHjdm'", TextView.class);
    target.edAdress = Utils.findRequiredViewAsType(source, R.id.ed_adress, "field 'edAdress'", EditText.class);
    target.edLxfs = Utils.findRequiredViewAsType(source, R.id.ed_lxfs, "field 'edLxfs'", EditText.class);
    target.hideArea = Utils.findRequiredViewAsType(source, R.id.hideArea, "field 'hideArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", FrameLayout.class);
    btUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessAddCZR target = this.target;
    // A second unbind throws here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any later call.
    this.target = null;

    target.title = null;
    target.back = null;
    target.niceSpinnerCzrxz = null;
    target.niceSpinnerZj = null;
    target.edZhengjianhaoma = null;
    target.niceSpinnerGj = null;
    target.edGj = null;
    target.txTypeHjdm = null;
    target.tvHjdm = null;
    target.edAdress = null;
    target.edLxfs = null;
    target.hideArea = null;
    target.btSave = null;
    target.btUploadImg = null;
    target.txName = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btUploadImgView.setOnClickListener(null);
    btUploadImgView = null;
  }
}
