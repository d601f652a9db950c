package com.caltaria.xfw.activity.business.stockhouse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;

/**
 * The company's stock-house verifications (房源核验), opened from the business centre. Written only as far as it opens: its list (AdapterBusniessStockHouseHyList) comes with the agents' stock-house issue.
 */
public class ActivityBusniessStockHouseFyhyIndex extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busniess_stockhouse_fyhy_index);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
