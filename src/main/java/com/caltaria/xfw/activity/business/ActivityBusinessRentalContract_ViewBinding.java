/*
 * Attaches the views of an ActivityBusinessRentalContract screen to the activity's fields and
 * wires six controls (back, add item, txCzfs, edQssj, txZzsj and next) to one shared onViewClicked
 * handler. The constructor finds each view by id beneath a root view and fails at bind time if a
 * view is missing or of the wrong class. It also remembers the six clickable views in this object.
 * unbind reverses this once: it nulls every field on the activity, then strips the listeners from
 * the remembered views.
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
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;

public class ActivityBusinessRentalContract_ViewBinding implements Unbinder {
  private ActivityBusinessRentalContract target;

  /**
   * One reference per clickable view, needed so unbind can clear listeners after the activity's
   * own fields are nulled.
   */
  private View backView;
  private View addItemView;
  private View txCzfsView;
  private View edQssjView;
  private View txZzsjView;
  private View btNextView;

  @UiThread
  public ActivityBusinessRentalContract_ViewBinding(ActivityBusinessRentalContract target) {
    // Searches from the decor view, so this form only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessRentalContract_ViewBinding(final ActivityBusinessRentalContract target,
      View source) {
    // Stored first so unbind can later tell whether the bindings were already cleared.
    this.target = target;

    View view;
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
    // MyListView and MyGridView are app view classes, and the type check passes only if the layout
    // holds that class or a subclass at this id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_czfs, "field 'txCzfs' and method 'onViewClicked'");
    target.txCzfs = Utils.castView(view, R.id.tx_czfs, "field 'txCzfs'", TextView.class);
    txCzfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edZlmj = Utils.findRequiredViewAsType(source, R.id.ed_zlmj, "field 'edZlmj'", EditText.class);
    target.edCzje = Utils.findRequiredViewAsType(source, R.id.ed_czje, "field 'edCzje'", EditText.class);
    // Unlike edZlmj and edCzje, this field is bound as a TextView and gets a click listener, so
    // taps on it go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ed_qssj, "field 'edQssj' and method 'onViewClicked'");
    target.edQssj = Utils.castView(view, R.id.ed_qssj, "field 'edQssj'", TextView.class);
    edQssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zzsj, "field 'txZzsj' and method 'onViewClicked'");
    target.txZzsj = Utils.castView(view, R.id.tx_zzsj, "field 'txZzsj'", TextView.class);
    txZzsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btUploadHt = Utils.findRequiredViewAsType(source, R.id.bt_upload_ht, "field 'btUploadHt'", TextView.class);
    target.btUploadImg = Utils.findRequiredViewAsType(source, R.id.bt_upload_img, "field 'btUploadImg'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // Only btNext, not txNext, receives a click listener; txNext is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    target.edZlbw = Utils.findRequiredViewAsType(source, R.id.ed_zlbw, "field 'edZlbw'", EditText.class);
    target.viewZlbw = Utils.findRequiredViewAsType(source, R.id.view_zlbw, "field 'viewZlbw'", LinearLayout.class);
    target.viewZlmj = Utils.findRequiredViewAsType(source, R.id.view_zlmj, "field 'viewZlmj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessRentalContract target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is cleared so the activity no longer points at the views after
    // unbinding.
    target.title = null;
    target.back = null;
    target.listview = null;
    target.btAddItem = null;
    target.lyUpload = null;
    target.txCzfs = null;
    target.edZlmj = null;
    target.edCzje = null;
    target.edQssj = null;
    target.txZzsj = null;
    target.btUploadHt = null;
    target.btUploadImg = null;
    target.gridView = null;
    target.txNext = null;
    target.btNext = null;
    target.lyDetail = null;
    target.edZlbw = null;
    target.viewZlbw = null;
    target.viewZlmj = null;

    // Listeners are cleared last, after the fields; each remembered view is detached and then
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    addItemView.setOnClickListener(null);
    addItemView = null;
    txCzfsView.setOnClickListener(null);
    txCzfsView = null;
    edQssjView.setOnClickListener(null);
    edQssjView = null;
    txZzsjView.setOnClickListener(null);
    txZzsjView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
