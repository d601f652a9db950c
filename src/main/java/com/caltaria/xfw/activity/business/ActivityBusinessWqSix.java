/*
 * Runs one step of a multi-screen flow that edits a rental signing record. It receives a list of
 * RentalSignInfo under the extra "rentalinfo" and fills its fields from element 0's rental info.
 * Text watchers and two option pickers write each edit back into that same element 0. On "next",
 * it posts a JSON snapshot of the edited values to "api/rental/editSignInfo" and passes the list
 * on to ActivityBusinessWqSeven. setData must run before the watchers are attached, so that the
 * initial setText calls do not echo back into the record.
 */
package com.caltaria.xfw.activity.business;

import android.content.Intent;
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
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBusinessWqSix extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_post_type)
    EditText edPostType;

    /**
     * Delivery-way picker, built in initCustomOptionPicker and shown when txPostType is tapped; it
     * is also dismissed from its own finish button.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Choices for pvCustomOptions, added once in initCustomOptionPicker; the picker's options1
     * index reads from this list, so the order here fixes what each index means.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Choices "1" and "2" for pvCustomOptions2; selecting "1" hides viewJjfs and selecting "2"
     * shows it.
     */
    private List<String> options2Items = new ArrayList<>();

    /**
     * Of these mirrors, only paperDeliveryWay and disputeResolutioType are assigned in this class;
     * updata reads every value from element 0's RentalInfoBean instead.
     */
    private String paperDeliveryWay;//纸面送达方式
    private String changeContactInfoNotifyDay;//更改接收手机和邮箱通知天数
    private String disputeResolutioType;//争议解决方式
    private String otherAgreement;//其他约定
    private String totalPage;//合同总页数
    private String copies;//合同总分数
    private String lessorCopies;//出租人
    private String renterCopies;//承租人
    private String otherCopies;//其他
    private String otherName;//甲乙双方之外的签约方名称
    private String arbiter;
    @BindView(R.id.ed_changeContactInfoNotifyDay)
    EditText edChangeContactInfoNotifyDay;
    @BindView(R.id.ed_ohter_agree)
    EditText edOhterAgree;
    @BindView(R.id.ed_hetong1)
    EditText edHetong1;
    @BindView(R.id.ed_hetong2)
    EditText edHetong2;
    @BindView(R.id.ed_hetong3)
    EditText edHetong3;
    @BindView(R.id.ed_hetong4)
    EditText edHetong4;
    @BindView(R.id.ed_hetong5)
    EditText edHetong5;
    @BindView(R.id.ed_hetong6)
    EditText edHetong6;
    @BindView(R.id.ed_hetong_ohter1)
    EditText edHetongOhter1;
    @BindView(R.id.ed_hetong_ohter2)
    EditText edHetongOhter2;
    @BindView(R.id.view_jjfs)
    LinearLayout viewJjfs;
    @BindView(R.id.tx_post_type)
    TextView txPostType;
    @BindView(R.id.tx_jjfs_type)
    TextView txJjfsType;
    private OptionsPickerView pvCustomOptions2;

    /**
     * Replaced in onCreate by the intent extra; element 0 is the record every watcher and picker
     * edits and the object sent to the next screen, so the list must hold at least one entry.
     */
    private List<RentalSignInfo> getRentalSignInfoList=new ArrayList<>();
    @BindView(R.id.ed_arbiter)
    EditText edArbiter;
    /**
     * Built anew by each updata call and then read by editData, so editData depends on updata
     * having filled it first.
     */
    JSONObject jsonObject_OBJ_rentalinfo = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_six);
        ButterKnife.bind(this);
        // Unchecked cast of the extra; setData and editlitsen call get(0) unconditionally, so
        // callers must pass a non-empty list under "rentalinfo".
        getRentalSignInfoList= (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        title.setText("其他事项");
        // Both pickers are built before any tap can reach onViewClicked, which calls show() on
        // them without a null check.
        initCustomOptionPicker();//条件选择器初始化  自定义布局
        initCustomOptionPicker2();
        App.getInstance().addActivity(this);
        // Filling the fields before editlitsen attaches watchers keeps these setText calls from
        // rewriting the bean with its own values.
        setData();
        editlitsen();

    }

    /**
     * Copies element 0's rental info into the widgets. String.valueOf turns a null String into
     * "null", which setNULL maps to "", so a missing value shows as an empty field; for example,
     * getArbiter() returning null leaves edArbiter blank. The two choice fields go to the
     * TextViews txPostType and txJjfsType, not to EditTexts.
     */
    private void setData() {
        //租赁信息
        txPostType.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getPaperDeliveryWay())));
        edChangeContactInfoNotifyDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getChangeContactInfoNotifyDay())));
        txJjfsType.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getDisputeResolutioType())));
        edOhterAgree.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherAgreement())));
        edHetong1.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getTotalPage())));
        edHetong2.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getCopies())));
        edHetong3.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getLessorCopies())));
        edHetong4.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getRenterCopies())));
        edHetong5.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherCopies())));
        edHetongOhter1.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherName())));
        edArbiter.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getArbiter())));

    }

    private void editlitsen() {
        // Element 0 and its bean are captured once as finals, so every watcher below mutates these
        // same objects, whatever later replaces index 0.
        final RentalSignInfo rentalSignInfo =getRentalSignInfoList.get(0);
        final RentalSignInfo.RentalInfoBean rentalInfoBean = getRentalSignInfoList.get(0).getRentalInfo();


        edPostType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text is mirrored into paperDeliveryWay on every change; the bean itself is
                // updated in afterTextChanged.
                paperDeliveryWay=s.toString();
                // Clearing the custom delivery text, for example deleting the last character of
                // "自取", hides the edit box and brings back an empty picker label, so the user can
                // pick from the list again.
                if (s.length() == 0) {
                    edPostType.setVisibility(View.GONE);
                    txPostType.setVisibility(View.VISIBLE);
                    txPostType.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty Editable is stored as "", never as null, so updata later sends ""
                // rather than "null" for a cleared field.
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setPaperDeliveryWay("");
                } else {
                    rentalInfoBean.setPaperDeliveryWay(s.toString());
                }
                // Re-stores the captured bean and record at index 0; each watcher in this method
                // repeats this pattern for its own setter.
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });       edArbiter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setArbiter("");
                } else {
                    rentalInfoBean.setArbiter(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Notice-day count is kept as the raw typed string; nothing here parses it or checks that
        // it is numeric.
        edChangeContactInfoNotifyDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setChangeContactInfoNotifyDay("");
                } else {
                    rentalInfoBean.setChangeContactInfoNotifyDay(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edOhterAgree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setOtherAgreement("");
                } else {
                    rentalInfoBean.setOtherAgreement(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // edHetong1 through edHetong5 map in order to total pages, total copies, lessor copies,
        // renter copies and other copies, matching setData's fill order.
        edHetong1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setTotalPage("");
                } else {
                    rentalInfoBean.setTotalPage(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edHetong2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setCopies("");
                } else {
                    rentalInfoBean.setCopies(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edHetong3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setLessorCopies("");
                } else {
                    rentalInfoBean.setLessorCopies(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edHetong4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setRenterCopies("");
                } else {
                    rentalInfoBean.setRenterCopies(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edHetong5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setOtherCopies("");
                } else {
                    rentalInfoBean.setOtherCopies(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // edHetongOhter1 holds the name of a signing party other than the two main parties and is
        // stored through setOtherName.
        edHetongOhter1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    rentalInfoBean.setOtherName("");
                } else {
                    rentalInfoBean.setOtherName(s.toString());
                }
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });


    }


    /**
     * Routes the four bound click targets; any other view id falls through with no action.
     */
    @OnClick({R.id.back, R.id.bt_next, R.id.tx_jjfs_type,R.id.tx_post_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                // updata sends its request asynchronously, so the next screen opens at once
                // without waiting; the outcome is only logged, or shown in a toast on network
                // failure.
                updata();
                Intent mIntent = new Intent(ActivityBusinessWqSix.this, ActivityBusinessWqSeven.class);
                Bundle mBundle = new Bundle();
                // The cast depends on the runtime list from getSerializableExtra being
                // Serializable; the same list, including edits made here, becomes the next
                // screen's "rentalinfo".
                mBundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;

            case R.id.tx_jjfs_type:
                pvCustomOptions2.show();
                break;
            case R.id.tx_post_type:
                pvCustomOptions.show();
                break;

        }
    }

    /**
     * Snapshots thirteen keys from element 0's bean, applying the same null-to-"" mapping as
     * setData. signWay and otherSigningAgreement are not edited on this screen and pass through
     * unchanged. editData is reached only if every put succeeds, because a JSONException skips it
     * and is only printed.
     */
    private void updata() {
        try {
            jsonObject_OBJ_rentalinfo = new JSONObject();
            jsonObject_OBJ_rentalinfo.put("paperDeliveryWay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getPaperDeliveryWay())));
            jsonObject_OBJ_rentalinfo.put("changeContactInfoNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getChangeContactInfoNotifyDay())));
            jsonObject_OBJ_rentalinfo.put("disputeResolutioType", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getDisputeResolutioType())));
            jsonObject_OBJ_rentalinfo.put("otherAgreement", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherAgreement())));
            jsonObject_OBJ_rentalinfo.put("totalPage", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getTotalPage())));
            jsonObject_OBJ_rentalinfo.put("copies", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getCopies())));
            jsonObject_OBJ_rentalinfo.put("lessorCopies", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getLessorCopies())));
            jsonObject_OBJ_rentalinfo.put("renterCopies", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getRenterCopies())));
            jsonObject_OBJ_rentalinfo.put("otherCopies", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherCopies())));
            jsonObject_OBJ_rentalinfo.put("otherName", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherName())));
            jsonObject_OBJ_rentalinfo.put("arbiter", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getArbiter())));
            jsonObject_OBJ_rentalinfo.put("signWay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getSignWay())));
            jsonObject_OBJ_rentalinfo.put("otherSigningAgreement", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRentalInfo().getOtherSigningAgreement())));
            editData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps the rentalInfo object with filingApplyId and id of element 0. The response is only
     * logged, and a network failure shows a toast.
     */
    private void editData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rentalInfo", jsonObject_OBJ_rentalinfo);
            jsonObject.put("filingApplyId", getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject.put("id", getRentalSignInfoList.get(0).getId());

            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject, "", new MyDataCallBack() {
                @Override
                public void requestSuccess(Object response) {
                    Log.e("XFW", response.toString());
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    Toast.makeText(ActivityBusinessWqSix.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initCustomOptionPicker() {
        // The listener runs when the finish button calls returnData. It maps options1 to
        // options1Items, so index 2 switches to free text, while index 0 or 1 is written straight
        // into the bean.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", "" + options1);
                //返回的分别是三个级别的选中位置
                String  tx = ActivityBusinessWqSix.this.options1Items.get(options1);
                // Choosing "其他" leaves the bean untouched; the delivery way is stored only once
                // the user types into edPostType and its watcher fires.
                if ("其他".equals(tx)) {
                    txPostType.setVisibility(View.GONE);
                    edPostType.setVisibility(View.VISIBLE);
                } else {
                    txPostType.setText(tx);
                    paperDeliveryWay =tx;
                    txPostType.setVisibility(View.VISIBLE);
                    edPostType.setVisibility(View.GONE);
                    // Fetches element 0 afresh rather than using editlitsen's captured objects,
                    // and writes the choice to the same setter as the edPostType watcher.
                    RentalSignInfo rentalSignInfo =getRentalSignInfoList.get(0);
                    RentalSignInfo.RentalInfoBean rentalInfoBean = getRentalSignInfoList.get(0).getRentalInfo();
                    rentalInfoBean.setPaperDeliveryWay(tx);
                    rentalSignInfo.setRentalInfo(rentalInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout provides its own finish button; returnData passes the current
                // wheel position to the select listener, and dismiss then closes the dialog.
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // Items are added after build() but before setPicker, and setPicker must come before the
        // first show() so that the wheel has data.
        options1Items.add("邮政快递");
        options1Items.add("邮寄挂号信");
        options1Items.add("其他");
        pvCustomOptions.setPicker(options1Items);
    }


    private void initCustomOptionPicker2() {
        // Stores the chosen dispute type in both disputeResolutioType and the bean, and toggles
        // viewJjfs. For example, picking index 1 gives "2" and shows viewJjfs, while index 0 gives
        // "1" and hides it.
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", "" + options1);
                //返回的分别是三个级别的选中位置
                String tx = ActivityBusinessWqSix.this.options2Items.get(options1);
                disputeResolutioType=tx;
                txJjfsType.setText(tx);
                // The string "1" itself decides the visibility, so changing the items in
                // options2Items changes which choice hides viewJjfs.
                if ("1".equals(tx)) {
                    viewJjfs.setVisibility(View.GONE);
                } else {
                    viewJjfs.setVisibility(View.VISIBLE);
                }
                RentalSignInfo rentalSignInfo =getRentalSignInfoList.get(0);
                RentalSignInfo.RentalInfoBean rentalInfoBean = getRentalSignInfoList.get(0).getRentalInfo();
                rentalInfoBean.setDisputeResolutioType(tx);
                rentalSignInfo.setRentalInfo(rentalInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // The stored dispute type is the literal string "1" or "2", not an index, and setData
        // shows the same string in txJjfsType.
        options2Items.add("1");
        options2Items.add("2");
        pvCustomOptions2.setPicker(options2Items);
    }
    /**
     * Maps exactly the string "null" to "" and returns anything else unchanged. It exists to undo
     * String.valueOf on null getters, but a user who literally types "null" into a field also gets
     * "" back.
     */
    private String setNULL(String s)
    {
        if ("null".equals(s))
        {
            return "";

        }else {
            return s;
        }
    }
}
