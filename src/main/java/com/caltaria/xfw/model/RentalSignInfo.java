/*
 * Models one rental contract record as a root object with nested sections (building, rooms, house,
 * payment, duties, signing terms, hand-over check, lessors, renters, residents) and builds it from
 * JSON response text. getRentalSignInfoList is the only method here with logic: it reads the
 * response's "data" object and walks it section by section, creating each nested bean, assigning
 * it straight to the root's field, and filling it through setters. It creates every list empty
 * before adding to it. Most values arrive as text, including many fields typed Object, while id,
 * filingApplyId and price are read as numbers. Any section or array fetched with a get* call must
 * be present or the whole parse fails with JSONException, while the feeInfo, furniture, appliances
 * and residentInfo arrays may be absent and then leave empty lists.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;
import com.caltaria.xfw.model.sign.FeeInfo;
import com.caltaria.xfw.model.sign.FurnitureInfo;
import com.caltaria.xfw.model.sign.ResidentInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the record: one instance holds every section of a single rental filing. The nested
 * static beans below hold one section each and keep no links back to this object. Apart from
 * getRentalSignInfoList, every method is a plain accessor that stores or returns one field.
 */
public class RentalSignInfo extends BaseObject {

    /**
     * Set by getRentalSignInfoList from the required "buildingInfo" object, so it is non-null on
     * any parsed record. It stays null only when the object is built by hand.
     */
    private BuildingInfoBean buildingInfo;
    private RoomInfoBean roomInfo;
    private HouseInfoBean houseInfo;
    /**
     * Filled from the JSON key "rentalInfo", while its accessors are named getRentalInfo and
     * setRentalInfo. Searching for "rentalInfoBean" alone will not find the callers or the JSON
     * key that feed it.
     */
    private RentalInfoBean rentalInfoBean;
    private PayInfoBean payInfo;
    private DutyInfobean dutyInfo;
    private CheckInfoBean checkInfo;
    /**
     * getRentalSignInfoList never assigns this field, so on a parsed record it stays null unless a
     * caller sets it afterwards.
     */
    private String status;
    /**
     * After parsing, this holds one LessorsBean per element of the "lessors" array, in array
     * order. An empty JSON array gives an empty list, not null.
     */
    private List<LessorsBean> lessors;
    private List<RentersBean> renters;
    /**
     * Fed from the JSON key "residentInfo", which is singular, unlike this field's name. When that
     * key is missing or is not an array, the parser still leaves an empty list here.
     */
    private List<ResidentInfo> residentInfos;
    /**
     * The parser does not fill this single image holder. Identity images found in the response go
     * into each LessorsBean or RentersBean idcardImg list instead, so on a parsed record this
     * stays null.
     */
    private IdcardImgBean idcardImgBean;

    /**
     * Read with optInt. A missing key or text that does not parse as a number gives 0, so 0 cannot
     * be told apart from an absent id.
     */
    private int id;
    /**
     * A long, so ids beyond the int range survive. For example, 5000000000 read with optLong keeps
     * its full value, where an int would not hold it. A missing key gives 0.
     */
    private long filingApplyId;
    /**
     * Declared as Object, but the parser stores the String returned by optString. A missing key
     * becomes empty text, so on parsed records this is never null.
     */
    private Object contractNo;
    /**
     * The three rental fields here come from the top level of "data". HouseInfoBean has its own
     * rentalStyle, rentalArea and rentalPart read from "houseInfo", and the two sets are filled
     * and kept separately.
     */
    private String rentalStyle;
    private String rentalArea;
    private String rentalPart;
    /**
     * Whole number read with optInt. A JSON value of 3500 or the text "3500" both give 3500, a
     * fractional 3500.8 is cut to 3500, and a missing or non-numeric value gives 0.
     * PayInfoBean.price, by contrast, keeps the text as sent.
     */
    private int price;
    /**
     * contractImg, startDate and endDate are never assigned by getRentalSignInfoList, so they stay
     * null after parsing. The dates that are parsed live in PayInfoBean, as text.
     */
    private Object contractImg;
    private Object startDate;
    private Object endDate;

    public List<ResidentInfo> getResidentInfos() {
        return residentInfos;
    }

    public void setResidentInfos(List<ResidentInfo> residentInfos) {
        this.residentInfos = residentInfos;
    }

    public IdcardImgBean getIdcardImgBean() {
        return idcardImgBean;
    }

