/*
 * Collects a house certificate or contract number together with the right holder's name and ID
 * number, and asks the backend to look up and bind that house number. A spinner picks one of four
 * number types, which sets selectType and shows the matching input group. The next button then
 * turns selectType into the certNo and type values and checks the number field. It then calls
 * setBinding, which checks the name and ID before getAgentHouseInfo sends the request with the
 * saved token. The screen closes only when the reply code is 10000.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//添加房号
public class ActivityBusinessStockHouseAdd extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_qlr_name)
    ClearEditText edQlrName;
    @BindView(R.id.ed_qlr_number)
    ClearEditText edQlrNumber;

    @BindView(R.id.view_dailifafang)
    LinearLayout viewDailifafang;

    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_tips)
    TextView txTips;
    String token = "";
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_stock_addhouse);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        // The token is read once at creation; if none was saved, an empty string is sent with the
        // request.
        token = SPUtils.get(this, "token", "").toString();

        initview();
    }

    /**
     * Holds the spinner labels; the selection handler matches these same literal texts, so
     * renaming an entry means changing both places.
     */
    private List<String> dataTypeList = new ArrayList<>();
    //选择的房号类型
    private int selectType; //0是房屋所有证，1是不动产，2是合同备案编号,3 是商品房网签合同号
    private String certNo = "";  //房号编码
    /**
     * Both selectType 0 and 1 send type "1", so the server tells those two certificate kinds apart
     * only by the shape of certNo.
     */
    private String type = "";    //房号类型：1，权属证号，2，合同备案编号，3，商品房网签合同号
    private String name = "";    //权利人姓名
    private String idNo = "";   //权利人身份证号

    /**
     * FUN:初始化样式
     */
    private void initview() {
        // The order of these adds sets the spinner positions, but the handler below compares by
        // text, not by position.
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("合同备案编号");
        dataTypeList.add("商品房网签合同号");
        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //处理点击事件
                if ("房屋所有权证号".equals(dataTypeList.get(position))) {
                    selectType = 0;
                    viewFwsyqzh.setVisibility(View.VISIBLE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.GONE);
                } else if ("不动产证号".equals(dataTypeList.get(position))) {
                    selectType = 1;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.VISIBLE);
                    viewSpfhtzh.setVisibility(View.GONE);
                } else if ("合同备案编号".equals(dataTypeList.get(position))) {
                    selectType = 2;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                } else if ("商品房网签合同号".equals(dataTypeList.get(position))) {
                    selectType = 3;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //未选中
            }
        });
    }

    /**
     * The back button just closes the screen; the next button validates the number for the current
     * selectType and on success continues to setBinding.
     */
    @OnClick({R.id.back, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                // certNo is built before the emptiness check, but it is only sent when the check
                // passes and setBinding is reached.
                if (selectType == 0) {
                    type = "1";
                    // The user types only the number, e.g. "123" becomes "邕房权证字第123号" with the
                    // fixed prefix and suffix added here.
                    certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                    if ("".equals(edNumberFwsyqzh.getText().toString())) {
                        Toast.makeText(this, "请输入房屋所有权证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 1) {
                    type = "1";
                    // The two inputs fill two slots, e.g. "A1" and "B2" give "桂(A1)南宁市不动产权第B2号";
                    // both must be non-empty to go on.
                    certNo = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                    if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                        Toast.makeText(this, "请输入不动产证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 2) {
                    type = "2";
                    // Contract numbers are sent exactly as typed, without any prefix or suffix.
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(this, "请输入合同备案", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 3) {
                    type = "3";
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(this, "商品房网签合同号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                }
                break;
        }
    }

    /**
     * Reads name and ID from the inner EditText of each ClearEditText; name is checked first so at
     * most one toast shows per tap, and only emptiness is checked, not the ID format.
     */
    private void setBinding() {
        name = edQlrName.getmEdittext().getText().toString();//权利人姓名
        idNo = edQlrNumber.getmEdittext().getText().toString();//身份证
        if ("".equals(name)) {
            Toast.makeText(this, "请填写权利人姓名", Toast.LENGTH_SHORT).show();
        } else if ("".equals(idNo)) {
            Toast.makeText(this, "请填写权利人身份证号码", Toast.LENGTH_SHORT).show();
        } else {
            getAgentHouseInfo();
        }
    }

    /**
     * FUN:通过后台查询房号 绑定房号
     */
    private void getAgentHouseInfo() {
        // The progress HUD opened here is dismissed in both callbacks below.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        // All four values come from fields set by onClick and setBinding, so this method relies on
        // being reached only through that path.
        map.put("certNo", certNo);
        map.put("type", type);
        map.put("name", name);
        map.put("idNo", idNo);

        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/agent/getHouseInfo", map, token, new OKhandler() {
            @Override
            public void handleData(int success_or_error, Object objdata) throws JSONException {
                mSVProgressHUD.dismiss();
                // The reply is parsed as JSON after the HUD is already dismissed; a body that is
                // not JSON makes handleData throw JSONException.
                JSONObject jsonObject = new JSONObject(objdata.toString());
                String bindcode = jsonObject.optString("code");           //为10000的时候表示返回数据

                // Any other code leaves the screen open with the inputs intact and shows no
                // message.
                if ("10000".equals(bindcode)) {
                    finish();
                }
            }

            @Override
            public void handleError(int error_code, String error_smg) {
                //网络未连接
                mSVProgressHUD.dismiss();
            }
        });

    }

}
