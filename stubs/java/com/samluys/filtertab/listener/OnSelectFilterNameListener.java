// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab.listener;

/** Gets the chosen entry's name (the tab's own name when the first, "no limit", entry is chosen) and the tab position. */
public interface OnSelectFilterNameListener {
    void onSelectFilterName(String name, int position);
}
