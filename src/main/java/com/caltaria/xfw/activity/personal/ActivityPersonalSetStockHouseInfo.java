/*
 * Loads one stock house record from the server by the intent's id, shows it in an editable form,
 * and posts the edited fields back to save or publish it. onCreate binds the views, builds the tag
 * layouts and the five pickers, then setData starts the echo request. Its callback parses the
 * reply into stockHouseInfoList and posts message 2 to the main-thread handler. The handler fills
 * the form from the saved StockHouse in "fromEdit" mode, or from the check record otherwise.
 * Pickers, child activities and tag listeners write into shared fields (areaid, catid, fix,
 * toward, floors, room counts, label strings), and editHouse reads those fields and the text views
 * into one JSON body. Photos are uploaded as they are picked: picList holds the server paths sent
 * as thumbs, and uploadedPaths maps each local path to its server path.
 */
package com.caltaria.xfw.activity.personal;

import android.Manifest;
import android.app.Activity;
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
 * Acts as its own AMap reverse-geocode listener, its own EasyPermissions callback target and the
 * delegate of the photo grid, so results from all three arrive as methods of this activity.
 */
public class ActivityPersonalSetStockHouseInfo extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_xq_name)
    TextView txXqName;
    @BindView(R.id.tx_address)
    EditText txAddress;
    @BindView(R.id.tx_zhuangxiu)
    TextView txZhuangxiu;

    @BindView(R.id.tx_huxing)
    TextView txHuxing;
    @BindView(R.id.tx_xq_szcq)
    TextView txXqSzcq;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_zl_area)
    EditText edZlArea;
    @BindView(R.id.tx_jznd)
    TextView txJznd;
    @BindView(R.id.ed_zl_price)
    EditText edZlPrice;
    @BindView(R.id.ed_total_price)
    EditText edTotalPrice;
    @BindView(R.id.tx_fwlx)
    TextView txFwlx;
    @BindView(R.id.tx_cx)
    TextView txCx;
    @BindView(R.id.tabLayout_peitao)
    TagFlowLayout tabLayoutPeitao;
    @BindView(R.id.tabLayout_biaoqian)
    TagFlowLayout tabLayoutBiaoqian;
    @BindView(R.id.tx_zl_type)
    TextView txZlType;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tx_save)
    TextView txSave;
    @BindView(R.id.tx_zl_title)
    TextView txZlTitle;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.tx_zl_buwei)
    TextView txZlBuwei;
    @BindView(R.id.view_zlbw)
    LinearLayout viewZlbw;
    @BindView(R.id.tx_pay_type)
    TextView txPayType;
    @BindView(R.id.bt_add_img)
    ImageView btAddImg;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_xq_floor)
    TextView txXqFloor;

    /**
     * Created and given this activity as listener in setLayout; getAddressByLatlng queries it, and
     * the answer comes back in onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * One dialog is shared by the load, save and upload requests, and each of their callbacks
     * dismisses it.
     */
    private ProgressDialog progressDlg;


    /**
     * Each option list is filled once by its initCustomOptionPicker method, and the picker's
     * selected index is looked up in the matching list.
     */
    private List<String> options1Items = new ArrayList<>();//区域
    private List<String> options2Items = new ArrayList<>();//房屋类型
    private List<String> options3Items = new ArrayList<>();//装修
    private List<String> options4Items = new ArrayList<>();//朝向
    private List<String> options5Items = new ArrayList<>();//建筑年代
    /**
     * pvCustomOptions shows options1Items (district), pvCustomOptions1 options2Items (type),
     * pvCustomOptions2 options3Items (decoration), pvCustomOptions3 options4Items (orientation)
     * and pvCustomOptions4 options5Items (year).
     */
    private OptionsPickerView pvCustomOptions, pvCustomOptions1, pvCustomOptions2, pvCustomOptions3, pvCustomOptions4;
    /**
     * Server-side image paths, in the order later sent as the thumbs array; filled from saved
     * thumbs in setPicture and from successful uploads in uploadFile.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Maps the local file path of an uploaded photo to the path the server returned, so a grid
     * item showing a local path can be matched to its picList entry.
     */
    private Map<String, String> uploadedPaths = new HashMap<>();
    /**
     * Replaced by the parsed echo reply; the handler only reads element 0.
     */
    List<StockHouseInfo> stockHouseInfoList = new ArrayList<>();

    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();
    /**
     * Scratch index array shared by both label setters and handed to setSelectedList.
     */
    private int[] pos;
    private String[] imgUrl;
    /**
     * Display labels padded with full-width spaces; index i here matches index i in
     * strAll_peitao1, whose plain names are what gets stored and sent.
     */
    private Object[] strAll_peitao = {"　床　", "沙　发", "宽　带", "衣　柜", "冰　箱", "洗衣机", "空　调", "热水器", "微波炉"};
    private Object[] strAll_peitao1 = {"床", "沙发", "宽带", "衣柜", "冰箱", "洗衣机", "空调", "热水器", "微波炉"};
    /**
     * Same pairing as the furnishing arrays: strAll_biaoqian is shown, and strAll_biaoqian1 holds
     * the plain names at the same indexes.
     */
    private Object[] strAll_biaoqian = {"精装修", "近地铁", "学区房", "急　租", "空房出租", "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};
    private Object[] strAll_biaoqian1 = {"精装修", "近地铁", "学区房", "急租", "空房出租", "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};
    /**
     * Names of the selected tags; peitaoStr and biaoqianStr hold the same names joined by commas,
     * as sent in the request.
     */
    private List<String> list_peitao = new ArrayList<>();
    private List<String> list_biaoqian = new ArrayList<>();
    private String peitaoStr = "", biaoqianStr = "";
    /**
     * The selected highlight names joined by spaces; the title view shows xq_name, a space, then
     * this text.
     */
    private String str_title = "";
    private String rentalStyle = "整租", rentalPart = "", rentalArea = "", price = "", houseImg = "";

    /**
     * xq_name is the community name used as the title prefix; it is set from the loaded record or
     * from the location search result.
     */
    private String xq_name = "", projectName = "", token = "", fromwhat = "", township = "", remark = "", title_fabu = "",
            address = "", truename = "", mobile = "";
    /**
     * Sent only in "fromEdit" mode.
     */
    private long itemid = 0;
    /**
     * Numeric codes: areaid 2 to 8 for the seven districts, catid 8 to 12 for the five house
     * types; both stay 0 until a record, setEditData or a picker sets them.
     */
    private int areaid = 0, catid = 0;
    /**
     * String codes: fix "1" to "4" for the decoration choices and toward "1" to "11" for the
     * orientation choices.
     */
    private String fix = "", toward = "";
    private int houseid = 0;
    /**
     * map holds "latitude,longitude" as text; the tx* strings hold layout pieces such as "3房"
     * shown in txHuxing.
     */
    private String hynum = "", houseyear = "", map = "", txRoom = "", txHall = "", txToilet = "", txBalcony = "";
    private Tip tipbean;
    /**
     * Created in onCreate on the UI thread, so it runs on the main looper and network callbacks
     * use it for UI work: what 0 shows msg and closes the screen, 1 shows msg, 2 fills the form.
     */
    private Handler handler = null;
    /**
     * Id of the check record, sent as stockHouseResourseCheckid; distinct from Id, the intent's id
     * used for the echo request.
     */
    private String id;
    private String houseearm;
    /**
     * Counts and floors shared by the form, the child activities and editHouse; floor1 is the
     * unit's floor and floor2 the building's total, shown as "floor1/floor2".
     */
    private int num_room = 0, num_bedroom = 0, num_hall = 0, num_kitchen = 0, num_bathroom = 0,
            num_balcony = 0, num_otherRoomCount = 0, floor1, floor2;
    private String otherRoomName = "";
    private int num_payCycle = 1, num_pledgeAmount = 0;
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private List<PayInfo> payInfoList = new ArrayList<>();
    /**
     * Read from the "id" extra, 0 when absent, and sent to the echo endpoint.
     */
    private long Id = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before setLayout and the pickers touch them, so ButterKnife.bind
        // runs right after setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_fafang);
        ButterKnife.bind(this);
        initProgress();
        // The saved token, or "" when none, is passed with every request from this screen.
        token = SPUtils.get(ActivityPersonalSetStockHouseInfo.this, "token", "").toString();
        // Only the exact value "fromEdit" selects edit mode; any other value, including a missing
        // extra, selects publish mode.
        fromwhat = getIntent().getStringExtra("fromwhat");
        Id = getIntent().getLongExtra("id", 0);
        title.setText(getIntent().getStringExtra("title"));
        setLayout();
        initCustomOptionPicker();//条件选择器初始化，自定义布局
        initCustomOptionPicker1();
        initCustomOptionPicker2();
        initCustomOptionPicker3();
        initCustomOptionPicker4();
        setData();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The what codes are the ones set by the request callbacks in getSaveHouseInfo,
                // editHouse and uploadFile.
                switch (msg.what) {
                    case 0:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        finish();
                        break;
                    case 1:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    case 2:
                        // Edit mode fills from the saved StockHouse and skips filling when it is
                        // null; publish mode pre-fills from the check record instead.
                        if ("fromEdit".equals(fromwhat)) {
                            if (stockHouseInfoList.get(0).getStockHouse() != null) {
                                setStockHouseInfo(stockHouseInfoList.get(0).getStockHouse());
                            }
                        } else {
                            setEditData(stockHouseInfoList.get(0).getStockHouseResourseCheck());
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private void setStockHouseInfo(StockHouse stockHouse) {
        // Even in edit mode the check-record id comes from the check bean, so that bean must be
        // present in the reply.
        id = stockHouseInfoList.get(0).getStockHouseResourseCheck().getId();
        itemid = stockHouse.getItemid();
        hynum = stockHouse.getHynum();
        // houseid arrives as text and must be digits, or Integer.parseInt throws
        // NumberFormatException.
        houseid = Integer.parseInt(stockHouse.getHouseid());
        catid = stockHouse.getCatid();
        areaid = stockHouse.getAreaid();
        map = stockHouse.getMap();
        houseyear = stockHouse.getHouseyear();
        fix = stockHouse.getFix();

        toward = stockHouse.getToward();
        xq_name = stockHouse.getHousename();
        // Existing thumbs are server paths, so they go straight into picList with no upload and no
        // uploadedPaths entry.
        if (stockHouse.getThumbs().size() > 0) {
            setPicture(stockHouse.getThumbs());
        }
        txZlTitle.setText(stockHouse.getTitle());
        txXqName.setText(stockHouse.getHousename());
        txAddress.setText(stockHouse.getAddress());
        // These four fields must be empty or hold digits; an empty field counts as 0, and anything
        // else makes Integer.parseInt throw NumberFormatException.
        num_room = "".equals(stockHouse.getRoom()) ? 0 : Integer.parseInt(stockHouse.getRoom());
        num_hall = "".equals(stockHouse.getHall()) ? 0 : Integer.parseInt(stockHouse.getHall());
        num_bathroom = "".equals(stockHouse.getToilet()) ? 0 : Integer.parseInt(stockHouse.getToilet());
        num_balcony = "".equals(stockHouse.getBalcony()) ? 0 : Integer.parseInt(stockHouse.getBalcony());
        // Only non-empty parts get text, e.g. room "3", hall "2", toilet "", balcony "1" gives
        // "3房2厅1阳台".
        if (!"".equals(stockHouse.getRoom())) {
            txRoom = num_room + "房";
        }
        if (!"".equals(stockHouse.getHall())) {
            txHall = num_hall + "厅";
        }
        if (!"".equals(stockHouse.getToilet())) {
            txToilet = num_bathroom + "卫";
        }
        if (!"".equals(stockHouse.getBalcony())) {
            txBalcony = num_balcony + "阳台";
        }
        txHuxing.setText(txRoom + txHall + txToilet + txBalcony);


        floor1 = stockHouse.getFloor1();
        floor2 = stockHouse.getFloor2();
        // For floor1 5 and floor2 18 this shows "5/18".
        txXqFloor.setText(floor1 + "/" + floor2);
        edTotalPrice.setText(stockHouse.getPrice());
        etRemarkContent.setText(stockHouse.getIntroduce());
        // The area is taken from the check record, not from the StockHouse.
        edZlArea.setText(stockHouseInfoList.get(0).getStockHouseResourseCheck().getJzmj());
        edLxrName.setText(stockHouse.getTruename());
        edPhone.setText(stockHouse.getMobile());
        txJznd.setText(houseyear);

        // Turns the district code into its name, the reverse of setSzcqVule; the code is the list
        // position in options1Items plus 2, and codes outside 2 to 8 leave the text as it was.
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
        // Type code to name, the reverse of setFwlxVule; catid is the position in options2Items
        // plus 8.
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
        // Orientation code to label, matching the codes set by the pvCustomOptions3 listener;
        // unknown codes leave the text unchanged.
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

        // Decoration code to label; fix is the position in options3Items plus 1.
        if ("1".equals(fix)) {
            txZhuangxiu.setText("毛坯");
        } else if ("2".equals(fix)) {
            txZhuangxiu.setText("精装");
        } else if ("3".equals(fix)) {
            txZhuangxiu.setText("简装");
        } else if ("4".equals(fix)) {
            txZhuangxiu.setText("豪华装修");
        }
        // The saved comma lists are kept as the values to send and are also used to preselect
        // tags; the tag adapters already exist because setLayout ran in onCreate.
        peitaoStr = stockHouse.getPeitao();
        biaoqianStr = stockHouse.getFyts();
        setHighlightLabel(biaoqianStr);
        seFurnishtLabel(peitaoStr);
    }

    private void setEditData(StockHouseInfo.StockHouseResourseCheckBean stockHouseResourseCheckBean) {
        // Publish mode: the record number comes from getFyhym and the id from the check bean; the
        // remaining fields keep their defaults until the user sets them.
        hynum = stockHouseResourseCheckBean.getFyhym();
        id = stockHouseResourseCheckBean.getId();

        if (stockHouseResourseCheckBean.getHouseInfo() != null) {
            // An empty district leaves the text and areaid unchanged.
            if (!"".equals(stockHouseResourseCheckBean.getHouseInfo().getSzcq())) {
                txXqSzcq.setText(stockHouseResourseCheckBean.getHouseInfo().getSzcq());
                setSzcqVule(stockHouseResourseCheckBean.getHouseInfo().getSzcq());
            }
            // An empty floor string counts as 0; any other value must be digits for parseInt.
            if ("".equals(stockHouseResourseCheckBean.getHouseInfo().getFwqsc())) {
                floor1 = 0;
            } else {
                floor1 = Integer.parseInt(stockHouseResourseCheckBean.getHouseInfo().getFwqsc());
            }
            if ("".equals(stockHouseResourseCheckBean.getHouseInfo().getJzzcs())) {
                floor2 = 0;
            } else {
                floor2 = Integer.parseInt(stockHouseResourseCheckBean.getHouseInfo().getJzzcs());
            }

            // Shows the raw strings, so two empty values show just "/".
            txXqFloor.setText(stockHouseResourseCheckBean.getHouseInfo().getFwqsc() + "/" + stockHouseResourseCheckBean.getHouseInfo().getJzzcs());
            // The address is built by joining the district, the street part and the number part
            // with no separator.
            txAddress.setText(stockHouseResourseCheckBean.getHouseInfo().getSzcq() + stockHouseResourseCheckBean.getHouseInfo().getJd() + stockHouseResourseCheckBean.getHouseInfo().getYmph());
            edZlArea.setText(stockHouseResourseCheckBean.getHouseInfo().getJzmj());
        }
        // An empty usage value leaves txFwlx and catid unchanged.
        if (!"".equals(stockHouseResourseCheckBean.getFwyt())) {
            txFwlx.setText(stockHouseResourseCheckBean.getFwyt());
            setFwlxVule(stockHouseResourseCheckBean.getFwyt());
        }
    }

    /**
     * Name to district code; an unknown name leaves areaid as it was. Used by setEditData and the
     * district picker.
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
     * Name to type code; an unknown name leaves catid as it was.
     */
    private void setFwlxVule(String fwlx) {
        if ("住宅".equals(fwlx)) {
            catid = 8;
        } else if ("公寓".equals(fwlx)) {
            catid = 9;
        } else if ("商铺".equals(fwlx)) {
            catid = 10;
        } else if ("写字楼".equals(fwlx)) {
            catid = 11;
        } else if ("其他".equals(fwlx)) {
            catid = 12;
        }
    }

    /**
     * String.split returns an array, so the else branch does the work; an empty string splits into
     * one empty element. Each name becomes its index in strAll_peitao1, e.g. "床,空调" gives pos {0,
     * 6}, and those tags are preselected.
     */
    private void seFurnishtLabel(String peitaoStr) {
        if (peitaoStr.split(",") == null) {
            list_peitao.add(peitaoStr);
        } else {
            for (int i = 0; i < peitaoStr.split(",").length; i++) {
                list_peitao.add(peitaoStr.split(",")[i]);
            }
            // Names not found get -1 from getIndex.
            pos = new int[list_peitao.size()];
            for (int i = 0; i < list_peitao.size(); i++) {
                pos[i] = getIndex(strAll_peitao1, list_peitao.get(i));
                Log.e("XFW", "");
            }
            tabLayoutPeitao.getAdapter().setSelectedList(pos);
        }
    }

    /**
     * Linear scan using equals, so the first equal element wins; returns -1 when nothing matches.
     * Elements of accArray must not be null.
     */
    public static int getIndex(Object[] accArray, String value) {
        for (int i = 0; i < accArray.length; i++) {
            if (accArray[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same steps as seFurnishtLabel for the highlight tags, e.g. "近地铁,急租" gives pos {1, 3}.
     */
    private void setHighlightLabel(String label) {
        if (label.split(",") == null) {
            list_biaoqian.add(label);
        } else {
            for (int i = 0; i < label.split(",").length; i++) {
                list_biaoqian.add(label.split(",")[i]);
            }
            pos = new int[list_biaoqian.size()];
            for (int i = 0; i < list_biaoqian.size(); i++) {
                pos[i] = getIndex(strAll_biaoqian1, list_biaoqian.get(i));
                Log.e("XFW", "");
            }
            tabLayoutBiaoqian.getAdapter().setSelectedList(pos);
        }
    }

    /**
     * Shows the grid in place of the add button and copies the paths into picList before handing
     * picList to the grid.
     */
    private void setPicture(List<String> houseImg) {
        snplMomentAddPhotos.setVisibility(View.VISIBLE);
        btAddImg.setVisibility(View.GONE);
        for (int i = 0; i < houseImg.size(); i++) {
            picList.add(houseImg.get(i));
        }
        snplMomentAddPhotos.addMoreData(picList);
    }


    private void setData() {
        // The button label depends on the mode; the load request below is made in both modes.
        if ("fromEdit".equals(fromwhat)) {
            txSave.setText("保存信息");
        } else {
            txSave.setText("发布房源");
        }

        getSaveHouseInfo(String.valueOf(Id));

    }

    private void getSaveHouseInfo(String id) {
        // Echo request: sends the id with the token, and on code "10000" the reply is parsed and
        // handed to the handler.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/stockHousePublishEcho", param, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object o) {
                Log.e("XFW", o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // The server's success code is the string "10000"; any other code shows the
                    // server's msg.
                    if ("10000".equals(new JSONObject(o.toString()).getString("code"))) {
                        stockHouseInfoList = StockHouseInfo.getStockHouseInfoList(ActivityPersonalSetStockHouseInfo.this, jsonObject);
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(o.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed; the form stays empty.
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is reported only in edit mode, where message 0 shows the error
                // and closes the screen.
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
        // Dismisses any earlier dialog before building a new one.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches build the dialog; older systems also force the inverse background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityPersonalSetStockHouseInfo.this);
        } else {
            progressDlg = new ProgressDialog(ActivityPersonalSetStockHouseInfo.this);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("正在登录...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) wins, so the back key cannot dismiss the dialog.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private void setLayout() {
        geocodeSearch = new GeocodeSearch(ActivityPersonalSetStockHouseInfo.this);
        geocodeSearch.setOnGeocodeSearchListener(ActivityPersonalSetStockHouseInfo.this);

        // Editable with a plus tile and drag sorting; taps, deletes and moves come back to this
        // activity through the Delegate methods.
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);

        // Tag views show the padded labels; the selection listener maps positions back to the
        // plain names.
        tabLayoutPeitao.setAdapter(new TagAdapter<Object>(strAll_peitao) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview1, tabLayoutPeitao, false);
                view.setText(String.valueOf(o));
                return view;
            }


        });

        tabLayoutPeitao.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The list is rebuilt from scratch on each change, e.g. positions {0, 6} give
                // "床,空调".
                list_peitao.clear();
                peitaoStr = "";
                for (Integer integer : selectPosSet) {
                    // Position -1 is skipped, so it never indexes the name array.
                    if (integer > -1) {
                        list_peitao.add(String.valueOf(strAll_peitao1[integer]));
                    }
                }
                for (int i = 0; i < list_peitao.size(); i++) {
                    if (i == 0) {
                        peitaoStr = list_peitao.get(i);
                    } else {
                        peitaoStr = peitaoStr + "," + list_peitao.get(i);
                    }
                }
            }


        });

        tabLayoutBiaoqian.setAdapter(new TagAdapter<Object>(strAll_biaoqian) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview1, tabLayoutBiaoqian, false);
                view.setText(String.valueOf(o));
                return view;
            }


        });

        tabLayoutBiaoqian.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With nothing selected the loop below does not run, so this branch resets the
                // title to the community name followed by a space.
                if (selectPosSet.size() == 0) {
                    str_title = "";
                    txZlTitle.setText(xq_name + " " + str_title);
                }
                list_biaoqian.clear();
                biaoqianStr = "";
                str_title = "";
                // With xq_name "A" and positions {1, 3}, biaoqianStr becomes "近地铁,急租" and the
                // title "A 近地铁 急租".
                for (Integer integer : selectPosSet) {
                    if (integer > -1) {
                        list_biaoqian.add(String.valueOf(strAll_biaoqian1[integer]));
                    }
                }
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
            // Holds the sequence given to beforeTextChanged; onTextChanged reads its length.
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Above 249 characters only a toast warns of the 250 limit; otherwise the counter
                // shows the length, e.g. "12/250".
                if (input.length() > 249) {
                    ToastUtils.showSingleToast("您最多能输入250个字");
                } else {
                    tvMaxCount.setText(String.format("%d/250", input.length()));
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back, R.id.tx_xq_name, R.id.bt_save,
            R.id.tx_cx, R.id.tx_fwlx, R.id.tx_xq_szcq,
            R.id.tx_zhuangxiu, R.id.tx_zl_type,
            R.id.tx_huxing, R.id.tx_jznd, R.id.bt_add_img, R.id.bt_next, R.id.tx_xq_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each button either opens a picker, starts a child activity whose result comes back
            // in onActivityResult, or calls editHouse.
            case R.id.back:
                finish();
                break;
            case R.id.tx_xq_name:
                // Passes the current address and coordinate to the location search; the picked
                // place comes back with result code 10011.
                Intent intent_xq = new Intent(ActivityPersonalSetStockHouseInfo.this, ActivityLoactionSeach.class);
                Bundle bundle = new Bundle();
                bundle.putString("address", txAddress.getText().toString());
                bundle.putString("coordinate", map);
                intent_xq.putExtras(bundle);
                startActivityForResult(intent_xq, 10011);
                break;
            // The district row and the rental-type row open the same district picker.
            case R.id.tx_xq_szcq:
            case R.id.tx_zl_type:
                pvCustomOptions.show();//弹出自定义Picker
                break;
            case R.id.tx_xq_floor:
                // Sends the current floors; the edited pair comes back with result code 10013.
                Intent intent = new Intent(ActivityPersonalSetStockHouseInfo.this, ActivityAddFloor.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("floor1", floor1);
                bundle1.putInt("floor2", floor2);
                intent.putExtras(bundle1);
                startActivityForResult(intent, 10013);
                break;
            case R.id.tx_zhuangxiu:
                pvCustomOptions2.show();
                break;
            case R.id.tx_fwlx:
                pvCustomOptions1.show();
                break;
            case R.id.tx_cx:
                pvCustomOptions3.show();
                break;
            case R.id.tx_huxing:
                // Sends the current counts; the edited counts come back with result code 10012.
                Intent intent1 = new Intent(ActivityPersonalSetStockHouseInfo.this, ActivityAddRoomInfo.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("fromwhat", "fromStock");
                bundle2.putInt("room", num_room);
                bundle2.putInt("hall", num_hall);
                bundle2.putInt("bathroom", num_bathroom);
                bundle2.putInt("balcony", num_balcony);
                intent1.putExtras(bundle2);
                startActivityForResult(intent1, 10012);
                break;
            case R.id.tx_jznd:
                pvCustomOptions4.show();
                break;
            case R.id.bt_add_img:
                choicePhotoWrapper();
                break;
            // Next and save both run the same request.
            case R.id.bt_next:
                editHouse();
                break;
            case R.id.bt_save:
                editHouse();
                break;
        }
    }

    /**
     * Rebuilt on each editHouse call from picList.
     */
    JSONArray jsonArray_thumbs = null;

    private void editHouse() {
        try {
            // The dialog is dismissed by the request callbacks.
            progressDlg.show();
            jsonArray_thumbs = new JSONArray();
            // Thumbs keep picList order, so the image order sent is the order in picList.
            if (picList.size() > 0) {
                for (int i = 0; i < picList.size(); i++) {
                    jsonArray_thumbs.put(picList.get(i));
                }
            }

            remark = etRemarkContent.getText().toString();
            // The title sent is whatever the title view currently shows.
            str_title = txZlTitle.getText().toString();
            projectName = txXqName.getText().toString();
            price = edTotalPrice.getText().toString();
            address = txAddress.getText().toString();
            houseearm = edZlArea.getText().toString();
            truename = edLxrName.getText().toString();
            mobile = edPhone.getText().toString();
            JSONObject jsonObject = new JSONObject();
            // itemid is sent only in edit mode; the check-record id is sent in both modes.
            if ("fromEdit".equals(fromwhat)) {
                jsonObject.put("itemid", itemid);
            }
            jsonObject.put("stockHouseResourseCheckid", id);
            jsonObject.put("catid", catid);//房源类型
            jsonObject.put("areaid", areaid);//区域
            jsonObject.put("title", str_title);
            jsonObject.put("hynum", hynum);
            jsonObject.put("introduce", remark);
            jsonObject.put("price", price);
            jsonObject.put("thumbs", jsonArray_thumbs);
            jsonObject.put("truename", truename);
            jsonObject.put("mobile", mobile);
            jsonObject.put("address", address);
            jsonObject.put("housename", projectName);
            jsonObject.put("houseid", houseid);//小区id
            jsonObject.put("room", num_room);
            jsonObject.put("hall", num_hall);
            jsonObject.put("toilet", num_bathroom);
            jsonObject.put("balcony", num_balcony);
            jsonObject.put("houseearm", houseearm);
            jsonObject.put("floor1", floor1);
            jsonObject.put("floor2", floor2);
            jsonObject.put("houseyear", houseyear);
            jsonObject.put("map", map);
            jsonObject.put("peitao", peitaoStr);
            jsonObject.put("fyts", biaoqianStr);
            jsonObject.put("toward", toward);
            jsonObject.put("fix", fix);


            // Posts the JSON body with the token to the save endpoint.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/stockHouse/addOrUpdateStockHouseByPerson", jsonObject, token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object o) {
                    Log.e("XFW", o.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // On "10000", message 0 shows the server msg and the screen closes; on any
                        // other code, message 1 shows the msg and the form stays open.
                        if ("10000".equals(jsonObject.getString("code"))) {
                            Message message = new Message();
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                            finish();
                        } else {
                            Message message = new Message();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("msg", jsonObject.getString("msg"));
                            bundle.putString("code", jsonObject.getString("code"));
                            message.setData(bundle);
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDlg.dismiss();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 10011, 10012 and 10013 are told apart by resultCode, which the child activities
        // set; the photo results are told apart by requestCode. data must be non-null for these
        // branches.
        if (resultCode == 10011) {
            tipbean = data.getParcelableExtra("LocatBean");
            // Stores the point as "latitude,longitude", the same format passed back to the
            // location search as the coordinate.
            map = String.valueOf(tipbean.getPoint().getLatitude()) + "," + String.valueOf(tipbean.getPoint().getLongitude());
            xq_name = tipbean.getName();
            txXqName.setText(tipbean.getName());
            // The reverse-geocode answer arrives later in onRegeocodeSearched and only updates
            // township.
            getAddressByLatlng(tipbean.getPoint());
            // In edit mode the title is rebuilt from the kept highlight names, e.g. xq_name "B"
            // with [近地铁, 急租] gives "B 近地铁 急租"; otherwise the last str_title is reused.
            if ("fromEdit".equals(fromwhat)) {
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
                txZlTitle.setText(xq_name + " " + str_title);
            }

        }

        // The picked local paths go into the grid, and each one is uploaded. Each server path
        // is added to picList when its upload succeeds.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            for (String photo : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                uploadFile(photo);
            }
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            keepPicturesIn(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }
        if (resultCode == 10012) {
            roomInfoList.clear();
            num_room = data.getIntExtra("room", 0);
            num_hall = data.getIntExtra("hall", 0);
            num_bathroom = data.getIntExtra("bathroom", 0);
            num_balcony = data.getIntExtra("balcony", 0);
            // The layout text is updated only when there is at least one room; zero counts drop
            // their part, e.g. 2, 1, 0, 1 gives "2房1厅1阳台".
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
        if (resultCode == 10013) {
            payInfoList.clear();

            // Missing extras count as 0.
            floor1 = data.getIntExtra("floor1", 0);
            floor2 = data.getIntExtra("floor2", 0);
            txXqFloor.setText(floor1 + "/" + floor2);
        }
    }

    /**
     * Searches within 500 metres and treats the point as a map (AMap) coordinate.
     */
    private void getAddressByLatlng(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Returns unless the code is 1000 and an address is present; only township is kept, and
        // the roads and crossroads are just logged.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String address_start = regeocodeAddress.getFormatAddress();
        List<RegeocodeRoad> regeocodeRoads = regeocodeAddress.getRoads();
        List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
        Log.e("XFW getDistrict", regeocodeAddress.getDistrict());//区
        Log.e("XFW getTownship", regeocodeAddress.getTownship());//镇
        township = regeocodeAddress.getTownship();
        for (int j = 0; j < regeocodeRoads.size(); j++) {
            Log.e("XFW 1111", regeocodeRoads.get(j).getName());
        }
        for (int j = 0; j < crossroads.size(); j++) {
            Log.e("XFW 2222", crossroads.get(j).getFirstRoadName());
            Log.e("XFW 2222", crossroads.get(j).getSecondRoadName());
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }

    /**
     * RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER share the value 1 but travel in separate channels: one
     * is an activity request code and the other a permission request code.
     */
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * 调起照片选择器
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Runs again through @AfterPermissionGranted once both permissions are granted; without
        // them it asks and returns.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in this folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus tile opens the same picker as the add button.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplMomentAddPhotos.removeItem(position);
        // A new photo's local path maps to its server path, e.g. "/x.jpg" uploaded as "p/1.jpg"
        // removes "p/1.jpg"; a path with no mapping, such as a loaded thumb, is removed as is.
        picList.remove(uploadedPaths.containsKey(model) ? uploadedPaths.get(model) : model);
    }

    private void keepPicturesIn(List<String> models) {
        // Maps each kept grid item to its server path, then retainAll drops every other picList
        // entry and keeps picList order, e.g. [a, b, c] with kept [a, c] gives [a, c].
        List<String> kept = new ArrayList<>();
        for (String model : models) {
            kept.add(uploadedPaths.containsKey(model) ? uploadedPaths.get(model) : model);
        }
        picList.retainAll(kept);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with all grid photos shown and selected; the
        // result comes back as RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snplMomentAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only logs the move; picList is not touched here.
        Log.e("XFW", "fromPosition  " + fromPosition + "  toPosition   " + toPosition);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo permission request shows a message.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Builds the district picker as a dialog on a custom layout; the finish button calls
        // returnData, which fires onOptionsSelect with the current index, then dismisses it.
        pvCustomOptions = new OptionsPickerBuilder(ActivityPersonalSetStockHouseInfo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // options1 is the wheel index into options1Items; the name is shown and turned
                // into areaid.
                txXqSzcq.setText(options1Items.get(options1));
                setSzcqVule(options1Items.get(options1));

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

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

        // This order matters: position plus 2 gives the code that setSzcqVule and
        // setStockHouseInfo use.
        options1Items.add("五象新区");
        options1Items.add("青秀区");
        options1Items.add("兴宁区");
        options1Items.add("西乡塘区");
        options1Items.add("邕宁区");
        options1Items.add("良庆区");
        options1Items.add("江南区");
        pvCustomOptions.setPicker(options1Items);

    }

    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局
        // Same dialog setup as the district picker, for the house type.
        pvCustomOptions1 = new OptionsPickerBuilder(ActivityPersonalSetStockHouseInfo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                txFwlx.setText(options2Items.get(options1));
                setFwlxVule(options2Items.get(options1));


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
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

        // Position plus 8 gives catid, matching setFwlxVule.
        options2Items.add("住宅");
        options2Items.add("公寓");
        options2Items.add("商铺");
        options2Items.add("写字楼");
        options2Items.add("其他");
        pvCustomOptions1.setPicker(options2Items);

    }

    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        // Same dialog setup, for the decoration level, which is stored as fix.
        pvCustomOptions2 = new OptionsPickerBuilder(ActivityPersonalSetStockHouseInfo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                txZhuangxiu.setText(options3Items.get(options1));
                // Maps the picked label to its fix code "1" to "4", the reverse of
                // setStockHouseInfo.
                if ("毛坯".equals(options3Items.get(options1))) {
                    fix = "1";
                } else if ("精装".equals(options3Items.get(options1))) {
                    fix = "2";
                } else if ("简装".equals(options3Items.get(options1))) {
                    fix = "3";
                } else if ("豪华装修".equals(options3Items.get(options1))) {
                    fix = "4";
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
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

        // Position plus 1 gives fix.
        options3Items.add("毛坯");
        options3Items.add("精装");
        options3Items.add("简装");
        options3Items.add("豪华装修");
        pvCustomOptions2.setPicker(options3Items);

    }

    private void initCustomOptionPicker3() {//条件选择器初始化，自定义布局
        // Same dialog setup, for the orientation, which is stored as toward.
        pvCustomOptions3 = new OptionsPickerBuilder(ActivityPersonalSetStockHouseInfo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", "" + options1);
                txCx.setText(options4Items.get(options1));
                // Maps the picked label to its toward code by testing the labels in order, so the
                // first matching label decides the code.
                if ("东".equals(options4Items.get(options1))) {
                    toward = "1";
                } else if ("南".equals(options4Items.get(options1))) {
                    toward = "2";
                } else if ("西".equals(options4Items.get(options1))) {
                    toward = "3";
                } else if ("北".equals(options4Items.get(options1))) {
                    toward = "4";
                } else if ("东南".equals(options4Items.get(options1))) {
                    toward = "5";
                } else if ("西南".equals(options4Items.get(options1))) {
                    toward = "6";
                } else if ("东南".equals(options4Items.get(options1))) {
                    toward = "7";
                } else if ("东北".equals(options4Items.get(options1))) {
                    toward = "8";
                } else if ("西北".equals(options4Items.get(options1))) {
                    toward = "9";
                } else if ("南北".equals(options4Items.get(options1))) {
                    toward = "10";
                } else if ("东西".equals(options4Items.get(options1))) {
                    toward = "11";
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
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

        // Labels offered by the orientation picker, read by index in its listener.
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
        pvCustomOptions3.setPicker(options4Items);

    }

    private void initCustomOptionPicker4() {//条件选择器初始化，自定义布局
        // Same dialog setup, for the build year.
        pvCustomOptions4 = new OptionsPickerBuilder(ActivityPersonalSetStockHouseInfo.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // houseyear keeps just the number, and the view adds the year suffix.
                txJznd.setText(options5Items.get(options1) + "年");
                houseyear = options5Items.get(options1);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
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

        //年
        for (int i = 2019; i > 1949; i--) {
            options5Items.add(String.valueOf(i));
        }

        pvCustomOptions4.setPicker(options5Items);

    }

    /**
     * Pieces of the layout text assembled when the room activity returns.
     */
    String fang = "", ting = "", wei = "", yangtai = "", ya = "", fu = "";

    private void uploadFile(final String path) {
        // One request per picked photo; each callback dismisses the shared dialog.
        progressDlg.show();
        Map<String, String> params = new HashMap<>();
        // Tags the upload with the storage location "rentalfiling".
        params.put("location", "rentalfiling");
        OkHTTPManger.getInstance().post3("api/picture/uploadFile", path, params, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object o) {
                Log.e("XFW", "" + o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // On "10000", data is the server path: it is added to picList and recorded
                    // against the local path. The server msg is shown in both branches.
                    if ("10000".equals(code)) {
                        message.what = 1;
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                        picList.add(data);
                        uploadedPaths.put(path, data);
                    } else {
                        message.what = 1;
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    // An unreadable reply shows the upload-failed message; the photo stays in the
                    // grid without a picList entry.
                    e.printStackTrace();
                    progressDlg.dismiss();
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "图片上传失败");
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged; the grid keeps the photo with no server path.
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
}
