// Stand-in for the DropDownMenu filter library by baiiu (not served by any registry): only what this app calls.
package com.baiiu.filter.util;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to px for this context's display density, rounded. */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
