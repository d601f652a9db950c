/*
 * Shows each StockHouseAcceptList record as a RecyclerView row: project name, first certificate,
 * address, creation time, three buttons the server can switch on, and a LockTableView table
 * listing the record's confirm entries. addDatas must be called before any row is bound or
 * clicked, because it supplies the context, token, refresh callback and progress HUD that binding
 * and the accept request depend on. The accept button posts the record's bizid to the accept
 * endpoint, and a "10000" response code calls the Apply_target_updata callback so the host can
 * reload. The contract button opens the first contract page, and row clicks go to an optional
 * OnItemClickListener.
 */
package com.caltaria.xfw.adapter.stockhouse;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.model.stock.StockHouseAcceptList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterAcceptList extends RecyclerView.Adapter<AdapterAcceptList.MyViewHolder> {

    /**
     * Every position reports this one view type, because there is a single row layout.
     */
    public static final int TYPE_NOMAL = 2;
    private Apply_target_updata apply_target_updata;
    /**
     * addDatas replaces this reference with the caller's list; it starts empty so getItemCount
     * returns 0 before any data arrives.
     */
    private List<StockHouseAcceptList> stockHouseInfoList = new ArrayList<>();
    /**
     * Optional; when it is null, onBindViewHolder returns before attaching a row click handler.
     */
    private OnItemClickListener mListener;
    /**
     * Created in addDatas from the given context; postAcceptrquest shows it, and both the error
     * and data callbacks dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;
    private Context mcontext;
    /**
     * Passed to postAsynRequireJson2 with every accept request.
     */
    private String token;
    //token传递

    public void addDatas(List<StockHouseAcceptList> stockHouseInfoList, String token, Context mcontext, Apply_target_updata apply_target_updata) {
        // Stores the shared state for later binds and requests and builds a new HUD on each call,
        // then notifyDataSetChanged rebinds every visible row against the new list.
        this.mcontext = mcontext;
        this.token = token;
        this.stockHouseInfoList = stockHouseInfoList;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_acceptlist_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Table state is held at adapter level: each bind rebuilds it through setLockTableView, then
     * appends that row's confirm entries to mTableDatas before handing it to the table.
     */
    private LockTableView mLockTableView;
    private ArrayList<String> mfristData;
    private ArrayList<String> mRowDatas_user;
    ArrayList<ArrayList<String>> mTableDatas;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());

        // Only the first certificate is shown; an empty list clears the text so a recycled holder
        // does not keep another row's value.
        if (stockHouseInfoList.get(position).getCerts().size() > 0) {
            holder.tx_qzh.setText("权证号：" + stockHouseInfoList.get(position).getCerts().get(0));
        } else {
            holder.tx_qzh.setText("");
        }
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());
        holder.tx_createtimeStr.setText(stockHouseInfoList.get(position).getCreatetimeStr());
        // Each button's visibility is set in both branches because holders are recycled; GONE also
        // removes the button from the layout.
        if (stockHouseInfoList.get(position).isShowAcceptBtn()) {
            holder.bt_isShowAcceptBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowAcceptBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).isShowConfirmBtn()) {
            holder.bt_isShowConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowConfirmBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).isShowToContractBtn()) {
            holder.bt_isShowToContractBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowToContractBtn.setVisibility(View.GONE);
        }

        // Must run before the loop, because it resets mTableDatas to the header row alone and
        // creates mLockTableView inside this row's container.
        setLockTableView(holder.contentView_fwys);
        // Adds one table row per confirm entry, in header column order: name, a fixed ID-card
        // label, idcard, phone. For example, two confirms give mTableDatas three rows: the header
        // plus two.
        for (int i = 0; i < stockHouseInfoList.get(position).getConfirms().size(); i++) {

            mRowDatas_user = new ArrayList<>();
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getName()));
            mRowDatas_user.add("身份证");
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getIdcard()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getPhone()));//添加该行的所有数据
            mTableDatas.add(mRowDatas_user);
        }
        // The table gets the list only after the header and all confirm rows are in place.
        mLockTableView.setTableDatas(mTableDatas);

        // The button listeners read the record at the position captured when this bind ran.
        holder.bt_isShowAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAcceptrquest(stockHouseInfoList.get(position).getBizid());
            }
        });
        holder.bt_isShowToContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseNewContractPageOne.class)
                        .putExtra("bizId", stockHouseInfoList.get(position).getBizid())
                        .putExtra("isType", "Personal"));
            }
        });
        // Without a listener only the row click is skipped; the button listeners above are already
        // attached.
        if (mListener == null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the whole list with the position so the listener can read the tapped
                // record itself.
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });


    }

    /**
     * Creates a new table in the given container holding only the four-column header; the four
     * setColumnWidth calls cover columns 0 to 3, and show() renders the table before its scroll
     * view is configured.
     */
    private void setLockTableView(ViewGroup view) {
        mfristData = new ArrayList<String>();
        mTableDatas = new ArrayList<ArrayList<String>>();
        mfristData.add("姓名");
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("联系方式");

        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(mcontext, view, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列宽，第一个值为列序号，第二个值为宽度
                .setColumnWidth(1, 60)
                .setColumnWidth(2, 120)
                .setColumnWidth(3, 80)
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color) //单元格字体颜色
                .setCellPadding(10)//设置单元格内边距(dp)
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//设置点击某行背景色
                .show(); //显示表格,此方法必须调用

        // Turns off pull refresh and load-more on the table's own scroll view; these calls follow
        // show().
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }


    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tapped position together with the adapter's current list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<StockHouseAcceptList> stockHouseInfoList);
    }

    //受理请求
    private void postAcceptrquest(String bizId) {
        // Shows the HUD, builds {"bizId": bizId} and posts it asynchronously with the stored
        // token; a JSONException from put is only printed, and the request is still sent.
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject object = new JSONObject();
        try {
            object.put("bizId", bizId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/acceptRequest", object, token, new OKhandler() {
            @Override
            public void handleError(int errCode, String msg) {
                // Transport failure: hides the HUD and shows a fixed network-failure toast instead
                // of a server message.
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object result) throws JSONException {
                Log.e("XFW", result.toString());
                // Parses the response body as JSON; optString returns "" for a missing code or
                // msg, which then falls into the else branch.
                JSONObject jsonObject = new JSONObject(result.toString());
                String code2 = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                // Both branches dismiss the HUD and toast the server's msg; only code "10000" also
                // calls updata.
                if ("10000".equals(code2)) {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(msg);
                    apply_target_updata.updata();
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(msg);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_projectName, tx_qzh, tx_fwzl, tx_createtimeStr;
        LinearLayout contentView_fwys;
        Button bt_isShowConfirmBtn, bt_isShowAcceptBtn, bt_isShowToContractBtn;

        public MyViewHolder(View view) {
            super(view);
            tx_projectName = (TextView) view.findViewById(R.id.tx_projectName);
            tx_qzh = (TextView) view.findViewById(R.id.tx_qzh);
            tx_fwzl = (TextView) view.findViewById(R.id.tx_fwzl);
            tx_createtimeStr = (TextView) view.findViewById(R.id.tx_createtimeStr);

            contentView_fwys = (LinearLayout) view.findViewById(R.id.contentView_fwys);

            bt_isShowConfirmBtn = (Button) view.findViewById(R.id.bt_isShowConfirmBtn);
            bt_isShowAcceptBtn = (Button) view.findViewById(R.id.bt_isShowAcceptBtn);
            bt_isShowToContractBtn = (Button) view.findViewById(R.id.bt_isShowToContractBtn);
        }
    }

    /**
     * Implemented by the host and called only after an accept request returns code "10000".
     */
    public interface Apply_target_updata {
        void updata();
    }

}
