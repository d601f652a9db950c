/*
 * Shows a new-house signing document for the signed-in user. It reads the token, name and ID
 * number from SPUtils, shows masked personal details, and fetches pre-application data from the
 * server into cdPreApply. Submitting goes straight to getSign, or first opens a verification
 * screen when the server reports confirm as 0; a successful result then runs saveFace and getSign.
 * getSign asks the server for a PDF path and reuses a saved copy under the app's pdf folder if one
 * exists. Otherwise it downloads the PDF before opening it in ActivityJsWebView.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.model.commodity.CDPreApply;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogContratCancel;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//商品房签备案
public class ActivityCommodityFileRecord extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_brxm)
    TextView tvBrxm;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.bt_record)
    FrameLayout btRecord;
    @BindView(R.id.ed_oldname)
    EditText edOldname;
    @BindView(R.id.bt_sumbit)
    FrameLayout btSumbit;
    private SVProgressHUD mSVProgressHUD;
    private String name = "";
    private String idNo = "";

    private String token = "";
    /**
     * 原权属名称
     */
    private String cym = "";
    /**
     * Null until getPreApply succeeds; while it is null the submit button re-requests it instead
     * of proceeding.
     */
    private CDPreApply cdPreApply;
    /**
     * Set together with pdf_url by getSign and read later by the download callback to open the
     * viewer.
     */
    private String filename;
    private String pdf_url;
    /**
     * Verification flag returned by the verification screen; only the value 1 leads on to
     * saveFace.
     */
    private int isverify = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chadang);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(ActivityCommodityFileRecord.this);
        title.setText(getIntent().getStringExtra("title"));
        // Each stored value defaults to an empty string, so missing preferences give empty strings
        // rather than null.
        token = SPUtils.get(ActivityCommodityFileRecord.this, "token", "").toString();
        name = SPUtils.get(ActivityCommodityFileRecord.this, "name", "").toString();
        idNo = SPUtils.get(ActivityCommodityFileRecord.this, "idNo", "").toString();
        // Request storage permission when SDK version > 21
        if (Build.VERSION.SDK_INT > 21) {
            // The request is only fired; onCreate carries on to getPreApply without waiting for
            // the user's answer.
            if (ActivityCompat.checkSelfPermission(ActivityCommodityFileRecord.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ActivityCommodityFileRecord.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        getPreApply();
    }

    /**
     * Static, so it is initialised when the class loads even though it is declared after onCreate.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static int REQUEST_PERMISSION_CODE = 1;

    private void getPreApply() {
        mSVProgressHUD.showWithStatus("正在获取身份认证信息...");
        HashMap<String, Object> map = new HashMap<>();
        // The parameter map is empty; only the token accompanies this request.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/getSign/preApply", map, token, new OKhandler() {

            @Override
            public void handleData(int returnCode, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject json = new JSONObject(data.toString());
                // The whole response object, not just a data field, is mapped to CDPreApply, which
                // exposes its contents through getData().
                cdPreApply = new Gson().fromJson(json.toString(), CDPreApply.class);
                // setData shows the name and ID number stored in preferences, not anything taken
                // from this response.
                setData();
            }

            @Override
            public void handleError(int type, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(msg);
            }
        });

    }

    private void getSign(String id) {
        // The edit box is read at call time, so an empty box sends an empty cym.
        cym = edOldname.getText().toString();
        mSVProgressHUD.showWithStatus("正在提交查档申请,请等待...");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bizId", id);
        paramsMap.put("cym", cym);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/getSign", paramsMap, token, new OKhandler() {

            @Override
            public void handleData(int returnCode, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject jsonObject = new JSONObject(data.toString());
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // Only code 10000 counts as success; any other code shows the server's msg in a
                // dialog whose button does nothing.
                if ("10000".equals(code)) {
                    pdf_url = "https://pics.example" + jsonObject.getString("data");
                    // The name uses the segment after the first 'tmp/' in the returned path. For
                    // example, a path ending '/tmp/a.pdf' gives '商品房网签备案a.pdf'; a path without
                    // 'tmp/' makes index 1 throw.
                    filename = "商品房网签备案" + pdf_url.split("tmp/")[1];
                    File fileTmp = new File(FileDownloadUtils.getFileSavePath(ActivityCommodityFileRecord.this) + "/pdf/" + filename);
                    // An existing file with the same name is reused without checking its content,
                    // so the name alone decides whether to download.
                    if (!fileTmp.exists()) {
                        //  down PDF file
                        OkHttpUtils
                                .get(pdf_url)
                                .tag(this)
                                .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(ActivityCommodityFileRecord.this) + "/pdf/", filename));
                    } else {
                        mSVProgressHUD.dismiss();
                        startActivity(new Intent(ActivityCommodityFileRecord.this, ActivityJsWebView.class)
                                .putExtra("path", fileTmp.getPath())
                                .putExtra("pdf_url", pdf_url)
                                .putExtra("pdf_title", "商品房网签备案"));
                    }
                } else {//失败
                    mSVProgressHUD.dismiss();
                    new DialogContratCancel(ActivityCommodityFileRecord.this, "查档失败", msg, new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                        }
                    }).show();
                }
            }

            @Override
            public void handleError(int type, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    /**
     * Masks the name except its last character, so a three-character name becomes two stars plus
     * its last character; getStarString returns a one-character or empty name unchanged.
     */
    private void setData() {
        //本人信息
        tvBrxm.setText(getStarString(name, 0, name.length() - 1));
        // ID numbers keep their first and last characters, so an 18-character number becomes its
        // first character, 16 stars and its last character.
        tvSfzh.setText(getStarString(idNo, 1, idNo.length() - 1));
    }


    @OnClick({R.id.back, R.id.bt_record, R.id.bt_sumbit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_record:
                startActivity(new Intent(ActivityCommodityFileRecord.this, ActivityCommodityFileRecordList.class).putExtra("title", "查看查档记录"));
                break;
            case R.id.bt_sumbit:
                // Pre-application data may still be missing if the first request failed; this tap
                // only retries the fetch, and the user must press submit again afterwards.
                if (cdPreApply == null) {
                    getPreApply();
                    break;
                }
                // A confirm value of 0 means verification is still needed; request code 10002 ties
                // the returned result to onActivityResult.
                if (cdPreApply.getData().getConfirm() == 0) {//false  显示
                    startActivityForResult(new Intent(ActivityCommodityFileRecord.this, ActivityCommodityVerify.class).putExtra("idcard", idNo), 10002);
                } else {
                    getSign(String.valueOf(cdPreApply.getData().getInfo().getId()));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked; only a returned intent whose isverify extra is 1 continues to
        // saveFace, so returning without data does nothing.
        if (requestCode == 10002) {
            if (data != null) {
                isverify = data.getIntExtra("isverify", 0);
                Log.e("XFW", "=============succse===========" + isverify);
                if (isverify == 1) {
                    try {
                        saveFace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Runs only after the verification screen, which is reached only once cdPreApply has loaded,
     * so getData() is available here.
     */
    private void saveFace() throws JSONException {

        JSONObject postjsondata = new JSONObject();
        postjsondata.put("img", "1");
        postjsondata.put("userId", cdPreApply.getData().getApplyUserId());
        // No progress indicator is shown for this post; a code other than 10000 leaves the screen
        // unchanged, while success moves straight on to getSign.
        OkHTTPManger1.getInstance().postAsynRequireJson2("api/newHouse/confirm", postjsondata, token, new OKhandler() {

            @Override
            public void handleData(int returnCode, Object data) throws JSONException {

                Log.e("XFW", data.toString());
                JSONObject jsonObject = new JSONObject(data.toString());
                String code = jsonObject.optString("code");
                if ("10000".equals(code)) {
                    getSign(String.valueOf(cdPreApply.getData().getInfo().getId()));

                }
            }

            @Override
            public void handleError(int type, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(msg);
            }
        });


    }

    /**
     * Saves the downloaded PDF into the given folder under the given name, then opens it in the
     * viewer.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {

        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // file is the saved copy, so on a later getSign the existence check finds it and the
            // download is skipped.
            mSVProgressHUD.dismiss();
            startActivity(new Intent(ActivityCommodityFileRecord.this, ActivityJsWebView.class)
                    .putExtra("path", file.getPath())
                    .putExtra("pdf_url", pdf_url)
                    .putExtra("pdf_title", "商品房网签备案"));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only printed to standard output.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            String current = Formatter.formatFileSize(ActivityCommodityFileRecord.this, currentSize);
            String total = Formatter.formatFileSize(ActivityCommodityFileRecord.this, totalSize);
            String speed = Formatter.formatFileSize(ActivityCommodityFileRecord.this, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The base handler runs first, then the HUD is closed and a generic failure toast is
            // shown whatever the cause.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }
    }

    /**
     * Replaces the characters in [a, b) with stars. It returns str untouched when either index
     * lies outside 0..length-1 or a is not below b. For example, 'abcd' with a=1 and b=3 gives
     * 'a**d'.
     */
    private static String getStarString(String str, int a, int b) {
        if ((a < str.length() && a >= 0) == false || (b < str.length() && b >= 0) == false)
            return str;
        if (a >= b)
            return str;
        String star = "";
        for (int i = a; i < b; i++)
            star += "*";
        return str.substring(0, a) + star + str.substring(b, str.length());
    }

}
