/*
 * Shows a menu whose three rows each open a transaction or mortgage activity, with a list of
 * presale certificates below them that is loaded once from the server. The list is backed by a
 * PreselaAdapter created before the request is sent, so the request callback only has to add
 * items. A tapped item starts ActivityYszDetail with that item's seqNum. Request errors are shown
 * as a single toast carrying the text the handler receives.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranData;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranMonthData;
import com.caltaria.xfw.activity.moredealdata.ActivityMortgageInfo;
import com.caltaria.xfw.adapter.PreselaAdapter;
import com.caltaria.xfw.model.PresaleVo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * The market data hub (更多数据) of the home tab: today's and this month's new commodity-house
 * transactions, the mortgage information, and the presale certificates, each opening its detail.
 */
public class ActivityMoreData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_data);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.more_house_tran_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMoreData.this, ActivityHouseTranData.class));
            }
        });
        findViewById(R.id.more_house_tran_month_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMoreData.this, ActivityHouseTranMonthData.class));
            }
        });
        findViewById(R.id.more_mortgage_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMoreData.this, ActivityMortgageInfo.class));
            }
        });
        // The adapter is attached before any data arrives, so the list stays empty until
        // handleData adds items.
        RecyclerView presaleList = (RecyclerView) findViewById(R.id.more_presale_list);
        presaleList.setLayoutManager(new LinearLayoutManager(this));
        // Declared final because both the click listener and the request callback capture it.
        final PreselaAdapter presaleAdapter = new PreselaAdapter();
        presaleAdapter.setOnItemClickListener(new PreselaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<PresaleVo.ItemListBean> itemListBeanList) {
                // The position indexes the list the adapter passes back, so the extra comes from
                // the same data that was drawn.
                startActivity(new Intent(ActivityMoreData.this, ActivityYszDetail.class)
                        .putExtra("seqNum", itemListBeanList.get(position).getSeqNum()));
            }
        });
        presaleList.setAdapter(presaleAdapter);
        // Sent with no parameters and no token through the second HTTP helper, which reports
        // through OKhandler rather than MyDataCallBack.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/estate/presaleList", new HashMap<String, Object>(), "", new OKhandler() {
            @Override
            public void handleData(int what, Object obj) {
                // Gson maps the whole reply string onto PresaleVo; a missing data object leaves
                // the list as it was instead of throwing.
                PresaleVo presaleVo = new Gson().fromJson(obj.toString(), PresaleVo.class);
                if (presaleVo.getData() != null) {
                    presaleAdapter.addDatas(presaleVo.getData().getItemList(), ActivityMoreData.this);
                }
            }

            @Override
            public void handleError(int what, String err) {
                ToastUtils.showSingleToast(err);
            }
        });
    }
}
