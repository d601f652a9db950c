/*
 * Binds ActivityStockHousesSignList's title, back button, list and SwipeRefreshLayout, with only
 * back taking a click, and undoes this in unbind. Construction finds every view under the given
 * root or throws; unbind may run once.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

public class ActivityStockHousesSignList_ViewBinding implements Unbinder {
  private ActivityStockHousesSignList target;

  private View view2131361869;

  @UiThread
  public ActivityStockHousesSignList_ViewBinding(ActivityStockHousesSignList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHousesSignList_ViewBinding(final ActivityStockHousesSignList target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // The back click calls the no-argument onViewClicked(), not onViewClicked(View), and repeat
    // taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // swipe is only bound; no refresh listener is set here.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStockHousesSignList target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view field
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.listview = null;
    target.swipe = null;

    // Removing the listener drops its captured reference to the target.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
