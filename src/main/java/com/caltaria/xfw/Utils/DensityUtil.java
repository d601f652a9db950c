package com.caltaria.xfw.Utils;

import android.content.res.Resources;

/**
 * dp to px conversion with the screen density, without needing a Context.
 */
public class DensityUtil {

    /**
     * dp to px, rounded to the nearest pixel: 35dp at density 2.0 gives 70px.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
