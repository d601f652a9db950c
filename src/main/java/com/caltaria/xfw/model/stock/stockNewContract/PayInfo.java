/*
 * Holds the payment section of a sale contract: price and deposit, payment method and schedule,
 * fund supervision details, late-payment penalty terms and tax. Price and deposit are int fields
 * that read 0 until set and hold whole numbers only. Every other value is a String stored exactly
 * as given. Some fields are declared among the accessors rather than with the rest. This does not
 * change behaviour, since source order of fields without initializers has no effect on the getters
 * and setters.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import com.caltaria.xfw.base.BaseObject;

/**
 * 付款信息
 */
public class PayInfo extends BaseObject{
    //成交价
    private int price;
    //定金
    private int deposit;
    //定金支付日期（定附函联动）
    private String depositPayDay;
    //付款方式类型
    private String payWayType;
    //付款方式时间（文本域）
    private String payWayTime;
    //付款方式备注
    private String payWayRemark;
    //不动产登记证支付日期
    private String estateRegisterDay;
    //资金监管方式：
    private String fundSupervision;
    //资金监管备注
    private String fundSupervisionRemark;
    //<= 入多少天
    private String overdueInDay;
    //逾期付款违约责任 >= overdueOver  1-2，最多支持两位小数
    private String overdueInDayPercent;
    //逾期付款违约责任 > overdueOver  $$$1$$$日
    private String overdueOverDay;
    //逾期付款违约责任 > overdueOver 到取消合同（含） 1.6 支持一位小数
    private String overdueOverDayCancelPercent;
    //逾期付款违约责任 > overdueOver 逾期无法履行 $$$2$$$日
    private String overdueOverDayCancelPayDay;
    //逾期付款违约责任 > overdueOver  2-7，最多支持1位小数
    private String overdueOverDayUncancelPercent;
    //逾期付款违约责任备注
    private String overdueRemark;
    //税费
    private String tax;
    /**
     * Free text that goes with tax; nothing links the two values.
     */
    private String taxRemark;



    /**
     * The field is declared below these accessors. Java lets methods use a field declared later in
     * the class, so it works like the fields above.
     */
    public String getFundSupervisionBank() {
        return fundSupervisionBank;
    }

    public void setFundSupervisionBank(String fundSupervisionBank) {
        this.fundSupervisionBank = fundSupervisionBank;
    }

    //资金监管银行名称
    private String fundSupervisionBank;


    //资金监管金额
    private String fundSupervisionAmount;

    /**
     * The supervised amount is text while price is an int, so nothing compares the two or converts
     * between them.
     */
    public String getFundSupervisionAmount() {
        return fundSupervisionAmount;
    }

    public void setFundSupervisionAmount(String fundSupervisionAmount) {
        this.fundSupervisionAmount = fundSupervisionAmount;
    }

    /**
     * Returns 0 when price was never set, so callers cannot tell an unset price from a real zero.
     */
    public int getPrice() {
        return price;
    }

    /**
     * Whole numbers only, up to 2147483647. A fractional amount cannot be stored here.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getDeposit() {
        return deposit;
    }

    /**
     * Not checked against price, so a deposit larger than price is accepted.
     */
    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDepositPayDay() {
        return depositPayDay;
    }

    public void setDepositPayDay(String depositPayDay) {
        this.depositPayDay = depositPayDay;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public void setPayWayType(String payWayType) {
        this.payWayType = payWayType;
    }

    public String getPayWayRemark() {
        return payWayRemark;
    }

    public void setPayWayRemark(String payWayRemark) {
        this.payWayRemark = payWayRemark;
    }

    public String getPayWayTime() {
        return payWayTime;
    }

    public void setPayWayTime(String payWayTime) {
        this.payWayTime = payWayTime;
    }

    public String getEstateRegisterDay() {
        return estateRegisterDay;
    }

    public void setEstateRegisterDay(String estateRegisterDay) {
        this.estateRegisterDay = estateRegisterDay;
    }

    public String getFundSupervision() {
        return fundSupervision;
    }

    public void setFundSupervision(String fundSupervision) {
        this.fundSupervision = fundSupervision;
    }

    public String getFundSupervisionRemark() {
        return fundSupervisionRemark;
    }

    public void setFundSupervisionRemark(String fundSupervisionRemark) {
        this.fundSupervisionRemark = fundSupervisionRemark;
    }

    public String getOverdueWay() {
        return overdueWay;
    }

    public void setOverdueWay(String overdueWay) {
        this.overdueWay = overdueWay;
    }

    /**
     * Declared after its accessors, like the supervision fields. It has no field comment, and
     * DeliverInfo has a field with the same name.
     */
    private String overdueWay;

    public String getOverdueInDay() {
        return overdueInDay;
    }

    public void setOverdueInDay(String overdueInDay) {
        this.overdueInDay = overdueInDay;
    }

    /**
     * Its field comment allows 1 to 2 with at most two decimals: "1.25" fits and "2.5" does not,
     * yet both are stored unchanged because no check runs here.
     */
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

    /**
     * Holds a day count as text. In the matching position DeliverInfo keeps an interest value
     * instead.
     */
    public String getOverdueOverDayCancelPayDay() {
        return overdueOverDayCancelPayDay;
    }

    public void setOverdueOverDayCancelPayDay(String overdueOverDayCancelPayDay) {
        this.overdueOverDayCancelPayDay = overdueOverDayCancelPayDay;
    }

    public String getOverdueOverDayUncancelPercent() {
        return overdueOverDayUncancelPercent;
    }

    /**
     * Its field comment allows 2 to 7 with one decimal: "7.0" fits and "7.05" does not, and either
     * is stored as given.
     */
    public void setOverdueOverDayUncancelPercent(String overdueOverDayUncancelPercent) {
        this.overdueOverDayUncancelPercent = overdueOverDayUncancelPercent;
    }

    public String getOverdueRemark() {
        return overdueRemark;
    }

    public void setOverdueRemark(String overdueRemark) {
        this.overdueRemark = overdueRemark;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRemark() {
        return taxRemark;
    }

    public void setTaxRemark(String taxRemark) {
        this.taxRemark = taxRemark;
    }
}