    public void setIdcardImgBean(IdcardImgBean idcardImgBean) {
        this.idcardImgBean = idcardImgBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getFilingApplyId() {
        return filingApplyId;
    }

    public void setFilingApplyId(long filingApplyId) {
        this.filingApplyId = filingApplyId;
    }

    public Object getContractNo() {
        return contractNo;
    }

    public void setContractNo(Object contractNo) {
        this.contractNo = contractNo;
    }

    public String getRentalStyle() {
        return rentalStyle;
    }

    public void setRentalStyle(String rentalStyle) {
        this.rentalStyle = rentalStyle;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public void setRentalArea(String rentalArea) {
        this.rentalArea = rentalArea;
    }

    public String getRentalPart() {
        return rentalPart;
    }

    public void setRentalPart(String rentalPart) {
        this.rentalPart = rentalPart;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getContractImg() {
        return contractImg;
    }

    public void setContractImg(Object contractImg) {
        this.contractImg = contractImg;
    }

    public BuildingInfoBean getBuildingInfo() {
        return buildingInfo;
    }

    public void setBuildingInfo(BuildingInfoBean buildingInfo) {
        this.buildingInfo = buildingInfo;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    /**
     * Returns the rentalInfoBean field. The getter name follows the JSON key "rentalInfo" rather
     * than the field name.
     */
    public RentalInfoBean getRentalInfo() {
        return rentalInfoBean;
    }

    public void setRentalInfo(RentalInfoBean rentalInfoBean) {
        this.rentalInfoBean = rentalInfoBean;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public DutyInfobean getDutyInfo() {
        return dutyInfo;
    }

    public void setDutyInfo(DutyInfobean dutyInfo) {
        this.dutyInfo = dutyInfo;
    }

    public CheckInfoBean getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(CheckInfoBean checkInfo) {
        this.checkInfo = checkInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LessorsBean> getLessors() {
        return lessors;
    }

    public void setLessors(List<LessorsBean> lessors) {
        this.lessors = lessors;
    }

    public List<RentersBean> getRenters() {
        return renters;
    }

    public void setRenters(List<RentersBean> renters) {
        this.renters = renters;
    }

    /**
     * Address and floor details of the building, parsed from the "buildingInfo" object. Every
     * field is read with optString, so a missing key leaves empty text rather than null.
     */
    public static class BuildingInfoBean extends BaseObject {

        private String city;
        private String district;
        /**
         * Typed Object, but parsed records always hold the String from optString here. Code that
         * casts it to String works for parsed data but not for values a caller stores through
         * setTown.
         */
        private Object town;
        private String street;
        private String projectName;
        private String buildingName;
        private String buildingNo;
        /**
         * Floor figures (bottom, top, total, above and below ground) are kept as text exactly as
         * sent. For example, a JSON number 18 is stored as "18", and any arithmetic needs an
         * explicit parse by the caller.
         */
        private String bottomFloor;
        private String topFloor;
        private String districtNo;
        private String address;
        private String unit;
        private String estateUnit;
        private String roomNo;
        private String floor;
        private String totalFloor;
        private String aboveground;
        private String underground;
        /**
         * structure and elevator are typed Object but receive Strings from the parser, the same
         * way as town.
         */
        private Object structure;
        private Object elevator;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public Object getTown() {
            return town;
        }

        public void setTown(Object town) {
            this.town = town;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingNo() {
            return buildingNo;
        }

        public void setBuildingNo(String buildingNo) {
            this.buildingNo = buildingNo;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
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

        public Object getStructure() {
            return structure;
        }

        public void setStructure(Object structure) {
            this.structure = structure;
        }

        public Object getElevator() {
            return elevator;
        }

        public void setElevator(Object elevator) {
            this.elevator = elevator;
        }
    }

    /**
     * Room counts of the unit, parsed from "roomInfo". Every count is kept as text, not as a
     * number, so a JSON value 2 arrives as "2".
     */
    public static class RoomInfoBean extends BaseObject {

        private String bedroom;
        private String room;
        private String hall;
        private String kitchen;
        private String bathroom;
        /**
         * Typed Object, but set from optString with an empty-text fallback, so parsed records hold
         * a String.
         */
        private Object otherRoomName;
        private String otherRoomCount;

        public String getBedroom() {
            return bedroom;
        }

        public void setBedroom(String bedroom) {
            this.bedroom = bedroom;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getKitchen() {
            return kitchen;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        public String getBathroom() {
            return bathroom;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }

        public Object getOtherRoomName() {
            return otherRoomName;
        }

        public void setOtherRoomName(Object otherRoomName) {
            this.otherRoomName = otherRoomName;
        }

        public String getOtherRoomCount() {
            return otherRoomCount;
        }

        public void setOtherRoomCount(String otherRoomCount) {
            this.otherRoomCount = otherRoomCount;
        }
    }

    /**
     * Property and certificate details, parsed from "houseInfo" with optString throughout. All the
     * Object-typed fields here (ownerType, owner, decoration, garage and so on) therefore hold
     * Strings on parsed records, and missing keys become empty text.
     */
    public static class HouseInfoBean extends BaseObject {

        private String buildingArea;
        private String suiteArea;
        private String usage;
        private String housingProperty;
        private String certificateType;
        private String certificateNo;
        private Object ownerType;
        private Object owner;
        private String setMortgage;
        private Object decoration;
        private Object garage;
        private Object garageLocation;
        private Object remark;
        private String rentalUsage;
        /**
         * Typed Object but stored as text. A JSON number 3 becomes "3", and a JSON 3.0 becomes
         * "3.0", so comparing it as text against "3" can fail.
         */
        private Object residentCount;
        private Object residentMaximumCount;
        /**
         * Independent of the top-level rentalStyle, rentalArea and rentalPart fields of
         * RentalSignInfo. The parser reads these three from "houseInfo", not from the top of
         * "data".
         */
        private Object rentalStyle;
        private Object rentalArea;
        private Object rentalPart;
        private String apartmentlayout;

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

        public Object getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(Object ownerType) {
            this.ownerType = ownerType;
        }

        public Object getOwner() {
            return owner;
        }

        public void setOwner(Object owner) {
            this.owner = owner;
        }

        public String getSetMortgage() {
            return setMortgage;
        }

        public void setSetMortgage(String setMortgage) {
            this.setMortgage = setMortgage;
        }

        public Object getDecoration() {
            return decoration;
        }

        public void setDecoration(Object decoration) {
            this.decoration = decoration;
        }

        public Object getGarage() {
            return garage;
        }

        public void setGarage(Object garage) {
            this.garage = garage;
        }

        public Object getGarageLocation() {
            return garageLocation;
        }

        public void setGarageLocation(Object garageLocation) {
            this.garageLocation = garageLocation;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getRentalUsage() {
            return rentalUsage;
        }

        public void setRentalUsage(String rentalUsage) {
            this.rentalUsage = rentalUsage;
        }

        public Object getResidentCount() {
            return residentCount;
        }

        public void setResidentCount(Object residentCount) {
            this.residentCount = residentCount;
        }

        public Object getResidentMaximumCount() {
            return residentMaximumCount;
        }

        public void setResidentMaximumCount(Object residentMaximumCount) {
            this.residentMaximumCount = residentMaximumCount;
        }

        public Object getRentalStyle() {
            return rentalStyle;
        }

        public void setRentalStyle(Object rentalStyle) {
            this.rentalStyle = rentalStyle;
        }

        public Object getRentalArea() {
            return rentalArea;
        }

        public void setRentalArea(Object rentalArea) {
            this.rentalArea = rentalArea;
        }

        public Object getRentalPart() {
            return rentalPart;
        }

        public void setRentalPart(Object rentalPart) {
            this.rentalPart = rentalPart;
        }

        public String getApartmentlayout() {
            return apartmentlayout;
        }

        public void setApartmentlayout(String apartmentlayout) {
            this.apartmentlayout = apartmentlayout;
        }
    }

    /**
     * Payment, deposit and notice terms, parsed from "payInfo". Every field is read with optString
     * and an empty-text fallback, so dates, day counts and amounts all arrive as Strings, even
     * where the field is typed Object.
     */
    public static class PayInfoBean extends BaseObject {

        private Object startDate;
        private Object endDate;
        private Object reletNotifyDay;
        private Object notReletNotifyDay;
        private Object notForRentNotifyDay;
        /**
         * Holds the price as text, for example "3500" for a JSON 3500. It is not converted to a
         * number the way the top-level RentalSignInfo.price is.
         */
        private Object price;
        private Object totalAmount;
        private Object includeGarageAmount;
        private String payCycle;
        private Object payDay;
        private Object payWay;
        private Object lessorBank;
        private Object lessorBankcardNo;
        private Object refundDay;
        private Object moveDay;
        /**
         * Deposit amount kept as text. A decimal such as 1000.5 stays "1000.5" with no rounding
         * applied.
         */
        private String pledgeAmount;
        private Object pledgePayDay;
        private Object pledgePayWay;
        private Object pledgeRecipient;
        private Object payByRenter;
        private Object payByLessor;
        private Object renterBank;
        private Object renterBankcardNo;
        private Object handOverDay;

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getReletNotifyDay() {
            return reletNotifyDay;
        }

        public void setReletNotifyDay(Object reletNotifyDay) {
            this.reletNotifyDay = reletNotifyDay;
        }

        public Object getNotReletNotifyDay() {
            return notReletNotifyDay;
        }

        public void setNotReletNotifyDay(Object notReletNotifyDay) {
            this.notReletNotifyDay = notReletNotifyDay;
        }

        public Object getNotForRentNotifyDay() {
            return notForRentNotifyDay;
        }

        public void setNotForRentNotifyDay(Object notForRentNotifyDay) {
            this.notForRentNotifyDay = notForRentNotifyDay;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Object totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Object getIncludeGarageAmount() {
            return includeGarageAmount;
        }

        public void setIncludeGarageAmount(Object includeGarageAmount) {
            this.includeGarageAmount = includeGarageAmount;
        }

        public String getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(String payCycle) {
            this.payCycle = payCycle;
        }

        public Object getPayDay() {
            return payDay;
        }

        public void setPayDay(Object payDay) {
            this.payDay = payDay;
        }

        public Object getPayWay() {
            return payWay;
        }

        public void setPayWay(Object payWay) {
            this.payWay = payWay;
        }

        public Object getLessorBank() {
            return lessorBank;
        }

        public void setLessorBank(Object lessorBank) {
            this.lessorBank = lessorBank;
        }

        public Object getLessorBankcardNo() {
            return lessorBankcardNo;
        }

        public void setLessorBankcardNo(Object lessorBankcardNo) {
            this.lessorBankcardNo = lessorBankcardNo;
        }

        public Object getRefundDay() {
            return refundDay;
        }

        public void setRefundDay(Object refundDay) {
            this.refundDay = refundDay;
        }

        public Object getMoveDay() {
            return moveDay;
        }

        public void setMoveDay(Object moveDay) {
            this.moveDay = moveDay;
        }

        public String getPledgeAmount() {
            return pledgeAmount;
        }

        public void setPledgeAmount(String pledgeAmount) {
            this.pledgeAmount = pledgeAmount;
        }

        public Object getPledgePayDay() {
            return pledgePayDay;
        }

        public void setPledgePayDay(Object pledgePayDay) {
            this.pledgePayDay = pledgePayDay;
        }

        public Object getPledgePayWay() {
            return pledgePayWay;
        }

        public void setPledgePayWay(Object pledgePayWay) {
            this.pledgePayWay = pledgePayWay;
        }

        public Object getPledgeRecipient() {
            return pledgeRecipient;
        }

        public void setPledgeRecipient(Object pledgeRecipient) {
            this.pledgeRecipient = pledgeRecipient;
        }

        public Object getPayByRenter() {
            return payByRenter;
        }

        public void setPayByRenter(Object payByRenter) {
            this.payByRenter = payByRenter;
        }

        public Object getPayByLessor() {
            return payByLessor;
        }

        public void setPayByLessor(Object payByLessor) {
            this.payByLessor = payByLessor;
        }

        public Object getRenterBank() {
            return renterBank;
        }

        public void setRenterBank(Object renterBank) {
            this.renterBank = renterBank;
        }

        public Object getRenterBankcardNo() {
            return renterBankcardNo;
        }

        public void setRenterBankcardNo(Object renterBankcardNo) {
            this.renterBankcardNo = renterBankcardNo;
        }

        public Object getHandOverDay() {
            return handOverDay;
        }

        public void setHandOverDay(Object handOverDay) {
            this.handOverDay = handOverDay;
        }
    }

    /**
     * Duty, notice-period and penalty terms, parsed from "dutyInfo". Every field is a String read
     * with optString, so a missing key yields empty text and numeric JSON values arrive as their
     * text form.
     */
    public static class DutyInfobean extends BaseObject {

        private String repairDay;
        private String sublease;
        private String transferNotifyDay;
        private String levy;
        private String handOverDaysOverdue;
        private String unilateralLiftingByRenter;
        private String payDaysOverdue;
        private String unilateralLiftingByLessor;
        private String lessorViolationAmount;
        private String renterViolationAmount;
        private String beforehandReturnNotifyDay;
        private String beforehandReturnAmount;
        private String returnPayEndday;
        private String returnPayEnddayAmount;
        private String otherViolation;

        public String getRepairDay() {
            return repairDay;
        }

        public void setRepairDay(String repairDay) {
            this.repairDay = repairDay;
        }

        public String getSublease() {
            return sublease;
        }

        public void setSublease(String sublease) {
            this.sublease = sublease;
        }

        public String getTransferNotifyDay() {
            return transferNotifyDay;
        }

        public void setTransferNotifyDay(String transferNotifyDay) {
            this.transferNotifyDay = transferNotifyDay;
        }

        public String getLevy() {
            return levy;
        }

        public void setLevy(String levy) {
            this.levy = levy;
        }

        public String getHandOverDaysOverdue() {
            return handOverDaysOverdue;
        }

        public void setHandOverDaysOverdue(String handOverDaysOverdue) {
            this.handOverDaysOverdue = handOverDaysOverdue;
        }

        public String getUnilateralLiftingByRenter() {
            return unilateralLiftingByRenter;
        }

        public void setUnilateralLiftingByRenter(String unilateralLiftingByRenter) {
            this.unilateralLiftingByRenter = unilateralLiftingByRenter;
        }

        public String getPayDaysOverdue() {
            return payDaysOverdue;
        }

        public void setPayDaysOverdue(String payDaysOverdue) {
            this.payDaysOverdue = payDaysOverdue;
        }

        public String getUnilateralLiftingByLessor() {
            return unilateralLiftingByLessor;
        }

        public void setUnilateralLiftingByLessor(String unilateralLiftingByLessor) {
            this.unilateralLiftingByLessor = unilateralLiftingByLessor;
        }

        public String getLessorViolationAmount() {
            return lessorViolationAmount;
        }

        public void setLessorViolationAmount(String lessorViolationAmount) {
            this.lessorViolationAmount = lessorViolationAmount;
        }

        public String getRenterViolationAmount() {
            return renterViolationAmount;
        }

        public void setRenterViolationAmount(String renterViolationAmount) {
            this.renterViolationAmount = renterViolationAmount;
        }

        public String getBeforehandReturnNotifyDay() {
            return beforehandReturnNotifyDay;
        }

        public void setBeforehandReturnNotifyDay(String beforehandReturnNotifyDay) {
            this.beforehandReturnNotifyDay = beforehandReturnNotifyDay;
        }

        public String getBeforehandReturnAmount() {
            return beforehandReturnAmount;
        }

        public void setBeforehandReturnAmount(String beforehandReturnAmount) {
            this.beforehandReturnAmount = beforehandReturnAmount;
        }

        public String getReturnPayEndday() {
            return returnPayEndday;
        }

        public void setReturnPayEndday(String returnPayEndday) {
            this.returnPayEndday = returnPayEndday;
        }

        public String getReturnPayEnddayAmount() {
            return returnPayEnddayAmount;
        }

        public void setReturnPayEnddayAmount(String returnPayEnddayAmount) {
            this.returnPayEnddayAmount = returnPayEnddayAmount;
        }

        public String getOtherViolation() {
            return otherViolation;
        }

        public void setOtherViolation(String otherViolation) {
            this.otherViolation = otherViolation;
        }
    }

    /**
     * Signing, delivery, dispute and copy-count terms, parsed from the JSON object "rentalInfo"
     * and stored in RentalSignInfo.rentalInfoBean.
     */
    public static class RentalInfoBean extends BaseObject {

        private String signWay;
        private String agentInfo;
        private String otherSigningAgreement;
        private String paperDeliveryWay;
        private String changeContactInfoNotifyDay;
        /**
         * The field name matches the JSON key "disputeResolutioType" letter for letter. Renaming
         * the key string in the parser without matching the response would silently turn this
         * value into empty text, because optString does not fail on a missing key.
         */
        private String disputeResolutioType;
        private String arbiter;
        private String otherAgreement;
        /**
         * Page and copy counts are kept as text. For example, a JSON copies value of 4 is stored
         * as "4", and any check that lessorCopies plus renterCopies fits within copies needs
         * explicit parsing.
         */
        private String totalPage;
        private String copies;
        private String lessorCopies;
        private String renterCopies;
        private String otherCopies;
        private String otherName;

        public String getSignWay() {
            return signWay;
        }

        public void setSignWay(String signWay) {
            this.signWay = signWay;
        }

        public String getAgentInfo() {
            return agentInfo;
        }

        public void setAgentInfo(String agentInfo) {
            this.agentInfo = agentInfo;
        }

        public String getOtherSigningAgreement() {
            return otherSigningAgreement;
        }

        public void setOtherSigningAgreement(String otherSigningAgreement) {
            this.otherSigningAgreement = otherSigningAgreement;
        }

        public String getPaperDeliveryWay() {
            return paperDeliveryWay;
        }

        public void setPaperDeliveryWay(String paperDeliveryWay) {
            this.paperDeliveryWay = paperDeliveryWay;
        }

        public String getChangeContactInfoNotifyDay() {
            return changeContactInfoNotifyDay;
        }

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

        public void setArbiter(String arbiter) {
            this.arbiter = arbiter;
        }

        public String getOtherAgreement() {
            return otherAgreement;
        }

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

        public void setCopies(String copies) {
            this.copies = copies;
        }

        public String getLessorCopies() {
            return lessorCopies;
        }

        public void setLessorCopies(String lessorCopies) {
            this.lessorCopies = lessorCopies;
        }

        public String getRenterCopies() {
            return renterCopies;
        }

        public void setRenterCopies(String renterCopies) {
            this.renterCopies = renterCopies;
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

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }
    }

    /**
     * Hand-over inventory, parsed from "checkInfo": key and card counts as text, plus three lists.
     * Its fields have package access rather than private, so other classes in
     * com.caltaria.xfw.model can read and write them without the accessors.
     */
    public static class CheckInfoBean extends BaseObject {

        String accessCardCount;
        String accessCardType;
        String accessKeyCount;
        String accessKeyType;
        String otherAccessKeyCount;
        String otherAccessKeyName;
        String accessRemark;
        String checkInfoRemark;
        /**
         * The parser sets this to an empty list before reading "feeInfo", so it is non-null on
         * parsed records even when that array is absent.
         */
        List<FeeInfo> feeInfo;
        List<FurnitureInfo> furniture;
        /**
         * Holds FurnitureInfo entries, the same type as furniture. The parser reads both arrays
         * with the same four keys per entry.
         */
        List<FurnitureInfo> appliances;

        public String getAccessKeyType() {
            return accessKeyType;
        }

        public void setAccessKeyType(String accessKeyType) {
            this.accessKeyType = accessKeyType;
        }

        public String getAccessCardCount() {
            return accessCardCount;
        }

        public void setAccessCardCount(String accessCardCount) {
            this.accessCardCount = accessCardCount;
        }

        public String getAccessCardType() {
            return accessCardType;
        }

        public void setAccessCardType(String accessCardType) {
            this.accessCardType = accessCardType;
        }

        public String getAccessKeyCount() {
            return accessKeyCount;
        }

        public void setAccessKeyCount(String accessKeyCount) {
            this.accessKeyCount = accessKeyCount;
        }

        public String getAccessRemark() {
            return accessRemark;
        }

        public void setAccessRemark(String accessRemark) {
            this.accessRemark = accessRemark;
        }

        public String getCheckInfoRemark() {
            return checkInfoRemark;
        }

        public void setCheckInfoRemark(String checkInfoRemark) {
            this.checkInfoRemark = checkInfoRemark;
        }

        public String getOtherAccessKeyCount() {
            return otherAccessKeyCount;
        }

        public void setOtherAccessKeyCount(String otherAccessKeyCount) {
            this.otherAccessKeyCount = otherAccessKeyCount;
        }

        public String getOtherAccessKeyName() {
            return otherAccessKeyName;
        }

        public void setOtherAccessKeyName(String otherAccessKeyName) {
            this.otherAccessKeyName = otherAccessKeyName;
        }

        public List<FurnitureInfo> getAppliances() {
            return appliances;
        }

        public void setAppliances(List<FurnitureInfo> appliances) {
            this.appliances = appliances;
        }

        public List<FeeInfo> getFeeInfo() {
            return feeInfo;
        }

        public void setFeeInfo(List<FeeInfo> feeInfo) {
            this.feeInfo = feeInfo;
        }

        public List<FurnitureInfo> getFurniture() {
            return furniture;
        }

        public void setFurniture(List<FurnitureInfo> furniture) {
            this.furniture = furniture;
        }
    }

    /**
     * One lessor party. It has the same fields as RentersBean, and the parser fills both with the
     * same key list. Every text field except representType falls back to a single space, not empty
     * text, when its key is missing.
     */
    public static class LessorsBean extends BaseObject {
        /**
         * One entry per element of the party's required "idcardImg" array. An empty array gives an
         * empty list, but a missing array aborts the whole parse.
         */
        private List<IdcardImgBean> idcardImg;
        private int id;
        private long filingApplyId;
        private String type;
        private String name;
        private String representType;
        private String representName;
        private String idType;
        private String idNo;
        private String mobile;
        private String countryType;
        private String country;
        private String countryCodeType;
        private String countryCode;
        private String category;
        private String address;
        /**
         * Both LessorsBean and RentersBean carry lessorType and the agent fields, and the parser
         * reads them for both kinds of party in the same way.
         */
        private String lessorType;
        private String agentType;
        private String agentName;
        private String agentCountryType;
        private String agentCountry;
        private String agentIdType;
        private String agentIdNo;
        private String agentAddress;
        private String agentMobile;
        private String userId;
        /**
         * Kept as text as sent. A JSON boolean or number is stored in its text form, for example
         * "true" or "0".
         */
        private String cancel;
        private String remark;
        private String createDate;


        public int getId() {
            return id;
        }

        public List<IdcardImgBean> getIdcardImg() {
            return idcardImg;
        }

        public void setIdcardImg(List<IdcardImgBean> idcardImg) {
            this.idcardImg = idcardImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getFilingApplyId() {
            return filingApplyId;
        }

        public void setFilingApplyId(long filingApplyId) {
            this.filingApplyId = filingApplyId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRepresentType() {
            return representType;
        }

        public void setRepresentType(String representType) {
            this.representType = representType;
        }

        public String getRepresentName() {
            return representName;
        }

        public void setRepresentName(String representName) {
            this.representName = representName;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountryType() {
            return countryType;
        }

        public void setCountryType(String countryType) {
            this.countryType = countryType;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCodeType() {
            return countryCodeType;
        }

        public void setCountryCodeType(String countryCodeType) {
            this.countryCodeType = countryCodeType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLessorType() {
            return lessorType;
        }

        public void setLessorType(String lessorType) {
            this.lessorType = lessorType;
        }

        public String getAgentType() {
            return agentType;
        }

        public void setAgentType(String agentType) {
            this.agentType = agentType;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentCountryType() {
            return agentCountryType;
        }

        public void setAgentCountryType(String agentCountryType) {
            this.agentCountryType = agentCountryType;
        }

        public String getAgentCountry() {
            return agentCountry;
        }

        public void setAgentCountry(String agentCountry) {
            this.agentCountry = agentCountry;
        }

        public String getAgentIdType() {
            return agentIdType;
        }

        public void setAgentIdType(String agentIdType) {
            this.agentIdType = agentIdType;
        }

        public String getAgentIdNo() {
            return agentIdNo;
        }

        public void setAgentIdNo(String agentIdNo) {
            this.agentIdNo = agentIdNo;
        }

        public String getAgentAddress() {
            return agentAddress;
        }

        public void setAgentAddress(String agentAddress) {
            this.agentAddress = agentAddress;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCancel() {
            return cancel;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

    }

    /**
     * One renter party, with the same fields as LessorsBean and filled from the "renters" array by
     * a loop that mirrors the lessor loop key for key.
     */
    public static class RentersBean extends BaseObject {

        private int id;
        private long filingApplyId;
        private String type;
        private String name;
        private String representType;
        private String representName;
        private String idType;
        private String idNo;
        private String mobile;
        private String countryType;
        private String country;
        private String countryCodeType;
        private String countryCode;
        private String category;
        private String address;
        private String lessorType;
        private String agentType;
        private String agentName;
        private String agentCountryType;
        private String agentCountry;
        private String agentIdType;
        private String agentIdNo;
        private String agentAddress;
        private String agentMobile;
        private String userId;
        private String cancel;
        private String remark;
        private String createDate;

        /**
         * Filled from each renter's required "idcardImg" array, which has the same entry shape as
         * the lessor images.
         */
        private List<IdcardImgBean> idcardImg;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getFilingApplyId() {
            return filingApplyId;
        }

        public void setFilingApplyId(long filingApplyId) {
            this.filingApplyId = filingApplyId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRepresentType() {
            return representType;
        }

        public void setRepresentType(String representType) {
            this.representType = representType;
        }

        public String getRepresentName() {
            return representName;
        }

        public void setRepresentName(String representName) {
            this.representName = representName;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountryType() {
            return countryType;
        }

        public void setCountryType(String countryType) {
            this.countryType = countryType;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCodeType() {
            return countryCodeType;
        }

        public void setCountryCodeType(String countryCodeType) {
            this.countryCodeType = countryCodeType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLessorType() {
            return lessorType;
        }

        public void setLessorType(String lessorType) {
            this.lessorType = lessorType;
        }

        public String getAgentType() {
            return agentType;
        }

        public void setAgentType(String agentType) {
            this.agentType = agentType;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentCountryType() {
            return agentCountryType;
        }

        public void setAgentCountryType(String agentCountryType) {
            this.agentCountryType = agentCountryType;
        }

        public String getAgentCountry() {
            return agentCountry;
        }

        public void setAgentCountry(String agentCountry) {
            this.agentCountry = agentCountry;
        }

        public String getAgentIdType() {
            return agentIdType;
        }

        public void setAgentIdType(String agentIdType) {
            this.agentIdType = agentIdType;
        }

        public String getAgentIdNo() {
            return agentIdNo;
        }

        public void setAgentIdNo(String agentIdNo) {
            this.agentIdNo = agentIdNo;
        }

        public String getAgentAddress() {
            return agentAddress;
        }

        public void setAgentAddress(String agentAddress) {
            this.agentAddress = agentAddress;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCancel() {
            return cancel;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<IdcardImgBean> getIdcardImg() {
            return idcardImg;
        }

        public void setIdcardImg(List<IdcardImgBean> idcardImg) {
            this.idcardImg = idcardImg;
        }
    }

    /**
     * One image entry made of the two text values smjmc and smjsj. Inside the party loops both are
     * read with getString, so each entry must carry both keys or the parse throws.
     */
    public static class IdcardImgBean extends BaseObject {

        private String smjmc;
        private String smjsj;

        public String getSmjmc() {
            return smjmc;
        }

        public void setSmjmc(String smjmc) {
            this.smjmc = smjmc;
        }

        public String getSmjsj() {
            return smjsj;
        }

        public void setSmjsj(String smjsj) {
            this.smjsj = smjsj;
        }
    }

    /**
     * Parses the "data" object of the response into a list holding a single RentalSignInfo.
     */
    public static List<RentalSignInfo> getRentalSignInfoList(Context context, String jsonData) throws JSONException {
        // On success this list always ends up holding exactly one element. On failure nothing is
        // returned, because the JSONException propagates.
        List<RentalSignInfo> rentalSignInfos = new ArrayList<>();
        // Throws JSONException when jsonData is not valid JSON or has no "data" key holding an
        // object. Everything below reads from this object.
        JSONObject dataJsonobj = (new JSONObject(jsonData)).getJSONObject("data");
        RentalSignInfo rentalSignInfo = new RentalSignInfo();
        // optInt and optLong never throw. A missing or unparsable id gives 0.
        rentalSignInfo.setId(dataJsonobj.optInt("id"));
        rentalSignInfo.setFilingApplyId(dataJsonobj.optLong("filingApplyId"));
        // optString without a fallback returns empty text for a missing key. On Android's
        // org.json, a key present with JSON null comes back as the text "null".
        rentalSignInfo.setContractNo(dataJsonobj.optString("contractNo"));
        rentalSignInfo.setRentalStyle(dataJsonobj.optString("rentalStyle"));
        rentalSignInfo.setRentalArea(dataJsonobj.optString("rentalArea"));
        rentalSignInfo.setRentalPart(dataJsonobj.optString("rentalPart"));
        // Example: a "price" of "2800" or 2800 sets 2800, while "abc" or a missing key sets 0.
        rentalSignInfo.setPrice(dataJsonobj.optInt("price"));
        // The list is created before the loop so getLessors().add below has a target, and so an
        // empty "lessors" array still leaves a non-null, empty list.
        rentalSignInfo.setLessors(new ArrayList<LessorsBean>());
        // getJSONArray, unlike the opt* calls, throws when "lessors" is missing or not an array,
        // which aborts the whole parse.
        JSONArray lessors = dataJsonobj.getJSONArray("lessors");
        for (int i = 0; i < lessors.length(); i++) {
            // Throws if any element of the array is not a JSON object, and the partly built record
            // is then discarded.
            JSONObject jsonObject = lessors.getJSONObject(i);
            LessorsBean lessorsBean = new LessorsBean();
            lessorsBean.setId(jsonObject.optInt("id"));
            lessorsBean.setFilingApplyId(jsonObject.optLong("filingApplyId"));
            // The " " fallback means a missing "type" or "name" gives a single space, which is not
            // empty. Checks such as isEmpty() treat it as present, while trim().isEmpty() treats
            // it as blank.
            lessorsBean.setType(jsonObject.optString("type", " "));
            lessorsBean.setName(jsonObject.optString("name", " "));
            // This key alone uses plain optString, so a missing representType gives empty text
            // rather than the single space its neighbours fall back to.
            lessorsBean.setRepresentType(jsonObject.optString("representType"));
            lessorsBean.setRepresentName(jsonObject.optString("representName", " "));
            lessorsBean.setIdType(jsonObject.optString("idType", " "));
            lessorsBean.setIdNo(jsonObject.optString("idNo", " "));
            lessorsBean.setMobile(jsonObject.optString("mobile", " "));
            lessorsBean.setCountryType(jsonObject.optString("countryType", " "));
            lessorsBean.setCountry(jsonObject.optString("country", " "));
            lessorsBean.setCountryCodeType(jsonObject.optString("countryCodeType", " "));
            lessorsBean.setCountryCode(jsonObject.optString("countryCode", " "));
            lessorsBean.setCategory(jsonObject.optString("category", " "));
            lessorsBean.setAddress(jsonObject.optString("address", " "));
            lessorsBean.setLessorType(jsonObject.optString("lessorType", " "));
            lessorsBean.setAgentType(jsonObject.optString("agentType", " "));
            lessorsBean.setAgentName(jsonObject.optString("agentName", " "));
            lessorsBean.setAgentCountryType(jsonObject.optString("agentCountryType", " "));
            lessorsBean.setAgentCountry(jsonObject.optString("agentCountry", " "));
            lessorsBean.setAgentIdType(jsonObject.optString("agentIdType", " "));
            lessorsBean.setAgentIdNo(jsonObject.optString("agentIdNo", " "));
            lessorsBean.setAgentAddress(jsonObject.optString("agentAddress", " "));
            lessorsBean.setAgentMobile(jsonObject.optString("agentMobile", " "));
            lessorsBean.setUserId(jsonObject.optString("userId", " "));
            lessorsBean.setCancel(jsonObject.optString("cancel", " "));
            lessorsBean.setRemark(jsonObject.optString("remark", " "));
            lessorsBean.setCreateDate(jsonObject.optString("createDate", " "));
            // The list is set first because the inner loop adds through getIdcardImg().
            lessorsBean.setIdcardImg(new ArrayList<IdcardImgBean>());
            // Required for every lessor. A single lessor without "idcardImg" makes the whole call
            // throw.
            JSONArray idcardImg = jsonObject.getJSONArray("idcardImg");
            for (int j = 0; j < idcardImg.length(); j++) {
                JSONObject idJsonObj = idcardImg.getJSONObject(j);
                RentalSignInfo.IdcardImgBean idcardImgBean = new RentalSignInfo.IdcardImgBean();
                // getString throws on a missing key. A numeric value is accepted and stored as its
                // text, so 5 becomes "5".
                idcardImgBean.setSmjmc(idJsonObj.getString("smjmc"));
                idcardImgBean.setSmjsj(idJsonObj.getString("smjsj"));
                lessorsBean.getIdcardImg().add(idcardImgBean);
            }
            // Lessors are appended in JSON array order, so list index i matches element i of
            // "lessors".
            rentalSignInfo.getLessors().add(lessorsBean);
        }
        // Renters go through the same steps as lessors: an empty list first, then one bean per
        // element, in array order.
        rentalSignInfo.setRenters(new ArrayList<RentersBean>());
        // Required like "lessors": a missing or non-array "renters" throws before any later
        // section is read.
        JSONArray renters = dataJsonobj.getJSONArray("renters");
        for (int i = 0; i < renters.length(); i++) {
            JSONObject jsonObject = renters.getJSONObject(i);
            RentersBean rentersBean = new RentersBean();
            rentersBean.setId(jsonObject.optInt("id"));
            rentersBean.setFilingApplyId(jsonObject.optLong("filingApplyId"));
            rentersBean.setType(jsonObject.optString("type", " "));
            rentersBean.setName(jsonObject.optString("name", " "));
            // As for lessors, representType alone falls back to empty text rather than a single
            // space.
            rentersBean.setRepresentType(jsonObject.optString("representType"));
            rentersBean.setRepresentName(jsonObject.optString("representName", " "));
            rentersBean.setIdType(jsonObject.optString("idType", " "));
            rentersBean.setIdNo(jsonObject.optString("idNo", " "));
            rentersBean.setMobile(jsonObject.optString("mobile", " "));
            rentersBean.setCountryType(jsonObject.optString("countryType", " "));
            rentersBean.setCountry(jsonObject.optString("country", " "));
            rentersBean.setCountryCodeType(jsonObject.optString("countryCodeType", " "));
            rentersBean.setCountryCode(jsonObject.optString("countryCode", " "));
            rentersBean.setCategory(jsonObject.optString("category", " "));
            rentersBean.setAddress(jsonObject.optString("address", " "));
            rentersBean.setLessorType(jsonObject.optString("lessorType", " "));
            rentersBean.setAgentType(jsonObject.optString("agentType", " "));
            rentersBean.setAgentName(jsonObject.optString("agentName", " "));
            rentersBean.setAgentCountryType(jsonObject.optString("agentCountryType", " "));
            rentersBean.setAgentCountry(jsonObject.optString("agentCountry", " "));
            rentersBean.setAgentIdType(jsonObject.optString("agentIdType", " "));
            rentersBean.setAgentIdNo(jsonObject.optString("agentIdNo", " "));
            rentersBean.setAgentAddress(jsonObject.optString("agentAddress", " "));
            rentersBean.setAgentMobile(jsonObject.optString("agentMobile", " "));
            rentersBean.setUserId(jsonObject.optString("userId", " "));
            rentersBean.setCancel(jsonObject.optString("cancel", " "));
            rentersBean.setRemark(jsonObject.optString("remark", " "));
            rentersBean.setCreateDate(jsonObject.optString("createDate", " "));
            rentersBean.setIdcardImg(new ArrayList<RentalSignInfo.IdcardImgBean>());
            // Each renter must also carry an "idcardImg" array, or the parse fails.
            JSONArray idcardImg = jsonObject.getJSONArray("idcardImg");
            for (int j = 0; j < idcardImg.length(); j++) {
                JSONObject idJsonObj = idcardImg.getJSONObject(j);
                RentalSignInfo.IdcardImgBean idcardImgBean = new RentalSignInfo.IdcardImgBean();
                // Both image keys are required per entry, and a missing one aborts the parse.
                idcardImgBean.setSmjmc(idJsonObj.getString("smjmc"));
                idcardImgBean.setSmjsj(idJsonObj.getString("smjsj"));
                rentersBean.getIdcardImg().add(idcardImgBean);
            }
            // Renters are kept in the same order as the JSON array.
            rentalSignInfo.getRenters().add(rentersBean);
        }
        // The buildingInfo section is required. The new bean is assigned straight to the private
        // field, which this static method can reach because it belongs to the same class.
        JSONObject buildingInfo = dataJsonobj.getJSONObject("buildingInfo");
        rentalSignInfo.buildingInfo = new BuildingInfoBean();
        // Plain optString throughout this section, so each missing key gives empty text and no
        // value here is ever null.
        rentalSignInfo.buildingInfo.setCity(buildingInfo.optString("city"));
        rentalSignInfo.buildingInfo.setDistrict(buildingInfo.optString("district"));
        // town, structure and elevator are Object-typed, but they receive these Strings.
        rentalSignInfo.buildingInfo.setTown(buildingInfo.optString("town"));
        rentalSignInfo.buildingInfo.setStreet(buildingInfo.optString("street"));
        rentalSignInfo.buildingInfo.setProjectName(buildingInfo.optString("projectName"));
        rentalSignInfo.buildingInfo.setBuildingName(buildingInfo.optString("buildingName"));
        rentalSignInfo.buildingInfo.setBuildingNo(buildingInfo.optString("buildingNo"));
        rentalSignInfo.buildingInfo.setUnit(buildingInfo.optString("unit"));
        rentalSignInfo.buildingInfo.setFloor(buildingInfo.optString("floor"));
        rentalSignInfo.buildingInfo.setRoomNo(buildingInfo.optString("roomNo"));
        rentalSignInfo.buildingInfo.setBottomFloor(buildingInfo.optString("bottomFloor"));
        rentalSignInfo.buildingInfo.setTopFloor(buildingInfo.optString("topFloor"));
        rentalSignInfo.buildingInfo.setDistrictNo(buildingInfo.optString("districtNo"));
        rentalSignInfo.buildingInfo.setEstateUnit(buildingInfo.optString("estateUnit"));
        rentalSignInfo.buildingInfo.setTotalFloor(buildingInfo.optString("totalFloor"));
        rentalSignInfo.buildingInfo.setAboveground(buildingInfo.optString("aboveground"));
        rentalSignInfo.buildingInfo.setUnderground(buildingInfo.optString("underground"));
        rentalSignInfo.buildingInfo.setStructure(buildingInfo.optString("structure"));
        rentalSignInfo.buildingInfo.setElevator(buildingInfo.optString("elevator"));
        rentalSignInfo.buildingInfo.setAddress(buildingInfo.optString("address"));
        // The houseInfo section is required. Its Object-typed fields all receive Strings from
        // optString.
        JSONObject houseInfo = dataJsonobj.getJSONObject("houseInfo");
        rentalSignInfo.houseInfo = new HouseInfoBean();
        rentalSignInfo.houseInfo.setBuildingArea(houseInfo.optString("buildingArea"));
        rentalSignInfo.houseInfo.setSuiteArea(houseInfo.optString("suiteArea"));
        rentalSignInfo.houseInfo.setUsage(houseInfo.optString("usage"));
        rentalSignInfo.houseInfo.setHousingProperty(houseInfo.optString("housingProperty"));
        rentalSignInfo.houseInfo.setCertificateType(houseInfo.optString("certificateType"));
        rentalSignInfo.houseInfo.setCertificateNo(houseInfo.optString("certificateNo"));
        rentalSignInfo.houseInfo.setOwnerType(houseInfo.optString("ownerType"));
        rentalSignInfo.houseInfo.setOwner(houseInfo.optString("owner"));
        rentalSignInfo.houseInfo.setSetMortgage(houseInfo.optString("setMortgage"));
        rentalSignInfo.houseInfo.setDecoration(houseInfo.optString("decoration"));
        rentalSignInfo.houseInfo.setGarage(houseInfo.optString("garage"));
        rentalSignInfo.houseInfo.setGarageLocation(houseInfo.optString("garageLocation"));
        rentalSignInfo.houseInfo.setRemark(houseInfo.optString("remark"));
        rentalSignInfo.houseInfo.setRentalUsage(houseInfo.optString("rentalUsage"));
        // residentCount and residentMaximumCount arrive as text. For example, a JSON 4 is stored
        // as "4".
        rentalSignInfo.houseInfo.setResidentCount(houseInfo.optString("residentCount"));
        rentalSignInfo.houseInfo.setResidentMaximumCount(houseInfo.optString("residentMaximumCount"));
        rentalSignInfo.houseInfo.setRentalStyle(houseInfo.optString("rentalStyle"));
        rentalSignInfo.houseInfo.setRentalArea(houseInfo.optString("rentalArea"));
        rentalSignInfo.houseInfo.setRentalPart(houseInfo.optString("rentalPart"));
        rentalSignInfo.houseInfo.setApartmentlayout(houseInfo.optString("apartmentlayout"));
        // The roomInfo section is required. The explicit "" fallback here gives the same result as
        // plain optString, which also returns empty text for a missing key.
        JSONObject roomInfo = dataJsonobj.getJSONObject("roomInfo");
        rentalSignInfo.roomInfo = new RoomInfoBean();
        rentalSignInfo.roomInfo.setBedroom(roomInfo.optString("bedroom", ""));
        rentalSignInfo.roomInfo.setRoom(roomInfo.optString("room", ""));
        rentalSignInfo.roomInfo.setHall(roomInfo.optString("hall", ""));
        rentalSignInfo.roomInfo.setKitchen(roomInfo.optString("kitchen", ""));
        rentalSignInfo.roomInfo.setBathroom(roomInfo.optString("bathroom", ""));
        rentalSignInfo.roomInfo.setOtherRoomName(roomInfo.optString("otherRoomName", ""));
        rentalSignInfo.roomInfo.setOtherRoomCount(roomInfo.optString("otherRoomCount", ""));
        // The payInfo section is required. All twenty-four values are read as text with an
        // empty-text fallback, including dates and amounts.
        JSONObject payInfo = dataJsonobj.getJSONObject("payInfo");
        rentalSignInfo.payInfo = new PayInfoBean();
        rentalSignInfo.payInfo.setStartDate(payInfo.optString("startDate", ""));
        rentalSignInfo.payInfo.setEndDate(payInfo.optString("endDate", ""));
        rentalSignInfo.payInfo.setReletNotifyDay(payInfo.optString("reletNotifyDay", ""));
        rentalSignInfo.payInfo.setNotReletNotifyDay(payInfo.optString("notReletNotifyDay", ""));
        rentalSignInfo.payInfo.setNotForRentNotifyDay(payInfo.optString("notForRentNotifyDay", ""));
        // Stored as text, for example "2800" for a JSON 2800. This is kept apart from the integer
        // top-level price set earlier from "data".
        rentalSignInfo.payInfo.setPrice(payInfo.optString("price", ""));
        rentalSignInfo.payInfo.setTotalAmount(payInfo.optString("totalAmount", ""));
        rentalSignInfo.payInfo.setIncludeGarageAmount(payInfo.optString("includeGarageAmount", ""));
        rentalSignInfo.payInfo.setPayCycle(payInfo.optString("payCycle", ""));
        rentalSignInfo.payInfo.setPayDay(payInfo.optString("payDay", ""));
        rentalSignInfo.payInfo.setPayWay(payInfo.optString("payWay", ""));
        rentalSignInfo.payInfo.setLessorBank(payInfo.optString("lessorBank", ""));
        rentalSignInfo.payInfo.setLessorBankcardNo(payInfo.optString("lessorBankcardNo", ""));
        rentalSignInfo.payInfo.setRefundDay(payInfo.optString("refundDay", ""));
        rentalSignInfo.payInfo.setMoveDay(payInfo.optString("moveDay", ""));
        rentalSignInfo.payInfo.setPledgeAmount(payInfo.optString("pledgeAmount", ""));
        rentalSignInfo.payInfo.setPledgePayDay(payInfo.optString("pledgePayDay", ""));
        rentalSignInfo.payInfo.setPledgePayWay(payInfo.optString("pledgePayWay", ""));
        rentalSignInfo.payInfo.setPledgeRecipient(payInfo.optString("pledgeRecipient", ""));
        rentalSignInfo.payInfo.setPayByRenter(payInfo.optString("payByRenter", ""));
        rentalSignInfo.payInfo.setPayByLessor(payInfo.optString("payByLessor", ""));
        rentalSignInfo.payInfo.setRenterBank(payInfo.optString("renterBank", ""));
        rentalSignInfo.payInfo.setRenterBankcardNo(payInfo.optString("renterBankcardNo", ""));
        rentalSignInfo.payInfo.setHandOverDay(payInfo.optString("handOverDay", ""));
        // The dutyInfo section is required, and every value is read as text.
        JSONObject dutyInfo = dataJsonobj.getJSONObject("dutyInfo");
        rentalSignInfo.dutyInfo = new DutyInfobean();
        rentalSignInfo.dutyInfo.setRepairDay(dutyInfo.optString("repairDay"));
        rentalSignInfo.dutyInfo.setSublease(dutyInfo.optString("sublease"));
        rentalSignInfo.dutyInfo.setTransferNotifyDay(dutyInfo.optString("transferNotifyDay"));
        rentalSignInfo.dutyInfo.setLevy(dutyInfo.optString("levy"));
        rentalSignInfo.dutyInfo.setHandOverDaysOverdue(dutyInfo.optString("handOverDaysOverdue"));
        rentalSignInfo.dutyInfo.setUnilateralLiftingByRenter(dutyInfo.optString("unilateralLiftingByRenter"));
        rentalSignInfo.dutyInfo.setPayDaysOverdue(dutyInfo.optString("payDaysOverdue"));
        rentalSignInfo.dutyInfo.setUnilateralLiftingByLessor(dutyInfo.optString("unilateralLiftingByLessor"));
        rentalSignInfo.dutyInfo.setLessorViolationAmount(dutyInfo.optString("lessorViolationAmount"));
        rentalSignInfo.dutyInfo.setRenterViolationAmount(dutyInfo.optString("renterViolationAmount"));
        rentalSignInfo.dutyInfo.setBeforehandReturnNotifyDay(dutyInfo.optString("beforehandReturnNotifyDay"));
        rentalSignInfo.dutyInfo.setBeforehandReturnAmount(dutyInfo.optString("beforehandReturnAmount"));
        rentalSignInfo.dutyInfo.setReturnPayEndday(dutyInfo.optString("returnPayEndday"));
        rentalSignInfo.dutyInfo.setReturnPayEnddayAmount(dutyInfo.optString("returnPayEnddayAmount"));
        rentalSignInfo.dutyInfo.setOtherViolation(dutyInfo.optString("otherViolation"));
        // The JSON key "rentalInfo" is stored in the rentalInfoBean field. The section is
        // required.
        JSONObject rentalInfo = dataJsonobj.getJSONObject("rentalInfo");
        rentalSignInfo.rentalInfoBean = new RentalInfoBean();
        rentalSignInfo.rentalInfoBean.setSignWay(rentalInfo.optString("signWay"));
        rentalSignInfo.rentalInfoBean.setAgentInfo(rentalInfo.optString("agentInfo"));
        rentalSignInfo.rentalInfoBean.setOtherSigningAgreement(rentalInfo.optString("otherSigningAgreement"));
        rentalSignInfo.rentalInfoBean.setPaperDeliveryWay(rentalInfo.optString("paperDeliveryWay"));
        rentalSignInfo.rentalInfoBean.setChangeContactInfoNotifyDay(rentalInfo.optString("changeContactInfoNotifyDay"));
        rentalSignInfo.rentalInfoBean.setDisputeResolutioType(rentalInfo.optString("disputeResolutioType"));
        rentalSignInfo.rentalInfoBean.setArbiter(rentalInfo.optString("arbiter"));
        rentalSignInfo.rentalInfoBean.setOtherAgreement(rentalInfo.optString("otherAgreement"));
        rentalSignInfo.rentalInfoBean.setTotalPage(rentalInfo.optString("totalPage"));
        rentalSignInfo.rentalInfoBean.setCopies(rentalInfo.optString("copies"));
        rentalSignInfo.rentalInfoBean.setLessorCopies(rentalInfo.optString("lessorCopies"));
        rentalSignInfo.rentalInfoBean.setRenterCopies(rentalInfo.optString("renterCopies"));
        rentalSignInfo.rentalInfoBean.setOtherCopies(rentalInfo.optString("otherCopies"));
        rentalSignInfo.rentalInfoBean.setOtherName(rentalInfo.optString("otherName"));
        // The checkInfo object itself is required. Its three arrays below are optional and are
        // read with optJSONArray.
        JSONObject checkInfo = dataJsonobj.getJSONObject("checkInfo");
        rentalSignInfo.checkInfo = new CheckInfoBean();
        rentalSignInfo.checkInfo.setAccessCardCount(checkInfo.optString("accessCardCount"));
        rentalSignInfo.checkInfo.setAccessCardType(checkInfo.optString("accessCardType"));
        rentalSignInfo.checkInfo.setAccessKeyCount(checkInfo.optString("accessKeyCount"));
        rentalSignInfo.checkInfo.setAccessKeyType(checkInfo.optString("accessKeyType"));
        rentalSignInfo.checkInfo.setAccessRemark(checkInfo.optString("accessRemark"));
        rentalSignInfo.checkInfo.setCheckInfoRemark(checkInfo.optString("checkInfoRemark"));
        rentalSignInfo.checkInfo.setOtherAccessKeyCount(checkInfo.optString("otherAccessKeyCount"));
        rentalSignInfo.checkInfo.setOtherAccessKeyName(checkInfo.optString("otherAccessKeyName"));
        // Set to an empty list first, so a missing "feeInfo" leaves an empty list rather than
        // null.
        rentalSignInfo.checkInfo.setFeeInfo(new ArrayList<FeeInfo>());
        // optJSONArray returns null when the key is missing or its value is not an array, and the
        // null check below then skips the loop.
        JSONArray feeInfos = checkInfo.optJSONArray("feeInfo");
        if(feeInfos!=null){
            for (int i = 0; i < feeInfos.length(); i++) {
                JSONObject jsonObject = feeInfos.getJSONObject(i);
                FeeInfo feeInfo = new FeeInfo();
                // All five fee keys are read with getString. One entry missing, for example,
                // "unitPrice" throws and fails the whole parse, not just that entry.
                feeInfo.setName(jsonObject.getString("name"));
                feeInfo.setStartNo(jsonObject.getString("startNo"));
                feeInfo.setStartTime(jsonObject.getString("startTime"));
                feeInfo.setUnit(jsonObject.getString("unit"));
                feeInfo.setUnitPrice(jsonObject.getString("unitPrice"));
                rentalSignInfo.checkInfo.getFeeInfo().add(feeInfo);
            }
        }
        // The furniture list follows the same pattern: empty first, then filled only when an array
        // is present.
        rentalSignInfo.checkInfo.setFurniture(new ArrayList<FurnitureInfo>());
        JSONArray furnitures = checkInfo.optJSONArray("furniture");
        if(furnitures!=null){
            for (int i = 0; i < furnitures.length(); i++) {
                JSONObject jsonObject = furnitures.getJSONObject(i);
                FurnitureInfo furnitureInfo = new FurnitureInfo();
                // brandModel, count, name and remark are all required per furniture entry. A
                // numeric count such as 2 is stored as "2".
                furnitureInfo.setBrandModel(jsonObject.getString("brandModel"));
                furnitureInfo.setCount(jsonObject.getString("count"));
                furnitureInfo.setName(jsonObject.getString("name"));
                furnitureInfo.setRemark(jsonObject.getString("remark"));
                rentalSignInfo.checkInfo.getFurniture().add(furnitureInfo);
            }
        }
        // Appliances use the FurnitureInfo shape and the same four required keys as furniture.
        rentalSignInfo.checkInfo.setAppliances(new ArrayList<FurnitureInfo>());
        JSONArray appliances = checkInfo.optJSONArray("appliances");
        if(appliances!=null){
            for (int i = 0; i < appliances.length(); i++) {
                JSONObject jsonObject = appliances.getJSONObject(i);
                FurnitureInfo furnitureInfo = new FurnitureInfo();
                furnitureInfo.setBrandModel(jsonObject.getString("brandModel"));
                furnitureInfo.setCount(jsonObject.getString("count"));
                furnitureInfo.setName(jsonObject.getString("name"));
                furnitureInfo.setRemark(jsonObject.getString("remark"));
                rentalSignInfo.checkInfo.getAppliances().add(furnitureInfo);
            }
        }


        // The resident list is always created, so getResidentInfos() is non-null after a
        // successful parse.
        rentalSignInfo.setResidentInfos(new ArrayList<ResidentInfo>());
        // The key read is "residentInfo". It is optional, and when absent or not an array the list
        // stays empty.
        JSONArray residents = dataJsonobj.optJSONArray("residentInfo");
        if(residents!=null){
            for (int i = 0; i < residents.length(); i++) {
                JSONObject resiJsonObject = residents.getJSONObject(i);
                ResidentInfo residentInfo = new ResidentInfo();
                // Unlike the fee and furniture entries, resident fields use optString, so a
                // resident missing "mobile" gets empty text instead of failing the parse.
                residentInfo.setName(resiJsonObject.optString("name"));
                residentInfo.setMobile(resiJsonObject.optString("mobile"));
                residentInfo.setIdType(resiJsonObject.optString("idType"));
                residentInfo.setIdNo(resiJsonObject.optString("idNo"));
                rentalSignInfo.getResidentInfos().add(residentInfo);
            }
        }
        // The record is added only after every section has been read. Any earlier exception leaves
        // no list at all, rather than a half-filled record.
        rentalSignInfos.add(rentalSignInfo);

        return rentalSignInfos;
    }
}
