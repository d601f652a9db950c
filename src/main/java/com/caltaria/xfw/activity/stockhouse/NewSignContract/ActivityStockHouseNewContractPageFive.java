/*
 * Edits the registration and filing section of a sale contract whose model arrives in the intent.
 * onCreate binds views and reads isType and the model. setData then fills the screen from the
 * model's EstateInfo, creating one if absent, and afterwards the text watchers are attached. From
 * then on every edit and every picker choice writes straight into that same EstateInfo, which
 * stays attached to the model. Once editData's required-field checks pass, bt_next hands the whole
 * model to page six.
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
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.stock.stockNewContract.EstateInfo;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 第五章 房屋登记、备案：办理方式（1 双方自行办理，2 委托代理人办理，3 其他）、备案备注、不动产权证登记期限与逾期责任。
 */
public class ActivityStockHouseNewContractPageFive extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_businessWay)
    TextView txBusinessWay;
    @BindView(R.id.tx_item1)
    TextView txItem1;
    @BindView(R.id.tx_item2)
    TextView txItem2;
    @BindView(R.id.ed_agentName)
    EditText edAgentName;
    @BindView(R.id.view_agentName)
    LinearLayout viewAgentName;
    @BindView(R.id.tx_item3)
    TextView txItem3;
    @BindView(R.id.ed_otherBusinessWay)
    EditText edOtherBusinessWay;
    @BindView(R.id.view_otherBusinessWay)
    LinearLayout viewOtherBusinessWay;
    @BindView(R.id.ed_filingRemark)
    EditText edFilingRemark;
    @BindView(R.id.ed_registerDay)
    EditText edRegisterDay;
    @BindView(R.id.ed_cannotRegisterWay)
    EditText edCannotRegisterWay;
    @BindView(R.id.ed_cannotRegisterCancelInterest)
    EditText edCannotRegisterCancelInterest;
    @BindView(R.id.ed_cannotRegisterCancelPercent)
    EditText edCannotRegisterCancelPercent;
    @BindView(R.id.ed_cannotRegisterUncancelPercent)
    EditText edCannotRegisterUncancelPercent;
    @BindView(R.id.ed_cannotRegisterUncancelPayDay)
    EditText edCannotRegisterUncancelPayDay;
    @BindView(R.id.ed_cannotRegisterRemark)
    EditText edCannotRegisterRemark;
    @BindView(R.id.ed_buyerCannotRegisterRemark)
    EditText edBuyerCannotRegisterRemark;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Read from the intent and only passed on unchanged to page six; null if the extra is absent.
     */
    private String isType;
    /**
     * setData dereferences this at once, so the caller must supply the extra. bt_next forwards
     * this same object.
     */
    private StockHouseContractInfoModel stockHouseContractInfoModel;
    /**
     * The same object as the model's EstateInfo, so writes through either reference are seen by
     * both.
     */
    private EstateInfo estateInfo;
    /**
     * Rebuilt on every tap of tx_businessWay. The field holds the latest picker so its finish
     * button can reach it.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * 办理登记备案的方式：1 双方自行办理，2 委托代理人办理（填代理人名称），3 其他（填其他方式）。
     */
    private static List<String> options1Items = new ArrayList<>(Arrays.asList("1", "2", "3"));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_newcontract_five);
        // Must run before any view field is used, as setData does a few lines below.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText("第五章 房屋登记、备案");
        isType = getIntent().getStringExtra("isType");
        stockHouseContractInfoModel = (StockHouseContractInfoModel) getIntent().getSerializableExtra("stockHouseContractInfoModel");
        // 先回显再挂监听，回显的 setText 不会写回 estateInfo。
        setData(stockHouseContractInfoModel);
        editlitsener();
    }

    private void setData(StockHouseContractInfoModel model) {
        estateInfo = model.getEstateInfo();
        // Without this, edits on a model lacking EstateInfo would have nowhere to go. The new
        // object is attached to the model so that page six receives those edits.
        if (estateInfo == null) {
            estateInfo = new EstateInfo();
            model.setEstateInfo(estateInfo);
        }
        // Null fields from a fresh EstateInfo show as empty views.
        txBusinessWay.setText(estateInfo.getBusinessWay());
        edAgentName.setText(estateInfo.getAgentName());
        edOtherBusinessWay.setText(estateInfo.getOtherBusinessWay());
        edFilingRemark.setText(estateInfo.getFilingRemark());
        edRegisterDay.setText(estateInfo.getRegisterDay());
        edCannotRegisterWay.setText(estateInfo.getCannotRegisterWay());
        edCannotRegisterCancelInterest.setText(estateInfo.getCannotRegisterCancelInterest());
        edCannotRegisterCancelPercent.setText(estateInfo.getCannotRegisterCancelPercent());
        edCannotRegisterUncancelPercent.setText(estateInfo.getCannotRegisterUncancelPercent());
        edCannotRegisterUncancelPayDay.setText(estateInfo.getCannotRegisterUncancelPayDay());
        edCannotRegisterRemark.setText(estateInfo.getCannotRegisterRemark());
        edBuyerCannotRegisterRemark.setText(estateInfo.getBuyerCannotRegisterRemark());
        // Applied with the stored way so the restored choice is shown. A null or unknown way
        // colours all three items black and hides both extra rows.
        showBusinessWay(estateInfo.getBusinessWay());
    }

    /**
     * 选中的办理方式标蓝，只显示该方式需要填写的一栏。
     */
    private void showBusinessWay(String way) {
        txItem1.setTextColor(Color.parseColor("1".equals(way) ? "#3470E1" : "#000000"));
        txItem2.setTextColor(Color.parseColor("2".equals(way) ? "#3470E1" : "#000000"));
        txItem3.setTextColor(Color.parseColor("3".equals(way) ? "#3470E1" : "#000000"));
        // Hiding a row leaves its text and its stored value in estateInfo, so switching from way 2
        // to way 1 keeps the agent name in the model.
        viewAgentName.setVisibility("2".equals(way) ? View.VISIBLE : View.GONE);
        viewOtherBusinessWay.setVisibility("3".equals(way) ? View.VISIBLE : View.GONE);
    }

    /**
     * 每个输入框改动即写回 estateInfo，空内容存 ""。
     */
    private void editlitsener() {
        watch(edAgentName, "agentName");
        watch(edOtherBusinessWay, "otherBusinessWay");
        watch(edFilingRemark, "filingRemark");
        watch(edRegisterDay, "registerDay");
        watch(edCannotRegisterWay, "cannotRegisterWay");
        watch(edCannotRegisterCancelInterest, "cannotRegisterCancelInterest");
        watch(edCannotRegisterCancelPercent, "cannotRegisterCancelPercent");
        watch(edCannotRegisterUncancelPercent, "cannotRegisterUncancelPercent");
        watch(edCannotRegisterUncancelPayDay, "cannotRegisterUncancelPayDay");
        watch(edCannotRegisterRemark, "cannotRegisterRemark");
        watch(edBuyerCannotRegisterRemark, "buyerCannotRegisterRemark");
    }

    /**
     * The field key picks the setter inside the watcher. A key with no matching case changes
     * nothing except re-attaching estateInfo.
     */
    private void watch(EditText editText, final String field) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = TextUtils.isEmpty(s) ? "" : s.toString();
                // Each change runs one setter. The switch compares strings, so the keys in
                // editlitsener must match these cases exactly.
                switch (field) {
                    case "agentName":
                        estateInfo.setAgentName(value);
                        break;
                    case "otherBusinessWay":
                        estateInfo.setOtherBusinessWay(value);
                        break;
                    case "filingRemark":
                        estateInfo.setFilingRemark(value);
                        break;
                    case "registerDay":
                        estateInfo.setRegisterDay(value);
                        break;
                    case "cannotRegisterWay":
                        estateInfo.setCannotRegisterWay(value);
                        break;
                    case "cannotRegisterCancelInterest":
                        estateInfo.setCannotRegisterCancelInterest(value);
                        break;
                    case "cannotRegisterCancelPercent":
                        estateInfo.setCannotRegisterCancelPercent(value);
                        break;
                    case "cannotRegisterUncancelPercent":
                        estateInfo.setCannotRegisterUncancelPercent(value);
                        break;
                    case "cannotRegisterUncancelPayDay":
                        estateInfo.setCannotRegisterUncancelPayDay(value);
                        break;
                    case "cannotRegisterRemark":
                        estateInfo.setCannotRegisterRemark(value);
                        break;
                    case "buyerCannotRegisterRemark":
                        estateInfo.setBuyerCannotRegisterRemark(value);
                        break;
                }
                // Re-attaches the same object, so the model keeps pointing at the edited
                // EstateInfo.
                stockHouseContractInfoModel.setEstateInfo(estateInfo);
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_next, R.id.tx_businessWay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_businessWay:
                // A fresh picker is built and shown on every tap; nothing from an earlier picker
                // is reused.
                initCustomOptionPicker(options1Items, txBusinessWay);
                pvCustomOptions.show();
                break;
            case R.id.bt_next:
                editData();
                break;
        }
    }

    /**
     * Builds a dialog-style picker over datalist with a custom layout. Tapping outside closes it,
     * and only the finish button below calls returnData, which commits the choice.
     */
    private void initCustomOptionPicker(final List<String> datalist, final TextView textView) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(ActivityStockHouseNewContractPageFive.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", options1 + "");
                // options1 is the wheel index into datalist. For example, the third row gives
                // options1 = 2 and value "3", which shows the other-way row and hides the agent
                // row.
                String value = datalist.get(options1);
                textView.setText(value);
                showBusinessWay(value);
                // The way is stored only here, not by a text watcher, since tx_businessWay is a
                // TextView without one.
                estateInfo.setBusinessWay(value);
                stockHouseContractInfoModel.setEstateInfo(estateInfo);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's current position to onOptionsSelect above,
                        // and dismiss then closes the dialog.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setContentTextSize(30).setOutSideCancelable(true).build();
        // Rows come from datalist in list order and are set after build.
        pvCustomOptions.setPicker(datalist);//添加数据
    }

    /**
     * 办理方式和登记期限必填；选了委托代理人或其他方式时，对应一栏也必填。通过后带着合同和 isType 进入第六章。
     */
    private void editData() {
        // The checks run in this order, and the first failure returns without navigating. So
        // txBusinessWay is reported before the conditional rows and the register day.
        if (!App.isEditFilled(txBusinessWay, scrollview)) {
            return;
        }
        // The branch reads the stored way rather than the label. Both are set together by setData
        // and by the picker, so they agree.
        if ("2".equals(estateInfo.getBusinessWay()) && !App.isEditFilled(edAgentName, scrollview)) {
            return;
        }
        if ("3".equals(estateInfo.getBusinessWay()) && !App.isEditFilled(edOtherBusinessWay, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edRegisterDay, scrollview)) {
            return;
        }
        // This page is not finished here, so going back from page six returns to it.
        Intent intent = new Intent(ActivityStockHouseNewContractPageFive.this, ActivityStockHouseNewContractPageSix.class);
        Bundle bundle = new Bundle();
        // The model carries estateInfo, and with it every edit made on this page.
        bundle.putSerializable("stockHouseContractInfoModel", stockHouseContractInfoModel);
        bundle.putString("isType", isType);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
