/*
 * Lists stock-house requests for a business user. Each row shows the project, first certificate
 * number, address, creation time and a co-owner table, plus up to three action buttons whose
 * visibility follows flags in the row's data. addDatas must be called first, since it provides the
 * list, token, Context, progress dialog and refresh callback used by the other methods. The accept
 * button posts the row's bizId with the token, and a "10000" response code runs the refresh
 * callback. The contract button opens the signing screen with the same bizId. The table fields are
 * shared by every row and rebuilt on each bind.
 */
package com.caltaria.xfw.adapter.business.stockhouse;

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

public class AdapterBusinessAcceptList extends RecyclerView.Adapter<AdapterBusinessAcceptList.MyViewHolder> {
    public static final int TYPE_NOMAL = 2;

    private List<StockHouseAcceptList> stockHouseInfoList = new ArrayList<>();
    private OnItemClickListener mListener;

    private Context mcontext;
    private String token;

    /**
     * Created anew on every addDatas call. postAcceptrquest shows it, and every response path
     * dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;//加载提示框

    //表格
    private LockTableView mLockTableView;
    /**
     * Rows of the co-owner table currently being built, header first. setLockTableView resets it
     * on every bind, so afterwards it holds only the most recently bound row's data.
     */
    ArrayList<ArrayList<String>> mTableDatas;


    private ArrayList<String> mRowDatas_user;
    private ArrayList<String> mfristData;


    /**
     * Run after a successful accept; it is set only through addDatas.
     */
    private Apply_target_updata  apply_target_updata;



    //添加数据，并且通知更新
    public void addDatas(List<StockHouseAcceptList> stockHouseInfoList , String token ,  Context mContext ,  Apply_target_updata updata) {
        this.mcontext = mContext;
        // Sent with every accept request.
        this.token = token;
        this.stockHouseInfoList = stockHouseInfoList;
        this.apply_target_updata = updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    //绑定RecyclerView的holder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_acceptlist_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tx_projectName;
        TextView tx_qzh;
        TextView tx_fwzl;
        TextView tx_createtimeStr;

        LinearLayout contentView_fwys;//共有人容器
        Button bt_isShowConfirmBtn;//确认共有人按钮
        Button bt_isShowAcceptBtn;//接收申请按钮
        Button bt_isShowToContractBtn;//开始签约

        public MyViewHolder(View view){
            super(view);
            tx_projectName = (TextView) view.findViewById(R.id.tx_projectName);
            tx_qzh = (TextView) view.findViewById(R.id.tx_qzh);
            tx_fwzl = (TextView) view.findViewById(R.id.tx_fwzl);
            tx_createtimeStr = (TextView) view.findViewById(R.id.tx_createtimeStr);
            contentView_fwys = (LinearLayout) view.findViewById(R.id.contentView_fwys);//共有人容器
            bt_isShowConfirmBtn = (Button) view.findViewById(R.id.bt_isShowConfirmBtn);
            bt_isShowAcceptBtn = (Button) view.findViewById(R.id.bt_isShowAcceptBtn);
            bt_isShowToContractBtn = (Button) view.findViewById(R.id.bt_isShowToContractBtn);
        }

    }

