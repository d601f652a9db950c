/*
 * Lets the user pick a photo of a signed contract page, uploads it to a picture endpoint, and
 * submits the returned reference to one of two sign-page endpoints. The add-image button opens the
 * picture selector, and its result arrives in onActivityResult, which displays and uploads each
 * compressed image. A successful upload replaces imgSMJS with a single entry holding the server's
 * data. The upload button sends imgSMJS to the filing endpoint when fromPage is fromRental and to
 * the stock-house endpoint otherwise. Network callbacks report through the Handler: messages 1 and
 * 2 show a toast, and message 3 also closes the screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.ImgSMJ;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUploadQzy extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_addimg1)
    ImageView btAddimg1;
    @BindView(R.id.bt_upload)
    FrameLayout btUpload;

    /**
     * Read from SPUtils with an empty default, then sent with both sign-page requests.
     */
    String token;
    private Uri imageUri;
    public static final String IMG_LIST = "img_list";//图片数据
    public static final String POSITION = "position";//当前图片位置
    public static final String PIC_PATH = "pic_path";
    private File output;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private ProgressDialog progressDlg;
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    public static final int MAX_SELECT_PIC_NUM = 30;
    /**
     * Empty until an image upload succeeds, after which each success replaces it with a one-entry
     * list.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    private Handler handler = null;
    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> sfzList = new ArrayList<>();
    /**
     * Defaults to 0 when the intent has no filingId extra.
     */
    private long filingId;
    String fromPage="";
    private String contractNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_qzy);
        ButterKnife.bind(this);
        initProgress();
        token = SPUtils.get(this,"token","").toString();
        title.setText("上传合同签字页");
        filingId = getIntent().getLongExtra("filingId", 0);
        // May be null if the extra is missing. The equals call in onViewClicked puts the literal
        // first, so null selects the stock-house path.
        fromPage = getIntent().getStringExtra("fromPage");
        contractNo = getIntent().getStringExtra("contractNo");

        // The Handler is created on the main thread, so messages sent from network callbacks show
        // their toasts on the UI thread. Every case reads its text from the msg key of the message
        // data.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Bundle data1 = msg.getData();
                        String msg1 = data1.getString("msg");
                        Toast.makeText(ActivityUploadQzy.this, msg1, Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Bundle data2 = msg.getData();
                        String msgs = data2.getString("msg");
                        Toast.makeText(ActivityUploadQzy.this, msgs, Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Bundle data3 = msg.getData();
                        String msg3 = data3.getString("msg");
                        Toast.makeText(ActivityUploadQzy.this, msg3, Toast.LENGTH_SHORT).show();;
                        // Case 3 is sent only after a sign page is accepted, and it alone closes
                        // the screen.
                        ActivityUploadQzy.this.finish();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private void initProgress() {

        // Dismisses any earlier dialog so that calling this again does not leave a stale one on
        // screen.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the same dialog, and below API 14 it also forces the inverse
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The later call wins, so back cannot cancel the dialog; only the request callbacks
        // dismiss it.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_addimg1,R.id.bt_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_addimg1:
                selectPic(1);
                break;

            case R.id.bt_upload:
                // imgSMJS has entries only after uploadFile succeeded, so submission waits until
                // the picture endpoint has accepted an image.
                if (imgSMJS.size()>0){
                    if ("fromRental".equals(fromPage)){
                        uploadPage();
                    }else {
                        uploadStockPage();
                    }

                }else {
                    ToastUtils.showSingleToast("请先上传签字页！");
                }

                break;
        }
    }

    private void uploadStockPage() {
        // Dismissed by requestSuccess or requestFailure.
        this.progressDlg.show();
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject object = null;
            // Each page becomes an object with smjmc as its name and smjsj as the server data.
            for (int i = 0; i < this.imgSMJS.size(); i++) {
                object = new JSONObject();
                object.put("smjmc", (imgSMJS.get(i).getSmjmc()));
                object.put("smjsj", (imgSMJS.get(i).getSmjsj()));
                jsonArray.put(object);
            }
            JSONObject object2 = new JSONObject();
            // doc takes the last object the loop built. With imgSMJS holding one entry after an
            // upload, that is the uploaded page.
            object2.put("doc", object);
            object2.put("contractNo", contractNo);
            // The JSON body and token go to postAsynRequireJson2, and only the failure and success
            // callbacks below act on the result.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/uploadSignPage", object2, token, new MyDataCallBack() {

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    Log.e("XFW", "" + e.toString());
                    showError("请求失败，请重试！");
                    progressDlg.dismiss();
                }

                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // The server signals success with code 10000. Any other code toasts the
                        // server's msg and leaves the screen open.
                        if ("10000".equals(json.getString("code"))) {

                            Message message3 = new Message();
                            message3.what = 3;
                            Bundle data3 = new Bundle();
                            // If "msg" is missing, this throws JSONException; the catch dismisses
                            // the dialog and shows an error.
                            data3.putString("msg", new JSONObject(result.toString()).getString("msg"));
                            message3.setData(data3);
                            handler.sendMessage(message3);
                            progressDlg.dismiss();

                        } else {

                            Message message2 = new Message();
                            message2.what = 2;
                            Bundle data2 = new Bundle();
                            data2.putString("msg", new JSONObject(result.toString()).getString("msg"));
                            message2.setData(data2);
                            handler.sendMessage(message2);
                            progressDlg.dismiss();

                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        showError("请求失败，请重试！");
                        progressDlg.dismiss();
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses message 2, so the text is toasted and the screen stays open.
     */
    private void showError(String msg) {
        Message message2 = new Message();
        message2.what = 2;
        Bundle data2 = new Bundle();
        data2.putString("msg", msg);
        message2.setData(data2);
        handler.sendMessage(message2);
    }

    /**
     * The selection setup is handed to PictureSelectorConfig with the given limit.
     * onActivityResult reads the chosen media when the request code is
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPic(int maxSelectNum) {
        PictureSelectorConfig.initMultiConfig(this, maxSelectNum);
    }


    private void viewPluImg(int position) {
        // Opens PlusImageActivity on mPicList at the given index under REQUEST_CODE_MAIN, a code
        // that onActivityResult here does not handle.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    /**
     * 拍照事件
     */
    void takePhoto() {
        // 创建File对象，用于储存拍照后的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "XFW");
        // The XFW folder is created directly under external storage when absent.
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
        // The current time in milliseconds names each capture, so successive photos get separate
        // files.
        output = new File(outputImage, System.currentTimeMillis() + ".jpg");
        try {
            // Deleting and recreating leaves an empty file for the camera to write into. Errors
            // are only printed, and the camera intent is still sent.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The camera writes to this Uri, and its result returns under CROP_PHOTO.
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //打开相机
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 打开相册
     */
    void choosePhoto() {
        // Any app that can pick images may answer. Its result returns under
        // REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 6 leads to the camera and 7 to the gallery, each only when the first
        // permission result is granted.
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

    private void refreshAdapter(List<LocalMedia> mSelectPicList) {
        // Only compressed items are used. Each one is shown on the add button and uploaded, so
        // with several selections the button shows the last one. imgSMJS ends up holding whichever
        // successful upload answered last.
        for (LocalMedia localMedia : mSelectPicList) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                btAddimg1.setImageBitmap(BitmapFactory.decodeFile(path));
                uploadFile(path);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections are ignored, leaving the current image and imgSMJS
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> mSelectPicList = PictureSelector.obtainMultipleResult(data);
                refreshAdapter(mSelectPicList);
            }
        }
    }

    private void uploadFile(String imgPath) {
        Map<String, String> parms = new HashMap<>();
        // Sent as a form field next to the file so the picture endpoint knows where to file the
        // image.
        parms.put("location", "rentalfiling");
        // The image path and form fields go to post3. Only the failure and success callbacks below
        // act on the result.
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", imgPath, parms, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                showError("图片上传失败，请重试！");
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    String msg = json.getString("msg");
                    if ("10000".equals(json.getString("code"))) {
                        // Read only on success, so an error response without "data" still shows
                        // its message.
                        String data = json.getString("data");

                        // A fresh list holding one page with the fixed sign-page name replaces any
                        // earlier page.
                        imgSMJS=new ArrayList<>();
                        ImgSMJ img = new ImgSMJ();
                        img.setSmjmc("合同签字页"+".jpg");
                        img.setSmjsj(data);
                        imgSMJS.add(img);

                        Message message1 = new Message();
                        message1.what = 1;
                        Bundle data1 = new Bundle();
                        data1.putString("msg", msg);
                        message1.setData(data1);
                        handler.sendMessage(message1);
                        progressDlg.dismiss();

                    } else {

                        Message message2 = new Message();
                        message2.what = 2;
                        Bundle data2 = new Bundle();
                        data2.putString("msg", msg);
                        message2.setData(data2);
                        handler.sendMessage(message2);
                        progressDlg.dismiss();

                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }



    private void uploadPage() {
        // Sends the full page array under smj together with filingId to the filing endpoint.
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.imgSMJS.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("smjmc", (imgSMJS.get(i).getSmjmc()));
                object.put("smjsj", (imgSMJS.get(i).getSmjsj()));
                jsonArray.put(object);
            }
            JSONObject object2 = new JSONObject();
            object2.put("smj", jsonArray);
            object2.put("filingId", filingId);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/uploadSignPage", object2, token, new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    Log.e("XFW", "" + e.toString());
                    showError("请求失败，请重试！");
                }

                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // Code 10000 sends message 3, which toasts the server's msg and closes the
                        // screen. Any other code toasts msg only.
                        if ("10000".equals(json.getString("code"))) {

                            Message message3 = new Message();
                            message3.what = 3;
                            Bundle data3 = new Bundle();
                            data3.putString("msg", new JSONObject(result.toString()).getString("msg"));
                            message3.setData(data3);
                            handler.sendMessage(message3);
                            progressDlg.dismiss();

                        } else {

                            Message message2 = new Message();
                            message2.what = 2;
                            Bundle data2 = new Bundle();
                            data2.putString("msg", new JSONObject(result.toString()).getString("msg"));
                            message2.setData(data2);
                            handler.sendMessage(message2);
                            progressDlg.dismiss();

                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
