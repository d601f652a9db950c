/*
 * Collects both sides of an identity card and a face-verification result, then submits a
 * contract-cancellation record. Tapping an add button records the side in Img_type and opens the
 * picker. onActivityResult passes the compressed images to uploadFile, whose success chains into
 * getCardInfo for OCR, and the OCR callback adds a file entry to sfzsmj and previews the image.
 * Face verification runs in ActivityCommodityVerify and comes back through onActivityResult as
 * isverify. Submit checks the URLs and isverify, then saveInfo serializes the shared
 * saveCancelInfo and posts it; the network callbacks write these fields directly, so they reflect
 * whichever request finished last.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.PicUtil;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.commodity.PreApply;
import com.caltaria.xfw.model.commodity.SaveCancelInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommodityContractVerify extends AppCompatActivity {
    private static final String TAG = "ActivityCommodityContractVerify";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_id)
    TextView txId;
    @BindView(R.id.id_img1)
    ImageView idImg1;
    @BindView(R.id.bt_add1)
    LinearLayout btAdd1;
    @BindView(R.id.id_img2)
    ImageView idImg2;
    @BindView(R.id.bt_add2)
    LinearLayout btAdd2;
    @BindView(R.id.bt_face_verify)
    Button btFaceVerify;
    @BindView(R.id.bt_sumbit)
    FrameLayout btSumbit;
    private final int REQUEST_SUCCESS_10000 = 0;
    private final int REQUEST_SUCCESS_20000 = 1;
    private final int REQUEST_FAILURE = 2;
    /**
     * Holds FRONT or BACK from the last add button tapped; refreshAdapter reads it only when the
     * picker returns, and while it is still empty no upload starts.
     */
    private String Img_type = "";//正反面标识
    String token = "";
    private SVProgressHUD mSVProgressHUD;//加载进度条
    private String name = "";//姓名
    private String realname = "";//配置中姓名
    private String address = "";//地址
    private String idNum = "";//身份证号
    private String phone = "";//电话号码
    private String backIdCardUrl = "";//身份证反面URL
    private String frontIdCardUrl = "";//身份证正面URL
    private int pos;
    /**
     * Material URL passed in by the intent, null when the extra is absent; saveInfo sends it as
     * the only smj entry.
     */
    private String bcclurl = "";
    private List<SaveCancelInfo.SmjBean> smj;
    /**
     * Each successful OCR adds one entry here. Uploading the same side again replaces the earlier
     * entry for that side.
     */
    private List<SaveCancelInfo.SfzsmjBean> sfzsmj = new ArrayList<>();
    /**
     * The front entry currently in sfzsmj, kept so a newer front OCR result can remove it before
     * adding its own; starts null, and removing null finds nothing because only non-null entries
     * are ever added.
     */
    private SaveCancelInfo.SfzsmjBean frontSfz;
    /**
     * Same role for the back side, replaced in the BACK success path of getCardInfo.
     */
    private SaveCancelInfo.SfzsmjBean backSfz;
    private PreApply preApply;
    /**
     * Created in initView and filled across calls: the OCR callbacks set sfzsmj, saveInfo sets
     * buyer ids, materials and confirmation, then serializes it.
     */
    private SaveCancelInfo saveCancelInfo;
    /**
     * Zero until a face-verification result carries a value; submit accepts any nonzero value,
     * while the button turns green only for 1.
     */
    private int isverify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText("身份验证");
        //获取缓存的token
        token = SPUtils.get(this, "token", "").toString();
        realname = SPUtils.get(this, "name", "").toString();
        idNum = SPUtils.get(this, "idNo", "").toString();
        // Null when the intent has no such extra; saveInfo checks for that before reading buyers.
        preApply = (PreApply) getIntent().getSerializableExtra("preApply");
        bcclurl = getIntent().getStringExtra("bcclurl");
        initView();

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x08);
    }

    private void initView() {
        // One bean per activity instance, created in onCreate before any click can reach a
        // callback that fills it.
        saveCancelInfo = new SaveCancelInfo();
        txName.setText(realname);
        txId.setText(idNum);
    }

    @OnClick({R.id.back, R.id.bt_add2, R.id.bt_add1, R.id.bt_face_verify, R.id.bt_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add1:
                // Set before the picker opens because the result arrives later in
                // onActivityResult, which has no other way to know which side was chosen.
                Img_type = "FRONT";
                PicUtil.selectPic(this, 1);
                break;
            case R.id.bt_add2:
                Img_type = "BACK";
                PicUtil.selectPic(this, 1);
                break;
            case R.id.bt_face_verify:
                // Request code 10002 is matched in onActivityResult; idNum here is the cached
                // number, or the OCR number once a front card matched the name.
                startActivityForResult(new Intent(this, ActivityCommodityVerify.class).putExtra("idcard", idNum), 10002);
                break;
            case R.id.bt_sumbit:
                // Checks run in the order front, back, face, and only the first failure is shown.
                // Each URL is set as soon as the upload succeeds, before OCR runs. The front URL is
                // cleared again if its OCR or name check fails, so a non-empty back URL means
                // uploaded, not recognized.
                if ("".equals(frontIdCardUrl)) {
                    ToastUtils.showSingleToast("请上传身份证正面照！");
                    return;
                }
                if ("".equals(backIdCardUrl)) {
                    ToastUtils.showSingleToast("请上传身份证反面照！");
                    return;
                }
                if (isverify == 0) {
                    ToastUtils.showSingleToast("尚未进行人脸识别认证！");
                    return;
                }


                try {
                    saveInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //将数据保存
    private void saveInfo() throws JSONException {
        mSVProgressHUD.showWithStatus("加载中...");
        String url = "/api/newHouse/saveCancelInfo";
        // Rebuilt on every submit so a retry after a failed save sends one material entry, not one
        // per attempt.
        smj = new ArrayList<>();
        // Scans every buyer; when several carry the cached name the last match wins, and when none
        // match the ids keep whatever the bean held before.
        if (preApply != null && preApply.getData().getBuyers().size() > 0) {
            for (int i = 0; i < preApply.getData().getBuyers().size(); i++) {
                if (realname.equals(preApply.getData().getBuyers().get(i).getName())) {
                    saveCancelInfo.setBuyerId(preApply.getData().getBuyers().get(i).getId());
                    saveCancelInfo.setCancelId(preApply.getData().getBuyers().get(i).getCancelId());
                }
            }
        }
        SaveCancelInfo.SmjBean smjB = new SaveCancelInfo.SmjBean();
        smjB.setSmjmc("申请材料:解除合同协议.JPG");
        smjB.setSmjsj(bcclurl);
        smj.add(smjB);
        saveCancelInfo.setSmj(smj);
        saveCancelInfo.setCancelConfirm(1);
        Gson gson = new Gson();
        // Gson writes the bean to a string, which is parsed back into a JSONObject because the
        // post helper takes a JSONObject, as getCardInfo also shows.
        String cancelJson = gson.toJson(saveCancelInfo);
        JSONObject jsonParams2 = new JSONObject(cancelJson);
        OkHTTPManger1 okHTTPManger = OkHTTPManger1.getInstance();
        okHTTPManger.postAsynRequireJson2(url, jsonParams2, token, new OKhandler() {
            @Override
            public void handleData(int index, Object obj) throws JSONException {
                mSVProgressHUD.dismiss();
                Log.e("XFW", obj.toString());
                JSONObject json = new JSONObject(obj.toString());
                JSONObject data = json.optJSONObject("data");
                String code = json.optString("code");
                // Only code 10000 closes the screen; any other code shows the server msg and
                // leaves all state in place so the user can tap submit again.
                if ("10000".equals(code)) {
                    finish();
                } else
                    ToastUtils.showSingleToast(json.optString("msg"));
            }

            @Override
            public void handleError(int index, String error) {
                // A network failure only hides the progress HUD; the screen stays open with its
                // state unchanged.
                mSVProgressHUD.dismiss();
            }
        });
    }



    /**
     * 获得图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Picker result, handled only when the user confirmed a selection.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);//上传压缩后的图片
        }
        // Handled without checking resultCode: any returned intent overwrites isverify, one
        // lacking the extra resets it to 0, and a null intent keeps the earlier value.
        if (requestCode == 10002) {
            if (data != null) {
                isverify = data.getIntExtra("isverify", 0);
                Log.e("XFW", "=============succse===========" + isverify);
                if (isverify == 1) {
                    btFaceVerify.setBackgroundColor(Color.parseColor("#76c120"));
                    btFaceVerify.setText("已识别");
                }
            }
        }
    }

    /**
     * 上传压缩后的图片
     */

    private void refreshAdapter(List<LocalMedia> imageList) {
        // Every selected file is sent with the same Img_type; files whose compression failed are
        // skipped without a message.
        for (LocalMedia file : imageList) {
            //压缩图片是否成功
            if (file.isCompressed()) {
                String compressPath = file.getCompressPath();
                // Any other Img_type value, such as the initial empty string, uploads nothing.
                if ("FRONT".equals(Img_type)) {
                    uploadFile(compressPath, Img_type);
                } else if ("BACK".equals(Img_type)) {
                    uploadFile(compressPath, Img_type);
                }
            }
        }
    }

    /**
     * 图片上传
     */
    private void uploadFile(String imgPath, final String type) {
        // Not dismissed on upload success: the HUD stays up through OCR and is hidden by
        // getCardInfo's callbacks or by an error here.
        mSVProgressHUD.showWithStatus("加载中...");
        String url = "api/picture/uploadFile";
        Map<String, String> param = new HashMap<>();
        param.put("location", "idcard");
        OkHTTPManger1.getInstance().post3(url, imgPath, param, new OKhandler() {
            @Override
            public void handleError(int index, String error) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityCommodityContractVerify.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int index, Object obj) throws JSONException {
                try {
                    JSONObject obj1 = new JSONObject(obj.toString());
                    if ("BACK".equals(type)) {
                        // The response field data holds the stored image URL, which is set before
                        // OCR runs; getString throws when data is absent, and the catch below
                        // handles that.
                        backIdCardUrl = obj1.getString("data");
                        getCardInfo(backIdCardUrl, type);
                    } else if ("FRONT".equals(type)) {
                        frontIdCardUrl = obj1.getString("data");
                        getCardInfo(frontIdCardUrl, type);
                    }
                } catch (JSONException e) {
                    // Hides the HUD before rethrowing, since no OCR callback will run to hide it.
                    mSVProgressHUD.dismiss();
                    throw e;
                }
            }
        });
    }

    /**
     * 识别身份证
     */
    private void getCardInfo(String imgUrl, final String idtype) {
        try {
            String pic = Uri.encode(imgUrl, ":._-$,;~()/");
            String url = "api/sso/requestIDCardOCR";
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("cardSide", idtype);
            jsonParams.put("imgUrl", pic);
            OkHTTPManger1 okHTTPManger = OkHTTPManger1.getInstance();
            okHTTPManger.postAsynRequireJson2(url, jsonParams, token, new OKhandler() {
                @Override
                public void handleError(int index, String error) {
                    mSVProgressHUD.dismiss();
                    Toast.makeText(ActivityCommodityContractVerify.this, "网络连接失败！", Toast.LENGTH_LONG).show();
                    // Only the front URL is cleared on a network failure; the back URL stays set
                    // although its OCR never finished.
                    if ("FRONT".equals(idtype)) frontIdCardUrl = "";
                }

                @Override
                public void handleData(int index, Object obj) throws JSONException {
                    // msg and code are read with getString, so a reply missing either throws; data
                    // uses optJSONObject and is null when absent.
                    JSONObject json = new JSONObject(obj.toString());
                    JSONObject data = json.optJSONObject("data");
                    String msg = json.getString("msg");
                    String code = json.getString("code");
                    // Back-side results are accepted on code 10000 without any name check.
                    if ("BACK".equals(idtype)) {
                        if ("10000".equals(code)) {
                            mSVProgressHUD.dismiss();
                            Toast.makeText(ActivityCommodityContractVerify.this, "上传成功！", Toast.LENGTH_LONG).show();
                            if ("FRONT".equals(idtype)) {
                                SaveCancelInfo.SfzsmjBean sfz = new SaveCancelInfo.SfzsmjBean();
                                sfz.setSmjmc(name + idNum + "正面.JPG");
                                sfz.setSmjsj(frontIdCardUrl);
                                sfzsmj.add(sfz);
                                saveCancelInfo.setSfzsmj(sfzsmj);
                                Glide.with(ActivityCommodityContractVerify.this).load(frontIdCardUrl).into(idImg1);
                            } else {
                                // The back file name uses name and idNum as they stand now: the
                                // OCR values if a matching front was read earlier, otherwise an
                                // empty name and the cached number.
                                SaveCancelInfo.SfzsmjBean sfz = new SaveCancelInfo.SfzsmjBean();
                                sfz.setSmjmc(name + idNum + "反面.JPG");
                                sfz.setSmjsj(backIdCardUrl);
                                // Drops the previous back entry so this path leaves one back entry
                                // in sfzsmj.
                                sfzsmj.remove(backSfz);
                                backSfz = sfz;
                                sfzsmj.add(sfz);
                                saveCancelInfo.setSfzsmj(sfzsmj);
                                Glide.with(ActivityCommodityContractVerify.this).load(backIdCardUrl).into(idImg2);
                            }
                        } else {
                            mSVProgressHUD.dismiss();
                            Toast.makeText(ActivityCommodityContractVerify.this, msg, Toast.LENGTH_LONG).show();
                        }
                    } else if ("FRONT".equals(idtype)) {
                        if ("10000".equals(code)) {
                            // idNum is replaced by the OCR value only after the names match. The
                            // later face-verify request and file names use this value.
                            name = data.optString("name");
                            // Exact string comparison: an OCR name that differs from the cached
                            // one only by a trailing space is rejected.
                            if (name.equals(realname)) {
                                idNum = data.optString("idNum");
                                mSVProgressHUD.dismiss();
                                Toast.makeText(ActivityCommodityContractVerify.this, "上传成功！", Toast.LENGTH_LONG).show();
                                if ("FRONT".equals(idtype)) {
                                    SaveCancelInfo.SfzsmjBean sfz = new SaveCancelInfo.SfzsmjBean();
                                    sfz.setSmjmc(name + idNum + "正面.JPG");
                                    sfz.setSmjsj(frontIdCardUrl);
                                    sfzsmj.remove(frontSfz);
                                    frontSfz = sfz;
                                    sfzsmj.add(sfz);
                                    saveCancelInfo.setSfzsmj(sfzsmj);
                                    Glide.with(ActivityCommodityContractVerify.this).load(frontIdCardUrl).into(idImg1);
                                } else {
                                    SaveCancelInfo.SfzsmjBean sfz = new SaveCancelInfo.SfzsmjBean();
                                    sfz.setSmjmc(name + idNum + "反面.JPG");
                                    sfz.setSmjsj(backIdCardUrl);
                                    sfzsmj.add(sfz);
                                    saveCancelInfo.setSfzsmj(sfzsmj);
                                    Glide.with(ActivityCommodityContractVerify.this).load(backIdCardUrl).into(idImg2);
                                }
                            } else {
                                mSVProgressHUD.dismiss();
                                Toast.makeText(ActivityCommodityContractVerify.this, "证件信息不符，上传失败", Toast.LENGTH_LONG).show();
                                // Clearing the URL makes submit stop at the front-image check
                                // until a matching front card is uploaded.
                                frontIdCardUrl = "";
                            }
                        } else {
                            // A server rejection shows its msg and clears the front URL, with the
                            // same effect on submit as a name mismatch.
                            Toast.makeText(ActivityCommodityContractVerify.this, msg, Toast.LENGTH_LONG).show();
                            mSVProgressHUD.dismiss();
                            frontIdCardUrl = "";
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
