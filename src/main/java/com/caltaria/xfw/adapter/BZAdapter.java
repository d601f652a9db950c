/*
 * Feeds a paged list of BZHouseinfos into a RecyclerView and adds one footer slot after the data
 * to show load progress. getItemCount reports the list size plus one, and getItemViewType marks
 * that last slot as TYPE_FOOTER. onCreateViewHolder gives that slot the footer view the caller
 * supplied and inflates bz_rv_item for every other row. MyViewHolder compares its view with the
 * stored footer view to decide which widgets to look up. onBindViewHolder then either fills in
 * text and a Glide thumbnail or switches the footer panels according to loadState.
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

public class BZAdapter extends RecyclerView.Adapter<BZAdapter.MyViewHolder> {
    public static final int TYPE_NOMAL = 3;
    private Context mcontext;
    private List<BZHouseinfos> mDatas = new ArrayList<>();
    private BZAdapter.OnItemClickListener mListener;

    /**
     * 底部加载视图
     */
    private View mHeaderView_foot;
    /**
     * Differs from TYPE_NOMAL (3), so footer and data rows never share a recycled holder.
     */
    private final int TYPE_FOOTER = 4;  //底部视图布局
    /**
     * Starts at LOADING_COMPLETE's value; setLoadState expects one of the three constants below,
     * and any other value leaves the footer as it was last bound.
     */
    private int loadState = 2;

    /**
     * These are final instance fields with literal initializers, which makes them constant
     * expressions that the switch in onBindViewHolder can use as case labels.
     */
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底

    /**
     * 设置底部加载视图
     */
    public void setmHeaderFootView(View mHeaderView_foot) {
        // Call this before rows are created, because onCreateViewHolder uses the footer view only
        // if this field is set when the footer slot is first created.
        this.mHeaderView_foot = mHeaderView_foot;
        notifyItemInserted(getItemCount());
    }

    public void addDatas(List<BZHouseinfos> datas, Context con) {
        mcontext = con;
        mDatas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 records getItemCount is 6, so position 5 is TYPE_FOOTER and positions 0–4 are
        // TYPE_NOMAL; with no records, position 0 is the footer.
        if (position == getItemCount() - 1) {
            //底部视图布局
            return TYPE_FOOTER;
        } else {
            return TYPE_NOMAL;
        }
    }

    @Override
    public BZAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The supplied footer view itself becomes the holder's itemView, so it must not already
        // have a parent when RecyclerView adds it.
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mHeaderView_foot);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_rv_item, parent, false);
            return new MyViewHolder(view);

        }
    }


    @Override
    public void onBindViewHolder(BZAdapter.MyViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NOMAL) {
            // The holder's layout position matches the data index during a normal bind, because
            // the footer sits after the data and there is no header to subtract.
            final int pos = getRealPosition(holder);
            holder.lp_title.setText(mDatas.get(pos).getTitle());
            holder.lp_add.setText(mDatas.get(pos).getSell_address());
            holder.lp_build_type.setText(mDatas.get(pos).getBuildtype());
            holder.lp_hits.setText(mDatas.get(pos).getHits() + "");
            // The placeholder image shows while Glide fetches the thumbnail, and fitCenter scales
            // the result to fit inside lp_img.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();
            Glide.with(mcontext).load(mDatas.get(position).getThumb()).apply(options).into(holder.lp_img);
            if (mListener == null) {
                return;
            }
            //使用接口获取每一条的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, mDatas);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            //根据加载状态切换尾部布局
            switch (loadState) {
                // LOADING and LOADING_COMPLETE set the same visibility; only LOADING_END swaps the
                // loading panel for the end panel.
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

    private int getRealPosition(MyViewHolder holder) {
        int position = holder.getLayoutPosition();
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never below 1, even when the list is
        // empty.
        return mDatas.size() + 1;
    }


    //item点击接口
    public interface OnItemClickListener {
        void onItemClick(int position, List<BZHouseinfos> mDatas);
    }

    public void setOnItemClickListener(BZAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the new state, then rebinds every row, not just the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        //判断recyclerview 是否是GridLayoutManager
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; other layout managers are left untouched.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_FOOTER) {
                        // With spanCount 2, for example, the footer takes both columns while each
                        // data cell takes 1.
                        return gridManager.getSpanCount();// 底部视图占满一行
                    } else {
                        return 1;
                    }
                }
            });
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lp_title;
        TextView lp_add;
        TextView lp_build_type;
        TextView lp_hits;
        ImageView lp_img;


        /**
         * 底部加载
         */
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        RelativeLayout ll_loading;

        /**
         * Comparing identity with the adapter's footer view picks which widget set is looked up.
         * The other set stays null, so binding must follow the view type.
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
                lp_title = itemView.findViewById(R.id.lp_title);
                lp_add = itemView.findViewById(R.id.lp_add);
                lp_build_type = itemView.findViewById(R.id.lp_build_type);
                lp_hits = itemView.findViewById(R.id.lp_hits);
                lp_img = itemView.findViewById(R.id.lp_img);

            }

        }
    }
}
