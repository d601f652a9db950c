/*
 * Binds the views of ActivityStockBuyerAdd's layout to the activity's fields through ButterKnife.
 * It also routes clicks on back, imgFile, imgFile2 and btSumbit to the activity's one
 * onViewClicked handler. The constructor finds each view under the source view, casts it, stores
 * it on the activity and keeps the clickable ones in private fields. unbind undoes all of this and
 * may run only once.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivityStockBuyerAdd_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private ActivityStockBuyerAdd target;

  /**
   * Clickable views are held here as well as on the activity so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View view2131361869;

  private View view2131362536;

  private View view2131362535;

  private View view2131362040;

  @UiThread
  public ActivityStockBuyerAdd_ViewBinding(ActivityStockBuyerAdd target) {
    // Uses the window's decor view as the lookup root, so every id must already be in the
    // activity's window; binding before the content view is set makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockBuyerAdd_ViewBinding(final ActivityStockBuyerAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a layout without the back view fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener drops a click that lands before its re-enable runs, so a quick
    // double tap calls onViewClicked once; the handler must tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; a view of another class makes
    // the cast throw.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.imgIdZhengmian = Utils.findRequiredViewAsType(source, R.id.img_id_zhengmian, "field 'imgIdZhengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_file, "field 'imgFile' and method 'onViewClicked'");
    target.imgFile = Utils.castView(view, R.id.img_file, "field 'imgFile'", ImageView.class);
    view2131362535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flIdZhengmian = Utils.findRequiredViewAsType(source, R.id.fl_id_zhengmian, "field 'flIdZhengmian'", FrameLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.imgIdFanmian = Utils.findRequiredViewAsType(source, R.id.img_id_fanmian, "field 'imgIdFanmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_file2, "field 'imgFile2' and method 'onViewClicked'");
    target.imgFile2 = Utils.castView(view, R.id.img_file2, "field 'imgFile2'", ImageView.class);
    view2131362536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flIdFanmian = Utils.findRequiredViewAsType(source, R.id.fl_id_fanmian, "field 'flIdFanmian'", FrameLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "field 'btSumbit' and method 'onViewClicked'");
    target.btSumbit = Utils.castView(view, R.id.bt_sumbit, "field 'btSumbit'", FrameLayout.class);
    view2131362040 = view;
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
    ActivityStockBuyerAdd target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views even if the activity
    // object outlives its window.
    target.back = null;
    target.l1 = null;
    target.imgIdZhengmian = null;
    target.imgFile = null;
    target.flIdZhengmian = null;
    target.t1 = null;
    target.imgIdFanmian = null;
    target.imgFile2 = null;
    target.flIdFanmian = null;
    target.t2 = null;
    target.btSumbit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // all four stored views are non-null here because the constructor either set every one or
    // threw.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
    view2131362040.setOnClickListener(null);
    view2131362040 = null;
  }
}
