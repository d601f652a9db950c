/*
 * Binds the views of the ActivityZlbaThree screen into the activity's fields when constructed, and
 * releases them in unbind. Each id is looked up under the root view and cast to its field's type.
 * Six views get a debounced click listener that calls the activity's onViewClicked, and this
 * object keeps those views so unbind can detach them. unbind may run only once, after the
 * constructor.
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
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.R;

/**
 * Wires ActivityZlbaThree's views and click targets, as ButterKnife would generate it (no annotation processor
 * runs in this build).
 */
public class ActivityZlbaThree_ViewBinding implements Unbinder {
  /**
   * The bound activity. Set here, and cleared by unbind, which uses null to detect a repeated
   * call.
   */
  private ActivityZlbaThree target;

  /**
   * Each field holds a view that has a click listener, so unbind can remove it; none of them is
   * null between the constructor and unbind.
   */
  private View backClick;
  private View btAddItemClick;
  private View btNextClick;
  private View txCzfsClick;
  private View edQssjClick;
  private View txZzsjClick;

  @UiThread
  public ActivityZlbaThree_ViewBinding(ActivityZlbaThree target) {
    // Searches the whole window layout, which means the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaThree_ViewBinding(final ActivityZlbaThree target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debounced listener lets only one of several quick taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btUploadHt is bound as a plain TextView with no listener here.
    target.btUploadHt = Utils.findRequiredViewAsType(source, R.id.bt_upload_ht, "field 'btUploadHt'", TextView.class);
    // The custom grid and list views are cast to their own classes, so the layout must declare
    // exactly these types or a subclass of them.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.lyUpload = Utils.findRequiredViewAsType(source, R.id.ly_upload, "field 'lyUpload'", LinearLayout.class);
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
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_czfs, "field 'txCzfs' and method 'onViewClicked'");
    target.txCzfs = Utils.castView(view, R.id.tx_czfs, "field 'txCzfs'", TextView.class);
    txCzfsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewZlmj = Utils.findRequiredViewAsType(source, R.id.view_zlmj, "field 'viewZlmj'", LinearLayout.class);
    target.edCzje = Utils.findRequiredViewAsType(source, R.id.ed_czje, "field 'edCzje'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_qssj, "field 'edQssj' and method 'onViewClicked'");
    // edQssj is cast to TextView and made clickable. Because EditText extends TextView, the cast
    // passes whether the layout declares a TextView or an EditText.
    target.edQssj = Utils.castView(view, R.id.ed_qssj, "field 'edQssj'", TextView.class);
    edQssjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zzsj, "field 'txZzsj' and method 'onViewClicked'");
    target.txZzsj = Utils.castView(view, R.id.tx_zzsj, "field 'txZzsj'", TextView.class);
    txZzsjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edZlbw and edZlmj must be EditText views in the layout, or the cast throws.
    target.edZlbw = Utils.findRequiredViewAsType(source, R.id.ed_zlbw, "field 'edZlbw'", EditText.class);
    target.edZlmj = Utils.findRequiredViewAsType(source, R.id.ed_zlmj, "field 'edZlmj'", EditText.class);
    // The last lookup. A failure in any earlier lookup throws before this line, leaving the
    // activity only partly bound.
    target.viewZlbw = Utils.findRequiredViewAsType(source, R.id.view_zlbw, "field 'viewZlbw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZlbaThree target = this.target;
    // A second unbind throws, because the click-view fields below are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so it must not use them after unbind.
    target.back = null;
    target.title = null;
    target.btUploadHt = null;
    target.gridView = null;
    target.lyUpload = null;
    target.btAddItem = null;
    target.listview = null;
    target.lyDetail = null;
    target.btNext = null;
    target.txNext = null;
    target.txCzfs = null;
    target.viewZlmj = null;
    target.edCzje = null;
    target.edQssj = null;
    target.txZzsj = null;
    target.edZlbw = null;
    target.edZlmj = null;
    target.viewZlbw = null;

    // Detaches each listener before dropping its view. The listeners hold the activity, so a
    // surviving view would otherwise keep the activity reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    btAddItemClick.setOnClickListener(null);
    btAddItemClick = null;
    btNextClick.setOnClickListener(null);
    btNextClick = null;
    txCzfsClick.setOnClickListener(null);
    txCzfsClick = null;
    edQssjClick.setOnClickListener(null);
    edQssjClick = null;
    txZzsjClick.setOnClickListener(null);
    txZzsjClick = null;
  }
}
