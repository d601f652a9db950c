/*
 * Shows one of two paged lists in a single RecyclerView, chosen by showAccept. Switching tabs,
 * onResume and updata() all start the refresh layout. Its onRefresh resets page to 1, empties both
 * lists and calls getList, while load-more waits 1.5 s and asks for the next page only while fewer
 * rows are held than the server's total. Both tabs share page, total and isFristRequst, and
 * getList remembers which tab it asked for so that a late reply for the other tab is dropped. Rows
 * build up in contractList or acceptList, and each non-empty page hands the adapter a fresh copy.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.business.stockhouse.AdapterBusinessAcceptList;
import com.caltaria.xfw.adapter.business.stockhouse.AdapterBusinessContractSignList;
import com.caltaria.xfw.model.stock.SignBizListItemVO;
import com.caltaria.xfw.model.stock.StockHouseAcceptList;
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
 * The agent's stock-house contracts (合同管理), opened from the business centre: a tab of the
 * agent's contracts (AdapterBusinessContractSignList: preview, e-sign, discard, start the flow,
 * edit in the contract wizard) and a tab of the buyers' requests to sign the agent's houses
 * (AdapterBusinessAcceptList: accept, then write the contract). Each tab loads page by page like
 * its personal twin (ActivityStockHouseSignList, ActivityAcceptList); the adapters call updata()
 * to ask for a full reload.
 */
