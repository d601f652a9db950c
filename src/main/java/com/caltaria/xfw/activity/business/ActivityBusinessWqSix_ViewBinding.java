/*
 * Looks up the views of an ActivityBusinessWqSix layout by resource id, stores them in the
 * activity's fields, and sends clicks on the back, bt_next, tx_post_type and tx_jjfs_type views to
 * the activity's single onViewClicked method. The binding keeps the activity and those four
 * clickable views so that unbind can later null every field it assigned and detach each click
 * listener. Construction binds everything at once, and unbind may run only once per instance
 * because a second call throws.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityBusinessWqSix_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivityBusinessWqSix target;

  /**
   * Each clickable view is also kept here, apart from the activity's typed field, so unbind can
   * remove its listener after that field has been nulled.
   */
  private View backView;

  private View btNextView;

  private View txPostTypeView;

  private View txJjfsTypeView;

  @UiThread
  public ActivityBusinessWqSix_ViewBinding(ActivityBusinessWqSix target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessWqSix_ViewBinding(final ActivityBusinessWqSix target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched untyped once and then cast, because the same object is both stored in
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All four listeners call the same onViewClicked, so that method has to tell the views apart
    // itself, for example by the clicked view's id; the debouncing base class filters rapid
    // repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_post_type, "field 'txPostType' and method 'onViewClicked'");
    target.txPostType = Utils.castView(view, R.id.tx_post_type, "field 'txPostType'", TextView.class);
    txPostTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are only stored with no listener, except tx_jjfs_type below.
    target.viewJjfs = Utils.findRequiredViewAsType(source, R.id.view_jjfs, "field 'viewJjfs'", LinearLayout.class);
    target.edOhterAgree = Utils.findRequiredViewAsType(source, R.id.ed_ohter_agree, "field 'edOhterAgree'", EditText.class);
    target.edHetong1 = Utils.findRequiredViewAsType(source, R.id.ed_hetong1, "field 'edHetong1'", EditText.class);
    target.edHetong2 = Utils.findRequiredViewAsType(source, R.id.ed_hetong2, "field 'edHetong2'", EditText.class);
    target.edHetong3 = Utils.findRequiredViewAsType(source, R.id.ed_hetong3, "field 'edHetong3'", EditText.class);
    target.edHetong4 = Utils.findRequiredViewAsType(source, R.id.ed_hetong4, "field 'edHetong4'", EditText.class);
    target.edHetongOhter1 = Utils.findRequiredViewAsType(source, R.id.ed_hetong_ohter1, "field 'edHetongOhter1'", EditText.class);
    target.edHetong5 = Utils.findRequiredViewAsType(source, R.id.ed_hetong5, "field 'edHetong5'", EditText.class);
    target.edHetongOhter2 = Utils.findRequiredViewAsType(source, R.id.ed_hetong_ohter2, "field 'edHetongOhter2'", EditText.class);
    target.edHetong6 = Utils.findRequiredViewAsType(source, R.id.ed_hetong6, "field 'edHetong6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_jjfs_type, "field 'txJjfsType' and method 'onViewClicked'");
    target.txJjfsType = Utils.castView(view, R.id.tx_jjfs_type, "field 'txJjfsType'", TextView.class);
    txJjfsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edPostType = Utils.findRequiredViewAsType(source, R.id.ed_post_type, "field 'edPostType'", EditText.class);
    target.edChangeContactInfoNotifyDay = Utils.findRequiredViewAsType(source, R.id.ed_changeContactInfoNotifyDay, "field 'edChangeContactInfoNotifyDay'", EditText.class);
    target.edArbiter = Utils.findRequiredViewAsType(source, R.id.ed_arbiter, "field 'edArbiter'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared next, before the activity's fields are
    // nulled through this copy.
    ActivityBusinessWqSix target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no view references from this binding.
    target.title = null;
    target.back = null;
    target.btNext = null;
    target.txPostType = null;
    target.viewJjfs = null;
    target.edOhterAgree = null;
    target.edHetong1 = null;
    target.edHetong2 = null;
    target.edHetong3 = null;
    target.edHetong4 = null;
    target.edHetongOhter1 = null;
    target.edHetong5 = null;
    target.edHetongOhter2 = null;
    target.edHetong6 = null;
    target.txJjfsType = null;
    target.edPostType = null;
    target.edChangeContactInfoNotifyDay = null;
    target.edArbiter = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // back to it.
    backView.setOnClickListener(null);
    backView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    txPostTypeView.setOnClickListener(null);
    txPostTypeView = null;
    txJjfsTypeView.setOnClickListener(null);
    txJjfsTypeView = null;
  }
}
