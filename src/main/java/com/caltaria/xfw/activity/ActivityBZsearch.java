/*
 * Loads affordable-housing rows page by page and rebuilds the list whenever the keyword, a filter
 * or a pull to refresh changes the query. Each change goes through reload, which bumps generation
 * and resets page to 1 before calling getData. getData captures the page and the generation it
 * asked with, and both of its callbacks drop any reply whose generation is no longer current, so a
 * slow answer to an old query cannot mix into the new list. A page-1 reply replaces arrayList,
 * later pages append, and the whole list goes to the adapter each time. Scrolling to the end asks
 * for the next page only while fewer rows are held than the server's total.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.BZAdapter;
import com.caltaria.xfw.adapter.BZDropMenuAdapter;
import com.caltaria.xfw.event.FilterUrl;
import com.caltaria.xfw.listener.EndlessRecyclerOnScrollListener;
import com.caltaria.xfw.model.BZHouseinfos;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The affordable-housing (保障房) list of the home tab: keyword search, district and housing-type
 * filters (BZDropMenuAdapter), pull to refresh and paged load-more (api/house/baozhangfangList);
 * a row opens ActivityBzHouseDetail.
 */
public class ActivityBZsearch extends AppCompatActivity implements OnFilterDoneListener {

    /**
     * Three filter tabs; onFilterDone reads a value only from tabs 0 and 1, while the third just
     * closes the menu and reloads.
     */
    private String[] headers = {"区域", "类型", "更多"};
    private DropDownMenu dropDownMenu;
    private RecyclerView rvContent;
    private SwipeRefreshLayout swipe;
    private View viewNodata;
    private BZAdapter myAdapter;
    private List<BZHouseinfos> arrayList = new ArrayList<>();
    /**
     * Row count the server reported for the current query, updated by every accepted reply; it
     * decides whether another page exists.
     */
    private int total = 0;
    private int page = 1;
    /**
     * Rows per page, sent as perPage.
     */
    private int size = 15;
    private String search = "";
    private String search_region = "";
    private String search_buildtype = "";
    /**
     * Counts query changes; a reply is kept only if it was asked under the current value.
     */
    private int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bz_search);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        viewNodata = findViewById(R.id.view_nodata);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dropDownMenu.setMenuAdapter(new BZDropMenuAdapter(this, headers, this));

        // Inflated with no parent and its foot_ly child taken out, so the adapter gets that inner
        // layout as its footer.
        RelativeLayout foot = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null).findViewById(R.id.foot_ly);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new BZAdapter();
        myAdapter.setmHeaderFootView(foot);
        myAdapter.setOnItemClickListener(new BZAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<BZHouseinfos> datas) {
                Intent intent = new Intent(ActivityBZsearch.this, ActivityBzHouseDetail.class);
                intent.putExtra("houseId", datas.get(position).getItemid());
                startActivity(intent);
            }
        });
        rvContent.setAdapter(myAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        rvContent.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer shows loading first and flips to the end state at once when every row
                // is already held; for example, with total 40, three pages of 15 rows hold 40
                // rows, so no fourth request is sent.
                myAdapter.setLoadState(myAdapter.LOADING);
                if (arrayList.size() < total) {
                    // page moves forward before the request; loadFailed moves it back if this page
                    // fails.
                    page++;
                    getData();
                } else {
                    myAdapter.setLoadState(myAdapter.LOADING_END);
                }
            }
        });
        ((EditText) findViewById(R.id.ed_layout)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke restarts from page 1; replies to earlier keystrokes fail the
                // generation check and are dropped.
                search = s.toString();
                reload();
            }
        });
        getData();
    }

    /** Starts again from the first page with the current keyword and filters. */
    private void reload() {
        generation++;
        page = 1;
        getData();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The tab and its chosen title are read from the FilterUrl singleton, not from this
        // method's parameters.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        String title = FilterUrl.instance().positionTitle;
        if (FilterUrl.instance().position == 0) {
            // The districts carry the area ids of the new-house and resale searches (3 to 8);
            // "全部" sets none.
            String[] citys = {"青秀区", "兴宁区", "西乡塘区", "邕宁区", "良庆区", "江南区"};
            search_region = "";
            for (int i = 0; i < citys.length; i++) {
                if (citys[i].equals(title)) {
                    // Index plus 3: 西乡塘区 at index 2 becomes "5"; a title matching no district
                    // leaves the region empty.
                    search_region = String.valueOf(i + 3);
                }
            }
        } else if (FilterUrl.instance().position == 1) {
            // The type's title itself is sent as buildtype.
            search_buildtype = "全部".equals(title) ? "" : title;
        }
        dropDownMenu.close();
        reload();
    }

    private void getData() {
        // Captured now because page and generation can change before the reply arrives.
        final int requested = page;
        final int gen = generation;
        Map<String, String> parms = new HashMap<>();
        parms.put("search", search);
        parms.put("areaid", search_region);
        parms.put("buildtype", search_buildtype);
        parms.put("perPage", String.valueOf(size));
        parms.put("page", String.valueOf(page));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/baozhangfangList", parms, "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                if (gen != generation) {
                    return;
                }
                // Stops the pull-to-refresh spinner on every accepted reply, including one for a
                // later page.
                swipe.setRefreshing(false);
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // A missing code or msg throws JSONException, which is only logged; other
                    // codes show the server's msg and roll back a failed later page.
                    if (!"10000".equals(json.getString("code"))) {
                        Toast.makeText(ActivityBZsearch.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        loadFailed(requested);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    total = data.optInt("total");
                    List<BZHouseinfos> rows = BZHouseinfos.getBZHouseinfos(ActivityBZsearch.this, data);
                    // Only a page-1 reply starts a new list; this is how a reload drops the rows
                    // of the previous query.
                    if (requested == 1) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.addAll(rows);
                    // The adapter is given the whole accumulated list each time, not just the new
                    // rows.
                    myAdapter.addDatas(arrayList, ActivityBZsearch.this);
                    // With total 20 and size 15, page 1 holds 15 rows, fewer than 20, so
                    // LOADING_COMPLETE lets scrolling ask again; page 2 brings the count to 20 and
                    // sets LOADING_END.
                    myAdapter.setLoadState(arrayList.size() < total ? myAdapter.LOADING_COMPLETE : myAdapter.LOADING_END);
                    // The no-data view shows only when the current query has produced no rows at
                    // all.
                    viewNodata.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                if (gen != generation) {
                    return;
                }
                swipe.setRefreshing(false);
                Toast.makeText(ActivityBZsearch.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                loadFailed(requested);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Rolls page back only for a later page that is still the current one: if page 3 fails while
     * page is 3, page becomes 2, so the next scroll asks for 3 again. A failed page 1 changes
     * nothing, so the old rows stay.
     */
    private void loadFailed(int requested) {
        if (requested > 1 && requested == page) {
            page--;
            myAdapter.setLoadState(myAdapter.LOADING_COMPLETE);
        }
    }
}
