/*
 * Feeds a RecyclerView with BZHouseinfos rows, optionally framed by three header slots and a
 * load-more footer. Setting the first header view switches the layout: positions 0 to 2 become
 * header types, the last position becomes the footer, and every position between maps back to a
 * list index by subtracting 3. getItemViewType decides the type, onCreateViewHolder picks the
 * stored view or inflates bz_rv_item, and onBindViewHolder fills only normal rows and the footer.
 * Callers supply data and the Glide context through addDatas, and drive the footer with
 * setLoadState; each of these calls rebinds every row.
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
import com.caltaria.xfw.model.BZHouseinfos;

import java.util.ArrayList;
import java.util.List;

public class MyBZAdapter extends RecyclerView.Adapter<MyBZAdapter.MyViewHolder> {

    //设置布局类型
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_HEADER_1 = 1;
    public static final int TYPE_HEADER_2 = 2;
    public static final int TYPE_NOMAL = 3;  //说明是不带有header和footer的
    private final int TYPE_FOOTER = 4;//尾部

    /**
     * Starts as an empty list so getItemCount works before any data arrives; addDatas later
     * replaces it wholesale with the caller's list reference.
     */
    private List<BZHouseinfos> mDatas;   //数据
    private View mHeaderView;    //头部布局
    private View mHeaderView2;
    private View mHeaderView3;

    private OnItemClickListener mListener;  //点击监听事件
    public interface OnItemClickListener {
        void onItemClick(int position, List<BZHouseinfos> list);
    }

    private View mHeaderView_foot;//加载更多尾部
    /**
     * Set only by addDatas and used by Glide when a normal row is bound. Before the first addDatas
     * the list is empty, so no normal row can be bound while this is still null.
     */
    private Context mcontext;

    // 上拉加载更多
    private int loadState = 2;// 1表示正在加载 2表示加载完成/固定不动3已经全部加载完毕
    /**
     * Values that callers pass to setLoadState. loadState starts at LOADING_COMPLETE, and any
     * other value leaves the footer views as they were at their last bind.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    //构造器 还没有值
    public MyBZAdapter() {
        this.mDatas = new ArrayList<>();
    }

    //获取当前headerView
    public View getmHeaderView() {
        return mHeaderView;
    }

    //为headerView设置值
    public void setmHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header slots and the footer change the item count, so every row is rebound.
        notifyDataSetChanged(); //是到第一条
    }

    //为headerView2设置值
    public void setmHeaderView2(View headerView2) {
        mHeaderView2 = headerView2;
        notifyDataSetChanged();
    }

    //为headerView3设置值
    public void setmHeaderView3(View headerView3) {
        mHeaderView3 = headerView3;
        notifyDataSetChanged();
    }

    //为footView设置值
    public void setmHeaderFootView(View headerView_foot) {
        mHeaderView_foot = headerView_foot;
        // The item count depends only on mHeaderView and mDatas, not on the footer field, so the
        // rows are rebound without reporting an insert.
        notifyDataSetChanged();
    }

    //给mdate赋值
    public void addDatas(List<BZHouseinfos> datas, Context context) {
        // The list is kept by reference, so a load-more caller must pass the full list to keep
        // earlier rows.
        mcontext = context;
        mDatas = datas;
        notifyDataSetChanged();//提示重新绘制
    }

    /**
     * Types depend on mHeaderView alone: without it every position is normal, even if the other
     * header or footer views are set. With it and 10 items (count 14), positions 0, 1 and 2 give
     * the header types, 13 gives the footer, and 3 to 12 are normal.
     */
    @Override
    public int getItemViewType(int position) {
        // 添加HeaderView之后的布局类型
        if (mHeaderView == null) {  //第一个HeaderView还没有得值
            return TYPE_NOMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == 1) {
            return TYPE_HEADER_1;
        }
        if (position == 2) {
            return TYPE_HEADER_2;
        }
        // Checked after the three header positions, so with an empty list the count is 4 and
        // position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }

        //其他情况都属于普通情况
        return TYPE_NOMAL;
    }

    /**
     * Each type is matched to its stored view; a type whose view is null falls through to
     * inflating bz_rv_item.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //如果mHeaderView不等于 null,就 new 一个 return 出去
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
        //如果mHeaderView2不等于 null,就 new 一个 return 出去
        if (mHeaderView2 != null && viewType == TYPE_HEADER_1) {
            return new MyViewHolder(mHeaderView2);
        }
        //如果mHeaderView3不等于 null,就 new 一个 return 出去
        if (mHeaderView3 != null && viewType == TYPE_HEADER_2) {
            return new MyViewHolder(mHeaderView3);
        }
        //如果mHeaderView_foot不等于 null,就 new 一个 return 出去
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mHeaderView_foot);
        }
        //执行到这一步就说明上面的全部都不是，那么就应该加载除Header、Footer以外的主体布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_rv_item, parent, false);  //这里加载我们的主体内容
        return new MyViewHolder(view);
    }

    /**
     * Header rows return right away because their views are supplied ready-made; only normal rows
     * and the footer receive data.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //先根据positon判断是哪种类型的布局
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER_1) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER_2) {
            return;
        }
        //如果这里添加H eader的话position的值就和list的真实position不一样，实际的position没有把header布局算进去
        //所以这里要减去头部的数量。
        if (getItemViewType(position) == TYPE_NOMAL) {
            // The index comes from the holder's layout position, not the position argument, and is
            // captured by the click handler, so a click reports the list index as of this bind.
            final int pos = getRealPosition(holder);
            if (getItemViewType(position) == TYPE_NOMAL) {
                holder.lp_title.setText(mDatas.get(pos).getTitle());
                holder.lp_add.setText(mDatas.get(pos).getSell_address());
                holder.lp_build_type.setText(mDatas.get(pos).getBuildtype());
                holder.lp_hits.setText(String.valueOf(mDatas.get(pos).getHits()));
                //加载预览图，使用glide加载网络图片
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.img_loading);
                options.fitCenter();
                Glide.with(mcontext)
                        .load(mDatas.get(pos).getThumb())
                        .apply(options)
                        .into(holder.lp_img);
            }
            // While no listener is set, the row gets no click handler.
            if (mListener == null) {
                return;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, mDatas);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // LOADING and LOADING_COMPLETE both show the loading row and hide the end row; only
            // LOADING_END swaps them to show the end row.
            switch (loadState) {

                case LOADING: // 正在加载

                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE: // 加载完成

                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 加载到底

                    holder.ll_loading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Maps an adapter position to a list index: with a header, layout position 5 gives index 2;
     * without one, the two are equal.
     */
    private int getRealPosition(MyViewHolder holder) {
        final int layoutPosition = holder.getLayoutPosition();
        return mHeaderView == null ? layoutPosition : layoutPosition - 3;//减去三个头部
    }

    @Override
    public int getItemCount() {
        // Three header slots and the footer are added when the first header is set. For example,
        // 10 items with a header give 14 positions.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 4;
    }

    /**
     * One holder class serves every type; the constructor looks up either the footer views or the
     * item views, depending on which view it wraps, and leaves the other set null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        //主体布局
        TextView lp_title, lp_add, lp_build_type, lp_hits;
        ImageView lp_img;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Only the first header skips the lookups. The second and third header views run the
            // item lookups, but their holders are never filled because binding returns early for
            // header types.
            if (itemView == mHeaderView) {  //如果是头部，直接返回就好了
                return;
            }
            if (itemView == mHeaderView_foot) {
                pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
                tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
                llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);
                ll_loading = (RelativeLayout) itemView.findViewById(R.id.ll_loading);
            } else {
                lp_title = (TextView) itemView.findViewById(R.id.lp_title);
                lp_add = (TextView) itemView.findViewById(R.id.lp_add);
                lp_build_type = (TextView) itemView.findViewById(R.id.lp_build_type);
                lp_hits = (TextView) itemView.findViewById(R.id.lp_hits);
                lp_img = (ImageView) itemView.findViewById(R.id.lp_img);
            }
        }

        //加上上拉加载更多的布局
        RelativeLayout ll_loading;
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
    }

    /**
     * Only stores the listener. Rows that are already bound pick it up on their next bind, since
     * onBindViewHolder is what attaches the handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * In a grid the footer spans the full width, while headers and normal rows take one span each.
     * Other layout managers are left as they are.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });

        }
    }
}
