/*
 * Looks up ActivityBusinessWqSeven's views in the given root, stores nineteen of them in the
 * activity's fields and attaches a debouncing click listener to seven, each calling
 * onViewClicked(View). tx_add2 is the one click target with no field on the activity: it is looked
 * up only to receive the listener. The LinearLayout containers and EditText inputs get no
 * listeners. unbind() may be called at most once, and it clears the fields before the listeners.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * Binds the views of ActivityBusinessWqSeven and sends the clicks its @OnClick methods name to them.
 */
public class ActivityBusinessWqSeven_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is what makes a repeat call throw.
   */
  private ActivityBusinessWqSeven target;

  /**
   * One field per click target, including viewTxAdd2, whose view has no counterpart field on the
   * activity.
   */
  private View viewBack;

  private View viewBtNext;

  private View viewTxAdd1;

  private View viewTxAdd2;

  private View viewBtSave;

  private View viewTxAccessCardType;

  private View viewTxAccessKeyType;

  @UiThread
  public ActivityBusinessWqSeven_ViewBinding(ActivityBusinessWqSeven target) {
    // Uses the decor view as root, so the layout must already be attached to the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqSeven_ViewBinding(final ActivityBusinessWqSeven target, View source) {
    this.target = target;

    View view;
    // A missing id or a non-ImageView at R.id.back throws here, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced: a second tap before the main thread re-enables clicks is dropped, so
      // onViewClicked runs once per burst.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Containers are bound as fields only; nothing in this class adds children to them.
    target.contentViewSjjzr = Utils.findRequiredViewAsType(source, R.id.contentView_sjjzr, "field 'contentViewSjjzr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_add1, "field 'txAdd1' and method 'onViewClicked'");
    target.txAdd1 = Utils.castView(view, R.id.tx_add1, "field 'txAdd1'", TextView.class);
    viewTxAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentViewFwys1 = Utils.findRequiredViewAsType(source, R.id.contentView_fwys1, "field 'contentViewFwys1'", LinearLayout.class);
    target.edCheckInfoRemark = Utils.findRequiredViewAsType(source, R.id.ed_checkInfoRemark, "field 'edCheckInfoRemark'", EditText.class);
    target.contentViewFwys2 = Utils.findRequiredViewAsType(source, R.id.contentView_fwys2, "field 'contentViewFwys2'", LinearLayout.class);
    target.contentViewFwys3 = Utils.findRequiredViewAsType(source, R.id.contentView_fwys3, "field 'contentViewFwys3'", LinearLayout.class);
    target.contentViewFwys4 = Utils.findRequiredViewAsType(source, R.id.contentView_fwys4, "field 'contentViewFwys4'", LinearLayout.class);
    target.contentViewFwys5 = Utils.findRequiredViewAsType(source, R.id.contentView_fwys5, "field 'contentViewFwys5'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_accessCardType, "field 'txAccessCardType' and method 'onViewClicked'");
    // setOnClickListener also makes the TextView clickable, so the layout need not mark it
    // clickable.
    target.txAccessCardType = Utils.castView(view, R.id.tx_accessCardType, "field 'txAccessCardType'", TextView.class);
    viewTxAccessCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAccessCardCount = Utils.findRequiredViewAsType(source, R.id.ed_accessCardCount, "field 'edAccessCardCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_accessKeyType, "field 'txAccessKeyType' and method 'onViewClicked'");
    target.txAccessKeyType = Utils.castView(view, R.id.tx_accessKeyType, "field 'txAccessKeyType'", TextView.class);
    viewTxAccessKeyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAccessKeyCount = Utils.findRequiredViewAsType(source, R.id.ed_accessKeyCount, "field 'edAccessKeyCount'", EditText.class);
    // edAccessKeyType and txAccessKeyType are separate views at separate ids. Both are bound, and
    // only the TextView gets a listener.
    target.edAccessKeyType = Utils.findRequiredViewAsType(source, R.id.ed_accessKeyType, "field 'edAccessKeyType'", EditText.class);
    target.edOtherAccessKeyCount = Utils.findRequiredViewAsType(source, R.id.ed_otherAccessKeyCount, "field 'edOtherAccessKeyCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses findRequiredView without a cast, since no field receives this view. The layout must
    // still contain tx_add2, or binding fails here.
    view = Utils.findRequiredView(source, R.id.tx_add2, "method 'onViewClicked'");
    viewTxAdd2 = view;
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
    ActivityBusinessWqSeven target = this.target;
    // A repeat call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references, so activity code running after this sees null views.
    target.back = null;
    target.title = null;
    target.contentViewSjjzr = null;
    target.txAdd1 = null;
    target.contentViewFwys1 = null;
    target.edCheckInfoRemark = null;
    target.contentViewFwys2 = null;
    target.contentViewFwys3 = null;
    target.contentViewFwys4 = null;
    target.contentViewFwys5 = null;
    target.edRemark = null;
    target.txAccessCardType = null;
    target.edAccessCardCount = null;
    target.txAccessKeyType = null;
    target.edAccessKeyCount = null;
    target.edAccessKeyType = null;
    target.edOtherAccessKeyCount = null;
    target.btNext = null;
    target.btSave = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTxAdd1.setOnClickListener(null);
    viewTxAdd1 = null;
    // viewTxAdd2 is the only reference to tx_add2 held anywhere in the binding, so its listener
    // can be removed only from here.
    viewTxAdd2.setOnClickListener(null);
    viewTxAdd2 = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTxAccessCardType.setOnClickListener(null);
    viewTxAccessCardType = null;
    viewTxAccessKeyType.setOnClickListener(null);
    viewTxAccessKeyType = null;
  }
}
