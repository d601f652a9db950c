/*
 * Serializable set of breach and notice terms. Every field is a String, even amounts and day
 * counts, so nothing is parsed or range-checked here. There are no accessors, so values enter only
 * through reflection or deserialization.
 */
package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * 租赁提醒模型
 */

public class DutyInfo implements Serializable {

    private String beforehandReturnAmount;      //提前解约退还金额
    private String beforehandReturnNotifyDay;   //提前解除通知天数
    private String handOverDaysOverdue;     //逾期交房天数（交通房屋及其附属设施钥匙）
    private String lessorViolationAmount;   //出租人违约金（要达到预约起租日）
    private String levy;                    //征收金额
    private String otherViolation;          //其他违约约定
    private String payDaysOverdue;          //逾期支付租金天数
    private String renterViolationAmount;   //承租人违约金（要达到预约起租日）
    private String returnPayEndday;     //提前解除，多付租金退还截止日
    private String returnPayEnddayAmount;   //退还金额
    private String sublease;    //无权转租违约金
    private String transferNotifyDay;   //转让提前通知天数
    private String unilateralLiftingByLessor;   //无正当理由单方解除天数
    private String unilateralLiftingByRenter;   //无正当理由承租人单方解除天数
}
