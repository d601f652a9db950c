package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.caltaria.xfw.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Resale-house detail, started with the extra "houseId". Its content comes with the listings
 * area.
 */
public class ActivityOldHouseDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_house_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A server time in seconds as a date in the given format; "" when there is none.
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
