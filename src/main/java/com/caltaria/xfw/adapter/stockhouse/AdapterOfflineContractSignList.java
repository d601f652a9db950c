/*
 * Shows offline contract sign records in a RecyclerView. Each card has the address, business id,
 * contract and filing numbers, discard status, a seller table and a buyer table, and up to three
 * discard buttons. addDatas must run before the list binds, because it supplies the context,
 * activity, token and refresh callback that binding and the button handlers use. Each button posts
 * the record's bizid as JSON to a server path through contractDiscard. The reply code decides what
 * happens next: refresh the list, offer face verification, or show the message. The table fields
 * are shared by all cards and rebuilt on each bind, so they only describe the most recently bound
 * card.
 */
package com.caltaria.xfw.adapter.stockhouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.caltaria.xfw.activity.stockhouse.ActivityStockFaceVerify;
import com.caltaria.xfw.model.stock.OfflineSignBizListItemVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.caltaria.xfw.view.DialogContratCancel;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterOfflineContractSignList extends RecyclerView.Adapter<AdapterOfflineContractSignList.MyViewHolder> {

    /**
     * Starts empty so that getItemCount returns 0 before addDatas is called. addDatas then
     * replaces this list with the caller's list rather than copying it.
     */
    private List<OfflineSignBizListItemVO> stockHouseInfoList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * This is the only view type: getItemViewType returns it for every position, so one layout
     * serves all rows.
     */
    public static final int TYPE_NOMAL = 2;
    private Context mcontext;
    private Activity mactivity;
    /**
     * These hold the tables built by the latest bind. Each bind replaces them with new
     * LockTableView instances for that card's two containers.
     */
    private LockTableView mLockTableView, mLockTableView1;
    private ArrayList<String> mfristData, mRowDatas_user, mfristData1, mRowDatas_user1;
    /**
     * Row lists for the seller and buyer tables. Index 0 is always the header row, added by
     * setLockTableView or setLockTableView1, and person rows follow it.
     */
    ArrayList<ArrayList<String>> mTableDatas, mTableDatas1;
    private String path_type = "";
    private String token;
    private String pdf_url, fileName;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Called after a discard request returns code 10000 so the owner can reload the list. It stays
     * null until addDatas is called.
     */
    private Apply_target_updata apply_target_updata;
    /**
     * Stores everything the click handlers need later (context, activity, token, refresh
     * callback), creates the progress HUD from the context, and redraws all rows with the new
     * list.
     */
    public void addDatas(List<OfflineSignBizListItemVO> StockHouseInfoList, String token, Context context, Activity activity, Apply_target_updata apply_target_updata) {

        this.mcontext = context;
        this.mactivity = activity;
        this.token = token;
        stockHouseInfoList = StockHouseInfoList;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stock_offline_sign_list_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The address and contract number get fixed Chinese labels. The bizid and discard status
        // are shown as given.
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());
        holder.tx_bizid.setText(stockHouseInfoList.get(position).getBizid());
        holder.tx_contractNo.setText("合同编号：" + stockHouseInfoList.get(position).getContractNo());
        holder.tx_discardStatus.setText(stockHouseInfoList.get(position).getDiscardStatus());
        // A null filing number leaves only the label, so the card does not show the text "null".
        if (stockHouseInfoList.get(position).getFillingNo() != null)
            holder.tx_fillingNo.setText("合同备案编号：" + stockHouseInfoList.get(position).getFillingNo());
        else
            holder.tx_fillingNo.setText("合同备案编号：");

        // Both tables are rebuilt before any rows are added. This resets mTableDatas and
        // mTableDatas1 to just the header, so rows from a previously bound card never appear here.
        setLockTableView(holder.contentView_fwys);
        setLockTableView1(holder.contentView_fwys1);
        // Each seller becomes one row of name, id card and phone. String.valueOf turns a null
        // field into the text "null" instead of throwing. For example, two sellers give a 3-row
        // list: the header plus two person rows.
        for (int i = 0; i < stockHouseInfoList.get(position).getSellers().size(); i++) {
            mRowDatas_user = new ArrayList<>();
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(i).getName()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(i).getIdcard()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(i).getPhone()));
            mTableDatas.add(mRowDatas_user);
        }
        mLockTableView.setTableDatas(mTableDatas);
        // Buyers are added the same way as sellers. The table data is handed over after each added
        // row, so the buyer table ends up holding every buyer once the loop finishes; with no
        // buyers, the buyer table shows only the header it was created with.
        for (int j = 0; j < stockHouseInfoList.get(position).getBuyers().size(); j++) {
            mRowDatas_user1 = new ArrayList<>();
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(j).getName()));
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(j).getIdcard()));
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(j).getPhone()));
            mTableDatas1.add(mRowDatas_user1);
            mLockTableView1.setTableDatas(mTableDatas1);
        }

        // Each button's visibility comes straight from its record flag. GONE removes the button
        // from the layout, so hidden buttons take no space.
        if (stockHouseInfoList.get(position).getShowApplyDiscardBtn() == true) {
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowCancelDiscardBtn() == true) {
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowConfirmDiscardBtn() == true) {
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.GONE);
        }


        // Confirm and cancel send their request at once, with no dialog. Each listener keeps the
        // position it was bound with and uses it to look up the bizid.
        holder.bt_isShowConfirmDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contractDiscard(stockHouseInfoList.get(position).getBizid(), "/api/stockHousePlatform/offlineConfirmDiscard");
            }
        });

        holder.bt_isShowCancelDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                contractDiscard(stockHouseInfoList.get(position).getBizid(), "/api/stockHousePlatform/offlineCancelDiscard");
            }
        });

        // Applying for discard first asks for confirmation. The request is sent from the dialog's
        // callback.
        holder.bt_isShowApplyDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DialogContratCancel(mcontext, "注意", "是否确认进行注销？", new DialogContratCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                        contractDiscard(stockHouseInfoList.get(position).getBizid(), "/api/stockHousePlatform/offlineDiscardApply");
                    }
                }).show();
            }
        });


        // With no item listener set, the bind ends here and the row gets no whole-item click
        // handler. Any listener set later only takes effect for rows bound after that.
        if (mListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }

    /**
     * Sends {"bizid": houseid} with the stored token to the given path. It handles the reply on
     * three branches, and the three buttons differ only in which path they pass.
     */
    private void contractDiscard(String houseid, String api) {

        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed. The request is still sent, possibly with an
        // empty body.
        try {
            jsonObject.put("bizid", houseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A transport error is only logged under the XFW tag. The user sees nothing and the list
        // is not refreshed.
        OkHTTPManger1.getInstance().postAsynRequireJson2(api, jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                Log.e("XFW", msg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // The reply must hold string fields "code" and "msg". If either is missing,
                // getString throws a JSONException out of handleData.
                JSONObject jsonObjectdata = new JSONObject(data.toString());

                String code_data = jsonObjectdata.getString("code");
                String msg = jsonObjectdata.getString("msg");
                // Code 10000 means success: the server message is shown as a toast and the owner
                // is asked to reload.
                if ("10000".equals(code_data)) {
                    ToastUtils.showSingleToast(msg);
                    apply_target_updata.updata();
                } else if ("20099".equals(code_data)) {
                    new DialogAddBuyerCancel(mcontext, "提示", msg, "取消", "前往人脸识别", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {

                            switch (view.getId()) {
                                case R.id.cancel:
                                    break;

                                case R.id.submit:
                                    //人脸认证
                                    Intent intent = new Intent(mactivity, ActivityStockFaceVerify.class)
                                            .putExtra("houseId", houseid)
                                            .putExtra("api", api);
                                    // The result comes back to mactivity's onActivityResult with
                                    // request code 10001. The extras let that screen, or its
                                    // caller, repeat the same request, for example through cancel.
                                    mactivity.startActivityForResult(intent, 10001);
                                    break;
                            }
                        }
                    }).show();

                } else {
                    // Any other code shows the server message in a dialog whose click handler does
                    // nothing.
                    new DialogContratCancel(mcontext, "提示", msg, new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Creates a new header row and table list, then builds a LockTableView in the given container.
     * Columns 0 to 2 (name, id number, contact) get widths 60, 120 and 80, and null cells show
     * "N/A".
     */
    private void setLockTableView(ViewGroup viewGroup) {
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();

        mfristData.add("姓名");
        mfristData.add("证件号码");
        mfristData.add("联系方式");
        mTableDatas.add(mfristData);

        // The table is created with only the header row. onBindViewHolder later passes the same
        // list, now with person rows appended, to setTableDatas.
        mLockTableView = new LockTableView(mcontext, viewGroup, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列宽
                .setColumnWidth(1, 120)
                .setColumnWidth(2, 80)
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color) //单元格字体颜色
                .setCellPadding(10)//单元格上下左右边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//-----设置勾选背景色
                .show(); //显示表格
        // Pull-to-refresh and load-more are switched off, so the table's scroll view never starts
        // a refresh or load of its own inside the card.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//-----禁止刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);//-----禁止加载更多
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);//---设置刷新样式
    }

    /**
     * Builds the buyer table. Its setup matches setLockTableView, but it writes the second set of
     * fields, so sellers and buyers keep separate data.
     */
    private void setLockTableView1(ViewGroup viewGroup1) {
        mfristData1 = new ArrayList<>();
        mTableDatas1 = new ArrayList<>();

        mfristData1.add("姓名");
        mfristData1.add("证件号码");
        mfristData1.add("联系方式");
        mTableDatas1.add(mfristData1);

        mLockTableView1 = new LockTableView(mcontext, viewGroup1, mTableDatas1);
        mLockTableView1.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列宽
                .setColumnWidth(1, 120)
                .setColumnWidth(2, 80)
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color) //单元格字体颜色
                .setCellPadding(10)//单元格上下左右边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//-----设置勾选背景色
                .show(); //显示表格
        mLockTableView1.getTableScrollView().setPullRefreshEnabled(false);//-----禁止刷新
        mLockTableView1.getTableScrollView().setLoadingMoreEnabled(false);//-----禁止加载更多
        mLockTableView1.getTableScrollView().setRefreshProgressStyle(4);//---设置刷新样式
    }

    @Override
    public int getItemCount() {
        // This is the size of whatever list addDatas last stored, or 0 before any call.
        return stockHouseInfoList.size();
    }

    /**
     * Looks up the card's views once when the holder is created. Only their content and listeners
     * change on later binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_bizid, tx_fwzl, tx_contractNo, tx_fillingNo, tx_discardStatus;
        LinearLayout contentView_fwys, contentView_fwys1;
        Button bt_isShowConfirmDiscardBtn, bt_isShowCancelDiscardBtn, bt_isShowApplyDiscardBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx_bizid = (TextView) itemView.findViewById(R.id.tx_bizid);
            tx_fwzl = (TextView) itemView.findViewById(R.id.tx_fwzl);
            tx_contractNo = (TextView) itemView.findViewById(R.id.tx_contractNo);
            tx_fillingNo = (TextView) itemView.findViewById(R.id.tx_fillingNo);
            tx_discardStatus = (TextView) itemView.findViewById(R.id.tx_discardStatus);
            contentView_fwys = (LinearLayout) itemView.findViewById(R.id.contentView_fwys);
            contentView_fwys1 = (LinearLayout) itemView.findViewById(R.id.contentView_fwys1);
            bt_isShowConfirmDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowConfirmDiscardBtn);
            bt_isShowCancelDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowCancelDiscardBtn);
            bt_isShowApplyDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowApplyDiscardBtn);
        }
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder only attaches item clicks when a
     * listener already exists.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the clicked position together with the whole backing list. The list is the
     * adapter's own, so changes to it show up in the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<OfflineSignBizListItemVO> datas);

    }

    /**
     * Implemented by the owner to reload data after a successful discard action.
     */
    public interface Apply_target_updata {
        void updata();

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    /**
     * Lets code outside the adapter send the same discard request for any bizid and path. It goes
     * through the same reply handling as the buttons.
     */
    public void cancel(String houseid, String api) {
        contractDiscard(houseid, api);
    }
}
