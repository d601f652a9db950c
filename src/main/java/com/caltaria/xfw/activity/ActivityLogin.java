/*
 * Drives phone login with a password and an SMS captcha. A tap on the code button checks the
 * 11-digit number, starts a background countdown thread that relabels the button each second
 * through runOnUiThread, and asks api/sso/getLoginCaptcha for a code. A tap on login posts mobile,
 * password and captcha as JSON to api/sso/login. Both requests show the shared progress dialog,
 * and their callbacks dismiss it. A login reply with code "10000" saves the user's token, profile
 * and flags through SPUtils, finishes the screen and posts a LoginEvent on EventBus; other replies
 * show a message through handler or handlerUtils.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.event.LoginEvent;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class ActivityLogin extends AppCompatActivity {
    App app;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_user)
    EditText edUser;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.bt_login)
    FrameLayout btLogin;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.bt_find_psw)
    TextView btFindPsw;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_getcode)
    FrameLayout btGetcode;

    /**
     * Countdown thread started by changeBtnGetCode, kept here so onDestroy can interrupt it.
     */
    Thread thread = null;
    /**
     * Set false when a countdown runs down to zero and back to true straight after, together with
     * countdownSeconds, so the next tap starts a fresh 60-second run.
     */
    private boolean tag = true;
    /**
     * Remaining seconds, shared between the countdown thread and the UI runnables it posts; reset
     * to 60 when a run ends normally.
     */
    private int countdownSeconds = 60;
    public boolean isChange = false;
    String phone = "";
    HandlerUtils handlerUtils;
    private ProgressDialog progressDlg;
    String psw = "";
    String code = "";
    Handler handler = null;
    private final int REQUEST_SUCCESS_10000 = 0;
    private final int REQUEST_SUCCESS_20000 = 1;
    private final int REQUEST_FAILURE = 2;
    private final int REQUEST_SMS_SUCCESS = 3;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        handlerUtils = new HandlerUtils(this);
        // Must run before any click is handled, since getCode and setLogin both call show on
        // progressDlg.
        initProgress();
        // Shows a toast for messages with what 1, reading the text from the bundle key "msg";
        // setLogin uses it for login refusals from the server. Other codes fall through to the
        // default handling.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Toast.makeText(ActivityLogin.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Interrupting the sleeping countdown makes its run method return, so it stops posting
        // updates to the views of a destroyed screen.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Builds the spinner dialog used by both requests, dismissing any earlier one first so a
     * repeat call leaves no dialog showing. Both SDK branches create the same dialog; only older
     * versions also get a forced inverse background.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("正在登录...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call replaces the setCancelable(true) above, so the back key cannot close the
        // dialog while a request is running; only the callbacks dismiss it.
        progressDlg.setCancelable(false);// 点击后退键或者外部不关闭后台数据
    }

    @OnClick({R.id.back, R.id.bt_login, R.id.bt_register, R.id.bt_find_psw, R.id.bt_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_login:
                setLogin();
                break;
            case R.id.bt_register:
                startActivity(new Intent(this, ActivityRegister.class));
                break;
            case R.id.bt_find_psw:
                startActivity(new Intent(this, ActivityForgetPsw.class));
                break;
            // Label reset, countdown and request happen only once isvalidate accepts the number.
            // The countdown starts before the request, so the button stays locked for 60 seconds
            // whether or not the SMS is sent.
            case R.id.bt_getcode:
                if (isvalidate()) {
                    tvCode.setText("获取验证码");
                    btGetcode.setClickable(true);
                    isChange = true;
                    changeBtnGetCode();
                    getValidateCode();
                }
                break;
        }
    }

    /**
     * Takes the trimmed number from the user field, stores it in phone and sends the captcha
     * request. It returns false with a toast only for an empty field, which the click path has
     * already ruled out through isvalidate.
     */
    public boolean getValidateCode() {
        String mobile = edUser.getText().toString().trim();
        if ("".equals(mobile)) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            phone = mobile;
            getCode(phone);
        }
        return true;
    }

    /**
     * Shows the dialog, then requests a login captcha with the number as the parameter mobile.
     * Every outcome dismisses the dialog: code "10000" reports success with 0, any other code
     * passes the server's msg text with 1, and bad JSON or a network error passes a fixed failure
     * text with 0.
     */
    private void getCode(String mobile) {
        progressDlg.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        OkHTTPManger.getInstance()
                .getAsynBackStringWithParms("api/sso/getLoginCaptcha", params, "", new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if ("10000".equals(jsonObject.getString("code"))) {
                                progressDlg.dismiss();
                                handlerUtils.SendMsgofBundle("msg", "发送成功！", 0);
                            } else {
                                progressDlg.dismiss();
                                handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDlg.dismiss();
                            handlerUtils.SendMsgofBundle("msg", "获取验证码失败！", 0);
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 0);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 改变获取验证码按钮
     */
    private void changeBtnGetCode() {
        // Each step lowers the counter, posts the label and then sleeps one second. Because the
        // counter drops before the post, a full run shows 59s down to 0s, then restores the
        // "获取验证码" label and makes the button clickable again.
        thread = new Thread() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (tag) {
                    while (countdownSeconds > 0) {
                        countdownSeconds--;
                        if (ActivityLogin.this == null)
                            break;
                        ActivityLogin.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                tvCode.setText(countdownSeconds + "s");
                                btGetcode.setClickable(false);
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt from onDestroy ends the thread at once and skips the
                            // reset below, so countdownSeconds keeps its current value.
                            return;
                        }
                    }
                    tag = false;
                }
                // This reset runs both after a full countdown and when tag was already false on
                // entry.
                countdownSeconds = 60;
                tag = true;
                if (ActivityLogin.this != null) {
                    ActivityLogin.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tvCode.setText("获取验证码");
                            btGetcode.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Rejects an empty trimmed number with its own toast; isPhone shows the toast for a wrong
     * length or prefix.
     */
    private boolean isvalidate() {
        String mobile = edUser.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isPhone(mobile)) {
            return false;
        }
        return true;
    }

    /**
     * Length is checked first, so a number of the wrong length gets the 11-digit toast rather than
     * the format one.
     */
    public boolean isPhone(String mobiles) {
        if (mobiles.length() != 11) {
            Toast.makeText(this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Accepts one of the listed three-digit prefixes followed by exactly eight digits,
            // eleven in all. For example 13812345678 matches through 13[0-9], while 15412345678
            // fails because the 15 branch allows only 0 to 3 and 5 to 9.
            String gize = "^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$";
            Pattern p = Pattern.compile(gize);
            Matcher m = p.matcher(mobiles);
            if (!m.matches()) {
                Toast.makeText(this, "请填入正确的手机号", Toast.LENGTH_SHORT).show();
            }
            return m.matches();
        }
    }

    /**
     * Sends the raw, untrimmed field texts as mobile, password and captcha with no local checks,
     * so empty fields reach the server and its msg is shown on refusal.
     */
    private void setLogin() {
        progressDlg.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", edUser.getText().toString());
        map.put("password", edPsw.getText().toString());
        map.put("captcha", edCode.getText().toString());
        OkHTTPManger.getInstance()
                .postAsynRequireJson("api/sso/login", map, "", new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        progressDlg.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if ("10000".equals(jsonObject.getString("code"))) {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                // token, name, avatar, mobile and idNo use getString, so a reply
                                // missing any of them throws JSONException and ends in the 登录失败
                                // message. The boolean flags use optBoolean and become false when
                                // absent.
                                SPUtils.put(ActivityLogin.this, "token", obj.getString("token"));
                                SPUtils.put(ActivityLogin.this, "name", obj.getString("name"));
                                SPUtils.put(ActivityLogin.this, "avatar", obj.getString("avatar"));
                                SPUtils.put(ActivityLogin.this, "mobile", obj.getString("mobile"));
                                SPUtils.put(ActivityLogin.this, "idNo", obj.getString("idNo"));
                                SPUtils.put(ActivityLogin.this, "isCqazf", obj.optBoolean("isCqazf"));
                                SPUtils.put(ActivityLogin.this, "isGzf", obj.optBoolean("isGzf"));
                                SPUtils.put(ActivityLogin.this, "isJsf", obj.optBoolean("isJsf"));
                                SPUtils.put(ActivityLogin.this, "isValid", obj.optBoolean("isValid"));
                                SPUtils.put(ActivityLogin.this, "isXjf", obj.optBoolean("isXjf"));
                                // isLogin is stored as the string "1" rather than as a boolean.
                                SPUtils.put(ActivityLogin.this, "isLogin", "1");
                                // The screen finishes before LoginEvent is posted.
                                finish();
                                EventBus.getDefault().post(new LoginEvent("from login"));
                            } else {
                                // Refusals go through the local handler with what 1, the only code
                                // it turns into a toast.
                                Message msg = new Message();
                                msg.what = 1;
                                Bundle b = new Bundle();
                                b.putString("msg", jsonObject.getString("msg"));
                                msg.setData(b);
                                handler.sendMessage(msg);
                                progressDlg.dismiss();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handlerUtils.SendMsgofBundle("msg", "登录失败！", 0);
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 0);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }
}
