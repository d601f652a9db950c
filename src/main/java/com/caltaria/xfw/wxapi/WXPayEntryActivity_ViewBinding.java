/*
 * Wires the pay-result activity's views. The constructor finds each required view by id under the
 * source view and stores it in the target's fields. It also attaches a debouncing click listener
 * to the back button that calls target.onClick(). unbind undoes this exactly once, clearing those
 * fields and the listener.
 */
package com.caltaria.xfw.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View view2131361872;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fetched as a plain View first, so the same instance can be cast into the field and also kept
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.back_index, "field 'backIndex' and method 'onClick'");
    target.backIndex = Utils.castView(view, R.id.back_index, "field 'backIndex'", Button.class);
    view2131361872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.imgSucce = Utils.findRequiredViewAsType(source, R.id.img_succe, "field 'imgSucce'", ImageView.class);
    target.imgFail = Utils.findRequiredViewAsType(source, R.id.img_fail, "field 'imgFail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backIndex = null;
    target.imgSucce = null;
    target.imgFail = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131361872.setOnClickListener(null);
    view2131361872 = null;
  }
}
