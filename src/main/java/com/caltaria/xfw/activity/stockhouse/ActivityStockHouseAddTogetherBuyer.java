/*
 * Collects buyers' ID card numbers in an editable table and submits them, together with the house
 * id, to one of two signing endpoints. onCreate reads the saved token and the "houseID" and
 * "fromtype" intent extras, then builds the table. Two structures must stay index-aligned:
 * mTableDatas (header row plus one row per buyer, shown by LockTableView) and jsonArray_idcards
 * (the bare ID numbers sent to the server); the add dialog appends to both and the delete dialog
 * removes from both. The next button calls requestSign when fromtype is "fromDetail", otherwise
 * justSign, which requires at least one ID. A response code of "10000" counts as success; anything
 * else shows the server's msg.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.caltaria.xfw.view.DialogAddBuyerId;
import com.caltaria.xfw.view.DialogContratCancel;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存量房添加共同买受人和电子签约的发起
 */

public class  ActivityStockHouseAddTogetherBuyer extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_add)
    FrameLayout btAdd;
    @BindView(R.id.view_add_list)
    RelativeLayout viewAddList;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * A new list is created for each added buyer, so every table row is its own object.
     */
    private ArrayList<String> mRowDatas_user;
    /**
     * Defaults to 0 when the "houseID" extra is absent, and is sent as "houseId" in both requests.
     */
    private int houseID;
    /**
     * Only the exact value "fromDetail" selects requestSign; null or any other value leads to
     * justSign.
     */
    private String fromtype;
    private LockTableView mLockTableView;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    /**
     * The same list object is row 0 of mTableDatas, so it is the table's header.
     */
    private ArrayList<String> mfristData = new ArrayList<>();//固定头部
    /**
     * Row 0 is the header; rows 1..n are buyers in the order they were added.
     */
    private ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();//内容
    private ArrayList<String> idcards = new ArrayList<>();
    /**
     * Entry i holds the ID shown in mTableDatas row i + 1; posted as "idcards".
     */
    private JSONArray jsonArray_idcards = new JSONArray();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_add_together_buyer);
        ButterKnife.bind(this);
        title.setText("添加买受人");
        // Read once here under key "token" with an empty-string default, and attached to every
        // request from this screen.
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        houseID = getIntent().getIntExtra("houseID", 0);
        fromtype = getIntent().getStringExtra("fromtype");
        initview();
    }
    
    private void initview() {
        setLockTableView();
    }
    
    /**
     * Runs once from onCreate; a second call would append the three header cells to mfristData
     * again.
     */
    private void setLockTableView() {
        //设置表头
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("操作");
        //一行数据
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(this, viewAddList, mTableDatas);
        // Column widths are the screen width in pixels divided by 4, 3 and 5 (integer division),
        // converted to dp: on a 1080 px wide screen at density 3.0, column 0 is 1080/4 = 270 px,
        // which px2dp turns into 90.
        mLockTableView
                .setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 4))
                .setColumnWidth(1, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 3))
                .setColumnWidth(2, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 5))//设置列宽
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color) //单元格字体颜色
                .setCellPadding(10) //单元格内边距
                .setNullableString("N/A") //空值替换
                .setOnItemSeletor(R.color.dashline_color)  //点击行背景色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, final int position) {
                        // Position 0 is the header row, so tapping it opens no delete dialog and
                        // the header can never be removed.
                        if (position == 0) return;
                        new DialogAddBuyerCancel(ActivityStockHouseAddTogetherBuyer.this,
                                "",
                                "是否确认删除？",
                                "取消",
                                "确认",
                                new DialogAddBuyerCancel.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                                        switch (view.getId()) {
                                            case R.id.submit:
                                                // position indexes mTableDatas, which starts with
                                                // the header row; jsonArray_idcards has no header
                                                // entry, so its index is one less.
                                                mTableDatas.remove(position);
                                                mLockTableView.setTableDatas(mTableDatas);
                                                jsonArray_idcards.remove(position - 1);
                                                break;
                                            case R.id.cancel:
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }
                })
                .show(); //显示LockTableView
        // Pull-to-refresh and load-more are switched off; rows come only from the add dialog.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//禁用下拉刷新和上拉加载
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);//下拉刷新样式
        
    }
    
    /**
     * Divides pixels by the display density and adds 0.5 before the int cast, rounding to the
     * nearest dp: 270 px at density 3.0 gives 90.0 + 0.5 = 90.5, which truncates to 90.
     */
    public static int px2dp(Context context, float f) {
        return (int) (f / context.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
    }
    
    /**
     * One handler serves all three views bound with click listeners, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // Each confirmed ID is appended to the table and to jsonArray_idcards in the same
                // order, which keeps the index offset that deletion relies on; no format or
                // duplicate check is made here.
                new DialogAddBuyerId(ActivityStockHouseAddTogetherBuyer.this, new DialogAddBuyerId.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerId dialog, String id) {
                        mRowDatas_user = new ArrayList<>();//数据
                        mRowDatas_user.add("身份证");//证件类型
                        mRowDatas_user.add(id);//证件号码
                        mRowDatas_user.add("点击删除");//删除这一条
                        jsonArray_idcards.put(id);
                        mTableDatas.add(mRowDatas_user);
                        // The whole list is handed back to the table so it redraws with the new
                        // row.
                        mLockTableView.setTableDatas(mTableDatas);//添加到数据源数组中
                    }
                }).show();
                
                break;
            case R.id.bt_next:
                // Calling equals on the literal also covers a null fromtype.
                if ("fromDetail".equals(fromtype)) {
                    //从详情页点的下一步 只调用请求签约接口
                    requestSign(houseID);
                } else {
                    //从合同页点的下一步  调用直接发起电子合同接口
                    if (jsonArray_idcards != null && jsonArray_idcards.length() > 0) {
                        //发起直签
                        justSign(houseID);
                    } else {
                        // jsonArray_idcards is created at field initialisation, so this branch
                        // means the list is empty.
                        ToastUtils.showSingleToast("至少添加一名买受人身份证");
                    }
                }
                break;
        }
    }
    
    //请求签约
    private void requestSign(int houseID) {
        // The progress HUD stays up until one of the callbacks below dismisses it.
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject requestJson = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever fields
            // were set.
            requestJson.put("houseId", houseID);
            requestJson.put("idcards", jsonArray_idcards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike justSign, this sends even when no IDs have been added.
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/requestSign",
                requestJson, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        // The table contents are kept, so the user can press next again.
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast("网络连接失败");
                    }
                    
                    @Override
                    public void handleData(int code, Object object) throws JSONException {
                        Log.e("XFW", object.toString());
                        // The response is parsed from object.toString(); a body that is not a JSON
                        // object makes this constructor throw JSONException, which handleData
                        // declares.
                        JSONObject j = new JSONObject(object.toString());
                        String msg = j.optString("msg");
                        String code1 = j.optString("code");
                        // optString turns a numeric code into its string form, so a code sent as
                        // the number 10000 also matches.
                        if ("10000".equals(code1)) {
                            mSVProgressHUD.dismiss();
                            // Tapping submit on the success dialog closes this screen; cancel
                            // leaves it open.
                            new DialogContratCancel(ActivityStockHouseAddTogetherBuyer.this,
                                    "提示", "已经向业主发出申请，请确保先联系业主沟通并等待业主接受签约申请。",
                                    new DialogContratCancel.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.submit:
                                                    finish();
                                                    break;
                                                case R.id.cancel:
                                                    break;
                                            }
                                        }
                                    }).show();
                            
                        } else {
                            mSVProgressHUD.dismiss();
                            // On failure the server's msg is shown; submit still finishes the
                            // activity.
                            new DialogContratCancel(ActivityStockHouseAddTogetherBuyer.this,
                                    "提示", msg,
                                    new DialogContratCancel.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.submit:
                                                    finish();
                                                    break;
                                                case R.id.cancel:
                                                    break;
                                            }
                                        }
                                    }).show();
                        }
                        
                    }
                });
    }
    
    //发起直签
    private void justSign(int houseID) {
        
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("houseId", houseID);
            requestJson.put("idcards", jsonArray_idcards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/justSign",
                requestJson, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast("网络连接失败");
                    }
                    
                    @Override
                    public void handleData(int code, Object object) throws JSONException {
                        Log.e("XFW", object.toString());
                        JSONObject j = new JSONObject(object.toString());
                        String msg = j.optString("msg");
                        String code1 = j.optString("code");
                        // The response's data field is read as a string and passed on as the
                        // contract's "bizId".
                        String data = j.optString("data");
                        if ("10000".equals(code1)) {
                            mSVProgressHUD.dismiss();
                            // The contract page is opened and this screen finished, so pressing
                            // back from it skips this screen.
                            startActivity(new Intent(ActivityStockHouseAddTogetherBuyer.this,
                                    ActivityStockHouseNewContractPageOne.class)
                                    .putExtra("bizId", data));
                            finish();
                        } else {
                            mSVProgressHUD.dismiss();
                            new DialogContratCancel(ActivityStockHouseAddTogetherBuyer.this,
                                    "提示", msg,
                                    new DialogContratCancel.OnCenterItemClickListener() {
                                        @Override
                                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                            switch (view.getId()) {
                                                case R.id.submit:
                                                    finish();
                                                    break;
                                                case R.id.cancel:
                                                    break;
                                            }
                                        }
                                    }).show();
                        }
                        
                    }
                });
        
    }
    
    
}
