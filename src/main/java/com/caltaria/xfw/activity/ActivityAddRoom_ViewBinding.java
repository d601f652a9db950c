/*
 * Binds ActivityAddRoom's title, back image, bt_save FrameLayout and two EditTexts, edRoom and
 * edHall, from a source view. Clicks on back and bt_save are forwarded to the activity's
 * onViewClicked through debouncing listeners. unbind nulls these five fields and both listeners,
 * and it throws if called a second time.
 */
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

public class ActivityAddRoom_ViewBinding implements Unbinder {
  private ActivityAddRoom target;

  private View view2131361869;

  private View view2131362021;

  /**
   * Looks views up under the window's decor view, so the activity's layout has to be set first.
   */
  @UiThread
  public ActivityAddRoom_ViewBinding(ActivityAddRoom target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddRoom_ViewBinding(final ActivityAddRoom target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", FrameLayout.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts get no listener here; they are only assigned to the activity's fields.
    target.edRoom = Utils.findRequiredViewAsType(source, R.id.ed_room, "field 'edRoom'", EditText.class);
    target.edHall = Utils.findRequiredViewAsType(source, R.id.ed_hall, "field 'edHall'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddRoom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btSave = null;
    target.edRoom = null;
    target.edHall = null;

    // The two stored views let unbind clear the listeners after the activity's fields are already
    // null.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
  }
}
