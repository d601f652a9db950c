/*
 * Binds ActivityZlbaGuide's annotated view fields and click handlers to views found under a root
 * view. The constructor looks up each view by id, checks its type, and stores it in the activity.
 * It routes clicks on back and bt_next through debouncing listeners to onViewClicked. unbind
 * reverses this: it nulls the fields and detaches the two listeners, and it must be called at most
 * once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityZlbaGuide_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private ActivityZlbaGuide target;

  /**
   * The clickable views are kept so unbind can detach their listeners without looking them up
   * again.
   */
  private View backView;

  private View btNextView;

  @UiThread
  public ActivityZlbaGuide_ViewBinding(ActivityZlbaGuide target) {
    // The window's decor view is used as the search root, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaGuide_ViewBinding(final ActivityZlbaGuide target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent, so a layout without back fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been released,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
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
    ActivityZlbaGuide target = this.target;
    // A second unbind throws instead of silently clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.box1 = null;
    target.txNext = null;
    target.btNext = null;

    // Removing the listeners drops their reference to the activity held by the views.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
