/*
 * Binds a list of housing verification records to RecyclerView rows, showing each record's
 * certificate number, location, verification time and result, then adding action buttons chosen by
 * the result string. addDatas supplies both the list and the Context that onBindViewHolder uses.
 * Because the list starts empty, getItemCount returns 0 and no row binds before addDatas is
 * called. Rejected, abandoned and applying records get a reason button that opens a
 * DialogContratCancel1 with getBtgyy; applying records also get an edit button that sends the
 * record to ActivityStockHouseHy. Approved records get two buttons that pass getHymurl to
 * ActivityWeb or ActivityStockHouseHyQrCode.
 */
package com.caltaria.xfw.adapter.stockhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.DensityUtil;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHy;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyQrCode;
import com.caltaria.xfw.model.stock.StockHouseAcceptList;
import com.caltaria.xfw.model.stock.StockHouseHyList;
import com.caltaria.xfw.view.DialogContratCancel1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdapterStockHouseHyList extends RecyclerView.Adapter<AdapterStockHouseHyList.MyViewHolder> {
    /**
     * getItemViewType returns this one value for every position, so onCreateViewHolder ignores
     * viewType and every row uses the same layout.
     */
    public static final int TYPE_NOMAL = 2;
    /**
     * Starts as an empty list so that nothing is bound until addDatas runs; addDatas then replaces
     * it with the caller's list by reference.
     */
    private List<StockHouseHyList> stockHouseInfoList = new ArrayList<>();
    private AdapterStockHouseHyList.OnItemClickListener mListener;
    /**
     * Set only by addDatas; it inflates the buttons, builds the dialogs and starts activities from
     * the click handlers.
     */
    private Context mcontext;


    /**
     * Caches the views of stock_househy_item_layout; view_button is the container that each bind
     * empties and refills with buttons.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tx_qlzmh,tx_fwzl, tx_createTime,tx_ywzt;
        LinearLayout view_button;

        public MyViewHolder(View view) {
            super(view);

            tx_qlzmh = (TextView) view.findViewById(R.id.tx_qlzmh);
            tx_createTime = (TextView) view.findViewById(R.id.tx_createTime);
            tx_fwzl = (TextView) view.findViewById(R.id.tx_fwzl);
            tx_ywzt = (TextView) view.findViewById(R.id.tx_ywzt);
            view_button = (LinearLayout) view.findViewById(R.id.view_button);


        }
    }

    /**
     * Stores the caller's list as-is and redraws every row, so later changes to that list show up
     * at the next bind.
     */
    public void addDatas(List<StockHouseHyList> stockHouseInfoList, Context mcontext) {
        this.mcontext = mcontext;
        this.stockHouseInfoList = stockHouseInfoList;
        notifyDataSetChanged();
    }

    @Override
    public AdapterStockHouseHyList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_househy_item_layout, parent, false);
        AdapterStockHouseHyList.MyViewHolder vh = new AdapterStockHouseHyList.MyViewHolder(view);
        return vh;
    }

    /**
     * Fills the four labelled text fields, then rebuilds the button row from scratch because
     * holders are recycled. The status from getYwzt picks the branch through equals, so a null or
     * unlisted status matches no branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final AdapterStockHouseHyList.MyViewHolder holder, final int position) {

        holder.tx_qlzmh.setText("权证号：" + stockHouseInfoList.get(position).getQlzmh());
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getFwzl());
        holder.tx_createTime.setText("核验时间：" + stockHouseInfoList.get(position).getCreateTime());
        holder.tx_ywzt.setText("核验结果：" + stockHouseInfoList.get(position).getYwzt());
        if (holder.view_button != null) {
            // Removes buttons left from the record this holder showed before; a status that
            // matches no branch below ends with an empty button row.
            holder.view_button.removeAllViews();
        }

        // "审批不通过" (approval rejected): a single button that shows the rejection reason.
        if ("审批不通过".equals(stockHouseInfoList.get(position).getYwzt())) {

            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }

            // Inflated with attachToRoot false so the view is added explicitly below, after its
            // text is set.
            View buttonView = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock = (Button) buttonView.findViewById(R.id.bt_stock);
            bt_stock.setText("回退原因");
            holder.view_button.addView(buttonView);

            //回退原因
            bt_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the record at the position captured when the row was bound; the empty
                    // center-click callback means a click there triggers no adapter action.
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "",
                            new DialogContratCancel1.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {

                                }
                            }).show();
                }
            });

        } else if ("业务废弃".equals(stockHouseInfoList.get(position).getYwzt())) {

            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }

            // "业务废弃" (abandoned) builds the same reason button as the rejected case; here it is
            // added to the row only after its listener is set.
            View buttonView = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock2 = (Button) buttonView.findViewById(R.id.bt_stock);
            bt_stock2.setText("回退原因");

            bt_stock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "",
                            new DialogContratCancel1.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {

                                }
                            }).show();
                }
            });
            holder.view_button.addView(buttonView);
        } else if ("申请".equals(stockHouseInfoList.get(position).getYwzt())) {

            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }

            // Two separate inflations of the same layout, each holding its own bt_stock, so each
            // findViewById finds a different button.
            View buttonView = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            View buttonView2 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock = (Button) buttonView.findViewById(R.id.bt_stock);
            Button bt_stock2 = (Button) buttonView2.findViewById(R.id.bt_stock);

            bt_stock.setText("回退原因");
            bt_stock2.setText("重新编辑");

            //回退原因
            bt_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "",
                            new DialogContratCancel1.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {

                                }
                            }).show();
                }
            });

            //重新编辑
            bt_stock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, ActivityStockHouseHy.class);
                    // Passes the whole record under the "StockHouseHyList" extra so the edit
                    // screen can reopen it; the cast requires the record to be Serializable at
                    // runtime.
                    intent.putExtra("StockHouseHyList", (Serializable) stockHouseInfoList.get(position));
                    mcontext.startActivity(intent);
                }
            });

            // The second button gets WRAP_CONTENT width, a height of DensityUtil.dip2px(35), and a
            // 20-pixel left margin that separates it from the first; the first keeps the params it
            // got from inflation.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(35));
            layoutParams.setMargins(20, 0, 0, 0);
            buttonView2.setLayoutParams(layoutParams);
            holder.view_button.addView(buttonView);
            // The same params object is passed again here, so it matches the setLayoutParams call
            // above.
            holder.view_button.addView(buttonView2, layoutParams);
        } else if ("审批通过".equals(stockHouseInfoList.get(position).getYwzt())) {

            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }

            // "审批通过" (approved): the 查看 and QR code buttons use the same spacing as the applying
            // case.
            View buttonView = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            View buttonView2 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock = (Button) buttonView.findViewById(R.id.bt_stock);
            Button bt_stock2 = (Button) buttonView2.findViewById(R.id.bt_stock);

            bt_stock.setText("查看");
            bt_stock2.setText("房源二维码");

            //查看
            bt_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both approved-state buttons send getHymurl under the "URL" extra; this one
                    // opens ActivityWeb and the next opens ActivityStockHouseHyQrCode.
                    mcontext.startActivity(new Intent(mcontext, ActivityWeb.class).putExtra("URL", stockHouseInfoList.get(position).getHymurl()));
                }
            });

            //房源二维码
            bt_stock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mcontext.startActivity(new Intent(mcontext, ActivityStockHouseHyQrCode.class).putExtra("URL", stockHouseInfoList.get(position).getHymurl()));


                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(35));
            layoutParams.setMargins(20, 0, 0, 0);
            holder.view_button.addView(buttonView);
            holder.view_button.addView(buttonView2, layoutParams);
        } else if ("审核中".equals(stockHouseInfoList.get(position).getYwzt())) {


            // Records under review (审核中) get no buttons, so only the cleared row is left.
            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }

        }


    }


    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    /**
     * Only stores the callback in mListener; onBindViewHolder attaches no row click handler in
     * this adapter.
     */
    public void setOnItemClickListener(AdapterStockHouseHyList.OnItemClickListener listener) {
        this.mListener = listener;
    }

    //3. 创建条目点击回调接口
    public interface OnItemClickListener {
        /**
         * The data parameter is typed as StockHouseAcceptList, not the StockHouseHyList records
         * this adapter binds.
         */
        void onItemClick(int position, List<StockHouseAcceptList> data);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }


}
