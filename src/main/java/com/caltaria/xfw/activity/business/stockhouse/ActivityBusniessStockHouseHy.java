/*
 * Collects and submits a stock-house verification application: the user's name, ID number and
 * phone prefilled from SPUtils, the house location, a certificate number in one of two formats,
 * certificate images, and front and back ID images. When the launching intent carries a
 * StockHouseHyList, getCheckInfo loads the earlier application and setReApplyData copies it into
 * the form, including the ywbh that is sent back on submit. Picked images go through
 * onActivityResult and refreshAdapter to uploadFile, whose returned URLs fill mPicList,
 * frontIdCardUrl and backIdCardUrl; the Img_type field set before each pick tells the upload which
 * slot to fill. The bt_next click validates these values, and submitData posts them as one JSON
 * body and reports the server message in a dialog.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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

public class ActivityBusniessStockHouseHy extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private StockHouseHy stockHouseHy;
    private StockHouseHyList stockHouseHyList;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * 0 shows viewFwsyqzh and builds the 邕房权证字 number; 1 shows viewBdczh and builds the 桂(...)
     * number. The spinner listener and setReApplyData set it, and the bt_next checks and
     * submitData read it.
     */
    private int selectType = 0;
    /**
     * URLs of uploaded certificate images. GridViewAdapter holds this same list object, so the
     * grid refreshes when entries are added or cleared here and notifyDataSetChanged is called.
     * submitData sends every entry under the name 房屋权属证明.jpg.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> sfzList = new ArrayList<>();
    private List<ImgSMJ> smjList;

    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.gridView)
    MyGridView gridView;

    private int imgType;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int CROP_PHOTO = 2;
    /**
     * File and Uri of the camera photo requested by takePhoto.
     */
    private Uri imageUri;
    private File output;
    @BindView(R.id.tx_name)
    EditText txName;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    /**
     * Spinner labels. onItemSelected compares the label at the chosen position, so the label text,
     * not the index, decides selectType.
     */
    private List<String> dataTypeList = new ArrayList<>();
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.tx_phone)
    EditText txPhone;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.img_sfzzm_add)
    ImageView imgSfzzmAdd;
    @BindView(R.id.img_sfzfm_add)
    ImageView imgSfzfmAdd;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_sfz)
    EditText txSfz;
    /**
     * Which image slot the next pick fills: "FRONT", "BACK" or "FWQSZM". onClick or the grid's add
     * tile sets it before the picker opens, and refreshAdapter reads it when results come back.
     */
    private String Img_type = "";
    /**
     * Server URLs of the ID images. An empty string means the image has not been uploaded, and the
     * bt_next checks reject that.
     */
    private String backIdCardUrl = "";
    private String frontIdCardUrl = "";
    private String fwqszmUrl = "";
    /**
     * Image entries rebuilt from a loaded record in setReApplyData. submitData builds its JSON
     * from mPicList, frontIdCardUrl and backIdCardUrl instead.
     */
    private List<StockHouseHy.SmjBean> smj;
    /**
     * Read once in onCreate and passed with the getCheckInfo and submitData requests.
     */
    private String token = "";
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;

    public static final int REQUEST_CODE_MAIN = 10; //查看大图页面的requestCode
    public static final int RESULT_CODE_VIEW_IMG = 11; //查看大图页面返回时的resultCode
    /**
     * 最多选择30张图片
     */
    public static final int MAX_SELECT_PIC_NUM = 30;

    /**
     * 传递过来的图片list
     */
    public static final String IMG_LIST = "img_list";

    /**
     * 传递过来的当前需要查看大图片的position
     */
    public static final String POSITION = "position";

    private StockHouseHyReApply stockHouseHyReApply;
    /**
     * Full certificate number text. The text watchers keep it in step with typing, but submitData
     * rebuilds it from the edit fields before sending, so the value sent depends only on the
     * fields at submit time.
     */
    private String qlzmh = "";
    StockHouseHy.SmjBean smj_zm = new StockHouseHy.SmjBean();
    StockHouseHy.SmjBean smj_fm = new StockHouseHy.SmjBean();

    public static final String PIC_PATH = "pic_path";
    /**
     * Prefilled into txName, txSfz and txPhone. submitData reads the values back from those
     * fields, so any edits the user makes are what get sent.
     */
    private String  name="";
    private String  idNo="";
    private String  phone="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busniess_clf_fyhy);
        token = SPUtils.get(this,"token","").toString();
        name = SPUtils.get(this,"name","").toString();
        idNo= SPUtils.get(this,"idNo","").toString();
        phone= SPUtils.get(this,"mobile","").toString();
        // Must run before initView and the other init methods, because they use the bound views.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        smjList = new ArrayList<>();
        // initView may start the reapply request. Its callback calls
        // mGridViewAddImgAdapter.notifyDataSetChanged, so it relies on the response arriving after
        // initGridView below has created the adapter.
        initView();
        initGridView();
        initNiceSpinner();
    }

    private void initView(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, or no StockHouseHyList extra, no request is made: the form starts blank
        // apart from the prefilled user fields, and ywbh stays empty.
        stockHouseHyList = (StockHouseHyList) (bundle == null ? null : bundle.get("StockHouseHyList"));
        stockHouseHy = new StockHouseHy();
        smj = new ArrayList<>();
        txName.setText(name);
        txSfz.setText(idNo);
        txPhone.setText(phone);
        if (stockHouseHyList!=null){
            getCheckInfo(stockHouseHyList.getVerifyId());
        }

    }

    /**
     * Fetches the earlier application by verifyId. On code "10000" the data object is parsed into
     * StockHouseHyReApply and copied into the form. Any other code only dismisses the progress
     * dialog and leaves the form as it is.
     */
    private void getCheckInfo(int verifyId){

        mSVProgressHUD.showWithStatus("加载中。。。");
        Map<String, Object> map = new HashMap<>();
        map.put("verifyId",verifyId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/stockHouseVerify/getCheckInfo", map,token,
                new OKhandler() {
                    @Override
                    public void handleError(int code, String errorMsg) {
                        mSVProgressHUD.dismiss();
                        Toast.makeText(ActivityBusniessStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {

                        mSVProgressHUD.dismiss();
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // optJSONObject returns null when data is absent. The result is only used
                        // inside the "10000" branch.
                        JSONObject jo = jsonObject.optJSONObject("data");
                        if("10000".equals(jsonObject.optString("code"))){
                            stockHouseHyReApply = new Gson().fromJson(jo.toString(),StockHouseHyReApply.class);
                            setReApplyData(stockHouseHyReApply);
                        }
                    }
                });
    }
    /**
     * Business number of the application being resubmitted. It is empty for a new application and
     * is sent unchanged by submitData.
     */
    private String ywbh = "";
    private void setReApplyData(StockHouseHyReApply stockHouseHyReApply){
        edFwzl.setText(stockHouseHyReApply.getFwzl());
        ywbh = stockHouseHyReApply.getYwbh();
        qlzmh = stockHouseHyReApply.getQlzmh();
        // Splits the saved number on 第 to recover the typed part. Example: 邕房权证字第123号 splits into
        // 邕房权证字 and 123号, and dropping the last character of the second part puts 123 into
        // edNumberFwsyqzh.
        String[] data = stockHouseHyReApply.getQlzmh().split("第");
        if("邕房权证字".equals(data[0])){
            selectType = 0;
            niceSpinner.setSelectedIndex(0);
            viewFwsyqzh.setVisibility(View.VISIBLE);
            edNumberFwsyqzh.setText(stockHouseHyReApply.getQlzmh().split("第")[1].substring(0,stockHouseHyReApply.getQlzmh().split("第")[1].length()-1));
        }else if("桂".equals(stockHouseHyReApply.getQlzmh().substring(0,1))){
            selectType = 1;
            niceSpinner.setSelectedIndex(1);
            viewBdczh.setVisibility(View.VISIBLE);
            edNumberBdczh1.setText(stockHouseHyReApply.getQlzmh().substring(2,6));
            edNumberBdczh2.setText(stockHouseHyReApply.getQlzmh().split("第")[1].substring(0,stockHouseHyReApply.getQlzmh().split("第")[1].length()-1));
        }

        // Sorts the saved images by their smjmc name, with either .jpg or .JPG. Certificate images
        // go into smj and the grid list; the two ID images go into smj_zm and smj_fm, their URL
        // fields and their image views. Any other name is ignored.
        for (int i = 0;i<stockHouseHyReApply.getSmjs().getSmj().size();i++){
            if("房屋权属证明.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())||"房屋权属证明.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())){
                StockHouseHy.SmjBean smjBean = new StockHouseHy.SmjBean();
                smjBean.setSmjmc(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc());
                smjBean.setSmjsj(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj());
                smj.add(smjBean);
                mPicList.add(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj());
            }else if("身份证正面.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())||"身份证正面.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())){
                smj_zm.setSmjmc(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc());
                smj_zm.setSmjsj(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj());
                smj.add(smj_zm);
                frontIdCardUrl = stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj();
                // The ID images are shown here, and their URLs are kept in frontIdCardUrl
                // and backIdCardUrl, which bt_next and submitData read.
                Glide.with(this).load(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj()).into(imgSfzzmAdd);
            }else if("身份证反面.jpg".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())||"身份证反面.JPG".equals(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc())){
                smj_fm.setSmjmc(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjmc());
                smj_fm.setSmjsj(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj());
                smj.add(smj_fm);
                backIdCardUrl = stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj();
                Glide.with(this).load(stockHouseHyReApply.getSmjs().getSmj().get(i).getSmjsj()).into(imgSfzfmAdd);

            }
        }
        // Redraws the grid, since mPicList was filled directly.
        mGridViewAddImgAdapter.notifyDataSetChanged();

    }

    /**
     * Item order sets the spinner index: 0 is 房屋所有权证号 and 1 is 不动产证号. This matches selectType and
     * the indices that setReApplyData selects.
     */
    private void initNiceSpinner() {
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        niceSpinner.attachDataSource(dataTypeList);
        //设置选中事件
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                    // Example: typing 123 gives 邕房权证字第123号. Clearing the field resets qlzmh to
                    // empty.
                    qlzmh = "邕房权证字第"+edNumberFwsyqzh.getText().toString()+"号";
                } else {
                    qlzmh = "";
                }
            }
        });
        // Both bdczh watchers build the same text from both fields, so editing either one keeps
        // qlzmh complete. For example, 1234 and 5678 give 桂(1234)南宁市不动产权第5678号.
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
                    qlzmh = "桂("+edNumberBdczh1.getText().toString()+")南宁市不动产权第"+edNumberBdczh2.getText().toString()+"号";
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
                    qlzmh = "桂("+edNumberBdczh1.getText().toString()+")南宁市不动产权第"+edNumberBdczh2.getText().toString()+"号";
                } else {
                    qlzmh = "";
                }
            }
        });
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this,mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The add tile is taken to be the last child view. Example: with two images the
                // grid has three children, so tapping position 2 opens the picker with a limit of
                // 5 - 2 = 3 more images.
                if (position == parent.getChildCount() - 1) { //点击的是最后一张（增加图片按钮）
                    Img_type = "FWQSZM";
                    selectPic(5 - mPicList.size()); //单独处理增加图片按钮的点击事件,最大数量：5-已经添加了的图片数量
                } else { //不是最后一张，则点击后进入查看大图的页面
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * onActivityResult reads results for PictureConfig.CHOOSE_REQUEST and uses the Img_type that
     * was set before this call.
     */
    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    /**
     * 查看大图预览
     *
     * @param position
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        // PlusImageActivity receives the current URL list and the tapped position. If it returns
        // RESULT_CODE_VIEW_IMG, onActivityResult replaces mPicList with the list it sends back.
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    /**
     * Creates the XFW folder on external storage if needed and an empty file named from the
     * current time in milliseconds. It then asks a camera app to write the photo to that file's
     * Uri under request code CROP_PHOTO.
     */
    void takePhoto() {
        File path = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!path.exists()) {
            path.mkdir();
        }
        output = new File(path, System.currentTimeMillis()+".jpg");//使用多个文件名字
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);

    }

    /**
     * Opens the system image picker for any image type under REQUEST_CODE_PICK_IMAGE.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @OnClick({R.id.back, R.id.img_sfzzm_add,R.id.img_sfzfm_add,R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_sfzzm_add:

                // Img_type must be set before the picker opens, because refreshAdapter and
                // uploadFile read it when the result arrives. The limit of 1 allows one ID image
                // per pick.
                Img_type = "FRONT";
                PicUtil.selectPic(ActivityBusniessStockHouseHy.this,1);

                break;
            case R.id.img_sfzfm_add:

                Img_type = "BACK";
                PicUtil.selectPic(ActivityBusniessStockHouseHy.this,1);

                break;
            // The checks run in order, and the first failure shows its toast and breaks out, so
            // submitData runs only when every value is present. The two branches differ only in
            // the number fields they require: one for type 0, both for type 1.
            case R.id.bt_next:
                try {
                    if (selectType == 0) {
                        if ("".equals(edNumberFwsyqzh.getText().toString())) {
                            ToastUtils.showSingleToast("权证号不能为空！");
                            break;
                        } else if ("".equals(edFwzl.getText().toString())) {
                            ToastUtils.showSingleToast("房屋坐落不能为空！");
                            break;
                        }else if(mPicList.size() == 0){
                            ToastUtils.showSingleToast("请上传房屋权属证明！");
                            break;
                        }else if("".equals(frontIdCardUrl)){
                            ToastUtils.showSingleToast("请上传身份证正面！");
                            break;
                        }else if("".equals(backIdCardUrl)){
                            ToastUtils.showSingleToast("请上传身份证反面！");
                            break;
                        }
                        submitData();
                    } else {
                        if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                            ToastUtils.showSingleToast("权证号不能为空！");
                            break;
                        } else if ("".equals(edFwzl.getText().toString())) {
                            ToastUtils.showSingleToast("房屋坐落不能为空！");
                            break;
                        }else if(mPicList.size() == 0){
                            ToastUtils.showSingleToast("请上传房屋权属证明！");
                            break;
                        }else if("".equals(frontIdCardUrl)){
                            ToastUtils.showSingleToast("请上传身份证正面！");
                            break;
                        }else if("".equals(backIdCardUrl)){
                            ToastUtils.showSingleToast("请上传身份证反面！");
                            break;
                        }
                        submitData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提交核验申请
     * @throws JSONException
     */
    private void submitData() throws JSONException {

        mSVProgressHUD.showWithStatus("加载中...");
        JSONArray jsonarray = new JSONArray(); // 创建json数组
        JSONObject smjs = new JSONObject();
        for (int i = 0;i<mPicList.size();i++){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smjmc","房屋权属证明.jpg");
            jsonObject.put("smjsj", mPicList.get(i));
            jsonarray.put(jsonObject);
        }
        JSONObject smj_zm= new JSONObject();
        smj_zm.put("smjmc","身份证正面.jpg");
        smj_zm.put("smjsj", frontIdCardUrl);
        jsonarray.put(smj_zm);
        JSONObject smj_fm= new JSONObject();
        smj_fm.put("smjmc","身份证反面.jpg");
        smj_fm.put("smjsj", backIdCardUrl);
        jsonarray.put(smj_fm);
        smjs.put("smj",jsonarray);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("smjs",smjs);
        jsonObject.put("fwzl",edFwzl.getText().toString());
        jsonObject.put("lxdh",txPhone.getText().toString());
        jsonObject.put("qlrxm",txName.getText().toString());
        jsonObject.put("qlrzjhm",txSfz.getText().toString());
        // qlzmh is rebuilt here from the visible type's fields, so the value sent does not depend
        // on which watcher fired last.
        if (selectType == 0) {
            qlzmh = "邕房权证字第"+edNumberFwsyqzh.getText().toString()+"号";
        } else {
            qlzmh = "桂("+edNumberBdczh1.getText().toString()+")南宁市不动产权第"+edNumberBdczh2.getText().toString()+"号";
        }
        jsonObject.put("qlzmh",qlzmh);
        // Empty unless setReApplyData loaded an earlier application.
        jsonObject.put("ywbh",ywbh);
        OkHTTPManger1.getInstance().postAsynRequireJson2("api/stockHouseVerify/company/apply", jsonObject,token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityBusniessStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {

                mSVProgressHUD.dismiss();
                JSONObject jsonObject = new JSONObject(data.toString());
                jsonObject.optJSONObject("data");
                // Both outcomes show the server's msg. Only that text decides, in resultDialog,
                // whether the screen closes.
                if("10000".equals(jsonObject.optString("code"))){
                    resultDialog("提示",jsonObject.optString("msg"),"");
                }else {
                    resultDialog("提示",jsonObject.optString("msg"),"");
                }

            }
        });
    }

    /**
     * Pressing the submit button finishes the activity only when the content is exactly 操作成功. Any
     * other message leaves the form open for correction. The url argument is passed through to the
     * dialog.
     */
    private void resultDialog(String title, String content, String url) {
        DialogContratCancelHy callCancelDialog = new DialogContratCancelHy(this, title, content, url, new DialogContratCancelHy.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(DialogContratCancelHy dialog, View view) {
                switch (view.getId()) {
                    case R.id.submit:
                        if ("操作成功".equals(content)) {
                            finish();
                        }
                        break;
                }
            }
        });
        callCancelDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the picker: each compressed item is uploaded into the slot named by
        // Img_type.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(mList);
        }
        // Request code and result code must both match. Any other result code from the preview
        // leaves mPicList unchanged.
        if (requestCode == REQUEST_CODE_MAIN && resultCode == RESULT_CODE_VIEW_IMG) {
            //查看大图页面删除了图片，这里要刷新adapter
            ArrayList<String> remainingPicList = data.getStringArrayListExtra(IMG_LIST); //剩余的图片集合
            // The list is cleared and refilled rather than replaced, because GridViewAdapter holds
            // this same list object.
            mPicList.clear();
            mPicList.addAll(remainingPicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Only items with a compressed path are uploaded, and an uncompressed item is skipped without
     * notice. Each item starts its own upload, so picking three certificate images sends three
     * requests.
     */
    private void refreshAdapter(List<LocalMedia> amList) {
        for (LocalMedia localMedia : amList) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();//压缩后的图片路径

                if ("FRONT".equals(Img_type)) {
                    uploadFile(path,Img_type);
                }else if ("BACK".equals(Img_type)) {
                    uploadFile(path,Img_type);
                }else if ("FWQSZM".equals(Img_type)) {
                    uploadFile(path,Img_type);
                }

            }
        }
    }


    /**
     * 上传图片
     *
     * @param path
     * @param Img_type
     */
    private void uploadFile(String path,String Img_type) {
        mSVProgressHUD.showWithStatus("图片正在上传。。。");
        Map<String, String> params = new HashMap<>();
        params.put("location", "rentalfiling");
        OkHTTPManger1.getInstance().post3("api/picture/uploadFile", path, params, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityBusniessStockHouseHy.this, "网络请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // getString throws JSONException when the response has no data, and in that case
                // no URL is stored.
                JSONObject jsonObject = new JSONObject(data.toString());
                if ("BACK".equals(Img_type)) {
                    mSVProgressHUD.dismiss();
                    backIdCardUrl = jsonObject.getString("data");
                    Glide.with(ActivityBusniessStockHouseHy.this).load(backIdCardUrl).into(imgSfzfmAdd);
                } else if ("FRONT".equals(Img_type)) {
                    mSVProgressHUD.dismiss();
                    frontIdCardUrl = jsonObject.getString("data");
                    Glide.with(ActivityBusniessStockHouseHy.this).load(frontIdCardUrl).into(imgSfzzmAdd);
                }else if ("FWQSZM".equals(Img_type)) {
                    mSVProgressHUD.dismiss();
                    fwqszmUrl = jsonObject.getString("data");
                    mPicList.add(fwqszmUrl);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Shows the URL list plus one trailing add tile. It keeps the list it was given, not a copy,
     * so the activity changes the list and then calls notifyDataSetChanged.
     */
    class GridViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;               // 视图容器
        private Context mContext;
        private List<String> mList;

        public GridViewAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
            inflater = LayoutInflater.from(context);
        }

        public void upStatus( Context context ) {
            mContext = context ;
        }

        @Override
        public int getCount() {
            // Example: 3 URLs give 4 cells, the last being the add tile. At 30 URLs the count
            // would be 31, which exceeds MAX_SELECT_PIC_NUM, so 30 is returned and the add tile
            // disappears. A null list gives only the add tile.
            int temp = mList == null ? 1 : mList.size() + 1;
            if (temp > MAX_SELECT_PIC_NUM) { //如果超过最大的选择图片数，则最后一个隐藏
                return mList.size();
            } else {
                return temp;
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
            // A new view is inflated for every position and convertView is not reused. Positions
            // past the end of the list draw the add_img resource.
            convertView = inflater.inflate(R.layout.grid_item_fyhy, parent, false);
            ImageView imgView = (ImageView) convertView.findViewById(R.id.pic_iv);
            if (position < mList.size()) {
                String imgUrl = mList.get(position);
                Glide.with(mContext).load(imgUrl).into(imgView);
            } else { //最后一个的图片是自己本地图片，每次新增图片的让人去点击的
                imgView.setImageResource(R.mipmap.add_img);
            }
            return convertView;
        }
    }

    /**
     * Request codes 6 and 7 lead to takePhoto and choosePhoto when the first permission in the
     * result is granted. Any other code is ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();

                } else {
                    // 没有获取到权限，做特殊处理
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    // 没有获取到权限，做特殊处理
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Request codes for the camera and gallery permission prompts, handled in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

}
