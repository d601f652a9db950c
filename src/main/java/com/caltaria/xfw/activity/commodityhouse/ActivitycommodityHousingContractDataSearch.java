/*
 * Shows a paged, pull-to-refresh list of commodity-housing contract records fetched with the token
 * saved in SharedPreferences. Every onResume triggers a refresh, which resets to page 1, clears
 * the list and fetches. Load-more waits 1.5 seconds, then fetches the next page if fewer items
 * than the server's total are held. Responses append to the shared list, and the whole list is
 * handed to the adapter. The page, total and isFristRequst fields are shared between the refresh
 * listener and the response handler.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.Manifest;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.CommodityHousingContractSearchAdapter;
import com.caltaria.xfw.model.CommodityContract;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitycommodityHousingContractDataSearch extends AppCompatActivity {

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the storage permission request in onCreate; no result handler in this class
     * reads it.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    List<CommodityContract> commodityContractArrayList = new ArrayList<>();
    CommodityHousingContractSearchAdapter myAdapter;
    int fromOther;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    /**
     * True after a refresh and false during load-more; it tells the response handler whether to
     * attach the adapter, and the error handler whether to roll back the page.
     */
    boolean isFristRequst = true;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Item count reported by the server, overwritten by each response; load-more compares the held
     * list size against it.
     */
    int total = 0;
    int page = 1;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodityhouse_seach);
        ButterKnife.bind(this);
        // The storage check runs only above API 21 (Lollipop), and the screen continues loading
        // whether or not permission is granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ///判断是否有写sd卡的权限
            int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                //没有写入权限，向用户申请
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }

        }
        // SPUtils.get falls back to "" when no token is stored, and toString turns the result into
        // the string sent with each request.
        token = SPUtils.get(ActivitycommodityHousingContractDataSearch.this, "token", "").toString();
        fromOther = getIntent().getIntExtra("fromOther", 0);
        title.setText(getIntent().getStringExtra("title"));
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttpUtils requests tagged with this activity when it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starting the refresh here reloads page 1 every time the screen returns to the
        // foreground, including right after onCreate.
        refreshLayout.startRefresh();
    }


    /**
     * Requests the current page. On success it appends the parsed records to the list and passes
     * that list to the adapter. On failure it undoes a load-more page increment.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/estate/commodityHousingContractDataSearch", params, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                refreshLayout.finishRefreshing();
                // Rolling back lets the next load-more ask for the same page again. For example,
                // if page 2 fails, page returns to 1, and the next load-more requests 2 again.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                Toast.makeText(ActivitycommodityHousingContractDataSearch.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                refreshLayout.finishRefreshing();
                JSONObject jsonObject = new JSONObject(data.toString());
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                if (jsonObject1 != null) {
                    // total is taken from "data" before the code check, so it updates even when
                    // the response code is not "10000".
                    total = jsonObject1.optInt("total");
                    // getString throws JSONException if "code" is absent, and only the string
                    // "10000" counts as success.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        // The list was cleared on refresh, so after pages 1 and 2 it holds both
                        // pages' records in order.
                        commodityContractArrayList.addAll(CommodityContract.getCommodityContractSearch(ActivitycommodityHousingContractDataSearch.this, jsonObject));
                        if (commodityContractArrayList != null && commodityContractArrayList.size() > 0) {
                            viewNodata.setVisibility(View.GONE);
                            // Only the first response after a refresh attaches the adapter to the
                            // RecyclerView; later pages just pass the list to it.
                            if (isFristRequst) {
                                myAdapter.addDatas(commodityContractArrayList, token, ActivitycommodityHousingContractDataSearch.this);
                                rvContent.setAdapter(myAdapter);
                            } else {
                                myAdapter.addDatas(commodityContractArrayList, token, ActivitycommodityHousingContractDataSearch.this);
                            }


                        }

                    } else {
                        Toast.makeText(ActivitycommodityHousingContractDataSearch.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }


                }

            }
        });
    }

    /**
     * The adapter is created here but only set on the RecyclerView once the first successful
     * refresh returns data.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new CommodityHousingContractSearchAdapter();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh resets the paging state and clears the list before fetching, so stale
                // rows are never mixed with fresh ones.
                isFristRequst = true;
                page = 1;
                commodityContractArrayList.clear();
                getData();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // For example, with total 25, holding 20 items fetches the next page,
                        // while holding 25 shows the no-more-data toast.
                        if (commodityContractArrayList.size() < total) {
                            isFristRequst = false;
                            page = page + 1;
                            getData();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");

                        }
                        // The load-more spinner is closed as soon as the request is sent, not when
                        // its response arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }

        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }
}
