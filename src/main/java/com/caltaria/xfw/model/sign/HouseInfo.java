/*
 * Serializable description of the rented property and its occupants. Every field is a private
 * String with no accessors, including areas and head counts, so no numeric parsing or limits are
 * applied here.
 */
package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * 租赁房屋信息
 */

public class HouseInfo implements Serializable {

    private String owner;               //产权人
    private String ownerType;           //产权证类型
    private String housingProperty;     //房屋性质
    private String setMortgage;         //是否设置抵押
    private String rentalPart;          //出租部位
    private String garage;              //车库说明
    private String garageLocation;      //车位号
    private String buildingArea;        //建筑面积
    private String rentalArea;          //出租面积
    /**
     * Both counts are text, and nothing checks residentCount against residentMaximumCount.
     */
    private String residentMaximumCount;        //居住人口限制
    private String residentCount;       //实际居住人数
    /**
     * Unlike every other field, this name starts with a capital letter, so any name-based mapping
     * must use it exactly as spelled.
     */
    private String Apartmentlayout;     //房屋单元布局
    private String decoration;          //室内装修
    private String remark;              //其他说明
    private String certificateType;     //身份证件
    private String certificateNo;       //身份证号码
    private String rentalStyle;
    private String rentalUsage;         //房屋用途
    private String suiteArea;
    private String usage;
}
