/*
 * Binds a list of contract filing records to RecyclerView rows. Each row shows numbered text
 * fields, an embedded LockTableView of participants and a button that fetches and opens a filing
 * certificate PDF. addDatas must run first: it stores the list, token and context, and builds the
 * progress HUD that setUrlData and DownloadFileCallBack use. On a button tap, setUrlData asks the
 * server for the certificate path, then either opens a copy already saved under the app's pdf
 * folder or downloads it through DownloadFileCallBack, which opens ActivityJsWebView once the file
 * is written. The table fields are shared across rows and rebuilt on every bind by
 * setLockTableView.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.caltaria.xfw.model.commodity.ContractFilingList;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;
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

public class CommodityContractFilingListAdapter extends RecyclerView.Adapter<CommodityContractFilingListAdapter.MyViewHolder> {

    private OnItemClickListener mListener;
    /**
     * Starts empty, so getItemCount returns 0 before addDatas; addDatas replaces this reference
     * with the caller's list rather than copying its entries.
     */
    private List<ContractFilingList.DataBean> commodityContractArrayList = new ArrayList<>();
    public static final int TYPE_NOMAL = 2;
    private LockTableView mLockTableView;
    private LockTableView mLockTableView1;
    private ArrayList<String> mfristData;
    private ArrayList<String> mRowDatas_user;
    /**
     * Rows of the participant table: index 0 is the header row from setLockTableView, followed by
     * one three-cell row for each participant of the row being bound.
     */
    ArrayList<ArrayList<String>> mTableDatas;
    private ArrayList<String> mfristData1;
    private ArrayList<String> mRowDatas_user1;
    ArrayList<ArrayList<String>> mTableDatas1;
    private Context mcontext;
    private SVProgressHUD mSVProgressHUD;
    private String mtoken;
    /**
     * Full certificate URL from the latest successful setUrlData response; DownloadFileCallBack
     * reads it when the callback is constructed.
     */
    private String pdf_url;
    String filename;
    Handler handler = null;

    public CommodityContractFilingListAdapter() {

    }

    /**
     * Must be called on a thread with a Looper, before rows are bound or the button is tapped,
     * since mcontext, mtoken and mSVProgressHUD stay null until here. datas must be non-null
     * because getItemCount reads its size.
     */
    public void addDatas(List<ContractFilingList.DataBean> datas,String token,Context context) {
        mcontext = context;
        mtoken = token;
        this.commodityContractArrayList = datas;
        mSVProgressHUD = new SVProgressHUD(mcontext);
        // The no-argument Handler binds to the calling thread's Looper; a message with what == 3
        // shows the string stored under "msg" in its data bundle as a short toast.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 3:
                        Toast.makeText(mcontext, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder ignores viewType.
        return TYPE_NOMAL;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ywbh,tv_fwzl,tx_ywzt,tv_bazmbh,tx_sfzx,tv_ywlb;
        Button bt_ckbazm;
        LinearLayout contentView_fwys;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_bazmbh = (TextView) itemView.findViewById(R.id.tv_bazmbh);
            tv_ywbh = (TextView) itemView.findViewById(R.id.tv_ywbh);
            tv_fwzl = (TextView) itemView.findViewById(R.id.tv_fwzl);
            tx_ywzt = (TextView) itemView.findViewById(R.id.tx_ywzt);
            tx_sfzx = (TextView) itemView.findViewById(R.id.tx_sfzx);
            tv_ywlb = (TextView) itemView.findViewById(R.id.tv_ywlb);
            contentView_fwys = (LinearLayout) itemView.findViewById(R.id.contentView_fwys);
            bt_ckbazm=(Button) itemView.findViewById(R.id.bt_ckbazm);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contract_filing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_ywbh.setText("业务编号:"+commodityContractArrayList.get(position).getYwbh());
        holder.tv_bazmbh.setText("备案证明编号:"+commodityContractArrayList.get(position).getBazmbh());
        holder.tv_fwzl.setText(commodityContractArrayList.get(position).getFwzl());
        holder.tx_ywzt.setText(commodityContractArrayList.get(position).getYwzt());
        // Creates a fresh table inside this row's container holding only the header row, before
        // participant rows are appended below it.
        setLockTableView(holder.contentView_fwys);
        // Each participant adds a row of type, name and id, each passed through String.valueOf;
        // the table is handed the growing list after each add, so two participants leave three
        // rows: the header plus two.
        if(commodityContractArrayList.get(position).getYwcyrs().getYwcyr().size()>0){
            for (int i=0;i<commodityContractArrayList.get(position).getYwcyrs().getYwcyr().size();i++){
                mRowDatas_user = new ArrayList<>();
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyrs().getYwcyr().get(i).getYwcyrlx()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyrs().getYwcyr().get(i).getYwcyrxm()));
                mRowDatas_user.add(String.valueOf(commodityContractArrayList.get(position).getYwcyrs().getYwcyr().get(i).getYwcyrid()));
                mTableDatas.add(mRowDatas_user);
                mLockTableView.setTableDatas(mTableDatas);
            }
        }

        // This listener is set before the listener check below, so the certificate button works
        // whether or not an item listener exists.
        holder.bt_ckbazm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUrlData(commodityContractArrayList.get(position).getHtbh(),commodityContractArrayList.get(position).getYwbh());
            }
        });
        // With no listener set, rows get no item click handler, so set it before rows are bound
        // for taps to reach it. A click reports the position captured at bind time together with
        // the whole list.
        if (mListener == null){
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, commodityContractArrayList);
            }
        });
    }

    /**
     * Sends htbh, and the business number as baywbh, with the token while the HUD shows. Each
     * outcome handled below dismisses the HUD: a network error, a non-success code, an already
     * saved file, or the download callback's response or error.
     */
    private void setUrlData(String htbh, String ywbh) {
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("htbh", htbh);
        map.put("baywbh", ywbh);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/newHouse/getCert", map, mtoken, new OKhandler() {
            @Override
            public void handleError(int code, String e) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int i, Object responseData) throws JSONException {
                JSONObject object = new JSONObject(responseData.toString());
                String code = object.getString("code");
                String mag = object.getString("msg");
                // Only code "10000" counts as success; any other code shows the server's msg text
                // as a toast.
                if ("10000".equals(code)) {
                    pdf_url = "https://files.example" + object.getString("data");
                    // The file name is the fixed prefix plus the text after the first "tmp/" in
                    // the URL. For example, a path ending in "/tmp/abc.pdf" gives the prefix
                    // followed by "abc.pdf". The returned path must contain "tmp/".
                    filename = "商品房备案证明" + pdf_url.split("tmp/")[1];
                    // A file already saved under this name is opened directly, without downloading
                    // it again.
                    File file = new File(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/" + filename);
                    if (!file.exists()) {
                        GetRequest request = OkHttpUtils.get(pdf_url).tag(this);
                        // The callback writes the response into the pdf folder under filename and
                        // opens the viewer when it is done.
                        request.execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(mcontext) + "/pdf/", filename));
                    } else {
                        mSVProgressHUD.dismiss();
                        mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url).putExtra("pdf_title", "商品房备案证明"));
                    }
                } else {
                    mSVProgressHUD.dismiss();
                    ToastUtils.showSingleToast(mag);
                }
            }
        });
    }

    //文件下载回调
    private class DownloadFileCallBack extends FileCallback {
        /**
         * Field initializers run as the constructor runs, and setUrlData constructs the callback
         * only after assigning pdf_url, so this holds the URL of the request that started the
         * download.
         */
        private final String url = pdf_url;

        public DownloadFileCallBack(String fileDir, String fileName) {
            super(fileDir, fileName);
        }

        @Override
        public void onBefore(BaseRequest request) {

        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only printed to standard output; the HUD keeps its loading text for the
            // whole download.
            System.out.println("downloadProgress -- " + currentSize + "  " + totalSize + "  " + progress + "  " + networkSpeed);
            String total = Formatter.formatFileSize(mcontext, totalSize);
            String current = Formatter.formatFileSize(mcontext, currentSize);
            String speed = Formatter.formatFileSize(mcontext, networkSpeed);
        }

        /**
         * The URL passed to the viewer is the one captured when this callback was created, so a
         * later tap before the download finishes does not change it.
         */
        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            mSVProgressHUD.dismiss();
            mcontext.startActivity(new Intent(mcontext, ActivityJsWebView.class).putExtra("path", file.getPath()).putExtra("pdf_url", url).putExtra("pdf_title", "商品房备案证明"));
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // After the superclass handling, the HUD is dismissed and this override opens no
            // viewer.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return commodityContractArrayList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<ContractFilingList.DataBean> data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Builds a three-column table (widths 60, 120 and 120) in contentView whose header row holds
     * the labels for participant type, name and id number. It reassigns mTableDatas and
     * mLockTableView so the caller can append rows to them.
     */
    private void setLockTableView(ViewGroup contentView) {
        mfristData = new ArrayList<>();
        mTableDatas = new ArrayList<>();
        mfristData.add("参与人类型");
        mfristData.add("参与人姓名");
        mfristData.add("参与人证件号码");
        mTableDatas.add(mfristData);
        mLockTableView = new LockTableView(mcontext, contentView, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false)//是否锁定第一行
                .setColumnWidth(0, 60)//设置列宽
                .setColumnWidth(1, 120)//设置列宽
                .setColumnWidth(2, 120)//设置列宽
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin)//表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//设置单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//点击行背景色
                .show(); //显示表格
        // Pull-to-refresh and load-more are turned off so the embedded table acts as a static list
        // inside the row.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * Builds a two-column table (widths 120 and 120) with name and id number headers, set up the
     * same way as setLockTableView but stored in the separate mTableDatas1 and mLockTableView1
     * fields.
     */
    private void setLockTableView1(ViewGroup contentView) {
        mfristData1 = new ArrayList<>();
        mTableDatas1 = new ArrayList<>();
        mfristData1.add("姓名");
        mfristData1.add("证件号码");
        mTableDatas1.add(mfristData1);
        mLockTableView1 = new LockTableView(mcontext, contentView, mTableDatas1);
        mLockTableView1.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false)//是否锁定第一行
                .setColumnWidth(0, 120)//设置列宽
                .setColumnWidth(1, 120)//设置列宽
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.beijin)//表头字体颜色
                .setTableContentTextColor(R.color.border_color)//单元格字体颜色
                .setCellPadding(10)//设置单元格内边距
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.dashline_color)//点击行背景色
                .show(); //显示表格
        mLockTableView1.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView1.getTableScrollView().setLoadingMoreEnabled(false);
        mLockTableView1.getTableScrollView().setRefreshProgressStyle(4);
    }
}
