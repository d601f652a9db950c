/*
 * Connects ActivityBankList's annotated fields to views in its layout and its back icon to
 * onClick, and undoes both in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up title, back and listview in source, and each lookup
 * throws if the id is missing or the view has another type.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityBankList_ViewBinding implements Unbinder {
  private ActivityBankList target;

  /**
   * Holds the back view so unbind can remove the click listener set on it.
   */
  private View view2131361869;

  @UiThread
  public ActivityBankList_ViewBinding(ActivityBankList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBankList_ViewBinding(final ActivityBankList target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // Clicks that arrive too soon after a handled one are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBankList target = this.target;
    // target is cleared just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.listview = null;

    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
