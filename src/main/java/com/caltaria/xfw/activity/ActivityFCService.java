package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;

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
        // Self-service stock-house signing (存量房自行网签): certificate, sellers and buyers, upload.
        findViewById(R.id.bt_fc_clfwq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityFCService.this, ActivityClfwq.class));
            }
        });
    }
}
