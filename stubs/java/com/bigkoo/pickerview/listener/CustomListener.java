// Stand-in for the Android-PickerView library (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom layout once, so the caller can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
