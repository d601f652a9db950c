/*
 * Looks up a house by certificate number, lets the user complete the house, owner and image data,
 * and submits it for a server check. onClick builds certNo and type for setBinding, whose reply
 * posts message 1 or 2 to handler; the loading button's onCompleted or onFailed then calls
 * setHouseInfo to lock the fetched fields or open them for entry. Picture taps set imgtype, and
 * for owner rows imgpos, before the selector opens; onActivityResult feeds refreshAdapter, whose
 * uploads fill imgSMJS, with an ID card OCR step in the fafang flow. Submit checks the flags, then
 * PostHouseCheck posts everything to URL_HOUSE_CHECK. Network callbacks reach the UI through
 * handler Messages.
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

public class ActivityBusinessFyhy extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_tips)
    TextView txTips;
    @BindView(R.id.ed_number_fwsyqzh)
    EditText edNumberFwsyqzh;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.tx_qzh)
    TextView txQzh;
    @BindView(R.id.tx_szcq)
    TextView txSzcq;
    @BindView(R.id.tx_fwyt)
    TextView txFwyt;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_tnmj)
    EditText edTnmj;
    @BindView(R.id.bt_sumit)
    FrameLayout btSumit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loadingBtn)
    LoadingButton loadingBtn;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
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
    @BindView(R.id.view_fwsyqzh)
    LinearLayout viewFwsyqzh;
    @BindView(R.id.ed_number_bdczh1)
    EditText edNumberBdczh1;
    @BindView(R.id.ed_number_bdczh2)
    EditText edNumberBdczh2;
    @BindView(R.id.view_bdczh)
    LinearLayout viewBdczh;
    @BindView(R.id.ed_number_spfhtzh)
    EditText edNumberSpfhtzh;
    @BindView(R.id.view_spfhtzh)
    LinearLayout viewSpfhtzh;
    @BindView(R.id.view_houseinfo)
    LinearLayout viewHouseinfo;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.view_qlr)
    LinearLayout viewQlr;
    @BindView(R.id.view_dailifafang)
    LinearLayout viewDailifafang;


    /**
     * True when the house is held by the enterprise itself. It is set by initview and, for the
     * second enterprise type, by its spinner. While it is true the owner and agent sections are
     * hidden and the submit button skips its three owner checks.
     */
    private boolean isHold;
    @BindView(R.id.nice_spinner_qylx)
    NiceSpinner niceSpinnerQylx;


    /**
     * Endpoints chosen in initview from QYLB and, for the second enterprise type, again by its
     * spinner. URL_HOUSE_CHECK gets the same value in every branch. If QYLB matches none of the
     * three literals, both stay null and applyType stays empty.
     */
    private String URL_HOUSE_CHECK;
    private String URL_HOUSE_INFO;

    /**
     * Request codes for the camera intent of takePhoto and the gallery intent of choosePhoto. The
     * two permission codes below pick which of those two onRequestPermissionsResult starts after a
     * grant.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private Uri imageUri;
    private File output;
    private ProgressDialog progressDlg;
    /**
     * 0/1 flags for the front and back owner ID images. Either turns 1 after a non-fafang upload
     * of that side succeeds or after a fafang OCR reply for that side succeeds, and both turn 1 in
     * the result-code 10001 branch of onActivityResult. Submit checks them only when isHold is
     * false.
     */
    private int isUpSfzZm = 0;
    private int isUpSfzFm = 0;
    /**
     * Filled from the OCR reply in getCardInfo; handler case 6 then writes phone into an owner
     * entry.
     */
    private String idNum = "";
    private String phone = "";
    private String address = "";
    /**
     * type is "1" for selectType 0 and 1, and "2" or "3" for the two contract types. It goes out
     * as type in the lookup and as qzhlx in the submit that uses fetched data. certNo is the full
     * certificate text built in onClick, and it is also copied into each owner entry.
     */
    private String type = "";
    private String certNo = "";
    /**
     * Owner name and ID number sent with the lookup. setBinding copies them from the owner fields
     * on every lookup, and a successful OCR reply overwrites name.
     */
    private String name = "";
    private String idNo = "";
    String token = "";

    /**
     * Index of the chosen dataTypeList entry, 0 to 3, which onClick uses to pick the inputs that
     * form certNo. It starts at 0, the first spinner entry.
     */
    private int selectType = 0;
    /**
     * Whether the picture grid is shown. Each tap on bt_upload_img flips it.
     */
    private boolean isChanged = false;

    /**
     * Becomes 1 after the first successful proof upload. Submit refuses to go on while it is 0.
     */
    private int isUpSmj = 0;

    private List<String> dataTypeList = new ArrayList<>();
    private List<String> dataTypeList1 = new ArrayList<>();


    private Handler handler = null;
    /**
     * 1 after a lookup that ended with house data, 0 after a failed one. setHouseInfo locks or
     * unlocks the form by it, and PostHouseCheck takes the house and owner data from
     * userHouseInfoList when it is 1, or from the form text and qlrInfoBeanList when it is 0.
     */
    private int isData = 0;
    private MyAdapter myAdapter;
    /**
     * Lookup result. setBinding replaces it only when the reply code is "10000". setHouseInfo,
     * handler case 6 and PostHouseCheck all read entry 0.
     */
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions1;
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();

    /**
     * Each successful upload in uploadFile or getCardInfo appends an entry, as does every owner
     * read in the result-code 10001 branch of onActivityResult. Nothing removes entries, and
     * PostHouseCheck sends all of them as the smj array.
     */
    List<ImgSMJ> imgSMJS = new ArrayList<>();
    /**
     * Set to 1 once owners exist, either from a lookup with data or from the result-code 10001
     * branch. Submit requires it unless isHold is true.
     */
    private int isHaveQlr = 0;

    private String QYLB = "";

    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Upper bound on the tile count in GridViewAdapter.getCount. The grid's add tile separately
     * asks the selector for 5 minus the current picture count.
     */
    public static final int MAX_SELECT_PIC_NUM = 30;
    /**
     * This list instance is handed to GridViewAdapter, so paths that refreshAdapter adds here
     * appear in the grid after notifyDataSetChanged.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * ID image values for the owner rows. The result-code 10001 branch replaces it with two
     * entries, and refreshAdapter appends local paths to it.
     */
    private ArrayList<String> sfzList = new ArrayList<>();
    /**
     * Extra keys and the request code used when viewPluImg opens PlusImageActivity.
     */
    public static final String IMG_LIST = "img_list";
    public static final String POSITION = "position";
    public static final String PIC_PATH = "pic_path";
    public static final int REQUEST_CODE_MAIN = 10;
    public static final int RESULT_CODE_VIEW_IMG = 11;
    private int imgType;
    /**
     * Cached halves of the two-part certificate preview. Each is set by its own text watcher and
     * only while its field is non-empty.
     */
    private String bdcStr1 = "", bdcStr2 = "";
    /**
     * Intent extra that selects the flow. With "fafang", ID uploads go through OCR and an approved
     * check opens ActivitySetHouseInfo; with "beian", an approved check opens
     * ActivityBusinessRentalContract.
     */
    private String whatType = "";

    /**
     * Sent with the submit. A fafang ID upload sets it to 1 and a non-fafang one sets it to 0, so
     * the latest ID upload decides the value.
     */
    private int verified = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_fyhy);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // The stored token is read once here. It goes with the lookup, the check and the OCR
        // request; the upload call in uploadFile takes no token argument.
        token = SPUtils.get(this, "token", "").toString();
        // QYLB must be read before initview, which branches on it. getStringExtra gives null when
        // the extra is absent, and then none of the three QYLB branches runs.
        QYLB = getIntent().getStringExtra("QYLB");
        whatType = getIntent().getStringExtra("whatType");

        initLoadingButton();
        initview();
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        initGridView();
        // Created on the UI thread, so handleMessage runs there. The OkHttp callbacks post here
        // instead of touching views, and what values 1 to 6 are the only ones posted in this
        // class.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Cases 1 and 2 are posted by setBinding to end the lookup animation as a
                    // success or a failure.
                    case 1:
                        loadingBtn.complete();
                        break;
                    case 2:
                        loadingBtn.fail();
                        break;
                    case 3:
                        // Case 3 is a plain toast, used by failed ID uploads, back-side OCR
                        // replies and check replies without entries.
                        Toast.makeText(ActivityBusinessFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(ActivityBusinessFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // isloading 1 shows the success mark and 2 the failure mark, on the tile
                        // of the uploaded path only.
                        mGridViewAddImgAdapter.upStatus(ActivityBusinessFyhy.this, msg.getData().getString("path"), msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        // Case 5 comes from PostHouseCheck with the server code and a status or
                        // message. Code "10000" toasts and calls App exit, "20010" also opens
                        // ActivityBusinessHouseList first, and any other code only toasts.
                        if ("10000".equals(msg.getData().getString("code")) == true) {
                            Toast.makeText(ActivityBusinessFyhy.this, "" + msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            App.getInstance().exit();
                        } else if ("20010".equals(msg.getData().getString("code")) == true) {
                            Toast.makeText(ActivityBusinessFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            startActivity(new Intent(ActivityBusinessFyhy.this, ActivityBusinessHouseList.class));
                            App.getInstance().exit();
                        } else {
                            Toast.makeText(ActivityBusinessFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }
                        // 中断，不继续执行 case 6
                        break;
                    case 6:
                        // Case 6 follows a front-side OCR success: the phone read by OCR goes into
                        // owner entry imgpos of the first house. With no lookup data nothing
                        // happens, not even the toast.
                        if (userHouseInfoList.size() > 0) {
                            UserHouseInfo.QlrBean.QlrInfoBean bean = userHouseInfoList.get(0).getQlr().getQlrInfo().get(imgpos);
                            bean.setQlrlxdh(phone);
                            userHouseInfoList.get(0).getQlr().getQlrInfo().set(imgpos, bean);
                            myAdapter.notifyDataSetChanged();
                            Toast.makeText(ActivityBusinessFyhy.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                            break;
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
        // The order of these four entries matters, because the spinner listener below maps them to
        // selectType 0 to 3.
        dataTypeList.add("房屋所有权证号");
        dataTypeList.add("不动产证号");
        dataTypeList.add("合同备案编号");
        dataTypeList.add("商品房网签合同号");
        dataTypeList1.add("企业自持房源");
        dataTypeList1.add("企业非自持房源");
        // QYLB picks one of three setups. The first hides the owner section, the agent section and
        // the type spinner and stays in self-held mode. The second starts self-held but lets
        // niceSpinnerQylx switch modes. The third is always non-self-held, with the owner and
        // agent sections shown and the agent lookup endpoint.
        if ("开发企业".equals(QYLB)) {
            isHold = true;
            viewQlr.setVisibility(View.GONE);
            niceSpinnerQylx.setVisibility(View.GONE);
            viewDailifafang.setVisibility(View.GONE);
            URL_HOUSE_INFO = "api/filing/getCompanyHouseInfo";
            URL_HOUSE_CHECK = "api/filing/companyHouseCheck";
            applyType = "企业自持";
        } else if ("租赁企业".equals(QYLB)) {
            isHold = true;
            viewQlr.setVisibility(View.GONE);
            viewDailifafang.setVisibility(View.GONE);
            URL_HOUSE_INFO = "api/filing/getCompanyHouseInfo";
            URL_HOUSE_CHECK = "api/filing/companyHouseCheck";
            applyType = "企业自持";
            niceSpinnerQylx.attachDataSource(dataTypeList1);
            // Choosing the second entry, for example, sets isHold false, shows the owner and agent
            // sections and switches the lookup to the agent endpoint, while the check URL stays
            // the same.
            niceSpinnerQylx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if ("企业自持房源".equals(dataTypeList1.get(position))) {
                        isHold = true;
                        viewQlr.setVisibility(View.GONE);
                        viewDailifafang.setVisibility(View.GONE);
                        URL_HOUSE_INFO = "api/filing/getCompanyHouseInfo";
                        URL_HOUSE_CHECK = "api/filing/companyHouseCheck";
                        applyType = "企业自持";
                    } else if ("企业非自持房源".equals(dataTypeList1.get(position))) {
                        isHold = false;
                        viewQlr.setVisibility(View.VISIBLE);
                        viewDailifafang.setVisibility(View.VISIBLE);
                        URL_HOUSE_INFO = "api/filing/getHouseInfoByAgent";
                        URL_HOUSE_CHECK = "api/filing/companyHouseCheck";
                        applyType = "企业非自持";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if ("居间机构".equals(QYLB)) {
            isHold = false;
            viewQlr.setVisibility(View.VISIBLE);
            niceSpinnerQylx.setVisibility(View.GONE);
            viewDailifafang.setVisibility(View.VISIBLE);
            URL_HOUSE_INFO = "api/filing/getHouseInfoByAgent";
            URL_HOUSE_CHECK = "api/filing/companyHouseCheck";
            applyType = "企业非自持";
        }
        niceSpinner.attachDataSource(dataTypeList);
        // Sets selectType and shows exactly one input block. Types 2 and 3 share edNumberSpfhtzh
        // and differ only in the type code onClick sends.
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // The watchers keep txQzh as a live preview of the certificate text. For input 123 this
        // one shows the fixed prefix, 123 and the closing character; an empty field blanks the
        // preview.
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
                    txQzh.setText("邕房权证字第" + edNumberFwsyqzh.getText() + "号");
                } else {
                    txQzh.setText("");
                }
            }
        });
        // Typing A here and B in the second field previews 桂(A)南宁市不动产权第B号. Clearing one half
        // blanks txQzh but leaves that half's last text in bdcStr1 or bdcStr2, so it shows again
        // when the other half changes next.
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
                    bdcStr1 = "桂(" + edNumberBdczh1.getText() + ")";
                    txQzh.setText(bdcStr1 + bdcStr2);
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
                    txQzh.setText(bdcStr1 + bdcStr2);
                } else {
                    txQzh.setText("");
                }
            }
        });
        // The contract number is previewed exactly as typed, with no prefix or suffix.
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
                    txQzh.setText(edNumberSpfhtzh.getText().toString());
                } else {
                    txQzh.setText("");
                }
            }
        });
    }

    private void initProgress() {
        // Dismisses an earlier dialog in case this runs again. Both SDK branches build the same
        // dialog; below ICE_CREAM_SANDWICH the background is also forced inverse.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityBusinessFyhy.this);
        } else {
            progressDlg = new ProgressDialog(ActivityBusinessFyhy.this);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);

        // The later setCancelable(false) is the one in effect, so the back key cannot close the
        // dialog and it closes through the dismiss calls in this class.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Single-level district picker. The listener gets the picked index and copies that entry
        // of options1Items into txSzcq. The custom finish button calls returnData, which hands the
        // current pick to that listener, and then dismisses. Of the two setOutSideCancelable calls
        // the later true is in effect. The items are added after build, and setPicker is what
        // feeds them to the picker.
        pvCustomOptions = new OptionsPickerBuilder(ActivityBusinessFyhy.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                txSzcq.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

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
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("江南区");
        options1Items.add("良庆区");
        options1Items.add("邕宁区");
        pvCustomOptions.setPicker(options1Items);//一级选择器
    }

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        // Same picker pattern as the district one, for the house use: the picked index selects
        // from options2Items into txFwyt. It has fourteen entries.
        pvCustomOptions1 = new OptionsPickerBuilder(ActivityBusinessFyhy.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                txFwyt.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
        pvCustomOptions1.setPicker(options2Items);//一级选择器
    }


    private void initGridView() {
        // The adapter shares mPicList and adds one trailing add tile after the pictures.
        mGridViewAddImgAdapter = new GridViewAdapter(ActivityBusinessFyhy.this, mPicList); //上下文, 数据
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is compared with the visible child count, so the last visible tile
                // is taken as the add tile. With 2 pictures the grid has 3 tiles, and tapping
                // position 2 sets imgtype for a proof and asks the selector for 5 - 2 = 3 more.
                if (position == parent.getChildCount() - 1) {//如果是添加图标
                    imgtype = "syqsm";
                    selectPic(5 - mPicList.size());
                } else {//查看大图界面
                    viewPluImg(position);
                }
            }
        });
    }


    /**
     * Index into the qlr list of the row whose image tile was tapped last. refreshAdapter uses it
     * to index the qlr list bound to myAdapter, and handler case 6 that of the first entry of
     * userHouseInfoList.
     */
    private int imgpos = 0;

    private void initLoadingButton() {
        // Taps go to onClick, which checks the certificate input before the lookup starts.
        loadingBtn.setOnClickListener(this);
        loadingBtn.cancel();
        loadingBtn.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBtn.setEnableShrink(false)
                .setDisableClickOnLoading(true)
                .setShrinkDuration(450L)
                .setLoadingColor(loadingBtn.getTextColors().getDefaultColor())
                .setLoadingStrokeWidth(((int) (0.14f * loadingBtn.getTextSize())))
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)
                .setFailDrawable(R.drawable.ic_fail)
                .setEndDrawableKeepDuration(900L)
                .setLoadingEndDrawableSize((int) (2f * loadingBtn.getTextSize()))
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {
                    @Override
                    public void onLoadingStart() {
                        loadingBtn.setText("");
                    }

                    @Override
                    public void onCanceled() {
                    }

                    @Override
                    public void onCompleted() {
                        // isData is set before setHouseInfo because that method branches on it.
                        // After success the button stops taking taps; after failure it stays
                        // tappable, so the lookup can be run again.
                        isData = 1;
                        loadingBtn.setText("获取成功，请完善以下信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        loadingBtn.setClickable(false);
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onFailed() {
                        isData = 0;
                        loadingBtn.setText("获取失败，请手动填写房源信息");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        viewHouseinfo.setVisibility(View.VISIBLE);
                        setHouseInfo();
                    }

                    @Override
                    public void onEndDrawableAppear(boolean completeOrFailedDrawable, LoadingButton.EndDrawable endDrawable) {
                        // The background follows the end drawable: selector_btn for the success
                        // drawable and selector_btn2 for the fail drawable.
                        if (completeOrFailedDrawable) {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        } else {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        }
                    }
                });
    }

    private void setHouseInfo() {
        // With fetched data the house fields and both pickers are locked, and the manual add-owner
        // button is hidden.
        if (isData == 1) { //获取数据成功时禁用输入
            btAddItem.setVisibility(View.GONE);
            edFwzl.setFocusableInTouchMode(false);
            edJzmj.setFocusableInTouchMode(false);
            edTnmj.setFocusableInTouchMode(false);
            edFwzl.setCursorVisible(false);
            edJzmj.setCursorVisible(false);
            edTnmj.setCursorVisible(false);
            txFwyt.setClickable(false);
            txSzcq.setClickable(false);

            // The areas get a display suffix here, but in this mode PostHouseCheck sends the raw
            // values from userHouseInfoList, so the suffix is not submitted. The owner list binds
            // to entry 0's qlr list, which refreshAdapter then edits in place.
            if (userHouseInfoList.size() > 0) {
                isHaveQlr = 1;
                txQzh.setText(certNo);
                txSzcq.setText(userHouseInfoList.get(0).getSzcq());
                edFwzl.setText(userHouseInfoList.get(0).getFwzl());
                edJzmj.setText(userHouseInfoList.get(0).getJzmj() + "平米");
                edTnmj.setText(userHouseInfoList.get(0).getTnmj() + "平米");
                txFwyt.setText(userHouseInfoList.get(0).getFwyt());
                for (int i = 0; i < userHouseInfoList.size(); i++) {
                    myAdapter = new MyAdapter(ActivityBusinessFyhy.this, userHouseInfoList.get(0).getQlr().getQlrInfo(), sfzList);
                    listview.setAdapter(myAdapter);
                }
            }

        } else {
            // Without data the form opens for manual entry, and txQzh shows the certNo the lookup
            // was made with.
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
     * The two checks are independent. RESULT_OK with PictureConfig.CHOOSE_REQUEST is read as
     * picture-selector output, and result code 10001 is handled below regardless of request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The selector's picks arrive with PictureConfig.CHOOSE_REQUEST and go to refreshAdapter,
        // which files them by the current imgtype.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                        refreshAdapter(selectList);
                        break;
                }
                break;
        }

        // The 10001 branch reads an owner's fields and two ID image values from the returned
        // extras. sfzList is replaced with those two values, and each becomes an ImgSMJ named from
        // the ID number. The loop leaves imgtype at the back-side value.
        if (resultCode == 10001) {
            String zlrlx = data.getStringExtra("zlrlx");
            String zlrlxdh = data.getStringExtra("zlrlxdh");
            String zlrxm = data.getStringExtra("zlrxm");
            String zlrzjhm = data.getStringExtra("zlrzjhm");
            String zlrzjlx = data.getStringExtra("zlrzjlx");
            String img_front = data.getStringExtra("img_front");
            String img_back = data.getStringExtra("img_back");
            String path_FRONT_path = data.getStringExtra("path_FRONT_path");
            String path_BACK_path = data.getStringExtra("path_BACK_path");
            sfzList = new ArrayList<>();
            sfzList.add(img_front);
            sfzList.add(img_back);
            isUpSfzFm = 1;
            isUpSfzZm = 1;
            for (int j = 0; j < sfzList.size(); j++) {
                ImgSMJ imgSMJ = new ImgSMJ();
                if (j == 0) {
                    imgtype = "sfzsm_zm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份证正面.jpg");
                } else if (j == 1) {
                    imgtype = "sfzsm_fm";
                    imgSMJ.setSmjmc(zlrzjhm + "身份反正面.jpg");
                }
                imgSMJ.setSmjsj(sfzList.get(j));
                imgSMJS.add(imgSMJ);
            }
            // A new owner entry with a fixed right type and the current certNo. Its two ID image
            // fields hold the returned path extras, which MyAdapter decodes for display.
            UserHouseInfo.QlrBean.QlrInfoBean bean = new UserHouseInfo.QlrBean.QlrInfoBean();
            bean.setQlrxm(zlrxm);
            bean.setQllx("使用权人");
            bean.setQzh(certNo);
            bean.setQlrlx(zlrlx);
            bean.setQlrzjlx(zlrzjlx);
            bean.setQlrzjhm(zlrzjhm);
            bean.setQlrlxdh(zlrlxdh);
            bean.setSfzfm(path_BACK_path);
            bean.setSfzzm(path_FRONT_path);
            // qlrInfoBeanList keeps earlier owners, so each return adds one row. myAdapter is
            // rebuilt over this list, so later ID picks edit these entries.
            qlrInfoBeanList.add(bean);
            isHaveQlr = 1;
            myAdapter = new MyAdapter(ActivityBusinessFyhy.this, qlrInfoBeanList, sfzList);
            listview.setAdapter(myAdapter);
        }
    }

    /**
     * Owners added by hand. PostHouseCheck sends these when isData is 0.
     */
    List<UserHouseInfo.QlrBean.QlrInfoBean> qlrInfoBeanList = new ArrayList<>();


    public static int getSecondTimestampTwo(Date date) {
        // Seconds since the epoch for a Date, or 0 for null. The milliseconds are divided by 1000
        // and parsed back through a string: 1500000000123 ms gives 1500000000. Upload names use
        // it, so they differ from one second to the next.
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    private void selectPic(int selectNum) {
        // selectNum is passed through unchanged. Owner rows pass 1 for an ID side, and the grid's
        // add tile passes 5 minus the number of proofs.
        PictureSelectorConfig.initMultiConfig(this, selectNum);
    }

    /**
     * 查看大图界面
     *
     * @param position
     */
    private void viewPluImg(int position) {
        // Opens the viewer on the whole picture list at the tapped index, under REQUEST_CODE_MAIN.
        Intent intent = new Intent(ActivityBusinessFyhy.this, PlusImageActivity.class);
        intent.putStringArrayListExtra(IMG_LIST, mPicList);
        intent.putExtra(POSITION, position);
        startActivityForResult(intent, REQUEST_CODE_MAIN);
    }


    void takePhoto() {
        // The capture file goes in an XFW folder at the external storage root, named by the
        // current millisecond. A file of the same name is replaced by a new empty one. Errors are
        // only printed and the intent is still sent. The file Uri is passed as EXTRA_OUTPUT so the
        // camera writes the picture there.
        File path = new File(Environment.getExternalStorageDirectory(), "XFW");
        if (!path.exists()) {
            path.mkdir();
        }
        output = new File(path, System.currentTimeMillis() + ".jpg");

        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    void choosePhoto() {
        // Gallery pick for any image type, under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read. Code 6 leads to the camera and code 7 to the
        // gallery, and a denial only shows a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(ActivityBusinessFyhy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(ActivityBusinessFyhy.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Which image the next pick and upload belong to: "syqsm" for proofs, "sfzsm_zm" and
     * "sfzsm_fm" for ID sides. It is set before the selector opens and read again in the
     * asynchronous upload and OCR replies, so each reply is filed under the value it has when the
     * reply arrives.
     */
    private String imgtype = "";

    /**
     * 按当前图片类型处理选中的图片并上传
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // Items without a compressed path are skipped. Proof paths join mPicList before the
        // upload, so their tile shows the spinner until handler case 4 records a status. ID picks
        // need myAdapter to be bound, either by setHouseInfo with data or by the result-code 10001
        // branch.
        for (LocalMedia imgIndex : picList) {
            if (imgIndex.isCompressed()) {
                //存储在手机上的路径
                String dataPath = imgIndex.getCompressPath();
                if ("syqsm".equals(imgtype)) {
                    mPicList.add(dataPath); //添加
                    uploadFile(dataPath);
                    mGridViewAddImgAdapter.notifyDataSetChanged();//更新适配器
                } else if ("sfzsm_zm".equals(imgtype)) {
                    sfzList.add(dataPath);
                    // Both sfzsm branches index the qlr list bound to myAdapter at imgpos.
                    UserHouseInfo.QlrBean.QlrInfoBean bean = myAdapter.userqlrInfoList.get(imgpos);
                    bean.setSfzzm(dataPath);
                    myAdapter.userqlrInfoList.set(imgpos, bean);
                    uploadFile(dataPath);
                    myAdapter.notifyDataSetChanged();
                } else if ("sfzsm_fm".equals(imgtype)) {
                    sfzList.add(dataPath);
                    UserHouseInfo.QlrBean.QlrInfoBean bean = myAdapter.userqlrInfoList.get(imgpos);
                    bean.setSfzfm(dataPath);
                    myAdapter.userqlrInfoList.set(imgpos, bean);
                    uploadFile(dataPath);
                    myAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Set together with the URLs in initview and the enterprise spinner, and sent as applyType on
     * submit.
     */
    private String applyType = "";

    private void uploadFile(String path) {
        // The dialog stays up until the reply. On the fafang ID path it closes later, in
        // getCardInfo's reply.
        progressDlg.show();
        Map<String, String> headersParams = new HashMap<String, String>();
        headersParams.put("location", "rentalfiling");
        // Posts the local file with the location header. The reply's data value is what gets
        // stored as smjsj and passed to OCR.
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", path, headersParams, new MyDataCallBack() {
            @Override
            public void requestSuccess(final Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    // A response that is not valid JSON, or lacks msg or code, is only
                    // printed. No handler message is posted.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String data = jsonObject.optString("data");
                    // msg and code are required, while data falls back to an empty string when
                    // absent.
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // Code "10000" is success. A proof adds an ImgSMJ with a timestamped name and
                    // marks its tile 1. An ID side goes to OCR with the uploaded value when
                    // whatType is fafang; otherwise it is stored directly, its side flag set and
                    // verified reset to 0.
                    if ("10000".equals(code)) {
                        if ("syqsm".equals(imgtype)) {
                            isUpSmj = 1;
                            ImgSMJ imgSMJ = new ImgSMJ();
                            imgSMJ.setSmjmc("房屋有效权利证明" + getSecondTimestampTwo(new Date()) + ".jpg");
                            imgSMJ.setSmjsj(data);
                            imgSMJS.add(imgSMJ);
                            progressDlg.dismiss();
                            message.what = 4;
                            bundle.putString("msg", msg);
                            bundle.putInt("isloading", 1);
                            bundle.putString("path", path);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else if ("sfzsm_zm".equals(imgtype)) {
                            // In the fafang flow the side flag and ImgSMJ are left to getCardInfo,
                            // which sets them only when OCR succeeds.
                            if ("fafang".equals(whatType)) {
                                verified = 1;
                                getCardInfo(data, "FRONT");
                            } else {
                                verified = 0;
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc("身份证正面" + getSecondTimestampTwo(new Date()) + ".jpg");
                                imgSMJ.setSmjsj(data);
                                imgSMJS.add(imgSMJ);
                                progressDlg.dismiss();
                                message.what = 4;
                                bundle.putString("msg", msg);
                                bundle.putInt("isloading", 1);
                                bundle.putString("path", path);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else if ("sfzsm_fm".equals(imgtype)) {
                            if ("fafang".equals(whatType)) {
                                verified = 1;
                                getCardInfo(data, "BACK");
                            } else {
                                verified = 0;
                                isUpSfzFm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc("身份证反面" + getSecondTimestampTwo(new Date()) + ".jpg");
                                imgSMJ.setSmjsj(data);
                                imgSMJS.add(imgSMJ);
                                progressDlg.dismiss();
                                message.what = 4;
                                bundle.putString("msg", msg);
                                bundle.putInt("isloading", 1);
                                bundle.putString("path", path);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }
                    } else {
                        // On a failure code a proof tile is marked 2 together with the server
                        // message, while ID sides only toast.
                        progressDlg.dismiss();
                        if ("syqsm".equals(imgtype)) {
                            message.what = 4;
                            bundle.putString("msg", msg);
                            bundle.putInt("isloading", 2);
                            bundle.putString("path", path);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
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
            public void requestFailure(Request request, IOException e) {
                // A transport failure only closes the dialog. The tile keeps its spinner and no
                // flag changes.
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

    @OnClick({R.id.back, R.id.bt_next, R.id.tx_szcq, R.id.tx_fwyt, R.id.bt_add_item, R.id.bt_upload_img, R.id.bt_sumit})
    public void onViewClicked(View view) {
        // ButterKnife routes the listed views here, while loadingBtn is handled by onClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add_item:
                // The owner is read back by the result-code 10001 branch of onActivityResult.
                startActivityForResult(new Intent(ActivityBusinessFyhy.this, ActivityZlbaAdd.class), 10001);
                break;
            case R.id.bt_sumit:
                // The checks run in order, and the first failure toasts and stops. The last three
                // apply only when isHold is false, so a self-held house needs just the proof and
                // the house fields. With fetched data the fields already hold text, including the
                // area suffix.
                if (isUpSmj == 0) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请上传房屋有效权证明", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txSzcq.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请选择房屋所在城区", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edFwzl.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "房屋坐落不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edJzmj.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(edTnmj.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "套内面积不能为空", Toast.LENGTH_SHORT).show();
                } else if ("".equals(txFwyt.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请选择房屋用途", Toast.LENGTH_SHORT).show();
                } else if (isHaveQlr == 0 && !isHold) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请添加权利人信息", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzZm == 0 && !isHold) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请上权利人身份证正面照", Toast.LENGTH_SHORT).show();
                } else if (isUpSfzFm == 0 && !isHold) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请上权利人身份证反面照", Toast.LENGTH_SHORT).show();
                } else {
                    PostHouseCheck();
                }
                break;
            case R.id.bt_upload_img:
                // isChanged starts false, so the first tap shows the grid and the next one hides
                // it.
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
            default:
                break;
        }
    }

    /**
     * certNo is built before the empty check, so a refused click still overwrites it. selectType 0
     * and 1 both send type "1". For selectType 1 the click is refused when either half is empty.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == loadingBtn.getId()) {
            if (selectType == 0) {
                type = "1";
                // For selectType 0 and input 123, certNo becomes 邕房权证字第123号.
                certNo = "邕房权证字第" + edNumberFwsyqzh.getText().toString() + "号";
                if ("".equals(edNumberFwsyqzh.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请输入房屋所有权证号", Toast.LENGTH_SHORT).show();
                } else {
                    setBinding();
                }
            } else if (selectType == 1) {
                type = "1";
                // Inputs A and B give 桂(A)南宁市不动产权第B号, the same text the preview shows.
                certNo = "桂(" + edNumberBdczh1.getText().toString() + ")南宁市不动产权第" + edNumberBdczh2.getText().toString() + "号";
                if ("".equals(edNumberBdczh1.getText().toString()) || "".equals(edNumberBdczh2.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请输入不动产证号", Toast.LENGTH_SHORT).show();
                } else {
                    setBinding();
                }
            } else if (selectType == 2) {
                type = "2";
                // Types 2 and 3 both take certNo from edNumberSpfhtzh unchanged and differ only in
                // type.
                certNo = edNumberSpfhtzh.getText().toString();
                if ("".equals(edNumberSpfhtzh.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "请输入合同备案", Toast.LENGTH_SHORT).show();
                } else {
                    setBinding();
                }
            } else if (selectType == 3) {
                type = "3";
                certNo = edNumberSpfhtzh.getText().toString();
                if ("".equals(edNumberSpfhtzh.getText().toString())) {
                    Toast.makeText(ActivityBusinessFyhy.this, "商品房网签合同号", Toast.LENGTH_SHORT).show();
                } else {
                    setBinding();
                }
            }
        }
    }

    private void setBinding() {
        // The loading animation starts before the request, and handler message 1 or 2 ends it.
        loadingBtn.start();
        // Name and ID number are read from the owner fields on every lookup.
        if (edQlrName.getmEdittext().getText().toString() != null) {
            name = edQlrName.getmEdittext().getText().toString();
        }
        if (edQlrNumber.getmEdittext().getText().toString() != null) {
            idNo = edQlrNumber.getmEdittext().getText().toString();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("certNo", certNo);
        map.put("type", type);
        map.put("name", name);
        map.put("idNo", idNo);
        // Sends certNo, type, name and idNo to the URL_HOUSE_INFO chosen in initview, with the
        // stored token.
        OkHTTPManger.getInstance().
                getAsynBackStringWithParms(URL_HOUSE_INFO, map, token, new MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", "" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // The list is replaced only when the code is "10000". Message 1 goes
                            // out whenever the list is non-empty afterwards and message 2
                            // otherwise. A reply that is not valid JSON or lacks code posts no
                            // message.
                            if ("10000".equals(jsonObject.getString("code")) == true) {
                                userHouseInfoList = UserHouseInfo.getUserHouseInfoList(ActivityBusinessFyhy.this, jsonObject);
                            }
                            if (userHouseInfoList.size() > 0) {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                            Log.e("XFW", "" + userHouseInfoList.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // A transport failure counts as a failed lookup, the same as a reply
                        // without data.
                        Message message = new Message();
                        message.what = 2;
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
     * Check result from PostHouseCheck. Entry 0's ywzt decides the route, and the list is passed
     * on to the next screen.
     */
    List<ZlbaTwo> zlbaTwoList = new ArrayList<>();

    /**
     * One row per owner entry in userqlrInfoList; callers switch lists by building a new adapter.
     * The list is public so that refreshAdapter can set ID image paths on the tapped row.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<String> mList;
        public List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList;
        int pos = 0;

        public MyAdapter(final Context context, List<UserHouseInfo.QlrBean.QlrInfoBean> userqlrInfoList, List<String> mList) {
            this.context = context;
            this.mList = mList;
            this.userqlrInfoList = userqlrInfoList;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends an empty owner entry and redraws.
         */
        public void addItem() {
            UserHouseInfo.QlrBean.QlrInfoBean userqlrInfo = new UserHouseInfo.QlrBean.QlrInfoBean();
            userqlrInfoList.add(userqlrInfo);
            //通知listView更新数据
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return userqlrInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyAdapter.ViewHolder holder;
            // Rows are recycled through ViewHolder, so every field and listener is set again here
            // for the current position.
            pos = position;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.qlr_item_layout, null);
                holder = new MyAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            holder.ed_name.setText(userqlrInfoList.get(position).getQlrxm());
            holder.ed_phone.setText(userqlrInfoList.get(position).getQlrlxdh());
            holder.ed_sfzh.setText(userqlrInfoList.get(position).getQlrzjhm());
            // Row 0 hides its row button and every other row shows it; a tap on it removes that
            // row and redraws.
            if (position == 0) {
                holder.bt_add_item.setVisibility(View.GONE);
            } else {
                holder.bt_add_item.setVisibility(View.VISIBLE);
            }
            // An ID image is decoded from the stored path only when one is set.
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
                    //通知listView更新数据
                    myAdapter.notifyDataSetChanged();
                }
            });
            // Each image tap records the side in imgtype and this row in imgpos, then asks for one
            // picture. refreshAdapter later writes the picked path into this row.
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
            return convertView;
        }

        /**
         * Holds the row's child views so recycled rows skip the lookups.
         */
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
     * Scratch JSON, built anew on each PostHouseCheck call.
     */
    JSONObject tmpObj , tmpObj2, jsonObject_OBJ = null, jsonObject_houseInfo = null;
    JSONArray jsonArray_smj, jsonArray_qlrInfo;
    JSONObject jsonObject_qlr;

    private void PostHouseCheck() {
        try {
            progressDlg.show();
            // Everything is rebuilt per call, and the smj array carries every ImgSMJ collected so
            // far.
            jsonObject_OBJ = new JSONObject();
            jsonObject_houseInfo = new JSONObject();
            jsonObject_qlr = new JSONObject();
            jsonArray_smj = new JSONArray();
            jsonArray_qlrInfo = new JSONArray();
            for (int k = 0; k < imgSMJS.size(); k++) {
                tmpObj = new JSONObject();
                tmpObj.put("smjmc", imgSMJS.get(k).getSmjmc());
                tmpObj.put("smjsj", imgSMJS.get(k).getSmjsj());
                jsonArray_smj.put(tmpObj);
            }
            // With fetched data the owners and the house fields, including extra lookup values,
            // come from entry 0 of the lookup. Each owner gets qzh set to the current certNo.
            if (isData == 1) {//如果自动获取到房源信息
                if (userHouseInfoList.get(0).getQlr().getQlrInfo().size() > 0) {
                    for (int k = 0; k < userHouseInfoList.get(0).getQlr().getQlrInfo().size(); k++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQlrlx());
                        tmpObj2.put("qlrlxdh", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQlrlxdh());
                        tmpObj2.put("qlrxm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQlrxm());
                        tmpObj2.put("qlrzjhm", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQlrzjlx());
                        tmpObj2.put("qllx", userHouseInfoList.get(0).getQlr().getQlrInfo().get(k).getQllx());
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
                jsonObject_houseInfo.put("houseInfo", userHouseInfoList.get(0).getHouseInfo());
                jsonObject_houseInfo.put("jd", userHouseInfoList.get(0).getJd());
                jsonObject_houseInfo.put("xmmc", userHouseInfoList.get(0).getXmmc());
                jsonObject_houseInfo.put("ymph", userHouseInfoList.get(0).getYmph());
                jsonObject_houseInfo.put("qzhlx", type);
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
                jsonObject_houseInfo.put("qzh", certNo);
                jsonObject_houseInfo.put("applyType", applyType);
                jsonObject_houseInfo.put("verified", verified);
            } else {
                // Without data the owners are those in qlrInfoBeanList and the house fields are
                // the form text as typed. fwbh is sent empty, and qzhlx is not sent.
                if (qlrInfoBeanList.size() > 0) {
                    for (int k = 0; k < qlrInfoBeanList.size(); k++) {
                        tmpObj2 = new JSONObject();
                        tmpObj2.put("qlrlx", qlrInfoBeanList.get(k).getQlrlx());
                        tmpObj2.put("qlrlxdh", qlrInfoBeanList.get(k).getQlrlxdh());
                        tmpObj2.put("qlrxm", qlrInfoBeanList.get(k).getQlrxm());
                        tmpObj2.put("qlrzjhm", qlrInfoBeanList.get(k).getQlrzjhm());
                        tmpObj2.put("qlrzjlx", qlrInfoBeanList.get(k).getQlrzjlx());
                        tmpObj2.put("qllx", qlrInfoBeanList.get(k).getQllx());
                        tmpObj2.put("qzh", certNo);
                        jsonArray_qlrInfo.put(tmpObj2);
                    }
                }
                jsonObject_qlr.put("qlrInfo", jsonArray_qlrInfo);
                jsonObject_houseInfo.put("fwbh", "");
                jsonObject_houseInfo.put("fwyt", txFwyt.getText().toString());
                jsonObject_houseInfo.put("fwzl", edFwzl.getText().toString());
                jsonObject_houseInfo.put("jzmj", edJzmj.getText().toString());
                jsonObject_houseInfo.put("szcq", txSzcq.getText().toString());
                jsonObject_houseInfo.put("tnmj", edTnmj.getText().toString());
                jsonObject_houseInfo.put("qlr", jsonObject_qlr);
                jsonObject_houseInfo.put("qzh", certNo);
                jsonObject_houseInfo.put("applyType", applyType);
                jsonObject_houseInfo.put("verified", verified);
            }
            jsonObject_OBJ.put("houseInfo", jsonObject_houseInfo);
            jsonObject_OBJ.put("smj", jsonArray_smj);

            Log.e("XFW", "" + jsonObject_OBJ.toString());

            // The request body holds the same smj and houseInfo as the logged object.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smj", jsonArray_smj);
            jsonObject.put("houseInfo", jsonObject_houseInfo);


            OkHTTPManger.getInstance().postAsynRequireJson2(URL_HOUSE_CHECK, jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // Code "10000" with entries posts message 5 with status and code. An
                        // approved status then opens ActivitySetHouseInfo with both lists and
                        // finishes for fafang, or opens ActivityBusinessRentalContract for beian
                        // while this screen stays open. Any other status finishes this screen.
                        // Code "10000" without entries toasts the message, and any other code goes
                        // to handler case 5, where "20010" opens the house list.
                        if ("10000".equals(jsonObject.getString("code")) == true) {
                            zlbaTwoList = ZlbaTwo.getZlbaTwoList(ActivityBusinessFyhy.this, jsonObject);
                            if (zlbaTwoList.size() > 0) {
                                if ("审核通过".equals(zlbaTwoList.get(0).getYwzt())) {
                                    Message message = new Message();
                                    message.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    if ("fafang".equals(whatType)) {
                                        Intent intent = new Intent(ActivityBusinessFyhy.this, ActivitySetHouseInfo.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                                        bundle1.putSerializable("userHouseInfoList", (Serializable) userHouseInfoList);
                                        bundle1.putString("fromwhat", "fromTwo");
                                        intent.putExtras(bundle1);
                                        startActivity(intent);
                                        finish();
                                    } else if ("beian".equals(whatType)) {
                                        Intent intent = new Intent(ActivityBusinessFyhy.this, ActivityBusinessRentalContract.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("zlbaTwoList", (Serializable) zlbaTwoList);
                                        bundle1.putString("fromwhat", "fromTwo");
                                        intent.putExtras(bundle1);
                                        startActivity(intent);
                                    }


                                } else {
                                    Message message = new Message();
                                    message.what = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", zlbaTwoList.get(0).getYwzt());
                                    bundle.putString("code", jsonObject.getString("code"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                    progressDlg.dismiss();
                                    finish();
                                }
                            } else {
                                progressDlg.dismiss();
                                Message message = new Message();
                                message.what = 3;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", jsonObject.optString("msg"));
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            Message message = new Message();
                            message.what = 5;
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getCardInfo(String imgUrl, String cardSide) {
        try {
            // Percent-encodes the uploaded value but keeps the listed characters, so colons and
            // slashes survive. A space, for example, becomes %20 while the path separators stay.
            // The unencoded value is what gets stored in ImgSMJ.
            String url = Uri.encode(imgUrl, ":._-$,;~()/");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cardSide", cardSide);
            jsonObject.put("imgUrl", url);
            // Sends the side, FRONT or BACK, with the encoded address and the stored token.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/requestIDCardOCR", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(final Object result) {
                    Log.e("XFW", "" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                        String msg = jsonObject.getString("msg");
                        // On success the OCR data sets name, address, idNum and phone. The front
                        // side adds an ImgSMJ named from idNum and posts case 6 to put phone into
                        // owner entry imgpos; the back side adds its ImgSMJ and only toasts.
                        if ("10000".equals(jsonObject.getString("code")) == true) {
                            name = jsonObject_data.getString("name");
                            address = jsonObject_data.getString("address");
                            idNum = jsonObject_data.getString("idNum");
                            phone = jsonObject_data.getString("phone");
                            if ("sfzsm_zm".equals(imgtype)) {
                                isUpSfzZm = 1;
                                ImgSMJ imgSMJ = new ImgSMJ();
                                imgSMJ.setSmjmc(idNum + "身份证正面.jpg");
                                imgSMJ.setSmjsj(imgUrl);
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
                                imgSMJ.setSmjsj(imgUrl);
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
                            // A failure code toasts the server message, and neither side flag
                            // changes.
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

                @Override
                public void requestFailure(Request request, IOException e) {
                    // A transport failure only closes the dialog.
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
     * Grid of proof pictures plus one add tile. statusMap records the upload state per path:
     * absent or 0 for pending, 1 for success and 2 for failure, written by upStatus from handler
     * case 4.
     */
    class GridViewAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> mList;
        private Context mContext;
        private Map<String, Integer> statusMap = new HashMap<>();

        public GridViewAdapter(Context context, List<String> stringList) {
            this.mContext = context;
            this.mList = stringList;
            inflater = LayoutInflater.from(context);
        }

        public void upStatus(Context context, String path, int isloading) {
            // Also replaces the context used for the Glide loads.
            statusMap.put(path, isloading);
            mContext = context;
        }

        @Override
        public int getCount() {
            // Pictures plus the add tile, capped at MAX_SELECT_PIC_NUM. 29 pictures give 30 tiles
            // including the add tile, and 30 pictures give 30 tiles with no add tile. A null list
            // gives just the add tile.
            int count = mList == null ? 1 : mList.size() + 1;
            if (count > MAX_SELECT_PIC_NUM) {
                return mList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Valid only for picture positions; the add tile has no list entry.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call, and convertView is not reused.
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            ImageView picIv = (ImageView) convertView.findViewById(R.id.pic_iv);
            ImageView sucsee_iv = (ImageView) convertView.findViewById(R.id.view_sucsee);
            ImageView fail_iv = (ImageView) convertView.findViewById(R.id.view_fail);
            ProgressBar loading_view = (ProgressBar) convertView.findViewById(R.id.view_loading);
            if (position < mList.size()) {
                String path = mList.get(position);
                // Each picture is loaded from its local path.
                Glide.with(mContext).load(path).into(picIv);
                // Each picture shows the status stored for its path, the spinner (0) until its
                // own upload answers.
                Integer status = statusMap.get(path);
                int misloading = status == null ? 0 : status;
                if (misloading == 1) {
                    sucsee_iv.setVisibility(View.VISIBLE);
                    loading_view.setVisibility(View.GONE);
                    fail_iv.setVisibility(View.GONE);
                } else if (misloading == 0) {
                    sucsee_iv.setVisibility(View.GONE);
                    loading_view.setVisibility(View.VISIBLE);
                    fail_iv.setVisibility(View.GONE);
                } else if (misloading == 2) {
                    sucsee_iv.setVisibility(View.GONE);
                    loading_view.setVisibility(View.GONE);
                    fail_iv.setVisibility(View.VISIBLE);
                }
            } else {
                // Positions past the pictures show the add icon with every status view hidden.
                picIv.setImageResource(R.mipmap.zj);
                sucsee_iv.setVisibility(View.GONE);
                loading_view.setVisibility(View.GONE);
                fail_iv.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
