/*
 * Shows a list of Channels records as rows built from base_rv_item, each with a title, a time and
 * an image loaded by Glide. A caller hands in the list and a Context through addDatas, which
 * triggers a full redraw. RecyclerView then calls onCreateViewHolder and onBindViewHolder for each
 * visible row. An optional OnItemClickListener, set through setOnItemClickListener, receives the
 * row position and the whole list when a row is tapped.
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
import com.caltaria.xfw.model.Channels;

import java.util.ArrayList;
import java.util.List;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.MyViewHolder> {
    /**
     * 普通条目类型
     */
    public static final int TYPE_NOMAL = 2;
    
    private Context mcontext;
    /**
     * Starts empty, so getItemCount is 0 and no row binds until addDatas has also set mcontext,
     * which the Glide call needs.
     */
    private List<Channels> mDatas = new ArrayList<>();
    
    
    /**
     * Keeps the given list by reference rather than copying it, so later changes by the caller
     * show only after another notify call. A null list would make getItemCount throw.
     */
    public void addDatas(List<Channels> datas,Context context) {
        this.mcontext = context;
        this.mDatas = datas;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.base_rv_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_title.setText(mDatas.get(position).getChannel_title());
        holder.tv_time.setText(mDatas.get(position).getChannel_time());
        // The shared row layout also holds a hit-count text and an eye icon; both are hidden on
        // every bind, so this list never shows them.
        holder.news_htis.setVisibility(View.GONE);
        holder.eyes_img.setVisibility(View.GONE);

        // A new options object is made per bind: the loading placeholder shows until the image
        // arrives, then the image is fitted inside the view.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_loading);
        options.fitCenter();

        Glide.with(mcontext).load(mDatas.get(position).getChannel_img()).apply(options).into(holder.iv_img);

        // Rows bound while no listener is set get no click handler; a listener set later reaches
        // them only after they are rebound.
        if (mListener == null) return;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(  position ,mDatas);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义一个点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(int position, List<Channels>list);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_time ,news_htis;
        ImageView iv_img ,eyes_img;
        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.news_title);
            tv_time = (TextView) view.findViewById(R.id.news_time);
            news_htis = (TextView) view.findViewById(R.id.news_htis);
            iv_img = (ImageView) view.findViewById(R.id.news_img);
            eyes_img = (ImageView) view.findViewById(R.id.eyes_img);
        }
    }
}
