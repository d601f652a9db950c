/*
 * Converts density-independent pixels to whole pixels using the display's density.
 */
package com.obnetor.nbblutoothunlockdemo;

import android.content.Context;

/**
 * Size conversions for views.
 */
public class ViewUtils {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10.5 dp at density 1.5 is 15.75, which
        // gives 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
