/*
 * Connects an ActivityUploadQzy's title, back, btAddimg1 and btUpload fields to views found under
 * a root view. Clicks on back, btAddimg1 and btUpload all go to the activity's single
 * onViewClicked, which tells them apart by the view it receives. unbind() clears those fields and
 * removes the listeners. It works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityUploadQzy_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ActivityUploadQzy target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity fields are nulled.
   */
  private View backView;
  private View btAddimg1View;
  private View btUploadView;

  @UiThread
  public ActivityUploadQzy_ViewBinding(ActivityUploadQzy target) {
    // The decor view is the window's top view, so any id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUploadQzy_ViewBinding(final ActivityUploadQzy target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when no view with this id, or no view of this type, exists under
    // source; the string names the field in that failure message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A debouncing listener folds quick repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg1, "field 'btAddimg1' and method 'onViewClicked'");
    target.btAddimg1 = Utils.castView(view, R.id.bt_addimg1, "field 'btAddimg1'", ImageView.class);
    btAddimg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", FrameLayout.class);
    btUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind hits the null check
    // instead of clearing twice.
    ActivityUploadQzy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btAddimg1 = null;
    target.btUpload = null;

    // Each anonymous listener captures target, so it is removed to stop the view keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    btAddimg1View.setOnClickListener(null);
    btAddimg1View = null;
    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
