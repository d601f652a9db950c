/*
 * Shows the agent's online-signed contracts for existing-home sales and lets the user expand a
 * row, upload a signature page or preview a contract PDF. Each time the screen resumes or is
 * pulled to refresh, getSQRCX sends an async request with the stored token. Its callback parses
 * the JSON and posts a numbered message to the handler, which swaps in a new adapter or shows a
 * toast. A preview request returns a URL, and handler case 3 either opens a cached PDF or
 * downloads it before opening the viewer. One progress dialog is shared by all requests: each
 * request method shows it, and a callback or the handler dismisses it.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityContractWeb;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivityUploadQzy;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;
import com.liulishuo.filedownloader.BaseDownloadTask;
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

/**
 * 存量房签约备案列表
 */
public class ActivityStockHousesSignList extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * Replaced by a new list object on each successful load, not refilled. Until that happens, the
     * adapter holds this same object, so clearing it in onRefresh also empties the rows on screen.
     */
    List<ZlbaList> zlbaLists = new ArrayList<>();
    /**
     * Read once in onCreate, with "" as the default when nothing is stored, and passed to every
     * request; the list request sends no other parameters.
     */
    String token;
    /**
     * Created in onCreate before onResume runs the first request, because every network callback
     * posts here. Codes: 1 shows the loaded list, 2 stops the spinner and toasts bundle "msg", 3
     * opens or downloads the PDF at bundle "data", 4 toasts and reloads.
     */
    Handler handler = null;
    MyStockSignListAdapter myAdapter;
    /**
     * Set in case 3 and read again when a download finishes. If a second preview starts before the
     * first download ends, the viewer gets the newer URL.
     */
    String pdf_url;
    /**
     * One dialog for all requests. initProgress must run before any request method, since each one
     * calls show() on it.
     */
    private ProgressDialog progressDlg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        ButterKnife.bind(this);
        // The check runs only on API 22 and above. Loading goes ahead whatever the user answers;
        // the answer is only logged.
        if (Build.VERSION.SDK_INT > 21) {
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        // Runs before onResume, which calls getSQRCX and shows this dialog, so the dialog already
        // exists by then.
        initProgress();
        title.setText("网签合同列表");
        token = SPUtils.get(this, "token", "").toString();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the shared list and notifying the adapter blanks the rows at once while
                // the reload is in flight.
                zlbaLists.clear();
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                getSQRCX();
            }
        });
        // A Handler built with no Looper binds to the creating thread's looper, here the main
        // thread, so the view updates below run on the UI thread even when messages come from
        // network callbacks.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // The adapter is replaced and the refresh indicator stopped, even for an
                        // empty result.
                        swipe.setRefreshing(false);
                        // A new adapter is needed because getSQRCX replaced zlbaLists with a new
                        // object, which the old adapter does not hold. This also resets the
                        // expanded row, because currentItem starts at -1.
                        myAdapter = new MyStockSignListAdapter(ActivityStockHousesSignList.this, zlbaLists);
                        listview.setAdapter(myAdapter);
                        break;
                    case 2:
                        swipe.setRefreshing(false);
                        Toast.makeText(ActivityStockHousesSignList.this, msg.getData().getString("msg"),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        pdf_url = msg.getData().getString("data");
                        // The file name is the text after the first "stockhouse/" in the URL, so
                        // ".../stockhouse/abc.pdf" gives "abc.pdf". The URL is expected to contain
                        // that segment; without it, index 1 is out of range.
                        String fileName = pdf_url.split("stockhouse/")[1];
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/pdf/" +
                                fileName);
                        // A file already in the pdf folder is opened as is and never downloaded
                        // again, so a server file kept under the same name is not refetched.
                        if (!file.exists()) {
                            // Inside the Handler, tag(this) refers to the Handler instance.
                            // DownloadFileCallBack dismisses the dialog and opens the viewer when
                            // the file is saved.
                            OkHttpUtils
                                    .get(pdf_url)
                                    .tag(this)
                                    .execute(
                                            new DownloadFileCallBack(Environment.getExternalStorageDirectory()
                                                    .getAbsolutePath() + "/pdf/", fileName));
                        } else {
                            // The dialog is still up because getPreviewContractUrl does not
                            // dismiss it on success; it is dismissed here for a cached file.
                            progressDlg.dismiss();
                            startActivity(new Intent(ActivityStockHousesSignList.this, ActivityPDFview.class)
                                    .putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url));
                        }
                        break;
                    case 4:
                        // Shows the toast, then reloads the whole list so changed statuses appear.
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        getSQRCX();
                        break;
                    // Unlisted codes, such as the 5 that createContract sends, go to the base
                    // implementation.
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // Tapping a row does nothing; rows expand through the showArea listener set in the
        // adapter.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /**
     * Any old dialog is dismissed before it is replaced, so no shown dialog is left behind. Both
     * branches build the same spinner; below Ice Cream Sandwich the background is also forced
     * inverse. The later setCancelable(false) overrides the earlier true, so the back key cannot
     * close the dialog and only code dismisses it.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * 获取网签合同列表
     */
    private void getSQRCX() {
        // Each callback path below dismisses the dialog: both success branches directly, and parse
        // and network failures through showFailure.
        progressDlg.show();
        HashMap<String, Object> map = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getOnlineSignListByAgent", map, token,
                new MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString());
                        try {
                            // Only the string code "10000" counts as success. Any other code shows
                            // the server's "msg" as a toast. A body that is not JSON or lacks
                            // "code" ends in the catch, which shows a parse-failure toast.
                            if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                                // zlbaLists is assigned before the message is sent, so case 1
                                // builds its adapter from the newly parsed list.
                                zlbaLists = ZlbaList.getZlbaList(ActivityStockHousesSignList.this, new JSONObject(
                                        result.toString()));
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);
                                progressDlg.dismiss();
                            } else {
                                Message msg = new Message();
                                msg.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                                progressDlg.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showFailure("数据解析失败！");
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        showFailure("网络连接失败！");
                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Shared by all request methods for parse and network failures. Code 2 stops the refresh
     * spinner and shows the text, and the dialog is dismissed here too.
     */
    private void showFailure(String text) {
        Message msg = new Message();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        msg.setData(bundle);
        handler.sendMessage(msg);
        progressDlg.dismiss();
    }

    /**
     * Asked for together in onCreate; REQUEST_PERMISSION_CODE matches the answer in
     * onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static int REQUEST_PERMISSION_CODE = 1;

    /**
     * Each permission and its grant value are only logged, one per index. Nothing in this class
     * acts differently when a permission is denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; ++i) {
                Log.e("XFW", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

    /**
     * Also runs after onCreate, so it makes the first load. It runs again on every return, for
     * example from the upload screen or PDF viewer, and refreshes statuses. Unlike onRefresh, it
     * does not clear the list, so old rows stay until case 1 replaces the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSQRCX();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds each ZlbaList to a row with a status, optional detail lines, an expandable area and
     * action buttons. currentItem is the index of the one expanded row, or -1 when none is
     * expanded.
     */
    private class MyStockSignListAdapter extends BaseAdapter {
        /**
         * Shadows the activity field. It keeps the reference given at construction, so it only
         * sees a new list when a new adapter is built.
         */
        public List<ZlbaList> zlbaLists;
        int pos;
        private int currentItem = -1;
        private Context context;
        private LayoutInflater inflater;

        public MyStockSignListAdapter(Context context, List<ZlbaList> zlbaLists) {
            this.context = context;
            this.zlbaLists = zlbaLists;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return zlbaLists.size();
        }

        @Override
        public Object getItem(int i) {
            return zlbaLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since items carry no id of their own here.
            return i;
        }

        /**
         * Rows are recycled through the ViewHolder stored in the view's tag. For that reason every
         * optional view's visibility is set both ways, since a reused row may still show state
         * from another position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            pos = position;
            ViewHolder mViewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.stock_signlist_item_layout, null);
                mViewHolder = new ViewHolder(view);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }
            //数据赋值(状态,地址，业务编号，合同编号，参与人)
            mViewHolder.tx_adress.setText(zlbaLists.get(position).getFwzl());
            mViewHolder.tx_status.setText(zlbaLists.get(position).getYwzt());
            // setNULL turns the literal text "null" into "" so those fields are hidden. A Java
            // null is not equal to "", so the view stays visible; in the prefixed lines below,
            // concatenation then gives, for example, "业务编号:null".
            if (!"".equals(setNULL(zlbaLists.get(position).getDiscardStatus()))) {
                mViewHolder.tx_discardStatus.setVisibility(View.VISIBLE);
                mViewHolder.tx_discardStatus.setText(setNULL(zlbaLists.get(position).getDiscardStatus()));
            } else {
                mViewHolder.tx_discardStatus.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getYwbh()))) {
                mViewHolder.tx_ywbh.setVisibility(View.VISIBLE);
                mViewHolder.tx_ywbh.setText("业务编号:" + setNULL(zlbaLists.get(position).getYwbh()));
            } else {
                mViewHolder.tx_ywbh.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getHtbh()))) {
                mViewHolder.tx_htbh.setVisibility(View.VISIBLE);
                mViewHolder.tx_htbh.setText("合同编号:" + setNULL(zlbaLists.get(position).getHtbh()));
            } else {
                mViewHolder.tx_htbh.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getParticipant()))) {
                mViewHolder.tx_participant.setVisibility(View.VISIBLE);
                mViewHolder.tx_participant.setText("参与人:" + setNULL(zlbaLists.get(position).getParticipant()));
            } else {
                mViewHolder.tx_participant.setVisibility(View.GONE);
            }
            //设置对控件点击调动的位置进行展开隐藏
            mViewHolder.showArea.setTag(position);
            if (currentItem == position) {
                mViewHolder.hideArea.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.hideArea.setVisibility(View.GONE);
            }
            // Tapping toggles a single expanded row. With currentItem 2, tapping row 2 sets -1 and
            // collapses it, while tapping row 5 sets 5. notifyDataSetChanged then redraws every
            // visible row, so at most one hideArea is shown.
            mViewHolder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }
                    notifyDataSetChanged();
                }
            });
            //操作按钮是否显示（编辑合同，上传签字页，预览备案合同，申请注销，上传确认注销，下载合同）
            if (zlbaLists.get(position).isShowEditContractBtn()) {
                mViewHolder.bt_isShowEditContractBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowEditContractBtn.setVisibility(View.GONE);
            }
            if (zlbaLists.get(position).isShowUploadBtn()) {
                mViewHolder.bt_isShowUploadBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowUploadBtn.setVisibility(View.GONE);
            }
            if (zlbaLists.get(position).isShowPreviewBtn()) {
                mViewHolder.bt_isShowPreviewBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowPreviewBtn.setVisibility(View.GONE);
            }
            if (zlbaLists.get(position).isShowApplyDiscardBtn()) {
                mViewHolder.bt_isShowApplyDiscardBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowApplyDiscardBtn.setVisibility(View.GONE);
            }
            if (zlbaLists.get(position).isShowConfirmDiscardBtn()) {
                mViewHolder.bt_isShowConfirmDiscardBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowConfirmDiscardBtn.setVisibility(View.GONE);
            }
            if (zlbaLists.get(position).isShowDownloadContractBtn()) {
                mViewHolder.bt_isShowDownloadContractBtn.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_isShowDownloadContractBtn.setVisibility(View.GONE);
            }
            // String.valueOf turns a null reason into "null", which setNULL maps to "", so a
            // missing reason hides the button; any other value shows it.
            if (!"".equals(setNULL(String.valueOf(zlbaLists.get(position).getBtgyy())))) {
                mViewHolder.bt_btgyy.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.bt_btgyy.setVisibility(View.GONE);
            }

            mViewHolder.bt_isShowEditContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // position is final, so this listener always uses its own row's contract number. The
            // upload screen is told it was opened from this stock-house list.
            mViewHolder.bt_isShowUploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转上传签字页面
                    startActivity(new Intent(ActivityStockHousesSignList.this, ActivityUploadQzy.class)
                            .putExtra("contractNo", zlbaLists.get(position).getContractNo()).putExtra
                                    ("fromPage", "fromStock"));
                }
            });
            // Starts the preview chain: getPreviewContractUrl, then handler case 3, then a cached
            // file or a download, then ActivityPDFview.
            mViewHolder.bt_isShowPreviewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取预览备案合同地址
                    getPreviewContractUrl(zlbaLists.get(position).getContractNo());
                }
            });
            mViewHolder.bt_isShowApplyDiscardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mViewHolder.bt_isShowConfirmDiscardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mViewHolder.bt_isShowDownloadContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mViewHolder.bt_btgyy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //不通过原因,避免触发接受到点击事件的布局
                }
            });

            return view;
        }

        /**
         * Holds the child views found once per inflated row, so getView does not search again for
         * recycled rows.
         */
        class ViewHolder {
            TextView tx_status;
            TextView tx_discardStatus;
            TextView tx_ywbh;
            TextView tx_adress;
            TextView tx_htbh;
            TextView tx_participant;
            LinearLayout showArea;
            LinearLayout hideArea;
            Button bt_isShowEditContractBtn;
            Button bt_isShowUploadBtn;
            Button bt_isShowPreviewBtn;
            Button bt_isShowApplyDiscardBtn;
            Button bt_isShowConfirmDiscardBtn;
            Button bt_isShowDownloadContractBtn;
            Button bt_btgyy;

            public ViewHolder(View view) {
                tx_status = (TextView) view.findViewById(R.id.tx_status);
                tx_discardStatus = (TextView) view.findViewById(R.id.tx_discardStatus);
                tx_ywbh = (TextView) view.findViewById(R.id.tx_ywbh);
                tx_adress = (TextView) view.findViewById(R.id.tx_adress);
                tx_htbh = (TextView) view.findViewById(R.id.tx_htbh);
                tx_participant = (TextView) view.findViewById(R.id.tx_participant);
                showArea = (LinearLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
                bt_isShowEditContractBtn = (Button) view.findViewById(R.id.bt_isShowEditContractBtn);
                bt_isShowUploadBtn = (Button) view.findViewById(R.id.bt_isShowUploadBtn);
                bt_isShowPreviewBtn = (Button) view.findViewById(R.id.bt_isShowPreviewBtn);
                bt_isShowApplyDiscardBtn = (Button) view.findViewById(R.id.bt_isShowApplyDiscardBtn);
                bt_isShowConfirmDiscardBtn = (Button) view.findViewById(R.id.bt_isShowConfirmDiscardBtn);
                bt_isShowDownloadContractBtn = (Button) view.findViewById(R.id.bt_isShowDownloadContractBtn);
                bt_btgyy = (Button) view.findViewById(R.id.bt_btgyy);
            }
        }
    }

    /**
     * Sends the filing id. On code "10000" it opens ActivityContractWeb with the returned "data"
     * appended to a fixed base address. Both outcomes post message 5 and dismiss the dialog; parse
     * and network failures go through showFailure.
     */
    private void createContract(String filingId) {
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", filingId);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/createContract", map, token, new
                MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString());
                        try {
                            if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                                Message msg = new Message();
                                msg.what = 5;
                                handler.sendMessage(msg);
                                progressDlg.dismiss();
                                startActivity(new Intent(ActivityStockHousesSignList.this, ActivityContractWeb.class)
                                        .putExtra("URL", "https://www.housing-portal.example/pics/attach/contract/rental/" + new
                                                JSONObject(result.toString()).getString("data")));
                            } else {
                                Message msg = new Message();
                                msg.what = 5;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                                progressDlg.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showFailure("数据解析失败！");
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        showFailure("网络连接失败！");
                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Sends the contract number under the key "bazmbh". Success goes through handler case 3 like a
     * preview, so the returned "data" must be a URL containing "stockhouse/".
     */
    private void getCert(String contractNo) {
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("bazmbh", contractNo);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getCert", map, token, new MyDataCallBack
                () {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message msg = new Message();
                        msg.what = 3;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", new JSONObject(result.toString()).getString("data"));
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        progressDlg.dismiss();
                    } else {
                        Message msg = new Message();
                        msg.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showFailure("数据解析失败！");
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showFailure("网络连接失败！");
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * On success the dialog stays up, because the file may still need downloading. Case 3
     * dismisses it for a cached file, and DownloadFileCallBack does so after a download. Error
     * paths dismiss it here or in showFailure.
     */
    private void getPreviewContractUrl(String contractNo) {
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("contractNo", contractNo);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getPreViewContractUrl", map, token, new
                MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", result.toString());
                        try {
                            if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                                Message msg = new Message();
                                msg.what = 3;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                                bundle.putString("data", new JSONObject(result.toString()).getString("data"));
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                                progressDlg.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showFailure("数据解析失败！");
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        showFailure("网络连接失败！");
                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Saves the download under the directory and name given by case 3, which is the same path case
     * 3 checks for a cached copy. Later previews of the same name therefore skip the network.
     */
    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
        }

        /**
         * Receives the saved file. pdf_url is read when the download completes, not when it
         * starts.
         */
        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            progressDlg.dismiss();
            startActivity(new Intent(ActivityStockHousesSignList.this, ActivityPDFview.class).putExtra("path", file
                    .getPath()).putExtra("pdf_url", pdf_url));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " +
                    networkSpeed);
            Formatter.formatFileSize(getApplicationContext(), currentSize);
            Formatter.formatFileSize(getApplicationContext(), totalSize);
            Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            progressDlg.dismiss();
            ToastUtils.showSingleToast("下载失败");
        }
    }

    /**
     * Confirms before cancelling a filing; only the positive button calls contractCancel, with the
     * id captured here.
     */
    private void showCancelDialog(final String id) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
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
     * Posts a JSON body of the form {"id": id}. The result is only logged: no dialog is shown and
     * the list is not reloaded, so the new status shows after the next refresh or resume.
     */
    private void contractCancel(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/rentContractCancel", object, token, new
                MyDataCallBack() {
                    @Override
                    public void requestSuccess(Object result) {
                        Log.e("XFW", "" + result.toString());
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {

                    }

                    @Override
                    public void onBefore(Request request) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Maps only the exact text "null" to "": "null" gives "", "abc" stays "abc", and a Java null
     * is returned unchanged.
     */
    private String setNULL(String str) {
        if ("null".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * Starts a single download through FileDownloadUtils under the given name. The callbacks only
     * log completion, errors and progress, without byte counts, and nothing opens the file
     * afterwards.
     */
    private void filedown(String url, String filename) {
        FileDownloadUtils.getInstance().startDownLoadFileSingle(url, filename, new FileDownloadUtils
                .FileDownLoaderCallBack() {
            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                Log.e("XFW", "downLoadCompleted   下载完成========");
            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {
                Log.e("XFW", "downLoadProgress           " + e.getMessage());
            }

            @Override
            public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.e("XFW", "downLoadProgress       ");
            }
        });
    }
}
