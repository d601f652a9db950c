/*
 * Wraps text in an unstyled SpannableString. The Object overload uses toString, so a null item
 * throws NullPointerException.
 */
package com.caltaria.xfw.view.SpinnerView;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {
    @Override
    public final Spannable format(String text) {
        return new SpannableString(text);
    }

    @Override
    public Spannable format(Object item) {
        return new SpannableString(item.toString());
    }
}
