/*
 * Gathers one house sale contract into a single object: the house id, the contract and request
 * numbers, lists of sellers and buyers, and one object each for the building, payment, handover,
 * registration and other sections. Accessors return the stored references themselves, so changes
 * made through a returned list or section object show up in this model. Any part left unset reads
 * as null, except houseId, which reads as 0.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class StockHouseContractInfoModel extends BaseObject{

    //选中的房源的id（向后台传递的参数）
    private int houseId;
    //合同编号
    private String contractNo;
    //合同使用申请编号（向后台传递的参数）
    private String requestApplyBizid;
    //出卖人信息 seller  多个  （保存时，需要传递）
    private List<com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractSeller> sellers;
    //买受人信息 buyer 多个 （保存时，需要传递）
    private List<com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractBuyer> buyers;
    //楼盘的详细信息
    private com.caltaria.xfw.model.stock.stockNewContract.BuildingInfo buildingInfo;
    //购房付款
    private com.caltaria.xfw.model.stock.stockNewContract.PayInfo payInfo;
    //交房信息
    private com.caltaria.xfw.model.stock.stockNewContract.DeliverInfo deliverInfo;
    //登记、备案
    private com.caltaria.xfw.model.stock.stockNewContract.EstateInfo estateInfo;
    //其他信息
    private OtherInfo otherInfo;

    /**
     * Boxes the int field into an Integer, so the result is never null; an unset id comes back as
     * 0.
     */
    public Integer getHouseId() {
        return houseId;
    }

    /**
     * Unboxes id into the int field, so passing null throws NullPointerException.
     */
    public void setHouseId(Integer id) {
        this.houseId = id;
    }

    public List<StockHouseContractSeller> getSellers() {
        return sellers;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * are seen here. Null and an empty list are both accepted.
     */
    public void setSellers(List<StockHouseContractSeller> sellers) {
        this.sellers = sellers;
    }

    public List<StockHouseContractBuyer> getBuyers() {
        return buyers;
    }

    /**
     * As with sellers, nothing checks that at least one buyer is present.
     */
    public void setBuyers(List<StockHouseContractBuyer> buyers) {
        this.buyers = buyers;
    }


    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getRequestApplyBizid() {
        return requestApplyBizid;
    }

    public void setRequestApplyBizid(String requestApplyBizid) {
        this.requestApplyBizid = requestApplyBizid;
    }

    public BuildingInfo getBuildingInfo() {
        return buildingInfo;
    }

    /**
     * Each section setter replaces the whole section object. Values set earlier on a replaced
     * object can no longer be reached through this model.
     */
    public void setBuildingInfo(BuildingInfo buildingInfo) {
        this.buildingInfo = buildingInfo;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public DeliverInfo getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(DeliverInfo deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public EstateInfo getEstateInfo() {
        return estateInfo;
    }

    public void setEstateInfo(EstateInfo estateInfo) {
        this.estateInfo = estateInfo;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }
}
