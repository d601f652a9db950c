/*
 * Lists the user's new-house records, fetched from the server, in a pull-to-refresh RecyclerView.
 * Each onResume starts a refresh, and the refresh listener clears the shared recordDataArrayList
 * and calls getRecord. getRecord parses each element of the response's data array into a
 * RecordData, appends it to that list, and hands the list to CommodityRecordListAdapter. Loading
 * more sends no request; the footer is simply closed after a delay.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.adapter.CommodityRecordListAdapter;
import com.caltaria.xfw.model.commodity.RecordData;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//申请列表
public class ActivityCommodityFileRecordList extends AppCompatActivity {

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
    private String token = "";
    private SVProgressHUD mSVProgressHUD;


    private CommodityRecordListAdapter commodityRecordListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private RecordData recordData;
    /**
     * True means the adapter still has to be attached to the RecyclerView; each refresh resets it
     * to true.
     */
    private boolean isFristRequst = true;
    /**
     * Shared across refreshes and passed to the adapter; clearing it at the start of each refresh
     * keeps records from being appended twice.
     */
    private List<RecordData> recordDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodityhouse_seach);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(ActivityCommodityFileRecordList.this);
        title.setText(getIntent().getStringExtra("title"));
        token = SPUtils.get(ActivityCommodityFileRecordList.this, "token", "").toString();
        initView();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(ActivityCommodityFileRecordList.this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here but attached to the RecyclerView only after a successful
        // response that holds records.
        commodityRecordListAdapter = new CommodityRecordListAdapter();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                isFristRequst = true;
                recordDataArrayList.clear();
                getRecord();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more waits 1.5 seconds and closes the footer; no further page is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    private void getRecord() {
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/getRecord", map, token, new OKhandler() {

            @Override
            public void handleData(int returnCode, Object data) throws JSONException {
                // Stopping the refresh indicator first means it ends even if the parsing below
                // throws.
                refreshLayout.finishRefreshing();
                JSONObject jsonObject = new JSONObject(data.toString());
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                String code = jsonObject.optString("code");

                // When data is absent or not an array, nothing is shown, not even the server
                // message; the code check runs only when the array exists.
                if (jsonArray != null) {
                    if ("10000".equals(code)) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            // Each element is mapped on its own; the recordData field keeps only
                            // the last one parsed.
                            recordData = new Gson().fromJson(json.toString(), RecordData.class);
                            recordDataArrayList.add(recordData);
                        }

                        // With zero records neither the empty view nor the adapter is updated, so
                        // both keep whatever state they had before this response.
                        if (recordDataArrayList != null) {
                            if (recordDataArrayList.size() > 0) {
                                viewNodata.setVisibility(View.GONE);
                                // Both branches pass the same list; the first one also attaches
                                // the adapter to the RecyclerView.
                                if (isFristRequst) {
                                    commodityRecordListAdapter.addDatas(recordDataArrayList, token, ActivityCommodityFileRecordList.this);
                                    rvContent.setAdapter(commodityRecordListAdapter);
                                } else {
                                    commodityRecordListAdapter.addDatas(recordDataArrayList, token, ActivityCommodityFileRecordList.this);
                                }
                            }
                        }
                    } else {
                        // getString throws JSONException if msg is missing, unlike the opt* reads
                        // above.
                        Toast.makeText(ActivityCommodityFileRecordList.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void handleError(int type, String msg) {
                // Failures also end the refresh, so the spinner does not stay visible.
                refreshLayout.finishRefreshing();
                Toast.makeText(ActivityCommodityFileRecordList.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from another screen; the
        // refresh callback does the clearing and fetching.
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
