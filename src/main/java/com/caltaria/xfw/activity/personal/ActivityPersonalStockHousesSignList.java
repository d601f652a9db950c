/*
 * Shows the logged-in user's list of stock-house online-sign contracts and lets each row expand
 * into action buttons for upload, preview, discard and final-contract download. Network callbacks
 * hand their results to the Handler built in onCreate as Message codes: 1 list ready, 2 error
 * toast, 3 preview URL, 4 discard done, 5 final-contract URL. The Handler rebinds the list or
 * opens PDFs. PDFs are kept under the app save path's "/pdf/" folder, downloaded by
 * DownloadFileCallBack only when the file is not already there, then opened in ActivityPDFview.
 * One shared progress dialog is shown by each request method and dismissed by whichever path ends
 * that request; the list reloads on every onResume, on pull-to-refresh and after a discard.
 */
package com.caltaria.xfw.activity.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivityUploadQzy;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;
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

public class ActivityPersonalStockHousesSignList extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Holds the rows currently bound to the adapter. A successful load in getSQRCX replaces this
     * reference with a new list before posting code 1, and the Handler builds a fresh adapter on
     * it, so until then the adapter and this field share one list object.
     */
    List<ZlbaList> zlbaLists = new ArrayList<>();
    /**
     * Read once in onCreate from SPUtils under the key "token", defaulting to "" when absent, and
     * sent with every request this screen makes.
     */
    String token;
    /**
     * Assigned in onCreate; because requests start only from onResume, swipe or button taps, it is
     * set before any callback posts to it.
     */
    Handler handler = null;
    /**
     * Shared by every request; initProgress must have built it before the first show() call.
     */
    private ProgressDialog progressDlg;
    MyStockSignListAdapter myAdapter;
    /**
     * Name of the most recently requested PDF, written by Handler cases 3 and 5 and compared in
     * DownloadFileCallBack to tell a preview download from a final-contract one.
     */
    String fileName;
    /**
     * Last preview URL from case 3, passed on to the viewer.
     */
    String pdf_url;
    /**
     * Last final-contract URL from case 5, passed on to the viewer.
     */
    String finnal_pdf_url;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};//申请读写权限
    /**
     * Matched against requestCode in onRequestPermissionsResult to pick out this screen's own
     * permission request.
     */
    private static int REQUEST_PERMISSION_CODE = 1;//请求码
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        ButterKnife.bind(this);
        // Checks only WRITE_EXTERNAL_STORAGE, but asks for both entries of PERMISSIONS_STORAGE
        // when it is missing; runs for API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            //判断当前app是否有申请的权限
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有写sd卡权限
                //申请读写内存卡内容的权限
                //参数分别是当前活动，权限字符串数组，请求码
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        // Must run before onResume's getSQRCX, which calls progressDlg.show(); onCreate always
        // precedes onResume, so the order holds.
        initProgress();
        title.setText("网签合同列表");
        token = SPUtils.get(ActivityPersonalStockHousesSignList.this, "token", "").toString();
        // Pull-to-refresh empties the list the adapter still shares and redraws, so old rows
        // vanish at once, then reloads. myAdapter is null until the first successful load has
        // reached Handler case 1.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                zlbaLists.clear();
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                getSQRCX();
            }
        });
        // A Handler made with no Looper argument in onCreate runs handleMessage on the main
        // thread, so view updates posted from network callbacks happen on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: //获取备案信息列表
                        // The adapter is replaced and the refresh spinner stopped, even for an
                        // empty result.
                        swipe.setRefreshing(false);
                        // A new adapter is built for each load, which also resets its expanded row
                        // back to none.
                        myAdapter = new MyStockSignListAdapter(ActivityPersonalStockHousesSignList.this, zlbaLists);
                        listview.setAdapter(myAdapter);
                        break;
                    // Shared error path: shows the "msg" string from the Bundle, which comes from
                    // the server's msg field, a parse failure, a network failure or a failed
                    // download, and stops the refresh spinner.
                    case 2:
                        swipe.setRefreshing(false);
                        Toast.makeText(ActivityPersonalStockHousesSignList.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();

                        break;
                    case 3: // 预览合同
                        // data holds the full preview URL. The cache name is the fixed prefix plus
                        // the text after "stockhouse/", e.g. a URL ending ".../stockhouse/abc.pdf"
                        // gives "存量房合同预览abc.pdf"; the URL must contain that segment for index 1 to
                        // exist.
                        pdf_url = msg.getData().getString("data");
                        fileName = "存量房合同预览" + pdf_url.split("stockhouse/")[1];
                        File file1 = new File(FileDownloadUtils.getFileSavePath(ActivityPersonalStockHousesSignList.this) + "/pdf/" + fileName);
                        // Only a missing file is downloaded. The dialog left open by
                        // getPreviewContractUrl stays up until DownloadFileCallBack closes it;
                        // tag(this) tags the request with this Handler instance.
                        if (!file1.exists()) {
                            OkHttpUtils.get(pdf_url).tag(this).execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(ActivityPersonalStockHousesSignList.this) + "/pdf/", fileName));
                        } else {
                            // File already cached: close the dialog that getPreviewContractUrl
                            // left showing on success, then open the local copy directly.
                            progressDlg.dismiss();

                            startActivity(new Intent(ActivityPersonalStockHousesSignList.this, ActivityPDFview.class).putExtra("path", file1.getPath()).putExtra("pdf_url", pdf_url));

                        }
                        break;
                    case 4:// 注销网签
                        // After a successful discard, the toast shows the server message, and the
                        // list reloads so the row's status and buttons reflect the change.
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        getSQRCX();
                        break;
                    case 5: // 正式合同
                        // data is a path that is appended to a fixed host. The cache name uses the
                        // text after "tmp/", e.g. ".../tmp/x.pdf" gives "存量房正式合同x.pdf".
                        finnal_pdf_url = "https://pics.example" + msg.getData().getString("data");
                        fileName = "存量房正式合同" + finnal_pdf_url.split("tmp/")[1];
                        File file = new File(FileDownloadUtils.getFileSavePath(ActivityPersonalStockHousesSignList.this) + "/pdf/" + fileName);
                        // Same cache-or-download choice as case 3, but keyed on the final-contract
                        // name.
                        if (!file.exists()) {
                            OkHttpUtils.get(finnal_pdf_url).tag(this).execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(ActivityPersonalStockHousesSignList.this) + "/pdf/", fileName));
                        } else {
                            progressDlg.dismiss();

                            startActivity(new Intent(ActivityPersonalStockHousesSignList.this, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", finnal_pdf_url));

                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // Row clicks do nothing here; the expand toggle and the buttons have their own listeners
        // set in getView.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Replaces any earlier dialog after dismissing it. Both branches create the same dialog;
     * before ICE_CREAM_SANDWICH the background is additionally forced inverse.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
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
        // This later setCancelable(false) overrides the earlier true, so Back cannot close the
        // dialog and only the dismiss() calls in the request paths end it.
        progressDlg.setCancelable(false);
    }

    /**
     * Loads the sign list with a GET carrying no parameters and the saved token. "10000" in the
     * code field is the only success value; any other code shows the server's msg, and a JSON
     * error shows a parse-failure toast. Each path closes the dialog.
     */
    private void getSQRCX() {
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getOnlineSignListByUser", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    // The body is parsed again for each field read; a missing "code" or "msg"
                    // throws JSONException and ends in showFailure.
                    String code = new JSONObject(result.toString()).getString("code");
                    if ("10000".equals(code)) {
                        // The field is replaced before the message is posted, because Handler case
                        // 1 reads zlbaLists when it runs, not when the message is sent.
                        zlbaLists = ZlbaList.getZlbaList(ActivityPersonalStockHousesSignList.this, new JSONObject(result.toString()));
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        progressDlg.dismiss();

                    } else {

                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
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
     * Common failure path: posts code 2 with the given text, then closes the dialog. Used by JSON
     * errors, network failures and download errors.
     */
    private void showFailure(String text) {
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        message.setData(bundle);
        handler.sendMessage(message);
        progressDlg.dismiss();
    }

    /**
     * Reloads every time the screen becomes visible, including first launch and the return from
     * the PDF viewer or the upload screen, so statuses stay current.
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
     * 请求存量房网签合同预览
     *
     * @param contractNo : 合同编号
     */
    private void getPreviewContractUrl(String contractNo) {

        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("contractNo", contractNo);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getPreViewContractUrl", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    String code = new JSONObject(result.toString()).getString("code");
                    if ("10000".equals(code)) {
                        Message message = new Message();
                        message.what = 3;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        bundle.putString("data", new JSONObject(result.toString()).getString("data"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {

                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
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

    /*
    *请求存量房网签正式版预览
    * @param id :列表中网签clid
     */
    private void getFinalContractUrl(String id) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHTTPManger.getInstance().postAsynBackString("api/stockHouse/getfficialContract", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    String code = new JSONObject(result.toString()).getString("code");
                    if ("10000".equals(code)) {
                        Message message = new Message();
                        message.what = 5;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        bundle.putString("data", new JSONObject(result.toString()).getString("data"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {

                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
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
     * Binds ZlbaList rows to stock_signlist_item_layout. It keeps the list reference it was built
     * with, and lets at most one row be expanded, tracked by currentItem.
     */
    private class MyStockSignListAdapter extends BaseAdapter {

        public List<ZlbaList> zlbaLists;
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
        public Object getItem(int position) {
            return zlbaLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        int pos;
        /**
         * Position of the expanded row, or -1 when none is expanded; a new adapter starts at -1.
         */
        private int currentItem = -1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pos = position;
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.stock_signlist_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tx_adress.setText(zlbaLists.get(position).getFwzl());
            holder.tx_status.setText(zlbaLists.get(position).getYwzt());
            // setNULL turns the literal text "null" into "", so that value hides the field. A real
            // null is not equal to "", so it leaves the view visible with empty text.
            if (!"".equals(setNULL(zlbaLists.get(position).getDiscardStatus()))) {
                holder.tx_discardStatus.setVisibility(View.VISIBLE);
                holder.tx_discardStatus.setText(setNULL(zlbaLists.get(position).getDiscardStatus()));
            } else {

                holder.tx_discardStatus.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getYwbh()))) {
                holder.tx_ywbh.setVisibility(View.VISIBLE);
                holder.tx_ywbh.setText("业务编号:" + setNULL(zlbaLists.get(position).getYwbh()));
            } else {
                holder.tx_ywbh.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getHtbh()))) {
                holder.tx_htbh.setVisibility(View.VISIBLE);
                holder.tx_htbh.setText("合同编号:" + setNULL(zlbaLists.get(position).getHtbh()));
            } else {
                holder.tx_htbh.setVisibility(View.GONE);
            }
            if (!"".equals(setNULL(zlbaLists.get(position).getParticipant()))) {
                holder.tx_participant.setVisibility(View.VISIBLE);
                holder.tx_participant.setText("参与人:" + setNULL(zlbaLists.get(position).getParticipant()));
            } else {
                holder.tx_participant.setVisibility(View.GONE);
            }
            // The row position is stored on the view so the click listener reads which row was
            // tapped.
            holder.showArea.setTag(position);
            if (currentItem == position) {
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.hideArea.setVisibility(View.GONE);
            }
            // Toggles expansion. If currentItem is 2, tapping row 2 sets -1 and collapses it;
            // tapping row 5 sets 5, which expands row 5 and collapses row 2 on the redraw.
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (Integer) v.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }
                    notifyDataSetChanged();
                }
            });
            //是否显示暂存回显按钮
            if (zlbaLists.get(position).isShowEditContractBtn()) {
                holder.bt_isShowEditContractBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowEditContractBtn.setVisibility(View.GONE);
            }
            //是否显示上传双方身份证复印件按钮
            if (zlbaLists.get(position).isShowUploadBtn()) {
                holder.bt_isShowUploadBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowUploadBtn.setVisibility(View.GONE);
            }
            //是否显示预览按钮
            if (zlbaLists.get(position).isShowPreviewBtn()) {
                holder.bt_isShowPreviewBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowPreviewBtn.setVisibility(View.GONE);
            }
            //是否显示申请注销按钮
            if (zlbaLists.get(position).isShowApplyDiscardBtn()) {
                holder.bt_isShowApplyDiscardBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowApplyDiscardBtn.setVisibility(View.GONE);
            }
            //是否显示确认注销按钮
            if (zlbaLists.get(position).isShowConfirmDiscardBtn()) {
                holder.bt_isShowConfirmDiscardBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowConfirmDiscardBtn.setVisibility(View.GONE);
            }
            //是否显示下载正式合同按钮
            if (zlbaLists.get(position).isShowDownloadContractBtn()) {
                holder.bt_isShowDownloadContractBtn.setVisibility(View.VISIBLE);
            } else {
                holder.bt_isShowDownloadContractBtn.setVisibility(View.GONE);
            }
            //是否显示驳回原因按钮
            if (!"".equals(setNULL(String.valueOf(zlbaLists.get(position).getBtgyy())))) {
                holder.bt_btgyy.setVisibility(View.VISIBLE);
            } else {
                holder.bt_btgyy.setVisibility(View.GONE);
            }
            holder.bt_isShowEditContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            holder.bt_isShowUploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the ID-copy upload screen for this row's contract, marking the caller
                    // with fromPage "fromStock".
                    startActivity(new Intent(ActivityPersonalStockHousesSignList.this, ActivityUploadQzy.class).putExtra("contractNo", zlbaLists.get(position).getContractNo()).putExtra("fromPage", "fromStock"));
                }
            });
            holder.bt_isShowPreviewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures the final position and reads the list when clicked,
                    // so it acts on the row bound at that moment.
                    getPreviewContractUrl(zlbaLists.get(position).getContractNo());

                }
            });
            holder.bt_isShowApplyDiscardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Apply-discard and confirm-discard share showCancelDialog and differ only in
                    // endpoint and prompt.
                    showCancelDialog(zlbaLists.get(position).getClid(), "api/stockHouse/applyDiscard", "是否申请注销当前备案?");
                }
            });
            holder.bt_isShowConfirmDiscardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCancelDialog(zlbaLists.get(position).getClid(), "api/stockHouse/confirmDiscard", "是否确认注销?");
                }
            });
            holder.bt_isShowDownloadContractBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The final contract is keyed by clid, unlike the preview, which is keyed by
                    // contractNo.
                    getFinalContractUrl(String.valueOf(zlbaLists.get(position).getClid()));
                }
            });
            holder.bt_btgyy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return convertView;
        }


        /**
         * Looks up each child view once per inflated row, so that rebinding a recycled row skips
         * findViewById.
         */
        class ViewHolder {
            TextView tx_status;//状态
            TextView tx_adress;//地址
            TextView tx_discardStatus;//注销状态
            TextView tx_ywbh;//业务编号
            TextView tx_htbh;//合同编号
            TextView tx_participant;//合同参与人
            LinearLayout showArea;//收缩区域
            LinearLayout hideArea;//展开收缩内容区域
            Button bt_isShowEditContractBtn;//保存合同按钮
            Button bt_isShowUploadBtn;//上传身份证复印件按钮
            Button bt_isShowPreviewBtn;//初稿预览按钮
            Button bt_isShowApplyDiscardBtn;//申请注销按钮
            Button bt_isShowConfirmDiscardBtn;//确认注销按钮
            Button bt_isShowDownloadContractBtn;//下载正式合同按钮
            Button bt_btgyy;//查看被驳原因按钮

            public ViewHolder(View convertView) {
                tx_status = (TextView) convertView.findViewById(R.id.tx_status);
                tx_discardStatus = (TextView) convertView.findViewById(R.id.tx_discardStatus);
                tx_ywbh = (TextView) convertView.findViewById(R.id.tx_ywbh);
                tx_adress = (TextView) convertView.findViewById(R.id.tx_adress);
                tx_htbh = (TextView) convertView.findViewById(R.id.tx_htbh);
                tx_participant = (TextView) convertView.findViewById(R.id.tx_participant);
                showArea = (LinearLayout) convertView.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) convertView.findViewById(R.id.hideArea);
                bt_isShowEditContractBtn = (Button) convertView.findViewById(R.id.bt_isShowEditContractBtn);
                bt_isShowUploadBtn = (Button) convertView.findViewById(R.id.bt_isShowUploadBtn);
                bt_isShowPreviewBtn = (Button) convertView.findViewById(R.id.bt_isShowPreviewBtn);
                bt_isShowApplyDiscardBtn = (Button) convertView.findViewById(R.id.bt_isShowApplyDiscardBtn);
                bt_isShowConfirmDiscardBtn = (Button) convertView.findViewById(R.id.bt_isShowConfirmDiscardBtn);
                bt_isShowDownloadContractBtn = (Button) convertView.findViewById(R.id.bt_isShowDownloadContractBtn);
                bt_btgyy = (Button) convertView.findViewById(R.id.bt_btgyy);
            }
        }

    }


    /**
     * 显示注销弹框
     *
     * @param filingId  : 列表中网签的clid（注销的网签）
     * @param url:网签注销接口
     * @param message：提示语
     */
    private void showCancelDialog(final String filingId, final String url, String message) {
        final AlertDialog.Builder normalDialog = new
                AlertDialog.Builder(ActivityPersonalStockHousesSignList.this);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        contractCancel(filingId,url);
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
     * 确认注销/申请注销

     * @param id  : 列表中网签的clid
     * @param url:网签注销接口
     */
    private void contractCancel(String id,String url) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHTTPManger.getInstance().postAsynBackString(url, map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    // Only "10000" counts as success here, matching the other requests.
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message message = new Message();
                        message.what = 4;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showFailure("数据解析失败！");
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Message message = new Message();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "网络连接失败！");
                message.setData(bundle);
                handler.sendMessage(message);
                progressDlg.dismiss();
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
     * Maps only the exact text "null" to "": setNULL("null") gives "", setNULL("A1") gives "A1",
     * and a real null is returned unchanged.
     */
    private String setNULL(String a) {
        if ("null".equals(a)) {
            return "";
        }
        return a;
    }

    //申请权限后的回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.e("XFW", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);

            }
        }

    }

    /**
     * 显示注销弹框
     *
     * @param filingId : 填写数字签名的业务Id
     * @param message：提示语
     */
    private void showNormalDialog(final String filingId, String url, String message) {
        final AlertDialog.Builder normalDialog = new
                AlertDialog.Builder(ActivityPersonalStockHousesSignList.this);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getApplyDiscard(filingId);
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

    private void getApplyDiscard(String filingId) {


    }

    /**
     * Saves a download as destFileDir/destFileName, then on success closes the dialog and opens
     * the file in ActivityPDFview.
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
            progressDlg.dismiss();
            // Works out which kind of download finished by rebuilding the preview name from
            // pdf_url and comparing it with fileName. A preview of ".../stockhouse/a.pdf" matches
            // "存量房合同预览a.pdf" and passes pdf_url; a later final-contract request has set fileName
            // to a "存量房正式合同" name, so it passes finnal_pdf_url. The null check covers screens
            // where no preview was ever requested.
            if (pdf_url != null && ("存量房合同预览" + pdf_url.split("stockhouse/")[1]).equals(fileName)) {
                startActivity(new Intent(ActivityPersonalStockHousesSignList.this, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", pdf_url));
            } else {
                startActivity(new Intent(ActivityPersonalStockHousesSignList.this, ActivityPDFview.class).putExtra("path", file.getPath()).putExtra("pdf_url", finnal_pdf_url));

            }

        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Prints the raw byte counts, fraction done and speed to stdout on each progress
            // callback.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            Formatter.formatFileSize(getApplicationContext(), currentSize);
            Formatter.formatFileSize(getApplicationContext(), totalSize);
            Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The base class handles the error first; then the download-failure toast is shown and
            // the dialog closed through showFailure.
            super.onError(isFromCache, call, response, e);
            showFailure("下载失败！");
        }
    }
}
