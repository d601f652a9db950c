/*
 * Collects the details of a personal rental filing, its contract photos and its lessees, and
 * submits them as one JSON request. The record being filed comes from the intent: the entry of
 * zlbaLists at listPos when fromwhat is "fromList", otherwise the first entry of zlbaTwoList. That
 * record supplies the area, the location fields, the id and the lessor list. Each picked photo is
 * uploaded on its own; a success adds a named entry to imgSMJS, and the result goes through the
 * Handler to mark that photo's thumbnail. Lessees come back from ActivityZlbaGeRenAdd into
 * czrPeople, and their ID scans go into imgSMJS. rentContract checks the form, requires at least
 * one contract photo, posts everything, and on success the Handler either finishes this screen or
 * calls App's exit.
 */
package com.caltaria.xfw.activity;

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

public class ActivityZlbaThree extends AppCompatActivity {
    /**
     * Permission request codes read back in onRequestPermissionsResult: a grant under 6 starts
     * takePhoto, and a grant under 7 starts choosePhoto.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    /**
     * These hold the parts of the chosen start date. The start-date dialog sets them and the
     * end-date dialog reads them to compute its limits. They stay 0 until a start date is picked.
     */
    int DAY;
    int MONTH;
    int YEAR;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_upload_ht)
    TextView btUploadHt;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.tx_czfs)
    TextView txCzfs;
    @BindView(R.id.view_zlmj)
    LinearLayout viewZlmj;
    @BindView(R.id.ed_czje)
    EditText edCzje;
    @BindView(R.id.ed_qssj)
    TextView edQssj;
    @BindView(R.id.tx_zzsj)
    TextView txZzsj;
    /**
     * Read from SPUtils once in onCreate and sent with the filing request and the OCR request.
     */
    private String token;
    private GridViewAdapter mGridViewAddImgAdapter; //图片的gridview适配器
    /**
     * One spinner is shared by uploads, OCR and the filing. Because it is not cancelable, each
     * request path has to dismiss it itself.
     */
    private ProgressDialog progressDlg;
    public static final String IMG_LIST = "img_list";
    private int isData = 0;
    @BindView(R.id.ed_zlbw)
    EditText edZlbw;
    @BindView(R.id.ed_zlmj)
    EditText edZlmj;
    @BindView(R.id.view_zlbw)
    LinearLayout viewZlbw;
    private String qllx = "";
    /**
     * Chooses the source record: "fromList" uses zlbaLists at listpos, and any other value uses
     * zlbaTwoList's first entry. After a successful filing it also decides whether the Handler
     * finishes this screen or calls App's exit.
     */
    private String fromwhat = "";
    boolean isChanged = true;

    /**
     * Caps the photo grid. getCount drops the add tile once the photos plus that tile would exceed
     * this value.
     */
    public static final int MAX_SELECT_PIC_NUM = 30;
    /**
     * Paths of the picked contract photos. GridViewAdapter shares this same list, so adding a path
     * here and calling notifyDataSetChanged shows the new thumbnail.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private File output;
    private Uri imageUri;
    private int imgType;
    private int imgpos;
    private static final int CROP_PHOTO = 2;
    private Handler handler = null;
    public static final String PIC_PATH = "pic_path";
    private MyAdapter myAdapter;
    private ArrayList<String> sfzList = new ArrayList<>();//存放身份证的图片
    private String name = ""; //姓名
    private String address = "";//地址
    private String idNum = "";//身份证号码
    public static final String POSITION = "position";
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    /**
     * Says what the next picked images are for. refreshAdapter, uploadFile and getCardInfo all
     * branch on it, and a tap on the grid's add tile sets it to "syqsm".
     */
    private String imgtype = "";
    /**
     * Source records from the intent. initview, the picker, the add button and rentContract each
     * read from them according to fromwhat.
     */
    private List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    private List<ZlbaList> zlbaLists = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private String czfs = "";
    private String fwzl = "";
    private String fyhym = "";
    private String qssj = "";
    private String zzsj = "";
    private long ywsqbs;
    /**
     * Every scan that is sent as smj. Contract uploads are named with the 合同上传 prefix, and each
     * lessee's two ID scans are named after their ID number. Removing a lessee deletes scans by
     * those names.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    JSONArray jsonArray_smj = null;
    private String zj = "";
    private String zlbw = "";
    private String zlmj = "";
    /**
     * Lessees in the order they came back from the add screen. MyAdapter shows this same list and
     * removes rows from it.
     */
    List<CzrPerson> czrPeople = new ArrayList<>();
    JSONArray jsonArray_czr = null;
    JSONArray jsonArray_zlr = null;
    /**
     * Scratch objects, reused while rentContract builds the request arrays.
     */
    JSONObject tmpObj = null;
    JSONObject tmpObj1 = null;
    JSONObject tmpObj2 = null;
    /**
     * Index into zlbaLists of the record being filed. It is used only when fromwhat is "fromList".
     */
    private int listpos;
    OptionsPickerView pvCustomOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent is read before any init call, because initview and the picker read zlbaLists,
        // zlbaTwoList, listpos and fromwhat. The Handler is created last, and it is the only route
        // by which upload and filing results reach the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlba_three);

        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText("个人租赁备案");
        token = SPUtils.get(this, "token", "").toString();
        // The extra for the chosen fromwhat must be present, because initview reads from that list
        // straight away.
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        zlbaLists = (List<ZlbaList>) getIntent().getSerializableExtra("zlbaLists");
        // listPos defaults to 0 when the intent does not carry it.
        listpos = getIntent().getIntExtra("listPos",0);
        qllx = getIntent().getStringExtra("qllx");
        fromwhat = getIntent().getStringExtra("fromwhat");
        isData = getIntent().getIntExtra("isData", 0);
        initProgress();
        initCustomOptionPicker();
        initview();
        initGridView();
        lisener();
        // Receives results posted by the network callbacks. what 0 is the filing result, 1 is an
        // upload result, and 2 marks a finished OCR call that needs no view update.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Code "10000" means success in every response handled here. On success
                        // the screen leaves according to fromwhat. For any other code the message
                        // is only shown, and the form stays open for another try.
                        if ("10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityZlbaThree.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            if ("fromList".equals(fromwhat)) {
                                finish();
                            } else if ("fromTwo".equals(fromwhat)) {
                                App.getInstance().exit();
                            }
                        } else {
                            Toast.makeText(ActivityZlbaThree.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 1:
                        Toast.makeText(ActivityZlbaThree.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // The adapter keeps a status per picture path. Each upload marks only its
                        // own thumbnail: 1 is success, 2 is failure.
                        mGridViewAddImgAdapter.upStatus(ActivityZlbaThree.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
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

    /**
     * Keeps zlbw in step with the part field so rentContract can send it. An empty field maps to
     * "".
     */
    private void lisener() {
        edZlbw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    zlbw = "";
                } else {
                    zlbw = s.toString();
                }

            }
        });
    }

    /**
     * Binds the photo grid to mPicList. A tap on the last child opens the picker with room for 5
     * minus the photos already chosen; with 2 photos it asks for up to 3. Any other tap opens the
     * full-size viewer at that position.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        //gridview的item的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果position是最后的一项，既是添加图片
                if (position == parent.getChildCount() - 1) {
                    imgtype = "syqsm";
                    selectPic(5 - mPicList.size());
                } else {
                    //查看大图
                    viewPluImg(position);
                }
            }
        });

    }


    /**
     * Any existing dialog is dismissed before a new one is built. Both API branches create the
     * same dialog; below Ice Cream Sandwich the inverse background is also forced. The dialog ends
     * up non-cancelable, so back does not close it while a request runs.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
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
        progressDlg.setCancelable(false);
    }

    /**
     * Prefills the area field with the record's jzmj, choosing the record the same way the picker
     * and rentContract do.
     */
    private void initview() {

        if ("fromList".equals(fromwhat)) {
            zlmj = zlbaLists.get(listpos).getJzmj();
            edZlmj.setText(zlmj);
        } else {
            zlmj = zlbaTwoList.get(0).getJzmj();
            edZlmj.setText(zlmj);
        }
    }

    /**
     * Opens the multi-picker through PictureSelectorConfig, passing maxTotal. The picked images
     * come back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    /**
     * Opens PlusImageActivity on the whole mPicList at the tapped position, under
     * REQUEST_CODE_MAIN.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    /**
     * 启动相机
     */
    void takePhoto() {
        // 创建File对象，用于存储拍照后的图片
        File file = new File(Environment.getExternalStorageDirectory(), "XFW");
        // Creates the XFW folder under external storage on first use.
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming the file by the current milliseconds gives each shot its own file. Any existing
        // file with that name is deleted and a fresh empty one is created; failures are only
        // printed.
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The camera writes the picture to this file Uri, given as EXTRA_OUTPUT, and the result
        // returns under CROP_PHOTO.
        imageUri = Uri.fromFile(output);
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, CROP_PHOTO);
    }

    //    相册
    void choosePhoto() {
        //启动相册程序
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // Limits the gallery to images. The result comes back under REQUEST_CODE_PICK_IMAGE.
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is read, so each request is expected to ask for one
        // permission. A denial shows a toast and starts nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(ActivityZlbaThree.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(ActivityZlbaThree.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 处理回调结果
     */
    private void refreshAdapter(List<LocalMedia> selectList) {
        // Only compressed results are taken, by their compressed path; other results are skipped.
        // Each taken path is uploaded at once, one upload per image, and is added to mPicList for
        // contract photos or to sfzList for ID sides.
        for (LocalMedia localMedia : selectList) {
            String picPath = "";
            if (localMedia.isCompressed()) {    //开启了压缩的情况下，取压缩后的地址
                picPath = localMedia.getCompressPath();
                if ("syqsm".equals(imgtype)) {
                    // The path is added before the upload starts, so its thumbnail shows status 0,
                    // the spinner, until the Handler reports 1 or 2.
                    mPicList.add(picPath);
                    uploadFile(picPath);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else {
                    if ("sfzsm_zm".equals(imgtype)) {
                        sfzList.add(picPath);
                        uploadFile(picPath);
                        myAdapter.notifyDataSetChanged();
                    } else if ("sfzsm_fm".equals(imgtype)) {
                        sfzList.add(picPath);
                        uploadFile(picPath);
                        myAdapter.notifyDataSetChanged();
                    }

                }

            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Two kinds of result are handled: photos from the picker under CHOOSE_REQUEST, and a new
        // lessee whenever the add screen returns result code 10001, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no list, so picker results are read only under RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //第三方的回调处理，将图片同处理过后的路径形式返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                refreshAdapter(selectList);
            }
        }

        if (resultCode == 10001) {
            //从添加人员界面返回，记录人员信息及身份证图片
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            // The front and back scans get names built from the ID number. For number N they are
            // N身份证正面.jpg and N身份证反面.jpg. The row removal in MyAdapter matches these exact names.
            List<String> strings = new ArrayList<>();
            strings.add(img_front);
            strings.add(img_back);
            for (int i = 0; i < strings.size(); i++) {
                ImgSMJ imgSMJ = new ImgSMJ();
                if (i == 0) {
                    imgSMJ.setSmjmc(zlrzjhm + "身份证正面.jpg");
                } else if (i == 1) {
                    imgSMJ.setSmjmc(zlrzjhm + "身份证反面.jpg");
                }
                imgSMJ.setSmjsj(strings.get(i));
                imgSMJS.add(imgSMJ);

            }
            CzrPerson czrPerson = new CzrPerson();
            czrPerson.setZlrlx(zlrlx);
            czrPerson.setZlrlxdh(zlrlxdh);
            czrPerson.setZlrxm(zlrxm);
            czrPerson.setZlrzjhm(zlrzjhm);
            czrPerson.setZlrzjlx(zlrzjlx);
            czrPeople.add(czrPerson);
            // A new adapter is bound on every return, over the same czrPeople list, so lessees
            // added earlier stay listed.
            myAdapter = new MyAdapter(ActivityZlbaThree.this, czrPeople);
            listview.setAdapter(myAdapter);
        }
    }


    /**
     * Posts one file to the upload endpoint with location rentalfiling. On code 10000 the
     * response's data is used according to imgtype: a contract photo becomes an ImgSMJ, and an ID
     * side goes on to getCardInfo. Both codes post what 1 with the local path, so the grid marks
     * that thumbnail 1 or 2. A transport failure only dismisses the spinner, and the thumbnail
     * keeps status 0.
     */
    private void uploadFile(String path) {
        progressDlg.show();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("location", "rentalfiling");
        OkHTTPManger okHTTPManger = OkHTTPManger.getInstance();
        okHTTPManger.post3("api/picture/uploadFile", path, stringStringMap, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object callBackString) {
                Log.e("XFW", "" + callBackString.toString());
                try {
                    JSONObject jsonObject = new JSONObject(callBackString.toString());
                    String data = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message msg1 = new Message();
                    msg1.what = 1;
                    Bundle bundle1 = new Bundle();
                    if ("10000".equals(code)) {
                        if ("syqsm".equals(imgtype)) {
                            ImgSMJ imgSMJ = new ImgSMJ();
                            // The name starts with 合同上传 so rentContract can find contract photos.
                            // The rest of the name is the upload time in whole seconds.
                            imgSMJ.setSmjmc("合同上传" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(data);
                            imgSMJS.add(imgSMJ);
                        } else if ("sfzsm_zm".equals(imgtype)) {
                            getCardInfo(data, "FRONT");
                        } else if ("sfzsm_fm".equals(imgtype)) {
                            getCardInfo(data, "BACK");
                        }
                        bundle1.putString("msg", msg);
                        // The local path, not the server address, is the key the grid adapter uses
                        // for status.
                        bundle1.putString("path", path);
                        bundle1.putInt("isloading", 1);
                        msg1.setData(bundle1);
                        handler.sendMessage(msg1);
                        progressDlg.dismiss();
                    } else {
                        bundle1.putString("msg", msg);
                        bundle1.putString("path", path);
                        bundle1.putInt("isloading", 2);
                        msg1.setData(bundle1);
                        handler.sendMessage(msg1);
                        progressDlg.dismiss();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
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


    @OnClick({R.id.back, R.id.bt_add_item, R.id.bt_next, R.id.tx_czfs, R.id.ed_qssj, R.id.tx_zzsj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add_item:
                //添加出租人
                if ("fromList".equals(fromwhat)) {
                    // For fromList only the selected record is passed; otherwise the whole list is
                    // passed. The add screen's reply is read in onActivityResult under result code
                    // 10001.
                    Intent intent1 = new Intent(ActivityZlbaThree.this, ActivityZlbaGeRenAdd.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaLists", zlbaLists.get(listpos));
                    bundle.putSerializable("fromwhat", fromwhat);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10001);

                } else {
                    Intent intent1 = new Intent(ActivityZlbaThree.this, ActivityZlbaGeRenAdd.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                    bundle.putSerializable("fromwhat", fromwhat);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10001);
                }
                break;
            case R.id.bt_next:
                //下一步
                rentContract();
                break;
            case R.id.ed_qssj:
                //弹出日历
                Calendar calendar = Calendar.getInstance();
                // Start date. The dialog gets the fixed values 2050, 1, 1 and 1900, 1, 1, in the
                // same order the end-date dialog uses. The pick is kept in YEAR, MONTH and DAY and
                // shown as the dialog's strings joined with hyphens.
                CalendarViewDialog calendarViewDialog = new CalendarViewDialog(ActivityZlbaThree.this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1, new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String year, String monthOfYear, String dayOfMonth) {
                        YEAR = Integer.parseInt(year);
                        MONTH = Integer.parseInt(monthOfYear);
                        DAY = Integer.parseInt(dayOfMonth);
                        edQssj.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                });
                calendarViewDialog.show();
                break;
            case R.id.tx_czfs:
                //出租方式
                pvCustomOptions.show();
                break;
            case R.id.tx_zzsj:
                //弹出日历
                if ("".equals(edQssj.getText().toString())) {
                    Toast.makeText(ActivityZlbaThree.this, "请选择起始时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                Calendar calendar1 = Calendar.getInstance();
                // The end-date limits are computed from the chosen start date. For example, a
                // start of year Y, month 5, day 10 passes Y+20, 5, 10, Y, 4, 11. The dialog opens
                // only once a start date has been picked.
                CalendarViewDialog calendarViewDialog1 = new CalendarViewDialog(ActivityZlbaThree.this, R.layout.calendar_dialog_layout, YEAR + 20, MONTH, DAY, YEAR, MONTH - 1, DAY + 1, new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String year, String monthOfYear, String dayOfMonth) {
                        // The end date is only shown here; rentContract reads it back from this
                        // view.
                        txZzsj.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                });
                calendarViewDialog1.show();
                break;
        }
    }

    /**
     * Checks the form in a fixed order: mode, area, amount, start date, then a contract photo. It
     * stops at the first gap with a toast, after dismissing the spinner it has just shown. The end
     * date and the lessee list are not checked. If every check passes, it builds the body and
     * posts it with the token, and the result goes to the Handler as what 0.
     */
    private void rentContract() {
        try {
            progressDlg.show();
            if ("".equals(txCzfs.getText().toString())) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaThree.this, "请选择出租方式", Toast.LENGTH_SHORT).show();
                return;
            }
            // Under 整租 this field is hidden, but the picker still fills it from the record, so
            // this check passes.
            if ("".equals(edZlmj.getText().toString())) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaThree.this, "请输入租赁面积", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(edCzje.getText().toString())) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaThree.this, "请输入出租金额", Toast.LENGTH_SHORT).show();
                return;
            }
            if ("".equals(edQssj.getText().toString())) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaThree.this, "请选择起始时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // imgSMJS also holds the ID-card scans from lessees and OCR, so only entries named
            // as contract photos satisfy this check.
            boolean hasContract = false;
            for (ImgSMJ imgSMJ : imgSMJS) {
                if (imgSMJ.getSmjmc() != null && imgSMJ.getSmjmc().startsWith("合同上传")) {
                    hasContract = true;
                }
            }
            if (!hasContract) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaThree.this, "请上传合同", Toast.LENGTH_SHORT).show();
                return;
            }
            // All scans go out, contract and ID alike, each with its name as smjmc and its value
            // as smjsj.
            jsonArray_smj = new JSONArray();
            for (int i = 0; i < imgSMJS.size(); i++) {
                tmpObj = new JSONObject();
                tmpObj.put("smjmc", imgSMJS.get(i).getSmjmc());
                tmpObj.put("smjsj", imgSMJS.get(i).getSmjsj());

                jsonArray_smj.put(tmpObj);
            }
            // The lessor list comes from the record. For fromList it is the record's czr string
            // parsed as a JSON array, which throws JSONException into the outer catch if the
            // string is not an array. For fromTwo it is rebuilt from the first entry's CzrBean
            // list.
            if ("fromList".equals(fromwhat)) {
                int i = listpos;
                fwzl = zlbaLists.get(i).getFwzl();
                fyhym = zlbaLists.get(i).getFyhym();
                ywsqbs = zlbaLists.get(i).getId();
                String czr = zlbaLists.get(i).getCzr();
                jsonArray_czr = new JSONArray(czr);
            } else if ("fromTwo".equals(fromwhat)) {
                fwzl = zlbaTwoList.get(0).getFwzl();
                fyhym = zlbaTwoList.get(0).getFyhym();
                ywsqbs = zlbaTwoList.get(0).getId();
                jsonArray_czr = new JSONArray();
                for (int i = 0; i < zlbaTwoList.get(0).getCzrBeanList().size(); i++) {
                    tmpObj2 = new JSONObject();
                    tmpObj2.put("czrzjlx", zlbaTwoList.get(0).getCzrBeanList().get(i).getCzrzjlx());
                    tmpObj2.put("czrzjhm", zlbaTwoList.get(0).getCzrBeanList().get(i).getCzrzjhm());
                    tmpObj2.put("czrlxdh", zlbaTwoList.get(0).getCzrBeanList().get(i).getCzrlxdh());
                    tmpObj2.put("czrlx", zlbaTwoList.get(0).getCzrBeanList().get(i).getCzrlx());
                    tmpObj2.put("czrxm", zlbaTwoList.get(0).getCzrBeanList().get(i).getCzrxm());
                    jsonArray_czr.put(tmpObj2);
                }
            }

            // Lessees go out in the order they were added. Rows removed in the list are left out,
            // together with their ID scans.
            jsonArray_zlr = new JSONArray();
            for (int i = 0; i < czrPeople.size(); i++) {
                tmpObj1 = new JSONObject();
                tmpObj1.put("zlrlx", czrPeople.get(i).getZlrlx());
                tmpObj1.put("zlrlxdh", czrPeople.get(i).getZlrlxdh());
                tmpObj1.put("zlrxm", czrPeople.get(i).getZlrxm());
                tmpObj1.put("zlrzjhm", czrPeople.get(i).getZlrzjhm());
                tmpObj1.put("zlrzjlx", czrPeople.get(i).getZlrzjlx());
                jsonArray_zlr.put(tmpObj1);
            }
            // Keys are the server's field names. qssj and zzsj are the texts shown on screen, and
            // zj is the amount as typed.
            JSONObject object = new JSONObject();
            object.put("czfs", txCzfs.getText().toString());
            object.put("fwzl", fwzl);
            object.put("fyhym", fyhym);
            object.put("qssj", edQssj.getText().toString());
            object.put("zzsj", txZzsj.getText().toString());
            object.put("ywsqbs", ywsqbs);
            object.put("zj", edCzje.getText().toString());
            object.put("zlbw", zlbw);
            // Under 整租 the area is zlmj, set from the record by the picker. Otherwise it is
            // read from the field.
            object.put("zlmj", "整租".equals(txCzfs.getText().toString()) ? zlmj : edZlmj.getText().toString());
            object.put("smj", jsonArray_smj);
            object.put("czr", jsonArray_czr);
            object.put("zlr", jsonArray_zlr);
            OkHTTPManger okHTTPManger = OkHTTPManger.getInstance();
            // Both success branches post the same message, and the Handler tells success from
            // failure by the code.
            okHTTPManger.postAsynRequireJson2("api/filing/rentContract", object, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object callBackString) {
                    Log.e("XFW", callBackString.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(callBackString.toString());
                        if ("10000".equals(jsonObject.getString("code"))) {
                            Message msg = new Message();
                            msg.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                            progressDlg.dismiss();
                        }else {
                            Message msg = new Message();
                            msg.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                            progressDlg.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void requestFailure(Request request, IOException e) {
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

    /**
     * gridview的adapter
     */
    class GridViewAdapter extends BaseAdapter {
        /**
         * The context is the one Glide loads with, and upStatus can replace it. The list is the
         * activity's mPicList itself.
         */
        private Context mContext;
        private List<String> mList;
        /**
         * Upload status per local path. A path with no entry counts as 0, which is loading.
         */
        private Map<String, Integer> statusMap = new HashMap<>();
        private LayoutInflater inflater;

        public GridViewAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Each thumbnail shows the status stored for its path in statusMap: 0 is loading, 1 is
         * success and 2 is failure.
         */
        public void upStatus(Context mContext, String path, int isloading) {
            statusMap.put(path, isloading);
            this.mContext = mContext;
        }

        /**
         * One tile more than the number of photos, for the add button; 3 photos give 4 tiles. 30
         * photos would give 31, which is over MAX_SELECT_PIC_NUM, so 30 tiles are returned and the
         * add tile disappears. A null list gives just the add tile.
         */
        @Override
        public int getCount() {
            int count = mList == null ? 1 : mList.size() + 1;
            if (count > MAX_SELECT_PIC_NUM) {
                return mList.size();
            } else {
                return count;
            }
        }

        /**
         * Valid only for photo positions, because the add tile's position is past the end of
         * mList.
         */
        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row is inflated on every call. A photo position shows its image with one of three
         * overlays chosen by status, and the last position shows the add icon with all overlays
         * hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView pic_iv = convertView.findViewById(R.id.pic_iv);
            ImageView view_sucsee = convertView.findViewById(R.id.view_sucsee);
            ImageView view_fail = convertView.findViewById(R.id.view_fail);
            ProgressBar view_loading = convertView.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String picPath = mList.get(position);
                Integer status = statusMap.get(picPath);
                int misloading = status == null ? 0 : status;
                Glide.with(mContext).load(picPath).into(pic_iv);
                if (misloading == 1) {
                    view_sucsee.setVisibility(View.VISIBLE);
                    view_loading.setVisibility(View.GONE);
                    view_fail.setVisibility(View.GONE);
                } else if (misloading == 0) {
                    view_sucsee.setVisibility(View.GONE);
                    view_loading.setVisibility(View.VISIBLE);
                    view_fail.setVisibility(View.GONE);
                } else if (misloading == 2) {
                    view_sucsee.setVisibility(View.GONE);
                    view_loading.setVisibility(View.GONE);
                    view_fail.setVisibility(View.VISIBLE);
                }
            } else {
                //最后一项显示添加图片的图标
                pic_iv.setImageResource(R.mipmap.zj);
                view_sucsee.setVisibility(View.GONE);
                view_loading.setVisibility(View.GONE);
                view_fail.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Lists the lessees from the shared czrPeople. Each row shows name, ID number and phone, and
     * every row except the first has a remove button.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Set to the position of the most recent getView call.
         */
        int pos;
        private List<String> mList;
        private Context context;
        private LayoutInflater inflater;
        List<CzrPerson> czrPeople;

        public MyAdapter(Context context, List<CzrPerson> czrPeople) {
            this.context = context;
            this.mList = mList;
            this.czrPeople = czrPeople;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends an empty CzrPerson and redraws the list.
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
        public Object getItem(int position) {
            // Returns the position itself, not the person.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are recycled through the ViewHolder stored as the view's tag, so every field is
            // set again on each call.
            final MyAdapter.ViewHolder viewHolder;
            this.pos = position;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.czr_item_layout, null);
                viewHolder = new MyAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.tx_name.setText(czrPeople.get(position).getZlrxm());
            viewHolder.tx_sfzh.setText(czrPeople.get(position).getZlrzjhm());
            viewHolder.tx_phone.setText(czrPeople.get(position).getZlrlxdh());

            // The first lessee has no remove button, so once someone is added this screen cannot
            // empty the list.
            if (position == 0) {
                viewHolder.bt_add_item.setVisibility(View.GONE);
            } else {
                viewHolder.bt_add_item.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind, so it captures the position of this call.
            viewHolder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by the position captured when the row was drawn. The person's ID
                    // scans are removed from imgSMJS as well.
                    String zjhm = czrPeople.get(position).getZlrzjhm();
                    // Walks imgSMJS from the end, so removing an entry does not shift the entries
                    // still to be checked.
                    for (int i = imgSMJS.size() - 1; i >= 0; i--) {
                        String mc = imgSMJS.get(i).getSmjmc();
                        if ((zjhm + "身份证正面.jpg").equals(mc) || (zjhm + "身份证反面.jpg").equals(mc)) {
                            imgSMJS.remove(i);
                        }
                    }
                    czrPeople.remove(position);
                    // myAdapter is the adapter currently bound to the list, over this same
                    // czrPeople.
                    myAdapter.notifyDataSetChanged();
                }
            });


            return convertView;
        }


        /**
         * Caches the row's views, so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tx_name;
            TextView tx_sfzh;
            TextView tx_phone;
            FrameLayout bt_add_item;

            public ViewHolder(View view) {
                tx_name = view.findViewById(R.id.tx_name);
                tx_sfzh = view.findViewById(R.id.tx_sfzh);
                tx_phone = view.findViewById(R.id.tx_phone);
                bt_add_item = view.findViewById(R.id.bt_add_item);

            }
        }

    }

    /**
     * Builds the rental-mode picker with two options: 整租 at index 0 and 分租 at index 1. A pick sets
     * txCzfs to the option, which rentContract sends as czfs, and shows or hides the part and area
     * inputs.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", "" + options1);
                // options1 indexes options1Items, so it is 0 or 1.
                String tx = options1Items.get(options1);
                //根据条件设置不同的布局可见
                if ("整租".equals(tx)) {
                    // Whole rental takes the area from the record's jzmj, also into the hidden
                    // area field that submit checks, and clears the part, then hides both inputs.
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
                    // Split rental takes the part and the area from the fields as they stand.
                    // Later edits to the part reach zlbw through the watcher.
                    zlbw = edZlbw.getText().toString();
                    zlmj = edZlmj.getText().toString();
                    viewZlbw.setVisibility(View.VISIBLE);
                    viewZlmj.setVisibility(View.VISIBLE);
                }
                txCzfs.setText(tx);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button confirms the pick. returnData passes
                        // the current selection to the select listener above, and then the dialog
                        // closes.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);//点击事件
                        tvFinish.setOnClickListener(new View.OnClickListener() {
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

        // The options are added after build; setPicker hands them to the picker view.
        options1Items.add("整租");
        options1Items.add("分租");


        pvCustomOptions.setPicker(options1Items);
    }

    /**
     * Whole seconds since the epoch as an int, found by dividing the milliseconds by 1000 and
     * parsing the text back. For example, 5,500 ms gives 5. A null date gives 0.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }


    /**
     * Runs OCR on an uploaded ID image; path is the upload response's data, and side is FRONT or
     * BACK. On code 10000 it stores name, address and idNum from data. It then adds an ImgSMJ
     * named after idNum with the front or back suffix, keeping path as its value, and posts what
     * 2, which the Handler ignores.
     */
    private void getCardInfo(String path, String side) {
        try {
            // Percent-encodes the address but keeps : . _ - $ , ; ~ ( ) and / as they are, so a
            // URL keeps its scheme and its path separators.
            String path_front = Uri.encode(path, ":._-$,;~()/"); // 编码后的图片地址
            JSONObject object = new JSONObject();
            object.put("cardSide", side);
            object.put("imgUrl", path_front);

            OkHTTPManger.getInstance().postAsynRequireJson2("api/sso/requestIDCardOCR", object, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object callBackString) {
                    Log.e("XFW", "" + callBackString.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(callBackString.toString());
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        jsonObject.getString("msg");
                        if ("10000".equals(jsonObject.getString("code"))) {
                            name = dataObj.getString("name");
                            address = dataObj.getString("address");
                            idNum = dataObj.getString("idNum");

                            if ("sfzsm_zm".equals(imgtype)) {
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                imgSMJ.setSmjsj(path);
                                imgSMJS.add(imgSMJ);
                            } else if ("sfzsm_fm".equals(imgtype)) {
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证反面.jpg");
                                imgSMJ.setSmjsj(path);
                                imgSMJS.add(imgSMJ);
                            }

                            Message msg1 = new Message();
                            msg1.what = 2;
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                        } else {
                            progressDlg.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // A transport failure hides the spinner and adds no scan.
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
