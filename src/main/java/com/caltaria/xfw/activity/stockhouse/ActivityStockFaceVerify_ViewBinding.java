/*
 * Binds ActivityStockFaceVerify's fields and click handlers to views under a root view; unbind
 * reverses it. back dispatches to two handlers and bt_comfirm to one. Both listeners are kept in
 * their own fields so that unbind can detach them.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityStockFaceVerify_ViewBinding implements Unbinder {
  private ActivityStockFaceVerify target;

  private View view7f0a0086;

  private View view7f0a004d;

  @UiThread
  public ActivityStockFaceVerify_ViewBinding(ActivityStockFaceVerify target) {
    // Uses the decor view as the root, so the content layout must already be set when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockFaceVerify_ViewBinding(final ActivityStockFaceVerify target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Required lookup; it throws with this description when R.id.back is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onViewClicked', and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a004d = view;
    // The debouncing listener drops a rapid second tap until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        // Called after onViewClicked with the same view; its back case calls finish again.
        target.onClick(p0);
      }
    });
    // bt_comfirm goes only to onClick, whose switch on the view id selects the confirm case.
    view = Utils.findRequiredView(source, R.id.bt_comfirm, "field 'btComfirm' and method 'onClick'");
    target.btComfirm = Utils.castView(view, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; viewSuccse is only made visible from the verify callback.
    target.viewSuccse = Utils.findRequiredViewAsType(source, R.id.view_succse, "field 'viewSuccse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockFaceVerify target = this.target;
    // A second unbind throws. target is cleared first, so the activity is no longer referenced
    // from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btComfirm = null;
    target.viewSuccse = null;

    // Removing both listeners drops the anonymous classes that hold target.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
