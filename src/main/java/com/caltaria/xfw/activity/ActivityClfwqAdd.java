/*
 * Collects an ID holder's details for a house-sale listing form and returns them to the calling
 * screen. The user picks up to four photos through PictureSelector; each is uploaded, and the
 * front-side URL is then sent to an OCR endpoint whose name, address and ID number fill the form
 * through the handler. A phone-code request starts a 60-second countdown on a worker thread that
 * updates the button through runOnUiThread. Submitting first checks both photo URLs, the phone and
 * the code, then calls the three-element check; on success it finishes with result code 10001 and
 * the form values as extras.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import com.blankj.utilcode.util.StringUtils;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.PicUtils;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared progressDlg covers uploads, OCR and the final check, so each network callback path
 * has to dismiss it or the screen stays blocked.
 */
public class ActivityClfwqAdd extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_type)
    TextView edType;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.bt_addimg1)
    ImageView btAddimg1;
    @BindView(R.id.bt_addimg2)
    ImageView btAddimg2;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_addimg3)
    ImageView btAddimg3;
    @BindView(R.id.bt_addimg4)
    ImageView btAddimg4;
    @BindView(R.id.lin_view_bdc)
    LinearLayout linViewBdc;
    @BindView(R.id.bt_add)
    TextView btAdd;
    @BindView(R.id.bt_getcode)
    FrameLayout btGetcode;

    /**
     * Which of the four picture buttons started the current pick (1 to 4); onActivityResult reads
     * it back, because the picker result itself carries no slot.
     */
    private int imgType;
    private static final int CROP_PHOTO = 2;
    private File output;
    private Uri imageUri;
    HandlerUtils handlerUtils;

    private ProgressDialog progressDlg;
    /**
     * Lets the countdown loop run; the worker thread sets it false after the loop and back to true
     * before restoring the button.
     */
    private boolean tag = true;
    /**
     * Seconds left on the code button, written by the countdown thread and read on the UI thread;
     * it goes back to 60 when a run ends normally.
     */
    private int countdown = 60;//倒计时
    public boolean isChange = false;
    private Thread thread = null;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;

    private String phone = "";
    Handler handler = null;
    private String type = "";
    private String token = "";
    private String certNo = "";
    /**
     * Server URLs of the uploaded front and back photos; the empty string means not uploaded yet,
     * which the submit checks rely on.
     */
    private String path_FRONT = "";
    private String path_BACK = "";
    /**
     * Filled by the OCR callback and copied into the text fields when the handler gets message 2.
     */
    private String name = "";
    private String address = "";
    private String idNum = "";

    /**
     * Request codes for permission results: 6 opens the camera and 7 the gallery in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run before initview, because initview writes to the bound views.
        setContentView(R.layout.activity_clfwq_add);
        ButterKnife.bind(this);
        handlerUtils = new HandlerUtils(ActivityClfwqAdd.this);
        initProgress();
        // type decides the layout in initview and is sent back with the final result; certNo is
        // only passed on to the three-element check.
        type = getIntent().getStringExtra("type");
        certNo = getIntent().getStringExtra("certNo");
        token = SPUtils.get(this, "token", "").toString();
        initview();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 shows the Bundle's "msg" string as a toast; what 2 copies the OCR fields
                // into the form, on the main thread.
                switch (msg.what) {
                    case 1: {
                        Bundle b = msg.getData();
                        String dd = b.getString("msg");
                        Toast.makeText(ActivityClfwqAdd.this, dd, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 2:
                        edName.setText(name);
                        edAdress.setText(address);
                        edNumber.setText(idNum);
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
        // Interrupting the sleeping countdown thread makes it return from its catch block without
        // posting any more UI updates.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    private void initview() {
        edType.setText("居民身份证");
        // The constant is on the left of equals, so a missing "type" extra gives null and the
        // linViewBdc section stays visible.
        if ("SELLER".equals(type)) {
            linViewBdc.setVisibility(View.GONE);
        } else {
            linViewBdc.setVisibility(View.VISIBLE);
        }
    }

    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        // The dialog is indeterminate and, because the later setCancelable(false) wins, the user
        // cannot dismiss it with back or an outside tap.
        progressDlg.setMessage("正在登录...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_addimg1, R.id.bt_addimg2,
            R.id.bt_addimg3, R.id.bt_addimg4, R.id.bt_getcode
            , R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // Checks run in order (front photo, back photo, phone, code) and stop at the first
                // failure; the name and ID-number fields are not checked here.
                if ("".equals(path_FRONT)) {
                    Toast.makeText(ActivityClfwqAdd.this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(path_BACK)) {
                    Toast.makeText(ActivityClfwqAdd.this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(edPhone.getText().toString())) {
                    Toast.makeText(ActivityClfwqAdd.this, "请获取手机验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(edCode.getText().toString())) {
                    Toast.makeText(ActivityClfwqAdd.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVildAdd3Element();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_getcode:
                // The countdown starts as soon as the number passes isvalidate, before the code
                // request is sent, and it runs whatever the request returns.
                if (isvalidate()) {
                    tvCode.setText("获取验证码");
                    btGetcode.setClickable(true);
                    isChange = true;
                    changeBtnGetCode();
                    getValidateCode();
                }

                break;
            case R.id.bt_addimg1:
                // Each button stores its slot in imgType and asks for one picture; the slot
                // decides where the result is uploaded and previewed.
                imgType = 1;
                selectPic(1);
                break;
            case R.id.bt_addimg2:
                imgType = 2;
                selectPic(1);
                break;
            case R.id.bt_addimg3:
                imgType = 3;
                selectPic(1);
                break;
            case R.id.bt_addimg4:
                imgType = 4;
                selectPic(1);
                break;
        }
    }

    /**
     * Re-reads and trims the phone field, stores it in phone and requests the code; it returns
     * false only for an empty number.
     */
    public boolean getValidateCode() {
        String mobile = edPhone.getText().toString().trim();
        if ("".equals(mobile)) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        phone = mobile;
        getCode(phone);
        return true;
    }

    private void getCode(String mobile) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("mobile", mobile);
        // Asks for a code for the owner's own number; "isAgent" is always false on this screen.
        parms.put("isAgent", false);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/requestSaleHouseAddCaptcha", parms, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    String code = obj.getString("code");
                    // "10000" is the only code treated as success; any other code shows the
                    // server's "msg" text.
                    if ("10000".equals(code)) {
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "发送成功！", 0);
                    } else {
                        progressDlg.dismiss();
                        String msg = obj.getString("msg");
                        handlerUtils.SendMsgofBundle("msg", msg, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 0);
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Each call starts a new thread that overwrites the thread field, so onDestroy only interrupts
     * the most recent one.
     */
    private void changeBtnGetCode() {

        thread = new Thread() {
            @Override
            public void run() {
                if (tag) {
                    // One tick per second: the first tick shows "59s" and the last shows "0s", so
                    // the button stays unclickable for about 60 s.
                    while (countdown > 0) {
                        countdown--;
                        if (ActivityClfwqAdd.this == null) break;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCode.setText((countdown) + "s");
                                btGetcode.setClickable(false);
                            }
                        });
                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    tag = false;
                }
                // Reached after a full countdown, or at once if tag was already false; either way
                // the counter and flag are reset and the button label restored.
                countdown = 60;
                tag = true;
                if (ActivityClfwqAdd.this == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("获取验证码");
                        btGetcode.setClickable(true);
                    }
                });

            }

        };
        thread.start();

    }

    /**
     * Empty input gets its own toast here; isPhone shows the toast for length or pattern errors.
     */
    private boolean isvalidate() {
        String mobile = edPhone.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            Toast.makeText(ActivityClfwqAdd.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!(isPhone(mobile))) {
            return false;
        }
        return true;
    }

    /**
     * 是不是手机号
     */
    public boolean isPhone(String mobile) {
        //首先判断长度
        if (mobile.length() != 11) {
            // Length is checked first, so a 10- or 12-digit input fails before the pattern runs.
            Toast.makeText(this, "手机号格式错误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A three-digit prefix from the allowed set, then exactly 8 digits: "13912345678" matches,
        // while "15412345678" fails because 15 excludes 4, and so does "16012345678" because 166
        // is the only 16x prefix.
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        boolean isNumber = m.matches();
        if (!isNumber)
            Toast.makeText(ActivityClfwqAdd.this, "请填入正确的手机号", Toast.LENGTH_SHORT).show();
        return isNumber;
    }

    private void selectPic(int maxSelectNum) {
        PictureSelectorConfig.initMultiConfig(this, maxSelectNum);
    }


    /**
     * Creates an "XFW" folder on external storage and a new timestamped .jpg in it, then asks the
     * camera to write its picture to that file's Uri; if createNewFile throws, the error is only
     * printed and the camera still starts.
     */
    void takePhoto() {
        // 创建File对象，用于存储拍照后的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
        output = new File(outputImage, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Opens any app that can pick an image, with the result sent under REQUEST_CODE_PICK_IMAGE.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission request 6 leads to the camera on grant and request 7 to the gallery; a denial
        // only shows a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from PictureConfig.CHOOSE_REQUEST is handled; any other result code or
        // request code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        refreshAdapter(selectList, imgType);
                        break;
                }
                break;
        }
    }

    /**
     * Only compressed items are used; an item without a compressed path gets no upload and no
     * preview.
     */
    private void refreshAdapter(List<LocalMedia> selectList, int img) {
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                // Replaces every "JPEG" in the path with "jpg", for example ".../a.JPEG" becomes
                // ".../a.jpg", and moves the file there with PicUtils.renameFile before uploading.
                String newPath = compressPath.replace("JPEG", "jpg");
                String newName = PicUtils.renameFile(compressPath, newPath);
                uploadFile(newName, img);
                // Each picture previews in the button that picked it.
                if (img == 1) {
                    // The preview decodes newPath, which is the target of the rename, and not the
                    // name that PicUtils returns.
                    btAddimg1.setImageBitmap(BitmapFactory.decodeFile(newPath));
                } else if (img == 2) {
                    btAddimg2.setImageBitmap(BitmapFactory.decodeFile(newPath));
                } else if (img == 3) {
                    btAddimg3.setImageBitmap(BitmapFactory.decodeFile(newPath));
                } else {
                    btAddimg4.setImageBitmap(BitmapFactory.decodeFile(newPath));
                }
            }
        }
    }

    /**
     * Uploads one ID photo and stores the URL from Data[0].url of the response. imageType 1 is the
     * front side and chains into OCR, so the progress dialog stays open until that call ends. 2 is
     * stored as the back side; for any other value the dialog is dismissed here.
     */
    private void uploadFile(String ImgPath, final int imageType) {
        // The dialog opens before the request and is closed in requestFailure, in the JSON error
        // branch, or in the success branch unless the front side moves on to OCR.
        progressDlg.show();
        Map<String, String> parms = new HashMap<String, String>();
        // Form fields sent with the file: every upload is typed "cert" with a fixed storeId of
        // "20".
        parms.put("type", "cert");
        parms.put("storeId", "20");
        OkHTTPManger okHTTPManger = OkHTTPManger.getInstance();
        okHTTPManger.post3("clfzxwq/Tool/File/TempFileUpload/", ImgPath, parms, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString() + "");
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    // If "Data" is missing or empty, getJSONArray or getJSONObject(0) throws
                    // JSONException and the catch closes the dialog.
                    JSONArray D = obj.getJSONArray("Data");
                    JSONObject obj2 = D.getJSONObject(0);
                    String url = obj2.getString("url");
                    if (imageType == 1) {
                        path_FRONT = url;
                        getCardInfo(path_FRONT, "FRONT");
                    } else {
                        // Slots 3 and 4 are uploaded and previewed, but their URLs are not kept.
                        if (imageType == 2) {
                            path_BACK = url;
                        }
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    progressDlg.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    private void getCardInfo(String pathFront, String side) {
        try {
            String images = Uri.encode(pathFront, ":._-$,;~()/");
            JSONObject param = new JSONObject();
            param.put("cardSide", side);
            param.put("imgUrl", images);
            OkHTTPManger okHTTPManger = OkHTTPManger.getInstance();
            okHTTPManger.postAsynRequireJson2("api/sso/requestIDCardOCR", param, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString() + "");
                    try {
                        JSONObject obj = new JSONObject(result.toString());
                        JSONObject obj2 = obj.optJSONObject("data");
                        // msg and code are read with getString before the check, so a reply
                        // missing either one throws and the catch closes the dialog.
                        String msg = obj.getString("msg");
                        String code = obj.getString("code");
                        if ("10000".equals(code)) {
                            name = obj2.getString("name");
                            address = obj2.getString("address");
                            idNum = obj2.getString("idNum");
                            // The OCR values go to fields first, and message 2 is then posted so
                            // the handler writes them into the EditTexts on the main thread.
                            Message msg2 = new Message();
                            msg2.what = 2;
                            handler.sendMessage(msg2);
                            progressDlg.dismiss();
                        } else {
                            progressDlg.dismiss();
                            handlerUtils.SendMsgofBundle("msg", msg, 1);
                        }
                    } catch (JSONException e) {
                        progressDlg.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    progressDlg.dismiss();
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }
            });
        } catch (JSONException e) {
            // Catches only errors from building the JSON body; if it fires, no request is sent and
            // nothing here closes the dialog.
            e.printStackTrace();
        }
    }

    /**
     * 校验 3 要素
     */
    private void getVildAdd3Element() {
        // Sends the values as they are in the form, so any OCR results the user edited are the
        // ones sent.
        progressDlg.show();
        Map<String, Object> parms = new HashMap<>();
        parms.put("certNo", certNo);
        parms.put("type", type);
        parms.put("captcha", edCode.getText().toString());
        parms.put("idCard", edNumber.getText().toString());
        parms.put("mobile", edPhone.getText().toString());
        parms.put("realName", edName.getText().toString());
        // The agent fields are sent empty because this screen only covers the owner's own details.
        parms.put("agentIdCard", "");
        parms.put("agentMobile", "");
        parms.put("agentRealName", "");
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/validSaleHouseAddPhone3Element", parms, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                progressDlg.dismiss();
                Log.e("XFW", result.toString() + "");
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // Success depends only on the boolean "data" field; optBoolean gives false
                    // when it is missing or not a boolean, and that path shows the server's msg.
                    boolean b = obj.optBoolean("data");
                    if (b) {
                        Intent intent = new Intent();
                        intent.putExtra("realName", edName.getText().toString());
                        intent.putExtra("idCard", edNumber.getText().toString());
                        intent.putExtra("mobile", edPhone.getText().toString());
                        intent.putExtra("adress", edAdress.getText().toString());
                        intent.putExtra("img_front", path_FRONT);
                        intent.putExtra("img_back", path_BACK);
                        intent.putExtra("type", type);
                        // The caller reads the result under code 10001; "adress" is spelled this
                        // way as the extra key, and the caller has to use the same spelling.
                        setResult(10001, intent);
                        finish();
                    } else {
                        handlerUtils.SendMsgofBundle("msg", msg, 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The dialog is closed before the error toast, so a later retry can open it again.
                progressDlg.dismiss();
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 0);
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
