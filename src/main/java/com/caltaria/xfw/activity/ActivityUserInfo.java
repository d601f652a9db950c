/*
 * Shows the logged-in user's name, mobile number, ID number, ID-card state and avatar, fetched
 * again on every onResume. onCreate finds the views and wires the back and ID-card buttons.
 * onResume reads the token from SPUtils and calls getUserInfo. Its callback saves five values to
 * SPUtils, fills the views, loads the avatar and posts a LoginEvent; failures are shown through
 * HandlerUtils messages.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.event.LoginEvent;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user information screen of the My tab (l1, once logged in): the user as the server holds it
 * (api/sso/getUserInfo), kept in SPUtils as the login screen keeps it, so that the My tab shows it
 * too (LoginEvent "from login"). The ID-card row opens ActivityIdVerify.
 */
public class ActivityUserInfo extends AppCompatActivity {

    TextView txName;
    TextView txMobile;
    TextView txIdno;
    TextView txIsvalid;
    ImageView imgAvatar;
    HandlerUtils handlerUtils;
    /**
     * Starts empty and is refreshed from SPUtils in each onResume, before getUserInfo sends it.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        handlerUtils = new HandlerUtils(this);
        txName = findViewById(R.id.tx_name);
        txMobile = findViewById(R.id.tx_mobile);
        txIdno = findViewById(R.id.tx_idno);
        txIsvalid = findViewById(R.id.tx_isvalid);
        imgAvatar = findViewById(R.id.img_avatar);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ID-card state shown here comes from the server, and onResume reloads it when the
        // user returns from ActivityIdVerify.
        findViewById(R.id.bt_idcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityUserInfo.this, ActivityIdVerify.class));
            }
        });
    }

    /** Read again each time the screen shows, so a verified ID card shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so a token saved while this screen was in the
        // background is the one sent.
        token = SPUtils.get(this, "token", "").toString();
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<String, String>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/getUserInfo", params, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 10000 counts as success. Any other code shows the server's msg
                    // with type 1 and leaves both the views and SPUtils unchanged.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // If name, avatar, mobile or idNo is missing, getString throws part way
                        // through. Keys saved before the failure stay updated, and the views are
                        // left untouched.
                        SPUtils.put(ActivityUserInfo.this, "name", obj.getString("name"));
                        SPUtils.put(ActivityUserInfo.this, "avatar", obj.getString("avatar"));
                        SPUtils.put(ActivityUserInfo.this, "mobile", obj.getString("mobile"));
                        SPUtils.put(ActivityUserInfo.this, "idNo", obj.getString("idNo"));
                        // optBoolean returns false when isValid is missing or cannot be read as a
                        // boolean, so such a reply is stored and shown as no ID card uploaded.
                        SPUtils.put(ActivityUserInfo.this, "isValid", obj.optBoolean("isValid"));
                        txName.setText(obj.getString("name"));
                        txMobile.setText(obj.getString("mobile"));
                        txIdno.setText(obj.getString("idNo"));
                        txIsvalid.setText(obj.optBoolean("isValid") ? "身份证已上传" : "身份证未上传");
                        // Shows a placeholder until the avatar loads; centerCrop makes the image
                        // fill the view.
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.my_pic_white);
                        options.centerCrop();
                        // Glide refuses to load into a destroyed activity, so a reply that comes
                        // after the screen has closed only saves the user.
                        if (!isDestroyed()) {
                            Glide.with(ActivityUserInfo.this).load(obj.getString("avatar")).apply(options).into(imgAvatar);
                        }
                        // Posted after every successful read, even when none of the values
                        // changed.
                        EventBus.getDefault().post(new LoginEvent("from login"));
                    } else {
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure leaves the views and SPUtils as they were and shows a type 2
                // message.
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
