/*
 * A second-hand house listing screen. It loads results from "api/house/saleList", filtered by a
 * keyword box and a drop-down menu of region, price and area. getData sends the current filter
 * strings and paging values asynchronously. Its success callback parses total and the result list
 * into shared fields, then posts message 1 to the main-thread handler, which passes the list to
 * ErShouAdapter and stops the refresh spinner. Pull-to-refresh, scrolling to the end, editing the
 * keyword and every filter choice all call getData. isFristRequst decides whether the adapter is
 * also attached to the RecyclerView.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.DropMenuAdapter;
import com.caltaria.xfw.adapter.ErShouAdapter;
import com.caltaria.xfw.event.FilterUrl;
import com.caltaria.xfw.listener.EndlessRecyclerOnScrollListener;
import com.caltaria.xfw.model.ESHouseinfos;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.LoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房更多页面
 */
public class ActivityRSsearch extends AppCompatActivity implements OnFilterDoneListener, LoadingView.LoadingViewListener {

    /**
     * Filled by ButterKnife.bind in onCreate and unusable before it.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_layout)
    EditText edLayout;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    RecyclerView.LayoutManager mLayoutManager;

    ErShouAdapter myAdapter;
    /**
     * Tab titles handed to DropMenuAdapter. onFilterDone only has branches for positions 0 to 2,
     * so a choice under the fourth tab changes no request parameter.
     */
    private String[] headers = {"区域", "售价", "面积", "更多"};
    /**
     * Each successful response replaces this list outright instead of appending to it. The same
     * object is then passed to the adapter.
     */
    List<ESHouseinfos> arrayList = new ArrayList<>();

    /**
     * Footer row given to the adapter, which shows the loading and end states through
     * setLoadState.
     */
    RelativeLayout linearLayout_foot;

    /**
     * When true, the next result also attaches the adapter to rvContent. onRefresh sets it to true
     * and onLoadMore sets it to false.
     */
    boolean isFristRequst = true;
    /**
     * The server's total row count, parsed from each response. onLoadMore compares it with the
     * number of rows held.
     */
    int total = 0;//总条数
    /**
     * Sent as perPage. Loading more widens this page instead of advancing page, which keeps its
     * value of 1 in this code.
     */
    int size = 15;//每页的数量
    int page = 1;//当前请求的页数

    private ProgressDialog progressDlg;

    String search_building_type = "二手房";    //楼盘类型

    /**
     * Bounds sent by getData, set from menu titles in onFilterDone. An empty string marks a side
     * with no bound chosen.
     */
    String search_price_min = "";         //最低价
    String search_price_max = "";        //最高价
    String search_area_min = "";          //最低平米
    String search_area_max = "";         //最高平米

    String search_type = "";             //户型
    String search_region = "";           //区域

    String search = "";               //搜索关键字
    String buildtype = "";          //楼盘类型
    String areaid = "";              //区域ID
    String catid = "";

