/*
 * Runs one step of a rental-contract form. It fills the screen from the pay-info bean of the first
 * RentalSignInfo in the list passed under "rentalinfo". Every later edit, date dialog, option
 * picker or checkbox-screen result writes straight back into that same bean. Element 0 of
 * getRentalSignInfoList is the only state all handlers share, so the list must arrive non-empty.
 * Views are filled before the text watchers are attached, and the pickers are built in onCreate
 * before any click can show them. Pressing next copies the bean into JSON, posts it
 * asynchronously, and at once hands the list on to ActivityBusinessWqFour.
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
import com.caltaria.xfw.Utils.MoneyUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityCheckbox;
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.CalendarViewDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBusinessWqThree extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_time_start)
    TextView txTimeStart;
    @BindView(R.id.tx_end_time)
    TextView txEndTime;
    @BindView(R.id.tx_total_day)
    TextView txTotalDay;
    @BindView(R.id.ed_cxqd_day)
    EditText edCxqdDay;
    @BindView(R.id.ed_tzccz_day)
    EditText edTzcczDay;
    @BindView(R.id.ed_tzczr_day)
    EditText edTzczrDay;
    @BindView(R.id.ed_Amount)
    EditText edAmount;
    @BindView(R.id.tx_Amount_day)
    TextView txAmountDay;
    @BindView(R.id.ed_totalAmount)
    EditText edTotalAmount;
    @BindView(R.id.tx_includeGarageAmount)
    TextView txIncludeGarageAmount;
    @BindView(R.id.tx_payCycle)
    TextView txPayCycle;
    @BindView(R.id.ed_payCycle)
    EditText edPayCycle;
    @BindView(R.id.tx_payDay)
    TextView txPayDay;
    @BindView(R.id.tx_payWay)
    TextView txPayWay;
    @BindView(R.id.ed_payWay)
    EditText edPayWay;
    @BindView(R.id.tx_pay_qudao)
    TextView txPayQudao;
    @BindView(R.id.view_lessorBank)
    LinearLayout viewLessorBank;
    @BindView(R.id.ed_lessorBank)
    EditText edLessorBank;
    @BindView(R.id.view_lessorBankcardNo)
    LinearLayout viewLessorBankcardNo;
    @BindView(R.id.ed_lessorBankcardNo)
    EditText edLessorBankcardNo;
    @BindView(R.id.ed_refundDay)
    EditText edRefundDay;
    @BindView(R.id.ed_moveDay)
    EditText edMoveDay;
    @BindView(R.id.ed_pledgeAmount)
    EditText edPledgeAmount;
    @BindView(R.id.tx_pledgePayDay)
    TextView txPledgePayDay;
    @BindView(R.id.tx_pledgePayWay)
    TextView txPledgePayWay;
    @BindView(R.id.ed_pledgePayWay)
    EditText edPledgePayWay;
    @BindView(R.id.tx_pledgeRecipient)
    TextView txPledgeRecipient;
    @BindView(R.id.ed_pledgeRecipient)
    EditText edPledgeRecipient;
    @BindView(R.id.tx_payByRenter)
    TextView txPayByRenter;
    @BindView(R.id.tx_payByLessor)
    TextView txPayByLessor;
    @BindView(R.id.ed_renterBank)
    EditText edRenterBank;
    @BindView(R.id.ed_renterBankcardNo)
    EditText edRenterBankcardNo;
    @BindView(R.id.tx_handOverDay)
    TextView txHandOverDay;
    /**
     * One prebuilt picker per choice field: 2 is the pay cycle, 3 the garage flag, 4 the rent pay
     * way, 5 the deposit pay way and 6 the deposit recipient. Each is built once in onCreate and
     * only shown from onViewClicked, so a picker field is never null by the time it is clicked.
     */
    private OptionsPickerView pvCustomOptions2;
    private OptionsPickerView pvCustomOptions3;
    private OptionsPickerView pvCustomOptions4;
    private OptionsPickerView pvCustomOptions5;
    private OptionsPickerView pvCustomOptions6;

    /**
     * Rows for the pickers above, filled right after each picker is built. The select listeners
     * index these lists by the chosen position, so the order in which rows are added is the order
     * shown and the mapping read back.
     */
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();
    private List<String> options5Items = new ArrayList<>();
    private List<String> options6Items = new ArrayList<>();
    @BindView(R.id.tx_totalAmount_ch)
    TextView txTotalAmountCh;
    @BindView(R.id.tx_pledgeAmount_ch)
    TextView txPledgeAmountCh;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * The form's record list, replaced in onCreate by the intent extra. Only element 0 is ever
     * read or written, and the same list is forwarded to the next step and used for the upload.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();
    /**
     * Last result from the checkbox screen and its comma-joined text. strarr is a field, so it
     * keeps its value between results rather than starting empty each time.
     */
    private List<String> selcetArr = new ArrayList<>();
    String strarr = "";
    /**
     * Used both as the request code and as an extra for the checkbox screen: 10001 is set for the
     * renter side and 10002 for the lessor side.
     */
    int recode = 0;
    /**
     * Filled by updata and read by editData, so editData only has a payload after updata has built
     * it.
     */
    JSONObject jsonObject_OBJ_payInfo = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_three);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized list. If the extra is missing this field becomes null,
        // and the first get(0) in setData throws; an empty list throws there as well.
        getRentalSignInfoList= (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        title.setText("房屋租赁期限、租金及交付");
        App.getInstance().addActivity(this);
        // The pickers are only built here; they touch no views and no bean until the user confirms
        // a selection, so building them before setData is harmless.
        initCustomOptionPicker_Amount_day();
        initCustomOptionPicker_includeGarageAmount();
        initCustomOptionPicker_PayType();
        initCustomOptionPicker_ZJ_PayType();
        initCustomOptionPicker_pledgeRecipient();
        // setData runs before edListen so that filling the EditTexts does not fire the watchers
        // and write the same values back into the bean, and so the amount labels set in setData
        // are not recomputed during the fill.
        setData();
        edListen();
    }

    /**
     * Copies each pay-info value into its view. String.valueOf turns a null getter result into the
     * text "null", which setNULL maps to an empty string, so absent values show as blank fields
     * instead of the word null.
     */
    private void setData() {
        txTimeStart.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getStartDate())));
        txEndTime.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getEndDate())));
        edCxqdDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getReletNotifyDay())));
        edTzcczDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getNotReletNotifyDay())));
        edTzczrDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getNotForRentNotifyDay())));
        edAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPrice())));
        edTotalAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getTotalAmount())));
        txIncludeGarageAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getIncludeGarageAmount())));
        txPayCycle.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayCycle())));
        txPayDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayDay())));
        txPayWay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayWay())));
        edRefundDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRefundDay())));
        edMoveDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getMoveDay())));
        edPledgeAmount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgeAmount())));
        txPledgePayDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgePayDay())));
        txPledgePayWay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgePayWay())));
        txPledgeRecipient.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgeRecipient())));
        txPayByRenter.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayByRenter())));
        txPayByLessor.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayByLessor())));
        edRenterBank.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRenterBank())));
        edRenterBankcardNo.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRenterBankcardNo())));
        txHandOverDay.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getHandOverDay())));

        // The amount labels are derived from the text just placed in the two EditTexts; from here
        // on the watchers added in edListen keep them in step on every keystroke.
        txTotalAmountCh.setText(setNULL(MoneyUtils.PositiveIntegerToHanStr(edTotalAmount.getText().toString())));
        txPledgeAmountCh.setText(setNULL(MoneyUtils.PositiveIntegerToHanStr(edPledgeAmount.getText().toString())));

        //计算总时长
        if (!"".equals(txTimeStart.getText().toString()) && !"".equals(txEndTime.getText().toString())) {
            // The total is computed only when both date labels are non-empty. The pattern matches
            // the dash-joined year-month-day text the calendar dialogs write. A stored value that
            // does not parse is logged, and the total label keeps whatever it held.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = sdf.parse(txTimeStart.getText().toString());
                Date date2 = sdf.parse(txEndTime.getText().toString());
                List<Date> list = getDatesBetweenTwoDate(date1, date2);
                // Counts list entries, not elapsed days, then divides by 30 with integer division.
                // Start and end 365 days apart give 366 entries, and 366 / 30 = 12; 59 entries
                // give 1; anything under 30 entries shows 0.
                txTotalDay.setText(String.valueOf(list.size() / 30));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Attaches one TextWatcher per EditText. Each watcher writes its field into the pay-info bean
     * in afterTextChanged, storing "" when the field is emptied, then re-attaches the bean and
     * puts the record back at index 0. The record and bean are captured once here as finals, so
     * every watcher keeps writing into these same two objects even if index 0 were later replaced.
     */
    private void edListen() {
        final RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
        final RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
        edTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each keystroke, including deletions down to an empty string, so the
                // derived label always follows the current text of the total amount.
                txTotalAmountCh.setText(MoneyUtils.PositiveIntegerToHanStr(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches store the current text; the empty case stores "" explicitly, so
                // the bean never holds null for this field after an edit.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setTotalAmount("");

                } else {
                    payInfoBean.setTotalAmount(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPledgeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same per-keystroke refresh as the total amount, for the deposit amount label.
                txPledgeAmountCh.setText(MoneyUtils.PositiveIntegerToHanStr(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPledgeAmount("");
                } else {
                    payInfoBean.setPledgeAmount(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPayCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The free-text pay cycle is only shown after 其他 is picked. When the user clears
                // it, the EditText hides and the picker-backed label returns blank, so tapping the
                // label reopens the pay-cycle picker. This reverses the swap done by the picker.
                if (s.length() == 0) {
                    edPayCycle.setVisibility(View.GONE);
                    txPayCycle.setVisibility(View.VISIBLE);
                    txPayCycle.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after the swap above, so clearing the field still stores
                // "" as the pay cycle in the bean.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPayCycle("");
                } else {
                    payInfoBean.setPayCycle(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPayWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reverse swap as the pay cycle: an emptied free-text pay way hides itself
                // and brings back the blank label that opens the pay-way picker.
                if (s.length() == 0) {
                    edPayWay.setVisibility(View.GONE);
                    txPayWay.setVisibility(View.VISIBLE);
                    txPayWay.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPayWay("");
                } else {
                    payInfoBean.setPayWay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPledgePayWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reverse swap for the deposit pay way: clearing the free text restores the
                // blank label that opens its picker.
                if (s.length() == 0) {
                    edPledgePayWay.setVisibility(View.GONE);
                    txPledgePayWay.setVisibility(View.VISIBLE);
                    txPledgePayWay.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPledgePayWay("");
                } else {
                    payInfoBean.setPledgePayWay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edPledgeRecipient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reverse swap for the deposit recipient: clearing the free text restores the
                // blank label that opens its picker.
                if (s.length() == 0) {
                    edPledgeRecipient.setVisibility(View.GONE);
                    txPledgeRecipient.setVisibility(View.VISIBLE);
                    txPledgeRecipient.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPledgeRecipient("");
                } else {
                    payInfoBean.setPledgeRecipient(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edCxqdDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The notice-day fields are stored as raw text; nothing in this class checks that
                // they are numeric or in range.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setReletNotifyDay("");
                } else {
                    payInfoBean.setReletNotifyDay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edTzcczDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setNotReletNotifyDay("");
                } else {
                    payInfoBean.setNotReletNotifyDay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edTzczrDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setNotForRentNotifyDay("");
                } else {
                    payInfoBean.setNotForRentNotifyDay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price is stored as typed. Unlike the total and deposit amounts, it has no
                // derived label to refresh.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setPrice("");
                } else {
                    payInfoBean.setPrice(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edRefundDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setRefundDay("");
                } else {
                    payInfoBean.setRefundDay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edMoveDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setMoveDay("");
                } else {
                    payInfoBean.setMoveDay(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edRenterBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Renter bank details are written on every change, so the bean always holds the
                // latest text even if the user leaves the screen without pressing next.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setRenterBank("");
                } else {
                    payInfoBean.setRenterBank(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edRenterBankcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setRenterBankcardNo("");
                } else {
                    payInfoBean.setRenterBankcardNo(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edLessorBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lessor bank rows are visible only after the rent pay way is set to 银行汇款 or
                // 第三方支付, but these watchers are always attached. Text typed earlier stays in the
                // bean if the rows are later hidden.
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setLessorBank("");
                } else {
                    payInfoBean.setLessorBank(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        edLessorBankcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    payInfoBean.setLessorBankcardNo("");
                } else {
                    payInfoBean.setLessorBankcardNo(s.toString());
                }
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches on the result code, not the request code: 10001 fills the renter list and 10002
        // the lessor list. In either branch data must be non-null and carry a "selectArr" string
        // list.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10001) {
            selcetArr = data.getStringArrayListExtra("selectArr");
            // Joins the selections with commas, e.g. A, B, C gives "A,B,C". The first item
            // replaces strarr outright, so an earlier result is not left in front of the new one.
            for (int i = 0; i < selcetArr.size(); i++) {
                if (i == 0) {
                    strarr = selcetArr.get(i);
                } else {
                    strarr = strarr + "," + selcetArr.get(i);
                }
            }
            // The joined text goes to both the label and the bean, so the next tap on either
            // who-pays field sends this selection to the checkbox screen.
            txPayByRenter.setText(strarr);
            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
            payInfoBean.setPayByRenter(String.valueOf(strarr));
            rentalSignInfo.setPayInfo(payInfoBean);
            getRentalSignInfoList.set(0, rentalSignInfo);
        }
        if (resultCode == 10002) {
            selcetArr = data.getStringArrayListExtra("selectArr");
            for (int i = 0; i < selcetArr.size(); i++) {
                if (i == 0) {
                    strarr = selcetArr.get(i);
                } else {
                    strarr = strarr + "," + selcetArr.get(i);
                }
            }
            // Lessor branch, mirroring the renter branch above: the joined selection fills the
            // lessor label and the bean.
            txPayByLessor.setText(strarr);
            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
            payInfoBean.setPayByLessor(String.valueOf(strarr));
            rentalSignInfo.setPayInfo(payInfoBean);
            getRentalSignInfoList.set(0, rentalSignInfo);
        }
    }

    /**
     * Routes every clickable view. Date fields open a CalendarViewDialog whose callback writes the
     * dash-joined date to both the label and the bean. Choice fields show their prebuilt picker,
     * the two who-pays fields open ActivityCheckbox, and next uploads and moves on.
     */
    @OnClick({R.id.bt_next, R.id.back, R.id.tx_time_start, R.id.tx_end_time, R.id.tx_payDay, R.id.tx_payCycle, R.id.tx_payWay, R.id.tx_pledgePayWay
            , R.id.tx_pledgeRecipient, R.id.tx_handOverDay, R.id.tx_includeGarageAmount, R.id.tx_pledgePayDay, R.id.tx_payByRenter, R.id.tx_payByLessor
            , R.id.tx_Amount_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_time_start:
                CalendarViewDialog dialogtzqxq = new CalendarViewDialog(ActivityBusinessWqThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String startYear, String startMonth, String startDay) {
                                // The date is stored as year, month and day joined by dashes; this
                                // is the form later parsed with yyyy-MM-dd when the total is
                                // computed.
                                txTimeStart.setText(startYear + "-" + startMonth + "-" + startDay);
                                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                                payInfoBean.setStartDate(startYear + "-" + startMonth + "-" + startDay);
                                rentalSignInfo.setPayInfo(payInfoBean);
                                getRentalSignInfoList.set(0, rentalSignInfo);
                            }
                        });
                dialogtzqxq.show();
                break;
            case R.id.tx_end_time:
                // An end date requires a start date because the total is recomputed right after
                // the end date is picked; parsing an empty start label would throw and leave the
                // total unset.
                if ("".equals(txTimeStart.getText().toString())) {
                    ToastUtils.showSingleToast("请先输入出租起始时间");
                    return;
                }
                CalendarViewDialog dialogtzqxzx = new CalendarViewDialog(ActivityBusinessWqThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String endYear, String endMonth, String endDay) {
                                txEndTime.setText(endYear + "-" + endMonth + "-" + endDay);

                                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                                payInfoBean.setEndDate(endYear + "-" + endMonth + "-" + endDay);
                                rentalSignInfo.setPayInfo(payInfoBean);
                                getRentalSignInfoList.set(0, rentalSignInfo);
                                //计算总时长
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // Recomputes the total from both labels each time an end date
                                    // is chosen; the count and the division by 30 work as
                                    // described in setData.
                                    Date date1 = sdf.parse(txTimeStart.getText().toString());
                                    Date date2 = sdf.parse(txEndTime.getText().toString());
                                    List<Date> list = getDatesBetweenTwoDate(date1, date2);
                                    txTotalDay.setText(String.valueOf(list.size() / 30));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                dialogtzqxzx.show();
                break;
            case R.id.tx_payDay:
                CalendarViewDialog dialogzffs = new CalendarViewDialog(ActivityBusinessWqThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String endYear, String endMonth, String endDay) {
                                // The pay day, deposit pay day and hand-over day all use the same
                                // dialog and differ only in which label and bean field receive the
                                // text.
                                txPayDay.setText(endYear + "-" + endMonth + "-" + endDay);

                                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                                payInfoBean.setPayDay(endYear + "-" + endMonth + "-" + endDay);
                                rentalSignInfo.setPayInfo(payInfoBean);
                                getRentalSignInfoList.set(0, rentalSignInfo);
                            }
                        });
                dialogzffs.show();
                break;
            case R.id.tx_pledgePayDay:
                CalendarViewDialog dialogdysj = new CalendarViewDialog(ActivityBusinessWqThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String endYear, String endMonth, String endDay) {
                                txPledgePayDay.setText(endYear + "-" + endMonth + "-" + endDay);

                                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                                payInfoBean.setPledgePayDay(endYear + "-" + endMonth + "-" + endDay);
                                rentalSignInfo.setPayInfo(payInfoBean);
                                getRentalSignInfoList.set(0, rentalSignInfo);
                            }
                        });
                dialogdysj.show();
                break;
            case R.id.tx_handOverDay:
                CalendarViewDialog dialogfwjfsj = new CalendarViewDialog(ActivityBusinessWqThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String endYear, String endMonth, String endDay) {
                                txHandOverDay.setText(endYear + "-" + endMonth + "-" + endDay);

                                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                                payInfoBean.setHandOverDay(endYear + "-" + endMonth + "-" + endDay);
                                rentalSignInfo.setPayInfo(payInfoBean);
                                getRentalSignInfoList.set(0, rentalSignInfo);
                            }
                        });
                dialogfwjfsj.show();
                break;
            case R.id.tx_includeGarageAmount:
                // Only shows the prebuilt picker; the garage flag is written when the user
                // confirms a row.
                pvCustomOptions3.show();
                break;
            case R.id.tx_payCycle:
                pvCustomOptions2.show();
                break;
            case R.id.tx_payByRenter:
                recode = 10001;
                // Passes the other side's current text as selectStr and this side's own text as
                // selectStr_ischeck, so the checkbox screen sees both lists. The reply arrives in
                // onActivityResult.
                startActivityForResult(new Intent(ActivityBusinessWqThree.this, ActivityCheckbox.class)
                                .putExtra("selectStr", txPayByLessor.getText().toString())
                                .putExtra("selectStr_ischeck", txPayByRenter.getText().toString())
                                .putExtra("recode", recode)
                        , recode);
                break;
            case R.id.tx_payByLessor:
                recode = 10002;
                startActivityForResult(new Intent(ActivityBusinessWqThree.this, ActivityCheckbox.class)
                                .putExtra("selectStr", txPayByRenter.getText().toString())
                                .putExtra("selectStr_ischeck", txPayByLessor.getText().toString())
                                .putExtra("recode", recode)
                        , recode);
                break;
            case R.id.tx_payWay:
                pvCustomOptions4.show();
                break;
            case R.id.tx_pledgePayWay:
                pvCustomOptions5.show();
                break;
            case R.id.tx_pledgeRecipient:
                pvCustomOptions6.show();
                break;
            case R.id.bt_next:
                // updata posts asynchronously and returns at once, so the next screen opens before
                // the server answers. The list goes on as a Serializable bundle extra under the
                // same rentalinfo key that onCreate reads.
                updata();
                Intent intent = new Intent(ActivityBusinessWqThree.this, ActivityBusinessWqFour.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList);
                intent.putExtras(bundle);
                startActivity(intent);
            default:
                break;
        }
    }

    /**
     * Copies every pay-info field from the bean, not from the views, into a fresh JSONObject under
     * the server's key names, mapping null getters to "" through setNULL. The bean is current
     * because every view handler writes into it as the user edits. editData is called only when
     * every put succeeds; a JSONException is logged and nothing is sent.
     */
    private void updata() {
        try {
            jsonObject_OBJ_payInfo = new JSONObject();
            jsonObject_OBJ_payInfo.put("startDate", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getStartDate())));
            jsonObject_OBJ_payInfo.put("endDate", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getEndDate())));
            jsonObject_OBJ_payInfo.put("reletNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getReletNotifyDay())));
            jsonObject_OBJ_payInfo.put("notReletNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getNotReletNotifyDay())));
            jsonObject_OBJ_payInfo.put("notForRentNotifyDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getNotForRentNotifyDay())));
            jsonObject_OBJ_payInfo.put("price", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPrice())));
            jsonObject_OBJ_payInfo.put("totalAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getTotalAmount())));
            jsonObject_OBJ_payInfo.put("includeGarageAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getIncludeGarageAmount())));
            jsonObject_OBJ_payInfo.put("payCycle", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayCycle())));
            jsonObject_OBJ_payInfo.put("payDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayDay())));
            jsonObject_OBJ_payInfo.put("payWay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayWay())));
            // The lessor bank values are sent whatever the current pay way is, so they carry any
            // text typed while the rows were visible.
            jsonObject_OBJ_payInfo.put("lessorBank", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getLessorBank())));
            jsonObject_OBJ_payInfo.put("lessorBankcardNo", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getLessorBankcardNo())));
            jsonObject_OBJ_payInfo.put("refundDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRefundDay())));
            jsonObject_OBJ_payInfo.put("moveDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getMoveDay())));
            jsonObject_OBJ_payInfo.put("pledgeAmount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgeAmount())));

            jsonObject_OBJ_payInfo.put("pledgePayDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgePayDay())));
            jsonObject_OBJ_payInfo.put("pledgePayWay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgePayWay())));
            jsonObject_OBJ_payInfo.put("pledgeRecipient", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPledgeRecipient())));
            jsonObject_OBJ_payInfo.put("payByRenter", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayByRenter())));
            jsonObject_OBJ_payInfo.put("payByLessor", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getPayByLessor())));
            jsonObject_OBJ_payInfo.put("renterBank", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRenterBank())));
            jsonObject_OBJ_payInfo.put("renterBankcardNo", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getRenterBankcardNo())));
            jsonObject_OBJ_payInfo.put("handOverDay", setNULL(String.valueOf(getRentalSignInfoList.get(0).getPayInfo().getHandOverDay())));

            // Placed inside the try so that a failed build skips the upload instead of sending a
            // partly filled or stale payInfo object.
            editData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the pay-info object with the record's filingApplyId and id and posts the result as
     * JSON to api/rental/editSignInfo through the OkHTTPManger singleton. It reads
     * jsonObject_OBJ_payInfo, so it must run after updata, which is its only caller.
     */
    private void editData() {
        try {
            JSONObject jsonObject_result = new JSONObject();
            jsonObject_result.put("payInfo", jsonObject_OBJ_payInfo);
            jsonObject_result.put("filingApplyId", getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject_result.put("id", getRentalSignInfoList.get(0).getId());
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject_result, "", new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                // A network failure shows a toast, and the flow continues regardless.
                @Override
                public void requestFailure(Request request, IOException e) {
                    Toast.makeText(ActivityBusinessWqThree.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void requestSuccess(Object result) {
                    // A successful reply is only logged; neither the bean nor the views are
                    // updated from the response.
                    Log.e("XFW", result.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //计算日期段内所有时间
    public static List<Date> getDatesBetweenTwoDate(Date beginDate, Date endDate) {
        List<Date> lDate = new ArrayList<Date>();
        lDate.add(beginDate);//把开始时间加入集合
        Calendar cal = Calendar.getInstance();
        //使用给定的 Date 设置此 Calendar 的时间
        cal.setTime(beginDate);
        boolean bContinue = true;
        while (bContinue) {
            //根据日历的规则，为给定的日历字段添加或减去指定的时间量
            cal.add(Calendar.DAY_OF_MONTH, 1);
            // 测试此日期是否在指定日期之后
            if (endDate.after(cal.getTime())) {
                lDate.add(cal.getTime());
            } else {
                break;
            }
        }
        // endDate is appended after the loop even when it equals the last step, which is why equal
        // begin and end dates still count two entries.
        lDate.add(endDate);//把结束时间加入集合
        return lDate;
    }

    /**
     * Builds the pay-cycle picker as a dialog with a custom layout. Its finish button calls
     * returnData, which reports the current row to the select listener, then dismisses the dialog.
     */
    private void initCustomOptionPicker_Amount_day() {//条件选择器初始化，自定义布局
        pvCustomOptions2 = new OptionsPickerBuilder(ActivityBusinessWqThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // options1 indexes options2Items. The four fixed cycles store the counts 1, 3, 6
                // and 12 as text in both the label and the bean, so the label shows the number,
                // not the chosen word.
                String str = options2Items.get(options1);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                if ("月".equals(str)) {
                    txPayCycle.setText("1");
                    payInfoBean.setPayCycle("1");
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("季".equals(str)) {
                    txPayCycle.setText("3");
                    payInfoBean.setPayCycle("3");
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("半年".equals(str)) {
                    txPayCycle.setText("6");
                    payInfoBean.setPayCycle("6");
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("年".equals(str)) {
                    txPayCycle.setText("12");
                    payInfoBean.setPayCycle("12");
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("其他".equals(str)) {
                    // 其他 swaps the label for edPayCycle without writing the bean; the value is
                    // stored once the user types, through the watcher added in edListen.
                    txPayCycle.setVisibility(View.GONE);
                    edPayCycle.setVisibility(View.VISIBLE);

                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers the select listener above before dismiss
                                // closes the dialog, so the bean is written by the time the dialog
                                // disappears.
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

        // Rows are added after build. The listener reads the list only at selection time, so the
        // list is complete by then, and this order fixes which string each index maps to.
        options2Items.add("月");
        options2Items.add("季");
        options2Items.add("半年");
        options2Items.add("年");
        options2Items.add("其他");

        pvCustomOptions2.setPicker(options2Items);//添加数据源
    }

    /**
     * Same dialog setup as the pay-cycle picker; the chosen 是 or 否 is copied as-is into the label
     * and the bean.
     */
    private void initCustomOptionPicker_includeGarageAmount() {//条件选择器初始化，自定义布局
        pvCustomOptions3 = new OptionsPickerBuilder(ActivityBusinessWqThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String str = options3Items.get(options1);
                txIncludeGarageAmount.setText(str);

                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                payInfoBean.setIncludeGarageAmount(str);
                rentalSignInfo.setPayInfo(payInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions3.returnData();
                                pvCustomOptions3.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        options3Items.add("是");
        options3Items.add("否");

        pvCustomOptions3.setPicker(options3Items);//添加数据源
    }

    /**
     * Same dialog setup, for the rent pay way. The label shows the chosen text first; each branch
     * then sets which lessor bank rows are visible and, for bank or third-party payment, relabels
     * the first row.
     */
    private void initCustomOptionPicker_PayType() {//条件选择器初始化，自定义布局
        pvCustomOptions4 = new OptionsPickerBuilder(ActivityBusinessWqThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String str = options4Items.get(options1);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                txPayWay.setText(str);
                if ("现金".equals(str)) {
                    // 现金 hides both lessor rows; any text already in them stays in the bean and is
                    // still uploaded.
                    viewLessorBank.setVisibility(View.GONE);
                    viewLessorBankcardNo.setVisibility(View.GONE);
                    payInfoBean.setPayWay(str);
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("银行汇款".equals(str)) {
                    // 银行汇款 shows both the bank row and the card-number row, under the bank-branch
                    // label.
                    txPayQudao.setText("出租人银行开户行");
                    viewLessorBank.setVisibility(View.VISIBLE);
                    viewLessorBankcardNo.setVisibility(View.VISIBLE);
                    payInfoBean.setPayWay(str);
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("第三方支付".equals(str)) {
                    // 第三方支付 reuses the bank row under a channel-name label and hides the
                    // card-number row.
                    txPayQudao.setText("出租人电子渠道名称");
                    viewLessorBank.setVisibility(View.VISIBLE);
                    viewLessorBankcardNo.setVisibility(View.GONE);
                    payInfoBean.setPayWay(str);
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                } else if ("其他".equals(str)) {
                    // 其他 leaves the label hidden and reading 其他, shows edPayWay, and leaves the
                    // bean to the edPayWay watcher until the user types.
                    txPayWay.setVisibility(View.GONE);
                    edPayWay.setVisibility(View.VISIBLE);
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions4.returnData();
                                pvCustomOptions4.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        options4Items.add("现金");
        options4Items.add("银行汇款");
        options4Items.add("第三方支付");
        options4Items.add("其他");

        pvCustomOptions4.setPicker(options4Items);//添加数据源
    }

    /**
     * Deposit pay way picker over the same four rows as the rent pay way, but it never changes the
     * lessor bank rows. The label is set before the branch, so 其他 is written to it and then
     * hidden.
     */
    private void initCustomOptionPicker_ZJ_PayType() {//条件选择器初始化，自定义布局
        pvCustomOptions5 = new OptionsPickerBuilder(ActivityBusinessWqThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String str = options5Items.get(options1);
                txPledgePayWay.setText(str);
                // 其他 swaps to the free-text field and skips the bean; every other row is stored
                // directly.
                if ("其他".equals(str)) {
                    txPledgePayWay.setVisibility(View.GONE);
                    edPledgePayWay.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                    payInfoBean.setPledgePayWay(str);
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions5.returnData();
                                pvCustomOptions5.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        options5Items.add("现金");
        options5Items.add("银行汇款");
        options5Items.add("第三方支付");
        options5Items.add("其他");

        pvCustomOptions5.setPicker(options5Items);//添加数据源
    }

    /**
     * Deposit recipient picker with two rows. 出租人 is stored directly; 其他 swaps to the free-text
     * field, whose watcher stores the typed value.
     */
    private void initCustomOptionPicker_pledgeRecipient() {//条件选择器初始化，自定义布局
        pvCustomOptions6 = new OptionsPickerBuilder(ActivityBusinessWqThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String str = options6Items.get(options1);
                txPledgeRecipient.setText(str);
                if ("其他".equals(str)) {
                    txPledgeRecipient.setVisibility(View.GONE);
                    edPledgeRecipient.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.PayInfoBean payInfoBean = getRentalSignInfoList.get(0).getPayInfo();
                    payInfoBean.setPledgeRecipient(str);
                    rentalSignInfo.setPayInfo(payInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions6.returnData();
                                pvCustomOptions6.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        options6Items.add("出租人");
        options6Items.add("其他");

        pvCustomOptions6.setPicker(options6Items);//添加数据源
    }

    /**
     * Maps the exact text "null" to "" and returns anything else unchanged. Callers pass
     * String.valueOf of a getter, which gives "null" for a null result; a stored string that
     * literally reads null is blanked too.
     */
    private String setNULL(String i) {
        if ("null".equals(i)) {
            i = "";
        }
        return i;
    }

}
