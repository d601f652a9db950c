/*
 * Connects the views of an activity's layout to that activity's fields and sends clicks on fifteen
 * of them to its one onViewClicked method. The constructor looks up each view by id under a root
 * view, casts it to the field's type and assigns it to the target. For clickable views it also
 * keeps the view in a private field and attaches a debouncing listener that forwards the click to
 * the target. unbind undoes all of this: it nulls every bound field on the target, removes each
 * listener it added and drops its own references. A binding can be unbound only once; a second
 * unbind throws.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivitySetStockHouseInfo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private ActivitySetStockHouseInfo target;

  /**
   * Each of these fields holds the exact view a listener was attached to. unbind uses them to
   * remove the listeners after it has already nulled the target's own view fields.
   */
  private View backClickView;
  private View btAddImgClickView;
  private View txXqNameClickView;
  private View txHuxingClickView;
  private View txZlTypeClickView;
  private View txPayTypeClickView;
  private View btSaveClickView;
  private View btNextClickView;
  private View txZlBuweiClickView;
  private View txXqSzcqClickView;
  private View txFwlxClickView;
  private View txXqFloorClickView;
  private View txJzndClickView;
  private View txCxClickView;
  private View txZhuangxiuClickView;

  /**
   * Uses the activity window's decor view as the search root, so it must run after the activity
   * has set its content view; otherwise the first required lookup throws.
   */
  @UiThread
  public ActivitySetStockHouseInfo_ViewBinding(ActivitySetStockHouseInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in lookup order. Each required lookup throws IllegalStateException, with the description
   * string naming the field, when the id is missing under source or the view has the wrong type. A
   * failure partway leaves the fields bound before it assigned, and no binding object is returned.
   */
  @UiThread
  public ActivitySetStockHouseInfo_ViewBinding(final ActivitySetStockHouseInfo target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to cast it, record it
    // in its ClickView field and attach the listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a missing id reports which click
    // handler could not be wired.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on back or save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so the target's single handler tells
        // the fifteen sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_img, "field 'btAddImg' and method 'onViewClicked'");
    target.btAddImg = Utils.castView(view, R.id.bt_add_img, "field 'btAddImg'", ImageView.class);
    btAddImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_name, "field 'txXqName' and method 'onViewClicked'");
    target.txXqName = Utils.castView(view, R.id.tx_xq_name, "field 'txXqName'", TextView.class);
    txXqNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference in this class.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_huxing, "field 'txHuxing' and method 'onViewClicked'");
    target.txHuxing = Utils.castView(view, R.id.tx_huxing, "field 'txHuxing'", TextView.class);
    txHuxingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zl_type, "field 'txZlType' and method 'onViewClicked'");
    target.txZlType = Utils.castView(view, R.id.tx_zl_type, "field 'txZlType'", TextView.class);
    txZlTypeClickView = view;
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
    txPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutPeitao = Utils.findRequiredViewAsType(source, R.id.tabLayout_peitao, "field 'tabLayoutPeitao'", TagFlowLayout.class);
    target.tabLayoutBiaoqian = Utils.findRequiredViewAsType(source, R.id.tabLayout_biaoqian, "field 'tabLayoutBiaoqian'", TagFlowLayout.class);
    target.txZlTitle = Utils.findRequiredViewAsType(source, R.id.tx_zl_title, "field 'txZlTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    // The save and next controls are bound as FrameLayout; if the layout changes their view class,
    // castView throws here instead of failing later in the target.
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_zl_buwei, "field 'txZlBuwei' and method 'onViewClicked'");
    target.txZlBuwei = Utils.castView(view, R.id.tx_zl_buwei, "field 'txZlBuwei'", TextView.class);
    txZlBuweiClickView = view;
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
    txXqSzcqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fwlx, "field 'txFwlx' and method 'onViewClicked'");
    target.txFwlx = Utils.castView(view, R.id.tx_fwlx, "field 'txFwlx'", TextView.class);
    txFwlxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_floor, "field 'txXqFloor' and method 'onViewClicked'");
    target.txXqFloor = Utils.castView(view, R.id.tx_xq_floor, "field 'txXqFloor'", TextView.class);
    txXqFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jznd, "field 'txJznd' and method 'onViewClicked'");
    target.txJznd = Utils.castView(view, R.id.tx_jznd, "field 'txJznd'", TextView.class);
    txJzndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cx, "field 'txCx' and method 'onViewClicked'");
    target.txCx = Utils.castView(view, R.id.tx_cx, "field 'txCx'", TextView.class);
    txCxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zhuangxiu, "field 'txZhuangxiu' and method 'onViewClicked'");
    target.txZhuangxiu = Utils.castView(view, R.id.tx_zhuangxiu, "field 'txZhuangxiu'", TextView.class);
    txZhuangxiuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTotalPrice = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'edTotalPrice'", EditText.class);
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // This is the last lookup: once it returns, every field that unbind clears has been assigned.
    target.txSave = Utils.findRequiredViewAsType(source, R.id.tx_save, "field 'txSave'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields and
   * listeners below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitySetStockHouseInfo target = this.target;
    // Reading and nulling the field before clearing anything makes the binding single-use: any
    // later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the activity object from keeping the view tree
    // reachable through them.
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

    // Each listener captures the target activity through the final constructor parameter. Removing
    // it breaks the path from the still-attached views back to the activity, and the ClickView
    // field is then dropped too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btAddImgClickView.setOnClickListener(null);
    btAddImgClickView = null;
    txXqNameClickView.setOnClickListener(null);
    txXqNameClickView = null;
    txHuxingClickView.setOnClickListener(null);
    txHuxingClickView = null;
    txZlTypeClickView.setOnClickListener(null);
    txZlTypeClickView = null;
    txPayTypeClickView.setOnClickListener(null);
    txPayTypeClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    txZlBuweiClickView.setOnClickListener(null);
    txZlBuweiClickView = null;
    txXqSzcqClickView.setOnClickListener(null);
    txXqSzcqClickView = null;
    txFwlxClickView.setOnClickListener(null);
    txFwlxClickView = null;
    txXqFloorClickView.setOnClickListener(null);
    txXqFloorClickView = null;
    txJzndClickView.setOnClickListener(null);
    txJzndClickView = null;
    txCxClickView.setOnClickListener(null);
    txCxClickView = null;
    txZhuangxiuClickView.setOnClickListener(null);
    txZhuangxiuClickView = null;
  }
}
