/*
 * Connects the views of ActivityXFsearch's layout to its @BindView fields, wires click handling
 * for back and msg, and undoes both in unbind. The two-argument constructor looks up each id under
 * source through Utils, which fails if a view is missing. It keeps the two clickable views so
 * their listeners can be removed later. unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.caltaria.xfw.R;

public class ActivityXFsearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private ActivityXFsearch target;

  /**
   * The back view, kept so unbind can clear its listener.
   */
  private View view2131361832;

  /**
   * The msg view, kept so unbind can clear its listener.
   */
  private View view2131362285;

  @UiThread
  public ActivityXFsearch_ViewBinding(ActivityXFsearch target) {
    // Uses the window's decor view as the root, so lookups search the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFsearch_ViewBinding(final ActivityXFsearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edLayout = Utils.findRequiredViewAsType(source, R.id.ed_layout, "field 'edLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg', method 'onViewClicked', and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    view2131362285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both handlers run for msg in this order; only the no-argument one acts on msg, by
        // opening the map.
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFsearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.back = null;
    target.edLayout = null;
    target.msg = null;
    target.rvContent = null;
    target.swipe = null;
    target.dropDownMenu = null;

    // Listeners are removed so the views stop referring to the target through these inner classes.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
  }
}
