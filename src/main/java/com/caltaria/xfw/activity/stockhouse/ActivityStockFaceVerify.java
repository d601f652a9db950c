/*
 * Runs a face verification for one house and reports success back to the caller. onCreate reads
 * the token and userId from SPUtils, and houseId, api and title from the intent. It then either
 * requests camera and storage permission or, when both are held, calls getFaceIDPrarm directly.
 * getFaceIDPrarm fetches signed parameters from the server and stores them in fields.
 * openCloudFaceService reads those fields, logs into the face verification SDK and starts its
 * verify screen. A result of 0 shows viewSuccse. The confirm button then returns result code 10001
 * with houseId and api.
 */
package com.caltaria.xfw.activity.stockhouse;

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
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.faceaction.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeOkHttp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockFaceVerify extends AppCompatActivity {

    private static final String TAG = "ActivityStockFaceVerify";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_succse)
    LinearLayout viewSuccse;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    private Handler handler;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult compares against it to
     * resume the flow.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    /**
     * Set in initViews; this and the following option fields are copied into the SDK bundle by
     * openCloudFaceService.
     */
    private String color; //颜色风格
    private boolean isShowSuccess;
    private boolean isShowFail;
    private boolean isRecordVideo;
    private String srcPhotoString;
    private String srcPhotoType;
    private String compareType;
    private WeOkHttp myOkHttp = new WeOkHttp();
    private SVProgressHUD mSVProgressHUD;
    private String keyLicence;
    private String nonceStr;
    private String version;
    private String orderNo;
    private String webankAppId;
    private String sign;
    private String userid;
    /**
     * Read from the string extra "houseId"; it is only used when it is passed back on confirm.
     */
    private String houseId; //房源ID
    private String api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_faceverify);
        ButterKnife.bind(this);
        // The token field is declared further down with "" as its initializer; that initializer
        // runs before onCreate and is overwritten here.
        token = SPUtils.get(this, "token", "").toString();
        userid = SPUtils.get(this, "userId", "").toString();
        houseId = getIntent().getStringExtra("houseId");
        api = getIntent().getStringExtra("api");
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText(getIntent().getStringExtra("title"));
        initHttp();
        initViews();
        // If either permission is missing, both are requested, and the parameter fetch waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            getFaceIDPrarm(userid);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Only the first result, camera, is checked. If it is denied, nothing further starts
            // and the screen stays idle.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                getFaceIDPrarm(userid);
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            int grantResult = grantResults[0];
        }

        // Passed to super for every request code, including ones handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fixed SDK options. The success page is off, so a toast reports success. The fail page is on,
     * so no failure toast is shown. Video is recorded, and the comparison is against an ID card
     * with no source photo.
     */
    private void initViews() {
        color = "white";
        isShowSuccess = false;
        isShowFail = true;
        isRecordVideo = true;
        compareType = "idCard";
        srcPhotoString = null;
        srcPhotoType = null;
    }

    private void initHttp() {
        // Sets all three timeouts to 20 and logs full request and response bodies.
        myOkHttp.config()
                .timeout(20, 20, 20)
                .log(WeLog.Level.BODY);
    }

    /**
     * The userId sent here is the locally stored one; the response then replaces userid with the
     * server's openApiUserId.
     */
    private void getFaceIDPrarm(String userId) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/faceId/getAppFaceIdParam", params, token, new OKhandler() {
            @Override
            public void handleError(int status, String error) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int status, Object res) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject resBank = new JSONObject(res.toString());
                JSONObject date_json = resBank.optJSONObject("data");
                // Without a "data" object, the SDK is never started and the user sees only this
                // screen.
                if (date_json == null) {
                    return;
                }
                // Stored in fields because openCloudFaceService takes only four values as
                // arguments; it reads version, nonceStr, userid and keyLicence from these fields.
                faceId = date_json.optString("faceId");
                webankAppId = date_json.optString("openApiAppId");
                orderNo = date_json.optString("agreementNo");
                version = date_json.optString("openApiAppVersion");
                sign = date_json.optString("openApiSign");
                userid = date_json.optString("openApiUserId");
                nonceStr = date_json.optString("openApiNonce");
                keyLicence = date_json.optString("keyLicence");
                openCloudFaceService(webankAppId, orderNo, sign, faceId);
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Packs "succse"=1 with houseId and api, so the caller can tell which house and api
            // the verification was for.
            case R.id.bt_comfirm:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("succse",1);
                bundle.putString("houseId",houseId);
                bundle.putString("api",api);
                intent.putExtras(bundle);
                // 10001 is the result code the caller receives together with this intent.
                setResult(10001,intent);
                finish();
                break;
        }
    }

    /**
     * Package-visible fields; the binding class and the SDK callbacks read and write them
     * directly.
     */
    String token = "";
    private String faceId;
    /**
     * Distinct from userid; it is only written in the non-idCard branch of the SDK callback.
     */
    String userId = "";

    /**
     * Also bound to back, so a back tap reaches both this method and onClick.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds InputData and the options bundle, then calls initSdk, which is the SDK login. Only
     * after onLoginSuccess is the verify activity started, and its outcome arrives in onFinish.
     */
    public void openCloudFaceService(String webankAppId, String orderNo, String sign, String faceId) {
        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,    //后台返回的faceId
                orderNo,   //后台返回的订单号
                "IP=203.0.113.0",  //设备IP
                "lgt=22.5044;lat=113.9537",  //传入经纬度
                webankAppId,  //后台返回的appId
                version,  //后台返回的版本号
                nonceStr,   //后台返回的随机串
                userid,  //后台返回的用户ID
                sign,  //后台返回的签名
                FaceVerifyStatus.Mode.MIDDLE, //刷脸模式
                keyLicence
        );
        // The SDK reads these values by key, so the key strings must stay as written.
        data.putSerializable("inputData", inputData);

        data.putBoolean("showSuccessPage", isShowSuccess);
        data.putBoolean("showFailPage", isShowFail);
        data.putString("colorMode", color);
        data.putBoolean("recordVideo", isRecordVideo);  //录像
        data.putString("compareType", compareType);  //对比类型

        // Both login outcomes dismiss the HUD that getFaceIDPrarm may have left showing.
        WbCloudFaceVerifySdk.getInstance().initSdk(ActivityStockFaceVerify.this, data, new WbCloudFaceVerifySdk.FaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                mSVProgressHUD.dismiss();
                WbCloudFaceVerifySdk.getInstance().startFaceVerifyActivity(ActivityStockFaceVerify.this, new WbCloudFaceVerifySdk.FaceVerifyResultForSecureListener() {
                    /**
                     * 刷脸业务结果回调
                     */
                    @Override
                    public void onFinish(int result, boolean sou_liveness, String faceCode, String faceMsg, String sign, Bundle extValues) {
                        // 0 is success; any other value goes to the failure branch.
                        if (result == 0) {
                            Log.d(TAG, "刷脸成功！可以拿到刷脸照片！" + "errorCode=" + result + " ;faceCode=" + faceCode + "; faceMsg=" + faceMsg);

                            viewSuccse.setVisibility(View.VISIBLE);
                            // showSuccessPage is false, so the SDK shows no page of its own and
                            // this toast confirms the result.
                            if (!isShowSuccess) {
                                Toast.makeText(ActivityStockFaceVerify.this, "刷脸成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d(TAG, "刷脸失败！" + "errorCode=" + result + " ;faceCode=" + faceCode + "; faceMsg=" + faceMsg);
                            if (result == 10000) {
                                Log.d(TAG, "后台对比失败! ");
                                if (faceCode.equals("66660004")) {
                                    Log.d(TAG, "但是还是可以拿到刷脸图片!");
                                } else {
                                    Log.d(TAG, "拿不到刷脸图片！");
                                }

                            } else {
                                Log.d(TAG, "前端失败！");
                            }

                            // isShowFail is true under initViews, so the SDK shows its own failure
                            // page and this toast is skipped.
                            if (!isShowFail) {
                                Toast.makeText(ActivityStockFaceVerify.this, "刷脸失败：" + "errorCode=" + result + " ;faceCode= " + faceCode + " ;faceMsg=" + faceMsg, Toast.LENGTH_LONG).show();
                            }
                        }

                        // compareType is "idCard" under initViews, so this update is skipped with
                        // the current options.
                        if (!compareType.equals("idCard")) {
                            //非身份证比对时更新userId
                            Log.d(TAG, "更新userId");
                            userId = "faceuser" + System.currentTimeMillis();
                        }

                    }
                });
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                Log.i(TAG, "onLoginFailed!");
                mSVProgressHUD.dismiss();
                // "-20000" gets its own message; every other code is shown raw with its message.
                if (errorCode.equals("-20000")) {
                    Toast.makeText(ActivityStockFaceVerify.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivityStockFaceVerify.this, "登录刷脸sdk失败！" + "errorCode= " + errorCode + " ;errorMsg=" + errorMsg,
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
