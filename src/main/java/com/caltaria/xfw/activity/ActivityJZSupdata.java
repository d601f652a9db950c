/*
 * Collects supporting materials for a transaction and submits them. linAddView holds a stack of
 * item views. The last one is always the item being edited: its pictures live in mPicList and
 * imgURLArrayList, and its name is in mcat. Each earlier item has already become a MaterialsBean
 * in materialsBeanArrayList at the same index. Picking pictures starts one upload per picture, and
 * each success appends a detail to that item's list. Upload and submit results return through
 * handler. Pressing bt_up runs printData, which gathers every bean into JSON, and then supplyInfo,
 * which posts it with tid and token.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.Aaterials;
import com.caltaria.xfw.model.ImgURL;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the add button of the last item can route to onClick; remove
 * buttons get their own listeners in sortViewItem.
 */
public class ActivityJZSupdata extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_slyj)
    TextView tvSlyj;

    private String TAG = getClass().getSimpleName();
    /**
     * Caps the grid's cell count: once a picture list reaches this many entries, the trailing add
     * cell is dropped (see getCount).
     */
    public static final int MAX_SELECT_PIC_NUM = 30;

    Handler handler = null;
    private ArrayList<String> allPiclist = new ArrayList<>();//所有的图片集合
    /**
     * Rebuilt on each submit to hold a single Aaterials carrying all beans and tid.
     */
    private ArrayList<Aaterials> materialslist = new ArrayList<>();
    /**
     * Holds committed items only, in view order: the bean at index i belongs to child i of
     * linAddView. Removals and name edits keep that alignment. The last view, still being edited,
     * has no bean here.
     */
    private ArrayList<Aaterials.MaterialsBean> materialsBeanArrayList = new ArrayList<>();
    /***
     * 每个子项的  地址、备注、base64
     */
    private ArrayList<Aaterials.MaterialsBean.MaterialDetailsBean> imgURLArrayList;
    private ArrayList<ImgURL> AllimgURLArrayList = new ArrayList<>();
    private int items = 0;

    @BindView(R.id.lin_add_view)
    LinearLayout linAddView;
    /**
     * Processing opinion from the intent. It is shown in tvSlyj and also stored as the remark of
     * every uploaded picture.
     */
    String chuliyijian;
    @BindView(R.id.bt_up)
    FrameLayout btUp;
    /**
     * Assembled alongside json_materia in printData; the request in supplyInfo is built from
     * json_materia and tid instead.
     */
    JSONObject json_mat;
    GridViewAdapter gridViewAdapter;
    /**
     * Order matters here: views are bound before addViewItem(null) inflates the first item, and
     * token and tid are read before any submit can happen. The handler is created on the main
     * thread without a Looper argument, so messages posted from network callbacks are handled
     * there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzs_updata);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        initProgress();
        chuliyijian = getIntent().getStringExtra("chuliyijian");
        token = SPUtils.get(this,"token","").toString();
        tid = getIntent().getStringExtra("TID");
        tvSlyj.setText(chuliyijian);
        addViewItem(null);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Only code 10000 counts as success. Messages from postSubmitFailure carry
                        // no code, so they fall to the else branch and show their text.
                        if ("10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityJZSupdata.this, "提交成功！", Toast.LENGTH_LONG).show();
                            App.getInstance().exit();

                        } else {
                            Toast.makeText(ActivityJZSupdata.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        // isloading is 1 after a successful upload and 2 after a failed one.
                        Toast.makeText(ActivityJZSupdata.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // The status is kept per picture path, so each cell shows its own upload's
                        // indicator.
                        gridViewAdapter.upStatus(ActivityJZSupdata.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        gridViewAdapter.notifyDataSetChanged();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

    }

    /**
     * 1 when the current item's name field has text, 0 when it is empty; onClick refuses to commit
     * an item while it is 0.
     */
    private int isEdNull;

    /**
     * Appends a blank item view and makes it the current one by pointing mPicList, imgURLArrayList
     * and gridViewAdapter at fresh objects. It is called with null only from onCreate while the
     * container is empty. Later calls pass the clicked add button, whose tag must be "add" for
     * anything to happen.
     */
    private void addViewItem(View itemView) {

        if (linAddView.getChildCount() == 0) {
            itemView = View.inflate(this, R.layout.layout_item_addup, null);
            FrameLayout bt_add_more = (FrameLayout) itemView.findViewById(R.id.bt_add_more);
            TextView tv_add_more =(TextView) itemView.findViewById(R.id.tv_add_more);
            EditText ed_name = (EditText) itemView.findViewById(R.id.ed_name);
            MyGridView gridView = (MyGridView) itemView.findViewById(R.id.gridView);
            // These are fresh lists for this item. The adapter holds this list object, so pictures
            // added to mPicList show in this grid while it stays current.
            this.mPicList = new ArrayList<>();
            this.imgURLArrayList = new ArrayList<>();
            gridViewAdapter = new GridViewAdapter(this, mPicList);
            gridView.setAdapter(gridViewAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The final cell is the add cell. selectPic asks for at most 5 minus the
                    // pictures already chosen; for example, 2 chosen leaves room for 3. Any other
                    // cell opens the preview at that position.
                    if (position == parent.getChildCount() - 1) {
                        selectPic(5 - mPicList.size());
                    } else {
                        viewPluImg(position);
                    }
                }
            });
            // Kept final so the watcher can look up this view's current index later.
            final View firstItem = itemView;
            // Set from the field's initial text; the watcher below keeps it current while this
            // item is the one being edited.
            if ("".equals(ed_name.getText().toString())) {
                isEdNull = 0;
            }else {
                isEdNull = 1;
            }
            ed_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Once this item has been committed, its index falls inside
                    // materialsBeanArrayList and edits go straight to its bean. For example, with
                    // two beans, views 0 and 1 update their beans, while view 2 (the current one)
                    // updates mcat instead.
                    int idx = linAddView.indexOfChild(firstItem);
                    if (idx >= 0 && idx < materialsBeanArrayList.size()) {
                        materialsBeanArrayList.get(idx).setMcat(charSequence.toString());
                        return;
                    }
                    mcat =charSequence.toString();
                    // The flag follows the whole text: 1 while any characters remain, else 0.
                    if (charSequence.length() > 0) {
                        isEdNull = 1;
                    }else{
                        isEdNull = 0;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The first item starts with the add button, which the "add" tag and this activity's
            // onClick handle.
            tv_add_more.setText("新增");
            bt_add_more.setTag("add");
            bt_add_more.setOnClickListener(this);

            linAddView.addView(itemView);
        } else {
            // A view with no tag would fail this cast. Only the add button, tagged in this method
            // or in sortViewItem, is passed here.
            if (((String) itemView.getTag()).equals("add")) {
                final View temp = View.inflate(this, R.layout.layout_item_addup, null);
                EditText ed_name = (EditText) temp.findViewById(R.id.ed_name);
                MyGridView gridView = (MyGridView) temp.findViewById(R.id.gridView);
                this.mPicList = new ArrayList<>();
                this.imgURLArrayList = new ArrayList<>();
                gridViewAdapter = new GridViewAdapter(this, mPicList);
                gridView.setAdapter(gridViewAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == parent.getChildCount() - 1) {
                            selectPic(5 - mPicList.size());
                        } else {
                            viewPluImg(position);
                        }
                    }
                });
                if ("".equals(ed_name.getText().toString())) {
                    isEdNull = 0;
                }else {
                    isEdNull = 1;
                }
                ed_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Same index rule as the first item: committed views update their bean,
                        // and the current one updates mcat and isEdNull.
                        int idx = linAddView.indexOfChild(temp);
                        if (idx >= 0 && idx < materialsBeanArrayList.size()) {
                            materialsBeanArrayList.get(idx).setMcat(charSequence.toString());
                            return;
                        }
                        mcat = charSequence.toString();
                        if (charSequence.length() > 0) {
                            isEdNull = 1;
                        } else {
                            isEdNull = 0;
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                linAddView.addView(temp);
                // Relabels the buttons so that only the new last item offers add.
                sortViewItem();
            }
        }

    }

    /**
     * Gives every item a remove button, then turns the last one back into the add button. For
     * example, with three items the first two read 删除 and the third reads 新增. The last item's
     * remove listener is replaced right away by this activity.
     */
    private void sortViewItem() {
        for (int i = 0; i < linAddView.getChildCount(); i++) {
            final View childAt = linAddView.getChildAt(i);

            FrameLayout bt_add_more = (FrameLayout) childAt.findViewById(R.id.bt_add_more);
            TextView tv_add_more =(TextView) childAt.findViewById(R.id.tv_add_more);
            tv_add_more.setText("删除");
            bt_add_more.setTag("remove");
            bt_add_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view is removed together with the bean stored for this item.
                    int idx = linAddView.indexOfChild(childAt);
                    // The bounds check skips the bean removal for a view that has no committed
                    // bean.
                    if (idx >= 0 && idx < materialsBeanArrayList.size()) {
                        materialsBeanArrayList.remove(idx);
                    }
                    linAddView.removeView(childAt);
                }
            });
            if (i == linAddView.getChildCount() - 1) {
                FrameLayout bt_add_more2 = (FrameLayout) childAt.findViewById(R.id.bt_add_more);
                TextView tv_add_more2 =(TextView) childAt.findViewById(R.id.tv_add_more);
                tv_add_more2.setText("新增");
                bt_add_more2.setTag("add");
                bt_add_more2.setOnClickListener(this);
            }
        }
    }


    JSONArray json_materia;
    JSONArray json_materialDetail;

    /**
     * Bound by ButterKnife to the back and submit buttons.
     */
    @OnClick({R.id.back, R.id.bt_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_up:
                printData();
                break;
        }
    }

    /**
     * Builds the payload from a copy of the committed beans plus the current item, but only when
     * the current item has at least one picture; a current item without pictures is dropped even
     * if it has a name. Each bean becomes {materialDetails, mcat} in json_materia, and each detail
     * becomes {fileName, imgBase64, imgRemark}. For example, two committed items and a current
     * item with three pictures yield three entries. A JSONException is only logged, and supplyInfo
     * runs either way.
     */
    private void printData() {
        try {
            json_materia = new JSONArray();
            json_mat = new JSONObject();

        // Cleared each time so repeated submits don't stack Aaterials entries.
        materialslist.clear();
        // Copying keeps the current item out of materialsBeanArrayList, so a failed submit leaves
        // the committed list unchanged.
        ArrayList<Aaterials.MaterialsBean> beans = new ArrayList<>(materialsBeanArrayList);
        if (mPicList.size() > 0) {
            allPiclist.addAll(mPicList);

            Aaterials.MaterialsBean materialsBean = new Aaterials.MaterialsBean();
            materialsBean.setMaterialDetails(imgURLArrayList);
            materialsBean.setMcat(mcat);
            beans.add(materialsBean);
        }
                Aaterials aaterials = new Aaterials();
                aaterials.setMaterials(beans);
                aaterials.setTid(tid);
                materialslist.add(aaterials);

        // materialslist holds one entry here, so the outer loop runs once.
        for (int i = 0; i < materialslist.size(); i++) {
            for (int j = 0; j < materialslist.get(i).getMaterials().size(); j++) {
                JSONObject json_mat_tmp = new JSONObject();
                // A fresh array per bean keeps each item's details separate.
                json_materialDetail = new JSONArray();
                for (int k = 0; k < materialslist.get(i).getMaterials().get(j).getMaterialDetails().size(); k++) {
                    JSONObject json_md = new JSONObject();
                    json_md.put("fileName", materialslist.get(i).getMaterials().get(j).getMaterialDetails().get(k).getFileName());
                    json_md.put("imgBase64", materialslist.get(i).getMaterials().get(j).getMaterialDetails().get(k).getImgBase64());
                    json_md.put("imgRemark", materialslist.get(i).getMaterials().get(j).getMaterialDetails().get(k).getImgRemark());
                    json_materialDetail.put(json_md);
                }
                json_mat_tmp.put("materialDetails", json_materialDetail);
                json_mat_tmp.put("mcat", materialslist.get(i).getMaterials().get(j).getMcat());
                json_materia.put(json_mat_tmp);
            }
            json_mat.put("materials", json_materia);
            json_mat.put("tid", materialslist.get(i).getTid());
        }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("XFW", "........");

        supplyInfo();
    }

    /**
     * Shows the blocking dialog, posts {materials, tid} with the stored token, and reports back
     * through handler with what 0. Both branches send the server's msg and code, and the handler
     * decides by the code. A reply that is not JSON or lacks code or msg goes to
     * postSubmitFailure, and so does any network failure.
     */
    private void supplyInfo() {
        progressDlg.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body reuses json_materia from printData, so this must run after it.
            jsonObject.put("materials",json_materia);
            jsonObject.put("tid",tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger.getInstance().postAsynRequireJson2("api/economic-affordable-trans/supplyInfo", jsonObject, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW",result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    String code = json.getString("code");
                    if("10000".equals(code)){
                        Message message = new Message();
                        message.what=0;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg",json.getString("msg"));
                        bundle.putString("code",json.getString("code"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }else {
                        Message message = new Message();
                        message.what=0;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg",json.getString("msg"));
                        bundle.putString("code",json.getString("code"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    postSubmitFailure();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW",e.toString());
                postSubmitFailure();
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
     * Dismisses the dialog and posts a what 0 message with no code, which the handler shows as a
     * plain failure toast.
     */
    private void postSubmitFailure() {
        progressDlg.dismiss();
        Message message = new Message();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "提交失败");
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Marks the picture at path as failed (status 2) and shows text; on refresh, that cell shows
     * the failure icon.
     */
    private void postUploadFailure(String text, String path) {
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        bundle.putString("path", path);
        bundle.putInt("isloading", 2);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * 启动相册
     */
    private void selectPic(int maxNum) {
        // The picked pictures come back through onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, maxNum);
    }

    /**
     * 预览已选图片
     */
    private void viewPluImg(int position) {
        // The preview receives the current item's path list and the tapped position under IMG_LIST
        // and POSITION, with REQUEST_CODE_MAIN as the request code.
        Intent intent = new Intent(ActivityJZSupdata.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    public final static String IMG_LIST = "img_list";
    public static final String POSITION = "position";

    public final static int REQUEST_CODE_MAIN = 10;

    public final static int RESULT_CODE_VIEW_IMG = 11;

    public static final String PIC_PATH = "pic_path";
    /**
     * Name typed into the current item; it is copied into the item's bean on commit or submit.
     */
    private String mcat = "";

    /**
     * Commits the current item. It requires a name (isEdNull) and at least one picture, then
     * stores a bean holding the current detail list and mcat, and asks addViewItem for a new
     * current item. The bean keeps the old list object, so uploads still running for that item
     * still land in it.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_add_more:
                if (isEdNull == 0) {
                    Toast.makeText(this, "请填写材料名称", Toast.LENGTH_SHORT).show();
                } else if (mPicList.size() == 0) {
                    Toast.makeText(this, "请上传材料图片", Toast.LENGTH_SHORT).show();
                } else {
                    allPiclist.addAll(mPicList);
                    Aaterials.MaterialsBean materialsBean = new Aaterials.MaterialsBean();
                    materialsBean.setMaterialDetails(imgURLArrayList);
                    materialsBean.setMcat(mcat);
                    materialsBeanArrayList.add(materialsBean);
                    addViewItem(view);
                }
                break;

        }

    }


    /**
     * Only a successful pick with PictureConfig.CHOOSE_REQUEST is acted on; cancelled results and
     * other codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://选择图片
                        refreshAdapter(PictureSelector.obtainMultipleResult(data));
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * 刷新图片adapter
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // Adds only compressed pictures, by their compressed path, and starts one upload for each;
        // uncompressed entries are skipped. New cells have no status yet, so they show the loading
        // spinner until their upload reports back.
        for (LocalMedia localMedia : picList) {
            //被压缩后的图片路径
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                uploadFile(compressPath);
                gridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    private ProgressDialog progressDlg;
    private ArrayList<String> mPicList;
    /**
     * One map serves every item's grid, keyed by path, so the same path picked twice shares one
     * status.
     */
    private Map<String, Integer> picStatus = new HashMap<>();
    /**
     * From the TID intent extra; sent as tid on submit.
     */
    private String tid = "";
    /**
     * Read from SPUtils under "token" in onCreate and passed with the submit request.
     */
    String token = "";

    /**
     * 进度对话框
     */
    private void initProgress() {
        // Replaces any earlier dialog with an indeterminate spinner; before ICE_CREAM_SANDWICH it
        // also forces an inverse background. setCancelable is called twice and the later false
        // wins, so neither the back key nor an outside touch closes it. Only supplyInfo's
        // callbacks and postSubmitFailure dismiss it.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        } else {
            progressDlg = new ProgressDialog(this);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;


    /**
     * 上传单张图片
     *
     * @param picUrl
     */
    private void uploadFile(final String picUrl) {
        // Uploads one picture with location=economic. The reply must be JSON with data, msg and
        // code; a missing key throws and is treated as a failed upload. On code 10000, the
        // returned data is stored as the detail's imgBase64, with the local path as fileName and
        // chuliyijian as remark.
        Map<String, String> pramas = new HashMap<>();
        pramas.put("location", "economic");
        final ArrayList<Aaterials.MaterialsBean.MaterialDetailsBean> details = imgURLArrayList;
        OkHTTPManger.getInstance();
        OkHTTPManger.post3("api/picture/uploadFile", picUrl, pramas, new MyDataCallBack() {

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", "" + result.toString());

                        try {
                            JSONObject json = new JSONObject(result.toString());
                            String data = json.getString("data");
                            String msg = json.getString("msg");
                            String code = json.getString("code");

                            Message msg2 = new Message();
                            Bundle bundle = new Bundle();
                            if ("10000".equals(code)) {
                                Aaterials.MaterialsBean.MaterialDetailsBean materialDetailsBean = new Aaterials.MaterialsBean.MaterialDetailsBean();
                                materialDetailsBean.setFileName(picUrl);
                                materialDetailsBean.setImgBase64(data);
                                materialDetailsBean.setImgRemark(chuliyijian);
                                // The list is taken when the upload starts, so the detail stays
                                // with the item the picture was added to.
                                details.add(materialDetailsBean);
                                // A what 1 message with isloading 1 switches this path's cell to
                                // the success icon.
                                msg2.what = 1;
                                bundle.putString("msg", msg);
                                bundle.putInt("isloading", 1);
                                bundle.putString("path", picUrl);
                                msg2.setData(bundle);
                                handler.sendMessage(msg2);
                            } else {
                                postUploadFailure(msg, picUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            postUploadFailure("上传失败", picUrl);
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        Log.e("XFW", "" + e.toString());
                        postUploadFailure("上传失败", picUrl);
                    }
                }
        );

    }


    /**
     * Shows one item's picture paths plus a trailing add cell. It reads the shared picStatus, so
     * every refresh picks up the latest status for each path.
     */
    class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;
        private LayoutInflater inflater;

        public GridViewAdapter(Context context, List<String> list) {
            this.mContext = context;
            this.mList = list;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Stores one picture's upload status by its path in picStatus: 1 done, 0 loading, 2
         * failed. Each cell shows the status stored for its path.
         */
        public void upStatus(Context context, String path, int isloading) {
            picStatus.put(path, isloading);
            this.mContext = context;
        }

        /**
         * Returns one cell per picture plus the add cell; for example, 4 pictures give 5 cells.
         * Past MAX_SELECT_PIC_NUM the add cell is dropped: 30 pictures give 31, which is cut back
         * to 30. A null list gives just the add cell.
         */
        @Override
        public int getCount() {
            int count = 1;
            if (mList != null) {
                count = 1 + mList.size();
            }
            if (count > MAX_SELECT_PIC_NUM) {
                count = mList.size();
            }
            return count;
        }

        /**
         * Only picture positions have an entry; the add cell's position lies past the end of the
         * list.
         */
        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            // A new view is inflated on every call and convertView is not reused, so each cell
            // starts from the layout's default visibility.
            View view = inflater.inflate(R.layout.grid_item, viewGroup, false);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView view_sucsee = view.findViewById(R.id.view_sucsee);
            ImageView view_fail = view.findViewById(R.id.view_fail);
            ProgressBar view_loading = view.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String path = mList.get(position);
                Glide.with(mContext).load(path).into(pic_iv);
                Integer status = picStatus.get(path);
                // A path with no stored status counts as 0 and shows the spinner; a value other
                // than 0, 1 or 2 changes no visibility.
                int misloading = status == null ? 0 : status;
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

                // Positions at or past the list size draw the add icon with all indicators hidden.
                pic_iv.setImageResource(R.mipmap.zj);
                view_sucsee.setVisibility(View.GONE);
                view_loading.setVisibility(View.GONE);
                view_fail.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
