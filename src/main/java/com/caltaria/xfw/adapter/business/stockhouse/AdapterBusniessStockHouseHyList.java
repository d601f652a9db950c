/*
 * Shows house verification records (StockHouseHyList) in a RecyclerView, each row with certificate
 * number, address, verification time and result, plus a row of buttons built while binding from
 * the result text. addDatas swaps in the list and context, and onBindViewHolder clears the button
 * container and inflates button_layout once per button, so each row's buttons match only its
 * current status. Rejected and abandoned records offer a reason dialog, records in the application
 * state also offer a re-edit screen that receives the item itself, and approved records open the
 * verification page or its QR code from getHymurl. Any other status leaves the container empty.
 */
package com.caltaria.xfw.adapter.business.stockhouse;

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
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusniessStockHouseHy;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyQrCode;
import com.caltaria.xfw.model.stock.StockHouseAcceptList;
import com.caltaria.xfw.model.stock.StockHouseHyList;
import com.caltaria.xfw.view.DialogContratCancel1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdapterBusniessStockHouseHyList extends RecyclerView.Adapter<AdapterBusniessStockHouseHyList.MyViewHolder> {

    /**
     * Returned for every row; onCreateViewHolder ignores viewType.
     */
    public static final int TYPE_NOMAL = 2;//加载普通布局
    private OnItemClickListener mListener;//条目点击事件
    private Context mcontext;
    /**
     * Empty until addDatas, so the list shows no rows before data arrives; addDatas keeps the
     * caller's list object rather than a copy.
     */
    private List<StockHouseHyList> stockHouseInfoList = new ArrayList<>();
    /**
     * Must run before any row binds, because onBindViewHolder inflates buttons with mcontext.
     */
    public void addDatas(List<StockHouseHyList> stockHouseInfoList, Context mcontext) {
        this.mcontext = mcontext;
        this.stockHouseInfoList = stockHouseInfoList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_househy_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Buttons are added at bind time, so each branch first empties view_button; a recycled holder
     * would otherwise keep the previous row's buttons and add new ones after them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tx_qlzmh.setText("权证号：" + stockHouseInfoList.get(position).getQlzmh());
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getFwzl());
        holder.tx_createTime.setText("核验时间：" + stockHouseInfoList.get(position).getCreateTime());
        holder.tx_ywzt.setText("核验结果：" + stockHouseInfoList.get(position).getYwzt());
        // Status is matched by exact text; e.g. "审批不通过" gives one reason button, while an unlisted
        // value falls through to the final branch with no buttons.
        if ("审批不通过".equals(stockHouseInfoList.get(position).getYwzt())) {
            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }
            View view1 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock = (Button) view1.findViewById(R.id.bt_stock);
            bt_stock.setText("回退原因");
            holder.view_button.addView(view1);
            bt_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows getBtgyy as the rejection reason in a dialog.
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "", new DialogContratCancel1.OnCenterItemClickListener() {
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
            View view1 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock = (Button) view1.findViewById(R.id.bt_stock);
            bt_stock.setText("回退原因");
            bt_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "", new DialogContratCancel1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {

                        }
                    }).show();
                }
            });
            holder.view_button.addView(view1);

        } else if ("申请".equals(stockHouseInfoList.get(position).getYwzt())) {//申请状态
            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }
            View view1 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            View view2 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock1 = view1.findViewById(R.id.bt_stock);
            Button bt_stock2 = view2.findViewById(R.id.bt_stock);
            bt_stock1.setText("回退原因");
            bt_stock2.setText("重新编辑");
            bt_stock1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogContratCancel1(mcontext, "回退原因", stockHouseInfoList.get(position).getBtgyy(), "", new DialogContratCancel1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {

                        }
                    }).show();
                }
            });
            bt_stock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, ActivityBusniessStockHouseHy.class);
                    // Passes the whole record under "StockHouseHyList", so the record type must be
                    // Serializable or this cast fails when clicked.
                    intent.putExtra("StockHouseHyList", (Serializable) stockHouseInfoList.get(position));
                    mcontext.startActivity(intent);
                }
            });
            // The second button is 35dp high and gets a 20px left margin so the two buttons don't
            // touch.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(35));
            params.setMargins(20, 0, 0, 0);
            view2.setLayoutParams(params);
            holder.view_button.addView(view1);
            holder.view_button.addView(view2, params);
        } else if ("审批通过".equals(stockHouseInfoList.get(position).getYwzt())) {
            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }
            View view1 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            View view2 = LayoutInflater.from(mcontext).inflate(R.layout.button_layout, holder.view_button, false);
            Button bt_stock1 = view1.findViewById(R.id.bt_stock);
            Button bt_stock2 = view2.findViewById(R.id.bt_stock);
            bt_stock1.setText("查看");
            bt_stock2.setText("房源二维码");
            bt_stock1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mcontext.startActivity(new Intent(mcontext, ActivityWeb.class).putExtra("URL",stockHouseInfoList.get(position).getHymurl()));
                }
            });
            bt_stock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mcontext.startActivity(new Intent(mcontext, ActivityStockHouseHyQrCode.class).putExtra("URL",stockHouseInfoList.get(position).getHymurl()));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(35));
            params.setMargins(20, 0, 0, 0);
            holder.view_button.addView(view1);
            holder.view_button.addView(view2,params);
        }else {
            if (holder.view_button != null) {
                holder.view_button.removeAllViews();
            }
        }
    }


    //返回条目的数量
    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    //暴露的接口（设置条目的点击事件）
    public void setOnItemClickListener(AdapterBusniessStockHouseHyList.OnItemClickListener listener) {
        mListener = listener;
    }

    //条目点击事件接口
    public interface OnItemClickListener {
        /**
         * The click payload is typed as StockHouseAcceptList, not the StockHouseHyList this
         * adapter displays.
         */
        void onItemClick(int position, List<StockHouseAcceptList> stockHouseAcceptList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_qlzmh, tx_fwzl, tx_createTime, tx_ywzt;
        /**
         * Container that the bind code fills with inflated buttons.
         */
        LinearLayout view_button;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx_qlzmh = itemView.findViewById(R.id.tx_qlzmh);
            tx_createTime = itemView.findViewById(R.id.tx_createTime);
            tx_fwzl = itemView.findViewById(R.id.tx_fwzl);
            tx_ywzt = itemView.findViewById(R.id.tx_ywzt);
            view_button = itemView.findViewById(R.id.view_button);
        }
    }

    //所有条目都使用普通布局
    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }



}
