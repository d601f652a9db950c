/*
 * Feeds a RecyclerView with one row per ESHouseinfos entry plus a single trailing slot for a
 * load-more footer. The list and a Context arrive together through addDatas, and Glide loads each
 * thumbnail against that Context; the list starts empty, so only the footer slot exists until data
 * is given. The footer view is supplied separately, and setLoadState picks which of its panels
 * shows and then rebinds everything. Item clicks report the bound position and the whole list to
 * the registered listener, and in a grid the footer spans the full line.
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

public class ErShouAdapter extends RecyclerView.Adapter<ErShouAdapter.MyViewHolder> {
    //普通布局
    public static final int TYPE_NOMAL = 2;
    /**
     * View-type code for the last position; it only has to differ from TYPE_NOMAL.
     */
    private final int TYPE_FOOTER = 4;
    /**
     * Replaced wholesale by addDatas, not appended to.
     */
    private List<ESHouseinfos> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mcontext;
    private View mHeaderView_foot;
    /**
     * Starts at LOADING_COMPLETE, which shows the same loading panel as LOADING.
     */
    private int loadState = 2;// 1.加载中 2.上拉加载 3.加载完毕
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * The footer holder is built from this view only if it is set before the footer's holder is
     * created, because onCreateViewHolder and MyViewHolder both compare against this field.
     */
    public void setmHeaderFootView(View footView) {
        mHeaderView_foot = footView;
        notifyItemInserted(getItemCount());
    }

    /**
     * Keeps the caller's list reference itself and redraws every row; the Context is what the
     * Glide loads in onBindViewHolder use.
     */
    public void addDatas(List<ESHouseinfos> datas, Context context) {
        mcontext = context;
        mDatas = datas;
        notifyDataSetChanged();
    }





    @Override
    public int getItemViewType(int position) {
            // getItemCount always counts one extra slot, so the last position is the footer: with
            // 5 entries, positions 0 to 4 are rows and 5 is the footer, and with no entries
            // position 0 is the footer.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        return TYPE_NOMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no footer view set, the footer slot falls through and gets an ordinary inflated
        // row.
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mHeaderView_foot);
        }
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.es_rv_item, parent, false);
       return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Layout position with no header offset, captured now for the click handler; the row text
        // itself is read with the position argument.
        final int pos = getRealPosition(holder);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NOMAL) {
            holder.lp_title.setText(mDatas.get(position).getTitle());
            // Joins rooms, halls, area and estate name into one line, e.g. 3, 2, 89 and a name
            // give 3室2厅/89㎡/name; lp_hall below gets the same text.
            holder.lp_add.setText(mDatas.get(position).getRoom()+"室"+mDatas.get(position).getHall()+"厅/"+mDatas.get(position).getHouseearm()+"㎡/"+mDatas.get(position).getHousename());
            holder.lp_price.setText(mDatas.get(position).getPrice()+"/万");

            holder.lp_area.setText(mDatas.get(position).getUnitPriceText());
            holder.lp_hall.setText(mDatas.get(position).getRoom()+"室"+mDatas.get(position).getHall()+"厅/"+mDatas.get(position).getHouseearm()+"㎡/"+mDatas.get(position).getHousename());
            // Shows a placeholder image while loading and scales the result to fit the view.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions .placeholder( R.mipmap.img_loading);
            requestOptions .fitCenter();
            Glide.with(mcontext).load(mDatas.get(position).getThumb()).apply(requestOptions).into(holder.lp_img);
            // Fix codes 1 to 5 map to finish labels. Any other value clears the text.
            if("1".equals(mDatas.get(position).getFix())){
                holder.lp_fix.setText("毛坯");
            }else if("2".equals(mDatas.get(position).getFix())){
                holder.lp_fix.setText("精装修");
            }else if("3".equals(mDatas.get(position).getFix())){
                holder.lp_fix.setText("简装修");
            }else if("4".equals(mDatas.get(position).getFix())){
                holder.lp_fix.setText("豪华装修");
            }else if("5".equals(mDatas.get(position).getFix())){
                holder.lp_fix.setText("其他");
            }else {
                holder.lp_fix.setText("");
            }
            // Comma-separated feature tags are shown space-separated with a trailing space, so
            // "a,b" becomes "a b ".
            String fyts = mDatas.get(position).getFyts();
            String[] split = fyts.split(",");
            String  s="";
            for (int i = 0; i < split.length; i++) {
                s=s+split[i]+" ";
            }
            holder.lp_type_1.setText(s);
            holder.lp_type_1.setSelected(true);
            // Returns before any click handler is attached when no listener is registered, so
            // register the listener before rows bind.
            if (mListener == null) return;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list rather than one entry, so the listener indexes it with
                    // pos.
                    mListener.onItemClick(pos, mDatas);
                }
            });
        }else if(getItemViewType(position) == TYPE_FOOTER){
            // LOADING and LOADING_COMPLETE both show the loading panel; only LOADING_END swaps to
            // the end panel, and any other value leaves both panels as they were.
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
     * Returns the layout position unchanged, since this adapter has no header slots to offset.
     */
    private int getRealPosition(MyViewHolder holder) {
        int position = holder.getLayoutPosition();
        return position;

    }
    @Override
    public int getItemCount() {
        // The +1 is the footer slot, counted whether or not a footer view has been set.
        return mDatas.size()+1;
    }



    /**
     * Holds either the footer's views or a row's views; which set is looked up depends on whether
     * the wrapped view is the exact footer instance stored in the adapter, and the other set stays
     * null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView lp_title;
        TextView lp_add;
        TextView lp_price;
        TextView lp_area;
        TextView lp_hall;
        ImageView lp_img;
        TextView lp_fix;
        TextView lp_type_1, lp_build_type1, lp_build_type3, lp_build_type2, lp_build_type4;

        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;
        RelativeLayout ll_loading;

        public MyViewHolder(View itemView) {
            super(itemView);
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
                lp_hall = itemView.findViewById(R.id.lp_hall);
                lp_fix = itemView.findViewById(R.id.lp_fix);
                lp_img = itemView.findViewById(R.id.lp_img);
                lp_build_type1 = itemView.findViewById(R.id.lp_build_type1);
                lp_build_type2 = itemView.findViewById(R.id.lp_build_type2);
                lp_build_type3 = itemView.findViewById(R.id.lp_build_type3);
                lp_build_type4 = itemView.findViewById(R.id.lp_build_type4);
                lp_type_1 = itemView.findViewById(R.id.lp_type_1);
            }
        }
    }

    /**
     * Receives the row position and the adapter's current list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<ESHouseinfos> data);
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
        // In a grid, the footer takes all spans so it sits on a line of its own, and every other
        // position takes one span; other layout managers are left unchanged.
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
