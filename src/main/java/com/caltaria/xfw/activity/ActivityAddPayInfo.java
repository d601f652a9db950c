/*
 * Lets the user set two counters, the deposit count and the payment-cycle count, with plus and
 * minus buttons. Both start from the first entry of the passed list, or 0. Each counter lives in a
 * field that every click changes and shows again. Saving sends both back as ints.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.PayInfo;

import java.util.List;

/**
 * 付款方式：押几付几。Started by ActivitySetHouseInfo for result with the current "payInfoList";
 * saving returns "num_pledgeAmount" and "num_payCycle" under result code 10013.
 */
public class ActivityAddPayInfo extends AppCompatActivity implements View.OnClickListener {

    private TextView tvPledge;
    private TextView tvCycle;
    private int num_pledgeAmount = 0;
    private int num_payCycle = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payinfo);
        tvPledge = findViewById(R.id.tv_num);
        tvCycle = findViewById(R.id.tv_num1);
        // Only the first PayInfo seeds the counters. An absent or empty list leaves both at 0.
        List<PayInfo> payInfoList = (List<PayInfo>) getIntent().getSerializableExtra("payInfoList");
        if (payInfoList != null && payInfoList.size() > 0) {
            num_pledgeAmount = Integer.valueOf(payInfoList.get(0).getPledgeAmount());
            num_payCycle = Integer.valueOf(payInfoList.get(0).getPayCycle());
        }
        // The "" + prefix turns the int into text, because setText(int) would be read as a string
        // resource id.
        tvPledge.setText("" + num_pledgeAmount);
        tvCycle.setText("" + num_payCycle);
        // One listener, this activity, serves the back, two minus, two plus and save buttons, and
        // onClick tells them apart by view id.
        for (int id : new int[]{R.id.back, R.id.btn_sub, R.id.btn_add, R.id.btn_sub1, R.id.btn_add1, R.id.bt_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sub:
                // Minus stops at 0, so neither counter goes negative; plus has no upper limit.
                if (num_pledgeAmount > 0) {
                    num_pledgeAmount--;
                }
                tvPledge.setText("" + num_pledgeAmount);
                break;
            case R.id.btn_add:
                num_pledgeAmount++;
                tvPledge.setText("" + num_pledgeAmount);
                break;
            case R.id.btn_sub1:
                if (num_payCycle > 0) {
                    num_payCycle--;
                }
                tvCycle.setText("" + num_payCycle);
                break;
            case R.id.btn_add1:
                num_payCycle++;
                tvCycle.setText("" + num_payCycle);
                break;
            case R.id.bt_save:
                Intent intent = new Intent();
                intent.putExtra("num_pledgeAmount", num_pledgeAmount);
                intent.putExtra("num_payCycle", num_payCycle);
                // 10013 is used instead of RESULT_OK, so the caller has to compare against 10013.
                // Pressing back finishes without setting any result.
                setResult(10013, intent);
                finish();
                break;
        }
    }
}
