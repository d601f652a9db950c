/*
 * Second page of a resale-house sale contract form. It takes a StockHouseContractInfoReviewVO from
 * the starting intent, shows its values in the bound views, and keeps that one object current as
 * the user types, picks options or chooses a date. Text watchers write each edited field straight
 * into the object. Four option pickers and a calendar dialog turn a chosen label into the code the
 * object stores and switch the matching detail sections. Pressing next checks three required
 * fields, serializes the whole object with Gson and posts it with the saved token; a response code
 * of "10000" calls the app-wide exit.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.stock.StockHouseContractInfoReviewVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.CalendarViewDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contract object is the single source of truth: setData copies it into the views once, and
 * afterwards values only flow from the views back into the object.
 */
public class ActivityStockHouseSignPageTwo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * The submit control, routed through onViewClicked to editData.
     */
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_buildingName)
    TextView txBuildingName;//楼盘名称
    @BindView(R.id.tx_address)
    TextView txAddress;//楼盘地址
    @BindView(R.id.tx_payType)
    TextView txPayType;//付款方式
    @BindView(R.id.tx_loansType)
    TextView txLoansType;//贷款方式
    /**
     * A TextView despite its ed prefix. Tapping it opens the calendar dialog, and the picked date
     * is written both here and into the contract object as a hyphen-joined string.
     */
    @BindView(R.id.ed_oneOffPayLimitDay)
    TextView edOneOffPayLimitDay;//一次性付款最后期限
    @BindView(R.id.tx_setMortgage)
    TextView txSetMortgage;//是否设置抵押
    @BindView(R.id.ed_street)
    EditText edStreet;//街道
    @BindView(R.id.ed_town)
    EditText edTown;//乡镇
    @BindView(R.id.ed_buildingNo)
    EditText edBuildingNo;//楼号
    @BindView(R.id.ed_unit)
    EditText edUnit;//单元
    @BindView(R.id.ed_floor)
    EditText edFloor;//楼层
    @BindView(R.id.ed_roomNo)
    EditText edRoomNo;//室号
    @BindView(R.id.ed_transferPercentage)
    EditText edTransferPercentage;//转让价款百分比（0.1）
    @BindView(R.id.tx_taxType)
    TextView txTaxType;//交易税费承担方式
    @BindView(R.id.ed_transferDay)
    EditText edTransferDay;//违约方支付守约方赔偿款天数 20 违约方需支付守约方赔偿款的天数
    @BindView(R.id.ed_breakContractReturnDownPayDay)
    EditText edBreakContractReturnDownPayDay;//		违约方被没收定金后向守约方返还定金的时间天数
    @BindView(R.id.ed_breakContractReturnDownPayPercentage)
    EditText edBreakContractReturnDownPayPercentage;//（0.2=20%） 违约金百分比
    @BindView(R.id.tx_disputeType)
    TextView txDisputeType;//争议处理方式
    @BindView(R.id.ed_projectName)
    EditText edProjectName;//小区名称
    @BindView(R.id.tx_buildingArea)
    TextView tx_buildingArea;//建筑面积
    @BindView(R.id.ed_district)
    EditText edDistrict;//所在区
    /**
     * Read-only mirror of the contract price. setData fills it from the same getPrice value as
     * edPrice, and the price watcher copies every later edit here.
     */
    @BindView(R.id.ed_PayTotal)
    TextView edPayTotal;//付款总金额
    @BindView(R.id.ed_price)
    EditText edPrice;//合同总价
    @BindView(R.id.ed_houseDeliverDay)
    EditText edHouseDeliverDay;//合同签订后几天交房
    @BindView(R.id.ed_contractCount)
    EditText edContractCount;//合同份数
    @BindView(R.id.ed_agentName)
    EditText edAgentName;//居间服务方（中介公司名称）
    @BindView(R.id.ed_otherAgreement)
    EditText edOtherAgreement;//其他约定
    /**
     * Detail section shown only for pay type 1. The pay-type branches in setData and the payment
     * picker keep exactly one of viewItme1 to viewItme3 visible.
     */
    @BindView(R.id.view_itme1)
    LinearLayout viewItme1;
    @BindView(R.id.view_itme2)
    LinearLayout viewItme2;
    @BindView(R.id.view_itme3)
    LinearLayout viewItme3;
    /**
     * Tax-type detail sections: viewItme4 is visible for tax type 1, and viewItme5 for any other
     * tax type.
     */
    @BindView(R.id.view_itme4)
    LinearLayout viewItme4;
    @BindView(R.id.view_itme5)
    LinearLayout viewItme5;
    @BindView(R.id.ed_installmentDesc)
    EditText edInstallmentDesc;
    @BindView(R.id.ed_otherPayDesc)
    EditText edOtherPayDesc;
    /**
     * isEditFilled scrolls this view so that an empty required field comes into sight.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ed_otherTaxTypeDesc)
    EditText edOtherTaxTypeDesc;
    /**
     * Loading indicator shown while the contract is posted; both response callbacks dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;

    /**
     * The one contract object that every watcher, picker and the date dialog change. editData
     * serializes whatever state it holds at the moment next is pressed.
     */
    private StockHouseContractInfoReviewVO stockHouseContractInfoReviewVO;

    /**
     * Loan-type picker. pvCustomOptions2 is payment type, pvCustomOptions3 is tax type and
     * pvCustomOptions4 is dispute handling, numbered after their init methods.
     */
    private OptionsPickerView pvCustomOptions = null;
    private OptionsPickerView pvCustomOptions2 = null;
    private OptionsPickerView pvCustomOptions3 = null;
    private OptionsPickerView pvCustomOptions4 = null;

    /**
     * Wheel labels, each list filled by its matching init method. A picker returns a row index
     * into its list, and the label at that row is matched by exact string to a code, so these
     * labels and the strings compared in the listeners must stay identical.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();

    /**
     * Read from SPUtils in onCreate with an empty-string default, and sent with the submit
     * request.
     */
    private String token = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_sign_two);
        ButterKnife.bind(this);
        // Registers this screen with the App instance whose exit() is called after a successful
        // submit.
        App.getInstance().addActivity(this);
        title.setText("存量房买卖合同");
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);

        // Must be non-null, because setData and every listener use this object directly.
        stockHouseContractInfoReviewVO = (StockHouseContractInfoReviewVO) getIntent().getSerializableExtra("stockHouseContractInfoReviewVO");

        // Each init method appends its labels to its list, so calling one a second time would
        // duplicate the wheel entries.
        initCustomOptionPicker1();//设置贷款方式选择器
        initCustomOptionPicker2();//设置付款方式选择器
        initCustomOptionPicker3();//设置交易税费承担方式选择器
        initCustomOptionPicker4();//设置争议处理方式选择器
        // The fields are filled before editListener attaches the watchers, so these setText calls
        // do not echo back into the object. Otherwise, for example, a null otherAgreement shown as
        // a blank box would be written back as an empty string.
        setData(stockHouseContractInfoReviewVO);
        editListener();
    }
    /**
     * Attaches one watcher per editable field. Each watcher acts only in afterTextChanged, so the
     * object changes on every keystroke rather than on submit.
     */
    private void editListener(){
        edTransferPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. An empty box stores 0.0; otherwise the text is parsed as a
            // double. Typing "0.2" stores 0.0 after "0", 0.0 again after "0.", then 0.2.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setTransferPercentage(BigDecimal.valueOf(0.0));
                } else {
                    try {
                        stockHouseContractInfoReviewVO.setTransferPercentage(BigDecimal.valueOf(Double.parseDouble(s.toString())));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" keeps the previous value until it parses.
                    }
                }
            }
        });

        edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the payment total equal to the price text after each edit. The price is
                // stored as the raw string, without parsing.
                edPayTotal.setText(s.toString());
                stockHouseContractInfoReviewVO.setPrice(s.toString());
            }
        });

        edInstallmentDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Free-text fields such as this one store the text as it is, so a cleared box is
                // stored as "" rather than null.
                stockHouseContractInfoReviewVO.setInstallmentDesc(s.toString());
            }
        });

        edOtherPayDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stockHouseContractInfoReviewVO.setOtherPayDesc(s.toString());
            }
        });
        edHouseDeliverDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Integer fields store 0 when cleared; otherwise the whole text goes through
                // Integer.parseInt, so "15" stores 15.
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setHouseDeliverDay(0);
                } else {
                    stockHouseContractInfoReviewVO.setHouseDeliverDay(Integer.parseInt(s.toString()));
                }
            }
        });

        edOtherTaxTypeDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stockHouseContractInfoReviewVO.setOtherTaxTypeDesc(s.toString());
            }
        });

        edTransferDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same integer rule as the delivery-day field: cleared means 0 days.
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setTransferDay(0);
                } else {
                    stockHouseContractInfoReviewVO.setTransferDay(Integer.parseInt(s.toString()));
                }
            }
        });

        edBreakContractReturnDownPayDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setBreakContractReturnDownPayDay(0);
                } else {
                    stockHouseContractInfoReviewVO.setBreakContractReturnDownPayDay(Integer.parseInt(s.toString()));
                }
            }
        });

        edBreakContractReturnDownPayPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same decimal handling as the transfer percentage: empty stores 0.0, and per the
                // field's note 0.2 stands for 20%.
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setBreakContractReturnDownPayPercentage(BigDecimal.valueOf(0.0));
                } else {
                    try {
                        stockHouseContractInfoReviewVO.setBreakContractReturnDownPayPercentage(BigDecimal.valueOf(Double.parseDouble(s.toString())));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" keeps the previous value until it parses.
                    }
                }
            }
        });

        edContractCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copy count follows the integer rule, so a cleared box stores 0.
                if (TextUtils.isEmpty(s)) {
                    stockHouseContractInfoReviewVO.setContractCount(0);
                } else {
                    stockHouseContractInfoReviewVO.setContractCount(Integer.parseInt(s.toString()));
                }
            }
        });

        edOtherAgreement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stockHouseContractInfoReviewVO.setOtherAgreement(s.toString());
            }
        });
        edAgentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stockHouseContractInfoReviewVO.setAgentName(s.toString());
            }
        });

    }

    /**
     * Copies the object into the views once. String.valueOf turns a null field into the text
     * "null", which setNULL maps to "", so missing values show as blank boxes.
     */
    private void setData(StockHouseContractInfoReviewVO stockHouseContractInfoReviewVO) {
        txAddress.setText(setNULL(stockHouseContractInfoReviewVO.getLocation()));
        tx_buildingArea.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getBuildArea())));
        // getHasMortgage is branched on directly: true shows 有 and false shows 无.
        if (stockHouseContractInfoReviewVO.getHasMortgage()) {
            txSetMortgage.setText("有");
        } else {
            txSetMortgage.setText("无");
        }

        edTransferPercentage.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getTransferPercentage())));//转让价款
        edPrice.setText(setNULL(stockHouseContractInfoReviewVO.getPrice()));//合同总价

        // Shows whatever the object holds; the date dialog later replaces it with a hyphen-joined
        // string.
        edOneOffPayLimitDay.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getOneOffPayLimitDay())));//一次性付款最晚日期
        // Comes from the same getPrice as edPrice, so the total starts equal to the price, and the
        // price watcher keeps them equal afterwards.
        edPayTotal.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getPrice())));//付款总金额

        edInstallmentDesc.setText(setNULL(stockHouseContractInfoReviewVO.getInstallmentDesc()));//分期描述
        edOtherPayDesc.setText(setNULL(stockHouseContractInfoReviewVO.getOtherPayDesc()));//其他付款方式描述
        edHouseDeliverDay.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getHouseDeliverDay())));//合同签订后几天交房
        edOtherTaxTypeDesc.setText(setNULL(stockHouseContractInfoReviewVO.getOtherTaxTypeDesc()));
        edTransferDay.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getTransferDay())));
        edBreakContractReturnDownPayDay.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getBreakContractReturnDownPayDay())));
        edBreakContractReturnDownPayPercentage.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getBreakContractReturnDownPayPercentage())));

        // Codes 0 to 2 each get their own label, and any other value, including 3 from the picker,
        // shows the combined-loan label. A null code leaves the label as it was.
        if (stockHouseContractInfoReviewVO.getLoansType() != null) {
            if (stockHouseContractInfoReviewVO.getLoansType() == 0) {
                txLoansType.setText("无贷款");
            } else if (stockHouseContractInfoReviewVO.getLoansType() == 1) {
                txLoansType.setText("银行按揭贷款");
            } else if (stockHouseContractInfoReviewVO.getLoansType() == 2) {
                txLoansType.setText("公积金贷款");
            } else {
                txLoansType.setText("组合贷款");
            }
        }

        // Pay types 1 and 2 select their own sections, and every other code, including 3 written
        // by the picker, selects the other-payment section. A null code leaves all three sections
        // as the layout set them.
        if (stockHouseContractInfoReviewVO.getPayType() != null) {
            if (stockHouseContractInfoReviewVO.getPayType() == 1) {
                txPayType.setText("一次性付款");
                viewItme1.setVisibility(View.VISIBLE);
                viewItme2.setVisibility(View.GONE);
                viewItme3.setVisibility(View.GONE);
            } else if (stockHouseContractInfoReviewVO.getPayType() == 2) {
                txPayType.setText("分期付款");
                viewItme1.setVisibility(View.GONE);
                viewItme2.setVisibility(View.VISIBLE);
                viewItme3.setVisibility(View.GONE);
            } else {
                txPayType.setText("买卖双方约定其他付款方式");
                viewItme1.setVisibility(View.GONE);
                viewItme2.setVisibility(View.GONE);
                viewItme3.setVisibility(View.VISIBLE);
            }
        }
        // Tax type 1 shows viewItme4; any other code, such as the 2 that the picker writes, shows
        // viewItme5.
        if (stockHouseContractInfoReviewVO.getTaxType() != null) {
            if (stockHouseContractInfoReviewVO.getTaxType() == 1) {
                viewItme4.setVisibility(View.VISIBLE);
                viewItme5.setVisibility(View.GONE);
                txTaxType.setText("买卖双方各自承担");
            } else {
                viewItme4.setVisibility(View.GONE);
                viewItme5.setVisibility(View.VISIBLE);
                txTaxType.setText("买卖双方另行约定");
            }
        }
        // Dispute type 1 shows the arbitration label, and every other code shows the court label.
        if (stockHouseContractInfoReviewVO.getDisputeType() != null) {
            if (stockHouseContractInfoReviewVO.getDisputeType() == 1) {
                txDisputeType.setText("提交南宁仲裁委员会仲裁");
            } else {
                txDisputeType.setText("依法向人民法院起诉");
            }
        }
        edContractCount.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getContractCount())));
        // Text fields also go through String.valueOf, so a null becomes "null" and then a blank
        // box through setNULL.
        edOtherAgreement.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getOtherAgreement())));

        edAgentName.setText(setNULL(String.valueOf(stockHouseContractInfoReviewVO.getAgentName())));


    }

    /**
     * One click handler, bound by ButterKnife to all of the listed ids.
     */
    @OnClick({R.id.back, R.id.tx_payType, R.id.tx_loansType, R.id.ed_oneOffPayLimitDay, R.id.tx_taxType, R.id.tx_disputeType,R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_payType:
                // The pay-type view opens pvCustomOptions2 and the loan-type view opens
                // pvCustomOptions, following the numbering of the init methods.
                pvCustomOptions2.show();
                break;
            case R.id.tx_loansType:
                pvCustomOptions.show();
                break;
            case R.id.ed_oneOffPayLimitDay:
                // The picked date is stored as the three parts joined by hyphens, exactly as the
                // dialog supplies them, both on screen and in the object.
                new CalendarViewDialog(this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1,
                        new CalendarViewDialog.OnDateTextListening() {
                            @Override
                            public void getDateText(String year, String mMonth, String day) {
                                edOneOffPayLimitDay.setText(year + "-" + mMonth + "-" + day);
                                stockHouseContractInfoReviewVO.setOneOffPayLimitDay(year + "-" + mMonth + "-" + day);
                            }
                        }).show();
                break;
            case R.id.tx_taxType:
                pvCustomOptions3.show();
                break;
            case R.id.tx_disputeType:
                pvCustomOptions4.show();
                break;
            case R.id.bt_next:
                editData();
                break;
        }
    }

    /**
     * Checks three fields in a fixed order: transfer percentage, price, then loan type. The nested
     * ifs stop at the first empty one, so only that field shakes and is scrolled to, and nothing
     * is sent. No other field is checked here.
     */
    private void editData() {
        if (isEditFilled(edTransferPercentage)) {
            if (isEditFilled(edPrice)) {
                if (isEditFilled(txLoansType)) {
                    try {
                        // The indicator stays up until one of the two callbacks dismisses it.
                        mSVProgressHUD.showWithStatus("加载中...");
                        Gson gson = new Gson();
                        // Gson serializes the object's fields, and the result is parsed again into
                        // a JSONObject because the posting call takes a JSONObject. A
                        // JSONException at this step is caught below, and no request is made.
                        String json = gson.toJson(stockHouseContractInfoReviewVO);
                        JSONObject jb = new JSONObject(json);
                        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/addOrUpdateStockHouseContract", jb, token, new OKhandler() {

                            // Transport failure: logs the info and shows a generic network-failure
                            // toast. The object keeps its edits, so pressing next again resends
                            // the same state.
                            @Override
                            public void handleError(int code, String info) {
                                mSVProgressHUD.dismiss();
                                Log.e("XFW", info);
                                ToastUtils.showSingleToast("网络连接失败！");
                            }

                            @Override
                            public void handleData(int code, Object object) throws JSONException {
                                mSVProgressHUD.dismiss();
                                Log.e("XFW", object.toString());
                                // The body is parsed as JSON that must contain code and msg.
                                // getString throws JSONException if either is missing, which
                                // handleData declares.
                                JSONObject JB = new JSONObject(object.toString());
                                String responseData = JB.optString("data");
                                String code1 = JB.getString("code");
                                String msg = JB.getString("msg");
                                // The server's code is compared as a string. "10000" counts as
                                // success; any other code only shows the server's msg and keeps
                                // the page open.
                                if ("10000".equals(code1)) {
                                    ToastUtils.showSingleToast(msg);
                                    // On success the app-wide exit is called, not just finish on
                                    // this page.
                                    App.getInstance().exit();
                                } else {
                                    ToastUtils.showSingleToast(msg);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //贷款方式选择器
    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局
        // Builds the loan-type picker as a dialog with a custom layout whose finish button
        // confirms the choice.
        pvCustomOptions = new OptionsPickerBuilder(ActivityStockHouseSignPageTwo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // options1 is the selected row in options1Items, and the label is matched back to
                // codes 0 to 3 in list order.
                String str = options1Items.get(options1);
                txLoansType.setText(str);
                if ("无贷款".equals(str)) {
                    stockHouseContractInfoReviewVO.setLoansType(0);
                } else if ("银行按揭贷款".equals(str)) {
                    stockHouseContractInfoReviewVO.setLoansType(1);
                } else if ("公积金贷款".equals(str)) {
                    stockHouseContractInfoReviewVO.setLoansType(2);
                } else if ("组合贷款".equals(str)) {
                    stockHouseContractInfoReviewVO.setLoansType(3);
                }

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                // The finish button calls returnData, which hands the current wheel position to
                // the select listener above, and then closes the dialog.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // List order fixes the row indices: row 0 is code 0 through row 3 is code 3.
        options1Items.add("无贷款");
        options1Items.add("银行按揭贷款");
        options1Items.add("公积金贷款");
        options1Items.add("组合贷款");

        pvCustomOptions.setPicker(options1Items);
    }

    //付款方式选择器
    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        pvCustomOptions2 = new OptionsPickerBuilder(ActivityStockHouseSignPageTwo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // Each branch sets the label, shows exactly one of the three payment detail
                // sections and stores code 1, 2 or 3, matching setData.
                String str = options2Items.get(options1);
                if ("一次性付款".equals(str)) {
                    txPayType.setText(str);
                    viewItme1.setVisibility(View.VISIBLE);
                    viewItme2.setVisibility(View.GONE);
                    viewItme3.setVisibility(View.GONE);
                    stockHouseContractInfoReviewVO.setPayType(1);
                } else if ("分期付款".equals(str)) {
                    txPayType.setText(str);
                    viewItme1.setVisibility(View.GONE);
                    viewItme2.setVisibility(View.VISIBLE);
                    viewItme3.setVisibility(View.GONE);
                    stockHouseContractInfoReviewVO.setPayType(2);
                } else if ("买卖双方约定其他付款方式".equals(str)) {
                    txPayType.setText(str);
                    viewItme1.setVisibility(View.GONE);
                    viewItme2.setVisibility(View.GONE);
                    viewItme3.setVisibility(View.VISIBLE);
                    stockHouseContractInfoReviewVO.setPayType(3);
                }


            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions2.returnData();
                        pvCustomOptions2.dismiss();
                    }
                });

            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // Three payment labels, for codes 1 to 3 in that order.
        options2Items.add("一次性付款");
        options2Items.add("分期付款");
        options2Items.add("买卖双方约定其他付款方式");

        pvCustomOptions2.setPicker(options2Items);
    }

    //交易税费承担方式选择器
    private void initCustomOptionPicker3() {//条件选择器初始化，自定义布局
        pvCustomOptions3 = new OptionsPickerBuilder(ActivityStockHouseSignPageTwo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // Each-party-bears maps to 1 with viewItme4, and agreed-otherwise maps to 2 with
                // viewItme5. This matches setData, which treats any code other than 1 as
                // agreed-otherwise.
                String str = options3Items.get(options1);

                if ("买卖双方各自承担".equals(str)) {
                    txTaxType.setText(str);
                    viewItme4.setVisibility(View.VISIBLE);
                    viewItme5.setVisibility(View.GONE);
                    stockHouseContractInfoReviewVO.setTaxType(1);
                } else if ("买卖双方另行约定".equals(str)) {
                    txTaxType.setText(str);
                    viewItme4.setVisibility(View.GONE);
                    viewItme5.setVisibility(View.VISIBLE);
                    stockHouseContractInfoReviewVO.setTaxType(2);
                }


            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions3.returnData();
                        pvCustomOptions3.dismiss();
                    }
                });

            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        options3Items.add("买卖双方各自承担");
        options3Items.add("买卖双方另行约定");

        pvCustomOptions3.setPicker(options3Items);
    }

    //争议处理方式选择器
    private void initCustomOptionPicker4() {//条件选择器初始化，自定义布局
        pvCustomOptions4 = new OptionsPickerBuilder(ActivityStockHouseSignPageTwo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // The arbitration label maps to 1 and the court label to 2. setData shows the
                // court label for any code other than 1.
                String str = options4Items.get(options1);

                if ("提交南宁仲裁委员会仲裁".equals(str)) {
                    txDisputeType.setText(str);
                    stockHouseContractInfoReviewVO.setDisputeType(1);
                } else if ("依法向人民法院起诉".equals(str)) {
                    txDisputeType.setText(str);
                    stockHouseContractInfoReviewVO.setDisputeType(2);
                }


            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions4.returnData();
                        pvCustomOptions4.dismiss();
                    }
                });

            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        options4Items.add("提交南宁仲裁委员会仲裁");
        options4Items.add("依法向人民法院起诉");

        pvCustomOptions4.setPicker(options4Items);
    }

    /**
     * Maps the literal text "null", which String.valueOf produces for a null value, to "". Every
     * other string, including a real empty one, passes through unchanged.
     */
    private String setNULL(String s) {
        if ("null".equals(s)) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * 输入框不为空 校验
     */
    private boolean isEditFilled(final TextView editText) {
        // Takes any TextView, so it checks the loan-type label as well as edit boxes. Text made
        // only of spaces counts as empty after trim.
        String msg = editText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            // Shakes the empty field as visual feedback, using the shake animation resource.
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            editText.startAnimation(shakeAnimation);
            // Posted to the scroll view's queue, so the positions are read when the runnable later
            // runs on the UI thread, after the current click handling.
            scrollview.post(new Runnable() {
                public void run() {
                    int[] loc = new int[2];
                    editText.getLocationOnScreen(loc);
                    int[] svLoc = new int[2];
                    scrollview.getLocationOnScreen(svLoc);
                    // Target scroll offset brings the field's bottom to the bottom of the scroll
                    // view, using its position within the scrolled content, clamped at 0. A field
                    // within the first screen scrolls to 0.
                    int a = loc[1] - svLoc[1] + scrollview.getScrollY() + editText.getHeight() - scrollview.getMeasuredHeight();
                    // For example, field top 900 px on screen, scroll view top 100, scrollY 200,
                    // field height 60 and view height 700 give 900 - 100 + 200 + 60 - 700 = 360. A
                    // negative result means the field already fits the first screen, so the view
                    // scrolls to the top.
                    if (a < 0) {
                        a = 0;
                    }
                    //滚动到当前元素可以见得位置
                    scrollview.smoothScrollTo(0, a);
                }
            });
            // false makes editData stop. The posted scroll still runs later, whatever this method
            // returns.
            return false;
        } else {
            return true;
        }
    }
}
