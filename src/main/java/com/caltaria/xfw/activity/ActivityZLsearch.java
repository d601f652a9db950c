/*
 * Shows a searchable, filterable list of rental listings and reloads it whenever the search text,
 * a filter tab or a pull gesture changes what to show. The search text and the four filter choices
 * are kept in fields, and getData sends them all to api/rental/getHouseList. Its callback never
 * touches views; it posts a message to handler, which is created on the main thread and passes
 * rentalDataList to ZulinAdapter or shows the empty view. The filter tabs are built by setFilter
 * only after getStreet's request ends, whether it succeeds or fails. Filter selection and onResume
 * both call refreshLayout.startRefresh, which clears the list and reloads it, while load-more asks
 * for a larger page size.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.business.ActivityFyhy;
import com.caltaria.xfw.adapter.ZulinAdapter;
import com.caltaria.xfw.model.FilterStreetEntity;
import com.caltaria.xfw.model.RentalData;
import com.caltaria.xfw.model.stock.FilterSelectedEntity;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.listener.OnSelectFilterNameListener;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityZLsearch extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_layout)
    EditText edLayout;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.bt_yfcz)
    ImageView btYfcz;
    RelativeLayout linearLayout_foot; //加载更多显示的视图
    @BindView(R.id.ftb_filter)
    FilterTabView ftbFilter;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Read from SPUtils once in onCreate; onClick treats only the string "1" as logged in.
     */
    private String isLogin;
    /**
     * Options for the first filter tab, filled by getStreet before setFilter reads it, or an empty
     * list when that request fails.
     */
    private List<FilterStreetEntity> streetList;
    private String[] headers = {"城区", "租金", "户型", "出租类型"};
    /**
     * Labels must match the strings compared in onSelectFilterName, which turns them into
     * min_price and max_price; index 0 is the no-limit entry.
     */
    private List<String> prices = Arrays.asList("不限", "500元以下", "500-1500元", "1500-2500元", "2500-3500元", "3500-5000元", "5000元以上");
    /**
     * A chosen label other than the tab title is sent unchanged as roomInfo.
     */
    private List<String> layouts = Arrays.asList("不限", "1室1厅1卫", "2室1厅1卫", "2室2厅1卫", "3室1厅1卫", "3室2厅1卫", "3室1厅2卫", "3室2厅2卫");
    private List<String> others = Arrays.asList("不限", "整租", "分租");
    RecyclerView.LayoutManager mLayoutManager;
    ZulinAdapter myAdapter;
    /**
     * True on a refresh, so handler also sets the adapter on rvContent; onLoadMore sets it false
     * because the adapter is already attached.
     */
    boolean isFristRequst = true;
    /**
     * Parsed from data.total in each successful reply; onLoadMore requests more only while
     * rentalDataList holds fewer items than this.
     */
    int total = 0;
    int size = 15;//每页展示内容数
    /**
     * Sent as the page parameter; nothing in this class changes it, so paging works by growing
     * size.
     */
    int page = 1;
    Handler handler = null;
    /**
     * Replaced as a whole by each successful reply, so after a load-more it holds the whole
     * enlarged page, not only the new rows.
     */
    private List<RentalData> rentalDataList = new ArrayList<>();
    /**
     * The search and filter fields below are sent on every request; an empty string means no
     * constraint on that field.
     */
    private String title = "";
    private String street = "";
    private String min_price = "";
    private String max_price = "";
    private String roomInfo = "";
    private String rentalStyle = "";
    private ProgressDialog progressDlg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlhouse_seach);
        ButterKnife.bind(ActivityZLsearch.this);

        // Read here rather than on each click, so a login made while this screen stays open is not
        // seen.
        isLogin = SPUtils.get(this, "isLogin", "").toString();
        linearLayout_foot = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null).findViewById(R.id.foot_ly);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new ZulinAdapter();
        // tag is the clicked position in the list the adapter passes back, and that row's
        // filingApplyId keys the detail screen.
        myAdapter.setOnItemClickListener(new ZulinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int tag, List<RentalData> rentalDataList) {
                Intent intent = new Intent(ActivityZLsearch.this, ActivityZlHouseDetail.class);
                intent.putExtra("filingApplyId", rentalDataList.get(tag).getFilingApplyId());
                ActivityZLsearch.this.startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload runs 1500 ms after the pull, on the main looper, so clearing the list
                // and calling getData happen on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the flag and clearing the list before getData makes handler
                        // reattach the adapter; finishRefreshing here stops the spinner even
                        // before the reply arrives.
                        isFristRequst = true;
                        rentalDataList.clear();
                        getData();
                        refreshLayout.finishRefreshing();
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: total 40 with 15 loaded makes size 25, and the first 25 rows
                        // are fetched again; later passes give 35, then 45, after which 40 is not
                        // below 40 and the toast shows.
                        if (rentalDataList.size() < total) {
                            isFristRequst = false;
                            size = size + 10;
                            getData();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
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
                // Every edit sends a request at once with whatever filters are set; an emptied box
                // resets title so the unfiltered list returns.
                if (s.length() > 0) {
                    title = s.toString();
                    getData();
                } else {
                    title = "";
                    getData();
                }
            }
        });
        // what 1 means success with rentalDataList already replaced; what 2 carries a user-facing
        // text in the bundle key "msg", from the server or for a network failure.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        refreshLayout.finishRefreshing();
                        if (rentalDataList != null && rentalDataList.size() > 0) {
                            viewNodata.setVisibility(View.GONE);
                            // Both branches pass the list to the adapter; only a refresh also sets
                            // the adapter on rvContent.
                            if (isFristRequst) {
                                myAdapter.addDatas(rentalDataList, ActivityZLsearch.this);
                                rvContent.setAdapter(myAdapter);
                            } else {
                                myAdapter.addDatas(rentalDataList, ActivityZLsearch.this);
                            }
                        } else {
                            // An empty result still goes to the adapter before the no-data view
                            // appears.
                            myAdapter.addDatas(rentalDataList, ActivityZLsearch.this);
                            viewNodata.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        // On error the rows already shown stay; the no-data view appears only when
                        // nothing is loaded.
                        if (rentalDataList == null || rentalDataList.size() == 0) {
                            myAdapter.addDatas(rentalDataList, ActivityZLsearch.this);
                            viewNodata.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // getStreet is asynchronous, so the filter tabs appear only after its reply.
        getStreet();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, including the first, so the list is always reloaded
        // through onRefresh.
        refreshLayout.startRefresh();
    }

    private void getStreet() {
        HashMap<String, Object> postMap = new HashMap<String, Object>();
        // Sends an empty parameter map; both callbacks end in setFilter.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/rental/getStreet", postMap, "", new OKhandler() {
            @Override
            public void handleError(int func, String error) {
                streetList = new ArrayList<>();
                setFilter();
            }

            @Override
            public void handleData(int func, Object obj) throws JSONException {
                // The filter tabs are built once streets arrive. On failure handleError builds
                // them with an empty street list.
                streetList = FilterStreetEntity.getFilterStreetEntity(ActivityZLsearch.this, new JSONObject(obj.toString()).optJSONObject("data"));
                Log.e("XFw", "");
                setFilter();
            }
        });
    }

    /**
     * Builds the option lists for rent, layout and rental type, adds all four tabs and links a
     * selection to the filter fields. Index 0 of each list starts selected with tid -1; every
     * other entry gets tid equal to its index, for example "500-1500元" has tid 2.
     */
    private void setFilter() {
        List<FilterSelectedEntity> priceList = new ArrayList<>();
        List<FilterSelectedEntity> roomInfoList = new ArrayList<>();
        List<FilterSelectedEntity> rentalStyleList = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            FilterSelectedEntity log = new FilterSelectedEntity();
            log.setName(prices.get(i));
            if (i == 0) {
                log.setSelected(1);
                log.setTid(-1);
            } else {
                log.setSelected(0);
                log.setTid(i);
            }
            priceList.add(log);
        }
        for (int i = 0; i < layouts.size(); i++) {
            FilterSelectedEntity log = new FilterSelectedEntity();
            log.setName(layouts.get(i));
            if (i == 0) {
                log.setSelected(1);
                log.setTid(-1);
            } else {
                log.setSelected(0);
                log.setTid(i);
            }
            roomInfoList.add(log);
        }

        for (int i = 0; i < others.size(); i++) {
            FilterSelectedEntity log = new FilterSelectedEntity();
            log.setName(others.get(i));
            if (i == 0) {
                log.setSelected(1);
                log.setTid(-1);
            } else {
                log.setSelected(0);
                log.setTid(i);
            }
            rentalStyleList.add(log);
        }
        // 第二个参数为弹窗类型
        FilterInfoBean filterInfoBean1 = new FilterInfoBean("街道", 0, streetList);
        FilterInfoBean filterInfoBean2 = new FilterInfoBean("租金", 2, priceList);
        FilterInfoBean filterInfoBean3 = new FilterInfoBean("户型", 2, roomInfoList);
        FilterInfoBean filterInfoBean4 = new FilterInfoBean("出租类型", 2, rentalStyleList);
        // The tabs are added at positions 0 to 3, the order that the branches of
        // onSelectFilterName follow.
        ftbFilter.addFilterItem(filterInfoBean1.getTabName(), filterInfoBean1.getFilterData(), filterInfoBean1.getPopupType(), 0);
        ftbFilter.addFilterItem(filterInfoBean2.getTabName(), filterInfoBean2.getFilterData(), filterInfoBean2.getPopupType(), 1);
        ftbFilter.addFilterItem(filterInfoBean3.getTabName(), filterInfoBean3.getFilterData(), filterInfoBean3.getPopupType(), 2);
        ftbFilter.addFilterItem(filterInfoBean4.getTabName(), filterInfoBean4.getFilterData(), filterInfoBean4.getPopupType(), 3);
        //resultBean里面保存了筛选结果的信息
        ftbFilter.setOnSelectResultListener(new OnSelectResultListener() {
            @Override
            public void onSelectResult(FilterResultBean filterResultBean) {
                Log.e("xfw", "");
            }
        });

        //name是位置为position的点击结果
        ftbFilter.setOnSelectFilterNameListener(new OnSelectFilterNameListener() {
            @Override
            public void onSelectFilterName(String name, int position) {
                Log.e("xfw", "");
                // Choosing the tab's own title, such as "街道", clears that filter, and any other
                // name becomes its value; each matched branch restarts the refresh, so the list
                // reloads from the start.
                if (position == 0) {
                    if ("街道".equals(name)) {
                        street = "";
                        refreshLayout.startRefresh();
                    } else {
                        street = name;
                        refreshLayout.startRefresh();
                    }
                } else if (position == 1) {
                    if ("租金".equals(name)) {
                        max_price = "";
                        min_price = "";
                        refreshLayout.startRefresh();
                    } else if ("500元以下".equals(name)) {
                        max_price = "500";
                        min_price = "";
                        refreshLayout.startRefresh();
                    } else if ("500-1500元".equals(name)) {
                        max_price = "1500";
                        min_price = "500";
                        refreshLayout.startRefresh();
                    } else if ("1500-2500元".equals(name)) {
                        max_price = "2500";
                        min_price = "1500";
                        refreshLayout.startRefresh();
                    } else if ("2500-3500元".equals(name)) {
                        max_price = "3500";
                        min_price = "2500";
                        refreshLayout.startRefresh();
                    } else if ("3500-5000元".equals(name)) {
                        max_price = "5000";
                        min_price = "3500";
                        refreshLayout.startRefresh();
                    } else if ("5000元以上".equals(name)) {
                        max_price = "";
                        min_price = "5000";
                        refreshLayout.startRefresh();
                    }
                } else if (position == 2) {
                    if ("户型".equals(name)) {
                        roomInfo = "";
                        refreshLayout.startRefresh();
                    } else {
                        roomInfo = name;
                        refreshLayout.startRefresh();
                    }
                } else if (position == 3) {
                    if ("出租类型".equals(name)) {
                        rentalStyle = "";
                        refreshLayout.startRefresh();
                    } else {
                        // The label, such as "整租" or "分租", is sent as-is in rentalStyle.
                        rentalStyle = name;
                        refreshLayout.startRefresh();
                    }
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // A tap on msg is accepted but does nothing.
            case R.id.msg:
                break;
        }
    }

    /**
     * The empty body absorbs the system back key, so only the back icon closes this screen.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * 获取数据
     */
    private void getData() {
        // Sends every filter field, with empty strings for those not set, plus perPage and page as
        // strings.
        Map<String, Object> postMap = new HashMap<String, Object>();
        postMap.put("title", title);
        postMap.put("street", street);
        postMap.put("min_price", min_price);
        postMap.put("max_price", max_price);
        postMap.put("roomInfo", roomInfo);
        postMap.put("rentalStyle", rentalStyle);
        postMap.put("perPage", String.valueOf(size));
        postMap.put("page", String.valueOf(page));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/getHouseList", postMap, "", new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    // Only the code "10000" counts as success; any other code shows the server's
                    // msg through what 2.
                    String code = new JSONObject(result.toString()).getString("code");
                    if ("10000".equals(code)) {
                        JSONObject data = new JSONObject(result.toString()).getJSONObject("data");
                        // total arrives as a string and is parsed, so a non-numeric value throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        total = Integer.parseInt(data.getString("total"));
                        // The whole reply, not only data, goes to RentalData to build the list
                        // that replaces rentalDataList.
                        rentalDataList = RentalData.getRentalDataList(ActivityZLsearch.this, new JSONObject(result.toString()));
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 2;
                        Bundle bundle = new Bundle();
                        String message = new JSONObject(result.toString()).getString("msg");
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
                // Connection failures reuse the what 2 path with a fixed network-error text.
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "网络异常，请稍后重试");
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

    @OnClick(R.id.bt_yfcz)
    public void onClick() {
        // Logged-in users open the publishing screen; others go to login, and this screen closes.
        if ("1".equals(isLogin)) {
            Intent intent = new Intent(this, ActivityFyhy.class);
            intent.putExtra("title", "租赁房发布");
            intent.putExtra("whatType", "fafang");
            startActivity(intent);
        } else {
            startActivity(new Intent(this, ActivityLogin.class));
            finish();
        }
    }

    private void initView() {

    }
}
