/*
 * Attaches ActivityMortgageInfo's views from its layout. The constructor finds back, rvContent,
 * title, viewNodata and refreshLayout by id and stores them in the target's fields. It also routes
 * taps on back to onViewClicked. unbind clears every field it set and the click listener, and it
 * works just once per binding.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityMortgageInfo_ViewBinding implements Unbinder {
  private ActivityMortgageInfo target;

  /**
   * Back view kept here so unbind can detach its click listener.
   */
  private View view2131361869;

  @UiThread
  public ActivityMortgageInfo_ViewBinding(ActivityMortgageInfo target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMortgageInfo_ViewBinding(final ActivityMortgageInfo target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener ignores a tap that follows another before the next frame, so a
    // double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing or the view is not of the given class.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMortgageInfo target = this.target;
    // target is nulled below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvContent = null;
    target.title = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
