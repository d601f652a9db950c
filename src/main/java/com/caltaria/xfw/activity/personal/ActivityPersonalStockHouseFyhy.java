/*
 * A form screen for registering a house and its rights holders and submitting them for a
 * pre-check. Tapping loadingBtn builds certNo and type from the chosen certificate kind, and
 * setBinding queries the house record. Handler messages 1 and 2 drive the button to complete or
 * fail, and its listener sets isData and calls setHouseInfo, which either locks fields filled from
 * the server or unlocks them for manual entry. Picked images go through onActivityResult,
 * refreshAdapter and uploadFile, and ID sides also go through getCardInfo OCR; each step adds an
 * ImgSMJ to imgSMJS and raises an upload flag. The submit button checks those flags and fields in
 * order and then calls PostHouseCheck. The shared fields imgtype and imgpos must be set before a
 * pick, because the later callbacks read them.
 */
package com.caltaria.xfw.activity.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

/**
 * Implements View.OnClickListener only for loadingBtn, which initLoadingButton registers with this
 * activity. Every other click reaches onViewClicked through ButterKnife, and the views below are
 * bound by ButterKnife.bind in onCreate.
 */
public class ActivityPersonalStockHouseFyhy extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_tnmj)
    EditText edTnmj;
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.bt_upload_img)
    RelativeLayout btUploadImg;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.ly_upload)
    LinearLayout lyUpload;
    @BindView(R.id.bt_sumit)
    FrameLayout btSumit;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.loadingBtn)
    LoadingButton loadingBtn;
    /**
     * viewFwsyqzh, viewBdczh and viewSpfhtzh hold the input groups for the certificate kinds. The
     * spinner listener in initview makes one of them visible and hides the other two.
     */
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ed_qlr_name)
    ClearEditText edQlrName;
    @BindView(R.id.ed_qlr_number)
    ClearEditText edQlrNumber;
    /**
     * Preview of the composed certificate number. The text watchers rewrite it while typing, and
     * setHouseInfo overwrites it with certNo once a lookup ends.
     */
    @BindView(R.id.tx_qzh)
    TextView txQzh;
    @BindView(R.id.tx_tips)
    TextView txTips;
    @BindView(R.id.view_dailifafang)
    LinearLayout viewDailifafang;
    @BindView(R.id.view_houseinfo)
    LinearLayout viewHouseinfo;

    /**
     * Visibility toggle for gridView, flipped on each bt_upload_img click. While it is false the
     * next click shows the grid, and while it is true the next click hides it.
     */
    private boolean isChanged = false;

    //城区选择器
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions1;
    //所有权证号 证书类型
    private String certNo = "";
    private String type = "";

    /**
     * Read once in onCreate from SPUtils and passed to the lookup, OCR and houseCheck requests;
     * uploadFile sends no token.
     */
    String token = "";
    //证号类型
    private int selectType = 0;
    /**
     * Spinner labels. Their list order differs from the selectType numbers: position 2 maps to 3
     * and position 3 maps to 2.
     */
    private List<String> dataTypeList = new ArrayList<>();

    private MyAdapter myAdapter;

    /**
     * 1 once onCompleted has run after a successful lookup, and 0 after onFailed. setHouseInfo,
     * MyAdapter.getView and PostHouseCheck all branch on it between server data and manual entry.
     */
    private int isData = 0;
    /**
     * Receiver for the results of all network callbacks, keyed by msg.what. It is created in
     * onCreate, before any request can start.
     */
    private Handler handler = null;

    // 房源数据
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();

    //城区
    private List<String> options1Items = new ArrayList<>();
    //房屋用途
    private List<String> options2Items = new ArrayList<>();

    /**
     * Image records sent as the "smj" array in PostHouseCheck. Entries are only ever added, so
     * every successful upload or holder addition adds to what is submitted.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_fyhy);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        initLoadingButton();
        initview();
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initGridView();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1 and 2 finish the lookup animation, 3 carries an OCR reply, 4 carries an upload
                // status for one image path, and 5 carries the houseCheck outcome.
                switch (msg.what) {
                    case 1:
                        loadingBtn.complete();
                        break;
                    case 2:
                        loadingBtn.fail();
                        break;
                    case 3:
                        // Writes the OCR phone into the server-provided holder at row imgpos, the
                        // row whose ID button was tapped. When no server holders exist, only the
                        // toast appears.
                        if (userHouseInfoList.size() > 0 && userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                            UserHouseInfo.QlrBean.QlrInfoBean infoBean = userHouseInfoList.get(0).getQlr().getQlrInfo().get(imgpos);
                            infoBean.setQlrlxdh(phone);
                            userHouseInfoList.get(0).getQlr().getQlrInfo().set(imgpos, infoBean);
                            myAdapter.notifyDataSetChanged();
                        }
                        Toast.makeText(ActivityPersonalStockHouseFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        // The status is kept per image path: 1 is success, 2 is failure, and 0
                        // (no status yet) is loading.
                        mGridViewAddImgAdapter.upStatus(ActivityPersonalStockHouseFyhy.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        // On "10000" the toast is followed by App.getInstance().exit(); any other
                        // code only shows the server message for longer.
                        if ("10000".equals(msg.getData().getString("code"))) {
                            Toast.makeText(ActivityPersonalStockHouseFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            App.getInstance().exit();
                        } else {
                            Toast.makeText(ActivityPersonalStockHouseFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * Builds the spinner and keeps txQzh in step with whatever the user types. The watchers only
     * affect the preview; the certNo that is sent is rebuilt from the edit texts in onClick.
     */
    private void initview() {
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("商品房网签合同号");
        dataTypeList.add("其他权证号");

        niceSpinner.attachDataSource(dataTypeList);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking position 2 matches the contract label, sets selectType to 3 and
                // shows viewSpfhtzh. Kinds 2 and 3 share that group and edNumberSpfhtzh, and
                // differ only in the type onClick sends.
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
                } else if ("其他权证号".equals(dataTypeList.get(position))) {
                    selectType = 2;
                    viewFwsyqzh.setVisibility(View.GONE);
                    viewBdczh.setVisibility(View.GONE);
                    viewSpfhtzh.setVisibility(View.VISIBLE);
                }else if ("商品房网签合同号".equals(dataTypeList.get(position))) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Wraps the typed digits in the fixed prefix and "号". For input "88" the preview
                // reads the prefix, then "88", then "号"; clearing the field blanks the preview.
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
                    // bdcStr1 and bdcStr2 are fields, so each part keeps its last non-empty value.
                    // Clearing one box blanks the preview but leaves its part stored, so typing in
                    // the other box brings the old part back into the preview.
                    bdcStr1 = "桂(" + edNumberBdczh1.getText() + ")";
                    txQzh.setText(bdcStr1+bdcStr2);
                } else {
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
                    txQzh.setText(bdcStr1+bdcStr2);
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
                if (s.length() > 0) {
                    // The contract number is shown as typed, with no prefix or suffix.
                    txQzh.setText(edNumberSpfhtzh.getText().toString());
                } else {
                    txQzh.setText("");
                }
            }
        });
    }

    private ProgressDialog progressDlg;

    /**
     * Dismisses any earlier dialog before building a new one, so a second call cannot leave an
     * orphaned dialog showing. setCancelable is called with true and then false, and the last call
     * wins, so the back key does not close it. Callers must dismiss it themselves.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        if (Build.VERSION.SDK_INT >= 14) {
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
     * District picker. The selected index options1 looks up options1Items, and the name is written
     * into txSzcq, which the submit check and manual-mode PostHouseCheck read back.
     * setOutSideCancelable is set twice, and the later true is the value that holds.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                String tx = options1Items.get(options1);
                txSzcq.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker deliver its current selection to
                        // onOptionsSelect; dismiss then closes the dialog.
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

        // The list is filled after build() and handed over by setPicker, which runs before any
        // show call can happen.
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("江南区");
        options1Items.add("良庆区");
        options1Items.add("邕宁区");
        pvCustomOptions.setPicker(options1Items);//添加数据
    }

    /**
     * House-usage picker, built the same way as the district picker. The chosen label goes into
     * txFwyt, where the submit check requires it to be non-empty.
     */
    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options2Items.get(options1);
                txFwyt.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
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

        pvCustomOptions1.setPicker(options2Items);//添加数据
    }

    private GridViewAdapter mGridViewAddImgAdapter;

    /**
     * 选择图片最大数
     */
    public final static int MAX_SELECT_PIC_NUM = 30;

    /**
     * Local compressed paths of the ownership-proof images. GridViewAdapter holds this same list
     * object, so adding to it and then calling notifyDataSetChanged shows the new image.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * The last visible child counts as the add cell. Example: with 2 images there are 3 children,
     * so tapping position 2 sets imgtype to "syqsm" and allows 5 - 2 = 3 more picks; any other
     * position opens the viewer.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * 初始化加载按钮
     */
    private void initLoadingButton() {
        loadingBtn.setOnClickListener(this);
        loadingBtn.cancel();
        loadingBtn.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        loadingBtn.setEnableShrink(false)
                .setDisableClickOnLoading(true)
                .setShrinkDuration(450L)
                .setLoadingColor(loadingBtn.getTextColors().getDefaultColor())
                .setLoadingStrokeWidth((int) (loadingBtn.getTextSize() * 0.14f))
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)
                .setFailDrawable(R.drawable.ic_fail)
                .setEndDrawableKeepDuration(900L)
                .setLoadingEndDrawableSize((int) (loadingBtn.getTextSize() * 2))
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {
                    @Override
                    public void onCanceled() {
                    }

                    @Override
                    public void onFailed() {
                        // On failure the button stays clickable, so the user can correct the
                        // number and try again while entering the fields by hand.
                        isData = 0;
                        loadingBtn.setText("获取失败，请手动填写房源信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onCompleted() {
                        // On success the button is made unclickable, so no second lookup can
                        // replace userHouseInfoList behind the filled form.
                        isData = 1;
                        loadingBtn.setText("获取成功，请完善以下信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_ye));
                        loadingBtn.setClickable(false);
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onLoadingStart() {
                        loadingBtn.setText("");
                    }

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
     * 房源信息设置
     */
    private void setHouseInfo() {

        if (isData == 1) {//可用数据
            btAddItem.setVisibility(View.GONE);
            edFwzl.setFocusableInTouchMode(false);
            edJzmj.setFocusableInTouchMode(false);
            edTnmj.setFocusableInTouchMode(false);

            edFwzl.setCursorVisible(false);
            edJzmj.setCursorVisible(false);
            edTnmj.setCursorVisible(false);

            txFwyt.setClickable(false);
            txSzcq.setClickable(false);

            if (userHouseInfoList.size() > 0) {
                isHaveQlr = 1;
                txQzh.setText(certNo);
                txSzcq.setText(userHouseInfoList.get(0).getSzcq());
                edFwzl.setText(userHouseInfoList.get(0).getFwzl());
                edJzmj.setText(userHouseInfoList.get(0).getJzmj() + "平米");
                edTnmj.setText(userHouseInfoList.get(0).getTnmj() + "平米");
                txFwyt.setText(userHouseInfoList.get(0).getFwyt());

                for (int i = 0; i < userHouseInfoList.size(); i++) {
                    // The adapter is given the record's own holder list, so message 3 updating a
                    // phone and a row removal both act on the list that PostHouseCheck later
                    // sends.
                    myAdapter = new MyAdapter(ActivityPersonalStockHouseFyhy.this, userHouseInfoList.get(0).getQlr().getQlrInfo(), sfzList);
                    listview.setAdapter(myAdapter);
                }
            }
        } else {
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
     * Submit checks run in a fixed order, and only the first failing one shows a toast: proof
     * image, district, location, floor area, inner area, usage, a holder, ID front, ID back. Each
     * text check compares with "" only, so whitespace passes.
     */
    @OnClick({R.id.back, R.id.bt_add_item, R.id.bt_sumit, R.id.tx_szcq, R.id.tx_fwyt, R.id.bt_upload_img, R.id.tx_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_add_item:
                // The holder entered there is read in onActivityResult when the result code is
                // 10001, whatever request code it came back under.
                startActivityForResult(new Intent(ActivityPersonalStockHouseFyhy.this, ActivityZlbaAdd.class), 10001);
                break;
            case R.id.bt_upload_img:
               if(isChanged){
                   gridView.setVisibility(View.GONE);
               }else{
                   gridView.setVisibility(View.VISIBLE);
               }
                isChanged =!isChanged;
                break;
            case R.id.bt_sumit:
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
            case R.id.tx_szcq://所在城区
                pvCustomOptions.show();
                break;
            case R.id.tx_fwyt://房屋用途
                pvCustomOptions1.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadingBtn:
                if (selectType == 0) {//房屋所有权证号
                    type = "1";
                    certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                    if ("".equals(edNumberFwsyqzh.getText().toString())) {
                        Toast.makeText(this, "请输入房屋所有权证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 1) {
                    type = "1";
                    certNo = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                    // Blocks when either part is empty.
                    if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                        Toast.makeText(this, "请输入不动产证号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                } else if (selectType == 2) {
                    type = "2";
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(this, "请输入合同备案", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                }else if (selectType == 3) {
                    type = "3";
                    certNo = edNumberSpfhtzh.getText().toString();
                    if ("".equals(edNumberSpfhtzh.getText().toString())) {
                        Toast.makeText(this, "商品房网签合同号", Toast.LENGTH_SHORT).show();
                    } else {
                        setBinding();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 建立绑定
     */
    private void setBinding() {
        loadingBtn.start();
        Map<String, Object> map = new HashMap<>();
        map.put("certNo", certNo);
        map.put("type", type);


        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getHouseInfo", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // On any code other than "10000" the list keeps its previous contents, and its
                    // size alone decides between messages 1 and 2. A JSON parse error posts
                    // message 2.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        userHouseInfoList = UserHouseInfo.getUserHouseInfoList(ActivityPersonalStockHouseFyhy.this, jsonObject);
                    }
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
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Only opens the picker with the given maximum. Callers must set imgtype (and imgpos for ID
     * rows) first, because refreshAdapter and the upload callbacks read them when the result
     * returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPic(int maxTotal) {

        PictureSelectorConfig.initMultiConfig(this, maxTotal);


    }

    /**
     * Opens the full-screen viewer on the tapped image with the whole path list, under
     * REQUEST_CODE_MAIN.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(ActivityPersonalStockHouseFyhy.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }

    /**
     * Intent keys and codes shared with PlusImageActivity for the image viewer.
     */
    public final static String IMG_LIST = "img_list";
    public static final String POSITION = "position";
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    public static final String PIC_PATH = "pic_path";


    /**
     * Request codes for the camera and gallery intents and for the two permission prompts that
     * lead to them.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    //拍照
    private Uri imageUri;
    private File output;
    private int imgType;


    /**
     * Creates the XFW folder on external storage, then an empty file named by the current
     * milliseconds, and passes its file Uri as EXTRA_OUTPUT so the camera writes there. Errors
     * while creating the file are only printed, and the capture intent still starts.
     */
    void takePhoto() {
        File file = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!file.exists()) {
            file.mkdir();
        }
        output = new File(file, System.currentTimeMillis() + ".jpg");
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

    //选择照片
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }


    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 6 leads to takePhoto and 7 to choosePhoto, and only the first grant result
        // is checked. A denial shows a toast and nothing else.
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
     * Holder row whose ID image button was tapped last. Message 3 writes the OCR phone into this
     * row.
     */
    private int imgpos;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two checks are independent. Picker results need RESULT_OK and the library request
        // code, while the holder result is matched by resultCode 10001 alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                refreshAdapter(mSelectList);
            }
        }
        // Builds a holder from the fields returned by ActivityZlbaAdd. Its two ID image paths
        // become ImgSMJ records and mark both ID checks as done. The holder gets the fixed
        // right-type label and the current certNo, and the list is rebound so the new row appears.
        if (resultCode == 10001) {
            String zlrlx = data.getStringExtra("zlrlx");//权利人类型
            String zlrlxdh = data.getStringExtra("zlrlxdh");//权利人联系电话
            String zlrxm = data.getStringExtra("zlrxm");//权利人名称
            String zlrzjhm = data.getStringExtra("zlrzjhm");//证件号码
            String zlrzjlx = data.getStringExtra("zlrzjlx");//证件类型
            String img_front = data.getStringExtra("img_front");//正面路径
            String img_back = data.getStringExtra("img_back");//反面路径

            // sfzList is replaced, not appended to, so index 0 is always the latest holder's front
            // and index 1 its back. In manual mode, MyAdapter loads these two for every row.
            sfzList = new ArrayList<>();
            sfzList.add(img_front);
            sfzList.add(img_back);
            isUpSfzFm = 1;
            isUpSfzZm = 1;

            for (int i = 0; i < sfzList.size(); i++) {
                ImgSMJ imgSMJ = new ImgSMJ();
                // The loop leaves imgtype at "sfzsm_fm", which server-mode MyAdapter rows read
                // when choosing which slot to redraw.
                if (i == 0) {
                    imgtype = "sfzsm_zm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份证正面" + ".jpg");
                } else if (i == 1) {
                    imgtype = "sfzsm_fm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份证反面" + ".jpg");
                }
                // Here smjsj holds the local path returned by ActivityZlbaAdd, while uploadFile
                // and getCardInfo store server URLs.
                imgSMJ.setSmjsj(sfzList.get(i));
                imgSMJS.add(imgSMJ);
            }

            UserHouseInfo.QlrBean.QlrInfoBean bean = new UserHouseInfo.QlrBean.QlrInfoBean();
            bean.setQlrxm(zlrxm);
            bean.setQllx("使用权人");
            bean.setQzh(certNo);
            bean.setQlrlx(zlrlx);
            bean.setQlrzjlx(zlrzjlx);
            bean.setQlrzjhm(zlrzjhm);
            bean.setQlrlxdh(zlrlxdh);

            qlrInfoBeanList.add(bean);
            isHaveQlr = 1;
            myAdapter = new MyAdapter(ActivityPersonalStockHouseFyhy.this, qlrInfoBeanList, sfzList);
            listview.setAdapter(myAdapter);
        }
    }

    /**
     * Converts milliseconds to whole seconds through a string; for example, 5999 ms becomes "5"
     * and then 5. A null date returns 0, and a seconds value above Integer.MAX_VALUE makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    /**
     * "syqsm", "sfzsm_zm" or "sfzsm_fm", set just before a pick. As a single field it describes
     * only the latest pick, and upload and OCR callbacks read whatever value it holds when they
     * complete.
     */
    private String imgtype = "";
    private ArrayList<String> sfzList = new ArrayList<>();

    /**
     * Records parsed from a houseCheck reply; only index 0 is inspected.
     */
    List<ZlbaTwo> zlbaTwoList = new ArrayList<>();

    /**
     * 刷新图片
     *
     * @param mSelectList
     */
    private void refreshAdapter(List<LocalMedia> mSelectList) {

        for (LocalMedia lm : mSelectList) {
            if (lm.isCompressed()) {
                String img = lm.getCompressPath();
                if ("syqsm".equals(imgtype)) {
                    mPicList.add(img);
                    uploadFile(img);
                    mGridViewAddImgAdapter.notifyDataSetChanged();
                } else if ("sfzsm_zm".equals(imgtype)) {
                    sfzList.add(img);
                    uploadFile(img);
                    myAdapter.notifyDataSetChanged();
                } else if ("sfzsm_fm".equals(imgtype)) {
                    sfzList.add(img);
                    uploadFile(img);
                    myAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * 上传文件
     *
     * @param path
     */
    private void uploadFile(String path) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        map.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", path, map, new MyDataCallBack() {//上传图片
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString() + "");
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String url = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    if ("10000".equals(code)) {

                        if ("syqsm".equals(imgtype)) {
                            isUpSmj = 1;
                            ImgSMJ imgSMJ = new ImgSMJ();
                            // The name is the label plus the upload second, such as the label then
                            // "1234.jpg". Two proof uploads finishing in the same second therefore
                            // get the same name.
                            imgSMJ.setSmjmc("房屋有效权利证明" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(url);
                            imgSMJS.add(imgSMJ);
                            progressDlg.dismiss();
                        } else if ("sfzsm_zm".equals(imgtype)) {
                            getCardInfo(url, "FRONT");
                        } else if ("sfzsm_fm".equals(imgtype)) {
                            getCardInfo(url, "BACK");
                        }
                        // Both branches post message 4, so the grid shows 1 (success) or 2
                        // (failure) on the image of this path.
                        message.what = 4;
                        bundle.putString("msg", msg);
                        bundle.putInt("isloading", 1);
                        bundle.putString("path", path);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        message.what = 4;
                        bundle.putString("msg", msg);
                        bundle.putInt("isloading", 2);
                        bundle.putString("path", path);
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
                Log.e("XFW", e.toString() + "");
                progressDlg.dismiss();
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.what = 4;
                bundle.putInt("isloading", 2);
                bundle.putString("path", path);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    private String name = "";
    private String address = "";
    private String idNum = "";
    private String phone = "";
    private int isUpSmj = 0;
    private int isUpSfzZm = 0;
    private int isUpSfzFm = 0;
    private int isHaveQlr = 0;
    private int isHavePhone = 0;
    private String bdcStr1 = "";
    private String bdcStr2 = "";

    /**
     * Sends the uploaded image URL and its side to the OCR endpoint. A "10000" reply fills name,
     * address, idNum and phone, marks that side as done, and records an ImgSMJ named by the ID
     * number and side with the server URL. Both code outcomes post message 3 with the server msg.
     * A network failure only dismisses the dialog, so the side flag stays unset.
     */
    private void getCardInfo(String path, String cardSide) {
        String url = "";
        try {
            // Characters in the allow string, such as ':', '/' and '.', stay literal and all
            // others are percent-encoded, so a space becomes %20 while the URL structure survives.
            url = Uri.encode(path, ":._-$,;~()/");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", cardSide);
            jsonObject.put("imgUrl", url);
            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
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
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");
                        if ("10000".equals(jsonObject.getString("code"))) {
                            name = jsonObject2.optString("name");
                            address = jsonObject2.optString("address");
                            idNum = jsonObject2.optString("idNum");
                            phone = jsonObject2.optString("phone");

                            if ("sfzsm_zm".equals(imgtype)) {
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面" + ".jpg");
                                imgSMJ.setSmjsj(path);
                                imgSMJS.add(imgSMJ);
                            } else if ("sfzsm_fm".equals(imgtype)) {
                                isUpSfzFm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证反面" + ".jpg");
                                imgSMJ.setSmjsj(path);
                                imgSMJS.add(imgSMJ);
                            }

                            progressDlg.dismiss();
                            Message message = new Message();
                            message.what = 3;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", msg);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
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
                        progressDlg.dismiss();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    progressDlg.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter over the activity's mPicList, plus a trailing add cell. statusMap keys upload
     * status by image path, so a status follows its image no matter where it sits in the grid.
     */
    class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        private List<String> mList;
        private Map<String, Integer> statusMap = new HashMap<>();

        public GridViewAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Records the status that message 4 delivers for one path and swaps in the given context
         * for later Glide loads.
         */
        public void upStatus(Context context, String path, int loading) {
            statusMap.put(path, loading);
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // One add cell beyond the images until the cap is passed. Example: 3 images give 4
            // cells, 29 give 30 with the add cell, and 30 give 31, which exceeds 30, so 30 cells
            // are returned with no add cell.
            int count = 1;
            if (mList != null) {
                count += mList.size();
            }
            if (count > MAX_SELECT_PIC_NUM) {
                return mList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh cell on every call, so the status icons are rebuilt from statusMap each
         * time. Positions below the list size show the image with exactly one of the success,
         * loading or fail markers; the last position shows the add icon with all markers hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView mImageView = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView view_sucsee = (ImageView) view.findViewById(R.id.view_sucsee);
            ImageView view_fail = (ImageView) view.findViewById(R.id.view_fail);
            ProgressBar view_loading = (ProgressBar) view.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String img = mList.get(position);
                Glide.with(mContext)
                        .load(img)
                        .into(mImageView);
                Integer status = statusMap.get(img);
                // A path with no recorded status counts as 0, so a new image shows the loading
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
                mImageView.setImageResource(R.mipmap.zj);
                view_sucsee.setVisibility(View.GONE);
                view_loading.setVisibility(View.GONE);
                view_fail.setVisibility(View.GONE);
            }

            return view;
        }
    }

    /**
     * 权利人
     */
    List<UserHouseInfo.QlrBean.QlrInfoBean> qlrInfoBeanList = new ArrayList<>();

    /**
     * Lists the holders of one house, with mList holding the ID image paths: index 0 is the front
     * and index 1 the back, except in server mode, where the side just picked is the last entry.
     * The holder list is the caller's own list, not a copy, so a removal here changes what
     * PostHouseCheck sends.
     */
    private class MyAdapter extends BaseAdapter {
        public List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList;
        private Context context;
        private LayoutInflater inflater;
        private List<String> mList;
        /**
         * Position of the row most recently rendered.
         */
        int pos;

        public MyAdapter(Context context, List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList, List<String> mList) {
            this.context = context;
            this.mList = mList;
            this.userqlrInfoList = userqlrInfoList;
            this.inflater = LayoutInflater.from(context);

        }

        /**
         * Appends an empty holder and redraws, so the new row shows blank name, phone and ID
         * number.
         */
        public void addItem() {
            UserHouseInfo.QlrBean.QlrInfoBean bean = new UserHouseInfo.QlrBean.QlrInfoBean();
            userqlrInfoList.add(bean);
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pos = position;
            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.qlr_item_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.ed_name.setText(userqlrInfoList.get(position).getQlrxm());
            holder.ed_phone.setText(userqlrInfoList.get(position).getQlrlxdh());
            holder.ed_sfzh.setText(userqlrInfoList.get(position).getQlrzjhm());

            if (position == 0) {
                holder.bt_add_item.setVisibility(View.GONE);
            } else {
                holder.bt_add_item.setVisibility(View.VISIBLE);
            }

            // Server mode redraws only one slot, chosen by imgtype: a front pick shows entry 0 in
            // the first slot, and any other value shows the last entry in the second slot. Manual
            // mode loads entries 0 and 1 with Glide, which needs the two entries that
            // onActivityResult always adds.
            if (mList.size() > 0) {

                if (isData == 1) {//可用数据
                    if ("sfzsm_zm".equals(imgtype)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(mList.get(0));
                        holder.bt_addimg1.setImageBitmap(bitmap);
                    } else {
                        Bitmap bitmap2 = BitmapFactory.decodeFile(mList.get(mList.size() - 1));
                        holder.bt_addimg2.setImageBitmap(bitmap2);
                    }
                } else {
                    Glide.with(context).load(mList.get(0)).into(holder.bt_addimg1);
                    Glide.with(context).load(mList.get(1)).into(holder.bt_addimg2);
                }
            }
            holder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the captured position and refreshes through the activity's
                    // current myAdapter, which is this adapter while it is bound.
                    userqlrInfoList.remove(position);
                    myAdapter.notifyDataSetChanged();
                }
            });

            holder.bt_addimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // imgtype and imgpos must be set before selectPic, because the upload and OCR
                    // callbacks use them to pick the side, name the record and choose the row that
                    // gets the phone.
                    imgtype = "sfzsm_zm";
                    imgpos = position;
                    selectPic(1);
                }
            });

            holder.bt_addimg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgtype = "sfzsm_fm";
                    imgpos = position;
                    selectPic(1);
                }
            });
            return view;
        }

        /**
         * Caches the row's child views so a recycled row skips the findViewById calls.
         */
        class ViewHolder {
            TextView ed_name;
            TextView ed_sfzh;
            EditText ed_phone;
            FrameLayout bt_add_item;
            LinearLayout view_sfzh;
            ImageView bt_addimg1;
            ImageView bt_addimg2;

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
     * 提交预审核
     */
    private void PostHouseCheck() {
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

            // isData is 1 only after onCompleted, which follows message 1, and message 1 is sent
            // only when userHouseInfoList is non-empty, so record 0 exists here.
            if (isData == 1) {// 可用数据
                if (userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                    for (int i = 0; i < userHouseInfoList.get(0).getQlr().getQlrInfo().size(); i++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlx());
                        tmpObj2.put("qlrlxdh", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrlxdh());
                        tmpObj2.put("qlrxm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrxm());
                        tmpObj2.put("qlrzjhm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQlrzjlx());
                        tmpObj2.put("qllx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(i).getQllx());
                        // Each holder's qzh comes from certNo, not from the holder's own stored
                        // value.
                        tmpObj2.put("qzh",certNo);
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
                jsonObject_houseInfo.put("xmmc", userHouseInfoList.get(0).getXmmc());
                jsonObject_houseInfo.put("ymph", userHouseInfoList.get(0).getYmph());
                // qzhlx is the type built in onClick from the certificate kind, so "1", "2" or
                // "3".
                jsonObject_houseInfo.put("qzhlx", type);
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);

            } else {//手动填写数据
                if (qlrInfoBeanList.size() > 0) {
                    for (int i = 0; i < qlrInfoBeanList.size(); i++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", qlrInfoBeanList.get(i).getQlrlx());
                        tmpObj2.put("qlrlxdh", qlrInfoBeanList.get(i).getQlrlxdh());
                        tmpObj2.put("qlrxm", qlrInfoBeanList.get(i).getQlrxm());
                        tmpObj2.put("qlrzjhm", qlrInfoBeanList.get(i).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", qlrInfoBeanList.get(i).getQlrzjlx());
                        tmpObj2.put("qllx", qlrInfoBeanList.get(i).getQllx());
                        tmpObj2.put("qzh",certNo);
                        jsonArray_qlrInfo.put(tmpObj2);
                    }
                }

                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);
                jsonObject_houseInfo.put("fwbh", "");
                jsonObject_houseInfo.put("fwyt", txFwyt.getText().toString());//房屋用途
                jsonObject_houseInfo.put("fwzl", edFwzl.getText().toString());//房屋坐落
                jsonObject_houseInfo.put("jzmj", edJzmj.getText().toString());//建筑面积
                jsonObject_houseInfo.put("szcq", txSzcq.getText().toString());//所在城区
                jsonObject_houseInfo.put("tnmj", edTnmj.getText().toString());//套内面积
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
            }
            jsonObject_OBJ.put("houseInfo", jsonObject_houseInfo);
            jsonObject_OBJ.put("smj", jsonArray_smj);

            Log.e("XFW", "" + jsonObject_OBJ.toString());

            JSONObject object = new JSONObject();
            object.put("smj", jsonArray_smj);
            //房屋信息
            object.put("houseInfo", jsonObject_houseInfo);

            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/houseCheck", object, token, new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if ("10000".equals(jsonObject.getString("code"))) {
                            zlbaTwoList = ZlbaTwo.getZlbaTwoList2(ActivityPersonalStockHouseFyhy.this, jsonObject);
                            if (zlbaTwoList.size() > 0) {
                                // Both outcomes of a "10000" reply post message 5 with code
                                // "10000" and then finish. Only "审核通过" also opens
                                // ActivityPersonalSetStockHouseInfo with the record id and
                                // fromwhat "fromTwo". A "10000" reply with an empty list posts
                                // nothing and only closes the dialog.
                                if ("审核通过".equals(zlbaTwoList.get(0).getYwzt())) {
                                    Message msg = new Message();
                                    msg.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                    progressDlg.dismiss();

                                    Intent i = new Intent(ActivityPersonalStockHouseFyhy.this, ActivityPersonalSetStockHouseInfo.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("id", zlbaTwoList.get(0).getId());
                                    b.putString("fromwhat", "fromTwo");
                                    i.putExtras(b);
                                    startActivity(i);
                                    finish();
                                } else {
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
                                progressDlg.dismiss();
                            }
                        } else {
                            // Any code other than "10000" shows the server msg through message 5
                            // and keeps the screen open, so the user can fix the form and submit
                            // again.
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
                public void requestFailure(Request request, IOException e) {
                    Log.e("XFW", "" + e.toString());
                    progressDlg.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request-building state that PostHouseCheck reassigns on every call. The tmp objects hold one
     * smj entry or one holder at a time while the arrays are filled.
     */
    JSONObject jsonObject_OBJ = null;
    JSONObject jsonObject_houseInfo = null;
    JSONArray jsonArray_smj = null;
    JSONObject jsonObject_qlr = null;
    JSONArray jsonArray_qlrInfo = null;
    JSONObject tmpObj = null;
    JSONObject tmpObj2 = null;
}
