/*
 * Second page of a stock-house contract form. It shows the BuildingInfo of a
 * StockHouseContractInfoModel received through the Intent, keeps that object up to date as the
 * user types or picks options, and passes the model on to page three. onCreate loads the model and
 * fills the widgets in setData, and only then attaches the TextWatchers in editlitsener. Watched
 * text fields copy each edit into buildingInfo. Fixed-choice fields go through an options dialog
 * that initCustomOptionPicker rebuilds on every tap, and an "other" choice swaps the label for an
 * EditText whose watcher then supplies the value. The next button runs the required-field checks
 * in editData and then starts the next activity with the model and isType.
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
import android.widget.ScrollView;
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
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.stock.stockNewContract.BuildingInfo;
import com.caltaria.xfw.model.stock.stockNewContract.StockHouseContractInfoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStockHouseNewContractPageTwo extends AppCompatActivity {
    /**
     * Choices for the elevator picker. The chosen string itself, not its index, is what gets
     * stored in buildingInfo. These lists are static, so every instance of the activity shares
     * them.
     */
    private static List<String> options1Items = new ArrayList<String>(Arrays.asList("有", "无"));
    /**
     * Structure choices. The last entry "其它结构" is the one initCustomOptionPicker treats as
     * "other": it reveals edStructure for free text instead of storing the choice. The comparison
     * there uses the exact literal, so changing the label here without changing it there stops the
     * free-text switch.
     */
    private static List<String> optionsItems_structure = new ArrayList<>(Arrays.asList("钢结构", "钢/钢筋混凝土结构", "钢筋混凝土结构", "混合结构","砖木结构","其它结构"));
    /**
     * Room choices. The last entry "其他" is compared literally in initCustomOptionPicker to switch
     * to edRoom.
     */
    private static List<String> optionsItems_room = new ArrayList<String>(Arrays.asList("一居室","二居室","三居室","四居室","五居室","其他"));
    /**
     * Layout choices have no "other" entry, so whichever row is picked is stored directly.
     */
    private static List<String> optionsItems_apartmentlayout = new ArrayList<String>(Arrays.asList("平层","错层","复式楼","跃层"));
    /**
     * Usage choices. The literal "其它" (last entry) switches to edUsage instead of being stored.
     */
    private static List<String> optionsItems_usage = new ArrayList<String>(Arrays.asList("住宅","商业用房","办公用房","工业用房","仓储用房","车库","车位","其它"));
    /**
     * Housing-property choices. Again "其它" is the free-text trigger, matched exactly in the
     * usage-style branch of onOptionsSelect.
     */
    private static List<String> optionsItems_housingProperty = new ArrayList<String>(Arrays.asList("商品房","限价普通商品住房","经济适用住房","房改房","集资建房","市场运作方式建设住房","危旧房改住房改造住房","自建房","其它"));
    /**
     * Certificate-type choices. Here the trigger is "其他", a different character from the "其它" used
     * for usage and housing property, and each branch compares against its own literal.
     */
    private static List<String> optionsItems_certificateType= new ArrayList<String>(Arrays.asList("房屋所有权证号","不动产权证书号","商品房预售合同登记备案编号","其他"));
    /**
     * Decoration and compensation lists have no free-text alternative. A pick is always written to
     * buildingInfo.
     */
    private static List<String> optionsItems_decoration = new ArrayList<String>(Arrays.asList("毛坯","简装","精装"));
    private static List<String> optionsItems_compensation= new ArrayList<String>(Arrays.asList("已付房价款一倍","买受人全部损失"));

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tx_buildingName)
    TextView txBuildingName;
    @BindView(R.id.ed_projectName)
    EditText edProjectName;
    @BindView(R.id.tx_address)
    EditText txAddress;
    @BindView(R.id.ed_district)
    EditText edDistrict;
    @BindView(R.id.ed_town)
    EditText edTown;
    @BindView(R.id.ed_street)
    EditText edStreet;
    @BindView(R.id.ed_buildingNo)
    EditText edBuildingNo;
    @BindView(R.id.ed_bottomFloor)
    EditText edBottomFloor;
    @BindView(R.id.ed_topFloor)
    EditText edTopFloor;
    @BindView(R.id.ed_floor)
    EditText edFloor;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.ed_roomNo)
    EditText edRoomNo;
    @BindView(R.id.ed_height)
    EditText edHeight;
    @BindView(R.id.ed_districtNo)
    EditText edDistrictNo;
    @BindView(R.id.ed_estateUnit)
    EditText edEstateUnit;
    @BindView(R.id.ed_totalFloor)
    EditText edTotalFloor;
    @BindView(R.id.tx_elevator)
    TextView txElevator;
    @BindView(R.id.ed_aboveground)
    EditText edAboveground;
    @BindView(R.id.ed_underground)
    EditText edUnderground;
    /**
     * Free-text companion of txStructure. It is made visible when the "other" structure is picked
     * and swapped back to txStructure by its watcher once emptied. edRoom/txRoom, edUsage/txUsage,
     * edHousingProperty/txHousingProperty and edCertificateType/txCertificateType are paired the
     * same way.
     */
    @BindView(R.id.ed_structure)
    EditText edStructure;
    @BindView(R.id.tx_structure)
    TextView txStructure;
    @BindView(R.id.ed_room)
    EditText edRoom;
    @BindView(R.id.tx_room)
    TextView txRoom;
    @BindView(R.id.ed_buildingArea)
    EditText edBuildingArea;
    @BindView(R.id.ed_suiteArea)
    EditText edSuiteArea;
    @BindView(R.id.ed_publicArea)
    EditText edPublicArea;
    @BindView(R.id.tx_apartmentlayout)
    TextView txApartmentlayout;
    @BindView(R.id.tx_usage)
    TextView txUsage;
    @BindView(R.id.ed_usage)
    EditText edUsage;
    @BindView(R.id.ed_housingProperty)
    EditText edHousingProperty;
    @BindView(R.id.tx_housingProperty)
    TextView txHousingProperty;
    @BindView(R.id.tx_decoration)
    TextView txDecoration;
    @BindView(R.id.ed_certificateType)
    EditText edCertificateType;
    @BindView(R.id.tx_certificateType)
    TextView txCertificateType;
    /**
     * Bound as an EditText despite its tx prefix. setData fills it from certificateNo and its
     * watcher writes back into certificateNo.
     */
    @BindView(R.id.tx_certificateNo)
    EditText txCertificateNo;
    @BindView(R.id.ed_cannotSignOr)
    EditText edCannotSignOr;
    @BindView(R.id.ed_promise4)
    EditText edPromise4;
    @BindView(R.id.ed_promise5)
    EditText edPromise5;
    @BindView(R.id.tx_item1)
    TextView txItem1;
    @BindView(R.id.tx_item2)
    TextView txItem2;
    @BindView(R.id.tx_item3)
    TextView txItem3;
    @BindView(R.id.ed_interest)
    EditText edInterest;
    @BindView(R.id.tx_compensation)
    TextView txCompensation;
    @BindView(R.id.bt_next)
    FrameLayout btNext;

    /**
     * Read through SPUtils under the key "token", with an empty-string default, then converted
     * with toString.
     */
    private String token;
    /**
     * Mode string from the caller's Intent. "Business" chooses the agent endpoint for api, and the
     * value is forwarded unchanged to page three.
     */
    private String isType;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Endpoint path fixed once in onCreate from isType and handed to editData on the next tap.
     */
    private String api;
    /**
     * Holds the picker most recently built by initCustomOptionPicker, and each tap replaces it.
     * The finish button's handler reads this field when clicked, so it acts on whichever picker is
     * current.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Contract model received from the previous page and forwarded to the next. The watchers and
     * picker callbacks store buildingInfo back on it after every change.
     */
    private StockHouseContractInfoModel stockHouseContractInfoModel;
    /**
     * Taken from the model in setData. Every watcher and picker callback writes into this object,
     * so it has to be assigned before any of them can fire.
     */
    private BuildingInfo buildingInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_newcontract_two);
        // Binding has to run before the title text, setData and the listener setup, because all of
        // them use the @BindView fields.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        token = SPUtils.get(this, "token","").toString();
        // Can be null if the caller put no such extra. The endpoint test below still works then,
        // because equals is called on the literal.
        isType= getIntent().getStringExtra("isType");
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText("第二章 房屋基本状况");
        // The caller has to supply this extra with a non-null BuildingInfo, because setData
        // dereferences it right away.
        stockHouseContractInfoModel = (StockHouseContractInfoModel) getIntent().getSerializableExtra("stockHouseContractInfoModel");
        // Filling the views before editlitsener attaches watchers keeps the initial setText calls
        // from firing afterTextChanged. A null value in the model therefore stays null instead of
        // being replaced by the "" a watcher would store for the empty text setText(null) leaves.
        setData(stockHouseContractInfoModel);
        // "Business" selects the agent variant of the add-or-update endpoint. Any other value,
        // including null, selects the plain one.
        if("Business".equals(isType)){
            api="/api/stockHousePlatform/agent/addOrUpdateStockHouseContract";
        }else {
            api="/api/stockHousePlatform/addOrUpdateStockHouseContract";
        }
        editlitsener();
    }

    /**
     * Attaches a TextWatcher to each free-text field. Every edit is copied into the matching
     * buildingInfo setter and the model is updated at once. No later step in this class gathers
     * widget text, so only fields watched here reach the model from this page. The five fields
     * paired with a picker also switch back to the picker TextView when emptied.
     */
    private void editlitsener() {
        txAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged does work, because it sees the final text of each change. Both
            // branches leave a String, never null, in buildingInfo, and empty input is stored as
            // "".
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setAddress("");
                } else {
                    buildingInfo.setAddress(s.toString());
                }
                // Setting the object back on every change keeps the model's BuildingInfo pointing
                // at buildingInfo. Each watched field below repeats the same two steps.
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // Floor values are kept as the raw typed strings. Nothing here parses or range-checks
        // them, so "3" and "abc" are stored alike.
        edBottomFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setBottomFloor("");
                } else {
                    buildingInfo.setBottomFloor(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edTopFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setTopFloor("");
                } else {
                    buildingInfo.setTopFloor(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setHeight("");
                } else {
                    buildingInfo.setHeight(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edDistrictNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setDistrictNo("");
                } else {
                    buildingInfo.setDistrictNo(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // The estate unit is mirrored like the other fields, but editData does not require it.
        edEstateUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setEstateUnit("");
                } else {
                    buildingInfo.setEstateUnit(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edTotalFloor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setTotalFloor("");
                } else {
                    buildingInfo.setTotalFloor(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edAboveground.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setAboveground("");
                } else {
                    buildingInfo.setAboveground(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edUnderground.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setUnderground("");
                } else {
                    buildingInfo.setUnderground(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // Areas are stored as typed strings. No sum or consistency check ties building, suite and
        // public area together in this class.
        edBuildingArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setBuildingArea("");
                } else {
                    buildingInfo.setBuildingArea(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edSuiteArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setSuiteArea("");
                } else {
                    buildingInfo.setSuiteArea(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // Public area is optional: editData checks building and suite area but not this one.
        edPublicArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setPublicArea("");
                } else {
                    buildingInfo.setPublicArea(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // Free text whatever certificate type was picked in txCertificateType. editData requires
        // it to be non-empty.
        txCertificateNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setCertificateNo("");
                } else {
                    buildingInfo.setCertificateNo(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // promise4, promise5, cannotSignOr and interest are mirrored into the model but are not
        // among editData's required fields.
        edPromise4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setPromise4("");
                } else {
                    buildingInfo.setPromise4(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edPromise5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setPromise5("");
                } else {
                    buildingInfo.setPromise5(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edCannotSignOr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setCannotSignOr("");
                } else {
                    buildingInfo.setCannotSignOr(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setInterest("");
                } else {
                    buildingInfo.setInterest(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edStructure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Emptying the free-text field hides it and shows the picker TextView again with no
            // text, so the next tap reopens the picker. This check runs in onTextChanged, before
            // afterTextChanged stores "" for structure. txStructure has no watcher, so its
            // setText("") triggers nothing further.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    edStructure.setVisibility(View.GONE);
                    txStructure.setVisibility(View.VISIBLE);
                    txStructure.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On an emptied field this records "", so the model stops carrying the earlier
                // free-text structure.
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setStructure("");
                } else {
                    buildingInfo.setStructure(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // Room uses the same swap-back-on-empty and mirror steps, but editData checks neither
        // edRoom nor txRoom.
        edRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    edRoom.setVisibility(View.GONE);
                    txRoom.setVisibility(View.VISIBLE);
                    txRoom.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setRoom("");
                } else {
                    buildingInfo.setRoom(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        // For usage, housing property and certificate type, the visibility set by this swap also
        // decides which view editData validates. Switching back to the TextView therefore makes
        // the picker label the required field again.
        edUsage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    edUsage.setVisibility(View.GONE);
                    txUsage.setVisibility(View.VISIBLE);
                    txUsage.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setUsage("");
                } else {
                    buildingInfo.setUsage(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edHousingProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    edHousingProperty.setVisibility(View.GONE);
                    txHousingProperty.setVisibility(View.VISIBLE);
                    txHousingProperty.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setHousingProperty("");
                } else {
                    buildingInfo.setHousingProperty(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

        edCertificateType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    edCertificateType.setVisibility(View.GONE);
                    txCertificateType.setVisibility(View.VISIBLE);
                    txCertificateType.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    buildingInfo.setCertificateType("");
                } else {
                    buildingInfo.setCertificateType(s.toString());
                }
                stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
            }
        });

    }

    /**
     * Handles taps from the picker TextViews, the back arrow and the next button. Each picker case
     * builds a fresh OptionsPickerView for its list and target views, then shows it. The type
     * string has to match a branch in onOptionsSelect, or a pick changes only the TextView text.
     */
    @OnClick({R.id.tx_elevator, R.id.bt_next, R.id.tx_structure, R.id.tx_room, R.id.tx_apartmentlayout, R.id.tx_usage, R.id.tx_housingProperty, R.id.tx_decoration, R.id.tx_certificateType, R.id.tx_compensation, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_elevator:
                // Elevator has no free-text alternative, so null is passed for the EditText.
                // onOptionsSelect uses editText only in the "other" branches, which this list
                // never reaches.
                initCustomOptionPicker("elevator", options1Items, txElevator, null, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_structure:
                // edStructure is passed so that picking "其它结构" can swap it in for txStructure.
                initCustomOptionPicker("structure", optionsItems_structure, txStructure,  edStructure, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_room:
                initCustomOptionPicker("room", optionsItems_room, txRoom,  edRoom, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_apartmentlayout:
                initCustomOptionPicker("apartmentlayout", optionsItems_apartmentlayout, txApartmentlayout,  null, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_usage:
                initCustomOptionPicker("usage", optionsItems_usage, txUsage,  edUsage, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_housingProperty:
                initCustomOptionPicker("housingProperty", optionsItems_housingProperty, txHousingProperty,  edHousingProperty, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_decoration:
                initCustomOptionPicker("decoration", optionsItems_decoration, txDecoration,  null, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_certificateType:
                initCustomOptionPicker("certificateType", optionsItems_certificateType, txCertificateType,  edCertificateType, null);
                pvCustomOptions.show();
                break;
            case R.id.tx_compensation:
                initCustomOptionPicker("compensation", optionsItems_compensation, txCompensation,  null, null);
                pvCustomOptions.show();
                break;

            // Hands off to editData, which runs the required-field checks and, if they pass, opens
            // page three.
            case R.id.bt_next:
                editData(api);
                break;
        }
    }

    /**
     * Copies each stored building value into its widget. Picker-backed values go to the TextView,
     * not to the free-text EditText, so a previously typed "other" value shows as the label while
     * the EditText starts empty.
     */
    private void setData(StockHouseContractInfoModel stockHouseContractInfoModel) {
        // Assigns the object every later callback writes into. A null BuildingInfo fails on the
        // next line.
        buildingInfo=stockHouseContractInfoModel.getBuildingInfo();
        txAddress.setText(buildingInfo.getAddress());
        edBottomFloor.setText(buildingInfo.getBottomFloor());
        edTopFloor.setText(buildingInfo.getTopFloor());
        edHeight.setText(buildingInfo.getHeight());
        edDistrictNo.setText(buildingInfo.getDistrictNo());
        edEstateUnit.setText(buildingInfo.getEstateUnit());
        edTotalFloor.setText(buildingInfo.getTotalFloor());
        // Elevator, apartment layout, decoration and compensation have no watcher. They change
        // only through onOptionsSelect.
        txElevator.setText(buildingInfo.getElevator());
        edAboveground.setText(buildingInfo.getAboveground());
        edUnderground.setText(buildingInfo.getUnderground());
        txStructure.setText(buildingInfo.getStructure());
        txRoom.setText(buildingInfo.getRoom());
        edBuildingArea.setText(buildingInfo.getBuildingArea());
        edSuiteArea.setText(buildingInfo.getSuiteArea());
        edPublicArea.setText(buildingInfo.getPublicArea());
        txApartmentlayout.setText(buildingInfo.getApartmentlayout());
        txUsage.setText(buildingInfo.getUsage());
        txHousingProperty.setText(buildingInfo.getHousingProperty());
        txDecoration.setText(buildingInfo.getDecoration());
        txCertificateType.setText(buildingInfo.getCertificateType());
        txCertificateNo.setText(buildingInfo.getCertificateNo());
        edPromise4.setText(buildingInfo.getPromise4());
        edPromise5.setText(buildingInfo.getPromise5());
        edCannotSignOr.setText(buildingInfo.getCannotSignOr());
        edInterest.setText(buildingInfo.getInterest());
        txCompensation.setText(buildingInfo.getCompensation());
    }

    /**
     * Builds a picker over datalist. Its selection writes the chosen string into textView and,
     * depending on type, into buildingInfo. For lists with an "other" entry, choosing it hides
     * textView and shows editText without storing anything. buildingInfo keeps its earlier value
     * until the user types, and then the EditText watcher stores the text. Callers have to call
     * show() on pvCustomOptions afterwards.
     */
    private void initCustomOptionPicker(String type, final List<String> datalist, final TextView textView, final EditText editText, final LinearLayout linearLayout) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Logs the selected index at error level under the tag XFW on every selection.
                Log.e("XFW",options1+"");
                // options1 indexes datalist, the same list given to setPicker below. For example,
                // the second usage row gives options1 = 1 and data = "商业用房", which the usage
                // branch stores via setUsage.
                String data = datalist.get(options1);
                // The label is set before the type branches, so an "other" pick leaves that word
                // in the now-hidden TextView. editData's visibility test then validates the
                // EditText instead.
                textView.setText(data);
                // Each branch compares the type literal passed from onClick. Branches without an
                // "other" entry store data directly and re-set the model.
                if("elevator".equals(type)){
                    buildingInfo.setElevator(data);
                    stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                }else if("structure".equals(type)){
                    // Compares against the exact literal from optionsItems_structure. On a match
                    // the EditText is shown and no structure value is written yet.
                    if("其它结构".equals(data)){
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }else {
                        buildingInfo.setStructure(data);
                        stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                    }
                }else if("room".equals(type)){
                    if("其他".equals(data)){
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }else {
                        buildingInfo.setRoom(data);
                        stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                    }
                }else if("apartmentlayout".equals(type)){
                    buildingInfo.setApartmentlayout(data);
                    stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                }else if("usage".equals(type)){
                    if("其它".equals(data)){
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }else {
                        buildingInfo.setUsage(data);
                        stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                    }
                }else if("housingProperty".equals(type)){
                    if("其它".equals(data)){
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }else {
                        buildingInfo.setHousingProperty(data);
                        stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                    }
                }else if("decoration".equals(type)){
                    buildingInfo.setDecoration(data);
                    stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                }else if("certificateType".equals(type)){
                    if("其他".equals(data)){
                        editText.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }else {
                        buildingInfo.setCertificateType(data);
                        stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                    }
                }else if("compensation".equals(type)){
                    buildingInfo.setCompensation(data);
                    stockHouseContractInfoModel.setBuildingInfo(buildingInfo);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect, and dismiss closes the dialog. Without
                                // returnData the choice would never reach the label or
                                // buildingInfo.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // Has to use the same datalist the listener indexes into, so that options1 maps straight
        // back to a label.
        pvCustomOptions.setPicker(datalist);//添加数据
    }

    /**
     * Validates the required fields in on-screen order and opens page three. A false result from
     * App.isEditFilled stops at the first failing field; scrollview is passed along with it. The
     * api argument is not used in this method.
     */
    private void editData(String api){
        if (!App.isEditFilled(txAddress, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edBottomFloor, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edTopFloor, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edHeight, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edDistrictNo, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edTotalFloor, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edAboveground, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edUnderground, scrollview)) {
            return;
        }
        // edPublicArea and edEstateUnit are not among these checks, so they may be left empty.
        if (!App.isEditFilled(edBuildingArea, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edSuiteArea, scrollview)) {
            return;
        }
        // The picker-backed fields are checked through their TextView. For an "other" choice the
        // free-text field is checked instead while it is shown.
        if (!App.isEditFilled(txApartmentlayout, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edUsage.getVisibility() == View.VISIBLE ? edUsage : txUsage, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edHousingProperty.getVisibility() == View.VISIBLE ? edHousingProperty : txHousingProperty, scrollview)) {
            return;
        }
        if (!App.isEditFilled(txDecoration, scrollview)) {
            return;
        }
        if (!App.isEditFilled(edCertificateType.getVisibility() == View.VISIBLE ? edCertificateType : txCertificateType, scrollview)) {
            return;
        }
        if (!App.isEditFilled(txCertificateNo, scrollview)) {
            return;
        }
        // The model is serialized with Gson and parsed back with JSONObject. A JSONException from
        // that parse is only printed, and page three is not opened.
        try {
            Gson gson=new Gson();
            String s=gson.toJson(stockHouseContractInfoModel);
            new JSONObject(s);
            Intent intent = new Intent(this, ActivityStockHouseNewContractPageThree.class);
            Bundle bundle=new Bundle();
            // The model travels as a Serializable extra, so page three receives what this page's
            // watchers and pickers stored in it.
            bundle.putSerializable("stockHouseContractInfoModel", stockHouseContractInfoModel);
            // Forwarded so the next page runs in the same mode and can choose its endpoint the
            // same way.
            bundle.putString("isType",isType);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
