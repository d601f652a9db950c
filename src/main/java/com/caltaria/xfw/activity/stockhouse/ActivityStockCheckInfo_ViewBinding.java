/*
 * Connects ActivityStockCheckInfo's annotated fields and its back-click handler to views found
 * under a root view. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each id and assigns it to the target. unbind clears every
 * field and the listener. The back view is kept in its own field so that unbind can remove its
 * listener.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityStockCheckInfo_ViewBinding implements Unbinder {
  private ActivityStockCheckInfo target;

  private View view7f0a004d;

  @UiThread
  public ActivityStockCheckInfo_ViewBinding(ActivityStockCheckInfo target) {
    // The decor view holds the content only after setContentView, so this must be created after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockCheckInfo_ViewBinding(final ActivityStockCheckInfo target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source or the view has another type; the quoted
    // description goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back is first fetched as a plain View, so the same reference can both be cast into the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a004d = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txLpmc = Utils.findRequiredViewAsType(source, R.id.tx_lpmc, "field 'txLpmc'", TextView.class);
    target.txQlr = Utils.findRequiredViewAsType(source, R.id.tx_qlr, "field 'txQlr'", TextView.class);
    target.txZjhm = Utils.findRequiredViewAsType(source, R.id.tx_zjhm, "field 'txZjhm'", TextView.class);
    target.txJzmj = Utils.findRequiredViewAsType(source, R.id.tx_jzmj, "field 'txJzmj'", TextView.class);
    target.txSzcq = Utils.findRequiredViewAsType(source, R.id.tx_szcq, "field 'txSzcq'", TextView.class);
    target.txFwyt = Utils.findRequiredViewAsType(source, R.id.tx_fwyt, "field 'txFwyt'", TextView.class);
    target.txHxjg = Utils.findRequiredViewAsType(source, R.id.tx_hxjg, "field 'txHxjg'", TextView.class);
    target.txSfdy = Utils.findRequiredViewAsType(source, R.id.tx_sfdy, "field 'txSfdy'", TextView.class);
    target.txSfxz = Utils.findRequiredViewAsType(source, R.id.tx_sfxz, "field 'txSfxz'", TextView.class);
    target.txSfzz = Utils.findRequiredViewAsType(source, R.id.tx_sfzz, "field 'txSfzz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockCheckInfo target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding stops pointing
    // at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.txLpmc = null;
    target.txQlr = null;
    target.txZjhm = null;
    target.txJzmj = null;
    target.txSzcq = null;
    target.txFwyt = null;
    target.txHxjg = null;
    target.txSfdy = null;
    target.txSfxz = null;
    target.txSfzz = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
  }
}
