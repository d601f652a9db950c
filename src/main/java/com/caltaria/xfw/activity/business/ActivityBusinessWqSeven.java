/*
 * Shows and edits the attachment section of a rental sign record and posts the whole record back
 * to the server. The section holds four tables (residents, fee items, household appliances,
 * furniture) plus access card and key details. onCreate reads the record list from the intent,
 * builds the tables and pickers, fills the views from element 0, and then attaches text watchers
 * that write each edit straight back into that element. Rows entered on the four add screens come
 * back through onActivityResult and are appended to both a table and the model. Saving runs
 * updata, which turns element 0 into JSON, and then editData, which posts it and passes the server
 * reply to a Handler.
 */
package com.caltaria.xfw.activity.business;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import com.caltaria.xfw.activity.ActivityFuJianDianqiAdd;
import com.caltaria.xfw.activity.ActivityFuJianJiajuAdd;
import com.caltaria.xfw.activity.ActivityFuJianProjectAdd;
import com.caltaria.xfw.activity.ActivityFuJianUserAdd;
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.model.sign.FeeInfo;
import com.caltaria.xfw.model.sign.FurnitureInfo;
import com.caltaria.xfw.model.sign.ResidentInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.rmondjone.locktableview.DisplayUtil;
import com.rmondjone.locktableview.LockTableView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen works only on element 0 of the record list passed in under "rentalinfo", so the
 * caller must pass a non-empty list. That element is read in initView and changed in place by the
 * watchers, the pickers and onActivityResult.
 */
