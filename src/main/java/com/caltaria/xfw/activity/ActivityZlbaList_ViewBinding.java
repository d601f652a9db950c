/*
 * Binds ActivityZlbaList's annotated view fields and its back click handler to views under a root
 * view. The constructor finds title, back, listview and swipe by id and checks their types. It
 * routes back clicks through a debouncing listener to the no-argument onViewClicked. unbind nulls
 * these fields and detaches the back listener, and it throws if called a second time.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

public class ActivityZlbaList_ViewBinding implements Unbinder {
  /**
   * This is cleared by unbind, which is how a repeated unbind is caught.
   */
  private ActivityZlbaList target;

  /**
   * Only back has a click handler, so it is the only view kept for detaching.
   */
  private View backView;

  @UiThread
  public ActivityZlbaList_ViewBinding(ActivityZlbaList target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaList_ViewBinding(final ActivityZlbaList target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This throws at bind time if the layout lacks back, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The cast to MyListView requires the layout's listview element to be that class, or binding
    // throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZlbaList target = this.target;
    // A second unbind fails here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.listview = null;
    target.swipe = null;

    // Detaching the listener releases the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
