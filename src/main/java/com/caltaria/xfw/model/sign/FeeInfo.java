package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * One fee of the check-in attachment (water, electricity, gas ...): its name, unit, unit price,
 * the date and the meter reading it is counted from.
 */
public class FeeInfo implements Serializable {

    private String name;        //费用名称
    private String startNo;     //起始读数
    private String startTime;   //起始时间
    private String unit;        //单位
    private String unitPrice;   //单价

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
