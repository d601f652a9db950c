/*
 * Connects the views of an ActivityBindingInfo screen to its fields. The constructor looks up the
 * back image, two text inputs and the next button in a view tree, stores them on the target, and
 * routes clicks on back and next to the target's onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityBindingInfo_ViewBinding implements Unbinder {
  private ActivityBindingInfo target;

  private View backView;

  private View btNextView;

  @UiThread
  public ActivityBindingInfo_ViewBinding(ActivityBindingInfo target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBindingInfo_ViewBinding(final ActivityBindingInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept here so unbind can remove its click listener after the target field has
    // been cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", EditText.class);
    target.edUserNumb = Utils.findRequiredViewAsType(source, R.id.ed_userNumb, "field 'edUserNumb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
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
    ActivityBindingInfo target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edUserName = null;
    target.edUserNumb = null;
    target.btNext = null;

    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
