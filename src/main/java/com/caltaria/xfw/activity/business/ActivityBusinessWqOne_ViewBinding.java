/*
 * Binds ActivityBusinessWqOne's back button, title, two MyListView lists, btNext and txAdd from
 * the given root, and hooks up three click targets. back and txAdd call onViewClicked(View), while
 * btNext calls the no-argument onViewClicked(), so the activity has two handlers of that name.
 * unbind() clears all six fields and then the three listeners, and may run only once.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

/**
 * Binds the views of ActivityBusinessWqOne and sends the clicks its @OnClick methods name to them.
 */
public class ActivityBusinessWqOne_ViewBinding implements Unbinder {
  private ActivityBusinessWqOne target;

  private View viewBack;

  private View viewTxAdd;

  private View viewBtNext;

  @UiThread
  public ActivityBusinessWqOne_ViewBinding(ActivityBusinessWqOne target) {
    // Searches from the decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqOne_ViewBinding(final ActivityBusinessWqOne target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both lists are cast to MyListView, so a plain ListView at either id would fail binding.
    target.listviewQlr = Utils.findRequiredViewAsType(source, R.id.listview_qlr, "field 'listviewQlr'", MyListView.class);
    target.listviewCzr = Utils.findRequiredViewAsType(source, R.id.listview_czr, "field 'listviewCzr'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload. The clicked view is not passed on, so this handler runs
        // only for btNext.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_add, "field 'txAdd' and method 'onViewClicked'");
    target.txAdd = Utils.castView(view, R.id.tx_add, "field 'txAdd'", TextView.class);
    viewTxAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessWqOne target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listviewQlr = null;
    target.listviewCzr = null;
    target.btNext = null;
    target.txAdd = null;

    // Done through the saved views, since the activity's fields were just nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxAdd.setOnClickListener(null);
    viewTxAdd = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
