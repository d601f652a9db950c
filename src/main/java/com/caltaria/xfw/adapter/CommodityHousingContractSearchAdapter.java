/*
 * Binds a list of commodity-housing contracts into RecyclerView rows. Each row shows the contract
 * and business numbers, the location text, a status badge and a LockTableView table of business
 * participants. addDatas must run before any row is bound, because it supplies the list, token,
 * Context and progress HUD that binding and clicks use. The view button calls setUrlData, which
 * asks the server for a PDF path, builds a local file name under the pdf folder and checks that
 * the file stays inside that folder. It then opens a cached file in ActivityJsWebView, or
 * downloads it first through DownloadFileCallBack. The cancel button hands the row's contract to
 * ActivityCommodityContratCancel.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityContratCancel;
import com.caltaria.xfw.model.CommodityContract;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.rmondjone.locktableview.LockTableView;

import java.io.File;
import java.io.IOException;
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

public class CommodityHousingContractSearchAdapter extends RecyclerView.Adapter<CommodityHousingContractSearchAdapter.MyViewHolder> {

    public static final int TYPE_NOMAL = 2;
    /**
     * Name of the PDF for the latest view request, built in setUrlData and passed to
     * DownloadFileCallBack as the target file name.
     */
    String filename;
    private String mtoken;
    private SVProgressHUD mSVProgressHUD;
    private List<CommodityContract> commodityContractArrayList = new ArrayList<>();
    private Context mcontext;
    /**
     * Replaced with a new table for every bound row by setLockTableView; onBindViewHolder then
     * appends participant rows to it.
     */
    private LockTableView mLockTableView;
    private ArrayList<String> mfristData,mRowDatas_user;//表头部数据，临时行数据
    private ArrayList<ArrayList<String>> mTableDatas;//数据总集合

    /**
     * Full URL of the latest requested PDF. DownloadFileCallBack.onResponse reads this field when
     * opening the viewer, so it must be set before the download starts.
     */
    private String pdf_url;
    Handler handler = null;

    /**
     * Replaces the list by reference rather than appending to it, and stores the token and
     * Context. It must run before binding, since onBindViewHolder and setUrlData dereference
     * mcontext and mSVProgressHUD.
     */
    public void addDatas(List<CommodityContract> commodityContractArrayList, String token, Context context) {
        this.mcontext = context;
        this.mtoken=token;
        this.commodityContractArrayList=commodityContractArrayList;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        // Shows a toast with the bundle's "msg" string only for messages whose what is 3; any
        // other value is ignored.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 3) {
                    Toast.makeText(mcontext, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();

                }
            }

        };
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ywbh;
        TextView tv_htbh;
        TextView tv_fwzl;
        TextView tx_ywzt;
        Button  bt_look,bt_cancel;
        LinearLayout contentView_fwys;

        public MyViewHolder(View view) {
            super(view);
            tv_ywbh = (TextView) view.findViewById(R.id.tv_ywbh);
            tv_htbh = (TextView) view.findViewById(R.id.tv_htbh);
            tv_fwzl = (TextView) view.findViewById(R.id.tv_fwzl);
            tx_ywzt = (TextView) view.findViewById(R.id.tx_ywzt);
            bt_look = (Button)view.findViewById(R.id.bt_look);
            bt_cancel = (Button)view.findViewById(R.id.bt_cancel);
            contentView_fwys = (LinearLayout) view.findViewById(R.id.contentView_fwys);
        }
    }

    @Override
    public CommodityHousingContractSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commodity_search, parent, false);
            return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bt_look.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Passes the row's contract number and business number, which setUrlData sends as
                // htbh and wqywbh.
                setUrlData(commodityContractArrayList.get(position).getHtbh(),commodityContractArrayList.get(position).getYwbh());
            }
        });

        holder.bt_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ActivityCommodityContratCancel.class);
                Bundle bundle = new Bundle();
                // Bundle extras accept Serializable values, hence the cast; the whole contract
                // travels under the key "commodityContractArrayList".
                bundle.putSerializable("commodityContractArrayList",(Serializable) commodityContractArrayList.get(position));
                intent.putExtras(bundle);
                mcontext.startActivity(intent);

            }
        });
        holder.tv_htbh.setText("合同编号:"+commodityContractArrayList.get(position).getHtbh());
        holder.tv_ywbh.setText("业务编号:"+commodityContractArrayList.get(position).getYwbh());
        holder.tv_fwzl.setText(commodityContractArrayList.get(position).getFwzl());
        // Must run before the loop below: it creates a fresh mTableDatas holding only the header
        // row, and a new mLockTableView attached to this row's container.
        setLockTableView(holder.contentView_fwys);
        if(commodityContractArrayList.get(position).getYwcyr().size() > 0){
            // Each participant becomes one three-column row (type, name, ID) in header order, so
            // two participants give a table of 3 rows. setTableDatas is called after every append,
            // so the table always shows the rows added so far.
            for (int i = 0; i < commodityContractArrayList.get(position).getYwcyr().size(); i++) {
                mRowDatas_user = new ArrayList<String>();
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrlx()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrxm()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyr().get(i).getYwcyrid()));
                mTableDatas.add(mRowDatas_user);
                mLockTableView.setTableDatas(mTableDatas);
            }
        }
        // Only an sfzx value of exactly "0" counts as active: the status text from getYwzt is
        // shown in green and cancelling is offered. Any other value, including null, shows the
        // fixed cancelled label in red and hides the cancel button.
        if ("0".equals(commodityContractArrayList.get(position).getSfzx())) {
            holder.tx_ywzt.setText(commodityContractArrayList.get(position).getYwzt());
            holder.tx_ywzt.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_green);
            holder.bt_cancel.setVisibility(View.VISIBLE);
        } else {
            holder.tx_ywzt.setText("已注销");
            holder.tx_ywzt.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_red);
            holder.bt_cancel.setVisibility(View.GONE);
        }
        // Row clicks are wired only when a listener has been set; the listener receives the whole
        // list along with the position.
        if (mListener == null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position, commodityContractArrayList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return commodityContractArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Every row uses one view type, so onCreateViewHolder needs no branching.
            return TYPE_NOMAL;
    }

    /**
     * 业务参与人信息表格
     */
    private void setLockTableView(ViewGroup mcontentView_fwys) {
        // Resets both lists so rows from a previously bound item do not carry over. The header row
        // is element 0, and LockTableView renders from this same list object.
        mfristData = new ArrayList<String>();
        mTableDatas = new ArrayList<ArrayList<String>>();
        mfristData.add("参与人类型");
        mfristData.add("参与人姓名");
        mfristData.add("参与人证件号码");
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(mcontext, mcontentView_fwys, mTableDatas);
        // Configuration calls are chained before show(); the three column widths follow the header
        // order.
        mLockTableView
                .setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setColumnWidth(0, 60)//设置指定列宽，第一个参数是第几列(下标由0开始)，第二个参数是宽度dp
                .setColumnWidth(1, 120)//设置指定列宽，第一个参数是第几列(下标由0开始)，第二个参数是宽度dp
                .setColumnWidth(2, 120)//设置指定列宽，第一个参数是第几列(下标由0开始)，第二个参数是宽度dp
                .setTextViewSize(12)//单位是sp
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin)//字体颜色
                .setTableContentTextColor(R.color.border_color)//内容字体颜色
                .setCellPadding(10)//内边距
                .setNullableString("N/A")//空值替换值
                .setOnItemSeletor(R.color.dashline_color)//点击行背景色
                .show();
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//是否支持上下拉刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false); //屏蔽 上拉加载
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);//设置上下拉刷新样式
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<CommodityContract> commodityContractinfos);
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Shows the HUD and requests the PDF path for one contract. Every immediate outcome dismisses
     * the HUD; on the download path, DownloadFileCallBack dismisses it later.
     */
    private void setUrlData(String htbh, final String ywbh) {
            mSVProgressHUD.showWithStatus("加载中...");
            Map<String, Object> params = new HashMap<>();
            params.put("htbh", htbh);
            params.put("wqywbh", ywbh);
            OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/estate/getommodityHousingContractBase64", params, mtoken, new OKhandler() {
                @Override
                public void handleError(int statusCode, String responseMsg) {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast("网络连接失败");
                }

                @Override
                public void handleData(int statusCode, Object responseMsg) throws JSONException {
                    JSONObject jsonObject = new JSONObject(responseMsg.toString());
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only a code of exactly "10000" is treated as success; any other code shows
                    // the server's msg as a toast.
                    if ("10000".equals(code)) {
                        String pdfurl = jsonObject.getString("data");
                        pdf_url = "https://pics.example"+pdfurl;
                        // The file name keeps the part after "tmp/" in the URL. For example, data
                        // "/files/tmp/abc.pdf" splits into "…/files/" and "abc.pdf", so the name
                        // becomes the fixed label followed by "abc.pdf".
                        filename = "商品房网签合同"+pdf_url.split("tmp/")[1];
                        File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + filename);
                        // Rejects a name that resolves outside the pdf folder, for example one
                        // containing "../", before anything is read or written.
                        if (!isInsideDir(new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/"), file)) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast("加载失败");
                            return;
                        }
                        // A file already on disk is opened without downloading; only a missing
                        // file is fetched.
                        if(!file.exists()){
                            // The request is tagged with the OKhandler instance.
                            // DownloadFileCallBack writes the response into the pdf folder under
                            // filename.
                            OkHttpUtils.get(pdf_url)//
                                    .tag(this)//
                                    .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", filename));

                        }else {
                            mSVProgressHUD.dismiss();
                            mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path",file.getPath()).putExtra("pdf_url",pdf_url).putExtra("pdf_title","商品房网签合同"));
                        }
                    } else {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg);
                    }

                }
            });
    }
    /**
     * Canonical paths resolve "..", so for dir /x/pdf, the file /x/pdf/../a.pdf becomes /x/a.pdf
     * and fails the prefix test. Adding the separator stops a sibling such as /x/pdf2/a.pdf from
     * matching /x/pdf. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Saves the download to the given folder and name. On success it opens the viewer with the
     * saved path; on error it shows a toast. Both paths close the HUD opened in setUrlData.
     */
    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress goes only to standard output; no UI is updated during the download.
            System.out.println("downloadProgress -- " + totalSize+"  "+ currentSize+"  "+ progress +"  "+ networkSpeed);
            Formatter.formatFileSize(mcontext, currentSize);
            Formatter.formatFileSize(mcontext, totalSize);
            Formatter.formatFileSize(mcontext, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Calls the library's own error handling first, then closes the HUD and reports the
            // failure.
            super.onError(isFromCache,call,response,e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            mSVProgressHUD.dismiss();
            // pdf_url is read from the adapter field, so it holds the value set by the latest
            // setUrlData call.
            mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path",file.getPath()).putExtra("pdf_url",pdf_url).putExtra("pdf_title","商品房网签合同"));
        }
    }
}
