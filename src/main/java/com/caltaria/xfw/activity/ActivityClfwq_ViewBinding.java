/*
 * Wires the views of an ActivityClfwq into its fields and click handlers, and undoes that again.
 * The constructor looks up each id inside the source view, checks its type and stores it in the
 * activity. The clickable views are also kept in private fields and given debouncing listeners
 * that call the activity's onViewClicked. unbind may run only once; afterwards the activity's view
 * fields are null and those listeners are removed. The one-argument constructor searches the whole
 * window, so the content view must already be set.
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
 * Binds the views of ActivityClfwq to its fields and routes its clicks, in the form that ButterKnife
 * generates.
 */
public class ActivityClfwq_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already undone.
   */
  private ActivityClfwq target;

  /**
   * The seven clickable views are held here so unbind still has them to remove listeners from
   * after it has nulled the activity's fields.
   */
  private View backView;

  private View btAddimg1View;

  private View btAddimg2View;

  private View btAddView;

  private View btBuyInfoView;

  private View btMaiInfoView;

  private View btNextView;

  @UiThread
  public ActivityClfwq_ViewBinding(ActivityClfwq target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityClfwq_ViewBinding(final ActivityClfwq target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the field and method in its message, when the id is absent
    // from source; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a runnable
    // it posts to the view re-enables them, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field only and no click listener here.
    target.btXuanze = Utils.findRequiredViewAsType(source, R.id.bt_xuanze, "field 'btXuanze'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_addimg1, "field 'btAddimg1' and method 'onViewClicked'");
    target.btAddimg1 = Utils.castView(view, R.id.bt_addimg1, "field 'btAddimg1'", ImageView.class);
    btAddimg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg2, "field 'btAddimg2' and method 'onViewClicked'");
    target.btAddimg2 = Utils.castView(view, R.id.bt_addimg2, "field 'btAddimg2'", ImageView.class);
    btAddimg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    target.imgDian2 = Utils.findRequiredViewAsType(source, R.id.img_dian2, "field 'imgDian2'", ImageView.class);
    target.imgDian3 = Utils.findRequiredViewAsType(source, R.id.img_dian3, "field 'imgDian3'", ImageView.class);
    target.imgDian4 = Utils.findRequiredViewAsType(source, R.id.img_dian4, "field 'imgDian4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", TextView.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listview and listview2 must be MyListView instances in the layout; a plain view of another
    // type fails the type check.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx_1, "field 'tx1'", TextView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx_2, "field 'tx2'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx3'", TextView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx_4, "field 'tx4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, bt_next calls the no-argument onViewClicked, so the
        // activity handles it separately from the rest.
        target.onViewClicked();
      }
    });
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", MyListView.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'tvBuyTips'", TextView.class);
    target.btJbxx = Utils.findRequiredViewAsType(source, R.id.bt_jbxx, "field 'btJbxx'", FrameLayout.class);
    target.btXzfxx = Utils.findRequiredViewAsType(source, R.id.bt_xzfxx, "field 'btXzfxx'", FrameLayout.class);
    target.btSqrxx = Utils.findRequiredViewAsType(source, R.id.bt_sqrxx, "field 'btSqrxx'", FrameLayout.class);
    target.btZlsc = Utils.findRequiredViewAsType(source, R.id.bt_zlsc, "field 'btZlsc'", FrameLayout.class);
    // bt_buy_info and bt_mai_info both go to onViewClicked(View), which gets the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.bt_buy_info, "field 'btBuyInfo' and method 'onViewClicked'");
    target.btBuyInfo = Utils.castView(view, R.id.bt_buy_info, "field 'btBuyInfo'", TextView.class);
    btBuyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mai_info, "field 'btMaiInfo' and method 'onViewClicked'");
    target.btMaiInfo = Utils.castView(view, R.id.bt_mai_info, "field 'btMaiInfo'", TextView.class);
    btMaiInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linViewBuy = Utils.findRequiredViewAsType(source, R.id.lin_view_buy, "field 'linViewBuy'", LinearLayout.class);
    target.linViewMai = Utils.findRequiredViewAsType(source, R.id.lin_view_mai, "field 'linViewMai'", LinearLayout.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.txBdczh = Utils.findRequiredViewAsType(source, R.id.tx_bdczh, "field 'txBdczh'", TextView.class);
    target.txIdType = Utils.findRequiredViewAsType(source, R.id.tx_id_type, "field 'txIdType'", TextView.class);
    // tx_name and the other person fields are only looked up here; nothing in this binding writes
    // their text.
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txIdNum = Utils.findRequiredViewAsType(source, R.id.tx_id_num, "field 'txIdNum'", TextView.class);
    target.txPhoneNum = Utils.findRequiredViewAsType(source, R.id.tx_phone_num, "field 'txPhoneNum'", TextView.class);
    target.txAdress = Utils.findRequiredViewAsType(source, R.id.tx_adress, "field 'txAdress'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityClfwq target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them in
    // the activity reads null.
    target.back = null;
    target.btXuanze = null;
    target.btAddimg1 = null;
    target.btAddimg2 = null;
    target.imgDian1 = null;
    target.imgDian2 = null;
    target.imgDian3 = null;
    target.imgDian4 = null;
    target.btAdd = null;
    target.listview = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.tx4 = null;
    target.btNext = null;
    target.listview2 = null;
    target.tvBuyTips = null;
    target.btJbxx = null;
    target.btXzfxx = null;
    target.btSqrxx = null;
    target.btZlsc = null;
    target.btBuyInfo = null;
    target.btMaiInfo = null;
    target.linViewBuy = null;
    target.linViewMai = null;
    target.edNumber = null;
    target.txBdczh = null;
    target.txIdType = null;
    target.txName = null;
    target.txIdNum = null;
    target.txPhoneNum = null;
    target.txAdress = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;

    // Removing each listener drops the view's reference back to the activity, which the anonymous
    // listener holds through target; the stored view is released after that.
    backView.setOnClickListener(null);
    backView = null;
    btAddimg1View.setOnClickListener(null);
    btAddimg1View = null;
    btAddimg2View.setOnClickListener(null);
    btAddimg2View = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    btBuyInfoView.setOnClickListener(null);
    btBuyInfoView = null;
    btMaiInfoView.setOnClickListener(null);
    btMaiInfoView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
