/*
 * Lets a user reset a password by phone. A get-code click checks the phone number's format, starts
 * a 60-second countdown on a background thread and requests a captcha for that number. A next
 * click validates all fields and posts the captcha, phone and new password as JSON. Both requests
 * share one progress dialog, which every callback branch dismisses, and results go to HandlerUtils
 * with a flag of 0, 1 or 2. The countdown thread and the UI share the tag and seconds fields, and
 * onDestroy interrupts that thread.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityForgetPsw extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_getcode)
    FrameLayout btGetcode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_rpsw)
    EditText edRpsw;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * isValid fills these from the input fields, and getValidateCode also sets phone. setForget
     * reads them, so it has to run after isValid has returned true.
     */
    String phone = "";
    String psw = "";
    String rpsw = "";
    String code = "";
    HandlerUtils handlerUtils;
    /**
     * tag and seconds are shared with the countdown thread. seconds counts from 60 down to 0, and
     * a countdown that finishes normally resets them to true and 60.
     */
    private boolean tag = true;
    private int seconds = 60;
    private ProgressDialog progressDlg;
    public boolean isChange = false;
    /**
     * Holds the most recent countdown thread so onDestroy can interrupt it.
     */
    Thread thread = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);
        handlerUtils = new HandlerUtils(this);
        initProgress();
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            // The interrupt wakes the countdown out of Thread.sleep, which makes it return without
            // posting further UI updates.
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Builds the single spinner dialog in onCreate, dismissing any earlier one first. The last
     * setCancelable call leaves it non-cancelable, so it stays up until a request callback
     * dismisses it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }else{
            progressDlg = new ProgressDialog(this);
        }

        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_getcode, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_getcode:
                if (isvalidate()) {


                    // The label and clickability are reset before the countdown thread starts. The
                    // thread's first UI post then disables the button, so it can't be clicked
                    // again until the countdown ends.
                    tvCode.setText("获取验证码");
                    btGetcode.setClickable(true);

                    isChange = true;
                    changeBtnGetCode();
                    // The countdown starts before the request is sent, and it keeps running if the
                    // request fails.
                    getValidateCode();
                }

                break;
            case R.id.bt_next:
                if (isValid()) {
                    setForget();
                }
                break;
        }
    }

    private void setForget() {
        progressDlg.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("captcha", String.valueOf(code));
            jsonObject.put("mobile", String.valueOf(phone));
            // rpsw is sent as the new password; isValid has already required it to equal psw.
            jsonObject.put("password", String.valueOf(rpsw));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger.getInstance().postAsynRequireJson2("api/sso/changePassword", jsonObject, "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    // Only a code field equal to "10000" counts as success and closes the screen.
                    // Any other code forwards the server's msg text with flag 1. A reply without a
                    // code field, or one that isn't JSON, throws JSONException, and that path only
                    // dismisses the dialog.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "修改成功", 0);
                        finish();
                    } else {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                handlerUtils.SendMsgofBundle("msg", "网络请求失败", 2);
            }
        });

    }

    /**
     * 改变获取验证码的文字
     */
    private void changeBtnGetCode() {

        // Each loop step decrements seconds before posting, so the label reads 59s, 58s and so on
        // down to 0s over about 60 seconds. The posted runnable reads seconds when it runs, not
        // when it was posted.
        thread = new Thread() {
            @Override
            public void run() {
                if (tag) {
                    while (seconds > 0) {
                        --seconds;

                        if (ActivityForgetPsw.this == null) {
                            break;
                        }
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                //处理UI
                                tvCode.setText(seconds + "s");
                                btGetcode.setClickable(false);

                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // Returning here skips the reset below. After an interrupt, seconds
                            // and tag keep their current values and the label is not restored.
                            return;
                        }
                    }
                    tag = false;
                }

                // Reached after a full countdown, or at once if tag was false. It resets the state
                // for the next click and restores the label and clickability on the UI thread.
                seconds = 60;

                tag = true;

                if (ActivityForgetPsw.this != null) {
                    runOnUiThread(new Runnable() {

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
     * Checks that the trimmed phone number is non-empty, then delegates to isPhone for length and
     * prefix. Each failure shows its own toast.
     */
    private boolean isvalidate() {
        String phoneNumber = edPhone.getText().toString().trim();

        if (StringUtils.isEmpty(phoneNumber)) {
            Toast.makeText(ActivityForgetPsw.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isPhone(phoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * 判断手机号是否符合正则表达式
     */
    public boolean isPhone(String mobiles) {
        if (mobiles.length() != 11) {
            Toast.makeText(ActivityForgetPsw.this, "手机号应为11位数", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Requires a 1, then an allowed second and third digit, then exactly 8 more digits. For
        // example, 13812345678 matches through 13[0-9], while 12012345678 fails because 12 is not
        // an allowed prefix. The length check above has already rejected anything that isn't 11
        // characters.
        String regex = "^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$"; //验证手机号

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobiles);
        boolean b = m.matches();
        if (!b) {
            Toast.makeText(ActivityForgetPsw.this, "请填入正确的手机号", Toast.LENGTH_SHORT).show();
        }
        return b;
    }


    /**
     * Stores the trimmed number in phone and starts the captcha request. It returns false only for
     * an empty number, which isvalidate has already excluded on the click path.
     */
    public boolean getValidateCode() {
        String phonenumber = edPhone.getText().toString().trim();
        if ("".equals(phonenumber)) {
            Toast.makeText(ActivityForgetPsw.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            phone = phonenumber;
            getCode(phone);
        }
        return true;
    }

    private void getCode(String s) {
        progressDlg.show();
        Map<String, String> parms = new HashMap<>();
        parms.put("mobile", s);
        // The number is sent as the mobile query parameter.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/getForgetPswCaptcha", parms, "", new MyDataCallBack() {

            @Override
            public void onBefore(Request request) {
            }


            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Same success code as the password change. The dialog is dismissed on every
                    // branch.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "发送成功", 0);
                    } else {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                handlerUtils.SendMsgofBundle("msg", "网络请求失败", 2);
            }
        });

    }

    /**
     * Reads all four fields into the shared strings, then checks in order: phone non-empty, code
     * non-empty, password non-empty, password at least 6 characters, repeat equal to password. The
     * first failure shows its toast and returns false; for example, password "12345" fails the
     * length check. The phone format is not checked again here.
     */
    public boolean isValid() {
        phone = edPhone.getText().toString().trim();
        code = edCode.getText().toString().trim();
        psw = edPsw.getText().toString().trim();
        rpsw = edRpsw.getText().toString().trim();

        if (phone.equals("")) {

            Toast.makeText(ActivityForgetPsw.this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return false;

        } else if (code.equals("")) {

            Toast.makeText(ActivityForgetPsw.this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
            return false;

        } else if (psw.equals("")) {

            Toast.makeText(ActivityForgetPsw.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            return false;

        } else if (psw.length() < 6) {

            Toast.makeText(ActivityForgetPsw.this, "密码至少6位!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!rpsw.equals(psw)) {

            Toast.makeText(ActivityForgetPsw.this, "密码重复输入错误！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
