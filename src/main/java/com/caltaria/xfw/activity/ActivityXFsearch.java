/*
 * Shows a searchable, filterable list of new-house listings fetched from api/house/newHouseList.
 * Every data path (first load, pull-to-refresh, scroll to end, text edits, filter picks and the
 * loading view's retry) goes through getData, which builds request parameters from the search and
 * filter fields. The network callback replaces arrayList and total, then posts message 1 to the
 * handler. The handler hands the list to XFAdapter, and attaches the adapter to the RecyclerView
 * when isFristRequst is set. isFristRequst, size and the filter strings are shared state that
 * callers set before calling getData.
 */
package com.caltaria.xfw.activity;

import android.app.AlertDialog;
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
import com.caltaria.xfw.adapter.XFAdapter;
import com.caltaria.xfw.event.FilterUrl;
import com.caltaria.xfw.listener.EndlessRecyclerOnScrollListener;
import com.caltaria.xfw.model.NewHouseinfos;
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

public class ActivityXFsearch extends AppCompatActivity implements View.OnClickListener, OnFilterDoneListener, LoadingView.LoadingViewListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_layout)
    EditText edLayout;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Tab titles handed to DropMenuAdapter; onFilterDone treats positions 0 to 3 in this same
     * order.
     */
    private String headers[] = {"区域", "售价", "面积", "更多"};
    private int[] types = new int[]{1, 1, 1, 1};

    private ProgressDialog progressDlg;
    List<NewHouseinfos> arrayList = new ArrayList<>();
    /**
     * When true, the next response also sets the adapter on the RecyclerView; load-more sets it
     * false and refresh sets it true again.
     */
    boolean isFristRequst = true;
    /**
     * Count reported by the server in data.total; load-more compares the list size against it.
     */
    int total = 0;
    /**
     * Sent as perPage; load-more grows it by 10 while page stays put, so successive requests ask
     * for 15, then 25, then 35 rows.
     */
    int size = 15;
    /**
     * Sent as page; nothing here changes it, so every request asks for page 1.
     */
    int page = 1;
    String search_building_type = "新房";
    /**
     * Range bounds sent as they are; onFilterDone writes an empty string for the open side of a
     * range, such as the minimum of 4000元以下.
     */
    String search_price_min = "";
    String search_price_max = "";
    String search_area_min = "";
    String search_area_max = "";
    String search_type = "";
    /**
     * Area id sent as areaid; empty for 全部.
     */
    String search_region = "";
    String search = "";
    /**
     * Created in onCreate, so handleMessage runs on the UI thread's Looper whichever thread sends
     * the message.
     */
    Handler handler = null;

    XFAdapter myAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    RelativeLayout linearLayout_foot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_seach);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);

        initProgress();//加载对话框
        initFilterDropDownView();

        //列表底部的加载更多视图
        linearLayout_foot = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null).findViewById(R.id.foot_ly);
        mLayoutManager = new LinearLayoutManager(ActivityXFsearch.this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter =  new XFAdapter();
        // The adapter gets the footer view, and onLoadMore sets the adapter's load state.
        myAdapter.setmHeaderFootView(linearLayout_foot);
        myAdapter.setOnItemClickListener(new XFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewHouseinfos> datas) {
                Intent intent = new Intent(ActivityXFsearch.this, ActivityHouseDetail.class);
                // The clicked row's item id goes to the detail screen under the key houseId.
                intent.putExtra("houseId", datas.get(position).getItemid());
                startActivity(intent);
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the next response as first so the handler attaches the adapter again.
                // The adapter shows the same list, so it is told that its rows are gone.
                isFristRequst = true;
                arrayList.clear();
                myAdapter.notifyDataSetChanged();
                // size keeps any growth from load-more, so a refresh asks for as many rows as were
                // last shown.
                getData();
            }
        });

        getData();

        rvContent.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            public void onLoadMore() {
                // 1: 加载中
                myAdapter.setLoadState(myAdapter.LOADING);
                // total is 0 until a response arrives, so reaching the end before then goes
                // straight to LOADING_END, since 0 < 0 is false.
                if (arrayList.size() < total) {
                    isFristRequst=false;
                    size += 10;//每次加载10条
                    getData();
                } else {
                    // 3: 已全部加载
                    myAdapter.setLoadState(myAdapter.LOADING_END);
                }
            }
        });

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1 is the only code requestSuccess sends.
                switch (msg.what) {
                    case 1:
                        // A null result leaves the adapter and the refresh indicator as they
                        // were.
                        if(arrayList != null){
                            // Both branches pass the whole current list, because each response
                            // replaces arrayList rather than adding to it.
                            if(isFristRequst){
                                myAdapter.addDatas(arrayList,ActivityXFsearch.this);
                                rvContent.setAdapter(myAdapter);
                            }else{
                                myAdapter.addDatas(arrayList,ActivityXFsearch.this);
                            }
                            if(swipe!=null) {
                                swipe.setRefreshing(false);
                            }
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

        edLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke fires a request carrying the whole text, and getData's captured
                // copy ties each reply to the text it was made for.
                search = edLayout.getText().toString();
                getData();
            }
        });
    }

    // 加载等待的dialog出来
    private void initProgress() {
        // A dialog left from an earlier call is dismissed before a new one replaces it.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call is the one in effect, so the back key cannot cancel the dialog;
        // getData's callbacks dismiss it.
        progressDlg.setCancelable(false);
    }

    private void initFilterDropDownView() {
        // this serves as both the context and the OnFilterDoneListener, so menu choices arrive at
        // onFilterDone.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, headers, this));

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.back, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
    }

    private void getData() {
        // Shown on every call, including each keystroke, and dismissed in either callback.
        progressDlg.show();
        // Copy of the text used for this request, so requestSuccess can tell whether the box has
        // changed since.
        final String sent = search;
        Map<String, String> params = new HashMap<>();
            params.put("search", search);
            params.put("areaid", search_region);
            params.put("min_price", search_price_min);
            params.put("max_price", search_price_max);
            params.put("min_houseearm", search_area_min);
            params.put("max_houseearm", search_area_max);
            // Numbers go as strings; after two load-mores this sends perPage 35 and page 1.
            params.put("perPage", String.valueOf(size));
            params.put("page", String.valueOf(page));

        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/newHouseList", params,"",new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                // A reply for text that has since changed is dropped; the newer request answers.
                if (!sent.equals(search)) {
                    return;
                }
                try {
                    // Expects an object whose data member holds total and the rows read by
                    // NewHouseinfos.getNewHouseinfos. On a JSONException, total and arrayList keep
                    // their earlier values, yet message 1 is still sent, so the handler passes the
                    // old list again.
                    JSONObject js = new JSONObject(result.toString());
                    JSONObject data = js.getJSONObject("data");
                    total = Integer.parseInt(data.getString("total"));
                    arrayList = NewHouseinfos.getNewHouseinfos(ActivityXFsearch.this, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                progressDlg.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Only the dialog and the refresh spinner are reset; the list and adapter keep
                // what they showed.
                progressDlg.dismiss();
                swipe.setRefreshing(false);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onFailedClickListener() {
        // Repeats the request with the current search and filter fields.
        getData();
    }

    @Override
    public void onFilterDone(int menuPosition, String positionTitle, String urlValue) {

        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        if (FilterUrl.instance().position == 0) {
            //区域
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_region = "";
            } else if ("青秀区".equals(FilterUrl.instance().positionTitle)) {
                // Region titles map to the id strings sent as areaid; for example 青秀区 sends 3.
                search_region = "3";
            } else if ("兴宁区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "4";
            } else if ("西乡塘区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "5";
            } else if ("邕宁区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "6";
            } else if ("良庆区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "7";
            } else if ("江南区".equals(FilterUrl.instance().positionTitle)) {
                search_region = "8";
            }
            getData();
        } else if (FilterUrl.instance().position == 1) {
            //售价
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "";
                search_price_max = "";
            } else if ("4000元以下".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "";
                // Each price band ends one below where the next begins, so 4000-6000元 sends 4000
                // to 5999 and the value 6000 belongs only to the next band.
                search_price_max = "3999";
            } else if ("4000-6000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "4000";
                search_price_max = "5999";
            } else if ("6000-8000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "6000";
                search_price_max = "7999";
            } else if ("8000-10000元".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "8000";
                search_price_max = "9999";
            } else if ("10000元以上".equals(FilterUrl.instance().positionTitle)) {
                search_price_min = "10000";
                search_price_max = "";
            }
            getData();
        } else if (FilterUrl.instance().position == 2) {
            //面积
            if ("全部".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "";
                search_area_max = "";
            } else if ("40平米以下".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "";
                // Area bands use the label's numbers as they are, so 60 is both the maximum of
                // 40-60平米 and the minimum of 60-80平米.
                search_area_max = "40";
            } else if ("40-60平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "40";
                search_area_max = "60";
            } else if ("60-80平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "60";
                search_area_max = "80";
            } else if ("80-100平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "80";
                search_area_max = "100";
            } else if ("100-120平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "100";
                search_area_max = "120";
            } else if ("120-150平米".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "120";
                search_area_max = "150";
            } else if ("150平米以上".equals(FilterUrl.instance().positionTitle)) {
                search_area_min = "150";
                search_area_max = "";
            }
            getData();
        } else if (FilterUrl.instance().position == 3) {
            //更多

        }

        // Runs for every tab, including 3.
        dropDownMenu.close();
    }

    @OnClick(R.id.msg)
    public void onViewClicked() {
        Intent intent = new Intent(this, ActivityMap.class);
        startActivity(intent);
    }



}
