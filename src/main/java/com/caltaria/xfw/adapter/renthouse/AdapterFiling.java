/*
 * Shows a landlord's rental filing records as RecyclerView rows, and turns each row's status
 * string into a set of visible action buttons. addDatas must run first: it supplies the list, auth
 * token, context and refresh callback that every click handler, dialog and request here relies on.
 * Clicks either open another screen with the record id, or go through a confirmation dialog to a
 * network call (publish or unpublish, cancel filing, generate contract, fetch certificate). The
 * progress HUD is shown before each request and dismissed on every outcome. After a successful
 * change, the Apply_target_updata callback lets the owner reload the list.
 */
package com.caltaria.xfw.adapter.renthouse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.base.BaseApi;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityContractWeb;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivitySetHouseInfo;
import com.caltaria.xfw.activity.ActivityUploadQzy;
import com.caltaria.xfw.activity.ActivityZlbaThree;
import com.caltaria.xfw.activity.business.ActivityBusinessWqOne;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogContratCancel;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses a single row layout. All per-row behaviour is chosen by the record's status string in
 * onBindViewHolder.
 */
public class AdapterFiling extends RecyclerView.Adapter<AdapterFiling.MyViewHolder> {


    /**
     * Receives the tapped position together with the adapter's whole current list, so the listener
     * can read the record without its own copy.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<ZlbaList> zlbaLists);
    }

    /**
     * Fired after a status update succeeds, or after the user closes the cancellation result
     * dialog, so the owning screen can reload its data.
     */
    public interface Apply_target_updata {
        void updata();
    }
    /**
     * Set only through addDatas. A request that completes before addDatas has run would find it
     * null.
     */
    private Apply_target_updata apply_target_updata;

    /**
     * Optional row-tap listener. It is read at bind time, so it must be set before rows are bound
     * to take effect.
     */
    private OnItemClickListener mListener;

    /**
     * Starts empty so getItemCount returns 0 before addDatas. addDatas later replaces it with the
     * caller's own list reference.
     */
    private List<ZlbaList> zlbaLists =new ArrayList<>();

    /**
     * Used for inflating dialogs, starting activities, building download paths and formatting
     * sizes. Set only by addDatas.
     */
    private Context context;

    /**
     * One HUD per addDatas call, shared by all requests. Each request shows it and dismisses it on
     * both success and failure.
     */
    private SVProgressHUD mSVProgressHUD;

    /**
     * Auth token passed unchanged to every OkHTTPManger1 request made by this adapter.
     */
    private String token;

    /**
     * Replaces the data source and the shared state in one call, then redraws every row. The list
     * is kept by reference, so later changes by the caller show up on the next bind.
     */
    public void addDatas(List<ZlbaList> datas, String token, Context context,Apply_target_updata apply_target_updata) {
        this.context=context;
        this.token = token;
        this.zlbaLists =datas;
        this.apply_target_updata=apply_target_updata;
        // The HUD is rebuilt here because it needs the context that has just been assigned.
        mSVProgressHUD = new SVProgressHUD(this.context);
        // 通知数据集变化，视图需要刷新
        this.notifyDataSetChanged();
    }

