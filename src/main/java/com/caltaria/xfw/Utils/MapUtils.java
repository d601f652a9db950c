/*
 * Converts one coordinate pair to another system in a single static call. Nothing is kept between
 * calls, and each result is a new map.
 */
package com.caltaria.xfw.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 坐标转换工具
 */
public class MapUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标(BD-09)转高德/火星坐标(GCJ-02)。
     * Returns a map with keys "lat" and "lon".
     */
    public static Map<String, Double> bd_decrypt(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // Works in polar form: the radius and the angle of the shifted point are each nudged by a
        // small term taken from the other coordinate.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("lat", z * Math.sin(theta));
        map.put("lon", z * Math.cos(theta));
        return map;
    }
}
