/*
 * Loads the logged-in user's houses one page at a time from getHouseList and shows them in a
 * RecyclerView inside a pull-to-refresh layout. A refresh, which onResume and the adapter's updata
 * callback both start, resets page to 1 and isFristRequst to true, so the reply replaces the list.
 * Load-more waits 1.5 s, then requests the next page only while fewer rows than total are held,
 * and that reply is appended. page, total, isFristRequst and stockHouseInfoList are shared between
 * the refresh listener and the network callbacks. A failed or rejected load-more steps page back,
 * so the same page is asked for again.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.stockhouse.AdapterMyHouse;
import com.caltaria.xfw.model.stock.StockHouseList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的房源: the houses of the logged-in owner, opened from the "my houses" button of the stock-house
 * list. Each row's buttons (from the reply's flags) edit the sale info, open the buyers' requests
 * or the detail, start signing, or put the house on or take it off the shelf; a shelf change reloads
 * the list. Personal twin of the agent's ActivityBusinessStockHouseList.
 */
public class ActivityMyHouse extends AppCompatActivity implements AdapterMyHouse.Apply_target_updata {

    private TextView title;
    private RecyclerView rvContent;
    private TwinklingRefreshLayout refreshLayout;
    private LinearLayout viewNodata;

    /**
     * Read once in onCreate, then sent with every list request and handed to the adapter on each
     * reply.
     */
    private String token = "";
    private AdapterMyHouse adapterMyHouse;
    /**
     * The first page's reply replaces this reference and later pages are added to it, so the
     * adapter always receives the whole merged list.
     */
    private List<StockHouseList> stockHouseInfoList = new ArrayList<>();
    /**
     * Row count reported by the server. It stays 0 until the first successful reply, so a
     * load-more before then shows the no-more-data toast.
     */
    int total = 0;
    int page = 1;
    /**
     * True means the next reply replaces the list and attaches the adapter. False means it is
     * appended to the held rows.
     */
    boolean isFristRequst = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_house);
        title = (TextView) findViewById(R.id.title);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        viewNodata = (LinearLayout) findViewById(R.id.view_nodata);
        title.setText("我的房源");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        token = SPUtils.get(this, "token", "").toString();
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        adapterMyHouse = new AdapterMyHouse();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The rows stay until the first page replaces them, so a tap meanwhile finds its house.
                isFristRequst = true;
                page = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 20 rows held and total 35, page goes from 1 to 2 and page
                        // 2 is requested. With 35 of 35 held, only the toast shows.
                        if (stockHouseInfoList.size() < total) {
                            isFristRequst = false;
                            page++;
                            getHouseList();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        // Called as soon as the request has been started, not when its reply
                        // arrives, so the load-more spinner stops before the new rows appear.
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the sale info or a request, the list shows the houses' new state.
        refreshLayout.startRefresh();
    }

    private void getHouseList() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", page);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getHouseList", requestMap, token, new OKhandler() {

            @Override
            public void handleError(int statusCode, String error_msg) {
                refreshLayout.finishRefreshing();
                // Only a load-more page is undone. For example, page went from 2 to 3 and failed,
                // so it returns to 2 and the next load-more asks for 3 again. A first-page failure
                // keeps page at 1.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int statusCode, Object responsed) throws JSONException {
                refreshLayout.finishRefreshing();
                Log.e("XFW", responsed.toString());
                JSONObject reply = new JSONObject(responsed.toString());
                if (!"10000".equals(reply.optString("code"))) {
                    ToastUtils.showSingleToast(reply.optString("msg"));
                    if (!isFristRequst && page > 1) {
                        page--;
                    }
                    return;
                }
                JSONObject json = reply.getJSONObject("data");
                // getInt throws JSONException when total is missing or not numeric, and that
                // exception leaves handleData before the list changes.
                total = json.getInt("total");
                List<StockHouseList> pageList = StockHouseList.getStockHouseList(ActivityMyHouse.this, json);
                if (isFristRequst) {
                    stockHouseInfoList = pageList;
                } else {
                    stockHouseInfoList.addAll(pageList);
                }
                // The no-data view follows the merged list, so an empty later page never shows it
                // while earlier rows are held.
                viewNodata.setVisibility(stockHouseInfoList.size() > 0 ? View.GONE : View.VISIBLE);
                adapterMyHouse.addDatas(stockHouseInfoList, token, ActivityMyHouse.this, ActivityMyHouse.this);
                if (isFristRequst) {
                    // The adapter is attached only on a first-page reply. Later pages reach it
                    // solely through addDatas.
                    rvContent.setAdapter(adapterMyHouse);
                }
            }
        });
    }

    @Override
    public void updata() {
        // startRefresh runs onRefresh, which reloads from page 1, so changes made through a row
        // show up as a fresh first page.
        refreshLayout.startRefresh();
    }
}
