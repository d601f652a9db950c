/*
 * Collects a renter's identity details for a rental filing: photos of the front and back of the ID
 * card, plus name, ID number and phone. Tapping an image slot opens the picture selector. The
 * chosen compressed image is shown as a preview and uploaded, and the server path that comes back
 * is stored for that side. Tapping submit checks the inputs and the ID number, then posts them to
 * a check endpoint along with the city, address and owner taken from the house data in the
 * launching intent. On a success code the handler returns all details to the caller as result
 * 10001 and finishes; otherwise the server message is shown.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.IdCardUtil;
import com.caltaria.xfw.Utils.PicUtils;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityZlbaAdd extends AppCompatActivity {

    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * Request codes matched in onRequestPermissionsResult; a grant for the first launches the
     * camera intent, for the second the gallery intent.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_addimg1)
    ImageView btAddimg1;
    @BindView(R.id.bt_addimg2)
    ImageView btAddimg2;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_type)
    TextView edType;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.bt_add)
    TextView btAdd;
    private boolean tag = true;
    private int countdown = 60;
    public boolean isChange = false;
    /**
     * Camera output file and its URI, set by takePhoto just before the capture intent is launched.
     */
    private Uri imageUri;
    private File output;
    private ProgressDialog progressDlg;
    private Thread thread = null;
    private String phone = "";
    Handler handler = null;
    private String type = "";
    private String token = "";
    private String certNo = "";
    /**
     * Server paths returned by the upload for each ID side; empty until an upload succeeds and
     * reset to empty when a new upload starts, so submit is blocked while one is pending or after
     * it failed.
     */
    private String path_FRONT = "";
    private String path_BACK = "";
    /**
     * Local paths of the chosen images, returned to the caller alongside the server paths.
     */
    private String path_BACK_path = "";
    private String path_FRONT_path = "";
    private String name = "";
    private String idNo = "";
    private String address = "";
    private String idNum = "";
    private String msg = "";
    HandlerUtils handlerUtils;
    /**
     * Selects where initview reads house data: the value fromList uses the single ZlbaList record,
     * anything else the first ZlbaTwo entry.
     */
    private String fromwhat = "";
    private int isAuth = 0;
    private int listpos = 0;
    private List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    ZlbaList zlbaListbeans;
    /**
     * House details sent with the check request; they stay empty if the launching intent supplied
     * no usable house data.
     */
    String cityName = "";
    String fwzl = "";
    String houseOwner = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlba_add);
        // Binding must come before initview, which writes to edType.
        ButterKnife.bind(this);
        handlerUtils = new HandlerUtils(this);
        // The dialog is created here, before any click can start an upload that shows it.
        initProgress();
        type = getIntent().getStringExtra("type");
        certNo = getIntent().getStringExtra("certNo");
        token = SPUtils.get(this, "token", "").toString();
        // Unchecked casts of serialized extras; an absent extra yields null, which initview must
        // cope with.
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        zlbaListbeans = (ZlbaList) getIntent().getSerializableExtra("zlbaLists");
        fromwhat = getIntent().getStringExtra("fromwhat");
        listpos = getIntent().getIntExtra("listPos", 0);
        initview();
        // Created on the main thread, so messages posted from network callbacks are handled there
        // and may touch the UI.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Shows the text stored under the key msg in the message's data bundle.
                    case 1:
                        Toast.makeText(ActivityZlbaAdd.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    // Success path from checkPyramidSale: fixed person and certificate-type
                    // values, the entered details and both image path pairs go back to the caller
                    // under result code 10001, then the screen closes.
                    case 2:
                        Intent intent = new Intent();
                        intent.putExtra("zlrlx", "个人");
                        intent.putExtra("zlrlxdh", phone);
                        intent.putExtra("zlrxm", name);
                        intent.putExtra("zlrzjhm", idNum);
                        intent.putExtra("zlrzjlx", "居民身份证");
                        intent.putExtra("img_front", path_FRONT);
                        intent.putExtra("img_back", path_BACK);
                        intent.putExtra("path_FRONT_path", path_FRONT_path);
                        intent.putExtra("path_BACK_path", path_BACK_path);
                        setResult(10001, intent);
                        finish();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private void initview() {
        edType.setText("居民身份证");
        // When fromwhat is fromList, zlbaLists must be present; only its nested house info is
        // null-checked.
        if ("fromList".equals(fromwhat)) {
            if (zlbaListbeans.houseinfoVOS != null) {
                cityName = zlbaListbeans.houseinfoVOS.getSzcq();
                houseOwner = zlbaListbeans.getName();
                fwzl = zlbaListbeans.getFwzl();
            }


        } else {
            // A non-null list must have at least one entry whose renter list is non-empty, because
            // the first element of each is read without a size check.
            if (zlbaTwoList != null) {
                cityName = zlbaTwoList.get(0).getSzcq();
                ZlbaTwo.CzrBean czrBean = zlbaTwoList.get(0).getCzrBeanList().get(0);
                houseOwner = czrBean.getCzrxm(); // 取第一个出租人
                fwzl = zlbaTwoList.get(0).getFwzl();
            }
        }
    }

    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        // Both branches build the same dialog; only versions before Ice Cream Sandwich also force
        // an inverted background.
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
        // This later call overrides the earlier setCancelable(true), so the back key cannot close
        // the dialog; only an explicit dismiss does.
        progressDlg.setCancelable(false);

    }


    @OnClick({R.id.back, R.id.bt_addimg1, R.id.bt_addimg2, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // Checks run in this order and only the first failure is reported; inputs are
                // compared only with the empty string, so whitespace-only text passes.
                if ("".equals(path_FRONT)) {
                    Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                } else if ("".equals(path_BACK)) {
                    Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edNumber.getText().toString())) {
                    Toast.makeText(this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    name = edName.getText().toString();
                    idNum = edNumber.getText().toString();
                    phone = edPhone.getText().toString();
                    IdCardUtil idCardUtil = new IdCardUtil(idNum);
                    // A result of 0 is treated as a valid number and the server check runs; any
                    // other value shows the utility's error text and nothing is sent.
                    if (idCardUtil.isCorrect() == 0) {
                        checkPyramidSale();
                    } else {
                        ToastUtils.showSingleToast(idCardUtil.getErrMsg());
                    }
                }

                break;
            case R.id.bt_addimg1:
                // imgType records which side the next selector result belongs to, since
                // onActivityResult receives only the image list; the selector is limited to one
                // image.
                imgType = 1;
                selectPic(1);
                break;
            case R.id.bt_addimg2:
                imgType = 2;
                selectPic(1);
                break;
        }


    }

    private void selectPic(int maxPicCount) {
        PictureSelectorConfig.initMultiConfig(this, maxPicCount);
    }

    void takePhoto() {
        // Creates an XFW folder on external storage if needed and a file named by the current
        // millisecond time plus .jpg; errors creating it are only logged and the capture intent is
        // still launched.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
        output = new File(outputImage, System.currentTimeMillis()
                + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each switch handles one request code, so a grant starts either the camera or the gallery
        // intent, and a denial shows a toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private int imgType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only the picture selector's request code is
        // acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectimgList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(selectimgList, imgType);
                    break;
            }
        }
    }

    /**
     * The type parameter is the ID side (1 is front, any other value is back), not the type field.
     */
    private void refreshAdapter(List<LocalMedia> selectimgList, int type) {
        for (LocalMedia localMedia : selectimgList) {
            // Only compressed entries are used; an uncompressed selection is skipped with no
            // upload or preview.
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                // Every occurrence of JPEG in the path becomes jpg, e.g. /a/IMG_5.JPEG becomes
                // /a/IMG_5.jpg; the upload uses renameFile's return value, while the preview and
                // stored local path use the replaced name directly.
                uploadFile(PicUtils.renameFile(path, path.replace("JPEG", "jpg")), type);
                if (type == 1) {
                    path_FRONT_path = (path.replace("JPEG", "jpg"));
                    btAddimg1.setImageBitmap(BitmapFactory.decodeFile((path.replace("JPEG", "jpg"))));
                } else {
                    path_BACK_path = (path.replace("JPEG", "jpg"));
                    btAddimg2.setImageBitmap(BitmapFactory.decodeFile((path.replace("JPEG", "jpg"))));
                }

            }
        }
    }

    private void uploadFile(String img, int type) {
        // The spinner stays up for the request; the success, parse-error and failure paths below
        // each dismiss it.
        progressDlg.show();
        // Clearing the server path first means submit reports this side as missing until this
        // upload succeeds.
        if (type == 1) {
            path_FRONT = "";
        } else {
            path_BACK = "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", img, map, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                JSONObject resultstr = null;
                try {
                    // The data field is taken as the file's server path; msg and code are read
                    // only so a missing key raises JSONException, and code is never compared, so
                    // any response with all three keys counts as success.
                    resultstr = new JSONObject(result.toString());
                    String path = resultstr.getString("data");
                    resultstr.getString("msg");
                    resultstr.getString("code");
                    if (type == 1) {
                        progressDlg.dismiss();
                        path_FRONT = path;
                    } else {
                        path_BACK = path;
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void checkPyramidSale() {
        JSONObject param = null;
        try {
            // Sends the typed identity together with the house city, address and owner gathered in
            // initview, authorised with the stored token.
            param = new JSONObject();
            param.put("idNo", idNum);
            param.put("name", name);
            param.put("mobile", phone);
            param.put("cityName", cityName);
            param.put("address", fwzl);
            param.put("houseOwner", houseOwner);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/checkPyramidSale", param, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    JSONObject resultstr = null;
                    try {
                        resultstr = new JSONObject(result.toString());
                        resultstr.optJSONObject("data");
                        msg = resultstr.getString("msg");
                        String code = resultstr.getString("code");
                        // Only the code string 10000 counts as passing; the handler then returns
                        // the data to the caller and closes the screen.
                        if ("10000".equals(code)) {
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        } else {
                            // Any other code shows the server's msg text through the helper's
                            // message 1.
                            progressDlg.dismiss();
                            handlerUtils.SendMsgofBundle("msg", msg, 1);
                        }
                    } catch (JSONException e) {
                        // A malformed response shows a fixed failure text instead of the server
                        // message.
                        e.printStackTrace();
                        progressDlg.dismiss();
                        handlerUtils.SendMsgofBundle("msg", "提交失败", 1);
                    }
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    progressDlg.dismiss();
                }

                @Override
                public void onAfter() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
