/*
 * A help screen with five questions, each of which expands or collapses its answer panel when
 * tapped. onCreate inflates the layout and binds the view fields through ButterKnife, then sets
 * the title text. onViewClicked toggles the answer panel that matches the tapped question, and the
 * back icon closes the screen. The click handler depends on the fields being bound first.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;

/**
 * 使用帮助
 */
public class ActivityQuestion extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_q1)
    LinearLayout btQ1;
    @BindView(R.id.bt_q2)
    LinearLayout btQ2;
    @BindView(R.id.bt_q3)
    LinearLayout btQ3;
    @BindView(R.id.bt_q4)
    LinearLayout btQ4;
    @BindView(R.id.bt_q5)
    LinearLayout btQ5;
    @BindView(R.id.bt_a1)
    LinearLayout btA1;
    @BindView(R.id.bt_a2)
    LinearLayout btA2;
    @BindView(R.id.bt_a3)
    LinearLayout btA3;
    @BindView(R.id.bt_a4)
    LinearLayout btA4;
    @BindView(R.id.bt_a5)
    LinearLayout btA5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Must come after setContentView, because binding looks views up in the inflated layout.
        // Until it runs, title and the panels are null.
        ButterKnife.bind(this);
        title.setText("常见问题");
    }

    @OnClick({R.id.back, R.id.bt_q1, R.id.bt_q2, R.id.bt_q3, R.id.bt_q4, R.id.bt_q5})
    public void onViewClicked(View view) {

        // Each case touches only its own answer panel, so opening one answer leaves the other four
        // as they were.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.bt_q1:
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed. A first
                // tap therefore shows the answer, and a second tap sets it to GONE, which also
                // frees its layout space.
                if (btA1.getVisibility() != View.VISIBLE) {
                    btA1.setVisibility(View.VISIBLE);


                } else {
                    btA1.setVisibility(View.GONE);

                }

                break;
            case R.id.bt_q2:
                if (btA2.getVisibility() != View.VISIBLE) {
                    btA2.setVisibility(View.VISIBLE);

                } else {
                    btA2.setVisibility(View.GONE);

                }
                break;
            case R.id.bt_q3:
                if (btA3.getVisibility() != View.VISIBLE) {
                    btA3.setVisibility(View.VISIBLE);

                } else {
                    btA3.setVisibility(View.GONE);

                }
                break;
            case R.id.bt_q4:
                if (btA4.getVisibility() != View.VISIBLE) {
                    btA4.setVisibility(View.VISIBLE);

                } else {
                    btA4.setVisibility(View.GONE);

                }
                break;
            case R.id.bt_q5:
                if (btA5.getVisibility() != View.VISIBLE) {
                    btA5.setVisibility(View.VISIBLE);

                } else {
                    btA5.setVisibility(View.GONE);

                }
                break;
        }
    }
}
