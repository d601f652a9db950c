/*
 * Wires the ActivityHouseSaleInfo form. Each id is looked up under source, type-checked, and
 * stored in the activity's field. Ten views get debounced listeners that all call
 * target.onClick(View): back, bt_next and eight text pickers (tx_xq_name, tx_fwlx, tx_huxing,
 * tx_xq_floor, tx_jznd, tx_cx, tx_zhuangxiu, tx_elevator). Those ten views are held in the view_
 * fields. unbind uses them to detach the listeners after nulling the activity's twenty-three
 * fields, and it may run only once.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltaria.xfw.view.ContentViewPager;
import com.caltaria.xfw.view.MarqueeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * The view bindings of ActivityHouseSaleInfo (what ButterKnife's processor generates from its @BindView and
 * @OnClick annotations).
 */
public class ActivityHouseSaleInfo_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ActivityHouseSaleInfo target;

  /**
   * The ten view_ fields hold just the views that got a listener, each matching one click source
   * set up in the constructor.
   */
  private View view_back;

  private View view_bt_next;

  private View view_tx_huxing;

  private View view_tx_cx;

  private View view_tx_xq_floor;

  private View view_tx_jznd;

  private View view_tx_fwlx;

  private View view_tx_zhuangxiu;

  private View view_tx_xq_name;

  private View view_tx_elevator;

  /**
   * The only constructor takes the search root explicitly. For an activity, the caller passes a
   * root that already holds the inflated layout, such as the decor view after setContentView. Any
   * id not found under source throws IllegalStateException.
   */
  @UiThread
  public ActivityHouseSaleInfo_ViewBinding(final ActivityHouseSaleInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when back is absent. castView then
    // requires an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // Debounced: a click arriving before the previous debounced click has been released on the
    // main thread is ignored. All ten listeners call the same onClick with the clicked view, so
    // onClick has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    // bt_save is bound only as a field here, with no listener, unlike bt_next.
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    // Each clickable TextView from here to tx_zhuangxiu follows the same steps: find it, cast it
    // with a type check, keep the view for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tx_xq_name, "field 'txXqName' and method 'onClick'");
    target.txXqName = Utils.castView(view, R.id.tx_xq_name, "field 'txXqName'", TextView.class);
    view_tx_xq_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fwlx, "field 'txFwlx' and method 'onClick'");
    target.txFwlx = Utils.castView(view, R.id.tx_fwlx, "field 'txFwlx'", TextView.class);
    view_tx_fwlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_huxing, "field 'txHuxing' and method 'onClick'");
    target.txHuxing = Utils.castView(view, R.id.tx_huxing, "field 'txHuxing'", TextView.class);
    view_tx_huxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_floor, "field 'txXqFloor' and method 'onClick'");
    target.txXqFloor = Utils.castView(view, R.id.tx_xq_floor, "field 'txXqFloor'", TextView.class);
    view_tx_xq_floor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jznd, "field 'txJznd' and method 'onClick'");
    target.txJznd = Utils.castView(view, R.id.tx_jznd, "field 'txJznd'", TextView.class);
    view_tx_jznd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cx, "field 'txCx' and method 'onClick'");
    target.txCx = Utils.castView(view, R.id.tx_cx, "field 'txCx'", TextView.class);
    view_tx_cx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zhuangxiu, "field 'txZhuangxiu' and method 'onClick'");
    target.txZhuangxiu = Utils.castView(view, R.id.tx_zhuangxiu, "field 'txZhuangxiu'", TextView.class);
    view_tx_zhuangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTotalPrice = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'edTotalPrice'", EditText.class);
    // The field is typed TextView, so the layout may hold a TextView or an EditText (a subclass of
    // TextView) under ed_zl_area.
    target.edZlArea = Utils.findRequiredViewAsType(source, R.id.ed_zl_area, "field 'edZlArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_elevator, "field 'txElevator' and method 'onClick'");
    target.txElevator = Utils.castView(view, R.id.tx_elevator, "field 'txElevator'", TextView.class);
    view_tx_elevator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // tabLayout_biaoqian must be a TagFlowLayout from the flow-layout library, or a subclass, or
    // binding fails here.
    target.tabLayoutBiaoqian = Utils.findRequiredViewAsType(source, R.id.tabLayout_biaoqian, "field 'tabLayoutBiaoqian'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view_bt_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txSave = Utils.findRequiredViewAsType(source, R.id.tx_save, "field 'txSave'", TextView.class);
    // MarqueeTextView and ContentViewPager are the app's own view classes. The layout must declare
    // them, or subclasses, under these ids.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", MarqueeTextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ContentViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHouseSaleInfo target = this.target;
    // Reading target into a local first lets the rest of the method clear the activity's fields
    // after this object is marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields assigned in the constructor are cleared here, so a field added there
    // needs a matching line in this list.
    target.back = null;
    target.title = null;
    target.tvMaxCount = null;
    target.btSave = null;
    target.edTitle = null;
    target.txXqName = null;
    target.txFwlx = null;
    target.txHuxing = null;
    target.txXqFloor = null;
    target.txJznd = null;
    target.txCx = null;
    target.txZhuangxiu = null;
    target.edTotalPrice = null;
    target.edZlArea = null;
    target.txElevator = null;
    target.etRemarkContent = null;
    target.edLxrName = null;
    target.edPhone = null;
    target.tabLayoutBiaoqian = null;
    target.btNext = null;
    target.txSave = null;
    target.txAddress = null;
    target.viewpager = null;

    // The listeners are detached in a different order from the one they were attached in. That is
    // harmless, because each removal affects only its own view and drops that listener's reference
    // to target.
    view_back.setOnClickListener(null);
    view_back = null;
    view_bt_next.setOnClickListener(null);
    view_bt_next = null;
    view_tx_huxing.setOnClickListener(null);
    view_tx_huxing = null;
    view_tx_cx.setOnClickListener(null);
    view_tx_cx = null;
    view_tx_xq_floor.setOnClickListener(null);
    view_tx_xq_floor = null;
    view_tx_jznd.setOnClickListener(null);
    view_tx_jznd = null;
    view_tx_fwlx.setOnClickListener(null);
    view_tx_fwlx = null;
    view_tx_zhuangxiu.setOnClickListener(null);
    view_tx_zhuangxiu = null;
    view_tx_xq_name.setOnClickListener(null);
    view_tx_xq_name = null;
    view_tx_elevator.setOnClickListener(null);
    view_tx_elevator = null;
  }
}
