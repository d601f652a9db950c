/*
 * Shows rows that pair two parallel lists from FcDatas. A Perpresale entry supplies the name, sum
 * and approval time, and the Salable entry at the same index supplies the area range, unit count
 * and saleable area. addDatas replaces both lists and redraws. The row count comes from the
 * Perpresale list alone, and every row uses list_item_perpresale whatever its view type.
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

public class Data4Adapter extends RecyclerView.Adapter<Data4Adapter.MyViewHolder> {
    /**
     * 普通条目类型
     */
    public static final int TYPE_NOMAL = 2;

    private Context mcontext;
    /**
     * Both lists are read with the same position, so the Salable list must be at least as long as
     * the Perpresale list or binding throws IndexOutOfBoundsException.
     */
    List<FcDatas.Perpresale> perpresaleArrayList = new ArrayList<>();
    List<FcDatas.Salable> salableArrayList = new ArrayList<>();


    public void addDatas(List<FcDatas.Perpresale> perpresaleArrayList,
                         ArrayList<FcDatas.Salable> salableArrayList, Context context) {
        this.mcontext = context;
        this.perpresaleArrayList = perpresaleArrayList;
        this.salableArrayList = salableArrayList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_perpresale, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_title.setText(perpresaleArrayList.get(position).getP_name());
        holder.tv_sum.setText(perpresaleArrayList.get(position).getP_sum());
        holder.tv_time.setText("批准时间： " + perpresaleArrayList.get(position).getP_time());

        // Takes the part between the first and second 、 separators of the range, so "50、120" gives
        // "面积区间： 120㎡". A range with no separator throws ArrayIndexOutOfBoundsException.
        holder.tv_area.setText("面积区间： " + salableArrayList.get(position).getQj().split("、")[1] + "㎡");
        holder.tv_tao.setText("可售套数： " + salableArrayList.get(position).getTs() + "套");
        holder.tv_sale.setText("可售面积： " + salableArrayList.get(position).getMj() + "㎡");


        if (mListener == null) return;


    }



    @Override
    public int getItemCount() {
        // Rows follow the Perpresale list only; extra Salable entries are never shown.
        return perpresaleArrayList.size();
    }

    //自定义一个点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(int position, String url);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    // 第 8 个条目使用单独的条目类型
    @Override
    public int getItemViewType(int position) {
       // The eighth row (index 7) reports type 0 while all others report TYPE_NOMAL.
       // onCreateViewHolder ignores the type, so both get the same layout, but RecyclerView keeps
       // separate recycle pools for them.
       if (position == 7) {
            return 0;
        }
        return TYPE_NOMAL;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_sum, tv_area, tv_tao, tv_sale;

        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_pd_name);
            tv_time = (TextView) view.findViewById(R.id.tv_pd_time);
            tv_sum = (TextView) view.findViewById(R.id.tv_pd_sum);

            tv_area = (TextView) view.findViewById(R.id.tv_pd_area);
            tv_tao = (TextView) view.findViewById(R.id.tv_pd_tao);
            tv_sale = (TextView) view.findViewById(R.id.tv_pd_sale);

        }
    }

}
