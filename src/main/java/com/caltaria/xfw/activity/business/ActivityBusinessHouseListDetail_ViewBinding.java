/*
 * Binds the detail screen's layout views to the activity fields and routes clicks on the back view
 * and the four buttons to onViewClicked(View). The constructor looks up every view by id under a
 * root view, stores it in the activity, and wraps the five clickable ones in debouncing listeners.
 * References to those five views are kept so unbind can detach their listeners later. unbind
 * clears the activity's fields and listeners and works only once; a second call throws
 * IllegalStateException. ButterKnife.bind(this) in the activity's onCreate creates this object
 * through the one-argument constructor.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityBusinessHouseListDetail_ViewBinding implements Unbinder {
  private ActivityBusinessHouseListDetail target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its click listener.
   */
  private View view2131361908;

  private View view2131361931;

  private View view2131361934;

  private View view2131362049;

  private View view2131361869;

  @UiThread
  public ActivityBusinessHouseListDetail_ViewBinding(ActivityBusinessHouseListDetail target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessHouseListDetail_ViewBinding(final ActivityBusinessHouseListDetail target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.txProjectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'txProjectName'", TextView.class);
    target.txQzhlx = Utils.findRequiredViewAsType(source, R.id.tx_qzhlx, "field 'txQzhlx'", TextView.class);
    target.txJzmj = Utils.findRequiredViewAsType(source, R.id.tx_jzmj, "field 'txJzmj'", TextView.class);
    target.txLocation = Utils.findRequiredViewAsType(source, R.id.tx_location, "field 'txLocation'", TextView.class);
    target.txHouseStatusBatg = Utils.findRequiredViewAsType(source, R.id.tx_houseStatus_batg, "field 'txHouseStatusBatg'", TextView.class);
    target.txHouseStatusYfb = Utils.findRequiredViewAsType(source, R.id.tx_houseStatus_yfb, "field 'txHouseStatusYfb'", TextView.class);
    target.txHouseStatusShtg = Utils.findRequiredViewAsType(source, R.id.tx_houseStatus_shtg, "field 'txHouseStatusShtg'", TextView.class);
    target.txHouseStatusWfb = Utils.findRequiredViewAsType(source, R.id.tx_houseStatus_wfb, "field 'txHouseStatusWfb'", TextView.class);
    // The plain view is fetched first because it serves both as the typed button field and as the
    // holder of the listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onViewClicked'");
    target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", Button.class);
    view2131361931 = view;
    // The debouncing listener drops a click that arrives too soon after one already handled, so
    // one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fabu, "field 'btFabu' and method 'onViewClicked'");
    target.btFabu = Utils.castView(view, R.id.bt_fabu, "field 'btFabu'", Button.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_beian, "field 'btBeian' and method 'onViewClicked'");
    target.btBeian = Utils.castView(view, R.id.bt_beian, "field 'btBeian'", Button.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wangqian, "field 'btWangqian' and method 'onViewClicked'");
    target.btWangqian = Utils.castView(view, R.id.bt_wangqian, "field 'btWangqian'", Button.class);
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up only as a field and gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view shares the same onViewClicked(View) handler, which calls finish() for this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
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
    ActivityBusinessHouseListDetail target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout views.
    target.txProjectName = null;
    target.txQzhlx = null;
    target.txJzmj = null;
    target.txLocation = null;
    target.txHouseStatusBatg = null;
    target.txHouseStatusYfb = null;
    target.txHouseStatusShtg = null;
    target.txHouseStatusWfb = null;
    target.btEdit = null;
    target.btFabu = null;
    target.btBeian = null;
    target.btWangqian = null;
    target.title = null;
    target.back = null;

    // Removing each listener drops the inner classes, which hold a reference to target.
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
