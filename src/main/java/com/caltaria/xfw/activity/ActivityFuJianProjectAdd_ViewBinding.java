/*
 * Connects ActivityFuJianProjectAdd's annotated fields to the views in its layout. It sends clicks
 * on the back button, the item-name label, the start-time label and the next button to the
 * activity's onViewClicked. The constructor resolves every view at once and fails immediately if
 * one is missing or has the wrong type. It keeps the four clickable views so that unbind can
 * detach their listeners and clear every reference.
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

public class ActivityFuJianProjectAdd_ViewBinding implements Unbinder {
  private ActivityFuJianProjectAdd target;

  private View viewBack;

  private View viewTxProjectName;

  private View viewTxStartTime;

  private View viewBtNext;

  /**
   * Uses the activity's decor view as the root, so this is only valid after setContentView has
   * run.
   */
  @UiThread
  public ActivityFuJianProjectAdd_ViewBinding(ActivityFuJianProjectAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuJianProjectAdd_ViewBinding(final ActivityFuJianProjectAdd target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Each clickable view is also kept in its own field, because unbind needs it after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // A debouncing listener ignores a tap that arrives before the previous one has been reset, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edProjectName = Utils.findRequiredViewAsType(source, R.id.ed_project_name, "field 'edProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_project_name, "field 'txProjectName' and method 'onViewClicked'");
    target.txProjectName = Utils.castView(view, R.id.tx_project_name, "field 'txProjectName'", TextView.class);
    viewTxProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'edUnit'", EditText.class);
    target.edUnitPrice = Utils.findRequiredViewAsType(source, R.id.ed_unit_price, "field 'edUnitPrice'", EditText.class);
    // The start-time label is clickable so that a tap opens the calendar dialog in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tx_start_time, "field 'txStartTime' and method 'onViewClicked'");
    target.txStartTime = Utils.castView(view, R.id.tx_start_time, "field 'txStartTime'", TextView.class);
    viewTxStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edStartUnit = Utils.findRequiredViewAsType(source, R.id.ed_start_unit, "field 'edStartUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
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
    ActivityFuJianProjectAdd target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets go of the activity's views.
    target.title = null;
    target.back = null;
    target.edProjectName = null;
    target.txProjectName = null;
    target.edUnit = null;
    target.edUnitPrice = null;
    target.txStartTime = null;
    target.edStartUnit = null;
    target.btNext = null;

    // Removing the listeners drops their references to the activity, so a view that is still alive
    // no longer keeps the activity in memory.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxProjectName.setOnClickListener(null);
    viewTxProjectName = null;
    viewTxStartTime.setOnClickListener(null);
    viewTxStartTime = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
