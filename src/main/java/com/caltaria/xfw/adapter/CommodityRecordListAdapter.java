/*
 * Binds query records into RecyclerView rows. Each row shows the name (with the former name when
 * present), ID number, query time and a success or failure badge. addDatas must run before
 * binding, because it supplies the list, token, Context and progress HUD. The view button calls
 * setUrlData with the record id and former name. That method gets a PDF path from the server,
 * builds a local file name under the pdf folder and checks that the file stays inside it. It then
 * opens the file in ActivityJsWebView directly, or after DownloadFileCallBack has downloaded it.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.model.commodity.RecordData;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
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

public class CommodityRecordListAdapter extends RecyclerView.Adapter<CommodityRecordListAdapter.MyViewHolder> {

    public static final int TYPE_NOMAL = 2;
    String filename;
    private String mtoken;
    private SVProgressHUD mSVProgressHUD;
    private List<RecordData> recordDataArrayList = new ArrayList<>();
    private Context mcontext;

    /**
     * Full URL of the latest requested PDF; DownloadFileCallBack.onResponse reads it when opening
     * the viewer.
     */
    private String pdf_url;
    Handler handler = null;

    /**
     * Stores the list by reference, along with the token and Context. It must run before binding,
     * since clicks use mcontext and mSVProgressHUD.
     */
    public void addDatas(List<RecordData> recordDataArrayList, String token, Context context) {
        this.mcontext = context;
        this.mtoken=token;
        this.recordDataArrayList=recordDataArrayList;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_idno;
        TextView tv_createTime;
        TextView tx_ywzt;
        Button  bt_look;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_idno = (TextView) view.findViewById(R.id.tv_idno);
            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
            tx_ywzt = (TextView) view.findViewById(R.id.tx_ywzt);
            bt_look = (Button)view.findViewById(R.id.bt_look);
        }
    }

    @Override
    public CommodityRecordListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates list_item_commodity_record, whatever the viewType.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commodity_record, parent, false);
            return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bt_look.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The numeric id is converted to text for the bizId parameter, and the former name
                // is sent as cym.
                setUrlData(String.valueOf(recordDataArrayList.get(position).getId()),recordDataArrayList.get(position).getUserOldName());
            }
        });
        // The former name is appended only when it is neither null nor empty; otherwise only the
        // current name is shown.
        if (recordDataArrayList.get(position).getUserOldName() != null && !"".equals(recordDataArrayList.get(position).getUserOldName())) {
            holder.tv_name.setText("姓名:" + recordDataArrayList.get(position).getUserName() + " （曾用名）：" + recordDataArrayList.get(position).getUserOldName());
        }else {
            holder.tv_name.setText("姓名:" + recordDataArrayList.get(position).getUserName());
        }
        holder.tv_idno.setText("身份证号:"+recordDataArrayList.get(position).getIdNo());
        holder.tv_createTime.setText("查询时间:"+recordDataArrayList.get(position).getCreateTime());
        // Only a queryStatus of exactly "1" counts as success and shows the view button. Any other
        // value, including null, shows the failure badge and hides the button, so setUrlData can
        // only be reached from successful records.
        if ("1".equals(recordDataArrayList.get(position).getQueryStatus())) {
            holder.tx_ywzt.setText("查档成功");
            holder.tx_ywzt.setTextColor(Color.parseColor("#73BF14"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_green);
            holder.bt_look.setVisibility(View.VISIBLE);
        } else {
            holder.tx_ywzt.setText("查档失败");
            holder.tx_ywzt.setTextColor(Color.parseColor("#ff5240"));
            holder.tx_ywzt.setBackgroundResource(R.drawable.shape_red);
            holder.bt_look.setVisibility(View.GONE);
        }
        // Row clicks are wired only when a listener exists; the listener receives the whole list
        // along with the position.
        if (mListener == null)
            return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position, recordDataArrayList);
            }
        });

    }

    @Override
    public int getItemCount() {
        return recordDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
            return TYPE_NOMAL;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, List<RecordData> RecordData);
    }
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Shows the HUD and asks the server for the PDF path. Every immediate outcome dismisses the
     * HUD; on the download path, DownloadFileCallBack dismisses it later.
     */
    private void setUrlData(String bizId, String name) {
            mSVProgressHUD.showWithStatus("加载中...");
            Map<String, Object> params = new HashMap<>();
            params.put("bizId", bizId);
            params.put("cym", name);
            OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/getSign", params, mtoken, new OKhandler() {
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
                    // Only a code of exactly "10000" counts as success; any other code shows the
                    // server's msg as a toast.
                    if ("10000".equals(code)) {
                        String pdfurl = jsonObject.getString("data");
                        pdf_url = "https://pics.example"+pdfurl;
                        // Keeps the part of the URL after "tmp/". For example, "/files/tmp/r1.pdf"
                        // yields a file name of the fixed label followed by "r1.pdf".
                        filename = "商品房网签备案"+pdf_url.split("tmp/")[1];
                        File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + filename);
                        // Stops when the resolved file would fall outside the pdf folder, before
                        // anything is read or written.
                        if (!isInsideDir(new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/"), file)) {
                            mSVProgressHUD.dismiss();
                            ToastUtils.showSingleToast("加载失败");
                            return;
                        }
                        // A file already saved is reused; only a missing file is downloaded into
                        // the pdf folder.
                        if(!file.exists()){
                            OkHttpUtils.get(pdf_url)//
                                    .tag(this)//
                                    .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", filename));

                        }else {
                            mSVProgressHUD.dismiss();
                            mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path",file.getPath()).putExtra("pdf_url",pdf_url).putExtra("pdf_title","商品房网签备案"));
                        }
                    } else {
                        mSVProgressHUD.dismiss();
                        ToastUtils.showSingleToast(msg);
                    }

                }
            });
    }
    /**
     * Compares canonical paths, so ".." segments are resolved first. The trailing separator stops
     * a sibling folder such as pdf2 from passing as pdf. An IOException counts as outside.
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
     * Saves the download to the given folder and name, then either opens the viewer or reports the
     * failure. Both paths close the HUD.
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
            // Progress is only printed to standard output; no view changes while the download
            // runs.
            System.out.println("downloadProgress -- " + totalSize+"  "+ currentSize+"  "+ progress +"  "+ networkSpeed);
            Formatter.formatFileSize(mcontext, currentSize);
            Formatter.formatFileSize(mcontext, totalSize);
            Formatter.formatFileSize(mcontext, networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache,call,response,e);
            mSVProgressHUD.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // Opens the saved file, passing pdf_url from the adapter field as set by the latest
            // setUrlData call.
            mSVProgressHUD.dismiss();
            mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path",file.getPath()).putExtra("pdf_url",pdf_url).putExtra("pdf_title","商品房网签备案"));
        }
    }
}
