package com.caltaria.xfw.Utils;

import com.amap.api.services.core.LatLonPoint;

public class LatLngEntity {
    private final double longitude;
    private final double latitude;

    /**
     * @param latlng 按先经度,后纬度传入,以逗号分隔
     */
    public LatLngEntity(String latlng) {
        // The string is "longitude,latitude", e.g. "116.4,39.9" gives longitude 116.4. A missing
        // comma or non-numeric part throws.
        longitude = Double.parseDouble(latlng.split(",")[0]);
        latitude = Double.parseDouble(latlng.split(",")[1]);
    }

    /**
     * @param latitude  纬度
     * @param longitude 经度
     */
    public LatLngEntity(double latitude, double longitude) {

        this.longitude = longitude;
        this.latitude = latitude;
    }
    public LatLngEntity(LatLonPoint latLonPoint) {
        this.longitude = latLonPoint.getLongitude();
        this.latitude = latLonPoint.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
