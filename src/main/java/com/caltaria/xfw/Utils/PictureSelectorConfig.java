package com.caltaria.xfw.Utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picture picking: the result comes to the activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST and is read with PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorConfig {

    /**
     * Up to maxSelectNum pictures from the gallery (a camera tile included), each with a
     * compressed copy.
     */
    public static void initMultiConfig(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
