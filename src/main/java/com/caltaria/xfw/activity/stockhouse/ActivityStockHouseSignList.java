/*
 * Shows a paged list of sign records fetched from /api/stockHousePlatform/contractBizList, with
 * pull-to-refresh and load-more driven by a TwinklingRefreshLayout. onResume starts a refresh,
 * onRefresh resets to page 1 and calls getHouseList, and onLoadMore waits 1.5 s and asks for the
 * next page only while fewer items are held than the server's total. The network callbacks share
 * page, total, isFristRequst and stockHouseInfoList with the refresh listener, and give the
 * adapter a copy of every item fetched so far. The adapter calls back through updata to reload,
 * and a result for request code 10001 can make it cancel an entry.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.stockhouse.AdapterContractSignList;
import com.caltaria.xfw.model.stock.SignBizListItemVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseSignList extends AppCompatActivity implements AdapterContractSignList.Apply_target_updata {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Read from SPUtils in onCreate with an empty default, then sent with every request and handed
     * to the adapter.
     */
    private String token = "";
    /**
     * Item count reported by the last response; load-more stops asking once the held list reaches
     * it.
     */
    int total = 0;
    int page = 1;
    /**
     * True for a refresh and false for a load-more; it decides whether the adapter is attached and
     * whether a failed request steps page back.
     */
    boolean isFristRequst = true;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<SignBizListItemVO> stockHouseInfoList = new ArrayList<>();

    private AdapterContractSignList adapterContractSignList;

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_sign_list);
        ButterKnife.bind(this);
        // Storage permission is asked for only on API levels above 21 and only if write access is
        // not yet granted; the request uses code 1.
        if (Build.VERSION.SDK_INT > 21) {
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        //获取token
        token = SPUtils.get(this, "token", "").toString();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // One adapter serves all pages; it is first set on the RecyclerView when a first request
        // returns items.
        adapterContractSignList = new AdapterContractSignList();
        // The refresh listener is set here, before onResume calls startRefresh, so that the
        // refresh started there reaches onRefresh.
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting page and clearing the list before the request makes a refresh rebuild
                // the list from page 1 instead of appending to old items.
                isFristRequst = true;
                page = 1;
                stockHouseInfoList.clear();
                getHouseList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The check runs after a 1500 ms delay on a Handler of the calling thread, and
                // finishLoadmore runs in both branches so the load-more indicator stops either
                // way.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // For example, with total 25 and 20 items held, page is raised by one and
                        // that page is fetched; with 25 held, only the toast is shown.
                        if (stockHouseInfoList.size() < total) {
                            isFristRequst = false;
                            page++;
                            getHouseList();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        refreshLayout.finishLoadmore();
                    }
                };
                handler.postDelayed(runnable, 1500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("XFW", "onResume");
        // Every resume, including a return from another screen, reloads the list from page 1
        // through onRefresh.
        refreshLayout.startRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("XFW", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("XFW", "onDestroy");
    }

    /**
     * 得到网签列表数据
     */
    private void getHouseList() {
        Map<String, Object> map = new HashMap<>();
        // Only the page number goes in the parameters; the token is passed as its own argument.
        map.put("page", page);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/contractBizList",
                map, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        refreshLayout.finishRefreshing();
                        // Undoes the increment of a failed load-more so the next load-more asks
                        // for the same page again; a failed page 3 leaves page at 2, while a
                        // failed refresh stays on page 1.
                        if (!isFristRequst && page > 1) {
                            page--;
                        }
                        Log.e("XFW", error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {
                        refreshLayout.finishRefreshing();
                        // The list and total are read from the "data" object. A body without it
                        // ends the refresh, leaves the list untouched and steps a load-more's page
                        // back.
                        JSONObject jsonObject = new JSONObject(data.toString()).optJSONObject("data");
                        if (jsonObject != null) {
                            // optInt gives 0 when total is missing, after which any load-more only
                            // shows the toast.
                            total = jsonObject.optInt("total");
                            // The items of this response are added to the held list, and the
                            // adapter is given a copy of all pages so far.
                            List<SignBizListItemVO> pageList = SignBizListItemVO.getSignBizListItemVOList(ActivityStockHouseSignList.this, jsonObject);
                            // An empty first page shows viewNodata and empties the list.
                            if (pageList != null && pageList.size() > 0) {
                                stockHouseInfoList.addAll(pageList);
                                viewNodata.setVisibility(View.GONE);
                                // The adapter is set on the RecyclerView only for a first request;
                                // later pages just pass the whole list to it.
                                if (isFristRequst) {
                                    // A new ArrayList is passed, so later changes to
                                    // stockHouseInfoList do not reach the object given to the
                                    // adapter.
                                    adapterContractSignList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityStockHouseSignList.this, ActivityStockHouseSignList.this,
                                            ActivityStockHouseSignList.this);
                                    rvContent.setAdapter(adapterContractSignList);
                                } else {
                                    adapterContractSignList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityStockHouseSignList.this, ActivityStockHouseSignList.this,
                                            ActivityStockHouseSignList.this);
                                }
                            } else if (isFristRequst) {
                                viewNodata.setVisibility(View.VISIBLE);
                                // Removing the adapter hides rows left from before the refresh.
                                rvContent.setAdapter(null);
                            }
                        } else if (!isFristRequst && page > 1) {
                            page--;
                        }
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 接口实现
     */
    @Override
    public void updata() {
        // Called by the adapter; starting a refresh reloads from page 1 through onRefresh.
        refreshLayout.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with a result intent is handled; succse defaults to 0, so an
        // intent without it changes nothing.
        if (requestCode == 10001 && data != null) {
            int succse = data.getIntExtra("succse", 0);
            String houseId = data.getStringExtra("houseId");
            String api = data.getStringExtra("api");
            Log.e("XFW", "=============succse===========" + succse);
            Log.e("XFW", "=============houseId==========" + houseId);
            Log.e("XFW", "=============api============" + api);
            if (succse == 1) {
                // houseId and api come from the returned intent and are null if those extras are
                // absent.
                adapterContractSignList.cancel(houseId, api);
            }
        }
    }
}
