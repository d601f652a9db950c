package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.UserHouseInfo;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityZlbaTwo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_tnmj)
    EditText edTnmj;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.bt_jbxx)
    FrameLayout btJbxx;
    @BindView(R.id.bt_sqrxx)
    FrameLayout btSqrxx;
    @BindView(R.id.bt_xzfxx)
    FrameLayout btXzfxx;
    @BindView(R.id.tx_1)
    TextView tx1;
    @BindView(R.id.tx_2)
    TextView tx2;
    @BindView(R.id.tx_3)
    TextView tx3;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.img_dian2)
    ImageView imgDian2;
    @BindView(R.id.img_dian3)
    ImageView imgDian3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_qzh)
    TextView txQzh;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    /**
     * Built once by initProgress; the network callbacks below only dismiss it.
     */
    private ProgressDialog progressDlg;


    /**
     * pvCustomOptions writes the chosen district into txSzcq and pvCustomOptions1 the chosen house
     * use into txFwyt; both are built in onCreate, before any tap can show them.
     */
    OptionsPickerView pvCustomOptions, pvCustomOptions1;



    /**
     * The camera and album intents are started with these request codes. Permission results with
     * codes 6 and 7 route to takePhoto and choosePhoto respectively.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private static final int CROP_PHOTO = 2;
    private Uri imageUri;
    private File output;

    private int imgType;
    private GridViewAdapter mGridViewAddImgAdapter;
    private MyAdapter myAdapter;
    /**
     * 1 selects the read-only mode filled from userHouseInfoList; any other value, including the
     * default 0 when the extra is missing, selects the editable mode.
     */
    private int isData;
    /**
     * Read once in onCreate and sent with the house check and OCR requests; the picture upload
     * call does not take it.
     */
    private String token;
    private String qllx = "";
    /**
     * 判断图片列表是否隐藏***/
    boolean isChanged = false;
    /**
     * 获取之前页面传过来的房屋信息实体***/
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();
    /**
     * The picker callbacks index into these two lists with the selected position, so a list's
     * order must match the order in which its entries were handed to setPicker.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    /**
     * Every scan entry in the order it was added: proof pictures after upload, card sides after
     * OCR or after an ActivityZlbaAdd return. PostHouseCheck sends them as the smj array, and
     * nothing here removes entries.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    private int imgpos;
    private Handler handler = null;
    /**
     * Paths backing the picture grid, in tile order; the same list is handed to PlusImageActivity
     * for full-size viewing.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Upload state per picture path: 0 or absent shows the spinner, 1 success, 2 failure. Two
     * tiles with the same path share one entry.
     */
    private Map<String, Integer> picStatus = new HashMap<>();
    /**
     * ID card picture paths, with index 0 the front and index 1 the back; MyAdapter reads these
     * two positions.
     */
    private ArrayList<String> sfzList = new ArrayList<>();
    List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    public static final String IMG_LIST = "img_list";
    /**
     * Holders added through ActivityZlbaAdd in editable mode; PostHouseCheck reads this list when
     * isData is not 1.
     */
    List<UserHouseInfo.QlrBean.QlrInfoBean> qlrInfoBeanList = new ArrayList<>();
    public static final int MAX_SELECT_PIC_NUM = 30;
    public static final int REQUEST_CODE_MAIN = 10;
    public static final String POSITION = "position";
    public static final String PIC_PATH = "pic_path";
    public static final int RESULT_CODE_VIEW_IMG = 11;


    /**
     * Last values returned by the OCR call; idNum is also used to name the card entries added
     * there.
     */
    private String name = "";
    private String address = "";
    private String idNum = "";
    /**
     * Routing key set by the picker. uploadFile captures it when the upload begins, so a newer
     * pick does not change where an earlier response is filed.
     */
    private String imgtype = "";
    private String certNo = "";
    /**
     * 0/1 gates read by the next button: proof uploaded, card front done, card back done, at least
     * one holder present.
     */
    private int isUpSmj = 0;
    private int isUpSfzZm = 0;
    private int isUpSfzFm = 0;
    private int isHaveQlr = 0;

    /**
     * Rebuilt from scratch at the start of each PostHouseCheck call, so values from an earlier
     * submission do not carry over.
     */
    JSONObject jsonObject_OBJ = null;
    JSONObject jsonObject_houseInfo = null;
    JSONArray jsonArray_smj = null;
    JSONObject jsonObject_qlr = null;
    JSONArray jsonArray_qlrInfo = null;

    JSONObject tmpObj = null;
    JSONObject tmpObj2 = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlba_two);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText(getIntent().getStringExtra("title"));
        // Falls back to an empty token when none is stored.
        token = SPUtils.get(this, "token", "").toString();
        userHouseInfoList = (List<UserHouseInfo>) getIntent().getSerializableExtra("userHouseInfoList");
        qllx = getIntent().getStringExtra("qllx");
        certNo = getIntent().getStringExtra("certNo");
        // The init calls below all touch bound views, so they must follow ButterKnife.bind.
        isData = getIntent().getIntExtra("isData", 0);
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initview();
        initGridView();

        // Upload and check callbacks post their UI changes here. what=0 is the house check or card
        // recognition result; code 10000 (a recorded check) exits through App, which finishes the
        // filing screens registered there, and anything else only shows the message. what=1 updates
        // the picture grid's upload status. what=2 does nothing.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if ("10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityZlbaTwo.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            App.getInstance().exit();
                        } else {
                            Toast.makeText(ActivityZlbaTwo.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        Toast.makeText(ActivityZlbaTwo.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // Each result is kept per picture path, so every tile shows the status of
                        // its own upload.
                        mGridViewAddImgAdapter.upStatus(ActivityZlbaTwo.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The last child is the add tile that GridViewAdapter appends after the pictures;
                // any other position maps straight to an index in mPicList.
                if (position == parent.getChildCount() - 1) {
                    imgtype = "syqsm";
                    // Caps the pick at five proof pictures in total; for example, with 2 already
                    // in the grid the selector may return up to 3 more.
                    selectPic(5 - mPicList.size());
                } else {
                    //点击显示大图
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * Safe to call again: an existing dialog is dismissed before a new one replaces it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches create the dialog; only below API 14 is the inverse background forced.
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
        // This later call overrides setCancelable(true) above, so the back key cannot dismiss the
        // dialog.
        progressDlg.setCancelable(false);
    }

    private void initview() {
        // Read-only mode: the adding button is hidden and the text fields and both pickers stop
        // taking input, so the values shown are the passed record's values.
        if (isData == 1) {
            btAddItem.setVisibility(View.GONE);
            edFwzl.setFocusableInTouchMode(false);
            edJzmj.setFocusableInTouchMode(false);
            edTnmj.setFocusableInTouchMode(false);
            edFwzl.setCursorVisible(false);
            edJzmj.setCursorVisible(false);
            edTnmj.setCursorVisible(false);
            txFwyt.setClickable(false);
            txSzcq.setClickable(false);
            // With an empty list the fields stay blank and isHaveQlr stays 0, so the next button
            // stops at its missing-holder toast.
            if (userHouseInfoList.size() > 0) {
                isHaveQlr = 1;
                txQzh.setText(certNo);
                txSzcq.setText(userHouseInfoList.get(0).getSzcq());
                edFwzl.setText(userHouseInfoList.get(0).getFwzl());
                // The area unit is appended for display only; in this mode PostHouseCheck reads
                // the areas from the record, not from these fields.
                edJzmj.setText(userHouseInfoList.get(0).getJzmj() + "平米");
                edTnmj.setText(userHouseInfoList.get(0).getTnmj() + "平米");
                txFwyt.setText(userHouseInfoList.get(0).getFwyt());
                for (int i = 0; i < userHouseInfoList.size(); i++) {
                    myAdapter = new MyAdapter(this, userHouseInfoList.get(0).getQlr().getQlrInfo(), sfzList);
                    listview.setAdapter(myAdapter);
                }
            }
        } else {
            // Editable mode shows only the certificate number; the user fills in the rest and adds
            // holders through bt_add_item.
            txQzh.setText(certNo);
            btAddItem.setVisibility(View.VISIBLE);
            edFwzl.setFocusableInTouchMode(true);
            edJzmj.setFocusableInTouchMode(true);
            edTnmj.setFocusableInTouchMode(true);
            edFwzl.setCursorVisible(true);
            edJzmj.setCursorVisible(true);
            edTnmj.setCursorVisible(true);
            txFwyt.setClickable(true);
            txSzcq.setClickable(true);
        }
    }

    /**
     * imgSize is the maximum the selector may return; results arrive in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPic(int imgSize) {
        // The selector is configured and launched through PictureSelectorConfig.
        PictureSelectorConfig.initMultiConfig(this, imgSize);
    }

    /**
     * REQUEST_CODE_MAIN is used for the viewer; the list and the tapped index go along so it can
     * open on that picture.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(ActivityZlbaTwo.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    void takePhoto() {
        // Pictures go to an XFW folder at the external storage root, which is created on first
        // use.
        File file = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!file.exists()) {
            file.mkdir();
        }
        // Named by current milliseconds, for example 1700000000123.jpg; an existing file of that
        // name is deleted and recreated before the camera writes into it.
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The camera app receives this file Uri as EXTRA_OUTPUT and writes the full-size picture
        // there, rather than returning a thumbnail.
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO); // 启动相机程序
    }

    void choosePhoto() {
        // Opens the system picker filtered to images.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE); // 打开相册
    }

    /**
     * 权限处理
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 leads to the camera and code 7 to the album; the check reads only the first grant
        // result.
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

    /**
     * 相册回调刷新***/
    private void refreshAdapter(List<LocalMedia> picList) {
        // Entries the selector did not compress are skipped. For the others the current imgtype
        // chooses the target: the proof grid, the card front or the card back.
        for (LocalMedia localMedia : picList) {
            //被压缩后的图片路径
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                if ("syqsm".equals(imgtype)) {
                    mPicList.add(compressPath);
                    // The path is added to the grid before the upload starts, so its tile shows
                    // the spinner until the status message arrives.
                    uploadFile(compressPath);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else if ("sfzsm_zm".equals(imgtype)) {
                    // Front and back land at fixed indexes 0 and 1, whichever side is picked
                    // first.
                    putSfz(0, compressPath);
                    uploadFile(compressPath);
                    myAdapter.notifyDataSetChanged();
                } else if ("sfzsm_fm".equals(imgtype)) {
                    putSfz(1, compressPath);
                    uploadFile(compressPath);
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Pads with empty strings so a side can be stored before the other. For example, on an empty
     * list putSfz(1, p) gives ["", p], and a later putSfz(0, q) replaces the filler to give [q,
     * p]; a repeated index overwrites.
     */
    private void putSfz(int index, String path) {
        while (sfzList.size() < index) {
            sfzList.add("");
        }
        if (sfzList.size() > index) {
            sfzList.set(index, path);
        } else {
            sfzList.add(path);
        }
    }

    /**
     * Two result paths. PictureConfig.CHOOSE_REQUEST carries picture-selector results, but only
     * with RESULT_OK. Result code 10001 comes from ActivityZlbaAdd, which is started with request code
     * 10001 and is handled on its result code alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture-selector results are read only when the result code is RESULT_OK and the request
        // code matches.
        switch (resultCode) {
            // 结果码:RESULT_OK 代表成功
            case RESULT_OK:
                switch (requestCode) {
                    // 图片选择器的请求码
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                        refreshAdapter(picList);
                        break;
                }
                break;
        }
        if (resultCode == 10001) {
            // The holder's fields and both card picture references come back as string extras from
            // ActivityZlbaAdd.
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            // The list is replaced, not appended to, so it only holds the pair from the latest
            // return and both indexes are filled.
            sfzList = new ArrayList<>();
            sfzList.add(img_front);
            sfzList.add(img_back);
            // ActivityZlbaAdd returns both sides, so both flags are set here.
            isUpSfzFm = 1;
            isUpSfzZm = 1;
            // Each side becomes one scan entry named from the returned ID number plus the side.
            // After the loop imgtype is left at "sfzsm_fm", and MyAdapter reads it in read-only
            // mode.
            for (int i = 0; i < sfzList.size(); i++) {
                ImgSMJ imgSMJ = new ImgSMJ();
                if (i == 0) {
                    imgtype = "sfzsm_zm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份证正面.jpg");
                } else if (i == 1) {
                    imgtype = "sfzsm_fm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份证反面.jpg");
                }
                imgSMJ.setSmjsj(sfzList.get(i));
                imgSMJS.add(imgSMJ);
            }

            UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean = new UserHouseInfo.QlrBean.QlrInfoBean();
            qlrInfoBean.setQlrxm(zlrxm);
            // Holders added this way get the fixed right type "使用权人" and the certificate number
            // this screen was opened with.
            qlrInfoBean.setQllx("使用权人");
            qlrInfoBean.setQzh(certNo);
            qlrInfoBean.setQlrlx(zlrlx);
            qlrInfoBean.setQlrzjlx(zlrzjlx);
            qlrInfoBean.setQlrzjhm(zlrzjhm);
            qlrInfoBean.setQlrlxdh(zlrlxdh);
            qlrInfoBeanList.add(qlrInfoBean);
            isHaveQlr = 1;
            // The adapter gets qlrInfoBeanList itself, so rows removed in the list are also
            // missing from the next PostHouseCheck request.
            myAdapter = new MyAdapter(this, qlrInfoBeanList, sfzList);
            listview.setAdapter(myAdapter);
        }
    }


    private void uploadFile(String filePath) {
        final String type = imgtype;
        // Kept with the request so the status message reaches the tile of this picture, even if
        // more pictures are picked before the response.
        final String path = filePath;
        Map<String, String> mapParams = new HashMap<>();
        // The upload is posted as a file with the single form field location=rentalfiling.
        mapParams.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", filePath, mapParams, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {

                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optString returns an empty string when data is missing. msg and code use
                    // getString, so a response lacking either throws, is only logged, and sends no
                    // status message.
                    String data = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");

                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    if ("10000".equals(code)) {
                        // For a proof picture the server's data value becomes the entry's
                        // reference. Setting isUpSmj lets the next button pass its first check.
                        if ("syqsm".equals(type)) {
                            isUpSmj = 1;
                            ImgSMJ imgSMJ = new ImgSMJ();
                            // The name carries the upload time in seconds, for example
                            // 房屋有效权利证明1700000000.jpg; two entries added in the same second get the
                            // same name.
                            imgSMJ.setSmjmc("房屋有效权利证明" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(data);
                            imgSMJS.add(imgSMJ);
                        } else if ("sfzsm_zm".equals(type)) {
                            getCardInfo(data, "FRONT");
                        } else if ("sfzsm_fm".equals(type)) {
                            getCardInfo(data, "BACK");
                        }
                        // isloading 1 means success and 2 means failure, matching the misloading
                        // states in GridViewAdapter. A JSON error sends no message, so tiles keep
                        // their previous state (0, the spinner, at first).
                        message.what = 1;
                        bundle.putString("msg", msg);
                        bundle.putString("path", path);
                        bundle.putInt("isloading", 1);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        message.what = 1;
                        bundle.putString("msg", msg);
                        bundle.putString("path", path);
                        bundle.putInt("isloading", 2);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures mark the tile failed with a fixed message, in the same way as a
                // non-10000 response.
                Log.e("XFW", "" + e.toString());
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.what = 1;
                bundle.putString("msg", "上传失败");
                bundle.putString("path", path);
                bundle.putInt("isloading", 2);
                message.setData(bundle);
                handler.sendMessage(message);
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
     * Inner class so it can read the activity's picStatus map; the grid shows one tile per path in
     * mList plus the add tile.
     */
    class GridViewAdapter extends BaseAdapter {

        private List<String> mList;
        private LayoutInflater inflater;
        private Context mContext;

        /**
         * Records the status and swaps the context used for Glide; the caller must call
         * notifyDataSetChanged to redraw.
         */
        public void upStatus(Context mContext, String path, int misloading) {
            picStatus.put(path, misloading);
            this.mContext = mContext;
        }

        public GridViewAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // One extra slot is kept for the add tile unless that would exceed 30. For example, 4
            // pictures give 5 tiles, 29 give 30, and 30 give 30 with no add tile.
            int count = mList == null ? 1 : mList.size() + 1;
            if (count > 30) {
                return mList.size();
            } else {
                return count;
            }
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each tile is inflated fresh, without reusing convertView, so no leftover visibility
            // from another position has to be reset.
            View view = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView mImage = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView mSuccess = (ImageView) view.findViewById(R.id.view_sucsee);
            ImageView mFail = (ImageView) view.findViewById(R.id.view_fail);
            ProgressBar mPb = (ProgressBar) view.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String image = mList.get(position);
                Glide.with(mContext).load(image).into(mImage);
                // A path with no recorded status reads as 0 and shows the spinner.
                Integer status = picStatus.get(image);
                int misloading = status == null ? 0 : status;
                if (misloading == 1) {
                    mSuccess.setVisibility(View.VISIBLE);
                    mPb.setVisibility(View.GONE);
                    mFail.setVisibility(View.GONE);
                } else if (misloading == 0) {
                    mSuccess.setVisibility(View.GONE);
                    mPb.setVisibility(View.VISIBLE);
                    mFail.setVisibility(View.GONE);
                } else if (misloading == 2) {
                    mSuccess.setVisibility(View.GONE);
                    mPb.setVisibility(View.GONE);
                    mFail.setVisibility(View.VISIBLE);
                }
            } else {
                // The add tile shows the R.mipmap.zj icon with all three status overlays hidden.
                mImage.setImageResource(R.mipmap.zj);
                mSuccess.setVisibility(View.GONE);
                mPb.setVisibility(View.GONE);
                mFail.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Lists right holders, one row each, with name, phone, ID number and the two card pictures;
     * mList is the card picture list with front at index 0 and back at index 1.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private List<String> mList;
        private LayoutInflater inflater;
        public List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList;

        public MyAdapter(Context context, List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList, List<String> mList) {
            this.context = context;
            this.mList = mList;
            this.userqlrInfoList = userqlrInfoList;
            inflater = LayoutInflater.from(context);
        }

        public void addItem() {
            UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean = new UserHouseInfo.QlrBean.QlrInfoBean();
            userqlrInfoList.add(qlrInfoBean);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return userqlrInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        int pos;

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            pos = position;
            ViewHolder mViewHolder;
            // Standard holder reuse: views are looked up once per inflated row and fetched from
            // the tag afterwards.
            if (view == null) {
                view = inflater.inflate(R.layout.qlr_item_layout, null);
                mViewHolder = new ViewHolder(view);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }
            mViewHolder.ed_name.setText(userqlrInfoList.get(position).getQlrxm());
            mViewHolder.ed_phone.setText(userqlrInfoList.get(position).getQlrlxdh());
            mViewHolder.ed_sfzh.setText(userqlrInfoList.get(position).getQlrzjhm());
            // The first row has no remove button, so it cannot be removed through the list.
            if (position == 0) {
                mViewHolder.bt_add_item.setVisibility(View.GONE);
            } else {
                mViewHolder.bt_add_item.setVisibility(View.VISIBLE);
            }
            // Both rows show the same card pictures, since mList holds one pair and is not indexed
            // by row.
            if (mList.size() > 0) {
                if (isData == 1) {
                    // Read-only mode decodes only one side from disk, picked by the last imgtype
                    // set: the front into the first image, otherwise the back into the second.
                    if ("sfzsm_zm".equals(imgtype)) {
                        mViewHolder.bt_addimg1.setImageBitmap(BitmapFactory.decodeFile(mList.get(0)));
                    } else {
                        mViewHolder.bt_addimg2.setImageBitmap(BitmapFactory.decodeFile(mList.get(1)));
                    }
                } else {
                    // Editable mode loads both sides through Glide, which accepts local paths and
                    // server references alike.
                    Glide.with(context).load(mList.get(0)).into(mViewHolder.bt_addimg1);
                    Glide.with(context).load(mList.get(1)).into(mViewHolder.bt_addimg2);
                }
            }
            mViewHolder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured per bind, so the click removes the row it was bound
                    // for; notifyDataSetChanged redraws the shifted rows.
                    userqlrInfoList.remove(position);
                    myAdapter.notifyDataSetChanged();
                }
            });
            mViewHolder.bt_addimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the next selector result as a card front and allows a single picture;
                    // refreshAdapter routes the result by this value. The back button does the
                    // same with "sfzsm_fm".
                    imgtype = "sfzsm_zm";
                    imgpos = position;
                    selectPic(1);
                }
            });
            mViewHolder.bt_addimg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgtype = "sfzsm_fm";
                    imgpos = position;
                    selectPic(1);
                }
            });
            return view;
        }

        class ViewHolder {
            TextView ed_name, ed_sfzh;
            EditText ed_phone;
            FrameLayout bt_add_item;
            LinearLayout view_sfzh;
            ImageView bt_addimg1, bt_addimg2;

            public ViewHolder(View view) {
                ed_name = (TextView) view.findViewById(R.id.ed_name);
                ed_sfzh = (TextView) view.findViewById(R.id.ed_sfzh);
                ed_phone = (EditText) view.findViewById(R.id.ed_phone);
                bt_add_item = (FrameLayout) view.findViewById(R.id.bt_add_item);
                view_sfzh = (LinearLayout) view.findViewById(R.id.view_sfzh);
                bt_addimg1 = (ImageView) view.findViewById(R.id.bt_addimg1);
                bt_addimg2 = (ImageView) view.findViewById(R.id.bt_addimg2);
            }
        }
    }

    /**
     * back, bt_add_item, bt_next and bt_upload_img are the activity's own views bound by
     * ButterKnife, not the same-id buttons inside list rows.
     */
    @OnClick({R.id.back, R.id.bt_add_item, R.id.bt_next, R.id.bt_upload_img, R.id.tx_fwyt, R.id.tx_szcq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add_item:
                Intent ajzmIntent = new Intent(ActivityZlbaTwo.this, ActivityZlbaAdd.class);
                // The result code 10001 handled in onActivityResult is what ActivityZlbaAdd
                // returns; the request code here carries the same number.
                startActivityForResult(ajzmIntent, 10001);
                break;
            case R.id.bt_next:
                // Checks run in this order and only the first failing one shows a toast.
                // Submission happens only when the proof upload, every field, a holder and both
                // card sides are all present.
                if (isUpSmj == 0) {
                    Toast.makeText(this, "请上传房屋有效权证明", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txSzcq.getText().toString())) {
                    Toast.makeText(this, "请选择房屋所在城区", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edFwzl.getText().toString())) {
                    Toast.makeText(this, "房屋坐落不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edJzmj.getText().toString())) {
                    Toast.makeText(this, "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edTnmj.getText().toString())) {
                    Toast.makeText(this, "套内面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txFwyt.getText().toString())) {
                    Toast.makeText(this, "请选择房屋用途", Toast.LENGTH_SHORT).show();
                } else if (isHaveQlr == 0) {
                    Toast.makeText(this, "请添加权利人信息", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzZm == 0) {
                    Toast.makeText(this, "请上权利人身份证正面照", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzFm == 0) {
                    Toast.makeText(this, "请上权利人身份证反面照", Toast.LENGTH_SHORT).show();
                } else {
                    PostHouseCheck();
                }
                break;
            case R.id.bt_upload_img:
                // isChanged starts false, so the first tap makes the grid visible and each later
                // tap flips it.
                if (isChanged) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                }
                isChanged = !isChanged;
                break;
            case R.id.tx_fwyt:
                pvCustomOptions1.show();
                break;
            case R.id.tx_szcq:
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * Builds the submission from either the passed record (isData 1) or the form and the added
     * holders. The outcome is routed through the handler: an approved check opens
     * ActivityZlbaThree, any other recorded check closes this screen, and an error code only shows
     * its message.
     */
    private void PostHouseCheck() {
        try {
            jsonObject_OBJ = new JSONObject();
            jsonObject_houseInfo = new JSONObject();
            jsonObject_qlr = new JSONObject();
            jsonArray_smj = new JSONArray();
            jsonArray_qlrInfo = new JSONArray();
            // Every scan entry becomes one {smjmc, smjsj} object, in insertion order.
            for (int i = 0; i < imgSMJS.size(); i++) {
                tmpObj = new JSONObject();
                tmpObj.put("smjmc", imgSMJS.get(i).getSmjmc());
                tmpObj.put("smjsj", imgSMJS.get(i).getSmjsj());
                jsonArray_smj.put(tmpObj);
            }
            if (isData == 1) {
                // Read-only mode copies holders and house fields from the first record; certNo
                // overrides each holder's qzh.
                if (userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                    for (int i = 0; i < userHouseInfoList.get(0).getQlr().getQlrInfo().size(); i++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlx());
                        tmpObj2.put("qlrlxdh", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlxdh());
                        tmpObj2.put("qlrxm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrxm());
                        tmpObj2.put("qlrzjhm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjlx());
                        tmpObj2.put("qllx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQllx());
                        tmpObj2.put("qzh", certNo);
                        jsonArray_qlrInfo.put(tmpObj2);
                    }
                }
                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);
                jsonObject_houseInfo.put("fwbh", userHouseInfoList.get(0).getFwbh());
                jsonObject_houseInfo.put("fwyt", userHouseInfoList.get(0).getFwyt());
                jsonObject_houseInfo.put("fwzl", userHouseInfoList.get(0).getFwzl());
                jsonObject_houseInfo.put("jzmj", userHouseInfoList.get(0).getJzmj());
                jsonObject_houseInfo.put("szcq", userHouseInfoList.get(0).getSzcq());
                jsonObject_houseInfo.put("tnmj", userHouseInfoList.get(0).getTnmj());
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
            } else {
                // Editable mode takes the house fields from the screen. An empty holder list still
                // sends an empty qlrInfo array, but the next button already requires a holder.
                if (qlrInfoBeanList.size() > 0) {
                    for (int i = 0; i < qlrInfoBeanList.size(); i++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", qlrInfoBeanList.get(i).getQlrlx());
                        tmpObj2.put("qlrlxdh", qlrInfoBeanList.get(i).getQlrlxdh());
                        tmpObj2.put("qlrxm", qlrInfoBeanList.get(i).getQlrxm());
                        tmpObj2.put("qlrzjhm", qlrInfoBeanList.get(i).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", qlrInfoBeanList.get(i).getQlrzjlx());
                        tmpObj2.put("qllx", qlrInfoBeanList.get(i).getQllx());
                        tmpObj2.put("qzh", certNo);
                        jsonArray_qlrInfo.put(tmpObj2);
                    }
                }
                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);
                // No house number is known in editable mode, so an empty string is sent.
                jsonObject_houseInfo.put("fwbh", "");
                jsonObject_houseInfo.put("fwyt", txFwyt.getText().toString());
                jsonObject_houseInfo.put("fwzl", edFwzl.getText().toString());
                jsonObject_houseInfo.put("jzmj", edJzmj.getText().toString());
                jsonObject_houseInfo.put("szcq", txSzcq.getText().toString());
                jsonObject_houseInfo.put("tnmj", edTnmj.getText().toString());
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
            }

            // jsonObject_OBJ is only logged; the request body is the separate object below, with
            // the same two keys.
            jsonObject_OBJ.put("houseInfo", jsonObject_houseInfo);
            jsonObject_OBJ.put("smj", jsonArray_smj);
            Log.e("XFW", "" + jsonObject_OBJ.toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smj", jsonArray_smj);
            jsonObject.put("houseInfo", jsonObject_houseInfo);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/houseCheck", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // Only code 10000 is parsed into ZlbaTwo records; the first record's ywzt
                        // decides which screen follows.
                        if ("10000".equals(jsonObject.getString("code"))) {
                            zlbaTwoList = ZlbaTwo.getZlbaTwoList(ActivityZlbaTwo.this, jsonObject);
                            // With an empty record list no message is sent and nothing else
                            // happens.
                            if (zlbaTwoList.size() > 0) {
                                // On approval the code-10000 message is queued before
                                // ActivityZlbaThree is started, passing the records and
                                // fromwhat=fromTwo.
                                if ("审核通过".equals(zlbaTwoList.get(0).getYwzt())) {
                                    Message message = new Message();
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    Intent intent = new Intent(ActivityZlbaTwo.this, ActivityZlbaThree.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                                    bundle1.putString("fromwhat", "fromTwo");
                                    intent.putExtras(bundle1);
                                    startActivity(intent);
                                } else {
                                    Message message = new Message();
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    finish();
                                }
                            }
                        } else {
                            // The server's own msg and code are passed on, so the handler only
                            // shows the message and the user stays on this screen.
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // Failure only dismisses the dialog; no toast is shown.
                    Log.e("XFW", e.toString());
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
            e.printStackTrace();
        }

    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // The callback receives the selected index; only the first level is used, since a single
        // list is set.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", "" + options1);
                String tx = options1Items.get(options1);
                txSzcq.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current selection, so tapping
                        // the custom finish button both applies the choice and closes the dialog.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // The list is filled after build() but before setPicker, which is what hands these entries
        // to the wheel.
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("江南区");
        options1Items.add("良庆区");
        options1Items.add("邕宁区");
        pvCustomOptions.setPicker(options1Items);
    }

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局

        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                txFwyt.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions1.returnData();
                        pvCustomOptions1.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // Fourteen house-use choices, in the order they appear in the wheel.
        options2Items.add("住宅");
        options2Items.add("商业");
        options2Items.add("办公");
        options2Items.add("车位");
        options2Items.add("车库");
        options2Items.add("住在、商业");
        options2Items.add("工业");
        options2Items.add("仓储");
        options2Items.add("医疗卫生");
        options2Items.add("科研");
        options2Items.add("酒店");
        options2Items.add("杂物房");
        options2Items.add("厂房");
        options2Items.add("其他");
        pvCustomOptions1.setPicker(options2Items);
    }

    /**
     * A null date gives 0.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        // Whole seconds from milliseconds, for example 1700000000123 gives 1700000000;
        // Integer.valueOf throws NumberFormatException once the seconds exceed 2147483647.
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    /**
     * Asks api/sso/requestIDCardOCR to read one card side, with cardSide "FRONT" or "BACK", from
     * an uploaded picture path. On code 10000 it records name, address and idNum and appends an
     * image entry for the side given by is_front.
     */
    private void getCardInfo(String path_front, String is_front) {
        try {
            // Characters other than letters, digits, Uri.encode's default unreserved set and the
            // listed ones are percent-encoded, so slashes and colons survive while a space becomes
            // %20; for example "a b.jpg" becomes "a%20b.jpg". The unencoded path_front is what
            // gets stored below.
            String encoded = Uri.encode(path_front, ":._-$,;~()/");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", is_front);
            jsonObject.put("imgUrl", encoded);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/sso/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        JSONObject jsonObject = json.optJSONObject("data");
                        json.getString("msg");
                        // Only code 10000 stores the card fields and marks the side done. Each
                        // success appends one more scan entry, so uploading a side twice leaves
                        // two entries.
                        if ("10000".equals(json.getString("code"))) {
                            name = jsonObject.getString("name");
                            address = jsonObject.getString("address");
                            idNum = jsonObject.getString("idNum");
                            if ("FRONT".equals(is_front)) {
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                imgSMJ.setSmjsj(path_front);
                                imgSMJS.add(imgSMJ);
                            } else if ("BACK".equals(is_front)) {
                                isUpSfzFm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证反面.jpg");
                                imgSMJ.setSmjsj(path_front);
                                imgSMJS.add(imgSMJ);
                            }
                            Message message = new Message();
                            // what=2 is a no-op in the handler and only keeps the success path
                            // going through the same handler.
                            message.what = 2;
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        } else {
                            // No code goes into this bundle, so the handler's what=0 case takes
                            // its message-only branch and the screen stays open.
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", json.getString("msg"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // A network failure leaves the side unmarked, so the next button keeps asking
                    // for that card picture.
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
            e.printStackTrace();
        }
    }
}
