/*
 * Converts spinner text or items into Spannables for display.
 */
package com.caltaria.xfw.view.SpinnerView;

import android.text.Spannable;

public interface SpinnerTextFormatter {
	Spannable format(String text);
	Spannable format(Object item);

}
