package com.caltaria.xfw.model.stock;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * One option of a fixed filter list (price, room type, area...): a name, its tid (-1 for the
 * "不限" option, else its index) and whether it is selected (1) or not (0).
 */
public class FilterSelectedEntity extends BaseFilterBean {

    private String name;
    private int tid;
    private int selected;

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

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
        return tid;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    @Override
    public void setSelecteStatus(int selecteStatus) {
        this.selected = selecteStatus;
    }

    @Override
    public List getChildList() {
        return null;
    }
}
