/*
 * Shows three buttons, each starting a separate calculator screen. The back button finishes this
 * screen.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;

/**
 * The home-buying tools hub (购房工具) of the service tab: the housing-fund loan calculator, the
 * buying-capacity check and the early-repayment calculator.
 */
public class ActivityJisuan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jisuan);
        // Only back calls finish(), and the calculators are started on top of this screen, so
        // leaving one returns here.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each listener starts a fresh instance of its calculator and passes no extras.
        findViewById(R.id.jisuan_gjj_loan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityJisuan.this, ActivityGjjLoan.class));
            }
        });
        findViewById(R.id.jisuan_buying_capacity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityJisuan.this, ActivityBuyingCapacity.class));
            }
        });
        findViewById(R.id.jisuan_pay_back_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityJisuan.this, ActivityPayBackMoney.class));
            }
        });
    }
}
