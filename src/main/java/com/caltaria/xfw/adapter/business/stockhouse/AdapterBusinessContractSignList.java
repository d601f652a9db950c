/*
 * Shows a list of resale-housing contract-signing records, one card per item, and starts the
 * actions each card offers. addDatas supplies the list, context, host activity, token and refresh
 * callback. onBindViewHolder fills the text, two seller/buyer tables and the button visibility
 * from each item, and wires each button to a dialog, an activity or a request method. The request
 * methods share the progress HUD and the pdf_url, path_type and fileName fields with
 * DownloadFileCallBack, which opens the downloaded file when it finishes. Requests that change a
 * contract's state call Apply_target_updata.updata so the host can reload the list.
 */
package com.caltaria.xfw.adapter.business.stockhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.stockhouse.ActivityStockFaceVerify;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.base.BaseWebActivity;
import com.caltaria.xfw.model.stock.SignBizListItemVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogAddBuyerCancel;
import com.caltaria.xfw.view.DialogContratCancel;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.rmondjone.locktableview.LockTableView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterBusinessContractSignList extends RecyclerView.Adapter<AdapterBusinessContractSignList.MyViewHolder> {

    /**
     * Holds the list object passed to addDatas rather than a copy, so getItemCount and every click
     * handler read the caller's list. It starts empty, so the adapter shows no rows until addDatas
     * runs.
     */
    private List<SignBizListItemVO> stockHouseInfoList = new ArrayList<>();
    /**
     * Used for dialogs, starting activities and resolving the download folder, so it must be set
     * by addDatas before any row is bound.
     */
    private Context mcontext;
    /**
     * Used only to launch face verification with startActivityForResult, so the result is
     * delivered to this activity rather than to the plain context.
     */
    private Activity mactivity;
    /**
     * Sent with every request this adapter makes.
     */
    private String token;
    /**
     * The seller table (mLockTableView) and buyer table (mLockTableView1) are rebuilt on every
     * bind, so these fields always refer to the tables of the row bound most recently.
     */
    private LockTableView mLockTableView;
    private LockTableView mLockTableView1;
    /**
     * Scratch row lists; each loop pass in onBindViewHolder creates a new one, so rows already in
     * a table are not changed by later passes.
     */
    private ArrayList<String> mRowDatas_user;
    private ArrayList<String> mRowDatas_user1;
    /**
     * Header cells for the seller table, set by setLockTableView.
     */
    private ArrayList<String> mfristData;
    /**
     * Entry 0 is the header row from setLockTableView, followed by one four-cell row per seller.
     * The seller loop appends to it, so setLockTableView must run first to reset it to the header
     * alone.
     */
    ArrayList<ArrayList<String>> mTableDatas;
    private ArrayList<String> mfristData1;
    ArrayList<ArrayList<String>> mTableDatas1;
    /**
     * Optional row click listener. onBindViewHolder attaches it only when it is set, so it has to
     * be set before rows are bound.
     */
    private OnItemClickListener mListener;
    /*******************************    文件下载及预览所需参数  ******************************************/
    private SVProgressHUD mSVProgressHUD;
    /**
     * URL from the last fetch by any of the three download methods. DownloadFileCallBack reads it
     * when a download completes and passes it to the viewer.
     */
    private String pdf_url;
    /**
     * Set to "stockhouse" by getPreviewContract and to "tmp" by getOfficialContract; getEsign
     * leaves it unchanged. DownloadFileCallBack uses it to pick the viewer title.
     */
    private String path_type ="";
    /**
     * Local file name of the last requested document, built differently by each download method.
     */
    private String fileName;
    /**
     * Host callback that reloads the list after a discard or start-flow request succeeds.
     */
    private Apply_target_updata apply_target_updata;

    /**
     * Replaces all adapter state in one call and redraws. It must run before the first bind,
     * because binding and every click handler use mcontext, token and the HUD.
     */
    public void addDatas(List<SignBizListItemVO> datas, String token, Context context, Activity mactivity,Apply_target_updata apply_updata) {
        this.mcontext = context;
        this.mactivity = mactivity;
        this.token = token;
        this.stockHouseInfoList = datas;
        this.apply_target_updata = apply_updata;
        // A new HUD is created on each call, tied to the given context. All four request methods
        // use it, so none of them can run before addDatas.
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.stock_sign_list_item_layout, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each card shows the project name, first certificate, address, status, price and creation
        // time, with fixed Chinese labels prepended.
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());
        // Only the first certificate number is shown. With an empty list only the label is shown.
        if (stockHouseInfoList.get(position).getCerts().size() > 0) {
            holder.tx_qzh.setText("权证号：" + stockHouseInfoList.get(position).getCerts().get(0));
        } else {
            holder.tx_qzh.setText("权证号：");
        }
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());
        holder.tx_status.setText(stockHouseInfoList.get(position).getStatus());
        // Only the approved-filing status gets the green badge; others get the layout's gray one.
        if ("备案-审核通过".equals(stockHouseInfoList.get(position).getStatus())) {
            holder.tx_status.setBackgroundResource(R.drawable.shape_green2);
            holder.tx_status.setTextColor(Color.parseColor("#3AB572"));
        } else {
            holder.tx_status.setBackgroundResource(R.drawable.shape_gray);
            holder.tx_status.setTextColor(Color.parseColor("#333333"));
        }
        // Price is placed between fixed text, e.g. a price of 1200000 shows as "成交总价：人民币1200000元".
        holder.tx_price.setText("成交总价：人民币" + stockHouseInfoList.get(position).getPrice() + "元");
        holder.tx_createtimeStr.setText(stockHouseInfoList.get(position).getCreateTime());
        /*************** 设置锁定表格  *****************/
        setLockTableView(holder.contentView_fwys);
        setLockTableView1(holder.contentView_fwys1);
        // Each seller becomes one row in the header's column order: name, ID type, ID number,
        // phone. The whole list is handed to the table after each addition, so two sellers give a
        // header plus two rows. With no sellers only the header remains.
        for (int m = 0; m < stockHouseInfoList.get(position).getSellers().size(); m++) {
            mRowDatas_user = new ArrayList<>();
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(m).getName()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(m).getIdenttype()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(m).getIdcard()));
            mRowDatas_user.add(String.valueOf(stockHouseInfoList.get(position).getSellers().get(m).getPhone()));
            mTableDatas.add(mRowDatas_user);
            mLockTableView.setTableDatas(mTableDatas);
        }
        // Same as the seller loop, but buyers go into the second table through mTableDatas1.
        for (int k = 0; k < stockHouseInfoList.get(position).getBuyers().size(); k++) {
            mRowDatas_user1 = new ArrayList<>();
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(k).getName()));
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(k).getIdenttype()));
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(k).getIdcard()));
            mRowDatas_user1.add(String.valueOf(stockHouseInfoList.get(position).getBuyers().get(k).getPhone()));
            mTableDatas1.add(mRowDatas_user1);
            mLockTableView1.setTableDatas(mTableDatas1);
        }
        /**********************   设置按钮是否可见   **********************************/
        if (stockHouseInfoList.get(position).getShowApplyDiscardBtn()){//是否显示申请注销按钮
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowCancelDiscardBtn()){//是否显示取消注销按钮
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowConfirmDiscardBtn()){//是否显示确认注销按钮
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowDownloadArchiveContractBtn()){//是否显示下载备案合同按钮
            holder.bt_isShowDownloadArchiveContractBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowDownloadArchiveContractBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowDownloadContractBtn()){//是否显示下载合同网签按钮
            holder.bt_isShowDownloadContractBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowDownloadContractBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowEditContractBtn()){//是否显示修改合同按钮
            holder.bt_isShowEditContractBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowEditContractBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowOnlineSignBtn()){//是否显示在线签约按钮
            holder.bt_isShowOnlineSignBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowOnlineSignBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowStartFlowBtn()){//是否显示启动流程按钮
            holder.bt_isShowStartFlowBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowStartFlowBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowOnlineTransOwnershipBtn()){//是否线上交易（转权属）按钮
            holder.bt_isShowOnlineTransOwnershipBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowOnlineTransOwnershipBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowPreViewContractBtn()){//是否显示预览合同按钮
            holder.bt_isShowPreViewContractBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowPreViewContractBtn.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getShowReasonBtn()){//是否显示失败原因按钮
            holder.bt_isShowReasonBtn.setVisibility(View.VISIBLE);
        }else {
            holder.bt_isShowReasonBtn.setVisibility(View.GONE);
        }

        // Opens a fixed web page in BaseWebActivity; the item's data is not used.
        holder.bt_isShowOnlineTransOwnershipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, BaseWebActivity.class).putExtra("URL","http://realestate.example/#/tab/home"));
            }
        });
        // Shows the item's rejection reason. The dialog callback is empty, so the dialog only
        // displays the text.
        holder.bt_isShowReasonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogContratCancel(mcontext, "审核不通过原因", stockHouseInfoList.get(position).getReason(),
                        new DialogContratCancel.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            }
                        }).show();
            }
        });
        // Confirm-discard posts right away with no confirmation dialog. The API path passed in
        // selects the operation, and contractDiscard handles the reply.
        holder.bt_isShowConfirmDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractDiscard(stockHouseInfoList.get(position).getId(),"/api/stockHousePlatform/confirmDiscard");

            }
        });
        // Cancel-discard also posts right away, to the cancel path, sharing contractDiscard's
        // reply handling.
        holder.bt_isShowCancelDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractDiscard(stockHouseInfoList.get(position).getId(),"/api/stockHousePlatform/cancelDiscard");

            }
        });

        /*******************************  是否注销  ********************************/
        holder.bt_isShowApplyDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply-discard sends its request only from the confirmation dialog's callback, so
                // closing the dialog any other way sends nothing.
                new DialogContratCancel(mcontext,  "注意","是否确认进行注销？",
                        new DialogContratCancel.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                contractDiscard(stockHouseInfoList.get(position).getId(),"/api/stockHousePlatform/applyDiscard");
                            }
                        }).show();
            }
        });
        /***************************   下载合同网签文件  **************************************/
        holder.bt_isShowDownloadContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-sign download is keyed by the contract number, while the archive download
                // below uses the item id.
                getEsign(stockHouseInfoList.get(position).getContractNo());
            }
        });
        /*****************************  预览合同   ****************************************************/
        holder.bt_isShowPreViewContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview endpoint must return a URL containing "stockhouse/".
                // getPreviewContract splits on it to build the local file name.
                getPreviewContract(stockHouseInfoList.get(position).getContractNo(), "/api/stockHousePlatform/agent/getPreViewContractUrl", "存量房合同预览");
            }
        });
        /*******************************  下载备案合同文件 **************************************/
        holder.bt_isShowDownloadArchiveContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item id and the fixed name prefix "存量房备案合同" for the saved file.
                getOfficialContract(stockHouseInfoList.get(position).getId(), "存量房备案合同");

            }
        });
        /*******************************   在线签约   ***********************************************/
        holder.bt_isShowOnlineSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a risk notice first. Only the agree button opens the item's sign URL in
                // BaseWebActivity. Disagreeing shows a second dialog that points the user to paper
                // signing.
                new DialogAddBuyerCancel(mcontext, "温馨提示",
                        "若合同签署后网签备案审核不通过，房屋权利状态存在瑕疵或合同内容填写有误，可能存在交易风险，请双方自行协商解决后续事宜。",
                        "不同意", "已阅读并同意", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                        // The dialog reports which of its views was clicked. Only submit and
                        // cancel are handled; any other id does nothing.
                        switch (view.getId()) {
                            case R.id.submit:
                                //协议同意
                                mcontext.startActivity(new Intent(mcontext, BaseWebActivity.class).putExtra("URL",stockHouseInfoList.get(position).getSignUrl()));
                                break;
                            case R.id.cancel:
                                //协议不同意
                                new DialogContratCancel(mcontext, "提示",
                                        "无法进行电子签约流程，请到中介机构或存量房网签实施机构进行纸质签约流程。",
                                        new DialogContratCancel.OnCenterItemClickListener() {
                                            @Override
                                            public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                                            }
                                        }).show();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

            }
        });
        /***************************** 发起网签  ****************************************************/
        holder.bt_isShowStartFlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the signing flow also needs confirmation; postStartFlow runs only from
                // the dialog callback.
                new DialogContratCancel(mcontext,  "注意","是否确定进行网签？",
                        new DialogContratCancel.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                postStartFlow(stockHouseInfoList.get(position).getContractNo());
                            }
                        }).show();
            }
        });
        /***************************    修改合同   *****************************************/
        holder.bt_isShowEditContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first page of the contract form for the item's request biz id. isType
                // "Business" is the mode string passed to that page.
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseNewContractPageOne.class).putExtra("bizId",stockHouseInfoList.get(position).getRequestApplyBizid()).putExtra("isType","Business"));
            }
        });


        // This return comes after every button listener is set, so it only skips the row-level
        // click handler when no listener is registered.
        if (mListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position and the whole list, so the receiver looks the item up
                // itself.
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }

    /**
     * Posts {"id": houseid} to the given path, which chooses between apply, cancel and confirm
     * discard, then acts on the code field of the reply. No HUD is shown, so the error branch only
     * logs.
     */
    private void contractDiscard(String houseid,String api) {
        JSONObject object = new JSONObject();
        try {
            object.put("id",houseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2(api, object, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                Log.e("XFW", errorMsg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                JSONObject object = new JSONObject(data.toString());
                String resultCode = object.getString("code");
                String msg = object.getString("msg");
                // "10000" means success: the server message is toasted and the host reloads the
                // list. "20099" offers face verification. Any other code shows the server message
                // in a dialog and changes nothing.
                if ("10000".equals(resultCode)){
                    ToastUtils.showSingleToast(msg);
                    //刷新页面
                    apply_target_updata.updata();
                }else if ("20099".equals(resultCode)){
                    // The server message is the dialog body. Only the "前往人脸识别" button leads on;
                    // cancel just closes the dialog.
                    new DialogAddBuyerCancel(mcontext, "提示",
                            msg,
                            "取消", "前往人脸识别", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                            switch (view.getId()) {
                                case R.id.submit:
                                    // Passes the same houseId and api that produced the 20099
                                    // reply. The result comes back to mactivity under request code
                                    // 10001.
                                    mactivity.startActivityForResult(new Intent(mactivity,ActivityStockFaceVerify.class).putExtra("houseId",houseid).putExtra("api",api),10001);
                                    break;
                                case R.id.cancel:
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();

                }else {
                    // Any other reply code only shows msg; the list is not reloaded.
                    new DialogContratCancel(mcontext, "提示", msg,
                            new DialogContratCancel.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                }
                            }).show();
                }

            }
        });
    }

    /**
     * Rebuilds the seller table in the given container with a single header row and resets
     * mTableDatas to that row, ready for onBindViewHolder to append sellers.
     */
    private void setLockTableView(ViewGroup contentView) {
        /*************** 设置锁定表格  *****************/
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();
        mfristData.add("姓名");
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("联系方式");
        mTableDatas.add(mfristData);
        // The table starts with the header row only; data rows arrive later through setTableDatas.
        mLockTableView = new LockTableView(mcontext, contentView, mTableDatas);
        // Widths are set for columns 0 to 3, matching the four cells every data row must have.
        // Empty cells show "N/A".
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列的宽度
                .setColumnWidth(1, 60)
                .setColumnWidth(2, 120)
                .setColumnWidth(3, 80)
                .setTextViewSize(12) //单位为sp
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A")//空数据以此字符代替
                .setOnItemSeletor(R.color.dashline_color)
                .show();
        // The table's scroll view has pull-to-refresh and load-more turned off, so it acts as a
        // plain table inside the list row.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Same setup as setLockTableView but stored in the "1" fields, so the buyer table and its data
     * do not overwrite the seller table in the same row.
     */
    private void setLockTableView1(ViewGroup contentView) {
        mfristData1 = new ArrayList<>();
        mTableDatas1 = new ArrayList<>();
        mfristData1.add("姓名");
        mfristData1.add("证件类型");
        mfristData1.add("证件号码");
        mfristData1.add("联系方式");
        mTableDatas1.add(mfristData1);
        mLockTableView1 = new LockTableView(mcontext, contentView, mTableDatas1);
        mLockTableView1.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列的宽度
                .setColumnWidth(1, 60)
                .setColumnWidth(2, 120)
                .setColumnWidth(3, 80)
                .setTextViewSize(12) //单位为sp
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)
                .setNullableString("N/A")//空数据以此字符代替
                .setOnItemSeletor(R.color.dashline_color)
                .show();
        mLockTableView1.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView1.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView1.getTableScrollView().setRefreshProgressStyle(4);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same type, so the adapter inflates only one layout.
        return TYPE_NOMAL;
    }

    //自定义一个ViewHolder，用于持有RecyclerView子项的View实例
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_projectName;
        TextView tx_qzh;
        TextView tx_fwzl;
        TextView tx_createtimeStr;
        TextView tx_status;
        TextView tx_price;
        LinearLayout contentView_fwys;
        LinearLayout contentView_fwys1;
        Button bt_isShowApplyDiscardBtn;
        Button bt_isShowCancelDiscardBtn;
        Button bt_isShowConfirmDiscardBtn;
        Button bt_isShowDownloadArchiveContractBtn;
        Button bt_isShowDownloadContractBtn;
        Button bt_isShowEditContractBtn;
        Button bt_isShowOnlineSignBtn;
        Button bt_isShowOnlineTransOwnershipBtn;
        Button bt_isShowPreViewContractBtn;
        Button bt_isShowStartFlowBtn;
        Button bt_isShowReasonBtn;


        /**
         * Looks up all views once per holder, so binding does not repeat findViewById. The ids
         * must exist in stock_sign_list_item_layout.
         */
        public MyViewHolder(View view) {
            super(view);

            tx_projectName = view.findViewById(R.id.tx_projectName);
            tx_qzh = view.findViewById(R.id.tx_qzh);
            tx_fwzl = view.findViewById(R.id.tx_fwzl);
            tx_createtimeStr = view.findViewById(R.id.tx_createtimeStr);
            tx_status = view.findViewById(R.id.tx_status);
            tx_price = view.findViewById(R.id.tx_price);

            contentView_fwys = view.findViewById(R.id.contentView_fwys);
            contentView_fwys1 = view.findViewById(R.id.contentView_fwys1);

            bt_isShowPreViewContractBtn = view.findViewById(R.id.bt_isShowPreViewContractBtn);
            bt_isShowStartFlowBtn = view.findViewById(R.id.bt_isShowStartFlowBtn);
            bt_isShowOnlineTransOwnershipBtn = view.findViewById(R.id.bt_isShowOnlineTransOwnershipBtn);
            bt_isShowOnlineSignBtn = view.findViewById(R.id.bt_isShowOnlineSignBtn);
            bt_isShowEditContractBtn = view.findViewById(R.id.bt_isShowEditContractBtn);
            bt_isShowDownloadContractBtn = view.findViewById(R.id.bt_isShowDownloadContractBtn);
            bt_isShowDownloadArchiveContractBtn = view.findViewById(R.id.bt_isShowDownloadArchiveContractBtn);
            bt_isShowConfirmDiscardBtn = view.findViewById(R.id.bt_isShowConfirmDiscardBtn);
            bt_isShowCancelDiscardBtn = view.findViewById(R.id.bt_isShowCancelDiscardBtn);
            bt_isShowApplyDiscardBtn = view.findViewById(R.id.bt_isShowApplyDiscardBtn);
            bt_isShowReasonBtn = view.findViewById(R.id.bt_isShowReasonBtn);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list from addDatas; before that call it is the initial empty list, giving 0.
        return stockHouseInfoList.size();
    }

    /**
     * The only view type returned by getItemViewType.
     */
    public static final int TYPE_NOMAL = 2;

    /**
     * Receives the clicked position together with the full list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<SignBizListItemVO> noticesBeans);
    }

    /**
     * Takes effect only for rows bound after the call, because the row click handler is attached
     * in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /*******************************************    预览合同   ***************************************************************************/
    private void getPreviewContract(String contractNo, String url, String filename) {
        // The HUD shown here is closed in handleError, in the cached-file branch, or by
        // DownloadFileCallBack when the download succeeds or fails.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("contractNo",contractNo);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms(url, params, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", errorMsg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // Set before the download starts so DownloadFileCallBack later picks the "存量房网签合同"
                // title.
                path_type = "stockhouse";
                JSONObject object = new JSONObject(data.toString());
                pdf_url = object.optString("data");
                // Example: filename "存量房合同预览", time 1700000000000 and a URL ending
                // "stockhouse/a.pdf" give "存量房合同预览1700000000000a.pdf". Because the name includes
                // the current millisecond, a repeat request builds a new name rather than matching
                // an earlier download.
                fileName = filename + System.currentTimeMillis() + pdf_url.split("stockhouse/")[1];//网络文件名称
                File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);// 本地文件以及路径名称
                // An existing file opens at once. Otherwise it is downloaded into the app's pdf
                // folder, and DownloadFileCallBack opens it.
                if (!file.exists()) {
                    //执行下载
                    OkHttpUtils.get(pdf_url)
                            .tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    // The cached branch opens ActivityPDFview, while a fresh download reaches
                    // ActivityJsWebView through DownloadFileCallBack.
                    mcontext.startActivity(new Intent(mcontext, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "存量房网签合同"));
                }
            }
        });
    }

    /**
     * Fetches the archived contract URL by item id, then opens a cached copy or downloads it. It
     * follows the same flow as getPreviewContract, but with path_type "tmp".
     */
    private void getOfficialContract(String id, String filename) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getOfficialContract", params, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", errorMsg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // Set before the download so DownloadFileCallBack takes its "tmp" branch.
                path_type = "tmp";
                JSONObject object = new JSONObject(data.toString());
                pdf_url = object.optString("data");
                // The name is the prefix plus the part after "tmp/", with no timestamp. For
                // example, ".../tmp/b.pdf" gives "存量房备案合同b.pdf", so a second request finds the
                // saved file and skips the download.
                fileName = filename + pdf_url.split("tmp/")[1];//网络文件名称
                File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);// 本地文件以及路径名称
                if (!file.exists()) {
                    //执行下载
                    OkHttpUtils.get(pdf_url)
                            .tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    // Opens the same viewer with the same title as the "tmp" branch of
                    // DownloadFileCallBack, so cached and fresh files look the same.
                    mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
                }
            }
        });
    }

    /**
     * 获取网签合同
     */
    private void getEsign(String contractNo) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("contractNo", contractNo);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getESignContract", params, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", errorMsg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // path_type is not set here, so a fresh download gets the title chosen by the last
                // preview or archive request. Before any of those, path_type is empty and the
                // callback's else branch is used.
                JSONObject object = new JSONObject(data.toString());
                pdf_url = object.optString("data");
                // The name depends only on the contract number; "C001" gives "C001存量房网签合同.pdf", so
                // later requests for the same contract reuse the saved file.
                fileName = contractNo + "存量房网签合同" + ".pdf";//网络文件名称
                File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);// 本地文件以及路径名称
                if (!file.exists()) {
                    //执行下载
                    OkHttpUtils.get(pdf_url)
                            .tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "存量房网签合同"));
                }
            }
        });

    }

    /**
     * Posts {"contractNo": contractNo} to start the signing flow. Any reply that reaches
     * handleData closes the HUD and reloads the list.
     */
    private void postStartFlow(String contractNo) {
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject object = new JSONObject();
        try {
            object.put("contractNo",contractNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/agent/startFlow", object, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMsg) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", errorMsg);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                JSONObject object = new JSONObject(data.toString());
                // The reply's code field is not checked here, so the list is reloaded whether or
                // not the server accepted the request.
                mSVProgressHUD.dismiss();
                apply_target_updata.updata();
            }
        });

    }

    /**
     * Saves a download into the given folder and name through okhttputils' FileCallback, then
     * opens it. It reads the adapter's shared pdf_url and path_type at completion time, so it uses
     * whatever the latest request set.
     */
    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            // The folder and name passed in decide where the file is saved, and so where the
            // existence checks above look on the next request.
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {

        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            mSVProgressHUD.dismiss();
            // "stockhouse" (preview) and "tmp" (archive) get different titles. The else branch
            // covers getEsign when path_type is still empty.
            if ("stockhouse".equals(path_type)) {
                //网签合同       预览
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "存量房网签合同"));
            } else if ("tmp".equals(path_type)) {
                //备案合同   预览
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
            } else {
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
            }
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Logs each progress update to standard output.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            Formatter.formatFileSize(mcontext, currentSize);
            Formatter.formatFileSize(mcontext, totalSize);
            Formatter.formatFileSize(mcontext, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Keeps the base class's error handling, then closes the HUD and shows a failure
            // toast; no viewer opens.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }
    }

    /**
     * Public entry to contractDiscard, so code outside the adapter can send a discard request with
     * a houseId and api path, such as the pair passed to ActivityStockFaceVerify.
     */
    public void cancel(String houseId,String api) {
        contractDiscard(houseId,api);
    }

    /**
     * Implemented by the host to reload the list. It is called after a successful discard reply
     * and after any start-flow reply.
     */
    public interface Apply_target_updata{
        void updata();
    }
}
