package com.caltaria.xfw.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A TextView whose compound drawables are drawn at the size given to setBounds instead of their
 * own size; used for the icon cells of ShareDialog.
 */
public class TextView extends android.widget.TextView {

    private int drawableWidth;
    private int drawableHeight;

    public TextView(Context context) {
        super(context);
    }

    public void setBounds(int width, int height) {
        drawableWidth = width;
        drawableHeight = height;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            }
        }
        setCompoundDrawables(left, top, right, bottom);
    }
}
