// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.location;

import android.location.Location;

/** A location fix, or (errorCode != 0) the reason there is none. */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No GPS, Wi-Fi or cell information could be had, so no fix was made. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