public class ActivityBusinessSignManage extends AppCompatActivity implements AdapterBusinessContractSignList.Apply_target_updata,
        AdapterBusinessAcceptList.Apply_target_updata {

    private RecyclerView rvContent;
    private LinearLayout viewNodata;
    private TwinklingRefreshLayout refreshLayout;
    private TextView txTabContract;
    private TextView txTabAccept;
    /**
     * Login token read from SPUtils and sent with every list request.
     */
    private String token = "";
    /**
     * Row count the server reported in the last accepted reply. Load-more compares the rows held
     * for the shown tab against it.
     */
    int total = 0;
    /**
     * 1-based page for the next request. Load-more raises it, refresh resets it, and a failed
     * load-more request rolls it back.
     */
    int page = 1;
    /**
     * True for a reload from page 1 and false for a load-more page. It decides the no-data view
     * and whether the adapter gets attached.
     */
    boolean isFristRequst = true;
    /** true while the requests tab is shown, false for the contracts tab. */
    private boolean showAccept = false;
    /**
     * Rows collected so far for each tab.
     */
    private List<SignBizListItemVO> contractList = new ArrayList<>();
    private List<StockHouseAcceptList> acceptList = new ArrayList<>();
    /**
     * Each adapter is created once and kept across tab switches; only the adapter for the shown
     * tab is attached.
     */
    private AdapterBusinessContractSignList adapterContractSignList;
    private AdapterBusinessAcceptList adapterAcceptList;

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_sign_manage);
        rvContent = findViewById(R.id.rv_content);
        viewNodata = findViewById(R.id.view_nodata);
        refreshLayout = findViewById(R.id.refreshLayout);
        txTabContract = findViewById(R.id.tx_tab_contract);
        txTabAccept = findViewById(R.id.tx_tab_accept);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The contracts' PDFs are downloaded before they are shown.
        if (Build.VERSION.SDK_INT > 21) {
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        token = SPUtils.get(this, "token", "").toString();
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        adapterContractSignList = new AdapterBusinessContractSignList();
        adapterAcceptList = new AdapterBusinessAcceptList();
        txTabContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        txTabAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        listener();
    }

    /** Switches the list to the requests (true) or the contracts (false) and reloads it. */
    private void showTab(boolean accept) {
        showAccept = accept;
        // The selected tab's label turns blue and the other turns grey.
        txTabContract.setTextColor(Color.parseColor(accept ? "#666666" : "#319DE6"));
        txTabAccept.setTextColor(Color.parseColor(accept ? "#319DE6" : "#666666"));
        // Detaching clears the old tab's rows at once. The new tab's adapter is attached only when
        // its first page brings rows.
        rvContent.setAdapter(null);
        // showAccept is set before this call, so the getList it triggers asks for the new tab.
        refreshLayout.startRefresh();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                isFristRequst = true;
                page = 1;
                contractList.clear();
                // Both lists are emptied, not just the shown one, so a tab switch never shows rows
                // left over from an earlier visit.
                acceptList.clear();
                getList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with total 25, page 2 and 20 contracts held, page rises to 3
                        // and is fetched. With all 25 held, it only shows the no-more-data toast.
                        int held = showAccept ? acceptList.size() : contractList.size();
                        if (held < total) {
                            isFristRequst = false;
                            page++;
                            getList();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        // The indicator closes right after the request is sent, not when its reply
                        // arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen (from the contract wizard, a preview, the face check) reloads.
        refreshLayout.startRefresh();
    }

    /** The current page of the tab shown: the agent's contracts or the requests to sign. */
    private void getList() {
        // Captured at send time, so handleData can tell whether the tab changed while the request
        // was out.
        final boolean accept = showAccept;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms(accept ? "/api/stockHousePlatform/agent/requestAcceptList"
                : "/api/stockHousePlatform/agent/contractBizList", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String error) {
                refreshLayout.finishRefreshing();
                // A failed load-more takes page back, for example from 3 to 2, so the next
                // load-more asks for the same page again. A failed refresh keeps page at 1.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // Runs before the tab check, so the spinner stops even for a dropped reply.
                refreshLayout.finishRefreshing();
                // A reply for the tab that is no longer shown is dropped.
                if (accept != showAccept) {
                    return;
                }
                // A reply without a data object shows the no-data view and leaves the lists and
                // total as they were.
                JSONObject jsonObject = new JSONObject(data.toString()).optJSONObject("data");
                if (jsonObject == null) {
                    viewNodata.setVisibility(View.VISIBLE);
                    return;
                }
                // optInt gives 0 when total is absent, and then the next load-more only reports
                // that there is no more data.
                total = jsonObject.optInt("total");
                int size;
                if (accept) {
                    List<StockHouseAcceptList> acceptPage = StockHouseAcceptList.getStockHouseAcceptList(ActivityBusinessSignManage.this, jsonObject);
                    acceptList.addAll(acceptPage);
                    size = acceptPage.size();
                    // An empty page leaves the adapter as it was; only a non-empty page hands over
                    // the grown list.
                    if (size > 0) {
                        // A copy is passed, so later addAll calls on acceptList do not change the
                        // list already handed over.
                        adapterAcceptList.addDatas(new ArrayList<>(acceptList), token, ActivityBusinessSignManage.this, ActivityBusinessSignManage.this);
                    }
                } else {
                    List<SignBizListItemVO> contractPage = SignBizListItemVO.getSignBizListItemVOList(ActivityBusinessSignManage.this, jsonObject);
                    contractList.addAll(contractPage);
                    size = contractPage.size();
                    if (size > 0) {
                        adapterContractSignList.addDatas(new ArrayList<>(contractList), token, ActivityBusinessSignManage.this, ActivityBusinessSignManage.this,
                                ActivityBusinessSignManage.this);
                    }
                }
                // The no-data view shows only when a first page comes back empty. For example, a
                // refresh with 0 rows shows it, while an empty page 2 hides it and keeps the rows.
                viewNodata.setVisibility(size > 0 || !isFristRequst ? View.GONE : View.VISIBLE);
                if (size > 0 && isFristRequst) {
                    // The adapter is attached only on a first page with rows. Later pages reach
                    // the already attached adapter through addDatas.
                    rvContent.setAdapter(accept ? adapterAcceptList : adapterContractSignList);
                }
            }
        });
    }

    /** Called back by either adapter after a row changed: reload from page 1. */
    @Override
    public void updata() {
        refreshLayout.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A passed face check (ActivityStockFaceVerify, started by the contract adapter for a
        // discard) repeats the discard request it was started for.
        if (requestCode == 10001 && data != null && data.getIntExtra("succse", 0) == 1) {
            // houseId and api come unchanged from the result's extras and go back to the contract
            // adapter.
            adapterContractSignList.cancel(data.getStringExtra("houseId"), data.getStringExtra("api"));
        }
    }
}
