/*
 * Binds the house-information screen's views into the activity's fields when constructed, and
 * releases them in unbind. The constructor looks up each id under the given root view, casts it to
 * the field's widget type and stores it on the target. Nine of these views also get a debounced
 * click listener that forwards to the activity's single onViewClicked, and this object keeps those
 * views so unbind can detach their listeners. unbind may run only once, after the constructor, and
 * clears both the activity's fields and this object's references.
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
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.caltaria.xfw.R;

/**
 * Wires ActivitySetHouseInfo's views and click targets, as ButterKnife would generate it (no annotation processor
 * runs in this build).
 */
public class ActivitySetHouseInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it; unbind treats null as
   * its "already unbound" marker.
   */
  private ActivitySetHouseInfo target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove it.
   * They stay non-null from the constructor until unbind.
   */
  private View backClick;
  private View btAddImgClick;
  private View btNextClick;
  private View txXqNameClick;
  private View btSaveClick;
  private View txZlTypeClick;
  private View txZlBuweiClick;
  private View txHuxingClick;
  private View txPayTypeClick;

  @UiThread
  public ActivitySetHouseInfo_ViewBinding(ActivitySetHouseInfo target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout. The activity must already have set its content view, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetHouseInfo_ViewBinding(final ActivitySetHouseInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // the id is absent under source. A layout without this view therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // the layout declares another type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been posted
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target bound in this constructor calls this same method, with the clicked
        // view as its argument.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call, with the same
    // exception on a missing id or wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_img, "field 'btAddImg' and method 'onViewClicked'");
    target.btAddImg = Utils.castView(view, R.id.bt_add_img, "field 'btAddImg'", ImageView.class);
    btAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutBiaoqian = Utils.findRequiredViewAsType(source, R.id.tabLayout_biaoqian, "field 'tabLayoutBiaoqian'", TagFlowLayout.class);
    target.tabLayoutPeitao = Utils.findRequiredViewAsType(source, R.id.tabLayout_peitao, "field 'tabLayoutPeitao'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_xq_name, "field 'txXqName' and method 'onViewClicked'");
    target.txXqName = Utils.castView(view, R.id.tx_xq_name, "field 'txXqName'", TextView.class);
    txXqNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", EditText.class);
    target.edZlArea = Utils.findRequiredViewAsType(source, R.id.ed_zl_area, "field 'edZlArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_zl_type, "field 'txZlType' and method 'onViewClicked'");
    target.txZlType = Utils.castView(view, R.id.tx_zl_type, "field 'txZlType'", TextView.class);
    txZlTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edZlPrice = Utils.findRequiredViewAsType(source, R.id.ed_zl_price, "field 'edZlPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_zl_buwei, "field 'txZlBuwei' and method 'onViewClicked'");
    target.txZlBuwei = Utils.castView(view, R.id.tx_zl_buwei, "field 'txZlBuwei'", TextView.class);
    txZlBuweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    // btSave and btNext are bound as FrameLayout click areas. Their field types must stay
    // compatible with FrameLayout, or the cast throws.
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    btSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txZlTitle = Utils.findRequiredViewAsType(source, R.id.tx_zl_title, "field 'txZlTitle'", TextView.class);
    // viewZlbw is only looked up here. It gets no listener and is not kept in a click-view field.
    target.viewZlbw = Utils.findRequiredViewAsType(source, R.id.view_zlbw, "field 'viewZlbw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_huxing, "field 'txHuxing' and method 'onViewClicked'");
    target.txHuxing = Utils.castView(view, R.id.tx_huxing, "field 'txHuxing'", TextView.class);
    txHuxingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_pay_type, "field 'txPayType' and method 'onViewClicked'");
    target.txPayType = Utils.castView(view, R.id.tx_pay_type, "field 'txPayType'", TextView.class);
    txPayTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. If any earlier required view is missing, the constructor throws before
    // reaching this line, leaving the activity only partly bound.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method still reaches
    // the activity while any later call sees null.
    ActivitySetHouseInfo target = this.target;
    // A second unbind throws instead of doing nothing; the click-view fields below would already
    // be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views even if the activity object stays
    // alive. The activity must not use these fields after unbind.
    target.back = null;
    target.title = null;
    target.snplMomentAddPhotos = null;
    target.tvMaxCount = null;
    target.btAddImg = null;
    target.tabLayoutBiaoqian = null;
    target.tabLayoutPeitao = null;
    target.txXqName = null;
    target.txAddress = null;
    target.edZlArea = null;
    target.txZlType = null;
    target.edZlPrice = null;
    target.txZlBuwei = null;
    target.etRemarkContent = null;
    target.btSave = null;
    target.btNext = null;
    target.txZlTitle = null;
    target.viewZlbw = null;
    target.txHuxing = null;
    target.txPayType = null;
    target.edPhone = null;

    // Removes each listener before dropping the view reference. Each listener captures the
    // activity, so a view that outlived the binding would otherwise keep the activity reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    btAddImgClick.setOnClickListener(null);
    btAddImgClick = null;
    btNextClick.setOnClickListener(null);
    btNextClick = null;
    txXqNameClick.setOnClickListener(null);
    txXqNameClick = null;
    btSaveClick.setOnClickListener(null);
    btSaveClick = null;
    txZlTypeClick.setOnClickListener(null);
    txZlTypeClick = null;
    txZlBuweiClick.setOnClickListener(null);
    txZlBuweiClick = null;
    txHuxingClick.setOnClickListener(null);
    txHuxingClick = null;
    txPayTypeClick.setOnClickListener(null);
    txPayTypeClick = null;
  }
}
