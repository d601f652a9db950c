/*
 * Binds ActivityJzsDetail's eighteen annotated fields to views found by id, routes clicks on the
 * back icon and bt_post to onViewClicked, and reverses it all in unbind. Each id is looked up once
 * in the given root view, which is the window's decor view by default. The two stored views let
 * unbind detach their click listeners.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.shehuan.niv.NiceImageView;

public class ActivityJzsDetail_ViewBinding implements Unbinder {
  private ActivityJzsDetail target;

  /**
   * Keeps the back view so unbind can clear its listener; the next field keeps bt_post for the
   * same reason.
   */
  private View view7f0a004d;

  private View view7f0a00d6;

  @UiThread
  public ActivityJzsDetail_ViewBinding(ActivityJzsDetail target) {
    // Lookups start from the decor view, so any view in the activity's window can be found; the
    // layout must already be set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityJzsDetail_ViewBinding(final ActivityJzsDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast: a missing id, or a view of another class,
    // throws IllegalStateException with the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NiceImageView must be the view's actual class, because the cast is checked.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.tvAppid = Utils.findRequiredViewAsType(source, R.id.tv_appid, "field 'tvAppid'", TextView.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
    target.tvAppstatus = Utils.findRequiredViewAsType(source, R.id.tv_appstatus, "field 'tvAppstatus'", TextView.class);
    target.tvAccsno = Utils.findRequiredViewAsType(source, R.id.tv_accsno, "field 'tvAccsno'", TextView.class);
    target.tvShangshiTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_shangshi_type_desc, "field 'tvShangshiTypeDesc'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvChushenTime = Utils.findRequiredViewAsType(source, R.id.tv_chushen_time, "field 'tvChushenTime'", TextView.class);
    target.tvChuliyijian = Utils.findRequiredViewAsType(source, R.id.tv_chuliyijian, "field 'tvChuliyijian'", TextView.class);
    target.tvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'tvShenheTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_post, "field 'btPost' and method 'onViewClicked'");
    target.btPost = Utils.castView(view, R.id.bt_post, "field 'btPost'", FrameLayout.class);
    view7f0a00d6 = view;
    // Both click targets share one debouncing scheme, so a tap on bt_post right after back is
    // ignored if the main thread has not yet handled the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYjcj = Utils.findRequiredViewAsType(source, R.id.tv_yjcj, "field 'tvYjcj'", TextView.class);
    target.viewYjcj = Utils.findRequiredViewAsType(source, R.id.view_yjcj, "field 'viewYjcj'", LinearLayout.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityJzsDetail target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to its views.
    target.title = null;
    target.back = null;
    target.ivAvatar = null;
    target.tvAppname = null;
    target.tvAppid = null;
    target.tvLianxidianhua = null;
    target.tvAppstatus = null;
    target.tvAccsno = null;
    target.tvShangshiTypeDesc = null;
    target.tvPosition = null;
    target.tvCreatedate = null;
    target.tvChushenTime = null;
    target.tvChuliyijian = null;
    target.tvShenheTime = null;
    target.btPost = null;
    target.tvYjcj = null;
    target.viewYjcj = null;
    target.tvButton = null;

    // Detaching the listeners removes each view's reference back to the activity through the
    // anonymous listener.
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
