/*
 * Connects the views of an ActivityBuyingCapacity screen to its fields. The back image, term
 * spinner, calculate button and four text inputs are looked up in a view tree and stored on the
 * target. Clicks on back and calculate go to its onViewClicked, which tells them apart by view id.
 * unbind clears all of this and may run only once.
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

public class ActivityBuyingCapacity_ViewBinding implements Unbinder {
  private ActivityBuyingCapacity target;

  private View backView;

  private View lpJisuanView;

  @UiThread
  public ActivityBuyingCapacity_ViewBinding(ActivityBuyingCapacity target) {
    // Searches from the window's decor view, which holds the content only after setContentView;
    // ActivityBuyingCapacity binds in onCreate right after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBuyingCapacity_ViewBinding(final ActivityBuyingCapacity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.lp_jisuan, "field 'lpJisuan' and method 'onViewClicked'");
    target.lpJisuan = Utils.castView(view, R.id.lp_jisuan, "field 'lpJisuan'", FrameLayout.class);
    lpJisuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edItem1 = Utils.findRequiredViewAsType(source, R.id.ed_item1, "field 'edItem1'", EditText.class);
    target.edItem2 = Utils.findRequiredViewAsType(source, R.id.ed_item2, "field 'edItem2'", EditText.class);
    target.edItem3 = Utils.findRequiredViewAsType(source, R.id.ed_item3, "field 'edItem3'", EditText.class);
    target.edItem4 = Utils.findRequiredViewAsType(source, R.id.ed_item4, "field 'edItem4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBuyingCapacity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. The field references and listeners below
    // are released after that.
    this.target = null;

    target.back = null;
    target.spinner4 = null;
    target.lpJisuan = null;
    target.edItem1 = null;
    target.edItem2 = null;
    target.edItem3 = null;
    target.edItem4 = null;

    backView.setOnClickListener(null);
    backView = null;
    lpJisuanView.setOnClickListener(null);
    lpJisuanView = null;
  }
}
