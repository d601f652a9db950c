/*
 * Carries the values of a stock-house contract form as a Serializable bean, so it can be passed
 * between components as a whole. Every scalar is kept as a String, including price, area,
 * percentages, codes and dates, so the text entered is stored without parsing.
 * StockHouseContractInfoReviewVO has many of the same field names but uses Integer, BigDecimal and
 * Boolean types. Only docs and buyerInfo are lists. Nothing here validates or defaults a value, so
 * each field is null until its setter is called.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.model.ImgSMJ;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable instead of extending BaseObject. Java serialization also needs the list
 * elements, ImgSMJ and PersonInfoSimpleModel, to be Serializable. Otherwise writing an instance
 * with non-null docs or buyerInfo throws NotSerializableException.
 */
public class StockHouseContractApiModel implements Serializable {
    /**
     *另外一名商家的人员外部id
     */
    private String agentName;
    /**
     * sellers and buyers are single strings here, unlike the List fields with the same names in
     * the VO classes. Several people therefore have to be put into one string by whoever sets
     * them.
     */
    private String sellers;
    private String buyers;
    /**
     * id的集合，用逗号隔开
     */
    private String sellerIds;
    /**
     * Uses the same comma-separated form as sellerIds. For example, two buyers with ids 7 and 9
     * give "7,9".
     */
    private String buyerIds;
    /**
     * 房屋坐落
     */
    private String location;

    /**
     * 建筑面积
     */
    private String buildArea;
    /**
     * 证书类型
     */
    private String certs;
    /**
     * 是否有抵押
     * 0无，1有
     */
    private String hasMortgage;

    /**
     * 大写房屋总价
     */
    private String priceUpCase;

    private String sellerMobile;

    private String buyerMobile;
    /**
     * 要修改的合同编号
     */
    private String contractNo;


    /**
     * 库存房签约接件id
     */
    private String stockHouseResourseCheckid;
    /**
     * 房屋总价
     */
    private String price;
    /**
     * 收佣比例
     */
    private String transferPercentage;
    /**
     * 付款方式 0.全款;1.按揭; 2.分期; 3.其他
     */
    private String payType;

    /**
     * 首期付款日期
     */
    private String oneOffPayLimitDay;

    /**
     * 首期分期描述
     */
    private String installmentDesc;

    /**
     * 其他分期描述
     */
    private String otherPayDesc;

    /**
     * 优先放贷类型（“1：公积金贷款;2：商业贷款;3：其他”）
     */
    private String loansType;

    /**
     * 房屋最迟( yyyy/MM/dd 输入的格式)
     */
    private String houseDeliverDay;

    /**
     * 税费承担方式 "1:买卖方各50%;2:买卖方各50%(买方优惠政策全归于买方所有;卖方优惠政策全归于卖方所有);3:卖方缴纳;4:买方缴纳;5:其他"
     */
    private String taxType;

    /**
     * 当taxType字段的值为5时，需要传值
     */
    private String otherTaxTypeDesc;

    /**
     * 房款最迟过户日期(yyyy/MM/dd)
     */
    private String transferDay;

    /**
     * 当事人跟卖方或中介解约，定金需要返还的天数(1-7)
     */
    private String breakContractReturnDownPayDay;

    /**
     * 当事人跟卖方或中介解约，定金不需要返还的比例(1%-100%)
     */
    private String breakContractReturnDownPayPercentage;

    /**
     * 1：不可以，2：可以
     */
    private String disputeType;

    /**
     * 原合同份数
     */
    private String contractCount;
    /**
     * 其他约定
     */
    private String otherAgreement;
    /**
     * 说明图片id
     */
    private List<ImgSMJ> docs;
    /**
     * 买方的相关信息
     */
    private List<PersonInfoSimpleModel> buyerInfo;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getStockHouseResourseCheckid() {
        return stockHouseResourseCheckid;
    }

    public void setStockHouseResourseCheckid(String stockHouseResourseCheckid) {
        this.stockHouseResourseCheckid = stockHouseResourseCheckid;
    }

