/*
 * Connects ActivityTsbReaderView's view fields to views found under a root view, and sends clicks
 * on the back icon and the guide button to the activity's onViewClicked. The constructor looks up
 * and type-checks each id, stores the view on the activity, and keeps the two clickable views in
 * fields. unbind uses those fields to detach the listeners. Binding comes first, and a second
 * unbind throws IllegalStateException.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityTsbReaderView_ViewBinding implements Unbinder {
  private ActivityTsbReaderView target;

  private View view2131361869;

  private View view2131361955;

  @UiThread
  public ActivityTsbReaderView_ViewBinding(ActivityTsbReaderView target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTsbReaderView_ViewBinding(final ActivityTsbReaderView target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException naming the field, so the
    // activity never keeps a null binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361869 = view;
    // Repeat clicks arriving in quick succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFile = Utils.findRequiredViewAsType(source, R.id.rl_file, "field 'rlFile'", RelativeLayout.class);
    target.tvGuideText = Utils.findRequiredViewAsType(source, R.id.tv_guide_text, "field 'tvGuideText'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_guide, "field 'btGuide' and method 'onViewClicked'");
    target.btGuide = Utils.castView(view, R.id.bt_guide, "field 'btGuide'", TextView.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuideView = Utils.findRequiredViewAsType(source, R.id.tv_guide_view, "field 'tvGuideView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTsbReaderView target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rlFile = null;
    target.tvGuideText = null;
    target.check = null;
    target.btGuide = null;
    target.tvGuideView = null;

    // Detaching the listeners drops their references to the activity.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