public class ActivityBusinessWqSeven extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Container for the residents table. The fwys1, fwys2 and fwys3 containers hold the fee,
     * appliance and furniture tables.
     */
    @BindView(R.id.contentView_sjjzr)
    LinearLayout contentViewSjjzr;
    /**
     * Row lists behind the four tables, in the order residents, fee items, appliances, furniture.
     * Index 0 of each list is the header row added by its setLockTableView method, and data rows
     * follow it. Every call to setTableDatas hands over the whole list, header included.
     */
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
    ArrayList<ArrayList<String>> mTableDatas2 = new ArrayList<>();
    ArrayList<ArrayList<String>> mTableDatas3 = new ArrayList<>();
    ArrayList<ArrayList<String>> mTableDatas4 = new ArrayList<>();
    @BindView(R.id.tx_add1)
    TextView txAdd1;
    /**
     * Header rows for the four tables. Each one is added as row 0 of the matching mTableDatas
     * list.
     */
    ArrayList<String> mfristData = new ArrayList<>();
    ArrayList<String> mfristData2 = new ArrayList<>();
    ArrayList<String> mfristData3 = new ArrayList<>();
    ArrayList<String> mfristData4 = new ArrayList<>();
    /**
     * Scratch row fields. Each use assigns a fresh list before filling it, so rows already added
     * to a table are never changed by later rows.
     */
    ArrayList<String> mRowDatas_user;
    ArrayList<String> mRowDatas_user2;
    ArrayList<String> mRowDatas_user3;
    ArrayList<String> mRowDatas_user4;

    /**
     * Table views built by the setLockTableView methods, which initView runs before any data row
     * is added. Each view draws its mTableDatas list inside its own container.
     */
    private LockTableView mLockTableView;
    private LockTableView mLockTableView2;
    private LockTableView mLockTableView3;
    private LockTableView mLockTableView4;
    @BindView(R.id.contentView_fwys1)
    LinearLayout contentViewFwys1;
    @BindView(R.id.ed_checkInfoRemark)
    EditText edCheckInfoRemark;
    @BindView(R.id.contentView_fwys2)
    LinearLayout contentViewFwys2;
    @BindView(R.id.contentView_fwys3)
    LinearLayout contentViewFwys3;
    @BindView(R.id.contentView_fwys4)
    LinearLayout contentViewFwys4;
    @BindView(R.id.contentView_fwys5)
    LinearLayout contentViewFwys5;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    /**
     * Hold the most recent values returned by an add screen. They are set and read only in
     * onActivityResult, which copies them into a table row and a model item.
     */
    private String name = "";
    private String idtype = "";
    private String idNo = "";
    private String mobile = "";
    private String projectName = "";
    private String projectUnit = "";
    private String projectUnitPrice = "";
    private String projectStartTiem = "";
    private String projectStartUnit = "";
    private String furnitureName = "";
    private String furnitureBrandModel = "";
    private String furnitureCount = "";
    private String furnitureRemark = "";
    private String electricName = "";
    private String electricBrandModel = "";
    private String electricCount = "";
    private String electricRemark = "";
    /**
     * Replaced in onCreate by the list from the intent. Every method reads and writes index 0
     * only. Each set(0, …) call puts back the same object it got, so the change has already
     * happened in place before the set.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();
    /**
     * Items loaded from the intent plus those added through the add screens during this visit;
     * onActivityResult hands them to the model.
     */
    private List<FeeInfo> feeInfos = new ArrayList<>();
    /**
     * Play the same role as feeInfos for furniture, appliances and residents. Appliances are also
     * held as FurnitureInfo objects.
     */
    private List<FurnitureInfo> furnitureInfos = new ArrayList<>();
    private List<FurnitureInfo> appliancesInfos = new ArrayList<>();
    private List<ResidentInfo> residentInfos = new ArrayList<>();
    /**
     * Spinner shown while a save is running. It is shown in updata and dismissed in each branch of
     * the request callback.
     */
    private ProgressDialog progressDlg;

    /**
     * pvCustomOptions picks the access card type and is built in initCustomOptionPicker2.
     * pvCustomOptions2 picks the access key type and is built in initCustomOptionPicker.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions2;
    /**
     * Choices behind the two pickers. The picker listeners use the selected index to look up the
     * text in these lists.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    /**
     * Created on the main thread in onCreate, so the save callback's messages are handled there
     * whatever thread the callback runs on.
     */
    private Handler handler = null;
    /**
     * Request parts built by updata and read by editData. They are fields so the two methods can
     * share them, and each save rebuilds them from scratch.
     */
    JSONObject jsonObject_OBJ_checkinfo = null;
    JSONObject jsonObject_OBJ_residentInfo = null;
    JSONArray jsonArray_feeinfo = null;
    JSONArray jsonArray_appliances = null;
    JSONArray jsonArray_furniture = null;
    JSONArray jsonArray_residentInfo = null;
    JSONObject jsonObject_OBJ = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife binding must come before any bound view is used. All the later init
        // calls depend on it.
        setContentView(R.layout.activity_zl_wq_seven);
        ButterKnife.bind(this);
        // A missing extra leaves the list null, and the get(0) calls in initView and editListen
        // then fail.
        getRentalSignInfoList = (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        App.getInstance().addActivity(this);
        title.setText("附件");
        // The order matters. The tables must exist before initView adds rows to them. initView
        // fills the edit fields before editListen attaches its watchers, so loading the record
        // does not write it back to the model.
        initProgress();
        initDisplayOpinion();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initView();
        editListen();

        // what = 1 reports success: it shows the text, calls App.exit and finishes this screen.
        // what = 2 only shows the text. editData chooses the value and puts the text in the Bundle
        // under "msg".
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Toast.makeText(ActivityBusinessWqSeven.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        App.getInstance().exit();
                        ActivityBusinessWqSeven.this.finish();
                        break;
                    case 2:
                        Toast.makeText(ActivityBusinessWqSeven.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Any dialog left over is dismissed first. Both branches create a plain ProgressDialog, and
     * only the older-platform branch also forces the inverse background.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            progressDlg = new ProgressDialog(this);

        } else {
            progressDlg = new ProgressDialog(this);

            progressDlg.setInverseBackgroundForced(true);

        }
        progressDlg.setMessage("请等待...");

        progressDlg.setIndeterminate(true);

        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);

        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later setCancelable(false) overrides the earlier true, so the back key does not
        // close the spinner while a save runs.
        progressDlg.setCancelable(false);
    }

    /**
     * Every watcher here writes into the same checkInfoBean object taken from element 0 at setup.
     * Each watcher writes to its own field: other key name, other key count, card count, key
     * count, access remark and check remark. Empty text is stored as "" rather than being left
     * untouched.
     */
    private void editListen() {
        RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
        RentalSignInfo.CheckInfoBean checkInfoBean = rentalSignInfo.getCheckInfo();

        edAccessKeyType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clearing the other key name hides the free-text field and brings back the blank key
            // type label. The picker then has to be used again to choose a type.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edAccessKeyType.setVisibility(View.GONE);
                    txAccessKeyType.setVisibility(View.VISIBLE);
                    txAccessKeyType.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setOtherAccessKeyName("");
                } else {
                    checkInfoBean.setOtherAccessKeyName(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edOtherAccessKeyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setOtherAccessKeyCount("");
                } else {
                    checkInfoBean.setOtherAccessKeyCount(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edAccessCardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setAccessCardCount("");
                } else {
                    checkInfoBean.setAccessCardCount(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edAccessKeyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setAccessKeyCount("");
                } else {
                    checkInfoBean.setAccessKeyCount(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setAccessRemark("");
                } else {
                    checkInfoBean.setAccessRemark(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        edCheckInfoRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    checkInfoBean.setCheckInfoRemark("");
                } else {
                    checkInfoBean.setCheckInfoRemark(s.toString());
                }
                rentalSignInfo.setCheckInfo(checkInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

    }

    /**
     * Each getter result passes through String.valueOf and then setNULL. A null value becomes the
     * text "null" and then "", so the field shows empty instead of the word null.
     */
    private void initView() {
        setLockTableView();
        setLockTableView2();
        setLockTableView3();
        setLockTableView4();

        txAccessCardType.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessCardType())));
        edAccessCardCount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessCardCount())));
        txAccessKeyType.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessKeyType())));
        edAccessKeyCount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessKeyCount())));
        edRemark.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessRemark())));
        edCheckInfoRemark.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getCheckInfoRemark())));
        edAccessKeyType.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getOtherAccessKeyName())));
        edOtherAccessKeyCount.setText(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getOtherAccessKeyCount())));
        // The model's lists are copied into the local lists so that onActivityResult can append to
        // them. Each item also becomes a table row with its columns in header order. For example,
        // one stored resident gives the row [name, idType, idNo, mobile] at index 1, below the
        // header.
        if (getRentalSignInfoList.get(0).getResidentInfos().size() > 0) {
            residentInfos.addAll(getRentalSignInfoList.get(0).getResidentInfos());
            for (int i = 0; i < getRentalSignInfoList.get(0).getResidentInfos().size(); i++) {
                mRowDatas_user = new ArrayList<>();
                mRowDatas_user.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getResidentInfos().get(i).getName())));
                mRowDatas_user.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getResidentInfos().get(i).getIdType())));
                mRowDatas_user.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getResidentInfos().get(i).getIdNo())));
                mRowDatas_user.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getResidentInfos().get(i).getMobile())));
                mTableDatas.add(mRowDatas_user);
                // This is called once per added row, each time with the whole list. Only the last
                // call decides what is drawn.
                mLockTableView.setTableDatas(mTableDatas);
            }
        }
        // Fee rows follow the header order: item, unit, unit price, start time, start reading
        // (getStartNo).
        if (getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().size() > 0) {
            feeInfos.addAll(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo());
            for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().size(); i++) {
                mRowDatas_user2 = new ArrayList<>();
                mRowDatas_user2.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getName())));
                mRowDatas_user2.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getUnit())));
                mRowDatas_user2.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getUnitPrice())));
                mRowDatas_user2.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getStartTime())));
                mRowDatas_user2.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getStartNo())));
                mTableDatas2.add(mRowDatas_user2);
                mLockTableView2.setTableDatas(mTableDatas2);
            }
        }
        // Appliances come from getAppliances and fill table 3 (contentViewFwys2). Furniture comes
        // from getFurniture and fills table 4 (contentViewFwys3). Both use the columns name,
        // brand/model, count, remark.
        if (getRentalSignInfoList.get(0).getCheckInfo().getAppliances().size() > 0) {
            appliancesInfos.addAll(getRentalSignInfoList.get(0).getCheckInfo().getAppliances());
            for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getAppliances().size(); i++) {
                mRowDatas_user3 = new ArrayList<>();
                mRowDatas_user3.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getName())));
                mRowDatas_user3.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getBrandModel())));
                mRowDatas_user3.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getCount())));
                mRowDatas_user3.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getRemark())));
                mTableDatas3.add(mRowDatas_user3);
                mLockTableView3.setTableDatas(mTableDatas3);
            }
        }
        if (getRentalSignInfoList.get(0).getCheckInfo().getFurniture().size() > 0) {
            furnitureInfos.addAll(getRentalSignInfoList.get(0).getCheckInfo().getFurniture());
            for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getFurniture().size(); i++) {
                mRowDatas_user4 = new ArrayList<>();
                mRowDatas_user4.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getName())));
                mRowDatas_user4.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getBrandModel())));
                mRowDatas_user4.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getCount())));
                mRowDatas_user4.add(setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getRemark())));
                mTableDatas4.add(mRowDatas_user4);
                mLockTableView4.setTableDatas(mTableDatas4);
            }
        }
    }

    /**
     * Builds the fee table with five header columns. Only columns 0 to 3 get an explicit width,
     * and the fifth is left to the table's default.
     */
    private void setLockTableView2() {
        mfristData2.add("项目");
        mfristData2.add("单位");
        mfristData2.add("单价(元)");
        mfristData2.add("起计时间");
        mfristData2.add("起计底数");

        // The header must be added before the view is built, so that it is row 0 when show() draws
        // the table.
        mTableDatas2.add(mfristData2);

        mLockTableView2 = new LockTableView(this, contentViewFwys1, mTableDatas2);
        mLockTableView2.setLockFristColumn(false) // 是否锁第一列
                .setLockFristRow(false) // 是否锁第一行
                .setColumnWidth(0, 60)// 设置指定列宽
                .setColumnWidth(1, 60)// 设置指定列宽
                .setColumnWidth(2, 60)// 设置指定列宽
                .setColumnWidth(3, 60)// 设置指定列宽
                .setTextViewSize(12) // 单位dp
                .setFristRowBackGroudColor(R.color.table_head)// 表头背景色
                .setTableHeadTextColor(R.color.beijin) // 表头字体颜色
                .setTableContentTextColor(R.color.border_color) // 单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A") // 空值替换值
                .setOnItemSeletor(R.color.dashline_color) // 点击行背景色
                .show(); // 显示表格,此方法必须调用

        // Refresh and load-more are switched off because every row is supplied locally.
        mLockTableView2.getTableScrollView().setPullRefreshEnabled(false);//是否开启下拉刷新功能
        mLockTableView2.getTableScrollView().setLoadingMoreEnabled(false);//是否开启加载更多功能
        mLockTableView2.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Builds the appliance table inside contentViewFwys2, with the header order that initView and
     * onActivityResult follow.
     */
    private void setLockTableView3() {
        mfristData3.add("电器名称");
        mfristData3.add("品牌、型号");
        mfristData3.add("数量");
        mfristData3.add("备注");
        mTableDatas3.add(mfristData3);

        mLockTableView3 = new LockTableView(this, contentViewFwys2, mTableDatas3);
        mLockTableView3.setLockFristColumn(false) // 是否锁第一列
                .setLockFristRow(false) // 是否锁第一行
                .setColumnWidth(0, 60)// 设置指定列宽
                .setColumnWidth(1, 80)// 设置指定列宽
                .setColumnWidth(2, 60)// 设置指定列宽
                .setColumnWidth(3, 100)// 设置指定列宽
                .setTextViewSize(12) // 单位dp
                .setFristRowBackGroudColor(R.color.table_head)// 表头背景色
                .setTableHeadTextColor(R.color.beijin) // 表头字体颜色
                .setTableContentTextColor(R.color.border_color) // 单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A") // 空值替换值
                .setOnItemSeletor(R.color.dashline_color) // 点击行背景色
                .show(); // 显示表格,此方法必须调用


        mLockTableView3.getTableScrollView().setPullRefreshEnabled(false);//是否开启下拉刷新功能
        mLockTableView3.getTableScrollView().setLoadingMoreEnabled(false);//是否开启加载更多功能
        mLockTableView3.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Builds the furniture table inside contentViewFwys3. Its column widths are 60, 100, 60 and
     * 100.
     */
    private void setLockTableView4() {
        mfristData4.add("家具名称");
        mfristData4.add("品牌/质地、型号");
        mfristData4.add("数量");
        mfristData4.add("备注");
        mTableDatas4.add(mfristData4);

        mLockTableView4 = new LockTableView(this, contentViewFwys3, mTableDatas4);
        mLockTableView4.setLockFristColumn(false) // 是否锁第一列
                .setLockFristRow(false) // 是否锁第一行
                .setColumnWidth(0, 60)// 设置指定列宽
                .setColumnWidth(1, 100)// 设置指定列宽
                .setColumnWidth(2, 60)// 设置指定列宽
                .setColumnWidth(3, 100)// 设置指定列宽
                .setTextViewSize(12) // 单位dp
                .setFristRowBackGroudColor(R.color.table_head)// 表头背景色
                .setTableHeadTextColor(R.color.beijin) // 表头字体颜色
                .setTableContentTextColor(R.color.border_color) // 单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A") // 空值替换值
                .setOnItemSeletor(R.color.dashline_color) // 点击行背景色
                .show(); // 显示表格,此方法必须调用


        mLockTableView4.getTableScrollView().setPullRefreshEnabled(false);//是否开启下拉刷新功能
        mLockTableView4.getTableScrollView().setLoadingMoreEnabled(false);//是否开启加载更多功能
        mLockTableView4.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Back closes the screen without saving. tx_add1 opens the resident add screen, tx_add2 offers
     * a choice among the three other add screens, bt_save starts updata, and the two labels open
     * their pickers.
     */
    @OnClick({R.id.back, R.id.bt_next, R.id.tx_add1, R.id.tx_add2, R.id.bt_save, R.id.tx_accessCardType, R.id.tx_accessKeyType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_add1:
                Intent intent = new Intent(this, ActivityFuJianUserAdd.class);
                // onActivityResult branches on the result code, not on this request code, so the
                // add screen must finish with 10111 as its result code for the row to be added.
                startActivityForResult(intent, 10111);
                break;
            case R.id.tx_add2:
                showListDialog();
                break;
            case R.id.bt_save:
                updata();
                break;
            case R.id.tx_accessCardType:
                pvCustomOptions.show();
                break;
            case R.id.tx_accessKeyType:
                pvCustomOptions2.show();
                break;

        }
    }

    /**
     * Builds the checkInfo JSON from element 0, including edits made on this screen. The eight
     * scalar fields go through setNULL, so a null value is sent as "". List entries pass their
     * getters straight to put, and org.json's put drops a key whose value is null. The residents
     * are kept in their own array because editData places them at the top level.
     */
    private void updata() {
        progressDlg.show();
        try {
            jsonObject_OBJ_checkinfo = new JSONObject();
            jsonObject_OBJ_residentInfo = new JSONObject();
            jsonArray_feeinfo = new JSONArray();
            jsonArray_appliances = new JSONArray();
            jsonArray_furniture = new JSONArray();
            jsonArray_residentInfo = new JSONArray();


            jsonObject_OBJ_checkinfo.put("accessCardCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessCardCount())));
            jsonObject_OBJ_checkinfo.put("accessCardType", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessCardType())));
            jsonObject_OBJ_checkinfo.put("accessKeyCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessKeyCount())));
            jsonObject_OBJ_checkinfo.put("accessKeyType", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessKeyType())));
            jsonObject_OBJ_checkinfo.put("accessRemark", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getAccessRemark())));
            jsonObject_OBJ_checkinfo.put("checkInfoRemark", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getCheckInfoRemark())));
            jsonObject_OBJ_checkinfo.put("otherAccessKeyCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getOtherAccessKeyCount())));
            jsonObject_OBJ_checkinfo.put("otherAccessKeyName", setNULL(String.valueOf(getRentalSignInfoList.get(0).getCheckInfo().getOtherAccessKeyName())));

            // Each list is checked for null before it is walked. A null or empty list still adds
            // an empty array below, so all three keys are always present.
            if (getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo() != null && getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().size() > 0) {
                for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().size(); i++) {
                    jsonObject_OBJ = new JSONObject();
                    jsonObject_OBJ.put("name", getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getName());
                    jsonObject_OBJ.put("startNo", getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getStartNo());
                    jsonObject_OBJ.put("startTime", getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getStartTime());
                    jsonObject_OBJ.put("unit", getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getUnit());
                    jsonObject_OBJ.put("unitPrice", getRentalSignInfoList.get(0).getCheckInfo().getFeeInfo().get(i).getUnitPrice());
                    jsonArray_feeinfo.put(jsonObject_OBJ);
                }
            }


            if (getRentalSignInfoList.get(0).getCheckInfo().getFurniture() != null && getRentalSignInfoList.get(0).getCheckInfo().getFurniture().size() > 0) {
                for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getFurniture().size(); i++) {
                    jsonObject_OBJ = new JSONObject();
                    jsonObject_OBJ.put("brandModel", getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getBrandModel());
                    jsonObject_OBJ.put("count", getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getCount());
                    jsonObject_OBJ.put("name", getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getName());
                    jsonObject_OBJ.put("remark", getRentalSignInfoList.get(0).getCheckInfo().getFurniture().get(i).getRemark());
                    jsonArray_furniture.put(jsonObject_OBJ);
                }
            }


            if (getRentalSignInfoList.get(0).getCheckInfo().getAppliances() != null && getRentalSignInfoList.get(0).getCheckInfo().getAppliances().size() > 0) {
                for (int i = 0; i < getRentalSignInfoList.get(0).getCheckInfo().getAppliances().size(); i++) {
                    jsonObject_OBJ = new JSONObject();
                    jsonObject_OBJ.put("brandModel", getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getBrandModel());
                    jsonObject_OBJ.put("count", getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getCount());
                    jsonObject_OBJ.put("name", getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getName());
                    jsonObject_OBJ.put("remark", getRentalSignInfoList.get(0).getCheckInfo().getAppliances().get(i).getRemark());
                    jsonArray_appliances.put(jsonObject_OBJ);
                }
            }

            if (getRentalSignInfoList.get(0).getResidentInfos() != null && getRentalSignInfoList.get(0).getResidentInfos().size() > 0) {
                for (int i = 0; i < getRentalSignInfoList.get(0).getResidentInfos().size(); i++) {
                    jsonObject_OBJ = new JSONObject();
                    jsonObject_OBJ.put("idNo", getRentalSignInfoList.get(0).getResidentInfos().get(i).getIdNo());
                    jsonObject_OBJ.put("idType", getRentalSignInfoList.get(0).getResidentInfos().get(i).getIdType());
                    jsonObject_OBJ.put("mobile", getRentalSignInfoList.get(0).getResidentInfos().get(i).getMobile());
                    jsonObject_OBJ.put("name", getRentalSignInfoList.get(0).getResidentInfos().get(i).getName());
                    jsonArray_residentInfo.put(jsonObject_OBJ);
                }
            }

            // Attaching the arrays last means checkInfo holds both its scalar fields and its three
            // lists when editData wraps it.
            jsonObject_OBJ_checkinfo.put("feeInfo", jsonArray_feeinfo);
            jsonObject_OBJ_checkinfo.put("furniture", jsonArray_furniture);
            jsonObject_OBJ_checkinfo.put("appliances", jsonArray_appliances);

            // editData must run after the fields above are built, because it reads them.
            editData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps the parts built by updata into the body {checkInfo, residentInfo, filingApplyId, id}
     * and posts it asynchronously to api/rental/editSignInfo. This method must only run from
     * updata, since it reads the fields updata fills.
     */
    private void editData() {
        try {
            JSONObject jsonObject_OBJ = new JSONObject();
            jsonObject_OBJ.put("checkInfo", jsonObject_OBJ_checkinfo);
            jsonObject_OBJ.put("residentInfo", jsonArray_residentInfo);
            jsonObject_OBJ.put("filingApplyId", getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject_OBJ.put("id", getRentalSignInfoList.get(0).getId());
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject_OBJ, "", new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void requestSuccess(Object result) {
                    // The reply is logged in full before parsing.
                    Log.e("XFW", result.toString());
                    // getString throws if "msg" or "code" is missing; then no message is posted
                    // and the screen stays open. Only code "10000" closes the screen; any other
                    // code shows msg and leaves it open.
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject object = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");
                        String code = jsonObject.getString("code");
                        // what = 1 closes the screen and what = 2 only shows the text, which
                        // travels in the Bundle under "msg".
                        Message message = new Message();
                        message.what = "10000".equals(code) ? 1 : 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        // The spinner is dismissed after the message is posted in every branch, so
                        // a failed parse also returns control to the user.
                        progressDlg.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDlg.dismiss();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // On a network failure the spinner is dismissed and a retry prompt is shown.
                    // The model stays as it was, so saving again sends the same data.
                    progressDlg.dismiss();
                    Toast.makeText(ActivityBusinessWqSeven.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches test resultCode. A cancelled add screen returns none of 10111–10114, so
        // data, which may then be null, is never read. Each branch appends a row to its table and
        // an item to its local list, then gives the whole list to element 0 of the model.
        if (resultCode == 10111) {
            name = data.getStringExtra("name");
            mobile = data.getStringExtra("mobile");
            // The resident screen returns the ID number under "idNum". The other three keys match
            // the field names.
            idNo = data.getStringExtra("idNum");
            idtype = data.getStringExtra("idType");
            mRowDatas_user = new ArrayList<>();
            mRowDatas_user.add(name);
            mRowDatas_user.add(idtype);
            mRowDatas_user.add(idNo);
            mRowDatas_user.add(mobile);
            // The row values go in header order: name, ID type, ID number, contact.
            mTableDatas.add(mRowDatas_user);
            mLockTableView.setTableDatas(mTableDatas);

            ResidentInfo residentInfo = new ResidentInfo();
            residentInfo.setName(name);
            residentInfo.setIdType(idtype);
            residentInfo.setIdNo(idNo);
            residentInfo.setMobile(mobile);
            residentInfos.add(residentInfo);
            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            // The model gets the local list itself, which holds the earlier residents plus the new
            // one. updata therefore sends everyone.
            rentalSignInfo.setResidentInfos(residentInfos);
            getRentalSignInfoList.set(0, rentalSignInfo);
        }
        // Fee item: the returned start time and start reading become startTime and startNo in
        // FeeInfo.
        if (resultCode == 10112) {
            projectName = data.getStringExtra("projectName");
            projectUnit = data.getStringExtra("projectUnit");
            projectUnitPrice = data.getStringExtra("projectUnitPrice");
            projectStartTiem = data.getStringExtra("projectStartTiem");
            projectStartUnit = data.getStringExtra("projectStartUnit");
            mRowDatas_user2 = new ArrayList<>();
            mRowDatas_user2.add(projectName);
            mRowDatas_user2.add(projectUnit);
            mRowDatas_user2.add(projectUnitPrice);
            mRowDatas_user2.add(projectStartTiem);
            mRowDatas_user2.add(projectStartUnit);
            mTableDatas2.add(mRowDatas_user2);
            mLockTableView2.setTableDatas(mTableDatas2);

            FeeInfo feeInfo = new FeeInfo();
            feeInfo.setName(projectName);
            feeInfo.setUnit(projectUnit);
            feeInfo.setUnitPrice(projectUnitPrice);
            feeInfo.setStartTime(projectStartTiem);
            feeInfo.setStartNo(projectStartUnit);
            feeInfos.add(feeInfo);

            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            RentalSignInfo.CheckInfoBean checkInfo = rentalSignInfo.getCheckInfo();
            // The lists in checkInfo are replaced the same way, with the full local list, not just
            // the new item.
            checkInfo.setFeeInfo(feeInfos);
            rentalSignInfo.setCheckInfo(checkInfo);
            getRentalSignInfoList.set(0, rentalSignInfo);


        }

        // Appliance: stored as a FurnitureInfo but added to appliancesInfos, which goes under
        // checkInfo's appliances.
        if (resultCode == 10113) {
            electricName = data.getStringExtra("electricName");
            electricBrandModel = data.getStringExtra("electricBrandModel");
            electricCount = data.getStringExtra("electricCount");
            electricRemark = data.getStringExtra("electricRemark");

            mRowDatas_user3 = new ArrayList<>();
            mRowDatas_user3.add(electricName);
            mRowDatas_user3.add(electricBrandModel);
            mRowDatas_user3.add(electricCount);
            mRowDatas_user3.add(electricRemark);
            mTableDatas3.add(mRowDatas_user3);
            mLockTableView3.setTableDatas(mTableDatas3);

            FurnitureInfo furnitureInfo = new FurnitureInfo();
            furnitureInfo.setName(electricName);
            furnitureInfo.setBrandModel(electricBrandModel);
            furnitureInfo.setCount(electricCount);
            furnitureInfo.setRemark(electricRemark);
            appliancesInfos.add(furnitureInfo);

            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            RentalSignInfo.CheckInfoBean checkInfo = rentalSignInfo.getCheckInfo();
            checkInfo.setAppliances(appliancesInfos);
            rentalSignInfo.setCheckInfo(checkInfo);
            getRentalSignInfoList.set(0, rentalSignInfo);

        }
        // Furniture: the same fields as an appliance, stored under checkInfo's furniture list.
        if (resultCode == 10114) {
            furnitureName = data.getStringExtra("furnitureName");
            furnitureBrandModel = data.getStringExtra("furnitureBrandModel");
            furnitureCount = data.getStringExtra("furnitureCount");
            furnitureRemark = data.getStringExtra("furnitureRemark");
            mRowDatas_user4 = new ArrayList<>();
            mRowDatas_user4.add(furnitureName);
            mRowDatas_user4.add(furnitureBrandModel);
            mRowDatas_user4.add(furnitureCount);
            mRowDatas_user4.add(furnitureRemark);
            mTableDatas4.add(mRowDatas_user4);
            mLockTableView4.setTableDatas(mTableDatas4);

            FurnitureInfo furnitureInfo = new FurnitureInfo();
            furnitureInfo.setName(furnitureName);
            furnitureInfo.setBrandModel(furnitureBrandModel);
            furnitureInfo.setCount(furnitureCount);
            furnitureInfo.setRemark(furnitureRemark);
            furnitureInfos.add(furnitureInfo);


            RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
            RentalSignInfo.CheckInfoBean checkInfo = rentalSignInfo.getCheckInfo();
            checkInfo.setFurniture(furnitureInfos);
            rentalSignInfo.setCheckInfo(checkInfo);
            getRentalSignInfoList.set(0, rentalSignInfo);
        }

    }

    /**
     * Builds the residents table. The third column is widest (120) to hold the ID number.
     */
    private void setLockTableView() {
        mfristData.add("姓名");
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("联系方式");
        mTableDatas.add(mfristData);

        mLockTableView = new LockTableView(this, contentViewSjjzr, mTableDatas);
        mLockTableView.setLockFristColumn(false) // 是否锁第一列
                .setLockFristRow(false) // 是否锁第一行
                .setColumnWidth(0, 60)// 设置指定列宽
                .setColumnWidth(1, 60)// 设置指定列宽
                .setColumnWidth(2, 120)// 设置指定列宽
                .setColumnWidth(3, 80)// 设置指定列宽
                .setTextViewSize(12) // 单位dp
                .setFristRowBackGroudColor(R.color.table_head)// 表头背景色
                .setTableHeadTextColor(R.color.beijin) // 表头字体颜色
                .setTableContentTextColor(R.color.border_color) // 单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A") // 空值替换值
                .setOnItemSeletor(R.color.dashline_color) // 点击行背景色
                .show(); // 显示表格,此方法必须调用


        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//是否开启下拉刷新功能
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);//是否开启加载更多功能
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Copies the screen density and size, in pixels and in dip, into DisplayUtil's static fields.
     * onCreate runs this before the tables are built.
     */
    private void initDisplayOpinion() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);
    }

    /**
     * Picks one of three add screens by comparing the tapped item's text, and starts it with
     * request code 10112, 10113 or 10114. Any item other than the first two falls to the else
     * branch, the furniture screen.
     */
    private void showListDialog() {
        final String[] items = {"房屋附属设施及相关费用计收标准", "家用电器", "家具"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(ActivityBusinessWqSeven.this);
        listDialog.setTitle("选择验收表:");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if ("房屋附属设施及相关费用计收标准".equals(items[which])) {
                    Intent intent = new Intent(ActivityBusinessWqSeven.this, ActivityFuJianProjectAdd.class);
                    startActivityForResult(intent, 10112);
                } else if ("家用电器".equals(items[which])) {
                    Intent intent = new Intent(ActivityBusinessWqSeven.this, ActivityFuJianDianqiAdd.class);
                    startActivityForResult(intent, 10113);
                } else {
                    Intent intent = new Intent(ActivityBusinessWqSeven.this, ActivityFuJianJiajuAdd.class);
                    startActivityForResult(intent, 10114);
                }
            }
        });
        listDialog.show();
    }

    /**
     * Builds the access card type picker, which goes in pvCustomOptions. The selected index picks
     * an entry of options1Items. For example, index 1 gives "单元门", which is shown on the label and
     * stored as accessCardType.
     */
    private void initCustomOptionPicker2() {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", options1 + "");
                String zl = options1Items.get(options1);
                txAccessCardType.setText(zl);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.CheckInfoBean checkInfo = getRentalSignInfoList.get(0).getCheckInfo();
                checkInfo.setAccessCardType(zl);
                rentalSignInfo.setCheckInfo(checkInfo);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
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
        // The entries are added after build() but before setPicker. The listener reads this list
        // when a selection is made, so indexes follow this order.
        options1Items.add("小区");
        options1Items.add("单元门");
        pvCustomOptions.setPicker(options1Items);
    }

    /**
     * Builds the access key type picker, which goes in pvCustomOptions2. Choosing "其他" (index 2)
     * swaps the label and the standard count field for the free-text name and other-count fields,
     * and leaves accessKeyType in the model unchanged. The typed name reaches otherAccessKeyName
     * through the watcher in editListen. Any other choice switches the views back and stores the
     * choice as accessKeyType.
     */
    private void initCustomOptionPicker() {
        //条件选择器
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", options1 + "");
                String zl = options2Items.get(options1);
                txAccessKeyType.setText(zl);
                if ("其他".equals(zl)) {
                    edAccessKeyType.setVisibility(View.VISIBLE);
                    edAccessKeyCount.setVisibility(View.GONE);
                    edOtherAccessKeyCount.setVisibility(View.VISIBLE);
                    txAccessKeyType.setVisibility(View.GONE);
                } else {
                    edAccessKeyType.setVisibility(View.GONE);
                    txAccessKeyType.setVisibility(View.VISIBLE);
                    edAccessKeyCount.setVisibility(View.VISIBLE);
                    edOtherAccessKeyCount.setVisibility(View.GONE);
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.CheckInfoBean checkInfo = getRentalSignInfoList.get(0).getCheckInfo();
                    checkInfo.setAccessKeyType(zl);
                    rentalSignInfo.setCheckInfo(checkInfo);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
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
        // The index order here is what the listener uses: 0, 1 and 2 for the three entries.
        options2Items.add("防盗门");
        options2Items.add("大门");
        options2Items.add("其他");
        pvCustomOptions2.setPicker(options2Items);
    }

    /**
     * These views are bound by the same ButterKnife call in onCreate. They are declared here, but
     * they are used as early as initView and editListen.
     */
    @BindView(R.id.tx_accessCardType)
    TextView txAccessCardType;
    @BindView(R.id.ed_accessCardCount)
    EditText edAccessCardCount;
    @BindView(R.id.tx_accessKeyType)
    TextView txAccessKeyType;
    @BindView(R.id.ed_accessKeyCount)
    EditText edAccessKeyCount;
    @BindView(R.id.ed_accessKeyType)
    EditText edAccessKeyType;
    @BindView(R.id.ed_otherAccessKeyCount)
    EditText edOtherAccessKeyCount;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.bt_save)
    FrameLayout btSave;

    /**
     * Turns only the exact text "null" into "" and returns every other input as it is. For
     * example, "null" gives "", "2" gives "2", and a null argument comes back as null, because
     * "null".equals(null) is false.
     */
    private String setNULL(String s) {
        if ("null".equals(s)) {
            return "";
        }
        return s;
    }
}
