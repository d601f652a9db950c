/*
 * Holds the room layout of one house as plain serializable text: counts of bedrooms, rooms, halls,
 * kitchens and bathrooms, plus one free-named extra room with its own count. Callers fill it
 * through the setters and read it back through the getters. Nothing is derived or defaulted, so a
 * field that was never set stays null.
 */
package com.caltaria.xfw.model;

import java.io.Serializable;

/**
 * 房间内部信息
 */

public class RoomInfo implements Serializable {

    /**
     * Room counts are kept as text, and no count is checked to be a number.
     */
    private String bedroom;         //卧室
    private String room;            //房间
    private String hall;            //厅
    private String kitchen;         //厨房
    private String bathroom;        //卫生间
    /**
     * The extra room is described by this name together with otherRoomCount. There is room for
     * only one such pair, so a second kind of extra room has no field of its own.
     */
    private String otherRoomName;   //其他房间名称
    private String otherRoomCount;  //其他房间数量

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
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

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getOtherRoomName() {
        return otherRoomName;
    }

    public void setOtherRoomName(String otherRoomName) {
        this.otherRoomName = otherRoomName;
    }

    public String getOtherRoomCount() {
        return otherRoomCount;
    }

    public void setOtherRoomCount(String otherRoomCount) {
        this.otherRoomCount = otherRoomCount;
    }
}
