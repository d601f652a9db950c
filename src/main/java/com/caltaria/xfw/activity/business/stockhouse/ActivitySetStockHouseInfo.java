/*
 * Loads one stock house listing from the server, lets the user edit its fields, photos and tags,
 * and posts the result back. onCreate reads the token and the intent extras fromwhat, id and
 * title, builds the tag layouts and five option pickers, and then setData requests the echo
 * endpoint. That request's callback posts message 2 to the handler, which fills the form from the
 * saved StockHouse when fromwhat is "fromEdit" and from the check record otherwise. Pickers, child
 * activities (result codes 10011 to 10013) and tag listeners keep numeric codes such as areaid,
 * catid, toward and fix, and comma-joined tag strings, in fields beside the visible text. Photos
 * are uploaded one at a time as they are picked, and editHouse reads the views and these fields
 * into one JSON object that it posts, with all toasts and finishing routed through the handler.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.help.Tip;
import com.amap.api.services.road.Crossroad;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityAddFloor;
import com.caltaria.xfw.activity.ActivityAddRoomInfo;
import com.caltaria.xfw.activity.ActivityLoactionSeach;
import com.caltaria.xfw.model.PayInfo;
import com.caltaria.xfw.model.RoomInfo;
import com.caltaria.xfw.model.UserHouseInfo;
import com.caltaria.xfw.model.stock.StockHouse;
import com.caltaria.xfw.model.stock.StockHouseInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own reverse-geocode listener, permission callback and photo grid delegate, so
 * geocode answers, permission outcomes and grid taps all arrive as methods of this class.
 */
