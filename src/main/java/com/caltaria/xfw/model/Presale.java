/*
 * Parses a presale-permit JSON response into plain model objects for two views. getPresaleDetail
 * builds one Presale from data.perpresale, plus its per-building summary items from
 * data.perpresaleBuildingItems. getPresaleTable builds one presaleBuildingTable from
 * data.presaleBuildingItem, with nested floors that each hold their houses. Both static methods
 * read only the response they are given, share no state, and return a list that always holds
 * exactly one object. A missing required key makes either method throw JSONException, while
 * optional keys fall back to defaults, so callers must handle the exception rather than a partly
 * filled result.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预售证/预售证总览信息传参实体类
 */
public class Presale extends BaseObject{
    public String companyName;  //	企业名称
    public String district;  //	区县名称
    public String projectName; //	项目名称
    public String location; //	项目坐落
    public String presaleNum; //	预售许可证证号
    public String approveTime; //	批准时间
    /**
     * Read with optInt, so an absent or non-numeric seqNum becomes 0; the per-building items keep
     * their own seqNum as a String instead.
     */
    public int seqNum; //	系统序号/具体某一证的唯一编码
    /**
     * All area fields are read with optDouble, which yields NaN rather than 0 when the key is
     * missing, so code that formats these values can receive NaN.
     */
    public double buildArea; //	建筑面积（㎡）
    public double presaleArea; //	预售/预售面积（㎡）
    public double houseArea; //	销售住宅面积（㎡）（未售+已备案+已实签+签约）
    public double commerceArea; //	商业面积（㎡）
    public double officialArea; //	办公面积（㎡）
    public double garageArea;  //车位面积
    public double other; //	其它（㎡）
    public int setNum; //	总套数
    /**
     * getPresaleDetail always sets this to a list, which is empty rather than null when the
     * response has no building items.
     */
    public List<perpresaleBuildingItems> perpresaleBuildingItemsList;


    /**
     * 各楼栋的预售实时信息
     */
    public static class perpresaleBuildingItems extends BaseObject {
        public String buildingId;
        /**
         * Text here, filled with optString, so a missing key gives an empty string, not null.
         */
        public String seqNum;
        public int recordSetNum;
        /**
         * These four counts are package-private, so code outside this package reaches them only
         * through the getters below.
         */
        int underConstructionMortgageNum;
        int unSaleSetNum;
        int signingSetNum;
        int signSetNum;
        /**
         * Whole number: getPresaleDetail fills it with optInt, which truncates a JSON value such
         * as 123.7 to 123.
         */
        public int totalArea;
        public int setNum;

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

        public int getTotalArea() {
            return totalArea;
        }

