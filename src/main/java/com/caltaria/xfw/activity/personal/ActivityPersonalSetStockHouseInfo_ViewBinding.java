/*
 * Binds ActivityPersonalSetStockHouseInfo to its layout. The constructor looks up each view by id
 * and writes it into the matching activity field. Fifteen clickable views also get a debouncing
 * listener, and every one of those listeners forwards the click to the single onViewClicked(View)
 * method, which must tell the views apart itself. The clickable views are kept in this object's
 * own fields so that unbind can detach their listeners later. Binding needs the layout to be in
 * place already, and unbind can succeed only once; after it, every bound activity field is null
 * again.
 */
package com.caltaria.xfw.activity.personal;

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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.caltaria.xfw.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity plus one reference per clickable view. A null target means the bindings
 * were already cleared.
 */
public class ActivityPersonalSetStockHouseInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses it as a once-only guard.
   */
  private ActivityPersonalSetStockHouseInfo target;

  /**
   * Each view-typed field of this kind keeps one clickable view only so that unbind can remove its
   * listener. Nulling the activity field alone would leave the listener attached.
   */
  private View view7f090387;

  private View view7f090247;

  private View view7f090c23;

  private View view7f090b55;

  private View view7f090bfa;

  private View view7f0901b0;

  private View view7f0901a1;

  private View view7f090bc2;

  private View view7f090b5d;

  private View view7f090add;

  private View view7f090b9a;

  private View view7f090c3f;

  private View view7f090b36;

  private View view7f0a0650;

  private View view7f090bc5;

  /**
   * Searches from the window's decor view, so the activity's content must already be set, or the
   * first required lookup throws.
   */
  @UiThread
  public ActivityPersonalSetStockHouseInfo_ViewBinding(ActivityPersonalSetStockHouseInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups run in the written order, and the first missing id or
   * wrong view type throws IllegalStateException with the description string, so later fields stay
   * unassigned.
   */
  @UiThread
  public ActivityPersonalSetStockHouseInfo_ViewBinding(final ActivityPersonalSetStockHouseInfo target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast, its storage
    // and its listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For clickable views the raw View is fetched first, so the same object can be cast into the
    // activity field, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090387 = view;
    // DebouncingOnClickListener swallows a rapid repeat click and then calls doClick. The
    // anonymous class captures target, so the view keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so the activity must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_img, "field 'btAddImg' and method 'onViewClicked'");
    target.btAddImg = Utils.castView(view, R.id.bt_add_img, "field 'btAddImg'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_name, "field 'txXqName' and method 'onViewClicked'");
    target.txXqName = Utils.castView(view, R.id.tx_xq_name, "field 'txXqName'", TextView.class);
    view7f090c23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Editable text read later by the activity; it gets no listener here.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_huxing, "field 'txHuxing' and method 'onViewClicked'");
    target.txHuxing = Utils.castView(view, R.id.tx_huxing, "field 'txHuxing'", TextView.class);
    view7f090b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zl_type, "field 'txZlType' and method 'onViewClicked'");
    target.txZlType = Utils.castView(view, R.id.tx_zl_type, "field 'txZlType'", TextView.class);
    view7f090bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edZlArea = Utils.findRequiredViewAsType(source, R.id.ed_zl_area, "field 'edZlArea'", EditText.class);
    target.edZlPrice = Utils.findRequiredViewAsType(source, R.id.ed_zl_price, "field 'edZlPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_pay_type, "field 'txPayType' and method 'onViewClicked'");
    target.txPayType = Utils.castView(view, R.id.tx_pay_type, "field 'txPayType'", TextView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both TagFlowLayout fields are only found and type-checked here; their tags and selection are
    // set up by the activity.
    target.tabLayoutPeitao = Utils.findRequiredViewAsType(source, R.id.tabLayout_peitao, "field 'tabLayoutPeitao'", TagFlowLayout.class);
    target.tabLayoutBiaoqian = Utils.findRequiredViewAsType(source, R.id.tabLayout_biaoqian, "field 'tabLayoutBiaoqian'", TagFlowLayout.class);
    target.txZlTitle = Utils.findRequiredViewAsType(source, R.id.tx_zl_title, "field 'txZlTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    // The cast requires bt_save to be a FrameLayout or a subclass, or castView throws.
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view7f090bc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo grid is bound without a listener; adding or reordering photos is handled through
    // the widget itself.
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_zl_buwei, "field 'txZlBuwei' and method 'onViewClicked'");
    target.txZlBuwei = Utils.castView(view, R.id.tx_zl_buwei, "field 'txZlBuwei'", TextView.class);
    view7f090b5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewZlbw = Utils.findRequiredViewAsType(source, R.id.view_zlbw, "field 'viewZlbw'", LinearLayout.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_xq_szcq, "field 'txXqSzcq' and method 'onViewClicked'");
    target.txXqSzcq = Utils.castView(view, R.id.tx_xq_szcq, "field 'txXqSzcq'", TextView.class);
    view7f090add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fwlx, "field 'txFwlx' and method 'onViewClicked'");
    target.txFwlx = Utils.castView(view, R.id.tx_fwlx, "field 'txFwlx'", TextView.class);
    view7f090b9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_floor, "field 'txXqFloor' and method 'onViewClicked'");
    target.txXqFloor = Utils.castView(view, R.id.tx_xq_floor, "field 'txXqFloor'", TextView.class);
    view7f090c3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jznd, "field 'txJznd' and method 'onViewClicked'");
    target.txJznd = Utils.castView(view, R.id.tx_jznd, "field 'txJznd'", TextView.class);
    view7f090b36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cx, "field 'txCx' and method 'onViewClicked'");
    target.txCx = Utils.castView(view, R.id.tx_cx, "field 'txCx'", TextView.class);
    view7f0a0650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zhuangxiu, "field 'txZhuangxiu' and method 'onViewClicked'");
    target.txZhuangxiu = Utils.castView(view, R.id.tx_zhuangxiu, "field 'txZhuangxiu'", TextView.class);
    view7f090bc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTotalPrice = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'edTotalPrice'", EditText.class);
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Bound without a click listener, unlike btSave, so any tap handling for it is left to the
    // activity.
    target.txSave = Utils.findRequiredViewAsType(source, R.id.tx_save, "field 'txSave'", TextView.class);
  }

  /**
   * Reverses the constructor. It copies target to a local and nulls the field before anything
   * else, so a second call hits the guard and throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalSetStockHouseInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives it.
    target.title = null;
    target.back = null;
    target.btAddImg = null;
    target.txXqName = null;
    target.txAddress = null;
    target.txHuxing = null;
    target.txZlType = null;
    target.edZlArea = null;
    target.edZlPrice = null;
    target.txPayType = null;
    target.tabLayoutPeitao = null;
    target.tabLayoutBiaoqian = null;
    target.txZlTitle = null;
    target.btSave = null;
    target.btNext = null;
    target.snplMomentAddPhotos = null;
    target.txZlBuwei = null;
    target.viewZlbw = null;
    target.etRemarkContent = null;
    target.tvMaxCount = null;
    target.txXqSzcq = null;
    target.txFwlx = null;
    target.txXqFloor = null;
    target.txJznd = null;
    target.txCx = null;
    target.txZhuangxiu = null;
    target.edTotalPrice = null;
    target.edLxrName = null;
    target.edPhone = null;
    target.txSave = null;

    // Removing each listener drops the view's reference to the anonymous class, and through it the
    // reference to the activity. The stored view field is then cleared too.
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090c23.setOnClickListener(null);
    view7f090c23 = null;
    view7f090b55.setOnClickListener(null);
    view7f090b55 = null;
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090bc2.setOnClickListener(null);
    view7f090bc2 = null;
    view7f090b5d.setOnClickListener(null);
    view7f090b5d = null;
    view7f090add.setOnClickListener(null);
    view7f090add = null;
    view7f090b9a.setOnClickListener(null);
    view7f090b9a = null;
    view7f090c3f.setOnClickListener(null);
    view7f090c3f = null;
    view7f090b36.setOnClickListener(null);
    view7f090b36 = null;
    view7f0a0650.setOnClickListener(null);
    view7f0a0650 = null;
    view7f090bc5.setOnClickListener(null);
    view7f090bc5 = null;
  }
}
