/*
 * Lists mortgage records in a RecyclerView with pull-to-refresh. onCreate reads the token and
 * calls initView, which sets up the list, adapter and refresh listener before the first getData.
 * Each fetch shows the HUD, and both callbacks dismiss it and stop the refresh spinner. A reply
 * with code "10000" shows or hides the no-data view, hands the rows to DiyaAdapter and sets the
 * adapter on the list. Pulling down clears dataBeanList and fetches again.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.DiyaAdapter;
import com.caltaria.xfw.model.moredata.MortgageInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抵押信息
 */
public class ActivityMortgageInfo extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;

    private SVProgressHUD mSVProgressHUD;
    /**
     * Created once in initView and reused across every refresh.
     */
    DiyaAdapter myAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows from the last successful reply; each such reply replaces the list.
     */
    List<MortgageInfo.DataBean> dataBeanList = new ArrayList<>();
    private String token = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diya);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        // initView must run before getData so that myAdapter exists when the reply arrives.
        initView();
        getData();
    }



    private void getData() {
        mSVProgressHUD.showWithStatus("加载中...");
        HashMap<String, Object> map = new HashMap<String, Object>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/estate/mortgageInfo", map, token, new OKhandler() {
            @Override
            public void handleError(int status, String msg) {
                mSVProgressHUD.dismiss();
                // Stopping the spinner here also works for the first load, when no pull started
                // it.
                refreshLayout.finishRefreshing();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int status, Object info) throws JSONException {
                mSVProgressHUD.dismiss();
                refreshLayout.finishRefreshing();
                JSONObject mData = new JSONObject(info.toString());
                MortgageInfo mMortgageInfo = new Gson().fromJson(mData.toString(), MortgageInfo.class);
                // Only code "10000" updates the screen; any other code leaves the list and the
                // no-data view as they were, with the HUD already gone.
                if ("10000".equals(mMortgageInfo.getCode())) {
                    // A data list that is null or empty shows the no-data view; for example, data
                    // [] makes it VISIBLE, and one row hides it.
                    viewNodata.setVisibility(mMortgageInfo.getData() == null || mMortgageInfo.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    dataBeanList = mMortgageInfo.getData();
                    // The new rows and this activity go to the adapter together.
                    myAdapter.addDatas(dataBeanList, ActivityMortgageInfo.this);
                    // Setting the adapter after each reply makes the RecyclerView read the rows it
                    // now holds.
                    rvContent.setAdapter(myAdapter);
                }

            }
        });
    }

    private void initView() {
        // A vertical list in normal order, newest adapter position at the top.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new DiyaAdapter();
        listener();

    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The old rows are cleared before the new request goes out.
                dataBeanList.clear();
                getData();
            }



        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
