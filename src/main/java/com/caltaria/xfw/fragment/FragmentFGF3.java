/*
 * Inflates the activity_fanggaifang layout and does nothing more: it binds no views and loads no
 * data.
 */
package com.caltaria.xfw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.BaseAdapter;
import com.caltaria.xfw.model.News;

import java.util.List;

public class FragmentFGF3 extends Fragment implements BaseAdapter.OnItemClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root;
        // FragmentFGF4 uses this same layout.
        View view = inflater.inflate(R.layout.activity_fanggaifang, null);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Satisfies BaseAdapter.OnItemClickListener; clicks delivered here change nothing, because the
     * body does no work.
     */
    @Override
    public void onItemClick(int pos, List<News> datas) {

    }
}
