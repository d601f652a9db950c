package com.caltaria.xfw.view.SpinnerView;

import android.view.Gravity;

/**
 * Horizontal alignment of the item texts in the spinner's pop-up list.
 */
public enum PopUpTextAlignment {
    START(Gravity.START),
    END(Gravity.END),
    CENTER(Gravity.CENTER_HORIZONTAL);

    private final int gravity;

    PopUpTextAlignment(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Horizontal gravity for a list item; vertical centring is added by the adapter.
     */
    int getGravity() {
        return gravity;
    }
}
