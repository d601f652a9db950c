package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaria.xfw.R;

/**
 * Asks for the floor that a house is on and the building's total floors. Opens with the ints
 * "floor1" (the floor) and "floor2" (the total) of the caller and returns them under the same names
 * with the result code 10013, which the callers' onActivityResult checks.
 */
public class ActivityAddFloor extends AppCompatActivity {

    private EditText edSzcs;
    private EditText edZcs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_floor);
        ((TextView) findViewById(R.id.title)).setText("楼层");
        edSzcs = (EditText) findViewById(R.id.ed_szcs);
        edZcs = (EditText) findViewById(R.id.ed_zcs);
        int floor1 = getIntent().getIntExtra("floor1", 0);
        int floor2 = getIntent().getIntExtra("floor2", 0);
        if (floor1 > 0) {
            edSzcs.setText(String.valueOf(floor1));
        }
        if (floor2 > 0) {
            edZcs.setText(String.valueOf(floor2));
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String szcs = edSzcs.getText().toString().trim();
        String zcs = edZcs.getText().toString().trim();
        if ("".equals(szcs)) {
            edSzcs.setError("请输入所在楼层");
            return;
        }
        if ("".equals(zcs)) {
            edZcs.setError("请输入总楼层");
            return;
        }
        int floor1 = Integer.parseInt(szcs);
        int floor2 = Integer.parseInt(zcs);
        Intent intent = new Intent();
        intent.putExtra("floor1", floor1);
        intent.putExtra("floor2", floor2);
        setResult(10013, intent);
        finish();
    }
}
