/*
 * Binds ActivityZLsearch's views to its fields and sends clicks on back, msg and bt_yfcz to the
 * activity's handlers. Its ButterKnife lookups throw if a required id is missing or has the wrong
 * type. The three clickable views are kept in fields so that unbind can remove their listeners.
 * unbind also nulls every bound field and can run only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.samluys.filtertab.FilterTabView;

public class ActivityZLsearch_ViewBinding implements Unbinder {
  private ActivityZLsearch target;

  /**
   * Kept only so that unbind can clear this view's click listener, as are the two fields below.
   */
  private View view2131361869;

  private View view2131362795;

  private View view2131362054;

  @UiThread
  public ActivityZLsearch_ViewBinding(ActivityZLsearch target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZLsearch_ViewBinding(final ActivityZLsearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The debouncing listener ignores a rapid repeat click before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edLayout = Utils.findRequiredViewAsType(source, R.id.ed_layout, "field 'edLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131362795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_yfcz, "field 'btYfcz' and method 'onClick'");
    target.btYfcz = Utils.castView(view, R.id.bt_yfcz, "field 'btYfcz'", ImageView.class);
    view2131362054 = view;
    // Clicks on bt_yfcz go to onClick, which chooses between publishing and login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ftbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'ftbFilter'", FilterTabView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZLsearch target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edLayout = null;
    target.msg = null;
    target.rvContent = null;
    target.btYfcz = null;
    target.ftbFilter = null;
    target.viewNodata = null;
    target.refreshLayout = null;

    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362795.setOnClickListener(null);
    view2131362795 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
  }
}
