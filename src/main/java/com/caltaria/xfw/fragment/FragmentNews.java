/*
 * Shows a paged news list in a RecyclerView with pull-to-refresh and load-more. getData sends the
 * current page and perPage to the news list endpoint. A reply with code 10000 is parsed into
 * arrayList, and message 1 is sent to the handler. The handler either fills and attaches the
 * adapter (first load) or appends the page. Refresh resets page to 1 and isFristRequst, and
 * load-more raises page only after a full page. The modal dialog shown per request is dismissed on
 * success, on failure, on parse errors and in onDestroyView.
 */
package com.caltaria.xfw.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.ActivityNewsDetail;
import com.caltaria.xfw.adapter.BaseAdapter;
import com.caltaria.xfw.listener.EndlessRecyclerOnScrollListener;
import com.caltaria.xfw.model.News;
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

public class FragmentNews extends Fragment implements BaseAdapter.OnItemClickListener{

    /**
     * Bound by ButterKnife to rv_content; mRecyclerView is looked up from the same id, so both
     * name one view.
     */
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that
     * swipe, loading and rvContent are null.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Created by initProgress and shown by getData, so initProgress has to run before the first
     * getData.
     */
    private ProgressDialog progressDlg;
    /**
     * Set from data.total of each parsed response.
     */
    int total = 0;
    /**
     * Page length sent as perPage; load-more also uses it as the full-page threshold.
     */
    int size = 15;
    /**
     * 1-based page number sent with each request; refresh resets it to 1, load-more raises it and
     * a failed later request lowers it again.
     */
    int page = 1;

    /**
     * Footer row taken from layout_refresh_footer and handed to the adapter as its header/footer
     * view.
     */
    RelativeLayout linearLayout_foot;
    //线性布局管理
    RecyclerView.LayoutManager mLayoutManager;

    //数据
    private List<String> mData;

    //适配器
    BaseAdapter baseAdapter;

    /**
     * Receives what = 1 from requestSuccess once a page has been parsed.
     */
    Handler handler = null;

    RecyclerView mRecyclerView;

    /**
     * Holds only the page parsed from the latest successful response. Each success replaces it;
     * the first page is passed to addDatas and a later one to appendDatas.
     */
    List<News> arrayList = new ArrayList<>();

