/*
 * Renders a RecyclerView list of second-hand housing contract records and runs the per-record
 * contract actions started from each row. addDatas must be called first: it stores the list, the
 * auth token, the context, the host activity and a refresh callback, and it creates the progress
 * overlay that the request methods use. onBindViewHolder fills each row's text, builds two
 * four-column tables (sellers, then buyers), shows only the buttons the record's flags allow, and
 * wires each button to a dialog, a screen launch or a server request. After a successful discard
 * or start-flow request, Apply_target_updata.updata() asks the host to reload the list. The three
 * contract-fetch methods share the pdf_url, fileName and path_type fields with
 * DownloadFileCallBack, which opens the downloaded file.
 */
package com.caltaria.xfw.adapter.stockhouse;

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
import com.caltaria.xfw.model.stock.StockHouseContractBuyerVO;
import com.caltaria.xfw.model.stock.StockHouseContractSellerVO;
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

public class AdapterContractSignList extends RecyclerView.Adapter<AdapterContractSignList.MyViewHolder> {


    private Context mcontext;
    /**
     * Starts as an empty list so that getItemCount returns 0 until addDatas supplies real data.
     * addDatas then stores the caller's list object itself.
     */
    private List<SignBizListItemVO> stockHouseInfoList = new ArrayList<>();
    /**
     * getItemViewType returns this value for every position, so the adapter has a single row
     * layout.
     */
    public static final int TYPE_NOMAL = 2;
    /**
     * Rebuilt by setLockTableView and setLockTableView1 on every bind, so these fields always
     * refer to the tables of the row bound most recently.
     */
    private LockTableView mLockTableView;
    private LockTableView mLockTableView1;
    /**
     * Table rows: index 0 is the header row, followed by one row per seller (mTableDatas) or per
     * buyer (mTableDatas1).
     */
    ArrayList<ArrayList<String>> mTableDatas;
    ArrayList<ArrayList<String>> mTableDatas1;
    private ArrayList<String> mfristData;
    private ArrayList<String> mfristData1;
    private ArrayList<String> mRowDatas_user;
    private ArrayList<String> mRowDatas_user1;

    /**
     * Created in addDatas. Every request method calls showWithStatus or dismiss on it, so addDatas
     * must run before any button can be pressed.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * pdf_url and fileName are written by the fetch handlers just before a download starts, and
     * DownloadFileCallBack.onResponse reads pdf_url again when it opens the viewer.
     */
    private String pdf_url;
    private String fileName;
    /**
     * Chooses the viewer title in DownloadFileCallBack.onResponse. getPreviewContract sets it to
     * "stockhouse" and getOfficialContract sets it to "tmp". getEsign leaves whatever value the
     * last call stored.
     */
    private String path_type = "";
    /**
     * Called after a discard request returns code 10000 and after any response to startFlow, so
     * the host can refresh the list.
     */
    private Apply_target_updata apply_target_updata;
    /**
     * Sent with every OkHTTPManger1 request made by this adapter.
     */
    private String token;
    /**
     * Used instead of mcontext for the face-verification launch, because that launch needs
     * startActivityForResult.
     */
    private Activity mactivity;

