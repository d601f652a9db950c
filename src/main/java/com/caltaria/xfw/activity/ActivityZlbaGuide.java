/*
 * Shows a rental filing guide screen whose checkbox gates the "next" button. Ticking the box turns
 * the label and button blue and makes the button clickable. Clearing it greys them out and blocks
 * clicks again. The title comes from the launching intent's "title" extra. Tapping next while the
 * box is ticked opens ActivityFyhy with a fixed title and type "beian", then closes this screen.
 * Back simply finishes.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.business.ActivityFyhy;

/**
 * 租赁备案说明页面
 */

public class ActivityZlbaGuide extends AppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they stay null until then.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.box1)
    CheckBox box1;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlbn_guide);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        // The listener fires only on a change of state, so the button's starting look comes from
        // the layout, not from this code.
        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    box1.setTextColor(Color.parseColor("#3470E1"));
                    txNext.setBackgroundColor(Color.parseColor("#3470E1"));
                    txNext.setTextColor(Color.parseColor("#ffffff"));
                    // Clickability follows the box, so the enabled look and the accepted clicks
                    // stay in step after the first toggle.
                    btNext.setClickable(true);
                } else {
                    box1.setTextColor(Color.parseColor("#CDCDCD"));
                    txNext.setBackgroundColor(Color.parseColor("#CDCDCD"));
                    txNext.setTextColor(Color.parseColor("#ffffff"));
                    btNext.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:


                // Attaching a click listener makes a view clickable, so btNext takes clicks even
                // before the box is first toggled. This check is what stops an unticked box from
                // moving on.
                if (!box1.isChecked()) {
                    break;
                }
                Intent intent = new Intent(ActivityZlbaGuide.this, ActivityFyhy.class);
                intent.putExtra("title", "租赁备案");
                intent.putExtra("whatType", "beian");
                startActivity(intent);
                // Finishing here means pressing back on the next screen skips this guide.
                finish();
                break;
        }
    }
}