        public void setTotalArea(int totalArea) {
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

    /**
     * 各楼栋表格数据
     */
    public static class presaleBuildingTable extends BaseObject {
        public String buildingId;
        /**
         * Unlike the matching fields in perpresaleBuildingItems, getPresaleTable fills buildingId
         * and seqNum with getString, so the table parse fails when either key is absent.
         */
        public String seqNum;
        public int recordSetNum;
        public int underConstructionMortgageNum; //在建抵押
        public int unSaleSetNum; //未售
        public int totalArea;
        public int setNum;
        public int signingSetNum;  //签约
        public int signSetNum;  //已实签

        /**
         * Floors appear in the same order as the JSON floors array; getPresaleTable sets an empty
         * list when that array is missing or empty.
         */
        public List<floors> floorsList;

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

        public int getTotalArea() {
            return totalArea;
        }

        public void setTotalArea(int totalArea) {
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

        public List<floors> getFloorsList() {
            return floorsList;
        }

        public void setFloorsList(List<floors> floorsList) {
            this.floorsList = floorsList;
        }
    }

    /**
     * 楼栋数据
     */
    public static class floors extends BaseObject {
        /**
         * Filled with optString, so a floor without a name gets an empty string.
         */
        public String name;
        /**
         * Never null after getPresaleTable: a floor whose houses array is absent or empty gets an
         * empty list.
         */
        public List<houses> housesList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<houses> getHousesList() {
            return housesList;
        }

        public void setHousesList(List<houses> housesList) {
            this.housesList = housesList;
        }
    }

    /**
     * 具体楼栋下房间数据
     */
    public static class houses extends BaseObject {

        public String unit; //单元信息
        public String floor; //楼层位置
        public String doorNo; //房号
        public String structure; //户型结构
        public String houseType; //房屋类型
        public String usage; //现用途
        /**
         * Every house field is text read with optString: a JSON number such as 89.5 is kept as the
         * string "89.5", and a missing key gives an empty string.
         */
        public String buildArea; //建筑面积
        public String presalePrice; // 预售单价
        public String status; // 状况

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

        public String getDoorNo() {
            return doorNo;
        }

        public void setDoorNo(String doorNo) {
            this.doorNo = doorNo;
        }

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getPresalePrice() {
            return presalePrice;
        }

        public void setPresalePrice(String presalePrice) {
            this.presalePrice = presalePrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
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

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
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

    public double getGarageArea() {
        return garageArea;
    }

    public void setGarageArea(double garageArea) {
        this.garageArea = garageArea;
    }

    public List<perpresaleBuildingItems> getPerpresaleBuildingItemsList() {
        return perpresaleBuildingItemsList;
    }

    public void setPerpresaleBuildingItemsList(List<perpresaleBuildingItems> perpresaleBuildingItemsList) {
        this.perpresaleBuildingItemsList = perpresaleBuildingItemsList;
    }

    /**
     * Builds the single Presale for an overview response: it reads the permit summary, then
     * converts each building entry into a perpresaleBuildingItems and attaches the list.
     */
    public static List<Presale> getPresaleDetail(Context context, JSONObject response) throws JSONException  {
        List<Presale> list = new ArrayList<Presale>();

        // Both data and data.perpresale are required; getJSONObject throws JSONException when
        // either is absent or not an object.
        JSONObject data = response.getJSONObject("data");
        JSONObject perpresale = data.getJSONObject("perpresale");
        // Optional: optJSONArray returns null when the key is missing or is not an array, which
        // the guard below handles.
        JSONArray perpresaleBuildingItems = data.optJSONArray("perpresaleBuildingItems");

        Presale presale = new Presale();
        // Numbers use opt* and default to 0 or NaN, but the six text fields use getString, so one
        // missing text key aborts the whole parse.
        presale.setSeqNum(perpresale.optInt("seqNum"));
        presale.setBuildArea(perpresale.optDouble("buildArea"));
        presale.setPresaleArea(perpresale.optDouble("presaleArea"));
        presale.setHouseArea(perpresale.optDouble("houseArea"));
        presale.setCommerceArea(perpresale.optDouble("commerceArea"));
        presale.setOfficialArea(perpresale.optDouble("officialArea"));
        presale.setSetNum(perpresale.optInt("setNum"));
        presale.setOther(perpresale.optDouble("other"));
        presale.setCompanyName(perpresale.getString("companyName"));
        presale.setDistrict(perpresale.getString("district"));
        presale.setProjectName(perpresale.getString("projectName"));
        presale.setLocation(perpresale.getString("location"));
        presale.setPresaleNum(perpresale.getString("presaleNum"));
        presale.setGarageArea(perpresale.optDouble("garageArea"));
        presale.setApproveTime(perpresale.getString("approveTime"));

        List<perpresaleBuildingItems> perpresaleBuildingItemsList = new ArrayList<>();
        // The null and empty check leaves the empty list in place, so the result never carries a
        // null building list.
        if (perpresaleBuildingItems != null && perpresaleBuildingItems.length() > 0) {
            for (int i = 0; i < perpresaleBuildingItems.length(); i++) {
                perpresaleBuildingItems buildingItem = new perpresaleBuildingItems();
                // getJSONObject throws if an element is not an object, which stops the method and
                // discards the items already built.
                JSONObject buildingItemJsonObject = perpresaleBuildingItems.getJSONObject(i);
                buildingItem.setSeqNum(buildingItemJsonObject.optString("seqNum"));
                buildingItem.setBuildingId(buildingItemJsonObject.optString("buildingId"));
                // optInt truncates fractional areas here, e.g. a totalArea of 56.9 becomes 56.
                buildingItem.setTotalArea(buildingItemJsonObject.optInt("totalArea"));
                buildingItem.setSetNum(buildingItemJsonObject.optInt("setNum"));
                buildingItem.setRecordSetNum(buildingItemJsonObject.optInt("recordSetNum"));
                buildingItem.setSignSetNum(buildingItemJsonObject.optInt("signSetNum"));
                buildingItem.setSigningSetNum(buildingItemJsonObject.optInt("signingSetNum"));
                buildingItem.setUnSaleSetNum(buildingItemJsonObject.optInt("unSaleSetNum"));
                buildingItem.setUnderConstructionMortgageNum(buildingItemJsonObject.optInt("underConstructionMortgageNum"));
                perpresaleBuildingItemsList.add(buildingItem);
            }
        }
        presale.setPerpresaleBuildingItemsList(perpresaleBuildingItemsList);

        // Only this one object is ever added, so callers can take element 0.
        list.add(presale);
        return list;
    }

    /**
     * Builds the single presaleBuildingTable for one building: it copies the building counts, then
     * walks floors and, inside each floor, its houses to build the nested lists.
     */
    public static List<presaleBuildingTable> getPresaleTable(Context context, JSONObject response) throws JSONException  {
        List<presaleBuildingTable> list = new ArrayList<presaleBuildingTable>();

        JSONObject data = response.getJSONObject("data");
        // Required: getJSONObject throws when presaleBuildingItem is absent or not an object.
        JSONObject presaleBuildingItemObject = data.getJSONObject("presaleBuildingItem");
        // Optional floors array; null when missing or not an array.
        JSONArray floors = data.optJSONArray("floors");

        presaleBuildingTable presaleBuildingTable = new presaleBuildingTable();
        // getString throws on a missing seqNum or buildingId, while the counts below default to 0
        // through optInt.
        presaleBuildingTable.setSeqNum(presaleBuildingItemObject.getString("seqNum"));
        presaleBuildingTable.setBuildingId(presaleBuildingItemObject.getString("buildingId"));
        presaleBuildingTable.setTotalArea(presaleBuildingItemObject.optInt("totalArea"));
        presaleBuildingTable.setRecordSetNum(presaleBuildingItemObject.optInt("recordSetNum"));
        presaleBuildingTable.setSignSetNum(presaleBuildingItemObject.optInt("signSetNum"));
        presaleBuildingTable.setSigningSetNum(presaleBuildingItemObject.optInt("signingSetNum"));
        presaleBuildingTable.setUnSaleSetNum(presaleBuildingItemObject.optInt("unSaleSetNum"));
        presaleBuildingTable.setSetNum(presaleBuildingItemObject.optInt("setNum"));
        presaleBuildingTable.setUnderConstructionMortgageNum(presaleBuildingItemObject.optInt("underConstructionMortgageNum"));

        List<floors> floorsList = new ArrayList<>();
        if (floors != null && floors.length() > 0) {
            // The local JSONArray named floors hides the type name only where a variable is
            // expected, so floors.length() reads the array while new floors() still builds the
            // nested class.
            for (int j = 0; j < floors.length(); j++) {
                floors floors1 = new floors();
                JSONObject presaleFloorsItem = floors.getJSONObject(j);
                floors1.setName(presaleFloorsItem.optString("name"));
                // Each floor may lack houses; optJSONArray then gives null and the floor keeps an
                // empty list.
                JSONArray houseObject = presaleFloorsItem.optJSONArray("houses");
                List<houses> houses1 = new ArrayList<>();
                if (houseObject != null && houseObject.length() > 0) {
                    for (int h = 0; h < houseObject.length(); h++) {
                        JSONObject present = houseObject.getJSONObject(h);
                        // The local variable shares its name with the houses type, so the setter
                        // calls below act on this new object.
                        houses houses = new houses();
                        houses.setUnit(present.optString("unit"));
                        houses.setFloor(present.optString("floor"));
                        houses.setDoorNo(present.optString("doorNo"));
                        houses.setStructure(present.optString("structure"));
                        houses.setHouseType(present.optString("houseType"));
                        houses.setUsage(present.optString("usage"));
                        houses.setBuildArea(present.optString("buildArea"));
                        houses.setPresalePrice(present.optString("presalePrice"));
                        houses.setStatus(present.optString("status"));
                        houses1.add(houses);
                    }
                }
                // Set even when no houses were read, so every floor in the list has a non-null
                // housesList.
                floors1.setHousesList(houses1);
                floorsList.add(floors1);
            }
        }
        presaleBuildingTable.setFloorsList(floorsList);
        // Exactly one table is returned per response.
        list.add(presaleBuildingTable);
        return list;
    }

}
