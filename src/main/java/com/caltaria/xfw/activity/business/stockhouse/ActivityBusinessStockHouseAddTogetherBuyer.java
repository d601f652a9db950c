/*
 * Lets the user build a list of buyer ID numbers for a house and submit them to start signing a
 * contract. Each ID added through a dialog goes both into the table rows shown by LockTableView
 * and into jsonArray_idcards. Tapping a row removes it from both after confirmation. The two lists
 * stay aligned by keeping the table's header row at index 0, one ahead of the ID array. The next
 * button posts the house id and the ID array; a success reply opens the contract page with the
 * returned data as bizId, and any other reply shows the server message.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

//添加买受人
public class ActivityBusinessStockHouseAddTogetherBuyer extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_add)
    FrameLayout btAdd;
    /**
     * Taken from the launching intent, 0 if the extra is missing.
     */
    private int houseID;

    @BindView(R.id.view_add_list)
    RelativeLayout viewAddList;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    private SVProgressHUD mSVProgressHUD;
    private LockTableView mLockTableView; //表格视图
    /**
     * The header row; it is added first to mTableDatas, so each table row position is one higher
     * than the matching index in jsonArray_idcards.
     */
    private ArrayList<String> mfristData = new ArrayList<String>();//表格单项
    private ArrayList<ArrayList<String>> mTableDatas = new ArrayList<ArrayList<String>>();//表格数据
    private ArrayList<String> mRowDatas_user;//表格数据
    private String fromtype;
    private String token;//秘钥
    /**
     * The request payload for justSign, holding IDs in the same order as the table's data rows.
     */
    private JSONArray jsonArray_idcards = new JSONArray();
    private ArrayList<String> idcards = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_together_buyer);
        ButterKnife.bind(this);
        title.setText("添加买受人");
        token = SPUtils.get(this, "token", "").toString();
        //接受传过来的对象
        mSVProgressHUD = new SVProgressHUD(this);
        houseID = getIntent().getIntExtra("houseID",0);
        fromtype = getIntent().getStringExtra("fromtype");
        initview();
    }
    /**
     * FUN:初始化试图
     */
    private void initview() {
        setLockTableView();
    }

    /**
     * FUN:配置表格数据
     */
    private void setLockTableView() {
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("操作");
        mTableDatas.add(mfristData);
        // The table is built on mTableDatas; every later change to that list is followed by
        // setTableDatas to redraw it.
        mLockTableView = new LockTableView(this, viewAddList, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 4))
                .setColumnWidth(1, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 3))
                .setColumnWidth(2, px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 5))
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A") //空值替换
                .setOnItemSeletor(R.color.dashline_color)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View position_row, final int position) {
                        // Position 0 is the header row, so it can never be deleted.
                        if (position == 0) return;
                        // Nothing is removed until the user presses the confirm button in this
                        // dialog; cancel leaves both lists unchanged.
                        new DialogAddBuyerCancel(ActivityBusinessStockHouseAddTogetherBuyer.this, "", "是否确认删除？", "取消", "确认", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.cancel:
                                        break;
                                 case R.id.submit:
                                     // Example: with two IDs added, tapping the second data row
                                     // (position 2) removes mTableDatas entry 2 and
                                     // jsonArray_idcards entry 1.
                                     mTableDatas.remove(position);
                                     mLockTableView.setTableDatas(mTableDatas);
                                     // The table's first row is its header; the ids have none.
                                     jsonArray_idcards.remove(position - 1);
                                     break;
                                }
                            }
                        }).show();
                    }
                })
                .show(); //显示表格
        // These scroll view settings are applied after show(); the refresh style value is passed
        // through as given.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Divides by screen density and rounds half up by adding 0.5 before truncating; e.g. a 1080 px
     * wide screen at density 3 gives column 0 1080/4 = 270 px, then 90.5, then 90.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    @OnClick({R.id.back, R.id.bt_add, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // A new row list is made for each ID because mTableDatas keeps references to the
                // row lists, so reusing one would change earlier rows.
                new DialogAddBuyerId(this, new DialogAddBuyerId.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerId dialog, String id) {
                        mRowDatas_user = new ArrayList<>();
                        mRowDatas_user.add("身份证");
                        mRowDatas_user.add(id);
                        mRowDatas_user.add("点击删除");
                        // The ID and its row are appended together so indices stay aligned; there
                        // is no duplicate check, so the same ID added twice gives two rows and two
                        // entries.
                        jsonArray_idcards.put(id);
                        mTableDatas.add(mRowDatas_user);
                        mLockTableView.setTableDatas(mTableDatas);
                    }
                }).show();
                break;
            case R.id.bt_next:
                // Blocks the request until at least one ID has been added.
                if (jsonArray_idcards == null || jsonArray_idcards.length() == 0){
                    ToastUtils.showSingleToast("至少添加一名买受人身份证");
                    return;
                }

                justSign(houseID);
                break;
        }
    }

    //提交买受人身份证号，成功后进入合同页
    private void justSign(int houseId) {
        mSVProgressHUD.showWithStatus("加载中...");
        // Builds the body {"houseId": number, "idcards": [..]}; if a put throws, the trace is
        // printed and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("houseId",houseId);
            jsonObject.put("idcards",jsonArray_idcards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/agent/justSign", jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int error_code, String error_smg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");

            }

            @Override
            public void handleData(int success_or_error, Object objdata) throws JSONException {
                Log.e("XFW",objdata.toString());
                JSONObject jsonObject = new JSONObject(objdata.toString());
                String code = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                // The data field is read as a string and passed on unchanged as the bizId extra.
                String data = jsonObject.optString("data");
                // On success the contract page is opened with isType "Business", and this screen
                // finishes so going back does not return to it.
                if ("10000".equals(code)) {
                    mSVProgressHUD.dismiss();
                    startActivity(new Intent(ActivityBusinessStockHouseAddTogetherBuyer.this,ActivityStockHouseNewContractPageOne.class)
                            .putExtra("bizId",data).putExtra("isType","Business"));
                    finish();

                } else {
                    mSVProgressHUD.dismiss();
                    // Otherwise the server's msg is shown; confirming closes this screen, while
                    // cancelling keeps the list for another try.
                    new DialogContratCancel(ActivityBusinessStockHouseAddTogetherBuyer.this, "提示", msg, new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            switch (view.getId()) {
                                case R.id.cancel:
                                    break;
                                case R.id.submit:
                                    finish();
                                    break;
                            }
                        }
                    }).show();

                }
            }
        });
    }
}
