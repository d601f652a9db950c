/*
 * Connects ActivityCheckbox's annotated fields to views in its layout and sends clicks on the back
 * icon and the save frame to onViewClicked; unbind releases all of it. Each lookup in the
 * two-argument constructor throws if the id is missing from source or the view has another type,
 * so the layout must contain every id used here. Only the two clickable views are also kept in
 * view2131361869 and view2131362021, because unbind must clear the listeners set on them. Every
 * other view is reachable only through the target's fields.
 */
package com.caltaria.xfw.activity;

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

public class ActivityCheckbox_ViewBinding implements Unbinder {
  private ActivityCheckbox target;

  private View view2131361869;

  private View view2131362021;

  @UiThread
  public ActivityCheckbox_ViewBinding(ActivityCheckbox target) {
    // The whole window is searched, so the content view must already be set; ActivityCheckbox
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCheckbox_ViewBinding(final ActivityCheckbox target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener, and the message names both for the
    // exception text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener drops a click that follows too closely on one already handled, so a
    // fast double tap on back runs finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id, because both
        // buttons share that method.
        target.onViewClicked(p0);
      }
    });
    target.chbSf = Utils.findRequiredViewAsType(source, R.id.chb_sf, "field 'chbSf'", CheckBox.class);
    target.chbDf = Utils.findRequiredViewAsType(source, R.id.chb_df, "field 'chbDf'", CheckBox.class);
    target.chbRqf = Utils.findRequiredViewAsType(source, R.id.chb_rqf, "field 'chbRqf'", CheckBox.class);
    target.chbWsf = Utils.findRequiredViewAsType(source, R.id.chb_wsf, "field 'chbWsf'", CheckBox.class);
    target.chbWyf = Utils.findRequiredViewAsType(source, R.id.chb_wyf, "field 'chbWyf'", CheckBox.class);
    target.chbCwf = Utils.findRequiredViewAsType(source, R.id.chb_cwf, "field 'chbCwf'", CheckBox.class);
    target.chbDsf = Utils.findRequiredViewAsType(source, R.id.chb_dsf, "field 'chbDsf'", CheckBox.class);
    target.chbWlf = Utils.findRequiredViewAsType(source, R.id.chb_wlf, "field 'chbWlf'", CheckBox.class);
    target.chbQt = Utils.findRequiredViewAsType(source, R.id.chb_qt, "field 'chbQt'", CheckBox.class);
    // Save is bound as a FrameLayout; any view type can take a click listener, so the cast only
    // has to match the layout.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as back; the view's id is how onViewClicked tells save from back.
        target.onViewClicked(p0);
      }
    });
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCheckbox target = this.target;
    // target is set to null just below, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so the activity no longer refers to the views it looked up.
    target.title = null;
    target.back = null;
    target.chbSf = null;
    target.chbDf = null;
    target.chbRqf = null;
    target.chbWsf = null;
    target.chbWyf = null;
    target.chbCwf = null;
    target.chbDsf = null;
    target.chbWlf = null;
    target.chbQt = null;
    target.btSave = null;
    target.edOther = null;

    // The listeners hold target, so clearing them stops the two views from keeping the activity
    // reachable through this binding.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
  }
}
