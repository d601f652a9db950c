// Stand-in for the Android-PickerView library (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the selected index of each option column (unused columns report 0) when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
