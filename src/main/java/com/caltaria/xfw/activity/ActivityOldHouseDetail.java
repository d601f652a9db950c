/*
 * Loads one resale house by its id and, once the reply arrives, fills the detail views and a small
 * map that cannot be moved. onCreate reads the id and the stored token, sets up the MapView at
 * zoom 15 with every gesture off, and starts getData. A reply with code "10000" goes to setData,
 * which writes the text fields, loads the picture with Glide and marks the house's position. The
 * follow button calls setFavorites, which needs the token and sets the button text from the
 * server's answer.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Resale-house detail, started with the int extra "houseId" from the home tab and the resale
 * search: picture, price, rooms, area, decoration, features, address and its place on the map
 * (api/house/oldHouseDetail), and following the house (api/favorites/oldHouse, logged in only).
 */
public class ActivityOldHouseDetail extends AppCompatActivity {

    /**
     * Read once from the intent with a default of 0, and sent by both the detail request and the
     * follow request.
     */
    private int houseId;
    /**
     * Empty when nothing is stored; setFavorites treats the empty string as not logged in.
     */
    private String token = "";
    private TextView title;
    private AMap aMap;
    private MapView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_house_detail);
        houseId = getIntent().getIntExtra("houseId", 0);
        token = SPUtils.get(this, "token", "").toString();
        title = (TextView) findViewById(R.id.title);
        map = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate before getMap is used; onResume, onPause and onDestroy
        // are forwarded below.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        // The map only shows where the house is, so panning and zooming are turned off.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_guanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFavorites();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> parms = new HashMap<>();
        // The detail request sends the id as a string and no token, so it also works when logged
        // out.
        parms.put("houseId", String.valueOf(houseId));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/oldHouseDetail", parms, "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                // A reply that comes after the screen has closed is dropped: Glide refuses to load
                // into a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if ("10000".equals(json.getString("code"))) {
                        setData(json.getJSONObject("data"));
                    } else {
                        Toast.makeText(ActivityOldHouseDetail.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code, msg or data is only printed, and nothing
                    // on screen changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast.makeText(ActivityOldHouseDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void setData(JSONObject data) {
        title.setText(data.optString("title"));
        // Price is in 万 and area in square metres, both kept as the strings the server sent; a
        // missing field becomes an empty string.
        String price = data.optString("price");
        String area = data.optString("houseearm");
        ((TextView) findViewById(R.id.tv_zhprice)).setText(price + "万");
        // Worked example: price 120 and area 100 give 120 × 10000 / 100 = 12000 元/㎡. An empty or
        // non-numeric price or area throws, and the unit price then shows 暂无信息.
        try {
            // 单价: the total price in 万元 over the area, in 元 per square metre.
            long unit = Math.round(Double.parseDouble(price) * 10000 / Double.parseDouble(area));
            ((TextView) findViewById(R.id.tv_syprice)).setText(unit + "元/㎡");
        } catch (NumberFormatException e) {
            ((TextView) findViewById(R.id.tv_syprice)).setText("暂无信息");
        }
        ((TextView) findViewById(R.id.tv_huxing)).setText(data.optString("room") + "室" + data.optString("hall") + "厅");
        ((TextView) findViewById(R.id.tv_area)).setText(area + "㎡");
        ((TextView) findViewById(R.id.lp_fix)).setText(data.optString("fix"));
        ((TextView) findViewById(R.id.lp_type_1)).setText(data.optString("fyts").replace(",", " "));
        ((TextView) findViewById(R.id.lp_title)).setText(data.optString("housename"));
        ((TextView) findViewById(R.id.lp_quyu)).setText(data.optString("areaname"));
        ((TextView) findViewById(R.id.tv_adress)).setText(data.optString("address"));
        // The placeholder shows until the thumb URL loads, and fitCenter keeps the whole picture
        // inside the view.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_loading).fitCenter();
        Glide.with(this).load(data.optString("thumb")).apply(options).into((ImageView) findViewById(R.id.lp_img));
        // Without both keys the map keeps its default centre and gets no marker.
        if (data.has("lat") && data.has("lng")) {
            // optDouble yields NaN for a value that is not a number.
            LatLng latLng = new LatLng(data.optDouble("lat"), data.optDouble("lng"));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            // A bare ImageView goes through ActivityMap.convertViewToBitmap, which measures it at
            // its drawable's own size.
            ImageView mark = new ImageView(this);
            mark.setImageResource(R.mipmap.yuandian);
            aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(ActivityMap.convertViewToBitmap(mark))));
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
        // The MapView is destroyed before the activity's own teardown runs.
        map.onDestroy();
        super.onDestroy();
    }

    private void setFavorites() {
        // Without a token no request is made, and the user is told they are not logged in.
        if ("".equals(token)) {
            Toast.makeText(this, "您尚未登录!", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("houseId", String.valueOf(houseId));
        // Posted with the token. The reply's data.favorite, not a local toggle, decides whether
        // the label reads 已关注 or 关注.
        OkHTTPManger.getInstance().postAsynBackString("api/favorites/oldHouse", parms, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if ("10000".equals(json.getString("code"))) {
                        boolean favorite = json.getJSONObject("data").optBoolean("favorite");
                        ((TextView) findViewById(R.id.tv_guanzhu)).setText(favorite ? "已关注" : "关注");
                    } else {
                        Toast.makeText(ActivityOldHouseDetail.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast.makeText(ActivityOldHouseDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * A server time in seconds as a date in the given format; "" when there is none.
     */
    public static String timeStamp2Date(String seconds, String format) {
        // An empty value and the literal text "null" both give an empty string instead of a date.
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        // The value is in seconds and Date takes milliseconds, so 90 becomes 90000 ms. A value
        // that is not a whole number makes parseLong throw NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
