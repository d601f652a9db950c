/*
 * Shows a searchable, pull-to-refresh list of house records fetched from the server for the stored
 * token, and opens a detail screen when a row is tapped. onCreate may request storage permissions,
 * reads the token, prepares the RecyclerView and adapter, then wires the listeners. Each
 * pull-to-refresh and each edit of the search box calls getHouseList, which sends the current
 * keyword and hands the parsed list to the adapter. onResume and the adapter's updata callback
 * both start a refresh, so the list reloads whenever the screen comes back to the front. Responses
 * for a keyword that is no longer current are dropped, so out-of-order replies cannot overwrite
 * newer results.
 */
package com.caltaria.xfw.activity.business;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.adapter.business.AdapterBusinessRentHouseList;
import com.caltaria.xfw.model.ZlbaList;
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
 * Implements the adapter's Apply_target_updata interface so the adapter can call updata() on this
 * activity to trigger a reload.
 */
public class ActivityBusinessHouseList extends AppCompatActivity implements AdapterBusinessRentHouseList.Apply_target_updata {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private AdapterBusinessRentHouseList adapterRentHouseList;
    private RecyclerView.LayoutManager mLayoutManager;
    String token;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * handleData replaces this reference with the freshly parsed list, so onRefresh's clear() only
     * empties whatever list was stored last.
     */
    List<ZlbaList> zlbaLists =new ArrayList<>();;
    /**
     * Decides in handleData whether the adapter is also attached to rvContent; each
     * pull-to-refresh sets it back to true.
     */
    private boolean isFristRequst = true;
    @BindView(R.id.ed_search)
    EditText edSearch;
    /**
     * Holds the latest text of the search box; handleData compares the keyword its request was
     * sent with against this field to detect stale replies.
     */
    private String keyword ="";

    ///权限获取 READ_EXTERNAL_STORAGE
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the storage request made in
     * onCreate.
     */
    private static int REQUEST_PERMISSION_CODE=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_houseing_list);
        ButterKnife.bind(this);
        // The runtime permission check runs only on API levels above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Only the write permission is checked, but both are requested together.
            if ((ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }

        // SPUtils.get is given a default, and toString() turns the result into the token string
        // that every list request and the adapter receive.
        token = SPUtils.get(this,"token","").toString();
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // The adapter is not attached to rvContent here; handleData attaches it when data arrives
        // while isFristRequst is true.
        adapterRentHouseList = new AdapterBusinessRentHouseList();
        // A row opens its house in full (ActivityBusinessHouseListDetail reads "ZlbaList").
        adapterRentHouseList.setOnItemClickListener(new AdapterBusinessRentHouseList.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<ZlbaList> zlbaLists) {
                startActivity(new Intent(ActivityBusinessHouseList.this, ActivityBusinessHouseListDetail.class).putExtra("ZlbaList", zlbaLists.get(position)));
            }
        });
        // Runs after the adapter exists because the refresh and search callbacks use it through
        // getHouseList.
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each refresh resets the flag and clears the list, then refetches with the
                // current keyword rather than an empty one, so the active search is kept.
                isFristRequst =true;
                zlbaLists.clear();
                getHouseList(keyword);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Loading more fetches nothing; the footer is just closed after 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },1500);
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the text and sends a request, so typing three characters sends
                // three requests; the check in handleData keeps only the reply for the final text.
                keyword = edSearch.getText().toString();
                getHouseList(keyword);
            }
        });

    }

    private void getHouseList(final String keyword) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("keyword",keyword);
        // The keyword goes in the parameter map and the token separately; both callbacks run the
        // refresh-finishing step so the spinner does not stay visible.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getCompanyApplyList", map,token,new OKhandler() {
            @Override
            public void handleError(int therror, String message) {
                refreshLayout.finishRefreshing();
                Log.e("XFW",message);
            }
            @Override
            public void handleData(int thecode, Object data) throws JSONException {
                // Refreshing is finished before the staleness check, so the spinner stops even
                // when this reply is thrown away.
                refreshLayout.finishRefreshing();
                // Example: the user types "a" and then "ab"; if the reply for "a" arrives after
                // the field already holds "ab", the two strings differ and that reply is ignored.
                if (!keyword.equals(ActivityBusinessHouseList.this.keyword)) {
                    return;
                }
                zlbaLists = ZlbaList.getZlbaList(ActivityBusinessHouseList.this,new JSONObject(data.toString()));
                if (zlbaLists !=null &&  zlbaLists.size() > 0){
                    viewNodata.setVisibility(View.GONE);
                    // Only a reply that arrives while isFristRequst is true attaches the adapter
                    // to the RecyclerView; both branches pass the same arguments to addDatas.
                    if (isFristRequst){
                        adapterRentHouseList.addDatas(zlbaLists,token,ActivityBusinessHouseList.this,ActivityBusinessHouseList.this);;
                        rvContent.setAdapter(adapterRentHouseList);
                    }else {
                        adapterRentHouseList.addDatas(zlbaLists,token,ActivityBusinessHouseList.this,ActivityBusinessHouseList.this);;
                    }
                }else {
                    // A null or empty result shows the no-data view, and that result is still
                    // passed to addDatas.
                    viewNodata.setVisibility(View.VISIBLE);
                    adapterRentHouseList.addDatas(zlbaLists,token,ActivityBusinessHouseList.this,ActivityBusinessHouseList.this);;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here and not in onCreate: startRefresh triggers onRefresh, which
        // calls getHouseList.
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void updata() {
        // Called back by the adapter; reloading goes through the same refresh path as a pull-down.
        refreshLayout.startRefresh();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are only logged; nothing else in this class depends on whether access was
        // granted.
        if (requestCode == REQUEST_PERMISSION_CODE){
            for (int i = 0; i < permissions.length; i++) {
                Log.e("XFW","申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

}
