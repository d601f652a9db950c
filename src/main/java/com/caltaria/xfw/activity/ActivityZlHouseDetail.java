/*
 * Shows the details of one rental listing. The listing id comes from the launching intent and is
 * used in two ways: to look up a saved favourite row in the local LitePal database, and to fetch
 * the listing from the server. The HTTP callback parses the reply and posts a Handler message to
 * the main thread. Message 1 fills the text views, furnishing markers, image banner and map.
 * Message 2 shows the server's error text. Tapping a category in the grid runs a keyword POI
 * search near the house and draws the results as text markers. The heart icon saves or deletes the
 * favourite row, and the consult button dials the listing's contact once CALL_PHONE is granted.
 */
package com.caltaria.xfw.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.MapUtils;
import com.caltaria.xfw.Utils.TimeUtil;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.CollectVo;
import com.caltaria.xfw.model.RentalHouseInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.SpannableFoldTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The screen implements several callback interfaces, but only the POI search result callback does
 * real work. The location-source, location-change, bus-station and banner-click callbacks have
 * empty bodies, and onPoiItemSearched only logs.
 */
public class ActivityZlHouseDetail extends AppCompatActivity
        implements OnItemClickListener, LocationSource,
        AMapLocationListener, BusStationSearch.OnBusStationSearchListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.gridtext)
    GridView gridtext;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tx_peitao_chuang)
    TextView txPeitaoChuang;
    @BindView(R.id.tx_peitao_shafa)
    TextView txPeitaoShafa;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tx_peitao_kuandai)
    TextView txPeitaoKuandai;
    @BindView(R.id.tx_peitao_yigui)
    TextView txPeitaoYigui;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.tx_peitao_bingxiang)
    TextView txPeitaoBingxiang;
    @BindView(R.id.tx_peitao_xiyiji)
    TextView txPeitaoXiyiji;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.tx_peitao_kongtiao)
    TextView txPeitaoKongtiao;
    @BindView(R.id.tx_peitao_reshuiqi)
    TextView txPeitaoReshuiqi;
    @BindView(R.id.view_line7)
    View viewLine7;
    @BindView(R.id.view_line8)
    View viewLine8;
    @BindView(R.id.tx_peitao_weibolu)
    TextView txPeitaoWeibolu;
    @BindView(R.id.tv_cwprice)
    TextView tvCwprice;
    @BindView(R.id.tv_zhprice)
    TextView tvZhprice;
    @BindView(R.id.tv_syprice)
    TextView tvSyprice;
    /**
     * isChanged is true while this listing counts as favourited. initview sets it from the local
     * row, and every tap on the heart flips it.
     */
    @BindView(R.id.bt_zixun)
    FrameLayout btZixun; boolean isChanged=false;
    @BindView(R.id.bt_guanzhu)
    LinearLayout btGuanzhu;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tx_crateTime)
    TextView txCrateTime;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_introduce)
    SpannableFoldTextView tvIntroduce;

    private AMap aMap;
    private TranslateAnimation animation;
    private MyLocationStyle myLocationStyle;
    private BitmapDescriptor bitmapDescriptor;
    /**
     * These are default coordinates. The map and the POI search bound use them until setData
     * parses the house's own coordinate into the same fields.
     */
    private double lat = 22.81673;
    private double lng = 108.3669;
    BusStationQuery busStationQuery;
    BusStationSearch busStationSearch;
    int houseId;
    /**
     * These are the category labels in grid order. Each label is also the keyword sent to the POI
     * search, and index i pairs with isclick[i].
     */
    String[] type = {"公交", "医院", "购物", "教育", "美食", "地铁", "休闲", "健身", "银行"};
    /**
     * A 1 marks the selected category. The first entry starts selected, which matches setData
     * searching type[0] first.
     */
    int[] isclick = {1, 0, 0, 0, 0, 0, 0, 0, 0};
    Handler handler = null;
    /**
     * Only element 0 is ever read. The list stays empty until the fetch succeeds, which is why the
     * click handlers check its size first.
     */
    private List<RentalHouseInfo> rentalHouseInfoList = new ArrayList<RentalHouseInfo>();
    /**
     * Pieces of the image URL string are appended here and never removed. networkImage is cleared
     * and then refilled from this list on each banner build.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private Object strAll_peitao1[] = {"床", "沙发", "宽带", "衣柜", "冰箱", "洗衣机", "空调", "热水器", "微波炉"};
    /**
     * Holds the local favourite rows whose filingApplyId matches this listing. It is loaded in
     * onCreate and read once by initview.
     */
    List<CollectVo> collectVoList = new ArrayList<>();
    List<String> networkImage = new ArrayList<>(); //轮播器图片
    /**
     * Taken from the intent and defaulting to 0 when the extra is missing. It serves as both the
     * request id and the key for local favourite rows.
     */
    private long filingApplyId;
    private PopupWindow popupWindow;
    private View popupView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_house_detail);
        ButterKnife.bind(this);
        // MapView needs the lifecycle forwarded to it, starting with onCreate before initmap calls
        // getMap. onResume, onPause and onDestroy forward the rest.
        map.onCreate(savedInstanceState);
        filingApplyId = getIntent().getLongExtra("filingApplyId", 0);
        collectVoList = DataSupport.where("filingApplyId =?", String.valueOf(filingApplyId)).find(CollectVo.class);
        // The order matters here. The dialog must exist before getData calls show(), and initview
        // needs collectVoList to be loaded already.
        initProgress();
        initview();
        initmap();
        // Runs on the main thread. It turns message 1 into rendering the first record, and message
        // 2 into a toast of the "msg" string from the bundle.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        setData(rentalHouseInfoList.get(0));
                        break;
                    case 2:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // The fetch starts last, so the handler is already set when the callback posts to it.
        getData();
    }

    /**
     * Only the icon and flag change when a local row exists. With no row, the layout's default
     * icon stays and isChanged keeps its false default.
     */
    private void initview() {
        if (collectVoList.size() > 0) {
            if (collectVoList.get(0).getIsCollect() == 1) {
                msg.setImageDrawable(getResources().getDrawable(R.mipmap.like2));
                isChanged=true;
            } else {
                msg.setImageDrawable(getResources().getDrawable(R.mipmap.like));
                isChanged=false;
            }
        }
    }

    /**
     * The coordinate is read as "lat,lng", for example "1.5,2.5" gives lat 1.5 and lng 2.5. Then
     * the house marker is placed and the first category is searched. An empty coordinate string
     * skips all of the map work.
     */
    private void setData(RentalHouseInfo rentalHouseInfo) {
        //添加定位圈点标记
        if (!"".equals(rentalHouseInfo.getCoordinate())) {
            lat = Double.parseDouble(rentalHouseInfo.getCoordinate().split(",")[0]);
            lng = Double.parseDouble(rentalHouseInfo.getCoordinate().split(",")[1]);
            addYuandianMarker(lat, lng);
            getBusStation(type[0]);
            mapll = MapUtils.bd_decrypt(lat, lng);
        }
        // A non-empty update time is shown with the update suffix. Otherwise the create time is
        // shown with the publish suffix.
        if (rentalHouseInfo.getUpdateTime()!=null&&!"".equals(rentalHouseInfo.getUpdateTime())) {
            Date date1 = TimeUtil.parseServerTime(rentalHouseInfo.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
            txCrateTime.setText(TimeUtil.getTimeFormatText(date1) + " 更新");
        } else {
            Date date = TimeUtil.parseServerTime(rentalHouseInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            txCrateTime.setText(TimeUtil.getTimeFormatText(date) + " 发布");
        }
        title.setText(rentalHouseInfo.getTitle());
        tvZhprice.setText(rentalHouseInfo.getPrice() + "元/月");
        // The layout text is built from room, hall and bathroom counts. For example 2, 1 and 1
        // give "2室1厅1卫".
        tvSyprice.setText(rentalHouseInfo.getRoomInfo().getRoom() + "室" + rentalHouseInfo.getRoomInfo().getHall() + "厅" + rentalHouseInfo.getRoomInfo().getBathroom() + "卫");
        tvCwprice.setText(rentalHouseInfo.getRentalArea() + "㎡");
        // The payment text combines the pledge amount and the payment cycle. For example pledge 1
        // and cycle 3 give "押1付3".
        tvPayType.setText("押" + rentalHouseInfo.getPayInfo().getPledgeAmount() + "付" + rentalHouseInfo.getPayInfo().getPayCycle());
        tvIntroduce.setText(rentalHouseInfo.getRemark()+"");
        // Each comma-separated furnishing item is compared with the nine label texts, and a match
        // hides the line view paired with that label. For example "床,空调" hides viewLine and
        // viewLine6. Items that match no label are ignored. An empty string still splits into one
        // empty item, which matches nothing.
        if (rentalHouseInfo.getFurnish().split(",").length > 0) {
            for (int i = 0; i < rentalHouseInfo.getFurnish().split(",").length; i++) {
                if (txPeitaoChuang.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine.setVisibility(View.GONE);
                } else if (txPeitaoShafa.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine1.setVisibility(View.GONE);
                } else if (txPeitaoKuandai.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine2.setVisibility(View.GONE);
                } else if (txPeitaoYigui.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine3.setVisibility(View.GONE);
                } else if (txPeitaoBingxiang.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine4.setVisibility(View.GONE);
                } else if (txPeitaoXiyiji.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine5.setVisibility(View.GONE);
                } else if (txPeitaoKongtiao.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine6.setVisibility(View.GONE);
                } else if (txPeitaoReshuiqi.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine7.setVisibility(View.GONE);
                } else if (txPeitaoWeibolu.getText().toString().equals(rentalHouseInfo.getFurnish().split(",")[i])) {
                    viewLine8.setVisibility(View.GONE);
                }
            }
        }
        initBanner(rentalHouseInfo.getHouseImg());
    }

    private ProgressDialog progressDlg;

    /**
     * Any earlier dialog is dismissed first. Both SDK branches build the same themed dialog. The
     * final setCancelable(false) overrides the earlier true, so neither back nor an outside touch
     * closes the spinner.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this,
                    ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this,
                    ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg
                    .setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * Posts the listing id and dismisses the dialog on both failure and success. On code "10000"
     * it stores the parsed list and posts message 1. Any other code posts message 2 with the
     * server's msg. A JSONException is only printed and posts nothing, so the screen stays
     * unfilled.
     */
    private void getData() {
        progressDlg.show();
        Map params = new HashMap<String, Object>();
        params.put("id", String.valueOf(filingApplyId));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/getHouseInfo", params, "", new MyDataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    progressDlg.dismiss();
                    JSONObject js = new JSONObject(result.toString());
                    if ("10000".equals(js.getString("code"))) {
                        rentalHouseInfoList = RentalHouseInfo.getRentalHouseInfoList(ActivityZlHouseDetail.this, js);
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", js.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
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

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Holds the most recent search. Every call to getBusStation replaces both the query and the
     * search object.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;
    Map<String, Double> mapll;

    /**
     * Runs an asynchronous keyword POI search within the fixed city, bounded to a 1000-metre
     * circle around the current lat and lng. The page size of 10 caps each category at ten
     * markers. Results arrive in onPoiSearched.
     */
    private void getBusStation(String name) {
        query = new PoiSearch.Query(name, "", "南宁市");
        query.setPageSize(10);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        poiSearch.searchPOIAsyn();
    }

    /**
     * The null guard means getMap and the settings are applied only once. The my-location button
     * is enabled and then disabled again, and every gesture plus the zoom controls are turned off,
     * so the map shows at zoom 15 and cannot be moved. The category grid is built on every call.
     */
    private void initmap() {
        if (aMap == null) {
            aMap = map.getMap();
            final UiSettings settings = aMap.getUiSettings();
            aMap.setLocationSource(this);
            settings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setAllGesturesEnabled(false);
        }
        setGridTextView();
    }

    /**
     * The URL string is split on commas, so "a.jpg,b.jpg" gives two banner pages. Each page is
     * rendered by NetWorkImageHolderView. A page change scrolls over 1500 and the indicator sits
     * on the right.
     */
    private void initBanner(String url) {
        if (url.split(",") == null) {
            picList.add(url);
        } else {
            for (int i = 0; i < url.split(",").length; i++) {
                picList.add(url.split(",")[i]);
            }
        }
        networkImage.clear();
        for (int m = 0; m < picList.size(); m++) {
            networkImage.add(picList.get(m));
        }
        banner.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, networkImage).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_red})
                .setOnItemClickListener(this)
                .setScrollDuration(1500);
    }

    /**
     * The guanzhu and map taps fall through without doing anything. Only the back, consult and
     * heart taps act.
     */
    @OnClick({R.id.back, R.id.bt_guanzhu, R.id.bt_zixun, R.id.msg,R.id.map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_zixun:
                // Before the fetch succeeds there is no contact to dial, so the tap is ignored.
                if (rentalHouseInfoList.size() > 0) {
                    callPhone("tel:" + rentalHouseInfoList.get(0).getContact());
                }
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_guanzhu:
                break;
            case R.id.msg:
                // The icon swap and the database write use the old value of isChanged, and the
                // flag flips afterwards. While isChanged is true, a tap removes the favourite.
                if (isChanged){
                    msg.setImageDrawable(getResources().getDrawable(R.mipmap.like));
                    setFavorites(0);
                }else {
                    msg.setImageDrawable(getResources().getDrawable(R.mipmap.like2));
                    setFavorites(1);
                }
                isChanged=!isChanged;
                break;
            default:
                break;
        }
    }

    /**
     * An argument of 1 saves a new CollectVo row holding a snapshot of the first record with house
     * type "RentHouse". An argument of 0 deletes every row for this listing's id. Each branch
     * shows a toast only when the listing has loaded.
     */
    private void setFavorites(int i) {
        if (i == 1) {
            if (rentalHouseInfoList.size() > 0) {
                CollectVo collectVo = new CollectVo();
                collectVo.setHouseType("RentHouse");
                collectVo.setIsCollect(i);
                collectVo.setFilingApplyId(rentalHouseInfoList.get(0).getFilingApplyId());
                collectVo.setTitle(rentalHouseInfoList.get(0).getTitle());
                collectVo.setAddress(rentalHouseInfoList.get(0).getAddress());
                collectVo.setZhprice(rentalHouseInfoList.get(0).getPrice());
                collectVo.setRentalArea(rentalHouseInfoList.get(0).getRentalArea());
                collectVo.setRentalStyle(rentalHouseInfoList.get(0).getRentalStyle());
                collectVo.setHouseImg(rentalHouseInfoList.get(0).getHouseImg());
                // The room layout is saved as the same formatted text that tvSyprice shows.
                collectVo.setRoomInfo(rentalHouseInfoList.get(0).getRoomInfo().getRoom()+"室"+rentalHouseInfoList.get(0).getRoomInfo().getHall()+"厅"+rentalHouseInfoList.get(0).getRoomInfo().getBathroom()+"卫");
                collectVo.save();
                ToastUtils.showSingleToast("该房源信息已添加至我的收藏列表~");
            }
        } else {
            if (rentalHouseInfoList.size() > 0) {
                // Deleting by filingApplyId removes every matching row at once, including any
                // duplicates left by repeated saves.
                DataSupport.deleteAll(CollectVo.class, "filingApplyId=?", String.valueOf(rentalHouseInfoList.get(0).getFilingApplyId()));
                ToastUtils.showSingleToast("该房源信息已从我的收藏列表移除~");
            }
        }

    }

    /**
     * The labels and the selection flags are parallel arrays indexed by position. getView inflates
     * a fresh row every time instead of reusing convertView. A flag of 1 colours the label blue
     * and any other value colours it grey.
     */
    public class GridTextViewAdapter extends BaseAdapter {
        String[] labels;
        int[] isclick;
        Context context;

        /**
         * Swaps in the new flags array and asks the grid to redraw, so a new selection shows at
         * once.
         */
        public void setIsclick(int[] isclick) {
            this.isclick = isclick;
            this.notifyDataSetChanged();
        }

        public GridTextViewAdapter(Context context, String[] labels, int[] isclick) {
            this.labels = labels;
            this.isclick = isclick;
            this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.text_grid_item, null);
            TextView tv = (TextView) convertView.findViewById(R.id.text_gird);
            tv.setText(labels[position]);
            if (isclick[position] == 1) {
                tv.setTextColor(Color.parseColor("#319DE6"));

            } else {
                tv.setTextColor(Color.parseColor("#9395a5"));

            }
            return convertView;
        }
    }

    /**
     * Shows one image per URL in the list. Each cell is freshly inflated and loaded through Glide,
     * with a loading placeholder and fit-center scaling.
     */
    public class GridViewAdapter extends BaseAdapter {
        List<String> list;
        Context context;

        public GridViewAdapter(Context context, List<String> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.img_gird);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading).fitCenter();
            Glide.with(ActivityZlHouseDetail.this).load(list.get(position)).apply(options).into(iv);
            return convertView;
        }
    }

    /**
     * The grid is sized so every label gets a fixed-width column. At density 2 with nine labels,
     * gridWidth is 9 × 64 × 2 = 1152 px and columnWidth is 60 × 2 = 120 px. NO_STRETCH keeps the
     * columns at that width.
     */
    private void setGridTextView() {
        int typeCount = type.length;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int columnWidth = (int) (60 * density);
        int gridWidth = (int) (typeCount * 64 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gridtext.setLayoutParams(params);
        gridtext.setColumnWidth(columnWidth);
        gridtext.setStretchMode(GridView.NO_STRETCH);
        gridtext.setNumColumns(columnWidth);
        final GridTextViewAdapter adapter = new GridTextViewAdapter(this, type, isclick);
        gridtext.setAdapter(adapter);
        gridtext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // clear removes every overlay, including the house marker from addYuandianMarker.
                // Only the new POI markers get added back.
                aMap.clear();
                // A fresh all-zero array replaces both the field and the adapter's copy before the
                // tapped index is set, so exactly one category stays highlighted.
                isclick = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
                isclick[position] = 1; //标记选中的分类
                adapter.setIsclick(isclick);
                getBusStation(type[position]);  //获取并添加覆盖物
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 with a non-null result is handled. Any other code returns silently
        // and leaves the map cleared.
        if (i != 1000 || poiResult == null) {
            return;
        }
        Log.e("XFW", poiResult.getBound().toString());
        poilist = new ArrayList<PoiItem>();
        poilist = poiResult.getPois();
        addPIOMarker(poilist);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.e("XFW", poiItem.toString());
    }

    ArrayList<PoiItem> poilist;

    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int i) {

    }

    /**
     * The MapView follows the activity lifecycle through this method and the two that follow it.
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

    //添加圆点Marker
    private void addYuandianMarker(Double lat, Double lng) {
        // The camera centres on the lat and lng fields, while the marker uses the parameters. The
        // one caller passes those same fields, so both point at the same spot. The icon bitmap
        // comes from an ImageView passed through ActivityMap.convertViewToBitmap.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(this.lat, this.lng)));
        View view = LayoutInflater.from(this).inflate(R.layout.circle_mark, null);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.yuandian);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        markerOption.position(new LatLng(lat, lng));
        bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(ActivityMap.convertViewToBitmap(imageView));
        markerOption.icon(bitmapDescriptor);
        aMap.addMarker(markerOption);
    }

    //添加POIMarker
    private void addPIOMarker(ArrayList<PoiItem> poilist) {
        // An empty result toasts that nothing of this kind is nearby. Otherwise each POI gets a
        // flat marker placed at its coordinates, drawn from a text view showing its title.
        // bitmapDescriptor ends up holding only the last icon.
        if (poilist.size() == 0) {
            Toast.makeText(this, "周边暂无此类服务", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < poilist.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.mark_text, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_mark);
                tv.setText(poilist.get(i).getTitle());
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.setFlat(true);
                markerOption.position(new LatLng(
                        poilist.get(i).getLatLonPoint().getLatitude(), poilist.get(i).getLatLonPoint().getLongitude()));
                bitmapDescriptor = BitmapDescriptorFactory
                        .fromBitmap(ActivityMap.convertViewToBitmap(view));
                markerOption.icon(bitmapDescriptor);
                aMap.addMarker(markerOption);
            }
        }
    }

    /**
     * createView inflates the page and keeps its ImageView. UpdateUI then loads the page's URL
     * into that view through Glide, so a holder must be created before it is updated.
     */
    public class NetWorkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            View view = LayoutInflater.from(context).inflate(R.layout.rv_header_img, null);
            imageView = (ImageView) view.findViewById(R.id.iv_head);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading).fitCenter();
            Glide.with(ActivityZlHouseDetail.this).load(data).apply(options).into(imageView);
        }

    }

    /**
     * This request code ties the permission result back to the pending call.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * 直接拨打电话
     *
     * @param phone tel: 形式的号码 URI
     */
    public void callPhone(final String phone) {
        // When permission is missing, the method only requests it and returns. The call is then
        // placed from onRequestPermissionsResult if permission is granted.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
            startActivity(intent);
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts the system request
     * with the given code and returns false.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows a toast. In any other case, including an empty permissions array, the
        // first record's contact is dialled again through callPhone.
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                callPhone("tel:" + rentalHouseInfoList.get(0).getContact());
            }
        }
    }
}
