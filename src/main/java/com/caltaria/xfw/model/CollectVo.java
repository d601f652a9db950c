/*
 * Record of a house listing kept in the local database through LitePal. Extending DataSupport lets
 * instances be saved, queried and deleted with LitePal calls, and its fields map to columns of the
 * table for this class. It holds listing display fields plus an int isCollect flag, and has no
 * logic beyond getters and setters.
 */
package com.caltaria.xfw.model;

import org.litepal.crud.DataSupport;

public class CollectVo extends DataSupport {


        private int id;
        private String thumb;
        private String title;
        private String buildtype;
        private String houseType;
        /**
         * Price is an int column, so no fractional part can be stored.
         */
        private int zhprice;
        private String address;
        private int itemid;
        /**
         * Held as a long, unlike the int ids here, so larger values fit.
         */
        private long filingApplyId;
        private int roomCount;
        private int hallCount;
        /**
         * Area is kept as text exactly as received. Sorting on it in a query therefore compares
         * strings, so "100" comes before "90".
         */
        private String buildingArea;
        private String towards;
        private String projectName;
        private String highlight;
        private String rentalArea;
        private String rentalStyle;
        private String roomInfo;
        private String houseImg;

    /**
     * Stored as an int column rather than a boolean; the values it takes come from callers.
     */
    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * An empty constructor gives LitePal a plain way to create instances when it loads rows.
     */
    public CollectVo() {

        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public int getZhprice() {
            return zhprice;
        }

        public void setZhprice(int zhprice) {
            this.zhprice = zhprice;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getBuildtype() {
            return buildtype;
        }

        public void setBuildtype(String buildtype) {
            this.buildtype = buildtype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getFilingApplyId() {
            return filingApplyId;
        }

        public void setFilingApplyId(long filingApplyId) {
            this.filingApplyId = filingApplyId;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public int getHallCount() {
            return hallCount;
        }

        public void setHallCount(int hallCount) {
            this.hallCount = hallCount;
        }

        public String getBuildingArea() {
            return buildingArea;
        }

        public void setBuildingArea(String buildingArea) {
            this.buildingArea = buildingArea;
        }

        public String getTowards() {
            return towards;
        }

        public void setTowards(String towards) {
            this.towards = towards;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public String getRentalArea() {
            return rentalArea;
        }

        public void setRentalArea(String rentalArea) {
            this.rentalArea = rentalArea;
        }

        public String getRentalStyle() {
            return rentalStyle;
        }

        public void setRentalStyle(String rentalStyle) {
            this.rentalStyle = rentalStyle;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
        }

    public String getHouseImg() {
        return houseImg;
    }

    public void setHouseImg(String houseImg) {
        this.houseImg = houseImg;
    }
}
