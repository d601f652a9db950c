/*
 * Wires FragmentService to its layout. For six ids it finds the view, casts it into the fragment's
 * LinearLayout field, keeps it in a bound field and sets a debouncing click listener that forwards
 * to onViewClicked. l1 is only looked up and stored. Two more ids get just a listener. unbind
 * nulls the fields, removes all eight listeners and throws if called twice.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class FragmentService_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FragmentService target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the last two views are
   * stored only here, because the fragment has no field for them.
   */
  private View boundYushouhetongView;
  private View boundZhufnagzhulinView;
  private View boundShangpinyushouView;
  private View boundShangpinfangSaleView;
  private View boundCunliangfangView;
  private View boundGongzhufangView;

  private View boundFangwurichangView;

  private View boundGoufanggongjuView;

  @UiThread
  public FragmentService_ViewBinding(final FragmentService target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.bt_yushouhetong, "field 'btYushouhetong' and method 'onViewClicked'");
    // Fails if the found view is not a LinearLayout.
    target.btYushouhetong = Utils.castView(view, R.id.bt_yushouhetong, "field 'btYushouhetong'", LinearLayout.class);
    boundYushouhetongView = view;
    // The debouncing listener filters rapid repeat taps and passes the tapped view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhufnagzhulin, "field 'btZhufnagzhulin' and method 'onViewClicked'");
    target.btZhufnagzhulin = Utils.castView(view, R.id.bt_zhufnagzhulin, "field 'btZhufnagzhulin'", LinearLayout.class);
    boundZhufnagzhulinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shangpinyushou, "field 'btShangpinyushou' and method 'onViewClicked'");
    target.btShangpinyushou = Utils.castView(view, R.id.bt_shangpinyushou, "field 'btShangpinyushou'", LinearLayout.class);
    boundShangpinyushouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shangpinfang_sale, "field 'btShangpinfangSale' and method 'onViewClicked'");
    target.btShangpinfangSale = Utils.castView(view, R.id.bt_shangpinfang_sale, "field 'btShangpinfangSale'", LinearLayout.class);
    boundShangpinfangSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cunliangfang, "field 'btCunliangfang' and method 'onViewClicked'");
    target.btCunliangfang = Utils.castView(view, R.id.bt_cunliangfang, "field 'btCunliangfang'", LinearLayout.class);
    boundCunliangfangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gongzhufang, "field 'btGongzhufang' and method 'onViewClicked'");
    target.btGongzhufang = Utils.castView(view, R.id.bt_gongzhufang, "field 'btGongzhufang'", LinearLayout.class);
    boundGongzhufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // l1 is looked up and stored but gets no listener.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    // Required only for its click; no fragment field is set.
    view = Utils.findRequiredView(source, R.id.bt_fangwurichang, "method 'onViewClicked'");
    boundFangwurichangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goufanggongju, "method 'onViewClicked'");
    boundGoufanggongjuView = view;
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
    FragmentService target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled before the listeners are removed.
    target.btYushouhetong = null;
    target.btZhufnagzhulin = null;
    target.btShangpinyushou = null;
    target.btShangpinfangSale = null;
    target.btCunliangfang = null;
    target.btGongzhufang = null;
    target.l1 = null;

    // Removing the listeners drops each view's reference to the fragment, which every listener
    // captures.
    boundYushouhetongView.setOnClickListener(null);
    boundYushouhetongView = null;
    boundZhufnagzhulinView.setOnClickListener(null);
    boundZhufnagzhulinView = null;
    boundShangpinyushouView.setOnClickListener(null);
    boundShangpinyushouView = null;
    boundShangpinfangSaleView.setOnClickListener(null);
    boundShangpinfangSaleView = null;
    boundCunliangfangView.setOnClickListener(null);
    boundCunliangfangView = null;
    boundGongzhufangView.setOnClickListener(null);
    boundGongzhufangView = null;
    boundFangwurichangView.setOnClickListener(null);
    boundFangwurichangView = null;
    boundGoufanggongjuView.setOnClickListener(null);
    boundGoufanggongjuView = null;
  }
}
