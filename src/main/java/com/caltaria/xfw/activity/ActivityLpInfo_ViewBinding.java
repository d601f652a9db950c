/*
 * Binds an ActivityLpInfo screen to its layout. The constructor looks up each required view by id
 * under the given root and stores it in the activity's matching field. It also attaches a
 * debounced click listener to the back view and the text_lp_table view, and both listeners call
 * the activity's single onViewClicked method. Those two views are kept in fields so that unbind
 * can detach their listeners later. unbind may run only once after construction, and it nulls
 * every field the constructor set.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityLpInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ActivityLpInfo target;

  /**
   * The back view, held only so that unbind can remove the click listener attached to it.
   */
  private View view2131361832;

  /**
   * The text_lp_table view, held for the same reason as the back view.
   */
  private View view2131362573;

  @UiThread
  public ActivityLpInfo_ViewBinding(ActivityLpInfo target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLpInfo_ViewBinding(final ActivityLpInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and the method in that error. The view is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener. Each lookup also checks the view's class and fails if the
    // layout puts a view of a different type at that id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textKfs = Utils.findRequiredViewAsType(source, R.id.text_kfs, "field 'textKfs'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textKaipan = Utils.findRequiredViewAsType(source, R.id.text_kaipan, "field 'textKaipan'", TextView.class);
    target.textJiaofang = Utils.findRequiredViewAsType(source, R.id.text_jiaofang, "field 'textJiaofang'", TextView.class);
    target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textSellAddress = Utils.findRequiredViewAsType(source, R.id.text_sell_address, "field 'textSellAddress'", TextView.class);
    target.textBuildType = Utils.findRequiredViewAsType(source, R.id.text_build_type, "field 'textBuildType'", TextView.class);
    target.textZhuangxiu = Utils.findRequiredViewAsType(source, R.id.text_zhuangxiu, "field 'textZhuangxiu'", TextView.class);
    target.textZhuangxiuPrice = Utils.findRequiredViewAsType(source, R.id.text_zhuangxiu_price, "field 'textZhuangxiuPrice'", TextView.class);
    target.textZhuangxiuTips = Utils.findRequiredViewAsType(source, R.id.text_zhuangxiu_tips, "field 'textZhuangxiuTips'", TextView.class);
    target.textZhandiArea = Utils.findRequiredViewAsType(source, R.id.text_zhandi_area, "field 'textZhandiArea'", TextView.class);
    target.textBuildArea = Utils.findRequiredViewAsType(source, R.id.text_build_area, "field 'textBuildArea'", TextView.class);
    target.textRongjilv = Utils.findRequiredViewAsType(source, R.id.text_rongjilv, "field 'textRongjilv'", TextView.class);
    target.textLvhualv = Utils.findRequiredViewAsType(source, R.id.text_lvhualv, "field 'textLvhualv'", TextView.class);
    target.textPlanHushu = Utils.findRequiredViewAsType(source, R.id.text_plan_hushu, "field 'textPlanHushu'", TextView.class);
    target.textPlanCar = Utils.findRequiredViewAsType(source, R.id.text_plan_car, "field 'textPlanCar'", TextView.class);
    target.textWuyeType = Utils.findRequiredViewAsType(source, R.id.text_wuye_type, "field 'textWuyeType'", TextView.class);
    target.textWuyeCompany = Utils.findRequiredViewAsType(source, R.id.text_wuye_company, "field 'textWuyeCompany'", TextView.class);
    target.textWuyePrice = Utils.findRequiredViewAsType(source, R.id.text_wuye_price, "field 'textWuyePrice'", TextView.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.lpNote = Utils.findRequiredViewAsType(source, R.id.lp_note, "field 'lpNote'", TextView.class);
    // Both clickable views share onViewClicked, so the activity must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.text_lp_table, "field 'textLpTable' and method 'onViewClicked'");
    target.textLpTable = Utils.castView(view, R.id.text_lp_table, "field 'textLpTable'", TextView.class);
    view2131362573 = view;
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
    ActivityLpInfo target = this.target;
    // A second unbind finds target already null and throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.back = null;
    target.title = null;
    target.textKfs = null;
    target.textStatus = null;
    target.textPrice = null;
    target.textKaipan = null;
    target.textJiaofang = null;
    target.textArea = null;
    target.textAddress = null;
    target.textSellAddress = null;
    target.textBuildType = null;
    target.textZhuangxiu = null;
    target.textZhuangxiuPrice = null;
    target.textZhuangxiuTips = null;
    target.textZhandiArea = null;
    target.textBuildArea = null;
    target.textRongjilv = null;
    target.textLvhualv = null;
    target.textPlanHushu = null;
    target.textPlanCar = null;
    target.textWuyeType = null;
    target.textWuyeCompany = null;
    target.textWuyePrice = null;
    target.textYear = null;
    target.lpNote = null;
    target.textLpTable = null;

    // Each anonymous listener captures target, so a view still holding its listener would keep the
    // activity reachable. Removing the listeners here breaks that link.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362573.setOnClickListener(null);
    view2131362573 = null;
  }
}
