/*
 * Shows rental filing records in a RecyclerView, one card per record, and drives each record's
 * next step from its status string. onBindViewHolder fills the card and picks the status badge
 * color. It also decides which of the eight buttons are visible and what they say, then wires
 * click handlers that either start another activity with the record id or call a server endpoint.
 * The network actions share one progress HUD, the token and the refresh callback. addDatas
 * supplies all three, so it must run before any click. A successful status change and the
 * cancellation result dialog both call the refresh callback so the owner can reload the list.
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

public class AdapterRentHouseList extends RecyclerView.Adapter<AdapterRentHouseList.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before addDatas runs. addDatas replaces
     * it with the caller's list object itself.
     */
    private List<ZlbaList> zlbaLists = new ArrayList<>();
    private Context context;
    /**
     * One progress HUD shared by every network action; each action shows it before its request and
     * dismisses it in its result handlers.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Sent with every request made through OkHTTPManger1; set only by addDatas.
     */
    private String token;
    /**
     * Holds the full URL of the last certificate getCert resolved. DownloadFileCallBack reads it
     * when a download finishes and passes it to the viewer alongside the local path.
     */
    private String pdf_url;
    /**
     * Set by addDatas; the network handlers call it after a change on the server.
     */
    private Apply_target_updata apply_target_updata;//回调

    /**
     * The only view type: getItemViewType returns it for every position, and onCreateViewHolder
     * ignores the type argument.
     */
    public static final int TYPE_NOMAL = 2;

    /**
     * Must run before the list is shown or clicked. It supplies the context used to start
     * activities and build dialogs, the token for requests and the refresh callback, creates a new
     * HUD for that context, then redraws all rows. Passing a null list makes getItemCount throw
     * NullPointerException.
     */
    public void addDatas(List<ZlbaList> zlbaLists, String token, Context context, Apply_target_updata apply_target_updata) {
        this.context = context;
        this.token = token;
        this.zlbaLists = zlbaLists;
        this.apply_target_updata = apply_target_updata;
        mSVProgressHUD = new SVProgressHUD(this.context);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NOMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int m) {
        // Inflates with attachToRoot false, so RecyclerView adds the view itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fbfy_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Fills the three text fields straight from the record; the status text is shown as it is
        // and also selects the branch below.
        holder.tx_cerno.setText(zlbaLists.get(position).getQzh());
        holder.tx_adress.setText(zlbaLists.get(position).getFwzl());
        holder.tx_status.setText(zlbaLists.get(position).getStatus());
        // Both the house info object and its name may be null. The project name text is then
        // cleared.
        if (zlbaLists.get(position).getHouseinfoVOS() != null && zlbaLists.get(position).getHouseinfoVOS().getXmmc() != null) {
            holder.tx_projectName.setText(zlbaLists.get(position).getHouseinfoVOS().getXmmc());
        } else {
            holder.tx_projectName.setText("");
        }
        // Each branch sets the badge color, its background and all eight buttons' visibility,
        // because a holder is reused across rows. The literal is on the left, so a null status
        // matches no branch. A status that matches none of them leaves the badge and buttons as
        // the reused holder last had them.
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
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_beian.setText("去备案");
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
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_beian.setText("查看详情");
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
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_beian.setText("打印备案证明");
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.GONE);
            holder.bt_wangqian.setVisibility(View.GONE);
            holder.bt_scht.setVisibility(View.GONE);
            holder.bt_chakan.setVisibility(View.GONE);
            holder.bt_bianji.setVisibility(View.GONE);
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

        // Every handler below calls zlbaLists.get(position) when clicked, using the position
        // captured at bind time.
        holder.bt_edit.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivitySetHouseInfo.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromwhat", "fromEdit");
                // Passes the record id as a long under "id" and marks the launch with
                // fromwhat=fromEdit.
                bundle.putLong("id", zlbaLists.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.bt_fabu.setOnClickListener(new View.OnClickListener() {//发布
            @Override
            public void onClick(View v) {
                // The second argument to showNormalDialog is the status to set: a published record
                // moves to 未发布 and an unpublished one to 已发布. Any other status does nothing, and
                // the button is visible only for these two.
                if ("已发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "未发布", "是否确认下架？");
                } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "已发布", "是否确认发布？");
                }
            }
        });

        holder.bt_beian.setOnClickListener(new View.OnClickListener() {//备案
            @Override
            public void onClick(View v) {
                // Both 审核通过 and 未发布 open ActivityZlbaThree with the whole list plus the row index,
                // not only the clicked record.
                if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(context, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
                    // The cast needs the list given to addDatas to be Serializable at runtime, as
                    // ArrayList is; otherwise it throws ClassCastException.
                    bundle.putSerializable("zlbaLists", (Serializable) zlbaLists);
                    bundle.putString("fromwhat", "fromList");
                    bundle.putInt("listPos", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(context, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zlbaLists", (Serializable) zlbaLists);
                    bundle.putString("fromwhat", "fromList");
                    bundle.putInt("listPos", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {
                    // The bazmbh value is cast to String, so at runtime it must be a String or
                    // null.
                    getCert((String) zlbaLists.get(position).getBazmbh());//下载文件
                } else if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
                    // Shows the stored rejection reason under a fixed title; the dialog's click
                    // listener does nothing.
                    new DialogContratCancel(context, "审核不通过原因", zlbaLists.get(position).getBabtgyy(),
                            new DialogContratCancel.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                }
                            }).show();
                } else if ("审核不通过".equals(zlbaLists.get(position).getStatus())) {
                    new DialogContratCancel(context, "审核不通过原因", zlbaLists.get(position).getBabtgyy(),
                            new DialogContratCancel.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                }
                            }).show();

                }
            }
        });

        holder.bt_wangqian.setOnClickListener(new View.OnClickListener() {//网签
            @Override
            public void onClick(View v) {
                // The filing id goes in as a long extra under filingId, together with
                // fromPage=fromRental.
                context.startActivity(new Intent(context, ActivityUploadQzy.class).
                        putExtra("filingId", zlbaLists.get(position).getId())
                        .putExtra("fromPage", "fromRental"));
            }
        });

        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {//注销
            @Override
            public void onClick(View v) {
                // Converts the long id to a String; no request is sent until the user confirms in
                // showCancelDialog.
                showCancelDialog(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        holder.bt_bianji.setOnClickListener(new View.OnClickListener() {//编辑按钮
            @Override
            public void onClick(View v) {
                // Serves both the 填写网签合同 and 编辑合同 labels; both open the same activity with only
                // the filing id.
                context.startActivity(new Intent(context, ActivityBusinessWqOne.class)
                        .putExtra("filingId", zlbaLists.get(position).getId())
                );
            }
        });

        holder.bt_scht.setOnClickListener(new View.OnClickListener() {//生成合同按钮
            @Override
            public void onClick(View v) {
                // createContract sends the id as a request parameter and opens the contract page
                // on success.
                createContract(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        holder.bt_chakan.setOnClickListener(new View.OnClickListener() {//合同查看按钮
            @Override
            public void onClick(View v) {
                // The page address is the fixed contract path followed by the record id and .html,
                // so id 42 ends in 42.html.
                context.startActivity(new Intent(context, ActivityContractWeb.class)
                        .putExtra("URL", "https://www.rental-portal.example/pics/attach/contract/rental/" + zlbaLists.get(position).getId() + ".html"));
            }
        });

        //如果设置了点击侦听器，调用该接口的点击方法的参数
        if (mListener == null) return;
        // With no listener set, the method returns before this point, so setOnItemClickListener
        // must be called before rows are bound for the row click to work.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, zlbaLists);
            }
        });
    }

    //注销备案弹框
    private void showCancelDialog(final String id) {
        // Confirming calls contractCancel with the id; each call builds and shows a new dialog.
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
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
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
        // 显示
        normalDialog.show();
    }

    //下载PDF文件
    private void getCert(String bazmbh) {
        // Shows the HUD, then sends bazmbh and the token to api/filing/getCert through a GET with
        // parameters.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("bazmbh", bazmbh);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getCert", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMessage) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(errorMessage);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // When code is "10000", data holds a path that is appended to the fixed host to
                // form pdf_url; any other code dismisses the HUD and shows the server's msg.
                JSONObject jsonObject = new JSONObject(data.toString());
                if ("10000".equals(jsonObject.getString("code"))) {
                    pdf_url = "https://pics.rental-portal.example" + new JSONObject(data.toString()).getString("data");
                    // The local name is a fixed prefix plus the text between the first "tmp/" and
                    // any later one, so data "/a/tmp/x.pdf" gives prefix + "x.pdf". A URL without
                    // "tmp/" has no index 1, and the split throws ArrayIndexOutOfBoundsException.
                    String pdf_name = "租赁备案证明" + pdf_url.split("tmp/")[1];
                    File file = new File(FileDownloadUtils
                            .getFileSavePath(context) + "/pdf/" + pdf_name);
                    // A file already saved under that name opens at once, so each name is
                    // downloaded only once. Otherwise the file is downloaded into the pdf folder
                    // and DownloadFileCallBack opens it, with the HUD staying up until then.
                    if (!file.exists()) {
                        OkHttpUtils.get(BaseApi.absolute(pdf_url))
                                .tag(this)
                                .execute(new DownloadFileCallBack(
                                        FileDownloadUtils.getFileSavePath(context) + "/pdf/", pdf_name));
                    } else {
                        mSVProgressHUD.dismiss();
                        context.startActivity(new Intent(context, ActivityPDFview.class)
                                .putExtra("path", file.getPath())
                                .putExtra("pdf_url", pdf_url)
                        );
                    }
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                }
            }
        });
    }

    /**
     * Saves the response body under the given folder and file name. Both completion and error
     * dismiss the shared HUD.
     */
    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            mSVProgressHUD.dismiss();
            // Opens the viewer with the saved file's path and the shared pdf_url field, which
            // holds whatever getCert stored last.
            context.startActivity(new Intent(context, ActivityPDFview.class)
                    .putExtra("path", file.getPath())
                    .putExtra("pdf_url", pdf_url));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Writes the raw byte counts, the progress fraction and the speed to standard output.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            Formatter.formatFileSize(context, currentSize);
            Formatter.formatFileSize(context, totalSize);
            Formatter.formatFileSize(context, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Lets the base callback handle the error first, then dismisses the HUD; no message is
            // shown to the user here.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
        }
    }

    //注销备案
    private void contractCancel(String id) {
        // Sends the id as a JSON body to api/filing/rentContractCancel along with the token.
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put declares JSONException; a failure here is only printed, and the
            // request is still sent.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger1.getInstance().postAsynRequireJson2("api/filing/rentContractCancel", jsonObject, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMessage) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(errorMessage);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // The server's msg is shown whatever the code field holds. The refresh callback
                // runs only when the dialog's click listener fires, not when the response arrives.
                mSVProgressHUD.dismiss();
                new DialogContratCancel(context, "提示", new JSONObject(data.toString()).getString("msg"),
                        new DialogContratCancel.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                apply_target_updata.updata();//回调刷新
                            }
                        }
                ).show();
            }
        });
    }

    /**
     * Asks the given question; confirming calls getUpdateStatus with the filing id and the target
     * status chosen by the bt_fabu handler.
     */
    private void showNormalDialog(final String filingId, final String status, String message) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getUpdateStatus(filingId, status);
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

    private void getUpdateStatus(String filingId, String status) {
        // Posts a map of filingId and status to api/rental/updateStatus. For example, confirming
        // the take-down of record 42 sends filingId "42" and status 未发布.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        map.put("status", status);
        OkHTTPManger1.getInstance().postAsynRequireJson("api/rental/updateStatus", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMessage) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(errorMessage);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data.toString());
                // Both branches dismiss the HUD and toast msg; only code "10000" also triggers the
                // refresh callback.
                if ("10000".equals(jsonObject.getString("code"))) {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                    apply_target_updata.updata();//回调刷新
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                }
            }
        });
    }

    /**
     * 生成合同
     */
    private void createContract(String filingId) {
        // Requests api/rental/createContract with filingId as a GET parameter and the token.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);//id
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/rental/createContract", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String errorMessage) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(errorMessage);
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data.toString());
                // On code "10000", data is the contract page name; it is appended to the fixed
                // contract path and opened in ActivityContractWeb. Any other code only toasts msg.
                if ("10000".equals(jsonObject.getString("code"))) {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                    //到合同页面
                    context.startActivity(new Intent(context, ActivityContractWeb.class)
                            .putExtra("URL", "https://www.rental-portal.example/pics/attach/contract/rental/" + new JSONObject(data.toString()).getString("data")));
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(data.toString()).getString("msg"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to addDatas, or 0 before addDatas is called.
        return zlbaLists.size();
    }

    //自定义ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Finds every text and button view once per inflated row, so onBindViewHolder only updates
         * them. An id missing from fbfy_item_layout leaves its field null.
         */
        TextView tx_cerno, tx_adress, tx_status, tx_projectName;
        Button bt_edit, bt_fabu, bt_beian, bt_wangqian, bt_scht, bt_chakan, bt_bianji, bt_cancel;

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
     * RecycleView 的条目点击事件
     * RecyclerViewHome的点击事件。RecyclerView并没有提供单击或者长单击的监听器，所以我们得手动写接口
     */
    private OnItemClickListener mListener;

    //条目点击事件回调接口interface
    public interface OnItemClickListener {
        /**
         * Receives the clicked position and the whole list, so the listener reads the record
         * itself.
         */
        void onItemClick(int position, List<ZlbaList> zlbaLists);
    }

    //给我们的适配器设置监听事件（点击事件为对外的，所以需要一个set方法）
    public void setOnItemClickListener(OnItemClickListener mListener) {
        // Takes effect only for rows bound after this call, because onBindViewHolder checks the
        // listener at bind time.
        this.mListener = mListener;
    }

    //刷新回调
    public interface Apply_target_updata {
        /**
         * Implemented by the caller of addDatas to reload records after a change on the server.
         */
        void updata();
    }
}
