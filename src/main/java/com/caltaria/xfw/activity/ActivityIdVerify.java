/*
 * Runs an ID-card verification screen. The user photographs the card front, then the back, then a
 * hand-held shot through IDCardCamera. Each photo coming back in onActivityResult is shown,
 * uploaded, and its returned URL is sent for validation, whose boolean reply decides whether the
 * next capture button opens the camera. A separate button asks for an SMS captcha for the mobile
 * stored in SPUtils while a background thread counts the button label down, and submit posts the
 * three URLs plus the captcha. Network callbacks never touch views directly: they post numbered
 * messages to handler, which shows toasts or finishes, and the shared progressDlg is shown before
 * each request and dismissed by whichever callback path ends it.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityIdVerify extends AppCompatActivity {
    /**
     * Countdown thread from changeBtnGetCode, kept so onDestroy can interrupt it; each get-code
     * click replaces the reference.
     */
    Thread thread = null;
    public boolean isChange = false;
    /**
     * The countdown body runs only while this is true; every run that is not interrupted ends by
     * setting it back to true.
     */
    private boolean tag = true;
    /**
     * Seconds left on the captcha countdown, shared by the countdown thread and the UI runnables
     * that read it for the label; reset to 60 when a run finishes.
     */
    private int i = 60;

    /**
     * Server URLs taken from the "data" field of each upload reply; they stay "" until that side's
     * upload succeeds, and postIdCards sends whatever is here, empty or not.
     */
    private String backIdCardUrl = "";
    private String frontIdCardUrl = "";
    private String handIdCardUrl = "";

    /**
     * Set from the "data" boolean of a 10000 reply in IdCardValid; isVerifyFront and isVerifyBack
     * are also cleared when a new URL of their side arrives. Any other code leaves the previous
     * value in place.
     */
    private boolean isVerifyFront = false;
    private boolean isVerifyBack = false;
    /**
     * Set from a HAND validation reply; the submit check in onViewClicked looks at the front and
     * back flags only.
     */
    private boolean isVerifyHand = false;

    /**
     * Read once in onCreate and sent with the JSON posts; the captcha request passes "" instead.
     */
    String token = "";

    /**
     * 0 until a photo of that side comes back from the camera, then 1 for the rest of the screen;
     * these gate the capture buttons separately from the validity flags, which say whether the
     * server accepted the image.
     */
    private int havePic_Front = 0;
    private int havePic_Back = 0;

    private String name;
    private String mobile;
    private String idNo;
    private String avatar;


    /**
     * Filled and cleared by ActivityIdVerify_ViewBinding, which writes these package-private
     * fields directly.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.img_id_zhengmian)
    ImageView imgIdZhengmian;
    @BindView(R.id.img_file)
    ImageView imgFile;
    @BindView(R.id.fl_id_zhengmian)
    FrameLayout flIdZhengmian;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.img_id_fanmian)
    ImageView imgIdFanmian;
    @BindView(R.id.img_file2)
    ImageView imgFile2;
    @BindView(R.id.fl_id_fanmian)
    FrameLayout flIdFanmian;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.img_id_shouchi)
    ImageView imgIdShouchi;
    @BindView(R.id.img_file3)
    ImageView imgFile3;
    @BindView(R.id.fl_id_shouchi)
    FrameLayout flIdShouchi;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_getcode)
    FrameLayout btGetcode;
    @BindView(R.id.l3)
    LinearLayout l3;
    @BindView(R.id.bt_sumbit)
    FrameLayout btSumbit;

    /**
     * One dialog shared by every request; uploadFile leaves it showing across the upload and the
     * validation call that follows.
     */
    private ProgressDialog progressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_verify);
        // Binding must come after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        // The token is read only here, so a token stored after the screen opens is not picked up.
        token = SPUtils.get(ActivityIdVerify.this, "token", "").toString();

        initProgress();

        // Created in onCreate so handleMessage runs on the main thread; every SendMsg path relies
        // on this being set before any request can answer.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Final submit accepted: confirm and close the screen.
                    case REQUEST_SUCCESS_10000:
                        Toast.makeText(ActivityIdVerify.this, "身份证上传成功！", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // Any reply whose code is not 10000; the server's text arrives under the "msg"
                    // key put there by SendMsgofBundle.
                    case REQUEST_SUCCESS_20000:
                        Toast.makeText(ActivityIdVerify.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    // Sent both for an IOException and for a reply that is not parseable JSON or
                    // lacks an expected field.
                    case REQUEST_FAILURE:
                        Toast.makeText(ActivityIdVerify.this, "网络请求失败", Toast.LENGTH_LONG).show();
                        break;
                    case REQUEST_SMS_SUCCESS:
                        Toast.makeText(ActivityIdVerify.this, "发送成功", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes the countdown's sleep, and its catch returns at once, so no further
        // label updates are posted to a destroyed screen.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    private void initProgress() {
        // Dismisses any earlier dialog before building a new one so two never stack.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);//加载风格
        // This later call overrides the earlier setCancelable(true), so the back key cannot close
        // the spinner while a request is pending.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.img_file, R.id.img_file2, R.id.img_file3, R.id.bt_getcode, R.id.bt_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            // The front camera opens with no precondition; retaking it clears isVerifyFront again
            // through uploadFile.
            case R.id.img_file:
                IDCardCamera.create(ActivityIdVerify.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.img_file2:
                // The back camera needs a front photo and a front image the server has accepted.
                if (havePic_Front == 0) {
                    Toast.makeText(this, "请拍摄身份证正面照!", Toast.LENGTH_LONG).show();
                } else {
                    if (!isVerifyFront) {
                        Toast.makeText(this, "身份证正面照有误！请重新拍摄", Toast.LENGTH_LONG).show();
                    } else {
                        IDCardCamera.create(ActivityIdVerify.this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                    }
                }
                break;
            case R.id.img_file3:
                // The hand-held camera needs both photos taken and both accepted. Example: front
                // and back both 1, isVerifyFront true, isVerifyBack false, so the "back photo
                // wrong" toast shows and the camera stays closed.
                if (havePic_Front == 1 && havePic_Back == 0) {
                    Toast.makeText(this, "请拍摄身份证反面照", Toast.LENGTH_LONG).show();
                } else if (havePic_Front == 0 && havePic_Back == 1) {
                    Toast.makeText(this, "请拍摄身份证反面照", Toast.LENGTH_LONG).show();
                } else {
                    if (havePic_Front == 0 && havePic_Back == 0) {
                        Toast.makeText(this, "请拍摄身份证正、反面照", Toast.LENGTH_LONG).show();
                    } else {
                        if (!isVerifyBack && isVerifyFront) {
                            Toast.makeText(this, "身份证反面照有误！请重新拍摄", Toast.LENGTH_LONG).show();
                        } else if (!isVerifyFront && isVerifyBack) {
                            Toast.makeText(this, "身份证正面照有误！请重新拍摄", Toast.LENGTH_LONG).show();
                        } else if (!isVerifyFront && !isVerifyBack) {
                            Toast.makeText(this, "身份证正、反面照有误！请重新拍摄", Toast.LENGTH_LONG).show();
                        } else {
                            // 3 = 手持身份证照
                            IDCardCamera.create(ActivityIdVerify.this).openCamera(3);
                        }
                    }
                }
                break;
            case R.id.bt_getcode:
                // The label is reset and the countdown started before getValidateCode checks the
                // stored mobile, so the countdown runs whether or not a captcha request goes out.
                tvCode.setText("获取验证码");
                btGetcode.setClickable(true);
                isChange = true;
                changeBtnGetCode();
                getValidateCode();
                break;
            case R.id.bt_sumbit:
                // Blank captcha gives a prompt; with a captcha, submit goes out only when both
                // sides are validated, and otherwise the click does nothing.
                if ("".equals(edCode.getText().toString())) {
                    Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_LONG).show();
                } else if (isVerifyFront && isVerifyBack) {
                    postIdCards();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results carrying IDCardCamera's result code are handled; the request code says
        // which capture it was, and an empty path is ignored.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    imgIdZhengmian.setImageBitmap(bitmap);
                    // Marked as taken before the upload starts, so the flag stays 1 even if the
                    // upload or validation fails.
                    havePic_Front = 1;
                    //把正面的身份证照片上传到后端
                    uploadFile(imagePath, "FRONT");

                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    imgIdFanmian.setImageBitmap(bitmap);
                    havePic_Back = 1;
                    uploadFile(imagePath, "BACK");


                } else if (requestCode == 3) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    imgIdShouchi.setImageBitmap(bitmap);
                    uploadFile(imagePath, "HAND");

                }
            }
        }
    }

    /**
     * Shows the dialog, then posts the image file with location=idcard. On success the "data"
     * string becomes that side's URL and is passed straight to IdCardValid, which dismisses the
     * dialog when its own reply arrives; parse errors and network failures dismiss it through
     * SendMsg.
     */
    private void uploadFile(String imgPath, final String type) {
        //开启等待
        progressDlg.show();
        //设置地址
        Map<String, String> map = new HashMap<>();
        map.put("location", "idcard");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", imgPath, map, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    //解析Json数据
                    JSONObject jsonObject = new JSONObject(result.toString());

                    if ("BACK".equals(type)) {
                        backIdCardUrl = jsonObject.getString("data");
                        // Cleared before validation so a newly uploaded back image is not treated
                        // as accepted until its own check answers true.
                        isVerifyBack = false;
                        IdCardValid(type, backIdCardUrl);

                    } else if ("FRONT".equals(type)) {

                        frontIdCardUrl = jsonObject.getString("data");
                        isVerifyFront = false;
                        IdCardValid(type, frontIdCardUrl);

                    } else if ("HAND".equals(type)) {

                        handIdCardUrl = jsonObject.getString("data");
                        IdCardValid(type, handIdCardUrl);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SendMsg(REQUEST_FAILURE);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                SendMsg(REQUEST_FAILURE);
            }
        });
    }

    /**
     * Posts cardSide (FRONT, BACK or HAND) and the uploaded URL with the token. A 10000 reply
     * stores the boolean "data" in that side's flag and dismisses the dialog with no toast; any
     * other code shows the server message.
     */
    private void IdCardValid(final String type, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardSide", type);
        map.put("imgUrl", imgUrl);

        OkHTTPManger.getInstance().postAsynRequireJson("api/sso/idCardImgValid", map, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("BACK".equals(type)) {
                        // Example: a reply of code "10000" with data false leaves isVerifyBack
                        // false and shows nothing; the user only learns of it when tapping the
                        // hand-held capture button.
                        if ("10000".equals(jsonObject.getString("code"))) {//成功
                            //背面
                            isVerifyBack = jsonObject.getBoolean("data");
                            progressDlg.dismiss();
                        } else {
                            SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                        }
                    } else if ("FRONT".equals(type)) {
                        if ("10000".equals(jsonObject.getString("code"))) {//成功
                            //正面
                            isVerifyFront = jsonObject.getBoolean("data");
                            progressDlg.dismiss();
                        } else {
                            SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                        }
                    } else if ("HAND".equals(type)) {
                        if ("10000".equals(jsonObject.getString("code"))) {//成功
                            //手持
                            isVerifyHand = jsonObject.getBoolean("data");
                            progressDlg.dismiss();
                        } else {
                            SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SendMsg(REQUEST_FAILURE);

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                SendMsg(REQUEST_FAILURE);
            }
        });
    }

    /**
     * Wraps value under key in a message with what = i for handler, then dismisses the shared
     * dialog so every error path also ends the spinner.
     */
    private void SendMsgofBundle(String key, String value, int i) {
        Message msg = new Message();
        msg.what = i;
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        msg.setData(bundle);
        handler.sendMessage(msg);
        progressDlg.dismiss();
    }

    /**
     * Same as SendMsgofBundle without a payload.
     */
    private void SendMsg(int i) {
        Message msg = new Message();
        msg.what = i;
        handler.sendMessage(msg);
        progressDlg.dismiss();
    }

    /**
     * Sends the three URLs as they stand; handIdCardUrl is "" if no hand-held photo was uploaded,
     * because submit checks only the front and back flags.
     */
    private void postIdCards() {
        //开启等待
        progressDlg.show();
        //设置地址
        Map<String, Object> map = new HashMap<>();
        map.put("backIdCardUrl", backIdCardUrl);
        map.put("frontIdCardUrl", frontIdCardUrl);
        map.put("handIdCardUrl", handIdCardUrl);
        map.put("captcha", edCode.getText().toString());

        OkHTTPManger.getInstance().postAsynRequireJson("api/sso/idCards", map, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 10000 closes the screen; any other code keeps it open with the
                    // server message.
                    if ("10000".equals(jsonObject.getString("code"))) {//成功
                        SendMsg(REQUEST_SUCCESS_10000);
                    } else {
                        SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    SendMsg(REQUEST_FAILURE);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Logs the request rather than the exception.
                Log.e("XFW", request.toString());
                SendMsg(REQUEST_FAILURE);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(String mobile) {
        //开启等待
        progressDlg.show();
        //设置地址
        Map<String, String> map = new HashMap<>();
        // Sent as a query parameter with an empty token, since the captcha request needs no login.
        map.put("mobile", mobile);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/sso/getCaptcha", map, "", new MyDataCallBack() {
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
                    // Same effect as SendMsg(REQUEST_SMS_SUCCESS), built inline.
                    if ("10000".equals(jsonObject.getString("code"))) {//成功
                        Message msg = new Message();
                        msg.what = REQUEST_SMS_SUCCESS;
                        handler.sendMessage(msg);
                        progressDlg.dismiss();
                    } else {
                        SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SendMsg(REQUEST_FAILURE);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                SendMsg(REQUEST_FAILURE);
            }
        });
    }

    /**
     * Starts a thread that decrements i once a second and posts its value as the label with the
     * button disabled. From i = 60 the labels run about 59s down to 0s over roughly 60 seconds,
     * after which i returns to 60 and the original label and clickability come back.
     */
    private void changeBtnGetCode() {
        thread = new Thread() {
            public void run() {
                if (tag) {
                    while (i > 0) {
                        i--;
                        if (ActivityIdVerify.this == null) {
                            break;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the shared i when the runnable runs on the UI thread, not
                                // when it was posted, so the shown number can already be one
                                // lower.
                                tvCode.setText(i + "s");
                                btGetcode.setClickable(false);
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // Returning here skips the reset below, so i and tag keep their
                            // mid-countdown values.
                            return;
                        }
                    }
                    tag = false;
                }
                // Reset so the next click counts from 60 again.
                i = 60;
                tag = true;
                if (ActivityIdVerify.this != null) {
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
     * Reads the stored "mobile"; an empty value shows a toast and returns false, otherwise getCode
     * is started and true is returned.
     */
    public boolean getValidateCode() {
        String mobile = SPUtils.get(this, "mobile", "").toString();
        if (!"".equals(mobile)) {
            getCode(mobile);
        } else {
            Toast.makeText(this, "手机号为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The four message codes handler switches on; the values only need to be distinct.
     */
    private final int REQUEST_SUCCESS_10000 = 0x000;

    private final int REQUEST_SUCCESS_20000 = 0x001;

    private final int REQUEST_FAILURE = 0x002;

    private final int REQUEST_SMS_SUCCESS = 0x003;

    /**
     * Assigned in onCreate.
     */
    Handler handler = null;
}
