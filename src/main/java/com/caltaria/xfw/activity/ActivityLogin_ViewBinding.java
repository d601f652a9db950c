/*
 * Binds ActivityLogin's views by id, routes their clicks to its onViewClicked, and undoes all of
 * it in unbind. The constructor writes each bound view straight into the activity's fields. It
 * also keeps the five clickable views in its own fields so unbind can remove their listeners
 * later. unbind then nulls both sets of references.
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

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private ActivityLogin target;

  private View viewBack;

  private View viewBtLogin;

  private View viewBtRegister;

  private View viewBtFindPsw;

  private View viewBtGetcode;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, with this description naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields and the code label have no click handler, so they are found and cast in one call
    // and not kept locally.
    target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", EditText.class);
    target.edPsw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'edPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", FrameLayout.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    viewBtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_find_psw, "field 'btFindPsw' and method 'onViewClicked'");
    target.btFindPsw = Utils.castView(view, R.id.bt_find_psw, "field 'btFindPsw'", TextView.class);
    viewBtFindPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", FrameLayout.class);
    viewBtGetcode = view;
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
    ActivityLogin target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edUser = null;
    target.edPsw = null;
    target.btLogin = null;
    target.btRegister = null;
    target.btFindPsw = null;
    target.edCode = null;
    target.tvCode = null;
    target.btGetcode = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;
    viewBtFindPsw.setOnClickListener(null);
    viewBtFindPsw = null;
    viewBtGetcode.setOnClickListener(null);
    viewBtGetcode = null;
  }
}