    //第一次请求
    boolean isFristRequst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        // The footer layout is inflated separately, and only its foot_ly child is kept.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refresh_footer,null);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        linearLayout_foot = (RelativeLayout) footView.findViewById(R.id.foot_ly);
        // The adapter is not attached here; the handler attaches it after the first non-empty page
        // arrives.
        baseAdapter = new BaseAdapter();
        baseAdapter.setmHeaderFootView(linearLayout_foot);
        // The dialog has to exist before getData calls show on it, so this order matters.
        initProgress();
        getData();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //开启刷新，重置page
                page = 1;
                // Makes the next success count as a first load, so the handler uses addDatas and
                // re-attaches the adapter instead of appending.
                isFristRequst = true;
                arrayList.clear();
                // The adapter may show this very list, so it is told that the rows are gone.
                baseAdapter.notifyDataSetChanged();
                getData();
            }
        });
        //上拉加载
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //显示加载到底部
                baseAdapter.setLoadState(baseAdapter.LOADING);
                // Compares the size of the last fetched page, not of everything shown. LOADING_END
                // is set when that page came back shorter than size.
                if(arrayList.size() >= size){
                    // Cleared so that a success appends and a failure rolls page back; for
                    // example, after a first page of 15 items page becomes 2.
                    isFristRequst = false;
                    page = page + 1;
                    getData();
                } else {
                    baseAdapter.setLoadState(baseAdapter.LOADING_END);
                }
            }
        });

        // A Handler created without a Looper uses the thread running onCreateView, the main
        // thread, so the adapter and view work in handleMessage runs there.
        handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what){
                    case 1 :
                        // An empty page changes nothing in the list.
                        if(arrayList != null && arrayList.size() > 0){
                            if(isFristRequst){
                                baseAdapter.addDatas(arrayList, getActivity());
                                // Setting the adapter on each first load makes the RecyclerView
                                // rebind all rows from the new data.
                                mRecyclerView.setAdapter(baseAdapter);
                            } else {
                                //不是第一次请求，把这一页加在已有的行后面
                                baseAdapter.appendDatas(arrayList);
                            }
                            // swipe is null once onDestroyView has unbound the views.
                            if(swipe != null){
                                swipe.setRefreshing(false);
                            }
                            // The listener is set again on every non-empty page; it reads the item
                            // id from the list the adapter passes in, which shadows the field of
                            // the same name.
                            baseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, List<News> arrayList) {
                                    Intent intent = new Intent(getActivity(), ActivityNewsDetail.class);
                                    // The detail screen receives the clicked item's id under the
                                    // extra "Itemid".
                                    intent.putExtra("Itemid", arrayList.get(position).getItemid());
                                    startActivity(intent);
                                }
                            });
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        return view;
    }

    private void initProgress(){
        if(progressDlg != null)progressDlg.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * Requests page `page` with `size` items per page. The dialog is dismissed after every
     * response, on network failure and when the views are destroyed.
     */
    private void getData(){
        // Shown for every page request, refresh and load-more alike; initProgress made it
        // non-cancelable, since its later setCancelable(false) wins.
        progressDlg.show();
        Map<String,String> params = new HashMap<>();
        // Both values are sent as strings, e.g. perPage=15 and page=2 on the first load-more.
        params.put("perPage",String.valueOf(size));
        params.put("page",String.valueOf(page));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/news/newsList", params,"", new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                // The whole response body is logged under the tag XFW.
                Log.e("XFW",result.toString());
                // The views are gone once the screen has closed, so a late reply is dropped.
                if (getView() == null) return;
                try {
                    // Reads data, code and msg; a missing key throws JSONException, which the
                    // catch below handles.
                    JSONObject object = new JSONObject(result.toString());
                    JSONObject data = object.getJSONObject("data");
                    total = Integer.parseInt(data.getString("total"));
                    String code = object.getString("code");
                    object.getString("msg");

                    Message message = new Message();
                    // Any other code brings no page, so it ends the request as a network failure
                    // does.
                    if("10000".equals(code)){
                        // The page replaces arrayList before the message is sent, because
                        // handleMessage reads the field.
                        arrayList = News.getNews(getActivity(),data);
                        message.what = 1;
                        progressDlg.dismiss();
                        handler.sendMessage(message);

                    } else {
                        requestFailure(null, null);
                    }
                } catch (JSONException e) {
                    // A malformed reply stops the dialog and the refresh spinner but leaves page
                    // and the load state as they were.
                    e.printStackTrace();
                    progressDlg.dismiss();
                    if(swipe != null){
                        swipe.setRefreshing(false);
                    }
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                if(swipe != null){
                    swipe.setRefreshing(false);
                }
                // Moves the footer state from LOADING to LOADING_COMPLETE.
                baseAdapter.setLoadState(baseAdapter.LOADING_COMPLETE);
                // The page that did not come is asked for again by the next load-more.
                if(!isFristRequst){
                    // For example, a failed request for page 3 sets page back to 2, and the next
                    // load-more asks for 3 again.
                    page = page - 1;
                }
            }

            // Both hooks have empty bodies; the dialog and the spinner are handled in the result
            // methods.
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive later find swipe and getView null.
        unbinder.unbind();
        // Dismissing here keeps the dialog from outliving the fragment's views.
        progressDlg.dismiss();
    }

    /**
     * Empty body; item clicks are handled by the listener the handler sets on the adapter.
     */
    @Override
    public void onItemClick(int position, List<News> arrayList) {

    }
}
