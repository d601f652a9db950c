/*
 * Binds a list of new-house entries into RecyclerView rows and adds one extra row at the end for a
 * loading footer. addDatas supplies the list and the Context that Glide uses while binding.
 * setmHeaderFootView supplies the footer view, and setLoadState picks what the footer shows.
 * getItemViewType treats the last position as the footer, onCreateViewHolder wraps either that
 * view or an inflated rv_item, and MyViewHolder looks up a different set of child views for each.
 * In a GridLayoutManager the footer is stretched across all columns.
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

public class XFAdapter extends RecyclerView.Adapter<XFAdapter.MyViewHolder> {

    /**
     * Holds the rows; its size plus one is the item count, so an empty list still yields the
     * footer row alone.
     */
    private List<NewHouseinfos> mDatas;
    private View mHeaderView_foot;
    /**
     * View type codes returned by getItemViewType; TYPE_NOMAL is every position but the last.
     */
    public static final int TYPE_NOMAL=3;
    private final int TYPE_FOOTER=4;
    private Context mcontext;
    private XFAdapter.OnItemClickListener mListener;
    /**
     * Starts at LOADING_COMPLETE (2); onBindViewHolder compares it against the three codes below,
     * so any other value leaves the footer's views as they were.
     */
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    public XFAdapter() {
        mDatas=new ArrayList<>();
    }

    /**
     * Replaces the list reference rather than appending to it, then rebinds every row. Glide loads
     * thumbnails with the context stored here, so this must run before any normal row is bound;
     * that holds while the list is empty, since then only the footer row exists.
     */
    public void addDatas(List<NewHouseinfos> datas, Context context) {
        mcontext = context;
        mDatas=datas;
        notifyDataSetChanged();
    }

    /**
     * The footer branch of onBindViewHolder reads views that MyViewHolder finds only in this view,
     * so it has to be set before the last row is bound.
     */
    public void setmHeaderFootView(View foot) {
        mHeaderView_foot = foot;
        notifyItemInserted(getItemCount());
    }

    /**
     * 最后一个Item返回脚布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // With five entries the count is 6 and position 5 is the footer; positions 0 to 4 index
        // mDatas directly, with no offset.
        if (position == getItemCount() - 1){
            return TYPE_FOOTER;
        }
        return TYPE_NOMAL;
    }

    @Override
    public XFAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored footer view is used only once it has been set; until then every position gets
        // an inflated rv_item.
        if (mHeaderView_foot!=null && viewType==TYPE_FOOTER)
            return new MyViewHolder(mHeaderView_foot);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XFAdapter.MyViewHolder holder, final int pos) {
        if (getItemViewType(pos)==TYPE_NOMAL){
            holder.lp_title.setText(mDatas.get(pos).getTitle());
            holder.lp_add.setText(mDatas.get(pos).getAddress());
            // A price of -1 shows a no-information placeholder; any other value, such as 12000, is
            // shown as "12000/平".
            if (mDatas.get(pos).getZhprice()==-1) {
                holder.lp_price.setText("暂无信息");
            } else {
                holder.lp_price.setText(mDatas.get(pos).getZhprice() + "/平");
            }

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();

            Glide.with(mcontext)
                    .load(mDatas.get(pos).getThumb())
                    .apply(options)
                    .into(holder.lp_img);

            // All four tags are hidden before the split because holders are recycled; without this
            // a row would keep tags from the entry it showed before.
            holder.lp_build_type1.setVisibility(View.GONE);
            holder.lp_build_type2.setVisibility(View.GONE);
            holder.lp_build_type3.setVisibility(View.GONE);
            holder.lp_build_type4.setVisibility(View.GONE);
            // The build-type string is a comma-separated list; each known label turns on its own
            // tag, and unknown labels are skipped. For "住宅,商业" the split gives two parts, so tags
            // 1 and 3 become visible. Only lists of one to three parts are handled; four or more
            // leave every tag hidden.
            String[] ss = mDatas.get(pos).getBuildtype().split(",");
            if (ss.length == 1){
                if (("住宅").equals(ss[0])){
                    holder.lp_build_type1.setText(ss[0]);
                    holder.lp_build_type1.setVisibility(View.VISIBLE);
                } else if (("车位").equals(ss[0])) {
                    holder.lp_build_type2.setText(ss[0]);
                    holder.lp_build_type2.setVisibility(View.VISIBLE);
                } else if (("商业").equals(ss[0])) {
                    holder.lp_build_type3.setText(ss[0]);
                    holder.lp_build_type3.setVisibility(View.VISIBLE);
                } else if (("限价住房").equals(ss[0])) {
                    holder.lp_build_type4.setText(ss[0]);
                    holder.lp_build_type4.setVisibility(View.VISIBLE);
                }
            } else if (ss.length == 2){
                for (int i = 0; i < ss.length; i++){
                    if (("住宅").equals(ss[i])){
                        holder.lp_build_type1.setText(ss[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    } else if (("车位").equals(ss[i])) {
                        holder.lp_build_type2.setText(ss[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else if (("商业").equals(ss[i])) {
                        holder.lp_build_type3.setText(ss[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    } else if (("限价住房").equals(ss[i])) {
                        holder.lp_build_type4.setText(ss[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                }
            } else if (ss.length == 3){
                for (int i = 0; i < ss.length; i++){
                    if (("住宅").equals(ss[i])){
                        holder.lp_build_type1.setText(ss[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    } else if (("车位").equals(ss[i])) {
                        holder.lp_build_type2.setText(ss[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else if (("商业").equals(ss[i])) {
                        holder.lp_build_type3.setText(ss[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    } else if (("限价住房").equals(ss[i])) {
                        holder.lp_build_type4.setText(ss[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                }
            }
            // With no listener registered the row gets no click handler.
            if (mListener==null)
                return;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the adapter position captured at bind time and the
                    // whole backing list, so the receiver looks up the entry itself.
                    mListener.onItemClick(pos, mDatas);
                }
            });
        } else if (getItemViewType(pos) == TYPE_FOOTER){
            // LOADING and LOADING_COMPLETE both show the loading row; only LOADING_END swaps it
            // for the end row.
            switch (loadState){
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
     * 返回holder的布局位置
     *
     * @param holder
     * @return
     */
    private int getRealPosition(MyViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, counted whether or not any entries exist.
        return mDatas.size()+1;
    }

    public void setOnItemClickListener(XFAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Rebinds every row, not only the footer, so the new state shows on the next layout pass.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is changed; other layout managers keep their defaults.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the footer takes both columns and each house row
                    // takes one.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lp_title;
        TextView lp_add;
        TextView lp_price;
        TextView lp_area;
        ImageView lp_img;
        TextView lp_build_type1;
        TextView lp_build_type2;
        TextView lp_build_type3;
        TextView lp_build_type4;

        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        RelativeLayout ll_loading;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder kind is decided by identity against the footer view: a footer holder has
            // only the loading fields set and a normal holder only the lp_ fields, the rest
            // staying null.
            if (itemView == mHeaderView_foot) {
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
            }
        }
    }

    /**
     * Callback for a tap on a normal row; the footer branch never sets a click handler.
     */
    public interface OnItemClickListener {
        void onItemClick(int positio, List<NewHouseinfos> newHouseinfos);
    }

}
