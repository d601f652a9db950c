/*
 * Binds ActivityZlbaOne's annotated fields to views and its clicks to onViewClicked;
 * ButterKnife.bind(this) in onCreate finds this class by the target class name plus _ViewBinding.
 * The constructor looks up each id under the given root, casts it to the field's type and stores
 * it on the target. back and bt_next also get click listeners that forward to onViewClicked. Those
 * two views are kept in fields so unbind can detach their listeners after nulling every target
 * field, and a second unbind throws.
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

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

public class ActivityZlbaOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as its already-unbound flag.
   */
  private ActivityZlbaOne target;

  /**
   * Kept only so unbind can remove the click listener, because the target's own field is nulled
   * before that.
   */
  private View viewBack;

  private View viewBtNext;

  @UiThread
  public ActivityZlbaOne_ViewBinding(ActivityZlbaOne target) {
    // The window's decor view is the search root and covers everything set by setContentView, so
    // this form needs onCreate's setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaOne_ViewBinding(final ActivityZlbaOne target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field, and the handler where one is bound, in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // re-enabled, which adds to getHouseInfo's own dialog check against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx_1, "field 'tx1'", TextView.class);
    target.btJbxx = Utils.findRequiredViewAsType(source, R.id.bt_jbxx, "field 'btJbxx'", FrameLayout.class);
    target.imgDian2 = Utils.findRequiredViewAsType(source, R.id.img_dian2, "field 'imgDian2'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx_2, "field 'tx2'", TextView.class);
    target.btSqrxx = Utils.findRequiredViewAsType(source, R.id.bt_sqrxx, "field 'btSqrxx'", FrameLayout.class);
    target.imgDian3 = Utils.findRequiredViewAsType(source, R.id.img_dian3, "field 'imgDian3'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx3'", TextView.class);
    target.btXzfxx = Utils.findRequiredViewAsType(source, R.id.bt_xzfxx, "field 'btXzfxx'", FrameLayout.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.txFwyxqlzh = Utils.findRequiredViewAsType(source, R.id.tx_fwyxqlzh, "field 'txFwyxqlzh'", TextView.class);
    target.txBdczh = Utils.findRequiredViewAsType(source, R.id.tx_bdczh, "field 'txBdczh'", TextView.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    // Wired the same way as back; onViewClicked tells the two apart by switching on the view id.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", LinearLayout.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZlbaOne target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.imgDian1 = null;
    target.icon1 = null;
    target.tx1 = null;
    target.btJbxx = null;
    target.imgDian2 = null;
    target.icon2 = null;
    target.tx2 = null;
    target.btSqrxx = null;
    target.imgDian3 = null;
    target.icon3 = null;
    target.tx3 = null;
    target.btXzfxx = null;
    target.niceSpinner = null;
    target.txFwyxqlzh = null;
    target.txBdczh = null;
    target.txNext = null;
    target.btNext = null;
    target.lyDetail = null;
    target.edNumberFwsyqzh = null;
    target.viewFwsyqzh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.viewBdczh = null;
    target.edNumberSpfhtzh = null;
    target.viewSpfhtzh = null;
    target.txTips = null;

    // Listener removal must go through the saved views, since the target fields were set to null
    // above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
