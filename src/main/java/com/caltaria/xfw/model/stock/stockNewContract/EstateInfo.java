/*
 * Holds the registration and filing terms of a sale contract: who applies for filing, the deadline
 * for registering the property certificate, the multipliers that set late-registration penalties,
 * and free-text remarks. Every field is a String with a plain getter and setter, so the numeric
 * ranges in the field comments are not enforced here. This class implements Serializable directly
 * instead of extending BaseObject. It declares no serialVersionUID, so the JVM derives one from
 * the class shape, and adding or removing a field changes it.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import java.io.Serializable;

//登记、备案
public class EstateInfo implements Serializable {
    //甲乙双方商定，由房地产开发企业或者代理商代为向权属登记机关申请办理登记备案手续。
    private String businessWay;
    //房地产开发企业或（代理申请人名称）（只能是房企信息中的代理商的名称，还是vcf）
    private String agentName;
    //其他范围
    private String otherBusinessWay;
    //商品房买卖合同网签合同登记备案备注栏中填写：双方应于 年 月 日前到住房保障和房屋管理局办理商品房买卖合同网签合同登记备案手续并登记备案，且支付相应的费用。
    private String filingRemark;
    //甲乙双方应当按照约定时限办理不动产权证登记。（买受人）应当在 年 月 日之前向登记机构申请办理不动产权证登记。
    private String registerDay;
    //（买受人）有下列情形之一的，视为逾期：①未在约定期限内申请办理不动产权证登记的，申请材料中不需要卖方配合办理的事项，视为逾期登记。②需要卖方配合办理的，自收到受理书 之日起 日内，不能配合另一方办理或者提交证明材料导致未能如期完成不动产权证 登记或商品房网签备案的，视为逾期登记。
    private String cannotRegisterWay;
    //逾期期限内，买受人为逾期登记方的，就逾期部分的总房价款按日计付利率，利率为买受人逾期登记期间中国人民银行公告的同期同档次利率的 倍。（ 1.5-2，最多支持两位小数）
    private String cannotRegisterCancelInterest;
    //逾期期限内，双方为逾期登记方的，就逾期部分的总房价款按日计付利率，利率为双方逾期登记期间中国人民银行公告的同期同档次利率的 倍。（ 1.5-2，最多支持两位小数）
    private String cannotRegisterCancelPercent;
    //逾期期限内，双方为逾期登记方，且未能在双方违约责任相互抵消之日起的＿日（ 60-180 ，不足 1 日按 1 日计） 内办理不动产权证登记的，就逾期部分的总房价款按日计付利率，利率为双方逾期登记期间中国人民银行公告的同期同档次利息的＿倍（ 2-7 ，最多支持1位小数）作为违约金向另一方支付。
    private String cannotRegisterUncancelPercent;
    //不动产登记证的费用，由谁承担，以及付费时间  （2个string，联动）
    private String cannotRegisterUncancelPayDay;
    //商品房买卖合同网签合同、不动产登记证未逾期备注
    private String cannotRegisterRemark;
    // （买受人）逾期不动产登记证备注栏：
    private String buyerCannotRegisterRemark;

    public String getBusinessWay() {
        return businessWay;
    }

    /**
     * otherBusinessWay is stored separately and is neither cleared nor filled when this value
     * changes.
     */
    public void setBusinessWay(String businessWay) {
        this.businessWay = businessWay;
    }

    public String getAgentName() {
        return agentName;
    }

    /**
     * Any string is accepted. Nothing here checks it against the agent names that the field
     * comment refers to.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getOtherBusinessWay() {
        return otherBusinessWay;
    }

    public void setOtherBusinessWay(String otherBusinessWay) {
        this.otherBusinessWay = otherBusinessWay;
    }

    public String getFilingRemark() {
        return filingRemark;
    }

    public void setFilingRemark(String filingRemark) {
        this.filingRemark = filingRemark;
    }

    public String getRegisterDay() {
        return registerDay;
    }

    /**
     * The deadline is text, so any date format the caller uses is kept unchanged.
     */
    public void setRegisterDay(String registerDay) {
        this.registerDay = registerDay;
    }

    public String getCannotRegisterWay() {
        return cannotRegisterWay;
    }

    public void setCannotRegisterWay(String cannotRegisterWay) {
        this.cannotRegisterWay = cannotRegisterWay;
    }

    /**
     * Example for the multiplier range in its field comment: "1.75" lies within 1.5 to 2 with two
     * decimals, while "2.125" has three decimals. Both are stored unchanged because no check runs
     * here.
     */
    public String getCannotRegisterCancelInterest() {
        return cannotRegisterCancelInterest;
    }

    public void setCannotRegisterCancelInterest(String cannotRegisterCancelInterest) {
        this.cannotRegisterCancelInterest = cannotRegisterCancelInterest;
    }

    public String getCannotRegisterCancelPercent() {
        return cannotRegisterCancelPercent;
    }

    public void setCannotRegisterCancelPercent(String cannotRegisterCancelPercent) {
        this.cannotRegisterCancelPercent = cannotRegisterCancelPercent;
    }

    /**
     * Its field comment allows 2 to 7 with one decimal, for example "3.5". The value is stored as
     * text with no range check.
     */
    public String getCannotRegisterUncancelPercent() {
        return cannotRegisterUncancelPercent;
    }

    public void setCannotRegisterUncancelPercent(String cannotRegisterUncancelPercent) {
        this.cannotRegisterUncancelPercent = cannotRegisterUncancelPercent;
    }

    public String getCannotRegisterUncancelPayDay() {
        return cannotRegisterUncancelPayDay;
    }

    /**
     * Both parts named in its field comment, who pays and when, share this one String. How they
     * are joined is left to callers.
     */
    public void setCannotRegisterUncancelPayDay(String cannotRegisterUncancelPayDay) {
        this.cannotRegisterUncancelPayDay = cannotRegisterUncancelPayDay;
    }

    public String getCannotRegisterRemark() {
        return cannotRegisterRemark;
    }

    public void setCannotRegisterRemark(String cannotRegisterRemark) {
        this.cannotRegisterRemark = cannotRegisterRemark;
    }

    public String getBuyerCannotRegisterRemark() {
        return buyerCannotRegisterRemark;
    }

    /**
     * Kept apart from cannotRegisterRemark; setting one does not touch the other.
     */
    public void setBuyerCannotRegisterRemark(String buyerCannotRegisterRemark) {
        this.buyerCannotRegisterRemark = buyerCannotRegisterRemark;
    }
}
