/*
 * Binds ActivityCommodityApplyForm's annotated fields to views in its layout and routes clicks on
 * three views to its onClick method. The constructor looks up each view, checks its type, and
 * stores the click views so their listeners can be removed later. unbind reverses this once,
 * nulling the activity's fields and detaching listeners, and refuses a second call.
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

public class ActivityCommodityApplyForm_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses a null value to detect a
   * repeated call.
   */
  private ActivityCommodityApplyForm target;

  /**
   * The click-bound views are kept here only so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View backView;

  private View btCancelView;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public ActivityCommodityApplyForm_ViewBinding(ActivityCommodityApplyForm target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityApplyForm_ViewBinding(final ActivityCommodityApplyForm target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class, naming the field in the message, so a layout change fails at bind time
    // rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Views with click handlers are fetched untyped first, then cast, because the same View object
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on back does not call
    // onClick twice within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txFwzl = Utils.findRequiredViewAsType(source, R.id.tx_fwzl, "field 'txFwzl'", TextView.class);
    target.txKfqy = Utils.findRequiredViewAsType(source, R.id.tx_kfqy, "field 'txKfqy'", TextView.class);
    target.txBuyer = Utils.findRequiredViewAsType(source, R.id.tx_buyer, "field 'txBuyer'", TextView.class);
    target.txSfzh = Utils.findRequiredViewAsType(source, R.id.tx_sfzh, "field 'txSfzh'", TextView.class);
    target.txSjyt = Utils.findRequiredViewAsType(source, R.id.tx_sjyt, "field 'txSjyt'", TextView.class);
    target.txFwjg = Utils.findRequiredViewAsType(source, R.id.tx_fwjg, "field 'txFwjg'", TextView.class);
    target.txJzmj = Utils.findRequiredViewAsType(source, R.id.tx_jzmj, "field 'txJzmj'", TextView.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
    target.txTotalPrice = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'txTotalPrice'", TextView.class);
    target.txHtbh = Utils.findRequiredViewAsType(source, R.id.tx_htbh, "field 'txHtbh'", TextView.class);
    target.txWqTime = Utils.findRequiredViewAsType(source, R.id.tx_wq_time, "field 'txWqTime'", TextView.class);
    target.txHtTime = Utils.findRequiredViewAsType(source, R.id.tx_ht_time, "field 'txHtTime'", TextView.class);
    // cancel and submit are bound as plain fields with no listener; only their FrameLayout
    // containers below receive clicks.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", FrameLayout.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", FrameLayout.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once: the second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityApplyForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views so the view tree is not
    // kept alive through them.
    target.title = null;
    target.back = null;
    target.txFwzl = null;
    target.txKfqy = null;
    target.txBuyer = null;
    target.txSfzh = null;
    target.txSjyt = null;
    target.txFwjg = null;
    target.txJzmj = null;
    target.txPrice = null;
    target.txTotalPrice = null;
    target.txHtbh = null;
    target.txWqTime = null;
    target.txHtTime = null;
    target.cancel = null;
    target.btCancel = null;
    target.submit = null;
    target.btSubmit = null;

    // Removing listeners also breaks the reference each anonymous listener holds back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
