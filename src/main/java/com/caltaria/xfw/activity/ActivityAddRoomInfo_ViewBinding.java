/*
 * Connects ActivityAddRoomInfo to its layout. The constructor looks up each view by id under a
 * source view and stores it in the activity's matching field. For the seventeen clickable views it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is
 * kept in a private field here as well, so that unbind can detach its listener. unbind nulls every
 * activity field and every listener, and it can run only once per binding.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityAddRoomInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private ActivityAddRoomInfo target;

  /**
   * These View fields hold the same objects as the activity's clickable fields. They are kept here
   * so unbind can still clear the listeners after it has nulled the activity's fields.
   */
  private View view2131361869;

  private View view2131362083;

  private View view2131362070;

  private View view2131362084;

  private View view2131362071;

  private View view2131362085;

  private View view2131362072;

  private View view2131362086;

  private View view2131362073;

  private View view2131362087;

  private View view2131362074;

  private View view2131362003;

  private View view2131362088;

  private View view2131362075;

  private View view2131362021;

  private View view2131362076;

  private View view2131362089;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view; otherwise the required lookups fail.
   */
  @UiThread
  public ActivityAddRoomInfo_ViewBinding(ActivityAddRoomInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source. A layout missing any of these
   * views therefore fails here at bind time rather than later inside onViewClicked.
   */
  @UiThread
  public ActivityAddRoomInfo_ViewBinding(final ActivityAddRoomInfo target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view across its lookup, cast, stored field
    // and listener setup.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views are fetched untyped and then cast separately, because the untyped View is
    // also what the stored field keeps for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener suppresses a tap that follows the previous one too closely. Every
    // listener passes the tapped view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each minus and plus pair follows the same sequence: the minus button, then its count
    // TextView, then the plus button.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    view2131362083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count TextViews get no listener; onViewClicked and initView write the counters into them.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131362070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub1, "field 'btnSub1' and method 'onViewClicked'");
    target.btnSub1 = Utils.castView(view, R.id.btn_sub1, "field 'btnSub1'", Button.class);
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add1, "field 'btnAdd1' and method 'onViewClicked'");
    target.btnAdd1 = Utils.castView(view, R.id.btn_add1, "field 'btnAdd1'", Button.class);
    view2131362071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub2, "field 'btnSub2' and method 'onViewClicked'");
    target.btnSub2 = Utils.castView(view, R.id.btn_sub2, "field 'btnSub2'", Button.class);
    view2131362085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onViewClicked'");
    target.btnAdd2 = Utils.castView(view, R.id.btn_add2, "field 'btnAdd2'", Button.class);
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub3, "field 'btnSub3' and method 'onViewClicked'");
    target.btnSub3 = Utils.castView(view, R.id.btn_sub3, "field 'btnSub3'", Button.class);
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add3, "field 'btnAdd3' and method 'onViewClicked'");
    target.btnAdd3 = Utils.castView(view, R.id.btn_add3, "field 'btnAdd3'", Button.class);
    view2131362073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub4, "field 'btnSub4' and method 'onViewClicked'");
    target.btnSub4 = Utils.castView(view, R.id.btn_sub4, "field 'btnSub4'", Button.class);
    view2131362087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add4, "field 'btnAdd4' and method 'onViewClicked'");
    target.btnAdd4 = Utils.castView(view, R.id.btn_add4, "field 'btnAdd4'", Button.class);
    view2131362074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_other is bound as a LinearLayout, not a Button; any view type can carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_other, "field 'btOther' and method 'onViewClicked'");
    target.btOther = Utils.castView(view, R.id.bt_other, "field 'btOther'", LinearLayout.class);
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub5, "field 'btnSub5' and method 'onViewClicked'");
    target.btnSub5 = Utils.castView(view, R.id.btn_sub5, "field 'btnSub5'", Button.class);
    view2131362088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add5, "field 'btnAdd5' and method 'onViewClicked'");
    target.btnAdd5 = Utils.castView(view, R.id.btn_add5, "field 'btnAdd5'", Button.class);
    view2131362075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewOther = Utils.findRequiredViewAsType(source, R.id.view_other, "field 'viewOther'", LinearLayout.class);
    // bt_save is a FrameLayout, and its clicks reach the save branch of onViewClicked, which
    // validates the counts before finishing.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edOther has no listener; the save handler reads its text when the counts pass the check.
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    target.viewWoshi = Utils.findRequiredViewAsType(source, R.id.view_woshi, "field 'viewWoshi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sub6, "field 'btnSub6' and method 'onViewClicked'");
    target.btnSub6 = Utils.castView(view, R.id.btn_sub6, "field 'btnSub6'", Button.class);
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tvNum6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add6, "field 'btnAdd6' and method 'onViewClicked'");
    target.btnAdd6 = Utils.castView(view, R.id.btn_add6, "field 'btnAdd6'", Button.class);
    view2131362076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewBalcony, viewChufnag and viewWoshi are hidden by initView depending on mode, so they
    // must be bound before onCreate calls initView.
    target.viewBalcony = Utils.findRequiredViewAsType(source, R.id.view_balcony, "field 'viewBalcony'", LinearLayout.class);
    target.viewChufnag = Utils.findRequiredViewAsType(source, R.id.view_chufnag, "field 'viewChufnag'", LinearLayout.class);
  }

  /**
   * Order matters. The activity's fields are nulled first, then each stored clickable view gets a
   * null listener, so the anonymous listeners no longer hold a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityAddRoomInfo target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btnSub = null;
    target.tvNum = null;
    target.btnAdd = null;
    target.btnSub1 = null;
    target.tvNum1 = null;
    target.btnAdd1 = null;
    target.btnSub2 = null;
    target.tvNum2 = null;
    target.btnAdd2 = null;
    target.btnSub3 = null;
    target.tvNum3 = null;
    target.btnAdd3 = null;
    target.btnSub4 = null;
    target.tvNum4 = null;
    target.btnAdd4 = null;
    target.btOther = null;
    target.btnSub5 = null;
    target.tvNum5 = null;
    target.btnAdd5 = null;
    target.viewOther = null;
    target.btSave = null;
    target.edOther = null;
    target.viewWoshi = null;
    target.btnSub6 = null;
    target.tvNum6 = null;
    target.btnAdd6 = null;
    target.viewBalcony = null;
    target.viewChufnag = null;

    // Uses this class's own stored views, because the matching activity fields were set to null
    // just above.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362083.setOnClickListener(null);
    view2131362083 = null;
    view2131362070.setOnClickListener(null);
    view2131362070 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
    view2131362071.setOnClickListener(null);
    view2131362071 = null;
    view2131362085.setOnClickListener(null);
    view2131362085 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
    view2131362073.setOnClickListener(null);
    view2131362073 = null;
    view2131362087.setOnClickListener(null);
    view2131362087 = null;
    view2131362074.setOnClickListener(null);
    view2131362074 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131362075.setOnClickListener(null);
    view2131362075 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131362076.setOnClickListener(null);
    view2131362076 = null;
    view2131362089.setOnClickListener(null);
    view2131362089 = null;
  }
}
