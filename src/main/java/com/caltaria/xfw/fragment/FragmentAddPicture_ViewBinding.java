/*
 * Looks up FragmentAddPicture's add button, photo grid and tip text in the inflated layout and
 * assigns them to its fields. Button clicks go to its onClick through a debounced listener. Each
 * required lookup throws, using the quoted field description, when its id is absent. unbind clears
 * the three fields and the listener; calling it twice throws IllegalStateException.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.caltaria.xfw.R;

public class FragmentAddPicture_ViewBinding implements Unbinder {
  private FragmentAddPicture target;

  private View btAddImgView;

  @UiThread
  public FragmentAddPicture_ViewBinding(final FragmentAddPicture target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_add_img, "field 'btAddImg' and method 'onClick'");
    target.btAddImg = Utils.castView(view, R.id.bt_add_img, "field 'btAddImg'", ImageView.class);
    // The view is held so unbind can detach its listener after the fields are nulled.
    btAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
    target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddPicture target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so a repeat call
    // always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddImg = null;
    target.snplMomentAddPhotos = null;
    target.txTips = null;

    btAddImgView.setOnClickListener(null);
    btAddImgView = null;
  }
}
