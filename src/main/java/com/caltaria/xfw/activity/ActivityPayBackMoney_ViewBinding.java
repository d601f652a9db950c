/*
 * Wires ActivityPayBackMoney's views for ButterKnife. The constructor looks up each bound id in
 * the source view and casts it into the activity's field. It also attaches click listeners to back
 * and lp_jisuan that both call onViewClicked(View). The two clickable views are kept in fields so
 * that unbind can later detach their listeners. unbind clears every field it set and may run only
 * once per binding.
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

public class ActivityPayBackMoney_ViewBinding implements Unbinder {
  private ActivityPayBackMoney target;

  private View view2131361832;

  private View view2131362225;

  @UiThread
  public ActivityPayBackMoney_ViewBinding(ActivityPayBackMoney target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPayBackMoney_ViewBinding(final ActivityPayBackMoney target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout. A layout that lacks any bound id therefore fails at bind time rather than on
    // later use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // The debouncing listener filters out rapid repeated clicks. It passes the clicked view on so
    // that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", EditText.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    target.spinner4Year = Utils.findRequiredViewAsType(source, R.id.spinner4_year, "field 'spinner4Year'", Spinner.class);
    target.spinner4Month = Utils.findRequiredViewAsType(source, R.id.spinner4_month, "field 'spinner4Month'", Spinner.class);
    target.spinner5Year = Utils.findRequiredViewAsType(source, R.id.spinner5_year, "field 'spinner5Year'", Spinner.class);
    target.spinner5Month = Utils.findRequiredViewAsType(source, R.id.spinner5_month, "field 'spinner5Month'", Spinner.class);
    target.spinner6 = Utils.findRequiredViewAsType(source, R.id.spinner6, "field 'spinner6'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.lp_jisuan, "field 'lpJisuan' and method 'onViewClicked'");
    target.lpJisuan = Utils.castView(view, R.id.lp_jisuan, "field 'lpJisuan'", FrameLayout.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edItem2 = Utils.findRequiredViewAsType(source, R.id.ed_item2, "field 'edItem2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPayBackMoney target = this.target;
    // A second call throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.spinner = null;
    target.item1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.spinner4Year = null;
    target.spinner4Month = null;
    target.spinner5Year = null;
    target.spinner5Month = null;
    target.spinner6 = null;
    target.lpJisuan = null;
    target.edItem2 = null;

    // Removes the listeners so the views no longer hold callbacks that capture the activity.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
  }
}
