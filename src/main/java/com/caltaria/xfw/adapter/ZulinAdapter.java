/*
 * Shows rental listings in a RecyclerView, one inflated card per RentalData entry, filling text
 * fields and loading the first listed image with Glide. addDatas supplies both the list and the
 * Context that Glide uses. The click listener, when set, receives the row index together with the
 * whole list.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.RentalData;

import java.util.ArrayList;
import java.util.List;

public class ZulinAdapter extends RecyclerView.Adapter<ZulinAdapter.MyViewHolder> {
    /**
     * Returned for every row, so all rows share one view type and one layout.
     */
    public static final int TYPE_NOMAL = 2;

    private List<RentalData> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Null until addDatas runs. No row can be bound before then, because the initial list is empty
     * and getItemCount returns zero.
     */
    private Context mcontext;
    //添加数据，并且通知更新
    public void addDatas(List<RentalData> mDatas , Context mContext) {
        mcontext = mContext;
        // Stores the caller's list object itself, so the caller and the adapter share one list.
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    //绑定RecyclerView的holder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout's own parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zl_rv_item, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView lp_title;
        TextView tv_add;
        TextView lp_price;
        TextView tv_area;
        TextView tv_type;
        TextView tv_huxing;
        ImageView lp_img;
        TextView lp_type_1;

        public MyViewHolder(View view){
            super(view);
            lp_title = (TextView) view.findViewById(R.id.lp_title);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            lp_price = (TextView) view.findViewById(R.id.lp_price);
            tv_area = (TextView) view.findViewById(R.id.tv_area);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_huxing = (TextView) view.findViewById(R.id.tv_huxing);
            lp_img =  (ImageView) view.findViewById(R.id.lp_img);
            lp_type_1 = (TextView) view.findViewById(R.id.lp_type_1);
        }

    }

    //绑定数据并且设置点击回调
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.lp_title.setText(mDatas.get(position).getTitle());
            holder.tv_add.setText(mDatas.get(position).getAddress());
            // A per-month unit is appended to the raw price, and the next line appends a
            // square-metre unit to the area.
            holder.lp_price.setText(mDatas.get(position).getPrice() + "元/月");
            holder.tv_area.setText(mDatas.get(position).getRentalArea() + "㎡");
            holder.tv_type.setText(mDatas.get(position).getRentalStyle());
            holder.tv_huxing.setText(mDatas.get(position).getRoomInfo());
        //通过Glide设置图片
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_loading);
        options.fitCenter();

        String indexUrl = null;
        // split drops trailing empty parts, so a value such as "," yields zero parts and indexUrl
        // stays null. "a.jpg,b.jpg" yields "a.jpg".
        if (mDatas.get(position).getHouseImg().split(",").length >0){
            indexUrl = mDatas.get(position).getHouseImg().split(",")[0];
        }

        Glide.with(mcontext)
                .load(indexUrl)
                .apply(options)
                .into(holder.lp_img);
        // Without a listener, this bind attaches no click handler to the row.
        if (mListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time together with the full list, not
                    // just the clicked item.
                    mListener.onItemClick(position, mDatas);
                }
            });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<RentalData> datas);
    }
}
