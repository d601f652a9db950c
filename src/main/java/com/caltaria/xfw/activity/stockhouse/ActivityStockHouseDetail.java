/*
 * Shows one listed home, identified by the "houseId" intent extra, and lets the user browse its
 * photos, see nearby places on a map, save it to local favourites and call the contact. onCreate
 * starts an asynchronous detail request, then sets up the map, the favourite icon and the photo
 * tabs; when the response arrives, setData fills every text view, replaces the default
 * coordinates, builds the banner and highlight tags, and drops the house marker. setData then
 * starts a nearby-place search for the first category. The category grid and onPoiSearched share
 * the map: each grid tap clears it and draws fresh place markers. Favourite state lives in the
 * isChanged flag and in CollectVo rows keyed by item id.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.MapUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.CollectVo;
import com.caltaria.xfw.model.stock.StockHouseDetailInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.caltaria.xfw.view.SpannableFoldTextView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class ActivityStockHouseDetail extends AppCompatActivity implements OnItemClickListener, LocationSource, AMapLocationListener, BusStationSearch.OnBusStationSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.tx_room)
    TextView txRoom;
    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.tx_unit_price)
    TextView txUnitPrice;
    @BindView(R.id.tx_topFloor)
    TextView txTopFloor;
    @BindView(R.id.tx_createTime)
    TextView txCreateTime;
    @BindView(R.id.tx_towards)
    TextView txTowards;
    @BindView(R.id.tx_decoration)
    TextView txDecoration;
    @BindView(R.id.tx_usage)
    TextView txUsage;
    @BindView(R.id.tx_roomInfo)
    TextView txRoomInfo;
    @BindView(R.id.tx_projectname)
    TextView txProjectname;
    @BindView(R.id.tx_address)
    TextView txAddress;
    @BindView(R.id.tx_year)
    TextView txYear;
    @BindView(R.id.tx_elevator)
    TextView txElevator;
    @BindView(R.id.tx_inban)
    TextView txInban;
    @BindView(R.id.tx_inRental)
    TextView txInRental;
    @BindView(R.id.tx_inMortgage)
    TextView txInMortgage;
    @BindView(R.id.tx_remark)
    SpannableFoldTextView txRemark;
    @BindView(R.id.gridtext)
    GridView gridtext;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.bt_more_houseinfo)
    TextView btMoreHouseinfo;
    @BindView(R.id.bt_more_mapinfo)
    TextView btMoreMapinfo;
    @BindView(R.id.bt_cellphone)
    FrameLayout btCellphone;
    @BindView(R.id.bt_sign_online)
    FrameLayout btSignOnline;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.ll_tips1)
    LinearLayout llTips1;
    @BindView(R.id.ll_tips2)
    LinearLayout llTips2;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_name_type)
    TextView txNameType;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.msg)
    ImageView msg;
    /**
     * True while the house is in the favourites; onClick flips it after each tap, and initview
     * seeds it from the stored CollectVo row.
     */
    private boolean isChanged = false;
    private AMap aMap;
    /**
     * Default map centre; setData overwrites lat and lng only when the response carries a
     * non-empty coordinate string, and both the marker and the place search read them.
     */
    private double lat = 22.81673;
    private double lng = 108.3669;
    private int houseID;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    private Map<String, Double> mapll;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private ArrayList<PoiItem> poilist;
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Nine category keywords shown in the grid; the grid position indexes this array to pick the
     * search keyword, so it must stay the same length as isclick.
     */
    private String[] type = {"公交", "医院", "购物", "教育", "美食", "地铁", "休闲", "健身", "银行"};
    /**
     * Parallel to type: a 1 marks the highlighted category, and it starts on the first entry
     * because setData searches type[0] first.
     */
    private int[] isclick = {1, 0, 0, 0, 0, 0, 0, 0, 0};
    private StockHouseDetailInfo stockHouseDetailInfo;
    private List<String> insideImgs;
    private List<String> designImgs;
    private List<String> outsideImgs;
    List<CollectVo> collectVoList = new ArrayList<>();

    /**
     * Order matters here: map.onCreate must receive the saved state before initmap calls getMap.
     * The favourites query must run before initview reads collectVoList. getData only starts the
     * request, and setData, which draws on aMap, runs when the response arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_house_detail);
        ButterKnife.bind(this);
        map.onCreate(savedInstanceState);
        mSVProgressHUD = new SVProgressHUD(this);
        token = SPUtils.get(this, "token", "").toString();
        houseID = getIntent().getIntExtra("houseId", 0);
        // Loads any locally saved favourite rows for this house; an empty list means it was never
        // saved.
        collectVoList = DataSupport.where("itemid =?", String.valueOf(houseID)).find(CollectVo.class);
        getData(houseID);
        initmap();
        initview();
        listener();
    }

    /*
     * 获取地图定位
     */
    private void initmap() {
        // The guard keeps repeated calls from reconfiguring the same map object. The map is set up
        // as a fixed preview: zoom 15, no zoom buttons, no location button and no gestures.
        if (aMap == null) {
            aMap = map.getMap();
            //获取地图控件引用
            UiSettings settings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            settings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setAllGesturesEnabled(false);//禁止手势
        }
        // The grid is built on every call, even when aMap already existed.
        setGridTextView();
    }

    /**
     * GridView 动态设置Item的宽高
     */
    private void setGridTextView() {
        // Widens the grid so all categories sit in a single row. Each cell gets 60 dp plus 4 dp of
        // spacing, converted to pixels with the screen density. Example: 9 labels at density 2.0
        // give 9 × 64 × 2 = 1152 px of grid width and 120 px per column.
        int length = type.length;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (length * (60 + 4) * density);
        int itemWidth = (int) (60 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridtext.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridtext.setColumnWidth(itemWidth); // 设置列表项宽
        gridtext.setStretchMode(GridView.NO_STRETCH);
        gridtext.setNumColumns(itemWidth);
        GridTextViewAdapter adapter = new GridTextViewAdapter(this, type, isclick);
        gridtext.setAdapter(adapter);
        gridtext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing removes every marker, including the house marker added by
                // addYuandianMarker, before the new search result is drawn.
                aMap.clear();
                // A fresh all-zero array with only the tapped index set to 1, so exactly one label
                // is highlighted after the tap.
                isclick = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
                isclick[position] = 1;
                adapter.setIsclick(isclick);
                getBusStation(type[position]);
            }
        });
    }

    /**
     * Despite its name, this runs a keyword place search for the given category inside a fixed
     * city. Results are limited to a 1000 m circle around the current lat and lng, at most 10 per
     * page. The result arrives in onPoiSearched.
     */
    private void getBusStation(String s) {
        query = new PoiSearch.Query(s, "", "南宁市");// 第一个参数表示搜索字符串，第三个参数表示poi搜索区域
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Uses lat and lng as they are when the search starts, so a search run before setData
        // centres on the default coordinates.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /*
     * 请求数据
     */
    private void getData(int inId) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> parms = new HashMap<>();
        parms.put("houseId", inId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/stockHouseDetail", parms, "", new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject json = new JSONObject(data.toString());
                JSONObject jsontemp = json.optJSONObject("data");
                // Only a response whose code field is the string "10000" is parsed into
                // StockHouseDetailInfo; any other code shows the server's msg text and leaves the
                // screen unfilled.
                if ("10000".equals(json.optString("code"))) {
                    stockHouseDetailInfo = new Gson().fromJson(jsontemp.toString(), StockHouseDetailInfo.class);
                    setData(stockHouseDetailInfo);
                } else {
                    ToastUtils.showSingleToast(json.optString("msg"));
                }
            }
        });
    }

    /**
     * Copies the parsed detail into the views and starts the map work.
     */
    private void setData(StockHouseDetailInfo stockHouseDetailInfo) {
        // The coordinate string is expected as "lat,lng"; for example, "22.8,108.3" sets lat to
        // 22.8 and lng to 108.3.
        if (!"".equals(stockHouseDetailInfo.coordinate) && stockHouseDetailInfo.coordinate != null) {
            lat = Double.parseDouble(stockHouseDetailInfo.coordinate.split(",")[0]);
            lng = Double.parseDouble(stockHouseDetailInfo.coordinate.split(",")[1]);
        }
        // The three photo lists are kept so the radio tabs in listener can switch the banner
        // between them later.
        insideImgs = stockHouseDetailInfo.insideImgs;
        designImgs = stockHouseDetailInfo.designImgs;
        outsideImgs = stockHouseDetailInfo.outsideImgs;
        mapll = MapUtils.bd_decrypt(lat, lng);

        txTitle.setText(stockHouseDetailInfo.title);
        // Price is stored in units of ten thousand (shown with the 万 suffix), so it is multiplied
        // by 10000 before dividing by area. Example: a price of 120 and an area of 100 give
        // 1,200,000 / 100 = 12000.00 per square metre, rounded half-up to two decimals.
        double newPrice = stockHouseDetailInfo.price * 10000;
        double buildingArea = Double.valueOf(stockHouseDetailInfo.buildingArea);
        double price = new BigDecimal(newPrice / buildingArea).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        txPrice.setText(String.valueOf(stockHouseDetailInfo.price) + "万");
        txRoom.setText(stockHouseDetailInfo.roomCount + "室" + stockHouseDetailInfo.hallCount + "厅");
        txArea.setText(stockHouseDetailInfo.buildingArea + "㎡");
        txUnitPrice.setText("单价：" + price + "元/㎡");
        txTopFloor.setText("楼层：" + stockHouseDetailInfo.topFloor);
        txCreateTime.setText("挂牌：" + stockHouseDetailInfo.createTime);
        txTowards.setText("朝向：" + stockHouseDetailInfo.towards);
        txDecoration.setText("装修：" + stockHouseDetailInfo.decoration);
        txUsage.setText("用途：" + stockHouseDetailInfo.usage);
        txRoomInfo.setText("户型：" + stockHouseDetailInfo.roomCount + "室" + stockHouseDetailInfo.hallCount + "厅");
        txProjectname.setText("所在小区：" + stockHouseDetailInfo.projectName);
        txAddress.setText("所在位置：" + stockHouseDetailInfo.district + stockHouseDetailInfo.street + stockHouseDetailInfo.roomNo);
        txYear.setText("年代：" + stockHouseDetailInfo.getAge() + "年");
        // Each of these four flags is shown as "no" when it equals 0, and any non-zero value
        // counts as "yes".
        if (stockHouseDetailInfo.elevator == 0) {
            txElevator.setText("电梯：无");
        } else {
            txElevator.setText("电梯：有");
        }
        if (stockHouseDetailInfo.inMortgage == 0) {
            txInMortgage.setText("是否抵押：否");
        } else {
            txInMortgage.setText("是否抵押：有");
        }
        if (stockHouseDetailInfo.inBan == 0) {
            txInban.setText("是否限制：否");
        } else {
            txInban.setText("是否限制：是");
        }
        if (stockHouseDetailInfo.inRental == 0) {
            txInRental.setText("是否出租：否");
        } else {
            txInRental.setText("是否出租：是");
        }
        txRemark.setText(stockHouseDetailInfo.remark);
        // The banner opens on the interior photos, which matches rb1 being checked in listener.
        setBanner(insideImgs);
        setHighlight(stockHouseDetailInfo.highlight);
        // The marker is added before the first place search, so the house point is on the map
        // until a grid tap clears it.
        addYuandianMarker(lat, lng);
        getBusStation(type[0]);
        txName.setText(stockHouseDetailInfo.name);
        if (stockHouseDetailInfo.isAgentProxy) {
            txNameType.setText("经纪人");
        } else {
            txNameType.setText("业主");
        }
    }

    /**
     * Backing list handed to the banner; setBanner empties and refills it each time, so every tab
     * switch replaces the pages.
     */
    List<String> networkImage = new ArrayList<>();

    /*
     *设置Banner
     */
    private void setBanner(List<String> stringList) {
        // A null list leaves networkImage empty instead of failing, because the loop condition
        // checks for null on each pass.
        networkImage.clear();
        for (int i = 0; stringList != null && i < stringList.size(); i++) {
            networkImage.add(stringList.get(i));
        }
        // Each page gets its own NetWorkImageHolderView from the creator; pages scroll over 1500
        // ms and the indicator dots sit on the right.
        banner.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, networkImage)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_red})//设置指示器小点的样式
                .setOnItemClickListener(this)
                .setScrollDuration(1500);
    }

    /*
     * 设置亮点
     */
    private void setHighlight(String highlight) {
        String[] array = highlight.split(",");

        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (i < 6) {
                    TextView tv = new TextView(this);
                    tv.setText(array[i]); // 设置文本
                    tv.setTextSize(11); // 设置字体
                    tv.setTextColor(Color.parseColor("#787C88")); // 设置字体颜色
                    tv.setBackgroundResource(R.drawable.shape_gray);
                    tv.setPadding(7, 4, 7, 4);
                    // Index 0 starts the first row and index 6 starts the second, so only those
                    // two tags are added without the 20 px left margin.
                    if (i != 0) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(20, 0, 0, 0);// 设置TextView显示位置，(int left, int top, int right, int bottom)
                        tv.setLayoutParams(linearParams);// 也相当于添加一个Margin
                    }
                    // Tags are appended, so calling this again adds to the tags already shown.
                    llTips1.addView(tv); // 往LinearLayout里面填充标签TextView
                } else {
                    TextView tv = new TextView(this);
                    tv.setText(array[i]); // 设置文本
                    tv.setTextSize(11); // 设置字体
                    tv.setTextColor(Color.parseColor("#787C88")); // 设置字体颜色
                    tv.setBackgroundResource(R.drawable.shape_gray);
                    tv.setPadding(7, 4, 7, 4);
                    if (i != 6) {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(20, 0, 0, 0);// 设置TextView显示位置，(int left, int top, int right, int bottom)
                        tv.setLayoutParams(linearParams);// 也相当于添加一个Margin
                    }
                    llTips2.addView(tv); // 往LinearLayout里面填充标签TextView
                }
            }
        }
    }

    /**
     * 在地图上添加marker
     */
    private void addYuandianMarker(double lat, double lng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.circle_mark, null);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.yuandian);
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        options.position(new LatLng(lat, lng));//设置marker的位置
        // The shared bitmapDescriptor field is overwritten by each marker, so it only ever holds
        // the latest icon.
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(imageView));//设置marker图标
        options.icon(bitmapDescriptor);

        aMap.addMarker(options);
    }

    /**
     * Renders a view that is not attached to any window into a bitmap. Measuring with UNSPECIFIED
     * specs lets the view take its own content size; laying it out at that size then gives it
     * bounds, and the drawing cache can be captured from those bounds.
     */
    public static Bitmap convertViewToBitmap(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 200);
        layoutParams.addRule(RelativeLayout.BELOW, view.getId());
        view.setLayoutParams(layoutParams);
        view.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * Draws one flat marker per place found. Each icon is a text label with the place title,
     * inflated from mark_text and turned into a bitmap.
     */
    private void addPIOMarker(ArrayList<PoiItem> list) {
        // An empty result shows a short toast and draws nothing, so after a grid tap the map is
        // left blank.
        if (list.size() == 0) {
            Toast.makeText(this, "周边暂无此类服务", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.mark_text, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_mark);
                textView.setText(list.get(i).getTitle());

                MarkerOptions pointMarkerOption = new MarkerOptions();
                pointMarkerOption.setFlat(true);
                pointMarkerOption.position(new LatLng(list.get(i).getLatLonPoint().getLatitude(), list.get(i).getLatLonPoint().getLongitude()));
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
                pointMarkerOption.icon(bitmapDescriptor);
                aMap.addMarker(pointMarkerOption);
            }
        }
    }

    /*
     * Banner的点击监听时间
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Banner自定义的类
     */
    public class NetWorkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.rv_header_img, null);
            imageView = (ImageView) view.findViewById(R.id.iv_head);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // While the image is loading the placeholder is shown, and the loaded image is fitted
            // to the view's centre.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.img_loading);
            requestOptions.fitCenter();
            Glide.with(ActivityStockHouseDetail.this)
                    .load(data)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * rb1 is checked before the listener is attached, so that first check does not rebuild the
     * banner; setData already shows the interior photos.
     */
    private void listener() {
        rb1.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // The tab is chosen by its visible text, so these labels must match the radio
                // buttons' text exactly; any other text leaves the banner unchanged.
                switch (rb.getText().toString()) {
                    case "室内":
                        setBanner(insideImgs);
                        break;
                    case "户型":
                        setBanner(designImgs);
                        break;
                    case "环境":
                        setBanner(outsideImgs);
                        break;
                }

            }
        });
    }

    /**
     * An argument of 1 saves a new CollectVo row built from the loaded details; any other value
     * deletes every row whose itemid matches the house. Both branches do nothing when the details
     * have not loaded yet.
     */
    private void setFavorites(int isfavorite) {
        if (isfavorite == 1) {
            if (stockHouseDetailInfo != null) {
                CollectVo collectVo = new CollectVo();
                collectVo.setHouseType("StockHouse");
                collectVo.setIsCollect(isfavorite);
                collectVo.setItemid(stockHouseDetailInfo.houseId);
                collectVo.setTitle(stockHouseDetailInfo.title);
                collectVo.setProjectName(stockHouseDetailInfo.projectName);
                collectVo.setTowards(stockHouseDetailInfo.towards);
                collectVo.setZhprice(stockHouseDetailInfo.price);
                collectVo.setBuildingArea(stockHouseDetailInfo.buildingArea);
                collectVo.setHighlight(stockHouseDetailInfo.highlight);
                collectVo.setRoomCount(stockHouseDetailInfo.roomCount);
                collectVo.setHallCount(stockHouseDetailInfo.hallCount);
                // The first interior photo becomes the thumbnail only when at least one exists;
                // otherwise no thumbnail is set.
                if (stockHouseDetailInfo.insideImgs.size() > 0) {
                    collectVo.setThumb(stockHouseDetailInfo.insideImgs.get(0));
                }
                collectVo.save();
                ToastUtils.showSingleToast("该房源信息已添加至我的收藏~");
            }

        } else {
            if (stockHouseDetailInfo != null) {
                DataSupport.deleteAll(CollectVo.class, "itemid=?", String.valueOf(stockHouseDetailInfo.houseId));
                ToastUtils.showSingleToast("该房源信息已从我的收藏移除~");
            }
        }
    }

    /**
     * Only the first stored row decides the icon and the flag. With no stored rows, isChanged
     * stays false and the icon keeps its layout default.
     */
    private void initview() {
        if (collectVoList.size()>0) {
            if (collectVoList.get(0).getIsCollect() == 1) {
                msg.setImageDrawable((getResources().getDrawable(R.mipmap.like2)));
                isChanged = true;
            } else {
                msg.setImageDrawable((getResources().getDrawable(R.mipmap.like)));
                isChanged = false;
            }
        }
    }

    /**
     * MapView needs each activity lifecycle event passed to it; these three overrides forward
     * destroy, resume and pause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * The location source callbacks are left empty and the listener passed to activate is not
     * kept. As a result this class never feeds a position to the map's location layer.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode != 1000 || result == null) {
            return;
        }
        Log.e("XFW", result.getBound().toString());
        poilist = new ArrayList<>();
        // The list from the result replaces the empty list created just above.
        poilist = result.getPois();
        addPIOMarker(poilist);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int i) {
    }

    /**
     * ButterKnife routes taps on all seven ids here; share and bt_more_mapinfo have no case, so
     * tapping them does nothing.
     */
    @OnClick({R.id.back, R.id.bt_more_houseinfo, R.id.bt_sign_online, R.id.msg,R.id.bt_cellphone,R.id.share,R.id.bt_more_mapinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_more_houseinfo:
                // Both follow-up screens receive the id under the key "houseID", which differs
                // from the "houseId" key this activity reads.
                startActivity(new Intent(this, ActivityStockCheckInfo.class).putExtra("houseID",houseID));
                break;
            case R.id.bt_sign_online:
                startActivity(new Intent(this, ActivityStockHouseGuide.class).putExtra("houseID",houseID).putExtra("fromtype","fromDetail"));
                break;
            case R.id.msg:
                // The icon is swapped and the change saved first; the flag is flipped afterwards,
                // so isChanged still holds the old state while setFavorites runs.
                if (isChanged) {
                    msg.setImageDrawable((getResources().getDrawable(R.mipmap.like)));
                    setFavorites(0);
                } else {
                    msg.setImageDrawable((getResources().getDrawable(R.mipmap.like2)));
                    setFavorites(1);
                }
                isChanged = !isChanged;
                break;
            case R.id.bt_cellphone:
                // The contact dialog opens only after the details have loaded and a contact
                // exists. Its submit button starts the call path, and cancel does nothing.
                if (stockHouseDetailInfo != null && stockHouseDetailInfo.contact!=null) {
                    new DialogAddBuyerCancel(this, "联系方式", stockHouseDetailInfo.contact, "取消", "呼叫", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                            switch (view.getId()) {
                                case R.id.cancel:
                                    break;
                                case R.id.submit:
                                    callPhone(stockHouseDetailInfo.contact);
                                    break;
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Dials right away when permission is already granted. Otherwise checkReadPermission asks for
     * it, and onRequestPermissionsResult retries this method with request code 10111.
     */
    public void callPhone(String moble) {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + moble)));
        }
    }

    /**
     * 检查权限
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        int hasMyPermission = ContextCompat.checkSelfPermission(this, permission);
        if (hasMyPermission != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10111:
                // A denied first result shows a toast. Any other outcome, including an empty
                // permissions array, calls callPhone again, which checks the permission once more
                // before dialing.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    callPhone(stockHouseDetailInfo.contact);
                }
                break;

        }
    }

    /**
     * Adapter for the category grid. It shows each label and colours the selected one blue
     * according to the isclick array. The array is shared with the activity and replaced through
     * setIsclick.
     */
    public class GridTextViewAdapter extends BaseAdapter {
        Context context;
        String[] labels;
        int[] isclick;

        public GridTextViewAdapter(Context context, String[] labels, int[] isclick) {
            super();
            this.labels = labels;
            this.isclick = isclick;
            this.context = context;
        }

        /**
         * Swapping the array and notifying redraws every cell, so the highlight moves to the newly
         * tapped category.
         */
        public void setIsclick(int[] isclick) {
            this.isclick = isclick;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int position) {
            return labels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on each call instead of reusing convertView; this stays
            // cheap only because the grid has nine cells.
            View view = LayoutInflater.from(context).inflate(R.layout.text_grid_item, null);
            TextView textView = (TextView) view.findViewById(R.id.text_gird);
            textView.setText(labels[position]);
            if (isclick[position] == 1) {
                textView.setTextColor(Color.parseColor("#319DE6"));
            } else {
                textView.setTextColor(Color.parseColor("#9395a5"));
            }
            return view;
        }
    }

}
