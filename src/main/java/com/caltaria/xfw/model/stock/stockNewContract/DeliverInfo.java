/*
 * Holds the handover terms and the penalties for late handover of a sale contract as text fields
 * with plain getters and setters. The overdue group holds a day count and a percent for the InDay
 * case, plus a day count, cancel values and an uncancel percent for the OverDay case. Most of
 * these names match the late-payment fields in PayInfo. Nothing here checks that the fields agree
 * with each other.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import com.caltaria.xfw.base.BaseObject;

/**
 * 交房及逾期交房违约责任
 */
public class DeliverInfo extends BaseObject{
    /**
     * A day value kept as text, so no date parsing or format check happens here.
     */
    private String handOverDay;
    private String payByseller;
    private String risk;
    private String overdueWay;
    /**
     * This day count and the percent fields below are text. A rate such as "0.05" keeps its
     * written form and is never converted to a number in this class.
     */
    private String overdueInDay;
    private String overdueInDayPercent;
    private String overdueOverDay;
    private String overdueOverDayCancelPercent;
    /**
     * In the position where PayInfo keeps a pay-day for the cancel case, this class keeps an
     * interest value.
     */
    private String overdueOverDayCancelInterest;
    private String overdueOverDayUncancelPercent;
    private String overdueRemark;




    public String getHandOverDay() {
        return handOverDay;
    }

    /**
     * Setters store whatever they receive, null included, and replace the earlier value.
     */
    public void setHandOverDay(String handOverDay) {
        this.handOverDay = handOverDay;
    }

    public String getPayByseller() {
        return payByseller;
    }

    public void setPayByseller(String payByseller) {
        this.payByseller = payByseller;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getOverdueWay() {
        return overdueWay;
    }

    public void setOverdueWay(String overdueWay) {
        this.overdueWay = overdueWay;
    }

    public String getOverdueInDay() {
        return overdueInDay;
    }

    public void setOverdueInDay(String overdueInDay) {
        this.overdueInDay = overdueInDay;
    }

    public String getOverdueInDayPercent() {
        return overdueInDayPercent;
    }

    public void setOverdueInDayPercent(String overdueInDayPercent) {
        this.overdueInDayPercent = overdueInDayPercent;
    }

    public String getOverdueOverDay() {
        return overdueOverDay;
    }

    public void setOverdueOverDay(String overdueOverDay) {
        this.overdueOverDay = overdueOverDay;
    }

    public String getOverdueOverDayCancelPercent() {
        return overdueOverDayCancelPercent;
    }

    public void setOverdueOverDayCancelPercent(String overdueOverDayCancelPercent) {
        this.overdueOverDayCancelPercent = overdueOverDayCancelPercent;
    }

    public String getOverdueOverDayCancelInterest() {
        return overdueOverDayCancelInterest;
    }

    public void setOverdueOverDayCancelInterest(String overdueOverDayCancelInterest) {
        this.overdueOverDayCancelInterest = overdueOverDayCancelInterest;
    }

    public String getOverdueOverDayUncancelPercent() {
        return overdueOverDayUncancelPercent;
    }

    public void setOverdueOverDayUncancelPercent(String overdueOverDayUncancelPercent) {
        this.overdueOverDayUncancelPercent = overdueOverDayUncancelPercent;
    }

    public String getOverdueRemark() {
        return overdueRemark;
    }

    public void setOverdueRemark(String overdueRemark) {
        this.overdueRemark = overdueRemark;
    }


}
