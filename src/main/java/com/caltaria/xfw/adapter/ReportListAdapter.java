/*
 * Lists complaint reports in a RecyclerView, with a trailing load-state footer and per-row
 * actions. addDatas supplies the items, token, context and progress dialog, and it builds the
 * Handler the download flow relies on, so it must run before any button is tapped. Each row can
 * expand to show edit, detail and download buttons whose visibility follows the item's flags. Edit
 * and detail open ActivityHouseReport. Download asks the server for a form URL and hands it to the
 * Handler, which either opens a PDF already saved on external storage or downloads it first, then
 * opens ActivityPDFview. setLoadState switches what the footer shows.
 */
package com.caltaria.xfw.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.personal.ActivityHouseReport;
import com.caltaria.xfw.model.report.ComplaintsListItem;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.MyViewHolder> {

    /**
     * View type of the last adapter position, which is the footer. It differs from TYPE_NOMAL so
     * RecyclerView keeps footer holders and row holders apart.
     */
    private final int TYPE_FOOTER = 4;
    /**
     * Current footer state, one of LOADING, LOADING_COMPLETE or LOADING_END. It starts at 2
     * (LOADING_COMPLETE), so the footer begins with both of its areas hidden.
     */
    private int loadState = 2;
    //正在加载
    public final int LOADING = 1;
    //加载完成
    public final int LOADING_COMPLETE = 2;
    //加载到底
    public final int LOADING_END = 3;
    public static final int TYPE_NOMAL = 2;
    List<ComplaintsListItem.DataBean.ItemListBean> itemListBeanList = new ArrayList<>();
    private Context mcontext;
    private String mtoken;
    private View mHeaderView_foot;
    /**
     * Position of the single expanded row, or -1 when none is expanded; at most one row shows its
     * hidden area at a time.
     */
    private int currentItem = -1;
    private ProgressDialog progressDlg;

    Handler handler = null;

    /**
     * The Handler writes pdf_url for each form reply, and DownloadFileCallBack.onResponse reads it
     * later, so the viewer receives the URL from the most recent reply.
     */
    String pdf_url, filename, url_pdf;
    /**
     * Registers the view used for the footer holder. onCreateViewHolder builds a footer holder
     * only from this view, and the footer branch of onBindViewHolder uses its loading and end
     * views, so it must be set before the footer is first created.
     */
    public void setmHeaderFootView(View mHeaderView_foot) {
        this.mHeaderView_foot = mHeaderView_foot;
        notifyItemInserted(getItemCount());
    }

    public void addDatas(List<ComplaintsListItem.DataBean.ItemListBean> itemListBeanList, String mtoken , Context mcontext, ProgressDialog progressDialog) {
        this.mcontext = mcontext;
        this.mtoken = mtoken;
        this.progressDlg = progressDialog;
        // The list is kept by reference and replaces any earlier one. getItemCount adds one for
        // the footer, so an empty list yields just the footer at position 0.
        this.itemListBeanList = itemListBeanList;
        // A new Handler is built on every call and is bound to the calling thread's looper.
        // getAccectForm posts the server reply to it, so the file check, the download start and
        // the activity launch all run on that thread.
        handler=new Handler(){
            //重写handleMessage()更新ui
            @Override
            public void  handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        pdf_url = msg.getData().getString("pdf_data");
                        // The local file name is the part of the URL after "tmp/"; for example,
                        // ".../tmp/a1.pdf" gives "a1.pdf". A URL without "tmp/" splits into a
                        // single element, and the [1] access throws.
                        String pdf_name = pdf_url.split("tmp/")[1];
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/pdf/"+pdf_name);
                        // A file already saved under /pdf/ on external storage is opened directly.
                        // Otherwise it is downloaded to that same path, and DownloadFileCallBack
                        // opens it when done, so a name already on disk is not fetched again.
                        if (!file.exists()){
                            OkHttpUtils.get(pdf_url)
                                    .tag(this)
                                    .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath()+"/pdf/", pdf_name));
                        }else{
                            progressDlg.dismiss();
                            mcontext.startActivity(new Intent(mcontext, ActivityPDFview.class)
                                    .putExtra("path",file.getPath())
                                    .putExtra("pdf_url",pdf_url));
                        }
                        break;
                    case 3:
                        Toast.makeText(mcontext, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        notifyDataSetChanged();
    }

    /**
     * 返回holder在列表中的布局位置
     */
    private int getRealPosition(FgFAdapter.MyViewHolder holder) {
        int position = holder.getLayoutPosition();
        return position ;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position ==  getItemCount() - 1 ) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NOMAL;
        }
    }
    /**
     * Updates the footer state and redraws all items, which rebinds the footer with its new
     * visibility.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Footer holders wrap the one shared footer view, which works because the list has a
        // single footer. Any other case, including a footer type requested before
        // setmHeaderFootView is called, inflates a normal row.
        if (mHeaderView_foot != null && viewType == TYPE_FOOTER) {
            MyViewHolder holder = new MyViewHolder(mHeaderView_foot);
            return holder;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reportlist, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_NOMAL) {
            // Tags the tap area with its position; the click handler below reads it back to decide
            // which row to toggle.
            holder.showArea.setTag(position);
            if(currentItem == position){
                holder.hideArea.setVisibility(View.VISIBLE);
            }else{
                holder.hideArea.setVisibility(View.GONE);
            }
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = (int) view.getTag();
                    // Tapping the expanded row collapses it (currentItem goes back to -1), and
                    // tapping another row expands that row instead. For example, with row 2 open,
                    // tapping row 4 sets currentItem to 4, and tapping row 4 again sets it to -1.
                    // The full refresh rebinds every row, so the previously open row hides.
                    if(i == currentItem){
                        currentItem = -1;
                    } else{
                        currentItem = i;
                    }
                    notifyDataSetChanged();
                }
            });

            // Edit and detail open the same screen and are told apart by the "fromWhat" extra; the
            // item is passed as a Serializable, taken at the position captured at bind time.
            holder.bt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mcontext, ActivityHouseReport.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("fromWhat","fromEdit");
                    bundle.putSerializable("itemListBeanList",itemListBeanList.get(position));
                    intent.putExtras(bundle);
                    mcontext.startActivity(intent);
                }
            });

            holder.bt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mcontext, ActivityHouseReport.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("fromWhat","fromDetail");
                    bundle.putSerializable("itemListBeanList",itemListBeanList.get(position));
                    intent.putExtras(bundle);
                    mcontext.startActivity(intent);
                }
            });

            holder.bt_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAccectForm(itemListBeanList.get(position).getYwsqbs());
                }
            });
            holder.tv_qymc.setText("投诉企业："+ itemListBeanList.get(position).getQymc());
            holder.tv_tssj.setText("举报时间："+ itemListBeanList.get(position).getTssj());

            holder.tx_ywzt.setText(itemListBeanList.get(position).getYwzt());

            // Each button's visibility is set on every bind from the item's own flags, because
            // holders are reused across rows.
            if (itemListBeanList.get(position).isCanEdit()) {
                holder.bt_edit.setVisibility(View.VISIBLE);
            } else {
                holder.bt_edit.setVisibility(View.GONE);
            }

            if (itemListBeanList.get(position).isCanDownload()) {
                holder.bt_download.setVisibility(View.VISIBLE);
            } else {
                holder.bt_download.setVisibility(View.GONE);
            }

            if (itemListBeanList.get(position).isCanViewDetail()) {
                holder.bt_detail.setVisibility(View.VISIBLE);
            } else {
                holder.bt_detail.setVisibility(View.GONE);
            }

            if (mListener == null)
                return;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position,itemListBeanList);
                }
            });

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // 如果是尾部
            switch (loadState) {
                case LOADING://正在加载
                    holder.ll_loading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE://加载完成
                    holder.ll_loading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END://加载到底
                    holder.ll_loading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // +1 是因为加了尾部
            return itemListBeanList.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx_ywzt,tv_qymc,tv_tssj;
        RelativeLayout ll_loading;
        LinearLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;
        FrameLayout showArea;
        LinearLayout hideArea;
        Button bt_edit, bt_detail, bt_download;

        /**
         * Footer and normal rows share this holder class. The constructor tells them apart by
         * identity with the footer view, so only the matching set of fields is filled and the
         * other set stays null.
         */
        public MyViewHolder(View view) {
            super(view);
            if (view == mHeaderView_foot) {
                pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
                tvLoading = (TextView) view.findViewById(R.id.tv_loading);
                llEnd = (LinearLayout) view.findViewById(R.id.ll_end);
                ll_loading = (RelativeLayout) view.findViewById(R.id.ll_loading);
            } else {
                tx_ywzt = (TextView) view.findViewById(R.id.tx_ywzt);
                tv_qymc = (TextView) view.findViewById(R.id.tv_qymc);
                tv_tssj = (TextView) view.findViewById(R.id.tv_tssj);
                bt_edit = (Button) view.findViewById(R.id.bt_edit);
                bt_detail = (Button) view.findViewById(R.id.bt_detail);
                bt_download = (Button) view.findViewById(R.id.bt_download);
                showArea = (FrameLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
            }
        }
    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(int position,
                                List<ComplaintsListItem.DataBean.ItemListBean> itemListBeanList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the dialog and sends ywsqbs with the token to the accept-form endpoint. A network
     * failure or unparsable JSON dismisses the dialog and shows a toast. A reply with a "data"
     * string is passed to the Handler as message 2, and the dialog stays up until the Handler or
     * the download callback dismisses it.
     */
    private void getAccectForm(String ywsqbs){
        progressDlg.show();
        Map<String,Object> map = new HashMap<>();
        // String.valueOf turns a null ywsqbs into the text "null" rather than failing.
        map.put("ywsqbs",String.valueOf(ywsqbs));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/complaintsReport/getComplainAcceptForm", map, mtoken,new MyDataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                Toast.makeText(mcontext, "网络连接失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    // A reply without a "data" field throws JSONException, which closes the dialog
                    // with a toast.
                    String pdf_data = new JSONObject(result.toString()).getString("data");
                    // The Handler, not this callback, carries on with the file check, so that work
                    // runs on the Handler's thread.
                    Message msg = new Message();
                    msg.what = 2;
                    Bundle data = new Bundle();
                    data.putString("pdf_data", pdf_data);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                    Toast.makeText(mcontext, "数据解析失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid the footer spans the full row, while every other item takes one cell; for
        // example, with 3 columns the footer's span is 3.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return ((getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1);
                }
            });
        }
    }

    /**
     * Saves the downloaded PDF under the given folder and name, then closes the dialog and opens
     * the viewer. On error it closes the dialog and shows a toast.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            progressDlg.dismiss();
            Toast.makeText(mcontext, "下载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            String currentSizeStr = Formatter.formatFileSize(mcontext, currentSize);
            String sum = Formatter.formatFileSize(mcontext, totalSize);
            String networkSpeedStr = Formatter.formatFileSize(mcontext, networkSpeed);

        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // The file opened is the one just saved, while pdf_url is read from the shared field,
            // which holds the URL from the latest form reply.
            progressDlg.dismiss();
            Intent intent=new Intent(mcontext, ActivityPDFview.class);
            intent.putExtra("path",file.getPath());
            intent.putExtra("pdf_url",pdf_url);
            mcontext.startActivity(intent);
        }

    }
}
