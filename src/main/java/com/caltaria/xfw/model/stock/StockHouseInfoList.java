package com.caltaria.xfw.model.stock;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One house for sale on the stock-house platform's list: title, rooms, price (万元), area, facing,
 * estate, thumbnail and comma-separated highlights. Parsed from the "itemList" array of the list
 * reply's data.
 */
public class StockHouseInfoList {

    private int houseId;
    private String title;
    private int roomCount;
    private int hallCount;
    private String price;
    private String buildingArea;
    private String towards;
    private String projectName;
    private String thumbImg;
    private String highlight;

    public int getHouseId() {
        return houseId;
    }

    public String getTitle() {
        return title;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getHallCount() {
        return hallCount;
    }

    public String getPrice() {
        return price;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public String getTowards() {
        return towards;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getHighlight() {
        return highlight;
    }

    /**
     * Reads data.itemList; a missing list gives an empty one. Missing strings read as "", so the
     * adapter's split of the highlights never meets null.
     */
    public static List<StockHouseInfoList> getStockHouseInfoList(Context context, JSONObject data) throws JSONException {
        List<StockHouseInfoList> list = new ArrayList<>();
        JSONArray items = data.optJSONArray("itemList");
        if (items == null) {
            return list;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            StockHouseInfoList house = new StockHouseInfoList();
            house.houseId = item.optInt("houseId");
            house.title = item.optString("title");
            house.roomCount = item.optInt("roomCount");
            house.hallCount = item.optInt("hallCount");
            house.price = item.optString("price");
            house.buildingArea = item.optString("buildingArea");
            house.towards = item.optString("towards");
            house.projectName = item.optString("projectName");
            house.thumbImg = item.optString("thumbImg");
            house.highlight = item.optString("highlight");
            list.add(house);
        }
        return list;
    }
}
