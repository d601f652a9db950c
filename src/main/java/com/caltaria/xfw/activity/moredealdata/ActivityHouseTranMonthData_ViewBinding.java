/*
 * Attaches ActivityHouseTranMonthData's views from its layout. The constructor finds tabLayout,
 * viewpager and back by id, stores them in the target, and routes taps on back to onViewClicked.
 * unbind clears the fields and the listener and works just once.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityHouseTranMonthData_ViewBinding implements Unbinder {
  private ActivityHouseTranMonthData target;

  /**
   * Back view kept here so unbind can detach its click listener.
   */
  private View view2131361869;

  @UiThread
  public ActivityHouseTranMonthData_ViewBinding(ActivityHouseTranMonthData target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHouseTranMonthData_ViewBinding(final ActivityHouseTranMonthData target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Throws if the layout has no view with this id; the text names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener drops a tap that follows another before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHouseTranMonthData target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.back = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