    /**
     * Receives the clicked position together with the whole list, so the handler can read any
     * record.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion, List<SignBizListItemVO> houselist);
    }

    private OnItemClickListener mListener;
    /**
     * Replaces the data, context, activity, token and callback in one step, then redraws every
     * row. Each call creates a new progress overlay for the new context.
     */
    public void addDatas(List<SignBizListItemVO> stockHouseInfoList,String token, Context mcontext, Activity mactivity,Apply_target_updata apply_target_updata) {
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        this.token = token;
        this.stockHouseInfoList = stockHouseInfoList;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_sign_list_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());
        // Only the first certificate is shown. With an empty list the label is shown alone.
        if (stockHouseInfoList.get(position).getCerts().size() > 0) {
            holder.tx_qzh.setText("权证号：" + stockHouseInfoList.get(position).getCerts().get(0));
        } else {
            holder.tx_qzh.setText("权证号：");
        }

        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());

        holder.tx_status.setText(stockHouseInfoList.get(position).getStatus());
        // Only an exact match on this status text gets the green style. Every other status,
        // including null, falls to the grey style.
        if ("备案-审核通过".equals(stockHouseInfoList.get(position).getStatus())) {
            holder.tx_status.setBackgroundResource(R.drawable.shape_green2);
            holder.tx_status.setTextColor(Color.parseColor("#3AB572"));
        } else {
            holder.tx_status.setBackgroundResource(R.drawable.shape_gray);
            holder.tx_status.setTextColor(Color.parseColor("#333333"));
        }

        holder.tx_price.setText("成交总价：人民币" + stockHouseInfoList.get(position).getPrice() + "元");
        holder.tx_createtimeStr.setText(stockHouseInfoList.get(position).getCreateTime());

        // These calls must come before the loops below, because they create the fresh mTableDatas
        // and mTableDatas1 lists (header row already added) that the loops append to.
        setLockTableView(holder.contentView_fwys);
        setLockTableView1(holder.contentView_fwys1);

        // Each seller becomes a row of four cells in header order: name, ID type, ID number,
        // phone. Appending "" turns every value into a String, and a null value becomes the text
        // "null". For example, two sellers give a table of three rows: the header plus two data
        // rows.
        for (int m = 0; m < stockHouseInfoList.get(position).getSellers().size(); m++) {
            mRowDatas_user = new ArrayList<>();
            mRowDatas_user.add(stockHouseInfoList.get(position).getSellers().get(m).getName() + "");
            mRowDatas_user.add(stockHouseInfoList.get(position).getSellers().get(m).getIdenttype() + "");
            mRowDatas_user.add(stockHouseInfoList.get(position).getSellers().get(m).getIdcard() + "");
            mRowDatas_user.add(stockHouseInfoList.get(position).getSellers().get(m).getPhone() + "");

            mTableDatas.add(mRowDatas_user);
            // The table data is re-set after each append, so the last call carries every row. With
            // no sellers the loop does not run and the table shows only its header.
            mLockTableView.setTableDatas(mTableDatas);
        }

        // Buyers fill the second table in the same way, using the same four columns.
        for (int i = 0; i < stockHouseInfoList.get(position).getBuyers().size(); i++) {
            mRowDatas_user1 = new ArrayList<>();
            mRowDatas_user1.add(stockHouseInfoList.get(position).getBuyers().get(i).getName() + "");
            mRowDatas_user1.add(stockHouseInfoList.get(position).getBuyers().get(i).getIdenttype() + "");
            mRowDatas_user1.add(stockHouseInfoList.get(position).getBuyers().get(i).getIdcard() + "");
            mRowDatas_user1.add(stockHouseInfoList.get(position).getBuyers().get(i).getPhone() + "");

            mTableDatas1.add(mRowDatas_user1);
            mLockTableView1.setTableDatas(mTableDatas1);
        }


        // Each server flag on the record controls exactly one button. GONE removes the button from
        // the layout, so the visible buttons close up around it.
        if (stockHouseInfoList.get(position).getShowApplyDiscardBtn()) {
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowApplyDiscardBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowCancelDiscardBtn()) {
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowCancelDiscardBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowConfirmDiscardBtn()) {
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowConfirmDiscardBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowDownloadArchiveContractBtn()) {
            holder.bt_isShowDownloadArchiveContractBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowDownloadArchiveContractBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowDownloadContractBtn()) {
            holder.bt_isShowDownloadContractBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowDownloadContractBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowEditContractBtn()) {
            holder.bt_isShowEditContractBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowEditContractBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowOnlineSignBtn()) {
            holder.bt_isShowOnlineSignBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowOnlineSignBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowStartFlowBtn()) {
            holder.bt_isShowStartFlowBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowStartFlowBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowOnlineTransOwnershipBtn()) {
            holder.bt_isShowOnlineTransOwnershipBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowOnlineTransOwnershipBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowPreViewContractBtn()) {
            holder.bt_isShowPreViewContractBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowPreViewContractBtn.setVisibility(View.GONE);
        }

        if (stockHouseInfoList.get(position).getShowReasonBtn()) {
            holder.bt_isShowReasonBtn.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isShowReasonBtn.setVisibility(View.GONE);
        }

        // Opens BaseWebActivity at a fixed address passed in the "URL" extra. The address does not
        // depend on the row.
        holder.bt_isShowOnlineTransOwnershipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, BaseWebActivity.class).putExtra("URL", "http://registry.example/#/tab/home"));
            }
        });

        holder.bt_isShowReasonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the record's rejection reason. The click callback is empty, so the dialog
                // only displays the text.
                new DialogContratCancel(mcontext, "审核不通过原因", stockHouseInfoList.get(position).getReason(), new DialogContratCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                    }
                }).show();
            }
        });

        holder.bt_isShowConfirmDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm-discard and cancel-discard send their request straight away. Only
                // apply-discard, below, asks for confirmation first.
                contractDiscard(stockHouseInfoList.get(position).getId(), "/api/stockHousePlatform/confirmDiscard");
            }
        });

        holder.bt_isShowCancelDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractDiscard(stockHouseInfoList.get(position).getId(), "/api/stockHousePlatform/cancelDiscard");
            }
        });

        holder.bt_isShowApplyDiscardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogContratCancel(mcontext, "注意", "是否确认进行注销？", new DialogContratCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                        // Runs only from the confirm dialog's callback. The record id and endpoint
                        // path decide which discard action the server performs.
                        contractDiscard(stockHouseInfoList.get(position).getId(), "/api/stockHousePlatform/applyDiscard");
                    }
                }).show();
            }
        });

        //下载合同
        holder.bt_isShowDownloadContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the signed contract by contract number through getEsign, which downloads
                // the file or reuses a saved copy.
                getEsign(stockHouseInfoList.get(position).getContractNo());
            }
        });

        holder.bt_isShowPreViewContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is the title prefix that getPreviewContract puts at the start
                // of the saved file name.
                getPreviewContract(stockHouseInfoList.get(position).getContractNo(), "/api/stockHousePlatform/getPreViewContractUrl", "存量房合同预览");
            }
        });

        holder.bt_isShowDownloadArchiveContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filed contract is looked up by record id rather than by contract number.
                getOfficialContract(stockHouseInfoList.get(position).getId(), "存量房备案合同");
            }
        });

        holder.bt_isShowOnlineSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a risk notice with two buttons before online signing. Declining shows a
                // second dialog that points the user to paper signing. Agreeing opens the record's
                // own sign URL in BaseWebActivity.
                new DialogAddBuyerCancel(mcontext, "温馨提示", "若合同签署后网签备案审核不通过，房屋权利状态存在瑕疵或合同内容填写有误，可能存在交易风险，请双方自行协商解决后续事宜。", "不同意", "已阅读并同意", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                        // Only the cancel and submit ids are handled; a click on any other view in
                        // the dialog does nothing.
                        switch (view.getId()) {
                            case R.id.cancel:
                                new DialogContratCancel(mcontext, "提示", "无法进行电子签约流程，请到中介机构或存量房网签实施机构进行纸质签约流程。", new DialogContratCancel.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                                    }
                                }).show();

                                break;
                            case R.id.submit:
                                mcontext.startActivity(new Intent(mcontext, BaseWebActivity.class).putExtra("URL", stockHouseInfoList.get(position).getSignUrl()));
                                break;
                        }
                    }
                }).show();
            }
        });

        holder.bt_isShowStartFlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogContratCancel(mcontext, "注意", "是否确定进行网签？", new DialogContratCancel.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                        // The start-flow request is sent only after the user confirms in this
                        // dialog.
                        postStartFlow(stockHouseInfoList.get(position).getContractNo());
                    }
                }).show();
            }
        });
