/*
 * Shows CommodityContract records as rows of list_item_commodity with seller, location, building
 * area and commit time text. addDatas stores the list and Context and redraws everything.
 * RecyclerView then creates and binds one holder per visible row, and an optional
 * OnItemClickListener gets the row position plus the whole list on tap.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.CommodityContract;

import java.util.ArrayList;
import java.util.List;

public class CommodityHousingAdapter extends RecyclerView.Adapter<CommodityHousingAdapter.MyViewHolder> {
    /**
     * 普通条目类型
     */
    public static final int TYPE_NOMAL = 2;

    private Context mcontext;
    private List<CommodityContract> commodityContractArrayList = new ArrayList<>();


    /**
     * Stores the caller's list itself, not a copy; passing null makes getItemCount throw, and an
     * empty list shows no rows.
     */
    public void addDatas(List<CommodityContract> datas, Context context) {
        this.mcontext = context;
        this.commodityContractArrayList = datas;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_commodity, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Seller text may carry HTML line breaks: each <br> becomes a newline, so "A<br>B" shows
        // on two lines. A null seller throws here.
        holder.tv_seller.setText(commodityContractArrayList.get(position).getSeller().replace("<br>","\n"));
        holder.tv_location.setText(commodityContractArrayList.get(position).getLocation());
        // Appends a square-metre unit, so a building area of 89 shows as "89平米".
        holder.tv_buildarea.setText(commodityContractArrayList.get(position).getBuildarea()+"平米");
        holder.tv_commitdatetime.setText(commodityContractArrayList.get(position).getCommitdatetime());

        // Without a listener no click handler is attached; a listener set later reaches a row only
        // after it is rebound.
        if (mListener == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole list rather than one item, so the listener picks the record
                // itself with the position.
                mListener.onItemClick(position, commodityContractArrayList);

            }
        });

    }

    @Override
    public int getItemCount() {
        return commodityContractArrayList.size();
    }

    //自定义一个点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(int position, List<CommodityContract> commodityContractArrayList);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }



    /**
     * Caches the four TextViews of list_item_commodity so binding skips repeated lookups; the
     * location view's id is tv_tv_location.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_seller,tv_location,tv_buildarea,tv_commitdatetime;
        public MyViewHolder(View view) {
            super(view);
            tv_seller = (TextView) view.findViewById(R.id.tv_seller);
            tv_location = (TextView) view.findViewById(R.id.tv_tv_location);
            tv_buildarea = (TextView) view.findViewById(R.id.tv_buildarea);
            tv_commitdatetime = (TextView) view.findViewById(R.id.tv_commitdatetime);

        }
    }
}
