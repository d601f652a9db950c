/*
 * Wires ActivityStockHouseHy to its layout. The constructor finds each required view under the
 * source root, casts it to the field's type and assigns it to the activity. For back, both
 * image-add buttons and bt_next, it also installs a listener that forwards the click to
 * target.onClick. unbind later undoes this by clearing the activity's fields and then detaching
 * those four listeners, and it may run only once per binding.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * The view bindings of ActivityStockHouseHy (what ButterKnife's processor generates from its @BindView and
 * @OnClick annotations).
 */
public class ActivityStockHouseHy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private ActivityStockHouseHy target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields before it
   * needs these views to remove their listeners.
   */
  private View view_back;

  private View view_bt_next;

  private View view_img_sfzzm_add;

  private View view_img_sfzfm_add;

  @UiThread
  public ActivityStockHouseHy_ViewBinding(ActivityStockHouseHy target) {
    // The decor view is the search root, so the activity must already have set its content view or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseHy_ViewBinding(final ActivityStockHouseHy target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same reference is both cast into the field and given
    // the listener. The description string names the field and method in the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // The debouncing listener lets onClick run once for a burst of rapid taps rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_sfzzm_add, "field 'imgSfzzmAdd' and method 'onClick'");
    target.imgSfzzmAdd = Utils.castView(view, R.id.img_sfzzm_add, "field 'imgSfzzmAdd'", ImageView.class);
    view_img_sfzzm_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfzfm_add, "field 'imgSfzfmAdd' and method 'onClick'");
    target.imgSfzfmAdd = Utils.castView(view, R.id.img_sfzfm_add, "field 'imgSfzfmAdd'", ImageView.class);
    view_img_sfzfm_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's view must be of this custom type, or the cast check fails with the field named.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.btUploadImg = Utils.findRequiredViewAsType(source, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view_bt_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edFwzl = Utils.findRequiredViewAsType(source, R.id.ed_fwzl, "field 'edFwzl'", EditText.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
    target.txSfz = Utils.findRequiredViewAsType(source, R.id.tx_sfz, "field 'txSfz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseHy target = this.target;
    // A second unbind throws instead of silently passing over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code in the activity that runs later
    // must not touch them.
    target.back = null;
    target.title = null;
    target.imgSfzzmAdd = null;
    target.imgSfzfmAdd = null;
    target.gridView = null;
    target.btUploadImg = null;
    target.lyUpload = null;
    target.btNext = null;
    target.edFwzl = null;
    target.niceSpinner = null;
    target.viewBdczh = null;
    target.edNumberFwsyqzh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.viewFwsyqzh = null;
    target.txName = null;
    target.txPhone = null;
    target.txSfz = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    view_back.setOnClickListener(null);
    view_back = null;
    view_bt_next.setOnClickListener(null);
    view_bt_next = null;
    view_img_sfzzm_add.setOnClickListener(null);
    view_img_sfzzm_add = null;
    view_img_sfzfm_add.setOnClickListener(null);
    view_img_sfzfm_add = null;
  }
}
