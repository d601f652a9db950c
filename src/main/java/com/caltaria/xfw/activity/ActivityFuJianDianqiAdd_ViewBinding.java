package com.caltaria.xfw.activity;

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

/**
 * Binds the views of ActivityFuJianDianqiAdd. It routes clicks on back, tx_name and bt_next to
 * onViewClicked, and unbind() undoes all of it.
 */
public class ActivityFuJianDianqiAdd_ViewBinding implements Unbinder {
  private ActivityFuJianDianqiAdd target;

  private View viewBack;

  private View viewNext;

  private View viewTxName;

  @UiThread
  public ActivityFuJianDianqiAdd_ViewBinding(ActivityFuJianDianqiAdd target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuJianDianqiAdd_ViewBinding(final ActivityFuJianDianqiAdd target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so every id bound here must exist in
    // activity_fujian3_add.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edProjectName = Utils.findRequiredViewAsType(source, R.id.ed_project_name, "field 'edProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_name, "field 'txName' and method 'onViewClicked'");
    target.txName = Utils.castView(view, R.id.tx_name, "field 'txName'", TextView.class);
    viewTxName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBrandModel = Utils.findRequiredViewAsType(source, R.id.ed_brandModel, "field 'edBrandModel'", EditText.class);
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'edCount'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFuJianDianqiAdd target = this.target;
    // Bindings can be cleared only once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btNext = null;
    target.edProjectName = null;
    target.txName = null;
    target.edBrandModel = null;
    target.edCount = null;
    target.edRemark = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTxName.setOnClickListener(null);
    viewTxName = null;
  }
}
