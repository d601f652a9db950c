/*
 * Connects ActivityQuestion's view fields and click handler to a view tree. The constructor looks
 * up each view by id, casts it to the field's type and stores it in the activity. Clicks on back
 * and the five question rows are routed to onViewClicked through debouncing listeners. The binder
 * keeps its own reference to each clickable view, so that unbind can detach the listeners after
 * nulling the activity's fields. Unbinding works once; a second call throws.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityQuestion_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ActivityQuestion target;

  /**
   * Held apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View backClickView;
  private View btQ1ClickView;
  private View btQ2ClickView;
  private View btQ3ClickView;
  private View btQ4ClickView;
  private View btQ5ClickView;

  @UiThread
  public ActivityQuestion_ViewBinding(ActivityQuestion target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found. This only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQuestion_ViewBinding(final ActivityQuestion target, View source) {
    this.target = target;

    View view;
    // Looks the view up and casts it in one step. The string names the field in the exception
    // raised when the id is absent from the tree.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast. The same
    // instance therefore ends up in the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener collapses rapid repeat clicks into one. A fast double tap on a
    // question therefore reaches onViewClicked once rather than showing and then hiding the
    // answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_q1, "field 'btQ1' and method 'onViewClicked'");
    target.btQ1 = Utils.castView(view, R.id.bt_q1, "field 'btQ1'", LinearLayout.class);
    btQ1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Answer panels are bound as plain fields with no listener, matching the handler's @OnClick
    // list.
    target.btA1 = Utils.findRequiredViewAsType(source, R.id.bt_a1, "field 'btA1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_q2, "field 'btQ2' and method 'onViewClicked'");
    target.btQ2 = Utils.castView(view, R.id.bt_q2, "field 'btQ2'", LinearLayout.class);
    btQ2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btA2 = Utils.findRequiredViewAsType(source, R.id.bt_a2, "field 'btA2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_q3, "field 'btQ3' and method 'onViewClicked'");
    target.btQ3 = Utils.castView(view, R.id.bt_q3, "field 'btQ3'", LinearLayout.class);
    btQ3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btA3 = Utils.findRequiredViewAsType(source, R.id.bt_a3, "field 'btA3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_q4, "field 'btQ4' and method 'onViewClicked'");
    target.btQ4 = Utils.castView(view, R.id.bt_q4, "field 'btQ4'", LinearLayout.class);
    btQ4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btA4 = Utils.findRequiredViewAsType(source, R.id.bt_a4, "field 'btA4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_q5, "field 'btQ5' and method 'onViewClicked'");
    target.btQ5 = Utils.castView(view, R.id.bt_q5, "field 'btQ5'", LinearLayout.class);
    btQ5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btA5 = Utils.findRequiredViewAsType(source, R.id.bt_a5, "field 'btA5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQuestion target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops referencing the activity even though the work
    // below continues through the local copy.
    this.target = null;

    target.title = null;
    target.back = null;
    target.btQ1 = null;
    target.btA1 = null;
    target.btQ2 = null;
    target.btA2 = null;
    target.btQ3 = null;
    target.btA3 = null;
    target.btQ4 = null;
    target.btA4 = null;
    target.btQ5 = null;
    target.btA5 = null;

    // Removing each listener drops the anonymous class, which captures target, so the views no
    // longer point back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btQ1ClickView.setOnClickListener(null);
    btQ1ClickView = null;
    btQ2ClickView.setOnClickListener(null);
    btQ2ClickView = null;
    btQ3ClickView.setOnClickListener(null);
    btQ3ClickView = null;
    btQ4ClickView.setOnClickListener(null);
    btQ4ClickView = null;
    btQ5ClickView.setOnClickListener(null);
    btQ5ClickView = null;
  }
}
