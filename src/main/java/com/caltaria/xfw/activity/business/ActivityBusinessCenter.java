/*
 * Acts as a menu screen: on creation it inflates its layout, binds the views through ButterKnife,
 * and reads a serialized list of CompanyInfo from the launching Intent. Each button click is
 * routed by view id to start another screen, and three of those routes forward the first company's
 * getQylb() value under the extra key "QYLB". Pressing back closes the screen and posts a
 * LoginEvent on the default EventBus.
 */
package com.caltaria.xfw.activity.business;

import android.content.Intent;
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
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessSignManage;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseList;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusniessStockHouseFyhyIndex;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseFyhy;
import com.caltaria.xfw.event.LoginEvent;
import com.caltaria.xfw.model.CompanyInfo;
import com.caltaria.xfw.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityBusinessCenter extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.bt_zlf_fbfw)
    LinearLayout btZlfFbfw;
    @BindView(R.id.bt_zlf_list)
    LinearLayout btZlfList;
    @BindView(R.id.bt_clf_fbfw)
    LinearLayout btClfFbfw;
    @BindView(R.id.bt_clf_list)
    LinearLayout btClfList;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.bt_qyzlhtba)
    LinearLayout btQyzlhtba;
    @BindView(R.id.bt_signlist)
    LinearLayout btSignlist;
    @BindView(R.id.bt_clf_fyhy)
    LinearLayout btClfFyhy;
    /**
     * Holds the companies passed in by the caller; only element 0 is ever read, to supply the QYLB
     * extra.
     */
    private List<CompanyInfo> companyInfoList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; afterwards every @BindView field is set and the @OnClick handlers are attached.
        ButterKnife.bind(this);
        // The cast is unchecked: the element type is not verified here, only when an element is
        // later read as CompanyInfo.
        companyInfoList= (List<CompanyInfo>) getIntent().getSerializableExtra("companyInfoList");
        initView();
    }

    private void initView() {


    }

    /**
     * One handler serves all listed ids; bt_clf_fyhy is handled separately by onClick(), and for
     * bt_signlist the no-argument onViewClicked() is also called after this one.
     */
    @OnClick({R.id.back, R.id.bt_zlf_fbfw, R.id.bt_zlf_list, R.id.bt_clf_fbfw, R.id.bt_clf_list,  R.id.bt_qyzlhtba,R.id.bt_signlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                // finish() only schedules the close, so the event below is still posted from this
                // instance.
                finish();
                EventBus.getDefault().post(new LoginEvent("from company"));
                break;
            case R.id.bt_zlf_fbfw:
                // With an empty list the click does nothing; otherwise only the first company's
                // qylb is sent, e.g. a list of two companies still passes element 0's value,
                // together with whatType "fafang".
                if(companyInfoList.size()>0){
                    startActivity(new Intent(ActivityBusinessCenter.this, ActivityBusinessFyhy.class).putExtra("QYLB", companyInfoList.get(0).getQylb()).putExtra("whatType","fafang"));
                }
                break;
            case R.id.bt_zlf_list:
                startActivity(new Intent(ActivityBusinessCenter.this,ActivityBusinessHouseList.class));
                break;
            case R.id.bt_clf_fbfw:
                if(companyInfoList.size()>0){
                    startActivity(new Intent(ActivityBusinessCenter.this, ActivityStockHouseFyhy.class).putExtra("QYLB", companyInfoList.get(0).getQylb()));
                }
                break;
            case R.id.bt_clf_list:
                startActivity(new Intent(ActivityBusinessCenter.this, ActivityBusinessStockHouseList.class));
                break;

            // Opens the same screen as bt_zlf_fbfw with the same QYLB value, so the two buttons
            // are told apart only by whatType "beian".
            case R.id.bt_qyzlhtba:
                if(companyInfoList.size()>0){
                    startActivity(new Intent(ActivityBusinessCenter.this, ActivityBusinessFyhy.class).putExtra("QYLB", companyInfoList.get(0).getQylb()).putExtra("whatType","beian"));
                }
                break;
            case R.id.bt_signlist:
                startActivity(new Intent(ActivityBusinessCenter.this, ActivityBusinessSignManage.class));
                break;


        }
    }



    /**
     * Starts its target with no extras, unlike bt_clf_fbfw.
     */
    @OnClick(R.id.bt_clf_fyhy)
    public void onClick() {
        startActivity(new Intent(ActivityBusinessCenter.this, ActivityBusniessStockHouseFyhyIndex.class));

    }

    /**
     * Has an empty body; the bt_signlist navigation happens in onViewClicked(View), which the
     * binding calls first.
     */
    @OnClick(R.id.bt_signlist)
    public void onViewClicked() {
    }
}
