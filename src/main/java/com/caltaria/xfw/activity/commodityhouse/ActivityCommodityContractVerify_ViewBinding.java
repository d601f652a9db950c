/*
 * Connects the activity's layout to its fields and clicks. The constructor looks up each bound
 * view by id under the source view and assigns it into the target's fields. It gives the five
 * clickable views listeners that forward to onViewClicked and keeps those views in its own fields.
 * unbind later clears the target fields and detaches those listeners, and it can run once.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityCommodityContractVerify_ViewBinding implements Unbinder {
  private ActivityCommodityContractVerify target;

  /**
   * Kept apart from the target's fields so unbind can still reach each view to remove its listener
   * after those fields are set to null.
   */
  private View backView;

  private View btAdd1View;

  private View btAdd2View;

  private View btFaceVerifyView;

  private View btSumbitView;

  @UiThread
  public ActivityCommodityContractVerify_ViewBinding(ActivityCommodityContractVerify target) {
    // Searches the whole window: the decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityContractVerify_ViewBinding(final ActivityCommodityContractVerify target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a rapid repeat click, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txId = Utils.findRequiredViewAsType(source, R.id.tx_id, "field 'txId'", TextView.class);
    target.idImg1 = Utils.findRequiredViewAsType(source, R.id.id_img1, "field 'idImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_add1, "field 'btAdd1' and method 'onViewClicked'");
    target.btAdd1 = Utils.castView(view, R.id.bt_add1, "field 'btAdd1'", LinearLayout.class);
    btAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idImg2 = Utils.findRequiredViewAsType(source, R.id.id_img2, "field 'idImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_add2, "field 'btAdd2' and method 'onViewClicked'");
    target.btAdd2 = Utils.castView(view, R.id.bt_add2, "field 'btAdd2'", LinearLayout.class);
    btAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_face_verify, "field 'btFaceVerify' and method 'onViewClicked'");
    target.btFaceVerify = Utils.castView(view, R.id.bt_face_verify, "field 'btFaceVerify'", Button.class);
    btFaceVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "field 'btSumbit' and method 'onViewClicked'");
    target.btSumbit = Utils.castView(view, R.id.bt_sumbit, "field 'btSumbit'", FrameLayout.class);
    btSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityContractVerify target = this.target;
    // target is cleared first, so a second call fails with this exception instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.txName = null;
    target.txId = null;
    target.idImg1 = null;
    target.btAdd1 = null;
    target.idImg2 = null;
    target.btAdd2 = null;
    target.btFaceVerify = null;
    target.btSumbit = null;

    // Removing the listeners drops the views' references back to the activity through these
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    btAdd1View.setOnClickListener(null);
    btAdd1View = null;
    btAdd2View.setOnClickListener(null);
    btAdd2View = null;
    btFaceVerifyView.setOnClickListener(null);
    btFaceVerifyView = null;
    btSumbitView.setOnClickListener(null);
    btSumbitView = null;
  }
}
