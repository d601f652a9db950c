/*
 * Displays presale entries in a RecyclerView with a single row type. addDatas swaps in the whole
 * list and redraws everything. onCreateViewHolder inflates one row per item, and onBindViewHolder
 * copies each entry's project name, presale number and approval time into that row's three text
 * views.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.moredata.NewHousePresaleInfo;

import java.util.ArrayList;
import java.util.List;

public class PreasleinfoAdapter extends RecyclerView.Adapter<PreasleinfoAdapter.MyViewHolder>  {
    private List<NewHousePresaleInfo.DataBean.PresaleInfoBean> dataBeanList = new ArrayList<>();
    public static final int TYPE_NOMAL = 2;
    private Context mcontext;
    /**
     * Keeps the caller's list by reference and replaces any earlier one rather than appending to
     * it. getItemCount calls size() on this list, so it must not be null.
     */
    public void addDatas(List<NewHousePresaleInfo.DataBean.PresaleInfoBean> dataBeanList, Context mcontext) {
        this.mcontext = mcontext;
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_perpresale_diya, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(dataBeanList.get(position).getProject_name());
        holder.tv_sum.setText(dataBeanList.get(position).getPresale_no());
        holder.tv_time.setText(dataBeanList.get(position).getApprove_time());
        if (mListener==null)
            return;
    }
    @Override
    public int getItemCount() {
            return dataBeanList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three row text views are looked up once, when a row is inflated, so binding does no
         * view search.
         */
        TextView tv_title,tv_time,tv_sum;
        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_pd_name);
            tv_time = (TextView) view.findViewById(R.id.tv_pd_time);
            tv_sum = (TextView) view.findViewById(R.id.tv_pd_sum);
        }
    }
    private OnItemClickListener mListener;
    public interface OnItemClickListener{
        public void onItemClick(int position, String text);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }
}
