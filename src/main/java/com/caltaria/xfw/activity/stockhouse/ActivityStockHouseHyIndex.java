/*
 * Shows the user's house-verification applications in a RecyclerView with pull-to-refresh. Every
 * refresh, and each onResume starts one, requests page 1 of the list with the stored token. A
 * reply counts only when its code is "10000". Its data.itemList array is turned into
 * StockHouseHyList objects with Gson and handed to the adapter, which is attached once in
 * onCreate. A missing itemList becomes an empty list, which shows the no-data view.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.stockhouse.AdapterStockHouseHyList;
import com.caltaria.xfw.model.stock.StockHouseHyList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源核验: the user's house verification applications (AdapterStockHouseHyList: the reason of a
 * returned one and its re-edit, the record and QR code of an approved one) and the button that
 * applies for a new one in ActivityStockHouseHy. Personal twin of the agent's verification index.
 */
public class ActivityStockHouseHyIndex extends AppCompatActivity {

    private RecyclerView rvContent;
    private TwinklingRefreshLayout refreshLayout;
    private LinearLayout viewNodata;
    private AdapterStockHouseHyList adapter;
    /**
     * Read once in onCreate and sent with every list request.
     */
    private String token = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_hy_index);
        ((TextView) findViewById(R.id.title)).setText("房源核验");
        token = SPUtils.get(this, "token", "").toString();
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        viewNodata = (LinearLayout) findViewById(R.id.view_nodata);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterStockHouseHyList();
        // The adapter is attached before any data arrives. Each reply then passes a newly parsed
        // list to it through addDatas.
        rvContent.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_apply_hy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityStockHouseHyIndex.this, ActivityStockHouseHy.class));
            }
        });
        // Only onRefresh is overridden, so a load-more gesture requests nothing here.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from an application, the list shows its result.
        refreshLayout.startRefresh();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The page is fixed at 1, so the screen shows only the first page the server returns,
        // however many applications exist.
        params.put("page", 1);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/stockHouseVerify/getList", params, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                // The spinner stops first in both callbacks, so it also stops when the parsing
                // below throws.
                refreshLayout.finishRefreshing();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object result) throws JSONException {
                refreshLayout.finishRefreshing();
                Log.e("XFW", result.toString());
                JSONObject object = new JSONObject(result.toString());
                // optString gives "" for a missing code, so such a reply is rejected and its msg,
                // possibly "", is toasted.
                if (!"10000".equals(object.optString("code"))) {
                    ToastUtils.showSingleToast(object.optString("msg"));
                    return;
                }
                // getJSONObject throws when data is missing or not an object. optJSONArray gives
                // null when itemList is absent or not an array.
                JSONArray items = object.getJSONObject("data").optJSONArray("itemList");
                // The anonymous TypeToken subclass carries the generic type List<StockHouseHyList>
                // for Gson to read. An "[]" array yields an empty list.
                List<StockHouseHyList> list = items == null ? new ArrayList<StockHouseHyList>()
                        : new Gson().<List<StockHouseHyList>>fromJson(items.toString(), new TypeToken<List<StockHouseHyList>>() {
                }.getType());
                // Visible whenever the parsed list is empty, including a missing itemList. Any
                // rows shown earlier are still replaced through addDatas.
                viewNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.addDatas(list, ActivityStockHouseHyIndex.this);
            }
        });
    }
}
