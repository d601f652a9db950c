/*
 * Binds CommodityContract records to RecyclerView rows that show contract, business and category
 * numbers, the location text, a status badge and an embedded LockTableView listing participants.
 * addDatas stores the list, token and context and must run before binding. For each row it binds,
 * onBindViewHolder rebuilds the shared table fields through setLockTableView and then appends
 * participant rows. Row taps go to an optional OnItemClickListener, which receives the bound
 * position and the whole list.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.CommodityContract;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class CommodityHousingContractFilingAdapter extends RecyclerView.Adapter<CommodityHousingContractFilingAdapter.MyViewHolder> {

    private OnItemClickListener mListener;
    /**
     * Empty until addDatas, which replaces this reference with the caller's list.
     */
    private List<CommodityContract> commodityContractArrayList = new ArrayList<>();
    public static final int TYPE_NOMAL = 2;
    private LockTableView mLockTableView;
    private LockTableView mLockTableView1;
    private ArrayList<String> mfristData;
    private ArrayList<String> mRowDatas_user;
    /**
     * Header row at index 0, plus one row for each participant of the row currently being bound;
     * rebuilt on each bind.
     */
    ArrayList<ArrayList<String>> mTableDatas;
    private ArrayList<String> mfristData1;
    private ArrayList<String> mRowDatas_user1;
    ArrayList<ArrayList<String>> mTableDatas1;
    private Context mcontext;
    private SVProgressHUD mSVProgressHUD;
    private String mtoken;
    private String pdf_url;
    String filename;
    Handler handler = null;

    public CommodityHousingContractFilingAdapter() {

    }

    /**
     * Call on a Looper thread before binding, because it sets mcontext, which setLockTableView
     * uses. datas must be non-null since getItemCount reads its size.
     */
    public void addDatas(List<CommodityContract> datas, String token, Context context) {
        mcontext = context;
        mtoken = token;
        this.commodityContractArrayList = datas;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        // A message with what == 3 shows the "msg" string from its data bundle as a short toast on
        // this Handler's thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 3:
                        Toast.makeText(mcontext, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_htbh, tv_ywbh, tv_fwzl, tx_ywzt, tv_ywlb;
        LinearLayout contentView_fwys;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_htbh = (TextView) itemView.findViewById(R.id.tv_htbh);
            tv_ywbh = (TextView) itemView.findViewById(R.id.tv_ywbh);
            tv_fwzl = (TextView) itemView.findViewById(R.id.tv_fwzl);
            tx_ywzt = (TextView) itemView.findViewById(R.id.tx_ywzt);
            tv_ywlb = (TextView) itemView.findViewById(R.id.tv_ywlb);
            contentView_fwys = (LinearLayout) itemView.findViewById(R.id.contentView_fwys);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commodity_filing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The three labelled fields are made visible on every bind and prefixed with their labels.
        holder.tv_htbh.setVisibility(View.VISIBLE);
        holder.tv_htbh.setText("合同编号:" + commodityContractArrayList.get(position).getHtbh());
        holder.tv_ywbh.setVisibility(View.VISIBLE);
        holder.tv_ywbh.setText("业务编号:" + commodityContractArrayList.get(position).getYwbh());
        holder.tv_ywlb.setVisibility(View.VISIBLE);
        holder.tv_ywlb.setText("业务类别:" + commodityContractArrayList.get(position).getYwlb());
        holder.tv_fwzl.setText(commodityContractArrayList.get(position).getFwzl());
        // Only an sfzx of exactly "0" shows the record's own status in green. Any other value,
        // including null, shows the fixed cancelled label in red.
        if ("0".equals(commodityContractArrayList.get(position).getSfzx())) {
            holder.tx_ywzt.setText(commodityContractArrayList.get(position).getYwzt());
            holder.tx_ywzt.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_green);
        } else {
            holder.tx_ywzt.setText("已注销");
            holder.tx_ywzt.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_red);
        }

        // A new participant table is created in this row's container, holding only the header row.
        setLockTableView(holder.contentView_fwys);
        // Each participant appends type, name and id as strings, so with one participant the table
        // ends with two rows.
        if (commodityContractArrayList.get(position).getYwcyr().size() > 0) {
            for (int i = 0; i < commodityContractArrayList.get(position).getYwcyr().size(); i++) {
                mRowDatas_user = new ArrayList<>();
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrlx()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrxm()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrid()));
                mTableDatas.add(mRowDatas_user);
                mLockTableView.setTableDatas(mTableDatas);
            }
        }
        // Without a listener the row gets no click handler; when one is set, a click reports the
        // bind-time position.
        if (mListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, commodityContractArrayList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commodityContractArrayList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<CommodityContract> data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Builds a three-column table (widths 60, 120 and 120) with participant type, name and id
     * number headers. It stores the table and its data list in the shared fields that
     * onBindViewHolder appends to.
     */
    private void setLockTableView(ViewGroup contentView) {
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();
        mfristData.add("参与人类型");
        mfristData.add("参与人姓名");
        mfristData.add("参与人证件号码");
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(mcontext, contentView, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false)//是否锁定第一行
                .setColumnWidth(0, 60)//设置列宽
                .setColumnWidth(1, 120)//设置列宽
                .setColumnWidth(2, 120)//设置列宽
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin)//表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//设置单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//点击行背景色
                .show(); //显示表格
        // Refresh and load-more gestures are disabled on the table's scroll view.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Same setup as setLockTableView, but with two 120-wide columns for name and id number, kept
     * in the separate fields ending in 1.
     */
    private void setLockTableView1(ViewGroup contentView) {
        mfristData1 = new ArrayList<>();
        mTableDatas1 = new ArrayList<>();
        mfristData1.add("姓名");
        mfristData1.add("证件号码");
        mTableDatas1.add(mfristData1);
        mLockTableView1 = new LockTableView(mcontext, contentView, mTableDatas1);
        mLockTableView1.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false)//是否锁定第一行
                .setColumnWidth(0, 120)//设置列宽
                .setColumnWidth(1, 120)//设置列宽
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin)//表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//设置单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//点击行背景色
                .show(); //显示表格
        mLockTableView1.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView1.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView1.getTableScrollView().setRefreshProgressStyle(4);
    }
}
