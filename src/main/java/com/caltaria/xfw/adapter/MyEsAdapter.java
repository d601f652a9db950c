/*
 * Feeds a RecyclerView with ESHouseinfos rows. Once the first header view is set, positions 0 to 2
 * are header slots, the last position is a load-more footer, and the rest map to list indexes
 * minus 3. Normal rows inflate es_rv_item and show a title, a layout summary built from room,
 * hall, area and name, the total price, a unit price text, a thumbnail, a decoration label decoded
 * from a code, and the comma-separated tags joined with spaces. addDatas supplies the list and the
 * Glide context, and setLoadState switches the footer between its loading row and its end row.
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
import com.caltaria.xfw.model.ESHouseinfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房信息适配器
 */
public class MyEsAdapter extends RecyclerView.Adapter<MyEsAdapter.MyViewHolder> {

    //设置布局类型
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_HEADER_1 = 1;
    public static final int TYPE_HEADER_2 = 2;
    public static final int TYPE_NOMAL = 3;//说明是不带有header和footer的
    private final int TYPE_FOOTER = 4; //尾部

    /**
     * Starts as an empty list and is replaced, by reference, on each addDatas call.
     */
    private List<ESHouseinfos> mDatas;   //数据
    private View mHeaderView;    //头部布局
    private View mHeaderView2;
    private View mHeaderView3;
    /**
     * Glide's context, set only through addDatas. Before that call the list is empty, so no normal
     * row is bound while this is null.
     */
    private Context mcontext;

    private OnItemClickListener mListener;  //点击监听事件

    public interface OnItemClickListener {
        void onItemClick(int position, List<ESHouseinfos> list);
    }

    private View mHeaderView_foot;//加载更多的footView

    // 上拉加载更多
    private int loadState = 2;// 1表示正在加载 2表示加载完成/固定不动3已经全部加载完毕
    /**
     * Values accepted by setLoadState. loadState starts at LOADING_COMPLETE, and an unknown value
     * leaves the footer's visibility untouched on bind.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    //构造器 还没有值
    public MyEsAdapter() {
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
        notifyDataSetChanged();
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
        // The item count depends only on mHeaderView and mDatas, so the rows are rebound without
        // reporting an insert.
        notifyDataSetChanged();
    }

    //给mdate赋值
    public void addDatas(List<ESHouseinfos> datas, Context context) {
        // The list is replaced, not extended, and every row is redrawn, so a load-more caller must
        // pass the combined list to keep the earlier rows.
        mcontext = context;
        mDatas = datas;
        notifyDataSetChanged();//提示重新绘制
    }

    /**
     * Without mHeaderView every position is normal and there is no footer row. With it and 10
     * items, positions 0 to 2 are header types, 13 is the footer, and 3 to 12 show items 0 to 9.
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
        // Compared against the current count, so the footer is always the last position; with no
        // items it is position 3.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }

        //其他情况都属于普通情况
        return TYPE_NOMAL;
    }

    /**
     * Headers and the footer reuse the single stored view for their type. Every normal row, and
     * any type whose view is unset, inflates es_rv_item.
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.es_rv_item, parent, false);  //这里加载我们的主体内容
        return new MyViewHolder(v);
    }

    /**
     * 给子View赋值
     *
     * @param holder
     * @param position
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
            // Uses the holder's layout position minus the header slots and captures it for the
            // click handler, so a click reports the list index from this bind.
            final int pos = getRealPosition(holder);
            if (getItemViewType(position) == TYPE_NOMAL) {
                holder.lp_title.setText(mDatas.get(pos).getTitle());//标题
                // For room 3, hall 2, area 89 and name A this gives 3室2厅/89㎡/A; lp_hall below is
                // set to the same string.
                holder.lp_add.setText(mDatas.get(pos).getRoom() + "室" + mDatas.get(pos).getHall() + "厅/" + mDatas.get(pos).getHouseearm() + "㎡/" + mDatas.get(pos).getHousename());//户型
                // The price gets a /万 suffix, so 150 is shown as 150/万.
                holder.lp_price.setText(mDatas.get(pos).getPrice() + "/万");//总价
                //平方价平均价格
                holder.lp_area.setText(mDatas.get(pos).getUnitPriceText());
                holder.lp_hall.setText(mDatas.get(pos).getRoom() + "室" + mDatas.get(pos).getHall() + "厅/" + mDatas.get(pos).getHouseearm() + "㎡/" + mDatas.get(pos).getHousename());

                //加载预览图，使用glide加载网络图片
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.img_loading);
                options.fitCenter();
                // Loads the thumbnail URL with a placeholder and fit-center scaling; mcontext must
                // already have been set by addDatas.
                Glide.with(mcontext)
                        .load(mDatas.get(pos).getThumb())
                        .apply(options)
                        .into(holder.lp_img);

                // Codes 1 to 5 map to decoration labels. Any other value clears lp_fix.
                if ("1".equals(mDatas.get(pos).getFix())) {
                    holder.lp_fix.setText("毛坯");
                } else if ("2".equals(mDatas.get(pos).getFix())) {
                    holder.lp_fix.setText("精装修");
                } else if ("3".equals(mDatas.get(pos).getFix())) {
                    holder.lp_fix.setText("简装修");
                } else if ("4".equals(mDatas.get(pos).getFix())) {
                    holder.lp_fix.setText("豪华装修");
                } else if ("5".equals(mDatas.get(pos).getFix())) {
                    holder.lp_fix.setText("其他");
                } else {
                    holder.lp_fix.setText("");
                }
                String lp_type = "";
                // getFyts is split on commas and each part gets a trailing space, so a,b becomes
                // "a b ". An empty string yields one empty part and a single space.
                String[] s = mDatas.get(pos).getFyts().split(",");
                for (int i = 0; i < s.length; i++) {
                    lp_type += s[i] + " ";
                }
                holder.lp_type_1.setText(lp_type);
                holder.lp_type_1.setSelected(true);
            }
            // Returning here leaves the row without a click handler while no listener is set.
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
            // Both LOADING and LOADING_COMPLETE keep the loading row visible; only LOADING_END
            // hides it and shows the end-of-list row.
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
     * With headers and ten items, layout position 3 is list index 0 and position 12 is index 9.
     */
    private int getRealPosition(MyViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        return mHeaderView == null ? layoutPosition : layoutPosition - 3;//减去三个头部
    }

