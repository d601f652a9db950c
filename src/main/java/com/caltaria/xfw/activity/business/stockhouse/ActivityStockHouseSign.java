/*
 * Drives the first step of a resale-housing sales contract. It loads contract review data for the
 * filing id passed in the intent and shows the rights holders (sellers) from the first returned
 * record in one list. Buyers entered on a separate add screen pile up in a second list. The
 * network callback never touches views itself: it posts message 1 (bind sellers) or 2 (show a
 * toast) to a Handler made in onCreate. Both adapters use the same row layout, with at most one
 * row expanded at a time. The next button requires at least one buyer and passes buyers and house
 * info on to the second step.
 */
package com.caltaria.xfw.activity.business.stockhouse;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.sign.GbRentalFilingUser;
import com.caltaria.xfw.model.stock.PersonInfoSimpleModel;
import com.caltaria.xfw.model.stock.StockHouseInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseSign extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_add)
    TextView txAdd;
    @BindView(R.id.listview_czr)
    MyListView listviewCzr;
    @BindView(R.id.listview_qlr)
    MyListView listviewQlr;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    List<String> list = new ArrayList<String>();
    List<String> options3Items = new ArrayList<String>(Arrays.asList("居民身份证",
            "港澳台身份证", "护照", "统一社会信用代码", "其他"));
    List<String> options4Items = new ArrayList<String>(Arrays.asList("户籍所在地", "国籍"));
    List<String> options1Items = new ArrayList<String>(Arrays.asList("所有权人", "合法委托代理人", "其他"));
    List<String> options2Items = new ArrayList<String>(Arrays.asList("本市城镇居民", "本市非城镇居民", "外省市个人",
            "华侨", "香港同胞", "澳门同胞", "台湾同胞", "军人", "外国个人"));
    private List<GbRentalFilingUser> gbRentalFilingUserList = new ArrayList<>();
    private String name = "";  //姓名
    private String address = "";  //地址
    private String idNum = "";  //证件号
    private String mobile = "";  //联系电话
    private String idType = "";  //证件类型
    private String identtype = "";  //证件类型
    private String type = "";  //当事人类型
    private String category = "";
    private String countryCodeType = "";
    private String countryCode = "";
    private String countryType = "";
    private String country = "";
    private String imgtype = "";
    private String path_FRONT = "";  //身份证正面地址
    private String path_BACK = "";  //身份证反面地址
    private Handler handler = null;
    private List<StockHouseInfo> stockHouseInfoList = new ArrayList<>();
    /**
     * Seller rows shown in listviewQlr; replaced wholesale by the handler with the first record's
     * rights-holder list once the fetch succeeds.
     */
    private List<StockHouseInfo.StockHouseResourseCheckBean.QlrBean> salerBeanList = new ArrayList<>();
    /**
     * Buyers added in this session; every successful return from the add screen appends one entry,
     * with no check for duplicates, and the list is never cleared here.
     */
    private List<PersonInfoSimpleModel> buyerBeanList = new ArrayList<>();

    private MyAdapter myAdapter;
    private MyAdapterCZR myAdapterCZR;
    /**
     * Filing id from the launching intent; 0 when the extra is absent, and it is still sent to the
     * server as "0".
     */
    private long filingId;
    /**
     * Holds exactly two paths, front image at index 0 and back at index 1; MyAdapterCZR relies on
     * that order when loading images.
     */
    private ArrayList<String> sfzList;
    /**
     * Rebuilt for each returned buyer and handed to that buyer's model, so earlier buyers keep
     * their own image lists.
     */
    private List<ImgSMJ> imgSMJS_rentaler;


    String token;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_sign_one);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // Session token saved in preferences, defaulting to an empty string; it is sent with the
        // review request below.
        token = SPUtils.get(this, "token", "").toString();
        initProgress();
        App.getInstance().addActivity(this);
        title.setText("存量房买卖合同");
        // Read the id before the fetch at the end of onCreate, which depends on it.
        filingId = this.getIntent().getLongExtra("filingId",0L);

        // The no-argument Handler binds to the looper of the thread running onCreate, the UI
        // thread, so adapter binding and toasts run there whatever thread the HTTP callback uses.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // Only the first fetched record is used, so the list must hold at least
                        // one entry when message 1 arrives; requestSuccess assigns it before
                        // sending the message.
                        salerBeanList = stockHouseInfoList.get(0).getStockHouseResourseCheck().getQlr();
                        myAdapter = new MyAdapter(ActivityStockHouseSign.this, salerBeanList);
                        listviewQlr.setAdapter(myAdapter);
                        break;
                    case 2:
                        // Message 2 carries its text in the "msg" key of the data bundle; failure,
                        // server error and parse error all use it.
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }

        };
        getSignInfo(String.valueOf(filingId));
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.tx_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tx_add:
                intent = new Intent(this, ActivityStockBuyerAdd.class);
                // Request code 10012 matches the result code that onActivityResult checks for.
                startActivityForResult(intent,10012);
                break;
        }
    }

    private ProgressDialog progressDlg;

    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        // Both branches build the same dialog; below API 14 the background is also forced to the
        // inverse style.
        if (Build.VERSION.SDK_INT >= 14) {
            progressDlg = new ProgressDialog(ActivityStockHouseSign.this);
        } else {
            progressDlg = new ProgressDialog(ActivityStockHouseSign.this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) is the value that holds, so the back key cannot close the
        // spinner while the fetch runs.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * Binds seller rows; the shared layout's ID-card image area is hidden because sellers have no
     * scanned images here.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;    //上下文
        List<StockHouseInfo.StockHouseResourseCheckBean.QlrBean> salerBeanList;
        StockHouseInfo.StockHouseResourseCheckBean.QlrBean qlrBean;
        int pos;
        private LayoutInflater inflater;
        private MyAdapter.ViewHolder holder = null;
        /**
         * Index of the single expanded row; -1 means every row is collapsed.
         */
        private int currentItem = -1;

        public MyAdapter(Context context, List<StockHouseInfo.StockHouseResourseCheckBean.QlrBean> salerBeanList) {
            this.context = context;
            this.salerBeanList = salerBeanList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return salerBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return salerBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // pos and qlrBean are kept as fields, but each holds only the value for the row bound
            // most recently.
            this.pos = pos;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.add_stock_qlr_item_layout, null);
                // 实例化holder
                holder = new MyAdapter.ViewHolder(convertView);
                // The holder is stored on the view so recycled rows skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            holder.view_sfz_img.setVisibility(View.GONE);
            qlrBean = salerBeanList.get(this.pos);
            holder.tx_qlrxm.setText(qlrBean.getQlrxm());
            holder.tx_qlrlx.setText(qlrBean.getQlrlx());
            holder.tx_qlrzjlx.setText(qlrBean.getQlrzjlx());
            holder.tx_qlrzjhm.setText(qlrBean.getQlrzjhm());
            holder.tx_qlrlxdh.setText(qlrBean.getQlrlxdh());

            // The tag holds the position bound this time, so a recycled row's click listener reads
            // its current index, not the one from an earlier bind.
            holder.showArea.setTag(pos);
            // Expanded state is reapplied on every bind; without the else branch a recycled view
            // could keep another row's open state.
            if (currentItem == pos) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle: tapping the open row closes it; tapping another row opens that row
                    // and closes the previous one. With rows 0 to 2, tapping row 1 sets
                    // currentItem to 1, and tapping row 1 again sets it back to -1.
                    int onTag = (int) view.getTag();
                    if (onTag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = onTag;
                    }
                    // Rebinding every visible row makes the previously open row collapse as well.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tx_qlrlx;
            TextView tx_qlrxm;
            TextView tx_qlrzjlx;
            TextView tx_qlrlxdh;
            TextView tx_qlrzjhm;
            TextView tx_zhankai;
            LinearLayout showArea;
            LinearLayout hideArea;
            LinearLayout view_sfz_img;

            public ViewHolder(View convertView) {
                tx_qlrlx = convertView.findViewById(R.id.tx_qlrlx);
                tx_qlrxm = convertView.findViewById(R.id.tx_qlrxm);
                tx_qlrzjlx = convertView.findViewById(R.id.tx_qlrzjlx);
                tx_qlrlxdh = convertView.findViewById(R.id.tx_qlrlxdh);
                tx_qlrzjhm = convertView.findViewById(R.id.tx_qlrzjhm);
                tx_zhankai = convertView.findViewById(R.id.tx_zhankai);
                showArea = convertView.findViewById(R.id.layout_showArea);
                hideArea = convertView.findViewById(R.id.hideArea);
                view_sfz_img = convertView.findViewById(R.id.view_sfz_img);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned result code is 10012; the request code is not examined.
        if (resultCode == 10012) {
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            idNum = data.getStringExtra("identno");
            mobile = data.getStringExtra("phone");
            identtype = data.getStringExtra("identtype");
            type = data.getStringExtra("type");
            path_FRONT = data.getStringExtra("img_front");
            path_BACK = data.getStringExtra("img_back");
            sfzList = new ArrayList<>();
            imgSMJS_rentaler = new ArrayList<>();
            sfzList.add(path_FRONT);
            sfzList.add(path_BACK);
            // Turns the two paths into scan records named after the ID number: with idNum "A1",
            // index 0 becomes "A1身份证正面.jpg" and index 1 "A1身份证反面.jpg", and each record stores its
            // path via setSmjsj.
            for (int i = 0; i < sfzList.size(); i++) {
                ImgSMJ imgsmj = new ImgSMJ();
                if (i == 0) { //表示身份证信息的正面
                    imgsmj.setSmjmc(idNum + "身份证正面.jpg");
                } else if (i == 1) {
                    imgsmj.setSmjmc(idNum + "身份证反面.jpg");
                }
                imgsmj.setSmjsj(sfzList.get(i));
                imgSMJS_rentaler.add(imgsmj);
            }
            PersonInfoSimpleModel personInfoSimpleModel = new PersonInfoSimpleModel();
            personInfoSimpleModel.setName(name);
            personInfoSimpleModel.setAddress(address);
            personInfoSimpleModel.setIdentno(idNum);
            personInfoSimpleModel.setIdenttype(identtype);
            personInfoSimpleModel.setType(type);
            personInfoSimpleModel.setPhone(mobile);
            personInfoSimpleModel.setImgSMJS(imgSMJS_rentaler);
            // Appended, not replaced, so adding a buyer several times lists them all in insertion
            // order.
            buyerBeanList.add(personInfoSimpleModel);

            // 适配器绑定买方信息
            myAdapterCZR = new MyAdapterCZR(this, buyerBeanList);
            // A new adapter over the same growing list is attached on each result, which resets
            // the expanded row to none.
            listviewCzr.setAdapter(myAdapterCZR);
        }
    }

    /**
     * Binds buyer rows with the seller row layout, filled from PersonInfoSimpleModel fields and
     * showing the ID-card images.
     */
    private class MyAdapterCZR extends BaseAdapter {
        private Context context;    //上下文
        private List<PersonInfoSimpleModel> buyerBeanList;
        private LayoutInflater inflater;
        private ViewHolder holder = null;
        int pos;
        private int currentItem = -1;
        private PersonInfoSimpleModel personInfoSimpleModel;


        public MyAdapterCZR(Context context, List<PersonInfoSimpleModel> buyerBeanList) {
            this.context = context;
            this.buyerBeanList = buyerBeanList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return buyerBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return buyerBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            this.pos = pos;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.add_stock_qlr_item_layout, null);
                // 实例化holder
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Unlike MyAdapter, this reads with the parameter pos directly; the field copy is kept
            // only for the row bound most recently.
            personInfoSimpleModel = buyerBeanList.get(pos);
            holder.tx_qlrxm.setText(personInfoSimpleModel.getName());
            holder.tx_qlrlx.setText(personInfoSimpleModel.getType());
            holder.tx_qlrzjlx.setText(personInfoSimpleModel.getIdenttype());
            holder.tx_qlrzjhm.setText(personInfoSimpleModel.getIdentno());
            holder.tx_qlrlxdh.setText(personInfoSimpleModel.getPhone());
            // 身份证正反面图片
            Glide.with(context).load(personInfoSimpleModel.getImgSMJS().get(0).getSmjsj()).into(holder.bt_addimg1);
            Glide.with(context).load(personInfoSimpleModel.getImgSMJS().get(1).getSmjsj()).into(holder.bt_addimg2);

            // Set explicitly because the same layout is hidden for sellers.
            holder.view_sfz_img.setVisibility(View.VISIBLE);
            // Same one-open-row toggle as MyAdapter, with currentItem kept per adapter, so opening
            // a buyer row does not affect the seller list.
            holder.showArea.setTag(pos);
            if (currentItem == pos) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int onTag = (int) view.getTag();
                    if (onTag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = onTag;
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tx_qlrlx;
            TextView tx_qlrxm;
            TextView tx_qlrzjlx;
            TextView tx_qlrlxdh;
            TextView tx_qlrzjhm;
            TextView tx_zhankai;
            LinearLayout showArea;
            LinearLayout hideArea;
            LinearLayout view_sfz_img;
            ImageView bt_addimg1;
            ImageView bt_addimg2;

            public ViewHolder(View convertView) {
                tx_qlrlx = convertView.findViewById(R.id.tx_qlrlx);
                tx_qlrxm = convertView.findViewById(R.id.tx_qlrxm);
                tx_qlrzjlx = convertView.findViewById(R.id.tx_qlrzjlx);
                tx_qlrlxdh = convertView.findViewById(R.id.tx_qlrlxdh);
                tx_qlrzjhm = convertView.findViewById(R.id.tx_qlrzjhm);
                tx_zhankai = convertView.findViewById(R.id.tx_zhankai);
                showArea = convertView.findViewById(R.id.layout_showArea);
                hideArea = convertView.findViewById(R.id.hideArea);
                view_sfz_img = convertView.findViewById(R.id.view_sfz_img);
                bt_addimg1 = convertView.findViewById(R.id.bt_addimg1);
                bt_addimg2 = convertView.findViewById(R.id.bt_addimg2);
            }
        }
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Blocks the next step until at least one buyer exists and shows a toast instead.
        if (buyerBeanList.size()>0){
            Intent intent = new Intent(this, ActivityStockHouseSignTwo.class);
            Bundle bundle = new Bundle();
            // Both lists go through a Bundle as Serializable, so their runtime classes must be
            // serializable; buyerBeanList is an ArrayList. If the fetch has not finished yet,
            // stockHouseInfoList is still the initial empty list.
            bundle.putSerializable("buyerBeanList", (Serializable) buyerBeanList);
            bundle.putSerializable("stockHouseInfoList", (Serializable) stockHouseInfoList);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            ToastUtils.showSingleToast("请添加买受人(买方)信息");
        }
    }


    private void getSignInfo(String id) {
        // The spinner stays up until one of the callback paths below dismisses it; there is no
        // other dismiss for this request.
        progressDlg.show();
        Map<String, Object> filingParms = new HashMap<String, Object>();
        filingParms.put("id",id);
        // Asynchronous GET to the contract review endpoint with the filing id as the only
        // parameter and the saved token.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/stockHouse/getContractReview", filingParms, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failure: hide the spinner and report through message 2 with a fixed
                // text.
                progressDlg.dismiss();
                Message msg = new Message();
                msg.what = 2;
                Bundle b = new Bundle();
                b.putString("msg", "网络请求失败");
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void requestSuccess(Object response) {
                // Logs the raw response body at error level under the XFW tag.
                Log.e("XFW",response.toString());
                Message msg = null;
                Bundle b = null;
                try {
                    // Code "10000" counts as success. Any other code shows the server's "msg"
                    // text, and a missing "code" or "msg" key throws JSONException, which lands in
                    // the parse-failure branch.
                    if ("10000".equals(new JSONObject(response.toString()).getString("code"))) {
                        // The list is assigned before message 1 is sent, because the handler reads
                        // this field when it binds the seller adapter.
                        stockHouseInfoList = StockHouseInfo.getStockHouseInfoList(ActivityStockHouseSign.this,new JSONObject(response.toString()));
                        msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        progressDlg.dismiss();
                    } else {
                        msg = new Message();
                        msg.what = 2;
                        b = new Bundle();
                        b.putString("msg", new JSONObject(response.toString()).getString("msg"));
                        msg.setData(b);
                        handler.sendMessage(msg);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error, including one raised while StockHouseInfo builds the list,
                    // becomes a fixed parse-failure toast; stockHouseInfoList keeps whatever value
                    // it held before.
                    msg = new Message();
                    msg.what = 2;
                    b = new Bundle();
                    b.putString("msg", "数据解析失败");
                    msg.setData(b);
                    handler.sendMessage(msg);
                    progressDlg.dismiss();
                }
            }
        });
    }


}
