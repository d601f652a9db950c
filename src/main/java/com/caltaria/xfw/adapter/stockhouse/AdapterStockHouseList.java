/*
 * Binds housing listings to RecyclerView rows. Each row shows the title, room and hall counts,
 * price, area, the getTowards text, the project name, a Glide-loaded thumbnail, and one tag view
 * for each piece of a comma-separated highlight string. addDatas sets the list and the Context
 * used for Glide and for inflating tags; rows bind only after that, because the list starts empty.
 * Row clicks are forwarded to the listener from setOnItemClickListener, which receives the
 * position and the whole list.
 */
package com.caltaria.xfw.adapter.stockhouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.stock.StockHouseInfoList;

import java.util.ArrayList;
import java.util.List;

public class AdapterStockHouseList extends RecyclerView.Adapter<AdapterStockHouseList.MyViewHolder> {
    public static final int TYPE_NOMAL = 2;
    /**
     * Empty until addDatas, so getItemCount is 0 and mcontext is never read while still null.
     */
    private List<StockHouseInfoList> stockHouseInfoList = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mcontext;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_title, tx_room, tx_price, tx_buildingArea, tx_decoration, tx_projectName,tx_highlight;
        ImageView img_thumbImg;
        LinearLayout ly_highlight;

        public MyViewHolder(View view) {
            super(view);

            tx_title = (TextView) view.findViewById(R.id.tx_title);
            tx_price = (TextView) view.findViewById(R.id.tx_price);
            tx_room = (TextView) view.findViewById(R.id.tx_room);
            tx_buildingArea = (TextView) view.findViewById(R.id.tx_buildingArea);
            tx_decoration = (TextView) view.findViewById(R.id.tx_decoration);
            tx_projectName = (TextView) view.findViewById(R.id.tx_projectName);
            tx_highlight = (TextView) view.findViewById(R.id.tx_highlight);
            img_thumbImg = (ImageView) view.findViewById(R.id.img_thumbImg);
            ly_highlight = (LinearLayout) view.findViewById(R.id.ly_highlight);

        }
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void addDatas(List<StockHouseInfoList> stockHouseInfoList, Context mcontext) {
        this.mcontext = mcontext;
        this.stockHouseInfoList = stockHouseInfoList;
        notifyDataSetChanged();
    }

    @Override
    public AdapterStockHouseList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.es_rv_item, parent, false);
        AdapterStockHouseList.MyViewHolder vh = new AdapterStockHouseList.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AdapterStockHouseList.MyViewHolder holder, final int position) {
        holder.tx_title.setText(stockHouseInfoList.get(position).getTitle());

        // Builds the layout string from the two counts; for example 3 rooms and 2 halls give
        // "3室2厅".
        holder.tx_room.setText(stockHouseInfoList.get(position).getRoomCount() + "室" +
                stockHouseInfoList.get(position).getHallCount() + "厅");

        // Appends the unit to the raw price; for example 120 becomes "120/万元".
        holder.tx_price.setText(stockHouseInfoList.get(position).getPrice() + "/万元");
        holder.tx_buildingArea.setText(stockHouseInfoList.get(position).getBuildingArea() + "㎡");

        holder.tx_decoration.setText(stockHouseInfoList.get(position).getTowards());
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());

        // The img_loading placeholder shows until the thumbnail arrives; fitCenter scales the
        // image to fit inside the view.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_loading); //加载成功之前占位图
        options.fitCenter();
        Glide.with(mcontext).load(stockHouseInfoList.get(position).getThumbImg()).apply(options).into(holder.img_thumbImg);

        // 复用的条目先清掉上一次的标签
        holder.ly_highlight.removeAllViews();
        // String.split drops trailing empty pieces: "a,b" gives two tags, "" gives one empty tag,
        // and ",," gives zero elements, so the loop adds nothing.
        String[] highlightArr = (stockHouseInfoList.get(position).getHighlight()).split(",");
        if (highlightArr.length > 0 && highlightArr != null) {
            for (int i = 0; i < highlightArr.length; i++) {
                View inflate = View.inflate(mcontext, R.layout.highlight_item, null);
                TextView tx_highlight = (TextView) inflate.findViewById(R.id.tx_highlight);
                // Every tag after the first gets a 10-pixel left margin on its text view; for
                // example "a,b,c" shows a, then b and c each spaced from the tag before.
                if (i != 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 0, 0, 0);
                    tx_highlight.setLayoutParams(layoutParams);
                }

                tx_highlight.setText(highlightArr[i]);
                holder.ly_highlight.addView(inflate);

            }
        }


        // A click handler is attached only if a listener was set before the row is bound, so
        // setOnItemClickListener must come before the rows are shown for their clicks to register.
        if (mListener == null) return;
        // The handler captures the position at bind time and passes the current list, so the
        // callback can index into it directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //2. 回调条目点击事件
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });

    }


    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    public void setOnItemClickListener(AdapterStockHouseList.OnItemClickListener listener) {
        this.mListener = listener;
    }

    //3. 创建条目点击回调接口
    public interface OnItemClickListener {
        //1. 在点击事件的内部直接通过点击的条目，把点击条目data信息回调出去,返回点击条目的位置
        void onItemClick(int position, List<StockHouseInfoList> data);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }


}
