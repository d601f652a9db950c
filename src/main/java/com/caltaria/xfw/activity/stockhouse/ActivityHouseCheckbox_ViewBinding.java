/*
 * Connects ActivityHouseCheckbox's title, back and save views, eight checkboxes and the other-cost
 * text field to views found under a root view. Clicks on back and save both go to onViewClicked
 * with the clicked view, so its switch on the id can tell them apart. unbind nulls every bound
 * field and detaches both click listeners; a second call throws IllegalStateException.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityHouseCheckbox_ViewBinding implements Unbinder {
  private ActivityHouseCheckbox target;

  private View viewBack;

  private View viewBtSave;

  @UiThread
  public ActivityHouseCheckbox_ViewBinding(ActivityHouseCheckbox target) {
    // This form searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHouseCheckbox_ViewBinding(final ActivityHouseCheckbox target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked choose the back or save branch by its id.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the save button, and viewBtSave keeps it so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    viewBtSave = view;
    // The debouncing listener ignores a click that comes before it re-enables itself, so a quick
    // double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chbWyf = Utils.findRequiredViewAsType(source, R.id.chb_wyf, "field 'chbWyf'", CheckBox.class);
    target.chbSf = Utils.findRequiredViewAsType(source, R.id.chb_sf, "field 'chbSf'", CheckBox.class);
    target.chbDf = Utils.findRequiredViewAsType(source, R.id.chb_df, "field 'chbDf'", CheckBox.class);
    target.chbRqf = Utils.findRequiredViewAsType(source, R.id.chb_rqf, "field 'chbRqf'", CheckBox.class);
    target.chbDsf = Utils.findRequiredViewAsType(source, R.id.chb_dsf, "field 'chbDsf'", CheckBox.class);
    target.chbWlf = Utils.findRequiredViewAsType(source, R.id.chb_wlf, "field 'chbWlf'", CheckBox.class);
    target.chbQt = Utils.findRequiredViewAsType(source, R.id.chb_qt, "field 'chbQt'", CheckBox.class);
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    target.chbGn = Utils.findRequiredViewAsType(source, R.id.chb_gn, "field 'chbGn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHouseCheckbox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.title = null;
    target.back = null;
    target.btSave = null;
    target.chbWyf = null;
    target.chbSf = null;
    target.chbDf = null;
    target.chbRqf = null;
    target.chbDsf = null;
    target.chbWlf = null;
    target.chbQt = null;
    target.edOther = null;
    target.chbGn = null;

    // Both click listeners are removed through the views kept during binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