    /**
     * Inflates fbfy_item_layout without attaching it, as RecyclerView requires. The holder caches
     * the child views.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fbfy_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Fills the four text fields, then picks colours and button visibility from the status. Each
     * of the eleven recognised statuses sets all eight buttons explicitly, because recycled
     * holders still carry the previous row's state. Click listeners capture the bound position and
     * read the record when clicked.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tx_cerno.setText(zlbaLists.get(position).getQzh());
        holder.tx_adress.setText(zlbaLists.get(position).getFwzl());
        holder.tx_status.setText(zlbaLists.get(position).getStatus());
        // getHouseinfoVOS must return a non-null object for every record, or binding throws here.
        holder.tx_projectName.setText(zlbaLists.get(position).getHouseinfoVOS().getXmmc());

        // Red, green and blue styling groups the statuses into rejected or pending action,
        // approved, and under review. The label on bt_beian decides what its click does below.
        if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            holder.bt_beian.setText("去备案");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.VISIBLE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("审核不通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            holder.bt_beian.setText("打印备案证明");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            // Only an approved filing exposes bt_cancel, relabelled for cancelling the filing. It
            // leads to showCancelDialog.
            holder.bt_cancel.setVisibility(View.VISIBLE);
            holder.bt_cancel.setText("注销");
        } else if ("审核中".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#319DE6"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_blue);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("去备案");
            holder.bt_fabu.setText("发布");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.VISIBLE);
            holder.bt_fabu.setVisibility(View.VISIBLE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("已发布".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            holder.bt_fabu.setText("下架");
            holder.bt_bianji.setText("填写网签合同");
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.VISIBLE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.VISIBLE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("已禁用".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("合同编辑中".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.VISIBLE);
            holder.bt_scht.setVisibility(View.VISIBLE);
            holder.bt_bianji.setText("编辑合同");
            holder.bt_scht.setText("生成合同");
            holder.bt_cancel.setVisibility(View.GONE);
        } else if ("合同生成完毕".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.VISIBLE);
            holder.bt_chakan.setVisibility(View.VISIBLE);
            holder.bt_bianji.setVisibility(View.VISIBLE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
            holder.bt_wangqian.setText("去网签");
            holder.bt_bianji.setText("编辑合同");
            holder.bt_chakan.setText("查看合同");
        } else if ("待确认合同".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.VISIBLE);
            holder.bt_chakan.setVisibility(View.VISIBLE);
            holder.bt_bianji.setVisibility(View.VISIBLE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_cancel.setVisibility(View.GONE);
            holder.bt_wangqian.setText("去网签");
            holder.bt_bianji.setText("编辑合同");
            holder.bt_chakan.setText("查看合同");
        }
        // Opens the house-info editor in edit mode. The record id is sent as a long under "id".
        holder.bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivitySetHouseInfo.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromwhat", "fromEdit");
                bundle.putLong("id", zlbaLists.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Toggles publication. A "已发布" record asks to go back to "未发布", and a "未发布" record asks to
        // become "已发布". Any other status does nothing, though the button is only visible for these
        // two.
        holder.bt_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("已发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "未发布", "是否确认下架？");
                } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "已发布", "是否确认发布？");
                }
            }
        });
        // One button with several meanings. It starts filing for "审核通过" or "未发布", downloads and
        // shows the certificate for "备案通过", and shows the stored rejection reason for both
        // rejected statuses.
        holder.bt_beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(context, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
                    // The whole list goes into the bundle along with listPos, so the next screen
                    // can pick the record itself. The cast requires the list given to addDatas to
                    // implement Serializable.
                    bundle.putSerializable("zlbaLists", (Serializable) zlbaLists);
                    bundle.putString("fromwhat", "fromList");
                    bundle.putInt("listPos", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }  else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(context, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaLists", (Serializable) zlbaLists);
                    bundle.putString("fromwhat", "fromList");
                    bundle.putInt("listPos", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {
                    // The certificate number read from the record must be a String, or this cast
                    // fails.
                    getCert((String) (zlbaLists.get(position).getBazmbh()));
                } else if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
                    // The dialog only displays getBabtgyy. Its button handler is empty, so nothing
                    // is refreshed afterwards.
                    new DialogContratCancel(context,
                            "审核不通过原因",
                            zlbaLists.get(position).getBabtgyy(),
                            new DialogContratCancel.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                                }
                            }).show();
                } else if ("审核不通过".equals(zlbaLists.get(position).getStatus())) {
                    new DialogContratCancel(context,
                            "审核不通过原因",
                            zlbaLists.get(position).getBabtgyy(),
                            new DialogContratCancel.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                                }
                            }).show();
                }
            }
        });

        // Opens the upload screen for the signing step with the filing id. fromPage tells that
        // screen the call came from the rental flow.
        holder.bt_wangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityUploadQzy.class)
                        .putExtra("filingId", zlbaLists.get(position).getId())
                        .putExtra("fromPage", "fromRental"));
            }
        });

        // Confirmation comes first: showCancelDialog calls contractCancel only on the positive
        // button.
        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        // The same editor screen is used whether this button reads as fill-in or edit contract.
        // Only the filing id is passed.
        holder.bt_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityBusinessWqOne.class)
                        .putExtra("filingId", zlbaLists.get(position).getId()));
            }
        });
        // Asks the server to generate the contract. createContract opens the result page when it
        // succeeds.
        holder.bt_scht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createContract(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        // Opens the generated contract page directly. Its address is built from the record id
        // followed by ".html", so no server round trip is needed.
        holder.bt_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ActivityContractWeb.class)
                        .putExtra("URL", "https://www.rental-portal.example/pics/attach/contract/rental/"+zlbaLists.get(position).getId()+".html"));
            }
        });

        // The returns sit after all button listeners, so buttons always work. Only the whole-row
        // tap depends on a listener being set.
        if (mListener == null)
            return;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, zlbaLists);
            }
        });

    }

    /**
     * Counts the current list, which is 0 until addDatas supplies data.
     */
    @Override
    public int getItemCount() {
        return zlbaLists.size();
    }