public class ActivitySetStockHouseInfo extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener
        , EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Add-photo button; it is hidden once the photo grid holds anything, either from loaded thumbs
     * in setPicture or from picked photos in onActivityResult.
     */
    @BindView(R.id.bt_add_img)
    ImageView btAddImg;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Photo grid showing local and server paths together; which entries have been uploaded is
     * tracked separately in picList and uploadedPaths.
     */
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.view_zlbw)
    LinearLayout viewZlbw;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.tx_zl_type)
    TextView txZlType;
    @BindView(R.id.tx_zl_buwei)
    TextView txZlBuwei;
    @BindView(R.id.tx_zl_title)
    TextView txZlTitle;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tx_pay_type)
    TextView txPayType;
    @BindView(R.id.tabLayout_biaoqian)
    TagFlowLayout tabLayoutBiaoqian;
    @BindView(R.id.tabLayout_peitao)
    TagFlowLayout tabLayoutPeitao;
    @BindView(R.id.tx_xq_name)
    TextView txXqName;
    @BindView(R.id.tx_address)
    EditText txAddress;
    @BindView(R.id.tx_huxing)
    TextView txHuxing;
    @BindView(R.id.tx_xq_floor)
    TextView txXqFloor;
    @BindView(R.id.ed_total_price)
    EditText edTotalPrice;
    @BindView(R.id.ed_zl_price)
    EditText edZlPrice;
    @BindView(R.id.ed_zl_area)
    EditText edZlArea;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tx_xq_szcq)
    TextView txXqSzcq;
    @BindView(R.id.tx_fwlx)
    TextView txFwlx;
    @BindView(R.id.tx_cx)
    TextView txCx;
    @BindView(R.id.tx_jznd)
    TextView txJznd;
    @BindView(R.id.tx_zhuangxiu)
    TextView txZhuangxiu;
    @BindView(R.id.tx_save)
    TextView txSave;


    /**
     * Permission request code; it has the same value as RC_CHOOSE_PHOTO, so the RC_CHOOSE_PHOTO
     * check in onPermissionsDenied matches denials of this request.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the full-screen preview, handled in onActivityResult by replacing the grid
     * contents.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    /**
     * Created in setLayout with this activity as listener; getAddressByLatlng queries it and the
     * answer comes back in onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    private Tip tipbean;
    /**
     * District, house type, decoration, orientation and building year pickers, in that order; each
     * is built by the matching initCustomOptionPicker method in onCreate and must exist before
     * onViewClicked calls show on it.
     */
    private OptionsPickerView pvCustomOptions = null;
    private OptionsPickerView pvCustomOptions1 = null;
    private OptionsPickerView pvCustomOptions2 = null;
    private OptionsPickerView pvCustomOptions3 = null;
    private OptionsPickerView pvCustomOptions4 = null;
    private ProgressDialog progressDlg;
    /**
     * Option lists for the five pickers; each picker listener reads the chosen label back by
     * index, so a list must keep the order it had when passed to setPicker.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();
    private List<String> options5Items = new ArrayList<>();
    /**
     * Server-side image paths, from loaded thumbs and from successful uploads; editHouse sends
     * them in this order as thumbs.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Maps a local photo path to the server path its upload returned, so deleting a grid item can
     * remove the matching picList entry.
     */
    private Map<String, String> uploadedPaths = new HashMap<>();
    /**
     * Parsed echo response; the handler's message 2 reads only element 0, so the list must be
     * non-empty when that message arrives.
     */
    List<StockHouseInfo> stockHouseInfoList = new ArrayList<>();

    /**
     * Display labels padded with full-width spaces; strAll_peitao1 holds the same items in the
     * same order without padding, and the unpadded form is what peitaoStr stores and getIndex
     * searches, so both arrays must stay aligned index for index.
     */
    private Object[] strAll_peitao = new Object[]{"　床　", "沙　发", "宽　带", "衣　柜", "冰　箱", "洗衣机", "空　调", "热水器", "微波炉"};
    private Object[] strAll_peitao1 = new Object[]{"床", "沙发", "宽带", "衣柜", "冰箱", "洗衣机", "空调", "热水器", "微波炉"};
    /**
     * Same pairing as the furnishing arrays: padded labels for display, unpadded names at the same
     * index for storage, lookup and the title.
     */
    private Object[] strAll_biaoqian = new Object[]{"精装修", "近地铁", "学区房", "急　租", "空房出租", "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};
    private Object[] strAll_biaoqian1 = new Object[]{"精装修", "近地铁", "学区房", "急租", "空房出租", "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};

    /**
     * Selected furnishing and tag names in unpadded form; the label setters append to them, while
     * the tag listeners clear and refill them.
     */
    private List<String> list_peitao = new ArrayList<>();
    private List<String> list_biaoqian = new ArrayList<>();
    /**
     * Comma-joined selected names, sent as peitao and fyts; for example, furnishing positions 0
     * and 6 give "床,空调".
     */
    private String peitaoStr = "";
    private String biaoqianStr = "";
    /**
     * Selected tag names joined by spaces; the title view shows xq_name, one space, then this
     * text.
     */
    private String str_title = "";
    private String rentalStyle = "整租";//租房方式，
    private String rentalPart = "";//整租或整租东西部
    private String rentalArea = "";//租房权属区域
    private String price = "";//金额
    private String houseImg = "";//图片路径
    private String xq_name = "";//小区名
    private String projectName = ""; //楼盘项目
    private String token = "";
    private String fromwhat = "";
    private String township = "";
    private String remark = "";
    private String title_fabu = "";
    private String address = "";
    private String truename = "";
    private String mobile = "";


    /**
     * Listing item id taken from a loaded StockHouse; editHouse sends it only when fromwhat is
     * "fromEdit".
     */
    private long itemid = 0;
    /**
     * District code from 2 to 8, set from a loaded StockHouse, from the district text of the check
     * record, or from the district picker; 0 until one of these sets it.
     */
    private int areaid = 0;
    /**
     * House type code from 8 to 12, mapped to and from its label by setStockHouseInfo and
     * setFwlxVule.
     */
    private int catid = 0;
    /**
     * Decoration code "1" to "4" kept as text, mapped to labels in setStockHouseInfo and from
     * labels in the decoration picker.
     */
    private String fix = "";
    /**
     * Orientation code "1" to "11" kept as text, mapped the same way by setStockHouseInfo and the
     * orientation picker.
     */
    private String toward = "";
    /**
     * Parsed from the loaded StockHouse in edit mode and sent back unchanged; 0 otherwise.
     */
    private int houseid = 0;
    private String hynum = "";
    private String houseyear = "";
    /**
     * Coordinates as "latitude,longitude" text, set from the location search result and passed
     * back to that search when it is opened again.
     */
    private String map = "";
    private String txRoom = "";
    private String txHall = "";
    private String txToilet = "";
    private String txBalcony = "";
    /**
     * Id of the check record, sent as stockHouseResourseCheckid whether or not the screen is in
     * edit mode.
     */
    private String id;
    private String houseearm;
    private String[] imgUrl;
    /**
     * Current floor and total floors, shown as "floor1/floor2" and handed to ActivityAddFloor so
     * it opens with these values.
     */
    private int floor1;
    private int floor2;
    /**
     * Scratch array shared by both label setters; each call replaces it with one position per
     * selected name.
     */
    private int[] pos;


    /**
     * Message codes: 0 shows the message and closes the screen, 1 only shows it, 2 fills the form
     * from stockHouseInfoList.
     */
    private Handler handler = null;
    /**
     * Room counts shown in the layout label and sent as room, hall, toilet and balcony; they start
     * at 0 and change only from a loaded listing or the room result.
     */
    private int num_room = 0;
    private int num_bedroom = 0;
    private int num_hall = 0;
    private int num_kitchen = 0;
    private int num_bathroom = 0;
    private int num_balcony = 0;
    private int num_otherRoomCount = 0;
    private String otherRoomName = "";
    private int num_payCycle = 1;
    private int num_pledgeAmount = 0;
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private List<PayInfo> payInfoList = new ArrayList<>();
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();
    /**
     * The id extra, sent to the echo endpoint; 0 when the intent carries none.
     */
    private long Id = 0;
    /**
     * Rebuilt from picList on every editHouse call, so it always matches the picList contents at
     * save time.
     */
    JSONArray jsonArray_thumbs = null;
    /**
     * Parts of the layout label built in onActivityResult; each stays "" when its count is 0.
     */
    String fang = "";
    String ting = "";
    String wei = "";
    String yangtai = "";
    String ya = "";
    String fu = "";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them, since setLayout, the pickers and
        // the handler's fill methods all use bound fields.
        setContentView(R.layout.activity_stock_fafang);
        ButterKnife.bind(this);
        initProgress();
        // Token stored in shared preferences, attached to the echo and save requests; "" when none
        // is stored.
        token = SPUtils.get(ActivitySetStockHouseInfo.this, "token", "").toString();
        fromwhat = getIntent().getStringExtra("fromwhat");
        Id = getIntent().getLongExtra("id", 0);
        title.setText(getIntent().getStringExtra("title"));

        // setLayout installs the tag adapters that the label setters later reach through
        // getAdapter, and the pickers must be built before any click can show them.
        setLayout();
        initCustomOptionPicker();
        initCustomOptionPicker1();
        initCustomOptionPicker2();
        initCustomOptionPicker3();
        initCustomOptionPicker4();
        // Starts the asynchronous echo request; its callbacks post to handler, so handler must be
        // assigned before any of them runs.
        setData();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Success after saving, or a network failure while loading in edit mode: show
                    // the text and close the screen.
                    case 0:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        finish();
                        break;
                    // Any other outcome: show the server or local message and keep the screen open
                    // for another try.
                    case 1:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    // Echo data arrived; edit mode fills every field from the saved listing, and
                    // any other mode fills only what the check record provides.
                    case 2:
                        if ("fromEdit".equals(fromwhat)) {
                            // When the saved listing is missing, the form stays as the layout left
                            // it.
                            if (stockHouseInfoList.get(0).getStockHouse() != null) {
                                setStockHouseInfo(stockHouseInfoList.get(0).getStockHouse());
                            }
                        } else {
                            StockHouseInfo.StockHouseResourseCheckBean mStockHouseBean = stockHouseInfoList.get(0).getStockHouseResourseCheck();
                            setEditData(mStockHouseBean);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;

                }
            }
        };

    }

    private void setStockHouseInfo(StockHouse mStockHouse) {
        // The check record id is kept even in edit mode, because editHouse sends it in every save.
        id = stockHouseInfoList.get(0).getStockHouseResourseCheck().getId();
        itemid = mStockHouse.getItemid();
        hynum = mStockHouse.getHynum();
        // The house id arrives as text and must be numeric; Integer.parseInt throws
        // NumberFormatException on "" or on other text.
        houseid = Integer.parseInt(mStockHouse.getHouseid());
        catid = mStockHouse.getCatid();
        areaid = mStockHouse.getAreaid();
        map = mStockHouse.getMap();
        houseyear = mStockHouse.getHouseyear();
        fix = mStockHouse.getFix();
        toward = mStockHouse.getToward();

        xq_name = mStockHouse.getHousename();
        // Only a non-empty thumbs list switches the grid on and seeds picList with server paths.
        if (mStockHouse.getThumbs().size() > 0) {
            setPicture(mStockHouse.getThumbs());
        }
        txZlTitle.setText(mStockHouse.getTitle());
        txXqName.setText(mStockHouse.getHousename());
        txAddress.setText(mStockHouse.getAddress());
        // Empty count text becomes 0 instead of being parsed, so parseInt sees only non-empty
        // values; non-numeric text would still throw.
        num_room = "".equals(mStockHouse.getRoom()) ? 0 : Integer.parseInt(mStockHouse.getRoom());
        num_hall = "".equals(mStockHouse.getHall()) ? 0 : Integer.parseInt(mStockHouse.getHall());
        num_bathroom = "".equals(mStockHouse.getToilet()) ? 0 : Integer.parseInt(mStockHouse.getToilet());
        num_balcony = "".equals(mStockHouse.getBalcony()) ? 0 : Integer.parseInt(mStockHouse.getBalcony());

        // A part of the layout label is built only when its text is non-empty; otherwise the field
        // keeps its earlier value, which starts as "".
        if (!"".equals(mStockHouse.getRoom())) {
            txRoom = num_room + "房";
        }
        if (!"".equals(mStockHouse.getHall())) {
            txHall = num_hall + "厅";
        }
        if (!"".equals(mStockHouse.getToilet())) {
            txToilet = num_bathroom + "卫";
        }
        if (!"".equals(mStockHouse.getBalcony())) {
            txBalcony = num_balcony + "阳台";
        }

        // For room "3", hall "", toilet "1" and balcony "", this shows "3房1卫".
        txHuxing.setText(txRoom + txHall + txToilet + txBalcony);
        floor1 = mStockHouse.getFloor1();
        floor2 = mStockHouse.getFloor2();

        // For floor1 5 and floor2 18 this shows "5/18", the same form onActivityResult uses.
        txXqFloor.setText(floor1 + "/" + floor2);
        edTotalPrice.setText(mStockHouse.getPrice());
        etRemarkContent.setText(mStockHouse.getIntroduce());
        // Area comes from the check record rather than from the StockHouse.
        edZlArea.setText(stockHouseInfoList.get(0).getStockHouseResourseCheck().getJzmj());
        edLxrName.setText(mStockHouse.getTruename());
        edPhone.setText(mStockHouse.getMobile());

        txJznd.setText(houseyear);
        // Codes 2 to 8 match setSzcqVule in reverse; any other areaid leaves the district text as
        // it was.
        if (areaid == 2) {
            txXqSzcq.setText("五象新区");
        } else if (areaid == 3) {
            txXqSzcq.setText("青秀区");
        } else if (areaid == 4) {
            txXqSzcq.setText("兴宁区");
        } else if (areaid == 5) {
            txXqSzcq.setText("西乡塘区");
        } else if (areaid == 6) {
            txXqSzcq.setText("邕宁区");
        } else if (areaid == 7) {
            txXqSzcq.setText("良庆区");
        } else if (areaid == 8) {
            txXqSzcq.setText("江南区");
        }

        // Codes 8 to 12 match setFwlxVule in reverse; other values leave the type text unchanged.
        if (catid == 8) {
            txFwlx.setText("住宅");
        } else if (catid == 9) {
            txFwlx.setText("公寓");
        } else if (catid == 10) {
            txFwlx.setText("商铺");
        } else if (catid == 11) {
            txFwlx.setText("写字楼");
        } else if (catid == 12) {
            txFwlx.setText("其他");
        }
        // Inverse of the mapping in the orientation picker; an unmatched code leaves the text
        // unchanged.
        if ("1".equals(toward)) {
            txCx.setText("东");
        } else if ("2".equals(toward)) {
            txCx.setText("南");
        } else if ("3".equals(toward)) {
            txCx.setText("西");
        } else if ("4".equals(toward)) {
            txCx.setText("北");
        } else if ("5".equals(toward)) {
            txCx.setText("东南");
        } else if ("6".equals(toward)) {
            txCx.setText("西南");
        } else if ("7".equals(toward)) {
            txCx.setText("东南");
        } else if ("8".equals(toward)) {
            txCx.setText("东北");
        } else if ("9".equals(toward)) {
            txCx.setText("西北");
        } else if ("10".equals(toward)) {
            txCx.setText("南北");
        } else if ("11".equals(toward)) {
            txCx.setText("东西");
        }

        // Inverse of the mapping in the decoration picker; codes other than "1" to "4" leave the
        // text unchanged.
        if ("1".equals(fix)) {
            txZhuangxiu.setText("毛坯");
        } else if ("2".equals(fix)) {
            txZhuangxiu.setText("精装");
        } else if ("3".equals(fix)) {
            txZhuangxiu.setText("简装");
        } else if ("4".equals(fix)) {
            txZhuangxiu.setText("豪华装修");
        }

        // Both strings stay as loaded, so an unchanged save sends them back as they came.
        peitaoStr = mStockHouse.getPeitao();
        biaoqianStr = mStockHouse.getFyts();

        // Preselects the tags; this does not run the tag listeners, so the title keeps the value
        // loaded above.
        setHighlightLabel(biaoqianStr);
        seFurnishtLabel(peitaoStr);

    }


    private void setEditData(StockHouseInfo.StockHouseResourseCheckBean mStockHouse) {
        // Only the check record is available on this path, so itemid, houseid, map and the other
        // listing-only fields keep their defaults.
        hynum = mStockHouse.getFyhym();
        id = mStockHouse.getId();
        if (mStockHouse.getHouseInfo() != null) {
            // The district text is shown as given, but areaid changes only if setSzcqVule
            // recognises that text.
            if (!"".equals(mStockHouse.getHouseInfo().getSzcq())) {
                txXqSzcq.setText(mStockHouse.getHouseInfo().getSzcq());
                setSzcqVule(mStockHouse.getHouseInfo().getSzcq());
            }

            // Empty floor text becomes 0 instead of being parsed; non-numeric text would make
            // parseInt throw.
            if ("".equals(mStockHouse.getHouseInfo().getFwqsc())) {
                floor1 = 0;
            } else {
                floor1 = Integer.parseInt(mStockHouse.getHouseInfo().getFwqsc());
            }

            if ("".equals(mStockHouse.getHouseInfo().getJzzcs())) {
                floor2 = 0;
            } else {
                floor2 = Integer.parseInt(mStockHouse.getHouseInfo().getJzzcs());
            }

            // Shows the raw texts, so an empty current floor with 12 total floors reads "/12"
            // while floor1 holds 0.
            txXqFloor.setText(mStockHouse.getHouseInfo().getFwqsc() + "/" + mStockHouse.getHouseInfo().getJzzcs());
            // Joins getSzcq, getJd and getYmph with no separator between them.
            txAddress.setText(mStockHouse.getHouseInfo().getSzcq()+mStockHouse.getHouseInfo().getJd()+mStockHouse.getHouseInfo().getYmph());
            edZlArea.setText(mStockHouse.getHouseInfo().getJzmj());
        }

        // Same pattern as the district: the label is shown, and catid changes only for one of the
        // five known type labels.
        if (!"".equals(mStockHouse.getFwyt())) {
            txFwlx.setText(mStockHouse.getFwyt());
            setFwlxVule(mStockHouse.getFwyt());
        }

    }

    /**
     * Inverse of the areaid labels in setStockHouseInfo, and the labels match the district
     * picker's list; unknown text leaves areaid unchanged.
     */
    private void setSzcqVule(String szcq) {
        if ("五象新区".equals(szcq)) {
            areaid = 2;
        } else if ("青秀区".equals(szcq)) {
            areaid = 3;
        } else if ("兴宁区".equals(szcq)) {
            areaid = 4;
        } else if ("西乡塘区".equals(szcq)) {
            areaid = 5;
        } else if ("邕宁区".equals(szcq)) {
            areaid = 6;
        } else if ("良庆区".equals(szcq)) {
            areaid = 7;
        } else if ("江南区".equals(szcq)) {
            areaid = 8;
        }
    }

    /**
     * Inverse of the catid labels in setStockHouseInfo, using the same labels as the house type
     * picker; unknown text leaves catid unchanged.
     */
    private void setFwlxVule(String fwyt) {
        if ("住宅".equals(fwyt)) {
            catid = 8;
        } else if ("公寓".equals(fwyt)) {
            catid = 9;
        } else if ("商铺".equals(fwyt)) {
            catid = 10;
        } else if ("写字楼".equals(fwyt)) {
            catid = 11;
        } else if ("其他".equals(fwyt)) {
            catid = 12;
        }
    }

    /**
     * 床,沙发,宽带,衣柜,冰箱,洗衣机,空调,热水器,微波炉
     */
    private void seFurnishtLabel(String peitaoStr) {
        if (peitaoStr.split(",") == null) {
            list_peitao.add(peitaoStr);
        } else {
            // Appends without clearing list_peitao, so a second call adds to the names already
            // present.
            for (int i = 0; i < peitaoStr.split(",").length; i++) {
                list_peitao.add(peitaoStr.split(",")[i]);
            }
            // An empty peitaoStr splits into one empty element, which getIndex turns into -1.
            pos = new int[list_peitao.size()];//初始化位置数组

            for (int i = 0; i < list_peitao.size(); i++) {
                // Looks names up in the unpadded array, so "床,空调" gives positions 0 and 6 in the
                // padded display.
                pos[i] = getIndex(strAll_peitao1, list_peitao.get(i));
                Log.e("XFW", "");
            }
            // Marks the tags at these positions as selected in the adapter that setLayout
            // installed.
            tabLayoutPeitao.getAdapter().setSelectedList(pos);//设置选中标签
        }
    }

    /**
     * 获取值所在的下标，找不到时返回 -1
     */
    public static int getIndex(Object[] strings, String value) {
        // Linear scan with equals on each element; the first match wins, and the array elements
        // must be non-null.
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 精装修,近地铁,学区房,急　租,空房出租,家具齐全,首次出租,单间配套,拎包入住,随时看房
     */
    private void setHighlightLabel(String biaoqianStr) {
        // Same steps as seFurnishtLabel, run on the tag names, so "近地铁,学区房" selects positions 1
        // and 2.
        if (biaoqianStr.split(",") == null) {
            list_biaoqian.add(biaoqianStr);
        } else {
            for (int i = 0; i < biaoqianStr.split(",").length; i++) {
                list_biaoqian.add(biaoqianStr.split(",")[i]);
            }
            pos = new int[list_biaoqian.size()];//初始化位置数组
            for (int i = 0; i < list_biaoqian.size(); i++) {
                pos[i] = getIndex(strAll_biaoqian1, list_biaoqian.get(i));
                Log.e("XFW", "");
            }
            tabLayoutBiaoqian.getAdapter().setSelectedList(pos);//设置选中标签

        }
    }

    /**
     * Called only with loaded server paths, so they go into picList with no uploadedPaths entry
     * and are sent back unchanged on save.
     */
    private void setPicture(List<String> mPicture) {
        snplMomentAddPhotos.setVisibility(View.VISIBLE);
        btAddImg.setVisibility(View.GONE);
        for (int i = 0; i < mPicture.size(); i++) {
            picList.add(mPicture.get(i));
        }
        // addMoreData receives picList, which holds only these loaded paths at this point.
        snplMomentAddPhotos.addMoreData(picList);
    }

    private void setData() {
        if ("fromEdit".equals(fromwhat)) {
            // Only the button text differs here; both modes fetch the same echo data.
            txSave.setText("保存信息");
        } else {
            txSave.setText("发布房源");
        }
        getSaveHouseInfo(String.valueOf(Id));
    }

    private void getSaveHouseInfo(String id) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("id", id);
        // GET with the id parameter and the stored token; the response is handled off the main
        // view code and passed to the handler.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/stockHousePublishEcho", parms, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The string code "10000" marks success; any other code is shown to the user
                    // through message 1.
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {//请求成功
                        // Replaces the whole list, and message 2 then reads element 0.
                        stockHouseInfoList = StockHouseInfo.getStockHouseInfoList(ActivitySetStockHouseInfo.this, jsonObject);
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {//其他状态
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or lacks code or msg, is only printed, so no toast
                    // appears and no message is sent.
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure closes the screen only in edit mode; in other modes nothing
                // happens and the form stays empty.
                if ("fromEdit".equals(fromwhat)) {
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "网络错误，请稍后重试");
                    message.setData(bundle);
                    handler.sendMessage(message);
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

    private void initProgress() {
        // Dismisses any earlier dialog before a new one replaces it.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches create the dialog; only devices below API 14 also get the forced inverse
        // background.
        if (Build.VERSION.SDK_INT >= 14) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("正在登录...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the earlier setCancelable(true), so the back key cannot
        // dismiss the dialog.
        progressDlg.setCancelable(false);

    }

    private void setLayout() {

        // The geocoder's listener is this activity, so every reverse-geocode answer arrives in
        // onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Grid taps reach this activity as the delegate: adding opens the picker, deleting also
        // updates picList, and tapping opens the preview.
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);


        // Shows the padded labels; a position here indexes the unpadded strAll_peitao1 as well.
        tabLayoutPeitao.setAdapter(new TagAdapter<Object>(strAll_peitao) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ActivitySetStockHouseInfo.this.getApplicationContext())
                        .inflate(R.layout.dialog_view_textview1, tabLayoutPeitao, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });
        tabLayoutPeitao.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //返回参数selectPosSet是储存选中位置的集合
                list_peitao.clear();
                // Rebuilds the list and string from the whole selected set on every change, so
                // nothing is left over from earlier selections.
                peitaoStr = "";
                for (Integer index : selectPosSet) {
                    //通过循环遍历集合
                    if (index > -1) {
                        // Positions above -1 are turned into unpadded names.
                        list_peitao.add(String.valueOf(strAll_peitao1[index]));

                    }
                }
                // Joins names with commas in the order the set yields them; an empty set leaves
                // peitaoStr as "".
                for (int i = 0; i < list_peitao.size(); i++) {
                    if (i == 0) {
                        peitaoStr = list_peitao.get(i);
                    } else {
                        peitaoStr = peitaoStr + "," + list_peitao.get(i);
                    }

                }

            }
        });

        // Same display scheme as the furnishing tags, backed by strAll_biaoqian1.
        tabLayoutBiaoqian.setAdapter(new TagAdapter<Object>(strAll_biaoqian) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ActivitySetStockHouseInfo.this.getApplicationContext())
                        .inflate(R.layout.dialog_view_textview1, tabLayoutBiaoqian, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });
        tabLayoutBiaoqian.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //返回参数selectPosSet是储存选中位置的集合
                if (selectPosSet.size() == 0) {
                    str_title = "";
                    txZlTitle.setText(xq_name + " " + str_title);
                }
                list_biaoqian.clear();
                biaoqianStr = "";
                // Cleared before the loop, so the title always reflects only the current
                // selection.
                str_title = "";

                for (Integer index : selectPosSet) {
                    //通过循环遍历集合
                    if (index > -1) {
                        list_biaoqian.add(String.valueOf(strAll_biaoqian1[index]));
                    }
                }
                // Builds two forms at once: comma-joined for fyts and space-joined for the title;
                // with xq_name "A" and positions 1 and 2, the title reads "A 近地铁 学区房".
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        biaoqianStr = list_biaoqian.get(i);
                        str_title = list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    } else {
                        biaoqianStr = biaoqianStr + "," + list_biaoqian.get(i);
                        str_title = str_title + " " + list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    }

                }
            }
        });

        etRemarkContent.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before each edit.
            private CharSequence temp;    //随时记录文本信息，用于判断是否超过最大字数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the text captured before the edit; above 249 characters it shows a toast
                // instead of updating the counter.
                if (this.temp.length() > 249) {
                    ToastUtils.showSingleToast("您最多能输入250个字");
                } else {
                    // Counter in the form "n/250", where n is the length of the text captured
                    // before this edit.
                    tvMaxCount.setText(String.format("%d/250", temp.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Each listed id reaches the switch below, and an id with no matching case falls through to
     * default and does nothing.
     */
    @OnClick({2131361869, 2131362021, 2131362001, 2131363633, 2131361897, 2131363463, 2131363649, 2131363647,
            2131363527, 2131363634, 2131363426, 2131363632, 2131363489, 2131363408, 2131363645})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.bt_add_img://图片点击
                choicePhotoWrapper();
                break;
            // bt_next and bt_save both run the same save.
            case R.id.bt_next://保存
                editHouse();
                break;

            // Opens the district picker, the same one tx_xq_szcq opens.
            case R.id.tx_zl_type://租赁方式
                pvCustomOptions.show();
                break;

            case R.id.tx_xq_floor://楼层点击
                Intent mIntent2 = new Intent(ActivitySetStockHouseInfo.this, ActivityAddFloor.class);
                Bundle mBundle2 = new Bundle();
                mBundle2.putInt("floor1", floor1);
                mBundle2.putInt("floor2", floor2);
                mIntent2.putExtras(mBundle2);
                // onActivityResult matches this flow on resultCode 10013, so ActivityAddFloor must
                // return its floors with that result code.
                startActivityForResult(mIntent2, 10013);
                break;

            case R.id.bt_save://保存
                editHouse();
                break;
            case R.id.tx_xq_name://小区点击
                Intent mIntent3 = new Intent(ActivitySetStockHouseInfo.this, ActivityLoactionSeach.class);
                Bundle mBundle3 = new Bundle();
                mBundle3.putString("address", txAddress.getText().toString());
                // Current address and map coordinates are passed so the search opens at the
                // present place; the answer must come back with result code 10011.
                mBundle3.putString("coordinate",map);
                mIntent3.putExtras(mBundle3);
                startActivityForResult(mIntent3, 10011);
                break;

            case R.id.tx_huxing://户型点击
                Intent mIntent6 = new Intent(ActivitySetStockHouseInfo.this, ActivityAddRoomInfo.class);
                Bundle mBundle6 = new Bundle();
                // The room screen gets "fromStock" plus the current counts, and must reply with
                // result code 10012.
                mBundle6.putSerializable("fromwhat", "fromStock");
                mBundle6.putInt("room", num_room);
                mBundle6.putInt("hall", num_hall);
                mBundle6.putInt("bathroom", num_bathroom);
                mBundle6.putInt("balcony", num_balcony);
                mIntent6.putExtras(mBundle6);
                startActivityForResult(mIntent6, 10012);
                break;

            case R.id.tx_cx://朝向点击
                pvCustomOptions3.show();
                break;

            // Same picker as tx_zl_type; its selection sets both the district text and areaid.
            case R.id.tx_xq_szcq://所在区域点击
                pvCustomOptions.show();
                break;
            case R.id.tx_fwlx://房屋类型点击
                pvCustomOptions1.show();
                break;
            case R.id.tx_zhuangxiu://装修情况点击
                pvCustomOptions2.show();
                break;
            case R.id.tx_jznd://建筑年代点击
                pvCustomOptions4.show();
                break;
            default:
                break;
        }
    }


    private void editHouse() {
        try {
            // The dialog is shown before the JSON is built and dismissed in the request callbacks.
            progressDlg.show();
            // Fresh array on every call, holding exactly the picList entries at this moment.
            jsonArray_thumbs = new JSONArray();
            if (picList.size() > 0) {
                for (int i = 0; i < picList.size(); i++) {
                    jsonArray_thumbs.put(picList.get(i));
                }
            }

            // View text is read here rather than tracked, so any edit made before the click is
            // included.
            remark = etRemarkContent.getText().toString();
            str_title = txZlTitle.getText().toString();
            projectName = txXqName.getText().toString();
            price = edTotalPrice.getText().toString();
            address = txAddress.getText().toString();
            houseearm = edZlArea.getText().toString();
            truename = edLxrName.getText().toString();
            mobile = edPhone.getText().toString();


            JSONObject mJsonObject = new JSONObject();
            // itemid is included only in edit mode; in any other mode the server receives no
            // itemid.
            if ("fromEdit".equals(fromwhat)) {
                mJsonObject.put("itemid", itemid);

            }

            // Every save carries the check record id, whichever way the form was filled.
            mJsonObject.put("stockHouseResourseCheckid", id);


            mJsonObject.put("catid", catid);
            mJsonObject.put("areaid", areaid);

            mJsonObject.put("title", str_title);
            mJsonObject.put("hynum", hynum);

            mJsonObject.put("introduce", remark);
            mJsonObject.put("price", price);

            mJsonObject.put("thumbs", jsonArray_thumbs);

            mJsonObject.put("truename", truename);
            mJsonObject.put("mobile", mobile);

            mJsonObject.put("address", address);
            mJsonObject.put("housename", projectName);
            mJsonObject.put("houseid", houseid);
            mJsonObject.put("room", num_room);
            mJsonObject.put("hall", num_hall);
            mJsonObject.put("toilet", num_bathroom);

            mJsonObject.put("balcony", num_balcony);
            mJsonObject.put("houseearm", houseearm);
            mJsonObject.put("floor1", floor1);
            mJsonObject.put("floor2", floor2);
            mJsonObject.put("houseyear", houseyear);

            mJsonObject.put("map", map);
            mJsonObject.put("peitao", peitaoStr);
            mJsonObject.put("fyts", biaoqianStr);
            mJsonObject.put("toward", toward);
            mJsonObject.put("fix", fix);


            // Posts the JSON with the token; the callbacks below turn the response into handler
            // messages.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/addOrUpdateStockHouseByCompany", mJsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    //请求成功
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject mJsonObject = new JSONObject(result.toString());
                        // Success sends message 0, which shows msg and finishes, and this callback
                        // also calls finish itself.
                        if ("10000".equals(mJsonObject.getString("code"))) {//请求成功
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", mJsonObject.getString("msg"));
                            bundle.putString("code", mJsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                            finish();
                        } else {//请求失败
                            Message message = new Message();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", mJsonObject.getString("msg"));
                            bundle.putString("code", mJsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        }
                    } catch (JSONException e) {
                        // An unreadable response is reported through message 1 with a fixed
                        // failure text, after the dialog is dismissed.
                        e.printStackTrace();
                        progressDlg.dismiss();
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "保存失败");
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    //请求失败
                    Log.e("XFW", e.toString());
                    // A network failure only logs and dismisses the dialog; no message is posted,
                    // so no toast appears.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the location search by result code 10011, not by request code.
        if (resultCode == 10011) {
            tipbean = data.getParcelableExtra("LocatBean");
            // Stores "latitude,longitude", for example "22.8,108.3", which is sent as map and
            // passed to the next search.
            map = String.valueOf(tipbean.getPoint().getLatitude()) + "," + String.valueOf(tipbean.getPoint().getLongitude());
            xq_name = tipbean.getName();
            txXqName.setText(tipbean.getName());
            // Starts the reverse lookup; its answer later sets township.
            getAddressByLatlng(tipbean.getPoint());
            // Edit mode rebuilds the tag strings from list_biaoqian, which setHighlightLabel
            // seeded from the loaded fyts, so the title keeps its tags after the name changes.
            if ("fromEdit".equals(fromwhat)){
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        biaoqianStr = list_biaoqian.get(i);
                        str_title = list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    } else {
                        biaoqianStr = biaoqianStr + "," + list_biaoqian.get(i);
                        str_title = str_title + " " + list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    }
                }
            } else {
                // Other modes reuse str_title as the tag listener last left it.
                txZlTitle.setText(xq_name + " " + str_title);
            }

        }

        // Each picked photo is shown at once and uploaded separately; picList gains its server
        // path only when that upload succeeds.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            for (String photo : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                uploadFile(photo);
            }
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }

        // Matches the room screen by result code 10012.
        if (resultCode == 10012) {
            roomInfoList.clear();
            num_room = data.getIntExtra("room", 0);
            num_hall = data.getIntExtra("hall", 0);
            num_bathroom = data.getIntExtra("bathroom", 0);
            num_balcony = data.getIntExtra("balcony", 0);
            // The label changes only when at least one room is set; the other parts are included
            // only for counts above 0, so 2, 1, 0, 1 gives "2房1厅1阳台".
            if (num_room > 0) {
                fang = num_room + "房";
                if (num_hall > 0) {
                    ting = num_hall + "厅";
                } else {
                    ting = "";
                }
                if (num_bathroom > 0) {
                    wei = num_bathroom + "卫";
                } else {
                    wei = "";
                }
                if (num_balcony > 0) {
                    yangtai = num_balcony + "阳台";
                } else {
                    yangtai = "";
                }
                txHuxing.setText(fang + ting + wei + yangtai);
            }
        }
        // Matches the floor screen by result code 10013, and shows the returned floors as
        // "floor1/floor2".
        if (resultCode == 10013) {
            payInfoList.clear();
            floor1 = data.getIntExtra("floor1", 0);
            floor2 = data.getIntExtra("floor2", 0);
            txXqFloor.setText(floor1 + "/" + floor2);

        }

    }

    private void getAddressByLatlng(LatLonPoint point) {
        //逆向地理编码查询条件：逆向地理编码查询的地理坐标点、查询范围、坐标类型。
        // This is a reverse lookup within a 500 radius of the point, treating it as AMAP
        // coordinates. The answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 500f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any result code other than 1000, or a missing result or address, ends the callback with
        // no change.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        String formatAddress = address.getFormatAddress();
        List<RegeocodeRoad> roads = address.getRoads();
        List<Crossroad> crossroads = address.getCrossroads();
        Log.e("XFW getDistrict", address.getDistrict());
        Log.e("XFW getTownship", address.getTownship());
        // Only the township is kept; roads and crossroads are logged only.
        township = address.getTownship();
        for (int j = 0; j < roads.size(); j++) {
            Log.e("XFW 1111", roads.get(j).getName());
        }
        for (int k = 0; k < crossroads.size(); k++) {
            Log.e("XFW 2222", crossroads.get(k).getFirstRoadName());
            Log.e("XFW 2222", crossroads.get(k).getSecondRoadName());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Rerun by EasyPermissions when PRC_PHOTO_PICKER is granted, so the picker opens without
     * another tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage and camera access are required before the picker opens.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker may choose only the free slots: a grid with a maximum of 9 that already
            // shows 3 allows 6 more.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // Shows the rationale and requests both permissions under PRC_PHOTO_PICKER.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // The grid's plus tile takes the same path as the add button, permissions included.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removes the photo from the grid before picList is updated.
        snplMomentAddPhotos.removeItem(i);
        // A picked photo's local path is turned into its server path and forgotten in
        // uploadedPaths; a loaded photo's path is already the server path, so it is used as is.
        String serverPath = uploadedPaths.containsKey(s) ? uploadedPaths.remove(s) : s;
        // Removes one equal entry from picList, so editHouse no longer sends that image.
        picList.remove(serverPath);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Previews every path in the grid starting at the tapped one; the result returns as
        // RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .selectedPhotos(arrayList) // 当前已选中的图片路径集合
                .maxChooseCount(snplMomentAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(i) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否从拍照界面进入预览界面
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> arrayList) {
        // Reordering is only logged; picList keeps its upload order, so saved thumbs follow that
        // order.
        Log.e("XFW", "fromPosition  " + fromPosition + "  toPosition   " + toPosition);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Matches the photo permission request because RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER are
        // both 1.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 自定义布局的选项选择器
     */

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                Log.e("XFW", "" + options1);
                // Index into the district list, for example 1 gives the second label, which
                // setSzcqVule turns into areaid 3.
                txXqSzcq.setText(options1Items.get(options1));
                setSzcqVule(options1Items.get(options1));



            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        // The custom layout's finish button confirms the choice: returnData runs
                        // the select listener above, and dismiss then closes the picker.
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

        // The list is filled after build but before setPicker, and its order matches areaid 2 to
        // 8.
        options1Items.add("五象新区");
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("邕宁区");
        options1Items.add("良庆区");
        options1Items.add("江南区");

        // Hands the filled list to the picker; later selections index into this same list.
        pvCustomOptions.setPicker(options1Items);//添加数据源

    }

    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                Log.e("XFW", "" + options1);
                // The chosen label is shown, and setFwlxVule converts it to catid, for example
                // index 0 gives catid 8.
                txFwlx.setText(options2Items.get(options1));
                setFwlxVule(options2Items.get(options1));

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

        // Labels in the order of catid 8 to 12.
        options2Items.add("住宅");
        options2Items.add("公寓");
        options2Items.add("商铺");
        options2Items.add("写字楼");
        options2Items.add("其他");

        pvCustomOptions1.setPicker(options2Items);//添加数据源

    }

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", "" + options1);
                txZhuangxiu.setText(options3Items.get(options1));

                // The chosen label is mapped to the decoration code that editHouse sends as fix.
                if ("毛坯".equals(options3Items.get(options1))){
                    fix = "1";
                } else if ("精装".equals(options3Items.get(options1))){
                    fix = "2";
                } else if ("简装".equals(options3Items.get(options1))){
                    fix = "3";
                } else if ("豪华装修".equals(options3Items.get(options1))){
                    fix = "4";
                }


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.returnData();
                                pvCustomOptions2.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // Labels in the order of fix codes "1" to "4".
        options3Items.add("毛坯");
        options3Items.add("精装");
        options3Items.add("简装");
        options3Items.add("豪华装修");


        pvCustomOptions2.setPicker(options3Items);//添加数据源

    }

    private void initCustomOptionPicker3() {//条件选择器初始化，自定义布局
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        pvCustomOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // The chosen label is shown, and the first branch that matches it sets toward.
                txCx.setText(options4Items.get(options1));
                if ("东".equals(options4Items.get(options1))){
                    toward = "1";
                } else if ("南".equals(options4Items.get(options1))){
                    toward = "2";
                } else if ("西".equals(options4Items.get(options1))){
                    toward = "3";
                } else if ("北".equals(options4Items.get(options1))){
                    toward = "4";
                } else if ("东南".equals(options4Items.get(options1))){
                    toward = "5";
                } else if ("西南".equals(options4Items.get(options1))){
                    toward = "6";
                } else if ("东南".equals(options4Items.get(options1))){
                    toward = "7";
                } else if ("东北".equals(options4Items.get(options1))){
                    toward = "8";
                } else if ("西北".equals(options4Items.get(options1))){
                    toward = "9";
                } else if ("南北".equals(options4Items.get(options1))){
                    toward = "10";
                } else if ("东西".equals(options4Items.get(options1))){
                    toward = "11";
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions3.returnData();
                                pvCustomOptions3.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // Orientation labels in the order of the toward codes used by setStockHouseInfo.
        options4Items.add("东");
        options4Items.add("南");
        options4Items.add("西");
        options4Items.add("北");
        options4Items.add("东南");
        options4Items.add("西南");
        options4Items.add("东南");
        options4Items.add("东北");
        options4Items.add("西北");
        options4Items.add("南北");
        options4Items.add("东西");


        pvCustomOptions3.setPicker(options4Items);//添加数据源

    }

    private void initCustomOptionPicker4() {//条件选择器初始化，自定义布局
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针。
         */
        pvCustomOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // The year is shown with a suffix, while houseyear keeps the bare number that
                // editHouse sends.
                txJznd.setText(options5Items.get(options1)+"年");
                houseyear = options5Items.get(options1);



            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions4.returnData();
                                pvCustomOptions4.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // Seventy years from 2019 down to 1950, newest first, so index 0 is "2019".
        for (int i = 2019; i > 1949; i--) {
            options5Items.add(String.valueOf(i));
        }


        pvCustomOptions4.setPicker(options5Items);//添加数据源

    }

    private void uploadFile(String mFileName) {
        // Each upload shows the dialog, and whichever upload answers first dismisses it.
        progressDlg.show();
        // Final copy of the path for the callback, which uses it as the uploadedPaths key.
        final String localPath = mFileName;
        Map<String, String> infos = new HashMap<>();
        // Fixed location field sent with every upload alongside the file.
        infos.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", mFileName, infos, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result.toString());
                    String data = jsonObject.optString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // On code "10000" the server path in data is added to picList and recorded
                    // against the local path; the message is shown either way.
                    if ("10000".equals(code)) {
                        message.what = 1;
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                        picList.add(data);
                        // Lets onClickDeleteNinePhotoItem find the server path when the user
                        // deletes this local photo from the grid.
                        uploadedPaths.put(localPath, data);
                    } else {
                        //提示
                        message.what = 1;
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }

                } catch (JSONException e) {
                    // An unreadable reply is only printed, so the dialog stays up and picList is
                    // unchanged.
                    e.printStackTrace();
                }


            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", "" + e.toString());
                // A network failure dismisses the dialog and shows a fixed upload-failed text; the
                // photo stays in the grid but is not added to picList.
                progressDlg.dismiss();
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "图片上传失败");
                message.setData(bundle);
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
}
