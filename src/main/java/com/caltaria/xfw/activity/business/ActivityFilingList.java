/*
 * Shows the filing records returned by the server in a RecyclerView inside a pull-to-refresh
 * layout. Every resume starts a refresh, and the refresh clears the list and requests
 * api/filing/getFilingList with the saved token. The response is parsed into ZlbaList items and
 * handed to AdapterFiling, or the no-data view is shown when no items come back. The adapter can
 * start the same reload through updata, and the results of the storage permission request are only
 * logged.
 */
package com.caltaria.xfw.activity.business;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.caltaria.xfw.adapter.renthouse.AdapterFiling;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同备案列表
 */

public class ActivityFilingList extends AppCompatActivity implements AdapterFiling.Apply_target_updata{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    AdapterFiling adapterFiling;
    private RecyclerView.LayoutManager mLayoutManager;
    private SVProgressHUD mSVProgressHUD;
    String token;
    List<ZlbaList> zlbaLists = new ArrayList<>();
    Handler handler = null;
    /**
     * When true, the next non-empty response also attaches the adapter to rvContent. onRefresh
     * sets it to true before each request.
     */
    boolean isFristRequst = true;

    /**
     * Requested together in onCreate. The check before the request looks only at the write
     * permission.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
    private static int REQUEST_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlbn_list);
        ButterKnife.bind(this);

        /**
         * 验证是否许可权限
         */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
        }

        title.setText("合同备案办理记录");
        // Read once here, then sent with each list request and passed to the adapter with the
        // data.
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        // Created empty here. It is only set on rvContent when a non-empty response arrives while
        // isFristRequst is true.
        adapterFiling = new AdapterFiling();

        listener();
    }

    private void listener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                isFristRequst = true;
                // Clears the old list before the request. handleData then replaces zlbaLists with
                // a new parsed list rather than filling this one.
                zlbaLists.clear();
                getFilingList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Ends the load-more state after 1500 ms without sending a request, so pulling up
                // only shows the indicator briefly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    private void getFilingList() {
        // Empty map: the request carries no parameters apart from the token.
        HashMap<String,Object> map = new HashMap<>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getFilingList", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String message) {
                // Both the error path and the data path stop the refresh indicator first, so a
                // failed request does not leave it spinning.
                refreshLayout.finishRefreshing();
                ToastUtils.showSingleToast(message);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                refreshLayout.finishRefreshing();
                // Replaces the field with the parsed result, which may be null. The null check
                // below covers that case.
                zlbaLists = ZlbaList.getZlbaList(ActivityFilingList.this,new JSONObject(data.toString()));
                if (zlbaLists!=null&&zlbaLists.size()>0){
                    viewNodata.setVisibility(View.GONE);
                    if (isFristRequst){
                        adapterFiling.addDatas(zlbaLists,token,ActivityFilingList.this,ActivityFilingList.this);
                        rvContent.setAdapter(adapterFiling);
                    }else{
                        adapterFiling.addDatas(zlbaLists,token,ActivityFilingList.this,ActivityFilingList.this);
                    }
                }else{
                    viewNodata.setVisibility(View.VISIBLE);
                    // The null or empty result is still passed to the adapter, alongside showing
                    // the no-data view.
                    adapterFiling.addDatas(zlbaLists,token,ActivityFilingList.this,ActivityFilingList.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires onRefresh through the layout, so the list reloads each time the activity returns
        // to the foreground, including right after onCreate.
        refreshLayout.startRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are only logged, one line per permission, and nothing else depends on them.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.e("XFW","申请的权限为："+ permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }
    /**
     * Called by AdapterFiling through Apply_target_updata. It reloads the list the same way a
     * pull-down does.
     */
    @Override
    public void updata() {
        refreshLayout.startRefresh();
    }

}
