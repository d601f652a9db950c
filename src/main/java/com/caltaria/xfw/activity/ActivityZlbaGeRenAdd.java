/*
 * Shows a form for adding an individual whose identity comes from photos of both sides of an ID
 * card, and returns the result to the calling screen. Tapping an image slot records the side in
 * imgType and opens the picture selector. onActivityResult passes the compressed pick to
 * refreshAdapter, which previews it and calls uploadFile. A successful upload stores the server
 * path for that side, and for the front side it chains into getCardInfo, whose OCR reply sets
 * isAuth and fills the name, number and phone fields through the handler. The add button returns
 * result code 10001 only when both paths are set, isAuth is 1 and the fields are non-empty.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.caltaria.xfw.Utils.PicUtils;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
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

//备案添加个人
public class ActivityZlbaGeRenAdd extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_addimg1)
    ImageView btAddimg1;
    @BindView(R.id.bt_addimg2)
    ImageView btAddimg2;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_type)
    TextView edType;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.bt_add)
    TextView btAdd;
    private boolean tag = true;
    private int i = 60;
    public boolean isChange = false;
    private Thread thread = null;
    private String phone = "";
    HandlerUtils handlerUtils;
    Handler handler = null;
    private String type = "";
    private String token = "";
    private String certNo = "";
    /**
     * Server paths of the uploaded front and back images. An empty value means that side has no
     * finished upload, which blocks the add button.
     */
    private String path_FRONT = "";
    private String path_BACK = "";
    private String name = "";
    private String idNo = "";
    private String address = "";
    private ProgressDialog progressDlg;
    private String idNum = "";
    private String msg = "";
    private String fromwhat = "";
    /**
     * Set to 1 only when the OCR call for the front image answers with code 10000. Every failure
     * of that call resets it to 0.
     */
    private int isAuth = 0;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    ZlbaList zlbaListbeans;
    /**
     * These three values are sent with the OCR request. initview fills them from whichever extra
     * the caller provided; otherwise they stay empty.
     */
    String cityName = "";
    String fwzl = "";
    String houseOwner = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlba_add);
        ButterKnife.bind(this);
        handlerUtils = new HandlerUtils(this);
        initProgress();
        // getStringExtra returns null when an extra is missing. initview compares fromwhat by
        // calling equals on the constant, so a null fromwhat simply selects its else branch.
        type = getIntent().getStringExtra("type");
        certNo = getIntent().getStringExtra("certNo");
        token = SPUtils.get(ActivityZlbaGeRenAdd.this, "token", "").toString();
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        zlbaListbeans = (ZlbaList) getIntent().getSerializableExtra("zlbaLists");
        fromwhat = getIntent().getStringExtra("fromwhat");
        // initview must run after the extras are read, because it takes cityName, houseOwner and
        // fwzl from them.
        initview();
        // Created on the main thread in onCreate, so messages are handled on the UI thread. what 1
        // shows the toast text under key msg, and what 2 copies the OCR results into the edit
        // fields.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Toast.makeText(ActivityZlbaGeRenAdd.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // Reads the fields when the message is delivered, so getCardInfo must
                        // assign them before it sends what 2.
                        edName.setText(name);
                        edNumber.setText(idNum);
                        edPhone.setText(phone);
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
        if ("fromList".equals(fromwhat)) {
            // For fromList, zlbaListbeans itself must be non-null. Only a null houseinfoVOS is
            // tolerated, and it leaves all three strings empty.
            if (zlbaListbeans.houseinfoVOS != null) {
                cityName = zlbaListbeans.houseinfoVOS.getSzcq();
                houseOwner = zlbaListbeans.getName();
                fwzl = zlbaListbeans.getFwzl();
            }
        } else {
            if (zlbaTwoList != null) {
                // Uses the first list element and the first entry of its getCzrBeanList. An empty
                // list or empty entry list throws IndexOutOfBoundsException.
                cityName = zlbaTwoList.get(0).getSzcq();
                houseOwner = zlbaTwoList.get(0).getCzrBeanList().get(0).getCzrxm();
                fwzl = zlbaTwoList.get(0).getFwzl();
            }
        }
    }

    private void initProgress() {
        // Dismisses any earlier dialog so that repeated calls leave only one.
        if (progressDlg != null) progressDlg.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityZlbaGeRenAdd.this);
        } else {
            progressDlg = new ProgressDialog(ActivityZlbaGeRenAdd.this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("正在登录...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later setCancelable(false) is the one that takes effect, so the user cannot dismiss
        // the spinner; only the upload or OCR callbacks close it.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_add, R.id.bt_addimg1, R.id.bt_addimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // The checks run in order and stop at the first failure, each with its own toast.
                // For example, if both images are uploaded but the OCR is rejected, the
                // verification message shows even when every field is filled.
                if ("".equals(path_FRONT)) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                } else if ("".equals(path_BACK)) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                } else if (isAuth == 0) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "身份证验证失败，请重新上传", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edName.getText().toString())) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edNumber.getText().toString())) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edPhone.getText().toString())) {
                    Toast.makeText(ActivityZlbaGeRenAdd.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The extras carry the name, idNum and phone set from the OCR reply, not the
                    // text in the edit boxes, which is only checked for being non-empty.
                    final Intent intent = new Intent();
                    intent.putExtra("zlrlx", "个人");
                    intent.putExtra("zlrlxdh", phone);
                    intent.putExtra("zlrxm", name);
                    intent.putExtra("zlrzjhm", idNum);
                    intent.putExtra("zlrzjlx", "居民身份证");
                    intent.putExtra("img_front", path_FRONT);
                    intent.putExtra("img_back", path_BACK);
                    // This is the only result the screen sets. Back just finishes, which leaves
                    // the default canceled result.
                    setResult(10001, intent);
                    finish();
                }
                break;
            case R.id.bt_addimg1:
                // imgType must be set before the selector opens, because onActivityResult reads it
                // to know which side the picture belongs to.
                imgType = 1;
                //选择单张图片
                selectPic(1);
                break;
            case R.id.bt_addimg2:
                imgType = 2;
                //选择单张图片
                selectPic(1);
                break;
        }
    }

    private void selectPic(int num) {
        // The selection is expected back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, num);
    }

    void takePhoto() {
        File newFile = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!newFile.exists()) {
            newFile.mkdir();
        }
        output = new File(newFile, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    void choosePhoto() {
        final Intent mIntent = new Intent(Intent.ACTION_PICK);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private static final int CROP_PHOTO = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    private Uri imageUri;
    private File output;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored, so that side's previous image and path stay unchanged.
        if (resultCode == RESULT_OK) {
            // request code used by the picture selector
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Relies on the imgType field that was set when the slot was tapped.
                refreshAdapter(PictureSelector.obtainMultipleResult(data), imgType);
            }
        }
    }

    private void refreshAdapter(List<LocalMedia> medias, int imgType) {
        Bitmap bitmap = null;
        // Only compressed items are handled; an uncompressed pick is neither previewed nor
        // uploaded. With a single pick the loop runs once, but each item would start its own
        // upload for the same side.
        for (LocalMedia l : medias) {
            //如果显示压缩后的图片
            if (l.isCompressed()) {
                String compressPath = l.getCompressPath();
                // Changes the extension, for example /cache/IMG_1.JPEG becomes /cache/IMG_1.jpg.
                // replace acts on every occurrence in the path, not only on the suffix.
                String newPath = compressPath.replace("JPEG", "jpg");
                String newFilePath = PicUtils.renameFile(compressPath, newPath);
                // The upload starts before the preview is decoded. The upload uses what renameFile
                // returned, while the preview reads newPath.
                uploadFile(newFilePath, imgType);
                bitmap = BitmapFactory.decodeFile(newPath);
                // Any imgType other than 1, including the default 0, is treated as the back side.
                if (imgType == 1) {
                    btAddimg1.setImageBitmap(bitmap);
                } else {
                    btAddimg2.setImageBitmap(bitmap);
                }
            }
        }
    }

    private int imgType;

    private void uploadFile(String url, final int imageType) {
        // The dialog is dismissed by whichever callback ends the chain: the back upload, the front
        // image's OCR call, or a failure.
        progressDlg.show();
        // Clearing the path first keeps the add button blocked while the upload runs and after it
        // fails, so a replaced image's old path is never submitted.
        if (imageType == 1) {
            path_FRONT = "";
        } else {
            path_BACK = "";
        }
        Map map = new HashMap();
        map.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", url, map, new MyDataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString() + "");
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // data is stored as the path without checking code. getString throws
                    // JSONException when a key is missing, which dismisses the dialog and leaves
                    // the path empty.
                    String data = json.getString("data");
                    String msg = json.getString("msg");
                    String code = json.getString("code");
                    // Only the front image goes on to OCR, and the dialog stays open for it. The
                    // back image ends the chain here.
                    if (imageType == 1) {
                        path_FRONT = data;
                        getCardInfo(path_FRONT, "FRONT");
                    } else {
                        path_BACK = data;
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
            public void onAfter() {

            }
        });
    }

    private void getCardInfo(String path, String type) {
        try {
            // Percent-encodes the path but keeps : . _ - $ , ; ~ ( ) / as they are, so the URL's
            // structure survives while, for example, a space becomes %20.
            String imgUrl = Uri.encode(path, ":._-$,;~()/");
            JSONObject json = new JSONObject();
            json.put("cardSide", type);
            json.put("imgUrl", imgUrl);
            // cityName, fwzl and houseOwner come from initview and are empty strings when the
            // caller gave no house data.
            json.put("cityName", cityName);
            json.put("address", fwzl);
            json.put("houseOwner", houseOwner);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/requestIDCardOCR", json, token, new MyDataCallBack() {
                @Override
                public void requestFailure(Request request, IOException e) {
                    isAuth = 0;
                    progressDlg.dismiss();
                }

                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString() + "");
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // optJSONObject yields null when data is absent or is not an object.
                        JSONObject data = json.optJSONObject("data");
                        ActivityZlbaGeRenAdd.this.msg = json.getString("msg");
                        // Only code 10000 counts as success; any other code, like a JSON error,
                        // leaves isAuth at 0.
                        if ("10000".equals(json.getString("code"))) {
                            isAuth = 1;
                            name = data.getString("name");
                            address = data.getString("address");
                            idNum = data.getString("idNum");
                            phone = data.getString("phone");
                            // The fields are assigned before the message is sent because the
                            // handler reads them when it runs on the UI thread.
                            Message mssage = new Message();
                            mssage.what = 2;
                            handler.sendMessage(mssage);
                            progressDlg.dismiss();
                        } else {
                            isAuth = 0;
                            progressDlg.dismiss();
                            // Key msg and what 1 match the toast case of the handler built in
                            // onCreate.
                            handlerUtils.SendMsgofBundle("msg", ActivityZlbaGeRenAdd.this.msg, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isAuth = 0;
                        progressDlg.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }
            });
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, so with these string values
            // this catch is not expected to run.
            e.printStackTrace();
        }
    }
}
