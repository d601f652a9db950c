/*
 * Shows and edits the delivery section (chapter four) of a stock-house contract, then passes the
 * contract on to page five. onCreate reads the contract model from the intent and copies its
 * delivery info into the views. It then attaches text watchers that write every edit back into
 * that delivery info and onto the model. Choices that are not typed come from a bottom options
 * picker (overdue way, risk) or from the checkbox screen (seller-paid items), and they are stored
 * the same way. The next button checks that the model serializes to JSON and starts page five with
 * the model and isType.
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
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.stockhouse.ActivityHouseCheckbox;
import com.caltaria.xfw.model.stock.stockNewContract.DeliverInfo;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第四章
 */
public class ActivityStockHouseNewContractPageFour extends AppCompatActivity {

  @BindView(R.id.back) ImageView back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.bt_next) FrameLayout btNext;

  @BindView(R.id.ed_handOverDay) EditText edHandOverDay;
  @BindView(R.id.tx_payByseller) TextView txPayByseller;
  @BindView(R.id.tx_risk) TextView txRisk;
  @BindView(R.id.tx_overdueWay) TextView txOverdueWay;
  @BindView(R.id.view_one) LinearLayout viewOne;
  @BindView(R.id.view_two) LinearLayout viewTwo;
  @BindView(R.id.ed_overdueInDay) EditText edOverdueInDay;
  @BindView(R.id.ed_overdueInDayPercent) EditText edOverdueInDayPercent;
  @BindView(R.id.tx_item1) TextView txItem1;
  @BindView(R.id.tx_item2) TextView txItem2;
  @BindView(R.id.ed_overdueOverDay) EditText edOverdueOverDay;
  @BindView(R.id.ed_overdueOverDayCancelInterest) EditText edOverdueOverDayCancelInterest;
  @BindView(R.id.ed_overdueOverDayCancelPercent) EditText edOverdueOverDayCancelPercent;
  @BindView(R.id.ed_overdueOverDayUncancelPercent) EditText edOverdueOverDayUncancelPercent;
  @BindView(R.id.ed_overdueRemark) EditText edOverdueRemark;
  @BindView(R.id.view_overdue_one) LinearLayout viewOverdueOne;

  private String token;
  private String isType;
  private String api;
  private SVProgressHUD mSVProgressHUD;

  private StockHouseContractInfoModel stockHouseContractInfoModel;

  private DeliverInfo deliverInfo;
  private OptionsPickerView pvCustomOptions;

  /**
   * The two choices offered by the risk picker. This list and the one below are static, so every
   * instance of this screen shares them.
   */
  private static List<String> options1Items =
      new ArrayList<>(Arrays.asList("所有权转移", "转移占有"));
  /**
   * Values offered by the overdue-way picker. setData and the picker callback compare against "1"
   * and "2" to decide which of viewOne and viewTwo is shown.
   */
  private static List<String> options2Items = new ArrayList<>(Arrays.asList("1", "2"));
  /**
   * Comma-joined list of items returned by the checkbox screen, built in onActivityResult.
   */
  private String strarr = "";
  /**
   * 10001 serves as the request code, as the "recode" extra, and as the result code that
   * onActivityResult accepts.
   */
  private int recode = 10001;
  private List<String> selcetArr = new ArrayList<>();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stockhouse_newcontract_four);
    ButterKnife.bind(this);
    App.getInstance().addActivity(this);
    // Read from shared preferences, with "" as the default when no token is stored.
    token = SPUtils.get(ActivityStockHouseNewContractPageFour.this, "token", "").toString();
    isType = getIntent().getStringExtra("isType");
    mSVProgressHUD = new SVProgressHUD(this);
    title.setText("第四章 房屋交付条件与交付手续");
    // The model must carry a non-null delivery info, because setData and every watcher dereference
    // it.
    stockHouseContractInfoModel =
        (StockHouseContractInfoModel) getIntent().getSerializableExtra("stockHouseContractInfoModel");
    // setData runs before the watchers are attached, so its setText calls do not echo back into
    // the model. It also assigns deliverInfo, which the watchers write into.
    setData(stockHouseContractInfoModel);
    // Only the exact value "Business" selects the agent path. Any other value, including a missing
    // extra, selects the other path, since equals is called on the literal.
    if("Business".equals(isType)){
      api = "/api/stockHousePlatform/agent/addOrUpdateStockHouseContract";
    }else{
      api = "/api/stockHousePlatform/addOrUpdateStockHouseContract";
    }
    editlitsener();
  }

  /**
   * Attaches one watcher to each of the seven editable delivery fields. After every change, a
   * watcher copies the field's text into the matching deliverInfo setter and stores deliverInfo on
   * the model again, so the model always reflects what is on screen.
   */
  private void editlitsener() {

    edHandOverDay.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // Empty text is stored as "" rather than being skipped, so clearing a field also clears
        // the stored value.
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setHandOverDay("");
        } else {
          deliverInfo.setHandOverDay(s.toString());
        }
        // Each watcher stores deliverInfo on the model again, so the model holds the edited info
        // whether or not the getter returned a shared object.
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueInDay.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueInDay("");
        } else {
          deliverInfo.setOverdueInDay(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueInDayPercent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueInDayPercent("");
        } else {
          deliverInfo.setOverdueInDayPercent(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueOverDay.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueOverDay("");
        } else {
          deliverInfo.setOverdueOverDay(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueOverDayCancelInterest.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueOverDayCancelInterest("");
        } else {
          deliverInfo.setOverdueOverDayCancelInterest(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueOverDayCancelPercent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueOverDayCancelPercent("");
        } else {
          deliverInfo.setOverdueOverDayCancelPercent(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueOverDayUncancelPercent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueOverDayUncancelPercent("");
        } else {
          deliverInfo.setOverdueOverDayUncancelPercent(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
    edOverdueRemark.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          deliverInfo.setOverdueRemark("");
        } else {
          deliverInfo.setOverdueRemark(s.toString());
        }
        stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
      }
    });
  }

  /**
   * One handler for all five clickable views, dispatched by view id.
   */
  @OnClick({
      R.id.back, R.id.bt_next, R.id.tx_overdueWay, R.id.tx_payByseller, R.id.tx_risk
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.bt_next:
        // Next stays on this screen if the model fails the JSON check in editData.
        editData(api);
        break;
      case R.id.tx_overdueWay:
        // A new picker is built on each click over the overdue-way values. viewOne and viewTwo are
        // passed in as the two layouts it toggles.
        initCustomOptionPicker("overdueWay",options2Items,txOverdueWay,viewOne,viewTwo);
        pvCustomOptions.show();
        break;
      case R.id.tx_payByseller:
        // The current text is sent as both selectStr and selectStr_ischeck. The choice comes back
        // through onActivityResult.
        startActivityForResult(
            new Intent(ActivityStockHouseNewContractPageFour.this, ActivityHouseCheckbox.class).putExtra("selectStr",
                txPayByseller.getText().toString())
                .putExtra("selectStr_ischeck",
                    txPayByseller.getText().toString())
                .putExtra("recode", recode), recode);
        break;
      case R.id.tx_risk:
        // The risk picker passes null layouts. The callback only touches the layouts for the
        // overdueWay type, so they are never dereferenced here.
        initCustomOptionPicker("risk",options1Items,txRisk,null,null);
        pvCustomOptions.show();
        break;
    }
  }

  /**
   * Fills the views from the model's delivery info. An overdue way of "1" shows viewOne and
   * highlights txItem1 with #3470E1, leaving txItem2 black. "2" does the reverse. Any other value,
   * including null, leaves visibility and colors as the layout defines them.
   */
  private void setData(StockHouseContractInfoModel model) {
    deliverInfo = model.getDeliverInfo();
    edHandOverDay.setText(deliverInfo.getHandOverDay());
    txPayByseller.setText(deliverInfo.getPayByseller());
    txRisk.setText(deliverInfo.getRisk());
    txOverdueWay.setText(deliverInfo.getOverdueWay());
    if ("1".equals(deliverInfo.getOverdueWay())) {
      viewOne.setVisibility(View.VISIBLE);
      viewTwo.setVisibility(View.GONE);
      txItem1.setTextColor(Color.parseColor("#3470E1"));
      txItem2.setTextColor(Color.parseColor("#000000"));
    } else if ("2".equals(deliverInfo.getOverdueWay())) {
      viewOne.setVisibility(View.GONE);
      viewTwo.setVisibility(View.VISIBLE);
      txItem1.setTextColor(Color.parseColor("#000000"));
      txItem2.setTextColor(Color.parseColor("#3470E1"));
    }

    edOverdueInDay.setText(deliverInfo.getOverdueInDay());
    edOverdueInDayPercent.setText(deliverInfo.getOverdueInDayPercent());
    edOverdueOverDay.setText(deliverInfo.getOverdueOverDay());
    edOverdueOverDayCancelInterest.setText(deliverInfo.getOverdueOverDayCancelInterest());
    edOverdueOverDayCancelPercent.setText(deliverInfo.getOverdueOverDayCancelPercent());
    edOverdueOverDayUncancelPercent.setText(deliverInfo.getOverdueOverDayUncancelPercent());
  }

  /**
   * Builds a fresh dialog picker over datalist and stores it in pvCustomOptions, which the caller
   * then shows. The selected value is written into textView and, depending on type, into
   * deliverInfo. Any type other than "overdueWay" or "risk" only updates the text.
   */
  private void initCustomOptionPicker(String type,List<String> datalist,TextView textView,LinearLayout linearLayout ,
      LinearLayout linearLayout1
  ) {//条件选择器初始化，自定义布局
    pvCustomOptions =
        new OptionsPickerBuilder(ActivityStockHouseNewContractPageFour.this, new OnOptionsSelectListener() {
          @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            Log.e("XFW",options1+"");
            // options1 is the selected row index. For example, choosing the second row of the
            // overdue-way list gives "2", which hides the first layout and shows the second.
            String value = datalist.get(options1);
            textView.setText(value);
            if("overdueWay".equals(type)){
              if("1".equals(value)){
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.GONE);
                txItem1.setTextColor(Color.parseColor("#3470E1"));
                txItem2.setTextColor(Color.parseColor("#000000"));
              }else{
                linearLayout.setVisibility(View.GONE);
                linearLayout1.setVisibility(View.VISIBLE);
                txItem1.setTextColor(Color.parseColor("#000000"));
                txItem2.setTextColor(Color.parseColor("#3470E1"));
              }
              deliverInfo.setOverdueWay(value);
              stockHouseContractInfoModel.setDeliverInfo(deliverInfo);

            }else if("risk".equals(type)){
              deliverInfo.setRisk(value);
              stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
            }
          }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
          @Override public void customLayout(View v) {
            // The custom layout's finish button delivers the selection: returnData invokes
            // onOptionsSelect with the current row, and dismiss then closes the dialog. Without
            // the returnData call, no choice would reach the callback.
            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
              }
            });

          }
        }).isDialog(true).setOutSideCancelable(false).setContentTextSize(30).setOutSideCancelable(true).build();
    // The data is set after build with a single-level list, so only options1 is meaningful in the
    // callback.
    pvCustomOptions.setPicker(datalist);//添加数据
  }

  /**
   * Matches on the result code, not the request code, so the checkbox screen must finish with
   * 10001 as its result code and a "selectArr" string list.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == recode) {
      selcetArr = data.getStringArrayListExtra("selectArr");
      for (int i = 0; i < selcetArr.size(); i++) {
        // The first item starts the string without a separator. For example, ["A","B","C"] becomes
        // "A,B,C".
        if (i == 0) {
          strarr = selcetArr.get(i);
        } else {
          strarr = strarr + "," + selcetArr.get(i);
        }
      }
      // The joined string is shown on screen and stored as the seller-paid value in the delivery
      // info.
      txPayByseller.setText(strarr);
      deliverInfo.setPayByseller(strarr);
      stockHouseContractInfoModel.setDeliverInfo(deliverInfo);
    }
  }

  private void editData(String api) {

    try {
      // The model is serialized with Gson and then parsed with JSONObject. The parsed object is
      // discarded and serves only to raise JSONException.
      String mJsonStr = new Gson().toJson(stockHouseContractInfoModel);
      new JSONObject(mJsonStr);
      // Page five receives the same model together with isType, so the choices made here carry
      // forward.
      Intent intent = new Intent(ActivityStockHouseNewContractPageFour.this, ActivityStockHouseNewContractPageFive.class);
      Bundle bundle2 = new Bundle();
      bundle2.putSerializable("stockHouseContractInfoModel", stockHouseContractInfoModel);
      bundle2.putString("isType", isType);
      intent.putExtras(bundle2);
      startActivity(intent);
    } catch (JSONException e) {
      // When JSONException is thrown, the stack trace is printed and page five is not started.
      e.printStackTrace();
    }
  }
}
