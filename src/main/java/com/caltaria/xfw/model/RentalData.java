/*
 * Parses one page of rental listings into RentalData rows. Each row holds an id, title, address,
 * price, area, rental style, room text and image. Fields are set only during parsing, and getters
 * are the only way to read them.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the rental listings (api/rental/getHouseList), parsed from "data"."itemList".
 */
public class RentalData extends BaseObject {

    private long filingApplyId;
    private String title;
    private String address;
    private int price;
    private String rentalArea;
    private String rentalStyle;
    private String roomInfo;
    private String houseImg;

    /**
     * Each call returns a new list.
     */
    public static List<RentalData> getRentalDataList(Context context, JSONObject jsonObject) throws JSONException {
        List<RentalData> list = new ArrayList<>();
        // getJSONObject throws JSONException when the reply has no data object. A missing itemList
        // under it gives an empty list instead.
        JSONObject data = jsonObject.getJSONObject("data");
        JSONArray items = data.optJSONArray("itemList");
        if (items == null) {
            return list;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            RentalData model = new RentalData();
            // optLong and optInt give 0 when a key is missing. optInt also drops the fraction of a
            // decimal price, so 1500.8 becomes 1500.
            model.filingApplyId = item.optLong("filingApplyId");
            model.title = getJsonString(item, "title");
            model.address = getJsonString(item, "address");
            model.price = item.optInt("price");
            model.rentalArea = getJsonString(item, "rentalArea");
            model.rentalStyle = getJsonString(item, "rentalStyle");
            model.roomInfo = getJsonString(item, "roomInfo");
            model.houseImg = getJsonString(item, "houseImg");
            list.add(model);
        }
        return list;
    }

    /**
     * This is 0 when the row lacked the key.
     */
    public long getFilingApplyId() {
        return filingApplyId;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public int getPrice() {
        return price;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public String getRentalStyle() {
        return rentalStyle;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public String getHouseImg() {
        return houseImg;
    }
}
