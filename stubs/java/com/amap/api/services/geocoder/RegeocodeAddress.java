// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.road.Crossroad;

import java.util.ArrayList;
import java.util.List;

/** The address of a point. Unknown parts are empty strings and empty lists, never null. */
public class RegeocodeAddress {
    private String formatAddress = "";
    private String district = "";
    private String township = "";
    private List<RegeocodeRoad> roads = new ArrayList<>();
    private List<Crossroad> crossroads = new ArrayList<>();

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }

    public void setRoads(List<RegeocodeRoad> roads) {
        this.roads = roads;
    }

    public List<Crossroad> getCrossroads() {
        return crossroads;
    }

    public void setCrossroads(List<Crossroad> crossroads) {
        this.crossroads = crossroads;
    }
}
