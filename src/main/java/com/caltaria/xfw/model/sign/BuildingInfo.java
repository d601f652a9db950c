/*
 * Serializable record of a building's location and floor details. Every field is a private String
 * with no accessors, so values enter only through reflection or deserialization. Floor counts such
 * as totalFloor, aboveground and underground are text, so nothing checks that they are numeric or
 * consistent.
 */
package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * 房屋信息
 */

public class BuildingInfo implements Serializable {

    private String buildingName;
    private String buildingNo;
    private String city;
    private String district;
    private String districtNo;
    private String floor;
    private String estateUnit;
    private String topFloor;
    private String roomNo;
    private String street;
    private String structure;
    private String totalFloor;
    private String projectName;
    private String elevator;
    private String aboveground;
    private String underground;
    private String bottomFloor;
    private String town;
    private String unit;
}
