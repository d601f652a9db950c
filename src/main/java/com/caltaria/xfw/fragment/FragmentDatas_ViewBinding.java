/*
 * Finds the two ColumnChartView fields of FragmentDatas by id when bound, and sets them to null on
 * unbind.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class FragmentDatas_ViewBinding implements Unbinder {
  private FragmentDatas target;

  @UiThread
  public FragmentDatas_ViewBinding(FragmentDatas target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view that is not a chart throws rather than
    // leaving a null field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDatas target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.chart2 = null;
  }
}
