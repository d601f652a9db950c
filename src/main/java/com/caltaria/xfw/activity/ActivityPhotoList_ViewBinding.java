/*
 * Binds ActivityPhotoList's back button, rl layout and recycler, from the decor view or from a
 * given source. Clicking back calls the activity's no-argument onViewClicked. unbind nulls those
 * fields, detaches the back listener, and throws if called twice.
 */
package com.caltaria.xfw.activity;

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

public class ActivityPhotoList_ViewBinding implements Unbinder {
  private ActivityPhotoList target;

  private View view2131361832;

  @UiThread
  public ActivityPhotoList_ViewBinding(ActivityPhotoList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhotoList_ViewBinding(final ActivityPhotoList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Back is kept in this field so unbind can clear its listener; rl and recycler need no such
    // field because they have no listener.
    view2131361832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the activity's handler takes no arguments and only finishes
        // the screen.
        target.onViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhotoList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rl = null;
    target.recycler = null;

    view2131361832.setOnClickListener(null);
    view2131361832 = null;
  }
}
