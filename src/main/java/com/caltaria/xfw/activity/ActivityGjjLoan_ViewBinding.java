/*
 * Connects ActivityGjjLoan's annotated fields to views in its layout and sends clicks on back and
 * lp_jisuan to onViewClicked; unbind undoes both. The constructor needs the layout to be set
 * already, and unbind may run only once, because a second call throws.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityGjjLoan_ViewBinding implements Unbinder {
  private ActivityGjjLoan target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131361832;

  /**
   * The lp_jisuan view, kept for the same reason.
   */
  private View view2131362225;

  @UiThread
  public ActivityGjjLoan_ViewBinding(ActivityGjjLoan target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGjjLoan_ViewBinding(final ActivityGjjLoan target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts enables clicks
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.lp_jisuan, "field 'lpJisuan' and method 'onViewClicked'");
    target.lpJisuan = Utils.castView(view, R.id.lp_jisuan, "field 'lpJisuan'", FrameLayout.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edItem1 = Utils.findRequiredViewAsType(source, R.id.ed_item1, "field 'edItem1'", EditText.class);
    target.edItem2 = Utils.findRequiredViewAsType(source, R.id.ed_item2, "field 'edItem2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGjjLoan target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.spinner4 = null;
    target.lpJisuan = null;
    target.edItem1 = null;
    target.edItem2 = null;

    // Detaching each listener also drops its captured reference to target.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
  }
}
