/*
 * Reads the serialized FGFDetail list from the intent and shows the first record's fields as
 * labelled lines in one text view.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.FGFDetail;

import java.util.List;

/**
 * A charged housing-reform application (收费): the application that its charges are for, opened from
 * the upload screen with the "FGFDetail" list that ActivityFangGfang1 loaded.
 */
public class ActivityFgfDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fgf_detail);
        App.getInstance().addActivity(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The unchecked cast trusts the caller's extra. A missing extra throws a
        // NullPointerException and an empty list throws an IndexOutOfBoundsException, so the
        // caller must pass at least one item.
        List<FGFDetail> list = (List<FGFDetail>) getIntent().getSerializableExtra("FGFDetail");
        // Only the first record is shown. String concatenation prints any null field as the text
        // "null".
        FGFDetail detail = list.get(0);
        ((TextView) findViewById(R.id.fgf_detail_content)).setText("业务编号：" + detail.getYwbh()
                + "\n坐落：" + detail.getZl()
                + "\n权属证号：" + detail.getQszh()
                + "\n身份单位：" + detail.getSfdw()
                + "\n套内面积：" + detail.getTnmj()
                + "\n共用部分面积：" + detail.getGtmj()
                + "\n竣工时间：" + detail.getJgsj());
    }
}
