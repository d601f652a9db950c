// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab.base;

import java.util.List;

/**
 * One entry of a filter tab's list. getChildList gives the second-level entries (null or empty
 * when there are none); setSelecteStatus(1) marks the chosen entry, 0 the others.
 */
public abstract class BaseFilterBean {
    public abstract String getSortKey();

    public abstract String getSortTitle();

    public abstract String getItemName();

    public abstract int getId();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int selecteStatus);

    public abstract List getChildList();
}
