/*
 * Connects ActivityRSsearch's six view fields to a view tree and routes clicks on back and msg to
 * onViewClicked through debouncing listeners. The edit box, the list, the refresh layout and the
 * drop-down menu are only assigned, because onCreate sets up their behaviour itself. unbind
 * reverses this once: it nulls every field, then detaches the two click listeners using the views
 * kept for that purpose.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.caltaria.xfw.R;

public class ActivityRSsearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target is how a repeated unbind is detected.
   */
  private ActivityRSsearch target;

  /**
   * Kept so unbind can still reach these views after the activity's back and msg fields are
   * nulled.
   */
  private View backClickView;
  private View msgClickView;

  @UiThread
  public ActivityRSsearch_ViewBinding(ActivityRSsearch target) {
    // Searches the whole window, so it only works after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRSsearch_ViewBinding(final ActivityRSsearch target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so the back icon that is stored is
    // the same one that finishes the screen.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLayout = Utils.findRequiredViewAsType(source, R.id.ed_layout, "field 'edLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without @OnClick get no listener here. Scrolling, refreshing and the filter callbacks
    // are attached in onCreate.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRSsearch target = this.target;
    // A second unbind throws before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edLayout = null;
    target.msg = null;
    target.rvContent = null;
    target.swipe = null;
    target.dropDownMenu = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
  }
}
