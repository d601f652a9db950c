/*
 * Shows Perpresale_diya entries from FcDatas as rows of list_item_perpresale_diya with name, sum
 * and time text. addDatas swaps in the list and redraws all rows. RecyclerView then creates a
 * holder per visible row and binds the entry at that index. The wildcard list type lets callers
 * pass a list of any Perpresale_diya subtype.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.FcDatas;

import java.util.ArrayList;
import java.util.List;

public class DiyaAdapter extends RecyclerView.Adapter<DiyaAdapter.MyViewHolder> {
    /**
     * 普通条目类型
     */
    public static final int TYPE_NOMAL = 2;

    private Context mcontext;
    /**
     * Read-only through the wildcard: items can be fetched for binding, but nothing can be added
     * through this field.
     */
    private List<? extends FcDatas.Perpresale_diya> perpresale_diyaArrayList = new ArrayList<>();


    /**
     * Keeps the caller's list as is. A null list makes getItemCount throw, and an empty one shows
     * no rows.
     */
    public void addDatas(List<? extends FcDatas.Perpresale_diya> perpresale_diyaArrayList, Context context) {
        this.mcontext = context;
        this.perpresale_diyaArrayList = perpresale_diyaArrayList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_perpresale_diya, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each row takes its three texts from the entry at the same index, with no prefix or unit
        // added.
        holder.tv_title.setText(perpresale_diyaArrayList.get(position).getPd_name());
        holder.tv_sum.setText(perpresale_diyaArrayList.get(position).getPd_sum());
        holder.tv_time.setText(perpresale_diyaArrayList.get(position).getPd_time());

        if (mListener == null) return;

    }
    @Override
    public int getItemCount() {
        return perpresale_diyaArrayList.size();
    }
    //自定义一个点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Every row reports the same type, so all holders share one recycle pool.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_sum  ;
        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_pd_name);
            tv_time = (TextView) view.findViewById(R.id.tv_pd_time);
            tv_sum = (TextView) view.findViewById(R.id.tv_pd_sum);


        }
    }

}