    /**
     * Created on the main thread in onCreate, so handleMessage runs where views may be touched.
     * requestSuccess posts its results here rather than updating views itself.
     */
    Handler handler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_seach);
        ButterKnife.bind(this);

        // Must precede the first getData call, because getData calls progressDlg.show() and needs
        // the dialog to exist.
        initProgress();
        initFilterDropDownView();

        // Inflated with no parent; only the foot_ly child is kept and handed to the adapter as its
        // footer.
        linearLayout_foot = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null).findViewById(R.id.foot_ly);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());

        myAdapter = new ErShouAdapter();
        myAdapter.setmHeaderFootView(linearLayout_foot);
        myAdapter.setOnItemClickListener(new ErShouAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, List<ESHouseinfos> houseinfos) {
                Intent intent = new Intent(ActivityRSsearch.this, ActivityOldHouseDetail.class);
                // position indexes the list the adapter passes back. The detail screen receives
                // that row's item id under "houseId".
                intent.putExtra("houseId", houseinfos.get(position).getItemid());
                startActivity(intent);
            }
        });
        //设置下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reset to first-request mode and drop the held rows, from the adapter too, before
                // reloading.
                isFristRequst = true;
                arrayList.clear();
                myAdapter.notifyDataSetChanged();
                //加载刷新
                getData();
            }
        });
        getData();
        initView();
        // Called by the scroll listener when the list nears its end. The loading footer is shown
        // first, and then either a wider request is sent or the end state is shown.
        rvContent.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //将上拉加载状态栏打开
                myAdapter.setLoadState(myAdapter.LOADING);
                // With total 40 and size 15, successive calls ask for 25, then 35, then 45 rows.
                // After 40 rows are held, 40 < 40 is false and the footer switches to LOADING_END.
                if (arrayList.size() < total) {
                    isFristRequst = false;
                    size = size + 10;
                    getData();
                } else {
                    //无新数据
                    myAdapter.setLoadState(myAdapter.LOADING_END);
                }
            }
        });

        edLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing three characters sends three requests. Each
                // request combines the keyword with whatever region, price and area bounds are
                // already set.
                search = edLayout.getText().toString();
                getData();
            }
        });

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1 is the only code that getData's callback posts. Any other code falls through
                // to the base handler.
                switch (msg.what) {
                    case 1:
                        // A null result leaves the list and the refresh spinner as they are.
                        if (arrayList != null) {
                            // Both branches pass the whole replaced list to addDatas. Only the
                            // first request also sets the adapter on rvContent.
                            if (isFristRequst == true) {
                                myAdapter.addDatas(arrayList, ActivityRSsearch.this);
                                //显示数据
                                rvContent.setAdapter(myAdapter);
                            } else {
                                //底部显示出新数据
                                myAdapter.addDatas(arrayList, ActivityRSsearch.this);
                            }

                            //下拉刷新
                            if (swipe != null) {
                                // Stops the spinner started by pull-to-refresh. It is guarded
                                // because swipe becomes null once the bindings are cleared.
                                swipe.setRefreshing(false);
                            }

                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    private void initFilterDropDownView() {
        // The activity implements OnFilterDoneListener, so menu choices come back through
        // onFilterDone.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, headers, this));
    }

    @OnClick({R.id.back, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.msg:
                break;
        }
    }

    private void initView() {

    }

    /**
     * Dismisses any earlier dialog before replacing it, so calling this again does not leave an
     * orphaned dialog on screen.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // Both branches use THEME_HOLO_LIGHT. Older releases also force the inverse background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityRSsearch.this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(ActivityRSsearch.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);// 后台变暗
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);// 是否显示进度
        progressDlg.setCanceledOnTouchOutside(false);// 用户能否通过点击空白界面使progress消失
        progressDlg.setCancelable(true);// 对话框能否取消
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置圆形进度条
        // This later call wins over setCancelable(true), so back cannot close the dialog. Only the
        // dismiss calls in getData's callback hide it.
        progressDlg.setCancelable(false);

    }

    private void getData() {

        // Shown on every call. It is dismissed once a response arrives or the request fails.
        progressDlg.show();
        // Every request sends all six filter fields at their current values, so a new choice in
        // one tab keeps the choices made in the others.
        Map<String, String> parms = new HashMap<>();
        parms.put("search", search);
        parms.put("areaid", search_region);
        parms.put("min_price", search_price_min);
        parms.put("max_price", search_price_max);
        parms.put("min_houseearm", search_area_min);
        parms.put("max_houseearm", search_area_max);
        // size is sent as perPage, alongside page, which stays 1.
        parms.put("perPage", String.valueOf(size));
        parms.put("page", String.valueOf(page));

        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/saleList", parms, "", new MyDataCallBack() {

            @Override
            public void onBefore(Request request) {

            }


            @Override
            public void onAfter() {

            }

            @Override
            public void requestSuccess(Object object) {
                Log.e("", "" + object);

                try {
                    // Expects a top-level object with a "data" object whose "total" is a string.
                    // If either key is missing, a JSONException is thrown before total or
                    // arrayList change, and the catch only dismisses the dialog.
                    JSONObject object1 = new JSONObject(object.toString());
                    JSONObject data = object1.getJSONObject("data");
                    total = Integer.parseInt(data.getString("total"));

                    // Replaces the shared list that the handler reads when message 1 arrives.
                    arrayList = ESHouseinfos.getESHouseinfosList(ActivityRSsearch.this,data);

                    // The list is handed off through the handler instead of being applied here, so
                    // the adapter and the spinner are updated on the main thread.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    progressDlg.dismiss();

                }catch (JSONException e){
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed request only hides the dialog. The list, total and spinner stay as they
                // were until another call to getData.
                progressDlg.dismiss();
            }
        });
    }

    /**
     * The empty body ignores the back key, so the back icon is the only way this screen calls
     * finish.
     */
    @Override
    public void onBackPressed() {
        //不做处理
    }

    @Override
    public void onFailedClickListener() {
        // The loading view's retry reruns the request with the current keyword and filters.
        getData();


    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The method reads the tab and title from the FilterUrl singleton, not from its own
        // parameters.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);

/**
 * 区域
 * */
        if (FilterUrl.instance().position== 0) {
            // Each region title maps to a fixed id string, and "全部" clears it. A title that
            // matches no branch keeps the previous region and is still followed by a request.
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_region = "";
            } else   if ("青秀区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "3";
            }else   if ("兴宁区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "4";
            } else   if ("西乡塘区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "5";
            } else   if ("邕宁区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "6";
            }else   if ("良庆区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "7";
            }else   if ("江南区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "8";
            }
            getData();
        }
        /**
         * 售价
         * */
        else if (FilterUrl.instance().position == 1) {
            // Price buckets end one below the next bucket's minimum. For example, "4000-6000元"
            // sends 4000 and 5999, so adjacent buckets do not share a price.
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "";
                search_price_max = "";
            }else   if ("4000元以下".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "";
                search_price_max = "3999";
            }else   if ("4000-6000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "4000";
                search_price_max = "5999";
            }else   if ("6000-8000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "6000";
                search_price_max = "7999";
            }else   if ("8000-10000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "8000";
                search_price_max = "9999";
            }else   if ("10000元以上".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "10000";
                search_price_max = "";
            }

            getData();
        }
        else if (FilterUrl.instance().position == 2) {
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "";
                search_area_max = "";
            }else   if ("40平米以下".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "";
                search_area_max = "40";
            }else   if ("40-60平米".equals(FilterUrl.instance().positionTitle)) {
                // Area buckets share their endpoints. "40-60平米" sends 40 and 60, and the next
                // bucket starts at 60.
                search_area_min = "40";
                search_area_max = "60";
            }else   if ("60-80平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "60";
                search_area_max = "80";
            }else   if ("80-100平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "80";
                search_area_max = "100";
            }else   if ("100-120平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "100";
                search_area_max = "120";
            }else   if ("120-150平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "120";
                search_area_max = "150";
            }else   if ("150平米以上".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "150";
                search_area_max = "";
            }

            getData();
        }

        // Runs for every position, including the fourth tab and unmatched titles, so the menu
        // always closes after a choice.
        dropDownMenu.close();
    }


}
