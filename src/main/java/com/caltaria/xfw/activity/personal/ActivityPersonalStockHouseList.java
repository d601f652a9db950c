/*
 * Lists the signed-in user's house listings in a pull-to-refresh list and lets the user act on
 * each one. Network callbacks never touch the list directly: they put results in fields or message
 * bundles and send a Handler message whose what code picks the UI step. Code 1 rebinds the list, 2
 * shows an error toast, 3 opens or downloads a certificate file, and 4 shows a toast and reloads.
 * The adapter expands one row at a time to reveal action buttons chosen by per-item flags.
 * onCreate must build the progress dialog and the handler before onResume starts the first fetch,
 * because every request uses both.
 */
package com.caltaria.xfw.activity.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityContractWeb;
import com.caltaria.xfw.activity.ActivityTbsReader;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseSign;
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

public class ActivityPersonalStockHouseList extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * Rebuilt after each non-empty fetch, so rows can hold a list object that the zlbaLists field
     * no longer points to.
     */
    MyStockAdapter myAdapter;
    /**
     * Filled by replacement, not by adding: a successful fetch assigns a whole new list parsed
     * from the response.
     */
    List<ZlbaList> zlbaLists=new ArrayList<>();
    /**
     * Shared by every request method; each one shows it before calling and dismisses it in every
     * callback path.
     */
    private ProgressDialog progressDlg;
    /**
     * Read once in onCreate and sent with every request, so a token stored later is not seen until
     * the activity is recreated.
     */
    String token;
    /**
     * The only path from network callbacks to the UI; the message codes are listed with the switch
     * below.
     */
    Handler handler = null;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        ButterKnife.bind(this);
        initProgress();
        title.setText("房源列表");
        // The stored value is converted with toString, so an absent entry yields the default
        // passed here rather than null.
        token=SPUtils.get(ActivityPersonalStockHouseList.this,"token","").toString();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Clearing the list the adapter is bound to and notifying it empties the screen at
                // once, before the new data arrives.
                zlbaLists.clear();
                if(myAdapter!=null){
                    myAdapter.notifyDataSetChanged();
                }
                getSQRCX();
            }
        });
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 1 means the fetch is finished, 2 carries an error text under "msg", 3
                // carries a server file path under "data", and 4 carries a success text under
                // "msg".
                switch (msg.what) {
                    case 1:
                        // The pull-to-refresh spinner is stopped for every result. Only a
                        // non-empty result builds a new adapter.
                        swipe.setRefreshing(false);
                        if(zlbaLists.size()>0){
                            myAdapter=new MyStockAdapter(ActivityPersonalStockHouseList.this,zlbaLists);
                            listview.setAdapter(myAdapter);
                        }
                        break;
                    case 2:
                        swipe.setRefreshing(false);
                        Toast.makeText(ActivityPersonalStockHouseList.this,msg.getData().getString("msg"),Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        // The path from the certificate response is appended to a fixed host to
                        // form the download URL.
                        String xh=msg.getData().getString("data");
                        String urlx="https://pics.nnfcxx.com"+xh;
                        // Only the text after the first "tmp/" is kept as the local file name; for
                        // example, a path "/a/tmp/b.pdf" gives "b.pdf" under external storage.
                        String url=urlx.split("tmp/")[1];
                        File baseDir=Environment.getExternalStorageDirectory();
                        File file=new File(baseDir, url);
                        // A name such as "../x" resolves outside external storage, so the request
                        // is dropped and only the spinner is closed.
                        if(!isInsideDir(baseDir, file)){
                            progressDlg.dismiss();
                            break;
                        }
                        // An existing local copy is opened without downloading again, so a file
                        // with the same name is reused.
                        if(!file.exists()){
                            // The request tag is this Handler instance; the download callback
                            // opens the reader once the file is saved.
                            OkHttpUtils.get(urlx).tag(this)
                                    .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory()+"", url));
                        }else {
                            progressDlg.dismiss();
                            startActivity(new Intent(ActivityPersonalStockHouseList.this, ActivityTbsReader.class).putExtra("path",file.getPath()).putExtra("title","租赁备案证明"));
                        }
                        break;
                    // Sent after a successful shelve or unshelve call; the reload shows the
                    // changed status.
                    case 4:
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        getSQRCX();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }

        };
        // Row taps are handled by each row's show area listener inside the adapter, so this
        // listener does nothing.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The added separator
     * stops a sibling such as "/sdcard2/x" from matching a base of "/sdcard". If a path cannot be
     * resolved, the file counts as outside.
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
     * Closes any dialog made earlier, then makes a fresh indeterminate spinner.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        // Both branches build the same dialog; only versions below 14 also force the inverse
        // background.
        if (Build.VERSION.SDK_INT >= 14) {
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
        // This later call overrides setCancelable(true), so the back key cannot close the spinner;
        // it closes only through dismiss calls.
        progressDlg.setCancelable(false);
    }
    /**
     * Fetches the listings with no parameters beyond the token. Called on every resume and on
     * every pull, so returning from the edit, publish or sign screens reloads the list.
     */
    private void getSQRCX() {
        progressDlg.show();
        HashMap<String, Object> params = new HashMap<>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/houseResourseListByUser",params, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", ""+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // On a JSON parse error the stack trace is printed and both spinners are
                    // stopped.
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        // Replaces the field with the parsed list before message 1 is sent, so the
                        // handler sees the new data when it builds the adapter.
                        zlbaLists=ZlbaList.getZlbaList(ActivityPersonalStockHouseList.this,new JSONObject(result.toString()));
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                    // A parse error and a network failure both send code 1, which stops the pull
                    // spinner and rebuilds the adapter from whatever list the field already holds.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                handler.sendEmptyMessage(1);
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
     * 生成合同
     */
    private void createContract(String id) {
        // Asks the server to create a contract for a filing id. On code "10000" it opens a web
        // screen at a fixed base path joined with the returned "data" value.
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("filingId", id);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/createContract", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message message = new Message();
                        // Code 5 has no case in the handler, so it reaches the default branch and
                        // causes no UI change.
                        message.what = 5;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                        startActivity(new Intent(ActivityPersonalStockHouseList.this, ActivityContractWeb.class).putExtra("URL", "https://www.nnfcxx.com/pics/attach/contract/rental/" + new JSONObject(result.toString()).getString("data")));
                    } else {
                        Message message = new Message();
                        message.what = 5;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", new JSONObject(result.toString()).getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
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
     * Runs after onCreate and after each return from another screen, so the list is fetched at
     * least once per visit.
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
     * POSTs the listing id to put it on the shelf. Success (code "10000") sends 4, which toasts
     * and reloads the list; any other code sends 2 with the server text.
     */
    private void postStockOnshelve(String id) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHTTPManger.getInstance().postAsynBackString("api/stockHouse/onShelve", map,token,new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Parse errors and network failures only close the spinner, with no message to
                    // the user and no reload.
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message message = new Message();
                        message.what = 4;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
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
     * Same flow as the on-shelf call but to the off-shelf endpoint: 4 on success, 2 with the
     * server text otherwise.
     */
    private void postStockOutshelve(String id) {
        progressDlg.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHTTPManger.getInstance().postAsynBackString("api/stockHouse/outShelve", map,token,new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message message = new Message();
                        message.what = 4;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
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

    //对话框
    private void showNormalDialog(String id, String string) {
        // Asks for confirmation with the action label in the message. The label also picks the
        // request, so callers must pass one of the two labels used by the row buttons.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ActivityPersonalStockHouseList.this);
        normalDialog.setMessage("是否确认" + string + "?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the exact on-shelf label calls the on-shelf endpoint; any other
                        // label goes to the off-shelf one.
                        if ("上架".equals(string)) {
                            postStockOnshelve(id);
                        } else {
                            postStockOutshelve(id);
                        }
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
     * 获取凭证
     */
    private void getCert(String id) {
        // Requests the certificate path for a filing number sent as "bazmbh". Success forwards
        // "data" to handler case 3, which checks, downloads or opens the file.
        progressDlg.show();
        Map<String, Object> map = new HashMap<>();
        map.put("bazmbh", id);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/filing/getCert", map,token,new MyDataCallBack() {

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("10000".equals(new JSONObject(result.toString()).getString("code"))) {
                        Message message = new Message();
                        // The spinner is dismissed here and again in case 3; dismissing an already
                        // closed dialog has no visible effect.
                        message.what = 3;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", jsonObject.getString("data"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", jsonObject.getString("msg"));
                        message.setData(bundle);
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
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
     * Binds listing rows and keeps track of which row is expanded. Button visibility comes from
     * flags on each item, and each button opens a screen or a confirmation dialog for that item's
     * id.
     */
    private class MyStockAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        public List<ZlbaList> zlbaLists;
        /**
         * Position of the expanded row, or -1 when none is. Only one row can be open at a time.
         */
        private int currentItem = -1;
        int pos;

        /**
         * Holds the row views found once per inflated row, so recycled rows skip the findViewById
         * calls.
         */
        class ViewHolder {
            TextView tx_cerno, tx_adress, tx_status;
            LinearLayout showArea,hideArea;
            Button bt_ShowEditBtn,bt_ShowOnShelveBt, bt_ShowOffShelveBtn,bt_ShowToPublishBtn,bt_ShowToSignBtn;
            public ViewHolder(View convertView) {
                tx_cerno = (TextView) convertView.findViewById(R.id.tx_cerno);
                tx_adress = (TextView) convertView.findViewById(R.id.tx_adress);
                tx_status = convertView.findViewById(R.id.tx_status);
                showArea =  convertView.findViewById(R.id.layout_showArea);
                hideArea =  convertView.findViewById(R.id.hideArea);
                bt_ShowEditBtn =  convertView.findViewById(R.id.bt_ShowEditBtn);
                bt_ShowOnShelveBt =  convertView.findViewById(R.id.bt_ShowOnShelveBt);
                bt_ShowOffShelveBtn=  convertView.findViewById(R.id.bt_ShowOffShelveBtn);
                bt_ShowToPublishBtn=  convertView.findViewById(R.id.bt_ShowToPublishBtn);
                bt_ShowToSignBtn=  convertView.findViewById(R.id.bt_ShowToSignBtn);
            }
        }

        /**
         * Keeps the list reference it is given, so later changes to that same list object show
         * after notifyDataSetChanged.
         */
        public MyStockAdapter(Context ctx, List<ZlbaList> list) {
            context = ctx;
            zlbaLists = list;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pos = position;
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in the view's tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.stock_fbfy_item_layout, null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }
            holder.tx_cerno.setText(zlbaLists.get(position).getQzh());
            holder.tx_adress.setText(zlbaLists.get(position).getFwzl());
            holder.tx_status.setText(zlbaLists.get(position).getStatus());
            // The position is stored on the view because a recycled row's listener must read the
            // row's current position, not the one from an earlier bind.
            holder.showArea.setTag(position);
            // Visibility is set on both branches because a recycled row may still be expanded from
            // the position it showed before.
            if (currentItem == position) {
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.hideArea.setVisibility(View.GONE);
            }
            // Tapping the open row closes it; tapping another row opens that one. For example,
            // tapping row 2 gives currentItem 2, tapping row 2 again gives -1, and tapping row 4
            // then gives 4, which collapses row 2 on redraw.
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    if(tag == currentItem){
                        currentItem = -1;
                    }else{
                        currentItem = tag;
                    }
                    notifyDataSetChanged();
                }
            });

            // This second setText overwrites the status set above, so the show-status value is
            // what appears.
            holder.tx_status.setText(zlbaLists.get(position).getShowStatus());
            // Each button is set to visible or gone on every bind, so recycled rows do not keep
            // buttons from an earlier item.
            if(zlbaLists.get(position).isShowEditBtn()){
                holder.bt_ShowEditBtn.setVisibility(View.VISIBLE);
            }else {
                holder.bt_ShowEditBtn.setVisibility(View.GONE);
            }
            if(zlbaLists.get(position).isShowOffShelveBtn()){
                holder.bt_ShowOffShelveBtn.setVisibility(View.VISIBLE);
            }else {
                holder.bt_ShowOffShelveBtn.setVisibility(View.GONE);
            }
            if(zlbaLists.get(position).isShowOnShelveBtn()){
                holder.bt_ShowOnShelveBt.setVisibility(View.VISIBLE);
            }else {
                holder.bt_ShowOnShelveBt.setVisibility(View.GONE);
            }
            if(zlbaLists.get(position).isShowToPublishBtn()){
                holder.bt_ShowToPublishBtn.setVisibility(View.VISIBLE);
            }else {
                holder.bt_ShowToPublishBtn.setVisibility(View.GONE);
            }
            if(zlbaLists.get(position).isShowToSignBtn()){
                holder.bt_ShowToSignBtn.setVisibility(View.VISIBLE);
            }else {
                holder.bt_ShowToSignBtn.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind so they capture this call's position; reused
            // listeners would act on the wrong item.
            holder.bt_ShowToSignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ActivityPersonalStockHouseList.this, ActivityStockHouseSign.class).putExtra("filingId", zlbaLists.get(position).getId()));
                }
            });
            holder.bt_ShowEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit and publish open the same screen; only the "fromwhat" value, "fromEdit"
                    // here, tells it which mode to use.
                    Intent intent=new Intent(context,ActivityPersonalSetStockHouseInfo.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("fromwhat","fromEdit");
                    bundle.putLong("id",zlbaLists.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.bt_ShowToPublishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same screen as edit, marked with "fromfabu" and given the same id.
                    Intent intent=new Intent(context,ActivityPersonalSetStockHouseInfo.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("fromwhat","fromfabu");
                    bundle.putLong("id",zlbaLists.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.bt_ShowOnShelveBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The on-shelf and off-shelf buttons differ only in the label passed on, which
                    // picks the endpoint after confirmation.
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "上架");
                }
            });
            holder.bt_ShowOffShelveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNormalDialog(String.valueOf(zlbaLists.get(position).getId()), "下架");
                }
            });
            return convertView;
        }
    }

    /**
     * Saves a download under the given directory and name, then opens it in the same reader
     * screen, with the same title, that handler case 3 uses for an existing file.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) { }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // Uses the path of the file the callback saved, so the reader gets the same location
            // that case 3 checks on the next request.
            startActivity(new Intent(ActivityPersonalStockHouseList.this, ActivityTbsReader.class).putExtra("path",file.getPath()).putExtra("title","租赁备案证明"));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            // Progress is only printed to standard output; no progress view is updated during the
            // download.
            System.out.println("downloadProgress -- " + totalSize+"  "+currentSize+"  "+progress+"  "+networkSpeed);
            Formatter.formatFileSize(getApplicationContext(), currentSize);
            Formatter.formatFileSize(getApplicationContext(), totalSize);
            Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Errors go to the base class only, so the user sees no message and the reader is not
            // opened.
            super.onError(isFromCache, call, response, e);
        }
    }
    /**
     * 取消备案
     *
     */
   private void showCancelDialog(String id) {
        // Confirms cancelling the current filing; only the positive button sends the request.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(ActivityPersonalStockHouseList.this);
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
     * 取消合同
     */
    private void contractCancel(String id) {
        // Sends the id as a JSON body instead of form parameters. No spinner is shown, the
        // response is only logged, and failures are ignored, so the list is not reloaded
        // afterward.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the other calls, this one goes through the JSON POST method of the shared HTTP
        // manager, still with the same token.
        OkHTTPManger.getInstance().postAsynRequireJson2("api/filing/rentContractCancel", jsonObject,token, new MyDataCallBack() {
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

}
