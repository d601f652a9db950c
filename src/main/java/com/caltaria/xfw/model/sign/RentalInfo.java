package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 *  租赁信息模型
 */

public class RentalInfo implements Serializable {

    private String totalPage;   //合同页数
    private String handOverDay;     //租金支付日，交房日
    private String reletNotifyDay;  //转租提前通知天数
    private String notReletNotifyDay;   //禁止转租提前通知天数
    private String notForRentNotifyDay; //禁止转让提前通知天数
    private String changeContactInfoNotifyDay;  //有效地址变更提前通知天数
    private String copies;          //套数
    private String arbiter;         //仲裁结构
    /**
     * lessorCopies, renterCopies and otherCopies are text and are not checked against copies here.
     */
    private String lessorCopies;    //出租人份数
    private String disputeResolutioType;    //解决争议协商途径
    private String renterCopies;    //承租人份数
    private String paperDeliveryWay;    //纸质签约交给谁邮寄
    private String otherName;       //其他份数名称
    private String otherCopies;     //份数
    private String otherAgreement;  //更多约定
    private String signWay;         //签约方式
    private AgentInfo agentInfo;    //居间信息
    private String otherSigningAgreement; //其他签约方式约定
}
