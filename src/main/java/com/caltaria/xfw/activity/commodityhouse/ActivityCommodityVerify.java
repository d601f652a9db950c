/*
 * Runs a face-identity check for the ID card number passed in the intent. Once camera and storage
 * permissions are granted, it fetches verification parameters from the backend for that card. It
 * then logs into the face-verify SDK with them and launches the SDK's capture screen. The outcome
 * toggles between a success panel and a failure panel, and the confirm button hands result code
 * 10002 back to the caller. Fields set in initViews and in the parameter response are read later
 * by openCloudFaceService, so both must be filled before the SDK is initialised.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeOkHttp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommodityVerify extends AppCompatActivity {

    private static final String TAG = "ActivityCommodityVerify";
    /**
     * Except idcard, which comes from the intent, these are filled from the backend parameter
     * response and then copied into the SDK input data.
     */
    private String webankAppId, faceId, userid, idcard, sign;
    private String version, nonceStr, orderNo, keyLicence;
    private String compareType, srcPhotoString, srcPhotoType;
    private String color;
    private String api, houseId;
    private Handler handler;
    /**
     * Set once in initViews; read both when building the SDK bundle and in the result callback,
     * where they decide whether a toast is shown besides the SDK's own pages.
     */
    private boolean isShowSuccess, isRecordVideo, isShowFail;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Starts empty and this class never reassigns it before passing it to the parameter request.
     */
    String token = "";

    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.view_succse)
    LinearLayout viewSuccse;
    @BindView(R.id.bt_false)
    Button btFalse;
    @BindView(R.id.view_false)
    LinearLayout viewFalse;
    private SVProgressHUD mSVProgressHUD;


    /**
     * Request code used for the combined camera and storage request; onRequestPermissionsResult
     * matches on it to start verification.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_faceverify);
        ButterKnife.bind(this);
        idcard = getIntent().getStringExtra("idcard");
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText(getIntent().getStringExtra("title"));
        // initViews must run before any parameter response arrives, because openCloudFaceService
        // reads compareType and the display flags it sets.
        initHttp();
        initViews();
        // Both permissions are requested together if either is missing; when both are already
        // granted, the parameter fetch starts at once instead of waiting for the callback.
        if (ContextCompat.checkSelfPermission(ActivityCommodityVerify.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ActivityCommodityVerify.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivityCommodityVerify.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            getFaceIDPrarm(idcard);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, which is the camera entry in the requested array, decides whether
        // the parameter fetch starts.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getFaceIDPrarm(idcard);
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            int writeExternalStorage = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fixes the SDK display options and the comparison source; nothing else in this class changes
     * them afterwards.
     */
    private void initViews() {

        color = "white"; // 结果页面的颜色类型，白色或调用第三方修改xml文件自改颜色:purple
        isShowSuccess = false; // 如果需要显示识别成功的页面，设置为true
        isShowFail = true; // 如果需要显示识别失败的页面，设置为true
        isRecordVideo = true;// 是否需要录制微表情视频

        //以下为核对的source及type，如果为身份证表示使用身份证中的头像比对，自定义请传入相关srcPhotoString及类型
        //如果自定义，需要将传入数据在初始化sdk的inputData中设置
        compareType = "idCard";
        srcPhotoString = null;
        //传入srcPhotoType，传入自定义需要在初始化sdk时也传输srcPhotoType到inputData中
        srcPhotoType = null;

    }

    private WeOkHttp myOkHttp = new WeOkHttp();

    private void initHttp() {
        // Sets three timeouts of 20 each and body-level request logging on this client.
        myOkHttp.config()
                .timeout(20, 20, 20)
                .log(WeLog.Level.BODY);
    }

    /**
     * Shows a loading indicator and asks the backend for the SDK parameters tied to the given ID
     * card number. On success it hands them to openCloudFaceService.
     */
    private void getFaceIDPrarm(String idcard) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("idcard", idcard);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/faceId/getAppFaceIdParamByIdcard", params, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                // On error the indicator is dismissed and the message only logged. No panel
                // changes and no retry happens.
                Log.e("XFW", msg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject jsonObject = new JSONObject(data.toString());
                JSONObject resultJsonObject = jsonObject.optJSONObject("data");
                // A response without a "data" object ends the flow silently, and the SDK is never
                // started.
                if (resultJsonObject == null) {
                    return;
                }
                // optString returns an empty string for a missing key, so absent values reach the
                // SDK as "" rather than null. Note that orderNo is read from the "agreementNo"
                // key.
                faceId = resultJsonObject.optString("faceId");
                webankAppId = resultJsonObject.optString("openApiAppId");
                orderNo = resultJsonObject.optString("agreementNo");
                version = resultJsonObject.optString("openApiAppVersion");
                sign = resultJsonObject.optString("openApiSign");
                userid = resultJsonObject.optString("openApiUserId");
                nonceStr = resultJsonObject.optString("openApiNonce");
                keyLicence = resultJsonObject.optString("keyLicence");
                // Only four values travel as arguments; version, nonceStr, userid and keyLicence
                // are read from the fields assigned just above.
                openCloudFaceService(webankAppId, orderNo, sign, faceId);
            }
        });
    }

    /**
     * The back view is also handled in onClick, and the generated binding calls both, so one tap
     * calls finish twice.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the SDK input from the fetched parameters plus fixed client IP and location strings,
     * using the MIDDLE verification mode. It logs into the SDK and, on login success, starts the
     * verification screen whose callback updates the panels.
     */
    public void openCloudFaceService(final String appId, final String orderNoValue, final String signValue, final String faceIdValue) {
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceIdValue,
                orderNoValue,
                "IP=203.0.113.10",
                "lgt=22.5044;lat=113.9537",
                appId,
                version,
                nonceStr,
                userid,
                signValue,
                FaceVerifyStatus.Mode.MIDDLE,
                keyLicence);

        Bundle data = new Bundle();
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", isShowSuccess); // 是否需要在刷脸完成之后，展示成功页面
        data.putBoolean("showFailPage", isShowFail); //如果刷脸失败，是否需要展示失败页面
        data.putString("colorMode", color);//结果页面的颜色类型，白色或调用第三方修改xml文件自改颜色(purple)
        data.putBoolean("recordVideo", isRecordVideo);//录制微表情视频，不需要请设置false
        //核身类型
        data.putString("compareType", compareType);
        // Login runs asynchronously; the capture activity may only be started from onLoginSuccess,
        // after the SDK has accepted the input data.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifySdk.FaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i("ActivityCommodityVerify", "onLoginSuccess");
                // The loading indicator shown by getFaceIDPrarm is dismissed again here, in
                // whichever login callback fires.
                mSVProgressHUD.dismiss();
                WbCloudFaceVerifySdk.getInstance().startFaceVerifyActivity(ActivityCommodityVerify.this, new WbCloudFaceVerifySdk.FaceVerifyResultForSecureListener() {
                    @Override
                    public void onFinish(int errorCode, boolean sign, String faceCode, String faceMsg, String Sign, Bundle extraData) {
                        // An errorCode of 0 means success: the success panel is shown and the
                        // failure panel hidden. With isShowSuccess false, as initViews sets it, a
                        // short toast is shown as well.
                        if (errorCode == 0) {
                            Log.d("ActivityCommodityVerify", "刷脸成功！可以拿到刷脸照片！errorCode=" + errorCode
                                    + " ;faceCode=" + faceCode + "; faceMsg=" + faceMsg);
                            viewSuccse.setVisibility(View.VISIBLE);
                            viewFalse.setVisibility(View.GONE);
                            if (!isShowSuccess) {

                                Toast.makeText(ActivityCommodityVerify.this,
                                        "刷脸成功", Toast.LENGTH_SHORT).show();

                            }
                        } else {

                            // Any non-zero errorCode swaps the panels, so the failure panel is
                            // visible and the confirm button's panel is hidden.
                            viewFalse.setVisibility(View.VISIBLE);
                            viewSuccse.setVisibility(View.GONE);

                            Log.d("ActivityCommodityVerify", "刷脸失败！errorCode=" + errorCode
                                    + " ;faceCode=" + faceCode + "; faceMsg=" + faceMsg);
                            if (errorCode == 10000) { // 该错误来源于后台，如果错误码是10000，则表示刷脸前端全部成功，后台对比认为该用户非本人。
                                Log.d("ActivityCommodityVerify", "后台对比失败!");
                                if (faceCode.equals("66660004")) {
                                    Log.d("ActivityCommodityVerify", "但是还是可以拿到刷脸图片!");
                                } else {
                                    Log.d("ActivityCommodityVerify", "拿不到刷脸图片！");
                                }
                            } else {
                                Log.d("ActivityCommodityVerify", "前端失败！");
                            }
                            // With isShowFail set to true in initViews, the SDK shows its own
                            // failure page, and this toast with the codes appears only if that
                            // flag is turned off.
                            if (!isShowFail) {

                                Toast.makeText(ActivityCommodityVerify.this,
                                        "刷脸失败：" + "errorCode=" + errorCode + " ;faceCode= " + faceCode +
                                                " ;faceMsg=" + faceMsg, Toast.LENGTH_LONG).show();

                            }
                        }


                        if (!compareType.equals("idCard")) {
                            Log.d("ActivityCommodityVerify", "更新userId");
                            userId = "nnfdcxxzx" + System.currentTimeMillis();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                Log.i("ActivityCommodityVerify", "onLoginFailed!");
                mSVProgressHUD.dismiss();
                // The error code arrives as a string; "-20000" gets a dedicated wrong-parameters
                // message, and every other code is shown verbatim with its message.
                if (errorCode.equals("-20000"))
                    Toast.makeText(ActivityCommodityVerify.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(ActivityCommodityVerify.this, "登录刷脸sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    String userId = "";

    /**
     * The back case finishes with no result set. The confirm case returns code 10002 with
     * "isverify" set to 1. The failure button simply finishes.
     */
    @OnClick({R.id.back, R.id.bt_comfirm, R.id.bt_false})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_comfirm:

                Intent result = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putInt("isverify", 1);
                result.putExtras(mBundle);
                // The caller must match this request result code and read the "isverify" extra;
                // finish right after delivers it.
                ActivityCommodityVerify.this.setResult(10002, result);


                finish();
                break;
            case R.id.bt_false:
                finish();
                break;
        }
    }
}
