/*
 * Connects ActivityIdVerify's view fields and click handling to its layout in ButterKnife's
 * binding style. The constructor looks up each view id in the given root, by default the window's
 * decor view, and assigns it to the matching field of the activity. The six clickable views also
 * get a debouncing listener that forwards every click to onViewClicked, which switches on the view
 * id. unbind reverses this once: it clears the fields, removes the listeners and drops the target,
 * and a second call throws.
 */
package com.caltaria.xfw.activity;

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

public class ActivityIdVerify_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ActivityIdVerify target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after those fields are cleared.
   */
  private View backClickView;
  private View imgFileClickView;
  private View imgFile2ClickView;
  private View imgFile3ClickView;
  private View btGetcodeClickView;
  private View btSumbitClickView;

  @UiThread
  public ActivityIdVerify_ViewBinding(ActivityIdVerify target) {
    // Uses the decor view as the lookup root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIdVerify_ViewBinding(final ActivityIdVerify target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before assigning it.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debouncing means a rapid repeat tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.imgIdZhengmian = Utils.findRequiredViewAsType(source, R.id.img_id_zhengmian, "field 'imgIdZhengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_file, "field 'imgFile' and method 'onViewClicked'");
    target.imgFile = Utils.castView(view, R.id.img_file, "field 'imgFile'", ImageView.class);
    imgFileClickView = view;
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
    imgFile2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flIdFanmian = Utils.findRequiredViewAsType(source, R.id.fl_id_fanmian, "field 'flIdFanmian'", FrameLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.imgIdShouchi = Utils.findRequiredViewAsType(source, R.id.img_id_shouchi, "field 'imgIdShouchi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_file3, "field 'imgFile3' and method 'onViewClicked'");
    target.imgFile3 = Utils.castView(view, R.id.img_file3, "field 'imgFile3'", ImageView.class);
    imgFile3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flIdShouchi = Utils.findRequiredViewAsType(source, R.id.fl_id_shouchi, "field 'flIdShouchi'", FrameLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", FrameLayout.class);
    btGetcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "field 'btSumbit' and method 'onViewClicked'");
    target.btSumbit = Utils.castView(view, R.id.bt_sumbit, "field 'btSumbit'", FrameLayout.class);
    btSumbitClickView = view;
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
    ActivityIdVerify target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer holds the activity.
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
    target.imgIdShouchi = null;
    target.imgFile3 = null;
    target.flIdShouchi = null;
    target.t3 = null;
    target.edCode = null;
    target.tvCode = null;
    target.btGetcode = null;
    target.l3 = null;
    target.btSumbit = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // references the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    imgFileClickView.setOnClickListener(null);
    imgFileClickView = null;
    imgFile2ClickView.setOnClickListener(null);
    imgFile2ClickView = null;
    imgFile3ClickView.setOnClickListener(null);
    imgFile3ClickView = null;
    btGetcodeClickView.setOnClickListener(null);
    btGetcodeClickView = null;
    btSumbitClickView.setOnClickListener(null);
    btSumbitClickView = null;
  }
}
