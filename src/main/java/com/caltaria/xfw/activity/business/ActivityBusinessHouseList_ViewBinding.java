/*
 * Binds the list screen's views to ActivityBusinessHouseList and sends clicks on the back view to
 * its no-argument onViewClicked. The other five views are looked up by id without listeners, and
 * unbind clears all six fields plus the one listener it set. unbind can run only once; a second
 * call throws IllegalStateException.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityBusinessHouseList_ViewBinding implements Unbinder {
  private ActivityBusinessHouseList target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view2131361869;

  @UiThread
  public ActivityBusinessHouseList_ViewBinding(ActivityBusinessHouseList target) {
    // Looks up views under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessHouseList_ViewBinding(final ActivityBusinessHouseList target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is fetched as a plain view first so the same object can be stored for unbind
    // and cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, matching the activity's onViewClicked signature.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the layout lacks the id or the view has another type, so the
    // activity's layout must contain all of them.
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessHouseList target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.viewNodata = null;
    target.refreshLayout = null;
    target.rvContent = null;
    target.edSearch = null;

    // Removes the listener, which holds a reference to the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
