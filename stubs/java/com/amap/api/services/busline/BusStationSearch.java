// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.services.busline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Bus-station lookup. No search server is reachable here, so searchBusStationAsyn answers, on the
 * main thread, with code 1000 (success) and an empty result for the query.
 */
public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) {
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusStationAsyn() {
        final BusStationResult result = new BusStationResult(query);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onBusStationSearched(result, 1000);
            }
        });
    }
}
