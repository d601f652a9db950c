/*
 * Connects ActivityPublicRentalHouse's annotated fields to real views and wires its click handler.
 * The constructor looks up each id in a source view, checks its type and assigns the field on the
 * target. For the six clickable ids it also keeps the view in a private field and installs a
 * debouncing listener that forwards to target.onViewClicked. unbind reverses this: it drops the
 * target reference, nulls every field it assigned and removes the six listeners, so a binding can
 * be cleared exactly once.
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
import com.caltaria.xfw.view.MyListView;

/**
 * Holds the target and the six clickable views between construction and unbind; a null target
 * marks bindings that were already cleared.
 */
public class ActivityPublicRentalHouse_ViewBinding implements Unbinder {
  private ActivityPublicRentalHouse target;

  /**
   * viewBack and the five fields after it keep the clickable views, so unbind can detach their
   * listeners after the target's own fields have been nulled.
   */
  private View viewBack;

  private View viewBtJbxx;

  private View viewBtSqrxx;

  private View viewBtXzfxx;

  private View viewBtZlsc;

  private View viewBtNext;

  /**
   * Uses the activity window's decor view as the search root, so it must run after setContentView
   * or the required lookups would fail.
   */
  @UiThread
  public ActivityPublicRentalHouse_ViewBinding(ActivityPublicRentalHouse target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPublicRentalHouse_ViewBinding(final ActivityPublicRentalHouse target, View source) {
    // Stored first so unbind can later clear this same target.
    this.target = target;

    // Reused for each clickable id: it is found first as a plain View so the same reference can be
    // cast into the field, cached and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type; the quoted string names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both a field and a method because this id serves an @BindView field as
    // well as the @OnClick handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while clicks are disabled after a
    // previous one, a state shared by all such listeners until the main thread re-enables them, so
    // a quick double tap runs onViewClicked once; it passes the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx_1, "field 'tx1'", TextView.class);
    // Same find, cast, cache and listen sequence as for back, repeated for each of the four tab
    // buttons.
    view = Utils.findRequiredView(source, R.id.bt_jbxx, "field 'btJbxx' and method 'onViewClicked'");
    target.btJbxx = Utils.castView(view, R.id.bt_jbxx, "field 'btJbxx'", FrameLayout.class);
    viewBtJbxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDian2 = Utils.findRequiredViewAsType(source, R.id.img_dian2, "field 'imgDian2'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx_2, "field 'tx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqrxx, "field 'btSqrxx' and method 'onViewClicked'");
    target.btSqrxx = Utils.castView(view, R.id.bt_sqrxx, "field 'btSqrxx'", FrameLayout.class);
    viewBtSqrxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDian3 = Utils.findRequiredViewAsType(source, R.id.img_dian3, "field 'imgDian3'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_xzfxx, "field 'btXzfxx' and method 'onViewClicked'");
    target.btXzfxx = Utils.castView(view, R.id.bt_xzfxx, "field 'btXzfxx'", FrameLayout.class);
    viewBtXzfxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDian4 = Utils.findRequiredViewAsType(source, R.id.img_dian4, "field 'imgDian4'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx_4, "field 'tx4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_zlsc, "field 'btZlsc' and method 'onViewClicked'");
    target.btZlsc = Utils.castView(view, R.id.bt_zlsc, "field 'btZlsc'", FrameLayout.class);
    viewBtZlsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the fields are plain lookups with no listener, so unbind only has to null them.
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", TextView.class);
    target.edUnitName = Utils.findRequiredViewAsType(source, R.id.ed_unit_name, "field 'edUnitName'", TextView.class);
    target.txSllb = Utils.findRequiredViewAsType(source, R.id.tx_sllb, "field 'txSllb'", TextView.class);
    target.edWssddz = Utils.findRequiredViewAsType(source, R.id.ed_wssddz, "field 'edWssddz'", EditText.class);
    target.txLqwsfs = Utils.findRequiredViewAsType(source, R.id.tx_lqwsfs, "field 'txLqwsfs'", TextView.class);
    target.txXjzdz = Utils.findRequiredViewAsType(source, R.id.tx_xjzdz, "field 'txXjzdz'", TextView.class);
    target.txYsfyszqy = Utils.findRequiredViewAsType(source, R.id.tx_ysfyszqy, "field 'txYsfyszqy'", TextView.class);
    target.txLxdh = Utils.findRequiredViewAsType(source, R.id.tx_lxdh, "field 'txLxdh'", TextView.class);
    target.txSqbzfs = Utils.findRequiredViewAsType(source, R.id.tx_sqbzfs, "field 'txSqbzfs'", TextView.class);
    target.txGzfswpz = Utils.findRequiredViewAsType(source, R.id.tx_gzfswpz, "field 'txGzfswpz'", TextView.class);
    target.txJtlb = Utils.findRequiredViewAsType(source, R.id.tx_jtlb, "field 'txJtlb'", TextView.class);
    target.txBysj = Utils.findRequiredViewAsType(source, R.id.tx_bysj, "field 'txBysj'", TextView.class);
    target.txXw = Utils.findRequiredViewAsType(source, R.id.tx_xw, "field 'txXw'", TextView.class);
    target.txXl = Utils.findRequiredViewAsType(source, R.id.tx_xl, "field 'txXl'", TextView.class);
    target.txByxx = Utils.findRequiredViewAsType(source, R.id.tx_byxx, "field 'txByxx'", TextView.class);
    target.txByzbh = Utils.findRequiredViewAsType(source, R.id.tx_byzbh, "field 'txByzbh'", TextView.class);
    target.view1Xuesheng = Utils.findRequiredViewAsType(source, R.id.view1_xuesheng, "field 'view1Xuesheng'", LinearLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.txJtzrs = Utils.findRequiredViewAsType(source, R.id.tx_jtzrs, "field 'txJtzrs'", TextView.class);
    target.txJtnzsr = Utils.findRequiredViewAsType(source, R.id.tx_jtnzsr, "field 'txJtnzsr'", TextView.class);
    target.viewJtnzsr = Utils.findRequiredViewAsType(source, R.id.view_jtnzsr, "field 'viewJtnzsr'", LinearLayout.class);
    target.txJtrjnsr = Utils.findRequiredViewAsType(source, R.id.tx_jtrjnsr, "field 'txJtrjnsr'", TextView.class);
    target.viewJtrjnsr = Utils.findRequiredViewAsType(source, R.id.view_jtrjnsr, "field 'viewJtrjnsr'", LinearLayout.class);
    target.txYsqrgx = Utils.findRequiredViewAsType(source, R.id.tx_ysqrgx, "field 'txYsqrgx'", TextView.class);
    target.edXm = Utils.findRequiredViewAsType(source, R.id.ed_xm, "field 'edXm'", EditText.class);
    target.edSfzh = Utils.findRequiredViewAsType(source, R.id.ed_sfzh, "field 'edSfzh'", EditText.class);
    target.edSex = Utils.findRequiredViewAsType(source, R.id.ed_sex, "field 'edSex'", EditText.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edGzdwhjw = Utils.findRequiredViewAsType(source, R.id.ed_gzdwhjw, "field 'edGzdwhjw'", EditText.class);
    target.edHyzt = Utils.findRequiredViewAsType(source, R.id.ed_hyzt, "field 'edHyzt'", EditText.class);
    target.edSfjznns = Utils.findRequiredViewAsType(source, R.id.ed_sfjznns, "field 'edSfjznns'", EditText.class);
    target.edHkszd = Utils.findRequiredViewAsType(source, R.id.ed_hkszd, "field 'edHkszd'", EditText.class);
    target.edNsr = Utils.findRequiredViewAsType(source, R.id.ed_nsr, "field 'edNsr'", EditText.class);
    // The lookup checks against MyListView itself, so a view of any other class under this id
    // would fail the type check.
    target.listviewGtsqr = Utils.findRequiredViewAsType(source, R.id.listview_gtsqr, "field 'listviewGtsqr'", MyListView.class);
    target.listviewYgpo = Utils.findRequiredViewAsType(source, R.id.listview_ygpo, "field 'listviewYgpo'", MyListView.class);
    target.btAddGtsqr = Utils.findRequiredViewAsType(source, R.id.bt_add_gtsqr, "field 'btAddGtsqr'", FrameLayout.class);
    target.btAddYgpo = Utils.findRequiredViewAsType(source, R.id.bt_add_ygpo, "field 'btAddYgpo'", FrameLayout.class);
    // view2 and view3, like view1, are the panel containers whose visibility the activity's
    // showView methods switch.
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.edFwzl = Utils.findRequiredViewAsType(source, R.id.ed_fwzl, "field 'edFwzl'", EditText.class);
    target.edCqr = Utils.findRequiredViewAsType(source, R.id.ed_cqr, "field 'edCqr'", EditText.class);
    target.edCzr = Utils.findRequiredViewAsType(source, R.id.ed_czr, "field 'edCzr'", EditText.class);
    target.edFwxz = Utils.findRequiredViewAsType(source, R.id.ed_fwxz, "field 'edFwxz'", EditText.class);
    target.edJzmj = Utils.findRequiredViewAsType(source, R.id.ed_jzmj, "field 'edJzmj'", EditText.class);
    target.edSqrycqrgx = Utils.findRequiredViewAsType(source, R.id.ed_sqrycqrgx, "field 'edSqrycqrgx'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.edSfyyzjf = Utils.findRequiredViewAsType(source, R.id.ed_sfyyzjf, "field 'edSfyyzjf'", EditText.class);
    target.edSzyzfjjmj = Utils.findRequiredViewAsType(source, R.id.ed_szyzfjjmj, "field 'edSzyzfjjmj'", EditText.class);
    target.edJtrjxyzfjjmj = Utils.findRequiredViewAsType(source, R.id.ed_jtrjxyzfjjmj, "field 'edJtrjxyzfjjmj'", EditText.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    // btNext is the last clickable view; it gets the same forwarding listener, and onViewClicked
    // receives its id.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because the first call sets
   * this.target to null before clearing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared after this.target is nulled.
    ActivityPublicRentalHouse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage collected once the activity's view tree is
    // gone, and makes any later use of a field fail as a null dereference instead of reaching a
    // stale view.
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
    target.imgDian4 = null;
    target.icon4 = null;
    target.tx4 = null;
    target.btZlsc = null;
    target.edNumber = null;
    target.edUnitName = null;
    target.txSllb = null;
    target.edWssddz = null;
    target.txLqwsfs = null;
    target.txXjzdz = null;
    target.txYsfyszqy = null;
    target.txLxdh = null;
    target.txSqbzfs = null;
    target.txGzfswpz = null;
    target.txJtlb = null;
    target.txBysj = null;
    target.txXw = null;
    target.txXl = null;
    target.txByxx = null;
    target.txByzbh = null;
    target.view1Xuesheng = null;
    target.view1 = null;
    target.txJtzrs = null;
    target.txJtnzsr = null;
    target.viewJtnzsr = null;
    target.txJtrjnsr = null;
    target.viewJtrjnsr = null;
    target.txYsqrgx = null;
    target.edXm = null;
    target.edSfzh = null;
    target.edSex = null;
    target.edAge = null;
    target.edGzdwhjw = null;
    target.edHyzt = null;
    target.edSfjznns = null;
    target.edHkszd = null;
    target.edNsr = null;
    target.listviewGtsqr = null;
    target.listviewYgpo = null;
    target.btAddGtsqr = null;
    target.btAddYgpo = null;
    target.view2 = null;
    target.edFwzl = null;
    target.edCqr = null;
    target.edCzr = null;
    target.edFwxz = null;
    target.edJzmj = null;
    target.edSqrycqrgx = null;
    target.edBz = null;
    target.edSfyyzjf = null;
    target.edSzyzfjjmj = null;
    target.edJtrjxyzfjjmj = null;
    target.view3 = null;
    target.btNext = null;

    // Listeners are removed through the cached views because the target's fields are already null
    // at this point; each listener's closure references target, so leaving them attached would
    // keep the activity reachable from these views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtJbxx.setOnClickListener(null);
    viewBtJbxx = null;
    viewBtSqrxx.setOnClickListener(null);
    viewBtSqrxx = null;
    viewBtXzfxx.setOnClickListener(null);
    viewBtXzfxx = null;
    viewBtZlsc.setOnClickListener(null);
    viewBtZlsc = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
