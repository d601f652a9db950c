/*
 * Shows and edits the duty-info section of a rental signing record, then saves it to the server
 * and moves on to the next step. onCreate takes a RentalSignInfo list from the launching intent
 * and fills fourteen EditTexts and one TextView from entry 0's DutyInfo. TextWatchers and a
 * two-choice picker write each edit straight back into that same entry. On the next button, updata
 * builds a JSON object from entry 0 and editData wraps it and posts it asynchronously. The
 * activity then starts ActivityBusinessWqFive with the list at once, without waiting for the
 * reply. Every read and write goes through entry 0 of getRentalSignInfoList, and
 * jsonObject_OBJ_dutyinfo carries the built object from updata to editData.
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

/**
 * Entry 0 of the passed-in list is the only record this screen reads or changes; any other entries
 * are only carried along to the next activity.
 */
public class ActivityBusinessWqFour extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_repairDay)
    EditText edRepairDay;
    @BindView(R.id.tx_sublease)
    TextView txSublease;
    @BindView(R.id.ed_transferNotifyDay)
    EditText edTransferNotifyDay;
    @BindView(R.id.ed_levy)
    EditText edLevy;
    @BindView(R.id.ed_handOverDaysOverdue)
    EditText edHandOverDaysOverdue;
    @BindView(R.id.ed_unilateralLiftingByRenter)
    EditText edUnilateralLiftingByRenter;
    @BindView(R.id.ed_payDaysOverdue)
    EditText edPayDaysOverdue;
    @BindView(R.id.ed_unilateralLiftingByLessor)
    EditText edUnilateralLiftingByLessor;
    @BindView(R.id.ed_lessorViolationAmount)
    EditText edLessorViolationAmount;
    @BindView(R.id.ed_renterViolationAmount)
    EditText edRenterViolationAmount;
    @BindView(R.id.ed_beforehandReturnNotifyDay)
    EditText edBeforehandReturnNotifyDay;
    @BindView(R.id.ed_beforehandReturnAmount)
    EditText edBeforehandReturnAmount;
    @BindView(R.id.ed_returnPayEndday)
    EditText edReturnPayEndday;
    @BindView(R.id.ed_returnPayEnddayAmount)
    EditText edReturnPayEnddayAmount;
    @BindView(R.id.ed_otherViolation)
    EditText edOtherViolation;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * Built once in initCustomOptionPicker2 during onCreate, before any click can reach
     * onViewClicked, so tx_sublease and the picker's own finish button can use it without a null
     * check.
     */
    private OptionsPickerView pvCustomOptions2;
    /**
     * Holds the two picker labels added in initCustomOptionPicker2; the row index the picker
     * reports is used directly as an index into this list.
     */
    private List<String> options2Items = new ArrayList<>();
    private String  sublease, transferNotifyDay, levy, handOverDaysOverdue, unilateralLiftingByRenter, payDaysOverdue, unilateralLiftingByLessor, lessorViolationAmount, renterViolationAmount, beforehandReturnNotifyDay, beforehandReturnAmount, returnPayEndday, returnPayEnddayAmount, otherViolation;
    /**
     * Replaced in onCreate by the list from the intent, so this empty ArrayList is only the value
     * before that assignment.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();
    /**
     * Null until updata runs; updata fills it and editData then reads it, so editData must not be
     * called on its own first.
     */
    JSONObject jsonObject_OBJ_dutyinfo = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_four);
        ButterKnife.bind(this);
        //跳转前携带数据
        getRentalSignInfoList = (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        title.setText("租赁双方其他权利义务");
        App.getInstance().addActivity(this);
        // The picker is built before the fields are filled, because a tap on tx_sublease calls
        // pvCustomOptions2.show().
        initCustomOptionPicker2();
        // setData runs before editListen because setText fires any attached TextWatcher. If the
        // watchers came first, a null field would be shown as "" and then written back into the
        // model as "" before the user typed anything.
        setData();
        editListen();

    }

    /**
     * Copies each of the fifteen duty fields of entry 0 into its view. String.valueOf turns each
     * getter result into text and setNULL blanks out a null. For example, a null getLevy() gives
     * "null", which setNULL turns into "", so the box is left empty.
     */
    private void setData() {
        edRepairDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getRepairDay())));//维修费用（天）
        // Sublease is shown in a TextView rather than an EditText, so editListen attaches no
        // watcher to it; its value changes only through the picker's select callback.
        txSublease.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getSublease())));//是否允许转租
        edTransferNotifyDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getTransferNotifyDay())));//经纪人通知转让（天）
        edLevy.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getLevy())));//租赁物最后征收（元）
        edHandOverDaysOverdue.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getHandOverDaysOverdue())));//移交租赁物逾期（天）
        edUnilateralLiftingByRenter.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getUnilateralLiftingByRenter())));//承租方违约 提前解约最大天数(天)
        edPayDaysOverdue.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getPayDaysOverdue())));//支付租金逾期(天)
        edUnilateralLiftingByLessor.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getUnilateralLiftingByLessor())));//出租方违约 提前解约最大天数(天)
        edLessorViolationAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getLessorViolationAmount())));//出租方违约 返还定金(双方定金总额)
        edRenterViolationAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getRenterViolationAmount())));//承租方违约 支付租金(天)
        edBeforehandReturnAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getBeforehandReturnAmount())));//应付租金(元)
        edBeforehandReturnNotifyDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getBeforehandReturnNotifyDay())));//提前返还(天)
        edReturnPayEndday.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getReturnPayEndday())));//未到期解约(天)
        edReturnPayEnddayAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getReturnPayEnddayAmount())));//返还租金(元)
        edOtherViolation.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getOtherViolation())));//其他约定
    }

    //监听EDtextview
    private void editListen() {
        // The record and its DutyInfo are fetched once here and captured by all the watchers
        // below, so every watcher writes into the same dutyInfobean object.
        RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
        RentalSignInfo.DutyInfobean dutyInfobean = getRentalSignInfoList.get(0).getDutyInfo();
        //EdtextView输入监听（输入的东西全部存到getRentalSignInfoList中）
        edRepairDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after each change to the box. It stores the current text in dutyInfobean, then
            // sets that bean back on the record and the record back at index 0. That way entry 0
            // holds the edit whether or not getDutyInfo returned the stored object. The other
            // watchers in this method follow the same steps for their own field.
            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stores "" instead of keeping the old value. So clearing a box also
                // clears the field that updata later sends.
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setRepairDay("");
                } else {
                    dutyInfobean.setRepairDay(s.toString());
                }
                // These two writes put back the objects captured at the start of editListen. If
                // the picker replaces entry 0's DutyInfo in the meantime, these objects are
                // written back over it.
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edTransferNotifyDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setTransferNotifyDay("");
                } else {
                    dutyInfobean.setTransferNotifyDay(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edLevy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setLevy("");
                } else {
                    dutyInfobean.setLevy(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edHandOverDaysOverdue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setHandOverDaysOverdue("");
                } else {
                    dutyInfobean.setHandOverDaysOverdue(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edUnilateralLiftingByRenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setUnilateralLiftingByRenter("");
                } else {
                    dutyInfobean.setUnilateralLiftingByRenter(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPayDaysOverdue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setPayDaysOverdue("");
                } else {
                    dutyInfobean.setPayDaysOverdue(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edUnilateralLiftingByLessor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setUnilateralLiftingByLessor("");
                } else {
                    dutyInfobean.setUnilateralLiftingByLessor(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edLessorViolationAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setLessorViolationAmount("");
                } else {
                    dutyInfobean.setLessorViolationAmount(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edRenterViolationAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setRenterViolationAmount("");
                } else {
                    dutyInfobean.setRenterViolationAmount(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edBeforehandReturnAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setBeforehandReturnAmount("");
                } else {
                    dutyInfobean.setBeforehandReturnAmount(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edBeforehandReturnNotifyDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setBeforehandReturnNotifyDay("");
                } else {
                    dutyInfobean.setBeforehandReturnNotifyDay(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edReturnPayEndday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setReturnPayEndday("");
                } else {
                    dutyInfobean.setReturnPayEndday(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edReturnPayEnddayAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setReturnPayEnddayAmount("");
                } else {
                    dutyInfobean.setReturnPayEnddayAmount(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edOtherViolation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dutyInfobean.setOtherViolation("");
                } else {
                    dutyInfobean.setOtherViolation(s.toString());
                }
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
    }

    /**
     * ButterKnife routes clicks on the three bound ids to this method. The switch covers exactly
     * those three ids.
     */
    @OnClick({R.id.back, R.id.tx_sublease, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the screen without calling updata. Edits made here stay in this
                // activity's list and are neither posted nor passed forward.
                finish();
                break;
            case R.id.tx_sublease:
                // Opens the two-choice dialog; the choice reaches the model only through the
                // select listener set up in initCustomOptionPicker2.
                pvCustomOptions2.show();
                break;
            case R.id.bt_next:
                // updata starts an asynchronous post and returns before it completes. The next
                // activity is then started at once, so it opens even if the save later fails.
                updata();
                Intent intent = new Intent(this, ActivityBusinessWqFive.class);
                Bundle bundle = new Bundle();
                // The same "rentalinfo" key that onCreate reads is used here, so the next screen
                // receives the list with this screen's edits already in entry 0.
                bundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the duty-info JSON from entry 0's model rather than from the views. That model
     * already holds every watcher and picker change, plus untouched values loaded from the intent.
     * Each value goes through String.valueOf and setNULL, so a field that was never set is sent as
     * "" rather than as null.
     */
    private void updata() {
        try {
            jsonObject_OBJ_dutyinfo = new JSONObject();
            // Keys are the model's field names. The value order follows setData except that
            // beforehandReturnNotifyDay is put before beforehandReturnAmount here; JSONObject does
            // not depend on insertion order for lookup.
            jsonObject_OBJ_dutyinfo.put("repairDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getRepairDay())));//维修费用（天）
            jsonObject_OBJ_dutyinfo.put("sublease", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getSublease())));//是否允许转租
            jsonObject_OBJ_dutyinfo.put("transferNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getTransferNotifyDay())));//经纪人通知转让（天）
            jsonObject_OBJ_dutyinfo.put("levy", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getLevy())));//租赁物最后征收（元）
            jsonObject_OBJ_dutyinfo.put("handOverDaysOverdue", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getHandOverDaysOverdue())));//移交租赁物逾期（天）
            jsonObject_OBJ_dutyinfo.put("unilateralLiftingByRenter", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getUnilateralLiftingByRenter())));//承租方违约 提前解约最大天数(天)
            jsonObject_OBJ_dutyinfo.put("payDaysOverdue", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getPayDaysOverdue())));//支付租金逾期(天)
            jsonObject_OBJ_dutyinfo.put("unilateralLiftingByLessor", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getUnilateralLiftingByLessor())));//出租方违约 提前解约最大天数(天)
            jsonObject_OBJ_dutyinfo.put("lessorViolationAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getLessorViolationAmount())));//出租方违约 返还定金(双方定金总额)
            jsonObject_OBJ_dutyinfo.put("renterViolationAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getRenterViolationAmount())));//承租方违约 支付租金(天)
            jsonObject_OBJ_dutyinfo.put("beforehandReturnNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getBeforehandReturnNotifyDay())));//提前返还(天)
            jsonObject_OBJ_dutyinfo.put("beforehandReturnAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getBeforehandReturnAmount())));//应付租金（元）
            jsonObject_OBJ_dutyinfo.put("returnPayEndday", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getReturnPayEndday())));//未到期解约（天）
            jsonObject_OBJ_dutyinfo.put("returnPayEnddayAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getReturnPayEnddayAmount())));//返还租金(元）
            jsonObject_OBJ_dutyinfo.put("otherViolation", setNULL(String.valueOf(getRentalSignInfoList.get(0).getDutyInfo().getOtherViolation())));//其他约定
            // editData is called only after all fifteen puts succeed. If any put throws
            // JSONException, the catch below skips it and no request is sent.
            editData();
        } catch (JSONException e) {
            // A JSON failure is only printed to the log; the caller in onViewClicked still starts
            // the next activity.
            e.printStackTrace();
        }
    }

    /**
     * Must run after updata has built jsonObject_OBJ_dutyinfo. It wraps that object with entry 0's
     * filingApplyId and id and posts it. Success only logs the reply, and a network failure shows a
     * toast.
     */
    private void editData() {
        try {
            JSONObject jsonObject_OBJ = new JSONObject();
            // The dutyInfo object is nested as a JSON object rather than as a string, next to the
            // two record identifiers taken from entry 0.
            jsonObject_OBJ.put("dutyInfo", jsonObject_OBJ_dutyinfo);
            jsonObject_OBJ.put("filingApplyId", getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject_OBJ.put("id", getRentalSignInfoList.get(0).getId());
            // The path is relative, and the third argument is passed as an empty string. The
            // callback's four methods are all overridden, but only requestSuccess and
            // requestFailure do anything.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject_OBJ, "", new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    // The server reply is only logged under the tag XFW. No field of the reply is
                    // checked, and the screen is not updated, so even an error reply goes
                    // unnoticed here.
                    Log.e("XFW", result.toString());
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // Tells the user the submit failed and to retry. By then the next activity has
                    // usually been started already, so the retry would have to come from returning
                    // to this screen.
                    Toast.makeText(ActivityBusinessWqFour.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {
                }
            });
        } catch (JSONException e) {
            // A JSON failure here means no request is sent and no toast is shown; only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    //弹出窗
    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        // The select listener is the one path that writes sublease. It takes the chosen label,
        // shows it in txSublease, and stores it in entry 0's DutyInfo.
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", options1 + "");
                // With a single column set through setPicker, only options1 carries the choice.
                // Picking the second row gives options1 = 1, which selects the second label;
                // options2 and options3 are ignored.
                String tx = options2Items.get(options1);
                // The sublease field is assigned here, but updata and setData read sublease from
                // the model, not from this field.
                sublease = tx;
                txSublease.setText(tx);
                // Unlike the watchers, this reads entry 0 and its DutyInfo again on each selection
                // instead of capturing them once.
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.DutyInfobean dutyInfobean = getRentalSignInfoList.get(0).getDutyInfo();
                dutyInfobean.setSublease(tx);
                rentalSignInfo.setDutyInfo(dutyInfobean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    //选项布局的监听
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the library's default buttons, so tv_finish
                        // is the only control in it that confirms a choice.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current row to the select listener above;
                                // dismiss then closes the dialog. If dismiss ran first, the choice
                                // would not be applied.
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

        // The labels are added after build() but before setPicker, which is what hands the list to
        // the picker. This method runs once per onCreate, so the list holds exactly these two
        // entries.
        options2Items.add("同意");
        options2Items.add("不同意");
        pvCustomOptions2.setPicker(options2Items);

    }

    /**
     * Turns the literal text "null" into "". That is what String.valueOf gives for a null
     * reference; e.g. a null getRepairDay() becomes "" on screen and in the JSON. Any other value
     * is returned unchanged. A field whose real text is "null" would also come out as "".
     */
    private String setNULL(String str) {
        if ("null".equals(str)) {
            return "";
        }
        return str;
    }

}
