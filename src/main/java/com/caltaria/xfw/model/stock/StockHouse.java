/*
 * Serializable bean of one published house listing, filled through setters and read through
 * getters. It carries ids for the item, category, type and area, the level and elite values,
 * title, facing, style, fee, price and description. It also carries the publisher's user name,
 * group, company, real name and phones, plus the estate, house id, layout counts, floor numbers,
 * build year, map text, peitao, fyts, fix and thumbnails. Nothing is validated or derived; each
 * setter stores its argument as given.
 */
package com.caltaria.xfw.model.stock;

import java.io.Serializable;
import java.util.List;

/**
 * 房源发布信息（存量房信息中的 stockHouse 部分）：标题、户型、楼层、价格、联系人、地图坐标与图片。
 */
public class StockHouse implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across builds while the fields
     * stay compatible. Changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * itemid is a long while the other ids are int, so it can hold values past the int range, such
     * as 3000000000.
     */
    private long itemid;
    private int catid;
    private int mycatid;
    private int typeid;
    private int areaid;
    private int level;
    private int elite;
    private String title;
    private String toward;
    private String hynum;
    private String style;
    /**
     * fee is a double while price is kept as text. Comparing or adding them therefore needs price
     * to be parsed first, and a non-numeric price would fail there.
     */
    private double fee;
    private String introduce;
    private String price;
    private int hits;
    private String username;
    private int groupid;
    private String company;
    private String truename;
    private String telephone;
    private String mobile;
    private String address;
    private String housename;
    private String houseid;
    /**
     * room, hall, toilet and balcony are layout counts held as text. No check here makes sure they
     * are numbers.
     */
    private String room;
    private String hall;
    private String toilet;
    private String balcony;
    /**
     * floor1 and floor2 are primitive ints that start at 0. A listing whose floors were never set
     * cannot be told apart from one set to 0.
     */
    private int floor1;
    private int floor2;
    private String houseyear;
    private String map;
    private String peitao;
    private String fyts;
    private String fix;
    /**
     * The setter stores the given list itself. The field stays null until setThumbs is called.
     */
    private List<String> thumbs;

    public long getItemid() {
        return itemid;
    }

    public void setItemid(long itemid) {
        this.itemid = itemid;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setMycatid(int mycatid) {
        this.mycatid = mycatid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setElite(int elite) {
        this.elite = elite;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public String getHynum() {
        return hynum;
    }

    public void setHynum(String hynum) {
        this.hynum = hynum;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public int getFloor1() {
        return floor1;
    }

    public void setFloor1(int floor1) {
        this.floor1 = floor1;
    }

    public int getFloor2() {
        return floor2;
    }

    public void setFloor2(int floor2) {
        this.floor2 = floor2;
    }

    public String getHouseyear() {
        return houseyear;
    }

    public void setHouseyear(String houseyear) {
        this.houseyear = houseyear;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getPeitao() {
        return peitao;
    }

    public void setPeitao(String peitao) {
        this.peitao = peitao;
    }

    public String getFyts() {
        return fyts;
    }

    public void setFyts(String fyts) {
        this.fyts = fyts;
    }

    public String getFix() {
        return fix;
    }

    public void setFix(String fix) {
        this.fix = fix;
    }

    /**
     * The stored list itself is returned, so a caller that changes it also changes this listing's
     * thumbnails.
     */
    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }
}
