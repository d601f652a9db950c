/*
 * Looks up a house by certificate number, collects house details, owners and images, and submits
 * them for a house check. A loading-button click builds certNo and type for setBinding; handler
 * messages 1 or 2 end the button's animation, and its callbacks set isData, which tells
 * setHouseInfo and PostHouseCheck whether to use server data or form input. Images go picker,
 * refreshAdapter, uploadFile, with ID sides continuing to getCardInfo, and each upload is appended
 * to imgSMJS. The shared imgtype field, read as each result arrives, picks the branch that result
 * takes. PostHouseCheck runs after the submit checks and picks the next screen from whatType.
 */
package com.caltaria.xfw.activity.business;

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
import com.caltaria.xfw.activity.ActivitySetHouseInfo;
import com.caltaria.xfw.activity.ActivityZlbaAdd;
import com.caltaria.xfw.activity.ActivityZlbaThree;
import com.caltaria.xfw.activity.PlusImageActivity;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.UserHouseInfo;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;
import com.caltaria.xfw.view.loadingbutton.LoadingButton;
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

/**
 * Only the loading button is routed through onClick below; the other clickable views are bound by
 * ButterKnife to onViewClicked.
 */
public class ActivityFyhy extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int CROP_PHOTO = 2;
    /**
     * viewPluImg sends the proof image list under IMG_LIST and the tapped index under POSITION,
     * starting the preview with REQUEST_CODE_MAIN.
     */
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    public static final String IMG_LIST = "img_list";
    public static final String POSITION = "position";
    public static final String PIC_PATH = "pic_path";
    /**
     * Cap on grid cells. GridViewAdapter.getCount drops the add cell once images plus one would
     * exceed it, so 30 images give 30 cells, not 31.
     */
    public static final int MAX_SELECT_PIC_NUM = 30;
    /**
     * Matched in onRequestPermissionsResult: 6 leads to takePhoto and 7 to choosePhoto when the
     * first result is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    /**
     * Records whether the image grid is shown. Because it starts false, the first tap on the
     * upload header shows the grid and the next tap hides it.
     */
    private boolean isChanged = false;
    /**
     * Built in onClick from the selected input, echoed into txQzh by setHouseInfo, and sent as qzh
     * for the house and for each owner in PostHouseCheck.
     */
    private String certNo = "";//不动产号/商品房号/合同号/房屋所有权证号
    /**
     * onClick sets "1" for both certificate choices, so selectType 0 and 1 send the same type and
     * differ only in the format of certNo. With server data it is also sent as qzhlx.
     */
    private String type = "";//房号：1，商品房合同：2,商品房网签合同号：3
    String token = "";
    /**
     * Set only by the spinner listener in initview, which matches on label text; onClick reads it
     * to decide how certNo is built.
     */
    private int selectType = 0;//0 房屋所有权证；1 不动产；2 合同备案；3 商品房网签；
    private List<String> dataTypeList = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    /**
     * Assigned at the end of onCreate. Network callbacks report their UI changes by sending
     * numbered messages here.
     */
    private Handler handler = null;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loadingBtn)
    LoadingButton loadingBtn;
    /**
     * Set by the loading button's onCompleted (1) and onFailed (0). setHouseInfo locks or unlocks
     * the form from it, and PostHouseCheck uses it to choose server data or form input.
     */
    private int isData = 0;//0接口是否有数据   1有
    @BindView(R.id.tx_qzh)
    TextView txQzh;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    private String imgtype = "";//syqsm 上传权证 sfzsm_zm 身份证正面  sfzsm_fm 身份证反面

    /**
     * Replaced on a successful lookup. Only element 0 is read: by setHouseInfo, by PostHouseCheck
     * and by the fafang hand-off.
     */
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_tnmj)
    EditText edTnmj;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    @BindView(R.id.listview)
    MyListView listview;
    private MyAdapter myAdapter;
    private OptionsPickerView pvCustomOptions;
    private List<String> options1Items = new ArrayList<>();
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    private OptionsPickerView pvCustomOptions1;
    private List<String> options2Items = new ArrayList<>();
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.ed_qlr_name)
    ClearEditText edQlrName;
    @BindView(R.id.ed_qlr_number)
    ClearEditText edQlrNumber;
    @BindView(R.id.view_qlr)
    LinearLayout viewQlr;
    @BindView(R.id.view_houseinfo)
    LinearLayout viewHouseinfo;
    /**
     * Holds a name and URL pair for each uploaded image, appended by uploadFile, getCardInfo and
     * the add-owner result. Nothing here removes entries, and PostHouseCheck sends all of them as
     * smj.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Local paths of proof images. GridViewAdapter holds this same list object, so appending here
     * and calling notifyDataSetChanged is enough to show a new cell.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * ID image values handed to MyAdapter. onActivityResult replaces the list with the two values
     * from the add screen, while refreshAdapter appends local paths.
     */
    private ArrayList<String> sfzList = new ArrayList<>();
    private ProgressDialog progressDlg;
    private File output;
    private Uri imageUri;
    List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    /**
     * Owners entered through ActivityZlbaAdd. They are shown and submitted when server data is not
     * in use (isData 0).
     */
    List<UserHouseInfo.QlrBean.QlrInfoBean> qlrInfoBeanList = new ArrayList<>();
    /**
     * Filled from the front-side recognition result in getCardInfo. phone is then written into the
     * owner row at imgpos via message 6, and address goes into every owner of the isData 1
     * payload.
     */
    private String name = "";
    private String address = "";
    private String idNum = "";
    private String phone = "";
    @BindView(R.id.tx_tips)
    TextView txTips;
    /**
     * Upload flags read by the submit checks in onViewClicked. Each becomes 1 after its upload
     * (and, for ID sides, its recognition) succeeds, and nothing here sets one back to 0.
     */
    private int isUpSmj = 0;//0未上传  1上传
    private int isUpSfzZm = 0;//1上传了
    private int isUpSfzFm = 0;//1上传了
    private int isHaveQlr = 0;//1已加
    private int imgType = 0;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.view_dailifafang)
    LinearLayout viewDailifafang;
    @BindView(R.id.bt_sumit)
    FrameLayout btSumit;
    @BindView(R.id.nice_spinner_qylx)
    NiceSpinner niceSpinnerQylx;
    @BindView(R.id.view_type_select)
    LinearLayout viewTypeSelect;
    private String bdcStr1 = "";
    private String bdcStr2 = "";
    /**
     * The owner row whose ID image is being picked. MyAdapter's image buttons record it, and
     * refreshAdapter and message 6 read it when the picked image and its recognition come back.
     */
    private int imgpos = 0;
    private String QYLB = "";
    /**
     * Read by PostHouseCheck after an approved check to choose the next activity. Any other value
     * leaves the user on this screen.
     */
    private String whatType = "";//beian 合同备案 fafang 房屋发放

    /**
     * ButterKnife.bind must run before the init calls, because each of them touches bound views.
     * The handler is created last; requests start only from user taps or picker results, so no
     * callback runs before it exists.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_fyhy);
        ButterKnife.bind(this);
        // The saved token is sent with the lookup, recognition and house check requests;
        // uploadFile does not pass it.
        token = SPUtils.get(this, "token", "").toString();
        QYLB = getIntent().getStringExtra("QYLB");
        whatType = getIntent().getStringExtra("whatType");
        initLoadingButton();
        initview();
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initGridView();
        // A Handler built with no Looper argument uses the Looper of the thread running onCreate,
        // which is the main thread, so handleMessage can update views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 1 and 2 move the loading button into its complete or fail state. The
                    // listener set in initLoadingButton reacts to those ends by setting isData and
                    // the form.
                    case 1:
                        loadingBtn.complete();
                        break;
                    case 2:
                        loadingBtn.fail();
                        break;
                    case 3:
                        Toast.makeText(ActivityFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    // 4 carries an upload result for a grid image. The path and its status (1
                    // success, 2 failure) are stored, and then the grid is redrawn.
                    case 4:
                        Toast.makeText(ActivityFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        mGridViewAddImgAdapter.upStatus(ActivityFyhy.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    // 5 carries the house check result. Both branches show msg, and only the
                    // "10000" code also calls App.getInstance().exit(). PostHouseCheck sends code
                    // 10000 together with the status text before it opens the next screen.
                    case 5:
                        if (!"10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(ActivityFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            App.getInstance().exit();
                        }

                        break;
                    case 6:
                        // This writes into the owner list the row adapter shows, so imgpos must be
                        // a valid row in it.
                        UserHouseInfo.QlrBean.QlrInfoBean item = myAdapter.userqlrInfoList.get(imgpos);
                        // phone holds the value getCardInfo stored just before it sent this
                        // message.
                        item.setQlrlxdh(phone);
                        myAdapter.userqlrInfoList.set(imgpos, item);
                        myAdapter.notifyDataSetChanged();
                        Toast.makeText(ActivityFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * Fills the certificate type spinner. Four text watchers mirror the typed number into txQzh,
     * in the same format onClick later uses for certNo.
     */
    private void initview() {
        viewTypeSelect.setVisibility(View.GONE);
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("合同备案编号");
        dataTypeList.add("商品房网签合同号");
        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branches compare label text, not position, so reordering dataTypeList keeps
                // each label's selectType and its visible input.
                if ("房屋所有权证号".equals(dataTypeList.get(position))) {
                    selectType = 0;
                    viewFwsyqzh.setVisibility(View.VISIBLE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.GONE);
                } else if ("不动产证号".equals(dataTypeList.get(position))) {
                    selectType = 1;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.VISIBLE);
                    viewSpfhtzh.setVisibility(View.GONE);
                } else if ("合同备案编号".equals(dataTypeList.get(position))) {
                    selectType = 2;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    // Types 2 and 3 share one input view. Only selectType differs, and that
                    // changes type in onClick.
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                } else if ("商品房网签合同号".equals(dataTypeList.get(position))) {
                    selectType = 3;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        edNumberFwsyqzh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // Uses the same prefix and suffix that onClick wraps around this number for
                    // selectType 0, so the preview matches the certNo that is sent.
                    txQzh.setText("邕房权证字第" + edNumberFwsyqzh.getText() + "号");
                } else {
                    txQzh.setText("");
                }
            }
        });
        edNumberBdczh1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // Each half is cached in bdcStr1 or bdcStr2. Editing one field therefore keeps
                    // the other field's text in the preview.
                    bdcStr1 = "桂(" + edNumberBdczh1.getText() + ")";
                    txQzh.setText(bdcStr1 + bdcStr2);
                } else {
                    txQzh.setText("");
                }
            }
        });

        edNumberBdczh2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    bdcStr2 = "南宁市不动产权第" + edNumberBdczh2.getText() + "号";
                    txQzh.setText(bdcStr1 + bdcStr2);
                } else {
                    txQzh.setText("");
                }
            }
        });

        edNumberSpfhtzh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // Contract numbers are previewed as typed, with no prefix, which matches
                    // certNo for selectType 2 and 3.
                    txQzh.setText(edNumberSpfhtzh.getText().toString());
                } else {
                    txQzh.setText("");
                }
            }
        });
    }

    /**
     * Dismissing any earlier dialog first lets this run again without leaving a dialog on screen.
     * The later setCancelable(false) is the one in effect, so the back key cannot close the
     * dialog.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityFyhy.this);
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
     * Builds the district picker. The finish button in its custom layout calls returnData, which
     * delivers the current choice to onOptionsSelect, and then closes the dialog.
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                Log.e("XFW", "" + options1);
                // The picker has one level, so options1 alone indexes options1Items. The chosen
                // name goes to txSzcq, which the submit check requires to be non-empty.
                String tx = options1Items.get(options1);
                txSzcq.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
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
        // The entries are added after build and before setPicker hands the list to the picker.
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("江南区");
        options1Items.add("良庆区");
        options1Items.add("邕宁区");
        pvCustomOptions.setPicker(options1Items);//添加数据源
    }

    /**
     * Same picker set-up as initCustomOptionPicker, here for house use; the choice goes to txFwyt,
     * which submit also requires.
     */
    private void initCustomOptionPicker2() {
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                // This picker also has a single level, so options1 indexes options2Items.
                String tx = options2Items.get(options1);
                txFwyt.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions1.returnData();
                        pvCustomOptions1.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).setContentTextSize(30).setOutSideCancelable(true).build();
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
        pvCustomOptions1.setPicker(options2Items);//添加数据源
    }

    /**
     * The last grid cell is the add cell from GridViewAdapter. Tapping it sets imgtype so picked
     * images are handled as proof images, and it caps the pick at 5 minus the current count: with
     * 2 images this calls selectPic(3). Any other cell opens the preview at its index.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(ActivityFyhy.this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares the position with the grid's child view count. With no images, the only
                // child is the add cell at position 0.
                if (position == parent.getChildCount() - 1) {
                    imgtype = "syqsm";
                    selectPic(5 - mPicList.size());
                } else {
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * The button starts in its cancelled state and keeps a wrap-content height while loading. Its
     * listener turns a lookup's outcome into form state: both end callbacks set isData, show the
     * house section and call setHouseInfo.
     */
    private void initLoadingButton() {
        loadingBtn.setOnClickListener(this);//设置点击
        loadingBtn.cancel();
        loadingBtn.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBtn.setEnableShrink(false)//开启或关闭按钮加载时的收缩动画.
                .setDisableClickOnLoading(true)//加载的时候就不能在点击按钮了。
                .setShrinkDuration(450)//缩小动画的持续时间
                .setLoadingColor(loadingBtn.getTextColors().getDefaultColor())//设置 进度条颜色
                .setLoadingStrokeWidth((int) (loadingBtn.getTextSize() * 0.14f))//设置进度条宽度
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)//设置成功的图片
                .setFailDrawable(R.drawable.ic_fail)//设置失败的图片
                .setEndDrawableKeepDuration(900)//设置结束图形的持续时间成功或失败（以毫秒为单位）
                .setLoadingEndDrawableSize((int) (loadingBtn.getTextSize() * 2f))//设置END drawable（成功或失败）的大小。
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {

                    @Override
                    public void onLoadingStart() {
                        loadingBtn.setText("");
                    }

                    @Override
                    public void onEndDrawableAppear(boolean success, LoadingButton.EndDrawable successDrawable) {
                        if (success) {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        } else {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        }
                    }

                    @Override
                    public void onFailed() {
                        // Failure, including an empty lookup result, switches to manual entry. The
                        // button stays clickable, so another lookup can be tried.
                        isData = 0;
                        loadingBtn.setText("获取失败，请手动填写房源信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onCanceled() {

                    }

                    @Override
                    public void onCompleted() {
                        // After a success, clicks on the button are turned off, so the lookup
                        // cannot be repeated on this screen.
                        isData = 1;
                        loadingBtn.setText("获取成功，请完善以下信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        loadingBtn.setClickable(false);
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }
                });
    }

    /**
     * Locks the house fields for server data (isData 1) or unlocks them for manual entry. Locking
     * stops touch focus, hides the cursor and turns off clicks on the two picker text views.
     * Values already shown are kept.
     */
    private void setHouseInfo() {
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
            // Fields are filled from element 0. The area texts get a unit suffix for display only,
            // because in this mode PostHouseCheck reads the areas from userHouseInfoList.
            // isHaveQlr becomes 1 here without the add screen, since the server owners count.
            if (userHouseInfoList.size() > 0) {
                isHaveQlr = 1;
                txQzh.setText(certNo);
                txSzcq.setText(userHouseInfoList.get(0).getSzcq());
                edFwzl.setText(userHouseInfoList.get(0).getFwzl());
                edJzmj.setText(userHouseInfoList.get(0).getJzmj() + "平米");
                edTnmj.setText(userHouseInfoList.get(0).getTnmj() + "平米");
                txFwyt.setText(userHouseInfoList.get(0).getFwyt());
                for (int i = 0; i < userHouseInfoList.size(); i++) {
                    // MyAdapter keeps the list it is given, so later row edits (phone, ID image
                    // paths) land in the list object that getQlrInfo returned here.
                    myAdapter = new MyAdapter(this, userHouseInfoList.get(0).getQlr().getQlrInfo(), sfzList);
                    listview.setAdapter(myAdapter);
                }
            }
        } else {
            // Manual mode shows the add-owner button and reopens the fields. certNo is echoed into
            // txQzh in both modes.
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
     * The add-owner screen is started with request code 10001, but onActivityResult matches its
     * reply by result code 10001. ActivityZlbaAdd must therefore finish with that result code.
     */
    @OnClick({R.id.back, R.id.bt_add_item, R.id.bt_sumit, R.id.bt_upload_img, R.id.tx_szcq, R.id.tx_fwyt, R.id.btn_add_qlr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_szcq:
                pvCustomOptions.show();
                break;
            case R.id.tx_fwyt:
                pvCustomOptions1.show();
                break;
            case R.id.bt_add_item:
                Intent intent = new Intent(this, ActivityZlbaAdd.class);
                startActivityForResult(intent, 10001);
                break;
            case R.id.bt_sumit:
                // Checks run in order and stop at the first failure with a toast. With every field
                // filled but no back ID image, only the back-side message appears. PostHouseCheck
                // runs only when all checks pass.
                if (isUpSmj == 0) {
                    Toast.makeText(ActivityFyhy.this, "请上传房屋有效权证明", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(txSzcq.getText().toString())) {
                    Toast.makeText(ActivityFyhy.this, "请选择房屋所在城区", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(edFwzl.getText().toString())) {
                    Toast.makeText(ActivityFyhy.this, "房屋坐落不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only emptiness is checked, so a locked field holding a number plus the unit text
                // passes.
                if ("".equals(edJzmj.getText().toString())) {
                    Toast.makeText(ActivityFyhy.this, "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(edTnmj.getText().toString())) {
                    Toast.makeText(ActivityFyhy.this, "套内面积不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(txFwyt.getText().toString())) {
                    Toast.makeText(ActivityFyhy.this, "请选择房屋用途", Toast.LENGTH_SHORT).show();
                    break;
                }
                // isHaveQlr is set either by server owners in setHouseInfo or by an owner returned
                // from ActivityZlbaAdd.
                if (isHaveQlr == 0) {
                    Toast.makeText(ActivityFyhy.this, "请添加权利人信息", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (isUpSfzZm == 0) {
                    Toast.makeText(ActivityFyhy.this, "请上权利人身份证正面照", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (isUpSfzFm == 0) {
                    Toast.makeText(ActivityFyhy.this, "请上权利人身份证反面照", Toast.LENGTH_SHORT).show();
                    break;
                }
                PostHouseCheck();

                break;
            case R.id.bt_upload_img:
                // Flips the grid's visibility, and isChanged then records the new state.
                if (isChanged) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                }
                isChanged = !isChanged;
                break;
        }
    }

    /**
     * Builds certNo and type from the selected input and starts the lookup unless the input is
     * empty. certNo is assigned before the empty check, so a refused attempt still replaces it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadingBtn:
                if (selectType == 0) {//房屋所有权证号
                    type = "1";
                    // A typed 123 becomes the fixed prefix, then 123, then the fixed suffix, which
                    // is the same form the preview watcher shows.
                    certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                    if ("".equals(edNumberFwsyqzh.getText().toString())) {
                        Toast.makeText(ActivityFyhy.this, "请输入房屋所有权证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 1) {//不动产证号
                    type = "1";
                    // Joins both parts with the same text the two watchers use. Parts A and B give
                    // the first prefix with A in brackets, then the second prefix, B and the
                    // suffix.
                    certNo = "桂(" + edNumberBdczh1.getText().toString() + ")" + "南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                    // The lookup is refused when either part is empty.
                    if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                        Toast.makeText(ActivityFyhy.this, "请输入不动产证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 2) {//合同备案编号
                    type = "2";
                    // Types 2 and 3 read the same field and differ only in type.
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(ActivityFyhy.this, "请输入合同备案", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 3) {//网签
                    type = "3";
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(ActivityFyhy.this, "商品房网签合同号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                }
                break;
        }
    }

    /**
     * 获取房屋信息
     */
    private void setBinding() {
        // start() shows the loading state, whose onLoadingStart clears the button text. The
        // request carries certNo, type and the token.
        loadingBtn.start();
        Map<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);
        map.put("type", type);

        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getHouseInfo", map, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            // A network failure also ends in message 2, which leads to manual entry.
            @Override
            public void requestFailure(Request request, IOException e) {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The list is replaced only on code "10000". On any other code it keeps its
                    // previous contents, and the size check below follows them; before any success
                    // it is the empty initial list, which gives message 2.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        userHouseInfoList = UserHouseInfo.getUserHouseInfoList(ActivityFyhy.this, jsonObject);
                    }
                    // An empty parsed list is reported as a failure (message 2), so the form
                    // switches to manual entry.
                    if (userHouseInfoList.size() > 0) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                    Log.e("XFW", userHouseInfoList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Two replies are handled: picker results, matched by request code, and the add-owner screen,
     * matched by result code 10001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            refreshAdapter(PictureSelector.obtainMultipleResult(data));
        }
        // data must be non-null here, because its extras are read directly.
        if (resultCode == 10001) {
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            String add = data.getStringExtra("address");

            // Local file paths. MyAdapter decodes these to show the thumbnails, while img_front
            // and img_back go into smj.
            String path_FRONT_path = data.getStringExtra("path_FRONT_path");
            String path_BACK_path = data.getStringExtra("path_BACK_path");
            // The two image values from the add screen replace sfzList. Both ID flags are set
            // without going through uploadFile or getCardInfo.
            sfzList = new ArrayList<>();
            sfzList.add(img_front);
            sfzList.add(img_back);
            isUpSfzFm = 1;
            isUpSfzZm = 1;
            // Adds one smj entry per side, named from the ID number. imgtype is left at "sfzsm_fm"
            // after the loop, so an upload result arriving before another pick sets imgtype is
            // routed as a back-side ID image.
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
            // The owner's qzh is the certNo at this moment. PostHouseCheck still sends the current
            // certNo as qzh for each owner.
            UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean2 = new UserHouseInfo.QlrBean.QlrInfoBean();
            qlrInfoBean2.setQlrxm(zlrxm);
            qlrInfoBean2.setQllx("使用权人");
            qlrInfoBean2.setQzh(certNo);
            qlrInfoBean2.setQlrlx(zlrlx);
            qlrInfoBean2.setQlrzjlx(zlrzjlx);
            qlrInfoBean2.setQlrzjhm(zlrzjhm);
            qlrInfoBean2.setQlrlxdh(zlrlxdh);
            qlrInfoBean2.setSfzfm(path_BACK_path);
            qlrInfoBean2.setSfzzm(path_FRONT_path);
            qlrInfoBean2.setAddress(add);
            qlrInfoBeanList.add(qlrInfoBean2);
            isHaveQlr = 1;
            // Owners accumulate across repeated adds, and the list view is rebound to the manual
            // owner list each time.
            myAdapter = new MyAdapter(ActivityFyhy.this, qlrInfoBeanList, sfzList);
            listview.setAdapter(myAdapter);
        }
    }

    /**
     * Returns whole seconds since the epoch for a Date, or 0 for null. Integer division truncates,
     * so 5,999 ms becomes 5. Integer.valueOf throws NumberFormatException once the seconds exceed
     * Integer.MAX_VALUE.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    /**
     * Sends an uploaded ID image URL for recognition. cardside goes into the request, but the
     * branch taken on the reply is chosen by imgtype as it stands when the reply arrives.
     */
    private void getCardInfo(final String uoload_imgurl, final String cardside) {
        try {
            String url = uoload_imgurl;
            // Uri.encode keeps letters, digits, its default unreserved characters and the listed
            // ones, and percent-encodes the rest. The URL's separators survive, while a space
            // becomes %20.
            url = Uri.encode(url, ":._-$,;~()/");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", cardside);
            jsonObject.put("imgUrl", url);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject data = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");
                        if ("10000".equals(jsonObject.getString("code"))) {
                            // Front side: the recognised name, address, ID number and phone are
                            // kept for later use. Message 6 then writes the phone into the row at
                            // imgpos.
                            if ("sfzsm_zm".equals(imgtype)) {
                                name = data.getString("name");
                                address = data.getString("address");
                                idNum = data.getString("idNum");
                                phone = data.getString("phone");
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                imgSMJ.setSmjsj(uoload_imgurl);
                                imgSMJS.add(imgSMJ);
                                progressDlg.dismiss();
                                Message message = new Message();
                                message.what = 6;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", msg);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else if ("sfzsm_fm".equals(imgtype)) {
                                isUpSfzFm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证反面.jpg");
                                imgSMJ.setSmjsj(uoload_imgurl);
                                imgSMJS.add(imgSMJ);
                                progressDlg.dismiss();
                                Message message = new Message();
                                message.what = 3;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", msg);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            // When recognition is refused, the flag stays 0, so submit keeps
                            // asking for this side, and the server message is shown.
                            progressDlg.dismiss();
                            Message message = new Message();
                            message.what = 3;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", msg);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A network failure only closes the dialog. No message is shown and the flags stay
                // as they were.
                @Override
                public void requestFailure(Request request, IOException e) {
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
     * Rows of owners, each with name, phone, ID number and two ID image slots. userqlrInfoList is
     * public because the activity reads and writes rows through it after picks and recognition.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        public List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList;// 信息集合
        private LayoutInflater inflater; // 视图容器
        private List<String> mList;
        int pos;

        public MyAdapter(Context context, List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList, List<String> mList) {
            this.context = context;
            this.mList = mList;
            this.userqlrInfoList = userqlrInfoList;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends a blank owner and redraws.
         */
        public void addItem() {
            UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean = new UserHouseInfo.QlrBean.QlrInfoBean();
            userqlrInfoList.add(qlrInfoBean);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return userqlrInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself, not the owner; code that needs the owner reads
            // userqlrInfoList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the ViewHolder stored in the tag. Text and listeners are
         * rebound on each call, so a recycled row takes this position's values and index; the two
         * images are set only when a path exists.
         */
        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            pos = position;
            ViewHolder holder;
            // Tag设置ViewHolder的功能，Tag是系统自带的参数
            if (contentView == null) {
                // 导入布局并赋值给convertview
                contentView = inflater.inflate(R.layout.qlr_item_layout, null);
                holder = new ViewHolder(contentView);
                contentView.setTag(holder);// 绑定ViewHolder对象
            } else {
                holder = (ViewHolder) contentView.getTag();// 取出ViewHolder对象
            }
            holder.ed_name.setText(userqlrInfoList.get(position).getQlrxm());
            holder.ed_phone.setText(userqlrInfoList.get(position).getQlrlxdh());
            holder.ed_sfzh.setText(userqlrInfoList.get(position).getQlrzjhm());
            // The first row has no remove button, so the first owner cannot be removed here. Other
            // rows remove themselves by their bound position.
            if (position == 0) {
                holder.bt_add_item.setVisibility(View.GONE);
            } else {
                holder.bt_add_item.setVisibility(View.VISIBLE);
            }
            // Thumbnails are decoded from the local file path on every bind.
            if (userqlrInfoList.get(position).getSfzzm() != null) {
                holder.bt_addimg1.setImageBitmap(BitmapFactory.decodeFile(userqlrInfoList.get(position).getSfzzm()));
            }
            if (userqlrInfoList.get(position).getSfzfm() != null) {
                holder.bt_addimg2.setImageBitmap(BitmapFactory.decodeFile(userqlrInfoList.get(position).getSfzfm()));
            }
            holder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userqlrInfoList.remove(position);
                    myAdapter.notifyDataSetChanged();
                }
            });
            // Both image buttons record the side in imgtype and the row in imgpos, then open the
            // picker for one image. refreshAdapter and getCardInfo read both values later.
            holder.bt_addimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgtype = "sfzsm_zm";
                    imgpos = position;
                    selectPic(1);
                }
            });
            holder.bt_addimg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgtype = "sfzsm_fm";
                    imgpos = position;
                    selectPic(1);
                }
            });
            return contentView;
        }

        class ViewHolder {
            TextView ed_name, ed_sfzh;
            EditText ed_phone;
            FrameLayout bt_add_item;
            LinearLayout view_sfzh;
            ImageView bt_addimg1, bt_addimg2;

            /**
             * Looks up the row's views once, so getView can reuse them.
             */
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
     * 选择图片
     *
     * @param maxSelectNum 最多可选数量
     */
    private void selectPic(int maxSelectNum) {
        // onActivityResult passes results carrying PictureConfig.CHOOSE_REQUEST to refreshAdapter.
        PictureSelectorConfig.initMultiConfig(ActivityFyhy.this, maxSelectNum);
    }

    /**
     * 预览图片
     *
     * @param position 点击的位置
     */
    private void viewPluImg(int position) {
        // Opens the preview with the whole proof list and the tapped index.
        Intent intent = new Intent(ActivityFyhy.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    /**
     * Creates an XFW folder under external storage if needed and an empty file named by the
     * current millisecond time. Its Uri is passed as EXTRA_OUTPUT, so the camera writes the photo
     * into it; the result comes back under CROP_PHOTO.
     */
    void takePhoto() {
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                "XFW");
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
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
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Opens a picker for any image type; the result comes back under REQUEST_CODE_PICK_IMAGE.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*"); // 设置类型
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Sends a granted first permission to takePhoto or choosePhoto according to the request code;
     * otherwise shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                // 如果权限申请失败
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                // 如果权限申请失败
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * A grid of proof images plus a trailing add cell. Each image shows a spinner, a success mark
     * or a failure mark taken from statusMap.
     */
    class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;
        private LayoutInflater inflater;
        /**
         * 0 means uploading, 1 uploaded, 2 failed. Each image cell shows the value stored for its
         * path in statusMap.
         */
        private Map<String, Integer> statusMap = new HashMap<>();

        public GridViewAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
            this.inflater = LayoutInflater.from(mContext);
        }

        /**
         * Replaces context and stores the path's status only; the caller must call
         * notifyDataSetChanged to redraw, as handler message 4 does.
         */
        public void upStatus(Context mContext, String path, int misloading) {
            this.mContext = mContext;
            statusMap.put(path, misloading);
        }

        /**
         * One cell per image plus the add cell: 0 images give 1 cell and 29 give 30. At 30 images
         * the total of 31 exceeds MAX_SELECT_PIC_NUM, so the count drops back to 30 and the add
         * cell disappears.
         */
        @Override
        public int getCount() {
            int count = mList == null ? 1 : mList.size() + 1;
            if (count > MAX_SELECT_PIC_NUM) {
                return mList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell instead of reusing view, so no state carries over
            // between positions.
            view = inflater.inflate(R.layout.grid_item, viewGroup, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView imageView_sucsee = (ImageView) view.findViewById(R.id.view_sucsee);
            ImageView imageView_fail = (ImageView) view.findViewById(R.id.view_fail);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.view_loading);
            if (i < mList.size()) {
                String path = mList.get(i);
                Glide.with(mContext).load(path).into(imageView);
                // A path with no stored status counts as 0, so a just-added image shows the
                // spinner until message 4 stores 1 or 2. Statuses are keyed by path, so two
                // entries with the same path share one status.
                Integer status = statusMap.get(path);
                int misloading = status == null ? 0 : status;
                if (misloading == 1) {
                    imageView_sucsee.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    imageView_fail.setVisibility(View.GONE);
                } else if (misloading == 0) {
                    imageView_sucsee.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    imageView_fail.setVisibility(View.GONE);
                } else if (misloading == 2) {
                    imageView_sucsee.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imageView_fail.setVisibility(View.VISIBLE);
                }
            } else {
                // When i equals the list size, this is the add cell: a fixed icon with all status
                // marks hidden.
                imageView.setImageResource(R.mipmap.zj);
                imageView_sucsee.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imageView_fail.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * 压缩完成后集合更新回调
     *
     * @param list 选择的图片
     */
    private void refreshAdapter(List<LocalMedia> list) {
        // Only compressed entries are used; others are skipped. Each image is routed by imgtype
        // and uploaded on its own, so several picks give several uploads and several smj entries.
        for (LocalMedia media : list) {
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                // Adding the path before uploading puts the cell on screen, with its spinner,
                // while the upload runs.
                if ("syqsm".equals(imgtype)) {
                    mPicList.add(path);
                    uploadFile(path);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else if ("sfzsm_zm".equals(imgtype)) {
                    sfzList.add(path);
                    // The ID branches write into the owner list the row adapter shows, so imgpos
                    // must fall inside it.
                    UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean = myAdapter.userqlrInfoList.get(imgpos);
                    qlrInfoBean.setSfzzm(path);
                    myAdapter.userqlrInfoList.set(imgpos, qlrInfoBean);
                    // For ID sides the upload result continues to getCardInfo, which sets the flag
                    // checked on submit.
                    uploadFile(path);
                    myAdapter.notifyDataSetChanged();
                } else if ("sfzsm_fm".equals(imgtype)) {
                    sfzList.add(path);
                    UserHouseInfo.QlrBean.QlrInfoBean qlrInfoBean = myAdapter.userqlrInfoList.get(imgpos);
                    qlrInfoBean.setSfzfm(path);
                    myAdapter.userqlrInfoList.set(imgpos, qlrInfoBean);
                    uploadFile(path);
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 文件上传
     *
     * @param filepath 本地文件路径
     */
    private void uploadFile(String filepath) {
        // Posts the file with a fixed location value and no token. The reply is routed by imgtype
        // when it arrives: proof images finish here, while ID images go on to getCardInfo with the
        // returned data, which closes the dialog when recognition replies.
        progressDlg.show();
        Map<String, String> parms = new HashMap<>();
        parms.put("location", "rentalfiling");
        OkHTTPManger.getInstance();
        OkHTTPManger.post3("api/picture/uploadFile", filepath, parms, new MyDataCallBack() {

            @Override
            public void onBefore(Request request) {

            }

            // On network failure the dialog closes but no message 4 is sent, so the cell keeps its
            // spinner.
            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                progressDlg.dismiss();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String data = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    if ("10000".equals(code)) {
                        if ("syqsm".equals(imgtype)) {
                            isUpSmj = 1;
                            ImgSMJ imgSMJ = new ImgSMJ();

                            // Named by upload time in seconds: 1234 gives the fixed prefix, then
                            // 1234 and .jpg. Two uploads finished in the same second get the same
                            // name.
                            imgSMJ.setSmjmc("房屋有效权利证明" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(data);
                            imgSMJS.add(imgSMJ);
                            progressDlg.dismiss();
                            message.what = 4;
                            bundle.putString("msg", msg);
                            bundle.putInt("isloading", 1);//0加载中  1成功 2失败
                            bundle.putString("path", filepath);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else if ("sfzsm_zm".equals(imgtype)) {
                            getCardInfo(data, "FRONT");
                        } else if ("sfzsm_fm".equals(imgtype)) {
                            getCardInfo(data, "BACK");
                        }
                    } else {
                        // A refused proof upload marks its cell failed (status 2) and leaves
                        // isUpSmj unchanged. A refused ID upload only shows the message.
                        if ("syqsm".equals(imgtype)) {
                            progressDlg.dismiss();
                            message.what = 4;
                            bundle.putString("msg", msg);
                            bundle.putInt("isloading", 2);//0加载中  1成功 2失败
                            bundle.putString("path", filepath);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            progressDlg.dismiss();
                            message.what = 3;
                            bundle.putString("msg", msg);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Request parts for PostHouseCheck, kept as fields and rebuilt from new objects on each call.
     */
    JSONObject jsonObject_OBJ = null;
    JSONArray jsonArray_smj = null;
    JSONObject jsonObject_houseInfo = null;
    JSONObject jsonObject_qlr = null;
    JSONArray jsonArray_qlrInfo = null;
    JSONObject tmpObj = null;
    JSONObject tmpObj2 = null;

    /**
     * 房屋核验
     */
    private void PostHouseCheck() {
        // smj holds every entry of imgSMJS. When isData is 1, houseInfo and the owners come from
        // the first element of userHouseInfoList; otherwise they come from the form and the manual
        // owner list.
        try {
            progressDlg.show();
            jsonObject_OBJ = new JSONObject();
            jsonObject_houseInfo = new JSONObject();
            jsonObject_qlr = new JSONObject();
            jsonArray_smj = new JSONArray();
            jsonArray_qlrInfo = new JSONArray();
            for (int i = 0; i < imgSMJS.size(); i++) {
                tmpObj = new JSONObject();
                tmpObj.put("smjmc", imgSMJS.get(i).getSmjmc());
                tmpObj.put("smjsj", imgSMJS.get(i).getSmjsj());
                jsonArray_smj.put(tmpObj);
            }
            if (isData == 1) {
                // In server mode every owner gets the current certNo and the single address from
                // the last front-side recognition.
                if (userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                    for (int j = 0; j < userHouseInfoList.get(0).getQlr().getQlrInfo().size(); j++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQlrlx());
                        tmpObj2.put("qlrlxdh", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQlrlxdh());
                        tmpObj2.put("qlrxm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQlrxm());
                        tmpObj2.put("qlrzjhm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQlrzjlx());
                        tmpObj2.put("qllx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(j).getQllx());
                        tmpObj2.put("qzh", certNo);
                        tmpObj2.put("address", address);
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
                jsonObject_houseInfo.put("houseInfo", userHouseInfoList.get(0).getHouseInfo());
                jsonObject_houseInfo.put("jd", userHouseInfoList.get(0).getJd());
                jsonObject_houseInfo.put("xmmc", userHouseInfoList.get(0).getXmmc());//项目名称
                jsonObject_houseInfo.put("ymph", userHouseInfoList.get(0).getYmph());
                // qzhlx carries the type chosen in onClick; manual mode does not send it.
                jsonObject_houseInfo.put("qzhlx", type);
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
                jsonObject_houseInfo.put("qzh", certNo);
                jsonObject_houseInfo.put("applyType", "个人");
            } else {
                // In manual mode each owner keeps the address returned by the add screen.
                if (qlrInfoBeanList.size() > 0) {
                    for (int j = 0; j < qlrInfoBeanList.size(); j++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", qlrInfoBeanList.get(j).getQlrlx());
                        tmpObj2.put("qlrlxdh", qlrInfoBeanList.get(j).getQlrlxdh());
                        tmpObj2.put("qlrxm", qlrInfoBeanList.get(j).getQlrxm());
                        tmpObj2.put("qlrzjhm", qlrInfoBeanList.get(j).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", qlrInfoBeanList.get(j).getQlrzjlx());
                        tmpObj2.put("qllx", qlrInfoBeanList.get(j).getQllx());
                        tmpObj2.put("address", qlrInfoBeanList.get(j).getAddress());
                        tmpObj2.put("qzh", certNo);
                        jsonArray_qlrInfo.put(tmpObj2);
                    }
                }
                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);
                // fwbh is sent empty, and the areas are sent as the text the user typed.
                jsonObject_houseInfo.put("fwbh", "");
                jsonObject_houseInfo.put("fwyt", txFwyt.getText().toString());
                jsonObject_houseInfo.put("fwzl", edFwzl.getText().toString());
                jsonObject_houseInfo.put("jzmj", edJzmj.getText().toString());
                jsonObject_houseInfo.put("szcq", txSzcq.getText().toString());
                jsonObject_houseInfo.put("tnmj", edTnmj.getText().toString());
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
                jsonObject_houseInfo.put("qzh", certNo);
                jsonObject_houseInfo.put("applyType", "个人");
            }
            jsonObject_OBJ.put("houseInfo", jsonObject_houseInfo);
            jsonObject_OBJ.put("smj", jsonArray_smj);
            Log.e("XFW", "" + jsonObject_OBJ.toString());

            // Only this object is sent; jsonObject_OBJ holds the same parts for the log line.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smj", jsonArray_smj);
            jsonObject.put("houseInfo", jsonObject_houseInfo);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/houseCheck", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // On "10000" with a non-empty result, the first entry's ywzt decides the
                        // path: the fixed approval text leads on according to whatType, and any
                        // other status opens ActivityHouseList.
                        if ("10000".equals(jsonObject.getString("code"))) {
                            zlbaTwoList = ZlbaTwo.getZlbaTwoList(ActivityFyhy.this, jsonObject);

                            if (zlbaTwoList.size() > 0) {
                                if ("审核通过".equals(zlbaTwoList.get(0).getYwzt())) {
                                    progressDlg.dismiss();
                                    Message message = new Message();
                                    // Message 5 with code 10000 shows the status text and makes
                                    // the handler call the exit method. This code then starts the
                                    // next activity and finishes this one.
                                    message.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    // fafang passes both result lists and beian passes only
                                    // zlbaTwoList. The casts need the list objects to implement
                                    // Serializable, or they throw ClassCastException. Any other
                                    // whatType stays on this screen.
                                    if ("fafang".equals(whatType)) {
                                        Intent intent = new Intent(ActivityFyhy.this, ActivitySetHouseInfo.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                                        bundle1.putSerializable("userHouseInfoList", (Serializable) userHouseInfoList);
                                        bundle1.putString("fromwhat", "fromTwo");
                                        intent.putExtras(bundle1);
                                        startActivity(intent);
                                        finish();
                                    } else if ("beian".equals(whatType)) {
                                        Intent intent = new Intent(ActivityFyhy.this, ActivityZlbaThree.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                                        bundle1.putString("fromwhat", "fromTwo");
                                        intent.putExtras(bundle1);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    progressDlg.dismiss();
                                    Message message = new Message();
                                    message.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    // A status other than approval also ends here, moving to
                                    // ActivityHouseList.
                                    Intent intent = new Intent(ActivityFyhy.this, ActivityHouseList.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            // Refusal codes show the server message. Only 20010 also leaves for
                            // ActivityHouseList; other codes keep the form so the user can try
                            // again.
                            progressDlg.dismiss();
                            Message message = new Message();
                            message.what = 5;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                            if("20010".equals(jsonObject.getString("code"))){
                                Intent intent = new Intent(ActivityFyhy.this, ActivityHouseList.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // A network failure only logs and closes the dialog, and the form stays as filled.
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
}
