package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityCancelList;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityFileRecord;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityHousing;
import com.caltaria.xfw.activity.commodityhouse.ActivitycommodityHousingContractDataSearch;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyIndex;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseList;

/**
 * The property service hub (房产服务), opened from the My tab once logged in. Each tile starts a
 * screen of its area with the title it shows.
 */
public class ActivityFCService extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_service);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int id : new int[]{R.id.fc_commodity_search, R.id.fc_commodity_cancel_list, R.id.fc_commodity_filing,
                R.id.fc_commodity_file_record, R.id.bt_fc_stockhouse, R.id.bt_fc_stockhouse_hy}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fc_commodity_search:
                startActivity(new Intent(this, ActivitycommodityHousingContractDataSearch.class).putExtra("title", "商品房合同查询"));
                break;
            case R.id.fc_commodity_cancel_list:
                startActivity(new Intent(this, ActivityCommodityCancelList.class).putExtra("title", "合同注销记录"));
                break;
            case R.id.fc_commodity_filing:
                startActivity(new Intent(this, ActivityCommodityHousing.class).putExtra("title", "商品房合同备案"));
                break;
            case R.id.fc_commodity_file_record:
                startActivity(new Intent(this, ActivityCommodityFileRecord.class).putExtra("title", "商品房查档"));
                break;
            // Stock-house platform: the houses for sale (and from there the owner's houses), and
            // house verification.
            case R.id.bt_fc_stockhouse:
                startActivity(new Intent(this, ActivityStockHouseList.class));
                break;
            case R.id.bt_fc_stockhouse_hy:
                startActivity(new Intent(this, ActivityStockHouseHyIndex.class));
                break;
        }
    }
}
