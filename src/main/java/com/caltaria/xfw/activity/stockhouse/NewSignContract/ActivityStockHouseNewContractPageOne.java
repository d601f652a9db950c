/*
 * Drives the first page of a contract form: it fetches the saved contract data for the bizId in
 * the launching intent, shows one collapsible card per seller and per buyer, and lets the user
 * edit each party. onCreate picks the endpoint and getSignInfo loads and parses the JSON into
 * stockHouseContractInfoModel. setData then builds the seller cards, followed by the buyer cards.
 * Text watchers and option pickers write each edit into the party object taken from the model's
 * getSellers() or getBuyers() list, so that model field is the shared state every listener
 * touches. The next button forwards the model as a Serializable extra to
 * ActivityStockHouseNewContractPageTwo.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractBuyer;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractSeller;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launched with "isType" and "bizId" string extras. If isType is absent, the customer endpoint is
 * used; if bizId is absent, a null bizId goes into the request map.
 */
public class ActivityStockHouseNewContractPageOne extends AppCompatActivity {

    /**
     * Fields that hold only the most recently built picker. Each option click rebuilds the
     * picker before calling show(), so the finish button always acts on the picker that is on
     * screen.
     */
    private OptionsPickerView pvCustomOptions_Buyer;
    private OptionsPickerView pvCustomOptions_Saler;
    /**
     * Only the exact value "Business" selects the agent endpoint; the raw value is also handed on
     * to page two.
     */
    private String isType;
    /**
     * The sole request parameter for the echo call; it is not stored in the model or forwarded by
     * this class.
     */
    private String bizId;
    private String api;
    /**
     * Read through SPUtils with an empty-string default, so an absent entry yields an empty token
     * rather than null.
     */
    private String token;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Replaced by the model's sellers list in setData; the card builders read
     * stockHouseContractInfoModel.getSellers() rather than this field.
     */
    private List<StockHouseContractSeller> stockHouseContractSellerList = new ArrayList<>();
    private List<StockHouseContractBuyer> stockHouseContractBuyerList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this activity. The category picker shows these
     * 13 entries in this order, and the chosen string itself, not its index, is stored in the
     * party.
     */
    private static List<String> options1Items = new ArrayList<>(Arrays.asList("本市城镇居民", "本市非城镇居民", "本省外市居民", "外省市个人",
            "华侨", "香港同胞", "澳门同胞", "台湾同胞", "军人", "外国个人", "企业", "行政事业单位"
            , "其他"));
    /**
     * Entries offered by the id-type picker; picking index 2, for example, stores "护照".
     */
    private static List<String> options2Items = new ArrayList<>(Arrays.asList("居民身份证", "港澳台身份证", "护照", "统一社会信用代码", "其他"));
    /**
     * Exactly two entries. Picking the first relabels the country-code field one way, and any
     * other pick relabels it the other way (see the picker listeners).
     */
    private static List<String> options3Items = new ArrayList<>(Arrays.asList("户籍所在地", "国籍"));
    /**
     * Null until the first successful echo response; after that, the watchers, the pickers and the
     * next button all act on this one instance.
     */
    private StockHouseContractInfoModel stockHouseContractInfoModel;
    /**
     * Exactly two entries: "共同共有" hides a card's share-part input, and "按份共有" shows it.
     */
    private static List<String> options4Items = new ArrayList<>(Arrays.asList("共同共有", "按份共有"));
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.view_buyer)
    LinearLayout viewBuyer;
    @BindView(R.id.view_saler)
    LinearLayout viewSaler;
    /**
     * Scratch copies of the loop index in the card builders; each value is stored as a view tag so
     * a later click can find its party.
     */
    int pos_buyer;
    int pos_saler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_newcontract_one);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        token = SPUtils.get(this, "token", "").toString();
        isType = getIntent().getStringExtra("isType");
        mSVProgressHUD = new SVProgressHUD(this);
        App.getInstance().addActivity(this);
        title.setText("第一章 合同当事人");
        bizId = getIntent().getStringExtra("bizId");
        /**
         * 判断是经纪人发起的还是客户发起的
         */
        if ("Business".equals(isType)) {
            /*经纪人发起*/
            api = "/api/stockHousePlatform/agent/echoContract";
        } else {
            /*客户站发起*/
            api = "/api/stockHousePlatform/echoContract";
        }
        // Because equals is called on the literal, a null or any other isType falls through to the
        // customer endpoint. The request is asynchronous, so no cards exist until the callback
        // runs.
        getSignInfo(bizId, api);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.back, R.id.bt_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                /*下一步*/
                Log.e("XFW", "============" + stockHouseContractInfoModel);
                // Page two receives isType and the model in one Bundle. putSerializable needs
                // StockHouseContractInfoModel to be Serializable, and the model is taken in its
                // state at the moment of the tap.
                Intent intent = new Intent(this, ActivityStockHouseNewContractPageTwo.class);
                Bundle bundle = new Bundle();
                bundle.putString("isType", isType);
                bundle.putSerializable("stockHouseContractInfoModel", stockHouseContractInfoModel);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }


    /**
     * 获取合同的回显信息
     */
    private void getSignInfo(String bizId, String api) {
        // The HUD is shown before the call and dismissed first in both callbacks, so it is gone
        // even if parsing in handleData throws.
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, Object> map = new HashMap<>();
        // bizId is the only entry in the parameter map; the token goes to OkHTTPManger1 as a
        // separate argument.
        map.put("bizId", bizId);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms(api, map, token, new OKhandler() {
            @Override
            public void handleData(int i, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                // The body must parse as a JSON object with a "data" object member. getJSONObject
                // throws JSONException if "data" is missing or is not an object, and handleData
                // declares that exception instead of catching it, so setData is skipped in that
                // case.
                JSONObject obj = new JSONObject(data.toString());
                JSONObject jsonObject = obj.getJSONObject("data");
                // Gson maps the fields of "data" onto a new StockHouseContractInfoModel, which
                // replaces the field the listeners and the next button read.
                stockHouseContractInfoModel = new Gson().fromJson(jsonObject.toString(), StockHouseContractInfoModel.class);
                // The field must be assigned before this call, because the card builders read
                // stockHouseContractInfoModel and not setData's parameter.
                setData(stockHouseContractInfoModel);
            }

            @Override
            public void handleError(int i, String msg) {
                mSVProgressHUD.dismiss();
                // On failure no cards are built and the model field keeps its previous value,
                // which is null on the first load; only the message is shown as a toast.
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    /**
     * 给出售人和购买人赋初值
     */
    private void setData(StockHouseContractInfoModel stockHouseContractInfoModel) {

        // These assignments refresh the list fields only; the cards below are built from the
        // model's getters.
        stockHouseContractSellerList = stockHouseContractInfoModel.getSellers();
        stockHouseContractBuyerList = stockHouseContractInfoModel.getBuyers();
        // Seller cards are built before buyer cards. Each builder only appends views, so every
        // call adds another full set of cards to its container.
        setItemData_Saler();
        setItemData_Buyer();

    }

    /**
     * Builds one card per seller from stockhouse_saler_layout_one and appends it to viewSaler in
     * list order, pre-filling the card and wiring watchers and pickers to that seller. The card's
     * views and its seller are locals captured by the anonymous listeners, so each card's
     * listeners act only on their own seller.
     */
    private void setItemData_Saler() {

        if (stockHouseContractInfoModel.getSellers().size() > 0) {
            for (int i = 0; i < stockHouseContractInfoModel.getSellers().size(); i++) {
                // The index becomes the tag on each picker trigger. For example, the third card is
                // tagged 2, and its pickers write to getSellers().get(2).
                pos_saler = i;
                StockHouseContractSeller stockHouseContractSeller = stockHouseContractInfoModel.getSellers().get(i);
                View viewItem = View.inflate(this, R.layout.stockhouse_saler_layout_one, null);
                LinearLayout hideArea = viewItem.findViewById(R.id.hideArea);
                LinearLayout layoutShowArea = viewItem.findViewById(R.id.layout_showArea);
                LinearLayout viewShareType = viewItem.findViewById(R.id.view_shareType);
                LinearLayout viewEdshareType = viewItem.findViewById(R.id.view_ed_shareType);
                // With two or more sellers, every seller card shows the share-type row; with
                // exactly one seller, the row is hidden.
                if (stockHouseContractInfoModel.getSellers().size() > 1) {
                    viewShareType.setVisibility(View.VISIBLE);
                } else {
                    viewShareType.setVisibility(View.GONE);
                }
                TextView txName = viewItem.findViewById(R.id.tx_name);
                TextView txZhankai = viewItem.findViewById(R.id.tx_zhankai);

                TextView tx_category = viewItem.findViewById(R.id.tx_category);
                // setTag(Object) receives an autoboxed Integer here, which is why the click
                // handlers cast getTag() back with (Integer).
                tx_category.setTag(pos_saler);

                TextView tx_idType = viewItem.findViewById(R.id.tx_idType);
                tx_idType.setTag(pos_saler);

                TextView tx_countryType = viewItem.findViewById(R.id.tx_countryType);
                tx_countryType.setTag(pos_saler);

                TextView tx_countryCodeType = viewItem.findViewById(R.id.tx_countryCodeType);
                tx_countryCodeType.setTag(pos_saler);

                TextView tx_shareType = viewItem.findViewById(R.id.tx_shareType);
                tx_shareType.setTag(pos_saler);

                EditText ed_address = viewItem.findViewById(R.id.ed_address);
                EditText ed_idNo = viewItem.findViewById(R.id.ed_idNo);
                EditText ed_country = viewItem.findViewById(R.id.ed_country);
                EditText ed_countryCode = viewItem.findViewById(R.id.ed_countryCode);
                EditText ed_mobile = viewItem.findViewById(R.id.ed_mobile);
                EditText ed_shareType = viewItem.findViewById(R.id.ed_shareType);

                // Every field is filled before any TextWatcher is attached, so this pre-fill does
                // not fire the watchers and does not write back into the seller.
                txName.setText(stockHouseContractSeller.getName());
                /*身份*/
                tx_category.setText(stockHouseContractSeller.getCategory());
                /*国籍代码类型*/
                tx_countryCodeType.setText(stockHouseContractSeller.getCountryCodeType());
                /*国籍类型*/
                tx_countryType.setText(stockHouseContractSeller.getCountryType());
                /*证件类型*/
                tx_idType.setText(stockHouseContractSeller.getIdType());

                /*证件号*/
                ed_idNo.setText(stockHouseContractSeller.getIdNo());
                /*地址*/
                ed_address.setText(stockHouseContractSeller.getAddress());
                /*国籍或者区域代码*/
                ed_country.setText(stockHouseContractSeller.getCountry());
                /*国家或地区代码*/
                ed_countryCode.setText(stockHouseContractSeller.getCountryCode());
                /*手机号*/
                ed_mobile.setText(stockHouseContractSeller.getMobile());
                /*共有类型*/
                ed_shareType.setText(stockHouseContractSeller.getShareType());

                /*收起与展开*/
                final boolean[] expanded = {false};
                // expanded is a one-element array because anonymous listeners can only capture
                // effectively final locals, and each card gets its own flag. On the first tap the
                // flag is false, so hideArea is shown, the label becomes "收起" and the flag flips
                // to true; the next tap sets "展开", hides the area and flips it back.
                layoutShowArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (expanded[0]) {
                            txZhankai.setText("展开");
                            hideArea.setVisibility(View.GONE);
                        } else {
                            txZhankai.setText("收起");
                            hideArea.setVisibility(View.VISIBLE);
                        }
                        expanded[0] = !expanded[0];
                    }
                });

                // Each watcher copies the field's text into the seller on every change. An emptied
                // field stores "" (TextUtils.isEmpty also covers null), so an edit never writes
                // null into the seller.
                ed_idNo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractSeller.setIdNo("");
                        } else {
                            stockHouseContractSeller.setIdNo(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                ed_address.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractSeller.setAddress("");
                        } else {
                            stockHouseContractSeller.setAddress(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                ed_country.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractSeller.setCountry("");
                        } else {
                            stockHouseContractSeller.setCountry(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                ed_countryCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractSeller.setCountryCode("");
                        } else {
                            stockHouseContractSeller.setCountryCode(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                ed_mobile.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractSeller.setMobile("");
                        } else {
                            stockHouseContractSeller.setMobile(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                ed_shareType.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                /*身份类型类型*/
                tx_category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The seller picker is rebuilt on every tap with this card's tag as the
                        // seller index and the category list. The rebuild must come first because
                        // show() is called on whatever pvCustomOptions_Saler holds.
                        initOptionsPicker_saler("Category", tx_category, null, null, options1Items, (Integer) tx_category.getTag());
                        pvCustomOptions_Saler.show();
                    }
                });

                /*证件类型*/
                tx_idType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initOptionsPicker_saler("Idtype", tx_idType, null, null, options2Items, (Integer) tx_idType.getTag());
                        pvCustomOptions_Saler.show();
                    }
                });

                /*国籍类型*/
                tx_countryType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the country-type picker passes tx_countryCodeType, so that a choice
                        // can relabel the code-type text of this same card.
                        initOptionsPicker_saler("CountryType", tx_countryType, tx_countryCodeType, null, options3Items, (Integer) tx_countryType.getTag());
                        pvCustomOptions_Saler.show();
                    }
                });

                /*共有类型*/
                tx_shareType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the share-type picker passes viewEdshareType, so that the choice
                        // can hide or show this card's share-part input.
                        initOptionsPicker_saler("ShareType", tx_shareType, null, viewEdshareType, options4Items, (Integer) tx_shareType.getTag());
                        pvCustomOptions_Saler.show();
                    }
                });
                // The card is appended after any children viewSaler already has.
                viewSaler.addView(viewItem);
            }
        }
    }

    /**
     * Mirrors setItemData_Saler for buyers: it uses the same card layout, appends to viewBuyer and
     * routes its pickers through initOptionsPicker_buyer. Unlike the seller cards, ed_shareType is
     * not pre-filled, and its watcher writes into the buyer's sharePart.
     */
    private void setItemData_Buyer() {

        if (stockHouseContractInfoModel.getBuyers().size() > 0) {
            for (int i = 0; i < stockHouseContractInfoModel.getBuyers().size(); i++) {
                // Same role as pos_saler; for example, the first buyer card is tagged 0 and its
                // pickers write to getBuyers().get(0).
                pos_buyer = i;
                StockHouseContractBuyer stockHouseContractBuyer = stockHouseContractInfoModel.getBuyers().get(i);
                View viewItem = View.inflate(this, R.layout.stockhouse_saler_layout_one, null);
                LinearLayout hideArea = viewItem.findViewById(R.id.hideArea);
                LinearLayout layoutShowArea = viewItem.findViewById(R.id.layout_showArea);
                LinearLayout viewShareType = viewItem.findViewById(R.id.view_shareType);
                LinearLayout viewEdshareType = viewItem.findViewById(R.id.view_ed_shareType);
                // With two or more buyers, every buyer card shows the share-type row; a lone
                // buyer's card hides it.
                if (stockHouseContractInfoModel.getBuyers().size() > 1) {
                    viewShareType.setVisibility(View.VISIBLE);
                } else {
                    viewShareType.setVisibility(View.GONE);
                }
                TextView txName = viewItem.findViewById(R.id.tx_name);
                TextView txZhankai = viewItem.findViewById(R.id.tx_zhankai);

                TextView tx_category = viewItem.findViewById(R.id.tx_category);
                tx_category.setTag(pos_buyer);

                TextView tx_idType = viewItem.findViewById(R.id.tx_idType);
                tx_idType.setTag(pos_buyer);

                TextView tx_countryType = viewItem.findViewById(R.id.tx_countryType);
                tx_countryType.setTag(pos_buyer);

                TextView tx_countryCodeType = viewItem.findViewById(R.id.tx_countryCodeType);
                tx_countryCodeType.setTag(pos_buyer);

                TextView tx_shareType = viewItem.findViewById(R.id.tx_shareType);
                tx_shareType.setTag(pos_buyer);

                EditText ed_address = viewItem.findViewById(R.id.ed_address);
                EditText ed_idNo = viewItem.findViewById(R.id.ed_idNo);
                EditText ed_country = viewItem.findViewById(R.id.ed_country);
                EditText ed_countryCode = viewItem.findViewById(R.id.ed_countryCode);
                EditText ed_mobile = viewItem.findViewById(R.id.ed_mobile);
                EditText ed_shareType = viewItem.findViewById(R.id.ed_shareType);

                // Pre-fill again happens before any watcher is attached, so these setText calls do
                // not write back into the buyer.
                txName.setText(stockHouseContractBuyer.getName());
                /*身份*/
                tx_category.setText(stockHouseContractBuyer.getCategory());
                /*国籍代码类型*/
                tx_countryCodeType.setText(stockHouseContractBuyer.getCountryCodeType());
                /*国籍类型*/
                tx_countryType.setText(stockHouseContractBuyer.getCountryType());
                /*证件类型*/
                tx_idType.setText(stockHouseContractBuyer.getIdType());

                /*证件号*/
                ed_idNo.setText(stockHouseContractBuyer.getIdNo());
                /*地址*/
                ed_address.setText(stockHouseContractBuyer.getAddress());
                /*国籍或者区域代码*/
                ed_country.setText(stockHouseContractBuyer.getCountry());
                /*国家或地区代码*/
                ed_countryCode.setText(stockHouseContractBuyer.getCountryCode());
                /*手机号*/
                ed_mobile.setText(stockHouseContractBuyer.getMobile());


                /*收起与展开*/
                final boolean[] expanded = {false};
                // Same per-card expand and collapse toggle as on seller cards, with a separate
                // flag for each buyer card.
                layoutShowArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (expanded[0]) {
                            txZhankai.setText("展开");
                            hideArea.setVisibility(View.GONE);
                        } else {
                            txZhankai.setText("收起");
                            hideArea.setVisibility(View.VISIBLE);
                        }
                        expanded[0] = !expanded[0];
                    }
                });

                ed_idNo.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setIdNo("");
                        } else {
                            stockHouseContractBuyer.setIdNo(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                ed_address.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setAddress("");
                        } else {
                            stockHouseContractBuyer.setAddress(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                ed_country.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setCountry("");
                        } else {
                            stockHouseContractBuyer.setCountry(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                ed_countryCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setCountryCode("");
                        } else {
                            stockHouseContractBuyer.setCountryCode(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                ed_mobile.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setMobile("");
                        } else {
                            stockHouseContractBuyer.setMobile(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Text typed here goes into the buyer's sharePart. The buyer's shareType changes
                // only through the share-type picker below.
                ed_shareType.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            stockHouseContractBuyer.setSharePart("");
                        } else {
                            stockHouseContractBuyer.setSharePart(charSequence.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                /*身份类型类型*/
                tx_category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds the buyer picker for this card's index and list before showing
                        // it, so show() acts on the picker for this card.
                        initOptionsPicker_buyer("Category", tx_category, null, null, options1Items, (Integer) tx_category.getTag());
                        pvCustomOptions_Buyer.show();
                    }
                });

                /*证件类型*/
                tx_idType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initOptionsPicker_buyer("Idtype", tx_idType, null, null, options2Items, (Integer) tx_idType.getTag());
                        pvCustomOptions_Buyer.show();
                    }
                });

                /*国籍类型*/
                tx_countryType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initOptionsPicker_buyer("CountryType", tx_countryType, tx_countryCodeType, null, options3Items, (Integer) tx_countryType.getTag());
                        pvCustomOptions_Buyer.show();
                    }
                });

                /*共有类型*/
                tx_shareType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initOptionsPicker_buyer("ShareType", tx_shareType, null, viewEdshareType, options4Items, (Integer) tx_shareType.getTag());
                        pvCustomOptions_Buyer.show();
                    }
                });
                // The buyer card is appended after any children viewBuyer already has.
                viewBuyer.addView(viewItem);

            }
        }
    }

    /**
     * 出售方选择啊item
     */
    private void initOptionsPicker_saler(String dataType, TextView textView, TextView changeTxt, LinearLayout linearLayout, List<String> list, int beanPostion) {// 条件选择器初始化
        // Builds a single-wheel picker over list and stores it in pvCustomOptions_Saler. dataType
        // must be "Category", "Idtype", "CountryType" or "ShareType" to pick the seller field to
        // write; any other value still updates textView but writes nothing. changeTxt and
        // linearLayout may be null when no side effect is needed.
        pvCustomOptions_Saler = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                // options1 indexes list directly because setPicker receives a single level;
                // option2 and options3 are ignored.
                textView.setText(tx);
                // beanPostion is the card's tag captured when the picker was built, so the choice
                // lands on the seller whose card was tapped; it must still be a valid index in
                // getSellers().
                StockHouseContractSeller bean = stockHouseContractInfoModel.getSellers().get(beanPostion);
                if ("Category".equals(dataType)) {//种类
                    bean.setCategory(tx);
                } else if ("Idtype".equals(dataType)) {//证件类型
                    bean.setIdType(tx);
                } else if ("CountryType".equals(dataType)) {//国籍类型
                    bean.setCountryType(tx);
                    /*1、户籍所在地  2、国籍*/
                    if (changeTxt != null) {
                        // The code-type label is derived from the choice and then read back from
                        // changeTxt into countryCodeType: "户籍所在地" gives "户籍所在区县代码", and the only
                        // other option, "国籍", gives "国籍代码".
                        if ("户籍所在地".equals(tx)) {
                            changeTxt.setText("户籍所在区县代码");
                            bean.setCountryCodeType(changeTxt.getText().toString());
                        } else {
                            changeTxt.setText("国籍代码");
                            bean.setCountryCodeType(changeTxt.getText().toString());
                        }
                    }

                } else if ("ShareType".equals(dataType)) {
                    bean.setShareType(tx);
                    if (linearLayout != null) {
                        // Picking "共同共有" hides the share-part input; the only other option,
                        // "按份共有", makes it visible.
                        if ("共同共有".equals(tx)) {//共有类型
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies its own finish button. returnData hands the
                        // wheel's current position to the OnOptionsSelectListener above, and
                        // dismiss then closes the dialog.
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions_Saler.returnData();
                                pvCustomOptions_Saler.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // setPicker must follow build(), since the picker instance exists only afterwards; a
        // single list gives a single wheel.
        pvCustomOptions_Saler.setPicker(list);//条件选择器


    }


    /**
     * 购买方选择啊item
     */
    private void initOptionsPicker_buyer(String dataType, TextView textView, TextView changeTxt, LinearLayout linearLayout, List<String> list, int beanPostion) {// 条件选择器初始化
        // Same as initOptionsPicker_saler, but the selection is written into
        // getBuyers().get(beanPostion), and the picker is stored in pvCustomOptions_Buyer, which
        // its finish button reads.
        pvCustomOptions_Buyer = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView.setText(tx);
                // The index comes from the buyer card's tag and must be valid in getBuyers() when
                // the selection arrives.
                StockHouseContractBuyer bean = stockHouseContractInfoModel.getBuyers().get(beanPostion);
                if ("Category".equals(dataType)) {//种类
                    bean.setCategory(tx);
                } else if ("Idtype".equals(dataType)) {//证件类型
                    bean.setIdType(tx);
                } else if ("CountryType".equals(dataType)) {//国籍类型
                    bean.setCountryType(tx);
                    /*1、户籍所在地  2、国籍*/
                    if (changeTxt != null) {
                        // Same label rule as for sellers: "户籍所在地" yields "户籍所在区县代码", and otherwise
                        // "国籍代码" is shown and stored in the buyer's countryCodeType.
                        if ("户籍所在地".equals(tx)) {
                            changeTxt.setText("户籍所在区县代码");
                            bean.setCountryCodeType(changeTxt.getText().toString());
                        } else {
                            changeTxt.setText("国籍代码");
                            bean.setCountryCodeType(changeTxt.getText().toString());
                        }
                    }

                } else if ("ShareType".equals(dataType)) {
                    bean.setShareType(tx);
                    if (linearLayout != null) {
                        // As for sellers, "共同共有" hides this buyer card's share-part input and
                        // "按份共有" shows it.
                        if ("共同共有".equals(tx)) {//共有类型
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // The finish button reads pvCustomOptions_Buyer at click time, so it acts
                        // on the buyer picker most recently built.
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions_Buyer.returnData();
                                pvCustomOptions_Buyer.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // Gives this picker its single wheel of options; like the seller picker, it must run after
        // build().
        pvCustomOptions_Buyer.setPicker(list);//条件选择器


    }

}
