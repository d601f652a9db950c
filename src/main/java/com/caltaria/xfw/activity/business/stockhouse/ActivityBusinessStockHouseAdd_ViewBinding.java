/*
 * Connects the views of an ActivityBusinessStockHouseAdd screen to that activity's fields and
 * wires click handling. The constructor looks up each required view by id in the given root,
 * stores it in the matching target field, and gives the back and next views listeners that call
 * target.onClick. It also keeps its own references to those two clickable views. unbind later
 * clears both the target's fields and those listeners, so bind and unbind form one cycle per
 * binding object.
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

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

public class ActivityBusinessStockHouseAdd_ViewBinding implements Unbinder {
  private ActivityBusinessStockHouseAdd target;

  private View backView;

  private View btNextView;

  @UiThread
  public ActivityBusinessStockHouseAdd_ViewBinding(ActivityBusinessStockHouseAdd target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; this only finds views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessStockHouseAdd_ViewBinding(final ActivityBusinessStockHouseAdd target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is fetched as a plain View first so the same reference can be kept in backView
    // for unbind, and castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat taps. Both back and bt_next call the same
    // target.onClick with the tapped view, so that method has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType call throws an IllegalStateException that names the field if the
    // id is missing from the layout or has another view type. The layout must therefore contain
    // every id bound here.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.edNumberFwsyqzh = Utils.findRequiredViewAsType(source, R.id.ed_number_fwsyqzh, "field 'edNumberFwsyqzh'", EditText.class);
    target.viewFwsyqzh = Utils.findRequiredViewAsType(source, R.id.view_fwsyqzh, "field 'viewFwsyqzh'", LinearLayout.class);
    target.edNumberBdczh1 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh1, "field 'edNumberBdczh1'", EditText.class);
    target.edNumberBdczh2 = Utils.findRequiredViewAsType(source, R.id.ed_number_bdczh2, "field 'edNumberBdczh2'", EditText.class);
    target.viewBdczh = Utils.findRequiredViewAsType(source, R.id.view_bdczh, "field 'viewBdczh'", LinearLayout.class);
    target.edNumberSpfhtzh = Utils.findRequiredViewAsType(source, R.id.ed_number_spfhtzh, "field 'edNumberSpfhtzh'", EditText.class);
    target.viewSpfhtzh = Utils.findRequiredViewAsType(source, R.id.view_spfhtzh, "field 'viewSpfhtzh'", LinearLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    target.edQlrName = Utils.findRequiredViewAsType(source, R.id.ed_qlr_name, "field 'edQlrName'", ClearEditText.class);
    target.edQlrNumber = Utils.findRequiredViewAsType(source, R.id.ed_qlr_number, "field 'edQlrNumber'", ClearEditText.class);
    target.viewDailifafang = Utils.findRequiredViewAsType(source, R.id.view_dailifafang, "field 'viewDailifafang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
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
    ActivityBusinessStockHouseAdd target = this.target;
    // A binding can be cleared only once; because target is nulled right after this check, a
    // second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.niceSpinner = null;
    target.edNumberFwsyqzh = null;
    target.viewFwsyqzh = null;
    target.edNumberBdczh1 = null;
    target.edNumberBdczh2 = null;
    target.viewBdczh = null;
    target.edNumberSpfhtzh = null;
    target.viewSpfhtzh = null;
    target.txTips = null;
    target.edQlrName = null;
    target.edQlrNumber = null;
    target.viewDailifafang = null;
    target.btNext = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it through them.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
