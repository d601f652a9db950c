/*
 * Shows a paged list of stock-house accept entries from the server, with pull-to-refresh and
 * load-more. Each onResume and each updata callback from the adapter starts a refresh. onRefresh
 * resets to page 1 and clears the list, while onLoadMore moves to the next page after a 1.5 second
 * delay as long as fewer rows than total are held; both then call getHouseList. The response
 * handler appends each page to stockHouseInfoList and hands the adapter a copy of everything
 * loaded so far. page, total and isFristRequst are shared by the listeners and the response
 * handler, and the token read in onCreate is sent with every request.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.caltaria.xfw.adapter.stockhouse.AdapterAcceptList;
import com.caltaria.xfw.model.stock.StockHouseAcceptList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  接单列表
 */
public class ActivityAcceptList extends AppCompatActivity  implements AdapterAcceptList.Apply_target_updata{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private String token = "";
    private SVProgressHUD mSVProgressHUD;
    private RecyclerView.LayoutManager mLayoutManager;
    private AdapterAcceptList adapterAcceptList;
    /**
     * Row count reported by the latest response; load-more compares the list size to it, so before
     * any response (0) load-more only shows the no-more toast.
     */
    int total=0;
    /**
     * Page number sent as the "page" parameter; it starts at 1, rises by one per load-more and is
     * rolled back when a load-more request fails.
     */
    int page=1;
    /**
     * True while the next response is the first one after a refresh; it decides whether the
     * adapter is attached and whether an empty page shows the no-data view.
     */
    boolean isFristRequst=true;
    /**
     * Rows of every page loaded since the last refresh, in arrival order.
     */
    private List<StockHouseAcceptList> stockHouseInfoList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_accpetlist);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created once and reused across refreshes; it is only attached to
        // rvContent inside handleData.
        adapterAcceptList=new AdapterAcceptList();
        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh empties the list, goes back to page 1 and flags the next
                // response as the first one, so it sets the adapter again.
                isFristRequst = true;
                page = 1;
                stockHouseInfoList.clear();
                getHouseList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The check runs 1500 ms later. finishLoadmore runs in both branches so the footer
                // always stops. Example: with total 25 and 20 rows held, page goes from 2 to 3 and
                // a request is sent; with 25 held, only the toast appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (stockHouseInfoList.size() < total) {
                            isFristRequst = false;
                            page = page + 1;
                            getHouseList();
                        } else {
                            ToastUtils.showSingleToast("没有更多的数据！");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("XFW", "onResume");
        // startRefresh fires onRefresh, so every return to this screen reloads from page 1.
        refreshLayout.startRefresh();
    }



	@Override
    protected void onPause() {
        super.onPause();
        Log.e("XFW", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("XFW","onDestroy");
    }
    private void getHouseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The request is asynchronous; the result arrives in handleError or handleData, and each
        // of them first stops the refresh spinner.
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/requestAcceptList", params, token, new OKhandler() {
            @Override
            public void handleError(int failCode, String failMsg) {
                refreshLayout.finishRefreshing();
                // A failed load-more puts page back so the next load-more asks for the same page.
                // For example, a failure on page 3 returns page to 2. After a refresh, page stays
                // 1.
                if (!isFristRequst && page > 1) {
                    page--;
                }
                Log.e("XFW",failMsg);
            }

            @Override
            public void handleData(int dataCode, Object dataMsg) throws JSONException {
                refreshLayout.finishRefreshing();
                JSONObject data = new JSONObject(dataMsg.toString()).optJSONObject("data");
                // The no-data view is shown when the "data" object is missing or when the first
                // response after a refresh holds an empty list.
                if(data!=null){
                    // total is updated before the list is checked; optInt gives 0 when the key is
                    // absent.
                    total = data.optInt("total");
                    List<StockHouseAcceptList> pageList = StockHouseAcceptList.getStockHouseAcceptList(ActivityAcceptList.this, data);
                    if(pageList!=null&&pageList.size()>0){
                        stockHouseInfoList.addAll(pageList);
                        viewNodata.setVisibility(View.GONE);
                        // Only the first response after a refresh attaches the adapter. The
                        // adapter is given a copy of all pages so far; addDatas replaces its rows.
                        if (isFristRequst) {
                            adapterAcceptList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityAcceptList.this,ActivityAcceptList.this);
                            rvContent.setAdapter(adapterAcceptList);
                        } else {
                            adapterAcceptList.addDatas(new ArrayList<>(stockHouseInfoList), token, ActivityAcceptList.this,ActivityAcceptList.this);
                        }
                    } else if (isFristRequst) {
                        viewNodata.setVisibility(View.VISIBLE);
                        // Detaching the adapter drops the rows of the previous load so only the
                        // no-data view remains.
                        rvContent.setAdapter(null);
                    }
                }else{
                    viewNodata.setVisibility(View.VISIBLE);
                    // A load-more whose response has no "data" object is rolled back the same way
                    // as in handleError.
                    if (!isFristRequst && page > 1) {
                        page--;
                    }
                }


            }
        });
    }



    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the adapter; restarting the refresh reloads the list from page 1.
     */
    @Override
    public void updata() {
        refreshLayout.startRefresh();
    }
}
