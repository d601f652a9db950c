/*
 * Lists contract filings that can be cancelled, refreshing the list from the server each time the
 * screen is resumed. onResume starts the pull-to-refresh animation, whose onRefresh callback calls
 * getData. getData fetches the list with the stored token and hands the parsed items to the
 * adapter, attaching it to the RecyclerView when isFristRequst is set. Load-more is never served;
 * it only shows a no-more-data toast after a delay. initView must run before the first refresh so
 * that myAdapter exists when data arrives.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.adapter.CommodityHousingContractFilingAdapter;
import com.caltaria.xfw.model.CommodityContract;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备案注销
 */
public class ActivityCommodityCancelList extends AppCompatActivity {

	/**
	 * Replaced by each successful response with the list returned by
	 * CommodityContract.getFilingList, and cleared at the start of each pull-to-refresh.
	 */
	List<CommodityContract> commodityContractArrayList = new ArrayList<>();
	CommodityHousingContractFilingAdapter myAdapter;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.rv_content)
	RecyclerView rvContent;
	@BindView(R.id.title)
	TextView title;
	RecyclerView.LayoutManager mLayoutManager;
	@BindView(R.id.view_nodata)
	LinearLayout viewNodata;
	/**
	 * Set to true on every refresh; while true, a successful load also attaches myAdapter to
	 * rvContent.
	 */
	boolean isFristRequst = true;
	private String token;
	@BindView(R.id.refreshLayout)
	TwinklingRefreshLayout refreshLayout;

	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private static int REQUEST_PERMISSION_CODE = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodityhouse_seach);
		ButterKnife.bind(this);
		// The storage permission check runs only above API level 21, and only when write access is
		// not yet granted; both storage permissions are then requested together with code 1.
		if(Build.VERSION.SDK_INT>21){
			if(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,REQUEST_PERMISSION_CODE);
			}
		}
		token = SPUtils.get(this, "token", "").toString();
		title.setText(getIntent().getStringExtra("title"));
		initView();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests tagged with this activity in the OkHttpUtils client so callbacks do not
		// reach views of a destroyed screen.
		OkHttpUtils.getInstance().cancelTag(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Starting the refresh here fires onRefresh, so the list reloads on first display and
		// again whenever the user returns to this screen.
		refreshLayout.startRefresh();

	}

	/*获取数据*/
	private void getData() {
		Map<String, Object> parms = new HashMap<>();

		// Sends no parameters; the server identifies the user only through the token read from
		// SPUtils in onCreate.
		OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/cancelList", parms, token, new OKhandler() {
			@Override
			public void handleError(int httpcode, String errormessage) {
				// Each callback stops the refresh spinner first, so the spinner ends on error, on
				// a missing "data" array and on an empty list alike.
				refreshLayout.finishRefreshing();
				ToastUtils.showSingleToast(errormessage);
			}

			@Override
			public void handleData(int code, Object data) throws JSONException {
				refreshLayout.finishRefreshing();

				JSONObject jsonObject = new JSONObject(data.toString());
				JSONArray jsonArray = jsonObject.optJSONArray("data");

				// A response without a "data" array changes nothing. A non-"10000" code shows the
				// server's "msg"; the no-data view is hidden only when at least one item parses.
				if (jsonArray != null) {
					if ("10000".equals(jsonObject.getString("code"))) {
						commodityContractArrayList = CommodityContract.getFilingList(ActivityCommodityCancelList.this, jsonArray);
						if (commodityContractArrayList != null && commodityContractArrayList.size() > 0) {
							viewNodata.setVisibility(View.GONE);
							if (isFristRequst) {
								// Both branches pass the list, token and activity to the adapter;
								// the first-request branch also attaches the adapter to the
								// RecyclerView.
								myAdapter.addDatas(commodityContractArrayList, token, ActivityCommodityCancelList.this);
								rvContent.setAdapter(myAdapter);
							} else {
								myAdapter.addDatas(commodityContractArrayList, token, ActivityCommodityCancelList.this);
							}
						}
					} else {
						Toast.makeText(ActivityCommodityCancelList.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	private void initView() {
		mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
		rvContent.setLayoutManager(mLayoutManager);
		rvContent.setItemAnimator(new DefaultItemAnimator());
		// The adapter is created here but attached only after the first successful load, so an
		// empty or failed result leaves the RecyclerView without an adapter.
		myAdapter = new CommodityHousingContractFilingAdapter();
		listener();
	}

	/*刷新： 下拉刷新*/
	private void listener() {
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Resetting the flag and clearing the list makes every pull-to-refresh follow the
				// same first-load path.
				isFristRequst = true;
				commodityContractArrayList.clear();
				getData();
			}

			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				// There is no paging: after 1500 ms it only shows "没有更多的数据！" and ends the
				// load-more animation.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showSingleToast("没有更多的数据！");
						refreshLayout.finishLoadmore();
					}
				}, 1500);
			}
		});
	}

	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}
}
