/*
 * Holds the remaining contract terms: how the paper contract is delivered, the notice period after
 * a change of contact address, the dispute-resolution choice and arbiter, counts of copies and
 * pages, attachment names and the supplementary-agreement text. All of them are Strings behind
 * plain getters and setters, so counts such as copies stay text and are never summed or compared
 * here.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import com.caltaria.xfw.base.BaseObject;

/**
 * 其他
 */
public class OtherInfo extends BaseObject{
    //纸质合同送达方式
    private String paperDeliveryWay;
    //甲乙双方通讯地址变更后，应在书面形式变更后＿日（ 60-180 ，不足 1 日按 1 日计） 内通知对方。
    private String changeContactInfoNotifyDay;
    //关于争议解决方式的约定：
    private String disputeResolutioType;
    //双方协商，裁决机构为
    private String arbiter;
    //本合同一式＿份（纸质，填写两位正整数即可，若勾选电子合同，则此项选填）
    private String copies;
    //卖方＿份（纸质，填写两位正整数即可，若勾选电子合同，则此项选填）
    private String sellerCopies;
    //买方＿份（纸质，填写两位正整数即可，若勾选电子合同，则此项选填）
    private String buyerCopies;
    //共＿页（纸质，填写两位正整数即可，若勾选电子合同，则此项选填）
    private String otherCopies;
    //附件名称（12个，目前系统的合同框架中亦有预设的附件，需要导入）
    private String otherName;
    //不同意补充协议时的文字（13，必填，可参考旧版文字框中的内容，导入框架中）
    private String otherAgreement;
    //补充协议计共几页（纸质）
    private String totalPage;

    public String getPaperDeliveryWay() {
        return paperDeliveryWay;
    }

    public void setPaperDeliveryWay(String paperDeliveryWay) {
        this.paperDeliveryWay = paperDeliveryWay;
    }

    public String getChangeContactInfoNotifyDay() {
        return changeContactInfoNotifyDay;
    }

    /**
     * The day count is text. The 60 to 180 range in its field comment is not checked, so "30" is
     * stored as given.
     */
    public void setChangeContactInfoNotifyDay(String changeContactInfoNotifyDay) {
        this.changeContactInfoNotifyDay = changeContactInfoNotifyDay;
    }

    public String getDisputeResolutioType() {
        return disputeResolutioType;
    }

    public void setDisputeResolutioType(String disputeResolutioType) {
        this.disputeResolutioType = disputeResolutioType;
    }

    public String getArbiter() {
        return arbiter;
    }

    /**
     * Kept independent of disputeResolutioType; setting one neither clears nor requires the other.
     */
    public void setArbiter(String arbiter) {
        this.arbiter = arbiter;
    }

    public String getOtherAgreement() {
        return otherAgreement;
    }

    /**
     * Its field comment marks this text as required, but the setter accepts null or empty, so
     * enforcing it falls to callers.
     */
    public void setOtherAgreement(String otherAgreement) {
        this.otherAgreement = otherAgreement;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getCopies() {
        return copies;
    }

    /**
     * Not computed from sellerCopies and buyerCopies. A total of "04" with "02" and "02" agrees
     * only if the caller sets all three.
     */
    public void setCopies(String copies) {
        this.copies = copies;
    }

    public String getSellerCopies() {
        return sellerCopies;
    }

    public void setSellerCopies(String sellerCopies) {
        this.sellerCopies = sellerCopies;
    }

    public String getBuyerCopies() {
        return buyerCopies;
    }

    public void setBuyerCopies(String buyerCopies) {
        this.buyerCopies = buyerCopies;
    }

    public String getOtherCopies() {
        return otherCopies;
    }

    public void setOtherCopies(String otherCopies) {
        this.otherCopies = otherCopies;
    }

    public String getOtherName() {
        return otherName;
    }

    /**
     * All attachment names go into this one String, and callers choose how to join them.
     */
    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }
}
