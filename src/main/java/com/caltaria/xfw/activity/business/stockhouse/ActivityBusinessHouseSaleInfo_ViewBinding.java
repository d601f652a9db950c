// Hand-written in the shape that butterknife-compiler 8.8.1 generates (the tree has no generated binding for this class).
package com.caltaria.xfw.activity.business.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.caltaria.xfw.R;
import com.caltaria.xfw.view.ContentViewPager;
import com.caltaria.xfw.view.MarqueeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ActivityBusinessHouseSaleInfo's views into its fields. Clicks on back, tx_fwlx, tx_huxing,
 * tx_xq_floor, tx_jznd, tx_cx, tx_zhuangxiu, tx_xq_name, tx_elevator and bt_next all go to the
 * activity's single onClick(View). ButterKnife finds a binding by the activity's class name plus
 * _ViewBinding, so the two names must stay matched.
 */
public class ActivityBusinessHouseSaleInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null to detect a second call.
   */
  private ActivityBusinessHouseSaleInfo target;

  /**
   * One field per clickable view, ten in all, kept so that unbind() can remove each listener.
   */
  private View viewBack;

  private View viewTxFwlx;

  private View viewTxHuxing;

  private View viewTxXqFloor;

  private View viewTxJznd;

  private View viewTxCx;

  private View viewTxXqName;

  private View viewTxZhuangxiu;

  private View viewTxElevator;

  private View viewBtNext;

  @UiThread
  public ActivityBusinessHouseSaleInfo_ViewBinding(ActivityBusinessHouseSaleInfo target) {
    // Searches from the decor view, so every id in the activity's window can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessHouseSaleInfo_ViewBinding(final ActivityBusinessHouseSaleInfo target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, because the same object is both cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick can tell the ten sources apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call. A missing id throws
    // IllegalStateException naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txSave = Utils.findRequiredViewAsType(source, R.id.tx_save, "field 'txSave'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ContentViewPager.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", MarqueeTextView.class);
    // The description names both the field and the method, so a failed lookup points at whichever
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.tx_fwlx, "field 'txFwlx' and method 'onClick'");
    target.txFwlx = Utils.castView(view, R.id.tx_fwlx, "field 'txFwlx'", TextView.class);
    viewTxFwlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_huxing, "field 'txHuxing' and method 'onClick'");
    target.txHuxing = Utils.castView(view, R.id.tx_huxing, "field 'txHuxing'", TextView.class);
    viewTxHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_floor, "field 'txXqFloor' and method 'onClick'");
    target.txXqFloor = Utils.castView(view, R.id.tx_xq_floor, "field 'txXqFloor'", TextView.class);
    viewTxXqFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jznd, "field 'txJznd' and method 'onClick'");
    target.txJznd = Utils.castView(view, R.id.tx_jznd, "field 'txJznd'", TextView.class);
    viewTxJznd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cx, "field 'txCx' and method 'onClick'");
    target.txCx = Utils.castView(view, R.id.tx_cx, "field 'txCx'", TextView.class);
    viewTxCx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_zhuangxiu, "field 'txZhuangxiu' and method 'onClick'");
    target.txZhuangxiu = Utils.castView(view, R.id.tx_zhuangxiu, "field 'txZhuangxiu'", TextView.class);
    viewTxZhuangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_xq_name, "field 'txXqName' and method 'onClick'");
    target.txXqName = Utils.castView(view, R.id.tx_xq_name, "field 'txXqName'", TextView.class);
    viewTxXqName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_elevator, "field 'txElevator' and method 'onClick'");
    target.txElevator = Utils.castView(view, R.id.tx_elevator, "field 'txElevator'", TextView.class);
    viewTxElevator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTotalPrice = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'edTotalPrice'", EditText.class);
    // edZlArea is bound as a TextView, so an EditText in the layout also passes the cast, since
    // EditText is a TextView subclass.
    target.edZlArea = Utils.findRequiredViewAsType(source, R.id.ed_zl_area, "field 'edZlArea'", TextView.class);
    target.tabLayoutBiaoqian = Utils.findRequiredViewAsType(source, R.id.tabLayout_biaoqian, "field 'tabLayoutBiaoqian'", TagFlowLayout.class);
    // btSave, like txSave, gets only a field. Its clicks reach the activity only if the activity
    // sets a listener itself.
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listeners follow, so these last five views need no entry in the listener block of
    // unbind().
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
  }

  /**
   * Clears every bound field on the activity first, then detaches and forgets each of the ten held
   * views. Afterwards the activity's bound fields are null, so code that runs later in the
   * activity must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessHouseSaleInfo target = this.target;
    // Throws on a second call instead of failing later on a held view that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.txSave = null;
    target.viewpager = null;
    target.txAddress = null;
    target.txFwlx = null;
    target.txHuxing = null;
    target.txXqFloor = null;
    target.txJznd = null;
    target.txCx = null;
    target.txZhuangxiu = null;
    target.txXqName = null;
    target.txElevator = null;
    target.edTotalPrice = null;
    target.edZlArea = null;
    target.tabLayoutBiaoqian = null;
    target.btSave = null;
    target.btNext = null;
    target.tvMaxCount = null;
    target.etRemarkContent = null;
    target.edLxrName = null;
    target.edPhone = null;
    target.edTitle = null;

    // Each listener captures target, so leaving one on a view would keep the activity reachable
    // from that view after unbind().
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxFwlx.setOnClickListener(null);
    viewTxFwlx = null;
    viewTxHuxing.setOnClickListener(null);
    viewTxHuxing = null;
    viewTxXqFloor.setOnClickListener(null);
    viewTxXqFloor = null;
    viewTxJznd.setOnClickListener(null);
    viewTxJznd = null;
    viewTxCx.setOnClickListener(null);
    viewTxCx = null;
    viewTxXqName.setOnClickListener(null);
    viewTxXqName = null;
    viewTxZhuangxiu.setOnClickListener(null);
    viewTxZhuangxiu = null;
    viewTxElevator.setOnClickListener(null);
    viewTxElevator = null;
    // bt_next is the last of the ten. Any view given a listener in the constructor needs a
    // matching pair of lines here.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
