/*
 * Shows the details of one property from a list handed over by the caller. onCreate reads the
 * serialized list under "HouseData" and an index under "Position". setData then copies that
 * entry's fields into the bound text views, mapping the status code to a label and formatting the
 * time stamp as a date. A tap on the table entry sends the same list and index on to
 * ActivityLpTable, and back closes the screen.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.NewHouseDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘详细信息界面
 */
public class ActivityLpInfo extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_kfs)
    TextView textKfs;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_kaipan)
    TextView textKaipan;
    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_sell_address)
    TextView textSellAddress;
    @BindView(R.id.text_build_type)
    TextView textBuildType;
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.text_build_area)
    TextView textBuildArea;
    @BindView(R.id.text_zhandi_area)
    TextView textZhandiArea;
    @BindView(R.id.text_rongjilv)
    TextView textRongjilv;
    @BindView(R.id.text_lvhualv)
    TextView textLvhualv;
    @BindView(R.id.text_plan_hushu)
    TextView textPlanHushu;
    @BindView(R.id.text_plan_car)
    TextView textPlanCar;
    @BindView(R.id.text_wuye_type)
    TextView textWuyeType;
    @BindView(R.id.text_wuye_price)
    TextView textWuyePrice;
    @BindView(R.id.text_wuye_company)
    TextView textWuyeCompany;
    @BindView(R.id.text_lp_table)
    TextView textLpTable;
    @BindView(R.id.lp_note)
    TextView lpNote;
    @BindView(R.id.text_zhuangxiu)
    TextView textZhuangxiu;
    @BindView(R.id.text_zhuangxiu_tips)
    TextView textZhuangxiuTips;
    @BindView(R.id.text_zhuangxiu_price)
    TextView textZhuangxiuPrice;
    @BindView(R.id.text_jiaofang)
    TextView textJiaofang;
    /**
     * List and index supplied by the caller. setData indexes the list without checks, so the list
     * must be present and Position must be within its range.
     */
    List<NewHouseDetail> mDatas;
    int postion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp_more);
        ButterKnife.bind(this);
        mDatas = (List<NewHouseDetail>) getIntent().getSerializableExtra("HouseData");
        // Defaults to 0, the first entry, when the caller passes no index.
        postion = getIntent().getIntExtra("Position", 0);
        setData();
    }

    private void setData() {
        // Typeid 1 to 4 map to 待售, 在售, 尾盘 and 售完; any other value leaves textStatus with its
        // layout text.
        if ("1".equals(mDatas.get(postion).getTypeid())) {
            textStatus.setText("待售");
        } else if ("2".equals(mDatas.get(postion).getTypeid())) {
            textStatus.setText("在售");
        } else if ("3".equals(mDatas.get(postion).getTypeid())) {
            textStatus.setText("尾盘");
        } else if ("4".equals(mDatas.get(postion).getTypeid())) {
            textStatus.setText("售完");
        }
        textKfs.setText(mDatas.get(postion).getKfs());
        // The unit is added by string concatenation, so a price of 8500 shows as 8500元/平.
        textPrice.setText(mDatas.get(postion).getPrice() + "元/平");
        // addtime is turned into a string and formatted as yyyy-MM-dd by
        // ActivityOldHouseDetail.timeStamp2Date.
        textKaipan.setText(ActivityOldHouseDetail.timeStamp2Date(String.valueOf(mDatas.get(postion).getAddtime()), "yyyy-MM-dd"));
        // Area and building type are fixed texts, not taken from the entry.
        textArea.setText("南宁");
        textAddress.setText(mDatas.get(postion).getAddress());
        textSellAddress.setText(mDatas.get(postion).getSellAddress());
        textBuildType.setText("板楼");
        // Wrapped in String.valueOf so a numeric value shows as text instead of going to the int
        // overload of setText, which takes a resource id.
        textYear.setText(String.valueOf(mDatas.get(postion).getLpYear()));
        textZhandiArea.setText(mDatas.get(postion).getLpTotalarea());
        textRongjilv.setText(mDatas.get(postion).getLpVolume());
        textLvhualv.setText(mDatas.get(postion).getLpGreen());
        textPlanHushu.setText(mDatas.get(postion).getLpNumber());
        textPlanCar.setText(mDatas.get(postion).getLpCar());
        textWuyeType.setText(mDatas.get(postion).getBuildtype());
        textWuyeCompany.setText(mDatas.get(postion).getLpCompany());
        textWuyePrice.setText(mDatas.get(postion).getLpCosts());
        // textBuildArea and the decoration and handover views are not set here and keep their
        // layout text.
        lpNote.setText(mDatas.get(postion).getNote());
    }

    @OnClick({R.id.back, R.id.text_lp_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The list is cast to Serializable because putExtra needs one. Its runtime type is
            // serializable, since it arrived through getSerializableExtra.
            case R.id.text_lp_table:
                Intent intent = new Intent(ActivityLpInfo.this, ActivityLpTable.class);
                intent.putExtra("HouseData", (Serializable) mDatas);
                intent.putExtra("Position", postion);
                startActivity(intent);
                break;
        }
    }
}
