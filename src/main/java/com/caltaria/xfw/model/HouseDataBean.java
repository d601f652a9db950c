/*
 * Plain holder for an id string and two int values, number and total_area, each reached through a
 * getter and setter pair; both ints stay 0 until set.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

public class HouseDataBean extends BaseObject {
    private String id;
    private int number;
    private int total_area;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotal_area() {
        return total_area;
    }

    public void setTotal_area(int total_area) {
        this.total_area = total_area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
