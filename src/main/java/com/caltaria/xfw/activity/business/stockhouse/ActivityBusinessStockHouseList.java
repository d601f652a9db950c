/*
 * Shows the agent's stock-house orders as a paged list with pull-to-refresh and load-more. Every
 * onResume and every adapter updata call restarts the refresh. A refresh resets to page 1, clears
 * the collected rows and fetches again. Load-more requests the next page only while fewer rows are
 * held than the server's total. Each response appends its page to stockHouseInfoList and passes a
 * copy of all rows so far to the adapter.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.business.stockhouse.AdapterBusinessHouseList;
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
 * 经纪人端：存量房订单列表
 */
public class ActivityBusinessStockHouseList extends AppCompatActivity implements AdapterBusinessHouseList.Apply_target_updata {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.bt_tx_add)
    TextView btTxAdd;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;

    private String token = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private AdapterBusinessHouseList adapterBusinessHouseList;
    /**
     * total is overwritten by every successful response, so the load-more check always uses the
     * latest count the server reported.
     */
    int total = 0;//总的数据条数
    int page = 1;//请求第几页的数据
    /**
     * true means the next response comes from a refresh (page 1), and false means it comes from
     * load-more.
     */
    boolean isFristRequst = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_stock_houselist);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here but only attached to rvContent after the first non-empty
        // response.
        adapterBusinessHouseList = new AdapterBusinessHouseList();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting page and clearing the rows before the request keeps pages from an
                // earlier load from being appended twice.
                isFristRequst = true;
                page = 1;
                stockHouseInfoList.clear();
                getHouseList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The decision is delayed by 1500 ms, and finishLoadmore is called when it runs,
                // whether or not a request was started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With total 25 and 20 rows held, page becomes 2 and is requested. Once 25
                        // rows are held, only the "no more data" toast appears.
                        if (stockHouseInfoList.size() < total) {//此时继续加载
                            isFristRequst = false;
                            page++;
                            getHouseList();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    private List<StockHouseList> stockHouseInfoList = new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("XFW","onResume");
        // Because this runs on every resume, coming back from the add screen reloads the list from
        // page 1.
        refreshLayout.startRefresh();//刷新网络获取数据

    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e("XFW","onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("XFW","onDestroy");
    }

    //获取我的存量房订单
    private void getHouseList(){
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", page);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/agent/getHouseList", requestMap, token, new OKhandler() {


            @Override
            public void handleError(int statusCode, String error_msg) {
                refreshLayout.finishRefreshing();//结束刷新
                // This rolls back the page++ from a failed load-more, so the next attempt asks for
                // the same page. For example, a failed page 3 sets page back to 2. Refresh
                // failures leave page at 1.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                Log.e("XFW", error_msg);
            }

            @Override
            public void handleData(int statusCode, Object responsed) throws JSONException {
                refreshLayout.finishRefreshing();//结束刷新
                // getJSONObject and getInt throw JSONException when "data" or "total" is missing,
                // and in that case the list is left unchanged.
                JSONObject json = new JSONObject(responsed.toString()).getJSONObject("data");
                total = json.getInt("total");
                List<StockHouseList> pageList = StockHouseList.getStockHouseList(ActivityBusinessStockHouseList.this, json);
                // Only a non-empty page changes the rows or hides viewNodata; an empty or null
                // page leaves the screen as it was.
                if (pageList != null && pageList.size() > 0) {
                    stockHouseInfoList.addAll(pageList);
                    viewNodata.setVisibility(View.GONE);
                    // Only the first load attaches the adapter to rvContent. Later pages just call
                    // addDatas with a copy of all pages so far, as addDatas replaces the rows.
                    if (isFristRequst) {
                        adapterBusinessHouseList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityBusinessStockHouseList.this,ActivityBusinessStockHouseList.this);
                        rvContent.setAdapter(adapterBusinessHouseList);
                    } else {
                        adapterBusinessHouseList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityBusinessStockHouseList.this,ActivityBusinessStockHouseList.this);
                    }
                }
            }
        });
    }

    @Override
    public void updata() {
        // Called back by the adapter through Apply_target_updata, and it takes the same path as a
        // pull-down refresh.
        refreshLayout.startRefresh();//刷新网络获取数据
    }

    @OnClick({R.id.back, R.id.add, R.id.bt_tx_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                startActivity(new Intent(this, ActivityBusinessStockHouseAdd.class));
                break;
            // The empty-state add button and the toolbar add icon open the same add screen.
            case R.id.bt_tx_add:
                startActivity(new Intent(this, ActivityBusinessStockHouseAdd.class));
                break;
        }
    }
}
