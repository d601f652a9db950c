/*
 * Shows rental filing records in a RecyclerView and maps each record's status string to a colored
 * status badge and a set of visible action buttons. addDatas supplies the records, the auth token,
 * the context and a refresh callback. It must run before any click is handled, because the
 * context, token and progress HUD are only set there. A button click either opens another screen
 * with the record id or calls one of the private network helpers. Each helper shows the shared
 * HUD, sends the token, dismisses the HUD when the reply is handled, then toasts, opens a screen
 * or fires the refresh callback. The certificate path stores the document address in a field so
 * the download callback can hand it to the PDF viewer.
 */
package com.caltaria.xfw.adapter.business;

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
import com.lzy.okhttputils.request.GetRequest;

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
 * Holds no per-row state of its own; every row is rebuilt from its ZlbaList in onBindViewHolder,
 * so the look of a row follows only the record's status at bind time.
 */
public class AdapterBusinessRentHouseList extends
        RecyclerView.Adapter<AdapterBusinessRentHouseList.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until addDatas runs. After that it is the
     * caller's own list object, stored by reference.
     */
    private List<ZlbaList> zlbaLists = new ArrayList<>();

    /**
     * Fired after a publish-status change returns code '10000', and when the result dialog of a
     * filing cancellation is acknowledged, so the host can reload the records.
     */
    private AdapterBusinessRentHouseList.Apply_target_updata apply_target_updata;
    /**
     * Created anew on each addDatas call with that call's context. It is shared by getCert,
     * contractCancel, getUpdateStatus, createContract and the download callback, which all show or
     * dismiss this one instance.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Passed unchanged as the token argument of every OkHTTPManger1 request made here.
     */
    private String token;
    private Context context;
    /**
     * Written by getCert just before it checks for or downloads the certificate, and read by
     * DownloadFileCallBack.onResponse. It therefore holds the address from the most recent
     * certificate request.
     */
    private String pdf_url;

    /**
     * Lets the host reload data after a server-side change; the adapter never edits a record's
     * status locally.
     */
    public interface Apply_target_updata {
        void updata();
    }

    /**
     * Caches the four text views and eight buttons of fbfy_item_layout, so binding a recycled row
     * does not look them up again.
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
     * Replaces the records and all collaborators in one call, then redraws every row with
     * notifyDataSetChanged. Click handlers read context, token and the HUD from the fields set
     * here, so the list and these fields must be set together.
     */
    public void addDatas(List<ZlbaList> zlbaLists, final String token, Context context, AdapterBusinessRentHouseList.Apply_target_updata apply_target_updataadapter) {
        this.context = context;
        this.token = token;
        this.zlbaLists = zlbaLists;
        this.apply_target_updata = apply_target_updataadapter;
        this.mSVProgressHUD = new SVProgressHUD(this.context);
        notifyDataSetChanged();
    }

    /**
     * The single view type; its value 2 is returned for every position.
     */
    public static final int TYPE_NOMAL = 2;

    @Override
    public int getItemViewType(int position) {
        // A constant type means every row inflates the same layout, and onCreateViewHolder can
        // ignore its viewType argument.
        return TYPE_NOMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout's own layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fbfy_item_layout, parent, false);
        MyViewHolder holder = new AdapterBusinessRentHouseList.MyViewHolder(view);
        return holder;

    }
    /**
     * Fills the three texts and the project name, then picks one status branch for the badge and
     * buttons. Last, it attaches click listeners that read the record at the bound position.
     */
    @Override
    public void onBindViewHolder(final AdapterBusinessRentHouseList.MyViewHolder holder, final int position) {
        holder.tx_cerno.setText(zlbaLists.get(position).getQzh());//不动产权证号
        holder.tx_adress.setText(zlbaLists.get(position).getFwzl());
        // The raw status string is both shown and used as the key for the branches below and for
        // several click handlers, so it must match the literals exactly. equals is called on the
        // literal, so a null status matches no branch.
        holder.tx_status.setText(zlbaLists.get(position).getStatus());
        // The project name is cleared first and set only when both the house info and its name
        // are present.
        holder.tx_projectName.setText("");
        if (zlbaLists.get(position).getHouseinfoVOS() != null) {
            if (zlbaLists.get(position).getHouseinfoVOS().getXmmc() != null) {
                holder.tx_projectName.setText(zlbaLists.get(position).getHouseinfoVOS().getXmmc());
            }
        }

        // Each branch sets the visibility of all eight buttons, because holders are reused and a
        // button left VISIBLE by a previous row would otherwise stay on screen. Example: a '已发布'
        // row shows only bt_fabu, labelled '下架', and bt_bianji, labelled '填写网签合同'.
        if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);

            // bt_beian is reused by several states with different labels. Its click handler
            // chooses the action from the status again, not from the label.
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("已注销".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            holder.bt_beian.setText("去备案");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("审核不通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            // For '备案通过' the same button fetches the filing certificate through getCert. This is
            // also the only status that shows bt_cancel.
            holder.bt_beian.setText("打印备案证明");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.VISIBLE);//注销备案
            holder.bt_cancel.setText("注销");
        } else if ("审核中".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#319DE6"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_blue);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
            // '未发布' is the only status with bt_edit visible, and bt_beian here opens the same
            // filing screen as for '审核通过'.
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource (R.drawable.shape_red);
            holder.bt_beian.setText("去备案");
            holder.bt_fabu.setText("发布");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.VISIBLE);
            holder.bt_fabu.setVisibility(View.VISIBLE);
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("已发布".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_green);
            // bt_fabu is relabelled here; its click handler sends '未发布' as the new status for rows
            // that are '已发布'.
            holder.bt_fabu.setText("下架");
            holder.bt_bianji.setText("填写网签合同");
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);
            holder.bt_fabu.setVisibility(View.VISIBLE);
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_bianji.setVisibility(View.VISIBLE);//编辑合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("已禁用".equals(zlbaLists.get(position).getStatus())) {
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource(R.drawable.shape_red);
            holder.bt_beian.setText("查看详情");
            holder.bt_beian.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_bianji.setVisibility(View.GONE);//编辑合同
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("合同编辑中".equals(zlbaLists.get(position).getStatus())) {
            // '合同编辑中' is the only status that shows bt_scht, next to bt_bianji for further
            // editing.
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource (R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.GONE);//去网签
            holder.bt_chakan.setVisibility(View.GONE);//查看合同
            holder.bt_bianji.setVisibility(View.VISIBLE);//编辑合同
            holder.bt_scht.setVisibility(View.VISIBLE);//生成合同
            holder.bt_bianji.setText("编辑合同");
            holder.bt_scht.setText("生成合同");
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
        } else if ("合同生成完毕".equals(zlbaLists.get(position).getStatus())) {
            // '合同生成完毕' is the only status that shows bt_wangqian and bt_chakan.
            holder.tx_status.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_status.setBackgroundResource (R.drawable.shape_red);
            holder.bt_beian.setVisibility(View.GONE);
            holder.bt_edit.setVisibility(View.GONE);//编辑
            holder.bt_fabu.setVisibility(View.GONE);//发布
            holder.bt_wangqian.setVisibility(View.VISIBLE);//去网签
            holder.bt_chakan.setVisibility(View.VISIBLE);//查看合同
            holder.bt_bianji.setVisibility(View.VISIBLE);//编辑合同
            holder.bt_scht.setVisibility(View.GONE);//生成合同
            holder.bt_cancel.setVisibility(View.GONE);//注销备案
            holder.bt_wangqian.setText("去网签");
            holder.bt_bianji.setText("编辑合同");
            holder.bt_chakan.setText("查看合同");

        }

        //编辑
        holder.bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes into the bundle as a long, so the receiving screen must read it with
                // getLong. 'fromwhat' is set to 'fromEdit'.
                Intent intent = new Intent(context, ActivitySetHouseInfo.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromwhat", "fromEdit");
                bundle.putLong("id", zlbaLists.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.bt_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target status is the opposite of the current one: '已发布' sends '未发布' and
                // '未发布' sends '已发布', each after a confirmation dialog. Nothing happens for other
                // statuses, and the button is hidden for them anyway.
                if ("已发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "未发布", "是否确认下架？");
                } else if ("未发布".equals(zlbaLists.get(position).getStatus())) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "已发布", "是否确认发布？");
                }
            }
        });

        //去备案
        holder.bt_beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '审核通过' and '未发布' run identical code. The whole list plus the position goes to
                // ActivityZlbaThree, which needs the list given to addDatas to be Serializable, as
                // ArrayList is; otherwise this cast throws ClassCastException.
                if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(context, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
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
                    // getBazmbh is cast to String, so a value of any other type throws
                    // ClassCastException here; null passes through into the request map.
                    getCert((String) zlbaLists.get(position).getBazmbh());
                } else if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
                    // Both rejection statuses show the getBabtgyy text in a DialogContratCancel
                    // whose click callback is empty.
                    new DialogContratCancel(context, "审核不通过原因", zlbaLists.get(position).getBabtgyy(), new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {

                        }
                    }
                   ).show();
                } else if ("审核不通过".equals(zlbaLists.get(position).getStatus())) {
                    new DialogContratCancel(context, "审核不通过原因", zlbaLists.get(position).getBabtgyy(), new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                        }
                    }
                  ).show();
                }
            }
        });


        //去网签
        holder.bt_wangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra picks the overload that matches getId's type, so ActivityUploadQzy must
                // read 'filingId' with that same type. 'fromPage' is set to 'fromRental'.
                context.startActivity(new Intent(context,
                        ActivityUploadQzy.class).putExtra("filingId",
                        zlbaLists.get(position).getId()).putExtra("fromPage","fromRental"));
            }
        });

        //注销备案
        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string here, and showCancelDialog asks for confirmation
                // before contractCancel is called.
                showCancelDialog(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        //编辑合同
        holder.bt_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen whether the button reads '填写网签合同' ('已发布') or '编辑合同' (the
                // two contract states). Only the filing id is passed.
                context.startActivity(new Intent(context,
                        ActivityBusinessWqOne.class).putExtra("filingId",
                        zlbaLists.get(position).getId()));
            }
        });

        //生成合同
        holder.bt_scht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirmation is asked; the request starts as soon as the button is pressed.
                createContract(String.valueOf(zlbaLists.get(position).getId()));
            }
        });

        //查看合同
        holder.bt_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the page address from the fixed contract base, the record id and '.html';
                // for example, id 57 ends in 'rental/57.html'. createContract instead appends
                // whatever path the server returns in 'data'.
                context.startActivity(new Intent(context,
                        ActivityContractWeb.class).putExtra("URL",
                        "https://www.housing-portal.example/pics/attach/contract/rental/"+zlbaLists.get(position).getId()+".html"));
            }
        });
        // Returning here skips only the row click, since the button listeners above are already
        // attached. A listener set after rows are bound takes effect for those rows only when they
        // are bound again.
        if (mListener == null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the whole list along with the position, so the listener reads the
                // record itself.
                mListener.onItemClick(position,zlbaLists);
            }
        });
    }
    /**
     * Builds a fresh confirmation dialog on each call. Only the positive button leads to
     * contractCancel with the captured id.
     */
    private void showCancelDialog(final String id) {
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
     * 获取备案证明
     * @param bazmbh
     */
    private void getCert(String bazmbh) {
        // Asks the server for the certificate path of the given bazmbh. On code '10000' it builds
        // the full PDF address and a local file name. It then downloads the file, in which case
        // DownloadFileCallBack closes the HUD, or opens an existing copy at once.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("bazmbh", bazmbh);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/filing/getCert", map, token, new OKhandler() {
            @Override
            public void handleError(int code, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(msg);
            }

            @Override
            public void handleData(int code, Object object) throws JSONException {
                // The body is parsed again from object.toString() for each field read. A missing
                // 'code', 'data' or 'msg' key throws JSONException out of handleData before the
                // HUD is dismissed.
                if ("10000".equals(new JSONObject(object.toString()).getString("code"))) {

                    // The server returns only a path, which is appended to the fixed document host
                    // to form the full address.
                    pdf_url = "https://pics.housing-portal.example" +
                            new JSONObject(object.toString()).getString("data");
                    // The local name is the fixed prefix plus the text after the first 'tmp/' up
                    // to any later 'tmp/'. For example, data '/x/tmp/ab12.pdf' gives
                    // '租赁备案证明ab12.pdf'. A path without 'tmp/' makes split return one element, and
                    // [1] throws ArrayIndexOutOfBoundsException.
                    String pdfname = "租赁备案证明" + pdf_url.split("tmp/")[1];
                    File file = new File(FileDownloadUtils.getFileSavePath(context) + "/pdf/" + pdfname);
                    // A file already saved under this name in the /pdf/ folder is opened directly,
                    // so a given certificate name is fetched only once.
                    if (!file.exists()) {
                        // The download target is the same /pdf/ folder and name that was just
                        // checked, so the next request for this certificate finds the file.
                        GetRequest getRequest = OkHttpUtils.get(pdf_url);
                        getRequest.tag(this).execute(new
                                DownloadFileCallBack(FileDownloadUtils.getFileSavePath(context)
                                + "/pdf/", pdfname));
                    } else {
                        mSVProgressHUD.dismiss();
                        context.startActivity(new Intent(context,
                                ActivityPDFview.class).putExtra("path",
                                file.getPath()).putExtra("pdf_url", pdf_url));
                    }
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(new JSONObject(object.toString()).getString("msg"));
                }
            }
        });

    }

    /**
     * Lets FileCallback write the response into the given folder and file name. On success it
     * opens the PDF viewer with the saved path and the address held in pdf_url; on failure it
     * toasts.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }


        @Override
        public void onBefore(BaseRequest request) {

        }

        /**
         * Progress is only printed to standard output; nothing on screen changes while the file
         * downloads.
         */
        @Override
        public void downloadProgress(final long currentSize, final long totalSize,
                                     final float progress, final long networkSpeed) {
            //下载中的回调信息
            System.out.println("downloadProgress -- "
                    + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            String currentSizeString = Formatter.formatFileSize(context, currentSize);           //当前下载量
            String totalSizeString = Formatter.formatFileSize(context, totalSize);               //总共大小
            String networkSpeedString = Formatter.formatFileSize(context, networkSpeed);          //网速
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Calls super first so FileCallback's own error handling still runs, then closes the
            // HUD opened in getCert and reports the failure.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // The HUD shown in getCert is dismissed here or in onError on the download path.
            mSVProgressHUD.dismiss();
            context.startActivity(new Intent(context, ActivityPDFview.class).putExtra("path", file.getPath())
                    .putExtra("pdf_url", pdf_url));
        }

    }
    /**
     * 注销备案
     * @param id
     */
    private void contractCancel(String id) {

        // Posts the filing id as a string inside a JSON body. The catch only logs, since putting a
        // string under a fixed key leaves nothing to recover.
        mSVProgressHUD.showWithStatus("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHTTPManger1.getInstance().postAsynRequireJson2(
                "api/filing/rentContractCancel", jsonObject, token, new OKhandler() {
                    @Override
                    public void handleError(int code, String msg) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg);
                    }

                    @Override
                    public void handleData(int code, Object object) throws JSONException {
                        // Unlike getUpdateStatus, the reply code is not checked: any 'msg' from
                        // the server is shown in a dialog. The refresh callback runs only when
                        // that dialog's button is pressed.
                        mSVProgressHUD.dismiss();
                        new DialogContratCancel(context, "提示", new JSONObject
                                (object.toString()).getString("msg"),
                                new DialogContratCancel.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                                        apply_target_updata.updata();
                                    }
                                }).show();
                    }
                });
    }
    /**
     * 弹出对话框
     */
    private void showNormalDialog(final String filingId, final String status, String Message) {
        // Shows a confirmation with the given message. Only the positive button calls
        // getUpdateStatus with the captured filing id and target status.
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setMessage(Message);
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

    /**
     * 修改发布状态
     */
    private void getUpdateStatus(String filingId, String status) {
        // Posts the filing id and the target status. On '10000' it toasts the server message and
        // fires apply_target_updata; otherwise it only toasts. The row itself is not changed here,
        // so its buttons change only when new data is supplied.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        map.put("status", status);
        OkHTTPManger1.getInstance().
                postAsynRequireJson("api/rental/updateStatus", map,
                token, new OKhandler() {
                    @Override
                    public void handleError(int code, String msg) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg);
                    }

                    @Override
                    public void handleData(int code, Object object) throws JSONException {
                        if ("10000".equals(new JSONObject(object.toString()).getString("code"))) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(object.toString()).getString("msg"));
                            apply_target_updata.updata();
                        } else {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(object.toString()).getString("msg"));
                        }
                    }
                });

    }

    /**
     * 生成合同
     */
    private void createContract(String filingId) {
        // Requests contract generation for the filing. On '10000' it toasts and opens
        // ActivityContractWeb at the fixed contract base plus the path returned in 'data'. The
        // refresh callback is not fired, so the row keeps its current status until the data is
        // reloaded.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        OkHTTPManger1.getInstance().
                getAsynBackStringWithParms("api/rental/createContract", map,
                        token, new OKhandler() {
                    @Override
                    public void handleError(int code, String msg) {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg);
                    }

                    @Override
                    public void handleData(int code, Object object) throws JSONException {
                        if ("10000".equals(new JSONObject(object.toString()).getString("code"))) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(object.toString()).getString("msg"));
                            context.startActivity(new Intent(context, ActivityContractWeb.class).putExtra("URL",
                                    "https://www.housing-portal.example/pics/attach/contract/rental/" + new JSONObject(object.toString()).getString("data")));
                        } else {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast(new JSONObject(object.toString()).getString("msg"));
                        }

                    }
                });


    }


    @Override
    public int getItemCount() {
        // Counts the list stored by addDatas, or the initial empty list before that.
        return zlbaLists.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the full list with the position, not the single record.
         */
        void onItemClick(int position, List<ZlbaList> zlbaLists);
    }

    /**
     * Null until setOnItemClickListener is called; while null, onBindViewHolder attaches no row
     * click listener.
     */
    private AdapterBusinessRentHouseList.OnItemClickListener mListener;

    /**
     * Only rows bound after this call get the row click handler.
     */
    public void setOnItemClickListener(AdapterBusinessRentHouseList.OnItemClickListener listener) {
        mListener = listener;
    }


}
