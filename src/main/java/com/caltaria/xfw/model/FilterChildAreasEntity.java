/*
 * Holds one street of the two-level area filter: its name, its id and its selection state, exposed
 * through the filter library's bean methods.
 */
package com.caltaria.xfw.model;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * One street of a district in the street filter (api/rental/getStreet): the second level of a
 * FilterStreetEntity.
 */
public class FilterChildAreasEntity extends BaseFilterBean {

    private String name;
    private int street_id;
    private int selected;

    public void setName(String name) {
        this.name = name;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Streets have no sort, so both sort values are null.
     */
    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return null;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public int getId() {
        // The street id is the id this row reports.
        return street_id;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    @Override
    public void setSelecteStatus(int selecteStatus) {
        this.selected = selecteStatus;
    }

    /**
     * Null, because a street is the lowest level and has no children.
     */
    @Override
    public List getChildList() {
        return null;
    }
}
