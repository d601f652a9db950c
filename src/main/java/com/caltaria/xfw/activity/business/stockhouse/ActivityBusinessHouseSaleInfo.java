/*
 * Loads one existing for-sale house listing from the server, shows it in an editable form, and
 * posts the edited listing back. onCreate starts the load request, then builds the three image
 * pages, the highlight tag grid, the text watchers and five option pickers. When the response
 * arrives, setData fills the views from the parsed StockHouseSaleInfo. From then on, edits from
 * the watchers, pickers, tags, image pages and the room, floor and location screens all write into
 * that one shared object. Pressing next serializes the whole object and posts it, and a success
 * code closes the screen.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityAddFloor;
import com.caltaria.xfw.activity.ActivityAddRoom;
import com.caltaria.xfw.activity.ActivityLoactionSeach;
import com.caltaria.xfw.fragment.FragmentAddPicture;
import com.caltaria.xfw.fragment.FragmentAddPicture2;
import com.caltaria.xfw.fragment.FragmentAddPicture3;
import com.caltaria.xfw.model.PayInfo;
import com.caltaria.xfw.model.RoomInfo;
import com.caltaria.xfw.model.stock.StockHouseSaleInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.ContentViewPager;
import com.caltaria.xfw.view.MarqueeTextView;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存量房-出售
 */
