// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab;

/** What was chosen in a tab: its position, popup type, the entry's and sub-entry's id (-1 for none) and name. */
public class FilterResultBean {
    private final int tabPosition;
    private final int popupType;
    private final int itemId;
    private final int childId;
    private final String name;

    public FilterResultBean(int tabPosition, int popupType, int itemId, int childId, String name) {
        this.tabPosition = tabPosition;
        this.popupType = popupType;
        this.itemId = itemId;
        this.childId = childId;
        this.name = name;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public int getPopupType() {
        return popupType;
    }

    public int getItemId() {
        return itemId;
    }

    public int getChildId() {
        return childId;
    }

    public String getName() {
        return name;
    }
}
