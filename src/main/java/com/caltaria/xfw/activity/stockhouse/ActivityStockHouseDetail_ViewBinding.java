/*
 * Binds ActivityStockHouseDetail's views. The constructor finds each required view by ID under a
 * root view, which is the window's decor view unless one is given. It casts each view to its
 * declared type and assigns it to the activity's field. Seven click views (back, both "more"
 * buttons, cellphone, online signing, share and msg) get debounced listeners that call the
 * activity's onClick(View). Each of those views is also kept in a field of its own, so unbind can
 * detach its listener after the activity's fields are cleared. The constructor must run once the
 * content view is set, and unbind may run only once.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caltaria.xfw.view.SpannableFoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

/**
 * The view bindings of ActivityStockHouseDetail (what ButterKnife's processor generates from its @BindView and
 * @OnClick annotations).
 */
public class ActivityStockHouseDetail_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards marks the bindings as already cleared.
   */
  private ActivityStockHouseDetail target;

  /**
   * These view fields exist so unbind can still reach the click views after it has nulled the
   * matching fields on the activity.
   */
  private View view_back;

  private View view_bt_more_houseinfo;

  private View view_bt_sign_online;

  private View view_msg;

  private View view_bt_cellphone;

  private View view_share;

  private View view_bt_more_mapinfo;

  @UiThread
  public ActivityStockHouseDetail_ViewBinding(ActivityStockHouseDetail target) {
    // Searches the window's decor view, so the activity's setContentView must have run before this
    // constructor. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseDetail_ViewBinding(final ActivityStockHouseDetail target, View source) {
    this.target = target;

    // A scratch variable reused for each click view: the view is found, cast into the activity's
    // field, remembered here, and then given its listener.
    View view;
    // findRequiredViewAsType throws when the ID is missing under source or the view has another
    // type. The quoted text names the field in that exception's message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset posted by an
    // earlier click has run. This blocks double taps across all debounced views, not only this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click views call the same onClick(View), so the activity must tell them apart
        // by the view's ID.
        target.onClick(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
    target.txRoom = Utils.findRequiredViewAsType(source, R.id.tx_room, "field 'txRoom'", TextView.class);
    target.txArea = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'txArea'", TextView.class);
    target.txUnitPrice = Utils.findRequiredViewAsType(source, R.id.tx_unit_price, "field 'txUnitPrice'", TextView.class);
    target.txTopFloor = Utils.findRequiredViewAsType(source, R.id.tx_topFloor, "field 'txTopFloor'", TextView.class);
    target.txCreateTime = Utils.findRequiredViewAsType(source, R.id.tx_createTime, "field 'txCreateTime'", TextView.class);
    target.txTowards = Utils.findRequiredViewAsType(source, R.id.tx_towards, "field 'txTowards'", TextView.class);
    target.txDecoration = Utils.findRequiredViewAsType(source, R.id.tx_decoration, "field 'txDecoration'", TextView.class);
    target.txUsage = Utils.findRequiredViewAsType(source, R.id.tx_usage, "field 'txUsage'", TextView.class);
    target.txRoomInfo = Utils.findRequiredViewAsType(source, R.id.tx_roomInfo, "field 'txRoomInfo'", TextView.class);
    target.txProjectname = Utils.findRequiredViewAsType(source, R.id.tx_projectname, "field 'txProjectname'", TextView.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    target.txYear = Utils.findRequiredViewAsType(source, R.id.tx_year, "field 'txYear'", TextView.class);
    target.txElevator = Utils.findRequiredViewAsType(source, R.id.tx_elevator, "field 'txElevator'", TextView.class);
    target.txInban = Utils.findRequiredViewAsType(source, R.id.tx_inban, "field 'txInban'", TextView.class);
    target.txInRental = Utils.findRequiredViewAsType(source, R.id.tx_inRental, "field 'txInRental'", TextView.class);
    target.txInMortgage = Utils.findRequiredViewAsType(source, R.id.tx_inMortgage, "field 'txInMortgage'", TextView.class);
    // The layout's tx_remark must be a SpannableFoldTextView, because the cast fails for a plain
    // TextView.
    target.txRemark = Utils.findRequiredViewAsType(source, R.id.tx_remark, "field 'txRemark'", SpannableFoldTextView.class);
    target.gridtext = Utils.findRequiredViewAsType(source, R.id.gridtext, "field 'gridtext'", GridView.class);
    // The binding only assigns the map field. Any lifecycle calls for the MapView are left to the
    // activity.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.bt_more_houseinfo, "field 'btMoreHouseinfo' and method 'onClick'");
    target.btMoreHouseinfo = Utils.castView(view, R.id.bt_more_houseinfo, "field 'btMoreHouseinfo'", TextView.class);
    view_bt_more_houseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more_mapinfo, "field 'btMoreMapinfo' and method 'onClick'");
    target.btMoreMapinfo = Utils.castView(view, R.id.bt_more_mapinfo, "field 'btMoreMapinfo'", TextView.class);
    view_bt_more_mapinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cellphone, "field 'btCellphone' and method 'onClick'");
    // bt_cellphone and bt_sign_online are bound as FrameLayout, not TextView, so the layout's
    // containers must stay FrameLayouts or castView throws.
    target.btCellphone = Utils.castView(view, R.id.bt_cellphone, "field 'btCellphone'", FrameLayout.class);
    view_bt_cellphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign_online, "field 'btSignOnline' and method 'onClick'");
    target.btSignOnline = Utils.castView(view, R.id.bt_sign_online, "field 'btSignOnline'", FrameLayout.class);
    view_bt_sign_online = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    target.llTips1 = Utils.findRequiredViewAsType(source, R.id.ll_tips1, "field 'llTips1'", LinearLayout.class);
    target.llTips2 = Utils.findRequiredViewAsType(source, R.id.ll_tips2, "field 'llTips2'", LinearLayout.class);
    // The three radio buttons and rg are only assigned here. None of them gets a listener from
    // this binding.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txNameType = Utils.findRequiredViewAsType(source, R.id.tx_name_type, "field 'txNameType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable while its fields are cleared after this.target has
    // already been set to null.
    ActivityStockHouseDetail target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the activity is null, so code that runs later, such as a
    // network callback, must not touch these views.
    target.banner = null;
    target.back = null;
    target.rg = null;
    target.txTitle = null;
    target.txPrice = null;
    target.txRoom = null;
    target.txArea = null;
    target.txUnitPrice = null;
    target.txTopFloor = null;
    target.txCreateTime = null;
    target.txTowards = null;
    target.txDecoration = null;
    target.txUsage = null;
    target.txRoomInfo = null;
    target.txProjectname = null;
    target.txAddress = null;
    target.txYear = null;
    target.txElevator = null;
    target.txInban = null;
    target.txInRental = null;
    target.txInMortgage = null;
    target.txRemark = null;
    target.gridtext = null;
    target.map = null;
    target.btMoreHouseinfo = null;
    target.btMoreMapinfo = null;
    target.btCellphone = null;
    target.btSignOnline = null;
    target.lyDetail = null;
    target.llTips1 = null;
    target.llTips2 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.txName = null;
    target.txNameType = null;
    target.share = null;
    target.msg = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the activity, so detaching them lets a still-referenced view stop pointing at it.
    view_back.setOnClickListener(null);
    view_back = null;
    view_bt_more_houseinfo.setOnClickListener(null);
    view_bt_more_houseinfo = null;
    view_bt_sign_online.setOnClickListener(null);
    view_bt_sign_online = null;
    view_msg.setOnClickListener(null);
    view_msg = null;
    view_bt_cellphone.setOnClickListener(null);
    view_bt_cellphone = null;
    view_share.setOnClickListener(null);
    view_share = null;
    view_bt_more_mapinfo.setOnClickListener(null);
    view_bt_more_mapinfo = null;
  }
}
