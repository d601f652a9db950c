/*
 * Shows one step of a rental signing flow. It reads a list of RentalSignInfo from the launching
 * intent, lets the user edit the sign way and the other-signing-agreement values of the first
 * element, posts them to the server, and passes the same list on to ActivityBusinessWqSix. The
 * sign way comes from a three-option picker, and the choice also toggles the agent info block and
 * highlights one of three labels. The agreement text is copied into the model on every edit. Every
 * read and write goes through index 0, so the incoming list must not be empty.
 */
package com.caltaria.xfw.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.MoneyUtils;
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.model.sign.AgentInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBusinessWqFive extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_signWay)
    TextView txSignWay;
    @BindView(R.id.ed_otherSigningAgreement)
    EditText edOtherSigningAgreement;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ed_agentAmount)
    EditText edAgentAmount;
    @BindView(R.id.tx_agentAmountChs)
    TextView txAgentAmountChs;
    @BindView(R.id.ed_agentName)
    EditText edAgentName;
    @BindView(R.id.ed_agentCreditCode)
    EditText edAgentCreditCode;
    @BindView(R.id.ed_agentFilingNo)
    EditText edAgentFilingNo;
    @BindView(R.id.ed_agentServiceContractNo)
    EditText edAgentServiceContractNo;
    @BindView(R.id.view_agentInfo)
    LinearLayout viewAgentInfo;
    @BindView(R.id.tx_item1)
    TextView txItem1;
    @BindView(R.id.tx_item2)
    TextView txItem2;
    @BindView(R.id.tx_item3)
    TextView txItem3;

    /**
     * Built once in initCustomOptionPicker2 and shown when tx_signWay is clicked.
     */
    private OptionsPickerView pvCustomOptions2;

    /**
     * Picker choices, filled with "1", "2" and "3" after the picker is built.
     */
    private List<String> options2Items = new ArrayList<>();

    /**
     * Replaced in onCreate by the list from the intent; index 0 is the record this screen edits
     * and passes on.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();

    private String signWay;
    private String otherSigningAgreement;

    private String agentAmount;
    private String agentAmountChs;
    private String agentName;
    private String agentCreditCode;
    private String agentFilingNo;
    private String agentServiceContractNo;
    private AgentInfo agentInfo;

    /**
     * Holds the rentalInfo part of the request body, which updata rebuilds before each editData
     * call.
     */
    JSONObject jsonObject_OBJ_rentalinfo = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_five);
        ButterKnife.bind(this);
        // The extra must be a List of RentalSignInfo under the key "rentalinfo"; if it is missing,
        // the field is null and the later get(0) calls throw.
        getRentalSignInfoList  = (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        title.setText("房屋租赁成交方式和合同网签备案");
        // The picker is created here, before any click can reach tx_signWay.
        initCustomOptionPicker2();
        App.getInstance().addActivity(this);
        setdata();
        editLisen();
    }

    private void setdata(){
        // Fills the two fields from the incoming record. A null value turns into the text "null"
        // through String.valueOf, and setNULL maps that to an empty string.
        txSignWay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getSignWay())));
        edOtherSigningAgreement .setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherSigningAgreement())));

    }

    private void editLisen(){

        // The record and its RentalInfoBean are captured once, so the watchers below write into
        // the objects that were in the list at this moment.
        final RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
        final RentalSignInfo.RentalInfoBean  rentalInfoBean = getRentalSignInfoList.get(0).getRentalInfo();

        edAgentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the raw text, possibly empty, to MoneyUtils and shows the
                // result next to the amount field; the amount itself is not stored on the model.
                String text = s.toString();
                txAgentAmountChs.setText(MoneyUtils.PositiveIntegerToHanStr(text));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edOtherSigningAgreement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is saved as an empty string instead of keeping the old value, so
                // clearing the text also clears the model.
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setOtherSigningAgreement("");
                }else {
                    rentalInfoBean.setOtherSigningAgreement(s.toString());
                }
                // Writes the edited bean back at index 0, so the list that is later sent and
                // forwarded carries the new text.
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0,  rentalSignInfo);
            }
        });
    }

    @OnClick({R.id.back, R.id.tx_signWay, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_signWay:
                pvCustomOptions2.show();
                break;
            case R.id.bt_next:
                // updata reads from the list, so the picker and the text watcher must already have
                // stored their values there. The request runs in the background while the next
                // activity starts, without waiting for a reply.
                updata();
                Intent intent = new Intent(ActivityBusinessWqFive.this, ActivityBusinessWqSix.class);
                Bundle bundle = new Bundle();
                // The list is passed as a Serializable extra under the same "rentalinfo" key that
                // this screen reads.
                bundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private void updata(){

        try {
            jsonObject_OBJ_rentalinfo = new JSONObject();
            // Values come from the model at index 0, not from the views, with the text "null"
            // mapped to an empty string by setNULL.
            jsonObject_OBJ_rentalinfo.put("signWay",setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getSignWay())));
            jsonObject_OBJ_rentalinfo.put("otherSigningAgreement",setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherSigningAgreement())));

            // editData runs only after both puts succeed; a JSONException skips the request and
            // only prints the stack trace.
            editData();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void editData(){
        try {
            JSONObject json = new JSONObject();
            // The request body holds rentalInfo with the two values, plus the filingApplyId and id
            // of the first record to identify what is being edited.
            json.put("rentalInfo",jsonObject_OBJ_rentalinfo);
            json.put("filingApplyId",getRentalSignInfoList.get(0).getFilingApplyId());
            json.put("id",getRentalSignInfoList.get(0).getId());

            // Success only logs the result, and a network failure shows a toast.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", json, "", new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW" , result.toString());

                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // Only transport failures reach this point. The user is asked to retry, but
                    // nothing is resent automatically.
                    Toast.makeText(ActivityBusinessWqFive.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局

        //选项选择器
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW" , options1 +"");
                // options1 indexes options2Items. For example, picking the second row gives index
                // 1 and status "2", so the label reads "第2", the agent block is shown and txItem2
                // is highlighted.
                String status = options2Items.get(options1);
                signWay = status;
                txSignWay.setText("第" + status);

                // Status "2" shows the agent info block, while "1" and "3" hide it; in each case
                // exactly one of the three labels gets the highlight color and the other two turn
                // black.
                if ("2".equals(status)){
                    viewAgentInfo.setVisibility(View.VISIBLE);
                    txItem1.setTextColor(Color.parseColor("#000000"));
                    txItem2.setTextColor(Color.parseColor("#3470E1"));
                    txItem3.setTextColor(Color.parseColor("#000000"));
                }else if ("1".equals(status)){
                    viewAgentInfo.setVisibility(View.GONE);
                    txItem1.setTextColor(Color.parseColor("#3470E1"));
                    txItem2.setTextColor(Color.parseColor("#000000"));
                    txItem3.setTextColor(Color.parseColor("#000000"));
                }else {
                    viewAgentInfo.setVisibility(View.GONE);
                    txItem1.setTextColor(Color.parseColor("#000000"));
                    txItem2.setTextColor(Color.parseColor("#000000"));
                    txItem3.setTextColor(Color.parseColor("#3470E1"));
                }


                // The chosen status is also stored in the model at index 0, which is what updata
                // later sends.
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.RentalInfoBean rentalInfoBean = getRentalSignInfoList.get(0).getRentalInfo();
                rentalInfoBean.setSignWay(status);
                rentalSignInfo.setRentalInfo(rentalInfoBean);

                getRentalSignInfoList.set(0,rentalSignInfo);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel selection to the select
                                // listener above, and dismiss then closes the dialog.
                                pvCustomOptions2.returnData();
                                pvCustomOptions2.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // The items are added after build and then given to the wheel by setPicker.
        options2Items.add("1");
        options2Items.add("2");
        options2Items.add("3");
        pvCustomOptions2.setPicker(options2Items);
    }

    @OnClick(R.id.tx_signWay)
    public void onViewClicked() {
    }

    private  String setNULL(String str){
        // Only the exact text "null" is replaced; every other string passes through unchanged.
        if ("null".equals(str)){
            str = "";
            return str;
        }else {
            return str;
        }
    }
}
