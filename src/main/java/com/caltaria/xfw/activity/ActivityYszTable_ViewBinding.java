/*
 * Binds ActivityYszTable's views. The constructor looks up each view by id under the source view
 * and assigns it to the matching field. Utils.findRequiredView fails when an id is missing. The
 * back view also gets a debounced click listener that calls onViewClicked. unbind clears every
 * field and that listener.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;

public class ActivityYszTable_ViewBinding implements Unbinder {
  private ActivityYszTable target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131361869;

  @UiThread
  public ActivityYszTable_ViewBinding(ActivityYszTable target) {
    // Searches the window's decor view, so setContentView must run first, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYszTable_ViewBinding(final ActivityYszTable target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txLpname = Utils.findRequiredViewAsType(source, R.id.tx_lpname, "field 'txLpname'", TextView.class);
    target.txNote = Utils.findRequiredViewAsType(source, R.id.tx_note, "field 'txNote'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.txRecordsetnum = Utils.findRequiredViewAsType(source, R.id.tx_recordsetnum, "field 'txRecordsetnum'", TextView.class);
    target.signsetnum = Utils.findRequiredViewAsType(source, R.id.signsetnum, "field 'signsetnum'", TextView.class);
    target.txSigningsetnum = Utils.findRequiredViewAsType(source, R.id.tx_signingsetnum, "field 'txSigningsetnum'", TextView.class);
    target.txUnsalesetnum = Utils.findRequiredViewAsType(source, R.id.tx_unsalesetnum, "field 'txUnsalesetnum'", TextView.class);
    target.txUnderconstructionmortgagenum = Utils.findRequiredViewAsType(source, R.id.tx_underconstructionmortgagenum, "field 'txUnderconstructionmortgagenum'", TextView.class);
    target.grid2 = Utils.findRequiredViewAsType(source, R.id.grid2, "field 'grid2'", MyGridView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.txTao = Utils.findRequiredViewAsType(source, R.id.tx_tao, "field 'txTao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYszTable target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.txLpname = null;
    target.txNote = null;
    target.grid = null;
    target.txRecordsetnum = null;
    target.signsetnum = null;
    target.txSigningsetnum = null;
    target.txUnsalesetnum = null;
    target.txUnderconstructionmortgagenum = null;
    target.grid2 = null;
    target.listview = null;
    target.txTao = null;

    // Removing the listener stops the back view from keeping the activity reachable after unbind.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