//修改合同
        holder.bt_isShowEditContractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first page of the contract form for the record's request bizId.
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseNewContractPageOne.class).putExtra("bizId", stockHouseInfoList.get(position).getRequestApplyBizid()));
            }
        });


        // This return comes after all the button wiring, so the buttons work even without a
        // listener. The whole-row click is attached only when setOnItemClickListener has supplied
        // one.
        if (mListener == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }

    /**
     * Posts {"id": houseid} to the given discard endpoint. Code "10000" shows msg and refreshes
     * the list. Code "20099" offers face verification. Any other code shows msg in a dialog. For
     * example, a response with code 20099 and msg "verify first" opens the two-button dialog, and
     * its submit button starts ActivityStockFaceVerify.
     */
    private void contractDiscard(String houseid, String api) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", houseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Errors are only logged, and no progress overlay is shown for this request.
        OkHTTPManger1.getInstance().postAsynRequireJson2(api, jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {
                // getString throws JSONException when code or msg is missing, and handleData
                // passes that exception on to its caller.
                JSONObject jsonObject = new JSONObject(data.toString());
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if ("10000".equals(code)) {
                    ToastUtils.showSingleToast(msg);
                    apply_target_updata.updata();
                } else if ("20099".equals(code)) {
                    new DialogAddBuyerCancel(mcontext, "提示", msg, "取消", "前往人脸识别", new DialogAddBuyerCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view) {
                            switch (view.getId()) {
                                case R.id.cancel:
                                    break;
                                case R.id.submit:
                                    // Sends the same houseId and endpoint path to the verification
                                    // screen, with request code 10001 for the host activity's
                                    // result handling. The public cancel method reruns this same
                                    // request.
                                    mactivity.startActivityForResult(new Intent(mactivity, ActivityStockFaceVerify.class).putExtra("houseId", houseid).putExtra("api", api), 10001);
                                    break;
                            }
                        }
                    }).show();
                } else {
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
     * Creates a new header row and table list, then builds a LockTableView inside the row's
     * container. The four column widths 60, 60, 120 and 80 match the name, ID type, ID number and
     * contact columns, and empty cells show "N/A".
     */
    private void setLockTableView(ViewGroup contentView) {
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();
        mfristData.add("姓名");
        mfristData.add("证件类型");
        mfristData.add("证件号码");
        mfristData.add("联系方式");
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(mcontext, contentView, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置列的宽度
                .setColumnWidth(1, 60)//设置列的宽度
                .setColumnWidth(2, 120)//设置列的宽度
                .setColumnWidth(3, 80)//设置列的宽度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color).show(); //点击行背景色

        // Pull-to-refresh and load-more are turned off, so dragging inside the embedded table
        // cannot trigger a list-style refresh.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Works like setLockTableView but fills the buyer fields and container, so the two tables
     * never share row lists.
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
                .setColumnWidth(0, 60)//设置列的宽度
                .setColumnWidth(1, 60)//设置列的宽度
                .setColumnWidth(2, 120)//设置列的宽度
                .setColumnWidth(3, 80)//设置列的宽度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin) //字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color).show(); //点击行背景色

        mLockTableView1.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView1.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView1.getTableScrollView().setRefreshProgressStyle(4);
    }

    @Override
    public int getItemCount() {
        // Reads the current list size, so the count follows whatever list addDatas last stored.
        return stockHouseInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same constant for every row, so all rows share one holder type.
        return TYPE_NOMAL;
    }


    /**
     * Looks up every view once per inflated row, so onBindViewHolder can reuse the references when
     * the row is recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_projectName, tx_qzh, tx_fwzl, tx_createtimeStr, tx_status, tx_price;
        LinearLayout contentView_fwys;
        LinearLayout contentView_fwys1;

        Button bt_isShowPreViewContractBtn, bt_isShowStartFlowBtn, bt_isShowOnlineTransOwnershipBtn, bt_isShowOnlineSignBtn, bt_isShowEditContractBtn
                , bt_isShowDownloadContractBtn, bt_isShowDownloadArchiveContractBtn, bt_isShowConfirmDiscardBtn, bt_isShowCancelDiscardBtn
                , bt_isShowApplyDiscardBtn, bt_isShowReasonBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx_projectName = (TextView) itemView.findViewById(R.id.tx_projectName);
            tx_qzh = (TextView) itemView.findViewById(R.id.tx_qzh);
            tx_fwzl = (TextView) itemView.findViewById(R.id.tx_fwzl);
            tx_createtimeStr = (TextView) itemView.findViewById(R.id.tx_createtimeStr);
            tx_status = (TextView) itemView.findViewById(R.id.tx_status);
            tx_price = (TextView) itemView.findViewById(R.id.tx_price);
            contentView_fwys = (LinearLayout) itemView.findViewById(R.id.contentView_fwys);
            contentView_fwys1 = (LinearLayout) itemView.findViewById(R.id.contentView_fwys1);

            bt_isShowPreViewContractBtn = (Button) itemView.findViewById(R.id.bt_isShowPreViewContractBtn);
            bt_isShowStartFlowBtn = (Button) itemView.findViewById(R.id.bt_isShowStartFlowBtn);
            bt_isShowOnlineTransOwnershipBtn = (Button) itemView.findViewById(R.id.bt_isShowOnlineTransOwnershipBtn);
            bt_isShowOnlineSignBtn = (Button) itemView.findViewById(R.id.bt_isShowOnlineSignBtn);
            bt_isShowEditContractBtn = (Button) itemView.findViewById(R.id.bt_isShowEditContractBtn);
            bt_isShowDownloadContractBtn = (Button) itemView.findViewById(R.id.bt_isShowDownloadContractBtn);
            bt_isShowDownloadArchiveContractBtn = (Button) itemView.findViewById(R.id.bt_isShowDownloadArchiveContractBtn);
            bt_isShowConfirmDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowConfirmDiscardBtn);
            bt_isShowCancelDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowCancelDiscardBtn);
            bt_isShowApplyDiscardBtn = (Button) itemView.findViewById(R.id.bt_isShowApplyDiscardBtn);
            bt_isShowReasonBtn = (Button) itemView.findViewById(R.id.bt_isShowReasonBtn);
        }
    }

    /**
     * Requests the preview URL for a contract number; the response field "data" holds the file
     * URL. The URL must contain "stockhouse/": split index 1 takes the text after its first
     * occurrence, up to any second one. For example, ".../stockhouse/a.pdf" with the prefix given
     * by the preview button gives that prefix, then the current time in milliseconds, then
     * "a.pdf".
     */
    private void getPreviewContract(String ContractId, String api, final String _fileName) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("contractNo", ContractId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms(api, params, token, new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {
                // Set before the download starts, so that onResponse chooses the stockhouse viewer
                // title.
                path_type = "stockhouse";

                JSONObject jsonObject = new JSONObject(data.toString());
                pdf_url = jsonObject.optString("data");
                String newUrl = pdf_url.split("stockhouse/")[1];
                fileName = _fileName + System.currentTimeMillis() + newUrl;
                File fileNames = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);
                // A saved file with this name opens at once in ActivityPDFview. Otherwise the file
                // is downloaded into the pdf folder, and DownloadFileCallBack.onResponse opens it
                // in ActivityJsWebView.
                if (!fileNames.exists()) {
                    OkHttpUtils.get(pdf_url).tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    mcontext.startActivity(new Intent(mcontext, ActivityPDFview.class).putExtra("path", fileNames.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "存量房网签合同"));
                }
            }
        });
    }

    //下载文件
    private class DownloadFileCallBack extends FileCallback {
        /**
         * Saves the response body as destFileName inside destFileDir, which is the pdf folder used
         * by the exists checks.
         */
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, @Nullable Response response) {
            mSVProgressHUD.dismiss();
            if ("stockhouse".equals(path_type)) {
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "存量房网签合同"));
            } else if ("tmp".equals(path_type)) {
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
            } else {
                mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
            }
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            String downloadLength = Formatter.formatFileSize(mcontext, currentSize);
            String totalLength = Formatter.formatFileSize(mcontext, totalSize);
            String speed = Formatter.formatFileSize(mcontext, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }
    }

    /**
     * Looks up the filed contract by record id; the response field "data" holds the file URL. The
     * URL must contain "tmp/". The file name is the title plus the text after it, with no
     * timestamp, so "x/tmp/b.pdf" becomes the archive title followed by "b.pdf" on every request.
     */
    private void getOfficialContract(String id, final String _fileName) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getOfficialContract", params, token, new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {
                // Set before the download starts, so that onResponse uses the title for the "tmp"
                // branch.
                path_type = "tmp";
                JSONObject jsonObject = new JSONObject(data.toString());
                pdf_url = jsonObject.optString("data");
                String newUrl = pdf_url.split("tmp/")[1];
                fileName = _fileName + newUrl;
                File fileNames = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);
                if (!fileNames.exists()) {
                    OkHttpUtils.get(pdf_url).tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", fileNames.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
                }
            }
        });
    }

    /**
     * Downloads the signed contract for a contract number, naming the file from that number. For
     * example, contract number C1 gives "C1" followed by the fixed title text and ".pdf". The file
     * is reused whenever that name already exists.
     */
    private void getEsign(String contractNo) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("contractNo", contractNo);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/getESignContract", params, token, new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {

                JSONObject jsonObject = new JSONObject(data.toString());
                // optString returns an empty string when "data" is missing, so a missing field
                // does not throw here.
                pdf_url = jsonObject.optString("data");

                fileName = contractNo + "存量房网签合同" + ".pdf";
                File fileNames = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + fileName);
                if (!fileNames.exists()) {
                    // path_type is not set on this path, so onResponse uses the value from the
                    // last preview or archive request, or the empty string it starts with.
                    OkHttpUtils.get(pdf_url).tag(this)
                            .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", fileName));
                } else {
                    mSVProgressHUD.dismiss();
                    mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", fileNames.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "网签合同预览"));
                }
            }
        });
    }

    /**
     * Posts {"contractNo": contractNo} to the start-flow endpoint. When the body parses as a JSON
     * object, it hides the overlay and refreshes the list, without reading any code field from the
     * response.
     */
    private void postStartFlow(String contractNo) {
        mSVProgressHUD.showWithStatus("加载中...");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contractNo", contractNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("/api/stockHousePlatform/startFlow", jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int state, String error) {
                mSVProgressHUD.dismiss();
                Log.e("XFW", error);
            }

            @Override
            public void handleData(int state, Object data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data.toString());
                mSVProgressHUD.dismiss();
                apply_target_updata.updata();
            }
        });
    }

    /**
     * Implemented by the host to reload the list. It is called after a successful discard and
     * after start-flow.
     */
    public interface Apply_target_updata {
        void updata();
    }

    /**
     * Public entry to contractDiscard. It lets code outside the adapter send a discard request for
     * a given id and endpoint path.
     */
    public void cancel(String id, String api) {
        contractDiscard(id, api);
    }
}
