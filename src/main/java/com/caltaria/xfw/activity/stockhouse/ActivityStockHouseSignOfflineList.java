/*
 * Shows offline sign records from /api/stockHousePlatform/offlineContractBizList on the same
 * layout as ActivityStockHouseSignList, with its own title. onResume starts a refresh, onRefresh
 * marks a first request, clears the list and calls getHouseList, and onLoadMore waits 1.5 s before
 * deciding whether to fetch again. Each response is parsed from the whole body and replaces
 * stockHouseInfoList, which is then given to the adapter or, when empty, swapped for the no-data
 * view. The adapter calls back through updata to reload, and a result for request code 10001 can
 * make it cancel an entry.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.stockhouse.AdapterOfflineContractSignList;
import com.caltaria.xfw.model.stock.OfflineSignBizListItemVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseSignOfflineList extends AppCompatActivity implements AdapterOfflineContractSignList.Apply_target_updata {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Read from SPUtils in onCreate with an empty default, then sent with the request and handed
     * to the adapter.
     */
    private String token = "";
    int total = 0;
    int page = 1;
    /**
     * True after a refresh and false after a load-more; only a true value attaches the adapter to
     * the RecyclerView.
     */
    boolean isFristRequst = true;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<OfflineSignBizListItemVO> stockHouseInfoList = new ArrayList<>();

    private AdapterOfflineContractSignList adapterOfflineContractSignList;

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_sign_list);
        ButterKnife.bind(this);
        // The shared layout's title view is set here to name this list.
        title.setText("线下网签列表");
        // Storage permission is asked for only on API levels above 21 and only when write access
        // is not yet granted, with request code 1.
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
        // One adapter instance is reused for every response.
        adapterOfflineContractSignList = new AdapterOfflineContractSignList();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                isFristRequst = true;
                stockHouseInfoList.clear();
                getHouseList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The decision runs after a 1500 ms delay on a Handler of the calling thread;
                // finishLoadmore runs in both branches so the indicator stops either way.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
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
        // Every resume, including a return from another screen, triggers onRefresh and a new
        // request.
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
     * 得到线下网签列表数据
     */
    private void getHouseList() {
        // The request carries no parameters of its own, only the token.
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/offlineContractBizList",
                map, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        // finishRefreshing is called on both the error and the data path, so the
                        // refresh indicator stops whatever the outcome.
                        refreshLayout.finishRefreshing();
                        Log.e("XFW", error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {
                        refreshLayout.finishRefreshing();
                        // The whole body is handed to the parser; new JSONObject throws
                        // JSONException when the body is not a JSON object.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // The held list is replaced by the parsed result rather than appended to,
                        // so it holds only this response's items; the check below allows for a
                        // null result.
                        stockHouseInfoList = OfflineSignBizListItemVO.getOfflineSignBizListItemVOList(ActivityStockHouseSignOfflineList.this,
                                jsonObject);
                        // An empty result shows viewNodata and empties the list.
                        if (stockHouseInfoList != null && stockHouseInfoList.size() > 0) {
                            viewNodata.setVisibility(View.GONE);
                            // The adapter is set on the RecyclerView only for a first request;
                            // later responses only pass the list to it.
                            if (isFristRequst) {
                                adapterOfflineContractSignList.addDatas(stockHouseInfoList, token, ActivityStockHouseSignOfflineList.this,
                                        ActivityStockHouseSignOfflineList.this, ActivityStockHouseSignOfflineList.this);
                                rvContent.setAdapter(adapterOfflineContractSignList);
                            } else {
                                adapterOfflineContractSignList.addDatas(stockHouseInfoList, token, ActivityStockHouseSignOfflineList.this,
                                        ActivityStockHouseSignOfflineList.this, ActivityStockHouseSignOfflineList.this);
                            }
                        } else {
                            viewNodata.setVisibility(View.VISIBLE);
                            // Removing the adapter hides rows from an earlier response.
                            rvContent.setAdapter(null);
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
        // Called by the adapter; startRefresh leads to onRefresh and a new request.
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
                // houseId and api are null when the returned intent lacks those extras.
                adapterOfflineContractSignList.cancel(houseId, api);
            }
        }
    }
}
