/*
 * Binds a list of CollectVo records into RecyclerView rows. Each row shows one of three sections
 * of the collect_item layout, chosen by the record's house type: "NewHouse", "StockHouse" or
 * "RentHouse". addDatas supplies the list and the Context that Glide loads images with, then
 * redraws. onCreateViewHolder inflates the layout, MyViewHolder looks up its child views once, and
 * onBindViewHolder fills in the section that fits the record. A listener set with
 * setOnItemClickListener receives the tapped position and the whole list.
 */
package com.caltaria.xfw.adapter;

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
import com.caltaria.xfw.model.CollectVo;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyViewHolder> {
    
    /**
     * Starts empty, so getItemCount returns 0 until addDatas is called.
     */
    private List<CollectVo> mDatas=new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * The only value getItemViewType returns.
     */
    public final static int TYPE_NEW_HOUSE=1;
    private Context mcontext;
    /**
     * Holds the first image URL of the most recently bound rent item. It is a field rather than a
     * local, so its value carries over from one bind to the next.
     */
    private String indexUrl;
    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * at the next bind. notifyDataSetChanged redraws every row because no finer change is known.
     */
    public void addDatas(List<CollectVo> mDatas,Context context){
        this.mcontext=context;
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        // Every row shares one view type, so a recycled holder may come from any house type. For
        // that reason each branch sets the visibility of all three sections, not only its own.
        if ("NewHouse".equals(mDatas.get(pos).getHouseType())){
            holder.view_newhouse.setVisibility(View.VISIBLE);
            holder.view_stockhouse.setVisibility(View.GONE);
            holder.view_rent_house.setVisibility(View.GONE);
            holder.lp_title.setText(mDatas.get(pos).getTitle());
            holder.lp_add.setText(mDatas.get(pos).getAddress());
            // A zhprice of -1 marks a missing price and shows the fixed text instead. Otherwise a
            // price of 12000, for example, shows as "12000/平".
            if (mDatas.get(pos).getZhprice() == -1) {
                holder.lp_price.setText("暂无信息");
            } else {
                holder.lp_price.setText(mDatas.get(pos).getZhprice() + "/平");
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();
            Glide.with(mcontext).load(mDatas.get(pos).getThumb()).apply(options).into(holder.lp_img);
            // All four build-type tags are hidden first, so tags left visible by a recycled holder
            // do not linger. Only the labels matched below are shown again.
            holder.lp_build_type1.setVisibility(View.GONE);
            holder.lp_build_type2.setVisibility(View.GONE);
            holder.lp_build_type3.setVisibility(View.GONE);
            holder.lp_build_type4.setVisibility(View.GONE);
            // Build types arrive comma-separated: "住宅,商业" splits into two entries and shows tags 1
            // and 3. Each entry must equal one of the four labels exactly, so an entry with extra
            // spaces or an unknown label shows no tag. Only one to three entries are handled, so
            // four or more show none.
            String[] ss = mDatas.get(pos).getBuildtype().split(",");
            if (ss.length == 1) {
                if ("住宅".equals(ss[0])) {
                    holder.lp_build_type1.setText(ss[0]);
                    holder.lp_build_type1.setVisibility(View.VISIBLE);
                } else if ("车位".equals(ss[0])) {
                    holder.lp_build_type2.setText(ss[0]);
                    holder.lp_build_type2.setVisibility(View.VISIBLE);
                } else if ("商业".equals(ss[0])) {
                    holder.lp_build_type3.setText(ss[0]);
                    holder.lp_build_type3.setVisibility(View.VISIBLE);
                } else if ("限价住房".equals(ss[0])) {
                    holder.lp_build_type4.setText(ss[0]);
                    holder.lp_build_type4.setVisibility(View.VISIBLE);
                }
            } else if (ss.length == 2) {
                // Applies the same label-to-tag mapping as the single-entry case to each entry. A
                // repeated label just sets the same tag twice.
                for (int i = 0; i < ss.length; i++) {
                    if ("住宅".equals(ss[i])) {
                        holder.lp_build_type1.setText(ss[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    } else if ("车位".equals(ss[i])) {
                        holder.lp_build_type2.setText(ss[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else if ("商业".equals(ss[i])) {
                        holder.lp_build_type3.setText(ss[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    } else if ("限价住房".equals(ss[i])) {
                        holder.lp_build_type4.setText(ss[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                }
            } else if (ss.length == 3) {
                for (int i = 0; i < ss.length; i++) {
                    if ("住宅".equals(ss[i])) {
                        holder.lp_build_type1.setText(ss[i]);
                        holder.lp_build_type1.setVisibility(View.VISIBLE);
                    } else if ("车位".equals(ss[i])) {
                        holder.lp_build_type2.setText(ss[i]);
                        holder.lp_build_type2.setVisibility(View.VISIBLE);
                    } else if ("商业".equals(ss[i])) {
                        holder.lp_build_type3.setText(ss[i]);
                        holder.lp_build_type3.setVisibility(View.VISIBLE);
                    } else if ("限价住房".equals(ss[i])) {
                        holder.lp_build_type4.setText(ss[i]);
                        holder.lp_build_type4.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if ("StockHouse".equals(mDatas.get(pos).getHouseType())){
            holder.view_newhouse.setVisibility(View.GONE);
            holder.view_stockhouse.setVisibility(View.VISIBLE);
            holder.view_rent_house.setVisibility(View.GONE);
            holder.tx_title.setText(mDatas.get(pos).getTitle());
            // Joins the room and hall counts into one string: 3 and 2 give "3室2厅".
            holder.tx_room.setText(mDatas.get(pos).getRoomCount()+"室"+mDatas.get(pos).getHallCount()+"厅");
            holder.tx_price.setText(mDatas.get(pos).getZhprice()+"/万元");
            holder.tx_buildingArea.setText(mDatas.get(pos).getBuildingArea()+"㎡");
            holder.tx_decoration.setText(mDatas.get(pos).getTowards());
            holder.tx_projectName.setText(mDatas.get(pos).getProjectName());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();
            Glide.with(mcontext).load(mDatas.get(pos).getThumb()). apply(options).into(holder.img_thumbImg);
            // Highlights are comma-separated, and each entry becomes its own inflated
            // highlight_item view, so "a,b,c" gives three chips.
            String[] ss=mDatas.get(pos).getHighlight().split(",");
            // a recycled holder still carries the highlight views of its previous item
            holder.ly_highlight.removeAllViews();
            if (ss.length>0&&ss!=null){
                for (int i=0;i<ss.length;i++){
                    View view=View.inflate(mcontext,R.layout.highlight_item,null);
                    TextView tx_highlight=(TextView)view.findViewById(R.id.tx_highlight);
                    // Every chip after the first gets a 10-pixel left margin to space it from the
                    // chip before. The first chip keeps the parameters its layout gave it.
                    if (i!=0){
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(10, 0, 0, 0);
                        tx_highlight.setLayoutParams(lp);
                    }
                    tx_highlight.setText(ss[i]);
                    // Chips are added in the same order they appear in the string.
                    holder.ly_highlight.addView(view);
                }
            }
        }else  if ("RentHouse".equals(mDatas.get(pos).getHouseType())){
            holder.view_newhouse.setVisibility(View.GONE);
            holder.view_stockhouse.setVisibility(View.GONE);
            holder.view_rent_house.setVisibility(View.VISIBLE);
            holder.zl_title.setText(mDatas.get(pos).getTitle());
            holder.tv_add.setText(mDatas.get(pos).getAddress());
            holder.zl_price.setText(mDatas.get(pos).getZhprice()+"元/月");
            holder.tv_area.setText(mDatas.get(pos).getRentalArea()+"㎡");
            holder.tv_type.setText(mDatas.get(pos).getRentalStyle());
            holder.tv_huxing.setText(mDatas.get(pos).getRoomInfo());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.img_loading);
            options.fitCenter();
            // Only the first comma-separated image URL is loaded; for example, "u1,u2" loads u1.
            if (mDatas.get(pos).getHouseImg().split(",").length>0) {
                indexUrl = mDatas.get(pos).getHouseImg().split(",")[0];
            }
            Glide.with(mcontext).load(indexUrl).apply(options).into(holder.zl_img);
        }
        
        // With no listener set, binding stops here and the row gets no click listener.
        if(mListener==null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, along with the whole list, so the
                // receiver can look up the record itself.
                mListener.onItemClick(pos,mDatas);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    
    /**
     * Resolves each child view once per holder, so binds only set values. A field is null if the
     * layout has no view with its id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout view_newhouse;
        LinearLayout view_stockhouse;
        LinearLayout view_rent_house;
        TextView lp_title;
        TextView lp_add;
        TextView lp_price;
        TextView lp_area;
        ImageView lp_img;
        TextView lp_build_type1;
        TextView lp_build_type2;
        TextView lp_build_type3;
        TextView lp_build_type4;
        TextView tx_title;
        TextView tx_price;
        TextView tx_room;
        TextView tx_buildingArea;
        TextView tx_decoration;
        TextView tx_projectName;
        TextView tx_highlight;
        ImageView img_thumbImg;
        LinearLayout ly_highlight;
        TextView zl_title;
        TextView tv_add;
        TextView zl_price;
        TextView tv_area;
        TextView tv_type;
        TextView tv_huxing;
        ImageView zl_img;
        TextView lp_type_1;
        public MyViewHolder(View view){
            super(view);
            view_newhouse=(LinearLayout)view.findViewById(R.id.view_new_house);
            view_stockhouse=(LinearLayout)view.findViewById(R.id.view_stock_house);
            view_rent_house=(LinearLayout)view.findViewById(R.id.view_rent_house);
            lp_title=(TextView)view.findViewById(R.id.lp_title);
            lp_add=(TextView)view.findViewById(R.id.lp_add);
            lp_price=(TextView)view.findViewById(R.id.lp_price);
            lp_area=(TextView)view.findViewById(R.id.lp_area);
            lp_img=(ImageView)view.findViewById(R.id.lp_img);
            lp_build_type1=(TextView)view.findViewById(R.id.lp_build_type1);
            lp_build_type2=(TextView)view.findViewById(R.id.lp_build_type2);
            lp_build_type3=(TextView)view.findViewById(R.id.lp_build_type3);
            lp_build_type4=(TextView)view.findViewById(R.id.lp_build_type4);
            tx_title=(TextView)view.findViewById(R.id.tx_title);
            tx_price=(TextView)view.findViewById(R.id.tx_price);
            tx_room=(TextView)view.findViewById(R.id.tx_room);
            tx_buildingArea=(TextView)view.findViewById(R.id.tx_buildingArea);
            tx_decoration=(TextView)view.findViewById(R.id.tx_decoration);
            tx_projectName=(TextView)view.findViewById(R.id.tx_projectName);
            tx_highlight=(TextView)view.findViewById(R.id.tx_highlight);
            img_thumbImg=(ImageView)view.findViewById(R.id.img_thumbImg);
            ly_highlight=(LinearLayout)view.findViewById(R.id.ly_highlight);
            zl_title=(TextView)view.findViewById(R.id.zl_title);
            tv_add=(TextView)view.findViewById(R.id.tv_add);
            zl_price=(TextView)view.findViewById(R.id.zl_price);
            tv_area=(TextView)view.findViewById(R.id.tv_area);
            tv_type=(TextView)view.findViewById(R.id.tv_type);
            tv_huxing=(TextView)view.findViewById(R.id.tv_huxing);
            zl_img=(ImageView)view.findViewById(R.id.zl_img);
            lp_type_1=(TextView)view.findViewById(R.id.lp_type_1);
        }
    }
    
    /**
     * Called when a row is tapped, with the row's position and the adapter's current list.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, List<CollectVo> collectVos);
    }
    public  void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
    }
    /**
     * Returning one type for every position lets RecyclerView pool all holders together, whatever
     * their house type.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_NEW_HOUSE;
    }
}
