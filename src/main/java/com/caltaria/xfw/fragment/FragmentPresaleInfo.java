/*
 * Shows a vertical list of presale records passed in the fragment arguments under
 * "presaleInfoBeans". An empty-data view is shown when that list has no entries and hidden
 * otherwise. The adapter receives the list once, when the view is created. Without arguments
 * neither the empty view nor the list is set up.
 */
package com.caltaria.xfw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.PreasleinfoAdapter;
import com.caltaria.xfw.model.moredata.NewHousePresaleInfo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentPresaleInfo extends Fragment {
    @BindView(R.id.view_nodata)
    LinearLayout viewNodata;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    Unbinder unbinder;
    RecyclerView.LayoutManager mLayoutManager;
    private PreasleinfoAdapter myAdapter;
    /**
     * Starts empty; replaced by the argument list when arguments exist.
     */
    private List<NewHousePresaleInfo.DataBean.PresaleInfoBean> presaleInfoBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_presaleinfo, null);
        // Binding comes first because the visibility switch and initView both use bound views.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            presaleInfoBeans = (ArrayList<NewHousePresaleInfo.DataBean.PresaleInfoBean>) bundle.getSerializable("presaleInfoBeans");
            // Only the empty-data view's visibility depends on the size; the list is filled either
            // way.
            if (presaleInfoBeans.size() > 0) {
                viewNodata.setVisibility(View.GONE);
            } else {
                viewNodata.setVisibility(View.VISIBLE);
            }
            // Runs only when arguments exist, so without them the RecyclerView gets no layout
            // manager or adapter.
            initView();
        }
        return view;
    }

    private void initView() {
        // Vertical and not reversed, so records appear top to bottom in list order.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(mLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new PreasleinfoAdapter();
        // The adapter gets the list together with the activity context.
        myAdapter.addDatas(presaleInfoBeans, getActivity());
        rvContent.setAdapter(myAdapter);
        listener();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binding.
        unbinder.unbind();
    }

    private void listener() {

    }
}
