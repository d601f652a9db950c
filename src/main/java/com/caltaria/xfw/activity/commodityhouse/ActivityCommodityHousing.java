/*
 * Shows contract filing records from the server in a RecyclerView with pull-to-refresh and
 * load-more. onCreate binds the views, asks for storage permissions on newer devices, and reads
 * the token from preferences and the title and fromOther flag from the intent. It then builds the
 * list and, unless fromOther is 1, starts a refresh. The refresh listener clears the rows and
 * calls getData, whose callback parses the reply with Gson and hands the rows to the adapter.
 * isFristRequst, page, total and contractFilingData are shared between the listeners and that
 * callback.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.CommodityContractFilingListAdapter;
import com.caltaria.xfw.model.commodity.ContractFilingList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommodityHousing extends AppCompatActivity {

    /**
     * True for a pull-to-refresh request and false for load-more. The response callback uses it to
     * decide whether to also attach the adapter.
     */
    boolean isFristRequst = true;
    /**
     * Both permissions are requested together, though only the write permission is checked before
     * asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};//申请sd卡读写权限
    private static int REQUEST_PERMISSION_CODE = 1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Load-more compares the current row count against this value and requests another page only
     * while the count is below it.
     */
    int total=0;
    /**
     * Starts at 1 and is incremented just before each load-more request.
     */
    int page = 1; //分页页码
    CommodityContractFilingListAdapter myAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the rows of the latest successful response. It is replaced by each reply and emptied
     * at the start of each refresh.
     */
    private List<ContractFilingList.DataBean> contractFilingData = new ArrayList<>();
    private ContractFilingList contractFilingList;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    /**
     * Intent extra defaulting to 0. A value of 1 skips the automatic refresh on start.
     */
    int fromOther;
    String url_pdf;
    String filename;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodityhouse_seach);
        ButterKnife.bind(this);
        // The permission request runs only on API 22 and above, and only when write access is not
        // yet granted. The outcome arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT>21) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        mSVProgressHUD =new SVProgressHUD(this);
        // Falls back to an empty string when no token is saved. The token is passed with every
        // request.
        token = SPUtils.get(this, "token", "").toString();
        Intent intent = getIntent();
        fromOther = intent.getIntExtra("fromOther", 0);
        title.setText(intent.getStringExtra("title"));
        // initView installs the refresh listener, so it must run before startRefresh, otherwise
        // the refresh would trigger no request.
        initView();
        if(fromOther != 1){
            // startRefresh fires onRefresh, which clears the rows and calls getData.
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this activity once it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Sends an empty parameter map with the token, and the callback updates the list from the
     * reply.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/contractFilingList", params, token, new OKhandler() {
            @Override
            public void handleData(int code, Object result) throws JSONException {
                // The spinner is stopped first, so it ends even if parsing below throws a
                // JSONException.
                refreshLayout.finishRefreshing();
                JSONObject jsonObject = new JSONObject(result.toString());
                contractFilingList = new Gson().fromJson(jsonObject.toString(), ContractFilingList.class);
                if (contractFilingList != null) {
                    // "10000" is treated as success. Any other code shows the server's msg as a
                    // toast.
                    if ("10000".equals(contractFilingList.getCode())) {
                        contractFilingData = contractFilingList.getData();
                        // The no-data view is hidden only when rows arrived; a null or empty list
                        // leaves its visibility unchanged.
                        if(contractFilingData != null && contractFilingData.size()>0){
                            viewNodata.setVisibility(View.GONE);
                            // On a refresh the adapter is also set on the RecyclerView. On
                            // load-more it is already attached, so only the rows are added. For
                            // example, a refresh adds rows and attaches the adapter, and a later
                            // load-more just adds more.
                            if (isFristRequst) {
                                myAdapter.addDatas(contractFilingData, token, ActivityCommodityHousing.this);
                                rvContent.setAdapter(myAdapter);
                            }else{
                                myAdapter.addDatas(contractFilingData, token, ActivityCommodityHousing.this);
                            }
                        }
                    } else {
                        Toast.makeText(ActivityCommodityHousing.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void handleError(int code, String result) {
                // On failure the spinner is stopped and the error text is shown as a toast.
                refreshLayout.finishRefreshing();
                Toast.makeText(ActivityCommodityHousing.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initView() {
        // 设置RecyclerView 布局
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new CommodityContractFilingListAdapter();
        // Item clicks are received but nothing is done with them.
        myAdapter.setOnItemClickListener(new CommodityContractFilingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<ContractFilingList.DataBean> datas) {
            }
        });
        listener();
    }
    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh marks the next reply as a first request and empties the held rows
                // before fetching.
                isFristRequst = true;
                contractFilingData.clear();
                getData();
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Waits 1500 ms before deciding whether to fetch more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With total 20 and 10 rows held, page goes from 1 to 2 and a request is
                        // sent. With 20 rows held, the "no more data" toast appears instead.
                        if (contractFilingData.size() < total){
                            isFristRequst = false;
                            page ++;
                            getData();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        // The load-more spinner closes in both branches, right after getData
                        // returns and before its reply arrives.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are only logged, and the screen continues whether or not they were granted.
        // i indexes permissions and grantResults in parallel.
        if(requestCode ==REQUEST_PERMISSION_CODE){
            for (int i = 0; i < permissions.length; i++) {
                Log.e("XFW","申请的权限为："+permissions[i]+",申请结果："+grantResults[i]);
            }
        }
    }
}
