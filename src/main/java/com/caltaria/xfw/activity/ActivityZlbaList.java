/*
 * Lists the user's rental filing applications and acts on a tapped row according to its status.
 * getSQRCX fetches the list with the stored token and runs from onCreate, onResume and
 * pull-to-refresh. getCert fetches a certificate path. Both callbacks parse the JSON reply and
 * post numbered messages to handler: 1 rebinds the list, 2 toasts the server's message, and 3
 * turns the returned path into a local file, downloading it when absent, then opens it in
 * ActivityTbsReader. progressDlg must be built by initProgress before either request shows it.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.base.BaseApi;
import com.caltaria.xfw.model.ZlbaList;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;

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

/**
 * 租赁备案列表
 */

public class ActivityZlbaList extends AppCompatActivity {

    /**
     * Shown by each request and dismissed by its callbacks. It is built once in initProgress.
     */
    private ProgressDialog progressDlg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read once in onCreate from SPUtils and sent with every request. It is an empty string when
     * nothing was stored.
     */
    String token;
    /**
     * A successful fetch replaces this list with a new one, while an adapter keeps the list it was
     * built with. For that reason message 1 builds a fresh adapter instead of notifying the old
     * one.
     */
    List<ZlbaList> zlbaLists = new ArrayList<>();
    MyAdapter myAdapter;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Handler handler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlbn_list);
        ButterKnife.bind(this);
        initProgress();
        title.setText(getIntent().getStringExtra("title"));
        // The token is read before the first fetch below, because getSQRCX sends it.
        token = SPUtils.get(ActivityZlbaList.this, "token", "").toString();
        getSQRCX();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh clears the list, and the rows with it, and refetches. Rows are
                // rebuilt when the response arrives.
                zlbaLists.clear();
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                getSQRCX();
            }
        });

        // The no-argument Handler binds to the looper of the thread running onCreate, so
        // handleMessage runs on the UI thread and may touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:// 显示列表数据
                        // Every result stops the refresh spinner. Only a non-empty one installs a
                        // new adapter bound to the freshly parsed list.
                        swipe.setRefreshing(false);
                        if (zlbaLists.size() > 0) {

                            myAdapter = new MyAdapter(ActivityZlbaList.this, zlbaLists);
                            listview.setAdapter(myAdapter);
                        }
                        break;
                    // The toast shows the server's "msg" field exactly as it was put in the
                    // bundle.
                    case 2:
                        Toast.makeText(ActivityZlbaList.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    // Only the piece after the first "tmp/" in the returned path becomes the local
                    // file name. For example, "/files/tmp/a.pdf" gives "a.pdf", saved as <external
                    // storage>/a.pdf.
                    case 3:
                        String furl = "https://images.example" + msg.getData().getString("data");
                        String dirname = furl.split("tmp/")[1];
                        File file = new File(Environment.getExternalStorageDirectory(), dirname);
                        // A name such as "../x.pdf" resolves outside the storage root, so it is
                        // dropped here, and the dialog closes with no message.
                        if (!isInsideDir(Environment.getExternalStorageDirectory(), file)) {
                            progressDlg.dismiss();
                            break;
                        }
                        // An existing file is opened directly. Otherwise it is downloaded to the
                        // storage root under the same name, and DownloadFileCallBack opens it.
                        if (!file.exists()) {
                            GetRequest request = OkHttpUtils.get(BaseApi.absolute(furl)).tag(this);
                            request.execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory() + "",
                                    dirname));       //文件下载时，需要指定下载的文件目录和文件名
                        } else {
                            progressDlg.dismiss();
                            startActivity(new Intent(ActivityZlbaList.this, ActivityTbsReader.class).putExtra("path", file.getPath()).putExtra("title", "租赁备案证明"));
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };


        // Each tap dispatches on the row's status text. "审核通过" continues the application, "备案通过"
        // fetches the certificate, and any other status toasts the rejection reason.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("审核通过".equals(zlbaLists.get(position).getStatus())) {
                    Intent intent = new Intent(ActivityZlbaList.this, ActivityZlbaThree.class);
                    Bundle bundle = new Bundle();
                    // The receiver gets the whole list plus the tapped index, and "fromList" tells
                    // it where it was opened from.
                    bundle.putSerializable("zlbaLists", (Serializable) zlbaLists);
                    bundle.putString("fromwhat", "fromList");
                    bundle.putInt("listPos", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {
                    getCert((String) zlbaLists.get(position).getBazmbh());
                } else {
                    Toast.makeText(ActivityZlbaList.this, zlbaLists.get(position).getBabtgyy(), Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The separator is
     * appended so a base "/sd/0" does not match "/sd/01/f". Any IOException counts as outside, and
     * the base directory itself is not inside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requests the certificate file path for a filing number. Code "10000" posts message 3
     * carrying "data", and any other code posts message 2 carrying "msg". On a JSONException the
     * trace is printed, nothing is posted, and progressDlg stays showing.
     */
    private void getCert(String bazmbh) {
        progressDlg.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bazmbh", bazmbh);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getCert", paramsMap, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                Toast.makeText(ActivityZlbaList.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    // The code is compared as a string, so a numeric 10000 in the JSON only
                    // matches through getString's conversion.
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
                }

            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Any earlier dialog is dismissed before a new one replaces it, so calling this twice leaves
     * no stray dialog on screen.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // Both branches build the same dialog. Only before ICE_CREAM_SANDWICH is an inverse
        // background forced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // 进度条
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
        // This overrides setCancelable(true) above, so back cannot close the dialog. Only the
        // request callbacks dismiss it.
        progressDlg.setCancelable(false);


    }

    /**
     * Fetches the application list with no parameters besides the token. Success replaces
     * zlbaLists and posts message 1, and a network failure also stops the refresh spinner. If the
     * server returns a non-success code, the spinner is not stopped here.
     */
    private void getSQRCX() {
        progressDlg.show();
        Map<String, Object> paramsMap = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getApplyList", paramsMap, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                swipe.setRefreshing(false);
                Toast.makeText(ActivityZlbaList.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        // Reassigning the field leaves the current adapter on the old list until
                        // message 1 builds a new one. An empty result keeps whatever the old
                        // adapter shows.
                        zlbaLists = ZlbaList.getZlbaList(ActivityZlbaList.this, new JSONObject(result.toString()));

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
                }

            }

            @Override
            public void onAfter() {
            }
        });

    }

    /**
     * Runs right after onCreate too, so the first launch sends two list requests. Returning from
     * the detail or reader screen also refreshes the list.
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
     * Renders one row per application, showing the permit number, the address and the status. It
     * styles the status and the two action labels by status text.
     */
    private class MyAdapter extends BaseAdapter {

        public List<ZlbaList> zlbaLists;
        private LayoutInflater inflater;
        private Context context;
        int pos;

        public MyAdapter(Context context, List<ZlbaList> zlbaLists) {
            this.context = context;
            this.zlbaLists = zlbaLists;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return zlbaLists.size();
        }

        /**
         * Returns the position, not the ZlbaList, so code needing a row's data must index
         * zlbaLists.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pos = position;
            ViewHolder menuHolder;

            // A new row is inflated only when no recycled view is offered. The holder is stored in
            // the view's tag so later reuse skips findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.zlba_item_layout, null);
                menuHolder = new ViewHolder(convertView);
                convertView.setTag(menuHolder);
            } else {
                menuHolder = (ViewHolder) convertView.getTag();
            }
            menuHolder.tx_cerno.setText(zlbaLists.get(position).getQzh());
            menuHolder.tx_adress.setText(zlbaLists.get(position).getFwzl());
            menuHolder.tx_status.setText(zlbaLists.get(position).getStatus());


            // Recycled rows keep their earlier styling, so each branch sets colors and both
            // visibilities explicitly. A status outside these five strings leaves the recycled row
            // unchanged.
            if ("备案不通过".equals(zlbaLists.get(position).getStatus())) {
                menuHolder.tx_status.setTextColor(Color.parseColor("#FF5C30"));
                menuHolder.tx_zlba.setTextColor(Color.parseColor("#FFFFFF"));
                menuHolder.tx_zlba.setBackgroundColor(Color.parseColor("#BABABA"));
                menuHolder.tx_zlba.setClickable(false);

                menuHolder.tx_zlba.setVisibility(View.VISIBLE);
                menuHolder.tx_zlzx.setVisibility(View.GONE);

            } else if ("审核通过".equals(zlbaLists.get(position).getStatus())) { //通过
                menuHolder.tx_status.setTextColor(Color.parseColor("#38AB46"));
                menuHolder.tx_zlba.setTextColor(Color.parseColor("#FFFFFF"));
                menuHolder.tx_zlba.setBackgroundColor(Color.parseColor("#187FE4"));
                menuHolder.tx_zlba.setClickable(true);

                menuHolder.tx_zlba.setVisibility(View.VISIBLE);
                menuHolder.tx_zlzx.setVisibility(View.GONE);

            } else if ("审核未通过".equals(zlbaLists.get(position).getStatus())) { //不通过
                menuHolder.tx_status.setTextColor(Color.parseColor("#38AB46"));
                menuHolder.tx_zlba.setTextColor(Color.parseColor("#FFFFFF"));
                menuHolder.tx_zlba.setBackgroundColor(Color.parseColor("#187FE4"));
                menuHolder.tx_zlba.setClickable(true);

                menuHolder.tx_zlba.setVisibility(View.GONE);
                menuHolder.tx_zlzx.setVisibility(View.GONE);

            } else if ("备案通过".equals(zlbaLists.get(position).getStatus())) {//备案完成
                menuHolder.tx_status.setTextColor(Color.parseColor("#38AB46"));
                menuHolder.tx_zlba.setText("查看证明");
                menuHolder.tx_zlba.setTextColor(Color.parseColor("#FFFFFF"));
                menuHolder.tx_zlba.setBackgroundColor(Color.parseColor("#187FE4"));
                menuHolder.tx_zlba.setClickable(true);

                menuHolder.tx_zlba.setVisibility(View.GONE);
                menuHolder.tx_zlzx.setVisibility(View.VISIBLE);

            } else if ("审核中".equals(zlbaLists.get(position).getStatus())) {
                menuHolder.tx_status.setTextColor(Color.parseColor("#38AB46"));
                menuHolder.tx_zlba.setTextColor(Color.parseColor("#FFFFFF"));
                menuHolder.tx_zlba.setBackgroundColor(Color.parseColor("#187FE4"));
                menuHolder.tx_zlba.setClickable(true);

                menuHolder.tx_zlba.setVisibility(View.GONE);
                menuHolder.tx_zlzx.setVisibility(View.GONE);

            }


            menuHolder.tx_zlba.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            menuHolder.tx_zlzx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }

        /**
         * Caches the five row views looked up once per inflated row.
         */
        class ViewHolder {

            TextView tx_cerno, tx_adress, tx_status, tx_zlba, tx_zlzx;

            public ViewHolder(View itemView) {
                tx_cerno = (TextView) itemView.findViewById(R.id.tx_cerno);
                tx_adress = (TextView) itemView.findViewById(R.id.tx_adress);
                tx_status = (TextView) itemView.findViewById(R.id.tx_status);
                tx_zlba = (TextView) itemView.findViewById(R.id.tx_zlba);
                tx_zlzx = (TextView) itemView.findViewById(R.id.tx_zlzx);
            }

        }
    }

    /**
     * Saves the download as destFileName inside destFileDir and, once the file is written, opens
     * it in the reader.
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
            // The path comes from the file the library wrote, which matches the location checked
            // before downloading.
            startActivity(new Intent(ActivityZlbaList.this, ActivityTbsReader.class).putExtra("path", file.getPath()).putExtra("title", "租赁备案证明"));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only printed to standard output. Nothing on screen shows it.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            Formatter.formatFileSize(getApplicationContext(), currentSize);
            Formatter.formatFileSize(getApplicationContext(), totalSize);
            Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }


}
