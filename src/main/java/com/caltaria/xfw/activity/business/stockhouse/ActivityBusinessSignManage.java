package com.caltaria.xfw.activity.business.stockhouse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;

/**
 * The agent's stock-house contracts (合同管理), opened from the business centre. Written only as far as it opens: its list (AdapterBusinessContractSignList, AdapterBusinessAcceptList) comes with the agents' stock-house issue.
 */
public class ActivityBusinessSignManage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_sign_manage);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
