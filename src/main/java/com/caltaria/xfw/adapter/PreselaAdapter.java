/*
 * Shows presale permits in a RecyclerView, with one inflated row per PresaleVo item. addDatas
 * replaces the backing list and refreshes every row. onBindViewHolder fills six text fields from
 * the item at the row's position. When a listener has been set, it also makes the whole row
 * clickable and reports the position together with the full list, so the receiver looks up the
 * item itself.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.PresaleVo;

import java.util.ArrayList;
import java.util.List;

public class PreselaAdapter extends RecyclerView.Adapter<PreselaAdapter.MyViewHolder>  {
    private List<PresaleVo.ItemListBean> mDatas = new ArrayList<>();
    public static final int TYPE_NOMAL = 3;
    private Context mcontext;
    /**
     * Stores the given list by reference and replaces any earlier one; items are not merged. The
     * list must be non-null because getItemCount reads its size.
     */
    public void addDatas(List<PresaleVo.ItemListBean> mDatas, Context mcontext) {
        this.mcontext = mcontext;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysz_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        // getItemViewType always returns TYPE_NOMAL, so every row takes this branch.
        if(getItemViewType(pos) == TYPE_NOMAL) {
            holder.tx_lpname.setText(mDatas.get(pos).getProjectName());
            holder.tx_note.setText(mDatas.get(pos).getPresaleNum());
            holder.tx_time.setText(mDatas.get(pos).getApproveTime());
            // The area gets a square-metre suffix; for example, an area of 98.5 shows as "98.5平米".
            holder.tx_area.setText(mDatas.get(pos).getPresaleArea()+"平米");
            holder.tx_name.setText(mDatas.get(pos).getCompanyName());
            holder.tx_adress.setText(mDatas.get(pos).getLocation());
            // The listener is read at bind time. Rows bound before setOnItemClickListener is
            // called get no click handler from this bind and pick one up only when they are bound
            // again, for example after addDatas.
            if (mListener==null)
                return;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(pos,mDatas);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
            return mDatas.size() ; }
        public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_lpname,tx_note,tx_name,tx_time,tx_adress,tx_area;
        RelativeLayout ll_loading;
        LinearLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;

        public MyViewHolder(View view) {
            super(view);
            tx_lpname = (TextView) view.findViewById(R.id.tx_lpname);
            tx_note = (TextView) view.findViewById(R.id.tx_note);
            tx_time = (TextView) view.findViewById(R.id.tx_time);
            tx_area = (TextView) view.findViewById(R.id.tx_area);
            tx_name = (TextView) view.findViewById(R.id.tx_name);
            tx_adress = (TextView) view.findViewById(R.id.tx_adress);

        }
    }

    private OnItemClickListener mListener;
    public interface OnItemClickListener{
        public void onItemClick(int position, List<PresaleVo.ItemListBean> itemListBeanList);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }
}
