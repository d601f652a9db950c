/*
 * Loads one contract's details for the bizId passed in the launching Intent, shows its sellers and
 * buyers in two expandable lists, and passes the loaded object on to the second signing page.
 * onCreate binds the views, reads the stored token and calls getSignInfo. The asynchronous
 * callback parses the response's "data" object with Gson into stockHouseContractInfoReviewVO and
 * hands it to setData, which builds both adapters. The next button reads that same field, so it
 * does nothing until a response has been parsed. Each adapter keeps its own currentItem, so at
 * most one row per list is expanded at a time.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.stock.StockHouseContractBuyerVO;
import com.caltaria.xfw.model.stock.StockHouseContractInfoReviewVO;
import com.caltaria.xfw.model.stock.StockHouseContractSellerVO;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.MyListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseSignPageOne extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview_qlr)
    MyListView listviewQlr;
    @BindView(R.id.tx_add)
    TextView txAdd;
    @BindView(R.id.listview_czr)
    MyListView listviewCzr;
    @BindView(R.id.bt_next)
    FrameLayout btNext;


    /**
     * Seller adapter for listview_qlr. It and the buyer adapter are created only in setData, after
     * a response has been parsed.
     */
    private MyAdapter myAdapter;
    private MyAdapterCZR myAdapterCZR;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Set only in handleData and null before that; the next button checks it before navigating and
     * sends it whole to the second page as a Serializable extra.
     */
    private StockHouseContractInfoReviewVO stockHouseContractInfoReviewVO;
    /**
     * Read once in onCreate from SPUtils under the key "token" and sent with the contract request.
     */
    String token;
    /**
     * Taken from the Intent extra "bizId", which is null if the launcher did not supply it. It is
     * sent unchanged as the request parameter.
     */
    private String bizId;

    /**
     * ButterKnife.bind must run before title or the list views are touched, because it fills those
     * fields. The HUD must exist before getSignInfo, because that method shows it at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_sign_one);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        App.getInstance().addActivity(this);
        title.setText("网签合同");
        bizId = getIntent().getStringExtra("bizId");
        getSignInfo(bizId);
    }

    /** Only the back button reacts; tx_add is bound but has no action. */
    @OnClick({R.id.back, R.id.tx_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 下一步 */
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Before the response arrives, or after a failed load, the field is null and the tap is
        // silently ignored.
        if (stockHouseContractInfoReviewVO == null) {
            return;
        }
        // Only buyers are checked, not sellers. For example, a contract with two sellers and zero
        // buyers stays on this page and shows a prompt toast instead of opening the next page.
        if (stockHouseContractInfoReviewVO.getBuyers().size() > 0) {
            Intent mIntent = new Intent(ActivityStockHouseSignPageOne.this, ActivityStockHouseSignPageTwo.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("stockHouseContractInfoReviewVO", stockHouseContractInfoReviewVO);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        } else {
            ToastUtils.showSingleToast("请添加买受人(买方)信息");
        }
    }

    /**
     * Requests the contract for bizId, sending the token with it. The OKhandler callbacks are the
     * only path that fills stockHouseContractInfoReviewVO and the two lists.
     */
    private void getSignInfo(String bizId) {
        // The HUD stays up until handleData or handleError runs.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("bizId", bizId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/stockHousePlatform/echoContract", stringObjectMap, token, new OKhandler() {
            @Override
            public void handleData(int code, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                // The raw response must be a JSON object with a "data" member. getJSONObject
                // throws JSONException if it is missing, which ends handleData before the field or
                // the lists are set.
                JSONObject jsonObject = new JSONObject(data.toString());
                JSONObject data1 = jsonObject.getJSONObject("data");
                // Gson maps the members of data onto the value object, including the seller and
                // buyer lists that setData reads.
                stockHouseContractInfoReviewVO = new Gson().fromJson(data1.toString(), StockHouseContractInfoReviewVO.class);
                setData(stockHouseContractInfoReviewVO);
            }

            @Override
            public void handleError(int code, String data) {
                // On failure the field is left unchanged, so the lists stay as they were and the
                // next button keeps its previous behaviour.
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("加载失败");
            }
        });
    }

    /**
     * Both lists use the same row layout through separate adapters; sellers go to listview_qlr and
     * buyers to listview_czr. Each call replaces the adapters, which also resets any expanded row.
     */
    private void setData(StockHouseContractInfoReviewVO stockHouseContractInfoReviewVO) {
        myAdapter = new MyAdapter(this, stockHouseContractInfoReviewVO.getSellers());
        myAdapterCZR = new MyAdapterCZR(this, stockHouseContractInfoReviewVO.getBuyers());
        listviewQlr.setAdapter(myAdapter);
        listviewCzr.setAdapter(myAdapterCZR);
    }

    /**
     * Seller list adapter with a single expandable row. currentItem holds the expanded position,
     * and -1 means none.
     */
    private class MyAdapter extends BaseAdapter {
        private ViewHolder holder = null;
        private int currentItem = -1;
        private Context context;
        List<StockHouseContractSellerVO> salerBeanList;
        private LayoutInflater inflater;
        int pos;
        StockHouseContractSellerVO sellerVO;

        public MyAdapter(Context context, List<StockHouseContractSellerVO> salerBeanList) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            this.pos = position;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.add_stock_qlr_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The ID-image area is hidden in every seller row on this page.
            holder.view_sfz_img.setVisibility(View.GONE);

            sellerVO = salerBeanList.get(pos);

            holder.tx_qlrxm.setText(sellerVO.getName());
            holder.tx_qlrlx.setText(sellerVO.getType());
            holder.tx_qlrzjlx.setText(sellerVO.getIdenttype());
            holder.tx_qlrzjhm.setText(sellerVO.getIdcard());
            holder.tx_qlrlxdh.setText(sellerVO.getPhone());


            // The position is stored on the clickable header so the click listener reads the row
            // from the view it receives.
            holder.showArea.setTag(position);
            // Rows are recycled, so both branches must set the label and the visibility. Otherwise
            // a reused row could keep the expanded state of another position.
            if (currentItem == position) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);

            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }
            // Tapping the header of the expanded row collapses it by setting currentItem back to
            // -1. Tapping another row, say position 2 while 0 is open, sets currentItem to 2, and
            // notifyDataSetChanged redraws so row 0 closes and row 2 opens.
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (Integer) v.getTag();
                    if (p == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = p;
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Caches a row's child views once per inflated row, so recycled rows skip findViewById and
         * reach the cached views through the row's tag.
         */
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

            public ViewHolder(View view) {
                tx_qlrlx = (TextView) view
                        .findViewById(R.id.tx_qlrlx);
                tx_qlrxm = (TextView) view
                        .findViewById(R.id.tx_qlrxm);
                tx_qlrzjlx = (TextView) view
                        .findViewById(R.id.tx_qlrzjlx);
                tx_qlrlxdh = (TextView) view
                        .findViewById(R.id.tx_qlrlxdh);
                tx_qlrzjhm = (TextView) view
                        .findViewById(R.id.tx_qlrzjhm);
                tx_zhankai = (TextView) view
                        .findViewById(R.id.tx_zhankai);
                showArea = (LinearLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
                view_sfz_img = (LinearLayout) view.findViewById(R.id.view_sfz_img);

            }
        }
    }

    /**
     * Same display and toggle logic as the seller adapter, but over the buyer list. Its
     * currentItem is independent, so one seller row and one buyer row can be open together.
     */
    private class MyAdapterCZR extends BaseAdapter {

        private ViewHolder holder = null;
        private int currentItem = -1;
        private Context context;
        List<StockHouseContractBuyerVO> buyerVOList;
        private LayoutInflater inflater;

        int pos;
        StockHouseContractBuyerVO buyerVO;

        public MyAdapterCZR(Context context, List<StockHouseContractBuyerVO> buyerVOList) {
            this.context = context;
            this.buyerVOList = buyerVOList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return buyerVOList.size();
        }

        @Override
        public Object getItem(int position) {
            return buyerVOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            this.pos = position;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.add_stock_qlr_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The buyer rows also hide the ID-image area.
            holder.view_sfz_img.setVisibility(View.GONE);

            buyerVO = buyerVOList.get(pos);

            holder.tx_qlrxm.setText(buyerVO.getName());
            holder.tx_qlrlx.setText(buyerVO.getType());
            holder.tx_qlrzjlx.setText(buyerVO.getIdenttype());
            holder.tx_qlrzjhm.setText(buyerVO.getIdcard());
            holder.tx_qlrlxdh.setText(buyerVO.getPhone());


            holder.showArea.setTag(position);
            // As in the seller adapter, both branches reset the label and hideArea, because
            // convertView may come from another position.
            if (currentItem == position) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);

            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }
            // The toggle changes only this adapter's currentItem, then redraws the buyer list.
            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (Integer) v.getTag();
                    if (p == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = p;
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Caches the buyer row's child views and is stored as the row's tag, matching the seller
         * holder.
         */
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

            public ViewHolder(View view) {
                tx_qlrlx = (TextView) view
                        .findViewById(R.id.tx_qlrlx);
                tx_qlrxm = (TextView) view
                        .findViewById(R.id.tx_qlrxm);
                tx_qlrzjlx = (TextView) view
                        .findViewById(R.id.tx_qlrzjlx);
                tx_qlrlxdh = (TextView) view
                        .findViewById(R.id.tx_qlrlxdh);
                tx_qlrzjhm = (TextView) view
                        .findViewById(R.id.tx_qlrzjhm);
                tx_zhankai = (TextView) view
                        .findViewById(R.id.tx_zhankai);
                showArea = (LinearLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
                view_sfz_img = (LinearLayout) view.findViewById(R.id.view_sfz_img);

            }
        }
    }

}
