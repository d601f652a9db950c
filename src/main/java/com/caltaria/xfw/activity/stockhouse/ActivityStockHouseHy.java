/*
 * Runs a form screen where the signed-in user enters a property certificate number and the
 * property location, attaches certificate photos and both sides of an identity card, and submits
 * them to the apply endpoint. The stored token, name, ID number and phone are read at creation. If
 * a StockHouseHyList extra is present, getCheckInfo fetches an earlier application and
 * setReApplyData prefills the fields and images. Each picked image is uploaded first through
 * uploadFile, and only the returned URLs are kept: certificate photos go in mPicList, and card
 * sides go in frontIdCardUrl and backIdCardUrl. Img_type is set before the picker opens and tells
 * the upload path which slot a result fills. On submit, onClick checks the fields required for the
 * chosen certificate type, and submitData builds the JSON request from those fields and URLs.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.PlusImageActivity;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.stock.StockHouseHy;
import com.caltaria.xfw.model.stock.StockHouseHyList;
import com.caltaria.xfw.model.stock.StockHouseHyReApply;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogContratCancelHy;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseHy extends AppCompatActivity {

    /**
     * getCount hides the trailing add tile once the photo list is large enough to reach this cap.
     */
    public static final int MAX_SELECT_PIC_NUM = 30;
    /**
     * Extra key shared with PlusImageActivity. It carries the photo URL list to the viewer and, on
     * return, the list that remains.
     */
    public static final String IMG_LIST = "img_list";
    public static final String PIC_PATH = "pic_path";
    /**
     * Extra key for the index of the tapped photo, so the viewer opens on that image.
     */
    public static final String POSITION = "position";
    /**
     * onActivityResult replaces mPicList with the returned list only when the viewer comes back
     * with this result code under REQUEST_CODE_MAIN.
     */
    public static final int RESULT_CODE_VIEW_IMG = 11;
    /**
     * Request code for starting the photo viewer in viewPluImg.
     */
    public static final int REQUEST_CODE_MAIN = 10;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_sfzzm_add)
    ImageView imgSfzzmAdd;
    @BindView(R.id.img_sfzfm_add)
    ImageView imgSfzfmAdd;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.tx_sfz)
    TextView txSfz;

    /**
     * Request code used by choosePhoto for the system gallery pick.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3;

    private int imgType;
    /**
     * Holds 0 for the first certificate type, which has a single number field, and 1 for the
     * second type, which has two fields. It decides which fields onClick validates and which
     * format submitData uses for qlzmh.
     */
    private int selectType = 0;
    /**
     * Holds the uploaded certificate photo URLs. The grid adapter keeps this same list object, so
     * it is changed in place (add, clear, addAll) and then notifyDataSetChanged is called, rather
     * than being reassigned.
     */
    private ArrayList<String> mPicList = new ArrayList<String>();
    private ArrayList<String> sfzList = new ArrayList<String>();
    private GridViewAdapter mGridViewAddImgAdapter;
    private List<String> dataTypeList = new ArrayList<>();

    /**
     * Set just before a picker opens and read when the picker result arrives. Only one value is
     * held, so the most recent picker launch decides which slot the uploaded image fills.
     */
    private String Img_type = ""; //FRONT,BACK,FWQSZM
    /**
     * Stays empty until an upload or prefilled data sets it. onClick refuses to submit while it is
     * empty.
     */
    private String backIdCardUrl = ""; //背面身份证
    private String frontIdCardUrl = ""; //正面身份证
    private String fwqszmUrl = "";
    private String token = "";
    private SVProgressHUD mSVProgressHUD;
    private StockHouseHyList stockHouseHyList;
    private StockHouseHy stockHouseHy;
    private StockHouseHyReApply stockHouseHyReApply;


    /**
     * Full certificate number string. The text watchers rebuild it as the user types, and
     * submitData rebuilds it again from the fields, so the submitted value matches the current
     * inputs.
     */
    private String qlzmh = ""; //权证字号
    StockHouseHy.SmjBean smj_zm = new StockHouseHy.SmjBean();
    StockHouseHy.SmjBean smj_fm = new StockHouseHy.SmjBean();
    private String name = "";
    private String idNo = "";
    private String phone = "";
    /**
     * Business number of an earlier application, taken from the prefilled data. It stays empty for
     * a new application and is sent as is by submitData.
     */
    private String ywbh = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clf_fyhy);
        // The token is passed to every request below. Name, idNo and phone are shown read-only and
        // are also sent as the applicant fields.
        token = SPUtils.get(this, "token", "").toString();
        name = SPUtils.get(this, "name", "").toString();
        idNo = SPUtils.get(this, "idNo", "").toString();
        phone = SPUtils.get(this, "mobile", "").toString();
        // Binding has to happen before initView, initGridView and initNiceSpinner, because those
        // methods write to the bound views.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        smjList = new ArrayList<>();
        initView();
        initGridView();
        initNiceSpinner();
    }

    private List<StockHouseHy.SmjBean> smj;
    private List<ImgSMJ> smjList;
    private void initView() {
        // The extra is absent for a new application, and in that case the form starts empty.
        stockHouseHyList = (StockHouseHyList) this.getIntent().getSerializableExtra("StockHouseHyList");
        stockHouseHy = new StockHouseHy();
        smj = new ArrayList<>();
        txName.setText(name);
        txSfz.setText(idNo);
        txPhone.setText(phone);

        //如果有重新申请
        if (stockHouseHyList != null) {
            // The request is asynchronous, so the fields are filled only when the response
            // arrives, possibly after the user has begun typing.
            getCheckInfo(stockHouseHyList.getVerifyId());
        }
    }

    //获取重新申请信息
    private void getCheckInfo(int verifyId) {
        // The progress overlay shown here is dismissed in both the data callback and the error
        // callback.
        mSVProgressHUD.showWithStatus("加载中。。。");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("verifyId", verifyId);

        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/stockHouseVerify/getCheckInfo", map, token, new OKhandler() {
            @Override
            public void handleData(int code, Object result) throws JSONException {
                mSVProgressHUD.dismiss();
                String string = result.toString();
                JSONObject object = new JSONObject(string);
                JSONObject data = object.optJSONObject("data");
                // Only code "10000" counts as success. Any other code closes the overlay and
                // leaves the form unfilled, with no message shown.
                if ("10000".equals(object.optString("code"))) {
                    stockHouseHyReApply = new Gson().fromJson(data.toString(), StockHouseHyReApply.class);
                    setReApplyData(stockHouseHyReApply);
                }
            }

            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Restores the location, business number, certificate type and number fields, then sorts the
     * earlier scan entries back into the certificate grid and the two card slots by their file
     * names.
     */
    private void setReApplyData(StockHouseHyReApply stockHouseHyReApply) {

        edFwzl.setText(stockHouseHyReApply.getFwzl());
        ywbh = stockHouseHyReApply.getYwbh();
        qlzmh = stockHouseHyReApply.getQlzmh();
        // The stored number is split on the separator character that comes before the digits. When
        // the part before it equals the first-type prefix, the first type is chosen; otherwise the
        // first character is checked for the second-type prefix.
        String[] split = stockHouseHyReApply.getQlzmh().split("第");
        if ("邕房权证字".equals(split[0])) {
            selectType = 0;
            niceSpinner.setSelectedIndex(0);
            viewFwsyqzh.setVisibility(View.VISIBLE);
            // Example: for the prefix, the separator, "123" and the closing character, the part
            // after the separator is "123" plus the closing character, and dropping its last
            // character leaves "123".
            edNumberFwsyqzh.setText(stockHouseHyReApply.getQlzmh().split("第")[1].substring(0, stockHouseHyReApply.getQlzmh().split("第")[1].length() - 1));
        } else if ("桂".equals(stockHouseHyReApply.getQlzmh().substring(0, 1))) {
            selectType = 1;
            niceSpinner.setSelectedIndex(1);
            viewBdczh.setVisibility(View.VISIBLE);
            // substring(2, 6) takes the four characters after the one-character prefix and the
            // opening bracket. For a value starting with the prefix, "(" and "1234", it yields
            // "1234".
            edNumberBdczh1.setText(stockHouseHyReApply.getQlzmh().substring(2, 6));
            edNumberBdczh2.setText(stockHouseHyReApply.getQlzmh().split("第")[1].substring(0, stockHouseHyReApply.getQlzmh().split("第")[1].length() - 1));
        }

        // File names are matched with either a lower-case or an upper-case extension. These names
        // are the same ones submitData writes, so entries built by this screen sort back into the
        // right place.
        for (int i = 0; i < stockHouseHyReApply.getSmjs().getSmj().size(); i++) {
            if ("房屋权属证明.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc()) || "房屋权属证明.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())) {
                mPicList.add(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj());
            } else if ("身份证正面.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc()) || "身份证正面.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())) {
                frontIdCardUrl = stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj();
                Glide.with(this).load(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj()).into(imgSfzzmAdd);
            } else if ("身份证反面.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc()) || "身份证反面.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())) {
                backIdCardUrl = stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj();
                Glide.with(this).load(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj()).into(imgSfzfmAdd);
            }
        }
        // mPicList was changed directly, so the grid must be told to redraw.
        mGridViewAddImgAdapter.notifyDataSetChanged();
    }

    private void initNiceSpinner() {
        // The order matters: index 0 and index 1 must line up with the selectType values and the
        // setSelectedIndex calls in setReApplyData.
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");

        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branch is picked by comparing labels rather than positions, so each label
                // maps to a fixed selectType and a fixed pair of visible fields.
                if ("房屋所有权证号".equals(dataTypeList.get(position))) {
                    selectType = 0;
                    viewFwsyqzh.setVisibility(View.VISIBLE);
                    viewBdczh.setVisibility(View.GONE);
                } else if ("不动产证号".equals(dataTypeList.get(position))) {
                    selectType = 1;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        edNumberFwsyqzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Example: typing "123" gives the prefix, the separator, "123" and the closing
                    // character. Clearing the field empties qlzmh.
                    qlzmh = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                } else {
                    qlzmh = "";
                }

            }
        });

        edNumberBdczh1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // This watcher and the next one build the same string from both fields, so
                    // editing either field keeps qlzmh current. Clearing either field empties
                    // qlzmh, even if the other field still has text.
                    qlzmh = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                } else {
                    qlzmh = "";
                }
            }
        });

        edNumberBdczh2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    qlzmh = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                } else {
                    qlzmh = "";
                }
            }
        });
    }

    /**
     * Shows each URL in the list as a thumbnail, followed by one extra add tile.
     */
    class GridViewAdapter extends BaseAdapter {

        private List<String> mList;
        private LayoutInflater inflater;
        private Context mContext;

        public GridViewAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
            inflater = LayoutInflater.from(context);
        }

        public void upStatus(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // Example: with 3 photos, count is 4, which gives three thumbnails and one add tile.
            // With 30 photos, count is 31, which is over the cap, so 30 is returned and the add
            // tile disappears.
            int count = mList == null ? 1 : mList.size() + 1;
            return count > MAX_SELECT_PIC_NUM ? mList.size() : count;
        }

        @Override
        public Object getItem(int i) {
            // Only positions below the list size map to an item. The trailing add tile has no item
            // of its own.
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call, and the passed-in recycled view is not
            // reused.
            view = inflater.inflate(R.layout.grid_item_fyhy, viewGroup, false);
            ImageView mImageView = (ImageView) view.findViewById(R.id.pic_iv);
            // Positions past the end of the list show the add icon instead of a photo.
            if (i < mList.size()) {
                String s = mList.get(i);
                Glide.with(mContext).load(s).into(mImageView);
            } else {
                mImageView.setImageResource(R.mipmap.add_img);
            }
            return view;
        }
    }

    /**
     * 初始化界面
     */
    private void initGridView() {
        // The adapter is given mPicList itself, which is why later changes to that list only need
        // a notifyDataSetChanged call.
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        //实现了onItemClick（GridView的点击后触发事件）
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last child view is treated as the add tile and opens the picker. Every other
                // position opens the full-size viewer.
                if (i == adapterView.getChildCount() - 1) {
                    Img_type = "FWQSZM";
                    // Example: with 2 photos already present, the picker allows up to 3 more, so
                    // this path adds at most five photos in total.
                    selectPic(5 - mPicList.size());
                } else { //查看大图
                    viewPluImg(i);
                }
            }
        });
    }

    /**
     * 选择相册
     */
    private void selectPic(int maxSize) {
        // onActivityResult handles the picker's result under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, maxSize);
    }

    /**
     * 查看大图
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(ActivityStockHouseHy.this, PlusImageActivity.class);
        // The viewer receives the whole list plus the tapped index. Any list it sends back with
        // RESULT_CODE_VIEW_IMG replaces mPicList.
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }


    // 启动相机拍照
    private static final int CROP_PHOTO = 2;
    private File output;
    private Uri imageUri;

    /**
     * Creates an XFW folder on external storage and a new timestamped file inside it, then starts
     * the camera with that file's Uri as the output target under CROP_PHOTO.
     * onRequestPermissionsResult calls it when request code 6 is granted.
     */
    void takePhoto() {
        //创建File对象，用于存储拍照后的照片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
        // Naming the file with the current time in milliseconds gives each shot its own file. The
        // delete and createNewFile calls make sure an empty file exists before the camera writes
        // to it.
        output = new File(outputImage, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageUri = Uri.fromFile(output);
        //启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }


    // 启动相册
    void choosePhoto() {
        // Opens the system gallery filtered to images. onRequestPermissionsResult calls it when
        // request code 7 is granted.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @OnClick({R.id.back, R.id.bt_next, R.id.img_sfzzm_add, R.id.img_sfzfm_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The checks run in order, and the first one that fails shows a toast and returns
            // without submitting. A JSONException thrown while building the request is only
            // printed.
            case R.id.bt_next:
                try {
                    // Both branches run the same checks on location, certificate photos and both
                    // card sides. They differ only in which certificate number fields must be
                    // filled.
                    if (selectType == 0) { //所有权证号
                        if ("".equals(edNumberFwsyqzh.getText().toString())) {
                            ToastUtils.showSingleToast("权证号不能为空！");
                            return;
                        }
                        if ("".equals(edFwzl.getText().toString())) {
                            ToastUtils.showSingleToast("房屋坐落不能为空！");
                            return;
                        }
                        if (mPicList.size() == 0) {
                            ToastUtils.showSingleToast("请上传房屋权属证明！");
                            return;
                        }
                        if ("".equals(frontIdCardUrl)) {
                            ToastUtils.showSingleToast("请上传身份证正面！");
                            return;
                        }
                        if ("".equals(backIdCardUrl)) {
                            ToastUtils.showSingleToast("请上传身份证反面！");
                            return;
                        }
                        submitData();
                    } else {
                        // The second type needs both of its fields, because qlzmh is built from
                        // both.
                        if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                            ToastUtils.showSingleToast("权证号不能为空！");
                            return;
                        }
                        if ("".equals(edFwzl.getText().toString())) {
                            ToastUtils.showSingleToast("房屋坐落不能为空！");
                            return;
                        }
                        if (mPicList.size() == 0) {
                            ToastUtils.showSingleToast("请上传房屋权属证明！");
                            return;
                        }
                        if ("".equals(frontIdCardUrl)) {
                            ToastUtils.showSingleToast("请上传身份证正面！");
                            return;
                        }
                        if ("".equals(backIdCardUrl)) {
                            ToastUtils.showSingleToast("请上传身份证反面！");
                            return;
                        }
                        submitData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_sfzzm_add:
                // Img_type is set before the single-image picker opens, so the upload that follows
                // lands in the front card slot.
                Img_type = "FRONT";
                PicUtil.selectPic(this, 1);
                break;
            case R.id.img_sfzfm_add:
                Img_type = "BACK";
                PicUtil.selectPic(this, 1);
                break;
        }
    }

    /**
     * Builds a JSON body in which smjs holds an smj array of name and URL pairs, and adds the
     * location, the applicant's phone, name and ID number, the certificate number and the business
     * number. It then posts this body with the token.
     */
    private void submitData() throws JSONException {
        mSVProgressHUD.showWithStatus("加载中...");

        JSONArray smj = new JSONArray();
        JSONObject smj1 = new JSONObject();
        // Every certificate photo gets the same fixed file name, and the two card sides are
        // appended after them. setReApplyData relies on these exact names to sort the entries
        // back.
        for (int i = 0; i < mPicList.size(); i++) {
            JSONObject smjz = new JSONObject();
            smjz.put("smjmc", "房屋权属证明.jpg");
            smjz.put("smjsj", mPicList.get(i));
            smj.put(smjz);
        }
        JSONObject smjs_zm = new JSONObject();
        smjs_zm.put("smjmc", "身份证正面.jpg");
        smjs_zm.put("smjsj", frontIdCardUrl);
        smj.put(smjs_zm);

        JSONObject smjs_fm = new JSONObject();
        smjs_fm.put("smjmc", "身份证反面.jpg");
        smjs_fm.put("smjsj", backIdCardUrl);
        smj.put(smjs_fm);

        smj1.put("smj", smj);

        JSONObject json = new JSONObject();
        json.put("smjs", smj1);
        json.put("fwzl", edFwzl.getText().toString());
        json.put("lxdh", phone);
        json.put("qlrxm", name);
        json.put("qlrzjhm", idNo);
        // qlzmh is rebuilt from the current fields instead of trusting the watcher value, so the
        // number sent always matches what is on screen.
        if (selectType == 0) {
            qlzmh = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
        } else {
            qlzmh = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
        }
        json.put("qlzmh", qlzmh);
        // Sending the earlier business number is what links a reapplication to its earlier record.
        // A new application sends it empty.
        json.put("ywbh", ywbh);

        OkHTTPManger1.getInstance().postAsynRequireJson2("api/stockHouseVerify/apply", json, token, new OKhandler() {
            @Override
            public void handleData(int code, Object result) throws JSONException {
                mSVProgressHUD.dismiss();
                String string = result.toString();
                JSONObject object = new JSONObject(string);
                JSONObject data = object.optJSONObject("data");
                // Both branches show the server's message in the same dialog. Whether the screen
                // closes depends only on the message text, checked in resultDialog.
                if ("10000".equals(object.optString("code"))) {
                    resultDialog("提示", object.optString("msg"), "");
                } else {
                    resultDialog("提示", object.optString("msg"), "");
                }
            }

            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Dialog提示
     */
    private void resultDialog(String title, String content, String btnContent) {
        new DialogContratCancelHy(this, title, content, btnContent, new DialogContratCancelHy.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(DialogContratCancelHy dialog, View view) {
                switch (view.getId()) {
                    case R.id.submit:
                        // The screen closes only when the dialog text exactly equals the success
                        // message. Any other text leaves the form open so it can be corrected.
                        if ("操作成功".equals(content)) {
                            finish();
                        }
                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the image picker's result. Each picked image is uploaded, and the slot it fills
        // depends on Img_type.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(images);
        }

        if (requestCode == REQUEST_CODE_MAIN && resultCode == RESULT_CODE_VIEW_IMG) {
            // The viewer's remaining list replaces mPicList in place, which keeps the adapter's
            // reference valid.
            ArrayList<String> remainingPicList = data.getStringArrayListExtra(IMG_LIST);
            mPicList.clear();
            mPicList.addAll(remainingPicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 刷新图片
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed images are uploaded, using their compressed path. Each one goes out
            // as its own request.
            if (localMedia.isCompressed()) {
                //压缩之后的图片路径
                String compressPath = localMedia.getCompressPath();
                // All three branches make the same call. Any other Img_type value, such as the
                // initial empty string, skips the upload.
                if ("FRONT".equals(Img_type)) {
                    uploadFile(compressPath, Img_type);
                } else if ("BACK".equals(Img_type)) {
                    uploadFile(compressPath, Img_type);
                } else if ("FWQSZM".equals(Img_type)) {
                    uploadFile(compressPath, Img_type);
                }
            }
        }
    }

    /**
     * 上传文件
     * TYPE 身份验证正反面 FRONT,BACK    房屋权属证明 FWQSZM
     */
    private void uploadFile(String path, final String TYPE) {
        mSVProgressHUD.showWithStatus("图片正在上传。。。");
        Map<String, String> mapStr = new HashMap<String, String>();
        // The upload is sent with a fixed location value alongside the file.
        mapStr.put("location", "rentalfiling");
        OkHTTPManger1.getInstance().post3("api/picture/uploadFile", path, mapStr, new OKhandler() {

            @Override
            public void handleError(int number, String problem) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int number, Object result) throws JSONException {
                // The data field of the response holds the stored image URL. getString throws
                // JSONException when that field is absent, and the overlay then stays up.
                String string = result.toString();
                JSONObject object = new JSONObject(string);
                if ("BACK".equals(TYPE)) {
                    mSVProgressHUD.dismiss();
                    backIdCardUrl = object.getString("data");
                    Glide.with(ActivityStockHouseHy.this).load(backIdCardUrl).into(imgSfzfmAdd);
                } else if ("FRONT".equals(TYPE)) {
                    mSVProgressHUD.dismiss();
                    frontIdCardUrl = object.getString("data");
                    Glide.with(ActivityStockHouseHy.this).load(frontIdCardUrl).into(imgSfzzmAdd);
                } else if ("FWQSZM".equals(TYPE)) {
                    mSVProgressHUD.dismiss();
                    fwqszmUrl = object.getString("data");
                    // Certificate URLs are appended in the order their uploads finish, which may
                    // differ from the order they were picked.
                    mPicList.add(fwqszmUrl);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 6 leads to the camera and request code 7 leads to the gallery. Only the
        // first grant result is checked.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                takePhoto();

            } else {
                // Permission Denied
                Toast.makeText(ActivityStockHouseHy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                choosePhoto();

            } else {
                // Permission Denied
                Toast.makeText(ActivityStockHouseHy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request codes matched in onRequestPermissionsResult: 6 is for the camera and 7 is for the
     * gallery.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
}
