package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.business.ActivityBusinessBinding;
import com.caltaria.xfw.activity.business.ActivityFilingList;
import com.caltaria.xfw.activity.business.ActivityHouseList;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityCancelList;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityFileRecord;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityHousing;
import com.caltaria.xfw.activity.commodityhouse.ActivitycommodityHousingContractDataSearch;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyIndex;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseList;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignList;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignOfflineList;

/**
 * The property service hub (房产服务), opened from the My tab once logged in. Each tile starts a
 * screen of its area with the title it shows.
 */
public class ActivityFCService extends AppCompatActivity {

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
        // 租赁备案: the filing guide (then house verification), the step-by-step filing, the
        // person's rental houses, their filings, and the contract filing records.
        entry(R.id.fc_zlba_guide, new Intent(this, ActivityZlbaGuide.class).putExtra("title", "租赁备案须知"));
        entry(R.id.fc_zlba_one, new Intent(this, ActivityZlbaOne.class).putExtra("title", "租赁备案登记"));
        entry(R.id.fc_house_list, new Intent(this, ActivityHouseList.class));
        entry(R.id.fc_zlba_list, new Intent(this, ActivityZlbaList.class).putExtra("title", "我的备案"));
        entry(R.id.fc_filing_list, new Intent(this, ActivityFilingList.class));
        // 租赁房源: the rental listings search.
        entry(R.id.fc_zl_search, new Intent(this, ActivityZLsearch.class));
        // 商品房: contract search, the cancellations, the contract filings and the file search.
        entry(R.id.fc_commodity_search, new Intent(this, ActivitycommodityHousingContractDataSearch.class).putExtra("title", "商品房合同查询"));
        entry(R.id.fc_commodity_cancel_list, new Intent(this, ActivityCommodityCancelList.class).putExtra("title", "合同注销记录"));
        entry(R.id.fc_commodity_filing, new Intent(this, ActivityCommodityHousing.class).putExtra("title", "商品房合同备案"));
        entry(R.id.fc_commodity_file_record, new Intent(this, ActivityCommodityFileRecord.class).putExtra("title", "商品房查档"));
        // 存量房: the houses for sale (and from there the owner's houses), house verification, the
        // online and offline sale contracts.
        entry(R.id.bt_fc_stockhouse, new Intent(this, ActivityStockHouseList.class));
        entry(R.id.bt_fc_stockhouse_hy, new Intent(this, ActivityStockHouseHyIndex.class));
        entry(R.id.fc_stock_sign_list, new Intent(this, ActivityStockHouseSignList.class));
        entry(R.id.fc_stock_sign_offline_list, new Intent(this, ActivityStockHouseSignOfflineList.class));
        // 存量房自行网签: self-service signing of a stock-house contract (certificate, sellers and buyers, upload).
        entry(R.id.bt_fc_clfwq, new Intent(this, ActivityClfwq.class));
        // 企业服务: binding a company or agent account (then its info and the business centre), and
        // verifying a bound company by its key code straight into the business centre.
        entry(R.id.fc_business_binding, new Intent(this, ActivityBusinessBinding.class).putExtra("isCompany", 2).putExtra("title", "企业账号绑定"));
        entry(R.id.fc_business_check, new Intent(this, ActivityBusinessBinding.class).putExtra("isCompany", 1).putExtra("title", "企业信息验证"));
    }

    private void entry(int id, final Intent intent) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
