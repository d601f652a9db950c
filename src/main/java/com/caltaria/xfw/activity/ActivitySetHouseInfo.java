/*
 * Collects a rental listing's photos, tags, furnishings, community, address, area, rental style
 * and part, layout, pay terms, contact and remark, then posts them as JSON to
 * api/rental/editHouseInfo with status "未发布" (save) or "已发布" (publish). When the "fromwhat" extra
 * is "fromEdit", it first loads the listing from api/rental/getHouseInfo and fills the form
 * through the main-thread handler. Chosen photos are uploaded one by one, and their server paths
 * are gathered in picList, which becomes houseImg. Child screens for location, layout and pay
 * terms report back through onActivityResult. Widget listeners and those results write shared
 * fields that editHouse reads when the form is submitted.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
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
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.road.Crossroad;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.PayInfo;
import com.caltaria.xfw.model.RentalHouseInfo;
import com.caltaria.xfw.model.RoomInfo;
import com.caltaria.xfw.model.UserHouseInfo;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen class that also acts as its own listener for input tips, geocoding results, permission
 * callbacks and photo-grid events, so each of those callbacks writes directly into the fields
 * below.
 */
public class ActivitySetHouseInfo extends AppCompatActivity implements Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.bt_add_img)
    ImageView btAddImg;
    @BindView(R.id.tabLayout_biaoqian)
    TagFlowLayout tabLayoutBiaoqian;
    @BindView(R.id.tabLayout_peitao)
    TagFlowLayout tabLayoutPeitao;
    @BindView(R.id.tx_xq_name)
    TextView txXqName;
    @BindView(R.id.tx_address)
    EditText txAddress;
    @BindView(R.id.ed_zl_area)
    EditText edZlArea;
    @BindView(R.id.tx_zl_type)
    TextView txZlType;
    @BindView(R.id.ed_zl_price)
    EditText edZlPrice;
    @BindView(R.id.tx_zl_buwei)
    TextView txZlBuwei;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_zl_title)
    TextView txZlTitle;
    @BindView(R.id.view_zlbw)
    LinearLayout viewZlbw;
    @BindView(R.id.tx_huxing)
    TextView txHuxing;
    @BindView(R.id.tx_pay_type)
    TextView txPayType;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    /**
     * Request code for the photo picker; its result is handled in onActivityResult only when
     * RESULT_OK comes back.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the photo preview screen, whose result replaces the grid contents and trims
     * picList.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * Permission request code; it shares the value 1 with RC_CHOOSE_PHOTO, but permission requests
     * and activity results arrive through separate callbacks, so the two never meet.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Rental-style picker (整租/分租), built once in onCreate.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Rental-part picker, rebuilt on every click so its options follow the current room count.
     */
    private OptionsPickerView pvCustomOptions1;
    private OptionsPickerView pvCustomOptions2;

    private Inputtips mInputTips;
    private Tip tipbean;

    /**
     * Options for the rental-style picker, filled once after the picker is built.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Options for the rental-part picker, cleared and refilled by initCustomOptionPicker1.
     */
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();

    /**
     * Server paths of the listing's photos in upload-completion order, or in stored order for a
     * loaded listing; editHouse joins these into houseImg.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * Maps a local file path to the server path returned by its upload, so serverPath can
     * translate grid entries back to picList entries.
     */
    private Map<String, String> uploadedPics = new HashMap<>();

    /**
     * Filled by getSaveHouseInfo; handler message 2 reads only its first element.
     */
    List<RentalHouseInfo> rentalHouseInfoList = new ArrayList<>();

    /**
     * Taken from the intent; when present, postEditInfo uses the id of its first element as
     * filingApplyId.
     */
    private List<ZlbaTwo> zlbaTwoList = new ArrayList<>();

    /**
     * Taken from the intent; setData reads its first element to prefill the address.
     */
    private List<UserHouseInfo> userHouseInfoList = new ArrayList<>();

    private GeocodeSearch geocodeSearch;

    private SVProgressHUD mSVProgressHUD;


    /**
     * Labels shown in the furnishing tags; full-width spaces only pad the short names for display.
     */
    private Object[] strAll_peitao = {"　床　", "沙　发", "宽　带", "衣　柜", "冰　箱", "洗衣机",
            "空　调", "热水器", "微波炉"};
    private Object[] strAll_peitao1 = {"床", "沙发", "宽带", "衣柜", "冰箱", "洗衣机",
            "空调", "热水器", "微波炉"};
    /**
     * Labels shown in the highlight tags, padded the same way as the furnishing labels.
     */
    private Object[] strAll_biaoqian = {"精装修", "近地铁", "学区房", "急　租", "空房出租",
            "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};
    /**
     * Values stored for the highlight tags, index-aligned with strAll_biaoqian; getIndex looks up
     * loaded values here.
     */
    private Object[] strAll_biaoqian1 = {"精装修", "近地铁", "学区房", "急租", "空房出租",
            "家具齐全", "首次出租", "单间配套", "拎包入住", "随时看房"};
    /**
     * Currently selected furnishing values, rebuilt from the selection set on each tag change.
     */
    private List<String> list_peitao = new ArrayList<>();
    /**
     * Currently selected highlight values; onActivityResult reuses them to rebuild the title after
     * a community change.
     */
    private List<String> list_biaoqian = new ArrayList<>();

    private String furnish = "";//配套选择内容 多个配套以逗号分隔
    private String highlight = "";//标签选择内容 多个标签以逗号分隔
    /**
     * Holds the selected tags joined with spaces while editing; editHouse overwrites it with the
     * full shown title, community name included.
     */
    private String str_title = "";//标题


    /**
     * Overwritten by the rental-style picker and, at submit time, by the text of txZlType.
     */
    private String rentalStyle = "整租";//出租方式
    private String rentalPart = "";
    private String rentalArea = "";//出租面积
    private String price = "";//金额
    private String houseImg = "";//房源图片 以逗号分隔
    private String xq_name = "";//小区名称
    private String coordinate = "";//经纬度
    private String projectName = "";


    private String[] imgUrl;


    /**
     * Listing id sent as "id"; stays 0 for a new listing and is set from the loaded listing in
     * edit mode.
     */
    private int id = 0;
    private long filingApplyId = 0;//报备的id
    private String token = "";

    /**
     * Compared with "fromEdit" to choose between loading an existing listing and prefilling a new
     * one.
     */
    private String fromwhat = "";//从哪里来


    private String township = "";

    private String remark = "";

    private String title_fabu = "";

    private String address = "";
    /**
     * Kept in step with the phone field by its text watcher; publishing requires it to be
     * non-empty.
     */
    private String contact = "";


    /**
     * Main-thread handler for network results: what 0 toasts and closes the screen, what 1 toasts
     * and dismisses the progress HUD, and what 2 fills the form from the loaded listing.
     */
    private Handler handler = null;


    /**
     * Room counts from the layout screen or the loaded listing; num_room also gates the
     * rental-part picker and sets how many parts it offers.
     */
    private int num_room = 0;//房间数
    private int num_bedroom = 0;
    private int num_hall = 0;
    private int num_kitchen = 0;
    private int num_bathroom = 0;
    private int num_otherRoomCount = 0;
    private String otherRoomName = "";
    private int num_payCycle = 1;//支付周期
    private int num_pledgeAmount = 0;//押金

    /**
     * editHouse reads only element 0; the 10012 result clears this list before adding, so after a
     * return it holds one entry.
     */
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    /**
     * editHouse reads only element 0; the 10013 result clears this list before adding, so after a
     * return it holds one entry.
     */
    private List<PayInfo> payInfoList = new ArrayList<>();

    /**
     * Listing id passed in the intent and used only to fetch the listing in edit mode; the
     * separate field id is set from the fetched data.
     */
    private long Id = 0;
    /**
     * Scratch array of tag indices shared by the two label setters, each of which replaces it
     * before use.
     */
    int[] pos;

    /**
     * Built fresh by editHouse on each submit and consumed by postEditInfo.
     */
    JSONObject jsonObject_roomInfo = null;
    JSONObject jsonObject_payInfo = null;
    /**
     * Parts of the layout label ("N房", "N厅", "N卫"), recomputed whenever the room counts change.
     */
    String fang = "";
    String ting = "";
    String wei = "";
    String ya = "";
    String fu = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fafang);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        // Token read from stored preferences (default empty) and sent with every request this
        // screen makes.
        token = SPUtils.get(ActivitySetHouseInfo.this, "token", "").toString();
        // getSerializableExtra returns null when the extra is missing, so these lists can be null;
        // setData and postEditInfo test zlbaTwoList for null before using it.
        zlbaTwoList = (List<ZlbaTwo>) getIntent().getSerializableExtra("zlbaTwoList");
        userHouseInfoList = (List<UserHouseInfo>) getIntent().getSerializableExtra("userHouseInfoList");
        fromwhat = getIntent().getStringExtra("fromwhat");
        // Defaults to 0 when no id extra is passed.
        Id = getIntent().getLongExtra("id", 0);
        title.setText(getIntent().getStringExtra("title"));

        // setLayout installs the tag adapters and the geocoder that setEditData and
        // onActivityResult use later, so it runs before the data is loaded.
        setLayout();
        initCustomOptionPicker();
        setData();
        lisener();


        // Created on the main thread without a looper argument, so it binds to the main looper and
        // its widget updates run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Success after a save or publish: the message text is shown and the screen
                    // closes.
                    case 0:
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        finish();
                        break;
                    case 1:
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    // Fills the form from the first listing fetched by getSaveHouseInfo.
                    case 2:
                        setEditData(rentalHouseInfoList.get(0));
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };


    }

    /**
     * Mirrors the phone field into contact, using "" when the field is cleared; setEditData's
     * setText on edPhone also passes through this watcher.
     */
    private void lisener() {
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    contact = "";
                } else {
                    contact = s.toString();
                }
            }
        });
    }

    /**
     * Copies a fetched listing into the fields and widgets; the address is shown as the
     * concatenation of the district, street and door-number parts of its house info.
     */
    private void setEditData(RentalHouseInfo rentalHouseInfo) {
        id = rentalHouseInfo.getId();
        filingApplyId = rentalHouseInfo.getFilingApplyId();
        str_title = rentalHouseInfo.getTitle();
        xq_name = rentalHouseInfo.getProjectName();
        // Filling picList here means that an edit saved without photo changes resubmits the same
        // image paths.
        if (!"".equals(rentalHouseInfo.getHouseImg())) {
            setPicture(rentalHouseInfo.getHouseImg());
        }

        // Setting the text fires the phone watcher, which copies the loaded value into contact.
        edPhone.setText(rentalHouseInfo.getContact());


//        经纬度
        coordinate = rentalHouseInfo.getCoordinate();
//        小区名称
        txXqName.setText(rentalHouseInfo.getProjectName());


//        小区地址
        txAddress.setText(rentalHouseInfo.getHouseInfo().getSzcq() + rentalHouseInfo.getHouseInfo().getJd() + rentalHouseInfo.getHouseInfo().getYmph());

//        户型
        if (rentalHouseInfo.getRoomInfo() != null) {
            setRoomInfo(rentalHouseInfo.getRoomInfo());
        }

//        出租面积
        if ("".equals(String.valueOf(rentalHouseInfo.getRentalArea()))) {

            edZlArea.setText(String.valueOf(rentalHouseInfo.getHouseInfo().getJzmj()));
        } else {

            edZlArea.setText(String.valueOf(rentalHouseInfo.getRentalArea()));
        }

//        租金
        edZlPrice.setText(String.valueOf(rentalHouseInfo.getPrice()));

//        出租方式
        if ("".equals(rentalHouseInfo.getRentalStyle())) {

            txZlType.setText("整租");
        } else {
            txZlType.setText(rentalHouseInfo.getRentalStyle());
        }
        // The rental-part row is shown only for 分租; any other style, including an empty one, hides
        // it.
        if ("分租".equals(rentalHouseInfo.getRentalStyle())) {
            viewZlbw.setVisibility(View.VISIBLE);
        } else {
            viewZlbw.setVisibility(View.GONE);
        }

//        出租部位（分租之后才有出租部位）
        txZlBuwei.setText(rentalHouseInfo.getRentalPart());

//        备注
        etRemarkContent.setText(String.valueOf(rentalHouseInfo.getRemark()));

//        标题
        txZlTitle.setText(str_title);

//        支付周期和支付押金
        if (rentalHouseInfo.getPayInfo() != null) {
            setPayInfo(rentalHouseInfo.getPayInfo());
        }

//        标签
        setHighlightLabel(rentalHouseInfo.getHighlight());

//          配套
        seFurnishtLabel(rentalHouseInfo.getFurnish());

        // With no stored coordinate, the community name is searched as an input tip limited to
        // 南宁市, and onGetInputtips fills coordinate from the first match.
        if ("".equals(rentalHouseInfo.getCoordinate())) {
            InputtipsQuery inputQuery = new InputtipsQuery(txXqName.getText().toString().trim(), "南宁市");
            inputQuery.setCityLimit(true);
            mInputTips = new Inputtips(ActivitySetHouseInfo.this, inputQuery);
            mInputTips.setInputtipsListener(this);
            mInputTips.requestInputtipsAsyn();

        }
    }

    /**
     * Only the tip list is examined; an empty list leaves coordinate unchanged.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (list.size() > 0) {
            // Formats the first tip as "latitude,longitude", for example "22.8,108.3".
            coordinate = String.valueOf(list.get(0).getPoint().getLatitude()) + "," + String.valueOf(list.get(0).getPoint().getLongitude());
        }
    }


    /**
     * Stores the raw furnishing string, splits it on commas into list_peitao and preselects the
     * matching tags; for "床,冰箱", getIndex returns 0 and 4 in strAll_peitao1, so pos becomes {0,
     * 4}.
     */
    private void seFurnishtLabel(String furnishStr) {
        furnish = furnishStr;
        if (furnishStr.split(",") == null) {
            list_peitao.add(furnishStr);
        } else {
            // An empty string splits into one empty element, which getIndex maps to -1.
            for (int k = 0; k < furnishStr.split(",").length; k++) {
                list_peitao.add(furnishStr.split(",")[k]);
            }
            pos = new int[list_peitao.size()];
            for (int k = 0; k < list_peitao.size(); k++) {
                int itemPos = getIndex(strAll_peitao1, list_peitao.get(k));
                pos[k] = itemPos;
                Log.e("XFW", "");
            }
            tabLayoutPeitao.getAdapter().setSelectedList(pos);
        }
    }


    /**
     * Linear search using equals; returns the first matching index, or -1 when the value is
     * absent.
     */
    public static int getIndex(Object[] items, String item) {
        int index = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        return index;
    }


    /**
     * Same flow as the furnishing setter, but for highlights: "近地铁,急租" maps to indices 1 and 3 in
     * strAll_biaoqian1 and preselects those tags.
     */
    private void setHighlightLabel(String highlightStr) {
        highlight = highlightStr;
        if (highlightStr.split(",") == null) {
            list_biaoqian.add(highlightStr);
        } else {
            for (int k = 0; k < highlightStr.split(",").length; k++) {
                list_biaoqian.add(highlightStr.split(",")[k]);
            }
            pos = new int[list_biaoqian.size()];
            for (int k = 0; k < list_biaoqian.size(); k++) {
                int itemPos = getIndex(strAll_biaoqian1, list_biaoqian.get(k));
                pos[k] = itemPos;
                Log.e("XFW", "");
            }
            tabLayoutBiaoqian.getAdapter().setSelectedList(pos);
        }
    }

    /**
     * Stores one PayInfo entry and shows the terms as "押X付Y"; for example, a pledge of 1 and a
     * cycle of 3 shows "押1付3".
     */
    private void setPayInfo(RentalHouseInfo.PayInfoBean payInfoBean) {
        PayInfo payInfo = new PayInfo();
        payInfo.setPayCycle(payInfoBean.getPayCycle());
        payInfo.setPledgeAmount(String.valueOf(payInfoBean.getPledgeAmount()));
        payInfoList.add(payInfo);
        // A null pledge amount turns into the string "null" through String.valueOf, and that case
        // is shown as a pledge of 0.
        if ("null".equals(String.valueOf(payInfoBean.getPledgeAmount()))) {
            txPayType.setText("押0付" + payInfoBean.getPayCycle());
        } else {
            txPayType.setText("押" + payInfoBean.getPledgeAmount() + "付" + payInfoBean.getPayCycle());
        }

    }

    /**
     * Each count is parsed only when it is non-null and non-empty; otherwise the field keeps its
     * earlier value, which starts at 0. Non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void setRoomInfo(RentalHouseInfo.RoomInfoBean roomInfoBean) {
        if (!"".equals(roomInfoBean.getRoom()) && roomInfoBean.getRoom() != null) {
            num_room = Integer.valueOf(roomInfoBean.getRoom());
        }

        if (!"".equals(roomInfoBean.getBedroom()) && roomInfoBean.getBedroom() != null) {
            num_bedroom = Integer.valueOf(roomInfoBean.getBedroom());
        }

        if (!"".equals(roomInfoBean.getHall()) && roomInfoBean.getHall() != null) {
            num_hall = Integer.valueOf(roomInfoBean.getHall());
        }

        if (!"".equals(roomInfoBean.getKitchen()) && roomInfoBean.getKitchen() != null) {
            num_kitchen = Integer.valueOf(roomInfoBean.getKitchen());
        }

        if (!"".equals(roomInfoBean.getBathroom()) && roomInfoBean.getBathroom() != null) {
            num_bathroom = Integer.valueOf(roomInfoBean.getBathroom());
        }

        if (!"".equals(roomInfoBean.getOtherRoomCount()) && roomInfoBean.getOtherRoomCount() != null) {
            num_otherRoomCount = Integer.valueOf(roomInfoBean.getOtherRoomCount());

        }
        if (!"".equals(roomInfoBean.getOtherRoomName()) && roomInfoBean.getOtherRoomName() != null) {
            otherRoomName = String.valueOf(roomInfoBean.getOtherRoomName());
        }


        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRoom(String.valueOf(num_room));
        roomInfo.setBedroom(String.valueOf(num_bedroom));
        roomInfo.setHall(String.valueOf(num_hall));
        roomInfo.setKitchen(String.valueOf(num_kitchen));
        roomInfo.setBathroom(String.valueOf(num_bathroom));
        roomInfo.setOtherRoomCount(String.valueOf(num_otherRoomCount));
        roomInfo.setOtherRoomName(String.valueOf(otherRoomName));
        // Records the parsed layout as the single entry that editHouse will send and that the
        // layout screen will receive.
        roomInfoList.add(roomInfo);
        // The label needs at least one room; hall and bathroom parts appear only when positive.
        // Room 2, hall 1, bathroom 0 gives "2房1厅".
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
            txHuxing.setText(fang + ting + wei);
        }

    }

    /**
     * Shows the grid in place of the add button and loads the comma-separated server paths into
     * both picList and the grid; because these paths are not keys in uploadedPics, serverPath
     * returns them unchanged.
     */
    private void setPicture(String houseImg) {
        snplMomentAddPhotos.setVisibility(View.VISIBLE);
        btAddImg.setVisibility(View.GONE);
        if (houseImg.split(",") == null) {
            picList.add(houseImg);
        } else {
            for (int k = 0; k < houseImg.split(",").length; k++) {
                picList.add(houseImg.split(",")[k]);
            }
            snplMomentAddPhotos.addMoreData(picList);
        }
    }


    /**
     * In edit mode, fetches the listing by the Id extra; otherwise it prefills the address from
     * the first user house entry.
     */
    private void setData() {
        if ("fromEdit".equals(fromwhat)) {
            getSaveHouseInfo(String.valueOf(Id));
        } else {
            if (zlbaTwoList != null && userHouseInfoList.size() > 0) {
                txAddress.setText(userHouseInfoList.get(0).getSzcq() + userHouseInfoList.get(0).getJd() + userHouseInfoList.get(0).getYmph());
            }
        }
    }

    /**
     * 从服务器获取要编辑的房源信息
     */
    private void getSaveHouseInfo(String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", addressId);

        // Fetches with the id and token; code "10000" parses the listing and posts what 2, any
        // other code posts what 1 with the server message, and a JSON error is only printed.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/getHouseInfo", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String code = new JSONObject(result.toString()).getString("code");
                    if ("10000".equals(code)) {
                        rentalHouseInfoList = RentalHouseInfo.getRentalHouseInfoList(ActivitySetHouseInfo.this, jsonObject);
                        //                        设置数据
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // A transport failure is ignored here, so the form simply stays empty.
            @Override
            public void requestFailure(Request request, IOException e) {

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
     * Wires the geocoder, sets up the photo grid (editable, with a plus cell, sortable, delegating
     * to this screen), and installs both tag groups; each tag adapter shows the padded labels.
     */
    private void setLayout() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        //        设置图片选择
        snplMomentAddPhotos.setEditable(true);
        // The plus cell calls onClickAddNinePhotoItem, which opens the same picker as the add
        // button.
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);

//        配套选择
        tabLayoutPeitao.setAdapter(new TagAdapter<Object>(strAll_peitao) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ActivitySetHouseInfo.this
                        .getApplicationContext()).inflate(R.layout.dialog_view_textview,
                        tabLayoutPeitao, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });


        // Rebuilds furnish from the whole selection on every change, in the set's iteration order;
        // selecting positions 0 and 4 gives "床,冰箱".
        tabLayoutPeitao.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                list_peitao.clear();
                furnish = "";
                for (Integer setIngetr : selectPosSet) {
                    if (setIngetr > -1) {
                        list_peitao.add(String.valueOf(strAll_peitao1[setIngetr]));
                    }
                }
                for (int i = 0; i < list_peitao.size(); i++) {
                    if (i == 0) {
                        furnish = list_peitao.get(i);
                    } else {
                        furnish = furnish + "," + list_peitao.get(i);
                    }
                }
            }
        });

