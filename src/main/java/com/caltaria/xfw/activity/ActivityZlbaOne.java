/*
 * First step of a filing flow: the user picks one of four identifier kinds from a spinner, types
 * the number, and taps next to look up house records. The spinner listener stores the choice in
 * selectType and swaps which input block and example hint are visible. getHouseInfo turns
 * selectType and the edit fields into certNo, type and qllx, and sends them with the stored token
 * to api/filing/getHouseInfo. On a parsed reply it opens ActivityZlbaTwo with the record list and
 * those values. A modal progress dialog shows the wait and also blocks a second request until a
 * callback dismisses it.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.UserHouseInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityZlbaOne extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.tx_1)
    TextView tx1;
    @BindView(R.id.bt_jbxx)
    FrameLayout btJbxx;
    @BindView(R.id.img_dian2)
    ImageView imgDian2;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.tx_2)
    TextView tx2;
    @BindView(R.id.bt_sqrxx)
    FrameLayout btSqrxx;
    @BindView(R.id.img_dian3)
    ImageView imgDian3;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.tx_3)
    TextView tx3;
    @BindView(R.id.bt_xzfxx)
    FrameLayout btXzfxx;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.tx_fwyxqlzh)
    TextView txFwyxqlzh;
    @BindView(R.id.tx_bdczh)
    TextView txBdczh;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    @BindView(R.id.tx_tips)
    TextView txTips;

    /**
     * Spinner labels in position order. The listener maps a position to selectType by comparing
     * against these same literal strings, so a label changed here must be changed there too.
     */
    private List<String> dataTypeList = new ArrayList<>();
    /**
     * Replaced, not appended to, on each parsed reply, and handed to ActivityZlbaTwo as a
     * Serializable extra.
     */
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();

    private Handler handler = null;
    private ProgressDialog progressDlg;
    private String token;

    /**
     * Index of the chosen identifier kind, 0 to 3 in spinner order. It starts at 0 to match the
     * first item and the hint set in initview before any selection event arrives.
     */
    private int selectType = 0;
    /**
     * 1 when the last parsed reply held at least one record, else 0; forwarded as the isData
     * extra.
     */
    private int isData = 0;
    /**
     * certNo, type and qllx are filled by getHouseInfo before the request and read back in its
     * success callback to build the extras.
     */
    private String certNo = "";
    private String type = "";
    private String qllx = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlba_one);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText(getIntent().getStringExtra("title"));
        // Read once here, with "" when nothing is stored; a token saved later is not seen by this
        // screen until it is recreated.
        token = SPUtils.get(this, "token", "").toString();
        // The dialog must exist before any click, because getHouseInfo calls isShowing on it
        // without a null check.
        initProgress();
        initview();
    }

    private void initProgress() {
        // Closes a dialog left from an earlier call so that re-running this does not leave one on
        // screen.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        //创建ProgressDialog对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            //创建ProgressDialog对象
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        // 设置ProgressDialog 提示信息
        progressDlg.setMessage("请等待...");
        // 设置ProgressDialog 的进度条是否不明确
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) overrides this, so the back key cannot close the dialog.
        // It therefore stays up until a network callback dismisses it, which getHouseInfo relies
        // on as its busy flag.
        progressDlg.setCancelable(true);
        // 设置进度条风格，风格为圆形，旋转的
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 是否可以按退回键取消
        progressDlg.setCancelable(false);
    }

    private void initview() {
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("合同备案编号");
        dataTypeList.add("商品房网签合同号");
        txTips.setText("例：邕房权证字第XXXXXXX号");
        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 give selectType 0 to 3. Kinds 2 and 3 share one input block and
                // one edit field, so switching between them keeps the typed text and only changes
                // the type value sent.
                if ("房屋所有权证号".equals(dataTypeList.get(position))) {
                    selectType = 0;
                    viewFwsyqzh.setVisibility(View.VISIBLE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.GONE);
                    txTips.setText("例：邕房权证字第XXXXXXX号");
                } else if ("不动产证号".equals(dataTypeList.get(position))) {
                    selectType = 1;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.VISIBLE);
                    viewSpfhtzh.setVisibility(View.GONE);
                    txTips.setText("例：桂(XXX)南宁市不动产权第XXX号");
                } else if ("合同备案编号".equals(dataTypeList.get(position))) {
                    selectType = 2;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                    txTips.setText("");
                } else if ("商品房网签合同号".equals(dataTypeList.get(position))) {
                    selectType = 3;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                    txTips.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.back, R.id.bt_next})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                getHouseInfo();
                break;
        }
    }

    private void getHouseInfo() {
        // While a request is pending the dialog is showing, so a second tap on next returns
        // without sending.
        if (progressDlg.isShowing()) {
            return;
        }
        progressDlg.show();
        // Example: selectType 0 with "1234567" typed gives certNo "邕房权证字第1234567号" and type "1".
        // selectType 1 with "A" and "B" gives "桂(A)南宁市不动产权第B号", also type "1". Kinds 2 and 3 send
        // the raw text with type "2" or "3". The text is not trimmed, and an empty box still
        // yields the prefix and suffix alone.
        if (selectType == 0) {
            qllx = "所有权人";
            type = "1";
            certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
        } else if (selectType == 1) {
            qllx = "使用权人";
            type = "1";
            certNo = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
        } else if (selectType == 2) {
            qllx = "使用权人";
            type = "2";
            certNo = edNumberSpfhtzh.getText().toString();
        } else if (selectType == 3) {
            qllx = "使用权人";
            type = "3";
            certNo = edNumberSpfhtzh.getText().toString();
        }

        // Only certNo and type go to the server; qllx stays local and is only passed to the next
        // screen.
        Map<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);
        map.put("type", type);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getHouseInfo", map, token, new MyDataCallBack() {

            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void requestSuccess(Object result) {
                progressDlg.dismiss();
                Log.e("XFW", result.toString());
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // Parsing is left to UserHouseInfo.getUserHouseInfoList. The size check below
                    // only sets isData, because the next screen opens for an empty list too.
                    userHouseInfoList = UserHouseInfo.getUserHouseInfoList(ActivityZlbaOne.this, object);
                    if (userHouseInfoList.size() > 0) {
                        isData = 1;
                        Intent intent = new Intent(ActivityZlbaOne.this, ActivityZlbaTwo.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userHouseInfoList", (Serializable) userHouseInfoList);
                        bundle.putString("qllx", qllx);
                        bundle.putString("certNo", certNo);
                        bundle.putInt("isData", isData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        isData = 0;
                        Intent intent = new Intent(ActivityZlbaOne.this, ActivityZlbaTwo.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userHouseInfoList", (Serializable) userHouseInfoList);
                        bundle.putString("qllx", qllx);
                        bundle.putString("certNo", certNo);
                        bundle.putInt("isData", isData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    Log.e("XFW", userHouseInfoList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }
}
