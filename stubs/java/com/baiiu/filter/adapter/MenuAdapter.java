// Stand-in for the DropDownMenu filter library by baiiu (not served by any registry): only what this app calls.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Supplies the tabs of a DropDownMenu and the view each tab opens. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Gap in px left free below the opened menu view. */
    int getBottomMargin(int position);

    /** Called once per tab, in order; {@code parentContainer} already holds the views of the earlier tabs. */
    View getView(int position, FrameLayout parentContainer);
}