public class ActivityBusinessHouseSaleInfo extends AppCompatActivity implements
        GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_save)
    TextView txSave;
    @BindView(R.id.viewpager)
    ContentViewPager viewpager;
    @BindView(R.id.tx_address)
    MarqueeTextView txAddress;
    @BindView(R.id.tx_fwlx)
    TextView txFwlx;
    @BindView(R.id.tx_huxing)
    TextView txHuxing;
    @BindView(R.id.tx_xq_floor)
    TextView txXqFloor;
    @BindView(R.id.tx_jznd)
    TextView txJznd;
    @BindView(R.id.tx_cx)
    TextView txCx;
    @BindView(R.id.tx_zhuangxiu)
    TextView txZhuangxiu;
    @BindView(R.id.tx_xq_name)
    TextView txXqName;
    @BindView(R.id.tx_elevator)
    TextView txElevator;
    /**
     * Its watcher copies the raw text into the listing's price as a string; nothing parses it as a
     * number here.
     */
    @BindView(R.id.ed_total_price)
    EditText edTotalPrice;
    @BindView(R.id.ed_zl_area)
    TextView edZlArea;
    @BindView(R.id.tabLayout_biaoqian)
    TagFlowLayout tabLayoutBiaoqian;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_title)
    EditText edTitle;
    /**
     * The adapter serves mFragmentList, and both are filled once in initview.
     */
    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private GeocodeSearch geocodeSearch;
    /**
     * There are five single-column pickers: usage, decoration, orientation, build year and
     * elevator. Each is built by its own initCustomOptionPicker method and reads its labels from
     * the matching optionsNItems list.
     */
    private OptionsPickerView pvCustomOptions1;
    private OptionsPickerView pvCustomOptions2;
    private OptionsPickerView pvCustomOptions3;
    private OptionsPickerView pvCustomOptions4;
    private OptionsPickerView pvCustomOptions5;

    /**
     * This is the shared edit target. It stays null until the load response is parsed; after that
     * every edit path writes into it and saveData posts it whole.
     */
    private StockHouseSaleInfo stockHouseSaleInfo;              //出售信息
    private FragmentAddPicture fragmentAddPicture;               //室内图Fragment
    private FragmentAddPicture2 fragmentAddPicture2;             //设计图Fragment
    private FragmentAddPicture3 fragmentAddPicture3;             //楼盘外景图

    private String str = "";                // 字符串
    /**
     * Holds the highlight labels joined with commas, for example "交通便利,近地铁". It is rebuilt on
     * every tag selection change and also takes the saved value in setData.
     */
    private String str1 = "";               // 字符串
    private String str_title = "";               // 标题
    private String rentalStyle = "整租";
    private String rentalPart = "";
    private String rentalArea = "";
    private String price = "";
    private String houseImg = "";
    private String xq_name = "";                 //小区名字
    private String projectName = "";
    private String token = "";
    private String fromwhat = "";
    private String township = "";
    private String remark = "";
    private String title_fabu = "";
    private String address = "";
    private String truename = "";
    private String mobile = "";
    private long itemid = 0;
    private int areaid = 0;
    private int catid = 0;
    private String fix = "";
    private String toward = "";
    private int houseid = 0;
    private String hynum = "";
    private String imgUrl[];
    private String houseearm;
    private String houseyear = "";

    private String id;
    /**
     * The chosen location as "latitude,longitude"; for example, 30.5 and 114.3 give "30.5,114.3".
     * It stays empty until the search screen returns a location, and it is passed back to that
     * screen on the next visit.
     */
    private String map = "";
    private String txRoom = "";
    private String txHall = "";
    private String txToilet = "";
    private String txBalcony = "";
    private Handler handler = null;

    /**
     * Tag positions to preselect, one per entry of list_biaoqian, built in setHighlightLabel.
     */
    private int[] pos;
    private int num_room = 0;           // 室
    private int num_bedroom = 0;        // 卧室
    private int num_hall = 0;           // 客厅
    private int num_kitchen = 0;        // 厨房
    private int num_bathroom = 0;       // 卫生间
    private int num_balcony = 0;
    private int num_otherRoomCount = 0; // 其他房间
    private String fang = "";     // 室
    private String ting = "";     // 厅
    private String otherRoomName = "";      // 其他房
    private int num_payCycle = 1;           // 付款周期
    private int num_pledgeAmount = 0;       // 押金金额

    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private List<PayInfo> payInfoList = new ArrayList<>();

    /**
     * floor1 holds the top floor and floor2 the total ground count. Both start at 0, are parsed in
     * setData, are sent to ActivityAddFloor and are replaced by its result.
     */
    private int floor1;
    private int floor2;
    /**
     * The listing to load comes from the "houseId" intent extra, or 0 when the extra is absent.
     */
    private int houseId = 0;

    /**
     * Choices for pickers 1 to 5. Each select listener looks up the wheel position in its list, so
     * a list must keep the order it had when passed to setPicker.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();
    private List<String> options5Items = new ArrayList<>();
    private ProgressDialog progressDlg;
    private Tip tipbean;

    /**
     * Labels shown by the tag grid; a tag's position is its index in this array.
     */
    private Object[] strAll_biaoqian = new Object[]{"新房房源", "配套成熟", "环境优美",
            "交通便利", "繁华地段", "品质小区", "安全性高", "南北通透", "近地铁",
            "低密度", "带泳池", "送家电", "送车位", "观景房", "带花园", "采光好"};

    /**
     * Lookup table that turns tag positions into labels and labels back into positions. It must
     * hold the same labels in the same order as strAll_biaoqian, or a tapped tag maps to a
     * different label.
     */
    private Object[] strAll_biaoqian1 = new Object[]{"新房房源", "配套成熟", "环境优美",
            "交通便利", "繁华地段", "品质小区", "安全性高", "南北通透", "近地铁",
            "低密度", "带泳池", "送家电", "送车位", "观景房", "带花园", "采光好"};

    /**
     * Labels currently selected. onSelected clears it before refilling, but setHighlightLabel
     * appends to whatever it already holds.
     */
    private List<String> list_biaoqian = new ArrayList<>();
    /**
     * These three lists start empty and are handed to the page fragments in initview. setData
     * replaces a list only when the server's matching list is non-empty.
     */
    private List<StockHouseSaleInfo.ImagesList> insideImgs = new ArrayList<>();           // 室内图
    private List<StockHouseSaleInfo.ImagesList> designImgs = new ArrayList<>();           //  设计图
    private List<StockHouseSaleInfo.ImagesList> outsideImgs = new ArrayList<>();           // 外景图
    private SVProgressHUD mSVProgressHUD;        //加载对话框

    /**
     * Order matters here: the token and houseId must be read, and mSVProgressHUD created, before
     * initData uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_sale_info);
        ButterKnife.bind(this);
        // The stored token goes with both the load and the save request, with "" as the fallback.
        token = SPUtils.get(this, "token", "").toString();
        houseId = getIntent().getIntExtra("houseId", 0);
        mSVProgressHUD = new SVProgressHUD(this);        //初始化加载对话框
        // initData only sends the request. setData, which needs the fragments built by initview,
        // runs later when the response is handled.
        initData();
        initview();
        listener();
        initOptionPicker();
    }

    /**
     * Each watcher writes straight into stockHouseSaleInfo; while it is still null (load pending or
     * failed) the edit is not stored. The setText calls in setData() also fire these watchers,
     * which write the loaded values back into the same object.
     */
    private void listener() {
        edTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before the load finishes, or after it fails, are dropped rather than
                // queued.
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setPrice(s.toString());
                }
            }
        });

        etRemarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setRemark(s.toString());
                }
            }
        });

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stockHouseSaleInfo != null) {
                    // The phone field feeds the listing's contact value.
                    stockHouseSaleInfo.setContact(s.toString());
                }
            }
        });

        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setTitle(s.toString());
                }
            }
        });
    }

    /**
     * Must run during onCreate, because onClick shows these pickers without checking that they
     * exist.
     */
    private void initOptionPicker() {
        initCustomOptionPicker1();
        initCustomOptionPicker2();
        initCustomOptionPicker3();
        initCustomOptionPicker4();
        initCustomOptionPicker5();
    }

    private void initData() {
        getSaveHouseInfo(houseId);
    }

    /**
     * Sends houseId with the token. On success, the body's "data" object is parsed by Gson into
     * the shared field and shown through setData. On error, the HUD closes, a toast appears and
     * stockHouseSaleInfo stays null.
     */
    private void getSaveHouseInfo(int houseId) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/agent/getHouseSaleInfo", map, token, new OKhandler() {
            @Override
            public void handleError(int error, String message) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int gateid, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                // The response must be a JSON object holding a "data" object; getJSONObject throws
                // JSONException if "data" is missing or is not an object.
                JSONObject jsonObject = new JSONObject(data.toString());
                jsonObject = jsonObject.getJSONObject("data");
                // The field is assigned before setData so that the watchers fired by its setText
                // calls find a non-null target.
                stockHouseSaleInfo = new Gson().fromJson(jsonObject.toString(), StockHouseSaleInfo.class);
                setData(stockHouseSaleInfo);
            }
        });
    }

    /**
     * Copies the loaded listing into the form. size() is called on the three image lists, so the
     * server object must carry non-null lists. Gson deserializes List fields into ArrayList by
     * default, and the initial fields are ArrayLists, so the casts below hold.
     */
    private void setData(StockHouseSaleInfo houseData) {
        if (houseData.getInsideImgs().size() > 0) {
            insideImgs = houseData.getInsideImgs();
        }
        if (houseData.getDesignImgs().size() > 0) {
            designImgs = houseData.getDesignImgs();
        }
        if (houseData.getOutsideImgs().size() > 0) {
            outsideImgs = houseData.getOutsideImgs();
        }
        edTitle.setText(houseData.getTitle());
        txXqName.setText(houseData.getProjectName());
        txAddress.setText(houseData.getAddress());
        txFwlx.setText(houseData.getUsage());
        num_room = houseData.getRoomCount();
        num_hall = houseData.getHallCount();
        // An empty or null value means "not set" and becomes 0. Any other text must be an integer,
        // or Integer.parseInt throws NumberFormatException.
        floor1 = TextUtils.isEmpty(houseData.getTopFloor()) ? 0 : Integer.parseInt(houseData.getTopFloor());
        // An empty value becomes 0 and "18" becomes 18; any other non-numeric text makes
        // Integer.parseInt throw.
        floor2 = TextUtils.isEmpty(houseData.getTotalground()) ? 0 : Integer.parseInt(houseData.getTotalground());
        // With 3 rooms and 0 halls the label reads "3室"; with 3 rooms and 2 halls it reads "3室2厅".
        if (houseData.getHallCount() == 0) {
            txHuxing.setText(houseData.getRoomCount() + "室");
        } else {
            txHuxing.setText(houseData.getRoomCount() + "室" + houseData.getHallCount() + "厅");
        }
        // Both floor values are needed: a top floor of "5" and a total of "18" give "5/18", and if
        // either is empty the field is cleared.
        if (TextUtils.isEmpty(houseData.getTopFloor()) || TextUtils.isEmpty(houseData.getTotalground())) {
            txXqFloor.setText("");
        } else {
            txXqFloor.setText(houseData.getTopFloor() + "/" + houseData.getTotalground());
        }
        // An empty or null age clears the field; any other value is shown with the "年" suffix.
        if ("".equals(houseData.getAge()) || houseData.getAge() == null) {
            txJznd.setText("");
        } else {
            txJznd.setText(houseData.getAge() + "年");
        }
        txCx.setText(houseData.getTowards());
        txZhuangxiu.setText(houseData.getDecoration());
        // These setText calls fire the text watchers, which write the same values back into
        // houseData.
        edTotalPrice.setText(houseData.getPrice());
        edZlArea.setText(houseData.getBuildingArea());
        // Only the value 1 shows "有"; every other value shows "无".
        if (houseData.getElevator() == 1) {
            txElevator.setText("有");
        } else {
            txElevator.setText("无");
        }
        etRemarkContent.setText(houseData.getRemark());
        edPhone.setText(houseData.getContact());
        // Hands the lists to the fragments built in initview. A list is still the initial empty
        // one when the server sent none for it.
        fragmentAddPicture.updata((ArrayList<StockHouseSaleInfo.ImagesList>) insideImgs);
        fragmentAddPicture2.updata((ArrayList<StockHouseSaleInfo.ImagesList>) designImgs);
        fragmentAddPicture3.updata((ArrayList<StockHouseSaleInfo.ImagesList>) outsideImgs);
        str1 = houseData.getHighlight();
        // A null or empty highlight string leaves every tag unselected.
        if (!"".equals(str1) && str1 != null) {
            setHighlightLabel(str1);
        }
    }

    /**
     * Sets up the reverse-geocode client, the three image pages and the tag grid. Each page
     * fragment starts from this activity's current list and reports its whole updated list through
     * its listener, which replaces the matching list on the listing.
     */
    private void initview() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        fragmentAddPicture = FragmentAddPicture.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) insideImgs);
        fragmentAddPicture.setOnImageListClickListener(new FragmentAddPicture.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> imagesLists) {
                // Unlike the text watchers, this writes without a null check, so it relies on the
                // load having completed before the page reports a change.
                stockHouseSaleInfo.setInsideImgs(imagesLists);
                Log.e("XFW", imagesLists.size() + String.valueOf(stockHouseSaleInfo));
            }
        });
        fragmentAddPicture2 = FragmentAddPicture2.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) designImgs);
        fragmentAddPicture2.setOnImageListClickListener(new FragmentAddPicture2.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> imagesLists) {
                stockHouseSaleInfo.setDesignImgs(imagesLists);
                Log.e("XFW", imagesLists.size() + String.valueOf(stockHouseSaleInfo));
            }
        });
        fragmentAddPicture3 = FragmentAddPicture3.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) outsideImgs);
        fragmentAddPicture3.setOnImageListClickListener(new FragmentAddPicture3.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> imagesLists) {
                stockHouseSaleInfo.setOutsideImgs(imagesLists);
                Log.e("XFW", imagesLists.size() + String.valueOf(stockHouseSaleInfo));
            }
        });

        // The page order is inside images, design images, then outside images.
        mFragmentList.add(fragmentAddPicture);
        mFragmentList.add(fragmentAddPicture2);
        mFragmentList.add(fragmentAddPicture3);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // A limit of 3 keeps all three pages attached while the user moves between them, so no
        // page's state is rebuilt.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(mFragmentAdapter);
        viewpager.setCurrentItem(0);  // 初始化时设置当前页显示的是第一页
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        tabLayoutBiaoqian.setAdapter(new TagAdapter<Object>(strAll_biaoqian) {
            @Override
            public View getView(FlowLayout parent, int position, Object s) {
                // Each tag gets a freshly inflated TextView showing its label.
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.dialog_view_textview1, tabLayoutBiaoqian, false);
                tv.setText(String.valueOf(s));
                return tv;
            }
        });

        // Rebuilds the highlight string from scratch on every change. Positions are mapped through
        // strAll_biaoqian1, negative positions are skipped, and labels are joined with commas in
        // the set's iteration order. For example, positions {0, 3} give "新房房源,交通便利", and an empty
        // selection gives "".
        tabLayoutBiaoqian.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                list_biaoqian.clear();
                str1 = "";
                for (Integer integer : selectPosSet) {
                    if (integer > -1) {
                        list_biaoqian.add(String.valueOf(strAll_biaoqian1[integer]));
                    }
                }

                // The first label starts the string and each later label is prefixed with a comma,
                // so there is no leading or trailing comma.
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        str1 = list_biaoqian.get(i);
                    } else {
                        str1 = str1 + "," + list_biaoqian.get(i);
                    }
                }
                // The string is stored on the listing only once it has loaded; until then it lives
                // only in str1.
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setHighlight(str1);
                }
            }
        });
    }

    /**
     * Splits a saved comma-joined string, appends each label to list_biaoqian and preselects the
     * matching tags. For "交通便利,近地铁", pos becomes {3, 8}, and a label missing from strAll_biaoqian1
     * gets -1 from getIndex.
     */
    private void setHighlightLabel(String str) {
        if (str.split(",") == null) {
            list_biaoqian.add(str);
        } else {
            for (int i = 0; i < str.split(",").length; i++) {
                list_biaoqian.add(str.split(",")[i]);
            }

            // pos gets one slot per entry in list_biaoqian, including entries that were already
            // there before this call.
            pos = new int[list_biaoqian.size()];
            for (int i = 0; i < list_biaoqian.size(); i++) {
                pos[i] = getIndex(strAll_biaoqian1, list_biaoqian.get(i));
                Log.e("XFW", "");
            }
            // Passes the positions to the tag adapter, which owns how the selection is displayed.
            tabLayoutBiaoqian.getAdapter().setSelectedList(pos);
        }
    }

    /**
     * Linear search using equals, returning the first matching index, or -1 when the value is
     * absent. arr must contain no null element, because equals is called on each element in turn.
     */
    public static int getIndex(Object[] arr, String value) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(value)) {
                return i;
            }
        }
        //不存在返回-1
        return -1;
    }

    /**
     * Dispatches taps. Pickers open as dialogs over this screen, while room, floor and location
     * are edited in other activities started with 10012, 10013 and 10011. onActivityResult matches
     * on result code, so those activities must finish with the same value as their result code.
     */
    @OnClick({R.id.back, R.id.tx_fwlx, R.id.tx_huxing,
            R.id.tx_xq_floor, R.id.tx_jznd, R.id.tx_cx, R.id.tx_xq_name,
            R.id.tx_zhuangxiu, R.id.tx_elevator, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                saveData();
                break;
            case R.id.tx_fwlx:
                pvCustomOptions1.show();
                break;
            case R.id.tx_huxing:
                // The current counts are passed so the room screen opens on them.
                Intent intent3 = new Intent(ActivityBusinessHouseSaleInfo.this, ActivityAddRoom.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("room", num_room);
                bundle3.putInt("hall", num_hall);
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, 10012);
                break;
            case R.id.tx_xq_floor:
                Intent intent1 = new Intent(ActivityBusinessHouseSaleInfo.this, ActivityAddFloor.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("floor1", floor1);
                bundle1.putInt("floor2", floor2);
                intent1.putExtras(bundle1);
                // The current floors, which are 0 when unset, prefill the floor screen.
                startActivityForResult(intent1, 10013);

                break;
            case R.id.tx_jznd:
                pvCustomOptions4.show();
                break;
            case R.id.tx_cx:
                pvCustomOptions3.show();
                break;

            case R.id.tx_zhuangxiu:
                pvCustomOptions2.show();
                break;
            case R.id.tx_xq_name:
                Intent intent4 = new Intent(ActivityBusinessHouseSaleInfo.this, ActivityLoactionSeach.class);
                Bundle bundle4 = new Bundle();
                // The current address text and coordinate go to the search screen; map is "" until
                // a location has been chosen here.
                bundle4.putString("address", txAddress.getText().toString());
                bundle4.putString("coordinate", map);
                intent4.putExtras(bundle4);
                startActivityForResult(intent4, 10011);
                break;
            case R.id.tx_elevator:
                pvCustomOptions5.show();
                break;
        }
    }

    /**
     * Posts the whole listing as JSON: Gson turns the object into a string, and org.json reparses
     * it into the JSONObject the HTTP layer takes. A null listing serializes as "null", the
     * JSONObject constructor throws, and the catch closes the HUD without sending anything.
     */
    private void saveData() {
        try {
            mSVProgressHUD.showWithStatus("信息保存中...");
            String json = new Gson().toJson(stockHouseSaleInfo);
            JSONObject jsonObject = new JSONObject(json);
            OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/agent/editHouseSaleInfo", jsonObject, token, new OKhandler() {
                @Override
                public void handleError(int error, String message) {
                    mSVProgressHUD.dismiss();
                    Log.e("XFW", message);
                    ToastUtils.showSingleToast("网络连接失败！");
                }

                @Override
                public void handleData(int gateid, Object data) throws JSONException {
                    mSVProgressHUD.dismiss();
                    Log.e("XFW", data.toString());
                    JSONObject jsonObject = new JSONObject(data.toString());
                    jsonObject.optJSONObject("data");
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // Code "10000" closes the screen and any other code keeps it open; either way
                    // the server's msg is toasted.
                    if ("10000".equals(code)) {
                        finish();
                        ToastUtils.showSingleToast(msg);
                    } else {
                        ToastUtils.showSingleToast(msg);
                    }
                }
            });
        } catch (JSONException e) {
            mSVProgressHUD.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Branches on resultCode rather than requestCode, and reads extras from data, which must be
     * non-null for these three codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10011) {
            // Expects a parcelable Tip under "LocatBean" that carries a point.
            tipbean = data.getParcelableExtra("LocatBean");
            // Latitude comes first, then longitude; the same string becomes the listing's
            // coordinate.
            map = String.valueOf(tipbean.getPoint().getLatitude()) + "," + String.valueOf(tipbean.getPoint().getLongitude());
            xq_name = tipbean.getName();
            txXqName.setText(tipbean.getName());
            // Starts the reverse geocode; its answer arrives later in onRegeocodeSearched.
            getAddressByLatlng(tipbean.getPoint());
            if (stockHouseSaleInfo != null) {
                stockHouseSaleInfo.setCoordinate(map);
                stockHouseSaleInfo.setProjectName(tipbean.getName());
            }
        }
        if (resultCode == 10012) {
            roomInfoList.clear();
            num_room = data.getIntExtra("room", 0);
            num_hall = data.getIntExtra("hall", 0);
            // With 0 rooms the label keeps its old text, but the counts below are still stored.
            // With 3 rooms and 0 halls it reads "3房"; with 2 halls it reads "3房2厅".
            if (num_room > 0) {
                fang = num_room + "房";
                if (num_hall > 0) {
                    ting = num_hall + "厅";
                } else {
                    ting = "";
                }
                txHuxing.setText(fang + ting);
            }
            if (stockHouseSaleInfo != null) {
                stockHouseSaleInfo.setRoomCount(num_room);
                stockHouseSaleInfo.setHallCount(num_hall);
            }
        }
        if (resultCode == 10013) {
            payInfoList.clear();
            floor1 = data.getIntExtra("floor1", 0);
            floor2 = data.getIntExtra("floor2", 0);
            // For example, floors 5 and 18 show "5/18" and are stored on the listing as the
            // strings "5" and "18".
            txXqFloor.setText(floor1 + "/" + floor2);
            if (stockHouseSaleInfo != null) {
                stockHouseSaleInfo.setTopFloor(String.valueOf(floor1));
                stockHouseSaleInfo.setTotalground(String.valueOf(floor2));
            }
        }
    }

    /**
     * Serves pages straight from the list it is given, so page count and order follow
     * mFragmentList. It keeps the caller's list itself rather than a copy.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> fragmentList) {
            super(supportFragmentManager);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    /**
     * No forward geocode is requested here, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Continues only when the code is 1000 and an address is present; otherwise the result is
        // ignored.
        if (i != 1000 || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        regeocodeAddress.getFormatAddress();
        List<RegeocodeRoad> regeocodeRoads = regeocodeAddress.getRoads();//围绕着查询经纬度的道路列表
        List<Crossroad> crossroadList = regeocodeAddress.getCrossroads();//围绕着查询经纬度的十字路口列表
        Log.e("XFW getDistrict", regeocodeAddress.getDistrict());
        Log.e("XFW getTownship", regeocodeAddress.getTownship());

        // township is the only value kept from the result; it is not written to the listing, and
        // the roads and crossroads are only logged.
        township = regeocodeAddress.getTownship();
        for (int j = 0; j < regeocodeRoads.size(); j++) {
            Log.e("XFW 1111", regeocodeRoads.get(j).getName());

        }
        for (int j = 0; j < crossroadList.size(); j++) {
            Log.e("XFW 2222", crossroadList.get(j).getFirstRoadName());
            Log.e("XFW 2222", crossroadList.get(j).getSecondRoadName());
        }

    }

    /**
     * The 500 radius is in meters, and GeocodeSearch.AMAP marks the point as AMap coordinates; the
     * answer comes back through onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLonPoint latLng) {
        // 按坐标逆地理编码，获取周边地址信息
        RegeocodeQuery query = new RegeocodeQuery(latLng, 500f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    /**
     * Builds the usage picker as a dialog with a custom layout whose finish button commits the
     * choice. The item list is filled after build() and attached with setPicker, before any show.
     * A selection writes the label to the view and, once the listing has loaded, to the listing's
     * usage.
     */
    private void initCustomOptionPicker1() {
        //条件选择器
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options12, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options12 + "");
                txFwlx.setText(options1Items.get(options12));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setUsage(options1Items.get(options12));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() reports the wheel's current position to the select
                                // listener above, which looks that index up in options1Items; the
                                // dialog is then dismissed.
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

        options1Items.add("住宅");
        options1Items.add("公寓");
        options1Items.add("商铺");
        options1Items.add("写字楼");
        options1Items.add("其他");

        pvCustomOptions1.setPicker(options1Items);
    }

    /**
     * Follows the same pattern for decoration, over four choices, storing the chosen label as the
     * listing's decoration.
     */
    private void initCustomOptionPicker2() {
        //条件选择器
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options12, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options12 + "");
                txZhuangxiu.setText(options2Items.get(options12));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setDecoration(options2Items.get(options12));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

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

        options2Items.add("毛坯");
        options2Items.add("精装");
        options2Items.add("简装");
        options2Items.add("豪华装修");

        pvCustomOptions2.setPicker(options2Items);
    }

    /**
     * Follows the same pattern for orientation, with ten choices covering single and paired
     * directions.
     */
    private void initCustomOptionPicker3() {
        //条件选择器
        pvCustomOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options12, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options12 + "");
                txCx.setText(options3Items.get(options12));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setTowards(options3Items.get(options12));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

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

        options3Items.add("东");
        options3Items.add("南");
        options3Items.add("西");
        options3Items.add("北");
        options3Items.add("东南");
        options3Items.add("西南");
        options3Items.add("东北");
        options3Items.add("西北");
        options3Items.add("南北");
        options3Items.add("东西");

        pvCustomOptions3.setPicker(options3Items);
    }

    /**
     * The build-year picker shows the year with "年" in the view, while the listing keeps the bare
     * year string.
     */
    private void initCustomOptionPicker4() {
        //条件选择器
        pvCustomOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options12, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options12 + "");
                txJznd.setText(options4Items.get(options12) + "年");
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setAge(options4Items.get(options12));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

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

        // Counts down, so index 0 holds the largest year, and the loop adds 70 entries.
        for (int i = 2019; i > 1949; i--
                ) {
            options4Items.add(String.valueOf(i));
        }

        pvCustomOptions4.setPicker(options4Items);
    }

    /**
     * The elevator picker stores 1 for "是" and 0 for "否". The view text is updated first, then the
     * method returns before storing anything when the listing has not loaded.
     */
    private void initCustomOptionPicker5() {
        //条件选择器
        pvCustomOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options12, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options12 + "");
                txElevator.setText(options5Items.get(options12));
                if (stockHouseSaleInfo == null) {
                    return;
                }
                if ("是".equals(options5Items.get(options12))) {
                    stockHouseSaleInfo.setElevator(1);
                } else {
                    stockHouseSaleInfo.setElevator(0);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions5.returnData();
                                pvCustomOptions5.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        options5Items.add("是");
        options5Items.add("否");

        pvCustomOptions5.setPicker(options5Items);
    }
}
