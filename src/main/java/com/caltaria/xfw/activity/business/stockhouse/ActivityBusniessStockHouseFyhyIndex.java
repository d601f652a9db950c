/*
 * Lists the company's verification applications. onCreate reads the stored token once, gives the
 * RecyclerView a single adapter, and wires back to finish and bt_apply to open the form; onResume
 * then calls getList. getList sends an empty parameter map with the token. A response whose code
 * reads 10000 is turned by Gson into StockHouseHyList rows for the adapter and shows or hides the
 * empty-state text. Any other code shows the server's msg as a toast.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.business.stockhouse.AdapterBusniessStockHouseHyList;
import com.caltaria.xfw.model.stock.StockHouseHyList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company's stock-house verifications (房源核验), opened from the business centre: its
 * applications (api/stockHouseVerify/company/list, rows of AdapterBusniessStockHouseHyList with
 * their reason, re-edit, view and QR-code buttons) and a new application
 * (ActivityBusniessStockHouseHy). The list is read again each time the screen shows, so an
 * application sent from the form is listed on return.
 */
public class ActivityBusniessStockHouseFyhyIndex extends AppCompatActivity {

    private AdapterBusniessStockHouseHyList adapter;
    private TextView txEmpty;
    /**
     * Read only in onCreate, with "" as the fallback. A token stored after this activity is
     * created is not used until the activity is created again.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busniess_stockhouse_fyhy_index);
        token = SPUtils.get(this, "token", "").toString();
        txEmpty = (TextView) findViewById(R.id.tx_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created once and reused by every getList call, so each response's rows go to the same
        // adapter instance.
        adapter = new AdapterBusniessStockHouseHyList();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityBusniessStockHouseFyhyIndex.this, ActivityBusniessStockHouseHy.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty, so the request carries nothing but the token.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/stockHouseVerify/company/list", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                ToastUtils.showSingleToast("网络请求失败");
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data.toString());
                // optString converts a number to text, so both "code": 10000 and "code": "10000"
                // take this branch. A missing code gives an empty string and falls to the else.
                if ("10000".equals(jsonObject.optString("code"))) {
                    // getJSONObject and getJSONArray throw JSONException, which leaves handleData,
                    // when data or itemList is absent. An empty itemList array yields an empty
                    // list rather than null.
                    List<StockHouseHyList> list = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("itemList").toString(),
                            new TypeToken<List<StockHouseHyList>>() {
                            }.getType());
                    adapter.addDatas(list, ActivityBusniessStockHouseFyhyIndex.this);
                    // Example: itemList [] gives size 0, so tx_empty becomes VISIBLE; a single
                    // item makes it GONE.
                    txEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // optString returns an empty string when msg is absent, so the toast can be
                    // blank.
                    ToastUtils.showSingleToast(jsonObject.optString("msg"));
                }
            }
        });
    }
}