    //绑定数据并且设置点击回调
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());
        //顶部信息
        if (stockHouseInfoList.get(position).getCerts().size()>0){
            // Only the first certificate is shown; with none, only the label remains.
            holder.tx_qzh.setText("权证号："+ stockHouseInfoList.get(position).getCerts().get(0));
        }else {
            holder.tx_qzh.setText("权证号：");
        }

        holder.tx_fwzl.setText("房屋坐落："+ stockHouseInfoList.get(position).getAddress());
        holder.tx_createtimeStr.setText(stockHouseInfoList.get(position).getCreatetimeStr());


        // Both branches set visibility because holders are recycled. A button shown for one row
        // must be hidden again when the holder is reused for a row whose flag is false.
        if (stockHouseInfoList.get(position).isShowAcceptBtn()){
            holder.bt_isShowAcceptBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowAcceptBtn.setVisibility(View.GONE);
        }
         if (stockHouseInfoList.get(position).isShowConfirmBtn()){
             holder.bt_isShowConfirmBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowConfirmBtn.setVisibility(View.GONE);
        }
         if (stockHouseInfoList.get(position).isShowToContractBtn()){
             holder.bt_isShowToContractBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowToContractBtn.setVisibility(View.GONE);
        }
        // Must run before the loop, because it creates mTableDatas with the header row and a new
        // mLockTableView inside this row's container.
        setLockTableView(holder.contentView_fwys);//设置共有人表格
         // Appends one four-cell row per co-owner, in the header's column order, with the ID-type
         // cell fixed. For example, two co-owners make three table rows including the header.
         for (int i = 0 ; i < stockHouseInfoList.get(position).getConfirms().size(); i++){
                 mRowDatas_user = new ArrayList<>();
                 mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getName()));
                 mRowDatas_user.add("身份证");
                 mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getIdcard()));
                 mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getConfirms().get(i).getPhone()));
                 mTableDatas.add(mRowDatas_user);
        }
        // Hands the whole table to the view once all co-owner rows are added.
        mLockTableView.setTableDatas(mTableDatas);

        //接收申请按钮
        holder.bt_isShowAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接收申请
                postAcceptrquest( stockHouseInfoList.get(position).getBizid());
            }
        });
        //开始签约按钮
        holder.bt_isShowToContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contract screen for this row, passing its bizId and the fixed type
                // marker "Business".
                Intent intent = new Intent(mcontext, ActivityStockHouseNewContractPageOne.class);
                intent.putExtra("bizId",stockHouseInfoList.get(position).getBizid());
                intent.putExtra("isType","Business");
                mcontext.startActivity(intent);
            }
        });

        // Without a listener, this bind attaches no item click handler.
        if (mListener == null){
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }
    //添加表格
    private void setLockTableView(ViewGroup container) {
        // Both lists are new objects on each call, so this row's table starts from the header
        // alone.
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();

        mfristData.add("姓名");
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("联系方式");
        // The header becomes row 0, and its four captions line up with the four cells added per
        // co-owner in onBindViewHolder.
        mTableDatas.add(mfristData);

        // Built with only the header row; the co-owner rows arrive afterwards through
        // setTableDatas. Widths 60, 60, 120 and 80 apply to columns 0 to 3.
        mLockTableView = new LockTableView(mcontext, container, mTableDatas);
        mLockTableView.setLockFristColumn(false)
                .setLockFristRow(false)
                .setColumnWidth(0, 60)
                .setColumnWidth(1, 60)
                .setColumnWidth(2, 120)
                .setColumnWidth(3, 80)

                .setTextViewSize(12)
                .setFristRowBackGroudColor(R.color.table_head)
                .setTableHeadTextColor(R.color.beijin)
                .setTableContentTextColor(R.color.border_color)
                .setCellPadding(10)
                .setNullableString("N/A")
                .setOnItemSeletor(R.color.dashline_color)
                .show();
        // Turns off pull-to-refresh on the table's scroll view, and the next line turns off
        // load-more as well.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        // 设置是否可以上啦加载
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        // 设置Header的样式
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);

    }

    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /*接收申请*/
    private void postAcceptrquest( String bizId) {
        // Shown before the request goes out; dismissed in both handleError and handleData.
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent.
            jsonObject.put("bizId", bizId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Posts the JSON body to the accept endpoint along with the token. The reply arrives in
        // one of the two handler methods below.
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/agent/acceptRequest",
                jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int code, String message) {
                // The code and message are ignored, and the user sees a fixed network-failure
                // toast.
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // Logs the raw response body at error level under the tag XFW.
                Log.e("XFW", data.toString());
                JSONObject object = new JSONObject(data.toString());
                String code2 = object.optString("code");
                String msg = object.optString("msg");
                // Only a response code of "10000" counts as success and triggers the list refresh;
                // both outcomes show the server's msg.
                if ("10000".equals(code2)) {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(msg);
                    /*刷新列表*/
                    apply_target_updata.updata();
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(msg);
                }
            }
        });
    }

    /**
     * Receives the bind-time index and the whole list, not a single item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<StockHouseAcceptList> datas);
    }
    /*刷新列表*/
    public interface Apply_target_updata {
        void updata();//刷新列表
    }
}
