/*
 * Binds the file-record screen's views to the fields of its activity, and sends clicks on three of
 * them to the activity's shared onClick. The constructor finds each view by id under the source
 * view, casts it to the field's type and assigns it. It also keeps the back, submit and record
 * views so that unbind can detach their listeners. unbind clears every field and listener and
 * throws on a second call, so it must run exactly once.
 */
package com.caltaria.xfw.activity.commodityhouse;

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

public class ActivityCommodityFileRecord_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ActivityCommodityFileRecord target;

  /**
   * The three clickable views are held here so that unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View backView;

  private View submitView;

  private View recordView;

  @UiThread
  public ActivityCommodityFileRecord_ViewBinding(ActivityCommodityFileRecord target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommodityFileRecord_ViewBinding(final ActivityCommodityFileRecord target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if no view has this id, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a further click arriving before the first has been handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Back, submit and record all call the same onClick with the clicked view, so the activity
        // has to tell them apart from that view.
        target.onClick(clicked);
      }
    });
    target.tvBrxm = Utils.findRequiredViewAsType(source, R.id.tv_brxm, "field 'tvBrxm'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "field 'btSumbit' and method 'onClick'");
    target.btSumbit = Utils.castView(view, R.id.bt_sumbit, "field 'btSumbit'", FrameLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_record, "field 'btRecord' and method 'onClick'");
    target.btRecord = Utils.castView(view, R.id.bt_record, "field 'btRecord'", FrameLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text field is bound by type only and gets no listener.
    target.edOldname = Utils.findRequiredViewAsType(source, R.id.ed_oldname, "field 'edOldname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommodityFileRecord target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.tvBrxm = null;
    target.tvSfzh = null;
    target.btSumbit = null;
    target.btRecord = null;
    target.edOldname = null;

    // Listeners are removed through the held view references, which are independent of the
    // activity fields nulled above.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
