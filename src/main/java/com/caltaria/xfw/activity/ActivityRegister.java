/*
 * Registers a new account by phone number in three server steps. Tapping the code button validates
 * the number, disables the button for a 60-second countdown and asks for a captcha. Tapping
 * register runs isValid and then checkCode; only a successful check calls register, and a
 * successful register closes the screen. Every request shows a modal progress dialog and replies
 * through the inner Reply class. Messages go out through HandlerUtils with what 0 for success, 1
 * for a server msg and 2 for a network failure.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册: the phone number gets a code (api/sso/getRegisterCaptcha); on submit the code is checked
 * (api/sso/checkTheCaptcha) and the account registered (api/sso/register) with the password.
 * The registered number then logs in on ActivityLogin.
 */
public class ActivityRegister extends AppCompatActivity implements View.OnClickListener {

    EditText edUser;
    EditText edCode;
    EditText edPsw;
    EditText edRpsw;
    TextView tvCode;
    FrameLayout btGetcode;
    HandlerUtils handlerUtils;
    /**
     * Modal and not cancellable, so the user cannot start another step while a request is out.
     */
    private ProgressDialog progressDlg;
    /**
     * Kept so onDestroy can cancel it; it is replaced each time a new countdown starts.
     */
    private CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        edUser = findViewById(R.id.ed_user);
        edCode = findViewById(R.id.ed_code);
        edPsw = findViewById(R.id.ed_psw);
        edRpsw = findViewById(R.id.ed_rpsw);
        tvCode = findViewById(R.id.tv_code);
        btGetcode = findViewById(R.id.bt_getcode);
        findViewById(R.id.back).setOnClickListener(this);
        btGetcode.setOnClickListener(this);
        findViewById(R.id.bt_register).setOnClickListener(this);
        handlerUtils = new HandlerUtils(this);
        progressDlg = new ProgressDialog(this);
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to the views after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_getcode:
                String mobile = edUser.getText().toString().trim();
                // The countdown starts before the request is sent and runs its full 60 s whatever
                // the reply.
                if (isPhone(mobile)) {
                    changeBtnGetCode();
                    getCode(mobile);
                }
                break;
            case R.id.bt_register:
                if (isValid()) {
                    checkCode();
                }
                break;
        }
    }

    /** Same rule as the login screen: 11 digits with a known prefix. */
    private boolean isPhone(String mobile) {
        if ("".equals(mobile)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobile.length() != 11) {
            Toast.makeText(this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Pattern.matches("^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$", mobile)) {
            Toast.makeText(this, "请填入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The same checks, in the same order, as the reset-password form. */
    private boolean isValid() {
        String psw = edPsw.getText().toString().trim();
        if (!isPhone(edUser.getText().toString().trim())) {
            return false;
        } else if ("".equals(edCode.getText().toString().trim())) {
            Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(psw)) {
            Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (psw.length() < 6) {
            Toast.makeText(this, "密码至少6位!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!psw.equals(edRpsw.getText().toString().trim())) {
            Toast.makeText(this, "密码重复输入错误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The button stays disabled for 60 s, showing the seconds left. */
    private void changeBtnGetCode() {
        // setClickable(false) blocks taps until onFinish makes the button clickable again.
        btGetcode.setClickable(false);
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division: 45300 ms left shows as 45s.
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                btGetcode.setClickable(true);
            }
        }.start();
    }

    private void getCode(String mobile) {
        progressDlg.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/getRegisterCaptcha", params, "", new Reply() {
            @Override
            void onReply(JSONObject jsonObject) throws JSONException {
                if ("10000".equals(jsonObject.getString("code"))) {
                    handlerUtils.SendMsgofBundle("msg", "发送成功！", 0);
                } else {
                    handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                }
            }
        });
    }

    private void checkCode() {
        progressDlg.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", edUser.getText().toString().trim());
        params.put("captcha", edCode.getText().toString().trim());
        // The captcha is checked first, and register runs only after this succeeds, reusing the
        // same number and code.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/checkTheCaptcha", params, "", new Reply() {
            @Override
            void onReply(JSONObject jsonObject) throws JSONException {
                if ("10000".equals(jsonObject.getString("code"))) {
                    register();
                } else {
                    handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                }
            }
        });
    }

    private void register() {
        // Shown again because the check reply has already dismissed it.
        progressDlg.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", edUser.getText().toString().trim());
        // The password is sent trimmed, matching the value isValid checked.
        map.put("password", edPsw.getText().toString().trim());
        map.put("captcha", edCode.getText().toString().trim());
        OkHTTPManger.getInstance().postAsynRequireJson("api/sso/register", map, "", new Reply() {
            @Override
            void onReply(JSONObject jsonObject) throws JSONException {
                if ("10000".equals(jsonObject.getString("code"))) {
                    // finish closes this screen right after the success message is sent.
                    handlerUtils.SendMsgofBundle("msg", "注册成功，请登录", 0);
                    finish();
                } else {
                    handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                }
            }
        });
    }

    /** A reply of this screen's requests: the spinner closes, a failure toasts. */
    private abstract class Reply extends MyDataCallBack {
        abstract void onReply(JSONObject jsonObject) throws JSONException;

        @Override
        public void onBefore(Request request) {
        }

        @Override
        public void requestSuccess(Object result) {
            // Dismissed before parsing, so a JSONException cannot leave the dialog on screen.
            progressDlg.dismiss();
            try {
                onReply(new JSONObject(result.toString()));
            } catch (JSONException e) {
                // A reply that is not valid JSON or lacks code or msg is only printed; the spinner
                // is already gone.
                e.printStackTrace();
            }
        }

        @Override
        public void requestFailure(Request request, IOException e) {
            progressDlg.dismiss();
            handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
        }

        @Override
        public void onAfter() {
        }
    }
}
