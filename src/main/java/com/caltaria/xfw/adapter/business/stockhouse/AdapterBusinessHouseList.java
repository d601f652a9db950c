/*
 * Lists a user's stock houses in a RecyclerView, one card per StockHouseList item, showing project
 * name, certificate number, address and status, and showing each of seven action buttons only when
 * that item's getButtons() flag for it is true. The host passes the list, an auth token, a context
 * and a refresh callback through addDatas, which must run before any list or delist action because
 * it is where the progress HUD is created. Edit, preview and sign buttons open other activities
 * with the house id. List and delist go through showNormalDialog, which confirms and picks an
 * endpoint, then postStockshelve posts the id with the token and, on code "10000", calls
 * Apply_target_updata.updata() so the host can reload.
 */
package com.caltaria.xfw.adapter.business.stockhouse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessHouseSaleInfo;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseGuide;
import com.caltaria.xfw.activity.stockhouse.ActivityAcceptList;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseDetail;
import com.caltaria.xfw.model.stock.StockHouseList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterBusinessHouseList extends RecyclerView.Adapter<AdapterBusinessHouseList.MyViewHolder> {

    /**
     * Returned by getItemViewType for every row; onCreateViewHolder ignores viewType and always
     * inflates the same layout.
     */
    public static final int TYPE_NOMAL = 2;//加载普通布局
    private SVProgressHUD mSVProgressHUD;//加载提示框
    private OnItemClickListener mListener;//条目点击事件
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before addDatas; addDatas then keeps the caller's
     * list object itself, so later changes to it show only after another notify.
     */
    private List<StockHouseList> stockHouseInfoList = new ArrayList<>();
    /**
     * Sent with every list and delist request in postStockshelve.
     */
    private String token;
    private Apply_target_updata apply_target_updata;

    /**
     * Replaces data, context, token and callback together, builds a new HUD bound to the given
     * context, and redraws every row.
     */
    public void addDatas(List<StockHouseList> stockHouseInfoList, String token, Context mcontext, Apply_target_updata apply_target_updata) {
        this.mcontext = mcontext;
        this.token = token;
        this.stockHouseInfoList = stockHouseInfoList;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    /*上架/下架成功后通知刷新*/
    public interface Apply_target_updata{
        /**
         * Called only when the server answers a list or delist request with code "10000"; failures
         * never call it.
         */
        void updata();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_myhouse_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Because holders are recycled, each button's visibility is set in both branches and every
     * listener is reset on each bind; dropping an else branch would leave a button from a
     * previously bound row visible. Listeners capture the bound position and read the list only
     * when clicked.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());
        holder.tx_qzh.setText("权证号：" + stockHouseInfoList.get(position).getCerNo());
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());
        holder.tx_status.setText(stockHouseInfoList.get(position).getStatus());
        if (stockHouseInfoList.get(position).getButtons().getEdit()) {
            holder.bt_isEdit.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isEdit.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getEditSaleInfo()) {
            holder.bt_isEditSaleInfo.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isEditSaleInfo.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getPreview()) {
            holder.bt_isPreview.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isPreview.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getOnSale()) {
            holder.bt_isOnSale.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isOnSale.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getOffSale()) {
            holder.bt_isOffSale.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isOffSale.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getSignOnline()) {
            holder.bt_isSignOnline.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isSignOnline.setVisibility(View.GONE);
        }
        if (stockHouseInfoList.get(position).getButtons().getJustSign()) {
            holder.bt_isjustSign.setVisibility(View.VISIBLE);
        } else {
            holder.bt_isjustSign.setVisibility(View.GONE);
        }
        // Opens the accept list without passing any house id.
        holder.bt_isSignOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityAcceptList.class));
            }
        });
        // Both edit buttons open the same sale info screen with the id under "houseId".
        holder.bt_isEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityBusinessHouseSaleInfo.class).putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });
        holder.bt_isEditSaleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityBusinessHouseSaleInfo.class).putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });
        holder.bt_isPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseDetail.class).putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });
        holder.bt_isOnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming this prompt posts to the onShelve endpoint (see showNormalDialog).
                showNormalDialog(stockHouseInfoList.get(position).getHouseId(), "上架");
            }
        });
        holder.bt_isOffSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNormalDialog(stockHouseInfoList.get(position).getHouseId(), "下架");
            }
        });
        holder.bt_isjustSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen gets the id under the key "houseID", plus fromtype "fromJustSign" to
                // tell it which button opened it.
                mcontext.startActivity(new Intent(mcontext, ActivityBusinessStockHouseGuide.class).putExtra("houseID", stockHouseInfoList.get(position).getHouseId()).putExtra("fromtype","fromJustSign"));
            }
        });

        // Row clicks are wired only if a listener was already set when the row is bound; calling
        // setOnItemClickListener later does not rebind rows already on screen.
        if (mListener == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }

    /**
     * houseId is the id from getHouseId. msg is both shown in the prompt and used to
     * pick the endpoint.
     */
    private void showNormalDialog(final int houseId, final String msg) {
        // The prompt reads "是否确认" + msg + "?", e.g. msg "下架" gives "是否确认下架?".
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mcontext);
        normalDialog.setMessage("是否确认" + msg + "?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the exact text "上架" selects onShelve; any other msg, "下架" included,
                        // selects outShelve.
                        if ("上架".equals(msg)) {
                            postStockshelve(houseId, "/api/stockHousePlatform/agent/onShelve");

                        } else {
                            postStockshelve(houseId, "/api/stockHousePlatform/agent/outShelve");
                        }
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
        // 显示
        normalDialog.show();

    }

    /**
     * Sends {"houseId": houseId} as JSON to url with the token and reports the server's answer as
     * a toast; the HUD is shown first and dismissed in both callbacks so it never stays up.
     */
    private void postStockshelve(int houseId, String url) {
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject object = new JSONObject();
        try {
            object.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2(url, object, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                Log.e("XFW", data.toString());
                JSONObject object = new JSONObject(data.toString());
                // optString returns an empty string for a missing key, so a reply without "code"
                // is treated as a failure.
                String resultCode = object.optString("code");
                String resultMsg = object.optString("msg");
                // E.g. {"code":"10000","msg":"ok"} toasts "ok" and calls updata();
                // {"code":"20001","msg":"busy"} only toasts "busy" and leaves the list as it is.
                if ("10000".equals(resultCode)) {//成功
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(resultMsg);
                    apply_target_updata.updata();
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(resultMsg);
                }
            }
        });

    }


    //返回条目的数量
    @Override
    public int getItemCount() {
        return stockHouseInfoList.size();
    }

    //暴露的接口（设置条目的点击事件）
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    //条目点击事件接口
    public interface OnItemClickListener {
        /**
         * Gets the whole list together with the index, so the listener reads the clicked item
         * itself.
         */
        void onItemClick(int position, List<StockHouseList> stockHouseInfoList);
    }

    /**
     * Looks up every text and button view once per inflated row so onBindViewHolder can reuse
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_projectName, tx_qzh, tx_fwzl, tx_status;
        Button bt_isEdit, bt_isPreview, bt_isOnSale, bt_isOffSale, bt_isSignOnline, bt_isjustSign, bt_isEditSaleInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx_projectName = itemView.findViewById(R.id.tx_projectName);
            tx_qzh = itemView.findViewById(R.id.tx_qzh);
            tx_fwzl = itemView.findViewById(R.id.tx_fwzl);
            tx_status = itemView.findViewById(R.id.tx_status);
            bt_isEdit = itemView.findViewById(R.id.bt_isEdit);
            bt_isPreview = itemView.findViewById(R.id.bt_isPreview);
            bt_isOnSale = itemView.findViewById(R.id.bt_isOnSale);
            bt_isOffSale = itemView.findViewById(R.id.bt_isOffSale);
            bt_isSignOnline = itemView.findViewById(R.id.bt_isSignOnline);
            bt_isjustSign = itemView.findViewById(R.id.bt_isjustSign);
            bt_isEditSaleInfo = itemView.findViewById(R.id.bt_isEditSaleInfo);
        }
    }

    //所有条目都使用普通布局
    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so this always returns 2.
        return TYPE_NOMAL;
    }


}
