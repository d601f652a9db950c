package com.caltaria.xfw.model.sign;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 租赁收付信息
 */

public class RentalPayInfo implements Serializable {

    /**
     * Only price is numeric. totalAmount is separate text and is not derived here from price and
     * area.
     */
    private BigDecimal price;   //租金单价(元/平方米/月)
    private String payWay;      //支付方式
    private String totalAmount; //租金总额
    private String payDay;      //每期租赁支付时间
    private String handOverDay; //交房日
    private String refundDay;   //退房日
    private String moveDay;     //搬家宽限天数
    private String pledgeAmount;    //押金
    private String pledgePayDay;    //押金支付时间
    private String pledgePayWay;    //押金支付方式
    private String pledgeRecipient; //押金收取人
    private String includeGarageAmount; //车位费
    private String payByRenter;     //承租人支付物业费
    private String payByLessor;     //出租人支付物业费
    private String payCycle;        //支付周期
    private String renterBank;      //承租人付款账户
    private String renterBankcardNo;    //承租人付款银行账号
    private String lessorBank;          //出租人收款账号
    private String lessorBankcardNo;    //出租人收款银行卡号
    private String reletNotifyDay;      //转让提前通知天数
    private String notReletNotifyDay;   //禁止转租提前通知天数
    private String notForRentNotifyDay; //禁止转让提前通知天数
    /**
     * The lease dates are strings here, while RentalSignModel holds them as Date, so a conversion
     * is needed between the two.
     */
    private String startDate;       //起租日
    private String endDate;         //租赁结束日
}
