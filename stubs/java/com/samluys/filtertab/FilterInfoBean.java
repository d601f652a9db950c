// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab;

import java.util.List;

/** A tab's name, popup type (0: two-level list, otherwise one list) and entries. */
public class FilterInfoBean {
    private final String tabName;
    private final int popupType;
    private final List filterData;

    public FilterInfoBean(String tabName, int popupType, List filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List getFilterData() {
        return filterData;
    }
}
