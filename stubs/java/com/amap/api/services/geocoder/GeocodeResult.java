// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.services.geocoder;

/** Result type of a forward geocode; the app only receives it in onGeocodeSearched and ignores it. */
public class GeocodeResult {
}
