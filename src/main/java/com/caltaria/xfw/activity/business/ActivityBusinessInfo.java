/*
 * Shows the details of the first company in a list passed in the intent, under a title also taken
 * from the intent. onCreate reads both extras, and setData fills six text fields from element 0.
 * The bt_login view starts ActivityBusinessCenter with the same list and finishes this screen,
 * while back simply finishes it.
 */
package com.caltaria.xfw.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.CompanyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityBusinessInfo extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_qymc)
    TextView textQymc;
    @BindView(R.id.text_qylx)
    TextView textQylx;
    @BindView(R.id.text_qyzjlb)
    TextView textQyzjlb;
    @BindView(R.id.text_qyzjhm)
    TextView textQyzjhm;
    @BindView(R.id.text_qyfr)
    TextView textQyfr;
    @BindView(R.id.text_sfgly)
    TextView textSfgly;
    @BindView(R.id.bt_login)
    FrameLayout btLogin;

    /**
     * Replaced in onCreate by the list from the intent, and passed on unchanged when the user
     * continues.
     */
    private List<CompanyInfo> companyInfoList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        ButterKnife.bind(this);
        // The screen title comes from the caller through the "title" extra.
        title.setText(getIntent().getStringExtra("title"));
        // Unchecked cast from the "companyInfoList" extra; setData calls size() without a null
        // check, so callers must supply a list.
        companyInfoList = (List<CompanyInfo>) getIntent().getSerializableExtra("companyInfoList");
        setData();
    }

    private void setData() {
        // Only element 0 is shown; an empty list leaves every text field as the layout defines it.
        if (companyInfoList.size() > 0){
            textQymc.setText(companyInfoList.get(0).getQymc());
            textQylx.setText(companyInfoList.get(0).getQylb());
            textQyzjlb.setText(companyInfoList.get(0).getQyzjlb());
            textQyzjhm.setText(companyInfoList.get(0).getQyzjhm());
            textQyfr.setText(companyInfoList.get(0).getFrdb());
            // Only the exact string "0" shows "否"; any other value, including null, shows "是".
            if ("0".equals(companyInfoList.get(0).getSfgly())){
                textSfgly.setText("否");
            }else {
                textSfgly.setText("是");
            }
        }
    }

    @OnClick({R.id.back, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_login:
                Intent intent = new Intent(this,ActivityBusinessCenter.class);
                Bundle bundle = new Bundle();
                // The list is passed back in as a Serializable under the same key it was read
                // from.
                bundle.putSerializable("companyInfoList", (Serializable) companyInfoList);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here means pressing back in ActivityBusinessCenter does not return to
                // this screen.
                finish();
                break;
        }
    }
}
