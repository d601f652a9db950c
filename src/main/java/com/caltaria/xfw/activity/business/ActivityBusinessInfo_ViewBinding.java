/*
 * Connects the views of an ActivityBusinessInfo screen to that activity's fields, routes clicks on
 * the back and login controls to its onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by resource id under a root view and stores it on the target. Two
 * views also keep a reference here so their listeners can be removed later. The binding must be
 * created after the layout is set, and it can be unbound only once.
 */
package com.caltaria.xfw.activity.business;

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

public class ActivityBusinessInfo_ViewBinding implements Unbinder {
  private ActivityBusinessInfo target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View backView;
  private View btLoginView;

  @UiThread
  public ActivityBusinessInfo_ViewBinding(ActivityBusinessInfo target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessInfo_ViewBinding(final ActivityBusinessInfo target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if no view with this id exists under the root, and castView then
    // throws if it is not an ImageView, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Both clickable views share one handler: the debouncing listener drops rapid repeat clicks,
    // and onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", FrameLayout.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textQymc = Utils.findRequiredViewAsType(source, R.id.text_qymc, "field 'textQymc'", TextView.class);
    target.textQylx = Utils.findRequiredViewAsType(source, R.id.text_qylx, "field 'textQylx'", TextView.class);
    target.textQyzjlb = Utils.findRequiredViewAsType(source, R.id.text_qyzjlb, "field 'textQyzjlb'", TextView.class);
    target.textQyzjhm = Utils.findRequiredViewAsType(source, R.id.text_qyzjhm, "field 'textQyzjhm'", TextView.class);
    target.textQyfr = Utils.findRequiredViewAsType(source, R.id.text_qyfr, "field 'textQyfr'", TextView.class);
    target.textSfgly = Utils.findRequiredViewAsType(source, R.id.text_sfgly, "field 'textSfgly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessInfo target = this.target;
    // A second unbind fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btLogin = null;
    target.textQymc = null;
    target.textQylx = null;
    target.textQyzjlb = null;
    target.textQyzjhm = null;
    target.textQyfr = null;
    target.textSfgly = null;

    // Listeners are removed so the views no longer hold the anonymous handler that refers to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