    /**
     * Affects only rows bound after this call, since the row listener is attached during binding.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    // 作用：在设置多类型RecyclerView时，可通过该方法获取当前元素的类型
    @Override
    public int getItemViewType(int position) {
        // Always the same constant, so every row shares one holder type and layout.
        return TYPE_NOMAL;
    }

    /**
     * The only view type this adapter reports.
     */
    public static final int TYPE_NOMAL = 2;

    /**
     * Holds direct references to the row's four text views and eight buttons, so binding does not
     * repeat view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tx_cerno;
        TextView tx_adress;
        TextView tx_status;
        TextView tx_projectName;
        Button bt_edit;
        Button bt_fabu;
        Button bt_beian;
        Button bt_wangqian;
        Button bt_scht;
        Button bt_chakan;
        Button bt_bianji;
        Button bt_cancel;

        /**
         * Each id must exist in fbfy_item_layout, or the matching field stays null and binding
         * fails.
         */
        public MyViewHolder(View view) {
            super(view);

            tx_cerno = (TextView) view.findViewById(R.id.tx_cerno);
            tx_adress = (TextView) view.findViewById(R.id.tx_adress);
            tx_status = (TextView) view.findViewById(R.id.tx_status);
            tx_projectName = (TextView) view.findViewById(R.id.tx_projectName);
            bt_edit = (Button) view.findViewById(R.id.bt_edit);
            bt_fabu = (Button) view.findViewById(R.id.bt_fabu);
            bt_beian = (Button) view.findViewById(R.id.bt_beian);
            bt_wangqian = (Button) view.findViewById(R.id.bt_wangqian);
            bt_scht = (Button) view.findViewById(R.id.bt_scht);
            bt_chakan = (Button) view.findViewById(R.id.bt_chakan);
            bt_bianji = (Button) view.findViewById(R.id.bt_bianji);
            bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        }
    }


    /**
     * Shared between getCert and DownloadFileCallBack.onResponse, which both pass it on to the PDF
     * viewer.
     */
    private String pdf_url;

    /**
     * Asks the server for the certificate path by number, then shows the PDF from local storage.
     * It downloads the file first only if no file with that name is saved under the app's pdf
     * folder.
     */
    private void getCert(String bazmbh) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("bazmbh", bazmbh);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getCert", map,
                token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {

                        // Only a "code" of "10000" takes the success path. Any other code is shown
                        // to the user through its "msg".
                        if ("10000".equals(new JSONObject(data.toString()).getString("code"))) {
                            pdf_url = "https://pics.rental-portal.example" + new JSONObject(data.toString()).getString("data");
                            // The returned path must contain "tmp/", and the text after it becomes
                            // the local name. For example, "/a/tmp/x1.pdf" is saved as
                            // "租赁备案证明x1.pdf".
                            String filename = "租赁备案证明" + pdf_url.split("tmp/")[1];
                            File file = new File(FileDownloadUtils.getFileSavePath(context) + "/pdf/" + filename);
                            // An existing file is reused without downloading again. In that case
                            // the HUD is dismissed here, because no download callback will do it.
                            if (!file.exists()) {
                                OkHttpUtils
                                        .get(BaseApi.absolute(pdf_url))
                                        .tag(this)
                                        .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(context) + "/pdf/", filename));
                            } else {
                                mSVProgressHUD.dismiss();
                                context.startActivity(new Intent(context, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url));
                            }
                        } else {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                        }
                    }
                });
    }

    /**
     * Cancels a filing with a JSON body holding only the id. Whatever the server returns is shown
     * in a dialog, and the list refresh runs when that dialog's button is pressed.
     */
    private void contractCancel(String id) {
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the JSON-body POST variant, unlike getUpdateStatus, which posts a map.
        OkHTTPManger1.getInstance().postAsynRequireJson2("api/filing/rentContractCancel", jsonObject,
                token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {
                        mSVProgressHUD.dismiss();
                        // No check on "code" here: success and failure messages reach the user the
                        // same way, and both trigger a refresh.
                        new DialogContratCancel(context,
                                "提示",
                                new JSONObject(data.toString()).getString("msg"),
                                new DialogContratCancel.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                        apply_target_updata.updata();
                                    }
                                }).show();
                    }
                });
    }

    //下载备案证明文件
    private class DownloadFileCallBack extends FileCallback {
        /**
         * Saves the download under the given folder and file name. getCert passes the same path
         * that it checks for an existing copy.
         */
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);

        }

        /**
         * Left empty because getCert has already shown the HUD before the request starts.
         */
        @Override
        public void onBefore(BaseRequest request) {

        }

        /**
         * Receives the saved file, then dismisses the HUD and opens the PDF viewer with both the
         * local path and the remote address.
         */
        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            mSVProgressHUD.dismiss();
            context.startActivity(new Intent(context, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url));
        }

        /**
         * Progress goes only to standard output. Nothing is shown in the UI.
         */
        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            //回调下载进度
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            // The formatted sizes are not stored or displayed.
            Formatter.formatFileSize(context, currentSize);//当前下载大小
            Formatter.formatFileSize(context, totalSize);//文件总大小
            Formatter.formatFileSize(context, networkSpeed);//当前网速大小
        }

        /**
         * Calls the library's own error handling first, then clears the HUD so it does not stay on
         * screen, and reports a download failure.
         */
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }
    }

    /**
     * Confirms a publish-state change. Only the positive button sends the requested status for
     * this id through getUpdateStatus.
     */
    private void showNormalDialog(String id, String status, String message) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setMessage(message);
        // The id and target status are captured here, so the request uses the values chosen when
        // the dialog was built.
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getUpdateStatus(id, status);
                    }
                });
        // The negative button closes the dialog, as any AlertDialog button does, and sends
        // nothing.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                            }
                        });
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Same confirm pattern as showNormalDialog, but the positive button leads to contractCancel
     * instead of a status update.
     */
    private void showCancelDialog(String id) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setMessage("是否注销当前备案?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        contractCancel(id);
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        normalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                            }
                        });
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Posts the filing id and target status. On a success code it shows the message and asks the
     * owner to reload, otherwise it only shows the message.
     */
    private void getUpdateStatus(String filingId, String status) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        map.put("status", status);
        // Posts a parameter map, not a hand-built JSON object as in contractCancel.
        OkHTTPManger1.getInstance().postAsynRequireJson("api/rental/updateStatus", map,
                token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {

                        // The refresh callback runs only on the success branch, so a rejected
                        // change leaves the list as it is.
                        if ("10000".equals(new JSONObject(data.toString()).getString("code"))) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                            apply_target_updata.updata();
                        } else {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                        }
                    }
                });
    }


    /**
     * Requests contract generation for a filing and, on success, opens the contract page the
     * server names.
     */
    private void createContract(String filingId) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/rental/createContract", map,
                token, new OKhandler() {
                    @Override
                    public void handleError(int code, String error) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(error);
                    }

                    @Override
                    public void handleData(int code, Object data) throws JSONException {
                        // On success, the "data" string is added to the contract base path. This
                        // can differ from the id-based page that bt_chakan opens.
                        if ("10000".equals(new JSONObject(data.toString()).getString("code"))) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                            context.startActivity(new Intent(context, ActivityContractWeb.class)
                                    .putExtra("URL", "https://www.rental-portal.example/pics/attach/contract/rental/" + new JSONObject(data.toString()).getString("data")));
                        } else {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                        }
                    }
                });
    }
}
