/*
 * Shows one new-house listing: it loads the listing's details and photo groups over HTTP, fills
 * the text views, a photo banner and a small fixed map, and lists nearby places of a chosen
 * category as map markers. Each HTTP callback parses its JSON into fields, then posts a message to
 * the Handler made in onCreate: message 1 runs setData, the centre marker and the first nearby
 * search, and message 2 builds the banner. The nearby search needs mapll, which setData fills, so
 * category searches depend on the detail response having arrived. The category grid keeps a
 * one-hot isclick array shared with its adapter to mark the selected category. The action bar and
 * footer buttons go back, toggle a favourite, open more listing info or offer to phone the sales
 * line.
 */
package com.caltaria.xfw.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.MapUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.NewHouseDetail;
import com.caltaria.xfw.model.NewHousePhotos;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.SpannableFoldTextView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own banner click listener, map location source and POI search listener, so
 * search results and banner clicks come back to methods below.
 */
public class ActivityHouseDetail extends AppCompatActivity implements OnItemClickListener, AMapLocationListener, LocationSource, BusStationSearch.OnBusStationSearchListener, PoiSearch.OnPoiSearchListener {
    int[] isclick_img;
    String[] imgType;
    /**
     * Index of the listing entry in mDatas that every view reads; nothing in this class changes it
     * from 0, so the first parsed entry is the one shown.
     */
    int postion = 0;
    @BindView(R.id.tv_introduce)
    SpannableFoldTextView tvIntroduce;
    boolean isChanged = false;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    private ProgressDialog progressDlg;
    @BindView(R.id.tv_cwprice)
    TextView tvCwprice;
    @BindView(R.id.tv_zhprice)
    TextView tvZhprice;
    @BindView(R.id.tv_syprice)
    TextView tvSyprice;
    @BindView(R.id.adddate)
    TextView adddate;
    @BindView(R.id.library_tinted_normal_ratingbar)
    MaterialRatingBar libraryTintedNormalRatingbar;
    @BindView(R.id.lp_quyu)
    TextView lpQuyu;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.lp_area)
    TextView lpArea;
    @BindView(R.id.lp_kfs)
    TextView lpKfs;
    @BindView(R.id.lp_sell_address)
    TextView lpSellAddress;
    @BindView(R.id.lp_number)
    TextView lp_number;
    @BindView(R.id.lp_totalarea)
    TextView lpTotalarea;
    @BindView(R.id.lp_type)
    TextView lpType;
    @BindView(R.id.lp_company)
    TextView lpCompany;
    @BindView(R.id.lp_note)
    TextView lpNote;
    @BindView(R.id.lp_more)
    TextView lpMore;
    @BindView(R.id.gridtext)
    GridView gridtext;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.lp_huanxian)
    TextView lpHuanxian;
    @BindView(R.id.bt_guanzhu)
    LinearLayout btGuanzhu;
    @BindView(R.id.bt_zixun)
    FrameLayout btZixun;
    List<NewHouseDetail> mDatas;
    int houseId;
    /**
     * Stored login token, or an empty string when none is saved; an empty value makes setFavorites
     * show a not-logged-in toast instead of posting.
     */
    String token = "";
    List<NewHousePhotos> mDatas_photo;
    /**
     * Converted coordinates keyed by "lat" and "lon"; null until setData runs, and getBusStation
     * dereferences it.
     */
    Map<String, Double> mapll;
    ArrayList<PoiItem> poilist;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Map position used until the detail response overwrites lat and lng; addYuandianMarker moves
     * the camera to these fields.
     */
    private double lat = 22.816730;
    private double lng = 108.366900;
    private BitmapDescriptor bitmapDescriptor;
    PoiSearch poiSearch;
    PoiSearch.Query query;
    BusStationQuery busStationQuery;
    BusStationSearch busStationSearch;
    ArrayList<String> picturelist = new ArrayList<>();
    /**
     * Nearby-place categories; each label is sent as the POI search keyword, and the grid shows
     * them in this order.
     */
    String[] type = {"公交", "医院", "购物", "教育", "美食", "地铁", "休闲", "健身", "银行"};
    /**
     * One-hot selection flags matching type by index; index 0 starts selected because the first
     * search after loading uses type[0].
     */
    int[] isclick = {1, 0, 0, 0, 0, 0, 0, 0, 0};
    @BindView(R.id.lp_build_type0)
    TextView lpBuildType0;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.type4)
    TextView type4;
    /**
     * Created on the main thread in onCreate, so the view and map work that the network callbacks
     * post to it runs there, whatever thread the callback itself uses.
     */
    Handler handler = null;
    int page = 1;
    int pageSize = 2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        // MapView needs this call with the saved state before it is used; the lifecycle overrides
        // below forward resume, pause and destroy for the same reason.
        map.onCreate(savedInstanceState);//地图
        // Defaults to 0 when the launching Intent has no "houseId" extra; that value is still sent
        // in the requests below.
        houseId = getIntent().getIntExtra("houseId", 0);
        token = SPUtils.get(ActivityHouseDetail.this,"token","").toString();
        initProgress();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Detail data is parsed by now: the views are filled and mapll is computed
                    // first, because the marker and the first nearby search (bus, index 0) need
                    // the map and the converted coordinates.
                    case 1:
                        setData();
                        addYuandianMarker(lat, lng);
                        getBusStation(type[0]);
                        break;
                    // Photo groups are parsed; the banner is built from mDatas_photo.
                    case 2:
                        initBanner();//新房图片轮播
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // The requests start before initmap, but handler messages are only handled after onCreate
        // returns, so aMap is set by the time message 1 uses it.
        getData();
        getHouseArticle();
        getPhtotData();
        initmap();
    }

    private void getHouseArticle() {
        Map<String, String> parms = new HashMap<>();
        parms.put("itemid", String.valueOf(houseId));
        parms.put("page",String.valueOf(page));
        parms.put("pageSize",String.valueOf(pageSize));
    }

    private void getPhtotData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("houseId", String.valueOf(houseId));
        // Photo groups come from a GET with the house id and an empty token; on failure nothing is
        // shown and the banner stays empty.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/newHousePhotos", parms, "", new MyDataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonrootObject = new JSONObject(result.toString());
                    // Parsing fills mDatas_photo before message 2 is sent, so initBanner never
                    // sees the old value for this response.
                    mDatas_photo = NewHousePhotos.getNewHousePhotos(ActivityHouseDetail.this, jsonrootObject);
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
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

    private void setFavorites() {
        // Favourites need a login; with no token, only the toast is shown and no request is made.
        if("".equals(token)){
            Toast.makeText(ActivityHouseDetail.this,"您尚未登录!",Toast.LENGTH_SHORT).show();
        }else{
            Map<String, String> parms = new HashMap<>();
            parms.put("houseId", String.valueOf(houseId));
            // POST sends the house id with the token; the response is only logged after it parses
            // as JSON.
            OkHTTPManger.getInstance().postAsynBackString("api/favorites/newHouse",parms,token, new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {
                }
                @Override
                public void requestFailure(Request request, IOException e) {
                }
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject jsonrootObject = new JSONObject(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAfter() {

                }

            });
        }
    }

    private void getData() {
        // The spinner stays up until one of the three dismiss calls below: request failure,
        // successful parse, or JSON error.
        progressDlg.show();
        Map<String, String> parms = new HashMap<>();
        parms.put("houseId", String.valueOf(houseId));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/newHouseDetail", parms, "", new MyDataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                Log.e("XFW", e.toString());
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonrootObject = new JSONObject(result.toString());
                    // All listing fields sit under "data"; lat and lng arrive as strings and are
                    // parsed to doubles that replace the default map position.
                    JSONObject jsonObject =jsonrootObject.getJSONObject("data");
                    /*
                     * 获取经纬度
                     */
                    lat = Double.parseDouble(jsonObject.getString("lat"));
                    lng = Double.parseDouble(jsonObject.getString("lng"));
                    // Picture URLs are appended to picturelist, which is not cleared first, so a
                    // second successful response adds to the earlier entries.
                    JSONArray jsonArray = jsonObject.getJSONArray("picture");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        picturelist.add(jsonArray.getString(i));
                    }
                    // mDatas must be set before message 1 is sent, since setData and the button
                    // handlers read mDatas.get(postion).
                    mDatas = NewHouseDetail.getNewHouseDetail(ActivityHouseDetail.this, jsonObject);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    // Dismissed after the message is queued; setData itself runs later on the
                    // handler's thread.
                    progressDlg.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response only closes the spinner; no message is sent, so the
                    // views, marker and nearby search stay unset.
                    progressDlg.dismiss();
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
        if (progressDlg != null) {

            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityHouseDetail.this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(ActivityHouseDetail.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The later setCancelable(false) overrides the earlier true, so back does not close the
        // spinner; only the dismiss calls in getData do.
        progressDlg.setCancelable(false);
    }

    private void getBusStation(String bType) {
        // The keyword is a category label from type, limited to one city, with at most 10 results
        // per page.
        query = new PoiSearch.Query(bType, "", "南宁市");
        query.setPageSize(10);
        poiSearch = new PoiSearch(ActivityHouseDetail.this, query);
        poiSearch.setOnPoiSearchListener(ActivityHouseDetail.this);
        // Results are limited to a circle of 1000 metres around mapll's "lat"/"lon", so this must
        // not run before setData has filled mapll.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mapll.get("lat").doubleValue(), mapll.get("lon").doubleValue()), 1000));
        poiSearch.searchPOIAsyn();
    }

    //地图
    private void initmap() {
        // The null check makes map setup run once; setGridTextView below still runs on every call.
        if (aMap == null) {
            aMap = map.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
            // My-location is enabled with this activity as the source, but activate and deactivate
            // are empty, so no device position is fed to the map.
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            // With gestures and zoom controls off, the map is a fixed preview at zoom 15 that the
            // user cannot pan or zoom.
            aMap.getUiSettings().setAllGesturesEnabled(false);
        }
        setGridTextView();
    }

    private void setData() {
        /**
         * 经纬度的转换
         */
        mapll = MapUtils.bd_decrypt(lat, lng);
        // mapll is set just above from lat/lng through MapUtils.bd_decrypt; the date line turns
        // the listing's add time into "yyyy-MM-dd" using ActivityOldHouseDetail.timeStamp2Date.
        adddate.setText(ActivityOldHouseDetail.timeStamp2Date(String.valueOf(mDatas.get(postion).getAddtime()), "yyyy-MM-dd"));
        tvAdress.setText(mDatas.get(postion).getAddress());
        tvIntroduce.setText(mDatas.get(postion).getIntroduce());
        // An empty count shows the no-info text; otherwise a unit suffix is added, e.g. "120"
        // shows as "120户".
        if ("".equals(mDatas.get(postion).getLpNumber())){
            lp_number.setText("暂无信息");
        }else{
            lp_number.setText(mDatas.get(postion).getLpNumber()+"户");
        }
        // A price of -1 means no price given; e.g. 8500 shows as "8500元/m²" and -1 shows the
        // no-info text. The two prices below follow the same rule.
        if(mDatas.get(postion).getZhprice()==-1){
            tvZhprice.setText("暂无信息");
        }else{
            tvZhprice.setText(mDatas.get(postion).getZhprice() + "元/m²");
        }

        if(mDatas.get(postion).getSyprice()==-1){
            tvSyprice.setText("暂无信息");
        }else{
            tvSyprice.setText(mDatas.get(postion).getSyprice() + "元/m²");
        }

        if(mDatas.get(postion).getCwprice()==-1){
            tvCwprice.setText("暂无信息");
        }else{
            tvCwprice.setText(mDatas.get(postion).getCwprice() + "元/m²");
        }

        lpKfs.setText(mDatas.get(postion).getKfs());
        lpSellAddress.setText(mDatas.get(postion).getSellAddress());
        lpCompany.setText(mDatas.get(postion).getLpCompany());
        lpArea.setText(mDatas.get(postion).getLpArea());
        lpTotalarea.setText(mDatas.get(postion).getLpTotalarea());
        lpType.setText(mDatas.get(postion).getBuildtype());
        lpNote.setText(mDatas.get(postion).getNote());
        title.setText(mDatas.get(postion).getTitle());
        // The star rating arrives as a string and is parsed to a float for the rating bar, so a
        // non-numeric value throws here.
        libraryTintedNormalRatingbar.setRating(Float.parseFloat(mDatas.get(postion).getStar()));
        // Build types arrive as one comma-separated string, e.g. "住宅,商业", which splits into two
        // tags.
        String[] types = mDatas.get(postion).getBuildtype().split(",");
        // Sale status codes "1" to "4" map to four labels; any other code leaves the label's
        // layout text unchanged.
        if("1".equals(mDatas.get(postion).getTypeid())){
            lpBuildType0.setText("待售");
        }else if("2".equals(mDatas.get(postion).getTypeid())){
            lpBuildType0.setText("在售");
        }else if("3".equals(mDatas.get(postion).getTypeid())){
            lpBuildType0.setText("尾盘");
        }else if("4".equals(mDatas.get(postion).getTypeid())){
            lpBuildType0.setText("售完");
        }
        // Only splits of one to three parts show tags; each known type makes its own view visible,
        // unknown types are skipped, so "住宅,商业" shows type1 and type3 and four or more parts show
        // none.
        if(types.length==1){
            if("住宅".equals(types[0])){
                type1.setText(types[0]);
                type1.setVisibility(View.VISIBLE);
            }else if("车位".equals(types[0])){
                type2.setText(types[0]);
                type2.setVisibility(View.VISIBLE);
            }else if("商业".equals(types[0])){
                type3.setText(types[0]);
                type3.setVisibility(View.VISIBLE);
            }else if("限价住房".equals(types[0])){
                type4.setText(types[0]);
                type4.setVisibility(View.VISIBLE);
            }
        }else if(types.length==2){
            for(int n = 0;n<types.length;n++){
                if("住宅".equals(types[n])){
                    type1.setText(types[n]);
                    type1.setVisibility(View.VISIBLE);
                }else if("车位".equals(types[n])){
                    type2.setText(types[n]);
                    type2.setVisibility(View.VISIBLE);
                }else if("商业".equals(types[n])){
                    type3.setText(types[n]);
                    type3.setVisibility(View.VISIBLE);
                }else if("限价住房".equals(types[n])){
                    type4.setText(types[n]);
                    type4.setVisibility(View.VISIBLE);
                }
            }
        }else if(types.length==3){
            for(int n = 0;n<types.length;n++){
                if("住宅".equals(types[n])){
                    type1.setText(types[n]);
                    type1.setVisibility(View.VISIBLE);
                }else if("车位".equals(types[n])){
                    type2.setText(types[n]);
                    type2.setVisibility(View.VISIBLE);
                }else if("商业".equals(types[n])){
                    type3.setText(types[n]);
                    type3.setVisibility(View.VISIBLE);
                }else if("限价住房".equals(types[n])){
                    type4.setText(types[n]);
                    type4.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示中心点
     *
     * @param latitude
     * @param longitude
     */
    private void addYuandianMarker(Double latitude, Double longitude) {
        // The camera centres on the fields lat and lng; the marker below uses the parameters,
        // which the handler passes as those same fields.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        View view = LayoutInflater.from(ActivityHouseDetail.this).inflate(R.layout.circle_mark, null);
        ImageView imageView = new ImageView(ActivityHouseDetail.this);
        imageView.setImageResource(R.mipmap.yuandian);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.position(new LatLng(latitude, longitude));
        // The marker icon is a bitmap drawn from an ImageView holding the centre-dot image,
        // through ActivityMap.convertViewToBitmap; a flat marker lies on the map surface.
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ActivityMap.convertViewToBitmap(imageView));
        markerOptions.icon(bitmapDescriptor);
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding onDestroy lets MapView release its resources with the activity.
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

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int i) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Any banner page opens the full photo list; the clicked position is not passed, so the list
     * receives every photo group at once.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ActivityPhotoList.class);
        intent.putExtra("NewHousePhotos", (Serializable) mDatas_photo);
        startActivity(intent);
    }

    /**
     * One holder per banner page: createView inflates the page layout once, and UpdateUI fills it
     * for each position.
     */
    public class NetWorkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;
        private TextView tv_page;
        @Override
        public View createView(Context context) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.rv_header_img1, null);
            imageView = (ImageView) convertView.findViewById(R.id.iv_head);
            tv_page = (TextView) convertView.findViewById(R.id.tv_page);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return convertView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The counter shows the total number of banner images, not the page index, so every
            // page shows the same "共N张".
            tv_page.setText("共" + networkImage.size() + "张");
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_loading);//占位操作
            Glide.with(context).load(data).apply(options).into(imageView);
        }

    }

    /**
     * Flat list of banner image URLs rebuilt by initBanner; the holder reads its size for the page
     * counter.
     */
    List<String> networkImage = new ArrayList<>();
    //新房图片轮播
    private void initBanner() {
        networkImage.clear();
        // Flattens every photo group's URL list in order and adds ".thumb.jpg" to each, e.g.
        // "a/b.jpg" becomes "a/b.jpg.thumb.jpg"; the banner then gets these pages with the dot
        // indicator hidden and a 1500 ms scroll duration.
        for (int i = 0; i < mDatas_photo.size(); i++) {
            for (int p = 0; p < mDatas_photo.get(i).getUrl().size(); p++) {
                networkImage.add(mDatas_photo.get(i).getUrl().get(p) + ".thumb.jpg");
            }
        }
        //网络加载例子
        banner.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, networkImage)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPointViewVisible(false)
                .setOnItemClickListener(this)
                .setScrollDuration(1500);
    }

    /**
     * bt_guanzhu is bound here, but no case below handles it, so its clicks do nothing.
     */
    @OnClick({R.id.back, R.id.msg, R.id.bt_zixun, R.id.lp_more, R.id.bt_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_zixun:
                // Before the detail response arrives mDatas is null, so the call and info buttons
                // ignore clicks rather than read a missing entry.
                if (mDatas == null) break;
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHouseDetail.this);  //先得到构造器
                builder.setTitle("电话咨询"); //设置标题
                builder.setMessage("是否拨打电话：" + mDatas.get(postion).getTelephone());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(mDatas.get(postion).getTelephone());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); //关闭dialog
                    }
                });
                //参数都设置完成了，创建并显示出来
                builder.show();
                break;
            case R.id.msg:
                // Each click swaps the heart icon and sends the same favourites request; isChanged
                // only tracks which icon is shown and starts false on every launch.
                if (!isChanged) {
                    msg.setImageDrawable(getResources().getDrawable(R.mipmap.like2));
                    setFavorites();
                } else {
                    msg.setImageDrawable(getResources().getDrawable(R.mipmap.like));
                    setFavorites();
                }
                isChanged = !isChanged;
                break;
            case R.id.lp_more:
                // The whole detail list and the selected index are passed so ActivityLpInfo can
                // show the same entry.
                if (mDatas == null) break;
                Intent intent = new Intent(ActivityHouseDetail.this, ActivityLpInfo.class);
                intent.putExtra("HouseData", (Serializable) mDatas);
                intent.putExtra("Position", postion);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示周边信息
     */
    private void setGridTextView() {
        // Sizes the category grid as one wide row for horizontal scrolling: each column gets 60 dp
        // and the grid 64 dp per category, which leaves 4 dp per item for spacing.
        int typeCount = type.length;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Example at density 2.0: itemWidth = 60 × 2 = 120 px and gridWidth = 64 × 2 × 9 = 1152
        // px.
        int itemWidth = (int) (60 * density);
        int gridWidth = (int) (64 * density * typeCount);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridtext.setLayoutParams(params);
        gridtext.setColumnWidth(itemWidth);
        gridtext.setStretchMode(GridView.NO_STRETCH);
        gridtext.setNumColumns(itemWidth);
        GridTextViewAdapter adapter = new GridTextViewAdapter(ActivityHouseDetail.this, type, isclick);
        gridtext.setAdapter(adapter);
        gridtext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the map removes every marker, the centre marker included, before the
                // new category's markers are added; the selection becomes one-hot at the clicked
                // index and the adapter redraws.
                aMap.clear();
                isclick = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
                isclick[position] = 1;
                adapter.setIsclick(isclick);
                getBusStation(type[position]);
            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are only used when the result code is 1000 and a result object is present;
        // otherwise the map keeps whatever markers it has.
        if (i != 1000 || poiResult == null) {
            return;
        }
        Log.e("XFW", poiResult.getBound().toString());
        poilist = new ArrayList<>();
        // poilist now points to the result's own list, replacing the empty list created on the
        // line above.
        poilist = poiResult.getPois();
        addPIOMarker(poilist);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.e("XFW", poiItem.toString());
    }

    /**
     * 在地图上添加点标记
     * @param poilist 周边信息数组
     */
    private void addPIOMarker(ArrayList<PoiItem> poilist) {
        // An empty result shows a no-such-service toast and adds no markers.
        if(poilist.size()==0){
            Toast.makeText(ActivityHouseDetail.this,"周边暂无此类服务",Toast.LENGTH_SHORT).show();
        }else{
            // Each POI gets a flat marker drawn from the mark_text layout showing its title;
            // bitmapDescriptor is overwritten on each pass.
            for (int n = 0; n < poilist.size(); n++) {
                View view = LayoutInflater.from(ActivityHouseDetail.this).inflate(R.layout.mark_text, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_mark);
                textView.setText(poilist.get(n).getTitle());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setFlat(true);
                markerOptions.position(new LatLng(poilist.get(n).getLatLonPoint().getLatitude(), poilist.get(n).getLatLonPoint().getLongitude()));
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ActivityMap.convertViewToBitmap(view));
                markerOptions.icon(bitmapDescriptor);
                aMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * 周边服务滚动输出
     */
    public class GridTextViewAdapter extends BaseAdapter {
        /**
         * str holds the category labels and isclick the matching one-hot flags; both are indexed
         * by grid position, so their lengths must match.
         */
        String[] str;
        int[] isclick;
        Context context;

        public GridTextViewAdapter(Context context, String[] str, int[] isclick) {
            this.str = str;
            this.isclick = isclick;
            this.context = context;
        }

        /**
         * Replaces the flag array rather than editing it, then asks the grid to redraw so the new
         * selection colour shows.
         */
        public void setIsclick(int[] isclick) {
            this.isclick = isclick;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return str.length;
        }

        @Override
        public Object getItem(int position) {
            return str[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, ignoring convertView, so no recycled view
            // carries an old colour.
            convertView = LayoutInflater.from(context).inflate(R.layout.text_grid_item, null);
            TextView textView = (TextView) convertView.findViewById(R.id.text_gird);
            textView.setText(str[position]);
            // The selected category (flag 1) gets the highlight colour; every other value gets the
            // plain colour.
            if (isclick[position] == 1) {
                textView.setTextColor(Color.parseColor("#319DE6"));
            } else {
                textView.setTextColor(Color.parseColor("#9395a5"));
            }
            return convertView;
        }
    }

    /**
     * 打电话功能
     * @param phone
     */
    public void callPhone(String phone){
        // ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
        // permission. Until it is granted, the permission is asked for and the call is not made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is put after the "tel:" scheme as is, so ACTION_CALL dials exactly the
        // listing's telephone string.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

}
