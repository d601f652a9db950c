/*
 * Two-level entry for a filter-tab menu built on BaseFilterBean: each entry is a district whose
 * childAreas are FilterChildAreasEntity streets. The overrides map the library's item name, id,
 * selection status and child list onto name, area_id, selected and childAreas.
 * getFilterStreetEntity builds the whole menu from a JSON object keyed by district name. It starts
 * with an entry with id -1 and no children, then adds six entries with fixed names and ids 1 to 6,
 * each filled with the streets found under its name.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterStreetEntity extends BaseFilterBean {

    private String name;
    private int area_id;
    /**
     * Selection state, read and written through getSelecteStatus and setSelecteStatus; every entry
     * built by getFilterStreetEntity starts at 0.
     */
    private int selected;
    /**
     * Null for the id -1 entry, which never gets a list, and empty for a district whose JSON array
     * is missing.
     */
    private List<FilterChildAreasEntity> childAreas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public List<FilterChildAreasEntity> getChildAreas() {
        return childAreas;
    }

    public void setChildAreas(List<FilterChildAreasEntity> childAreas) {
        this.childAreas = childAreas;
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
        return area_id;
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
     * Raw List of FilterChildAreasEntity for the second menu level; null for the id -1 entry.
     */
    @Override
    public List getChildList() {
        return childAreas;
    }

    /**
     * Builds seven entries in a fixed order, one per loop pass. Arrays are fetched with
     * optJSONArray, so a missing district key yields an empty child list instead of an error. An
     * element that is not an object makes getJSONObject throw JSONException, which aborts the
     * build. Example: {"青秀区":[{"streetName":"A","id":12}]} gives entry 1 with one child named "A"
     * and street_id 12, and entries 2 to 6 with empty child lists.
     */
    public static List<FilterStreetEntity> getFilterStreetEntity(Context context,JSONObject data) throws JSONException {
        List<FilterStreetEntity> streetList = new ArrayList<>();
        // The loop index doubles as area_id for entries 1 to 6, so reordering these blocks changes
        // the ids returned.
        for (int i = 0; i < 7; i++) {
            FilterStreetEntity bean = new FilterStreetEntity();
            if (i == 0) {
                bean.name = "不限";
                // -1 keeps this entry apart from the district ids 1 to 6.
                bean.area_id = -1;
                streetList.add(bean);
            }
            if (i == 1) {
                bean.name = "青秀区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                // optJSONArray gives null when the key is absent or not an array, and the null
                // check then leaves the child list empty.
                JSONArray qingxiu = data.optJSONArray("青秀区");
                if (qingxiu!=null){
                    for (int j = 0; j < qingxiu.length(); j++) {
                        JSONObject street = qingxiu.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        // optString and optInt fall back to an empty string and 0 when streetName
                        // or id is missing.
                        childBean.setName(street.optString("streetName"));
                        // Every street starts unselected.
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }
            // Same steps as the block above; only the name and the id 2 differ.
            if (i == 2) {
                bean.name = "兴宁区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                JSONArray xingning = data.optJSONArray("兴宁区");
                if (xingning!=null){
                    for (int j = 0; j < xingning.length(); j++) {
                        JSONObject street = xingning.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        childBean.setName(street.optString("streetName"));
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }
            // Same pattern with id 3; each block reads only the array stored under its own name.
            if (i == 3) {
                bean.name = "西乡塘区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                JSONArray xiangTang = data.optJSONArray("西乡塘区");
                if (xiangTang!=null){
                    for (int j = 0; j < xiangTang.length(); j++) {
                        JSONObject street = xiangTang.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        childBean.setName(street.optString("streetName"));
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }
            if (i == 4) {
                bean.name = "邕宁区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                JSONArray yongning = data.optJSONArray("邕宁区");
                if (yongning!=null){
                    for (int j = 0; j < yongning.length(); j++) {
                        JSONObject street = yongning.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        childBean.setName(street.optString("streetName"));
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }
            if (i == 5) {
                bean.name = "良庆区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                JSONArray liangqing = data.optJSONArray("良庆区");
                if (liangqing!=null){
                    for (int j = 0; j < liangqing.length(); j++) {
                        JSONObject street = liangqing.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        childBean.setName(street.optString("streetName"));
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }
            // Last block, id 6, with the same steps as the others.
            if (i == 6) {
                bean.name = "江南区";
                bean.area_id = i;
                bean.selected = 0;
                bean.childAreas = new ArrayList<>();
                JSONArray jiangnan = data.optJSONArray("江南区");
                if (jiangnan!=null){
                    for (int j = 0; j < jiangnan.length(); j++) {
                        JSONObject street = jiangnan.getJSONObject(j);
                        FilterChildAreasEntity childBean = new FilterChildAreasEntity();
                        childBean.setName(street.optString("streetName"));
                        childBean.setSelected(0);
                        childBean.setStreet_id(street.optInt("id"));
                        bean.childAreas.add(childBean);
                    }
                }
                streetList.add(bean);
            }

        }
        // Each pass adds exactly one entry, so a returned list always has seven, with "不限" first.
        return streetList;
    }
}
