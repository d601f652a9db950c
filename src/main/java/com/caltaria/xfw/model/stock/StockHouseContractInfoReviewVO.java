/*
 * Holds the contract details to be reviewed, using the same field names as
 * StockHouseContractApiModel but with typed values. Codes and counts are Integer, area and
 * percentages are BigDecimal, the mortgage flag is a Boolean, and sellers and buyers are typed
 * lists. Every field is boxed, so anything never set stays null. Unboxing such a value into an int
 * or boolean throws NullPointerException. The class has only accessors, and no parsing or
 * conversion happens here.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.base.BaseObject;

import java.math.BigDecimal;
import java.util.List;

/**
 *@Description: 合同信息详情审核状态
 */
public class StockHouseContractInfoReviewVO extends BaseObject {

    /**
     * 查看前要求申请修改的申请id
     */
    private String requestApplyBizid;
    /**
     * 要修改的合同编号
     */
    private String contractNo;

    /**
     * houseId is an Integer rather than an int, so a missing id is null instead of 0. Compare ids
     * with equals and not ==, because boxed values outside -128..127 need not be the same object.
     */
    private Integer houseId;
    private String userId;
    /**
     * 房屋坐落
     */
    private String location;

    /**
     * 建筑面积
     */
    private BigDecimal buildArea;
    /**
     * 是否有抵押
     */
    private Boolean hasMortgage;

    /**
     * 房屋总价
     */
    private String price;
    /**
     * 收佣比例
     */
    private BigDecimal transferPercentage;
    /**
     * 付款方式 0.全款;1.按揭; 2.分期;3.其他
     */
    private Integer payType;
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
     * 优先放贷类型 "1：公积金贷款;2：商业贷款;3：其他"
     */
    private Integer loansType;
    /**
     * 房屋最迟交付日期
     */
    private Integer houseDeliverDay;
    /**
     * 税费承担方式 "1:买卖方各50%;2:买卖方各50%(买方优惠政策全归于买方所有;卖方优惠政策全归于卖方所有);3:卖方缴纳;4:买方缴纳;5:其他"
     */
    private Integer taxType;
    /**
     * 当taxType字段的值为5时，需要传值
     */
    private String otherTaxTypeDesc;
    /**
     * 房款最迟过户日期
     */
    private Integer transferDay;
    /**
     * 当事人跟卖方或中介解约，定金需要返还的天数(1-7)
     */
    private Integer breakContractReturnDownPayDay;
    /**
     * 当事人跟卖方或中介解约，定金不需要返还的比例(1%-100%)
     */
    private BigDecimal breakContractReturnDownPayPercentage;
    /**
     * 1：不可以，2：可以
     */
    private Integer disputeType;
    /**
     * 原合同份数
     */
    private Integer contractCount;
    /**
     * 其他约定
     */
    private String otherAgreement;
    /**
     *另外一名商家的人员外部id
     */
    private String agentName;
    /**
     *卖家信息
     */
    private List<StockHouseContractSellerVO> sellers;
    /**
     *买家信息
     */
    private List<StockHouseContractBuyerVO> buyers;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestApplyBizid() {
        return requestApplyBizid;
    }

    public void setRequestApplyBizid(String requestApplyBizid) {
        this.requestApplyBizid = requestApplyBizid;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * BigDecimal keeps the scale it was given, so equals treats 89.5 and 89.50 as different. Use
     * compareTo to compare amounts by value.
     */
    public BigDecimal getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    /**
     * A Boolean here but "0"/"1" text in the API model. It is null when unset, so test it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getHasMortgage() {
        return hasMortgage;
    }

    public void setHasMortgage(Boolean hasMortgage) {
        this.hasMortgage = hasMortgage;
    }

    /**
     * price is the one amount kept as a String; area and the two percentages are BigDecimal.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public BigDecimal getTransferPercentage() {
        return transferPercentage;
    }

    public void setTransferPercentage(BigDecimal transferPercentage) {
        this.transferPercentage = transferPercentage;
    }

    /**
     * An assignment such as int t = getPayType() throws NullPointerException when payType was
     * never set.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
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

    public Integer getLoansType() {
        return loansType;
    }

    public void setLoansType(Integer loansType) {
        this.loansType = loansType;
    }

    /**
     * Holds an Integer even though the field comment calls it a date. The API model keeps the same
     * value as yyyy/MM/dd text, so moving it between the two needs a conversion.
     */
    public Integer getHouseDeliverDay() {
        return houseDeliverDay;
    }

    public void setHouseDeliverDay(Integer houseDeliverDay) {
        this.houseDeliverDay = houseDeliverDay;
    }

    public Integer getTaxType() {
        return taxType;
    }

    public void setTaxType(Integer taxType) {
        this.taxType = taxType;
    }

    public String getOtherTaxTypeDesc() {
        return otherTaxTypeDesc;
    }

    public void setOtherTaxTypeDesc(String otherTaxTypeDesc) {
        this.otherTaxTypeDesc = otherTaxTypeDesc;
    }

    public Integer getTransferDay() {
        return transferDay;
    }

    public void setTransferDay(Integer transferDay) {
        this.transferDay = transferDay;
    }

    public Integer getBreakContractReturnDownPayDay() {
        return breakContractReturnDownPayDay;
    }

    public void setBreakContractReturnDownPayDay(Integer breakContractReturnDownPayDay) {
        this.breakContractReturnDownPayDay = breakContractReturnDownPayDay;
    }

    /**
     * The 1%-100% range in the field comment is not enforced, and whatever scale is passed in is
     * kept as it is.
     */
    public BigDecimal getBreakContractReturnDownPayPercentage() {
        return breakContractReturnDownPayPercentage;
    }

    public void setBreakContractReturnDownPayPercentage(BigDecimal breakContractReturnDownPayPercentage) {
        this.breakContractReturnDownPayPercentage = breakContractReturnDownPayPercentage;
    }

    public Integer getDisputeType() {
        return disputeType;
    }

    public void setDisputeType(Integer disputeType) {
        this.disputeType = disputeType;
    }

    public Integer getContractCount() {
        return contractCount;
    }

    public void setContractCount(Integer contractCount) {
        this.contractCount = contractCount;
    }

    public String getOtherAgreement() {
        return otherAgreement;
    }

    public void setOtherAgreement(String otherAgreement) {
        this.otherAgreement = otherAgreement;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public List<StockHouseContractSellerVO> getSellers() {
        return sellers;
    }

    public void setSellers(List<StockHouseContractSellerVO> sellers) {
        this.sellers = sellers;
    }

    /**
     * Uses the same element types as the sellers and buyers of OfflineSignBizListItemVO. The list
     * is stored by reference, not copied.
     */
    public List<StockHouseContractBuyerVO> getBuyers() {
        return buyers;
    }

    public void setBuyers(List<StockHouseContractBuyerVO> buyers) {
        this.buyers = buyers;
    }
}
