/*
 * Form screen for a stock-house sales contract. It takes a list of house records and a list of
 * buyers from the Intent and shows the contract terms of the first record. Text watchers and four
 * option pickers write each change straight into that record's contract model, which is the shared
 * state between the widgets and the submit step. Tapping next turns that model, the buyers and
 * their scan records into one JSON object and posts it with the saved token. onCreate fills the
 * fields before it attaches the watchers, and that order must be kept.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.stock.PersonInfoSimpleModel;
import com.caltaria.xfw.model.stock.StockHouseContractApiModel;
import com.caltaria.xfw.model.stock.StockHouseInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseSignTwo extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_address)
    TextView txAddress;
    @BindView(R.id.tx_setMortgage)
    TextView txSetMortgage;
    @BindView(R.id.tx_taxType)
    TextView txTaxType;
    @BindView(R.id.tx_payType)
    TextView txPayType;
    @BindView(R.id.tx_loansType)
    TextView txLoansType;
    /*总金额*/
    @BindView(R.id.ed_PayTotal)
    EditText edPayTotal;
    @BindView(R.id.tx_disputeType)
    TextView txDisputeType;
    @BindView(R.id.tx_buildingName)
    TextView txBuildingName;
    @BindView(R.id.tx_buildingArea)
    TextView tx_buildingArea;
    /*交易比例%*/
    @BindView(R.id.ed_transferPercentage)
    EditText edTransferPercentage;
    /*新房时一次性付款房价总额或二手房的成交价格*/
    @BindView(R.id.ed_price)
    EditText edPrice;
    /*一次性付款日期*/
    @BindView(R.id.ed_oneOffPayLimitDay)
    EditText edOneOffPayLimitDay;
    /*备注信息*/
    @BindView(R.id.ed_installmentDesc)
    EditText edInstallmentDesc;
    /*备注信息*/
    @BindView(R.id.ed_otherPayDesc)
    EditText edOtherPayDesc;
    /*交房日*/
    @BindView(R.id.ed_houseDeliverDay)
    EditText edHouseDeliverDay;
    /*备注信息*/
    @BindView(R.id.ed_otherTaxTypeDesc)
    EditText edOtherTaxTypeDesc;
    @BindView(R.id.ed_transferDay)
    EditText edTransferDay;
    /*返还定金日*/
    @BindView(R.id.ed_breakContractReturnDownPayDay)
    EditText edBreakContractReturnDownPayDay;
    /*返还定金倍约*/
    @BindView(R.id.ed_breakContractReturnDownPayPercentage)
    EditText edBreakContractReturnDownPayPercentage;
    @BindView(R.id.ed_contractCount)
    EditText edContractCount;
    @BindView(R.id.ed_otherAgreement)
    EditText edOtherAgreement;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * Built once in onCreate. onViewClicked opens the first from tx_loansType and the second from
     * tx_payType. It opens the third from tx_taxType and the fourth from tx_disputeType.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions2;
    private OptionsPickerView pvCustomOptions3;
    private OptionsPickerView pvCustomOptions4;
    @BindView(R.id.ed_agentName)
    EditText edAgentName;
    @BindView(R.id.view_itme1)
    LinearLayout viewItme1;
    @BindView(R.id.view_itme2)
    LinearLayout viewItme2;
    @BindView(R.id.view_itme3)
    LinearLayout viewItme3;
    @BindView(R.id.view_itme4)
    LinearLayout viewItme4;
    @BindView(R.id.view_itme5)
    LinearLayout viewItme5;
    @BindView(R.id.ed_floor)
    EditText edFloor;
    @BindView(R.id.ed_roomNo)
    EditText edRoomNo;
    @BindView(R.id.ed_buildingNo)
    EditText edBuildingNo;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.ed_projectName)
    EditText edProjectName;
    @BindView(R.id.ed_street)
    EditText edStreet;
    @BindView(R.id.ed_town)
    EditText edTown;
    @BindView(R.id.ed_district)
    EditText edDistrict;

    /**
     * onCreate replaces this with the Intent extra, so it is null if the caller put no
     * "stockHouseInfoList". Only index 0 is ever read or written, and every listener mutates that
     * one record.
     */
    private List<StockHouseInfo> stockHouseInfoList = new ArrayList<>();
    /**
     * editData turns each buyer into one buyerInfo JSON entry and moves their scan records into
     * the shared docs array.
     */
    private List<PersonInfoSimpleModel> buyerBeanList = new ArrayList<>();
    /**
     * setData builds this as name, two spaces and cert number for each owner, joined by commas.
     * Qlrname and Qlrqzh are left holding the last owner read.
     */
    private String CertNo = "";
    private String Qlrname = "";
    private String Qlrqzh = "";
    private String rentalUsage = "";
    private String oneOffPayLimitDay = "";
    private String price = "";
    private String transferPercentage = "";
    /**
     * Last loan code chosen in the first picker, "0" to "3". The same value is also stored in the
     * model.
     */
    private String loansType = "";

    /**
     * Filled once by the init methods. The picker callbacks index into these lists with the wheel
     * position, so the order of entries decides which value a position yields.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();
    /**
     * Read from SPUtils under key "token", with an empty string as the default, and sent with the
     * contract request in editData.
     */
    private String token = "";
    /**
     * Rebuilt at the start of every editData call, so a second tap on next starts from empty
     * arrays instead of appending to the first.
     */
    JSONArray jsonArray_buyerlist = null;
    JSONArray jsonArray_img = null;
    JSONObject jsonObject_buyer = null;
    JSONObject jsonObject_img = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_sign_two);
        // Must run right after setContentView, because every bound view used below is null until
        // this call.
        ButterKnife.bind(this);
        // Registers with the same App instance whose exit() is called after a successful submit in
        // editData.
        App.getInstance().addActivity(this);
        title.setText("存量房买卖合同");
        token = SPUtils.get(this, "token", "").toString();

        // Unchecked casts of the Serializable extras. The element types are not verified here,
        // only later when elements are read.
        stockHouseInfoList = (List<StockHouseInfo>) getIntent().getSerializableExtra("stockHouseInfoList");
        buyerBeanList = (List<PersonInfoSimpleModel>) getIntent().getSerializableExtra("buyerBeanList");


        // The pickers only act when the user picks a value, so building them before setData has no
        // effect on the initial fill.
        initCustomOptionPicker1();//条件初始化
        initCustomOptionPicker2();//条件初始化
        initCustomOptionPicker3();//条件初始化
        initCustomOptionPicker4();//条件初始化
        // setData must run before editListener. setText on an EditText fires any attached
        // TextWatcher, so with the order reversed the initial fill would write every shown value
        // back into the model. A null field would become the empty string it displays, and
        // edPrice's watcher would rewrite edPayTotal.
        setData();
        editListener();

    }

    /**
     * Attaches one TextWatcher to each editable contract field. After every change the watcher
     * copies the text into record 0's contract model and puts the record back in slot 0, so
     * editData reads the latest text without scraping the views. Requires stockHouseInfoList to
     * hold at least one element. The model and record are captured once here, so a record that
     * later replaced slot 0 would not be seen by these watchers.
     */
    private void editListener() {
        {
            // Final so the anonymous watchers below can capture them.
            final StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();
            final StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
            /*交易比例*/
            edTransferPercentage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field stores "" rather than null, so editData sends an empty string
                    // for a cleared field. The text is kept exactly as typed, with no numeric
                    // parsing, so "150" is stored as "150".
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setTransferPercentage("");
                    } else {
                        stockHouseContractApiModel.setTransferPercentage(s.toString());
                    }
                    // Puts the same record back into slot 0. The model object updated here is the
                    // one editData later serializes.
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*新房时一次性付款总额/二手房时交易总额*/

            edPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the price into edPayTotal on every edit, so typing 350000 shows
                    // 350000 in both fields. edPayTotal has no watcher of its own, so its text
                    // never reaches the model directly.
                    edPayTotal.setText(s.toString());
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setPrice("");
                    } else {
                        stockHouseContractApiModel.setPrice(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*一次性付款日期*/

            edOneOffPayLimitDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stored as a plain string just as typed. Nothing here parses it as a date.
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setOneOffPayLimitDay("");
                    } else {
                        stockHouseContractApiModel.setOneOffPayLimitDay(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*按揭付款分期付款描述、 自行约定付款描述*/

            edInstallmentDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Free text. When the screen opens, setData fills this field back from the
                    // same model value.
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setInstallmentDesc("");
                    } else {
                        stockHouseContractApiModel.setInstallmentDesc(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*其他付款方式描述*/

            edOtherPayDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setOtherPayDesc("");
                    } else {
                        stockHouseContractApiModel.setOtherPayDesc(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*交房日*/

            edHouseDeliverDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setHouseDeliverDay("");
                    } else {
                        stockHouseContractApiModel.setHouseDeliverDay(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*其他税费说明*/

            edOtherTaxTypeDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setOtherTaxTypeDesc("");
                    } else {
                        stockHouseContractApiModel.setOtherTaxTypeDesc(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*过户日*/

            edTransferDay.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setTransferDay("");
                    } else {
                        stockHouseContractApiModel.setTransferDay(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*返还定金/元 日*/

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
                        stockHouseContractApiModel.setBreakContractReturnDownPayDay("");
                    } else {
                        stockHouseContractApiModel.setBreakContractReturnDownPayDay(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*返还定金/倍 约*/

            edBreakContractReturnDownPayPercentage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setBreakContractReturnDownPayPercentage("");
                    } else {
                        stockHouseContractApiModel.setBreakContractReturnDownPayPercentage(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*合同份数*/

            edContractCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stays a string, so an entry of "3" is sent as the JSON string "3", not as a
                    // number.
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setContractCount("");
                    } else {
                        stockHouseContractApiModel.setContractCount(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*其他约定*/

            edOtherAgreement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setOtherAgreement("");
                    } else {
                        stockHouseContractApiModel.setOtherAgreement(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
            /*代理人姓名*/

            edAgentName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This is the last watcher. A new editable field needs its own watcher here
                    // and its own put in editData, or edits to it never reach the request.
                    if (TextUtils.isEmpty(s)) {
                        stockHouseContractApiModel.setAgentName("");
                    } else {
                        stockHouseContractApiModel.setAgentName(s.toString());
                    }
                    stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                    stockHouseInfoList.set(0, stockHouseInfo);
                }
            });
        }
    }

    /**
     * Fills the form from record 0: address and area as text, the owner list into CertNo and the
     * mortgage flag as one of two labels. The tax and pay codes choose which detail sections are
     * visible. Does nothing if the list is null or empty.
     */
    private void setData() {
        if (stockHouseInfoList != null && stockHouseInfoList.size() > 0) {
            /*标的物信息*/
            StockHouseInfo.StockHouseResourseCheckBean stockHouseResourseCheckBean = stockHouseInfoList.get(0).getStockHouseResourseCheck();
            /*存量房合同*/
            StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();

            // These values are passed to setText unchanged. A TextView shows empty text for a null
            // value.
            txAddress.setText(stockHouseContractApiModel.getLocation());
            tx_buildingArea.setText(stockHouseContractApiModel.getBuildArea());

            // Joins the owners. For example, owner A with cert 11 and owner B with cert 22 give "A
            // 11,B  22", and the i == 0 case avoids a leading comma. With no owners, CertNo keeps
            // its initial empty string.
            for (int i = 0; i < stockHouseResourseCheckBean.getQlr().size(); i++) {
                Qlrqzh = stockHouseResourseCheckBean.getQlr().get(i).getQlrqzh();
                Qlrname = stockHouseResourseCheckBean.getQlr().get(i).getQlrxm();
                if (i == 0) {
                    CertNo = Qlrname + "  " + Qlrqzh;
                } else {
                    CertNo = CertNo + "," + Qlrname + "  " + Qlrqzh;
                }
            }
            //是否有抵押
            if ("1".equals(stockHouseContractApiModel.getHasMortgage())) {
                // Only the exact code "1" shows the first label. A null, "0" or any other value
                // shows the second.
                txSetMortgage.setText("有");
            } else {
                txSetMortgage.setText("无");
            }
            // Codes "1" and "2" each show exactly one of viewItme4 and viewItme5. Any other value
            // leaves both at the visibility set in the layout. initCustomOptionPicker3 repeats
            // this mapping for user picks.
            if ("1".equals(stockHouseContractApiModel.getTaxType())) {
                viewItme4.setVisibility(View.VISIBLE);
                viewItme5.setVisibility(View.GONE);
            } else if ("2".equals(stockHouseContractApiModel.getTaxType())) {
                viewItme4.setVisibility(View.GONE);
                viewItme5.setVisibility(View.VISIBLE);
            }
            // Pay type codes "1", "2" and "3" each show exactly one of viewItme1 to viewItme3.
            // initCustomOptionPicker2 applies the same mapping when the user picks a value, so the two
            // places must stay in step.
            if ("1".equals(stockHouseContractApiModel.getPayType())) {
                viewItme1.setVisibility(View.VISIBLE);
                viewItme2.setVisibility(View.GONE);
                viewItme3.setVisibility(View.GONE);

            } else if ("2".equals(stockHouseContractApiModel.getPayType())) {
                viewItme1.setVisibility(View.GONE);
                viewItme2.setVisibility(View.VISIBLE);
                viewItme3.setVisibility(View.GONE);

            } else if ("3".equals(stockHouseContractApiModel.getPayType())) {
                viewItme1.setVisibility(View.GONE);
                viewItme2.setVisibility(View.GONE);
                viewItme3.setVisibility(View.VISIBLE);
            }


            // These two pass the raw getter value, so a null stays null and the view shows empty.
            // The fields below wrap the getter in String.valueOf, which turns null into "null",
            // and setNULL maps that to "". Both routes end in an empty view.
            edTransferPercentage.setText(setNULL(stockHouseContractApiModel.getTransferPercentage()));
            edPrice.setText(setNULL(stockHouseContractApiModel.getPrice()));


            // Shows the bare code, for example "2", which is the same string the pay-type picker
            // offers.
            txPayType.setText(setNULL(String.valueOf(stockHouseContractApiModel.getPayType())));

            edOneOffPayLimitDay.setText(setNULL(String.valueOf(stockHouseContractApiModel.getOneOffPayLimitDay())));

            // Starts with the same price as edPrice. After that, edPrice's watcher keeps the two
            // in step.
            edPayTotal.setText(setNULL(String.valueOf(stockHouseContractApiModel.getPrice())));
            edInstallmentDesc.setText(setNULL(stockHouseContractApiModel.getInstallmentDesc()));

            edOtherPayDesc.setText(setNULL(stockHouseContractApiModel.getOtherPayDesc()));
            edHouseDeliverDay.setText(setNULL(String.valueOf(stockHouseContractApiModel.getHouseDeliverDay())));

            edOtherTaxTypeDesc.setText(setNULL(stockHouseContractApiModel.getOtherTaxTypeDesc()));
            edTransferDay.setText(setNULL(String.valueOf(stockHouseContractApiModel.getTransferDay())));

            txTaxType.setText(setNULL(String.valueOf(stockHouseContractApiModel.getTaxType())));
            edBreakContractReturnDownPayDay.setText(setNULL(String.valueOf(stockHouseContractApiModel.getBreakContractReturnDownPayDay())));

            edBreakContractReturnDownPayPercentage.setText(setNULL(String.valueOf(stockHouseContractApiModel.getBreakContractReturnDownPayPercentage())));
            // The dispute code is shown as text but, unlike the tax and pay codes, does not toggle
            // any section.
            txDisputeType.setText(setNULL(String.valueOf(stockHouseContractApiModel.getDisputeType())));

            edContractCount.setText(setNULL(String.valueOf(stockHouseContractApiModel.getContractCount())));
            edOtherAgreement.setText(setNULL(String.valueOf(stockHouseContractApiModel.getOtherAgreement())));

            edAgentName.setText(setNULL(String.valueOf(stockHouseContractApiModel.getAgentName())));

        }
    }

    /**
     * One handler for the back arrow, the next button and the four picker triggers.
     */
    @OnClick({R.id.back, R.id.tx_loansType, R.id.bt_next, R.id.tx_disputeType, R.id.tx_payType, R.id.tx_taxType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Builds and posts the request from the model. The form views are not read at this
            // point.
            case R.id.bt_next:
                editData();
                break;

            case R.id.tx_loansType:
                pvCustomOptions.show();
                break;
            case R.id.tx_payType:
                pvCustomOptions2.show();
                break;

            // Dispute type opens the fourth picker and tax type opens the third. The numbers
            // follow the init order, not the order of the cases here.
            case R.id.tx_disputeType:
                pvCustomOptions4.show();
                break;
            case R.id.tx_taxType:
                pvCustomOptions3.show();
                break;

        }
    }

    /**
     * Serializes record 0's contract model, the buyer list and every buyer's scan records into one
     * JSONObject, then posts it asynchronously with the saved token. Requires stockHouseInfoList
     * and buyerBeanList to be non-null. Each value goes through setNULL, so a "null" string
     * becomes "". A real null makes org.json's put remove that key from the body.
     */
    private void editData() {
        jsonArray_buyerlist = new JSONArray();
        jsonObject_buyer = new JSONObject();
        jsonArray_img = new JSONArray();
        jsonObject_img = new JSONObject();
        // Nothing is built or sent when the list is empty.
        if (stockHouseInfoList.size() > 0) {
            try {
                StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
                if (buyerBeanList.size() > 0) {
                    for (int i = 0; i < buyerBeanList.size(); i++) {
                        // A new object for each buyer is required. JSONArray.put stores the
                        // reference, so reusing one object would make every slot show the last
                        // buyer's data.
                        jsonObject_buyer = new JSONObject();
                        jsonObject_buyer.put("address", buyerBeanList.get(i).getAddress());
                        jsonObject_buyer.put("identno", buyerBeanList.get(i).getIdentno());
                        jsonObject_buyer.put("identtype", buyerBeanList.get(i).getIdenttype());
                        jsonObject_buyer.put("name", buyerBeanList.get(i).getName());
                        jsonObject_buyer.put("phone", buyerBeanList.get(i).getPhone());
                        jsonObject_buyer.put("type", buyerBeanList.get(i).getType());
                        // Scan records go into one flat array shared by all buyers, not nested per
                        // buyer. For example, two buyers with 2 and 1 records give a docs array of
                        // 3 entries, with nothing saying which buyer each came from.
                        for (int j = 0; j < buyerBeanList.get(i).getImgSMJS().size(); j++) {
                            jsonObject_img = new JSONObject();
                            jsonObject_img.put("smjmc", buyerBeanList.get(i).getImgSMJS().get(j).getSmjmc());
                            jsonObject_img.put("smjsj", buyerBeanList.get(i).getImgSMJS().get(j).getSmjsj());
                            jsonArray_img.put(jsonObject_img);
                        }
                        jsonArray_buyerlist.put(jsonObject_buyer);
                    }
                }
                // Each key is a request field name. Each value comes from the model that the
                // watchers and pickers keep current.
                JSONObject stockHouseContract = new JSONObject();
                stockHouseContract.put("agentName", setNULL(stockHouseInfo.getStockHouseContract().getAgentName()));
                stockHouseContract.put("breakContractReturnDownPayDay", setNULL(stockHouseInfo.getStockHouseContract().getBreakContractReturnDownPayDay()));
                stockHouseContract.put("breakContractReturnDownPayPercentage", setNULL(stockHouseInfo.getStockHouseContract().getBreakContractReturnDownPayPercentage()));
                stockHouseContract.put("contractCount", setNULL(stockHouseInfo.getStockHouseContract().getContractCount()));
                // No widget on this screen sets contractNo, so it is sent exactly as it came in
                // the Intent record.
                stockHouseContract.put("contractNo", setNULL(stockHouseInfo.getStockHouseContract().getContractNo()));
                stockHouseContract.put("disputeType", setNULL(stockHouseInfo.getStockHouseContract().getDisputeType()));
                stockHouseContract.put("houseDeliverDay", setNULL(stockHouseInfo.getStockHouseContract().getHouseDeliverDay()));
                stockHouseContract.put("installmentDesc", setNULL(stockHouseInfo.getStockHouseContract().getInstallmentDesc()));
                // Holds a value only if the first picker was used or the Intent record already
                // carried one.
                stockHouseContract.put("loansType", setNULL(stockHouseInfo.getStockHouseContract().getLoansType()));
                stockHouseContract.put("oneOffPayLimitDay", setNULL(stockHouseInfo.getStockHouseContract().getOneOffPayLimitDay()));
                stockHouseContract.put("otherAgreement", setNULL(stockHouseInfo.getStockHouseContract().getOtherAgreement()));
                stockHouseContract.put("otherPayDesc", setNULL(stockHouseInfo.getStockHouseContract().getOtherPayDesc()));
                stockHouseContract.put("otherTaxTypeDesc", setNULL(stockHouseInfo.getStockHouseContract().getOtherTaxTypeDesc()));
                stockHouseContract.put("payType", setNULL(stockHouseInfo.getStockHouseContract().getPayType()));
                stockHouseContract.put("price", setNULL(stockHouseInfo.getStockHouseContract().getPrice()));
                stockHouseContract.put("taxType", setNULL(stockHouseInfo.getStockHouseContract().getTaxType()));
                stockHouseContract.put("transferDay", setNULL(stockHouseInfo.getStockHouseContract().getTransferDay()));
                stockHouseContract.put("transferPercentage", setNULL(stockHouseInfo.getStockHouseContract().getTransferPercentage()));
                // Id of record 0's resource check, also passed through setNULL.
                stockHouseContract.put("stockHouseResourseCheckid", setNULL(stockHouseInfo.getStockHouseResourseCheck().getId()));
                // Both arrays are always attached, so an empty buyer list still sends buyerInfo as
                // [] and docs as [].
                stockHouseContract.put("buyerInfo", jsonArray_buyerlist);
                stockHouseContract.put("docs", jsonArray_img);


                // Asynchronous: editData returns at once, and the outcome arrives in the callbacks
                // below.
                OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/addOrUpdateStockHouseContract", stockHouseContract, token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        // The result is only logged, not parsed. exit() is then called on the App
                        // instance this activity registered with in onCreate.
                        Log.e("XFW", result.toString());
                        App.getInstance().exit();
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {

                    }
                });
            } catch (JSONException e) {
                // A JSONException from any put ends the method before the request is sent, leaving
                // only a stack trace.
                e.printStackTrace();
            }

        }
    }


    /*获取贷款方式*/
    private void initCustomOptionPicker1() {//条件选择器初始化
        // Builds the loan-type picker. The callback matches the picked label against the four
        // labels added below, so positions 0 to 3 give codes "0" to "3". It stores the code in
        // loansType and in record 0's model. A label that matched none would leave both unchanged.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // options1 is the wheel position, used as an index into options1Items.
                String tx = options1Items.get(options1);
                txLoansType.setText(tx);
                // Looked up again on each pick, so the picker always edits whatever record is
                // currently at slot 0.
                final StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();
                final StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
                if ("无贷款".equals(tx)) {
                    loansType = "0";
                    stockHouseContractApiModel.setLoansType(loansType);
                } else if ("银行按揭贷款".equals(tx)) {
                    loansType = "1";
                    stockHouseContractApiModel.setLoansType(loansType);
                } else if ("公积金贷款".equals(tx)) {
                    loansType = "2";
                    stockHouseContractApiModel.setLoansType(loansType);
                } else if ("组合贷款".equals(tx)) {
                    loansType = "3";
                    stockHouseContractApiModel.setLoansType(loansType);
                }
                // Put back in slot 0 for editData, the same way the text watchers do it.
                stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                stockHouseInfoList.set(0, stockHouseInfo);

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                // Handles the finish button of the custom layout. returnData() passes the wheel's
                // current position to the OnOptionsSelectListener above, and then the dialog
                // closes. Without returnData, the pick would not be stored.
                tv_finish.setOnClickListener(new View.OnClickListener() {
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
        // The order of these labels fixes the codes "0" to "3" chosen in the callback. setPicker
        // then hands the list to the wheel.
        options1Items.add("无贷款");
        options1Items.add("银行按揭贷款");
        options1Items.add("公积金贷款");
        options1Items.add("组合贷款");
        pvCustomOptions.setPicker(options1Items);
    }

    /*付款方式*/
    private void initCustomOptionPicker2() {//条件选择器初始化
        // Pay-type picker. Its options are the codes themselves, so the text in txPayType equals
        // the stored payType. Each pick runs the same three-way section switch as setData.
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // Positions 0, 1 and 2 give "1", "2" and "3". The branches below cover every
                // option, so each pick leaves exactly one section visible.
                String tx = options2Items.get(options1);
                txPayType.setText(tx);
                final StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();
                final StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
                if ("1".equals(tx)) {
                    viewItme1.setVisibility(View.VISIBLE);
                    viewItme2.setVisibility(View.GONE);
                    viewItme3.setVisibility(View.GONE);
                    stockHouseContractApiModel.setPayType("1");

                } else if ("2".equals(tx)) {
                    viewItme1.setVisibility(View.GONE);
                    viewItme2.setVisibility(View.VISIBLE);
                    viewItme3.setVisibility(View.GONE);
                    stockHouseContractApiModel.setPayType("2");

                } else if ("3".equals(tx)) {
                    viewItme1.setVisibility(View.GONE);
                    viewItme2.setVisibility(View.GONE);
                    viewItme3.setVisibility(View.VISIBLE);
                    stockHouseContractApiModel.setPayType("3");

                }
                stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                stockHouseInfoList.set(0, stockHouseInfo);

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                tv_finish.setOnClickListener(new View.OnClickListener() {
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
        // A new code needs a matching branch in the callback and in setData. Otherwise picking it
        // changes the text but neither the model nor the sections.
        options2Items.add("1");
        options2Items.add("2");
        options2Items.add("3");
        pvCustomOptions2.setPicker(options2Items);
    }

    /*税费方式*/
    private void initCustomOptionPicker3() {//条件选择器初始化
        // Tax-type picker with codes "1" and "2". Each pick stores taxType and shows exactly one
        // of viewItme4 and viewItme5, matching setData.
        pvCustomOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String tx = options3Items.get(options1);
                txTaxType.setText(tx);
                final StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();
                final StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
                if ("1".equals(tx)) {
                    viewItme4.setVisibility(View.VISIBLE);
                    viewItme5.setVisibility(View.GONE);
                    stockHouseContractApiModel.setTaxType("1");

                } else if ("2".equals(tx)) {
                    viewItme4.setVisibility(View.GONE);
                    viewItme5.setVisibility(View.VISIBLE);
                    stockHouseContractApiModel.setTaxType("2");

                }
                stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                stockHouseInfoList.set(0, stockHouseInfo);

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                tv_finish.setOnClickListener(new View.OnClickListener() {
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
        // Positions 0 and 1 map to "1" and "2".
        options3Items.add("1");
        options3Items.add("2");
        pvCustomOptions3.setPicker(options3Items);
    }

    /*争议解决方式*/
    private void initCustomOptionPicker4() {//条件选择器初始化
        // Dispute-type picker. It shows the picked code and stores "1" or "2" in the model, with
        // no section switching.
        pvCustomOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String tx = options4Items.get(options1);
                txDisputeType.setText(tx);
                final StockHouseContractApiModel stockHouseContractApiModel = stockHouseInfoList.get(0).getStockHouseContract();
                final StockHouseInfo stockHouseInfo = stockHouseInfoList.get(0);
                // options4Items holds only these two codes, so every pick takes one of the two
                // branches.
                if ("1".equals(tx)) {
                    stockHouseContractApiModel.setDisputeType("1");
                } else if ("2".equals(tx)) {
                    stockHouseContractApiModel.setDisputeType("2");

                }
                stockHouseInfo.setStockHouseContract(stockHouseContractApiModel);
                stockHouseInfoList.set(0, stockHouseInfo);

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                tv_finish.setOnClickListener(new View.OnClickListener() {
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
        options4Items.add("1");
        options4Items.add("2");
        pvCustomOptions4.setPicker(options4Items);
    }

    /**
     * Turns the literal string "null" into "". A real null and every other string pass through
     * unchanged, so setNULL("null") returns "" and setNULL(null) returns null. It pairs with
     * String.valueOf, which renders a null object as "null".
     */
    private String setNULL(String s) {
        if ("null".equals(s)) {
            return "";
        }
        return s;
    }
}
