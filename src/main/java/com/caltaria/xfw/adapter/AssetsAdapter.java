/*
 * Shows a list of Assets records in a RecyclerView, one row per record, each inflated from
 * rv_property_item. addDatas swaps in the whole list and redraws it. onBindViewHolder then copies
 * each record's text fields into its row and shows only the status badges whose labels appear in
 * that record's status list. A click listener set before rows are bound receives the row position
 * and the adapter's list.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.Assets;

import java.util.ArrayList;
import java.util.List;

public class AssetsAdapter extends RecyclerView.Adapter<AssetsAdapter.MyViewHolder> {
    /**
     * Returned for every position, so all rows share one recycled view pool and one holder layout.
     */
    public static final int TYPE_NOMAL = 3;
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before addDatas runs; addDatas then stores the
     * caller's list reference itself, so changes to that list appear on the next bind.
     */
    private List<Assets> mDatas = new ArrayList<>();
    private AssetsAdapter.OnItemClickListener mListener;

    /**
     * datas must be non-null, because getItemCount calls size() on it during the next layout pass.
     */
    public void addDatas(List<Assets> datas, Context con) {
        mcontext = con;
        mDatas = datas;
        // No per-item range is known here, so every visible row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public AssetsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, while parent still supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_property_item, parent, false);
        AssetsAdapter.MyViewHolder viewHolder = new AssetsAdapter.MyViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(AssetsAdapter.MyViewHolder holder, final int position) {
                holder.tx_projectName.setText(mDatas.get(position).getProjectName());
                holder.tx_structure.setText(mDatas.get(position).getStructure());
                holder.tx_contracttime.setText(mDatas.get(position).getContractTime());
                holder.tx_houseType.setText(mDatas.get(position).getHouseType());
                holder.tx_houseproperty.setText(mDatas.get(position).getHouseProperty());
                // The unit suffix is appended to the area value through string concatenation, so a
                // numeric area is turned into text here.
                holder.tx_buildArea.setText(mDatas.get(position).getBuildArea()+"平米");
                holder.tx_usage.setText(mDatas.get(position).getUsage());
                holder.tx_location.setText(mDatas.get(position).getLocation());
                // Holders are recycled, so all seven badges are hidden first; without this reset a
                // row could keep badges from the record it showed before.
                holder.tx_houseStatus0.setVisibility(View.GONE);
                holder.tx_houseStatus1.setVisibility(View.GONE);
                holder.tx_houseStatus2.setVisibility(View.GONE);
                holder.tx_houseStatus3.setVisibility(View.GONE);
                holder.tx_houseStatus4.setVisibility(View.GONE);
                holder.tx_houseStatus5.setVisibility(View.GONE);
                holder.tx_houseStatus6.setVisibility(View.GONE);
                // Each status string turns on at most one badge, by exact equals match. Unknown
                // strings are ignored, duplicates just set VISIBLE again, and an empty list leaves
                // every badge hidden. getHouseStatus must not return null, since size() is called
                // on it.
                for(int i =0;i<mDatas.get(position).getHouseStatus().size();i++){
                    if("已签约".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus0.setVisibility(View.VISIBLE);
                    }else if("已备案".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus1.setVisibility(View.VISIBLE);
                    }else  if("已认购".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus2.setVisibility(View.VISIBLE);
                    }else if("签约中".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus3.setVisibility(View.VISIBLE);
                    }else  if("已抵押".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus4.setVisibility(View.VISIBLE);
                    }else  if("在建工程抵押".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus5.setVisibility(View.VISIBLE);
                    }else if("已查封".equals(mDatas.get(position).getHouseStatus().get(i))){
                        holder.tx_houseStatus6.setVisibility(View.VISIBLE);
                    }
                }
        // With no listener the method returns before wiring clicks, so rows bound in that state
        // get no handler from this call; set the listener before the data arrives.
        if (mListener == null) {
            return;
        }
        //使用接口获取每一条的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time together with the adapter's list, so
                // the receiver looks up the record itself.
                mListener.onItemClick(position, mDatas);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //item点击接口
    public interface OnItemClickListener {
        void onItemClick(int position, List<Assets> mDatas);
    }

    public void setOnItemClickListener(AssetsAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }


    /**
     * Looks up all fifteen child views once per inflated row, so binding does no findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_projectName,tx_contracttime,tx_buildArea,tx_houseType,tx_houseproperty,tx_structure,tx_location,
                tx_usage,tx_houseStatus0,tx_houseStatus1,tx_houseStatus2,tx_houseStatus3,tx_houseStatus4,tx_houseStatus5,tx_houseStatus6;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx_projectName =itemView.findViewById(R.id.tx_projectName);
            tx_structure =itemView.findViewById(R.id.tx_structure);
            tx_contracttime =itemView.findViewById(R.id.tx_contracttime);
            tx_houseType = itemView.findViewById(R.id.tx_houseType);
            tx_houseproperty = itemView.findViewById(R.id.tx_houseproperty);
            // The field is tx_buildArea but the layout id is tx_buildarea; the two differ in case.
            tx_buildArea = itemView.findViewById(R.id.tx_buildarea);
            tx_usage = itemView.findViewById(R.id.tx_usage);
            tx_location = itemView.findViewById(R.id.tx_location);
            tx_houseStatus0 = itemView.findViewById(R.id.tx_houseStatus0);
            tx_houseStatus1 = itemView.findViewById(R.id.tx_houseStatus1);
            tx_houseStatus2 = itemView.findViewById(R.id.tx_houseStatus2);
            tx_houseStatus3 = itemView.findViewById(R.id.tx_houseStatus3);
            tx_houseStatus4 = itemView.findViewById(R.id.tx_houseStatus4);
            tx_houseStatus5 = itemView.findViewById(R.id.tx_houseStatus5);
            tx_houseStatus6 = itemView.findViewById(R.id.tx_houseStatus6);

        }
    }
}
