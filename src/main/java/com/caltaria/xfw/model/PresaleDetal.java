/*
 * Holds the presale overview as two parts: one summary bean of permit details and areas, and a
 * list of per-building sales counts. The field names perpresale and perpresaleBuildingItems match
 * the JSON keys that Presale.getPresaleDetail reads. This class has no parsing code of its own, so
 * every field stays at its Java default until a setter fills it. Compared with Presale, its
 * summary adds the PDF path, license fields and precedingManageCompany, and its building items
 * store totalArea as a double.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

/**
 * 预售总览信息新 展示数据
 */
public class PresaleDetal extends BaseObject {

    /**
     * Null until setPerpresale is called; the getter does not create a default.
     */
    private PerpresaleBean perpresale;
    /**
     * Null, not empty, until set, so callers iterating it must check first.
     */
    private List<PerpresaleBuildingItemsBean> perpresaleBuildingItems;

    public PerpresaleBean getPerpresale() {
        return perpresale;
    }

    public void setPerpresale(PerpresaleBean perpresale) {
        this.perpresale = perpresale;
    }

    public List<PerpresaleBuildingItemsBean> getPerpresaleBuildingItems() {
        return perpresaleBuildingItems;
    }

    public void setPerpresaleBuildingItems(List<PerpresaleBuildingItemsBean> perpresaleBuildingItems) {
        this.perpresaleBuildingItems = perpresaleBuildingItems;
    }

    public static class PerpresaleBean extends BaseObject{

        private int seqNum;
        private String companyName;
        private String district;
        private String projectName;
        private String location;
        private String presaleNum;
        private String pdfPath;
        /**
         * Typed as Object, so it holds whatever value is assigned, and this class never converts
         * or reads it.
         */
        private Object precedingManageCompany;
        private String approveTime;
        private String landLicense;
        /**
         * Stored as a double, while the other three license fields are strings.
         */
        private double projectLicense;
        private String engineerLicense;
        private String constructLicense;
        /**
         * Unlike Presale's areas, which optDouble can set to NaN, these start at 0.0 and change
         * only through their setters.
         */
        private double buildArea;
        private double presaleArea;
        private double houseArea;
        private double commerceArea;
        private double officialArea;
        private double garageArea;
        private double other;
        /**
         * Total number of units for the permit; 0 until set.
         */
        private int setNum;

        public String getPdfPath() {
            return pdfPath;
        }

        public void setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
        }

        public int getSeqNum() {
            return seqNum;
        }

        public void setSeqNum(int seqNum) {
            this.seqNum = seqNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPresaleNum() {
            return presaleNum;
        }

        public void setPresaleNum(String presaleNum) {
            this.presaleNum = presaleNum;
        }



        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public String getLandLicense() {
            return landLicense;
        }

        public void setLandLicense(String landLicense) {
            this.landLicense = landLicense;
        }

        public double getProjectLicense() {
            return projectLicense;
        }

        public void setProjectLicense(double projectLicense) {
            this.projectLicense = projectLicense;
        }

        public String getEngineerLicense() {
            return engineerLicense;
        }

        public void setEngineerLicense(String engineerLicense) {
            this.engineerLicense = engineerLicense;
        }

        public String getConstructLicense() {
            return constructLicense;
        }

        public void setConstructLicense(String constructLicense) {
            this.constructLicense = constructLicense;
        }

        public double getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(double buildArea) {
            this.buildArea = buildArea;
        }

        public double getPresaleArea() {
            return presaleArea;
        }

        public void setPresaleArea(double presaleArea) {
            this.presaleArea = presaleArea;
        }

        public double getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(double houseArea) {
            this.houseArea = houseArea;
        }

        public double getCommerceArea() {
            return commerceArea;
        }

        public void setCommerceArea(double commerceArea) {
            this.commerceArea = commerceArea;
        }

        public double getOfficialArea() {
            return officialArea;
        }

        public void setOfficialArea(double officialArea) {
            this.officialArea = officialArea;
        }

        public double getGarageArea() {
            return garageArea;
        }

        public void setGarageArea(double garageArea) {
            this.garageArea = garageArea;
        }

        public double getOther() {
            return other;
        }

        public void setOther(double other) {
            this.other = other;
        }

        public int getSetNum() {
            return setNum;
        }

        public void setSetNum(int setNum) {
            this.setNum = setNum;
        }

        public Object getPrecedingManageCompany() {
            return precedingManageCompany;
        }

        public void setPrecedingManageCompany(Object precedingManageCompany) {
            this.precedingManageCompany = precedingManageCompany;
        }
    }

    public static class PerpresaleBuildingItemsBean extends BaseObject{

        /**
         * Kept as a String, like the item seqNum in Presale, while PerpresaleBean.seqNum is an
         * int.
         */
        private String seqNum;
        private String buildingId;
        /**
         * A double, so a value such as 56.9 keeps its fraction, which the int totalArea in
         * Presale.perpresaleBuildingItems drops.
         */
        private double totalArea;
        private int setNum;
        /**
         * These sales counts are plain ints that default to 0; no total or check against setNum is
         * computed here.
         */
        private int recordSetNum;
        private int signSetNum;
        private int signingSetNum;
        private int unSaleSetNum;
        private int underConstructionMortgageNum;

        public String getSeqNum() {
            return seqNum;
        }

        public void setSeqNum(String seqNum) {
            this.seqNum = seqNum;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public double getTotalArea() {
            return totalArea;
        }

        public void setTotalArea(double totalArea) {
            this.totalArea = totalArea;
        }

        public int getSetNum() {
            return setNum;
        }

        public void setSetNum(int setNum) {
            this.setNum = setNum;
        }

        public int getRecordSetNum() {
            return recordSetNum;
        }

        public void setRecordSetNum(int recordSetNum) {
            this.recordSetNum = recordSetNum;
        }

        public int getSignSetNum() {
            return signSetNum;
        }

        public void setSignSetNum(int signSetNum) {
            this.signSetNum = signSetNum;
        }

        public int getSigningSetNum() {
            return signingSetNum;
        }

        public void setSigningSetNum(int signingSetNum) {
            this.signingSetNum = signingSetNum;
        }

        public int getUnSaleSetNum() {
            return unSaleSetNum;
        }

        public void setUnSaleSetNum(int unSaleSetNum) {
            this.unSaleSetNum = unSaleSetNum;
        }

        public int getUnderConstructionMortgageNum() {
            return underConstructionMortgageNum;
        }

        public void setUnderConstructionMortgageNum(int underConstructionMortgageNum) {
            this.underConstructionMortgageNum = underConstructionMortgageNum;
        }
    }
}
