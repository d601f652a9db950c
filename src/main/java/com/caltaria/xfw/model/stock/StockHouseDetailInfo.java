/*
 * Holds the full detail of one stock house in public fields, with accessors for only three of
 * them, so most values are read and written directly. Counts, price and the 0/1 flags such as
 * elevator, inMortgage, inBan and inRental are primitive ints, so they read 0 when never set.
 * isAgentProxy is a Boolean and stays null until assigned. The three image lists also start as
 * null, not empty.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class StockHouseDetailInfo extends BaseObject {
	
    /**
     * 状态 created-待接件,audited-审核合格,saleInfoed-已上架
inBan-已下架,inMortgage-有抵押,inRental-有出租
favorites-已收藏,recommendSell-推荐房源
applied: 申请接件HOT:热销,NEW:新盘价格
调价中:priceAdjust
    */
    public String status;
    
    /**
     * 房源ID
     */
    public int houseId;
    /**
     * 项目名称
     */
    public String projectName;
    /**
     * 区县
     */
    public String district;
    /**
     * 街道
     */
    public String street;
    /**
     * 楼幢号
     */
    public String unit;
    /**
     * 房号
     */
    public String roomNo;
    public String roomInfo;
    public String houseNo;
    public String estateNo;
    public String title;
    public String thumbImg;
    /**
     * An int, so the price carries no fraction and reads 0 when unset, which looks the same as a
     * real zero.
     */
    public int price;
    /**
     * 身份证号（委托人证件）
     */
    public String idNo;
    /**
     * 委托人手机号
     */
    public String contact;
    /**
     * 委托人是否代理人(‘1’为是，‘0’为否 )
     */
    public Boolean isAgentProxy;
    /**
     * 委托人姓名
     */
    public String name;

    /**
     * The accessors drop the "is", so bean tools see a property named agentProxy while the public
     * field is isAgentProxy. Unboxing the result throws NullPointerException while it is still
     * null.
     */
    public Boolean getAgentProxy() {
        return isAgentProxy;
    }

    public void setAgentProxy(Boolean agentProxy) {
        isAgentProxy = agentProxy;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * 委托人年龄
     */
    public String age;
    /**
     * 业务编号
     */
    public int ywbh;
    public String districtNo;
    public String streetNo;
    public String buildingNo;
    /**
     * 室
     */
    public int roomCount;
    /**
     * 厅
     */
    public int hallCount;
    /**
     * 朝向
     */
    public String towards;
    /**
     * 楼层
     */
    public String bottomFloor;
    /**
     * 总楼层
     */
    public String topFloor;
    /**
     * 建筑面积
     */
    public String buildingArea;
    /**
     * 使用面积
     */
    public String suiteArea;
    /**
     * 装修
     */
    public String decoration;
    /**
     * 电梯
     */
    public int elevator;
    /**
     * 使用期限
     */
    public String usage;
    /**
     * 房屋性质
     */
    public String housingProperty;
    /**
     * 产权面积
     */
    public String aboveground;
    /**
     * 共用部位面积
     */
    public String underground;
    /**
     * 公用面积
     */
    public String totalground;
    /**
     * 坐标
     */
    public String coordinate;
    /**
     * 楼盘地址
     */
    public String address;
    /**
     * outsideImgs, designImgs and insideImgs are null until assigned, so check them for null
     * before iterating or calling size().
     */
    public List<String> outsideImgs;
    public List<String> designImgs;
    public List<String> insideImgs;
    /**
     * 房源亮点（逗號分隔）
     */
    public String highlight;
    /**
     * 房源强制备注
     */
    public String remark;
    /**
     * 是否抵押（1:是,0:否）
     */
    public int inMortgage;
    /**
     * 是否地段（1:是,0:否）
     */
    public int inBan;
    /**
     * 是否出租（1:是,0:否）
     */
    public int inRental;
    /**
     * 二手房客源id
     */
    public int saleInfoId;
    /**
     * Timestamps are plain strings; nothing in this class parses or checks their format.
     */
    public String createTime;
    public String updateTime;
}
