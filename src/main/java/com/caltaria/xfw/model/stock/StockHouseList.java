/*
 * Holds one row of the house list (id, estate name, certificate number, address, status) and a
 * Buttons set of action flags. getStockHouseList walks data.itemList with the org.json opt
 * readers, so missing keys fall back to 0 or false instead of throwing. Each row gets its own
 * Buttons object even when the reply has none.
 */
package com.caltaria.xfw.model.stock;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One house of the owner's (or the agent's) house list, with the flags of the buttons that its row
 * shows. Parsed from the "itemList" array of the list reply's data.
 */
public class StockHouseList {

    /**
     * houseId is read with optInt, so an absent or non-numeric value becomes 0. A numeric string
     * such as "12" still reads as 12.
     */
    private int houseId;
    private String projectName;
    private String cerNo;
    private String address;
    private String status;
    /**
     * After parsing this is never null, because getStockHouseList creates one for every row before
     * it reads any flags.
     */
    private Buttons buttons;

    public int getHouseId() {
        return houseId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCerNo() {
        return cerNo;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public Buttons getButtons() {
        return buttons;
    }

    /**
     * The buttons that the row shows; a flag that the reply leaves out hides its button.
     */
    public static class Buttons {
        private boolean edit;
        private boolean editSaleInfo;
        private boolean preview;
        private boolean onSale;
        private boolean offSale;
        private boolean signOnline;
        private boolean justSign;

        public boolean getEdit() {
            return edit;
        }

        public boolean getEditSaleInfo() {
            return editSaleInfo;
        }

        public boolean getPreview() {
            return preview;
        }

        public boolean getOnSale() {
            return onSale;
        }

        public boolean getOffSale() {
            return offSale;
        }

        public boolean getSignOnline() {
            return signOnline;
        }

        public boolean getJustSign() {
            return justSign;
        }
    }

    /**
     * Reads data.itemList; a missing list gives an empty one. Missing strings read as "".
     */
    public static List<StockHouseList> getStockHouseList(Context context, JSONObject data) throws JSONException {
        List<StockHouseList> list = new ArrayList<>();
        JSONArray items = data.optJSONArray("itemList");
        if (items == null) {
            return list;
        }
        // getJSONObject throws JSONException when an element is not an object. That drops the
        // whole list through the declared exception.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            StockHouseList house = new StockHouseList();
            house.houseId = item.optInt("houseId");
            house.projectName = item.optString("projectName");
            house.cerNo = item.optString("cerNo");
            house.address = item.optString("address");
            house.status = item.optString("status");
            // The object is created before the null check. A row without a buttons object thus
            // still gets a Buttons with every flag false, and callers can read the flags without
            // testing for null.
            house.buttons = new Buttons();
            JSONObject b = item.optJSONObject("buttons");
            if (b != null) {
                // The reply keys carry an "is" prefix that the fields drop. optBoolean also
                // accepts the strings "true" and "false"; any other value reads as false.
                house.buttons.edit = b.optBoolean("isEdit");
                house.buttons.editSaleInfo = b.optBoolean("isEditSaleInfo");
                house.buttons.preview = b.optBoolean("isPreview");
                house.buttons.onSale = b.optBoolean("isOnSale");
                house.buttons.offSale = b.optBoolean("isOffSale");
                house.buttons.signOnline = b.optBoolean("isSignOnline");
                // This key is spelled isjustSign, with a lower-case j. The reply must use exactly
                // that spelling, or the flag stays false.
                house.buttons.justSign = b.optBoolean("isjustSign");
            }
            list.add(house);
        }
        return list;
    }
}
