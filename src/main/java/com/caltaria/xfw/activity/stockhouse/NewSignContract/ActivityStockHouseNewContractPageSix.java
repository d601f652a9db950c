/*
 * Shows one page of a stock-house contract form and posts the whole contract when the user
 * confirms. onCreate reads a StockHouseContractInfoModel from the intent, and setData copies its
 * OtherInfo into the views. From then on, text watchers and option-picker callbacks write each
 * change back into that same OtherInfo object and reattach it to the model. On confirmation,
 * editData serializes the model with Gson and posts it to an endpoint chosen from the "isType"
 * extra. setData must run before editlitsener, because the watchers and pickers all write through
 * the otherInfo field that setData assigns.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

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
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.stock.stockNewContract.OtherInfo;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新签约合同-存量新
 */
public class ActivityStockHouseNewContractPageSix extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * Shares its slot with edPaperDeliveryWay, and only one of the two is visible at a time: this
     * label shows a picked option, and the edit field takes free text once "其他" is picked.
     */
    @BindView(R.id.tx_paperDeliveryWay)
    TextView txPaperDeliveryWay;
    @BindView(R.id.ed_paperDeliveryWay)
    EditText edPaperDeliveryWay;
    @BindView(R.id.ed_changeContactInfoNotifyDay)
    EditText edChangeContactInfoNotifyDay;
    @BindView(R.id.tx_disputeResolutioType)
    TextView txDisputeResolutioType;
    /**
     * txItme1 and txItme2 are recolored together from the dispute type: txItme1 takes #3470E1 for
     * "1", txItme2 takes it for "2", and the other one is set to black.
     */
    @BindView(R.id.tx_itme2)
    TextView txItme2;
    @BindView(R.id.ed_arbiter)
    EditText edArbiter;
    /**
     * Holds the arbiter input. It is hidden when the dispute type is "1". setData shows it only
     * for "2", while the picker shows it for any value other than "1".
     */
    @BindView(R.id.view_arbiter)
    LinearLayout viewArbiter;
    @BindView(R.id.ed_otherAgreement)
    EditText edOtherAgreement;
    @BindView(R.id.ed_totalPage)
    EditText edTotalPage;
    @BindView(R.id.ed_copies)
    EditText edCopies;
    @BindView(R.id.ed_sellerCopies)
    EditText edSellerCopies;
    @BindView(R.id.ed_buyerCopies)
    EditText edBuyerCopies;
    @BindView(R.id.ed_otherName)
    EditText edOtherName;
    @BindView(R.id.ed_otherCopies)
    EditText edOtherCopies;
    @BindView(R.id.tx_itme1)
    TextView txItme1;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    /**
     * Static, so every instance of this screen shares these lists. "其他" is matched by exact string
     * in the picker callback to switch to the free-text field.
     */
    private static List<String> options1Items = new ArrayList<>(Arrays.asList("邮政快递", "邮寄挂号信", "其他"));
    /**
     * These entries are the only values the picker can store as disputeResolutioType, and setData
     * and the picker compare against exactly "1" and "2".
     */
    private static List<String> options2Items = new ArrayList<>(Arrays.asList("1", "2"));
    /**
     * Set once in onCreate and passed to editData when the user confirms.
     */
    private String api;
    private String isType;

    /**
     * Holds the model received through the intent; otherInfo is the object returned by its
     * getOtherInfo(), edited in place and set back after each change.
     */
    private StockHouseContractInfoModel stockHouseContractInfoModel;
    private OtherInfo otherInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_newcontract_six);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        mSVProgressHUD = new SVProgressHUD(this);
        // Defaults to an empty string when nothing is stored; it is sent with the post in
        // editData.
        token = SPUtils.get(this, "token", "").toString();
        isType = getIntent().getStringExtra("isType");
        stockHouseContractInfoModel = (StockHouseContractInfoModel) getIntent().getSerializableExtra("stockHouseContractInfoModel");
        // Runs before the watchers are attached, so the setText calls inside setData do not fire
        // them. It also assigns otherInfo, which every watcher and picker callback dereferences.
        setData(stockHouseContractInfoModel);
        // The constant is on the left, so a missing "isType" extra (null) simply selects the
        // second endpoint.
        if ("Business".equals(isType)) {
            api = "/api/stockHousePlatform/agent/addOrUpdateStockHouseContract";
        } else {
            api = "/api/stockHousePlatform/addOrUpdateStockHouseContract";
        }
        editlitsener();
    }

    /**
     * Attaches one watcher per edit field. Each afterTextChanged copies the field's text into the
     * matching OtherInfo setter, storing "" when the field is empty, then sets otherInfo back on
     * the model.
     */
    private void editlitsener() {
        //其他
        edPaperDeliveryWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the free-text field swaps it back for the picker label and blanks that
                // label. The afterTextChanged that follows stores "" so the model matches the
                // blank label, and the user must open the picker again to choose.
                if (s.length() == 0) {
                    edPaperDeliveryWay.setVisibility(View.GONE);
                    txPaperDeliveryWay.setVisibility(View.VISIBLE);
                    txPaperDeliveryWay.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setPaperDeliveryWay("");
                } else {
                    otherInfo.setPaperDeliveryWay(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edArbiter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setArbiter("");
                } else {
                    otherInfo.setArbiter(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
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
                    otherInfo.setChangeContactInfoNotifyDay("");
                } else {
                    otherInfo.setChangeContactInfoNotifyDay(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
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
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setOtherAgreement("");
                } else {
                    otherInfo.setOtherAgreement(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edTotalPage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setTotalPage("");
                } else {
                    otherInfo.setTotalPage(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setCopies("");
                } else {
                    otherInfo.setCopies(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edSellerCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setSellerCopies("");
                } else {
                    otherInfo.setSellerCopies(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edBuyerCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setBuyerCopies("");
                } else {
                    otherInfo.setBuyerCopies(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edOtherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setOtherName("");
                } else {
                    otherInfo.setOtherName(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });
        edOtherCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    otherInfo.setOtherCopies("");
                } else {
                    otherInfo.setOtherCopies(s.toString());
                }
                stockHouseContractInfoModel.setOtherInfo(otherInfo);
            }
        });


    }

    /**
     * Rebuilt each time a picker label is tapped. The finish button inside the picker reads this
     * field, so it always acts on the most recently built picker.
     */
    private OptionsPickerView pvCustomOptions;

    @OnClick({R.id.back, R.id.bt_next, R.id.tx_paperDeliveryWay, R.id.tx_disputeResolutioType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_disputeResolutioType:
                //协议约定解决纠纷的方式
                initCustomOptionPicker("disputeResolutioType", options2Items, txDisputeResolutioType, null, viewArbiter);
                pvCustomOptions.show();
                break;
            case R.id.tx_paperDeliveryWay:
                //指定接收纸质资料方式
                initCustomOptionPicker("paperDeliveryWay", options1Items, txPaperDeliveryWay, edPaperDeliveryWay, null);
                pvCustomOptions.show();
                break;
            case R.id.bt_next:
                // Asks for confirmation first. Only the dialog's submit button calls editData with
                // the endpoint chosen in onCreate, and the cancel branch does nothing here.
                new DialogAddBuyerCancel(ActivityStockHouseNewContractPageSix.this, "提示", "是否确认生成合同并预览？", "取消", "确认", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                        switch (view.getId()) {
                            case R.id.cancel:
                                break;
                            case R.id.submit:
                                editData(api);
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Fills the views from the model's OtherInfo and keeps a reference to that object in the
     * otherInfo field. It never writes edPaperDeliveryWay, so a stored free-text delivery way
     * appears in the label view.
     */
    private void setData(StockHouseContractInfoModel stockHouseContractInfoModel) {
        otherInfo = stockHouseContractInfoModel.getOtherInfo();
        txPaperDeliveryWay.setText(otherInfo.getPaperDeliveryWay());
        edChangeContactInfoNotifyDay.setText(otherInfo.getChangeContactInfoNotifyDay());
        txDisputeResolutioType.setText(otherInfo.getDisputeResolutioType());
        edOtherAgreement.setText(otherInfo.getOtherAgreement());

        edTotalPage.setText(otherInfo.getTotalPage());
        edCopies.setText(otherInfo.getCopies());
        edSellerCopies.setText(otherInfo.getSellerCopies());
        edBuyerCopies.setText(otherInfo.getBuyerCopies());
        edOtherName.setText(otherInfo.getOtherName());
        edOtherCopies.setText(otherInfo.getOtherCopies());
        edArbiter.setText(otherInfo.getArbiter());

        // Any value other than "1" or "2", such as null or "", leaves the colors and arbiter
        // visibility as the layout defines them.
        if ("1".equals(otherInfo.getDisputeResolutioType())) {
            txItme1.setTextColor(Color.parseColor("#3470E1"));
            txItme2.setTextColor(Color.parseColor("#000000"));
            viewArbiter.setVisibility(View.GONE);
        } else if ("2".equals(otherInfo.getDisputeResolutioType())) {
            txItme1.setTextColor(Color.parseColor("#000000"));
            txItme2.setTextColor(Color.parseColor("#3470E1"));
            viewArbiter.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds a picker over data and records the chosen entry into OtherInfo. type selects which
     * field is written: "paperDeliveryWay" uses textView and et, and "disputeResolutioType" uses
     * textView and view. Each call site passes null for the argument its branch does not use.
     */
    private void initCustomOptionPicker(String type, List<String> data, TextView textView, EditText et, LinearLayout view) {
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(ActivityStockHouseNewContractPageSix.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // options1 indexes the same list handed to setPicker below. For example, index 1
                // of options1Items yields "邮寄挂号信", which is written to the label.
                String s = data.get(options1);
                textView.setText(s);
                if ("paperDeliveryWay".equals(type)) {
                    // Picking "其他" stores the text already in the edit field, or the literal "其他"
                    // when it is empty, until the user types in the edit field, whose watcher then
                    // overwrites paperDeliveryWay with the typed text.
                    if ("其他".equals(s)) {
                        textView.setVisibility(View.GONE);
                        et.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        et.setVisibility(View.GONE);
                    }
                    // Trace: picking "邮寄挂号信" stores "邮寄挂号信". Picking "其他" while the edit field
                    // already holds "自取" stores "自取", and stores "其他" when that field is empty.
                    otherInfo.setPaperDeliveryWay("其他".equals(s) && et.length() > 0 ? et.getText().toString() : s);
                    stockHouseContractInfoModel.setOtherInfo(otherInfo);

                } else if ("disputeResolutioType".equals(type)) {
                    // Every value other than "1" takes the second branch; with options2Items that
                    // can only be "2".
                    if ("1".equals(s)) {
                        txItme1.setTextColor(Color.parseColor("#3470E1"));
                        txItme2.setTextColor(Color.parseColor("#000000"));
                        view.setVisibility(View.GONE);
                    } else {
                        txItme1.setTextColor(Color.parseColor("#000000"));
                        txItme2.setTextColor(Color.parseColor("#3470E1"));
                        view.setVisibility(View.VISIBLE);
                    }
                    // Stores the picked string itself, so setData can compare it against "1" and
                    // "2" when the screen is opened again.
                    otherInfo.setDisputeResolutioType(s);
                    stockHouseContractInfoModel.setOtherInfo(otherInfo);
                }


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // tv_finish comes from pickerview_custom_options. It is the only confirm
                        // control wired here, so picks take effect through this button.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the current wheel position to onOptionsSelect
                                // above, which writes OtherInfo; dismiss then closes the dialog.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)//是否显示半透明对话框样式
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setContentTextSize(30)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // Loads the list as the single wheel's items; onOptionsSelect indexes back into this same
        // list.
        pvCustomOptions.setPicker(data);//添加数据源
    }

    /**
     * Posts the whole model, not only this page's fields. Only four count fields are checked
     * before sending.
     */
    private void editData(String Api) {
        // The && chain stops at the first field App.isEditFilled rejects, so the remaining fields
        // are not checked and no request is sent.
        if (App.isEditFilled(edTotalPage, scrollview) && App.isEditFilled(edCopies, scrollview)
                && App.isEditFilled(edSellerCopies, scrollview) && App.isEditFilled(edBuyerCopies, scrollview)) {
            try {
                mSVProgressHUD.showWithStatus("加载中...");
                // Gson produces a string that is re-parsed into a JSONObject because the request
                // method takes a JSONObject. A parse failure lands in the catch below.
                String json = new Gson().toJson(stockHouseContractInfoModel);
                JSONObject jsonObject = new JSONObject(json);
                OkHTTPManger1.getInstance().postAsynRequireJson2(Api, jsonObject, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        // The progress indicator is dismissed on both the error and the data path,
                        // so it never stays up after a reply.
                        mSVProgressHUD.dismiss();
                        Log.e("XFW", error);
                        ToastUtils.showSingleToast("网络连接失败！");
                    }

                    @Override
                    public void handleData(int code, Object in) throws JSONException {
                        mSVProgressHUD.dismiss();
                        Log.e("XFW", in.toString());
                        JSONObject jsonObject = new JSONObject(in.toString());
                        String data = jsonObject.optString("data");
                        String code1 = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Only the code string "10000" counts as success. It shows the server
                        // message and calls exit on the same App instance this activity joined in
                        // onCreate. Any other code shows the message and keeps the screen open.
                        if ("10000".equals(code1)) {
                            ToastUtils.showSingleToast(msg);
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
