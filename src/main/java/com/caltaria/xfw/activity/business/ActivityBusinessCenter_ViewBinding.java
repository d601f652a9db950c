/*
 * Connects an ActivityBusinessCenter instance to its layout: the constructor looks up each view by
 * id, stores it in the matching field of the activity, and attaches a debouncing click listener to
 * the clickable ones that forwards to the activity's handlers. The clickable views are also kept
 * in private fields so that unbind() can later detach their listeners and drop every view
 * reference held by the activity. Binding must happen after the activity has set its content view,
 * and unbind() may be called only once.
 */
package com.caltaria.xfw.activity.business;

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
import com.caltaria.xfw.view.CircleImageView;

public class ActivityBusinessCenter_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private ActivityBusinessCenter target;

  /**
   * One field per view that got a click listener, kept only so unbind() can remove that listener.
   */
  private View backClick;
  private View btZlfFbfwClick;
  private View btZlfListClick;
  private View btClfFbfwClick;
  private View btClfListClick;
  private View btQyzlhtbaClick;
  private View btSignlistClick;
  private View btClfFyhyClick;

  @UiThread
  public ActivityBusinessCenter_ViewBinding(ActivityBusinessCenter target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBusinessCenter_ViewBinding(final ActivityBusinessCenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with an exception naming this description if the id is absent, so a
    // layout lacking this id makes the constructor fail rather than leave back null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws otherwise.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a prior click is
    // still pending on the main thread, then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and need no entry
    // for unbind().
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_zlf_fbfw, "field 'btZlfFbfw' and method 'onViewClicked'");
    target.btZlfFbfw = Utils.castView(view, R.id.bt_zlf_fbfw, "field 'btZlfFbfw'", LinearLayout.class);
    btZlfFbfwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zlf_list, "field 'btZlfList' and method 'onViewClicked'");
    target.btZlfList = Utils.castView(view, R.id.bt_zlf_list, "field 'btZlfList'", LinearLayout.class);
    btZlfListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clf_fbfw, "field 'btClfFbfw' and method 'onViewClicked'");
    target.btClfFbfw = Utils.castView(view, R.id.bt_clf_fbfw, "field 'btClfFbfw'", LinearLayout.class);
    btClfFbfwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clf_list, "field 'btClfList' and method 'onViewClicked'");
    target.btClfList = Utils.castView(view, R.id.bt_clf_list, "field 'btClfList'", LinearLayout.class);
    btClfListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_qyzlhtba, "field 'btQyzlhtba' and method 'onViewClicked'");
    target.btQyzlhtba = Utils.castView(view, R.id.bt_qyzlhtba, "field 'btQyzlhtba'", LinearLayout.class);
    btQyzlhtbaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_signlist is bound by two @OnClick methods, so its description lists both and its listener
    // below calls each.
    view = Utils.findRequiredView(source, R.id.bt_signlist, "field 'btSignlist', method 'onViewClicked', and method 'onViewClicked'");
    target.btSignlist = Utils.castView(view, R.id.bt_signlist, "field 'btSignlist'", LinearLayout.class);
    btSignlistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // Runs after the view-taking overload, so the start of the sign screen is requested before
        // this empty-bodied method is entered.
        target.onViewClicked();
      }
    });
    // bt_clf_fyhy goes to onClick() rather than onViewClicked, and the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.bt_clf_fyhy, "field 'btClfFyhy' and method 'onClick'");
    target.btClfFyhy = Utils.castView(view, R.id.bt_clf_fyhy, "field 'btClfFyhy'", LinearLayout.class);
    btClfFyhyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessCenter target = this.target;
    // A second unbind() finds target null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first marks the binding as released while the rest of the method works
    // on the local copy.
    this.target = null;

    // Dropping the view fields lets the activity release its views; any later access to them in
    // the activity would meet null.
    target.back = null;
    target.msg = null;
    target.imgAvatar = null;
    target.l1 = null;
    target.btZlfFbfw = null;
    target.btZlfList = null;
    target.btClfFbfw = null;
    target.btClfList = null;
    target.companyName = null;
    target.companyType = null;
    target.btQyzlhtba = null;
    target.btSignlist = null;
    target.btClfFyhy = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity through target.
    backClick.setOnClickListener(null);
    backClick = null;
    btZlfFbfwClick.setOnClickListener(null);
    btZlfFbfwClick = null;
    btZlfListClick.setOnClickListener(null);
    btZlfListClick = null;
    btClfFbfwClick.setOnClickListener(null);
    btClfFbfwClick = null;
    btClfListClick.setOnClickListener(null);
    btClfListClick = null;
    btQyzlhtbaClick.setOnClickListener(null);
    btQyzlhtbaClick = null;
    btSignlistClick.setOnClickListener(null);
    btSignlistClick = null;
    btClfFyhyClick.setOnClickListener(null);
    btClfFyhyClick = null;
  }
}
