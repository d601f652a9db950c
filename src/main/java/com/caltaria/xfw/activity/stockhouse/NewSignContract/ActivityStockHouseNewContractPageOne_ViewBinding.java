/*
 * Wires ActivityStockHouseNewContractPageOne to its layout. Back and bt_next are bound and forward
 * debounced clicks to target.onClick. The title and the buyer and seller containers are bound as
 * plain fields, and unbind clears them all, once.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * Binds the views of ActivityStockHouseNewContractPageOne to its fields and routes its clicks to onClick, in the form that
 * ButterKnife generates.
 */
public class ActivityStockHouseNewContractPageOne_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second call.
   */
  private ActivityStockHouseNewContractPageOne target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after nulling
   * those fields.
   */
  private View backView;

  private View btNextView;

  @UiThread
  public ActivityStockHouseNewContractPageOne_ViewBinding(ActivityStockHouseNewContractPageOne target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageOne_ViewBinding(final ActivityStockHouseNewContractPageOne target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to LinearLayout, so a layout giving another view type at these ids fails the cast.
    target.viewBuyer = Utils.findRequiredViewAsType(source, R.id.view_buyer, "field 'viewBuyer'", LinearLayout.class);
    target.viewSaler = Utils.findRequiredViewAsType(source, R.id.view_saler, "field 'viewSaler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHouseNewContractPageOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.btNext = null;
    target.viewBuyer = null;
    target.viewSaler = null;

    // Detaching removes the views' references to listeners that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
