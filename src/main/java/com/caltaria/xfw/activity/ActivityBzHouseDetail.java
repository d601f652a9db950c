/*
 * Fetches one affordable-housing record once in onCreate and writes its fields into the layout
 * through setData; the call button does nothing until a reply has set telephone.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Affordable-housing detail, started with the int extra "houseId" from the home tab and the
 * affordable-housing search (api/house/baozhangfangDetail); the call button dials its telephone.
 */
public class ActivityBzHouseDetail extends AppCompatActivity {

    /**
     * 0 when the extra is absent, and then sent as houseId "0".
     */
    private int houseId;
    /**
     * Empty until setData runs, which keeps the call button from dialling before the data arrives
     * or when the record has no number.
     */
    private String telephone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bz_house_detail);
        houseId = getIntent().getIntExtra("houseId", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_zixun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(telephone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                }
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> parms = new HashMap<>();
        // Sent as a string, with an empty token.
        parms.put("houseId", String.valueOf(houseId));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/baozhangfangDetail", parms, "", new MyDataCallBack() {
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
                    // Any other code shows the server's msg and leaves the fields as the layout
                    // drew them.
                    if ("10000".equals(json.getString("code"))) {
                        setData(json.getJSONObject("data"));
                    } else {
                        Toast.makeText(ActivityBzHouseDetail.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast.makeText(ActivityBzHouseDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void setData(JSONObject data) {
        // optString gives an empty string for a missing key, so a missing field shows blank and a
        // missing telephone keeps the call button inert.
        telephone = data.optString("telephone");
        ((TextView) findViewById(R.id.title)).setText(data.optString("title"));
        ((TextView) findViewById(R.id.lp_type)).setText(data.optString("buildtype"));
        ((TextView) findViewById(R.id.lp_quyu)).setText(data.optString("areaname"));
        ((TextView) findViewById(R.id.lp_kfs)).setText(data.optString("kfs"));
        ((TextView) findViewById(R.id.lp_sell_address)).setText(data.optString("sell_address"));
        ((TextView) findViewById(R.id.tv_phone)).setText(telephone);
        ((TextView) findViewById(R.id.adddate)).setText(data.optString("adddate"));
        ((TextView) findViewById(R.id.lp_hits)).setText(data.optString("hits"));
        ((TextView) findViewById(R.id.lp_note)).setText(data.optString("note"));
        // The loading image shows until the thumbnail arrives; fitCenter scales it to fit inside
        // the view.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_loading).fitCenter();
        Glide.with(this).load(data.optString("thumb")).apply(options).into((ImageView) findViewById(R.id.lp_img));
    }
}
