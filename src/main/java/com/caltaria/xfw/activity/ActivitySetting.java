/*
 * Builds the settings screen: it shows the installed version name and wires the back,
 * upgrade-check and logout buttons. Both network actions use OkHTTPManger's asynchronous GET with
 * a MyDataCallBack, then parse the reply as JSON. Outcomes appear either through
 * HandlerUtils.SendMsgofBundle, with a type number of 0, 1 or 2, or as a Toast. The token and
 * login flag are read from SPUtils; nothing in this class writes them.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.base.BaseApi;
import com.caltaria.xfw.event.LoginEvent;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.syvaNix.netutils.DownloadService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings screen of the My tab (my_setting): the upgrade check, and log out. The server drops the token
 * (api/sso/logout); LoginEvent "from logout" makes the My tab clear SPUtils and show the login text.
 */
public class ActivitySetting extends AppCompatActivity {

    /**
     * Created in onCreate, before any button can start a request. Both request callbacks use it to
     * show messages.
     */
    HandlerUtils handlerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        handlerUtils = new HandlerUtils(this);
        // Back simply finishes the screen; no request is cancelled.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tx_version)).setText("当前版本 " + versionName());
        findViewById(R.id.bt_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpgrade();
            }
        });
        findViewById(R.id.bt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * Returns the installed package's versionName, or an empty string when the package manager
     * cannot find this package.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Asks the server for the newest version (BaseApi.GET_APP_UPGRADE); a newer one than this app's
     * is downloaded by DownloadService, which shows its progress and hands the file to the installer.
     */
    private void checkUpgrade() {
        // The check sends no parameters and an empty token string, so it does not depend on the
        // login state stored in SPUtils.
        Map<String, String> params = new HashMap<String, String>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms(BaseApi.GET_APP_UPGRADE, params, "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    // Expects a body with a "data" object holding versionCode, url and
                    // versionName. A non-JSON body or a missing key throws JSONException and ends
                    // in the failure message below.
                    JSONObject data = new JSONObject(result.toString()).getJSONObject("data");
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // Compares integer version codes, not names. For example, a server code of 12
                    // against an installed 11 starts the download, while a server code of 11 or
                    // lower shows the up-to-date toast.
                    if (data.getInt("versionCode") > versionCode) {
                        // The extras give DownloadService the download URL and the system download
                        // icon.
                        startService(new Intent(ActivitySetting.this, DownloadService.class)
                                .putExtra("url", data.getString("url"))
                                .putExtra("resId", android.R.drawable.stat_sys_download));
                        Toast.makeText(ActivitySetting.this, "正在下载新版本 " + data.getString("versionName"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivitySetting.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Type 1 marks a bad reply and type 2 a network failure, the same numbers
                    // logout uses.
                    handlerUtils.SendMsgofBundle("msg", "检查更新失败！", 1);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void logout() {
        // Read before the login check, but used only by the request below.
        String token = SPUtils.get(this, "token", "").toString();
        // Only the stored string "1" counts as logged in. A missing flag defaults to an empty
        // string, so the method returns here without sending a request.
        if (!"1".equals(SPUtils.get(this, "isLogin", "").toString())) {
            Toast.makeText(this, "用户未登录，请前往登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // The stored token is the third argument, so the server can identify which session to end.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/logout", params, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // 40001: the server no longer knows the token; the user is logged out here too.
                    if ("10000".equals(jsonObject.getString("code")) || "40001".equals(jsonObject.getString("code"))) {
                        // Type 0 is the success message. The event is posted before finish(), so
                        // listeners hear of the logout while this screen closes.
                        handlerUtils.SendMsgofBundle("msg", "用户退出成功", 0);
                        EventBus.getDefault().post(new LoginEvent("from logout"));
                        finish();
                    } else {
                        // Any other code shows the server's own msg text and keeps the screen
                        // open; no logout event is posted.
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged. The user sees no message and stays on this
                    // screen.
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
        });
    }
}