    /**
     * Held as text, so a value such as "1200000" is stored exactly as given, with no rounding or
     * range check. The review VO also keeps price as a String, unlike its other amounts.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransferPercentage() {
        return transferPercentage;
    }

    public void setTransferPercentage(String transferPercentage) {
        this.transferPercentage = transferPercentage;
    }

    /**
     * A String here but an Integer in the review VO, so copying between the two needs an explicit
     * conversion, for example "2" to 2.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOneOffPayLimitDay() {
        return oneOffPayLimitDay;
    }

    public void setOneOffPayLimitDay(String oneOffPayLimitDay) {
        this.oneOffPayLimitDay = oneOffPayLimitDay;
    }

    public String getInstallmentDesc() {
        return installmentDesc;
    }

    public void setInstallmentDesc(String installmentDesc) {
        this.installmentDesc = installmentDesc;
    }

    public String getOtherPayDesc() {
        return otherPayDesc;
    }

    public void setOtherPayDesc(String otherPayDesc) {
        this.otherPayDesc = otherPayDesc;
    }

    public String getLoansType() {
        return loansType;
    }

    public void setLoansType(String loansType) {
        this.loansType = loansType;
    }

    /**
     * The field comment gives a yyyy/MM/dd text form. The review VO holds houseDeliverDay as an
     * Integer, so the two cannot be assigned to each other directly.
     */
    public String getHouseDeliverDay() {
        return houseDeliverDay;
    }

    public void setHouseDeliverDay(String houseDeliverDay) {
        this.houseDeliverDay = houseDeliverDay;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * The class does not enforce the rule that this is needed when taxType is "5". Setting taxType
     * alone leaves this field null.
     */
    public String getOtherTaxTypeDesc() {
        return otherTaxTypeDesc;
    }

    public void setOtherTaxTypeDesc(String otherTaxTypeDesc) {
        this.otherTaxTypeDesc = otherTaxTypeDesc;
    }

    public String getTransferDay() {
        return transferDay;
    }

    public void setTransferDay(String transferDay) {
        this.transferDay = transferDay;
    }

    /**
     * The 1-7 range in the field comment is not checked, so any text, including an empty string,
     * is stored.
     */
    public String getBreakContractReturnDownPayDay() {
        return breakContractReturnDownPayDay;
    }

    public void setBreakContractReturnDownPayDay(String breakContractReturnDownPayDay) {
        this.breakContractReturnDownPayDay = breakContractReturnDownPayDay;
    }

    /**
     * The 1%-100% range in the field comment is not checked either, and no percent sign is added
     * or removed.
     */
    public String getBreakContractReturnDownPayPercentage() {
        return breakContractReturnDownPayPercentage;
    }

    public void setBreakContractReturnDownPayPercentage(String breakContractReturnDownPayPercentage) {
        this.breakContractReturnDownPayPercentage = breakContractReturnDownPayPercentage;
    }

    public String getDisputeType() {
        return disputeType;
    }

    public void setDisputeType(String disputeType) {
        this.disputeType = disputeType;
    }

    /**
     * The setter stores the caller's list by reference, so later changes to that list show up
     * here.
     */
    public List<PersonInfoSimpleModel> getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(List<PersonInfoSimpleModel> buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public String getContractCount() {
        return contractCount;
    }

    public void setContractCount(String contractCount) {
        this.contractCount = contractCount;
    }

    public String getOtherAgreement() {
        return otherAgreement;
    }

    public void setOtherAgreement(String otherAgreement) {
        this.otherAgreement = otherAgreement;
    }

    public List<ImgSMJ> getDocs() {
        return docs;
    }

    public void setDocs(List<ImgSMJ> docs) {
        this.docs = docs;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getSellers() {
        return sellers;
    }

    public void setSellers(String sellers) {
        this.sellers = sellers;
    }

    public String getBuyers() {
        return buyers;
    }

    public void setBuyers(String buyers) {
        this.buyers = buyers;
    }

    public String getSellerIds() {
        return sellerIds;
    }

    public void setSellerIds(String sellerIds) {
        this.sellerIds = sellerIds;
    }

    public String getBuyerIds() {
        return buyerIds;
    }

    public void setBuyerIds(String buyerIds) {
        this.buyerIds = buyerIds;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getCerts() {
        return certs;
    }

    public void setCerts(String certs) {
        this.certs = certs;
    }

    /**
     * Holds "0" or "1" as text per the field comment, while the review VO uses a Boolean. A copy
     * between them maps true to "1" and false to "0".
     */
    public String getHasMortgage() {
        return hasMortgage;
    }

    public void setHasMortgage(String hasMortgage) {
        this.hasMortgage = hasMortgage;
    }

    public String getPriceUpCase() {
        return priceUpCase;
    }

    public void setPriceUpCase(String priceUpCase) {
        this.priceUpCase = priceUpCase;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }
}
