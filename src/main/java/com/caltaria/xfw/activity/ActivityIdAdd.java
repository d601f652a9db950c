/*
 * Lets the user pick photos of the front and then the back of an identity card, uploads each one,
 * asks the server to read the card, and returns the image URLs plus the front-side details to the
 * calling activity. A tap on either image control records the side in Img_type and opens the
 * picture selector; onActivityResult passes the picks to refreshAdapter, which shows a preview and
 * calls uploadFile. A successful upload stores the returned URL for that side and chains into
 * getCardInfo. Network callbacks report to the UI through handler messages, and each ending path
 * closes the progress dialog. Submit requires both URLs, then sets result code 10011 and finishes.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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

public class ActivityIdAdd extends AppCompatActivity {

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
  @BindView(R.id.bt_sumbit)
  FrameLayout btSumbit;

  private ProgressDialog progressDlg;

  /**
   * Filled only from a front-side recognition reply with code 10000, otherwise they go back empty
   * on submit.
   */
  private String name = "", address = "", idNum = "", phone = "";
  Thread thread = null;
  public boolean isChange = false;
  private boolean tag = true;
  private int i = 60;

  /**
   * Set from the upload reply's data field; submit will not proceed while the front or back URL is
   * still empty.
   */
  private String backIdCardUrl = "";
  private String frontIdCardUrl = "";
  private String handIdCardUrl = "";
  private boolean isVerifyFront = false;
  private boolean isVerifyBack = false;
  private boolean isVerifyHand = false;

  /**
   * Becomes 1 once a front preview is shown; until then the back selector refuses to open.
   */
  private int havePic_Front = 0;
  private int havePic_Back = 0;

  //请求结果
  private final int REQUEST_SUCCESS_10000 = 0;
  /**
   * Together with the value above, these are the Message.what codes handler switches on: 0 shows
   * success, 1 shows the server's msg from the Bundle, 2 shows a network failure.
   */
  private final int REQUEST_SUCCESS_20000 = 1;
  private final int REQUEST_FAILURE = 2;

  //token
  String token = "";
  //主线程中操作视图，获取网络成功时的回掉
  Handler handler = null;

  /**
   * Side that the next picker result belongs to, "FRONT" or "BACK"; set before the selector opens,
   * so the last tap decides where a returned image goes.
   */
  private String Img_type = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_id_add);
    ButterKnife.bind(this);

    // Read once here and sent with every recognition request; a missing entry gives an empty
    // string.
    token = SPUtils.get(this, "token", "").toString();

    initProgress();

    // Built in onCreate on the main thread, so messages posted from network callbacks are handled,
    // and toasts shown, on that thread.
    handler = new Handler() {

      @Override
      public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {
          case REQUEST_SUCCESS_10000:
            Toast.makeText(ActivityIdAdd.this, "身份证上传成功！", Toast.LENGTH_LONG).show();
            break;
          case REQUEST_SUCCESS_20000:
            // Code 1 carries the server text under key "msg", put there by SendMsgofBundle.
            Bundle data = msg.getData();
            String Msg = data.getString("msg");
            Toast.makeText(ActivityIdAdd.this, Msg, Toast.LENGTH_LONG).show();
            break;
          case REQUEST_FAILURE:
            Toast.makeText(ActivityIdAdd.this, "网络请求失败", Toast.LENGTH_LONG).show();
            break;

          default:
            super.handleMessage(msg);
            break;
        }
      }
    };
  }

  /**
   * Drops any old dialog, then builds an indeterminate spinner; the final setCancelable(false)
   * means neither back nor an outside touch closes it, so only code dismisses it.
   */
  private void initProgress() {
    if (null != progressDlg) {
      progressDlg.dismiss();
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      progressDlg = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
    } else {
      progressDlg = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
      progressDlg.setInverseBackgroundForced(true);
    }
    progressDlg.setMessage("请等待...");
    progressDlg.setIndeterminate(true);
    progressDlg.setCanceledOnTouchOutside(false);
    progressDlg.setCancelable(true);
    progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDlg.setCancelable(false);
  }

  @OnClick({R.id.back, R.id.img_file, R.id.img_file2, R.id.bt_sumbit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.img_file:
        Img_type = "FRONT";
        PicUtil.selectPic(this, 1);
        break;
      case R.id.img_file2:
        Img_type = "BACK";
        // The early return shows a prompt and opens nothing, though Img_type is already "BACK".
        if (havePic_Front == 0) {
          Toast.makeText(ActivityIdAdd.this, "请拍摄身份证正面照!", Toast.LENGTH_LONG).show();
          return;
        } else {
          PicUtil.selectPic(this, 1);
        }
        break;
      case R.id.bt_sumbit:

        // The URLs are set only by a successful upload reply, so a picked image whose upload
        // failed still blocks submit.
        if ("".equals(frontIdCardUrl)) {
          ToastUtils.showSingleToast("请上传身份证正面");
          return;
        }
        if ("".equals(backIdCardUrl)) {
          ToastUtils.showSingleToast("请上传身份证反面");
          return;
        }

        // Name, address, idNum and phone may be empty if front-side recognition did not return
        // code 10000.
        Intent mIntent = new Intent();
        mIntent.putExtra("img_front", frontIdCardUrl);
        mIntent.putExtra("img_back", backIdCardUrl);
        mIntent.putExtra("name", name);
        mIntent.putExtra("address", address);
        mIntent.putExtra("idNum", idNum);
        mIntent.putExtra("phone", phone);
        // 设置结果，并进行传送
        this.setResult(10011, mIntent);
        finish();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only RESULT_OK results from the picture selector are handled; a cancelled pick leaves
    // previews and URLs as they were.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // 图片选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          refreshAdapter(selectList);
          break;
      }
    }
  }

  /**
   * Each compressed item is previewed and uploaded as the side in Img_type; uncompressed items are
   * skipped without notice.
   */
  private void refreshAdapter(List<LocalMedia> localMedia) {
    for (LocalMedia media : localMedia) {
      if (media.isCompressed()) {
        String path = media.getCompressPath();
        if ("FRONT".equals(Img_type)) {
          Bitmap bitmap = BitmapFactory.decodeFile(path);
          imgIdZhengmian.setImageBitmap(bitmap);
          havePic_Front = 1;
          uploadFile(path, Img_type);
        } else if ("BACK".equals(Img_type)) {
          Bitmap bitmap = BitmapFactory.decodeFile(path);
          imgIdFanmian.setImageBitmap(bitmap);
          havePic_Back = 1;
          uploadFile(path, Img_type);
        }
      }
    }
  }

  /**
   * Shows the spinner and posts the file with location "rentalfiling"; type is captured here
   * rather than read from Img_type later, so a tap made while the upload runs cannot redirect this
   * reply.
   */
  private void uploadFile(String path, final String type) {
    progressDlg.show();
    Map<String, String> params = new HashMap<>();
    params.put("location", "rentalfiling");
    OkHTTPManger.getInstance().post3("api/picture/uploadFile",
        path, params, new MyDataCallBack() {
          @Override
          public void onBefore(Request request) {

          }

          @Override
          public void requestSuccess(Object object) {
            Log.e("XFW", object.toString() + "");
            try {
              JSONObject jsonObject = new JSONObject(object.toString());
              //backIdCardUrl
              if ("BACK".equals(type)) {
                backIdCardUrl = jsonObject.getString("data");
                //通过url获取身份证信息
                getCardInfo(backIdCardUrl, type);
              }
              //frontIdCardUrl
              else if ("FRONT".equals(type)) {
                frontIdCardUrl = jsonObject.getString("data");
                getCardInfo(frontIdCardUrl, type);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              // A reply that cannot be parsed ends the chain here; SendMsg also closes the dialog.
              SendMsg(REQUEST_FAILURE);
            }
          }

          @Override
          public void requestFailure(Request request, IOException e) {
            Log.e("XFW", e.toString() + "");
            SendMsg(REQUEST_FAILURE);
          }

          @Override
          public void onAfter() {

          }
        });
  }

  private void getCardInfo(String url, String idtype) {
    try {
      // Leaves ':', '/', '.' and the other listed characters unescaped so the URL keeps its shape;
      // e.g. "a b/c.jpg" becomes "a%20b/c.jpg".
      String httpUrl = Uri.encode(url,":._-$,;~()/");
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("cardSide", idtype);
      jsonObject.put("imgUrl", httpUrl);
      OkHTTPManger.getInstance().
          postAsynRequireJson2("api/filing/requestIDCardOCR",
              jsonObject, token, new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void requestSuccess(Object object) {
                  Log.e("XFW", object.toString() + "");
                  try {
                    JSONObject objectJSON = new JSONObject(object.toString());
                    JSONObject jsonObject = objectJSON.optJSONObject("data");
                    String msg = objectJSON.getString("msg");
                    String code = objectJSON.getString("code");
                    // Code "10000" counts as success, and any other code shows the server's msg;
                    // only the front side copies name, address, idNum and phone out of data.
                    if ("BACK".equals(idtype)) {
                      if ("10000".equals(code)) {
                        SendMsg(REQUEST_SUCCESS_10000);
                        progressDlg.dismiss();
                      } else {
                        SendMsgofBundle("msg", msg, REQUEST_SUCCESS_20000);
                      }
                    } else if ("FRONT".equals(idtype)) {
                      if ("10000".equals(code)) {

                        name = jsonObject.optString("name");
                        address = jsonObject.optString("address");
                        idNum = jsonObject.optString("idNum");
                        phone = jsonObject.optString("phone");

                        SendMsg(REQUEST_SUCCESS_10000);
                        progressDlg.dismiss();
                      } else {
                        SendMsgofBundle("msg", msg, REQUEST_SUCCESS_20000);
                      }
                    }
                  } catch (JSONException e) {
                    // A reply lacking msg or code lands here: the dialog closes but nothing is
                    // shown to the user.
                    e.printStackTrace();
                    progressDlg.dismiss();
                  }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                  SendMsg(REQUEST_FAILURE);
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
   * Posts a fresh Message carrying one string and then closes the dialog, so every path that ends
   * here stops the spinner.
   */
  private void SendMsgofBundle(String key, String value, int what) {
    Message msg = new Message();
    msg.what = what;
    Bundle data = new Bundle();
    data.putString(key, value);
    msg.setData(data);
    handler.sendMessage(msg);
    progressDlg.dismiss();
  }

  private void SendMsg(int what) {
    Message msg = new Message();
    msg.what = what;
    handler.sendMessage(msg);
    progressDlg.dismiss();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String permissions[], @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 6 goes on to take a photo and code 7 to choose one once permission is granted; only the
    // first grant result is checked.
    if (requestCode == 6) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        PicUtil.takePhoto(this);
      } else {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
      }
    }
    if (requestCode == 7) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        PicUtil.choosePhoto(this);
      } else {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
