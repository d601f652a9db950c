/*
 * Fetches the count of new houses per district once when the screen opens and places one text
 * marker per district on an AMap view zoomed to level 11. getData sends the request with no
 * parameters and no token. A reply with code "10000" is parsed into AreaMap items and handed to
 * addAreaMarkers, while any other code shows the server's msg. The MapView is driven through the
 * activity's lifecycle callbacks, and convertViewToBitmap is the static helper that turns an
 * inflated marker layout into the bitmap each marker icon needs.
 */
package com.caltaria.xfw.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.AreaMap;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * The new-house map of the new-house search: one marker per district with its number of new
 * houses (api/house/newHouseAreaMap). convertViewToBitmap draws a marker view for the detail
 * screens' maps too.
 */
public class ActivityMap extends AppCompatActivity {

    /**
     * Holds the map view whose lifecycle methods are forwarded from onCreate, onResume, onPause
     * and onDestroy.
     */
    private MapView map;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        map = (MapView) findViewById(R.id.map);
        // The MapView must receive the saved state before getMap is used; the later lifecycle
        // calls build on this one.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11f));
        getData();
    }

    private void getData() {
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/newHouseAreaMap", new HashMap<String, String>(), "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Only the string code "10000" counts as success. A reply that is not JSON or
                    // lacks code or msg ends in the catch below with nothing shown.
                    if ("10000".equals(json.getString("code"))) {
                        addAreaMarkers(AreaMap.getAreaMapList(ActivityMap.this, json));
                    } else {
                        Toast.makeText(ActivityMap.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast.makeText(ActivityMap.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A "district / N套" marker for each district with coordinates; the camera goes to the first. */
    private void addAreaMarkers(List<AreaMap> areas) {
        // Set after the first marker so the camera moves only once, to the first district that has
        // coordinates.
        boolean centred = false;
        for (AreaMap area : areas) {
            // Both coordinates must be present; a district missing either one gets no marker and
            // cannot become the camera centre.
            if (area.getArealat() == null || area.getArealon() == null) {
                continue;
            }
            LatLng latLng = new LatLng(area.getArealat(), area.getArealon());
            // Inflated with no parent because the view is never attached; it only serves as the
            // source of the marker bitmap.
            View view = LayoutInflater.from(this).inflate(R.layout.mark_text, null);
            ((TextView) view.findViewById(R.id.tv_mark)).setText(area.getAreaname() + "\n" + area.getSets() + "套");
            aMap.addMarker(new MarkerOptions().position(latLng).title(area.getAreaname())
                    .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view))));
            if (!centred) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                centred = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * Measures and lays out a view that is not on screen at its wrapped size and draws it into a
     * bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 imposes no limit, so the view measures to the size its content
        // asks for.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Layout has to follow measure, or draw would paint the children at zero size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so an empty dimension is raised to
        // 1; for example, a measured 0×40 view gives a 1×40 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
