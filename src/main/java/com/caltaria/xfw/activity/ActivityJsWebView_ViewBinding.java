/*
 * Connects ActivityJsWebView's annotated fields to the views of its layout, routes clicks on back
 * and share to its onClick, and undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one does the actual lookups.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityJsWebView_ViewBinding implements Unbinder {
  private ActivityJsWebView target;

  /**
   * Kept only so unbind can detach the back view's click listener; the next field does the same
   * for share.
   */
  private View view7f0a004d;

  private View view7f0a04e5;

  @UiThread
  public ActivityJsWebView_ViewBinding(ActivityJsWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJsWebView_ViewBinding(final ActivityJsWebView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout, so a renamed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a004d = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view7f0a04e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJsWebView target = this.target;
    // Clearing target on the first call makes a second unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.share = null;
    target.web = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a04e5.setOnClickListener(null);
    view7f0a04e5 = null;
  }
}
