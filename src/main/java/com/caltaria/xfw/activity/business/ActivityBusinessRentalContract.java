/*
 * Collects and submits an enterprise rental filing for one record passed in by intent: with
 * fromwhat "fromList" it is zlbaLists at listPos, otherwise the first entry of zlbaTwoList. Picked
 * contract images are uploaded one at a time, and each upload's outcome shows on its grid
 * thumbnail. Tenants come back from ActivityZlbaAdd together with the URLs of their ID images.
 * Uploaded images collect in imgSMJS and tenants in czrPeople, and rentContract validates the
 * form, turns both into JSON arrays beside the record's fields and posts them. Network callbacks
 * report through a Handler made in onCreate, keyed by what: 0 submit result, 1 upload status, 2
 * short notice.
 */
package com.caltaria.xfw.activity.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityZlbaAdd;
import com.caltaria.xfw.activity.PlusImageActivity;
import com.caltaria.xfw.model.CzrPerson;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.CalendarViewDialog;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBusinessRentalContract extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Application id sent as ywsqbs; rentContract copies it from the record's getId() just before
     * building the request.
     */
    private long ywsqbs;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tx_czfs)
    TextView txCzfs;//出租方式
    @BindView(R.id.tx_zzsj)
    TextView txZzsj;//预计终止时间
    @BindView(R.id.bt_upload_img)
    LinearLayout btUploadImg;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.bt_upload_ht)
    TextView btUploadHt;
    @BindView(R.id.view_zlbw)
    LinearLayout viewZlbw;
    @BindView(R.id.ed_zlmj)
    EditText edZlmj;
    @BindView(R.id.view_zlmj)
    LinearLayout viewZlmj;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.ed_qssj)
    TextView edQssj;
    @BindView(R.id.ed_czje)
    EditText edCzje;
    @BindView(R.id.ed_zlbw)
    EditText edZlbw;
    /**
     * Tenant list adapter; it is null until the first tenant returns from ActivityZlbaAdd, because
     * onActivityResult is where it is created.
     */
    private MyAdapter myAdapter;
    private int isData;
    /**
     * Session token read once in onCreate and sent with the filing and OCR requests.
     */
    private String token;
    /**
     * The records passed in by intent replace these empty lists in onCreate, and a missing extra
     * leaves them null; fromwhat decides which one is read.
     */
    private List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    private List<ZlbaList> zlbaLists = new ArrayList<>();
    /**
     * Index into zlbaLists of the record being filed; it is read only on fromList paths.
     */
    private int listpos;
    private String qllx = "";
    /**
     * Compared with "fromList" and "fromTwo": it picks the source record, the extras sent to the
     * tenant screen, and how the screen closes after a successful submit.
     */
    private String fromwhat = "";
    boolean isChanged = true;
    /**
     * Spinner shown while the filing is posted; the filing and OCR callbacks close it with
     * dismiss.
     */
    private ProgressDialog progressDlg;
    /**
     * Rent-mode choices in picker order; the picker's options1 index is looked up here, so 0 is 整租
     * and 1 is 分租.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    OptionsPickerView pvCustomOptions;
    /**
     * Every image record that gets submitted: contract scans from uploadFile, ID-card scans from
     * getCardInfo, and the front/back pairs returned with each tenant in onActivityResult. It is
     * sent as the smj array, and it must hold a contract scan before submitting.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    /**
     * Tenants added through ActivityZlbaAdd, in the order they came back. MyAdapter holds this
     * same list object, so removing a row there also drops the tenant from the zlr array that
     * rentContract sends.
     */
    List<CzrPerson> czrPeople = new ArrayList<>();
    /**
     * Created at the end of onCreate; upload, OCR and filing callbacks post their results to it.
     */
    private Handler handler = null;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6, MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    /**
     * Local paths of picked contract images. The grid adapter holds this same list object and the
     * viewer receives it, so adding here and then calling notifyDataSetChanged is what grows the
     * grid.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Local paths of ID images picked under an sfzsm imgtype; they are kept apart from mPicList
     * and not drawn in the grid.
     */
    private ArrayList<String> sfzList = new ArrayList<>();
    private String name = "";
    private String address = "";
    private String idNum = "";
    private String imgtype = "";//合同上传为syqsm    身份证正面为sfzsm_zm  反面为sfzsm_fm
    private String czfs = "";
    private String fwzl = "";
    private String fyhym = "";
    private String qssj = "";
    private String zzsj = "";
    private String zj = "";
    private String zlbw = "";
    private String zlmj = "";
    /**
     * Scratch JSON for rentContract; the smj and zlr arrays are created anew on every submit, so a
     * second tap sends the current lists instead of appending to the old ones.
     */
    JSONArray jsonArray_smj = null;
    JSONArray jsonArray_czr = null;
    JSONArray jsonArray_zlr = null;
    JSONObject tmpObj = null;
    JSONObject tmpObj1 = null;
    JSONObject tmpObj2 = null;
    /**
     * Start date as numbers from the last start-date pick; they bound the end-date picker and stay
     * zero until a start is chosen.
     */
    int YEAR, MONTH, DAY;
    private GridViewAdapter mGridViewAddImgAdapter;
    public static final String IMG_LIST = "img_list";
    public static final String PIC_PATH = "pic_path";
    public static final String POSITION = "position";
    public static final int REQUEST_CODE_MAIN = 10; // 首页requestCode
    public static final int RESULT_CODE_VIEW_IMG = 11; // 查看大图页面返回resultCode
    public static final int MAX_SELECT_PIC_NUM = 30; // 最多选择图片数
    private int imgpos;
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private Uri imageUri;
    /**
     * Camera target file from takePhoto; its Uri is handed to the camera as EXTRA_OUTPUT.
     */
    private File output;
    private int imgType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_rentalcontract);
        // bind must follow setContentView, because it looks up the ids in the layout inflated
        // there.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText("企业租赁备案");
        // Read once here, so a token stored later is not seen by this screen.
        token = SPUtils.get(this, "token", "").toString();
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        zlbaLists = (List<ZlbaList>) getIntent().getSerializableExtra("zlbaLists");
        // Defaults to 0 when the extra is missing, which selects the first record.
        listpos = getIntent().getIntExtra("listPos", 0);
        qllx = getIntent().getStringExtra("qllx");
        fromwhat = getIntent().getStringExtra("fromwhat");
        isData = getIntent().getIntExtra("isData", 0);
        initProgress();
        initCustomOptionPicker();
        // initview reads zlbaLists or zlbaTwoList according to fromwhat, so it must stay after the
        // extras are read; an empty list or missing index makes it throw.
        initview();
        initGridView();
        lisener();
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so handleMessage can update views whichever thread a callback posts from.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data;
                switch (msg.what) {
                    case 0:
                        data = msg.getData();
                        String code = data.getString("code");
                        // Every response check in this class treats code 10000 as success.
                        if ("10000".equals(code)) {
                            Toast.makeText(ActivityBusinessRentalContract.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            // After success, fromList returns to the previous screen and fromTwo
                            // calls App.exit; any other fromwhat leaves the form open. A failure
                            // code only shows the server's msg, and the entered data stays.
                            if ("fromList".equals(fromwhat)) {
                                finish();
                            } else if ("fromTwo".equals(fromwhat)) {
                                App.getInstance().exit();
                            }
                        } else {
                            Toast.makeText(ActivityBusinessRentalContract.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        Toast.makeText(ActivityBusinessRentalContract.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // isloading 1 means uploaded and 2 means failed. The adapter keeps it
                        // per picture path, so it applies to that thumbnail only.
                        mGridViewAddImgAdapter.upStatus(ActivityBusinessRentalContract.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        // The redraw makes getView read the new status; without it the spinner
                        // would stay until the grid redraws for some other reason.
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    // Short notices: the filing's network failure, and an ID-card OCR success,
                    // whose message carries no bundle.
                    case 2:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private void lisener() {
        // Keeps zlbw equal to the part text as typed. The rent-mode picker also overwrites zlbw,
        // and rentContract sends this field rather than reading the EditText.
        edZlbw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores an empty string, never null.
                if (TextUtils.isEmpty(s)) {
                    zlbw = "";
                } else {
                    zlbw = s.toString();
                }

            }
        });
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile is the last child, so with 2 pictures the children are positions 0
                // to 2, and tapping 2 opens the picker for up to 5 - 2 = 3 more; any other
                // position opens the viewer on that picture.
                if (position == parent.getChildCount() - 1) {
                    // imgtype is read again when each upload's response arrives, and that is when
                    // the result is filed as a contract scan.
                    imgtype = "syqsm";
                    selectPic(5 - mPicList.size());
                } else {
                    viewPluImg(position);//跳转到 查看图片详情页面
                }
            }
        });
    }

    private void initProgress() {
        // An earlier dialog is dismissed first, so a repeated call does not leave one showing.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the same dialog; only below Ice Cream Sandwich is the inverse
        // background forced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The setCancelable(false) further down overrides this true, so the back key cannot close
        // the spinner; it closes through the dismiss calls in the request callbacks.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private void initview() {
        // Prefills the area with the record's jzmj, taken from zlbaLists at listpos for fromList
        // and from the first zlbaTwoList entry otherwise.
        if ("fromList".equals(fromwhat)) {
            zlmj = zlbaLists.get(listpos).getJzmj();
            edZlmj.setText(zlmj);
        } else {
            zlmj = zlbaTwoList.get(0).getJzmj();
            edZlmj.setText(zlmj);
        }
    }

    /**
     * The picker returns its result to onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPic(int max_select_pic_num) {
        PictureSelectorConfig.initMultiConfig(ActivityBusinessRentalContract.this,
                max_select_pic_num);
    }

    /**
     * 查看大图
     *
     * @param pos
     */
    private void viewPluImg(int pos) {
        // The viewer gets the full path list together with the tapped index, under the keys
        // IMG_LIST and POSITION.
        Intent intent = new Intent(ActivityBusinessRentalContract.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, pos);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    void takePhoto() {
        // 创建File对象，用于存储拍照后的图片
        File file = new File(Environment.getExternalStorageDirectory(), "XFW");
        // mkdir creates only the XFW folder itself, directly under the external storage root.
        if (!file.exists()) {
            file.mkdir();
        }
        // Named by the current millisecond, so each shot gets a new file name.
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            // An existing file of that name is deleted and recreated empty; an exception here is
            // only printed, and the camera is launched anyway.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        //打开相机 存入imageUri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera writes into imageUri and answers with request code CROP_PHOTO.
        startActivityForResult(intent, CROP_PHOTO);
    }

    // 打开相册
    void choosePhoto() {
        // Image-only gallery pick, answered with REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 goes on to the camera and code 7 to the gallery when the first result in
        // grantResults is granted; a denial only shows a toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    // Permission Denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    // Permission Denied
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //将输入的图片文件路径集合保存在适配器中
    private void refreshAdapter(List<LocalMedia> mPicList1) {
        // Only compressed entries are used, through their compress path; an uncompressed pick is
        // skipped, with no upload and no thumbnail.
        for (LocalMedia localMedia : mPicList1) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                // The grid gets the path before its upload starts, so the thumbnail shows a
                // spinner (status 0) until a message from uploadFile sets 1 or 2.
                if ("syqsm".equals(imgtype)) {
                    mPicList.add(path);
                    uploadFile(path);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else if ("sfzsm_zm".equals(imgtype)) {
                    // ID scans go to sfzList and refresh the tenant list through myAdapter, which
                    // onActivityResult creates.
                    sfzList.add(path);
                    uploadFile(path);
                    myAdapter.notifyDataSetChanged();
                } else if ("sfzsm_fm".equals(imgtype)) {
                    sfzList.add(path);
                    uploadFile(path);
                    myAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with request code PictureConfig.CHOOSE_REQUEST.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedialist = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(localMedialist);
        }
        // Tenant data from ActivityZlbaAdd is recognised by resultCode 10001 alone, whatever the
        // request code, and data must be non-null in that case.
        if (resultCode == 10001) {
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            // The front is added first, so i == 0 names the front and i == 1 the back. A tenant
            // with number N yields N身份证正面.jpg and N身份证反面.jpg, the exact names MyAdapter searches
            // for when that tenant is removed.
            List<String> imgs = new ArrayList<>();
            imgs.add(img_front);
            imgs.add(img_back);
            for (int i = 0; i < imgs.size(); i++) {
                ImgSMJ imgSMJ = new ImgSMJ();
                if (i == 0) {
                    imgSMJ.setSmjmc(zlrzjhm + "身份证正面.jpg");
                } else if (i == 1) {
                    imgSMJ.setSmjmc(zlrzjhm + "身份证反面.jpg");
                }
                imgSMJ.setSmjsj(imgs.get(i));
                imgSMJS.add(imgSMJ);
            }

            CzrPerson czrPerson = new CzrPerson();
            czrPerson.setZlrlx(zlrlx);
            czrPerson.setZlrlxdh(zlrlxdh);
            czrPerson.setZlrxm(zlrxm);
            czrPerson.setZlrzjhm(zlrzjhm);
            czrPerson.setZlrzjlx(zlrzjlx);
            czrPeople.add(czrPerson);
            // A new adapter over the same czrPeople list is set on every return, so the list shows
            // each tenant added so far.
            myAdapter = new MyAdapter(this, czrPeople);
            listview.setAdapter(myAdapter);
        }

    }

    /**
     * Uploads one image with location=rentalfiling. imgtype is read when the response arrives, not
     * when the upload starts, so it routes the result. A network failure marks the grid as failed.
     * A malformed response is dropped.
     */
    private void uploadFile(String path) {
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("location", "rentalfiling");
        // The callback captures path and sends it back in its message, so the handler can update
        // the matching thumbnail.
        OkHTTPManger.getInstance().post3(
                "api/picture/uploadFile", path, stringStringHashMap,
                new MyDataCallBack() {

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", "" + result.toString());
                        JSONObject j = null;
                        try {
                            j = new JSONObject(result.toString());
                            // optString gives an empty string when data is missing, but a missing
                            // msg or code throws. The catch below prints it and sends no message,
                            // so that thumbnail keeps its spinner.
                            String data = j.optString("data");
                            String msg = j.getString("msg");
                            String codemsg = j.getString("code");
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            if ("10000".equals(codemsg)) {
                                // The contract record is named 合同上传 plus the epoch seconds, e.g.
                                // 合同上传1234.jpg; hasContractImage looks for this prefix, so
                                // changing it here blocks every submission.
                                if ("syqsm".equals(imgtype)) {
                                    ImgSMJ imgSMJ = new ImgSMJ();
                                    imgSMJ.setSmjmc("合同上传" + getSecondTimestampTwo(new Date()) + ".jpg");
                                    imgSMJ.setSmjsj(data);
                                    imgSMJS.add(imgSMJ);
                                } else if ("sfzsm_zm".equals(imgtype)) {
                                    // ID scans are not recorded at this point; getCardInfo adds
                                    // them once OCR succeeds, named by the number OCR reads.
                                    getCardInfo(data, "FRONT");
                                } else if ("sfzsm_fm".equals(imgtype)) {
                                    getCardInfo(data, "BACK");
                                }
                                message.what = 1;
                                bundle.putString("msg", msg);
                                bundle.putInt("isloading", 1);
                                bundle.putString("path", path);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                // Any other code marks the thumbnail failed and shows the server's
                                // msg.
                                message.what = 1;
                                bundle.putString("msg", msg);
                                bundle.putInt("isloading", 2);//上传失败
                                bundle.putString("path", path);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport failure reports the same failed status with a fixed
                    // network-error text.
                    @Override
                    public void requestFailure(Request request, IOException e) {
                        Log.e("XFW", "" + e.toString());
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "网络连接失败");
                        bundle.putInt("isloading", 2);
                        bundle.putString("path", path);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {
                    }
                }
        );
    }

    @OnClick({R.id.back, R.id.bt_next, R.id.bt_add_item, R.id.ed_qssj, R.id.tx_zzsj, R.id.tx_czfs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                rentContract();
                break;
            case R.id.bt_add_item:
                // Both branches start ActivityZlbaAdd with request code 10001. fromList sends the
                // single record at listpos, and the other path sends the whole zlbaTwoList.
                if ("fromList".equals(fromwhat)) {
                    Intent intent = new Intent(this, ActivityZlbaAdd.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaLists", zlbaLists.get(listpos));
                    bundle.putString("fromwhat", fromwhat);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                } else {
                    Intent intent = new Intent(this, ActivityZlbaAdd.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                    bundle.putString("fromwhat", fromwhat);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.ed_qssj:
                Calendar c = Calendar.getInstance();
                // Start dates are limited by the fixed max and min triples passed below. The pick
                // is kept both as text and as YEAR, MONTH and DAY for the end-date picker.
                CalendarViewDialog calendarViewDialog = new CalendarViewDialog(this, R.layout.calendar_dialog_layout
                        //初始化自定义布局
                        , 2050, 1, 1
                        //最大能选择的日期
                        , 1900, 1, 1//最小能选择的日期
                        , new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String year, String month, String date) {
                        // Stored as ints so the end-date picker can be bounded relative to this
                        // start.
                        YEAR = Integer.parseInt(year);
                        MONTH = Integer.parseInt(month);
                        DAY = Integer.parseInt(date);
                        edQssj.setText(year + "-" + month + "-" + date);
                    }
                }
                );
                calendarViewDialog.show();
                break;
            case R.id.tx_zzsj:
                // edQssj is set only by the start picker, so non-empty text means YEAR, MONTH and
                // DAY were filled.
                if ("".equals(edQssj.getText().toString())) {
                    Toast.makeText(this, "请选择起始时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                Calendar c1 = Calendar.getInstance();
                // The end date is bounded by the start date, so it opens only once one is picked.
                // For a start of year Y, month M, day D, the maximum is passed as (Y+20, M, D) and
                // the minimum as (Y, M-1, D+1).
                CalendarViewDialog calendarViewDialog1 = new CalendarViewDialog(this, R.layout.calendar_dialog_layout
                        //初始化自定义布局
                        , YEAR + 20, MONTH, DAY
                        //最大能选择的日期
                        , YEAR, MONTH - 1, DAY + 1//最小能选择的日期
                        , new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String year, String month, String date) {
                        // Only the text is kept. rentContract sends whatever txZzsj shows and does
                        // not require a value.
                        txZzsj.setText(year + "-" + month + "-" + date);
                    }
                }
                );
                calendarViewDialog1.show();
                break;
            case R.id.tx_czfs:
                // The picker's finish button fires the selection listener set up in
                // initCustomOptionPicker.
                pvCustomOptions.show();
                break;
        }
    }

    private void rentContract() {
        try {
            // Checks stop at the first gap, in this order: rent mode, area text, amount, start
            // date, uploaded contract. Each gap shows one toast and sends nothing. The area field
            // is checked even when 整租 hides it; in that case it holds the record's jzmj.
            if ("".equals(txCzfs.getText().toString())) {
                Toast.makeText(this, "请选择出租方式", Toast.LENGTH_SHORT).show();
            } else if ("".equals(edZlmj.getText().toString())) {
                Toast.makeText(this, "请输入租赁面积", Toast.LENGTH_SHORT).show();
            } else if ("".equals(edCzje.getText().toString())) {
                Toast.makeText(this, "请输入出租金额", Toast.LENGTH_SHORT).show();
            } else if ("".equals(edQssj.getText().toString())) {
                Toast.makeText(this, "请选择起始时间", Toast.LENGTH_SHORT).show();
            } else if (!hasContractImage()) {
                Toast.makeText(this, "请上传合同", Toast.LENGTH_SHORT).show();
            } else {
                // Shown before the JSON is built; each request callback dismisses it.
                progressDlg.show();
                // smj lists every image record, contract and ID scans alike, in the order they
                // were added.
                jsonArray_smj = new JSONArray();
                for (int i = 0; i < imgSMJS.size(); i++) {
                    tmpObj = new JSONObject();
                    tmpObj.put("smjmc", imgSMJS.get(i).getSmjmc());
                    tmpObj.put("smjsj", imgSMJS.get(i).getSmjsj());
                    jsonArray_smj.put(tmpObj);
                }

                // Landlord data and the application id come from the record being filed.
                if ("fromList".equals(fromwhat)) {
                    int po = listpos;
                    fwzl = zlbaLists.get(po).getFwzl();
                    fyhym = zlbaLists.get(po).getFyhym();
                    ywsqbs = zlbaLists.get(po).getId();
                    String czr = zlbaLists.get(po).getCzr();
                    // For fromList the record's czr string must already be a JSON array; if it is
                    // not, the JSONException lands in the outer catch and nothing is posted.
                    jsonArray_czr = new JSONArray(czr);
                } else if ("fromTwo".equals(fromwhat)) {
                    // For fromTwo the czr array is rebuilt from the first record's czrBeanList,
                    // copying five fields per person.
                    int po = 0;
                    fwzl = zlbaTwoList.get(po).getFwzl();
                    fyhym = zlbaTwoList.get(po).getFyhym();
                    ywsqbs = zlbaTwoList.get(po).getId();
                    jsonArray_czr = new JSONArray();
                    for (int j = 0; j < zlbaTwoList.get(0).getCzrBeanList().size(); j++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("czrzjlx", zlbaTwoList.get(0).getCzrBeanList().get(j).getCzrzjlx());
                        tmpObj2.put("czrzjhm", zlbaTwoList.get(0).getCzrBeanList().get(j).getCzrzjhm());
                        tmpObj2.put("czrlxdh", zlbaTwoList.get(0).getCzrBeanList().get(j).getCzrlxdh());
                        tmpObj2.put("czrlx", zlbaTwoList.get(0).getCzrBeanList().get(j).getCzrlx());
                        tmpObj2.put("czrxm", zlbaTwoList.get(0).getCzrBeanList().get(j).getCzrxm());
                        jsonArray_czr.put(tmpObj2);
                    }
                }
                //租入人
                jsonArray_zlr = new JSONArray();
                // zlr holds the tenants added on this screen, in list order; an empty czrPeople
                // sends an empty array.
                for (int i = 0; i < czrPeople.size(); i++) {
                    tmpObj1 = new JSONObject();
                    tmpObj1.put("zlrlx", czrPeople.get(i).getZlrlx());
                    tmpObj1.put("zlrlxdh", czrPeople.get(i).getZlrlxdh());
                    tmpObj1.put("zlrxm", czrPeople.get(i).getZlrxm());
                    tmpObj1.put("zlrzjhm", czrPeople.get(i).getZlrzjhm());
                    tmpObj1.put("zlrzjlx", czrPeople.get(i).getZlrzjlx());
                    jsonArray_zlr.put(tmpObj1);
                }

                // Text fields go out as the views show them, untrimmed; zlbw comes from the field
                // kept by the text watcher.
                JSONObject json = new JSONObject();
                json.put("czfs", txCzfs.getText().toString());
                json.put("fwzl", fwzl);
                json.put("fyhym", fyhym);
                json.put("qssj", edQssj.getText().toString());
                json.put("zzsj", txZzsj.getText().toString());
                json.put("ywsqbs", ywsqbs);
                json.put("zj", edCzje.getText().toString());
                json.put("zlbw", zlbw);
                // For "整租" the record's area is sent; otherwise the field's current text.
                json.put("zlmj", "整租".equals(txCzfs.getText().toString()) ? zlmj : edZlmj.getText().toString());
                json.put("smj", jsonArray_smj);
                json.put("czr", jsonArray_czr);
                json.put("zlr", jsonArray_zlr);
                // Posted as JSON with the session token. Every parsed reply goes to the handler as
                // what 0 with its code and msg, and the handler decides the outcome.
                OkHTTPManger.getInstance().postAsynRequireJson2(
                        "api/filing/rentContract",
                        json, token, new MyDataCallBack() {

                            // Network failure: a what 2 notice, and the spinner closes.
                            @Override
                            public void requestFailure(Request request, IOException e) {
                                Log.e("XFW", e.toString());
                                Message message = new Message();
                                message.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", "网络连接失败");
                                message.setData(bundle);
                                handler.sendMessage(message);
                                progressDlg.dismiss();
                            }

                            @Override
                            public void requestSuccess(Object result) {
                                Log.e("XFW", result.toString());

                                JSONObject j;
                                try {
                                    // Both branches send the same message; a missing code or msg
                                    // is caught below, and then the spinner only closes.
                                    j = new JSONObject(result.toString());
                                    String codemsg = j.getString("code");
                                    if ("10000".equals(codemsg)) {
                                        Message message = new Message();
                                        message.what = 0;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("msg", j.getString("msg"));
                                        bundle.putString("code", j.getString("code"));
                                        message.setData(bundle);
                                        handler.sendMessage(message);
                                        progressDlg.dismiss();
                                    } else {
                                        Message message = new Message();
                                        message.what = 0;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("msg", j.getString("msg"));
                                        bundle.putString("code", j.getString("code"));
                                        message.setData(bundle);
                                        handler.sendMessage(message);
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * "整租" hides the part and area rows, clears zlbw and resets zlmj and the hidden area field to
     * the record's jzmj. "分租"
     * shows both rows and copies their current text.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Selecting an option runs this listener, and options1 indexes options1Items. The later
        // setOutSideCancelable(true) overrides the false before it, so a tap outside closes the
        // picker.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", "" + options1);
                String s = options1Items.get(options1);
                if ("整租".equals(s)) {
                    // 整租 restores the area from the same record initview used, so switching back
                    // discards an area that was typed.
                    if ("fromList".equals(fromwhat)) {
                        zlmj = zlbaLists.get(listpos).getJzmj();
                    } else {
                        zlmj = zlbaTwoList.get(0).getJzmj();
                    }
                    edZlmj.setText(zlmj);
                    zlbw = "";
                    viewZlbw.setVisibility(View.GONE);
                    viewZlmj.setVisibility(View.GONE);
                } else {
                    // 分租 takes the current texts, so an area typed earlier is kept.
                    zlbw = edZlbw.getText().toString();
                    zlmj = edZlmj.getText().toString();
                    viewZlbw.setVisibility(View.VISIBLE);
                    viewZlmj.setVisibility(View.VISIBLE);
                }
                txCzfs.setText(s);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        // Items are added after build and handed over by setPicker; they must keep this order for
        // the listener's index lookup.
        options1Items.add("整租");
        options1Items.add("分租");
        pvCustomOptions.setPicker(options1Items);
    }

    private boolean hasContractImage() {
        // A contract counts once an upload under imgtype syqsm got code 10000, because uploadFile
        // adds a 合同上传 record only then; pending or failed uploads do not count.
        for (ImgSMJ imgSMJ : imgSMJS) {
            if (imgSMJ.getSmjmc() != null && imgSMJ.getSmjmc().startsWith("合同上传")) {
                return true;
            }
        }
        return false;
    }

    public static int getSecondTimestampTwo(Date date) {
        // A null date gives 0.
        if (null == date) {
            return 0;
        }
        // Integer division drops the milliseconds: 1234567 ms gives 1234. The string is then
        // parsed as an int, so a seconds value above Integer.MAX_VALUE makes Integer.valueOf throw
        // NumberFormatException.
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    private void getCardInfo(String data, String frontORBack) {
        try {
            // Uri.encode keeps the listed characters unescaped, so the URL's slashes and scheme
            // colon survive, while a space becomes %20.
            String imgUrl = Uri.encode(data, ":._-$,;~()/");
            JSONObject json = new JSONObject();
            // cardSide tells the OCR service which face it gets: FRONT or BACK, as passed by
            // uploadFile.
            json.put("cardSide", frontORBack);
            json.put("imgUrl", imgUrl);
            OkHTTPManger.getInstance().postAsynRequireJson2(
                    "api/sso/requestIDCardOCR",
                    json, token, new MyDataCallBack() {

                        @Override
                        public void requestFailure(Request request, IOException e) {
                            // A transport failure only closes the spinner; no image record is
                            // added.
                            progressDlg.dismiss();
                        }

                        @Override
                        public void requestSuccess(Object result) {
                            Log.e("XFW", "" + result.toString());
                            JSONObject j;
                            String code;
                            String msg;
                            try {
                                j = new JSONObject(result.toString());
                                // On code 10000, data must hold name, address and idNum; a missing
                                // one throws, the catch prints it, and the image is not recorded.
                                JSONObject jObj = j.optJSONObject("data");
                                msg = j.getString("msg");
                                code = j.getString("code");
                                if ("10000".equals(code)) {
                                    name = jObj.getString("name");
                                    address = jObj.getString("address");
                                    idNum = jObj.getString("idNum");
                                    // imgtype is read when OCR answers, so the record's face
                                    // follows its value at that moment; the name is built from
                                    // idNum as OCR reads it.
                                    if ("sfzsm_zm".equals(imgtype)) {
                                        ImgSMJ imgSMJ = new ImgSMJ();
                                        imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                        imgSMJ.setSmjsj(data);
                                        imgSMJS.add(imgSMJ);
                                    } else if ("sfzsm_fm".equals(imgtype)) {
                                        ImgSMJ imgSMJ = new ImgSMJ();
                                        imgSMJ.setSmjmc(idNum + "身份证反面.jpg");
                                        imgSMJ.setSmjsj(data);
                                        imgSMJS.add(imgSMJ);
                                    }
                                    // An empty what 2 message, so the handler shows a toast for
                                    // the OCR success.
                                    Message message = new Message();
                                    message.what = 2;
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                } else {
                                    progressDlg.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
            e.printStackTrace();
        }
    }

    /**
     * Gridview适配器
     *
     */
    class GridViewAdapter extends BaseAdapter {

        /**
         * upStatus replaces it with the activity; Glide loads thumbnails with it.
         */
        private Context mContext;

        private LayoutInflater inflater;

        private List<String> mList;

        /**
         * Each thumbnail's status by path: 0 loading (no status yet), 1 success, 2 failure.
         */
        private Map<String, Integer> statusMap = new HashMap<>();

        /**
         * datas is kept by reference, so later adds to the caller's list appear after
         * notifyDataSetChanged.
         */
        public GridViewAdapter(Context context, List<String> datas) {
            mContext = context;
            mList = datas;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * 更新状态
         *
         * @param context
         */
        public void upStatus(Context context, String path, int isloading) {
            // Keyed by path, so a path picked twice shares one status, and the last result to
            // arrive wins.
            statusMap.put(path, isloading);
            mContext = context;
        }

        @Override
        public int getCount() {
            // One extra cell for the add tile, unless the total would pass MAX_SELECT_PIC_NUM: 29
            // pictures give 30 cells with the tile, and 30 pictures give exactly 30 cells with no
            // tile.
            int num = 1;
            if (null != mList) {
                num += mList.size();
            }
            if (num > MAX_SELECT_PIC_NUM) {
                return mList.size();
            }
            return num;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call, with no convertView reuse, so no overlay
            // state carries over from another cell.
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView iv = (ImageView) convertView.findViewById(R.id.pic_iv);
            ImageView view_sucsee = convertView.findViewById(R.id.view_sucsee);
            ImageView view_fail = convertView.findViewById(R.id.view_fail);
            ProgressBar pb = convertView.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String path = mList.get(position);
                Glide.with(mContext).load(path).into(iv);
                // A path with no entry yet is still uploading and shows the spinner; status 1
                // shows the success mark and 2 the failure mark.
                Integer status = statusMap.get(path);
                int misloading = status == null ? 0 : status;
                if (misloading == 1) {
                    view_sucsee.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    view_fail.setVisibility(View.GONE);
                } else if (misloading == 0) {
                    view_sucsee.setVisibility(View.GONE);
                    pb.setVisibility(View.VISIBLE);
                    view_fail.setVisibility(View.GONE);
                } else if (misloading == 2) {
                    view_sucsee.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    view_fail.setVisibility(View.VISIBLE);
                }
            } else {
                // Positions past the list are the add tile: its icon and no overlays.
                iv.setImageResource(R.mipmap.zj);
                view_sucsee.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                view_fail.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Tenant rows over the activity's czrPeople list; each row shows the name, ID number and
     * phone, and each row but the first has a remove button.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<String> mList;
        List<CzrPerson> czrPeople;
        int pos;

        public MyAdapter(Context context, List<CzrPerson> czrPeople) {
            this.context = context;
            this.mList = mList;
            this.czrPeople = czrPeople;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends a blank person and redraws, which adds a row with empty texts.
         */
        public void addItem() {
            CzrPerson czrPerson = new CzrPerson();
            czrPeople.add(czrPerson);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return czrPeople.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the index itself rather than a person.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            pos = i;
            ViewHolder viewHolder = null;
            // Rows are recycled through ViewHolder, so the button's visibility and listener are
            // set again on every bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.czr_item_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tx_name.setText(czrPeople.get(i).getZlrxm());
            viewHolder.tx_sfzh.setText(czrPeople.get(i).getZlrzjhm());
            viewHolder.tx_phone.setText(czrPeople.get(i).getZlrlxdh());
            // The first tenant's button is hidden, so the first row can never be removed here.
            if (i == 0) {
                viewHolder.bt_add_item.setVisibility(View.GONE);
            } else {
                viewHolder.bt_add_item.setVisibility(View.VISIBLE);
            }
            viewHolder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured when the row was drawn. The tenant and the
                    // two image records added with it in onActivityResult are removed.
                    String zjhm = czrPeople.get(i).getZlrzjhm();
                    boolean front = false, back = false;
                    // Scanning from the end removes at most one front and one back record with
                    // this number, the most recently added match. If two tenants share number N,
                    // removing either one drops the later pair.
                    for (int k = imgSMJS.size() - 1; k >= 0; k--) {
                        String smjmc = imgSMJS.get(k).getSmjmc();
                        if (!front && (zjhm + "身份证正面.jpg").equals(smjmc)) {
                            front = true;
                            imgSMJS.remove(k);
                        } else if (!back && (zjhm + "身份证反面.jpg").equals(smjmc)) {
                            back = true;
                            imgSMJS.remove(k);
                        }
                    }
                    // czrPeople is the activity's own list, so the next submit leaves this tenant
                    // out of zlr.
                    czrPeople.remove(i);
                    myAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Holds the row's views so findViewById runs once per inflated row.
         */
        class ViewHolder {
            TextView tx_name, tx_sfzh, tx_phone;
            FrameLayout bt_add_item;

            public ViewHolder(View view) {
                tx_name = view.findViewById(R.id.tx_name);
                tx_sfzh = view.findViewById(R.id.tx_sfzh);
                tx_phone = view.findViewById(R.id.tx_phone);
                bt_add_item = view.findViewById(R.id.bt_add_item);
            }
        }

    }

}
