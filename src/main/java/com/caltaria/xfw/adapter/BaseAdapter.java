/*
 * Lists News items with a trailing footer that reports paging state, using the same scheme as
 * BZAdapter. getItemCount counts one extra slot, getItemViewType marks it TYPE_FOOTER, and
 * onBindViewHolder binds it from loadState. addDatas replaces the list reference and appendDatas
 * adds the next page onto it in place, so a paged load uses addDatas for the first page and
 * appendDatas afterwards. Data rows are inflated from base_rv_item with a Glide thumbnail, and the
 * footer view must be supplied through setmHeaderFootView before rows are created.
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
import com.caltaria.xfw.model.News;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
    /**
     * TYPE_NOMAL is 2 here, the same number as LOADING_COMPLETE; the two are never compared, since
     * one is a view type and the other a load state.
     */
    public static final int TYPE_NOMAL = 2;
    private Context mcontext;
    private List<News> mDatas = new ArrayList<>();
    private BaseAdapter.OnItemClickListener mListener;
    /**
     * 底部加载视图
     */
    private View mHeaderView_foot;
    private final int TYPE_FOOTER = 4;  //底部视图布局
    private int loadState = 2;

    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底

    public void addDatas(List<News> datas, Context con) {
        mcontext = con;
        mDatas = datas;
        notifyDataSetChanged();

    }

    /**
     * addAll changes whatever list addDatas stored, so the caller's own list grows too, and that
     * list must support addAll or the call throws; before any addDatas it appends to the initial
     * ArrayList.
     */
    public void appendDatas(List<News> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 设置底部加载视图
     */
    public void setmHeaderFootView(View mHeaderView_foot) {
        this.mHeaderView_foot = mHeaderView_foot;
        notifyItemInserted(getItemCount());
    }


    @Override
    public int getItemViewType(int position) {
        // The footer is the last position, getItemCount() - 1; with 5 entries, position 5.
        if (position + 1 == getItemCount()) {
            //底部视图布局
            return TYPE_FOOTER;
        } else {
            return TYPE_NOMAL;
        }
    }


    @Override
    public BaseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            return new BaseAdapter.MyViewHolder(mHeaderView_foot);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_rv_item, parent, false);
            return new BaseAdapter.MyViewHolder(view);

        }
    }


    @Override
    public void onBindViewHolder(BaseAdapter.MyViewHolder holder, final int position) {
        // The footer is tested first, so the else branch never indexes mDatas at position ==
        // mDatas.size().
        if (getItemViewType(position) == TYPE_FOOTER) {
            //根据加载状态切换尾部布局
            switch (loadState) {
                case LOADING: // 正在加载
                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE: // 加载完成
                    // INVISIBLE keeps the loading panel's space, so the footer height stays the
                    // same between pages, whereas LOADING_END uses GONE.
                    holder.ll_loading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 加载到底
                    holder.ll_loading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        } else {
            // position indexes mDatas directly because the footer comes after all data rows.
            holder.tv_title.setText(mDatas.get(position).getTitle());
            holder.tv_time.setText(mDatas.get(position).getAddtime());
            holder.tv_hits.setText(mDatas.get(position).getHits() + "");
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();
            // Glide receives the Context stored by addDatas, so addDatas must run before data rows
            // are bound, even if pages are later added through appendDatas.
            Glide.with(mcontext).load(mDatas.get(position).getThumb()).apply(options).into(holder.iv_img);
            if (mListener == null) {
                return;
            }
            //使用接口获取每一条的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bind-time position and the live list, which appendDatas may have
                    // grown since.
                    mListener.onItemClick(position, mDatas);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One slot more than the entries, for the footer.
        return mDatas.size() + 1;
    }

    //item点击接口
    public interface OnItemClickListener {
        void onItemClick(int position, List<News> mDatas);
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row so the footer picks up the new state on its next bind.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        //判断recyclerview 是否是GridLayoutManager
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_FOOTER) {
                        // With spanCount 3, for example, the footer spans all 3 columns while each
                        // news cell takes 1.
                        return gridManager.getSpanCount();// 底部视图占满一行
                    } else {
                        return 1;
                    }
                }
            });
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 正常显示新闻
         */
        TextView tv_title, tv_time, tv_hits;
        ImageView iv_img;

        /**
         * 底部加载
         */
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        RelativeLayout ll_loading;

        /**
         * Only the widget set matching the view is looked up, so footer holders leave the news
         * fields null and news holders leave the footer fields null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            //底部隐藏控件和正常显示控件
            if (itemView == mHeaderView_foot) {
                //初始化正在加载控件
                pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
                tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
                llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);
                ll_loading = (RelativeLayout) itemView.findViewById(R.id.ll_loading);
            } else {
                tv_title = itemView.findViewById(R.id.news_title);
                tv_time = itemView.findViewById(R.id.news_time);
                tv_hits = itemView.findViewById(R.id.news_htis);
                iv_img = itemView.findViewById(R.id.news_img);

            }

        }
    }

}
