// Stand-in for the LockTableView library (not served by any registry): only what this app calls.
package com.rmondjone.locktableview;

import android.content.Context;

/** Screen values the app fills in, and a px to dp conversion. */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    /** Pixels to dp for this context's display density, rounded to nearest. */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
