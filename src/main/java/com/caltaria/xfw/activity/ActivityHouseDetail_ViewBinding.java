/*
 * Connects ActivityHouseDetail's annotated fields to views in its layout. back, lp_more, msg,
 * share and bt_zixun are stored and each given a click listener, and every listener calls the same
 * onViewClicked with the clicked view, so that method can branch on its id. The other views, from
 * the banner and text fields to the map, grid and bt_guanzhu, are only stored. unbind nulls every
 * field, detaches the five listeners and may run only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caltaria.xfw.R;
import com.caltaria.xfw.view.SpannableFoldTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityHouseDetail_ViewBinding implements Unbinder {
  private ActivityHouseDetail target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131361832;

  /**
   * The lp_more view, kept for the same reason.
   */
  private View view2131362227;

  /**
   * The msg view, kept so its listener can be removed.
   */
  private View view2131362285;

  /**
   * The share view, kept so its listener can be removed.
   */
  private View view2131362500;

  /**
   * The bt_zixun view; bt_guanzhu has no such field because no listener is set on it.
   */
  private View view2131361904;

  @UiThread
  public ActivityHouseDetail_ViewBinding(ActivityHouseDetail target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHouseDetail_ViewBinding(final ActivityHouseDetail target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field, kept in a view field and given its
    // own listener; castView throws if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // Debouncing drops further clicks until the runnable the listener posts enables clicks again,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_more, "field 'lpMore' and method 'onViewClicked'");
    target.lpMore = Utils.castView(view, R.id.lp_more, "field 'lpMore'", TextView.class);
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131362285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131362500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType both looks up and casts, and throws if the id is
    // missing or the type differs, so the layout must contain every one of these ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'type4'", TextView.class);
    target.tvZhprice = Utils.findRequiredViewAsType(source, R.id.tv_zhprice, "field 'tvZhprice'", TextView.class);
    target.tvSyprice = Utils.findRequiredViewAsType(source, R.id.tv_syprice, "field 'tvSyprice'", TextView.class);
    target.tvCwprice = Utils.findRequiredViewAsType(source, R.id.tv_cwprice, "field 'tvCwprice'", TextView.class);
    target.lp_number = Utils.findRequiredViewAsType(source, R.id.lp_number, "field 'lp_number'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // Cast to the app's SpannableFoldTextView, so the layout entry must be that class or a
    // subclass of it.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", SpannableFoldTextView.class);
    target.libraryTintedNormalRatingbar = Utils.findRequiredViewAsType(source, R.id.library_tinted_normal_ratingbar, "field 'libraryTintedNormalRatingbar'", MaterialRatingBar.class);
    target.lpKfs = Utils.findRequiredViewAsType(source, R.id.lp_kfs, "field 'lpKfs'", TextView.class);
    target.lpSellAddress = Utils.findRequiredViewAsType(source, R.id.lp_sell_address, "field 'lpSellAddress'", TextView.class);
    target.lpCompany = Utils.findRequiredViewAsType(source, R.id.lp_company, "field 'lpCompany'", TextView.class);
    target.lpQuyu = Utils.findRequiredViewAsType(source, R.id.lp_quyu, "field 'lpQuyu'", TextView.class);
    target.lpHuanxian = Utils.findRequiredViewAsType(source, R.id.lp_huanxian, "field 'lpHuanxian'", TextView.class);
    target.lpTotalarea = Utils.findRequiredViewAsType(source, R.id.lp_totalarea, "field 'lpTotalarea'", TextView.class);
    target.lpArea = Utils.findRequiredViewAsType(source, R.id.lp_area, "field 'lpArea'", TextView.class);
    target.lpType = Utils.findRequiredViewAsType(source, R.id.lp_type, "field 'lpType'", TextView.class);
    target.lpNote = Utils.findRequiredViewAsType(source, R.id.lp_note, "field 'lpNote'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.gridtext = Utils.findRequiredViewAsType(source, R.id.gridtext, "field 'gridtext'", GridView.class);
    target.lpBuildType0 = Utils.findRequiredViewAsType(source, R.id.lp_build_type0, "field 'lpBuildType0'", TextView.class);
    target.adddate = Utils.findRequiredViewAsType(source, R.id.adddate, "field 'adddate'", TextView.class);
    // Stored without a listener, unlike bt_zixun below.
    target.btGuanzhu = Utils.findRequiredViewAsType(source, R.id.bt_guanzhu, "field 'btGuanzhu'", LinearLayout.class);
    // Bound after all the display fields, but wired the same way as the four clickable views
    // above.
    view = Utils.findRequiredView(source, R.id.bt_zixun, "field 'btZixun' and method 'onViewClicked'");
    target.btZixun = Utils.castView(view, R.id.bt_zixun, "field 'btZixun'", FrameLayout.class);
    view2131361904 = view;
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
    ActivityHouseDetail target = this.target;
    // target is cleared before the fields, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer refers to its views after unbinding.
    target.back = null;
    target.lpMore = null;
    target.msg = null;
    target.share = null;
    target.banner = null;
    target.title = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.tvZhprice = null;
    target.tvSyprice = null;
    target.tvCwprice = null;
    target.lp_number = null;
    target.tvAdress = null;
    target.tvIntroduce = null;
    target.libraryTintedNormalRatingbar = null;
    target.lpKfs = null;
    target.lpSellAddress = null;
    target.lpCompany = null;
    target.lpQuyu = null;
    target.lpHuanxian = null;
    target.lpTotalarea = null;
    target.lpArea = null;
    target.lpType = null;
    target.lpNote = null;
    target.map = null;
    target.gridtext = null;
    target.lpBuildType0 = null;
    target.adddate = null;
    target.btGuanzhu = null;
    target.btZixun = null;

    // Removing each listener also drops the listener's captured reference to target; the view
    // field is then cleared.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
    view2131362500.setOnClickListener(null);
    view2131362500 = null;
    view2131361904.setOnClickListener(null);
    view2131361904 = null;
  }
}
