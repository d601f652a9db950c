package com.caltaria.xfw.activity.stockhouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityDocWebView;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.caltaria.xfw.view.DialogContratCancel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guide before a buyer asks to sign (started from a house's detail with fromtype "fromDetail")
 * or an owner starts signing (from my houses with "fromJustSign"), with the house in "houseID".
 * Ticking box1 lets bt_next open a dialog: add co-buyers in ActivityStockHouseAddTogetherBuyer, or,
 * from the detail, send the request to sign with no co-buyers at once. Personal twin of the agent's
 * ActivityBusinessStockHouseGuide.
 */
public class ActivityStockHouseGuide extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.box1)
    CheckBox box1;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_tips)
    TextView txTips;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    private int houseID;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stockhouse_guide);

        ButterKnife.bind(this);

        // getStringExtra returns null when the "title" extra is absent.
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText == null ? "网签须知" : titleText);

        token = SPUtils.get(this, "token", "").toString();
        // houseID is 0 when no extra is given. It is forwarded unchanged to the next screen.
        houseID = getIntent().getIntExtra("houseID", 0);
        mSVProgressHUD = new SVProgressHUD(this);

        // This replaces the "" initializer with the extra. It may be null, which the
        // "literal".equals(fromtype) checks tolerate.
        fromtype = getIntent().getStringExtra("fromtype");

        box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked state: blue styling and a clickable button. Unchecked state: grey
                // styling, and btNext ignores taps.
                if (b){
                    box1.setTextColor(Color.parseColor("#319DE6"));
                    txNext.setBackgroundColor(Color.parseColor("#319DE6"));
                    txNext.setTextColor(Color.parseColor("#ffffff"));
                    btNext.setClickable(true);
                }else {
                    box1.setTextColor(Color.parseColor("#CDCDCD"));
                    txNext.setBackgroundColor(Color.parseColor("#CDCDCD"));
                    txNext.setTextColor(Color.parseColor("#ffffff"));
                    btNext.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private String titles,cancels,submits;
    private String fromtype = "";
    /**
     * The ViewBinding wires this handler to back and bt_next. The dialog strings are reassigned on
     * every bt_next tap.
     */
    @OnClick({R.id.back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.bt_next:
                if (!box1.isChecked()) {
                    break;
                }
                // "fromDetail" and "fromJustSign" each get their own wording. Any other value,
                // including null, falls through to the last branch.
                if ("fromDetail".equals(fromtype)) {
                    titles = "是否添加共同买受人？";
                    cancels = "不，直接申请签约";
                    submits = "添加共同买受人";
                }else if ("fromJustSign".equals(fromtype)){
                    titles = "请前往添加买受人";
                    cancels = "取消";
                    submits = "添加";
                }else {
                    titles = "请前往添加共同买受人";
                    cancels = "取消";
                    submits = "添加共同买受人";
                }
                new DialogAddBuyerCancel(ActivityStockHouseGuide.this, "提示", titles, cancels, submits
                        , new DialogAddBuyerCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                        switch (view.getId()) {
                            // From the detail, "不，直接申请签约" asks to sign with no co-buyers.
                            case R.id.cancel:
                                if ("fromDetail".equals(fromtype)) {
                                    requestSign(houseID);
                                }
                                break;
                            case R.id.submit:
                                // Passes houseID and fromtype on, then finishes the guide so Back
                                // does not return to it.
                                startActivity(new Intent(ActivityStockHouseGuide.this, ActivityStockHouseAddTogetherBuyer.class).putExtra("houseID", houseID).putExtra("fromtype",fromtype));
                                finish();
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends houseId as JSON with the stored token. Both callbacks dismiss the progress HUD that is
     * shown here.
     */
    private void requestSign(int houseId) {
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject requireMap = new JSONObject();
        try {
            requireMap.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/requestSign", requireMap, token, new OKhandler() {
            @Override
            public void handleError(int statusCode, String error_msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int statusCode, Object responsed) throws JSONException {
                Log.e("XFW",responsed.toString());
                JSONObject json = new JSONObject(responsed.toString());
                // optString yields "" for a missing key. A missing code therefore lands in the
                // else branch, whose msg may also be "".
                String code = json.optString("code");
                String msg = json.optString("msg");
                // The success code is compared as a string, so a numeric 10000 in the JSON still
                // matches after optString.
                if ("10000".equals(code)){
                    mSVProgressHUD.dismiss();
                    new DialogContratCancel(ActivityStockHouseGuide.this, "提示", "已经向业主发出申请，请确保先联系业主沟通并等待业主接受签约申请。", new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            switch (view.getId()){
                                case R.id.cancel:
                                    break;
                                case R.id.submit:
                                    finish();
                                    break;
                            }
                        }
                    }).show();
                }else {
                    mSVProgressHUD.dismiss();
                    new DialogContratCancel(ActivityStockHouseGuide.this, "提示", msg, new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            switch (view.getId()){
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

    /**
     * Opens the risk-notice document in ActivityDocWebView and finishes this guide.
     */
    @OnClick(R.id.tx_tips)
    public void onClick() {
        Intent intent = new Intent(this, ActivityDocWebView.class);
        intent.putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=http://files.example/attach/guid/%E5%AD%98%E9%87%8F%E6%88%BF%E4%B9%B0%E5%8D%96%E5%90%88%E5%90%8C%E9%A3%8E%E9%99%A9%E6%8F%90%E7%A4%BA%E5%8F%8A%E9%A3%8E%E9%99%A9%E8%A7%84%E9%81%BF-%E6%94%B9.docx");
        startActivity(intent);
        finish();
    }
}
