/*
 * Binds ActivityLpTable's back view and its four grids from the layout into the activity's fields.
 * Back clicks go through a debounced listener to onViewClicked. unbind, allowed only once, clears
 * those fields and detaches the listener.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyGridView;

public class ActivityLpTable_ViewBinding implements Unbinder {
  private ActivityLpTable target;

  /**
   * Held only so that unbind can detach the back view's click listener.
   */
  private View view2131361832;

  @UiThread
  public ActivityLpTable_ViewBinding(ActivityLpTable target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLpTable_ViewBinding(final ActivityLpTable target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grids get no listeners here. The activity attaches its own item click handlers after
    // binding.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.grid1 = Utils.findRequiredViewAsType(source, R.id.grid1, "field 'grid1'", MyGridView.class);
    target.grid2 = Utils.findRequiredViewAsType(source, R.id.grid2, "field 'grid2'", MyGridView.class);
    target.grid3 = Utils.findRequiredViewAsType(source, R.id.grid3, "field 'grid3'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLpTable target = this.target;
    // A repeated unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.grid = null;
    target.grid1 = null;
    target.grid2 = null;
    target.grid3 = null;

    view2131361832.setOnClickListener(null);
    view2131361832 = null;
  }
}
