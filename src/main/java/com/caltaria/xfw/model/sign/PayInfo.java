package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 *
 * 收付信息模型
 */

public class PayInfo implements Serializable {

    private String payWay;      //支付方式
    private String totalAmount; //租金总额
    private String payDay;      //支付日
    private String refundDay;   //退房日
    private String moveDay;     //交房日
    private String pledgeAmount;    //押金
    private String pledgePayDay;
    private String pledgePayWay;    //押金支付方式
    private String pledgeRecipient; //押金收取人
    private String includeGarageAmount;
    /**
     * There is a separate text field for each party, and nothing here stops both from being set.
     */
    private String payByRenter; //承租人支付物业费
    private String payByLessor; //出租人支付物业费
    private String payCycle;    //付款周期
    private String renterBank;  //承租人付款账号
    private String renterBankcardNo;    //承租人付款账号
}