//        标签选择
        tabLayoutBiaoqian.setAdapter(new TagAdapter<Object>(strAll_biaoqian) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(ActivitySetHouseInfo.this
                        .getApplicationContext()).inflate(R.layout.dialog_view_textview,
                        tabLayoutBiaoqian, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });


        // Rebuilds highlight joined by commas and the title joined by spaces, shown after the
        // community name; selecting 近地铁 and 急租 gives highlight "近地铁,急租" and the title "<community>
        // 近地铁 急租".
        tabLayoutBiaoqian.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With nothing selected the loop below never runs, so this branch is what resets
                // the shown title to the community name followed by a space.
                if (selectPosSet.size() == 0) {
                    str_title = "";

                    txZlTitle.setText(xq_name + " " + str_title);
                }
                list_biaoqian.clear();
                highlight = "";
                str_title = "";
                for (Integer setIngetr : selectPosSet) {
                    if (setIngetr > -1) {
                        list_biaoqian.add(String.valueOf(strAll_biaoqian1[setIngetr]));
                    }
                }
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        highlight = list_biaoqian.get(i);
                        str_title = list_biaoqian.get(i);

                        txZlTitle.setText(xq_name + " " + str_title);
                    } else {
                        highlight = highlight + "," + list_biaoqian.get(i);
                        str_title = str_title + " " + list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    }
                }
            }
        });

        // Updates the "n/250" counter; when the text exceeds 249 characters a toast appears and
        // the counter is not updated.
        etRemarkContent.addTextChangedListener(new TextWatcher() {
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    /**
     * Forward geocoding is never requested, so this required callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Routes taps: save submits with status 未发布 and no checks, next submits with 已发布 after
     * validation, and the three child screens are matched by the result codes they return (10011,
     * 10012, 10013).
     */
    @OnClick({R.id.back, R.id.bt_add_img, R.id.bt_next, R.id.tx_xq_name, R.id.bt_save, R.id.tx_zl_type, R.id.tx_zl_buwei, R.id.tx_huxing, R.id.tx_pay_type})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.bt_add_img:
                choicePhotoWrapper();
                break;
            case R.id.bt_save:
                editHouse("未发布");
                break;
            case R.id.bt_next:
                editHouse("已发布");
                break;
            case R.id.tx_zl_type:
                pvCustomOptions.show();
                break;
            case R.id.tx_xq_name:
                //获取坐标
                intent = new Intent(this, ActivityLoactionSeach.class);
                bundle = new Bundle();
                bundle.putString("address", txAddress.getText().toString());
                bundle.putString("coordinate", coordinate);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10011);
                break;

            case R.id.tx_zl_buwei:
                // Rental parts are derived from num_room, so with no rooms there is nothing to
                // offer.
                if (num_room == 0) {
                    ToastUtils.showSingleToast("请先选择户型！");
                } else {
                    initCustomOptionPicker1();
                    pvCustomOptions1.show();
                }
                break;
            case R.id.tx_huxing://选择户型
                // The current layout entry is passed in so that the layout screen can start from
                // it; the answer returns through result code 10012.
                intent = new Intent(this, ActivityAddRoomInfo.class);
                bundle = new Bundle();
                bundle.putSerializable("roomInfoList", (Serializable) roomInfoList);
                bundle.putSerializable("fromwhat", "fromRental");
                intent.putExtras(bundle);
                startActivityForResult(intent, 10012);
                break;

            case R.id.tx_pay_type:
                //支付方式和押金的选择
                intent = new Intent(this, ActivityAddPayInfo.class);
                bundle = new Bundle();
                bundle.putSerializable("payInfoList", (Serializable) payInfoList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10013);
                break;
        }
    }

    /**
     * houseImg is joined from picList, the uploaded paths, not from the photos shown in the grid.
     * If picList is empty, houseImg is empty. The room and pay objects are sent
     * empty when their lists are empty.
     */
    private void editHouse(String status) {
        try {
            houseImg = "";
            if (picList.size() > 0) {
                for (int k = 0; k < picList.size(); k++) {
                    if (k == 0) {
                        houseImg = picList.get(k);
                    } else {
                        houseImg = houseImg + "," + picList.get(k);
                    }
                }
            }
            // Reads the current widget texts, so these override whatever the pickers stored
            // earlier; str_title becomes the full shown title, community name included.
            remark = etRemarkContent.getText().toString();
            price = edZlPrice.getText().toString();
            rentalArea = edZlArea.getText().toString();
            rentalStyle = txZlType.getText().toString();
            rentalPart = txZlBuwei.getText().toString();
            str_title = txZlTitle.getText().toString();
            projectName = txXqName.getText().toString();

            // New objects on every call, so values from an earlier submit are never carried over.
            jsonObject_roomInfo = new JSONObject();
            jsonObject_payInfo = new JSONObject();
            if (roomInfoList.size() > 0) {
                jsonObject_roomInfo.put("room", roomInfoList.get(0).getRoom());
                jsonObject_roomInfo.put("bathroom", roomInfoList.get(0).getBathroom());
                jsonObject_roomInfo.put("bedroom", roomInfoList.get(0).getBedroom());
                jsonObject_roomInfo.put("hall", roomInfoList.get(0).getHall());
                jsonObject_roomInfo.put("kitchen", roomInfoList.get(0).getKitchen());
                jsonObject_roomInfo.put("otherRoomCount", roomInfoList.get(0).getOtherRoomCount());
                jsonObject_roomInfo.put("otherRoomName", roomInfoList.get(0).getOtherRoomName());
            }
            if (payInfoList.size() > 0) {
                jsonObject_payInfo.put("payCycle", payInfoList.get(0).getPayCycle());
                jsonObject_payInfo.put("pledgeAmount", payInfoList.get(0).getPledgeAmount());
            }

            if ("未发布".equals(status)) {//点击“保存”按钮，不检查其他数据
                postEditInfo(status);
            } else {//点击“发布”按钮
                // Checks run in order, and the first failing one shows its toast and stops the
                // submit; contact comes from the phone watcher, not from the field itself.
                if ("".equals(houseImg)) {
                    ToastUtils.showSingleToast("至少上传一张房源图片，有图片的房子更容易出租！");
                } else if ("".equals(projectName)) {
                    ToastUtils.showSingleToast("请选择小区名称！");
                } else if ("".equals(rentalArea)) {
                    ToastUtils.showSingleToast("出租面积不能为空！");
                } else if ("".equals(price)) {
                    ToastUtils.showSingleToast("请输入租金！");
                } else if ("".equals(contact)) {
                    ToastUtils.showSingleToast("联系方式不能为空！");
                } else {
                    postEditInfo(status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void postEditInfo(String status) throws JSONException {
        // The HUD stays up until handler message 0 or 1 dismisses it; every outcome of the request
        // below posts one of these.
        mSVProgressHUD.showWithStatus("加载中。。。");

        JSONObject paramJson = new JSONObject();
        paramJson.put("coordinate", coordinate);

        // When the screen was opened with filing entries, the first entry's id replaces any
        // filingApplyId loaded from an existing listing.
        if (zlbaTwoList != null) {
            filingApplyId = zlbaTwoList.get(0).getId();
        }

        paramJson.put("filingApplyId", filingApplyId);//关联报备id
        paramJson.put("projectName", projectName);//小区名称
        paramJson.put("address", txAddress.getText().toString());//小区地址
        paramJson.put("highlight", highlight);//标签选择内容
        paramJson.put("furnish", furnish);//配套选择内容
        paramJson.put("houseImg", houseImg);//房源图片
        // 0 for a new listing; a loaded listing sends its own id.
        paramJson.put("id", id);
        paramJson.put("price", price);//金额
        paramJson.put("rentalArea", rentalArea);//出租面积
        paramJson.put("rentalPart", rentalPart);//出租部位
        paramJson.put("rentalStyle", rentalStyle);//出租方式
        paramJson.put("startDate", "");//开始时间
        paramJson.put("status", status);
        paramJson.put("remark", remark);//描述
        paramJson.put("title", str_title);//标题
        paramJson.put("contact", contact);//联系方式
        paramJson.put("roomInfo", jsonObject_roomInfo);//户型
        paramJson.put("payInfo", jsonObject_payInfo);//支付方式

        // Code "10000" posts what 0 (toast, then close) and also finishes the screen here; any
        // other code posts what 1 with the server message; a JSON error posts "保存失败"; a transport
        // failure posts "网络连接失败".
        OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editHouseInfo", paramJson, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("10000".equals(jsonObject.getString("code"))) {
                        Message msg = new Message();
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        bundle.putString("code", jsonObject.getString("code"));
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        finish();
                    } else {
                        Message msg = new Message();
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        bundle.putString("code", jsonObject.getString("code"));
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "保存失败");
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", e.toString());
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "网络连接失败");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The location, layout and pay branches test resultCode, which the child screens set to
        // 10011, 10012 or 10013; the photo branches test the request code.
        super.onActivityResult(requestCode, resultCode, data);
//      设置地址
        if (resultCode == 10011) {
            // The returned tip supplies the coordinate as "latitude,longitude" and the community
            // name; a reverse-geocode request then fills township asynchronously.
            tipbean = data.getParcelableExtra("LocatBean");
            coordinate = String.valueOf(tipbean.getPoint().getLatitude()) + "," + String.valueOf(tipbean.getPoint().getLongitude());
            xq_name = tipbean.getName();
            txXqName.setText(tipbean.getName());
            getAddressByLatlng(tipbean.getPoint());
            // In edit mode the title and highlight are rebuilt from list_biaoqian so that the new
            // community name prefixes the loaded tags; otherwise the current str_title is reused.
            if ("fromEdit".equals(fromwhat)) {
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        highlight = list_biaoqian.get(i);
                        str_title = list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    } else {
                        highlight = highlight + "," + list_biaoqian.get(i);
                        str_title = str_title + " " + list_biaoqian.get(i);
                        txZlTitle.setText(xq_name + " " + str_title);
                    }
                }
            } else {
                txZlTitle.setText(xq_name + " " + str_title);
            }
        }
//        设置图片
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Every selected photo goes into the grid and is uploaded; each successful upload is
            // added to picList.
            snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            for (String photo : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                uploadFile(photo);
            }
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            ArrayList<String> selected = new ArrayList<>();
            for (String photo : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)) {
                selected.add(serverPath(photo));
            }
            picList.retainAll(selected);
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }
//                返回户型
        if (resultCode == 10012) {
            // Clears first, so the list holds only the returned layout.
            roomInfoList.clear();
            num_room = data.getIntExtra("room", 0);
            num_bedroom = data.getIntExtra("bedroom", 0);
            num_hall = data.getIntExtra("hall", 0);
            num_kitchen = data.getIntExtra("kitchen", 0);
            num_bathroom = data.getIntExtra("bathroom", 0);
            num_otherRoomCount = data.getIntExtra("otherRoomCount", 0);
            otherRoomName = data.getStringExtra("otherRoomName");
            // The label is updated only when at least one room is returned; 3 rooms, 2 halls and 1
            // bathroom gives "3房2厅1卫".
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
                txHuxing.setText(fang + ting + wei);
            }

            RoomInfo roomInfo = new RoomInfo();
            roomInfo.setRoom(String.valueOf(num_room));
            roomInfo.setBedroom(String.valueOf(num_bedroom));
            roomInfo.setHall(String.valueOf(num_hall));
            roomInfo.setKitchen(String.valueOf(num_kitchen));
            roomInfo.setBathroom(String.valueOf(num_bathroom));
            roomInfo.setOtherRoomCount(String.valueOf(num_otherRoomCount));
            roomInfo.setOtherRoomName(otherRoomName);
            roomInfoList.add(roomInfo);
        }
