/*
 * Attaches ActivityHouseTranData's views from its layout. The constructor finds back, chart,
 * chart2 and time by id, stores them in the target's fields, and routes taps on back to
 * onViewClicked. unbind clears those fields and the click listener and works just once per
 * binding.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ActivityHouseTranData_ViewBinding implements Unbinder {
  private ActivityHouseTranData target;

  /**
   * Back view kept here so unbind can detach its click listener.
   */
  private View view2131361869;

  @UiThread
  public ActivityHouseTranData_ViewBinding(ActivityHouseTranData target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHouseTranData_ViewBinding(final ActivityHouseTranData target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener ignores a tap that follows another before the next frame, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", ColumnChartView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHouseTranData target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.chart = null;
    target.chart2 = null;
    target.time = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
