// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.services.road;

/** A crossing of two roads near a reverse-geocoded point. */
public class Crossroad {
    private String firstRoadName = "";
    private String secondRoadName = "";

    public String getFirstRoadName() {
        return firstRoadName;
    }

    public void setFirstRoadName(String name) {
        this.firstRoadName = name;
    }

    public String getSecondRoadName() {
        return secondRoadName;
    }

    public void setSecondRoadName(String name) {
        this.secondRoadName = name;
    }
}
