package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caltaria.xfw.R;
import com.caltaria.xfw.fragment.FragmentChannel;

/**
 * The everyday housing hub (房屋日常) of the service tab: the channels of housing news and tips
 * (FragmentChannel), each opening its content.
 */
public class ActivityLife extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.life_channels, new FragmentChannel()).commit();
        }
    }
}
