/*
 * Binds ActivityStockHouseGuide's six views by ID, either from the window's decor view or from a
 * given root. Three of them also get debounced click listeners, and those views are kept in fields
 * of their own. unbind undoes everything exactly once: it clears the activity's fields, then
 * detaches and releases the three stored click views.
 */
package com.caltaria.xfw.activity.stockhouse;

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

/**
 * back and bt_next go to onViewClicked(View). tx_tips goes to the no-argument onClick().
 */
public class ActivityStockHouseGuide_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null as its already-cleared marker.
   */
  private ActivityStockHouseGuide target;

  private View backView;

  private View btNextView;

  private View txTipsView;

  @UiThread
  public ActivityStockHouseGuide_ViewBinding(ActivityStockHouseGuide target) {
    // The decor view holds the content only after setContentView. The guide calls ButterKnife.bind
    // right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseGuide_ViewBinding(
      final ActivityStockHouseGuide target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped required view throws here, naming the field given in the quoted
    // text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // Setting a click listener also makes bt_next clickable. Until box1 is first toggled, taps
    // therefore reach onViewClicked, which checks box1 itself.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tx_tips handler takes no arguments, so the clicked view p0 is dropped.
    view = Utils.findRequiredView(source, R.id.tx_tips, "field 'txTips' and method 'onClick'");
    target.txTips = Utils.castView(view, R.id.tx_tips, "field 'txTips'", TextView.class);
    txTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseGuide target = this.target;
    // Guards against a double unbind. The target reference is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.box1 = null;
    target.txNext = null;
    target.btNext = null;
    target.txTips = null;

    // Each stored click view has its listener detached and its reference released.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txTipsView.setOnClickListener(null);
    txTipsView = null;
  }
}
