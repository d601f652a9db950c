/*
 * Turns a listing-detail reply into one RentalHouseInfo with three optional nested parts: room
 * counts, payment terms, and the filed house with its owners. getRentalHouseInfoList first reads
 * the top-level fields. It then builds each part only when that part's object is present, so
 * getRoomInfo, getPayInfo and getHouseInfo may return null. Every value is set in that one method,
 * and the classes expose getters only.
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
 * One rental listing with its room, pay and house parts (api/rental/getHouseInfo), parsed from a
 * reply whose "data" is the listing object.
 */
public class RentalHouseInfo extends BaseObject {

    private int id;
    private long filingApplyId;
    private String title;
    private String projectName;
    private String address;
    private String contact;
    private String coordinate;
    /**
     * This comes from optInt, so it is 0 when missing and loses any fraction: 2500.5 becomes 2500.
     */
    private int price;
    private String rentalArea;
    private String rentalStyle;
    private String rentalPart;
    private String remark;
    private String highlight;
    private String furnish;
    private String houseImg;
    private String createTime;
    private String updateTime;
    /**
     * This is null when the reply has no roomInfo object; the same holds for payInfo and
     * houseInfo.
     */
    private RoomInfoBean roomInfo;
    private PayInfoBean payInfo;
    private HouseInfoBean houseInfo;

    /**
     * Returns a list with the one listing of "data", or an empty list when "data" is no object.
     */
    public static List<RentalHouseInfo> getRentalHouseInfoList(Context context, JSONObject jsonObject) throws JSONException {
        List<RentalHouseInfo> list = new ArrayList<>();
        // optJSONObject gives null both for a missing key and for a data value that is not an
        // object, such as a string or a JSON null.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return list;
        }
        RentalHouseInfo model = new RentalHouseInfo();
        // id and filingApplyId default to 0 when they are absent.
        model.id = data.optInt("id");
        model.filingApplyId = data.optLong("filingApplyId");
        model.title = getJsonString(data, "title");
        model.projectName = getJsonString(data, "projectName");
        model.address = getJsonString(data, "address");
        model.contact = getJsonString(data, "contact");
        model.coordinate = getJsonString(data, "coordinate");
        model.price = data.optInt("price");
        model.rentalArea = getJsonString(data, "rentalArea");
        model.rentalStyle = getJsonString(data, "rentalStyle");
        model.rentalPart = getJsonString(data, "rentalPart");
        model.remark = getJsonString(data, "remark");
        model.highlight = getJsonString(data, "highlight");
        model.furnish = getJsonString(data, "furnish");
        model.houseImg = getJsonString(data, "houseImg");
        model.createTime = getJsonString(data, "createTime");
        model.updateTime = getJsonString(data, "updateTime");

