/*
 * Connects the views in the fragment_add_picture layout to FragmentAddPicture2's fields and
 * forwards taps on the add button to its onClick. The fragment builds it through ButterKnife.bind.
 * unbind nulls those fields and detaches the listener, and a second call throws.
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

public class FragmentAddPicture2_ViewBinding implements Unbinder {
    private FragmentAddPicture2 target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View btAddImgView;

    @UiThread
    public FragmentAddPicture2_ViewBinding(final FragmentAddPicture2 target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent. The description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.bt_add_img, "field 'btAddImg' and method 'onClick'");
        target.btAddImg = Utils.castView(view, R.id.bt_add_img, "field 'btAddImg'", ImageView.class);
        btAddImgView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
        target.txTips = Utils.findRequiredViewAsType(source, R.id.tx_tips, "field 'txTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentAddPicture2 target = this.target;
        // A second unbind fails here instead of acting on cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btAddImg = null;
        target.snplMomentAddPhotos = null;
        target.txTips = null;

        // Detaching the listener stops the view from holding a reference to the fragment.
        btAddImgView.setOnClickListener(null);
        btAddImgView = null;
    }
}
