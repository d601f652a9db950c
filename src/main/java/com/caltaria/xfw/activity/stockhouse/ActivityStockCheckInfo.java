/*
 * Shows the official verification record of one house. onCreate binds the views, reads the saved
 * token and the "houseID" extra, then calls getHouseCheckInfo, which sends an asynchronous request
 * while a progress HUD is shown. The response's "data" object is parsed by Gson into
 * StockHouseDetailInfo and handed to setData, which fills the text views. The views must be bound
 * before the request starts, because the callback writes into them.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.stock.StockHouseDetailInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockCheckInfo extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_lpmc)
    TextView txLpmc;
    @BindView(R.id.tx_qlr)
    TextView txQlr;
    @BindView(R.id.tx_zjhm)
    TextView txZjhm;
    @BindView(R.id.tx_jzmj)
    TextView txJzmj;
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    @BindView(R.id.tx_hxjg)
    TextView txHxjg;
    @BindView(R.id.tx_sfdy)
    TextView txSfdy;
    @BindView(R.id.tx_sfxz)
    TextView txSfxz;
    @BindView(R.id.tx_sfzz)
    TextView txSfzz;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    /**
     * Read from the int extra "houseID"; a missing extra gives 0, and that 0 is still sent as
     * houseId.
     */
    private int houseid;
    /**
     * Stays null until a response carrying a "data" object has been parsed.
     */
    private StockHouseDetailInfo stockHouseDetailInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_checkinfo);
        // Must run before getHouseCheckInfo, since the response callback writes into these bound
        // fields.
        ButterKnife.bind(this);
        // SPUtils.get returns an Object, with "" as the default, so no stored token gives an empty
        // string; the token is passed with the request.
        token = SPUtils.get(this, "token", "").toString();
        title.setText("官方房源核验信息");
        mSVProgressHUD = new SVProgressHUD(this);
        houseid = getIntent().getIntExtra("houseID", 0);
        getHouseCheckInfo();
    }

    /**
     * String fields are copied as they are. buildingArea gets the square-metre suffix, so 89.5 is
     * shown as "89.5平米". Each of the three flags shows "是" (yes) for 1 and "否" (no) for anything
     * else.
     */
    private void setData(StockHouseDetailInfo stockHouseDetailInfo) {
        txLpmc.setText(stockHouseDetailInfo.projectName);
        txQlr.setText(stockHouseDetailInfo.name);
        txZjhm.setText(stockHouseDetailInfo.idNo);
        txJzmj.setText(stockHouseDetailInfo.buildingArea + "平米");
        txSzcq.setText(stockHouseDetailInfo.district);
        txFwyt.setText(stockHouseDetailInfo.usage);
        txHxjg.setText(stockHouseDetailInfo.roomInfo);
        // Only exactly 1 counts as yes; 0, 2 or -1 all show "否".
        if(stockHouseDetailInfo.inMortgage == 1){
            txSfdy.setText("是");
        }else{
            txSfdy.setText("否");
        }
        if(stockHouseDetailInfo.inBan == 1){
            txSfxz.setText("是");
        }else{
            txSfxz.setText("否");
        }
        if(stockHouseDetailInfo.inRental == 1){
            txSfzz.setText("是");
        }else{
            txSfzz.setText("否");
        }
    }

    //获取房源核验信息
    private void getHouseCheckInfo() {
        // Both callbacks dismiss this HUD, so it closes whether the request succeeds or fails.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseid);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/houseAuthInfo", params, token, new OKhandler() {
            @Override
            public void handleError(int status, String error) {
                mSVProgressHUD.dismiss();
                // A failure is only logged; the text views keep whatever the layout gave them.
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int status, Object res) throws JSONException {
                mSVProgressHUD.dismiss();
                // A body that is not JSON throws JSONException here, which handleData passes on as
                // declared.
                JSONObject resBank = new JSONObject(res.toString());
                JSONObject result = resBank.optJSONObject("data");
                // A response without a "data" object leaves the screen unchanged and
                // stockHouseDetailInfo null.
                if (result != null) {
                    stockHouseDetailInfo = new Gson().fromJson(result.toString(), StockHouseDetailInfo.class);
                    setData(stockHouseDetailInfo);
                }
            }
        });
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
