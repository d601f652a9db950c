/*
 * Connects ActivitySignWeb's view fields to views found under a root view, and sends clicks on the
 * back icon and the pay frame to the activity's onViewClicked. The constructor looks up each id,
 * checks the view's type, stores it on the activity, and keeps the two clickable views in fields.
 * unbind uses those fields to detach the listeners. Binding must come first, and a second unbind
 * throws IllegalStateException.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.NumberProgressBar;

public class ActivitySignWeb_ViewBinding implements Unbinder {
  private ActivitySignWeb target;

  private View view2131361869;

  private View view2131362004;

  @UiThread
  public ActivitySignWeb_ViewBinding(ActivitySignWeb target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignWeb_ViewBinding(final ActivitySignWeb target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout mismatch fails here instead of leaving a null
    // field.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qcImg = Utils.findRequiredViewAsType(source, R.id.qc_img, "field 'qcImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", FrameLayout.class);
    view2131362004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySignWeb target = this.target;
    // Clearing target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.numberProgressBar = null;
    target.title = null;
    target.back = null;
    target.qcImg = null;
    target.btPay = null;
    target.test = null;

    // Removing the listeners drops the references they hold to the activity, so the views stop
    // keeping it alive.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
  }
}
