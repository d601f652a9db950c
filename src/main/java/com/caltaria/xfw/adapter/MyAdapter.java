/*
 * Feeds a RecyclerView of NewHouseinfos rows that, once the first header view is set, sit between
 * three fixed header slots at the top and a load-more footer at the bottom. Everything turns on
 * mHeaderView: while it is null the adapter shows bare rows with no headers or footer, and once it
 * is set, the count, the view types and the data index all shift by the header slots. Header and
 * footer views come through their setters, the data and the Glide Context through addDatas, and
 * setLoadState picks the footer panel. Rows report clicks with their data index and the full list,
 * and in a grid the footer spans the whole line.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.NewHouseinfos;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    //头部
    public static final int TYPE_HEADER = 0;
    /**
     * Header types 0, 1 and 2 match the positions they occupy; TYPE_HEADER_1 is served by
     * mHeaderView2 and TYPE_HEADER_2 by mHeaderView3.
     */
    public static final int TYPE_HEADER_1 = 1;
    public static final int TYPE_HEADER_2 = 2;
    //普通布局
    public static final int TYPE_NOMAL = 3;
    /**
     * View-type code for the last position in header mode.
     */
    private final int TYPE_FOOTER = 4;
    private List<NewHouseinfos> mDatas = new ArrayList<>();
    //头部View
    private View mHeaderView;
    private OnItemClickListener mListener;
    private Context mcontext;
    /**
     * Second and third header views; they only show while mHeaderView is also set, because without
     * it no position gets a header type.
     */
    private View mHeaderView2;
    private View mHeaderView3;
    private View mHeaderView_foot;
    /**
     * Starts at LOADING_COMPLETE, which shows the same loading panel as LOADING.
     */
    private int loadState = 2;// 1.加载中 2.上拉加载 3.加载完毕
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Setting this switches the adapter into header mode: getItemCount adds four slots,
     * getItemViewType hands out header and footer types, and getRealPosition subtracts three.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
        notifyDataSetChanged();
    }

    public void setmHeaderView2(View mHeaderView2) {
        this.mHeaderView2 = mHeaderView2;
        notifyDataSetChanged();
    }

    public void setmHeaderView3(View mHeaderView3) {
        this.mHeaderView3 = mHeaderView3;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for footer holders created after it is set; before that, the footer slot
     * gets an inflated row.
     */
    public void setmHeaderFootView(View footView) {
        mHeaderView_foot = footView;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference and the Context used by Glide in onBindViewHolder, then
     * redraws everything.
     */
    public void addDatas(List<NewHouseinfos> datas, Context context) {
        mcontext = context;
        mDatas = datas;
        notifyDataSetChanged();
    }





    @Override
    public int getItemViewType(int position) {
        // Without the first header nothing is special: every position, the last one included, is a
        // row.
        if (mHeaderView == null) {
            return TYPE_NOMAL;
        }
            if (position == 0) {
                //第一个item应该加载Header
                return TYPE_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER_1;
            } else if (position == 2) {
                return TYPE_HEADER_2;
            }
            // After the three header positions, the last position is the footer; with no items,
            // position 3 is already the footer.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
        return TYPE_NOMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header type is matched to its own view only if that view was set; a type whose view
        // is missing, the footer included, falls through to an inflated rv_item row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
       if (mHeaderView2 != null && viewType == TYPE_HEADER_1) {
           return new MyViewHolder(mHeaderView2);
       }
       if (mHeaderView3 != null && viewType == TYPE_HEADER_2) {
           return new MyViewHolder(mHeaderView3);
       }
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mHeaderView_foot);
        }
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);
       return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Header slots carry their own content and bind nothing here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER_1) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER_2) {
            return;
        }
         if (getItemViewType(position) == TYPE_NOMAL){

            // Turns the holder's layout position into a data index by removing the three header
            // slots.
            final int pos = getRealPosition(holder);
            holder.lp_title.setText(mDatas.get(pos).getTitle());
            holder.lp_add.setText(mDatas.get(pos).getAddress());
            // A zhprice of -1 shows 暂无信息 instead of a number with the 平 suffix.
            if(mDatas.get(pos).getZhprice()==-1){
                holder.lp_price.setText("暂无信息");
            }
            else{
                holder.lp_price.setText(mDatas.get(pos).getZhprice()+"/平");
            }

            // Placeholder while loading, fit-centred, with the image requested at 400 by 200
            // pixels.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions .placeholder( R.mipmap.img_loading);
            requestOptions .fitCenter();
            requestOptions .override(400,200);
            Glide.with(mcontext).load(mDatas.get(pos).getThumb()).apply(requestOptions) .into(holder.lp_img);
            String type = mDatas.get(pos).getBuildtype();
            // An empty buildtype splits into one empty part, which matches no label and so leaves
            // every tag hidden.
            String[] split = type.split(",");
            // typeid 1 to 4 map to sale status. Other values clear the text.
            if("1".equals(mDatas.get(pos).getTypeid())) {
                holder.lp_build_type0.setText("待售");
            }else if("2".equals(mDatas.get(pos).getTypeid())) {
                holder.lp_build_type0.setText("在售");
            }else if("3".equals(mDatas.get(pos).getTypeid())) {
                holder.lp_build_type0.setText("尾盘");
            }else if("4".equals(mDatas.get(pos).getTypeid())) {
                holder.lp_build_type0.setText("售完");
            }else {
                holder.lp_build_type0.setText("");
            }
            // buildtype holds up to three comma-separated labels. Each known label makes its own
            // tag view visible. All tags are hidden first, and four or more
            // parts show none.
            holder.lp_build_type1.setVisibility(View.GONE);
            holder.lp_build_type2.setVisibility(View.GONE);
            holder.lp_build_type3.setVisibility(View.GONE);
            holder.lp_build_type4.setVisibility(View.GONE);
            if(split.length==1){
                if(("住宅").equals(split[0])){
                    holder.lp_build_type1.setText(split[0]);
                    holder.lp_build_type1.setVisibility(View.VISIBLE);
                }else  if(("车位").equals(split[0])) {
                    holder.lp_build_type2.setText(split[0]);
                    holder.lp_build_type2.setVisibility(View.VISIBLE);
                } else  if(("商业").equals(split[0])) {
                    holder.lp_build_type3.setText(split[0]);
                    holder.lp_build_type3.setVisibility(View.VISIBLE);
                }else  if(("限价住房").equals(split[0])) {
                    holder.lp_build_type4.setText(split[0]);
                    holder.lp_build_type4.setVisibility(View.VISIBLE);
                }
            }else if(split.length==2) {
                // A label that repeats only sets the same tag again, and labels outside the four
                // known ones are skipped.
                for (int i = 0; i <split.length ; i++) {
                    if(("住宅").equals(split[i])){
                        holder.lp_build_type1.setText(split[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    }else  if(("车位").equals(split[i])) {
                        holder.lp_build_type2.setText(split[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else  if(("商业").equals(split[i])) {
                        holder.lp_build_type3.setText(split[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    }else  if(("限价住房").equals(split[i])) {
                        holder.lp_build_type4.setText(split[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                 }
            }else if(split.length==3) {
                for (int i = 0; i <split.length ; i++) {
                    if(("住宅").equals(split[i])){
                        holder.lp_build_type1.setText(split[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    }else  if(("车位").equals(split[i])) {
                        holder.lp_build_type2.setText(split[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else  if(("商业").equals(split[i])) {
                        holder.lp_build_type3.setText(split[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    }else  if(("限价住房").equals(split[i])) {
                        holder.lp_build_type4.setText(split[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Returns before any click handler is attached when no listener is registered.
            if (mListener == null) return;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pos is already the data index with the headers removed, so the listener can
                    // index the list directly.
                    mListener.onItemClick(pos, mDatas);
                }
            });
        }else if(getItemViewType(position) == TYPE_FOOTER){
            // Reached only in header mode; LOADING and LOADING_COMPLETE both show the loading
            // panel, only LOADING_END shows the end panel, and any other value leaves both
            // unchanged.
            switch (loadState) {

                case LOADING:
                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    holder.ll_loading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);

                    break;

            }
        }

    }
    /**
     * With headers set, layout position 5 gives data index 2; without them the position is used as
     * is.
     */
    private int getRealPosition(MyViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 3;

    }
    @Override
    public int getItemCount() {
        // With the header set, three header slots and the footer come on top of the rows. For
        // example, 10 items give 14: positions 0 to 2 are headers, 3 to 12 the rows, 13 the footer.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 4;
    }



    /**
     * Holders for mHeaderView do no lookups; holders for mHeaderView2 and mHeaderView3 run the row
     * lookups, but those fields are never read because binding returns early for header types.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lp_title;
        TextView lp_add;
        TextView lp_price;
        TextView lp_area;
        ImageView lp_img;
        TextView lp_build_type1, lp_build_type3, lp_build_type2, lp_build_type4, lp_build_type0;

        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        RelativeLayout ll_loading;

        public MyViewHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
                return;
            } else if (itemView == mHeaderView_foot) {
                pbLoading = itemView.findViewById(R.id.pb_loading);
                tvLoading = itemView.findViewById(R.id.tv_loading);
                llEnd = itemView.findViewById(R.id.ll_end);
                ll_loading = itemView.findViewById(R.id.ll_loading);
            } else {
                lp_title = itemView.findViewById(R.id.lp_title);
                lp_add = itemView.findViewById(R.id.lp_add);
                lp_price = itemView.findViewById(R.id.lp_price);
                lp_area = itemView.findViewById(R.id.lp_area);
                lp_img = itemView.findViewById(R.id.lp_img);
                lp_build_type1 = itemView.findViewById(R.id.lp_build_type1);
                lp_build_type2 = itemView.findViewById(R.id.lp_build_type2);
                lp_build_type3 = itemView.findViewById(R.id.lp_build_type3);
                lp_build_type4 = itemView.findViewById(R.id.lp_build_type4);
                lp_build_type0 = itemView.findViewById(R.id.lp_build_type0);
            }
        }
    }

    /**
     * Receives the data index, already offset for headers, and the adapter's current list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<NewHouseinfos> data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Rebinds every row as well as the footer, because the whole data set is notified.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid, the footer takes all spans so it sits on a line of its own, while headers and
        // rows take one span each.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
