/*
 * Holds the property details of a sale contract as text fields. Each field has a getter that
 * returns it and a setter that overwrites it, with no conversion or check. Floors, areas and
 * yes/no answers are all Strings, so callers format and parse values themselves, and a field that
 * was never set reads as null. StockHouseContractInfoModel keeps one instance of this class next
 * to its payment, handover, registration and other sections.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import com.caltaria.xfw.base.BaseObject;

/**
 * Adds only the fields below and their accessors to what BaseObject provides.
 */
public class BuildingInfo extends BaseObject {
    //详细地址
    private String address;
    //所在层
    private String bottomFloor;
    /**
     * Sits under the same floor heading as bottomFloor. Both are text, so nothing here checks
     * their order: "12" for bottomFloor and "3" for topFloor are stored as given.
     */
    private String topFloor;
    //层高
    private String height;
    //地区、范围
    private String districtNo;
    //房地产座落
    private String estateUnit;
    //总层数
    private String totalFloor;
    //地上层数
    private String aboveground;
    //地下层数
    private String underground;
    //结构
    private String structure;
    //是否有电梯
    private String elevator;
    //房号
    private String room;
    //建筑面积
    private String buildingArea;
    //套内建筑面积
    private String suiteArea;
    //公共部位建筑面积
    private String publicArea;
    //户型
    private String apartmentlayout;
    //规划用途
    private String usage;
    //房屋性质
    private String housingProperty;
    //装修情况
    private String decoration;
    //交易要素备注
    private String remark;
    //证件类型
    private String certificateType;
    //证件号
    private String certificateNo;
    //答应书异议权人保证权利人已经采取一切措施，知悉是否可以签订买卖合同
    private String promise4;
    //答应书承诺是否但是认购、相关费用承担
    private String promise5;
    //答应书是否可以签署商品房买卖合同 （单选  是 否）
    private String cannotSignOr;
    //利息
    private String interest;
    //补偿
    private String compensation;

    /**
     * Each getter returns the field itself, so it reads null until its setter has been called.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Each setter stores the reference passed in, including null or an empty string, and replaces
     * any earlier value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getBottomFloor() {
        return bottomFloor;
    }

    public void setBottomFloor(String bottomFloor) {
        this.bottomFloor = bottomFloor;
    }

    public String getTopFloor() {
        return topFloor;
    }

    public void setTopFloor(String topFloor) {
        this.topFloor = topFloor;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDistrictNo() {
        return districtNo;
    }

    public void setDistrictNo(String districtNo) {
        this.districtNo = districtNo;
    }

    public String getEstateUnit() {
        return estateUnit;
    }

    public void setEstateUnit(String estateUnit) {
        this.estateUnit = estateUnit;
    }

    /**
     * Stored as given rather than derived from aboveground and underground. A total of "18" with
     * "16" above and "2" below agrees only if the caller sets all three together.
     */
    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getAboveground() {
        return aboveground;
    }

    public void setAboveground(String aboveground) {
        this.aboveground = aboveground;
    }

    public String getUnderground() {
        return underground;
    }

    public void setUnderground(String underground) {
        this.underground = underground;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    /**
     * A yes/no answer kept as text rather than as a boolean, so null (not yet set) stays distinct
     * from either answer.
     */
    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * Areas are text, so "89.50" keeps its trailing zero. No sum of suiteArea and publicArea is
     * computed here or compared with this value.
     */
    public String getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getSuiteArea() {
        return suiteArea;
    }

    public void setSuiteArea(String suiteArea) {
        this.suiteArea = suiteArea;
    }

    /**
     * Not checked against buildingArea or suiteArea, so a public area larger than the building
     * area is accepted.
     */
    public String getPublicArea() {
        return publicArea;
    }

    public void setPublicArea(String publicArea) {
        this.publicArea = publicArea;
    }

    public String getApartmentlayout() {
        return apartmentlayout;
    }

    public void setApartmentlayout(String apartmentlayout) {
        this.apartmentlayout = apartmentlayout;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getHousingProperty() {
        return housingProperty;
    }

    public void setHousingProperty(String housingProperty) {
        this.housingProperty = housingProperty;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Type and number are separate strings, and neither is validated against the other.
     */
    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getPromise4() {
        return promise4;
    }

    public void setPromise4(String promise4) {
        this.promise4 = promise4;
    }

    public String getPromise5() {
        return promise5;
    }

    public void setPromise5(String promise5) {
        this.promise5 = promise5;
    }

    /**
     * Its field comment allows only yes or no, but the setter accepts any string, so keeping it to
     * those two choices falls to callers.
     */
    public String getCannotSignOr() {
        return cannotSignOr;
    }

    public void setCannotSignOr(String cannotSignOr) {
        this.cannotSignOr = cannotSignOr;
    }

    /**
     * Interest and compensation are text, so amounts or rates keep whatever format the caller
     * supplied.
     */
    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getCompensation() {
        return compensation;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }
}
