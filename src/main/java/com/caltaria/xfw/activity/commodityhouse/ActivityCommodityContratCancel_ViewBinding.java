/*
 * Binds the cancel-contract screen's views to its fields and routes taps on five of them to the
 * shared onViewClicked handler. The two-argument constructor looks up each view by id in the
 * source tree and stores it on the target. For each clickable view it also keeps a private
 * reference, so its listener can be detached later. unbind() reverses this by nulling every bound
 * field and removing each listener, after which a second call throws.
 */
package com.caltaria.xfw.activity.commodityhouse;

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

public class ActivityCommodityContratCancel_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a repeated
   * call.
   */
  private ActivityCommodityContratCancel target;

  /**
   * Kept only so unbind() can clear this view's listener; the other ...ClickView fields below
   * serve the same purpose.
   */
  private View backClickView;

  private View txGoVerifyClickView;

  private View txMobanClickView;

  private View imgAddClickView;

  private View btSubmitClickView;

  @UiThread
  public ActivityCommodityContratCancel_ViewBinding(ActivityCommodityContratCancel target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityContratCancel_ViewBinding(final ActivityCommodityContratCancel target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fetched as a plain View first because it serves both as a field and as a click source;
    // castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores taps that arrive before the main thread has processed the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txFwzl = Utils.findRequiredViewAsType(source, R.id.tx_fwzl, "field 'txFwzl'", TextView.class);
    target.txHtbh = Utils.findRequiredViewAsType(source, R.id.tx_htbh, "field 'txHtbh'", TextView.class);
    target.txYwbh = Utils.findRequiredViewAsType(source, R.id.tx_ywbh, "field 'txYwbh'", TextView.class);
    target.txIsverify = Utils.findRequiredViewAsType(source, R.id.tx_isverify, "field 'txIsverify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_go_verify, "field 'txGoVerify' and method 'onViewClicked'");
    target.txGoVerify = Utils.castView(view, R.id.tx_go_verify, "field 'txGoVerify'", TextView.class);
    txGoVerifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_moban, "field 'txMoban' and method 'onViewClicked'");
    target.txMoban = Utils.castView(view, R.id.tx_moban, "field 'txMoban'", TextView.class);
    txMobanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", FrameLayout.class);
    btSubmitClickView = view;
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
    ActivityCommodityContratCancel target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.txFwzl = null;
    target.txHtbh = null;
    target.txYwbh = null;
    target.txIsverify = null;
    target.txGoVerify = null;
    target.txMoban = null;
    target.imgAdd = null;
    target.btSubmit = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    txGoVerifyClickView.setOnClickListener(null);
    txGoVerifyClickView = null;
    txMobanClickView.setOnClickListener(null);
    txMobanClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
