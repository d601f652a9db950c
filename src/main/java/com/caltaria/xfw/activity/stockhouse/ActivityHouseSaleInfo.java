/*
 * Loads one stock house's sale listing from the server, using the houseId intent extra, shows it
 * in an editable form and posts the edited listing back. The server's JSON becomes a
 * StockHouseSaleInfo kept in stockHouseSaleInfo. The text watchers, option pickers, tag selector,
 * picture fragment callbacks and results returned from child screens write their changes into that
 * one shared model. saveData then serializes the whole model as JSON. onCreate starts the load
 * first, then builds views, watchers and pickers; setData depends on the picture fragments and tag
 * adapter that initview creates. A location picked on the search screen is also reverse-geocoded
 * to a township.
 */
package com.caltaria.xfw.activity.stockhouse;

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

public class ActivityHouseSaleInfo extends AppCompatActivity implements
        GeocodeSearch.OnGeocodeSearchListener
 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;

    @BindView(R.id.bt_save)
    FrameLayout btSave;

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tx_xq_name)
    TextView txXqName;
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
    @BindView(R.id.ed_total_price)
    EditText edTotalPrice;
    /**
     * Bound as a TextView despite its prefix; it shows the building area from the model and
     * nothing in this class writes it back.
     */
    @BindView(R.id.ed_zl_area)
    TextView edZlArea;
    @BindView(R.id.tx_elevator)
    TextView txElevator;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrName;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @BindView(R.id.tabLayout_biaoqian)
    TagFlowLayout tabLayoutBiaoqian;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_save)
    TextView txSave;
    @BindView(R.id.tx_address)
    MarqueeTextView txAddress;


    @BindView(R.id.viewpager)
    ContentViewPager viewpager;
    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * str1 holds the comma-joined highlight labels: it is loaded from the model in setData and
     * rebuilt on every tag selection change.
     */
    private String str = "";
    private String str1 = "";
    private String str_title = "";
    private String rentalStyle = "整租";
    private String rentalPart = "";
    private String rentalArea = "";
    private String price = "";
    private String houseImg = "";
    private String xq_name = "";
    private String projectName = "";
    private String token = "";
    private String fromwhat = "";
    /**
     * Filled with the township from the reverse-geocode result of the last picked location.
     */
    private String township = "";
    private String remark = "";
    private String title_fabu = "";
    private String address = "";
    private String truename = "";
    private String mobile = "";
    /**
     * itemid is not read anywhere in this class.
     */
    private long itemid = 0;
    private int areaid = 0;
    private int catid = 0;
    private String fix = "";
    private String toward = "";
    private int houseid = 0;
    private String hynum = "";
    private String houseyear = "";
    /**
     * "latitude,longitude" string of the last location picked, built in onActivityResult and
     * passed back to the search screen as its coordinate extra; it is empty until a pick is made.
     */
    private String map = "";
    private String[] imgUrl;
    private String txRoom = "";
    private String txHall = "";
    private String txToilet = "";
    private String txBalcony = "";
    private Handler handler = null;
    private GeocodeSearch geocodeSearch;
    /**
     * Last search tip returned from the location screen; its point and name feed the coordinate,
     * the project name and the geocode query.
     */
    private Tip tipbean;
    /**
     * num_room and num_hall mirror the model's room and hall counts so the room editor can open
     * with the current values.
     */
    private int num_room = 0, num_bedroom = 0, num_hall = 0, num_kitchen = 0, num_bathroom = 0, num_balcony = 0, num_otherRoomCount = 0;
    private String fang = "", ting = "", otherRoomName = "";
    private int num_payCycle = 1, num_pledgeAmount = 0;
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private List<PayInfo> payInfoList = new ArrayList<>();
    private ProgressDialog progressDlg;
    private int houseId = 0;
    private SVProgressHUD mSVProgressHUD;
    /**
     * The single model that every edit path writes into and saveData posts whole.
     */
    private StockHouseSaleInfo stockHouseSaleInfo;
    /**
     * Each picker below is paired with the options list of the same number, and a picked index
     * opt1 is looked up in that list.
     */
    private OptionsPickerView pvCustomOptions1;
    private OptionsPickerView pvCustomOptions2;
    private OptionsPickerView pvCustomOptions3;
    private OptionsPickerView pvCustomOptions4;
    private OptionsPickerView pvCustomOptions5;

    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private List<String> options4Items = new ArrayList<>();
    private List<String> options5Items = new ArrayList<>();
    /**
     * Top floor and total floors. They are parsed from the model's strings and stay 0 when the
     * server sends empty strings; they are also handed to and read back from the floor editor.
     */
    private int floor1;
    private int floor2;
    /**
     * The tag adapter draws from this array, while selection handling and preselection look labels
     * up by index in strAll_biaoqian1. Both arrays must keep the same entries in the same order,
     * or a tapped tag would map to a different label.
     */
    private Object[] strAll_biaoqian = {"新房房源", "配套成熟", "环境优美", "交通便利", "繁华地段", "品质小区", "安全性高", "南北通透",
            "近地铁", "低密度", "带泳池", "送家电", "送车位", "观景房", "带花园", "采光好"};
    private Object[] strAll_biaoqian1 = {"新房房源", "配套成熟", "环境优美", "交通便利", "繁华地段", "品质小区", "安全性高", "南北通透",
            "近地铁", "低密度", "带泳池", "送家电", "送车位", "观景房", "带花园", "采光好"};
    /**
     * Label texts currently selected; the select listener clears and refills it, while
     * setHighlightLabel only appends.
     */
    private List<String> list_biaoqian = new ArrayList<>();

    /**
     * These start as empty ArrayLists because the picture fragments are created with them and the
     * code casts them to ArrayList. setData replaces a list only when the server's list is
     * non-empty.
     */
    private List<StockHouseSaleInfo.ImagesList> insideImgs = new ArrayList<>();
    private List<StockHouseSaleInfo.ImagesList> designImgs = new ArrayList<>();
    private List<StockHouseSaleInfo.ImagesList> outsideImgs = new ArrayList<>();
    private FragmentAddPicture fragmentAddPicture;
    private FragmentAddPicture2 fragmentAddPicture2;
    private FragmentAddPicture3 fragmentAddPicture3;
    /**
     * Tag positions to preselect, one per loaded label, in the order the labels appear in the
     * highlight string.
     */
    private int[] pos;


    /**
     * The order matters: initData starts the load, initview creates the fragments and tag adapter
     * that setData fills, then the watchers and pickers are attached.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_sale_info);
        ButterKnife.bind(this);

        // Auth token read from shared preferences; an empty string is sent if none is stored.
        token = SPUtils.get(this, "token", "").toString();
        // Defaults to 0 when the launching intent has no houseId extra.
        houseId = getIntent().getIntExtra("houseId", 0);
        mSVProgressHUD = new SVProgressHUD(this);
        initData();
        initview();
        listener();
        initOptionPicker();
    }

    /**
     * Each watcher copies the whole field text into the model after any change. Because setData
     * fills these fields with setText after the model exists, the loaded values are also written
     * back unchanged at that point.
     */
    private void listener() {
        edTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setPrice(editable.toString());
                }
            }
        });


        etRemarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setRemark(editable.toString());
                }
            }
        });

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setContact(editable.toString());
                }
            }
        });

        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setTitle(editable.toString());
                }
            }
        });
    }

    /**
     * Builds the five dialogs once; onClick only shows them afterwards.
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
     * GET request with houseId as its only parameter. The response is expected to carry the
     * listing under a top-level data object.
     */
    private void getSaveHouseInfo(int houseId) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getHouseSaleInfo", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object msg) throws JSONException {
                // The loading overlay is dismissed before parsing, so it closes even if
                // getJSONObject throws because data is missing.
                mSVProgressHUD.dismiss();
                JSONObject jsonObject = new JSONObject(msg.toString());
                JSONObject objData = jsonObject.getJSONObject("data");
                // Until this assignment, stockHouseSaleInfo is null, and the watchers and pickers
                // store nothing.
                stockHouseSaleInfo = new Gson().fromJson(objData.toString(), StockHouseSaleInfo.class);
                setData(stockHouseSaleInfo);
            }
        });
    }

    /**
     * Fills the form from the loaded model. Several of the setText calls below trigger the
     * watchers, which write the same values back into the model.
     */
    private void setData(StockHouseSaleInfo info) {
        // A non-empty server image list replaces the local empty list; an empty one leaves the
        // list that the fragment already holds.
        if (info.getInsideImgs().size() > 0) {
            insideImgs = info.getInsideImgs();
        }
        if (info.getDesignImgs().size() > 0) {
            designImgs = info.getDesignImgs();
        }
        if (info.getOutsideImgs().size() > 0) {
            outsideImgs = info.getOutsideImgs();
        }

        edTitle.setText(info.getTitle());

        txXqName.setText(info.getProjectName());

        txAddress.setText(info.getAddress());

        txFwlx.setText(info.getUsage());
        num_room = info.getRoomCount();
        num_hall = info.getHallCount();
        // An empty string skips parsing, leaving floor1 or floor2 at its previous value, which is
        // 0 on first load.
        if (!"".equals(info.getTopFloor())) {
            floor1 = Integer.parseInt(info.getTopFloor());
        }
        if (!"".equals(info.getTotalground())) {
            floor2 = Integer.parseInt(info.getTotalground());
        }


        // For example, roomCount 3 with hallCount 0 shows "3室", and roomCount 3 with hallCount 2
        // shows "3室2厅".
        if (info.getHallCount() == 0) {
            txHuxing.setText(info.getRoomCount() + "室");
        } else {
            txHuxing.setText(info.getRoomCount() + "室" + info.getHallCount() + "厅");
        }

        // Either floor value missing blanks the field; otherwise it shows, for example, "5/18" for
        // top floor 5 of 18.
        if ("".equals(info.getTopFloor()) || "".equals(info.getTotalground())) {

            txXqFloor.setText("");
        } else {
            txXqFloor.setText(info.getTopFloor() + "/" + info.getTotalground());
        }


        // An age of "2005" shows "2005年"; both empty and null show nothing.
        if ("".equals(info.getAge()) || info.getAge() == null) {
            txJznd.setText("");
        } else {
            txJznd.setText(info.getAge() + "年");

        }


        txCx.setText(info.getTowards());

        txZhuangxiu.setText(info.getDecoration());


        edTotalPrice.setText(info.getPrice());

        edZlArea.setText(info.getBuildingArea());


        // The server's 1 displays as "有" and any other value as "无". The elevator picker offers
        // "是"/"否" instead.
        if (info.getElevator() == 1) {
            txElevator.setText("有");
        } else {
            txElevator.setText("无");
        }


        etRemarkContent.setText(info.getRemark());

        edPhone.setText(info.getContact());

        // The casts hold because these lists are either the initial ArrayLists or lists
        // deserialized by Gson, which builds ArrayList for List fields.
        fragmentAddPicture.updata((ArrayList<StockHouseSaleInfo.ImagesList>) insideImgs);
        fragmentAddPicture2.updata((ArrayList<StockHouseSaleInfo.ImagesList>) designImgs);
        fragmentAddPicture3.updata((ArrayList<StockHouseSaleInfo.ImagesList>) outsideImgs);


        // str1 is reused here as the loaded highlight string before any tag selection overwrites
        // it.
        str1 = info.getHighlight();
        if (!"".equals(str1) && str1 != null) {
            setHighlightLabel(str1);
        }


    }


    /**
     * Creates the geocoder, the three picture pages and the tag selector. This must run before
     * setData, which calls into the fragments and the tag adapter.
     */
    private void initview() {

        // The activity is its own geocode listener, so reverse-geocode results return to
        // onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // The fragment receives the current (initially empty) list. Its click callback swaps the
        // fragment's full list into the model's inside images.
        fragmentAddPicture = FragmentAddPicture.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) insideImgs);
        fragmentAddPicture.setOnImageListClickListener(new FragmentAddPicture.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> dataBeans) {
                stockHouseSaleInfo.setInsideImgs(dataBeans);
                Log.e("XFW", dataBeans.size() + String.valueOf(stockHouseSaleInfo));
            }
        });


        // Same pattern for design images.
        fragmentAddPicture2 = FragmentAddPicture2.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) designImgs);
        fragmentAddPicture2.setOnImageListClickListener(new FragmentAddPicture2.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> dataBeans) {
                stockHouseSaleInfo.setDesignImgs(dataBeans);
                Log.e("XFW", dataBeans.size() + String.valueOf(stockHouseSaleInfo));
            }
        });


        // Same pattern for outside images.
        fragmentAddPicture3 = FragmentAddPicture3.newInstance((ArrayList<StockHouseSaleInfo.ImagesList>) outsideImgs);
        fragmentAddPicture3.setOnImageListClickListener(new FragmentAddPicture3.OnImageListClickListener() {
            @Override
            public void onClick(ArrayList<StockHouseSaleInfo.ImagesList> dataBeans) {
                stockHouseSaleInfo.setOutsideImgs(dataBeans);
                Log.e("XFW", dataBeans.size() + String.valueOf(stockHouseSaleInfo));
            }
        });

        //录入添加到集合
        mFragmentList.add(fragmentAddPicture);
        // Page order: 0 inside, 1 design, 2 outside.
        mFragmentList.add(fragmentAddPicture2);
        mFragmentList.add(fragmentAddPicture3);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // With exactly three pages, a limit of 3 keeps all three fragments attached while the user
        // swipes.
        viewpager.setOffscreenPageLimit(3);  //设置需要预加载的页面数量
        viewpager.setAdapter(mFragmentAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Each tag is a TextView inflated from the tag layout without being attached to the
        // parent, because the flow layout adds it itself, and labelled with the array entry.
        tabLayoutBiaoqian.setAdapter(new TagAdapter<Object>(strAll_biaoqian) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_view_textview1, tabLayoutBiaoqian, false);
                tv.setText(String.valueOf(o));
                return tv;
            }
        });
        // Rebuilds the highlight string from scratch on each selection change. Selecting positions
        // 0 and 7 gives "新房房源,南北通透", joined in the order the set yields them.
        tabLayoutBiaoqian.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                list_biaoqian.clear();
                str1 = "";
                for (Integer id : selectPosSet) {
                    // Negative positions are skipped before the array lookup.
                    if (id > -1) {
                        list_biaoqian.add(String.valueOf(strAll_biaoqian1[id]));
                    }
                }
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    if (i == 0) {
                        str1 = list_biaoqian.get(i);
                    } else {
                        str1 = str1 + "," + list_biaoqian.get(i);
                    }
                }
                // The joined string reaches the model only after the load has produced it; str1 is
                // still kept locally.
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setHighlight(str1);
                }
            }
        });


    }


    /**
     * 获取值在该数组中的下标，找不到时返回 -1
     */
    public static int getIndex(Object[] array, String value) {
        // Linear scan using each element's equals; with duplicate entries the lowest index wins.
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;

            }
        }
        return -1;
    }

    /**
     * Turns a stored comma-joined highlight into preselected tags. For example, "近地铁,采光好" gives
     * list ["近地铁", "采光好"] and pos [8, 15].
     */
    private void setHighlightLabel(String label) {
        String[] labelArr = label.split(",");
        if (labelArr == null) {
            list_biaoqian.add(label);
        } else {
            for (int i = 0; i < labelArr.length; i++) {

                list_biaoqian.add(labelArr[i]);
            }
            pos = new int[list_biaoqian.size()];
            for (int j = 0; j < list_biaoqian.size(); j++) {
                // A label missing from the array maps to -1 here.
                pos[j] = getIndex(strAll_biaoqian1, list_biaoqian.get(j));
                Log.e("XFW", "");
            }
            // Setting the selected list on the adapter makes the flow layout show those tags as
            // selected.
            tabLayoutBiaoqian.getAdapter().setSelectedList(pos);
        }
    }


    /**
     * One handler for the back button, save, the three child screens and the five pickers.
     */
    @OnClick({R.id.back, R.id.bt_next, R.id.tx_huxing, R.id.tx_cx, R.id.tx_xq_floor, R.id.tx_jznd,
            R.id.tx_fwlx, R.id.tx_zhuangxiu, R.id.tx_xq_name, R.id.tx_elevator})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                saveData();
                break;

            // The room editor opens with the current counts and request code 10012.
            case R.id.tx_huxing:
                Intent intent = new Intent(this, ActivityAddRoom.class);
                Bundle bundle = new Bundle();

                bundle.putInt("room", num_room);
                bundle.putInt("hall", num_hall);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10012);
                break;


            // The floor editor opens with the current top and total floors and request code 10013.
            case R.id.tx_xq_floor:
                Intent intent1 = new Intent(this, ActivityAddFloor.class);
                Bundle bundle1 = new Bundle();

                bundle1.putInt("floor1", floor1);
                bundle1.putInt("floor2", floor2);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 10013);
                break;
            case R.id.tx_xq_name:

                // The location search opens with the displayed address and the last coordinate
                // string and request code 10011.
                Intent intent2 = new Intent(this, ActivityLoactionSeach.class);
                Bundle bundle2 = new Bundle();

                bundle2.putString("address", txAddress.getText().toString());
                bundle2.putString("coordinate", map);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 10011);

                break;
            case R.id.tx_fwlx:
                pvCustomOptions1.show();
                break;
            case R.id.tx_zhuangxiu:
                pvCustomOptions2.show();
                break;

            case R.id.tx_cx:
                pvCustomOptions3.show();
                break;
            case R.id.tx_jznd:
                pvCustomOptions4.show();
                break;
            case R.id.tx_elevator:
                pvCustomOptions5.show();
                break;

            default:
                break;
        }
    }

    /**
     * Posts the whole model to the edit endpoint. On the server's code "10000" the screen closes
     * and shows the server message; any other code shows the message and keeps the form open for
     * changes.
     */
    private void saveData() {
        try {
            mSVProgressHUD.showWithStatus("信息保存中...");
            // The model goes through Gson into a JSONObject so the request can post it as JSON. A
            // JSONException at this step (no model loaded) closes the loading overlay.
            String gsonStr = new Gson().toJson(stockHouseSaleInfo);
            JSONObject jsonObject = new JSONObject(gsonStr);
            OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/editHouseSaleInfo", jsonObject, token, new OKhandler() {
                @Override
                public void handleError(int code, String msg) {
                    mSVProgressHUD.dismiss();
                    Log.e("XFW", msg);
                    ToastUtils.showSingleToast("网络连接失败！");
                }

                @Override
                public void handleData(int code, Object msg) throws JSONException {
                    mSVProgressHUD.dismiss();
                    Log.e("XFW", msg.toString());
                    JSONObject jo1 = new JSONObject(msg.toString());
                    jo1.optJSONObject("data");
                    String code1 = jo1.optString("code");
                    String msg2 = jo1.optString("msg");
                    // The success toast is shown after finish(), and toasts are not tied to the
                    // activity.
                    if ("10000".equals(code1)) {
                        finish();
                        ToastUtils.showSingleToast(msg2);
                    } else {
                        ToastUtils.showSingleToast(msg2);
                    }
                }
            });
        } catch (JSONException e) {
            mSVProgressHUD.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Merges results from the three child screens into the form and the model. If the load has not
     * finished, only the display and local fields change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched on resultCode, not on requestCode, so each child screen must
        // finish with the same number (10011, 10012 or 10013) as its result code.
        if (resultCode == 10011) {
            tipbean = data.getParcelableExtra("LocatBean");
            // For example, a point at latitude 30.5 and longitude 114.3 gives "30.5,114.3", which
            // is then saved as the model's coordinate.
            map = tipbean.getPoint().getLatitude() + "," + tipbean.getPoint().getLongitude();
            xq_name = tipbean.getName();
            txXqName.setText(tipbean.getName());
            // Starts an asynchronous lookup whose result only updates the township field.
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
            // The room text changes only when at least one room is picked. For example, 3 rooms
            // and 2 halls show "3房2厅", and 3 rooms with 0 halls show "3房". The model receives the
            // counts even when they are zero.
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
        // Floors come back as ints and are stored in the model as strings, so 5 and 18 become "5"
        // and "18", displayed as "5/18".
        if (resultCode == 10013) {
            payInfoList.clear();
            floor1 = data.getIntExtra("floor1", 0);
            floor2 = data.getIntExtra("floor2", 0);
            txXqFloor.setText(floor1 + "/" + floor2);
            if (stockHouseSaleInfo != null) {
                stockHouseSaleInfo.setTopFloor(String.valueOf(floor1));
                stockHouseSaleInfo.setTotalground(String.valueOf(floor2));
            }
        }
    }


    /**
     * The query uses a 500 radius around the point in AMap coordinates. The answer arrives in
     * onRegeocodeSearched through the listener set in initview.
     */
    private void getAddressByLatlng(LatLonPoint point) {
        //逆向地理编码查询条件：逆向地理编码查询的地理坐标点、查询范围、地理坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(point, 500f,
                GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed search (rCode other than 1000) is ignored. Only the township is kept. The road
        // and crossroad loops only log.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        address.getFormatAddress();
        List<RegeocodeRoad> regeocodeRoads = address.getRoads();
        List<Crossroad> crossroads = address.getCrossroads();

        Log.e("XFW getDistrict", address.getDistrict());
        Log.e("XFW getTownship", address.getTownship());
        // Township is the only value kept from the result; the district is logged.
        township = address.getTownship();
        for (int i = 0; i < regeocodeRoads.size(); i++) {
            Log.e("XFW 1111", regeocodeRoads.get(i).getName());
        }
        for (int i = 0; i < crossroads.size(); i++) {
            Log.e("XFW 2222", crossroads.get(i).getFirstRoadName());
            Log.e("XFW 2222", crossroads.get(i).getSecondRoadName());
        }

    }

    /**
     * Required by the listener interface; this class issues only reverse queries, so nothing is
     * done here.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Property-type picker. The finish button calls returnData, which passes the wheel's current
     * index to the select listener, then dismisses the dialog. The listener shows the chosen text
     * and stores it as usage once the model exists.
     */
    private void initCustomOptionPicker1() {
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                Log.e("XFW", opt1 + "");
                txFwlx.setText(options1Items.get(opt1));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setUsage(options1Items.get(opt1));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions1.returnData();
                        pvCustomOptions1.dismiss();
                    }
                });
            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // Items are added after build() but before setPicker, which is what hands them to the
        // wheel.
        options1Items.add("住宅");
        options1Items.add("公寓");
        options1Items.add("商铺");
        options1Items.add("写字楼");
        options1Items.add("其他");
        pvCustomOptions1.setPicker(options1Items);
    }

    /**
     * Decoration picker, wired like the first one; the chosen text becomes the model's decoration.
     */
    private void initCustomOptionPicker2() {
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                Log.e("XFW", opt1 + "");
                txZhuangxiu.setText(options2Items.get(opt1));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setDecoration(options2Items.get(opt1));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions2.returnData();
                        pvCustomOptions2.dismiss();
                    }
                });
            }
        }).isDialog(true)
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
     * Orientation picker with ten entries; the chosen text becomes the model's towards value.
     */
    private void initCustomOptionPicker3() {
        pvCustomOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                Log.e("XFW", opt1 + "");
                txCx.setText(options3Items.get(opt1));
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setTowards(options3Items.get(opt1));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions3.returnData();
                        pvCustomOptions3.dismiss();
                    }
                });
            }
        }).isDialog(true)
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
     * Construction-year picker. The display gets "年" appended while the model stores only the year
     * string, for example "2005".
     */
    private void initCustomOptionPicker4() {
        pvCustomOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                Log.e("XFW", opt1 + "");
                txJznd.setText(options4Items.get(opt1) + "年");
                if (stockHouseSaleInfo != null) {
                    stockHouseSaleInfo.setAge(options4Items.get(opt1));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions4.returnData();
                        pvCustomOptions4.dismiss();
                    }
                });
            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // Produces the years 2019 down to 1950 inclusive, 70 entries, so index 0 is "2019".
        for (int i = 2019; i > 1949; i--) {
            options4Items.add(String.valueOf(i));
        }
        pvCustomOptions4.setPicker(options4Items);
    }

    /**
     * Elevator picker. The display shows the chosen word, and the model receives 1 for "是" and 0
     * for "否".
     */
    private void initCustomOptionPicker5() {
        pvCustomOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                Log.e("XFW", opt1 + "");
                txElevator.setText(options5Items.get(opt1));
                // Returning early here still leaves the display updated even though the model is
                // not loaded yet.
                if (stockHouseSaleInfo == null) {
                    return;
                }
                if ("是".equals(options5Items.get(opt1))) {
                    stockHouseSaleInfo.setElevator(1);
                } else {
                    stockHouseSaleInfo.setElevator(0);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions5.returnData();
                        pvCustomOptions5.dismiss();
                    }
                });
            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        options5Items.add("是");
        options5Items.add("否");

        pvCustomOptions5.setPicker(options5Items);
    }


    /**
     * Pager adapter backed by the list it is given. The activity passes its own mFragmentList, so
     * the count is that list's size, 3 here, and positions map directly to list indices.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the existing fragment instance rather than creating one, so the pages are
            // the same objects that setData updates.
            return fragmentList.get(arg0);
        }
    }


}
