/*
 * Lets the user photograph the front and back of an identity card, uploads each picture, asks the
 * server to read the front, and returns the recognized details to the calling activity. Tapping a
 * card frame records the pending side in Img_type and opens the picker. The picker result arrives
 * in onActivityResult, which shows the compressed image and uploads it, storing the returned URL
 * in frontIdCardUrl or backIdCardUrl. Submitting needs both URLs and then requests recognition of
 * the front. Network callbacks store their results in fields and report to the user through
 * messages to the Handler built in onCreate. Every message also closes the shared progress dialog.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PicUtil;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockBuyerAdd extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.img_id_zhengmian)
    ImageView imgIdZhengmian;
    @BindView(R.id.fl_id_zhengmian)
    FrameLayout flIdZhengmian;
    @BindView(R.id.img_id_fanmian)
    ImageView imgIdFanmian;
    @BindView(R.id.fl_id_fanmian)
    FrameLayout flIdFanmian;
    @BindView(R.id.bt_sumbit)
    FrameLayout btSumbit;
    @BindView(R.id.img_file)
    ImageView imgFile;
    @BindView(R.id.img_file2)
    ImageView imgFile2;
    /**
     * These four are filled from the recognition response only when its code is "10000", and are
     * copied into the result intent; until then they stay empty strings.
     */
    private String name = "";
    private String address = "";
    private String idNum = "";
    private String phone = "";
    Thread thread = null;
    public boolean isChange = false;
    private boolean tag = true;
    private int i = 60;
    private String backIdCardUrl = "";//反面照片
    private String frontIdCardUrl = "";//正面照片
    private String handIdCardUrl = "";//手持照片
    private boolean isVerifyFront = false;        //是否校验正面
    private boolean isVerifyBack = false;         //是否校验反面
    private boolean isVerifyHand = false;         //是否校验手持
    private int havePic_Front = 0;//是否获取到身份证正面照片
    private int havePic_Back = 0;

    /**
     * Message what codes handled by handler: 0 ends the screen with the recognized data, 1 toasts
     * a server message carried in the bundle under "msg", 2 toasts a network failure.
     */
    private final int REQUEST_SUCCESS_10000 = 0;
    private final int REQUEST_SUCCESS_20000 = 1;
    private final int REQUEST_FAILURE = 2;
    /**
     * Read from shared preferences in onCreate and sent only with the recognition request; the
     * upload call passes no token.
     */
    String token = "";
    /**
     * Created in onCreate on the main thread, so messages sent from network callbacks are handled
     * on that thread, where toasts and finish() are run.
     */
    Handler handler = null;
    @BindView(R.id.l1)
    LinearLayout l1;
    /**
     * One dialog is shared by both requests: uploadFile shows it, and SendMsg, SendMsgofBundle and
     * the recognition success path dismiss it.
     */
    private ProgressDialog progressDlg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_buyer_add);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        initProgress();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Reached only after a recognition response with code "10000"; the uploaded
                    // URLs and the recognized fields go back to the caller together.
                    case REQUEST_SUCCESS_10000:
                        Toast.makeText(ActivityStockBuyerAdd.this,"身份证识别成功！",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.putExtra("img_front",frontIdCardUrl);
                        intent.putExtra("img_back",backIdCardUrl);
                        intent.putExtra("name",name);
                        intent.putExtra("address",address);
                        intent.putExtra("identno",idNum);
                        intent.putExtra("phone",phone);
                        intent.putExtra("type","个人");
                        intent.putExtra("identtype","居民身份证");
                        // The caller receives result code 10012 rather than RESULT_OK, so its
                        // onActivityResult has to check for that code to read these extras.
                        setResult(10012,intent);
                        finish();

                        break;
                    case REQUEST_SUCCESS_20000://显示服务器返回的消息
                        Toast.makeText(ActivityStockBuyerAdd.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case REQUEST_FAILURE://网络请求失败
                        Toast.makeText(ActivityStockBuyerAdd.this, "网络请求失败", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * 请等待对话框
     */
    private void initProgress() {
        // Dismisses any previous dialog before building a new one, so a repeat call does not leave
        // an old dialog on screen.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 转动的圈圈
        // This later call overrides the setCancelable(true) above, so the back key cannot close
        // the dialog; only the dismiss calls in the message helpers and the recognition success
        // path do.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.img_file, R.id.img_file2, R.id.bt_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_file:
                // Img_type must be set before the picker opens, because refreshAdapter reads it
                // when the result arrives to decide which frame and URL field the picture belongs
                // to.
                Img_type = "FRONT";
                PicUtil.selectPic(ActivityStockBuyerAdd.this, 1);
                break;
            case R.id.img_file2:
                Img_type = "BACK";
                // havePic_Front becomes 1 as soon as a compressed front picture is shown, not when
                // its upload succeeds.
                if(havePic_Front==0){//确保先拍摄身份证正面
                    Toast.makeText(ActivityStockBuyerAdd.this,"请拍摄身份证正面照!",Toast.LENGTH_LONG).show();
                }else {
                    PicUtil.selectPic(ActivityStockBuyerAdd.this, 1);
                }
                break;
            case R.id.bt_sumbit:
                // The URLs are set only by a successful upload, so an image that is shown but
                // whose upload failed still counts as missing here.
                if ("".equals(frontIdCardUrl)) {
                    ToastUtils.showSingleToast("请上传身份证正面");
                } else if ("".equals(backIdCardUrl)) {
                    ToastUtils.showSingleToast("请上传身份证反面");
                } else {
                    // Only the front side is sent for recognition; the back URL is just checked
                    // here and returned with the result.
                    getCardInfo(frontIdCardUrl, "FRONT");
                }
                break;
        }
    }

    /**
     * Holds "FRONT" or "BACK" for the pending picker request; a later tap overwrites it, so a
     * result is filed under the side tapped last.
     */
    private String Img_type = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        switch (requestCode) {
            // Other request codes and cancelled picks are ignored.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(selectList);
                }
                break;
        }
    }

    /**
     * 刷新图片
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // Only compressed items are handled; an uncompressed pick is neither shown nor uploaded.
        // If several items come back, each one replaces the same frame and starts its own upload.
        for (LocalMedia media : picList) {
            if (media.isCompressed()) {
                //选择图片 压缩后
                String path = media.getCompressPath();
                if ("FRONT".equals(Img_type)) {
                        imgIdZhengmian.setImageBitmap(BitmapFactory.decodeFile(path));
                        havePic_Front = 1;
                        uploadFile(path, Img_type);
                } else if ("BACK".equals(Img_type)) {
                        imgIdFanmian.setImageBitmap(BitmapFactory.decodeFile(path));
                        havePic_Back = 1;
                        uploadFile(path, Img_type);
                }

            }

        }
    }

    private void uploadFile(String picpath, final String type) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        // Sent as a form field alongside the file; the response's data field is then stored as the
        // picture's URL.
        map.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", picpath, map, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // type is the final copy of Img_type taken when the upload began, so the URL
                    // goes to the side that was picked even if Img_type changes before the answer
                    // arrives.
                    if ("BACK".equals(type)) {
                        backIdCardUrl = jsonObject.getString("data");
                        SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);

                    } else if ("FRONT".equals(type)) {
                        frontIdCardUrl = jsonObject.getString("data");
                        SendMsgofBundle("msg", jsonObject.getString("msg"), REQUEST_SUCCESS_20000);
                    }
                } catch (JSONException e) {
                    // A response that is not JSON or lacks data leaves the URL unchanged. Either
                    // case, like a missing msg, shows the network failure toast.
                    e.printStackTrace();
                    SendMsg(REQUEST_FAILURE);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                SendMsg(REQUEST_FAILURE);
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
     * Builds a JSON body with the side and the encoded URL and posts it with the stored token. If
     * building the body throws, nothing is sent and the error is only printed.
     */
    private void getCardInfo(String imgUrl, final String cardSide) {
        try {
            // Percent-encodes every character other than letters, digits, the usual unreserved
            // marks and the listed ones. The URL's colon, slashes and dots survive, while, for
            // example, "a b.jpg" becomes "a%20b.jpg".
            imgUrl = Uri.encode(imgUrl, ":._-$,;~()/");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", cardSide);
            jsonObject.put("imgUrl", imgUrl);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject data = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");
                        // A code of "10000" marks a recognized card; any other code shows the
                        // server's msg and leaves the screen open for another try.
                        if ("10000".equals(jsonObject.getString("code"))) {
                            // optString yields an empty string for a missing key, so absent
                            // details come back as empty extras.
                            name = data.optString("name");
                            address = data.optString("address");
                            idNum = data.optString("idNum");
                            phone = data.optString("phone");
                            // The fields are assigned before the message is sent, so the handler
                            // can read them when it builds the result intent.
                            SendMsg(REQUEST_SUCCESS_10000);
                            progressDlg.dismiss();
                        } else {
                            SendMsgofBundle("msg", msg, REQUEST_SUCCESS_20000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDlg.dismiss();
                        SendMsg(REQUEST_FAILURE);
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // A transport failure shows the generic failure toast and, through SendMsg,
                    // closes any open dialog.
                    Log.e("XFW", "" + e.toString());
                    SendMsg(REQUEST_FAILURE);
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a single string under key so that handler case REQUEST_SUCCESS_20000 can read it
     * back with getString("msg"); every caller here passes "msg" as the key.
     */
    private void SendMsgofBundle(String key, String value, int what) {
        Message message = new Message();
        message.what = what;
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        message.setData(bundle);
        handler.sendMessage(message);
        // Dismissing here as well as in the callers means every reported outcome ends the spinner.
        progressDlg.dismiss();
    }

    /**
     * Same as SendMsgofBundle but without a payload, for the codes that need no server text.
     */
    private void SendMsg(int what) {
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
        progressDlg.dismiss();
    }
}