//        返回支付方式押金。。
        if (resultCode == 10013) {
            // Missing extras default to 0; a pledge of 1 and a cycle of 3 shows "押1付3", and one
            // entry replaces the previous one.
            payInfoList.clear();
            num_pledgeAmount = data.getIntExtra("num_pledgeAmount", 0);
            num_payCycle = data.getIntExtra("num_payCycle", 0);
            txPayType.setText("押" + num_pledgeAmount + "付" + num_payCycle);
            PayInfo payInfo = new PayInfo();
            payInfo.setPledgeAmount(String.valueOf(num_pledgeAmount));
            payInfo.setPayCycle(String.valueOf(num_payCycle));
            payInfoList.add(payInfo);
        }

    }


    /*
    根据经纬度获取文字描述地址

        */
    private void getAddressByLatlng(LatLonPoint point) {
        // Reverse geocode within 500 metres, treating the point as AMap coordinates. The answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Returns early unless the status code is 1000 and an address is present; only township is
        // kept, and the road and crossroad names are just logged.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        List<RegeocodeRoad> regeocodeRoads = regeocodeAddress.getRoads();
        List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
        Log.e("XFW getDistrict", regeocodeAddress.getDistrict());
        Log.e("XFW getTownship", regeocodeAddress.getTownship());
        township = regeocodeAddress.getTownship();
        for (int p = 0; p < regeocodeRoads.size(); p++) {
            Log.e("XFW 1111", regeocodeRoads.get(p).getName());
        }
        for (int p = 0; p < crossroads.size(); p++) {
            Log.e("XFW 2222", crossroads.get(p).getFirstRoadName());
            Log.e("XFW 2222", crossroads.get(p).getSecondRoadName());
        }
    }


    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * and re-runs methods annotated for this request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递给 EasyPermission 库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Re-run by EasyPermissions once both permissions are granted. The picker may choose only the
     * grid's remaining capacity; for example, with a limit of 9 and 3 photos shown, 6 more can be
     * chosen. Camera shots are stored in a folder on external storage.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Without permission, this asks for both with a rationale; the annotation brings
            // control back here after a grant.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's plus cell follows the same permission check as the add button.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        // Removes the photo from the grid and its uploaded path from picList.
        snplMomentAddPhotos.removeItem(position);
        picList.remove(serverPath(model));
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews all photos in the grid with all of them preselected; the chosen subset returns
        // through the RC_PHOTO_PREVIEW branch.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snplMomentAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Dragging reorders only the grid; picList keeps its own order.
        Log.e("XFW", "fromPosition  " + fromPosition + "  toPosition   " + toPosition);
    }

    /**
     * Nothing to do here: the annotated choicePhotoWrapper handles the grant by running again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request is answered, with a toast; the picker does not open.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置出租方式
     * 整租、分租
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

		/*
		 * @describe 弹出选择器
		 */
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // options1 indexes options1Items; choosing 分租 reveals the rental-part row and 整租
                // hides it.
                rentalStyle = options1Items.get(options1);
                if ("整租".equals(rentalStyle)) {
                    viewZlbw.setVisibility(View.GONE);
                    txZlType.setText(rentalStyle);
                } else {
                    viewZlbw.setVisibility(View.VISIBLE);
                    txZlType.setText(rentalStyle);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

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
        // Added after build, but before any show; this method runs once from onCreate, so the list
        // holds exactly these two entries.
        options1Items.add("整租");
        options1Items.add("分租");
        pvCustomOptions.setPicker(options1Items);

    }

    /**
     * 设置出租部位
     * 主卧、次卧
     */
    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局

		/*
         * @describe 弹出选择器
		 */
        options2Items.clear();
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("XFW", "" + options1);
                // The chosen index selects the label from options2Items, and that label is both
                // stored and shown.
                rentalPart = options2Items.get(options1);
                txZlBuwei.setText(rentalPart);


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

        // The first room becomes 主卧 and each later room becomes 次卧 with its index; 3 rooms give
        // 主卧, 次卧1 and 次卧2.
        if (num_room > 0) {
            for (int i = 0; i < num_room; i++) {
                if (i == 0) {
                    options2Items.add("主卧");
                } else {
                    options2Items.add("次卧" + i);
                }

            }
        }


        pvCustomOptions1.setPicker(options2Items);
    }




    /**
     * Returns the server path recorded for an uploaded local file; any other value, such as a path
     * loaded from the server, is returned unchanged.
     */
    private String serverPath(String photo) {
        return uploadedPics.containsKey(photo) ? uploadedPics.get(photo) : photo;
    }

    /*    图片   */
    private void uploadFile(final String filepath) {
        Map<String, String> paramap = new HashMap<>();
        // 上传地方
        paramap.put("location", "rentalfiling");
        OkHTTPManger.getInstance();
        // Uploads one local file under the "rentalfiling" location. On code "10000", the server's
        // data string is appended to picList, which editHouse joins into houseImg. Both outcomes
        // show the server msg through handler what 1. A transport failure shows a network error
        // through handler what 1.
        OkHTTPManger.post3("api/picture/uploadFile", filepath, paramap, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A response that lacks data, msg or code throws JSONException here; the
                    // exception is only printed, so no toast appears and picList is left
                    // unchanged.
                    String shuju = jsonObject.getString("data");
                    String message = jsonObject.getString("msg");
                    String code = jsonObject.getString("code");
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    if ("10000".equals(code)) {
                        msg.what = 1;
                        bundle.putString("msg", message);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        picList.add(shuju);
                        // Records the local-to-server mapping so that deleting or previewing this
                        // photo later can find its entry in picList.
                        uploadedPics.put(filepath, shuju);
                    } else {
                        msg.what = 1;
                        bundle.putString("msg", message);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {

                Log.e("XFW", "" + e.toString());
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "网络连接失败");
                msg.setData(bundle);
                handler.sendMessage(msg);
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
