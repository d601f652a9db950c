// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.services.busline;

/** The answer to a BusStationQuery; this stand-in's searches find no stations. */
public class BusStationResult {
    private final BusStationQuery query;

    public BusStationResult(BusStationQuery query) {
        this.query = query;
    }

    public BusStationQuery getQuery() {
        return query;
    }
}
