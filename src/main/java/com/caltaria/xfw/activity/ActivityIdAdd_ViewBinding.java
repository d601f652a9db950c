/*
 * Connects ActivityIdAdd's annotated fields to views in its layout and sends clicks on the back,
 * front-image, back-image and submit views to its onViewClicked. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor looks up each required
 * id, fails if one is missing or of the wrong type, and keeps the four clickable views so unbind
 * can reach them. unbind nulls all eleven bound fields, removes the four listeners and throws if
 * called a second time.
 */
package com.caltaria.xfw.activity;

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

public class ActivityIdAdd_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  private ActivityIdAdd target;

  /**
   * Held only so unbind can detach their click listeners; the other bound views have no listener
   * and are not kept here.
   */
  private View backView;
  private View imgFileView;
  private View imgFile2View;
  private View btSumbitView;

  @UiThread
  public ActivityIdAdd_ViewBinding(ActivityIdAdd target) {
    // Uses the window's root view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIdAdd_ViewBinding(final ActivityIdAdd target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, a lookup that fails with this description if the id is
    // absent and then a cast that checks the type, so the same view can also get a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap cannot open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.imgIdZhengmian = Utils.findRequiredViewAsType(source, R.id.img_id_zhengmian, "field 'imgIdZhengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_file, "field 'imgFile' and method 'onViewClicked'");
    target.imgFile = Utils.castView(view, R.id.img_file, "field 'imgFile'", ImageView.class);
    imgFileView = view;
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
    imgFile2View = view;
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
    btSumbitView = view;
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
    ActivityIdAdd target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener holds a reference to the target; removing them lets the finished activity be
    // released.
    backView.setOnClickListener(null);
    backView = null;
    imgFileView.setOnClickListener(null);
    imgFileView = null;
    imgFile2View.setOnClickListener(null);
    imgFile2View = null;
    btSumbitView.setOnClickListener(null);
    btSumbitView = null;
  }
}
