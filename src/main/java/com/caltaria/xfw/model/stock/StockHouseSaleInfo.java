/*
 * Every String field starts as "" and every picture list as an empty ArrayList. A new instance, or
 * one mapped from a reply that lacks those keys, therefore has no nulls there. An explicit null in
 * the reply still overwrites the default, since Gson sets the field to null in that case.
 */
package com.caltaria.xfw.model.stock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sale info of one stock house, as getHouseSaleInfo sends it and editHouseSaleInfo takes it back
 * (read and written whole with Gson). houseId names the house; the three picture lists hold the
 * inside, floor-plan and outside photos.
 */
public class StockHouseSaleInfo implements Serializable {
    /**
     * houseId has no accessor, so only Gson reads and writes it, directly on the field. An
     * instance built with new keeps houseId 0 and sends that back.
     */
    private int houseId;
    private String title = "";
    private String projectName = "";
    /**
     * address and buildingArea have getters but no setters. Their values come only from the mapped
     * reply and go back unchanged.
     */
    private String address = "";
    private String coordinate = "";
    private String usage = "";
    /**
     * roomCount and hallCount are primitive ints. When they are left unset, 0 is what gets sent.
     */
    private int roomCount;
    private int hallCount;
    private String topFloor = "";
    private String totalground = "";
    private String age = "";
    private String towards = "";
    private String decoration = "";
    private String price = "";
    private String buildingArea = "";
    /**
     * elevator is an int that defaults to 0. The codes it takes are chosen by callers through
     * setElevator.
     */
    private int elevator;
    private String remark = "";
    private String contact = "";
    private String highlight = "";
    /**
     * The lists start empty, so callers can add pictures without a null check. The setters replace
     * the whole list reference.
     */
    private List<ImagesList> insideImgs = new ArrayList<>();
    private List<ImagesList> designImgs = new ArrayList<>();
    private List<ImagesList> outsideImgs = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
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

    public String getTopFloor() {
        return topFloor;
    }

    public void setTopFloor(String topFloor) {
        this.topFloor = topFloor;
    }

    public String getTotalground() {
        return totalground;
    }

    public void setTotalground(String totalground) {
        this.totalground = totalground;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    /**
     * This and the other picture getters return the live list. Adding to it changes what Gson
     * writes when the sale info is sent back.
     */
    public List<ImagesList> getInsideImgs() {
        return insideImgs;
    }

    public void setInsideImgs(List<ImagesList> insideImgs) {
        this.insideImgs = insideImgs;
    }

    public List<ImagesList> getDesignImgs() {
        return designImgs;
    }

    public void setDesignImgs(List<ImagesList> designImgs) {
        this.designImgs = designImgs;
    }

    public List<ImagesList> getOutsideImgs() {
        return outsideImgs;
    }

    public void setOutsideImgs(List<ImagesList> outsideImgs) {
        this.outsideImgs = outsideImgs;
    }

    /**
     * One uploaded photo: its address, file name and kind (室内图, 户型图 or 室外图).
     */
    public static class ImagesList implements Serializable {
        /**
         * Only url has a getter here. name and type can only be set, and they reach the outgoing
         * JSON through Gson.
         */
        private String url;
        private String name;
        private String type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
