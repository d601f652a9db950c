package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyIndex;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseList;

/**
 * The property service hub (房产服务), opened from the My tab once logged in. Its entries come with the filing, stock-house and commodity-house areas.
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
        // Stock-house platform: the houses for sale, and from there the owner's houses.
        findViewById(R.id.bt_fc_stockhouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityFCService.this, ActivityStockHouseList.class));
            }
        });
        // House verification (房源核验): the user's applications and a new one.
        findViewById(R.id.bt_fc_stockhouse_hy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityFCService.this, ActivityStockHouseHyIndex.class));
            }
        });
    }
}