        JSONObject room = data.optJSONObject("roomInfo");
        if (room != null) {
            // Room counts stay strings, such as "2", so callers must parse them before doing
            // arithmetic.
            model.roomInfo = new RoomInfoBean();
            model.roomInfo.room = getJsonString(room, "room");
            model.roomInfo.bedroom = getJsonString(room, "bedroom");
            model.roomInfo.hall = getJsonString(room, "hall");
            model.roomInfo.kitchen = getJsonString(room, "kitchen");
            model.roomInfo.bathroom = getJsonString(room, "bathroom");
            model.roomInfo.otherRoomCount = getJsonString(room, "otherRoomCount");
            model.roomInfo.otherRoomName = getJsonString(room, "otherRoomName");
        }
        JSONObject pay = data.optJSONObject("payInfo");
        if (pay != null) {
            model.payInfo = new PayInfoBean();
            // optString gives "" when payCycle is missing and turns a number such as 3 into "3".
            model.payInfo.payCycle = pay.optString("payCycle");
            // A JSON null stays "null", which ActivitySetHouseInfo shows as a pledge of 0.
            model.payInfo.pledgeAmount = pay.optString("pledgeAmount");
        }
        JSONObject house = data.optJSONObject("houseInfo");
        if (house != null) {
            model.houseInfo = new HouseInfoBean();
            model.houseInfo.szcq = getJsonString(house, "szcq");
            model.houseInfo.jd = getJsonString(house, "jd");
            model.houseInfo.ymph = getJsonString(house, "ymph");
            model.houseInfo.jzmj = getJsonString(house, "jzmj");
            // The owners sit one level deeper, under houseInfo.qlr.qlrInfo.
            JSONObject qlr = house.optJSONObject("qlr");
            if (qlr != null) {
                model.houseInfo.qlr = new HouseInfoBean.QlrBean();
                // The owner list exists whenever qlr does. It is empty when qlrInfo is missing or
                // not an array, and null only when qlr itself is absent.
                model.houseInfo.qlr.qlrInfo = new ArrayList<>();
                JSONArray qlrInfo = qlr.optJSONArray("qlrInfo");
                // The null check sits in the loop condition, so a missing array skips the loop
                // without a separate branch.
                for (int i = 0; qlrInfo != null && i < qlrInfo.length(); i++) {
                    // getJSONObject throws when an entry is not an object. That aborts the whole
                    // parse instead of skipping that one owner.
                    JSONObject object = qlrInfo.getJSONObject(i);
                    HouseInfoBean.QlrBean.QlrInfoBean bean = new HouseInfoBean.QlrBean.QlrInfoBean();
                    bean.qlrxm = getJsonString(object, "qlrxm");
                    bean.qllx = getJsonString(object, "qllx");
                    bean.qzh = getJsonString(object, "qzh");
                    bean.qlrlx = getJsonString(object, "qlrlx");
                    bean.qlrzjlx = getJsonString(object, "qlrzjlx");
                    bean.qlrzjhm = getJsonString(object, "qlrzjhm");
                    bean.qlrlxdh = getJsonString(object, "qlrlxdh");
                    model.houseInfo.qlr.qlrInfo.add(bean);
                }
            }
        }
        // The list holds one listing whenever data was an object.
        list.add(model);
        return list;
    }

    public int getId() {
        return id;
    }

    public long getFilingApplyId() {
        return filingApplyId;
    }

    public String getTitle() {
        return title;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getCoordinate() {
        return coordinate;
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

    public String getRentalPart() {
        return rentalPart;
    }

    public String getRemark() {
        return remark;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getFurnish() {
        return furnish;
    }

    public String getHouseImg() {
        return houseImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * This is null without a payInfo object. When present, pledgeAmount may be the text "null",
     * and payCycle is "" if it was missing.
     */
    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    /**
     * This is null without a houseInfo object, and its qlr is null without a qlr object.
     */
    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    /**
     * Room counts and the name of any other room type, all kept as strings.
     */
    public static class RoomInfoBean extends BaseObject {
        private String room;
        private String bedroom;
        private String hall;
        private String kitchen;
        private String bathroom;
        private String otherRoomCount;
        private String otherRoomName;

        public String getRoom() {
            return room;
        }

        public String getBedroom() {
            return bedroom;
        }

        public String getHall() {
            return hall;
        }

        public String getKitchen() {
            return kitchen;
        }

        public String getBathroom() {
            return bathroom;
        }

        public String getOtherRoomCount() {
            return otherRoomCount;
        }

        public String getOtherRoomName() {
            return otherRoomName;
        }
    }

    /**
     * The payment cycle and pledge are kept as text, read with optString and not getJsonString.
     */
    public static class PayInfoBean extends BaseObject {
        private String payCycle;
        private String pledgeAmount;

        public String getPayCycle() {
            return payCycle;
        }

        public String getPledgeAmount() {
            return pledgeAmount;
        }
    }

    /** The filed house behind the listing: district, street, door number, area and owners. */
    public static class HouseInfoBean extends BaseObject {
        private String szcq;
        private String jd;
        private String ymph;
        private String jzmj;
        private QlrBean qlr;

        public String getSzcq() {
            return szcq;
        }

        public String getJd() {
            return jd;
        }

        public String getYmph() {
            return ymph;
        }

        public String getJzmj() {
            return jzmj;
        }

        /** The owners (权利人) of the house. */
        public static class QlrBean extends BaseObject {
            /**
             * The parser sets this to a new list whenever qlr is present, filled in reply order.
             */
            private List<QlrInfoBean> qlrInfo;

            /**
             * One owner's values, kept as strings from the reply keys of the same names.
             */
            public static class QlrInfoBean extends BaseObject {
                private String qlrxm;
                private String qllx;
                private String qzh;
                private String qlrlx;
                private String qlrzjlx;
                private String qlrzjhm;
                private String qlrlxdh;
            }
        }
    }
}
