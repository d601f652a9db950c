/*
 * Connects FragmentMy's annotated fields and its click handler to the views of an inflated layout.
 * The constructor finds each view by id under the source view, casts it to the field's type and
 * assigns it into the fragment. For the sixteen clickable views it also keeps its own reference
 * and installs a debouncing listener that forwards to onViewClicked. unbind reverses this: it
 * nulls the fragment's fields and detaches every listener it installed, and it can succeed only
 * once per instance.
 */
package com.caltaria.xfw.fragment;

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

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FragmentMy target;

  /**
   * Each of these sixteen fields holds one clickable view so that unbind can remove its listener;
   * the three display-only views get no listener and so need no such field.
   */
  private View view2131362293;

  private View view2131362294;

  private View view2131362292;

  private View view2131362167;

  private View view2131361899;

  private View view2131361852;

  private View view2131361881;

  private View view2131361893;

  private View view2131361912;

  private View view2131362038;

  private View view2131361895;

  private View view2131361855;

  private View view2131361858;

  private View view2131361888;

  private View view2131361860;

  private View view2131361877;

  /**
   * findRequiredView throws IllegalStateException, naming the field and method, if the id is
   * absent under source, and castView throws likewise for a view of the wrong class, so a layout
   * missing any of these ids fails here at bind time.
   */
  @UiThread
  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    // Reused for each lookup; every value is copied into its field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onViewClicked'");
    target.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
    view2131362293 = view;
    // DebouncingOnClickListener drops clicks that arrive before a re-enable it posted to the main
    // thread has run, and this state is shared across all such listeners; it then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final constructor parameter captured here, so each listener holds a
        // reference to the fragment until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onViewClicked'");
    target.myLogin = Utils.castView(view, R.id.my_login, "field 'myLogin'", TextView.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Setting a click listener also marks the view clickable, so the clickability FragmentMy
    // chooses for myLogin and l1 has to be applied after this constructor returns.
    view = Utils.findRequiredView(source, R.id.l1, "field 'l1' and method 'onViewClicked'");
    target.l1 = Utils.castView(view, R.id.l1, "field 'l1'", LinearLayout.class);
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every remaining clickable row follows the same four steps: look up, cast, store the
    // reference, attach the forwarding listener; only the id, field and class differ.
    view = Utils.findRequiredView(source, R.id.bt_wallet, "field 'btWallet' and method 'onViewClicked'");
    target.btWallet = Utils.castView(view, R.id.bt_wallet, "field 'btWallet'", LinearLayout.class);
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bill, "field 'btBill' and method 'onViewClicked'");
    target.btBill = Utils.castView(view, R.id.bt_bill, "field 'btBill'", LinearLayout.class);
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The property, bz_service and fc_service rows get the same plain forwarding listener; their
    // login check is done in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.bt_my_property, "field 'btMyProperty' and method 'onViewClicked'");
    target.btMyProperty = Utils.castView(view, R.id.bt_my_property, "field 'btMyProperty'", LinearLayout.class);
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_showing, "field 'btShowing' and method 'onViewClicked'");
    target.btShowing = Utils.castView(view, R.id.bt_showing, "field 'btShowing'", LinearLayout.class);
    view2131361893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bz_service, "field 'bzService' and method 'onViewClicked'");
    target.bzService = Utils.castView(view, R.id.bz_service, "field 'bzService'", LinearLayout.class);
    view2131361912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_service, "field 'fcService' and method 'onViewClicked'");
    target.fcService = Utils.castView(view, R.id.fc_service, "field 'fcService'", LinearLayout.class);
    view2131362038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_subscribe_my, "field 'btSubscribeMy' and method 'onViewClicked'");
    target.btSubscribeMy = Utils.castView(view, R.id.bt_subscribe_my, "field 'btSubscribeMy'", LinearLayout.class);
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_collect_my, "field 'btCollectMy' and method 'onViewClicked'");
    target.btCollectMy = Utils.castView(view, R.id.bt_collect_my, "field 'btCollectMy'", LinearLayout.class);
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_eye_my, "field 'btEyeMy' and method 'onViewClicked'");
    target.btEyeMy = Utils.castView(view, R.id.bt_eye_my, "field 'btEyeMy'", LinearLayout.class);
    view2131361858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_question_my, "field 'btQuestionMy' and method 'onViewClicked'");
    target.btQuestionMy = Utils.castView(view, R.id.bt_question_my, "field 'btQuestionMy'", LinearLayout.class);
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_feckback_my, "field 'btFeckbackMy' and method 'onViewClicked'");
    target.btFeckbackMy = Utils.castView(view, R.id.bt_feckback_my, "field 'btFeckbackMy'", LinearLayout.class);
    view2131361860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kefu_my, "field 'btKefuMy' and method 'onViewClicked'");
    target.btKefuMy = Utils.castView(view, R.id.bt_kefu_my, "field 'btKefuMy'", LinearLayout.class);
    view2131361877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; these three views get no listener
    // and no stored reference.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.txIsvalid = Utils.findRequiredViewAsType(source, R.id.tx_isvalid, "field 'txIsvalid'", TextView.class);
    target.viewIsvalid = Utils.findRequiredViewAsType(source, R.id.view_isvalid, "field 'viewIsvalid'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMy target = this.target;
    // The target is read into a local and the field is nulled at once, so a second call throws
    // IllegalStateException before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to this view tree.
    target.myMsg = null;
    target.mySetting = null;
    target.myLogin = null;
    target.l1 = null;
    target.btWallet = null;
    target.btBill = null;
    target.btMyProperty = null;
    target.btShowing = null;
    target.bzService = null;
    target.fcService = null;
    target.btSubscribeMy = null;
    target.btCollectMy = null;
    target.btEyeMy = null;
    target.btQuestionMy = null;
    target.btFeckbackMy = null;
    target.btKefuMy = null;
    target.imgAvatar = null;
    target.txIsvalid = null;
    target.viewIsvalid = null;

    // Each listener captured the fragment, so detaching it breaks the link from the view back to
    // the fragment; the stored reference is then cleared as well.
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362038.setOnClickListener(null);
    view2131362038 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361858.setOnClickListener(null);
    view2131361858 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131361860.setOnClickListener(null);
    view2131361860 = null;
    // Only the sixteen stored views are detached here; the three display-only views never received
    // a listener.
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
  }
}
