/*
 * Connects ActivityAcceptList's fields to views found under a root view and routes clicks on the
 * back view to onViewClicked through a debouncing listener. unbind nulls those fields and removes
 * the listener; it may run only once and throws IllegalStateException on a second call.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityAcceptList_ViewBinding implements Unbinder {
  private ActivityAcceptList target;

  private View viewBack;

  @UiThread
  public ActivityAcceptList_ViewBinding(ActivityAcceptList target) {
    // This form searches the activity window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAcceptList_ViewBinding(final ActivityAcceptList target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAcceptList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeated unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.rvContent = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    // viewBack is kept only so its click listener can be removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
