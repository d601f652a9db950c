/*
 * Shows a paged, filterable list of stock houses. Four filter tabs and a search box set query
 * fields, and each change ends in a request to the stock house list endpoint whose results fill a
 * RecyclerView. Pull-to-refresh resets to page 1 and clears the held items. Load-more asks for the
 * next page only while fewer items are held than the server's total. getData reads every query
 * field at call time, and its callback appends each page to stockHouseInfoList and hands the
 * adapter a copy of the whole list. The isFristRequst flag decides whether the adapter is attached
 * to the RecyclerView or only given new rows.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.adapter.stockhouse.AdapterStockHouseList;
import com.caltaria.xfw.model.stock.FilterSelectedEntity;
import com.caltaria.xfw.model.stock.StockHouseInfoList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.listener.OnSelectFilterNameListener;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseList extends AppCompatActivity {

    /**
     * 搜索
     */
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.back)
    ImageView back;
    private String[] headers = {"区域", "价格", "户型", "面积"};
    /**
     * Area tab labels. setFilter makes index 0 the preselected entry with tid -1 and gives every
     * later index i tid i, and selectDistrict matches these same labels back to a district value.
     */
    private List<String> citys = Arrays.asList("不限", "青秀区", "兴宁区", "西乡塘区", "邕宁区", "良庆区", "江南区");
    /**
     * Price labels. selectPrice must match these exact strings to set the bounds, so a label
     * changed here without the same change there leaves the price fields untouched.
     */
    private List<String> prices = Arrays.asList("不限", "6000元以下", "6000-8000元", "8000-10000元", "10000-12000元", "12000-14000元", "14000-16000元", "16000元以上");
    /**
     * selectRoom maps these labels to codes, from "1" for the second label through "8" for the
     * last.
     */
    private List<String> rooms = Arrays.asList("不限", "一室", "二室", "三室", "四室", "五室", "复式", "别墅", "其他");
    /**
     * Floor area labels, matched by exact text in selectArea to set min_area and max_area.
     */
    private List<String> others = Arrays.asList("不限", "40-60平米", "60-80平米", "80-100平米", "100-120平米", "120-150平米", "150平米以上");


    @BindView(R.id.t2)
    LinearLayout t2;
    @BindView(R.id.ftb_filter)
    FilterTabView ftbFilter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.bt_location)
    ImageView btLocation;
    @BindView(R.id.bt_wymf)
    ImageView btWymf;

    /**
     * Every item received since the last refresh, across all loaded pages. Only onRefresh clears
     * it, and load-more compares its size with total to decide whether to send a request.
     */
    private List<StockHouseInfoList> stockHouseInfoList = new ArrayList<>();


    private RecyclerView.LayoutManager mLayoutManager;
    private AdapterStockHouseList myAdapter;
    /**
     * 1-based page number sent with each request. Load-more increments it before requesting, and
     * the error handler decrements it again if that request fails.
     */
    int page = 1;

    /**
     * Item count from the last response's data.total. It stays 0 until a reply arrives, and since
     * 0 < 0 is false, load-more only shows the toast before then.
     */
    int total = 0;
    //价格最小
    String search_price_min = "";
    //价格最大
    String search_price_max = "";
    //搜索
    String search = "";
    //区域
    String district = "";
    //户型
    String room = "";
    //面积最大
    String max_area = "";
    //面积最小
    String min_area = "";
    String catid = "";
    private SVProgressHUD mSVProgressHUD;

    //登陆判断
    private String token = "";
    /**
     * Read once in onCreate. Only the value "1" lets the bt_wymf button open ActivityMyHouse.
     */
    private String isLogin = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_house_list);
        ButterKnife.bind(this);

        token = SPUtils.get(this, "token", "").toString();
        isLogin = SPUtils.get(this, "isLogin", "").toString();

        mSVProgressHUD = new SVProgressHUD(this);


        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here but attached to rvContent only when a first-page reply with
        // items arrives in getData.
        myAdapter = new AdapterStockHouseList();
        // Registers the tab listeners that update the query fields and trigger a refresh.
        setFilter();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The Handler is created in this callback on the UI thread, so the size check and
                // page increment run there 1500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // stockHouseInfoList collects every page since the last refresh, so this
                        // compares the items held with total. Once it reaches total, a toast is
                        // shown instead of a request.
                        if (stockHouseInfoList.size() < total) {
                            // Example: with total 25 and 20 items held, page becomes 2.
                            // isFristRequst false keeps the current adapter attached and only
                            // replaces its rows.
                            isFristRequst = false;
                            page++;
                            getData();

                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        // finishLoadmore runs right after the request is sent, not when the reply
                        // arrives, because getData returns before the response.
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Resetting to page 1 and emptying the list before getData makes the reply
                        // replace rather than extend the shown rows, and isFristRequst true
                        // reattaches the adapter.
                        isFristRequst = true;
                        page = 1;
                        stockHouseInfoList.clear();
                        getData();
                        refreshLayout.finishRefreshing();
                    }
                }, 1500);
            }

        });

        // Opens the detail screen with the clicked row's houseId, read from the list the adapter
        // passes back.
        myAdapter.setOnItemClickListener(new AdapterStockHouseList.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<StockHouseInfoList> mlist) {
                startActivity(new Intent(ActivityStockHouseList.this, ActivityStockHouseDetail.class).putExtra("houseId", mlist.get(position).getHouseId()));
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a request at once with the current filters. getData drops any
                // reply whose search text no longer matches, so only replies for the latest text
                // are applied.
                search = edSearch.getText().toString();
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including the first show after onCreate, starts the refresh
        // flow, which reaches onRefresh and reloads from page 1.
        refreshLayout.startRefresh();
    }
    /**
     * Builds one FilterSelectedEntity list per tab from the label lists, with the first label
     * selected, and registers the tabs. onSelectFilterName then uses the tab position to pick
     * which select method updates the query.
     */
    private void setFilter() {

        List<FilterSelectedEntity> cityListSelected = new ArrayList<>();
        List<FilterSelectedEntity> priceListSelected = new ArrayList<>();
        List<FilterSelectedEntity> roomListSelected = new ArrayList<>();
        List<FilterSelectedEntity> areaListSelected = new ArrayList<>();

        for (int i = 0; i < citys.size(); i++) {
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();

            filterSelectedEntity.setName(citys.get(i));
            if (i == 0) {
                filterSelectedEntity.setSelected(1);
                filterSelectedEntity.setTid(-1);
            } else {
                filterSelectedEntity.setSelected(0);
                filterSelectedEntity.setTid(i);
            }
            cityListSelected.add(filterSelectedEntity);
        }
        for (int i = 0; i < prices.size(); i++) {
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();

            filterSelectedEntity.setName(prices.get(i));
            if (i == 0) {
                filterSelectedEntity.setSelected(1);
                filterSelectedEntity.setTid(-1);
            } else {
                filterSelectedEntity.setSelected(0);
                filterSelectedEntity.setTid(i);
            }
            priceListSelected.add(filterSelectedEntity);
        }
        for (int i = 0; i < rooms.size(); i++) {
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();

            filterSelectedEntity.setName(rooms.get(i));
            if (i == 0) {
                filterSelectedEntity.setSelected(1);
                filterSelectedEntity.setTid(-1);
            } else {
                filterSelectedEntity.setSelected(0);
                filterSelectedEntity.setTid(i);
            }
            roomListSelected.add(filterSelectedEntity);
        }
        for (int i = 0; i < others.size(); i++) {
            FilterSelectedEntity filterSelectedEntity = new FilterSelectedEntity();

            filterSelectedEntity.setName(others.get(i));
            if (i == 0) {
                filterSelectedEntity.setSelected(1);
                filterSelectedEntity.setTid(-1);
            } else {
                filterSelectedEntity.setSelected(0);
                filterSelectedEntity.setTid(i);
            }
            areaListSelected.add(filterSelectedEntity);
        }
        // Each bean carries a tab title and its entries. The select methods treat a result equal
        // to that same title as clearing the filter.
        FilterInfoBean cityFilterInfoBean = new FilterInfoBean("区域", 2, cityListSelected);
        FilterInfoBean pricesFilterInfoBean = new FilterInfoBean("价格", 2, priceListSelected);
        FilterInfoBean roomsFilterInfoBean = new FilterInfoBean("户型", 2, roomListSelected);
        FilterInfoBean othersFilterInfoBean = new FilterInfoBean("面积", 2, areaListSelected);


        // Tabs get positions 0 to 3 in the same order as the branches in onSelectFilterName below.
        ftbFilter.addFilterItem(cityFilterInfoBean.getTabName(), cityFilterInfoBean.getFilterData(), cityFilterInfoBean.getPopupType(), 0);

        ftbFilter.addFilterItem(pricesFilterInfoBean.getTabName(), pricesFilterInfoBean.getFilterData(), pricesFilterInfoBean.getPopupType(), 1);
        ftbFilter.addFilterItem(roomsFilterInfoBean.getTabName(), roomsFilterInfoBean.getFilterData(), roomsFilterInfoBean.getPopupType(), 2);
        ftbFilter.addFilterItem(othersFilterInfoBean.getTabName(), othersFilterInfoBean.getFilterData(), othersFilterInfoBean.getPopupType(), 3);

        ftbFilter.setOnSelectResultListener(new OnSelectResultListener() {
            @Override
            public void onSelectResult(FilterResultBean result) {
            }
        });
        ftbFilter.setOnSelectFilterNameListener(new OnSelectFilterNameListener() {
            @Override
            public void onSelectFilterName(String result, int position) {
                Log.e("XFW", "");

                // Position 0 is area, 1 price, 2 room type and 3 floor area; any other position
                // changes nothing.
                if (position == 0) {
                    selectDistrict(result);
                } else if (position == 1) {
                    selectPrice(result);
                } else if (position == 2) {
                    selectRoom(result);
                } else if (position == 3) {
                    selectArea(result);
                }


            }
        });
    }

    /**
     * 面积
     */
    private void selectArea(String result) {
        // A result equal to the tab title clears both bounds, and an empty bound is sent as an
        // empty parameter. So "150平米以上" gives min_area "150" with no upper limit. Text that
        // matches no branch keeps the previous bounds, but the refresh still runs.
        if ("面积".equals(result)) {
            min_area = "";
            max_area = "";
        } else if ("40-60平米".equals(result)) {
            min_area = "40";
            max_area = "60";
        } else if ("60-80平米".equals(result)) {
            min_area = "60";
            max_area = "80";
        } else if ("80-100平米".equals(result)) {
            min_area = "80";
            max_area = "100";
        } else if ("100-120平米".equals(result)) {
            min_area = "100";
            max_area = "120";
        } else if ("120-150平米".equals(result)) {
            min_area = "120";
            max_area = "150";
        } else if ("150平米以上".equals(result)) {
            min_area = "150";
            max_area = "";
        }
        refreshLayout.startRefresh();
    }

    /**
     * 户型
     */
    private void selectRoom(String result) {
        // The tab title clears the room filter; the labels map to codes "1" to "8", for example
        // "复式" gives "6".
        if ("户型".equals(result)) {
            room = "";
        } else if ("一室".equals(result)) {
            room = "1";
        } else if ("二室".equals(result)) {
            room = "2";
        } else if ("三室".equals(result)) {
            room = "3";
        } else if ("四室".equals(result)) {
            room = "4";
        } else if ("五室".equals(result)) {
            room = "5";
        } else if ("复式".equals(result)) {
            room = "6";
        } else if ("别墅".equals(result)) {
            room = "7";
        } else if ("其他".equals(result)) {
            room = "8";
        }
        refreshLayout.startRefresh();
    }

    /**
     * 价格
     */
    private void selectPrice(String result) {
        // Example: "6000-8000元" sets min 6000 and max 8000. "6000元以下" uses 0 as the lower bound,
        // and "16000元以上" leaves the upper bound empty.
        if ("价格".equals(result)) {
            search_price_min = "";
            search_price_max = "";
        } else if ("6000元以下".equals(result)) {
            search_price_min = "0";
            search_price_max = "6000";
        } else if ("6000-8000元".equals(result)) {
            search_price_min = "6000";
            search_price_max = "8000";
        } else if ("8000-10000元".equals(result)) {
            search_price_min = "8000";
            search_price_max = "10000";
        } else if ("10000-12000元".equals(result)) {
            search_price_min = "10000";
            search_price_max = "12000";
        } else if ("12000-14000元".equals(result)) {
            search_price_min = "12000";
            search_price_max = "14000";
        } else if ("14000-16000元".equals(result)) {
            search_price_min = "14000";
            search_price_max = "16000";
        } else if ("16000元以上".equals(result)) {
            search_price_min = "16000";
            search_price_max = "";
        }
        // Each filter change reloads from page 1 through onRefresh, 1500 ms later.
        refreshLayout.startRefresh();
    }

    /**
     * 区域
     */
    private void selectDistrict(String result) {
        // The tab title clears the district. Each known district label is sent as its own text,
        // and unknown text keeps the previous value.
        if ("区域".equals(result)) {
            district = "";
        } else if ("青秀区".equals(result)) {
            district = result;
        } else if ("兴宁区".equals(result)) {
            district = result;
        } else if ("西乡塘区".equals(result)) {
            district = result;
        } else if ("邕宁区".equals(result)) {
            district = result;
        } else if ("良庆区".equals(result)) {
            district = result;
        } else if ("江南区".equals(result)) {
            district = result;
        }
        refreshLayout.startRefresh();
    }

    @SuppressLint("HandlerLeak")
    private void getData() {
        // Captures the search text at send time so the callback can tell whether the reply has
        // gone stale.
        final String sent = search;
        // Every value is sent as a string, with an empty string for each unset filter; page is
        // converted as well.
        Map<String, Object> parms = new HashMap<>();
        parms.put("search", search);
        parms.put("district", district);
        parms.put("room", room);
        parms.put("catid", catid);
        parms.put("min_price", search_price_min);
        parms.put("max_price", search_price_max);
        parms.put("min_area", min_area);
        parms.put("max_area", max_area);
        parms.put("page", String.valueOf(page));
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/stockHouseList", parms, "", new OKhandler() {
            @Override
            public void handleData(int code, Object response) throws JSONException {
                mSVProgressHUD.dismiss();
                // A reply for search text that has since changed is dropped.
                if (!sent.equals(search)) {
                    return;
                }
                // Expects a JSON object whose data member holds total and the items. A missing key
                // throws JSONException out of handleData.
                JSONObject object = new JSONObject(response.toString());
                JSONObject data = object.getJSONObject("data");
                // total is overwritten on every reply, so load-more compares against the latest
                // count.
                total = data.getInt("total");
                // Appends this response's items to the field; the adapter gets a copy of all pages
                // so far, as addDatas replaces its rows.
                List<StockHouseInfoList> pageList = StockHouseInfoList.getStockHouseInfoList(ActivityStockHouseList.this, data);
                stockHouseInfoList.addAll(pageList);
                // A non-empty page hides the empty view. An empty page shows it, and clears the
                // adapter with the empty list, only when nothing at all is held.
                if (pageList.size() > 0) {
                    viewNodata.setVisibility(View.GONE);
                    // Only a refresh reply sets the adapter on rvContent; load-more replies just
                    // replace its rows with the longer copy.
                    if (isFristRequst) {
                        myAdapter.addDatas(new ArrayList<>(stockHouseInfoList), ActivityStockHouseList.this);
                        rvContent.setAdapter(myAdapter);
                    } else {
                        myAdapter.addDatas(new ArrayList<>(stockHouseInfoList), ActivityStockHouseList.this);
                    }
                } else if (stockHouseInfoList.size() == 0) {
                    viewNodata.setVisibility(View.VISIBLE);
                    myAdapter.addDatas(pageList, ActivityStockHouseList.this);
                }
            }

            @Override
            public void handleError(int code, String erromsg) {
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page. For example, a failed page 3 sets page back to 2, and the next load-more
                // asks for page 3 again.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                ToastUtils.showSingleToast(erromsg);
                // The empty view appears only when nothing is held, so a failed later page keeps
                // the rows already shown.
                if (stockHouseInfoList == null || stockHouseInfoList.size() == 0) {
                    viewNodata.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * True for requests started by refresh and false for load-more. It is set before getData in
     * the refresh callbacks and read in the response and error handlers.
     */
    boolean isFristRequst = true;

    /**
     * Shared handler for back and bt_location; only back has a case, which finishes this activity.
     */
    @OnClick({R.id.back, R.id.bt_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Logged-in users go to ActivityMyHouse. Others go to ActivityLogin, and this activity
     * finishes, so it is removed from the back stack.
     */
    @OnClick(R.id.bt_wymf)
    public void onClick() {
        if ("1".equals(isLogin)) {
            startActivity(new Intent(this, ActivityMyHouse.class));
        } else {
            startActivity(new Intent(this, ActivityLogin.class));
            finish();
        }
    }
}
