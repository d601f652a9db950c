/*
 * Builds the home screen: a banner carousel, a row of five shortcuts, a one-row grid of latest
 * listings and a paged list for one of three listing kinds picked by radio buttons. All headers
 * and the footer are rows inside one RecyclerView, and the handler swaps in whichever of three
 * adapters the current tab uses. Network callbacks parse each reply into a field and post a
 * Message to the handler; the handler installs or appends list data, fills the grid, or shows an
 * error toast. The tabs share one page counter, the search text and select_type, while each tab
 * keeps its own list and first-request flag. initProgress and the handler must both exist before
 * getHouseData runs, since it shows the dialog and its reply posts to the handler.
 */
package com.caltaria.xfw.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKHttpUitls;
import com.caltaria.xfw.activity.ActivityBZsearch;
import com.caltaria.xfw.activity.ActivityBzHouseDetail;
import com.caltaria.xfw.activity.ActivityHouseDetail;
import com.caltaria.xfw.activity.ActivityMoreData;
import com.caltaria.xfw.activity.ActivityOldHouseDetail;
import com.caltaria.xfw.activity.ActivityRSsearch;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.activity.ActivityXFsearch;
import com.caltaria.xfw.adapter.MyAdapter;
import com.caltaria.xfw.adapter.MyBZAdapter;
import com.caltaria.xfw.adapter.MyEsAdapter;
import com.caltaria.xfw.listener.EndlessRecyclerOnScrollListener;
import com.caltaria.xfw.model.BZHouseinfos;
import com.caltaria.xfw.model.Banner;
import com.caltaria.xfw.model.ESHouseinfos;
import com.caltaria.xfw.model.IndeGird;
import com.caltaria.xfw.model.NewHouseinfos;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.LoadingView;
import com.caltaria.xfw.view.SpinerPopWindow;
import com.obnetor.nbblutoothunlockdemo.android.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIndex extends Fragment implements RadioGroup.OnCheckedChangeListener, OnItemClickListener, View.OnClickListener, LoadingView.LoadingViewListener {
    Unbinder unbinder;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    SwipeRefreshLayout swipe;
    /**
     * One adapter per tab, for tabs 0, 1 and 2 in that order. Only one is on rvContent at a time,
     * and the handler sets it when that tab's first page arrives.
     */
    MyAdapter myAdapter;
    MyEsAdapter erAdapter;
    MyBZAdapter bzAdapter;
    /**
     * Built by initProgress before any request; each getHouseData shows it, and each reply path
     * dismisses it.
     */
    private ProgressDialog progressDlg;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.location)
    ImageView location;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RadioGroup radioGroup;
    RadioButton rb1, rb2, rb3;
    ConvenientBanner mBanner;
    LinearLayout linearLayout, linearLayout2;
    RelativeLayout linearLayout_foot;
    /**
     * Image URLs in the same order as bannerArrayList, so a carousel position indexes both lists
     * alike; initBanner rebuilds it.
     */
    List<String> networkImage = new ArrayList<>();
    /**
     * One flag per tab, for tabs 0, 1 and 2 in order. True means the tab's next list reply puts
     * its adapter on rvContent; false means the reply is a further page to append.
     */
    boolean isFristRequst = true;
    boolean isFristRequst1 = true;
    boolean isFristRequst2 = true;
    GridView gridView;
    /**
     * The handler passes these to the adapters' addDatas. A refresh, a tab change or an edit in
     * the search box clears the list it reloads.
     */
    List<NewHouseinfos> arrayList = new ArrayList<>();
    List<ESHouseinfos> es_arrayList = new ArrayList<>();
    List<BZHouseinfos> bzHouseinfosList = new ArrayList<>();
    LinearLayout indexItem1, indexItem2, indexItem3, indexItem4, indexItem5, ly2;
    @BindView(R.id.xf)
    TextView xf;
    @BindView(R.id.imh_sp)
    ImageView imhSp;
    @BindView(R.id.imh_sp1)
    ImageView imhSp1;
    @BindView(R.id.spinner_list_ly)
    LinearLayout spinnerListLy;
    /**
     * Dropdown of the three labels in list_sp; a pick only changes the text of xf.
     */
    private SpinerPopWindow<String> mSpinerPopWindow;
    private List<String> list_sp;
    /**
     * Written from data.total on each successful list reply.
     */
    int total = 0;
    /**
     * Sent as perPage, and also the length onLoadMore compares the last page against to decide
     * whether more pages exist.
     */
    int size = 15;
    /**
     * A single counter shared by all three tabs; it is sent with every list request and raised by
     * one on each load-more.
     */
    int page = 1;
    /**
     * Sent with every list request. getHouseData keeps a copy of the value it sent and drops
     * replies once this field has changed.
     */
    String search = "";
    /**
     * Created in onCreateView without a Looper argument, so it handles messages on the thread that
     * ran onCreateView. Codes 1 to 3 carry list pages, 10001 to 10003 carry grids and 10009
     * carries an error text.
     */
    Handler handler = null;
    String token = "";
    /**
     * 0, 1 or 2, set in onCheckedChanged; refresh and load-more read it to choose the endpoint and
     * the list.
     */
    private int select_type = 0;
    /**
     * Replaced by each banner reply; onItemClick reads it at the tapped carousel position.
     */
    List<Banner> bannerArrayList = new ArrayList<>();
    /**
     * The grid list currently shown; the grid click handlers read their item id from it.
     */
    private List<IndeGird> indeGirdList;

    /**
     * Inflates the layout, builds the header rows, wires every listener and creates the handler,
     * then starts the first new-house, banner and grid requests. The handler is created before any
     * request is sent, so it is ready for their replies.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_index, null);
        unbinder = ButterKnife.bind(this, v);
        initProgress();
        // The four inflated layouts become header and footer rows of the RecyclerView, not part of
        // the fragment layout: mHeadView2 holds the five shortcuts and mHeadView3 holds the grid
        // and the radio group.
        View mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.rv_header_banner2, null);
        View mHeadView2 = LayoutInflater.from(getActivity()).inflate(R.layout.rv_header_banner, null);
        View mHeadView3 = LayoutInflater.from(getActivity()).inflate(R.layout.rv_header_banner3, null);
        View mfootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refresh_footer, null);

        indexItem1 = mHeadView2.findViewById(R.id.index_item1);
        indexItem2 = mHeadView2.findViewById(R.id.index_item2);
        indexItem3 = mHeadView2.findViewById(R.id.index_item3);
        indexItem4 = mHeadView2.findViewById(R.id.index_item4);
        indexItem5 = mHeadView2.findViewById(R.id.index_item5);
        gridView = mHeadView3.findViewById(R.id.grid);


        radioGroup = mHeadView3.findViewById(R.id.rg);
        rb1 = mHeadView3.findViewById(R.id.rb1);
        rb2 = mHeadView3.findViewById(R.id.rb2);
        rb3 = mHeadView3.findViewById(R.id.rb3);
        // rb1 is checked before the listener is attached, so the initial check does not call
        // onCheckedChanged; the first new-house load is started explicitly below.
        rb1.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        mBanner = mHeadView.findViewById(R.id.banner);
        linearLayout = mHeadView2.findViewById(R.id.ly2);
        linearLayout2 = mHeadView3.findViewById(R.id.ly3);
        linearLayout_foot = mfootView.findViewById(R.id.foot_ly);
        // RecyclerView.LayoutParams are needed because these views become adapter rows. The banner
        // is a quarter of the display height; for example, 1920 px gives 480 px.
        linearLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        linearLayout2.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mBanner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, this.getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4));


        mRecyclerView = v.findViewById(R.id.rv_content);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        swipe = v.findViewById(R.id.swipe);
        // The static lists on the three model classes are emptied here, as on each tab change.
        NewHouseinfos.list.clear();
        ESHouseinfos.list.clear();
        BZHouseinfos.list.clear();
        myAdapter = new MyAdapter();
        erAdapter = new MyEsAdapter();
        bzAdapter = new MyBZAdapter();
        // Only myAdapter gets the headers and footer at this point; erAdapter and bzAdapter get
        // the same views when their tab is chosen.
        myAdapter.setmHeaderView(mBanner);
        myAdapter.setmHeaderView2(linearLayout);
        myAdapter.setmHeaderView3(linearLayout2);
        myAdapter.setmHeaderFootView(linearLayout_foot);
        // Each list adapter hands back its own list with the position, and the matching detail
        // screen receives that row's item id as houseId.
        myAdapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewHouseinfos> newHouseinfos) {
                Log.d(" ", newHouseinfos.get(position).getTitle());
                Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityHouseDetail.class);
                intent.putExtra("houseId", newHouseinfos.get(position).getItemid());
                startActivity(intent);
            }
        });
        erAdapter.setOnItemClickListener(new MyEsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<ESHouseinfos> newHouseinfos) {
                Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityOldHouseDetail.class);
                intent.putExtra("houseId", newHouseinfos.get(position).getItemid());
                startActivity(intent);
            }
        });

        bzAdapter.setOnItemClickListener(new MyBZAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<BZHouseinfos> newHouseinfos) {
                Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityBzHouseDetail.class);
                intent.putExtra("houseId", newHouseinfos.get(position).getItemid());
                startActivity(intent);
            }
        });


        // Reloads the banner and restarts the current tab. Each branch empties that tab's list and
        // sets its flag, so the reply installs the adapter again instead of appending.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bannerArrayList.clear();
                getBanner("1", "5");

                if (select_type == 0) {
                    // Math.random() lies in [0, 1), so page is a value from 0 to 19; for example,
                    // 0.73 gives 14.6, which truncates to page 14. Tab 2 instead goes back to page
                    // 1.
                    page = (int) (Math.random() * 20);
                    isFristRequst = true;
                    arrayList.clear();
                    getHouseData("api/house/newHouseList");
                } else if (select_type == 1) {
                    page = (int) (Math.random() * 20);
                    isFristRequst1 = true;
                    es_arrayList.clear();
                    getHouseData("api/house/saleList");
                } else if (select_type == 2) {
                    page = 1;
                    isFristRequst2 = true;
                    bzHouseinfosList.clear();
                    getHouseData("api/house/baozhangfangList");
                }

            }
        });


        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // After onDestroyView the bound rvContent is null, so a late reply is ignored.
                if (rvContent == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        // An empty later page adds nothing and leaves the refresh spinner
                        // running; an empty first page shows the empty list.
                        if (arrayList != null && (arrayList.size() > 0 || isFristRequst)) {
                            // Setting the adapter swaps the list that is shown. Later pages only
                            // go through addDatas, which keeps the current adapter and scroll
                            // position.
                            if (isFristRequst) {
                                myAdapter.addDatas(arrayList, FragmentIndex.this.getActivity());
                                rvContent.setAdapter(myAdapter);
                            } else {
                                myAdapter.addDatas(arrayList, FragmentIndex.this.getActivity());
                            }
                            // The refresh spinner stops only inside this branch, so it stops only
                            // when rows arrive or on a first page.
                            if (swipe != null)
                                swipe.setRefreshing(false);
                        }
                        break;
                    case 2:
                        if (es_arrayList != null && (es_arrayList.size() > 0 || isFristRequst1)) {
                            if (isFristRequst1) {
                                erAdapter.addDatas(es_arrayList, FragmentIndex.this.getActivity());
                                rvContent.setAdapter(erAdapter);
                            } else {
                                erAdapter.addDatas(es_arrayList, FragmentIndex.this.getActivity());
                            }
                            if (swipe != null)
                                swipe.setRefreshing(false);
                        }
                        break;
                    case 3:
                        if (bzHouseinfosList != null && (bzHouseinfosList.size() > 0 || isFristRequst2)) {
                            if (isFristRequst2) {
                                bzAdapter.addDatas(bzHouseinfosList, FragmentIndex.this.getActivity());
                                rvContent.setAdapter(bzAdapter);
                            } else {
                                bzAdapter.addDatas(bzHouseinfosList, FragmentIndex.this.getActivity());
                            }
                            if (swipe != null)
                                swipe.setRefreshing(false);
                        }
                        break;
                    // Each grid code also fixes the text format and the detail screen that
                    // setGridView's adapter uses.
                    case 10001:
                        indeGirdList = (List<IndeGird>) msg.obj;
                        setGridView(indeGirdList, "N");
                        break;
                    case 10002:
                        indeGirdList = (List<IndeGird>) msg.obj;
                        setGridView(indeGirdList, "E");
                        break;
                    case 10003:
                        indeGirdList = (List<IndeGird>) msg.obj;
                        setGridView(indeGirdList, "B");
                        break;
                    // Shows the server's msg text from a reply whose code was not 10000.
                    case 10009:
                        Bundle bundle = msg.getData();
                        String message = bundle.getString("msg");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        // Gives the same random start page that a refresh uses, from 0 to 19.
        page = (int) (Math.random() * 20);
        getHouseData("api/house/newHouseList");
        getBanner("1", "5");
        getNewHouseGird("api/house/latestNewHouseList");


        indexItem1.setOnClickListener(this);
        indexItem2.setOnClickListener(this);
        indexItem3.setOnClickListener(this);
        indexItem4.setOnClickListener(this);
        indexItem5.setOnClickListener(this);

        location.setOnClickListener(this);
        spinnerListLy.setOnClickListener(this);
        // The labels shown in the dropdown; picking one sets the text of xf and closes the popup.
        list_sp = Arrays.asList("新房", "二手房", "保障房");
        mSpinerPopWindow = new SpinerPopWindow<>(getActivity(), list_sp, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                xf.setText(list_sp.get(position));
                mSpinerPopWindow.dismiss();
            }
        });
        // Swaps the two arrow icons back when the popup closes, undoing the swap that onClick made
        // when it opened.
        mSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imhSp.setVisibility(View.VISIBLE);
                imhSp1.setVisibility(View.GONE);
            }
        });


        // arrayList and the other two lists hold only the last page returned, since getHouseData
        // reassigns them. A full page of perPage rows requests another page; a shorter page sets
        // state 3.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // loading view
                if (select_type == 0) {
                    // LOADING is set before the size check, so the footer state changes even on
                    // the path that ends in LOADING_END right after.
                    myAdapter.setLoadState(myAdapter.LOADING);
                    // With size 15, a last page of 15 rows moves page on by one and requests more;
                    // a page of 9 rows sets LOADING_END and sends no request.
                    if (arrayList.size() >= size) {
                        isFristRequst = false;
                        page++;
                        getHouseData("api/house/newHouseList");
                    } else {
                        myAdapter.setLoadState(myAdapter.LOADING_END);
                    }
                } else if (select_type == 1) {
                    erAdapter.setLoadState(erAdapter.LOADING);
                    if (es_arrayList.size() >= size) {
                        isFristRequst1 = false;
                        page++;
                        getHouseData("api/house/saleList");
                    } else {
                        erAdapter.setLoadState(erAdapter.LOADING_END);
                    }
                } else if (select_type == 2) {
                    bzAdapter.setLoadState(bzAdapter.LOADING);
                    if (bzHouseinfosList.size() >= size) {
                        isFristRequst2 = false;
                        page++;
                        getHouseData("api/house/baozhangfangList");
                    } else {
                        bzAdapter.setLoadState(bzAdapter.LOADING_END);
                    }
                }
            }


        });


        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing the box. It always queries the new-house
                // list, whichever tab is shown, from page 1 in place of the rows shown, as a
                // refresh does.
                search = edSearch.getText().toString();
                // Going back to page 1 with the flag true makes the reply install myAdapter as if
                // it were a first load.
                page = 1;
                isFristRequst = true;
                arrayList.clear();
                myAdapter.notifyDataSetChanged();
                getHouseData("api/house/newHouseList");


            }
        });
        return v;
    }

    /**
     * Dismisses any earlier dialog and builds a new indeterminate spinner dialog. Both branches
     * use the same theme, and below API 14 the dialog also forces an inverse background.
     * setCancelable is called twice and the later false wins, so neither the back key nor an
     * outside touch closes it; only the request callbacks dismiss it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        //兼容低版本，设置dialog主题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        } else {
            progressDlg = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * Sizes the grid as one row with one column per item. Widths are density-scaled: three items
     * at density 2.0 give 3 × 154 × 2 = 924 px in all and 150 × 2 = 300 px per column.
     */
    private void setGridView(List<IndeGird> list, String type) {
        int size = list.size();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int allWidth = (int) (size * 154 * density);
        int itemWidth = (int) (50 * 3 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        // The spacing is in raw pixels and is not scaled by density.
        gridView.setHorizontalSpacing(20);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // One column per item keeps every item in a single horizontal row.
        gridView.setNumColumns(size);
        GridViewAdapter adapter = new GridViewAdapter(this.getActivity(), list, type);
        gridView.setAdapter(adapter);
    }

    /**
     * Retries only the new-house list, whatever tab is selected.
     */
    @Override
    public void onFailedClickListener() {
        getHouseData("api/house/newHouseList");
    }

    /**
     * Switches the tab. Each case sets select_type, empties the static and local lists for that
     * tab, sets its flag to true and requests both its list and its grid.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb1:
                select_type = 0;
                NewHouseinfos.list.clear();
                arrayList.clear();
                isFristRequst = true;
                getHouseData("api/house/newHouseList");
                getNewHouseGird("api/house/latestNewHouseList");
                break;
            case R.id.rb2:
                select_type = 1;
                ESHouseinfos.list.clear();
                es_arrayList.clear();
                isFristRequst1 = true;
                // The same header and footer views are handed to this adapter, so they stay at the
                // top when it replaces the one on rvContent.
                erAdapter.setmHeaderView(mBanner);
                erAdapter.setmHeaderView2(linearLayout);
                erAdapter.setmHeaderView3(linearLayout2);
                erAdapter.setmHeaderFootView(linearLayout_foot);
                getHouseData("api/house/saleList");
                getNewHouseGird("api/house/latestSaleList");
                break;
            case R.id.rb3:
                select_type = 2;
                // Only this case sets page to 1; the other two send whatever page is current.
                page = 1;
                BZHouseinfos.list.clear();
                bzHouseinfosList.clear();
                isFristRequst2 = true;
                bzAdapter.setmHeaderView(mBanner);
                bzAdapter.setmHeaderView2(linearLayout);
                bzAdapter.setmHeaderView3(linearLayout2);
                bzAdapter.setmHeaderFootView(linearLayout_foot);
                getHouseData("api/house/baozhangfangList");
                getNewHouseGird("api/house/latestBaozhangfangList");
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the URL list from the reply and gives it to the carousel, with an indicator on the
     * right, this fragment as the click listener and a 1500 ms page-change animation.
     */
    private void initBanner(List<Banner> bannerArrayList1) {
        networkImage.clear();
        for (int i = 0; i < bannerArrayList1.size(); i++) {
            networkImage.add(bannerArrayList1.get(i).getBanner_imgs());
        }

        // The creator gives the carousel a new NetWorkImageHolderView each time it asks for a page
        // view.
        mBanner.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, networkImage)
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_red})
                .setOnItemClickListener(this)
                .setScrollDuration(1500);
    }


    /**
     * Opens the tapped banner's content in the web screen; position indexes bannerArrayList, which
     * holds the banners in carousel order.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityWeb.class);
        intent.putExtra("URL", bannerArrayList.get(position).getBanner_contents());
        startActivity(intent);
    }

    /**
     * Unbinding here nulls rvContent, which the handler checks so it does not touch views that are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Routes the five shortcuts, the location icon and the dropdown trigger. The dropdown case
     * swaps the arrow icons, and the popup's dismiss listener swaps them back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_item1:
                startActivity(new Intent(getActivity(), ActivityXFsearch.class));
                break;
            case R.id.index_item2:
                startActivity(new Intent(getActivity(), ActivityRSsearch.class));
                break;
            case R.id.index_item3:
                startActivity(new Intent(getActivity(), ActivityBZsearch.class));
                break;
            case R.id.index_item4:
                // This shortcut opens a fixed web page with its own title, while the other
                // shortcuts open app screens.
                Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityWeb.class);
                intent.putExtra("URL", "http://rental.housing-portal.example:8080/h5");
                intent.putExtra("TITLE", "租赁房");
                startActivity(intent);
                break;
            case R.id.index_item5:
                startActivity(new Intent(FragmentIndex.this.getActivity(), ActivityMoreData.class));
                break;
            case R.id.location:
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.spinner_list_ly:
                // The popup width matches xf, and the popup opens directly below it.
                mSpinerPopWindow.setWidth(xf.getWidth());
                mSpinerPopWindow.showAsDropDown(xf);
                imhSp.setVisibility(View.GONE);
                imhSp1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the carousel turning every 3000 ms each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBanner.startTurning(3000);
    }


    /**
     * Carousel page view: createView inflates the image once, and UpdateUI then loads each URL
     * into that same ImageView, so createView must run first.
     */
    public class NetWorkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.rv_header_img, null);
            imageView = view.findViewById(R.id.iv_head);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        /**
         * Loads the URL through Glide, showing the loading image until the image arrives.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.img_loading);
            Glide.with(context)
                    .load(data)
                    .apply(requestOptions)
                    .into(imageView);

        }
    }

    /**
     * Requests banners with the given page and page_size as query parameters; on success it
     * replaces bannerArrayList and rebuilds the carousel. A JSON error is only logged, and a
     * failed request changes nothing.
     */
    private void getBanner(String page, String page_size) {
        OKHttpUitls ok = new OKHttpUitls();
        ok.get("https://api.housing-portal.example/newhouse/newhouseapp/banner_all?page=" + page + "&page_size=" + page_size);
        ok.setOnOKHttpGetListener(new OKHttpUitls.OKHttpGetListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    bannerArrayList = Banner.getBanner(getActivity(), jsonObject);
                    initBanner(bannerArrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String str) {

            }
        });
    }

    /**
     * api is the API path, and it also picks the message code; a path not listed leaves what at
     * 0, which the handler passes to its default case.
     */
    private void getNewHouseGird(final String api) {
        Map<String, String> params = new HashMap<String, String>();
        // The request carries an empty parameter map.
        OkHTTPManger.getInstance().getAsynBackStringWithParms(api, params, "", new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {

                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The parsed list travels with the message; the handler keeps it in
                    // indeGirdList when it shows it, so clicks read the grid on screen.
                    Message msg = new Message();
                    msg.obj = IndeGird.getIndeGirdlist(getActivity(), data);
                    switch (api) {
                        case "api/house/latestNewHouseList":
                            msg.what = 10001;
                            break;
                        case "api/house/latestSaleList":
                            msg.what = 10002;
                            break;
                        case "api/house/latestBaozhangfangList":
                            msg.what = 10003;
                            break;
                    }
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();

            }

            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Sends one list request for api with the current search, size and page, and posts the outcome
     * to the handler. A success with code 10000 replaces the tab's list field and posts code 1, 2
     * or 3; any other code posts 10009 with the server's msg. The dialog is shown first and
     * dismissed on the error, parse-failure and network-failure paths.
     */
    private void getHouseData(final String api) {
        progressDlg.show();
        // The copy lets a late reply be compared with the text in the box now.
        final String sent = search;
        Map<String, String> params = new HashMap<String, String>();
        params.put("search", search);
        params.put("perPage", String.valueOf(size));
        params.put("page", String.valueOf(page));
        OkHTTPManger.getInstance().getAsynBackStringWithParms(api, params, "", new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                // A reply for search text that has since changed is dropped.
                if (!sent.equals(search)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // data and total are read before code is checked, so a reply lacking them goes
                    // to the catch and shows no toast.
                    total = Integer.parseInt(data.getString("total"));
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    if ("10000".equals(code)) {
                        progressDlg.dismiss();
                        switch (api) {
                            case "api/house/newHouseList":
                                message.what = 1;
                                // The field is replaced by this page only, so load-more later sees
                                // just this page's length.
                                arrayList = NewHouseinfos.getNewHouseList(getActivity(), data);
                                break;
                            case "api/house/saleList":
                                message.what = 2;
                                es_arrayList = ESHouseinfos.getESHouseList(getActivity(), data);
                                break;
                            case "api/house/baozhangfangList":
                                message.what = 3;
                                bzHouseinfosList = BZHouseinfos.getBZHouseinfoslist(getActivity(), data);
                                break;
                        }
                    } else {
                        progressDlg.dismiss();
                        message.what = 10009;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", msg);
                        message.setData(bundle);
                    }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    // A malformed reply only logs and dismisses the dialog; no message is posted,
                    // so the list and the refresh spinner stay as they were.
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW", e.toString());
                // A network failure only logs and dismisses the dialog; the refresh spinner is
                // left running.
                progressDlg.dismiss();

            }

            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Grid adapter for the latest-listing row; type N, E or B chooses the text format and the
     * detail screen a click opens.
     */
    public class GridViewAdapter extends BaseAdapter {
        List<IndeGird> list;
        OnItemClickListener mListener;
        Context context;
        String type;

        public GridViewAdapter(Context context, List<IndeGird> list, String type) {
            this.list = list;
            this.context = context;
            this.type = type;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh view and does not reuse convertView.
            View view = LayoutInflater.from(context).inflate(R.layout.index_grid_item, null);
            LinearLayout ll = view.findViewById(R.id.gird_ly);
            TextView tv = view.findViewById(R.id.grid_tv1);
            ImageView iv = view.findViewById(R.id.grid_iv);
            // Type N shows title and price per square metre, E shows house name and price, and B
            // shows title and phone; any other type leaves the layout's own text.
            if ("N".equals(type)) {
                tv.setText(list.get(position).getTitle() + "    " + list.get(position).getPrice() + "元/平");
            } else if ("E".equals(type)) {
                tv.setText(list.get(position).getHousename() + "    " + list.get(position).getPrice() + "万元");
            } else if ("B".equals(type)) {
                tv.setText(list.get(position).getTitle() + "    咨询电话  " + list.get(position).getTelephone());
            }
            tv.setSelected(true);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.img_loading);
            requestOptions.fitCenter();
            Glide.with(FragmentIndex.this.getActivity())
                    .load(list.get(position).getThumb())
                    .apply(requestOptions)
                    .into(iv);
            // Only the first three cells get a tint; later cells keep the layout background.
            if (position == 0) {
                ll.setBackgroundColor(Color.parseColor("#F1F6F9"));
            }
            if (position == 1) {
                ll.setBackgroundColor(Color.parseColor("#F3F8F2"));
            }
            if (position == 2) {
                ll.setBackgroundColor(Color.parseColor("#FCF9F4"));
            }

            // Each type opens its own detail screen with the tapped item's id as houseId.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("N".equals(type)) {
                        Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityHouseDetail.class);
                        // Clicks read the indeGirdList field, not this adapter's list; the two are
                        // the same object until the next grid is shown.
                        intent.putExtra("houseId", indeGirdList.get(position).getItemid());
                        startActivity(intent);
                    } else if ("E".equals(type)) {
                        Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityOldHouseDetail.class);
                        intent.putExtra("houseId", indeGirdList.get(position).getItemid());
                        startActivity(intent);
                    } else if ("B".equals(type)) {
                        Intent intent = new Intent(FragmentIndex.this.getActivity(), ActivityBzHouseDetail.class);
                        intent.putExtra("houseId", indeGirdList.get(position).getItemid());
                        startActivity(intent);
                    }
                }
            });
            return view;
        }
    }


}
