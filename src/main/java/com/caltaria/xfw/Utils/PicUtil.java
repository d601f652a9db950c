package com.caltaria.xfw.Utils;

import android.app.Activity;
import android.content.Intent;

import com.caltaria.xfw.activity.PlusImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture helpers of the upload screens. Picking, choosing and taking a photo all return through
 * PictureConfig.CHOOSE_REQUEST; the viewer returns through request code 10.
 */
public class PicUtil {

    public static final int REQUEST_CODE_MAIN = 10;

    public static void selectPic(Activity activity, int maxSelectNum) {
        PictureSelectorConfig.initMultiConfig(activity, maxSelectNum);
    }

    /** One picture, which the picker's camera tile can take. */
    public static void takePhoto(Activity activity) {
        PictureSelectorConfig.initMultiConfig(activity, 1);
    }

    public static void choosePhoto(Activity activity) {
        PictureSelectorConfig.initMultiConfig(activity, 1);
    }

    /** The pictures at full size from position; deleting one returns the rest. */
    public static void viewPluImg(Activity activity, int position, List<String> imgList) {
        Intent intent = new Intent(activity, PlusImageActivity.class);
        intent.putStringArrayListExtra(PlusImageActivity.IMG_LIST, new ArrayList<>(imgList));
        intent.putExtra(PlusImageActivity.POSITION, position);
        activity.startActivityForResult(intent, REQUEST_CODE_MAIN);
    }
}
