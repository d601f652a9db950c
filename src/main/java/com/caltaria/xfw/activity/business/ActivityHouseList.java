/*
 * Shows the person's filings in a pull-to-refresh RecyclerView through AdapterRentHouseList,
 * fetched from api/filing/getApplyList and filtered by the search box. All loading runs through
 * getHouseList. onResume and the adapter's updata() callback start the refresh layout, whose
 * onRefresh reloads with the current keyword, and each edit of the search box requests again
 * straight away. Both paths share the keyword field, and each reply is checked against it, so only
 * the answer for the latest text reaches the list.
 */
package com.caltaria.xfw.activity.business;

import android.Manifest;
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
import com.caltaria.xfw.adapter.renthouse.AdapterRentHouseList;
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
 * 我的房源：the person's rental houses (their house checks and filings), filtered by the search
 * box; each row's buttons lead on (filing, publishing, contract, signature page). The personal twin
 * of ActivityBusinessHouseList; ActivityFyhy opens it after a house check that does not pass.
 */
public class ActivityHouseList extends AppCompatActivity implements AdapterRentHouseList.Apply_target_updata {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private AdapterRentHouseList adapterRentHouseList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Login token read once in onCreate from SPUtils, with an empty string as the fallback, and
     * sent with every list request.
     */
    String token;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Holds the latest reply's parsed rows. handleData replaces this reference rather than
     * appending to it, so the clear() in onRefresh only empties the previous reply's list.
     */
    List<ZlbaList> zlbaLists =new ArrayList<>();;
    /**
     * Decides whether handleData also attaches the adapter to the RecyclerView. onRefresh is the
     * only writer and always sets it to true.
     */
    private boolean isFristRequst = true;
    @BindView(R.id.ed_search)
    EditText edSearch;
    /**
     * Text of the search box at its last edit, shared by the refresh path and the text watcher and
     * compared against each reply in handleData. It starts empty, so the first refresh sends an
     * empty keyword.
     */
    private String keyword ="";

    ///权限获取 READ_EXTERNAL_STORAGE
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code matched in onRequestPermissionsResult to pick out this activity's storage
     * request.
     */
    private static int REQUEST_PERMISSION_CODE=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_houseing_list);
        ButterKnife.bind(this);
        // Storage access is requested only above API 21 and only when write permission is missing.
        // The outcome is only logged, and the list loads either way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if ((ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }

        token = SPUtils.get(this,"token","").toString();
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // Created here but attached to rvContent only once a reply brings rows; see handleData.
        adapterRentHouseList = new AdapterRentHouseList();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Reset before each reload so that the reply attaches the adapter again.
                isFristRequst =true;
                zlbaLists.clear();
                getHouseList(keyword);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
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
                // Every edit sends a request at once, with no delay. When replies overlap, the
                // keyword check in handleData decides which one is kept.
                keyword = edSearch.getText().toString();
                getHouseList(keyword);
            }
        });

    }

    /**
     * Requests the filing list for the given keyword. The parameter is final because the callback
     * compares it later, and since it shadows the field, the callback reaches the field as
     * ActivityHouseList.this.keyword.
     */
    private void getHouseList(final String keyword) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("keyword",keyword);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getApplyList", map,token,new OKhandler() {
            @Override
            public void handleError(int therror, String message) {
                // Stops the spinner on failure too. The list and the no-data view are left as they
                // were.
                refreshLayout.finishRefreshing();
                Log.e("XFW",message);
            }
            @Override
            public void handleData(int thecode, Object data) throws JSONException {
                // The spinner stops before the keyword check, so even a dropped reply ends the
                // refresh.
                refreshLayout.finishRefreshing();
                // Example: typing a, then ab, sends two requests. If the reply for a arrives last,
                // the field already holds ab and the strings differ, so that reply is ignored and
                // cannot overwrite the newer results.
                if (!keyword.equals(ActivityHouseList.this.keyword)) {
                    return;
                }
                // The reply body is parsed as JSON and turned into rows. A null or empty result
                // goes to the no-data branch below.
                zlbaLists = ZlbaList.getZlbaList(ActivityHouseList.this,new JSONObject(data.toString()));
                if (zlbaLists !=null &&  zlbaLists.size() > 0){
                    viewNodata.setVisibility(View.GONE);
                    // Both branches pass the rows to the adapter the same way, but the first also
                    // attaches it. Because the flag stays true between refreshes, attaching
                    // happens on every non-empty reply.
                    if (isFristRequst){
                        adapterRentHouseList.addDatas(zlbaLists,token,ActivityHouseList.this,ActivityHouseList.this);;
                        rvContent.setAdapter(adapterRentHouseList);
                    }else {
                        adapterRentHouseList.addDatas(zlbaLists,token,ActivityHouseList.this,ActivityHouseList.this);;
                    }
                }else {
                    viewNodata.setVisibility(View.VISIBLE);
                    adapterRentHouseList.addDatas(zlbaLists,token,ActivityHouseList.this,ActivityHouseList.this);;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to this screen. The refresh started here runs the onRefresh
        // listener set in listener(), which resets the flag and requests the list.
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void updata() {
        // Callback from AdapterRentHouseList, which receives this activity in addDatas, asking for
        // a full reload from the refresh layout.
        refreshLayout.startRefresh();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs each permission with its grant result; nothing here depends on the outcome.
        if (requestCode == REQUEST_PERMISSION_CODE){
            for (int i = 0; i < permissions.length; i++) {
                Log.e("XFW","申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

}
