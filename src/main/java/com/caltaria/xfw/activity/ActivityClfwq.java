/*
 * Collects seller and buyer details for a property certificate before moving on to an upload
 * screen. onCreate starts four server calls: clearing a confirmation, loading tool config, loading
 * default seller details and loading the user's certificates. Their callbacks pass results to a
 * main-thread Handler using message codes 1 to 3. Two toggle buttons switch between a seller panel
 * and a buyer panel and set buy_type, which is sent to ActivityClfwqAdd; the person it returns is
 * added to one of two lists shown through MyAdapter. Picked images are uploaded and shown in one
 * of two image buttons, chosen by imgType. The next button needs at least one buyer and passes the
 * tool config list on.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PicUtils;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.Assets;
import com.caltaria.xfw.model.Person;
import com.caltaria.xfw.model.ToolConfig;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityClfwq extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_xuanze)
    ImageView btXuanze;
    @BindView(R.id.bt_addimg1)
    ImageView btAddimg1;
    @BindView(R.id.bt_addimg2)
    ImageView btAddimg2;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.img_dian2)
    ImageView imgDian2;
    @BindView(R.id.img_dian3)
    ImageView imgDian3;
    @BindView(R.id.img_dian4)
    ImageView imgDian4;
    @BindView(R.id.bt_add)
    TextView btAdd;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tx_1)
    TextView tx1;
    @BindView(R.id.tx_2)
    TextView tx2;
    @BindView(R.id.tx_3)
    TextView tx3;
    @BindView(R.id.tx_4)
    TextView tx4;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.listview2)
    MyListView listview2;
    @BindView(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @BindView(R.id.bt_jbxx)
    FrameLayout btJbxx;
    @BindView(R.id.bt_xzfxx)
    FrameLayout btXzfxx;
    @BindView(R.id.bt_sqrxx)
    FrameLayout btSqrxx;
    @BindView(R.id.bt_zlsc)
    FrameLayout btZlsc;
    @BindView(R.id.bt_buy_info)
    TextView btBuyInfo;
    @BindView(R.id.bt_mai_info)
    TextView btMaiInfo;
    @BindView(R.id.lin_view_buy)
    LinearLayout linViewBuy;
    @BindView(R.id.lin_view_mai)
    LinearLayout linViewMai;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.tx_bdczh)
    TextView txBdczh;
    @BindView(R.id.tx_id_type)
    TextView txIdType;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_id_num)
    TextView txIdNum;
    @BindView(R.id.tx_phone_num)
    TextView txPhoneNum;
    @BindView(R.id.tx_adress)
    TextView txAdress;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;


    private PopupWindow mPopWindow;
    /**
     * imageUri and output are set together by takePhoto; output is the empty file the camera
     * writes into.
     */
    private Uri imageUri;
    private File output;
    /**
     * Set to 1 or 2 on the image-button click, before the picker opens, and read back in
     * onActivityResult to pick which button shows the image.
     */
    private int imgType;
    int type = 0;
    /**
     * Assigned in onCreate; every network callback in this class posts to it so that view updates
     * run on the main thread.
     */
    private Handler handler = null;
    /**
     * Replaced wholesale on a successful asset load. Its order matches dataList1, so
     * niceSpinner1's selected index i refers to listAssets.get(i).
     */
    private List<Assets> listAssets = new ArrayList<>();
    /**
     * These four strings are filled by getDefaulInfo before message 3 copies them into the seller
     * text views.
     */
    private String mobile = "";
    private String idNo = "";
    private String name = "";
    private String address = "";
    /**
     * Read from SPUtils in onCreate and sent with every request made through
     * getAsynBackStringWithParms.
     */
    private String token;
    /**
     * True while the buyer panel is showing. It guards the two toggle cases so that tapping the
     * active button again changes nothing.
     */
    private boolean isClick = false;
    /**
     * Defaults to "SELLER" to match initview, which makes the seller panel visible first.
     */
    private String buy_type = "SELLER";
    /**
     * Holds the two certificate-kind labels for niceSpinner, while dataList1 holds the certificate
     * numbers for niceSpinner1.
     */
    List<String> dataList = new ArrayList<>();
    List<String> dataList1 = new ArrayList<>();
    /**
     * Stays empty unless getToolConfig parses a response; it is passed to the upload screen as it
     * stands.
     */
    List<ToolConfig> toolslist = new ArrayList<>();
    /**
     * Buyers and sellers returned from ActivityClfwqAdd; these lists are shown by listview2 and
     * listview respectively.
     */
    List<Person> personBuylist = new ArrayList<>();
    List<Person> personMailist = new ArrayList<>();
    /**
     * Request codes for the camera and gallery intents started by takePhoto and choosePhoto.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    MyAdapter adapter;
    MyAdapter adapter2;
    /**
     * Permission request codes; onRequestPermissionsResult sends the first to takePhoto and the
     * second to choosePhoto.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    NiceSpinner niceSpinner;
    NiceSpinner niceSpinner1;
    private ProgressDialog progressDlg;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initview, which uses linViewMai and edNumber. The dialog must
        // exist before getAssetsData calls show(), and token must be read before any request sends
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clfwq);
        ButterKnife.bind(this);
        initProgress();
        initview();
        token = SPUtils.get(this, "token", "").toString();
        cleanConfirm();
        getToolConfig();
        getDefaulInfo();
        getAssetsData();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // dataList1 is filled in listAssets order so that spinner positions line
                        // up with listAssets indexes.
                        for (int i = 0; i < listAssets.size(); i++) {
                            dataList1.add(listAssets.get(i).getCertNo());
                        }
                        niceSpinner1.attachDataSource(dataList1);
                        // With exactly one certificate there is nothing to choose, so the arrow is
                        // hidden.
                        if (listAssets.size() == 1) {
                            niceSpinner1.hideArrow();
                        } else {
                            niceSpinner1.showArrow();
                        }
                        break;
                    case 2:
                        // Shows the server's "msg" text when a response code is not "10000".
                        Toast.makeText(ActivityClfwq.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        // Copies the default seller fields that getDefaulInfo stored into the
                        // seller panel.
                        txName.setText(name);
                        txIdNum.setText(idNo);
                        txPhoneNum.setText(mobile);
                        txAdress.setText(address);
                        break;

                }

            }
        };
    }

    private void initview() {
        // The seller panel starts visible, in line with buy_type's initial "SELLER".
        linViewMai.setVisibility(View.VISIBLE);
        niceSpinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        niceSpinner1 = (NiceSpinner) findViewById(R.id.nice_spinner1);
        dataList.add("不动产证号");
        dataList.add("产权证号");
        niceSpinner.attachDataSource(dataList);
        // The first label shows the certificate-number spinner and hides the free-text box; the
        // other label does the reverse. txBdczh always shows the chosen label.
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("不动产证号".equals(dataList.get(position))) {
                    edNumber.setVisibility(View.GONE);
                    niceSpinner1.setVisibility(View.VISIBLE);
                    txBdczh.setText("不动产证号");
                } else {
                    edNumber.setVisibility(View.VISIBLE);
                    niceSpinner1.setVisibility(View.GONE);
                    txBdczh.setText("产权证号");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Every edit sends the whole current text, so typing "12" sends "1" and then "12".
        edNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getModifyCertno(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initProgress() {
        // Dismisses any dialog left from an earlier call before a new one replaces the reference.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the same dialog; only on versions older than Ice Cream Sandwich is
        // the inverse background forced.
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
        // This later setCancelable(false) overrides the true set above, so the back key cannot
        // close the dialog and only the request callbacks dismiss it.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_addimg1, R.id.bt_addimg2, R.id.bt_add, R.id.bt_buy_info, R.id.bt_mai_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_addimg1:
                // imgType is stored before the picker opens because the result comes back later in
                // onActivityResult, which has no other way to tell the two buttons apart.
                imgType = 1;
                // Passes 1 as maxSelectNum, so at most one image is picked per tap.
                selectPic(1);
                break;
            case R.id.bt_addimg2:
                imgType = 2;
                selectPic(1);
                break;
            case R.id.bt_add:
                //填写买卖信息
                if (listAssets.size() == 0) {
                    Toast.makeText(ActivityClfwq.this, "请选择不动产证号", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected certificate's number is passed under the key "certNo", and
                    // type is either "BUYER" or "SELLER".
                    startActivityForResult(new Intent(ActivityClfwq.this, ActivityClfwqAdd.class).putExtra("type", buy_type)
                            .putExtra("certNo", listAssets.get(niceSpinner1.getSelectedIndex()).getCertNo()), 10001);
                }
                break;
            case R.id.bt_buy_info:
                //填写买卖信息
                if (!isClick) {
                    btBuyInfo.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                    btMaiInfo.setBackground(getResources().getDrawable(R.drawable.shape_gray1));
                    btMaiInfo.setTextColor(Color.parseColor("#9b9b9b"));
                    btBuyInfo.setTextColor(Color.parseColor("#319DE6"));
                    linViewMai.setVisibility(View.GONE);
                    linViewBuy.setVisibility(View.VISIBLE);
                    buy_type = "BUYER";
                    isClick = true;
                }

                break;
            case R.id.bt_mai_info:
                if (isClick) {
                    btMaiInfo.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                    btBuyInfo.setBackground(getResources().getDrawable(R.drawable.shape_gray1));
                    btMaiInfo.setTextColor(Color.parseColor("#319DE6"));
                    btBuyInfo.setTextColor(Color.parseColor("#9b9b9b"));
                    linViewMai.setVisibility(View.VISIBLE);
                    linViewBuy.setVisibility(View.GONE);
                    buy_type = "SELLER";
                    isClick = false;
                }

                break;
            default:
                break;
        }
    }

    private void selectPic(int maxSelectNum) {
        // PictureSelectorConfig starts the picker for this activity; results return under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, maxSelectNum);
    }


    private void getAssetsData() {
        // Shown here, and dismissed on every path below: success, a non-"10000" code, a JSON error
        // and a request failure.
        progressDlg.show();
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/personalAssets", map,
                token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result.toString());
                            if ("10000".equals(jsonObject.getString("code"))) {
                                // Assets.getAssetsList builds the new list, then message 1 fills
                                // niceSpinner1 on the main thread.
                                listAssets = Assets.getAssetsList(ActivityClfwq.this, jsonObject);
                                Message msgMsg = new Message();
                                msgMsg.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", jsonObject.getString("msg"));
                                msgMsg.setData(bundle);
                                handler.sendMessage(msgMsg);
                                progressDlg.dismiss();
                            } else {
                                //返回的code 不是10000
                                Message msgMsg = new Message();
                                msgMsg.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", jsonObject.getString("msg"));
                                msgMsg.setData(bundle);
                                handler.sendMessage(msgMsg);
                                progressDlg.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDlg.dismiss();
                        }
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {
                        progressDlg.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    private void getDefaulInfo() {
        // No dialog is shown for this call. If any of the four keys is missing, JSONException is
        // thrown, the stack trace is logged and the fields keep their previous values.
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/getDefaultSellerInfo", map,
                token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result.toString());
                            if ("10000".equals(jsonObject.getString("code"))) {
                                // Missing keys throw before message 3 is sent, so the views are
                                // updated only when all four values were read.
                                JSONObject data = jsonObject.getJSONObject("data");
                                mobile = data.getString("mobile");
                                idNo = data.getString("idNo");
                                name = data.getString("name");
                                address = data.getString("address");
                                Message msgMsg = new Message();
                                msgMsg.what = 3;
                                handler.sendMessage(msgMsg);
                            } else {
                                //返回的code 不是10000
                                Message msgMsg = new Message();
                                msgMsg.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", jsonObject.getString("msg"));
                                msgMsg.setData(bundle);
                                handler.sendMessage(msgMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Creates an "XFW" folder in external storage if needed and a new file named after the current
     * millisecond time, e.g. 1700000000000.jpg. The camera is told to write the full picture to
     * that file through EXTRA_OUTPUT.
     */
    void takePhoto() {
        // 获取SD卡用于保存临时照片路径
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, "XFW");
        // 判断文件夹是否存在
        if (!file.exists()) {
            //创建文件夹
            file.mkdir();
        }
        //创建临时图片
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            //删除上一次的临时图片
            if (output.exists()) {
                // Deletes any file with the same name first, so createNewFile starts from an empty
                // file.
                output.delete();
            }
            //创建临时的图片文件
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //从临时图片中获取uri
        imageUri = Uri.fromFile(output);
        //创建Intent，用于启动手机的照相机拍照
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //指定图片的输出地址为imageUri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //启动intent开启拍照
        startActivityForResult(intent, CROP_PHOTO);
    }

    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        //当用户选择好图片之后就回到我们的界面中
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, so each request is expected to ask for a single
        // permission.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's results come back under PictureConfig.CHOOSE_REQUEST and are routed using
        // the imgType stored at click time.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            refreshAdapter(PictureSelector.obtainMultipleResult(data), imgType);
        }
        // Matches on the result code 10001 that ActivityClfwqAdd returns, not on the request code.
        // The extras use the keys "realName", "idCard", "mobile", "adress", "img_front",
        // "img_back" and "type".
        if (resultCode == 10001) {
            String name = data.getStringExtra("realName");
            String idCard = data.getStringExtra("idCard");
            String mobile = data.getStringExtra("mobile");
            String address = data.getStringExtra("adress");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            String type = data.getStringExtra("type");
            // The returned "type" echoes the buy_type sent on open; anything other than "BUYER" is
            // treated as a seller.
            if ("BUYER".equals(type)) {
                // The buyer tip is hidden once a first buyer exists.
                tvBuyTips.setVisibility(View.GONE);
                Person person = new Person();
                person.setRealName(name);
                person.setIdCard(idCard);
                person.setMobile(mobile);
                person.setAdress(address);
                person.setImg_front(img_front);
                person.setImg_back(img_back);
                personBuylist.add(person);
                // A new adapter is built over the same list on each add, so the ListView shows
                // every entry added so far.
                adapter = new MyAdapter(this, personBuylist);
                listview2.setAdapter(adapter);

            } else {
                //填写卖家信息 将信息插入list
                Person person = new Person();
                person.setRealName(name);
                person.setIdCard(idCard);
                person.setMobile(mobile);
                person.setAdress(address);
                person.setImg_front(img_front);
                person.setImg_back(img_back);
                personMailist.add(person);
                // Same approach for sellers: a fresh adapter over personMailist is set on
                // listview.
                adapter2 = new MyAdapter(this, personMailist);
                listview.setAdapter(adapter2);
            }
        }
    }

    private void refreshAdapter(List<LocalMedia> selectList, int imageType) {
        // Only compressed media is handled, and other items are skipped. The compressed path has
        // "JPEG" replaced by "jpg", e.g. "/x/IMG_1.JPEG" becomes "/x/IMG_1.jpg". The file is
        // renamed to that path and uploaded, and the button shown is chosen by imageType.
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                String newPath = path.replace("JPEG", "jpg");
                String renamePath = PicUtils.renameFile(path, newPath);
                uploadFile(renamePath);
                //show 图片
                if (imageType == 1) {
                    // The preview is decoded from newPath, the name the file has after renaming.
                    btAddimg1.setImageBitmap(BitmapFactory.decodeFile(newPath));
                } else {
                    btAddimg2.setImageBitmap(BitmapFactory.decodeFile(newPath));
                }
            }
        }
    }

    private void uploadFile(String path) {
        // The dialog stays up until the upload succeeds or fails; the response body is only
        // logged.
        progressDlg.show();
        Map<String, String> parm = null;
        parm = new HashMap<>();
        // Multipart form fields sent alongside the file: "type" set to "cert" and "storeId" set to
        // "20".
        parm.put("type", "cert");
        parm.put("storeId", "20");
        OkHTTPManger.getInstance();
        OkHTTPManger.post3("clfzxwq/Tool/File/TempFileUpload/",
                path, parm, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", "" + result.toString());
                        progressDlg.dismiss();
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {
                        progressDlg.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    /**
     * Shows one row per Person, with name, ID number, phone, address and two images. It holds the
     * activity's own list rather than a copy, so additions made through either reference appear
     * after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        public List<Person> personlist;
        /**
         * Records the position most recently passed to getView.
         */
        int pos;

        public MyAdapter(Context context, List<Person> personlist) {
            this.context = context;
            this.personlist = personlist;
            inflater = LayoutInflater.from(context);

        }

        //添加一个元素
        public void addItem() {
            // Adds an empty Person and refreshes at once, so the new row appears with blank
            // fields.
            Person person = new Person();
            personlist.add(person);
            notifyDataSetChanged();
        }

        //获取数据的多少
        @Override
        public int getCount() {
            return personlist.size();
        }

        //根据position位置获取
        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the Person; callers needing the data read
            // personlist directly.
            return position;
        }

        //获取view的id
        @Override
        public long getItemId(int position) {
            return position;
        }

        //ListView的内容
        @Override
        public View getView(final int position, View conView, ViewGroup parent) {
            this.pos = position;
            // A new row is inflated only when there is no recycled view; the ViewHolder is kept in
            // the view's tag so a recycled row skips the findViewById lookups.
            if (conView == null) {
                conView = inflater.inflate(R.layout.activity_item_clfwq, null);
                conView.setTag(new ViewHolder(conView, position));
            }
            ViewHolder vh = (ViewHolder) conView.getTag();
            vh.tx_name.setText(personlist.get(position).getRealName());
            vh.tx_id_num.setText(personlist.get(position).getIdCard());
            vh.tx_phone_num.setText(personlist.get(position).getMobile());
            vh.tx_adress.setText(personlist.get(position).getAdress());
            // The options crop to the centre and show the loading image until Glide finishes; the
            // same options serve both the front and the back image.
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.placeholder(R.mipmap.img_loading);
            // getImg_front and getImg_back hold whatever strings ActivityClfwqAdd returned, and
            // Glide loads them as bitmaps.
            Glide.with(context).asBitmap().load(personlist.get(position).getImg_front()).apply(options).into(vh.img_front);
            Glide.with(context).asBitmap().load(personlist.get(position).getImg_back()).apply(options).into(vh.img_back);
            return conView;
        }


        /**
         * Caches the six child views of one row layout.
         */
        class ViewHolder {
            TextView tx_name;
            TextView tx_id_num;
            TextView tx_phone_num;
            TextView tx_adress;
            ImageView img_front;
            ImageView img_back;

            public ViewHolder(View view, int position) {
                tx_name = (TextView) view.findViewById(R.id.tx_name);
                tx_id_num = (TextView) view.findViewById(R.id.tx_id_num);
                tx_phone_num = (TextView) view.findViewById(R.id.tx_phone_num);
                tx_adress = (TextView) view.findViewById(R.id.tx_adress);
                img_front = (ImageView) view.findViewById(R.id.img_front);
                img_back = (ImageView) view.findViewById(R.id.img_back);
            }
        }
    }


    private void cleanConfirm() {
        // Runs first in onCreate, with an empty parameter map and the stored token; the response
        // is only logged.
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/cleanConfirm", map,
                token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString() + "        cleanConfirm");
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    private void getToolConfig() {
        //GET_TOOL_CONFIG
        HashMap<String, Object> map = new HashMap<>();
        // The method name and ptype are sent in the query string, so the parameter map stays
        // empty.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("clfzxwq/Tool/Config/QueryMethodName?methodName=FastImgSet&ptype=1", map,
                token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString() + "        GET_TOOL_CONFIG");
                        //解析
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // Replaces toolslist only on a parsable response; on failure or a JSON
                            // error it keeps its earlier value.
                            toolslist = ToolConfig.getToolConfigList(ActivityClfwq.this, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {

        // Only the buyer list is checked; the seller list may be empty.
        if (personBuylist.size() > 0) {
            Intent intent = new Intent(this, ActivityClfwqUpload.class);
            Bundle bundle = new Bundle();
            // The list is cast to Serializable so that it can travel in the Bundle under the key
            // "toolslist".
            bundle.putSerializable("toolslist", (Serializable) toolslist);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(ActivityClfwq.this, "至少添加一名买家信息", Toast.LENGTH_SHORT).show();
        }
    }

    private void getModifyCertno(String certNo) {
        // Sends the current edNumber text as "certNo" on every text change.
        Map<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/modifyCertNo", map,
                token, new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString() );

                        JSONObject jsonObject = null;
                        try {
                            // The response is parsed only to check that it is JSON, and nothing
                            // from it is used.
                            jsonObject = new JSONObject(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void requestFailure(Request e, IOException i) {
                        // Dismisses the shared progress dialog if the request fails.
                        progressDlg.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }
}
