/*
 * Lists the logged-in user's properties and shows one property's details in a dialog when its row
 * is tapped. The token read from SPUtils in onCreate is shared by both requests: getAssetsData
 * fetches the list, and getDetail fetches one room id taken from the tapped item. Both requests
 * use the inner Reply class, which parses the reply and passes only code "10000" on to onData.
 * Every other outcome is handed to HandlerUtils as a message.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.adapter.AssetsAdapter;
import com.caltaria.xfw.model.Assets;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's own property (我的房产), opened from the My tab once logged in: the list of
 * api/personalAssets in AssetsAdapter; a row shows that house's detail (api/personalAssets/getDetail).
 */
public class ActivityMyProperty extends AppCompatActivity {

    RecyclerView rvContent;
    TextView txEmpty;
    AssetsAdapter adapter = new AssetsAdapter();
    /**
     * Created in onCreate before any request is made, since every Reply sends its error text
     * through it.
     */
    HandlerUtils handlerUtils;
    /**
     * Read once in onCreate; when nothing was stored, the empty string is kept and sent as it is.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        handlerUtils = new HandlerUtils(this);
        token = SPUtils.get(this, "token", "").toString();
        rvContent = findViewById(R.id.rv_content);
        txEmpty = findViewById(R.id.tx_empty);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new AssetsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<Assets> mDatas) {
                // The tapped item's getRbldroomid is the only parameter of the detail request.
                getDetail(mDatas.get(position).getRbldroomid());
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAssetsData();
    }

    private void getAssetsData() {
        Map<String, String> params = new HashMap<String, String>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/personalAssets", params, token, new Reply() {
            @Override
            void onData(JSONObject jsonObject) throws JSONException {
                List<Assets> list = Assets.getAssetsList(ActivityMyProperty.this, jsonObject);
                adapter.addDatas(list, ActivityMyProperty.this);
                // The empty-state text shows only when the parsed list has no items, and hides
                // whenever it has some.
                txEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void getDetail(String rbldroomid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("rbldroomid", rbldroomid);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/personalAssets/getDetail", params, token, new Reply() {
            @Override
            void onData(JSONObject jsonObject) throws JSONException {
                // A reply without a data object throws here and is caught in Reply.requestSuccess,
                // so no dialog opens.
                JSONObject obj = jsonObject.getJSONObject("data");
                StringBuilder text = new StringBuilder();
                // Each optString gives an empty string for a missing field, so an absent field
                // shows as its label with nothing after it.
                text.append("坐落：").append(obj.optString("location")).append('\n');
                text.append("建筑面积：").append(obj.optString("buildArea")).append("平米\n");
                text.append("房屋类型：").append(obj.optString("houseType")).append('\n');
                text.append("房屋性质：").append(obj.optString("houseProperty")).append('\n');
                text.append("结构：").append(obj.optString("structure")).append('\n');
                text.append("用途：").append(obj.optString("usage")).append('\n');
                text.append("合同时间：").append(obj.optString("contractTime")).append('\n');
                // JSONArray.join wraps each string in quotes, which replace then strips:
                // ["已抵押","在建"] becomes 已抵押、在建. A missing array leaves the status empty.
                text.append("状态：").append(obj.optJSONArray("houseStatus") == null ? "" : obj.getJSONArray("houseStatus").join("、").replace("\"", ""));
                new AlertDialog.Builder(ActivityMyProperty.this)
                        .setTitle(obj.optString("projectName"))
                        .setMessage(text.toString())
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /** A reply of this screen: code 10000 goes to onData, any other code toasts the server's msg. */
    private abstract class Reply extends MyDataCallBack {
        /**
         * Called only for code "10000"; any JSONException it throws is caught by requestSuccess.
         */
        abstract void onData(JSONObject jsonObject) throws JSONException;

        @Override
        public void onBefore(Request request) {
        }

        @Override
        public void requestSuccess(Object result) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                if ("10000".equals(jsonObject.getString("code"))) {
                    onData(jsonObject);
                } else {
                    // Message what 1 carries the server's msg for a non-success code; what 2 is
                    // used for the network failure below.
                    handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing code or msg is only printed, and the screen stays
                // unchanged.
                e.printStackTrace();
            }
        }

        @Override
        public void requestFailure(Request request, IOException e) {
            handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
        }

        @Override
        public void onAfter() {
        }
    }
}
