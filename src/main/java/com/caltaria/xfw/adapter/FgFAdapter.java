/*
 * Lists FGFLIST entries in a RecyclerView, one inflated item_fgf_list row each, showing the
 * business number with a fixed prefix and the status text in a colour picked from its value. Data
 * arrives through addDatas, which replaces the list and refreshes every row, and clicks go to the
 * registered listener with the position and the full list.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.FGFLIST;

import java.util.ArrayList;
import java.util.List;

public class FgFAdapter extends  RecyclerView.Adapter<FgFAdapter.MyViewHolder>{
    //普通布局
    public static final int TYPE_NOMAL = 2;
    private List<FGFLIST> fgflists=new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mcontext;
    /**
     * Keeps the caller's list reference rather than copying its entries, then redraws all rows.
     */
    public void addDatas(List<FGFLIST> datas, Context context) {
        mcontext=context;
        fgflists = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fgf_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

            holder.tx_id.setText("业务编号: "+fgflists.get(position).getYwbh());
            holder.tx_type.setText(fgflists.get(position).getYwzt());
        // Three known statuses get their own colour; any other status sets no colour, so the text
        // keeps whatever colour the view already had.
        if("收费".equals(fgflists.get(position).getYwzt())){
            holder.tx_type.setTextColor(Color.parseColor("#0EBC64"));

        }else  if("申请".equals(fgflists.get(position).getYwzt())){
            holder.tx_type.setTextColor(Color.parseColor("#D0021B"));
        }else  if("受理".equals(fgflists.get(position).getYwzt())){
            holder.tx_type.setTextColor(Color.parseColor("#319DE6"));
        }


        // With no listener registered, no click handler is attached during this bind.
        if(mListener ==null) return;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the argument from bind time, captured through the final parameter.
                mListener.onItemClick(position,fgflists);
            }
        });

    }

    @Override
    public int getItemCount() {
        return fgflists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tx_id, tx_type;
        public MyViewHolder(View itemView) {

            super(itemView);

            tx_id =itemView.findViewById(R.id.tx_id);
            tx_type =itemView.findViewById(R.id.tx_type);

        }
    }
    public interface OnItemClickListener{
        void onItemClick(int posotion,List<FGFLIST>fgflists);
    }
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A single view type for every row, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
            return TYPE_NOMAL;
    }
}
