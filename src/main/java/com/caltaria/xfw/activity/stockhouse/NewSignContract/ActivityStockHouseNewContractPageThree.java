/*
 * Runs the third page of a multi-page form for a second-hand-housing contract. It covers price,
 * deposit, payment method, fund supervision, overdue penalties and tax. onCreate takes the
 * contract model from the launching intent and calls setData to fill the widgets from its PayInfo,
 * and only then calls editlitsener. That order matters: watchers attached after prefilling are not
 * triggered by it, and they need payInfo, which setData assigns. Edits from the text watchers, the
 * calendar dialog, the option pickers and the bank-list result all write into one shared payInfo
 * object, which is set back on the model. The next button checks required fields and forwards the
 * model to page four.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.MoneyUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityBankList;
import com.caltaria.xfw.model.stock.stockNewContract.PayInfo;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;
import com.caltaria.xfw.view.CalendarViewDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋价款
 */
public class ActivityStockHouseNewContractPageThree extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tx_price_ch)
    TextView txPriceCh;
    @BindView(R.id.ed_deposit)
    EditText edDeposit;
    @BindView(R.id.tx_deposit_ch)
    TextView txDepositCh;
    @BindView(R.id.tx_depositPayDay)
    TextView txDepositPayDay;
    @BindView(R.id.tx_payWayType)
    TextView txPayWayType;

    @BindView(R.id.view_one)
    LinearLayout viewOne;
    @BindView(R.id.view_two)
    LinearLayout viewTwo;
    @BindView(R.id.view_four)
    LinearLayout viewFour;
    @BindView(R.id.view_payWayTime)
    LinearLayout viewPayWayTime;
    @BindView(R.id.ed_payWayRemark)
    EditText edPayWayRemark;
    @BindView(R.id.ed_payWayTime)
    EditText edPayWayTime;
    @BindView(R.id.ed_estateRegisterDay)
    EditText edEstateRegisterDay;

    @BindView(R.id.tx_fundSupervision)
    TextView txFundSupervision;
    @BindView(R.id.view_fundSupervisionBank)
    LinearLayout viewFundSupervisionBank;
    @BindView(R.id.tx_fundSupervisionBank)
    TextView txFundSupervisionBank;
    @BindView(R.id.view_fundSupervisionAmount)
    LinearLayout viewFundSupervisionAmount;
    @BindView(R.id.ed_fundSupervisionAmount)
    EditText edFundSupervisionAmount;
    @BindView(R.id.ed_fundSupervisionRemark)
    EditText edFundSupervisionRemark;
    @BindView(R.id.tx_overdueWay)
    TextView txOverdueWay;
    @BindView(R.id.view_overdue_one)
    LinearLayout viewOverdueOne;
    @BindView(R.id.ed_overdueInDay)
    EditText edOverdueInDay;
    @BindView(R.id.ed_overdueInDayPercent)
    EditText edOverdueInDayPercent;
    @BindView(R.id.ed_overdueOverDay)
    EditText edOverdueOverDay;
    @BindView(R.id.ed_overdueOverDayCancelPayDay)
    EditText edOverdueOverDayCancelPayDay;
    @BindView(R.id.ed_overdueOverDayCancelPercent)
    EditText edOverdueOverDayCancelPercent;
    @BindView(R.id.ed_overdueOverDayUncancelPercent)
    EditText edOverdueOverDayUncancelPercent;
    @BindView(R.id.ed_overdueRemark)
    EditText edOverdueRemark;
    @BindView(R.id.tx_tax)
    TextView txTax;
    @BindView(R.id.ed_taxRemark)
    EditText edTaxRemark;


    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tx_item1)
    TextView txItem1;
    @BindView(R.id.tx_item2)
    TextView txItem2;
    @BindView(R.id.tx_tax_item1)
    TextView txTaxItem1;
    @BindView(R.id.tx_tax_item2)
    TextView txTaxItem2;

    private SVProgressHUD mSVProgressHUD;
    /**
     * Identity flag read from the "isType" extra; it picks the endpoint path in onCreate and is
     * passed on unchanged to page four.
     */
    private String isType;

    /**
     * Contract model handed from page to page; it is read from the intent in onCreate and sent to
     * the next page in editData.
     */
    private StockHouseContractInfoModel stockHouseContractInfoModel;
    /**
     * The PayInfo taken from the model in setData; every handler mutates this one object and then
     * calls setPayInfo on the model again.
     */
    private PayInfo payInfo;
    private String token;
    /**
     * Endpoint path chosen in onCreate from isType and passed to editData when the next button is
     * tapped.
     */
    private String api;
    /**
     * Payment-type labels. Their position plus one is the code stored in payWayType, e.g. index 3,
     * the other-method label, is saved as "4" by the picker listener and read back as "4" in
     * setData.
     */
    private static List<String> options1Items = new ArrayList<>(Arrays.asList(new String[]{"一次性付款", "分期付款", "首付加贷款方式付款", "其他付款方式"}));
    /**
     * Fund-supervision choices; unlike payment type, the chosen label text itself is stored in
     * payInfo and displayed as-is in setData.
     */
    private static List<String> options2Items = new ArrayList<>(Arrays.asList(new String[]{"自愿接受", "自愿放弃"}));
    /**
     * Shared by the overdue-way and tax pickers; the chosen string "1" or "2" is stored directly
     * and drives which sub-views are shown.
     */
    private static List<String> options3Items = new ArrayList<>(Arrays.asList(new String[]{"1", "2"}));
    /**
     * Rebuilt on every picker tap by initCustomOptionPicker; the finish button inside its custom
     * layout refers back to this field, so it must hold the current picker.
     */
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_newcontract_three);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // SPUtils.get is given "" as the default, so toString has a non-null value to convert when
        // no token is stored.
        token = SPUtils.get(this, "token", "").toString();
        isType = getIntent().getStringExtra("isType");
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText("第三章 房屋价款");
        //拿去数据
        stockHouseContractInfoModel = (StockHouseContractInfoModel) getIntent().getSerializableExtra("stockHouseContractInfoModel");
        // Must run before editlitsener: it assigns payInfo, which every watcher dereferences, and
        // its setText calls then fire no watchers.
        setData(stockHouseContractInfoModel);
        //根据身份选择接口
        if ("Business".equals(isType)) {
            api = "/api/stockHousePlatform/agent/addOrUpdateStockHouseContract";
        } else {
            api = "/api/stockHousePlatform/addOrUpdateStockHouseContract";
        }
        editlitsener();
    }

    /**
     * Attaches one TextWatcher per editable field. In afterTextChanged each watcher copies the
     * text into the matching PayInfo setter and re-sets payInfo on the model. Empty text becomes
     * "" for string fields and 0 for the two integer amounts.
     */
    private void editlitsener() {
        edFundSupervisionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input clears the stored amount to "" instead of leaving the last non-empty
                // value.
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setFundSupervisionAmount("");
                } else {
                    payInfo.setFundSupervisionAmount(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Rewrites the companion text view on every keystroke, passing the raw typed string to
            // MoneyUtils.PositiveIntegerToHanStr, so it follows the field even before
            // afterTextChanged runs.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //监听金额大写
                txPriceCh.setText(MoneyUtils.PositiveIntegerToHanStr(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty means 0, the same value setData treats as unset and shows as an empty
                // field.
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setPrice(0);
                } else {
                    // Integer.parseInt rejects anything above 2147483647, e.g. "3000000000". The
                    // catch then shows a toast and setPrice is skipped, so the previously stored
                    // price remains while the model is still re-set below.
                    try {
                        payInfo.setPrice(Integer.parseInt(editable.toString()));
                    } catch (Exception e) {
                        ToastUtils.showSingleToast("金额过大！请重新输入");
                    }

                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Same live conversion as the price field, applied to the deposit amount.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //监听金额大写
                txDepositCh.setText(MoneyUtils.PositiveIntegerToHanStr(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the price watcher: empty stores 0, and text parseInt rejects leaves the
                // previous deposit value after a toast.
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setDeposit(0);
                } else {
                    try {
                        payInfo.setDeposit(Integer.parseInt(editable.toString()));
                    } catch (Exception e) {
                        ToastUtils.showSingleToast("金额过大！请重新输入");
                    }
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });

        edPayWayRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // From here on, each watcher is a plain string copy: empty text stores "" and
                // anything else is stored unparsed, so day counts and percentages stay as typed
                // text.
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setPayWayRemark("");
                } else {
                    payInfo.setPayWayRemark(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        // Feeds the payment-time field, whose row viewPayWayTime is visible only when payment type
        // "4" is selected.
        edPayWayTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setPayWayTime("");
                } else {
                    payInfo.setPayWayTime(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edEstateRegisterDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setEstateRegisterDay("");
                } else {
                    payInfo.setEstateRegisterDay(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edFundSupervisionRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setFundSupervisionRemark("");
                } else {
                    payInfo.setFundSupervisionRemark(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        // The overdue fields below are collected no matter which overdue way is chosen; picking a
        // way only changes which rows are visible, not what is stored.
        edOverdueInDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueInDay("");
                } else {
                    payInfo.setOverdueInDay(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueInDayPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueInDayPercent("");
                } else {
                    payInfo.setOverdueInDayPercent(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueOverDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueOverDay("");
                } else {
                    payInfo.setOverdueOverDay(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueOverDayCancelPayDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueOverDayCancelPayDay("");
                } else {
                    payInfo.setOverdueOverDayCancelPayDay(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueOverDayCancelPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueOverDayCancelPercent("");
                } else {
                    payInfo.setOverdueOverDayCancelPercent(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueOverDayUncancelPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueOverDayUncancelPercent("");
                } else {
                    payInfo.setOverdueOverDayUncancelPercent(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        edOverdueRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setOverdueRemark("");
                } else {
                    payInfo.setOverdueRemark(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });
        // Last watcher; the tax choice itself comes from the tax picker, and only the remark is
        // typed.
        edTaxRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    payInfo.setTaxRemark("");
                } else {
                    payInfo.setTaxRemark(editable.toString());
                }
                stockHouseContractInfoModel.setPayInfo(payInfo);
            }
        });


    }

    /**
     * One handler for every clickable view; ButterKnife routes the listed ids here and the switch
     * dispatches on the view id.
     */
    @OnClick({R.id.back, R.id.bt_next, R.id.tx_depositPayDay, R.id.tx_payWayType, R.id.tx_fundSupervision, R.id.tx_fundSupervisionBank, R.id.tx_overdueWay, R.id.tx_tax})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                // Passes the endpoint chosen in onCreate into editData.
                editData(api);
                break;
            case R.id.tx_depositPayDay:
                new CalendarViewDialog(this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1, new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String year, String month, String day) {
                        // The same "year-month-day" string, joined from the dialog's three
                        // strings, is both displayed and stored as depositPayDay.
                        txDepositPayDay.setText(year + "-" + month + "-" + day);
                        payInfo.setDepositPayDay(year + "-" + month + "-" + day);
                        stockHouseContractInfoModel.setPayInfo(payInfo);
                    }
                }
                ).show();
                break;
            case R.id.tx_payWayType:
                // Passes viewPayWayTime as the view the payWayType branch of the listener hides or
                // shows.
                initCustomOptionPicker("payWayType", options1Items, txPayWayType, viewPayWayTime, null);
                // show is called after initCustomOptionPicker because that call replaces
                // pvCustomOptions with a newly built picker.
                pvCustomOptions.show();
                break;
            case R.id.tx_fundSupervision:
                // Both view arguments are null here; the fundSupervision branch of the listener
                // never touches them.
                initCustomOptionPicker("fundSupervision", options2Items, txFundSupervision, null, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_fundSupervisionBank:
                Intent intent = new Intent(ActivityStockHouseNewContractPageThree.this, ActivityBankList.class);
                // The picked bank comes back through onActivityResult, which recognises it by a
                // result code of 10012.
                startActivityForResult(intent, 10012);
                break;
            case R.id.tx_overdueWay:
                // viewOne and viewTwo become the listener's view and viewTwo, toggled when "1" or
                // "2" is chosen.
                initCustomOptionPicker("overdueWay", options3Items, txOverdueWay, viewOne, viewTwo);
                pvCustomOptions.show();
                break;
            case R.id.tx_tax:
                // The tax branch changes txTaxItem1, txTaxItem2 and viewFour through the fields
                // directly, so no views are passed.
                initCustomOptionPicker("tax", options3Items, txTax, null, null);
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * Copies every stored PayInfo value into its widget and restores the visibility and highlight
     * that the pickers would set. Only known codes change visibility; any other code leaves the
     * layout defaults.
     */
    private void setData(StockHouseContractInfoModel stockHouseContractInfoModel) {
        payInfo = stockHouseContractInfoModel.getPayInfo();
        // A price of 0 counts as unset: the field is cleared and the uppercase text view is left
        // as the layout gives it.
        if (payInfo.getPrice() == 0) {
            edPrice.setText("");
        } else {
            edPrice.setText(String.valueOf(payInfo.getPrice()));
            txPriceCh.setText(MoneyUtils.PositiveIntegerToHanStr(String.valueOf(payInfo.getPrice())));
        }
        if (payInfo.getDeposit() == 0) {
            edDeposit.setText("");
        } else {
            edDeposit.setText(String.valueOf(payInfo.getDeposit()));
            txDepositCh.setText(MoneyUtils.PositiveIntegerToHanStr(String.valueOf(payInfo.getDeposit())));
        }
        txDepositPayDay.setText(payInfo.getDepositPayDay());
        // Maps payWayType codes back to labels, e.g. "2" shows the instalment label and hides the
        // time row; only "4" shows it. A null or unknown code leaves both label and row untouched.
        if ("4".equals(payInfo.getPayWayType())) {
            viewPayWayTime.setVisibility(View.VISIBLE);
            txPayWayType.setText("其他付款方式");
        } else if ("3".equals(payInfo.getPayWayType())) {
            viewPayWayTime.setVisibility(View.GONE);
            txPayWayType.setText("首付加贷款方式付款");
        } else if ("2".equals(payInfo.getPayWayType())) {
            viewPayWayTime.setVisibility(View.GONE);
            txPayWayType.setText("分期付款");
        } else if ("1".equals(payInfo.getPayWayType())) {
            viewPayWayTime.setVisibility(View.GONE);
            txPayWayType.setText("一次性付款");
        }
        edPayWayRemark.setText(payInfo.getPayWayRemark());
        edPayWayTime.setText(payInfo.getPayWayTime());
        edEstateRegisterDay.setText(payInfo.getEstateRegisterDay());
        // Fund supervision and bank are stored as display text, so they are shown directly.
        txFundSupervision.setText(payInfo.getFundSupervision());
        txFundSupervisionBank.setText(payInfo.getFundSupervisionBank());
        edFundSupervisionRemark.setText(payInfo.getFundSupervisionRemark());

        // The overdue way is shown as its raw "1" or "2". The matching option's group is shown and
        // its item label is recoloured to #3470E1, with the other in black, the same styling the
        // picker applies.
        txOverdueWay.setText(payInfo.getOverdueWay());
        if ("1".equals(payInfo.getOverdueWay())) {
            viewOne.setVisibility(View.VISIBLE);
            viewTwo.setVisibility(View.GONE);
            txItem1.setTextColor(Color.parseColor("#3470E1"));
            txItem2.setTextColor(Color.parseColor("#000000"));
        } else if ("2".equals(payInfo.getOverdueWay())) {
            viewOne.setVisibility(View.GONE);
            viewTwo.setVisibility(View.VISIBLE);
            txItem1.setTextColor(Color.parseColor("#000000"));
            txItem2.setTextColor(Color.parseColor("#3470E1"));
        }
        edOverdueInDay.setText(payInfo.getOverdueInDay());
        edOverdueInDayPercent.setText(payInfo.getOverdueInDayPercent());
        edOverdueOverDay.setText(payInfo.getOverdueOverDay());
        edOverdueOverDayCancelPayDay.setText(payInfo.getOverdueOverDayCancelPayDay());
        edOverdueOverDayCancelPercent.setText(payInfo.getOverdueOverDayCancelPercent());
        edOverdueOverDayUncancelPercent.setText(payInfo.getOverdueOverDayUncancelPercent());
        edOverdueOverDayUncancelPercent.setText(payInfo.getOverdueOverDayUncancelPercent());
        edOverdueRemark.setText(payInfo.getOverdueRemark());

        // Tax "1" shows txTaxItem1 and hides viewFour; "2" does the reverse. Any other value keeps
        // the layout defaults.
        if ("1".equals(payInfo.getTax())) {
            txTaxItem1.setVisibility(View.VISIBLE);
            viewFour.setVisibility(View.GONE);
            txTaxItem1.setTextColor(Color.parseColor("#3470E1"));
            txTaxItem2.setTextColor(Color.parseColor("#000000"));
        } else if ("2".equals(payInfo.getTax())) {
            txTaxItem1.setVisibility(View.GONE);
            viewFour.setVisibility(View.VISIBLE);
            txTaxItem1.setTextColor(Color.parseColor("#000000"));
            txTaxItem2.setTextColor(Color.parseColor("#3470E1"));
        }
        txTax.setText(payInfo.getTax());
        edTaxRemark.setText(payInfo.getTaxRemark());

    }

    /**
     * Builds a new single-column picker over datalist on every call. Its listener captures type,
     * the list and the views, and type decides which PayInfo field the chosen entry updates.
     */
    private void initCustomOptionPicker(final String type, final List<String> datalist, final TextView textView, final LinearLayout view, final LinearLayout viewTwo) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(ActivityStockHouseNewContractPageThree.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", options1 + "");
                // options1 is the selected index into datalist; the chosen text is shown in the
                // tapped view before the type-specific handling.
                String content = datalist.get(options1);
                textView.setText(content);
                // Converts the label back to its code "1" to "4" by comparing text, so these
                // strings must stay identical to options1Items and setData.
                if ("payWayType".equals(type)) {
                    if ("其他付款方式".equals(content)) {
                        payInfo.setPayWayType("4");
                        view.setVisibility(View.VISIBLE);
                    } else if ("一次性付款".equals(content)) {
                        payInfo.setPayWayType("1");
                        view.setVisibility(View.GONE);
                    } else if ("分期付款".equals(content)) {
                        payInfo.setPayWayType("2");
                        view.setVisibility(View.GONE);
                    } else if ("首付加贷款方式付款".equals(content)) {
                        payInfo.setPayWayType("3");
                        view.setVisibility(View.GONE);
                    }
                    stockHouseContractInfoModel.setPayInfo(payInfo);
                } else if ("fundSupervision".equals(type)) {
                    payInfo.setFundSupervision(content);
                    stockHouseContractInfoModel.setPayInfo(payInfo);
                } else if ("overdueWay".equals(type)) {
                    // Any choice other than "1" (here only "2") shows the second overdue group.
                    if ("1".equals(content)) {
                        view.setVisibility(View.VISIBLE);
                        viewTwo.setVisibility(View.GONE);
                        txItem1.setTextColor(Color.parseColor("#3470E1"));
                        txItem2.setTextColor(Color.parseColor("#000000"));
                    } else {
                        view.setVisibility(View.GONE);
                        viewTwo.setVisibility(View.VISIBLE);
                        txItem1.setTextColor(Color.parseColor("#000000"));
                        txItem2.setTextColor(Color.parseColor("#3470E1"));
                    }
                    // Stores the chosen string itself, so setData can compare it against "1" and
                    // "2" later.
                    payInfo.setOverdueWay(content);
                    stockHouseContractInfoModel.setPayInfo(payInfo);
                } else if ("tax".equals(type)) {
                    if ("1".equals(content)) {
                        txTaxItem1.setVisibility(View.VISIBLE);
                        viewFour.setVisibility(View.GONE);
                        txTaxItem1.setTextColor(Color.parseColor("#3470E1"));
                        txTaxItem2.setTextColor(Color.parseColor("#000000"));
                    } else {
                        txTaxItem1.setVisibility(View.GONE);
                        viewFour.setVisibility(View.VISIBLE);
                        txTaxItem1.setTextColor(Color.parseColor("#000000"));
                        txTaxItem2.setTextColor(Color.parseColor("#3470E1"));
                    }
                    // Stored as "1" or "2", the same strings setData checks to restore the tax
                    // rows.
                    payInfo.setTax(content);
                    stockHouseContractInfoModel.setPayInfo(payInfo);
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish button. returnData delivers
                        // the current selection to the OnOptionsSelectListener above, and dismiss
                        // then closes the dialog.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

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
                .setOutSideCancelable(true).build();
        // Loads datalist as the only wheel, so only options1 is meaningful in the listener.
        pvCustomOptions.setPicker(datalist);
    }

    /**
     * 数据处理
     */
    private void editData(String api) {
        // Each App.isEditFilled call gets the scroll view along with its widget. Because && stops
        // at the first false, the checks run in this order: price, deposit date, deposit, payment
        // type, registration day, fund supervision. Page four opens only if every call returns
        // true.
        if (App.isEditFilled(edPrice, scrollview) && App.isEditFilled(txDepositPayDay, scrollview) && App.isEditFilled(edDeposit, scrollview) && App.isEditFilled(txPayWayType, scrollview) && App.isEditFilled(edEstateRegisterDay, scrollview) && App.isEditFilled(txFundSupervision, scrollview)) {
            try {
                // Serialises the whole model with Gson and parses the result back with JSONObject.
                // If parsing throws JSONException, the trace is printed and page four is not
                // started.
                String contentString = new Gson().toJson(stockHouseContractInfoModel);
                new JSONObject(contentString);
                Intent intent = new Intent(ActivityStockHouseNewContractPageThree.this, ActivityStockHouseNewContractPageFour.class);
                Bundle bundle = new Bundle();
                // The model goes to page four as a Serializable extra, together with the isType
                // flag under the same keys this page reads in onCreate.
                bundle.putSerializable("stockHouseContractInfoModel", stockHouseContractInfoModel);
                bundle.putString("isType", isType);
                intent.putExtras(bundle);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode 10012 and reads the "bankName" extra. The same name is shown in
        // the bank view and stored as fundSupervisionBank.
        if (resultCode == 10012) {
            txFundSupervisionBank.setText(data.getStringExtra("bankName"));
            payInfo.setFundSupervisionBank(data.getStringExtra("bankName"));
            stockHouseContractInfoModel.setPayInfo(payInfo);
        }
    }
}
