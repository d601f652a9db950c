/*
 * Connects ActivityFuJianUserAdd's annotated fields to views in its layout and sends clicks on the
 * back, ID-type and next views to its onViewClicked. The one-argument constructor looks everything
 * up under the activity window's decor view. The two-argument one does the lookups, fails if a
 * required id is missing or has the wrong type, and keeps the three clickable views for later.
 * unbind nulls every bound field, removes the listeners and can run only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityFuJianUserAdd_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  private ActivityFuJianUserAdd target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View backView;
  private View txIdtypeView;
  private View btNextView;

  @UiThread
  public ActivityFuJianUserAdd_ViewBinding(ActivityFuJianUserAdd target) {
    // The decor view is the window's root, so this must run after setContentView or the ids cannot
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuJianUserAdd_ViewBinding(final ActivityFuJianUserAdd target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string names the field and method in the error raised when the id is absent;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_idtype, "field 'txIdtype' and method 'onViewClicked'");
    target.txIdtype = Utils.castView(view, R.id.tx_idtype, "field 'txIdtype'", TextView.class);
    txIdtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edIdNo = Utils.findRequiredViewAsType(source, R.id.ed_idNo, "field 'edIdNo'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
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
    ActivityFuJianUserAdd target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.edName = null;
    target.txIdtype = null;
    target.edIdNo = null;
    target.edPhone = null;
    target.btNext = null;

    // The listeners hold a reference to the target; removing them stops the views from keeping the
    // activity alive.
    backView.setOnClickListener(null);
    backView = null;
    txIdtypeView.setOnClickListener(null);
    txIdtypeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
