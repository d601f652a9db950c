/*
 * Looks up each view ActivityZlbaTwo needs in the given root, stores it in the activity's fields
 * and routes six of them (back, btUploadImg, btNext, txSzcq, btAddItem, txFwyt) to the activity's
 * onViewClicked(View). Every lookup is required, so the constructor throws on the first id that is
 * missing from the layout or that names a different widget class. The clickable views are also
 * kept in this object's own fields, so unbind() can still detach their listeners after it has
 * cleared the activity's fields. A binding can be unbound only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.R;

/**
 * Wires ActivityZlbaTwo's views and click targets, as ButterKnife would generate it (no annotation processor
 * runs in this build).
 */
public class ActivityZlbaTwo_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind(), which is how a second unbind() call is
   * detected.
   */
  private ActivityZlbaTwo target;

  /**
   * One field per view that gets a click listener. These are kept here because unbind() nulls the
   * activity's own fields first and still has to reach the views afterwards.
   */
  private View backClick;
  private View btAddItemClick;
  private View btNextClick;
  private View btUploadImgClick;
  private View txFwytClick;
  private View txSzcqClick;

  @UiThread
  public ActivityZlbaTwo_ViewBinding(ActivityZlbaTwo target) {
    // Searches from the window's decor view, so the activity's layout must already be attached to
    // its window, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaTwo_ViewBinding(final ActivityZlbaTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when R.id.back is
    // absent. castView throws the same way if the view is not an ImageView, so a layout change
    // fails at bind time rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the main
    // thread re-enables clicks, so a double tap reaches onViewClicked once. All six click targets
    // share this one handler, and the view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding. findRequiredViewAsType does the lookup and the type check in one call
    // and attaches no listener.
    target.edJzmj = Utils.findRequiredViewAsType(source, R.id.ed_jzmj, "field 'edJzmj'", EditText.class);
    target.edTnmj = Utils.findRequiredViewAsType(source, R.id.ed_tnmj, "field 'edTnmj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'btUploadImg' and method 'onViewClicked'");
    target.btUploadImg = Utils.castView(view, R.id.bt_upload_img, "field 'btUploadImg'", RelativeLayout.class);
    btUploadImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_szcq, "field 'txSzcq' and method 'onViewClicked'");
    target.txSzcq = Utils.castView(view, R.id.tx_szcq, "field 'txSzcq'", TextView.class);
    txSzcqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFwzl = Utils.findRequiredViewAsType(source, R.id.ed_fwzl, "field 'edFwzl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    btAddItemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // btJbxx, btSqrxx and btXzfxx are bound as fields only. No listener is set on them here,
    // unlike btNext and btAddItem.
    target.btJbxx = Utils.findRequiredViewAsType(source, R.id.bt_jbxx, "field 'btJbxx'", FrameLayout.class);
    target.btSqrxx = Utils.findRequiredViewAsType(source, R.id.bt_sqrxx, "field 'btSqrxx'", FrameLayout.class);
    target.btXzfxx = Utils.findRequiredViewAsType(source, R.id.bt_xzfxx, "field 'btXzfxx'", FrameLayout.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx_1, "field 'tx1'", TextView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx_2, "field 'tx2'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx3'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    target.imgDian2 = Utils.findRequiredViewAsType(source, R.id.img_dian2, "field 'imgDian2'", ImageView.class);
    target.imgDian3 = Utils.findRequiredViewAsType(source, R.id.img_dian3, "field 'imgDian3'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txQzh = Utils.findRequiredViewAsType(source, R.id.tx_qzh, "field 'txQzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_fwyt, "field 'txFwyt' and method 'onViewClicked'");
    target.txFwyt = Utils.castView(view, R.id.tx_fwyt, "field 'txFwyt'", TextView.class);
    txFwytClick = view;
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
    ActivityZlbaTwo target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the activity drop its references to the view tree. Any activity
    // code that reads them afterwards will see null.
    target.back = null;
    target.edJzmj = null;
    target.edTnmj = null;
    target.btUploadImg = null;
    target.btNext = null;
    target.lyUpload = null;
    target.gridView = null;
    target.txNext = null;
    target.lyDetail = null;
    target.txSzcq = null;
    target.edFwzl = null;
    target.btAddItem = null;
    target.listview = null;
    target.btJbxx = null;
    target.btSqrxx = null;
    target.btXzfxx = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.imgDian1 = null;
    target.imgDian2 = null;
    target.imgDian3 = null;
    target.title = null;
    target.txQzh = null;
    target.txFwyt = null;

    // Listeners are removed through the saved views, because target.back and the other fields are
    // already null at this point. Each anonymous listener captures the activity, so leaving it set
    // would keep the activity reachable from the view.
    backClick.setOnClickListener(null);
    backClick = null;
    btAddItemClick.setOnClickListener(null);
    btAddItemClick = null;
    btNextClick.setOnClickListener(null);
    btNextClick = null;
    btUploadImgClick.setOnClickListener(null);
    btUploadImgClick = null;
    txFwytClick.setOnClickListener(null);
    txFwytClick = null;
    txSzcqClick.setOnClickListener(null);
    txSzcqClick = null;
  }
}
