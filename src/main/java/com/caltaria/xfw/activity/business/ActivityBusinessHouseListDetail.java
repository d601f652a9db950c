/*
 * Shows one house record passed in by the list screen, setting the status area so exactly one of
 * four labels is visible when the record's status is one of four known strings. The record arrives
 * as the serializable extra "ZlbaList", and initView reads its status once in onCreate. Every
 * bound click goes to onViewClicked, where only the back view closes the screen.
 */
package com.caltaria.xfw.activity.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.ZlbaList;

public class ActivityBusinessHouseListDetail extends AppCompatActivity {
    @BindView(R.id.tx_projectName)
    TextView txProjectName;
    @BindView(R.id.tx_qzhlx)
    TextView txQzhlx;
    @BindView(R.id.tx_jzmj)
    TextView txJzmj;
    @BindView(R.id.tx_location)
    TextView txLocation;
    /**
     * One of four status labels, each paired with one status string in initView.
     */
    @BindView(R.id.tx_houseStatus_batg)
    TextView txHouseStatusBatg;
    @BindView(R.id.tx_houseStatus_yfb)
    TextView txHouseStatusYfb;
    @BindView(R.id.tx_houseStatus_shtg)
    TextView txHouseStatusShtg;
    @BindView(R.id.tx_houseStatus_wfb)
    TextView txHouseStatusWfb;
    @BindView(R.id.bt_edit)
    Button btEdit;
    @BindView(R.id.bt_fabu)
    Button btFabu;
    @BindView(R.id.bt_beian)
    Button btBeian;
    @BindView(R.id.bt_wangqian)
    Button btWangqian;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;

    /**
     * The record that onCreate replaces with the object read from the intent extra.
     */
    ZlbaList zlbaList = new ZlbaList();
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rv_houselist_item);
        ButterKnife.bind(this);

        title.setText("房源详情");
        // The key has to match the one ActivityBusinessHouseList uses when it starts this screen;
        // initView then reads the record without a null check.
        zlbaList = (ZlbaList) getIntent().getSerializableExtra("ZlbaList");
        token = SPUtils.get(this,"token","").toString();
        initView();
    }

    private void initView() {

        // Each branch makes one label visible and hides the other three. Example: status "已发布"
        // shows only txHouseStatusYfb. A status that matches none of the four leaves every label
        // at its layout visibility, and putting the constant first means a null status falls
        // through instead of throwing.
        if ("审核通过".equals(zlbaList.getStatus())){
            txHouseStatusBatg.setVisibility(View.GONE);
            txHouseStatusYfb.setVisibility(View.GONE);
            txHouseStatusShtg.setVisibility(View.VISIBLE);
            txHouseStatusWfb.setVisibility(View.GONE);
        }else if ("备案通过".equals(zlbaList.getStatus())){
            txHouseStatusBatg.setVisibility(View.VISIBLE);
            txHouseStatusYfb.setVisibility(View.GONE);
            txHouseStatusShtg.setVisibility(View.GONE);
            txHouseStatusWfb.setVisibility(View.GONE);
        }else if ("已发布".equals(zlbaList.getStatus())){
            txHouseStatusBatg.setVisibility(View.GONE);
            txHouseStatusYfb.setVisibility(View.VISIBLE);
            txHouseStatusShtg.setVisibility(View.GONE);
            txHouseStatusWfb.setVisibility(View.GONE);
        }else if ("未发布".equals(zlbaList.getStatus())){
            txHouseStatusBatg.setVisibility(View.GONE);
            txHouseStatusYfb.setVisibility(View.GONE);
            txHouseStatusShtg.setVisibility(View.GONE);
            txHouseStatusWfb.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler is shared by five ids, and the switch on view.getId() decides what each click
     * does.
     */
    @OnClick({R.id.back, R.id.bt_edit, R.id.bt_fabu, R.id.bt_beian, R.id.bt_wangqian
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_edit:
                break;
            case R.id.bt_fabu:
                break;
            case R.id.bt_beian:
                break;
            case R.id.bt_wangqian:
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
