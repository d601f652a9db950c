// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A map view without map tiles: a plain background with each marker's icon drawn where the
 * camera (Web Mercator projection at the camera's zoom) puts it, and a dot for the user's location.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "com.amap.api.maps.camera.lat";
    private static final String KEY_LNG = "com.amap.api.maps.camera.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.camera.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        com.amap.api.maps.model.BitmapDescriptorFactory.init(context);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Stops the my-location layer and drops the markers. */
    public void onDestroy() {
        map.release();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double[] centre = project(camera.target, worldSize);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Marker marker : map.markers()) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            double[] p = project(marker.getPosition(), worldSize);
            float x = (float) (cx + p[0] - centre[0]);
            float y = (float) (cy + p[1] - centre[1]);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
        if (map.showsMyLocation()) {
            double[] p = project(new LatLng(map.myLocation().getLatitude(), map.myLocation().getLongitude()), worldSize);
            paint.setColor(Color.BLUE);
            canvas.drawCircle((float) (cx + p[0] - centre[0]), (float) (cy + p[1] - centre[1]),
                    6 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private static double[] project(LatLng latLng, double worldSize) {
        double x = (latLng.longitude + 180d) / 360d * worldSize;
        double sin = Math.sin(Math.toRadians(Math.max(-85d, Math.min(85d, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }
}
