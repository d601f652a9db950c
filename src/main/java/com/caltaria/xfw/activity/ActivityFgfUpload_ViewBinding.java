/*
 * Wires an ActivityFgfUpload to its layout. The constructor looks up thirty-one views by id and
 * assigns them to the activity's fields. Ten of those views get a debounced click listener, and
 * every listener forwards to the activity's one onViewClicked(View). The same ten views are also
 * kept in this object's fields so that unbind can later remove their listeners. unbind is meant to
 * run once: it nulls every assigned field and listener and marks the binding cleared, so a second
 * call throws.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityFgfUpload_ViewBinding implements Unbinder {
  private ActivityFgfUpload target;

  /**
   * These ten fields hold the clickable views directly. unbind nulls the activity's copies before
   * it reaches the listeners, so it needs these separate references to the views.
   */
  private View view2131361832;

  private View view2131361882;

  private View view2131362131;

  private View view2131362132;

  private View view2131362133;

  private View view2131362134;

  private View view2131362135;

  private View view2131362136;

  private View view2131362137;

  private View view2131362138;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set;
   * if it runs earlier, the first required view is missing and the lookup throws.
   */
  @UiThread
  public ActivityFgfUpload_ViewBinding(ActivityFgfUpload target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in the order written against source. A missing id or a view of the wrong
   * class throws an IllegalStateException naming the field, and any fields bound before that point
   * stay assigned.
   */
  @UiThread
  public ActivityFgfUpload_ViewBinding(final ActivityFgfUpload target, View source) {
    this.target = target;

    View view;
    // The eight tip text views, txNext and txHygx are type-checked and stored but get no listener;
    // this class never sets their text.
    target.txUpTips1 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips1, "field 'txUpTips1'", TextView.class);
    target.txUpTips2 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips2, "field 'txUpTips2'", TextView.class);
    target.txUpTips3 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips3, "field 'txUpTips3'", TextView.class);
    target.txUpTips4 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips4, "field 'txUpTips4'", TextView.class);
    target.txUpTips5 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips5, "field 'txUpTips5'", TextView.class);
    target.txUpTips6 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips6, "field 'txUpTips6'", TextView.class);
    target.txUpTips7 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips7, "field 'txUpTips7'", TextView.class);
    target.txUpTips8 = Utils.findRequiredViewAsType(source, R.id.tx_up_tips8, "field 'txUpTips8'", TextView.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    target.txHygx = Utils.findRequiredViewAsType(source, R.id.tx_hygx, "field 'txHygx'", TextView.class);
    // The eight GridViews are only located and type-checked here; no adapter or item listener is
    // attached by this class.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", GridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", GridView.class);
    target.gridView4 = Utils.findRequiredViewAsType(source, R.id.gridView4, "field 'gridView4'", GridView.class);
    target.gridView5 = Utils.findRequiredViewAsType(source, R.id.gridView5, "field 'gridView5'", GridView.class);
    target.gridView6 = Utils.findRequiredViewAsType(source, R.id.gridView6, "field 'gridView6'", GridView.class);
    target.gridView7 = Utils.findRequiredViewAsType(source, R.id.gridView7, "field 'gridView7'", GridView.class);
    target.gridView8 = Utils.findRequiredViewAsType(source, R.id.gridView8, "field 'gridView8'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched untyped first and cast second, so one instance serves as the activity's
    // back field, the saved field and the listener's host.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361832 = view;
    // A click that arrives before the debouncer's posted re-enable runs is dropped, so a fast
    // double tap calls onViewClicked once. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one handler with itself as v, so onViewClicked must
        // branch on v to tell back, the eight items and bt_next apart.
        target.onViewClicked(v);
      }
    });
    // icon1 and imgDian1 are bound without listeners. Unlike the other screen's binding, there is
    // no icon2 here.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    // The eight item rows are each cast to LinearLayout. Each row gets its own listener, and that
    // listener is saved in its own field.
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'onViewClicked'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", LinearLayout.class);
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "field 'item2' and method 'onViewClicked'");
    target.item2 = Utils.castView(view, R.id.item2, "field 'item2'", LinearLayout.class);
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "field 'item3' and method 'onViewClicked'");
    target.item3 = Utils.castView(view, R.id.item3, "field 'item3'", LinearLayout.class);
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "field 'item4' and method 'onViewClicked'");
    target.item4 = Utils.castView(view, R.id.item4, "field 'item4'", LinearLayout.class);
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item5, "field 'item5' and method 'onViewClicked'");
    target.item5 = Utils.castView(view, R.id.item5, "field 'item5'", LinearLayout.class);
    view2131362135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item6, "field 'item6' and method 'onViewClicked'");
    target.item6 = Utils.castView(view, R.id.item6, "field 'item6'", LinearLayout.class);
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item7, "field 'item7' and method 'onViewClicked'");
    target.item7 = Utils.castView(view, R.id.item7, "field 'item7'", LinearLayout.class);
    view2131362137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item8, "field 'item8' and method 'onViewClicked'");
    target.item8 = Utils.castView(view, R.id.item8, "field 'item8'", LinearLayout.class);
    view2131362138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_next is cast to FrameLayout. If the layout's view type changes for this id, castView
    // throws here.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFgfUpload target = this.target;
    // Reading and then clearing target first makes a repeated call fail at this check rather than
    // dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled, in the same order, so the activity no
    // longer holds views of a detached layout.
    target.txUpTips1 = null;
    target.txUpTips2 = null;
    target.txUpTips3 = null;
    target.txUpTips4 = null;
    target.txUpTips5 = null;
    target.txUpTips6 = null;
    target.txUpTips7 = null;
    target.txUpTips8 = null;
    target.txNext = null;
    target.txHygx = null;
    target.gridView = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.gridView4 = null;
    target.gridView5 = null;
    target.gridView6 = null;
    target.gridView7 = null;
    target.gridView8 = null;
    target.title = null;
    target.back = null;
    target.icon1 = null;
    target.imgDian1 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
    target.btNext = null;

    // Detaching each listener breaks the chain from the view to the listener to the captured
    // activity. The field is then nulled so this binding keeps no view alive either.
    view2131361832.setOnClickListener(null);
    view2131361832 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
  }
}
