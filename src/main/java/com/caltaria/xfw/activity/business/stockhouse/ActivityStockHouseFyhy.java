/*
 * An Android screen that looks up one house from the server by a certificate or contract number,
 * lets the user complete or correct its data, attach proof and ID-card pictures and add owner
 * entries, and then submits everything for a check. The lookup runs from the loading button
 * through onClick and setBinding, and its result comes back through the handler to setHouseInfo.
 * Pictures go from selectPic through onActivityResult and refreshAdapter to uploadFile, and
 * ID-card uploads continue into getCardInfo. Every accepted image lands in imgSMJS. The isData,
 * isUp*, isHaveQlr and imgtype fields are shared state between these paths, and onViewClicked
 * checks them before PostHouseCheck sends the request.
 */
package com.caltaria.xfw.activity.business.stockhouse;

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
import com.caltaria.xfw.activity.ActivityZlbaAdd;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseFyhy extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for the camera intent in takePhoto and the gallery pick intent in choosePhoto.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * IMG_LIST and POSITION are the extra keys viewPluImg uses to hand the picture paths and the
     * tapped index to PlusImageActivity. That activity is started with REQUEST_CODE_MAIN.
     */
    public static final String IMG_LIST = "img_list";
    public static final String PIC_PATH = "pic_path";
    public static final String POSITION = "position";
    public static final int REQUEST_CODE_MAIN = 10;

    private Uri imageUri;//用于保存拍照后获取的照片资源所在的URI地址
    private File output;//创建File对象。文件的命名是当前拥有的毫秒数。

    private int imgType;
    /**
     * Set to the owner row whose ID image was tapped last in MyAdapter.
     */
    private int imgpos;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.tx_tips)
    TextView txTips;
    @BindView(R.id.ed_qlr_name)
    ClearEditText edQlrName;
    @BindView(R.id.ed_qlr_number)
    ClearEditText edQlrNumber;
    @BindView(R.id.loadingBtn)
    LoadingButton loadingBtn;
    @BindView(R.id.view_houseinfo)
    LinearLayout viewHouseinfo;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_tnmj)
    EditText edTnmj;
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.bt_sumit)
    FrameLayout btSumit;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_qzh)
    TextView txQzh;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.view_dailifafang)
    LinearLayout viewDailifafang;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;

    /**
     * Toggle for the picture grid. It starts false, so the first tap on bt_upload_img shows the
     * grid and the next tap hides it.
     */
    private boolean isChanged = false;

    /**
     * onClick builds certNo and type from the chosen number kind. setBinding, setHouseInfo,
     * onActivityResult and PostHouseCheck then read them, so they hold the values of the last
     * lookup attempt.
     */
    private String certNo = "";
    private String type = "";

    /**
     * Read once in onCreate and passed with the lookup, OCR and submission requests.
     */
    String token = "";
    /**
     * Index of the number kind chosen in the spinner, 0 to 3. It is set by the label match in
     * initview and branched on in onClick.
     */
    private int selectType = 0;

    private List<String> dataTypeList = new ArrayList<>();

    /**
     * pvCustomOptions fills txSzcq from options1Items, and pvCustomOptions1 fills txFwyt from
     * options2Items.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions1;

    private MyAdapter myAdapter;

    /**
     * Assigned at the end of onCreate. Network callbacks post to it only after a user action has
     * started a request.
     */
    private Handler handler = null;
    /**
     * Shared by uploadFile, getCardInfo and PostHouseCheck. It is shown before a request and
     * dismissed on each of their exits that the callbacks handle.
     */
    private ProgressDialog progressDlg;
    private int isData = 0;//判断是否有房源信息

    /**
     * Routes picture results. It is "syqsm" for the proof grid, "sfzsm_zm" for an ID front and
     * "sfzsm_fm" for an ID back. refreshAdapter, uploadFile and getCardInfo read it when their
     * step runs, not when the picker was opened.
     */
    private String imgtype = "";
    /**
     * Holds the records parsed from the last lookup that answered with code 10000. Only the first
     * record is used for display and submission.
     */
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_fyhy);
        ButterKnife.bind(this);

        // A missing entry gives the empty default, so the requests then carry an empty token.
        token = SPUtils.get(this, "token", "").toString();
        // This must be read before initview, which chooses the lookup and check URLs from it.
        QYLB = getIntent().getStringExtra("QYLB");

        initLoadingButton();
        initview();
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initGridView();


        // Created with no Looper argument on the UI thread, so handleMessage runs there. Network
        // callbacks report through it by message number: 1 marks lookup success, 2 lookup failure,
        // 3 a toast, 4 a picture status, and 5 the submission result.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // complete() and fail() are the button's success and failure ends. The
                    // listener set in initLoadingButton then sets isData and fills the house
                    // section.
                    case 1:
                        loadingBtn.complete();

                        break;
                    case 2:
                        loadingBtn.fail();

                        break;
                    // Shows the "msg" string from the bundle as a short toast.
                    case 3:
                        Toast.makeText(ActivityStockHouseFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    // Stores the status under the uploaded local path and then redraws the whole
                    // grid. A path that is not in mPicList, such as an ID-card path, changes no
                    // cell.
                    case 4:
                        mGridViewAddImgAdapter.upStatus(ActivityStockHouseFyhy.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    // PostHouseCheck sends code "10000" for every outcome it got from a parsed
                    // result list. In that case the toast carries the status text with a prompt
                    // appended, and then App.getInstance().exit() runs. Any other code only shows
                    // the message.
                    case 5:
                        if ("10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityStockHouseFyhy.this, msg.getData().getString("msg") + ",请发布房源", Toast.LENGTH_LONG).show();
                            App.getInstance().exit();
                        } else {
                            Toast.makeText(ActivityStockHouseFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

    }


    private void initview() {

        // Both known values choose the same two endpoints and differ only in whether
        // viewDailifafang is shown. For any other QYLB value both URL fields stay null.
        if ("开发企业".equals(QYLB)) {
            viewDailifafang.setVisibility(View.GONE);
            URL_HOUSE_INFO = "api/stockHouse/getHouseInfoByAgent";
            URL_HOUSE_CHECK = "api/stockHouse/houseCheckCompany";
        } else if ("居间机构".equals(QYLB)) {
            viewDailifafang.setVisibility(View.VISIBLE);
            URL_HOUSE_INFO = "api/stockHouse/getHouseInfoByAgent";
            URL_HOUSE_CHECK = "api/stockHouse/houseCheckCompany";
        }


        // The onItemSelected mapping below matches on these label texts, so renaming one label
        // here without changing the matching comparison leaves selectType unchanged for that
        // entry.
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("合同备案编号");
        dataTypeList.add("商品房网签合同号");
        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each label maps to selectType 0 to 3 and shows its own input block. Kinds 2 and
                // 3 share viewSpfhtzh and edNumberSpfhtzh, and differ only in the type value
                // onClick sends.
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


        // txQzh previews the full number as typed. onClick builds certNo separately with the same
        // pattern, so both places must change together.
        edNumberFwsyqzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "123" previews "邕房权证字第123号". Emptying the field clears the
                // preview.
                if (s.length() > 0) {
                    txQzh.setText("邕房权证字第" + edNumberFwsyqzh.getText() + "号");
                } else {
                    txQzh.setText("");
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
                    // Each half is cached in bdcStr1 or bdcStr2, so the preview joins the latest
                    // text of both fields. For example, "2019" shows "桂(2019)", and typing the
                    // second field then appends its part.
                    bdcStr1 = "桂(" + edNumberBdczh1.getText() + ")";
                    txQzh.setText(bdcStr1 + bdcStr2);
                } else {
                    // Emptying either field clears the whole preview but keeps the cached half.
                    // The next keystroke in the other field shows the old half again.
                    txQzh.setText("");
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
                    bdcStr2 = "南宁市不动产权第" + edNumberBdczh2.getText() + "号";
                    txQzh.setText(bdcStr1 + bdcStr2);
                } else {
                    txQzh.setText("");
                }
            }
        });

        edNumberSpfhtzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Contract numbers are previewed unchanged, with no prefix or suffix.
                if (s.length() > 0) {
                    txQzh.setText(edNumberSpfhtzh.getText().toString());
                } else {
                    txQzh.setText("");
                }

            }
        });

    }

    /**
     * Builds the single spinner dialog used during uploads, OCR and submission. The dismiss call
     * at the start lets the method run again without leaving an old dialog on screen.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();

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
        // This later call overrides the setCancelable(true) above, so the back key does not close
        // the dialog. Only the request callbacks dismiss it.
        progressDlg.setCancelable(false);

    }


    /**
     * Six district labels, filled in initCustomOptionPicker. The picker returns an index into this
     * list.
     */
    private List<String> options1Items = new ArrayList<>();

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row. For example, 2 selects "西乡塘区" and
                // writes it into txSzcq.
                Log.e("XFW", options1 + "");
                String tx = options1Items.get(options1);
                txSzcq.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView btOk = (TextView) v.findViewById(R.id.tv_finish);
                        btOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect, and dismiss closes the dialog after the value
                                // is written.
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

        // The order added here is the order the wheel shows and the index the listener reads.
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("江南区");
        options1Items.add("良庆区");
        options1Items.add("邕宁区");


        pvCustomOptions.setPicker(options1Items);
    }

    /**
     * Fourteen usage labels, filled in initCustomOptionPicker2 and indexed by the picker's first
     * option.
     */
    private List<String> options2Items = new ArrayList<>();

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, index 3 writes "车位" into txFwyt, which submission sends as fwyt
                // when no lookup data exists.
                String tx = options2Items.get(options1);
                txFwyt.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView btOk = (TextView) v.findViewById(R.id.tv_finish);
                        btOk.setOnClickListener(new View.OnClickListener() {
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
     * It draws mPicList plus a trailing add cell, and keeps each picture's upload status by path.
     */
    private GridViewAdapter mGridViewAddImgAdapter;//获取、展示房屋照片
    /**
     * getCount stops adding the trailing add cell once the list reaches this size.
     */
    public static final int MAX_SELECT_PIC_NUM = 30;

    private ArrayList<String> mPicList = new ArrayList<String>();//房屋权证照片路径集合

    /**
     * onActivityResult replaces this list with the front and back paths returned by
     * ActivityZlbaAdd. refreshAdapter appends to it, and MyAdapter reads it for the ID images in
     * its rows.
     */
    private ArrayList<String> sfzList = new ArrayList<String>();//身份证照

    /**
     * The adapter shares mPicList with the activity, so refreshAdapter only has to add a path and
     * notify.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The last child is taken to be the add cell. With two pictures there are three
                // children, so position 2 opens the picker and positions 0 and 1 open the viewer.
                if (position == parent.getChildCount() - 1) {//判断点击的position是不是最后一个
                    imgtype = "syqsm";
                    // Sets the route to the proof grid before picking. The pick limit counts down
                    // from five, so with two pictures already added the picker allows three more.
                    selectPic(5 - mPicList.size());
                } else {
                    viewPluImg(position);
                }
            }

        });
    }

    /**
     * Sets up the lookup button. Its clicks go to onClick, and its listener reacts to success and
     * failure by setting isData and showing the house section.
     */
    private void initLoadingButton() {
        loadingBtn.setOnClickListener(this);
        // Puts the button into its idle state before any lookup starts.
        loadingBtn.cancel();

        ViewGroup.LayoutParams layoutParams = loadingBtn.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBtn.setEnableShrink(false)
                .setDisableClickOnLoading(true)
                .setShrinkDuration(450)
                .setLoadingColor(loadingBtn.getTextColors().getDefaultColor())
                .setLoadingStrokeWidth((int) (loadingBtn.getTextSize() * 0.14f))
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)
                .setFailDrawable(R.drawable.ic_fail)
                .setEndDrawableKeepDuration(900)
                .setLoadingEndDrawableSize((int) (loadingBtn.getTextSize() * 2.0f))
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {
                    @Override
                    public void onLoadingStart() {
                        loadingBtn.setText("");
                    }

                    // isData is set before setHouseInfo because that method branches on it.
                    @Override
                    public void onCompleted() {
                        isData = 1;
                        loadingBtn.setText("获取成功，请完善以下信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_ye));
                        // After success the button no longer accepts clicks, so the lookup cannot
                        // run again on this screen.
                        loadingBtn.setClickable(false);

                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();

                    }

                    @Override
                    public void onFailed() {
                        // The button stays clickable after a failure, so the user may retry. The
                        // form is unlocked for manual entry.
                        isData = 0;
                        loadingBtn.setText("获取失败，请手动填写房源信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onCanceled() {
                    }


                    // Gives the background of the success or failure state to match the end icon.
                    @Override
                    public void onEndDrawableAppear(boolean success, LoadingButton.EndDrawable endDrawable) {
                        if (success) {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_ye));
                        } else {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));

                        }
                    }

                });
    }

    /**
     * Locks or unlocks the house form according to isData. With fetched data it also fills the
     * form and the owner list from the first record.
     */
    private void setHouseInfo() {
        if (isData == 1) {
            btAddItem.setVisibility(View.GONE);
            // Fetched values are read-only. The pickers and the add-owner button are disabled too,
            // so PostHouseCheck can send the record's own values.
            edFwzl.setFocusableInTouchMode(false);
            edJzmj.setFocusableInTouchMode(false);
            edTnmj.setFocusableInTouchMode(false);
            edFwzl.setCursorVisible(false);
            edJzmj.setCursorVisible(false);
            edTnmj.setCursorVisible(false);
            txFwyt.setClickable(false);
            txSzcq.setClickable(false);
            // The owners come from the record, so isHaveQlr passes the submit check without any
            // owner being added by hand.
            if (userHouseInfoList.size() > 0) {
                isHaveQlr = 1;
                txQzh.setText(certNo);
                txSzcq.setText(userHouseInfoList.get(0).getSzcq());
                edFwzl.setText(userHouseInfoList.get(0).getFwzl());
                // The unit is appended for display only. For example, "89.5" shows as "89.5平米",
                // while submission sends the record's raw value.
                edJzmj.setText(userHouseInfoList.get(0).getJzmj() + "平米");
                edTnmj.setText(userHouseInfoList.get(0).getTnmj() + "平米");
                txFwyt.setText(userHouseInfoList.get(0).getFwyt());
                for (int i = 0; i < userHouseInfoList.size(); i++) {
                    myAdapter = new MyAdapter(ActivityStockHouseFyhy.this, userHouseInfoList.get(0).getQlr().getQlrInfo(), sfzList);
                    listview.setAdapter(myAdapter);
                }
            }
        } else {
            // Manual mode keeps the number typed for the lookup in the preview and lets the user
            // type, pick and add owners.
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
     * Handles the form's own controls. The submit case checks the inputs in a fixed order and
     * reports only the first missing one.
     */
    @OnClick({R.id.back, R.id.tx_fwyt, R.id.tx_szcq, R.id.bt_upload_img, R.id.bt_sumit, R.id.bt_add_item, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_fwyt:
                pvCustomOptions1.show();

                break;
            case R.id.tx_szcq:
                pvCustomOptions.show();
                break;
            case R.id.bt_upload_img:
                // Shows or hides the proof-picture grid and flips isChanged each time.
                if (isChanged) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                }
                isChanged = !isChanged;
                break;
            case R.id.bt_sumit:

                // The checks run in this order: proof picture uploaded, district, location, two
                // areas, usage, at least one owner, then ID front and back. Each flag is set only
                // by a successful upload or by an owner returned from ActivityZlbaAdd.
                if (isUpSmj == 0) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请上传房屋有效权证明", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txSzcq.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请选择房屋所在城区", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edFwzl.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "房屋坐落不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edJzmj.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edTnmj.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "套内面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txFwyt.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请选择房屋用途", Toast.LENGTH_SHORT).show();
                } else if (isHaveQlr == 0) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请添加权利人信息", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzZm == 0) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请上权利人身份证正面照", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzFm == 0) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请上权利人身份证反面照", Toast.LENGTH_SHORT).show();
                } else {
                    PostHouseCheck();//提交到房源验核
                }

                break;
            case R.id.bt_add_item:
                // The owner form's answer is matched in onActivityResult by result code 10001, not
                // by this request code.
                Intent intent = new Intent(ActivityStockHouseFyhy.this, ActivityZlbaAdd.class);
                startActivityForResult(intent, 10001);
                break;
        }
    }

    private String bdcStr1 = "", bdcStr2 = "";

    private String URL_HOUSE_INFO;

    /**
     * Builds certNo and type for the chosen number kind, then starts the lookup only when the
     * needed fields are filled. certNo is assigned even when the check fails, so later readers see
     * the incomplete value.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loadingBtn) {
            if (selectType == 0) {
                // Kinds 0 and 1 both send type "1". Only the prefix and suffix built into certNo
                // tell them apart.
                type = "1";
                certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                if ("".equals(edNumberFwsyqzh.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请输入房屋所有权证号", Toast.LENGTH_SHORT).show();

                } else {
                    setBinding();
                }
            } else if (selectType == 1) {
                type = "1";
                // Example: "2019" and "0012345" give "桂(2019)南宁市不动产权第0012345号". The lookup is
                // refused when either half is empty.
                certNo = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请输入不动产证号", Toast.LENGTH_SHORT).show();

                } else {
                    setBinding();
                }
            } else if (selectType == 2) {
                type = "2";
                // Kinds 2 and 3 read the same field. Only type ("2" or "3") differs.
                certNo = edNumberSpfhtzh.getText().toString();
                if ("".equals(edNumberSpfhtzh.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "请输入合同备案", Toast.LENGTH_SHORT).show();

                } else {
                    setBinding();
                }
            } else if (selectType == 3) {
                type = "3";
                certNo = edNumberSpfhtzh.getText().toString();
                if ("".equals(edNumberSpfhtzh.getText().toString())) {
                    Toast.makeText(ActivityStockHouseFyhy.this, "商品房网签合同号", Toast.LENGTH_SHORT).show();

                } else {
                    setBinding();
                }
            }

        }
    }


    /**
     * 验核房源
     */
    private void setBinding() {
        // This starts the button's loading state. The handler later ends it with message 1 or 2.
        loadingBtn.start();

        // The name and id number come from the ClearEditText inner fields and may be empty. The
        // lookup is still sent.
        Map<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);//权证号
        map.put("type", type);//权证类型
        map.put("name", edQlrName.getmEdittext().getText().toString());//权利人姓名
        map.put("idNo", edQlrNumber.getmEdittext().getText().toString());//证件号

        OkHTTPManger.getInstance().getAsynBackStringWithParms
                (URL_HOUSE_INFO, map, token, new MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {

                        Log.e("XFW", result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // The list is only replaced on code 10000. On any other code the size
                            // test below sees whatever an earlier lookup stored.
                            if ("10000".equals(jsonObject.getString("code"))) {
                                userHouseInfoList = UserHouseInfo.getUserHouseInfoList(ActivityStockHouseFyhy.this, jsonObject);
                            }
                            // An empty result counts as failure, so the form opens for manual
                            // entry.
                            if (userHouseInfoList.size() > 0) {
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);

                            } else {
                                Message msg = new Message();
                                msg.what = 2;
                                handler.sendMessage(msg);

                            }

                            Log.e("XFW", userHouseInfoList.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable answer is treated like a failed lookup.
                            handler.sendEmptyMessage(2);
                        }

                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // Network errors end in the same failure state as an empty result.
                        handler.sendEmptyMessage(2);
                    }
                });

    }


    /**
     * 用户增加权利人信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Two independent checks follow. Picked pictures are matched by request code, and the
        // owner form is matched by the result code it returns.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);//刷新数据源
        }

        // The extras come from ActivityZlbaAdd: the owner's type, phone, name, id number, id type
        // and the two ID image paths.
        if (resultCode == 10001) {
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");

            String imgFront = data.getStringExtra("img_front");
            String imgBack = data.getStringExtra("img_back");

            // A fresh two-entry list, index 0 the front and 1 the back. Paths appended earlier by
            // refreshAdapter are dropped from this list.
            sfzList = new ArrayList<>();

            sfzList.add(imgFront);
            sfzList.add(imgBack);

            //添加imgSMJS
            isUpSfzFm = 1;
            // The returned images count as uploaded, so the submit checks for both ID sides pass.
            isUpSfzZm = 1;
            // Each side becomes one ImgSMJ named after the id number. For id "A1" this gives
            // "A1身份证正面.jpg" and "A1身份证反面.jpg". The loop leaves imgtype set to "sfzsm_fm".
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


            // The right type is fixed to "使用权人", and the certificate number is the certNo of the
            // last lookup attempt.
            UserHouseInfo.QlrBean.QlrInfoBean quanlirenInfo = new UserHouseInfo.QlrBean.QlrInfoBean();
            quanlirenInfo.setQlrxm(zlrxm);//权利人姓名
            quanlirenInfo.setQllx("使用权人");//权利类型
            quanlirenInfo.setQzh(certNo);//权证号

            quanlirenInfo.setQlrlx(zlrlx);//权利人类型
            quanlirenInfo.setQlrzjlx(zlrzjlx);//权利人证件类型
            quanlirenInfo.setQlrzjhm(zlrzjhm);//权利人证件号码
            quanlirenInfo.setQlrlxdh(zlrlxdh);//权利人联系电话

            // Each return from the owner form adds another entry, so several owners can be sent in
            // manual mode.
            qlrInfoBeanList.add(quanlirenInfo);

            isHaveQlr = 1;
            // The rows show qlrInfoBeanList, and every row shows the images from the new sfzList.
            myAdapter = new MyAdapter(ActivityStockHouseFyhy.this, qlrInfoBeanList, sfzList);
            listview.setAdapter(myAdapter);

        }
    }


    /**
     * Every accepted proof picture and ID image is collected here in arrival order. PostHouseCheck
     * sends every entry.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();

    /**
     * Returns whole seconds since the epoch, or 0 for null. For example, a Date of 1500000000123
     * ms gives 1500000000.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    /**
     * Filled from the last successful OCR answer. The ImgSMJ names use idNum.
     */
    private String name = "", address = "", idNum = "";

    /**
     * The submit checks in onViewClicked read these flags. uploadFile, getCardInfo,
     * onActivityResult and setHouseInfo set them to 1.
     */
    private int isUpSmj = 0;//房产证
    private int isUpSfzZm = 0;//身份证正面
    private int isUpSfzFm = 0;//身份证反面
    private int isHaveQlr = 0;//是否有权利人信息
    private String URL_HOUSE_CHECK;

    /**
     * Sends an uploaded ID image's server path to the OCR endpoint. On success it records the
     * image for submission. The parameter type is the card side, "FRONT" or "BACK", and it shadows
     * the field that holds the certificate kind.
     */
    private void getCardInfo(final String path_front, String type) {
        try {
            String uri = Uri.encode(path_front, ":._-$,;~()/");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", type);
            jsonObject.put("imgUrl", uri);

            OkHTTPManger.getInstance().postAsynRequireJson2("api/sso/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object o) {
                    Log.e("XFW", o.toString() + "");
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");

                        // The side recorded is chosen by imgtype at the time the answer arrives,
                        // not by the type argument.
                        if ("10000".equals(jsonObject.getString("code"))) {
                            name = jsonObjectdata.getString("name");
                            address = jsonObjectdata.getString("address");
                            idNum = jsonObjectdata.getString("idNum");

                            if ("sfzsm_zm".equals(imgtype)) {
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                imgSMJ.setSmjsj(path_front);
                                imgSMJS.add(imgSMJ);
                            } else if ("sfzsm_fm".equals(imgtype)) {
                                isUpSfzFm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证反面.jpg");
                                imgSMJ.setSmjsj(path_front);
                                imgSMJS.add(imgSMJ);
                            }

                            // This closes the dialog uploadFile left open for ID images. The
                            // server message is toasted through handler case 3.
                            progressDlg.dismiss();
                            Message msg_dialog = new Message();
                            msg_dialog.what = 3;
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("msg", msg);
                            msg_dialog.setData(bundle2);
                            handler.sendMessage(msg_dialog);
                        } else {
                            // A rejected image leaves its side's flag unset, so submission stays
                            // blocked until a readable image is uploaded.
                            progressDlg.dismiss();
                            Message msg_dialog = new Message();
                            msg_dialog.what = 3;
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("msg", msg);
                            msg_dialog.setData(bundle2);
                            handler.sendMessage(msg_dialog);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed answer only closes the dialog. No flag is set and no toast
                        // is shown.
                        progressDlg.dismiss();
                    }
                }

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
     * 调起相册选择，配置参数
     */

    private void selectPic(int selectNum) {
        // Picked items return to onActivityResult under PictureConfig.CHOOSE_REQUEST, and it
        // passes them to refreshAdapter.
        PictureSelectorConfig.initMultiConfig(ActivityStockHouseFyhy.this, selectNum);

    }


    public static final int RESULT_CODE_VIEW_IMG = 11;

    /**
     * 查看大图
     */
    private void viewPluImg(int position) {
        // Opens the viewer on the whole proof list at the tapped index.
        Intent intentPlus = new Intent(ActivityStockHouseFyhy.this, PlusImageActivity.class);
        intentPlus.putStringArrayListExtra(IMG_LIST, mPicList);
        intentPlus.putExtra(POSITION, position);
        startActivityForResult(intentPlus, REQUEST_CODE_MAIN);
    }

    /**
     * Binds mPicList to the grid and appends one add cell while the list is below the cap.
     */
    class GridViewAdapter extends BaseAdapter {
        /**
         * Keyed by local path, so two entries with the same path share one status.
         */
        private Map<String, Integer> statusMap = new HashMap<>();
        private Context mContext;
        private LayoutInflater inflater;
        private List<String> mList;//房源图片路径集合

        public GridViewAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Stores one picture's status by its path in statusMap: 0 loading, 1 done, 2 failed. Each
         * picture cell shows the status stored for its path. Call notifyDataSetChanged afterwards,
         * as handler case 4 does.
         */
        public void upStatus(Context act, String path, int isloading) {
            statusMap.put(path, isloading);
            this.mContext = act;
        }

        @Override
        public int getCount() {
            // A null list gives just the add cell. With 29 pictures the count is 30, the last cell
            // being the add cell. With 30 pictures it is 31, over the cap, so the grid shows the
            // 30 pictures only.
            int count = mList == null ? 1 : mList.size() + 1;
            if (count > MAX_SELECT_PIC_NUM) {
                return mList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Only positions below mList.size() hold a path.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, so the Glide loads and visibilities are set
            // fresh each time.
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView picture = convertView.findViewById(R.id.pic_iv);
            ImageView view_sucsee = convertView.findViewById(R.id.view_sucsee);
            ImageView view_fail = convertView.findViewById(R.id.view_fail);
            ProgressBar view_loading = convertView.findViewById(R.id.view_loading);

            if (position < mList.size()) {
                String currentPath = mList.get(position);
                Glide.with(mContext).load(currentPath).into(picture);

                // Each picture shows the status of its own upload.
                Integer status = statusMap.get(currentPath);
                // A path with no status yet counts as 0, so a newly added picture shows the
                // spinner until message 4 arrives.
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
                // The position past the list is the add cell. It shows the add icon and no status
                // marks.
                picture.setImageResource(R.mipmap.zj);

                view_sucsee.setVisibility(View.GONE);
                view_loading.setVisibility(View.GONE);
                view_fail.setVisibility(View.GONE);
            }
            return convertView;
        }
    }


    /**
     * 拍照并保存到自定义路径
     */
    void takePhoto() {

        // Saves the photo under an "XFW" folder on external storage, and creates the folder first
        // if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "XFW");
        //创建一个文件夹目录
        if (!file.exists()) {
            //判断该文件夹是否存在，不存在才需要创建
            file.mkdir();
            //创建一个新的文件夹
        }
        // The file is named by the current millisecond time. For example, 1500000000000 gives
        // "1500000000000.jpg".
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The camera app is told to write into this file URI through EXTRA_OUTPUT, and the
        // activity is started with CROP_PHOTO.
        imageUri = Uri.fromFile(output);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Opens any app that can pick an image, with request code REQUEST_CODE_PICK_IMAGE.
     */
    void choosePhoto() {
        Intent chooseIntent = new Intent(Intent.ACTION_PICK);
        chooseIntent.setType("image/*");
        startActivityForResult(chooseIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Code 6 leads to the camera and 7 to the gallery when the permission is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // Only the first result is checked, so the decision follows the first permission in
            // the request.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(ActivityStockHouseFyhy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(ActivityStockHouseFyhy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 刷新适配器数据源，上传文件
     *
     * @param result
     */
    private void refreshAdapter(List<LocalMedia> result) {
        // Handles pictures returned by the picker. Each compressed path goes to the list chosen by
        // imgtype and is uploaded.
        for (LocalMedia localPath : result) {
            // Only items the picker compressed are used. Any other item is skipped without a
            // message.
            if (localPath.isCompressed()) {
                String path = localPath.getCompressPath();
                if ("syqsm".equals(imgtype)) {
                    // Adding the path before the upload lets the grid show the picture with a
                    // loading mark until the upload's status message comes back.
                    mPicList.add(path);//刷新GridView图片显示
                    uploadFile(path);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else if ("sfzsm_zm".equals(imgtype)) {
                    // ID paths are appended to sfzList, and MyAdapter redraws its rows from it.
                    // myAdapter exists here because the ID image taps that set this imgtype come
                    // from its rows.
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

    /**
     * Uploads one local file and then, by imgtype, either records a proof picture or continues to
     * OCR. The status is reported to the grid by local path through handler case 4.
     */
    private void uploadFile(final String path) {

        // It stays open across the chained OCR request for ID images, and getCardInfo dismisses
        // it.
        progressDlg.show();
        Map<String, String> paramsfile = new HashMap<>();
        // A fixed form field sent with every upload.
        paramsfile.put("location", "rentalfiling");
        OkHTTPManger.post3("api/picture/uploadFile", path, paramsfile, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString() + "");
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String imgpath = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message msg_recylerview = new Message();

                    Bundle bundle = new Bundle();
                    // On code 10000, data holds the server path. That server path, not the local
                    // one, is what ImgSMJ and OCR receive.
                    if ("10000".equals(code)) {

                        if ("syqsm".equals(imgtype)) {
                            isUpSmj = 1;
                            ImgSMJ imgSMJ = new ImgSMJ();
                            // The proof picture is named by upload time. For example, 1500000000 s
                            // gives "房屋有效权利证明1500000000.jpg".
                            imgSMJ.setSmjmc("房屋有效权利证明" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(imgpath);
                            imgSMJS.add(imgSMJ);
                            progressDlg.dismiss();
                        } else if ("sfzsm_zm".equals(imgtype)) {
                            // The dialog is not dismissed on this path. The OCR step closes it
                            // when its answer arrives.
                            getCardInfo(imgpath, "FRONT");

                        } else if ("sfzsm_fm".equals(imgtype)) {
                            getCardInfo(imgpath, "BACK");

                        }

                        // This status applies to the cell of this path; ID-card paths have none.
                        msg_recylerview.what = 4;

                        bundle.putString("msg", msg);
                        bundle.putInt("isloading", 1);
                        bundle.putString("path", path);
                        msg_recylerview.setData(bundle);
                        handler.sendMessage(msg_recylerview);

                    } else {
                        // A rejected upload marks the grid cell with status 2 and sets no flag, so
                        // the submit check still asks for the picture.
                        msg_recylerview.what = 4;

                        bundle.putString("msg", msg);
                        bundle.putInt("isloading", 2);
                        bundle.putString("path", path);
                        progressDlg.dismiss();
                        msg_recylerview.setData(bundle);
                        handler.sendMessage(msg_recylerview);

                    }
                } catch (JSONException e) {
                    // A malformed answer sends no status and does not dismiss the dialog.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", e.toString() + "");
                // A network error only closes the dialog. No status is sent, so the cell keeps its
                // loading mark.
                progressDlg.dismiss();


            }

        });
    }

    /**
     * Owners added by hand through ActivityZlbaAdd, sent only in manual mode.
     */
    private List<UserHouseInfo.QlrBean.QlrInfoBean> qlrInfoBeanList = new ArrayList<>();


    /**
     * Parsed from the submission answer. Only its first entry's status and id are used.
     */
    List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
    private String QYLB = "";

    /**
     * Builders for the submission body. PostHouseCheck creates them anew on each call before
     * filling them.
     */
    JSONObject jsonObject_OBJ = null;
    JSONObject jsonObject_houseInfo = null;
    JSONArray jsonArray_smj = null;
    JSONObject jsonObject_qlr = null;
    JSONArray jsonArray_qlrInfo = null;

    JSONObject tmpObj = null;
    JSONObject tmpObj2 = null;


    /**
     * 提交房源验核
     */
    private void PostHouseCheck() {
        // Builds the body from imgSMJS, owners and house data, then posts it. The house data comes
        // from the fetched record when isData is 1 and from the form otherwise.
        try {
            progressDlg.show();
            jsonObject_OBJ = new JSONObject();
            jsonObject_houseInfo = new JSONObject();
            jsonObject_qlr = new JSONObject();
            jsonArray_smj = new JSONArray();
            jsonArray_qlrInfo = new JSONArray();

            // Each collected image becomes an object with its name and its path.
            for (int i = 0; i < imgSMJS.size(); i++) {
                tmpObj = new JSONObject();
                tmpObj.put("smjmc", imgSMJS.get(i).getSmjmc());
                tmpObj.put("smjsj", imgSMJS.get(i).getSmjsj());
                jsonArray_smj.put(tmpObj);
            }


            // The fetched record is the source here. Any values shown in the locked form fields
            // are not read.
            if (isData == 1) {
                if (userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                    for (int i = 0; i < userHouseInfoList.get(0).getQlr().getQlrInfo().size(); i++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlx());
                        tmpObj2.put("qlrlxdh", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlxdh());
                        tmpObj2.put("qlrxm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrxm());
                        tmpObj2.put("qlrzjhm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjlx());
                        tmpObj2.put("qllx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQllx());
                        // Every owner is sent with the certNo of the last lookup, whatever number
                        // the record held.
                        tmpObj2.put("qzh", certNo);

                        jsonArray_qlrInfo.put(tmpObj2);
                    }

                }

                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);


                // The house fields are copied from the first fetched record. qzhlx carries the
                // number kind from onClick.
                jsonObject_houseInfo.put("fwbh", userHouseInfoList.get(0).getFwbh());
                jsonObject_houseInfo.put("fwyt", userHouseInfoList.get(0).getFwyt());
                jsonObject_houseInfo.put("fwzl", userHouseInfoList.get(0).getFwzl());
                jsonObject_houseInfo.put("jzmj", userHouseInfoList.get(0).getJzmj());
                jsonObject_houseInfo.put("szcq", userHouseInfoList.get(0).getSzcq());
                jsonObject_houseInfo.put("tnmj", userHouseInfoList.get(0).getTnmj());
                jsonObject_houseInfo.put("houseInfo", userHouseInfoList.get(0).getHouseInfo());
                jsonObject_houseInfo.put("jd", userHouseInfoList.get(0).getJd());
                jsonObject_houseInfo.put("xmmc", userHouseInfoList.get(0).getXmmc());
                jsonObject_houseInfo.put("ymph", userHouseInfoList.get(0).getYmph());
                jsonObject_houseInfo.put("qzhlx", type);
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);

            } else {
                // In manual mode the owners come from qlrInfoBeanList, and the house fields are
                // read from the form as typed.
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

                // No house id exists without a lookup, so fwbh is sent empty. qzhlx and the
                // record-only fields are left out.
                jsonObject_houseInfo.put("fwbh", "");
                jsonObject_houseInfo.put("fwyt", txFwyt.getText().toString());
                jsonObject_houseInfo.put("fwzl", edFwzl.getText().toString());
                jsonObject_houseInfo.put("jzmj", edJzmj.getText().toString());
                jsonObject_houseInfo.put("szcq", txSzcq.getText().toString());
                jsonObject_houseInfo.put("tnmj", edTnmj.getText().toString());
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
            }


            // jsonObject_OBJ holds the same content and is only logged. The body sent is the
            // jsonObject built below.
            jsonObject_OBJ.put("houseInfo", jsonObject_houseInfo);
            jsonObject_OBJ.put("smj", jsonArray_smj);
            Log.e("XFW", jsonObject_OBJ.toString() + "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smj", jsonArray_smj);
            jsonObject.put("houseInfo", jsonObject_houseInfo);
            OkHTTPManger.getInstance().postAsynRequireJson2(URL_HOUSE_CHECK,

                    jsonObject, token, new MyDataCallBack() {
                        @Override
                        public void requestSuccess(Object result) {
                            Log.e("XFW", result.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // Only code 10000 with a non-empty parsed list leads to message 5
                                // from this branch.
                                if ("10000".equals(jsonObject.getString("code"))) {
                                    zlbaTwoList = ZlbaTwo.getZlbaTwoList2(ActivityStockHouseFyhy.this, jsonObject);
                                    if (zlbaTwoList.size() > 0) {
                                        // When the first status is "审核通过", the status text goes to
                                        // handler case 5. The next screen then opens with the
                                        // record id and "fromTwo", and this screen finishes.
                                        if ("审核通过".equals(zlbaTwoList.get(0).getYwzt())) {
                                            Message msg = new Message();
                                            msg.what = 5;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                            bundle.putString("code", jsonObject.getString("code"));
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);

                                            progressDlg.dismiss();
                                            Intent intent = new Intent(ActivityStockHouseFyhy.this, ActivitySetStockHouseInfo.class);
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putSerializable("id", zlbaTwoList.get(0).getId());
                                            bundle1.putString("fromwhat", "fromTwo");
                                            intent.putExtras(bundle1);
                                            startActivity(intent);
                                            finish();


                                        } else {
                                            // Any other status is also reported through case 5,
                                            // with code 10000, and this screen finishes without
                                            // opening the next one.
                                            Message msg = new Message();
                                            msg.what = 5;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                            bundle.putString("code", jsonObject.getString("code"));
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                            progressDlg.dismiss();
                                            finish();

                                        }

                                    } else {
                                        // Code 10000 with an empty list keeps the screen open and
                                        // toasts the server message.
                                        progressDlg.dismiss();
                                        Message msg = new Message();
                                        msg.what = 3;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("msg", jsonObject.optString("msg"));
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }
                                } else {
                                    // Any other code is passed on as it stands. Case 5 then only
                                    // shows the message, and the screen stays open for another
                                    // try.
                                    Message msg = new Message();
                                    msg.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", jsonObject.getString("msg"));
                                    bundle.putString("code", jsonObject.getString("code"));
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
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

                        @Override
                        public void requestFailure(Request request, IOException e) {
                            Log.e("XFW", e.toString() + "");
                            progressDlg.dismiss();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one row per owner. Each row shows the owner's name, phone and id number, the two ID
     * images from mList, and a remove button except in the first row.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList;//权利人信息

        private Context context;
        /**
         * Holds the position drawn last. The click handlers use the captured position instead.
         */
        int pos;
        private List<String> mList;

        public MyAdapter(Context context, List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList, List<String> mList) {
            this.context = context;
            this.mList = mList;
            this.userqlrInfoList = userqlrInfoList;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends a blank owner and redraws the list.
         */
        public void addItem() {
            UserHouseInfo.QlrBean.QlrInfoBean userHouseInfo = new UserHouseInfo.QlrBean.QlrInfoBean();

            userqlrInfoList.add(userHouseInfo);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return userqlrInfoList.size();
        }

        /**
         * Returns the index itself, not the owner object.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            pos = position;
            ViewHolder holder;
            // Row views are reused through the holder kept in the view tag, so every field and
            // visibility below must be set again on each bind.
            if (view == null) {

                view = inflater.inflate(R.layout.qlr_item_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.ed_name.setText(userqlrInfoList.get(position).getQlrxm());//姓名
            holder.ed_phone.setText(userqlrInfoList.get(position).getQlrlxdh());//联系电话
            holder.ed_sfzh.setText(userqlrInfoList.get(position).getQlrzjhm());//身份证号

            // The first owner cannot be removed, because its row hides the remove button.
            if (position == 0) {
                holder.bt_add_item.setVisibility(View.GONE);
            } else {
                holder.bt_add_item.setVisibility(View.VISIBLE);
            }


            // The same two images appear in every row. An added owner's list holds index 0 the
            // front and 1 the back.
            if (mList.size() > 0) {

                // With fetched data only one side is redrawn, chosen by the current imgtype, from
                // the path refreshAdapter appended last; the other keeps whatever the reused row
                // view already showed.
                if (isData == 1) {
                    if ("sfzsm_zm".equals(imgtype)) {
                        holder.bt_addimg1.setImageBitmap(BitmapFactory.decodeFile(mList.get(mList.size() - 1)));
                    }else {
                        holder.bt_addimg2.setImageBitmap(BitmapFactory.decodeFile(mList.get(mList.size() - 1)));
                    }


                } else {
                    Glide.with(context).load(mList.get(0)).into(holder.bt_addimg1);
                    Glide.with(context).load(mList.get(1)).into(holder.bt_addimg2);

                }
            }


            holder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the owner at the position this row was bound to, then redraws
                    // through the activity's myAdapter field.
                    userqlrInfoList.remove(position);
                    myAdapter.notifyDataSetChanged();
                }
            });

            holder.bt_addimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the route and row before opening the picker for one picture.
                    // refreshAdapter and uploadFile read imgtype when their step runs.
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


            return view;
        }

        /**
         * Caches the row's view lookups so that a reused row skips findViewById.
         */
        class ViewHolder {
            TextView ed_name, ed_sfzh;
            ImageView bt_addimg1, bt_addimg2;
            LinearLayout view_sfzh;
            EditText ed_phone;
            FrameLayout bt_add_item;


            public ViewHolder(View view) {
                ed_name = view.findViewById(R.id.ed_name);
                ed_sfzh = view.findViewById(R.id.ed_sfzh);
                ed_phone = view.findViewById(R.id.ed_phone);
                bt_add_item = view.findViewById(R.id.bt_add_item);
                view_sfzh = view.findViewById(R.id.view_sfzh);
                bt_addimg1 = view.findViewById(R.id.bt_addimg1);
                bt_addimg2 = view.findViewById(R.id.bt_addimg2);
            }
        }
    }
}
