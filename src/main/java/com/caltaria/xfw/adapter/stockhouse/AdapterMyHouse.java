/*
 * Shows each StockHouseList record as a RecyclerView row with project name, certificate number,
 * address and status, plus seven action buttons whose visibility comes from the record's
 * getButtons() flags. addDatas must be called first, because it supplies the context used for
 * activities and dialogs, the request token, the progress HUD and the refresh callback. The edit,
 * sale-info, preview, sign-online and just-sign buttons open other activities. On-sale and
 * off-sale open a confirm dialog, and confirming posts the record's houseId to the matching shelve
 * endpoint through postStockshelve. A "10000" response code then calls Apply_target_updata so the
 * host can reload.
 */
package com.caltaria.xfw.adapter.stockhouse;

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
import com.caltaria.xfw.activity.stockhouse.ActivityAcceptList;
import com.caltaria.xfw.activity.stockhouse.ActivityHouseSaleInfo;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseDetail;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseGuide;
import com.caltaria.xfw.model.stock.StockHouseList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterMyHouse extends RecyclerView.Adapter<AdapterMyHouse.MyViewHolder> {

    /**
     * Every position reports this single view type, matching the one row layout.
     */
    public static final int TYPE_NOMAL = 2;
    private Apply_target_updata apply_target_updata;
    /**
     * addDatas replaces this reference with the caller's list; it starts empty so getItemCount
     * returns 0 until data arrives.
     */
    private List<StockHouseList> stockHouseInfoList = new ArrayList<>();
    /**
     * Optional; when it is null, binding stops before the row click handler is attached.
     */
    private OnItemClickListener mListener;
    /**
     * Built in addDatas; postStockshelve shows it, and both response callbacks dismiss it.
     */
    private SVProgressHUD mSVProgressHUD;
    private Context mcontext;
    private String token;
    //token传递

    public void addDatas(List<StockHouseList> stockHouseInfoList, String token, Context mcontext, Apply_target_updata apply_target_updata) {
        // Stores the context, token, list and callback used by later binds, dialogs and requests,
        // creates a fresh HUD, and rebinds visible rows through notifyDataSetChanged.
        this.mcontext = mcontext;
        this.token = token;
        this.stockHouseInfoList = stockHouseInfoList;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_myhouse_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tx_projectName.setText(stockHouseInfoList.get(position).getProjectName());
        // No empty check here; string concatenation shows "null" after the label if getCerNo
        // returns null.
        holder.tx_qzh.setText("权证号：" + stockHouseInfoList.get(position).getCerNo());
        holder.tx_fwzl.setText("房屋坐落：" + stockHouseInfoList.get(position).getAddress());
        holder.tx_status.setText(stockHouseInfoList.get(position).getStatus());


        // Each flag sets VISIBLE or GONE in both branches, since a recycled holder still carries
        // the previous row's visibility; getButtons() must return a non-null object for every
        // record.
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


        // Opens the accept list screen with no extras, unlike the other buttons, which pass the
        // house id.
        holder.bt_isSignOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityAcceptList.class));
            }
        });
        // Edit and edit-sale-info both open ActivityHouseSaleInfo with the same "houseId" extra.
        holder.bt_isEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityHouseSaleInfo.class)
                        .putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });

        holder.bt_isEditSaleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityHouseSaleInfo.class)
                        .putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });

        // Preview opens the detail screen keyed by the same houseId.
        holder.bt_isPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseDetail.class)
                        .putExtra("houseId", stockHouseInfoList.get(position).getHouseId()));
            }
        });
        // On-sale and off-sale both go through showNormalDialog; the label passed in builds the
        // prompt and also selects the endpoint.
        holder.bt_isOnSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // This extra uses the key "houseID" rather than "houseId" and adds fromtype
                // "fromJustSign" for the guide screen.
                mcontext.startActivity(new Intent(mcontext, ActivityStockHouseGuide.class)
                        .putExtra("houseID", stockHouseInfoList.get(position).getHouseId())
                        .putExtra("fromtype", "fromJustSign"));
            }
        });
        // Without a listener only the row click is skipped; every button listener above is already
        // attached.
        if (mListener == null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands over the full list with the position so the listener can look up the
                // record.
                mListener.onItemClick(position, stockHouseInfoList);
            }
        });
    }


    /**
     * Builds a confirm dialog whose message wraps msg. Confirming posts to onShelve only when msg
     * equals "上架"; any other value, such as "下架", posts to outShelve.
     */
    private void showNormalDialog(final int houseId, final String msg) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mcontext);
        normalDialog.setMessage("是否确认" + msg + "?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if ("上架".equals(msg)) {
                            postStockshelve(houseId, "/api/stockHousePlatform/onShelve");
                        } else {
                            postStockshelve(houseId, "/api/stockHousePlatform/outShelve");
                        }

                    }
                });
        // Tapping close dismisses the dialog through AlertDialog's standard button handling; this
        // handler only registers a dismiss listener on the builder.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    // AlertDialog.Builder.setOnDismissListener needs API 17, hence the annotation.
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
     * Shared by both shelve actions: the body is {"houseId": houseId} with the int id, only the
     * endpoint path differs, and the stored token goes with it. A JSONException from put is
     * printed and the request is still sent.
     */
    private void postStockshelve(int houseId, String Url) {
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject object = new JSONObject();
        try {
            object.put("houseId", houseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2(Url, object, token, new OKhandler() {
            @Override
            public void handleError(int errCode, String msg) {
                // Network or transport failure: hides the HUD and shows a fixed failure toast
                // rather than a server message.
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int code, Object result) throws JSONException {
                Log.e("XFW", result.toString());
                // Parses the body as JSON; optString yields "" for a missing code or msg, which
                // lands in the else branch.
                JSONObject jsonObject = new JSONObject(result.toString());
                String code2 = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                // Both branches dismiss the HUD and toast the server msg; only code "10000" calls
                // updata so the host can refresh the list after the shelve change.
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

    public interface OnItemClickListener {
        /**
         * Receives the tapped position together with the adapter's current list.
         */
        void onItemClick(int position, List<StockHouseList> stockHouseInfoList);
    }


    /**
     * Resolves the four text views and seven buttons once per inflated row so that binding only
     * updates them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_projectName, tx_qzh, tx_fwzl, tx_status;
        Button bt_isEdit, bt_isPreview, bt_isOnSale, bt_isOffSale, bt_isSignOnline, bt_isjustSign, bt_isEditSaleInfo;

        public MyViewHolder(View view) {
            super(view);
            tx_projectName = (TextView) view.findViewById(R.id.tx_projectName);
            tx_qzh = (TextView) view.findViewById(R.id.tx_qzh);
            tx_fwzl = (TextView) view.findViewById(R.id.tx_fwzl);
            tx_status = (TextView) view.findViewById(R.id.tx_status);

            bt_isEdit = (Button) view.findViewById(R.id.bt_isEdit);
            bt_isPreview = (Button) view.findViewById(R.id.bt_isPreview);
            bt_isOnSale = (Button) view.findViewById(R.id.bt_isOnSale);
            bt_isOffSale = (Button) view.findViewById(R.id.bt_isOffSale);
            bt_isSignOnline = (Button) view.findViewById(R.id.bt_isSignOnline);
            bt_isjustSign = (Button) view.findViewById(R.id.bt_isjustSign);
            bt_isEditSaleInfo = (Button) view.findViewById(R.id.bt_isEditSaleInfo);
        }
    }

    /**
     * Implemented by the host and called only after a shelve request returns code "10000".
     */
    public interface Apply_target_updata {
        void updata();
    }

}
