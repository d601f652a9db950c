package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranData;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranMonthData;
import com.caltaria.xfw.activity.moredealdata.ActivityMortgageInfo;

/**
 * The market data hub (更多数据) of the home tab: today's and this month's new commodity-house
 * transactions and the mortgage information.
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
    }
}