    @Override
    public int getItemCount() {
        // Three header slots and the footer are added when the first header is set. For example,
        // 10 items give 14.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 4;
    }

    /**
     * Wraps headers, the footer and item rows alike; which fields get filled depends on the view
     * passed in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lp_title, lp_add, lp_price, lp_area, lp_hall, lp_fix, lp_build_type1, lp_build_type2, lp_build_type3, lp_build_type4, lp_type_1;
        ImageView lp_img;

        //加上上拉加载更多的布局
        RelativeLayout ll_loading;
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Only the first header skips the lookups. The second and third header views fall
            // through to the item lookups, which are never read because header rows are not bound.
            if (itemView == mHeaderView) {  //如果是头部，直接返回就好了
                return;
            }
            if (itemView == mHeaderView_foot) {
                pbLoading = (ProgressBar) itemView.findViewById(R.id.pb_loading);
                tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
                llEnd = (LinearLayout) itemView.findViewById(R.id.ll_end);
                ll_loading = (RelativeLayout) itemView.findViewById(R.id.ll_loading);
            } else {
                //在view中查找布局
                lp_title = (TextView) itemView.findViewById(R.id.lp_title);
                lp_add = (TextView) itemView.findViewById(R.id.lp_add);

                lp_price = (TextView) itemView.findViewById(R.id.lp_price);
                lp_area = (TextView) itemView.findViewById(R.id.lp_area);
                lp_hall = (TextView) itemView.findViewById(R.id.lp_hall);
                lp_fix = (TextView) itemView.findViewById(R.id.lp_fix);
                lp_img = (ImageView) itemView.findViewById(R.id.lp_img);

                lp_build_type1 = (TextView) itemView.findViewById(R.id.lp_build_type1);
                lp_build_type2 = (TextView) itemView.findViewById(R.id.lp_build_type2);
                lp_build_type3 = (TextView) itemView.findViewById(R.id.lp_build_type3);
                lp_build_type4 = (TextView) itemView.findViewById(R.id.lp_build_type4);
                lp_type_1 = (TextView) itemView.findViewById(R.id.lp_type_1);
            }
        }
    }

    /**
     * Stored for later binds; rows bound earlier without a listener get one only when they are
     * rebound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * For a GridLayoutManager the footer spans every column, while headers and items take one
     * column each. Other managers are untouched.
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
