// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera change from CameraUpdateFactory: a new centre and/or zoom (null/NaN keep the current one). */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        float z = Float.isNaN(zoom) ? current.zoom : Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
        return new CameraPosition(target != null ? target : current.target, z, current.tilt, current.bearing);
    }
}
