/*
 * Shows a vertical list of channels fetched over HTTP, first when the view is created and again on
 * each swipe-to-refresh, always asking for page 1 with 10 items. getData sends the request. Both
 * callbacks switch the loading view to its content and stop the refresh spinner. On success the
 * JSON is parsed into Channels, a new adapter is built, and item clicks are wired to open
 * ActivityContentsDetail. Views come from ButterKnife binding, so onCreateView must bind before
 * getData or the refresh listener touches swipe or loading.
 */
package com.caltaria.xfw.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKHttpUitls;
import com.caltaria.xfw.activity.ActivityContentsDetail;
import com.caltaria.xfw.adapter.ChannelsAdapter;
import com.caltaria.xfw.model.Channels;
import com.caltaria.xfw.view.LoadingView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChannel extends Fragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingView loading;
    Unbinder unbinder;

    RecyclerView mRecyclerView;
    ChannelsAdapter baseAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    private List<String> mData;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, null);
        unbinder= ButterKnife.bind(this,view);
        // Looks up the same rv_content view that ButterKnife already put in rvContent, so both
        // fields refer to one RecyclerView.
        mRecyclerView=view.findViewById(R.id.rv_content);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //添加动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //获取数据
        getData("1","10");

        // A pull always reloads page 1 with size 10, so a refresh replaces the list rather than
        // paging further.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData("1","10");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * page and page_size go into the query string unchanged; for example, getData("1","10") asks
     * for the first ten channels.
     */
    private void getData(String page,String page_size) {
        OKHttpUitls uitls=new OKHttpUitls();
        uitls.get("https://api.nnfcxx.com/newhouse/newhouseapp/channel_all?page="+page+"&page_size="+page_size);
        uitls.setOnOKHttpGetListener(new OKHttpUitls.OKHttpGetListener() {
            @Override
            public void success(String data) {
                // The reply may arrive after onDestroyView, when unbind has set swipe and loading
                // to null; returning here keeps the callback off those cleared fields.
                if (getView() == null) return;

                loading.showContentView();
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    List<Channels> list =Channels.getChannels(getActivity(),jsonObject);
                    Log.e("",list.size()+"");
                    // A new adapter for each response means the list shows only the latest page,
                    // not an accumulation of earlier loads.
                    baseAdapter = new ChannelsAdapter();
                    baseAdapter.addDatas(list,getActivity());
                    mRecyclerView.setAdapter(baseAdapter);
                    // On success the refresh indicator stops here; a JSON parse failure stops it below.
                    swipe.setRefreshing(false);

                    baseAdapter.setOnItemClickListener(new ChannelsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos, List<Channels> datas) {
                            // pos indexes datas, the adapter's own list; the image field is passed
                            // under the URL key alongside title, time and contents.
                            Intent intent=new Intent(getActivity(), ActivityContentsDetail.class);
                            intent.putExtra("TITLE",datas.get(pos).getChannel_title());
                            intent.putExtra("TIME",datas.get(pos).getChannel_time());
                            intent.putExtra("URL",datas.get(pos).getChannel_img());
                            intent.putExtra("CONTENTS",datas.get(pos).getChannel_contents());
                            startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    // On malformed JSON, any adapter set by an earlier load stays in place; only
                    // the spinner and a failure toast change.
                    e.printStackTrace();
                    swipe.setRefreshing(false);
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String data) {
                // Uses the same detached-view guard as success; a network failure leaves any list
                // already shown untouched.
                if (getView() == null) return;
                loading.showContentView();
                swipe.setRefreshing(false);
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
