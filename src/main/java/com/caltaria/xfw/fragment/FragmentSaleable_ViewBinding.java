/*
 * Assigns FragmentSaleable's two chart fields from the inflated layout, and each lookup throws if
 * its id or its ColumnChartView type does not match. unbind nulls both fields. A second unbind
 * call throws because the target has already been cleared.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class FragmentSaleable_ViewBinding implements Unbinder {
  private FragmentSaleable target;

  @UiThread
  public FragmentSaleable_ViewBinding(FragmentSaleable target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSaleable target = this.target;
    // Clearing the target first makes a repeated unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.chart2 = null;
  }
}
