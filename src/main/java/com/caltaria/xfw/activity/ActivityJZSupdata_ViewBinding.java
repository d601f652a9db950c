/*
 * Binds ActivityJZSupdata's annotated fields to views and wires the back and submit buttons to
 * onViewClicked; unbind reverses both. The one-argument constructor searches from the activity's
 * window decor view, and the two-argument one searches the given source view. Each lookup fails
 * with the quoted description when the id is missing or has the wrong type.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityJZSupdata_ViewBinding implements Unbinder {
  private ActivityJZSupdata target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View backView;

  private View btUpView;

  @UiThread
  public ActivityJZSupdata_ViewBinding(ActivityJZSupdata target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJZSupdata_ViewBinding(final ActivityJZSupdata target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlyj = Utils.findRequiredViewAsType(source, R.id.tv_slyj, "field 'tvSlyj'", TextView.class);
    target.linAddView = Utils.findRequiredViewAsType(source, R.id.lin_add_view, "field 'linAddView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onViewClicked'");
    target.btUp = Utils.castView(view, R.id.bt_up, "field 'btUp'", FrameLayout.class);
    btUpView = view;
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
    ActivityJZSupdata target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.tvSlyj = null;
    target.linAddView = null;
    target.btUp = null;

    // Listeners are removed so the views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    btUpView.setOnClickListener(null);
    btUpView = null;
  }
}
