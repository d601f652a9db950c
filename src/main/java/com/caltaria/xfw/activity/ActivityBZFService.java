/*
 * Shows two server lists, the user's housing-reform applications and their complaints, below four
 * entry buttons. onCreate wires one click handler to the back button and the four entries and sets
 * up both RecyclerViews with their adapters. onResume then calls getList once per endpoint, and
 * each reply picks its adapter by the path it was asked with. The token stored at login is read
 * once in onCreate; it is sent with both list requests and also handed to reportAdapter.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.personal.ActivityHouseReport;
import com.caltaria.xfw.adapter.FgFAdapter;
import com.caltaria.xfw.adapter.ReportListAdapter;
import com.caltaria.xfw.model.FGFLIST;
import com.caltaria.xfw.model.report.ComplaintsListItem;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The affordable-housing service hub (保障房服务), opened from the My tab once logged in: applying for
 * a housing-reform house, the economic-affordable application, the public rental form and a
 * complaint, above the user's housing-reform applications and complaints.
 */
public class ActivityBZFService extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by getList when the api/gfss/list reply arrives; a row click reads its item from the
     * list the adapter hands back.
     */
    private FgFAdapter fgfAdapter;
    private ReportListAdapter reportAdapter;
    /**
     * Read only in onCreate, so a login made while this screen stays alive is not seen until the
     * activity is created again.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzf_service);
        token = SPUtils.get(this, "token", "").toString();
        // One listener serves all five buttons and onClick tells them apart by view id, so a new
        // button needs an id here and a case there.
        for (int id : new int[]{R.id.back, R.id.bzf_fgf_apply, R.id.bzf_jzs, R.id.bzf_gzf, R.id.bzf_report}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView fgfList = (RecyclerView) findViewById(R.id.bzf_fgf_list);
        fgfList.setLayoutManager(new LinearLayoutManager(this));
        fgfAdapter = new FgFAdapter();
        fgfAdapter.setOnItemClickListener(new FgFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posotion, List<FGFLIST> fgflists) {
                // The row comes from the list the adapter passes in, at the position it reports.
                FGFLIST item = fgflists.get(posotion);
                // ywzt travels under the extra name "type", not under its own name.
                startActivity(new Intent(ActivityBZFService.this, ActivityFangGfang1.class)
                        .putExtra("ywbh", item.getYwbh()).putExtra("type", item.getYwzt()).putExtra("htyj", item.getHtyj()));
            }
        });
        fgfList.setAdapter(fgfAdapter);
        RecyclerView reportList = (RecyclerView) findViewById(R.id.bzf_report_list);
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportListAdapter();
        // Inflated against reportList with attachToRoot false, so it gets the RecyclerView's
        // layout params without being added to it; getList later sets its state.
        reportAdapter.setmHeaderFootView(LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, reportList, false));
        reportList.setAdapter(reportAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are read again when the user comes back from an application or a complaint.
        getList("api/gfss/list");
        getList("api/complaintsReport/list");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bzf_fgf_apply:
                startActivity(new Intent(this, ActivityFangGfang.class));
                break;
            case R.id.bzf_jzs:
                // An economic-affordable application is found by its applicant's ID number.
                startActivity(new Intent(this, ActivityJzsDetail.class).putExtra("title", "经济适用房")
                        .putExtra("TID", SPUtils.get(this, "idNo", "").toString()));
                break;
            case R.id.bzf_gzf:
                startActivity(new Intent(this, ActivityPublicRentalHouse.class).putExtra("title", "公租房申请"));
                break;
            case R.id.bzf_report:
                startActivity(new Intent(this, ActivityHouseReport.class));
                break;
        }
    }

    /**
     * Asks for page 1 with 50 rows and never for a later page. path is both the endpoint and the
     * switch in the reply: any path other than api/gfss/list is treated as the complaints list.
     */
    private void getList(final String path) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("page", 1);
        parm.put("size", 50);
        OkHTTPManger.getInstance().getAsynBackStringWithParms(path, parm, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Any code but "10000" leaves the list as it was and shows nothing; a network
                    // failure below does nothing either.
                    if (!"10000".equals(jsonObject.optString("code"))) {
                        return;
                    }
                    if (path.equals("api/gfss/list")) {
                        fgfAdapter.addDatas(FGFLIST.getFGFLISTList(ActivityBZFService.this, jsonObject), ActivityBZFService.this);
                    } else {
                        // A new ProgressDialog is built for each reply and passed to the adapter
                        // along with the token.
                        reportAdapter.addDatas(ComplaintsListItem.getComplaintsListItemList(ActivityBZFService.this, jsonObject), token,
                                ActivityBZFService.this, new ProgressDialog(ActivityBZFService.this));
                        // The whole list arrives in one page, so the footer goes straight to its
                        // end state.
                        reportAdapter.setLoadState(reportAdapter.LOADING_END);
                    }
                } catch (JSONException e) {
                    // Unparsable JSON is only logged and the list keeps its old rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
