// Hand-written in the shape that butterknife-compiler 8.8.1 generates (the tree has no generated binding for this class).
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
import com.caltaria.xfw.view.MyListView;

/**
 * Binds the views of ActivityFangGfang1 to its fields and sends the clicks of five of them to
 * onViewClicked(View), each time with the clicked view. unbind reverses both steps.
 */
public class ActivityFangGfang1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private ActivityFangGfang1 target;

  /**
   * The five clickable views, kept so unbind can remove their listeners after it has cleared the
   * activity's fields.
   */
  private View viewBack;

  private View viewBtNext;

  private View viewTxSqsxName;

  private View viewTxFwxjName;

  private View viewBtAddItem;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first, or the
   * required lookups fail.
   */
  @UiThread
  public ActivityFangGfang1_ViewBinding(ActivityFangGfang1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFangGfang1_ViewBinding(final ActivityFangGfang1 target, View source) {
    this.target = target;

    View view;
    // tx_sqsx_name and tx_fwxj_name are TextViews that act as buttons; both are handled by
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tx_sqsx_name, "field 'txSqsxName' and method 'onViewClicked'");
    target.txSqsxName = Utils.castView(view, R.id.tx_sqsx_name, "field 'txSqsxName'", TextView.class);
    viewTxSqsxName = view;
    // Each debounced listener captures the final target, which is why unbind removes these
    // listeners again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fwxj_name, "field 'txFwxjName' and method 'onViewClicked'");
    target.txFwxjName = Utils.castView(view, R.id.tx_fwxj_name, "field 'txFwxjName'", TextView.class);
    viewTxFwxjName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id must hold a MyListView; the lookup fails when the layout's view is of another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, the three EditTexts and the htyj views get fields only, with no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edUnitName = Utils.findRequiredViewAsType(source, R.id.ed_unit_name, "field 'edUnitName'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edLocation = Utils.findRequiredViewAsType(source, R.id.ed_location, "field 'edLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_item, "field 'btAddItem' and method 'onViewClicked'");
    target.btAddItem = Utils.castView(view, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    viewBtAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike in ActivityClfwq's binding, bt_next here also passes the clicked view to
        // onViewClicked(View).
        target.onViewClicked(p0);
      }
    });
    target.txHtyj = Utils.findRequiredViewAsType(source, R.id.tx_htyj, "field 'txHtyj'", TextView.class);
    target.viewHtyj = Utils.findRequiredViewAsType(source, R.id.view_htyj, "field 'viewHtyj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFangGfang1 target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each bound field of the activity reads null.
    target.txSqsxName = null;
    target.txFwxjName = null;
    target.listview = null;
    target.icon1 = null;
    target.imgDian1 = null;
    target.back = null;
    target.title = null;
    target.edUnitName = null;
    target.edNumber = null;
    target.edLocation = null;
    target.btAddItem = null;
    target.btNext = null;
    target.txHtyj = null;
    target.viewHtyj = null;

    // The constructor sets all five stored views, so each is non-null here. Removing a listener
    // releases its reference to the activity, and then the stored view is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTxSqsxName.setOnClickListener(null);
    viewTxSqsxName = null;
    viewTxFwxjName.setOnClickListener(null);
    viewTxFwxjName = null;
    viewBtAddItem.setOnClickListener(null);
    viewBtAddItem = null;
  }
}
