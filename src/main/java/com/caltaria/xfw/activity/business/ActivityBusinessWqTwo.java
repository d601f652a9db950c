/*
 * Runs the second step of a rental sign-in form, showing and editing the building, house and room
 * details of the first RentalSignInfo passed in the intent under "rentalinfo". onCreate binds the
 * views, builds thirteen single-column option dialogs, fills the screen from the loaded beans, and
 * only then attaches text watchers, because the watchers would otherwise react to that initial
 * fill. Pickers and watchers both write straight into the beans of list element 0 and put that
 * element back at index 0. The next button serializes the three beans to JSON, posts them
 * asynchronously, and at once opens ActivityBusinessWqThree with the same list.
 */
package com.caltaria.xfw.activity.business;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the bound views, the picker dialogs, the fixed option lists and the shared rental list.
 * Edits in watched fields and picks from the dialogs go into element 0 of that list as they
 * happen, so the list already carries them when the next button reads it.
 */
public class ActivityBusinessWqTwo extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tx_address)
    EditText txAddress;
    @BindView(R.id.tx_buildingName)
    TextView txBuildingName;
    @BindView(R.id.tx_elevator)
    TextView txElevator;
    /**
     * txStructure and edStructure share one slot. The label opens the structure picker, and the
     * editor replaces it only when the picker's last choice is the other-structure entry. After
     * any pick, only one of the two is left visible.
     */
    @BindView(R.id.tx_structure)
    TextView txStructure;
    @BindView(R.id.ed_structure)
    EditText edStructure;
    /**
     * txRoom and edRoom swap the same way. Picking "其他" shows the editor, and clearing the editor
     * brings the blank label back so the picker can be opened again.
     */
    @BindView(R.id.tx_room)
    TextView txRoom;
    @BindView(R.id.ed_room)
    EditText edRoom;
    @BindView(R.id.ed_bottomFloor)
    EditText edBottomFloor;
    @BindView(R.id.ed_buildingArea)
    EditText edBuildingArea;
    @BindView(R.id.ed_buildingNo)
    EditText edBuildingNo;
    @BindView(R.id.ed_estateUnit)
    EditText edEstateUnit;
    @BindView(R.id.ed_totalFloor)
    EditText edTotalFloor;
    @BindView(R.id.ed_districtNo)
    EditText edDistrictNo;
    @BindView(R.id.ed_topFloor)
    EditText edTopFloor;
    @BindView(R.id.ed_floor)
    EditText edFloor;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.ed_roomNo)
    EditText edRoomNo;
    @BindView(R.id.ed_projectName)
    EditText edProjectName;

    @BindView(R.id.ed_street)
    EditText edStreet;
    @BindView(R.id.ed_town)
    EditText edTown;
    @BindView(R.id.ed_district)
    EditText edDistrict;

    @BindView(R.id.ed_aboveground)
    EditText edAboveground;
    @BindView(R.id.ed_underground)
    EditText edUnderground;
    @BindView(R.id.ed_bedroom)
    EditText edBedroom;
    @BindView(R.id.ed_hall)
    EditText edHall;
    @BindView(R.id.ed_kitchen)
    EditText edKitchen;
    @BindView(R.id.ed_bathroom)
    EditText edBathroom;

    @BindView(R.id.ed_otherRoomCount)
    EditText edOtherRoomCount;
    @BindView(R.id.ed_otherRoomName)
    EditText edOtherRoomName;
    /**
     * The usage editor appears in place of txUsage only after the usage picker's "其它" entry, and
     * its text then becomes the usage value.
     */
    @BindView(R.id.ed_usage)
    EditText edUsage;
    @BindView(R.id.ed_housingProperty)
    EditText edHousingProperty;
    @BindView(R.id.ed_suiteArea)
    EditText edSuiteArea;
    @BindView(R.id.ed_garageLocation)
    EditText edGarageLocation;
    @BindView(R.id.ed_certificateType)
    EditText edCertificateType;
    @BindView(R.id.ed_owner)
    EditText edOwner;
    @BindView(R.id.ed_ownerType)
    EditText edOwnerType;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ed_rentalArea)
    EditText edRentalArea;
    @BindView(R.id.ed_rentalUsage)
    EditText edRentalUsage;
    @BindView(R.id.ed_residentCount)
    EditText edResidentCount;
    @BindView(R.id.ed_residentMaximumCount)
    EditText edResidentMaximumCount;
    @BindView(R.id.ed_rentalPart)
    EditText edRentalPart;
    @BindView(R.id.tx_usage)
    TextView txUsage;
    @BindView(R.id.tx_housingProperty)
    TextView txHousingProperty;
    @BindView(R.id.tx_rentalUsage)
    TextView txRentalUsage;
    @BindView(R.id.tx_Apartmentlayout)
    TextView txApartmentlayout;
    @BindView(R.id.tx_ownerType)
    TextView txOwnerType;

    @BindView(R.id.tx_certificateType)
    TextView txCertificateType;
    /**
     * An editable field despite its prefix. Its watcher stores the typed text as the certificate
     * number.
     */
    @BindView(R.id.tx_certificateNo)
    EditText txCertificateNo;
    /**
     * This label shows the building-area figure for a whole rental, while edRentalArea takes a
     * typed area for a partial rental. setData and the rental-style picker decide which of the two
     * is visible.
     */
    @BindView(R.id.tx_rentalArea)
    TextView txRentalArea;
    @BindView(R.id.tx_rentalStyle)
    TextView txRentalStyle;
    @BindView(R.id.tx_setMortgage)
    TextView txSetMortgage;
    @BindView(R.id.tx_decoration)
    TextView txDecoration;
    @BindView(R.id.tx_garage)
    TextView txGarage;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    /**
     * Shown when the garage choice is "带" and hidden for "不带". Any other value leaves it as the
     * layout or the last pick set it.
     */
    @BindView(R.id.view_garageLocation)
    LinearLayout viewGarageLocation;
    /**
     * Holds the rental-part input. setData and the rental-style picker make it visible only for a
     * partial rental.
     */
    @BindView(R.id.view_rentalpart)
    LinearLayout viewRentalpart;

    /**
     * One dialog per choice field, numbered as onViewClicked shows them: 1 elevator, 2 structure,
     * 3 room, 4 apartment layout, 5 usage, 6 housing property, 7 certificate type, 8 owner type, 9
     * mortgage, 10 decoration, 11 garage, 12 rental style, 13 rental usage. Each stays null until
     * initOptionsPicker builds it.
     */
    private OptionsPickerView pvCustomOptions1, pvCustomOptions2, pvCustomOptions3, pvCustomOptions4, pvCustomOptions5, pvCustomOptions6,
            pvCustomOptions7, pvCustomOptions8, pvCustomOptions9, pvCustomOptions10, pvCustomOptions11, pvCustomOptions12, pvCustomOptions13;

    /**
     * Each list feeds one picker, and the handler looks the picker's returned index up in it, so
     * both order and exact text matter. The handlers compare the chosen string with literals such
     * as "其它", so renaming an entry without its literal stops that branch from ever running.
     */
    List<String> optionsItems_elevator = new ArrayList<>(Arrays.asList("有", "无"));
    List<String> optionsItems_structure = new ArrayList<>(Arrays.asList("钢结构", "钢/钢筋混凝土结构", "钢筋混凝土结构", "混合结构", "砖木结构", "其它结构"));
    /**
     * The last entry here is spelled "其他", not the "其它" used in the other lists, and
     * initOptionsPickerRoom compares against this exact spelling.
     */
    List<String> optionsItems_room = new ArrayList<>(Arrays.asList("一居室", "二居室", "三居室", "四居室", "五居室", "其他"));
    List<String> optionsItems_apartmentlayout = new ArrayList<>(Arrays.asList("平层", "错层", "复式楼", "跃层"));
    List<String> optionsItems_usage = new ArrayList<>(Arrays.asList("住宅", "商业用房", "办公用房", "工业用房", "仓储用房", "车库", "车位", "其它"));
    List<String> optionsItems_housingProperty = new ArrayList<>(Arrays.asList("商品房", "限价普通商品住房", "经济适用住房", "房改房", "集资建房", "市场运作方式建设住房", "危旧房改住房改造住房", "自建房", "其它"));
    List<String> optionsItems_certificateType = new ArrayList<>(Arrays.asList("房屋所有权证号", "不动产权证书号", "商品房预售合同登记备案编号", "其它"));
    List<String> optionsItems_ownerType = new ArrayList<>(Arrays.asList("所有权人", "其它"));
    List<String> optionsItems_setMortgage = new ArrayList<>(Arrays.asList("已", "未"));
    List<String> optionsItems_decoration = new ArrayList<>(Arrays.asList("毛坯", "简装", "精装"));
    List<String> optionsItems_garage = new ArrayList<>(Arrays.asList("带", "不带"));
    List<String> optionsItems_rentalStyle = new ArrayList<>(Arrays.asList("整套出租", "部分出租"));
    List<String> optionsItems_rentalUsage = new ArrayList<>(Arrays.asList("居住", "办公", "商业", "其它"));
    /**
     * The rental record handed over by the previous step. onCreate replaces this empty list with
     * the intent extra, and all code here reads and writes only element 0, so that extra must hold
     * at least one entry.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();

    private List<RentalSignInfo.BuildingInfoBean> buildingInfoBeanList = new ArrayList<>();

    /**
     * Built by updata and read by editData when the next button is pressed. They stay null until
     * the first press and are rebuilt on every press.
     */
    JSONObject jsonObject_OBJ_buildingInfo  =null,jsonObject_OBJ_houseInfo=null,jsonObject_OBJ_roomInfo=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_two);
        // Binding has to come before any use of the annotated views, including those in
        // initOptionsPicker's callbacks and in setData.
        ButterKnife.bind(this);
        // The cast is unchecked. A missing extra makes getSerializableExtra return null, and the
        // later get(0) calls then throw.
        getRentalSignInfoList = (List<RentalSignInfo>) getIntent().getSerializableExtra("rentalinfo");
        App.getInstance().addActivity(this);
        title.setText("房屋基本状况");
        initOptionsPicker();
        // setData runs before editLitsen so that its setText calls reach no watcher. Otherwise
        // every loaded value would be written straight back into the beans, and an empty loaded
        // text in a swapping editor would trigger its hide logic.
        setData();
        editLitsen();
    }

    /**
     * Attaches one TextWatcher per editable field. Every afterTextChanged stores the current text
     * (empty as "") in the matching bean field, reattaches the bean to the record and puts the
     * record back at index 0. A null bean passes here unnoticed, but it makes the matching watcher
     * throw on its first change.
     */
    private void editLitsen() {

        // These locals are never reassigned, so they are effectively final and the anonymous
        // watchers below can capture them.
        RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);

        RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
        RentalSignInfo.BuildingInfoBean buildingInfoBean = getRentalSignInfoList.get(0).getBuildingInfo();
        RentalSignInfo.RoomInfoBean roomInfoBean = getRentalSignInfoList.get(0).getRoomInfo();

        // Address has no picker, so this watcher only copies the text into the building bean.
        txAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is stored as "" rather than null. updata passes this getter to
                // put without String.valueOf, so "" keeps the address key in the JSON after the
                // user has touched the field.
                if (TextUtils.isEmpty(s)) {

                    buildingInfoBean.setAddress("");
                } else {
                    buildingInfoBean.setAddress(s.toString());
                }
                // Reattaching the bean and calling set(0, ...) put the changed record back into
                // the list. The same two steps end each write below.
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Handles the free-text structure typed after the other-structure choice in
        // pvCustomOptions2.
        edStructure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged. Clearing the editor therefore first
                // swaps the blank label back, so a tap reopens the picker, and afterTextChanged
                // then stores "" as the structure.
                if (s.length() == 0) {
                    edStructure.setVisibility(View.GONE);
                    txStructure.setVisibility(View.VISIBLE);
                    txStructure.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {

                    buildingInfoBean.setStructure("");
                } else {
                    buildingInfoBean.setStructure(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // edRoom's text is stored through setBedroom, the same field the room picker writes, so a
        // typed room kind replaces a picked one. edBedroom further down writes setRoom instead.
        edRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the editor and shows a blank txRoom, which reopens
                // pvCustomOptions3 when tapped.
                if (s.length() == 0) {
                    edRoom.setVisibility(View.GONE);
                    txRoom.setVisibility(View.VISIBLE);
                    txRoom.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setBedroom("");
                } else {
                    roomInfoBean.setBedroom(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Free-text usage after the usage picker's "其它" entry. That pick stores nothing, so until
        // the user types here the bean keeps the value from the previous pick.
        edUsage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the editor returns to the blank label and the picker, the same swap the
                // other "其它" editors use.
                if (s.length() == 0) {
                    edUsage.setVisibility(View.GONE);
                    txUsage.setVisibility(View.VISIBLE);
                    txUsage.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setUsage("");
                } else {
                    houseInfoBean.setUsage(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Same swap as usage, writing housingProperty. While the editor is shown, the hidden label
        // still holds "其它".
        edHousingProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edHousingProperty.setVisibility(View.GONE);
                    txHousingProperty.setVisibility(View.VISIBLE);
                    txHousingProperty.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setHousingProperty("");
                } else {
                    houseInfoBean.setHousingProperty(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Typed certificate type for the "其它" case. The certificate number field below is handled
        // separately and has no swap.
        edCertificateType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edCertificateType.setVisibility(View.GONE);
                    txCertificateType.setVisibility(View.VISIBLE);
                    txCertificateType.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setCertificateType("");
                } else {
                    houseInfoBean.setCertificateType(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // No picker and no swap. The number is stored exactly as typed, with no format check.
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

                    houseInfoBean.setCertificateNo("");
                } else {
                    houseInfoBean.setCertificateNo(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Typed owner type, reachable only after pvCustomOptions8 returns "其它", the second of its
        // two entries.
        edOwnerType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edOwnerType.setVisibility(View.GONE);
                    txOwnerType.setVisibility(View.VISIBLE);
                    txOwnerType.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setOwnerType("");
                } else {
                    houseInfoBean.setOwnerType(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Typed rental usage after the fourth rental-usage entry, "其它". An emptied field goes back
        // to the picker label.
        edRentalUsage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edRentalUsage.setVisibility(View.GONE);
                    txRentalUsage.setVisibility(View.VISIBLE);
                    txRentalUsage.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setRentalUsage("");
                } else {
                    houseInfoBean.setRentalUsage(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });


        // Floor values are kept as strings exactly as typed. Nothing here parses them, so neither
        // numeric ranges nor a bottom floor above the top floor are checked.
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
                    buildingInfoBean.setBottomFloor("");
                } else {
                    buildingInfoBean.setBottomFloor(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Stored independently of edBottomFloor. updata sends topFloor through String.valueOf,
        // while bottomFloor is sent as the getter returns it.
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

                    buildingInfoBean.setTopFloor("");
                } else {
                    buildingInfoBean.setTopFloor(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });


        // District number, copied into the building bean as typed.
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

                    buildingInfoBean.setDistrictNo("");
                } else {
                    buildingInfoBean.setDistrictNo(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Estate unit, copied into the building bean. setData fills this field before the watcher
        // exists, so a loaded value is not written back unless edited.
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
                    buildingInfoBean.setEstateUnit("");
                } else {
                    buildingInfoBean.setEstateUnit(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Not derived from the aboveground and underground counts. All three are separate strings
        // set by their own fields.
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
                    buildingInfoBean.setTotalFloor("");
                } else {
                    buildingInfoBean.setTotalFloor(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Count of floors above ground, stored as text in the building bean.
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
                    buildingInfoBean.setAboveground("");
                } else {
                    buildingInfoBean.setAboveground(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Count of floors below ground, stored as text. An emptied field sends "" rather than
        // dropping the key.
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
                    buildingInfoBean.setUnderground("");
                } else {
                    buildingInfoBean.setUnderground(s.toString());
                }
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // edBedroom writes the room field, and setData fills edBedroom from getRoom, so loading
        // and saving stay paired for this field.
        edBedroom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setRoom("");
                } else {
                    roomInfoBean.setRoom(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Hall count, stored as text in the room bean.
        edHall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setHall("");
                } else {
                    roomInfoBean.setHall(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Kitchen count, stored as text in the room bean.
        edKitchen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setKitchen("");
                } else {
                    roomInfoBean.setKitchen(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Bathroom count, stored as text in the room bean.
        edBathroom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setBathroom("");
                } else {
                    roomInfoBean.setBathroom(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Count of other rooms, stored as text. It is not checked against edOtherRoomName.
        edOtherRoomCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setOtherRoomCount("");
                } else {
                    roomInfoBean.setOtherRoomCount(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // setData loads this name through String.valueOf, so a null name shows as "" after
        // setNULL, and an edit here replaces it in the room bean.
        edOtherRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    roomInfoBean.setOtherRoomName("");
                } else {
                    roomInfoBean.setOtherRoomName(s.toString());
                }
                rentalSignInfo.setRoomInfo(roomInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Changing this later does not update rentalArea for a whole rental. The building area is
        // copied into txRentalArea and the bean only when setData runs or the rental-style picker
        // chooses whole rental.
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
                    houseInfoBean.setBuildingArea("");
                } else {
                    houseInfoBean.setBuildingArea(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Suite area, stored as text in the house bean and sent by updata through String.valueOf.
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
                    houseInfoBean.setSuiteArea("");
                } else {
                    houseInfoBean.setSuiteArea(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Owner name, stored as typed in the house bean.
        edOwner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setOwner("");
                } else {
                    houseInfoBean.setOwner(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Typed inside viewRentalpart, which is shown only for a partial rental. A value stored
        // earlier stays in the bean if the style is later switched to whole rental.
        edRentalPart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setRentalPart("");
                } else {
                    houseInfoBean.setRentalPart(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Used for a partial rental. Choosing whole rental overwrites the bean's rentalArea with
        // the building area, but this field's text keeps what was typed.
        edRentalArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setRentalArea("");
                } else {
                    houseInfoBean.setRentalArea(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Free remark, stored unchanged in the house bean.
        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setRemark("");
                } else {
                    houseInfoBean.setRemark(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Resident count as text. Nothing compares it with edResidentMaximumCount.
        edResidentCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setResidentCount("");
                } else {
                    houseInfoBean.setResidentCount(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
        // Maximum resident count, stored independently of the current count.
        edResidentMaximumCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setResidentMaximumCount("");
                } else {
                    houseInfoBean.setResidentMaximumCount(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });

        // Editable inside viewGarageLocation. Choosing "不带" only hides the row, so a location
        // typed earlier stays in the bean and updata sends it.
        edGarageLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    houseInfoBean.setGarageLocation("");
                } else {
                    houseInfoBean.setGarageLocation(s.toString());
                }
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        });
    }

    /**
     * Builds all thirteen dialogs up front so that each label click in onViewClicked finds its
     * dialog ready. Each builder uses its own list and field, so the call order does not change
     * the result.
     */
    private void initOptionsPicker() {
        initOptionsPickerElevator();
        initOptionsPickerStructure();
        initOptionsPickerRoom();
        initOptionsPickerApartmentlayout();

        initOptionsPickerUsage();
        initOptionsPickerHousingProperty();
        initOptionsPickerCertificateType();

        initOptionsPickerOwnerType();
        initOptionsPickerSetMortgage();
        initOptionsPickerDecoration();

        initOptionsPickerGarage();
        initOptionsPickerRentalStyle();
        initOptionsPickerRentalUsage();
    }

    /**
     * Each picker method below follows one pattern: a single-column OptionsPickerView whose
     * selection callback gets the row index in options1 (options2 and options3 are unused with one
     * column), a custom layout whose finish button fires that callback through returnData and then
     * closes the dialog, and setPicker to supply the rows.
     */
    private void initOptionsPickerRentalUsage() {
        pvCustomOptions13 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // Looks up the wheel position in the list. For example, position 3 gives "其它", the
                // last of the four rental usages.
                String tx = optionsItems_rentalUsage.get(options1);
                txRentalUsage.setText(tx);
                // For "其它" the bean is left unchanged and edRentalUsage takes over. Its watcher
                // stores whatever is typed.
                if ("其它".equals(tx)) {
                    txRentalUsage.setVisibility(View.GONE);
                    edRentalUsage.setVisibility(View.VISIBLE);
                } else {
                    // The record and its house bean are fetched again at selection time, modified,
                    // and put back at index 0, as in the watchers.
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                    houseInfoBean.setRentalUsage(tx);
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish view comes from pickerview_custom_options, so that layout
                        // must contain tv_finish. Otherwise findViewById returns null and setting
                        // the listener throws.
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the selection listener above with the current
                                // wheel position. dismiss comes afterwards, so the bean is updated
                                // before the dialog closes.
                                pvCustomOptions13.returnData();
                                pvCustomOptions13.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // setPicker supplies the rows whose positions the selection callback receives as options1.
        pvCustomOptions13.setPicker(optionsItems_rentalUsage);
    }

    /**
     * Besides storing the style, this handler switches the screen between the whole-rental and
     * partial-rental layouts.
     */
    private void initOptionsPickerRentalStyle() {
        pvCustomOptions12 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                // The style is written to the label and the bean before the branches, so even a
                // value outside the two known entries would still be stored.
                String tx = optionsItems_rentalStyle.get(options1);
                txRentalStyle.setText(tx);

                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                houseInfoBean.setRentalStyle(tx);
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);

                // Whole rental hides the rental-part input and forces rentalArea to the building
                // area. For example, with 85.5 typed in edBuildingArea, the label shows 85.5 and
                // the bean's rentalArea becomes "85.5".
                if ("整套出租".equals(tx)) {
                    viewRentalpart.setVisibility(View.GONE);
                    edRentalArea.setVisibility(View.GONE);
                    txRentalArea.setVisibility(View.VISIBLE);
                    // A whole rental sets rentalArea to the building-area label, which is first
                    // refreshed from what edBuildingArea currently holds.
                    txRentalArea.setText(edBuildingArea.getText().toString());
                    // houseInfoBean already carries the new rentalStyle from above, so this second
                    // reattach keeps both changes in the record.
                    houseInfoBean.setRentalArea(txRentalArea.getText().toString());
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);

                } else if ("部分出租".equals(tx)) {
                    // Partial rental only changes visibility. rentalArea keeps what the bean held,
                    // which after an earlier whole-rental pick is the building area, until the
                    // user edits edRentalArea.
                    viewRentalpart.setVisibility(View.VISIBLE);
                    edRentalArea.setVisibility(View.VISIBLE);
                    txRentalArea.setVisibility(View.GONE);
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions12.returnData();
                                pvCustomOptions12.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions12.setPicker(optionsItems_rentalStyle);
    }

    /**
     * Stores the garage choice and shows the location row only for the first entry, "带".
     */
    private void initOptionsPickerGarage() {
        pvCustomOptions11 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_garage.get(options1);
                txGarage.setText(tx);

                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                houseInfoBean.setGarage(tx);
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
                // Only the two listed values change visibility. Hiding the row does not clear the
                // location field or the bean.
                if ("带".equals(tx)) {
                    viewGarageLocation.setVisibility(View.VISIBLE);
                } else if ("不带".equals(tx)) {
                    viewGarageLocation.setVisibility(View.GONE);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions11.returnData();
                                pvCustomOptions11.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions11.setPicker(optionsItems_garage);
    }

    /**
     * A plain choice: the picked text goes straight to the label and the bean, with no free-text
     * fallback.
     */
    private void initOptionsPickerDecoration() {
        pvCustomOptions10 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_decoration.get(options1);
                txDecoration.setText(tx);

                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                houseInfoBean.setDecoration(tx);
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions10.returnData();
                                pvCustomOptions10.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions10.setPicker(optionsItems_decoration);
    }

    /**
     * A two-entry choice stored through setSetMortgage. Like decoration, it has no editor to swap
     * in.
     */
    private void initOptionsPickerSetMortgage() {
        pvCustomOptions9 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_setMortgage.get(options1);
                txSetMortgage.setText(tx);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                houseInfoBean.setSetMortgage(tx);
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions9.returnData();
                                pvCustomOptions9.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions9.setPicker(optionsItems_setMortgage);
    }

    /**
     * Two entries. Index 0 stores its text directly, and index 1, "其它", swaps in edOwnerType
     * instead of storing anything.
     */
    private void initOptionsPickerOwnerType() {
        pvCustomOptions8 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_ownerType.get(options1);
                txOwnerType.setText(tx);
                if ("其它".equals(tx)) {
                    txOwnerType.setVisibility(View.GONE);
                    edOwnerType.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                    houseInfoBean.setOwnerType(tx);
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions8.returnData();
                                pvCustomOptions8.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions8.setPicker(optionsItems_ownerType);
    }

    /**
     * Four entries. Index 3, "其它", swaps in edCertificateType, and the first three are stored as
     * picked.
     */
    private void initOptionsPickerCertificateType() {
        pvCustomOptions7 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_certificateType.get(options1);
                txCertificateType.setText(tx);
                if ("其它".equals(tx)) {
                    txCertificateType.setVisibility(View.GONE);
                    edCertificateType.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                    houseInfoBean.setCertificateType(tx);
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions7.returnData();
                                pvCustomOptions7.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions7.setPicker(optionsItems_certificateType);
    }


    /**
     * Nine entries. Only index 8, "其它", swaps in the editor, and every other pick is written to
     * housingProperty.
     */
    private void initOptionsPickerHousingProperty() {
        pvCustomOptions6 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_housingProperty.get(options1);
                txHousingProperty.setText(tx);
                if ("其它".equals(tx)) {
                    txHousingProperty.setVisibility(View.GONE);
                    edHousingProperty.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                    houseInfoBean.setHousingProperty(tx);
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions6.returnData();
                                pvCustomOptions6.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions6.setPicker(optionsItems_housingProperty);
    }

    /**
     * Eight entries. Index 7, "其它", swaps in edUsage, and the rest are stored as the usage value.
     */
    private void initOptionsPickerUsage() {
        pvCustomOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_usage.get(options1);
                txUsage.setText(tx);
                if ("其它".equals(tx)) {
                    txUsage.setVisibility(View.GONE);
                    edUsage.setVisibility(View.VISIBLE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                    houseInfoBean.setUsage(tx);
                    rentalSignInfo.setHouseInfo(houseInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions5.returnData();
                                pvCustomOptions5.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions5.setPicker(optionsItems_usage);
    }

    /**
     * Four layout kinds, stored directly. txApartmentlayout has no editor counterpart.
     */
    private void initOptionsPickerApartmentlayout() {
        pvCustomOptions4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_apartmentlayout.get(options1);
                txApartmentlayout.setText(tx);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
                houseInfoBean.setApartmentlayout(tx);
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions4.returnData();
                                pvCustomOptions4.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions4.setPicker(optionsItems_apartmentlayout);
    }


    /**
     * Six entries. The last one, "其他", swaps in edRoom, and the others are stored through
     * setBedroom.
     */
    private void initOptionsPickerRoom() {
        pvCustomOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_room.get(options1);

                txRoom.setText(tx);
                // The spelling must match the list's last entry exactly. The "其它" used in the
                // other handlers would never match here.
                if ("其他".equals(tx)) {

                    edRoom.setVisibility(View.VISIBLE);
                    txRoom.setVisibility(View.GONE);
                } else {
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.RoomInfoBean roomInfoBean = getRentalSignInfoList.get(0).getRoomInfo();
                    roomInfoBean.setBedroom(tx);
                    rentalSignInfo.setRoomInfo(roomInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions3.returnData();
                                pvCustomOptions3.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions3.setPicker(optionsItems_room);
    }

    private void initOptionsPickerStructure() {
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_structure.get(options1);
                txStructure.setText(tx);
                if ("其它结构".equals(tx)) {
                    edStructure.setVisibility(View.VISIBLE);
                    txStructure.setVisibility(View.GONE);
                } else {
                    // Unlike the other swapping pickers, this branch also hides edStructure and
                    // shows the label again. Picking a listed structure after typing one restores
                    // the label, and the bean then holds the picked value while the typed text
                    // stays in edStructure.
                    edStructure.setVisibility(View.GONE);
                    txStructure.setVisibility(View.VISIBLE);
                    RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                    RentalSignInfo.BuildingInfoBean buildingInfoBean = getRentalSignInfoList.get(0).getBuildingInfo();
                    buildingInfoBean.setStructure(tx);
                    rentalSignInfo.setBuildingInfo(buildingInfoBean);
                    getRentalSignInfoList.set(0, rentalSignInfo);
                }

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.returnData();
                                pvCustomOptions2.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions2.setPicker(optionsItems_structure);
    }

    /**
     * Two entries, stored directly into the building bean's elevator field.
     */
    private void initOptionsPickerElevator() {
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = optionsItems_elevator.get(options1);

                txElevator.setText(tx);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                RentalSignInfo.BuildingInfoBean buildingInfoBean = getRentalSignInfoList.get(0).getBuildingInfo();
                buildingInfoBean.setElevator(tx);
                rentalSignInfo.setBuildingInfo(buildingInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        pvCustomOptions1.setPicker(optionsItems_elevator);
    }

    /**
     * Copies the loaded beans into the views, with one null check per bean so that a missing
     * section leaves its views as the layout defines them. No watcher is attached yet, but the
     * whole-rental branch still writes rentalArea into the bean itself.
     */
    private void setData() {
        if (getRentalSignInfoList.get(0).getBuildingInfo() != null) {
            RentalSignInfo.BuildingInfoBean buildingInfoBean = getRentalSignInfoList.get(0).getBuildingInfo();
            // setNULL maps only the text "null" to "", so a getter that returns null passes
            // through unchanged here. The String.valueOf calls further down first turn a null into
            // "null", which then becomes "".
            txAddress.setText(setNULL(buildingInfoBean.getAddress()));
            edBottomFloor.setText(setNULL(buildingInfoBean.getBottomFloor()));
            edTopFloor.setText(setNULL(buildingInfoBean.getTopFloor()));
            edDistrictNo.setText(setNULL(buildingInfoBean.getDistrictNo()));
            edEstateUnit.setText(setNULL(buildingInfoBean.getEstateUnit()));
            edTotalFloor.setText(setNULL(buildingInfoBean.getTotalFloor()));
            edAboveground.setText(setNULL(buildingInfoBean.getAboveground()));
            edUnderground.setText(setNULL(buildingInfoBean.getUnderground()));
            // The structure goes into the label only. edStructure is not filled, so a custom
            // structure loaded from the record appears in the label.
            txStructure.setText(setNULL(String.valueOf(buildingInfoBean.getStructure())));
            txElevator.setText(setNULL(String.valueOf(buildingInfoBean.getElevator())));
        }

        if (getRentalSignInfoList.get(0).getRoomInfo() != null) {
            RentalSignInfo.RoomInfoBean roomInfoBean = getRentalSignInfoList.get(0).getRoomInfo();
            // txRoom shows the bedroom field and edBedroom the room field, matching how the
            // watchers and the room picker write them.
            txRoom.setText(setNULL(roomInfoBean.getBedroom()));
            edBedroom.setText(setNULL(roomInfoBean.getRoom()));
            edHall.setText(setNULL(roomInfoBean.getHall()));
            edKitchen.setText(setNULL(roomInfoBean.getKitchen()));
            edBathroom.setText(setNULL(roomInfoBean.getBathroom()));
            edOtherRoomCount.setText(setNULL(roomInfoBean.getOtherRoomCount()));
            edOtherRoomName.setText(setNULL(String.valueOf(roomInfoBean.getOtherRoomName())));
        }
        if (getRentalSignInfoList.get(0).getHouseInfo() != null) {
            RentalSignInfo.HouseInfoBean houseInfoBean = getRentalSignInfoList.get(0).getHouseInfo();
            edBuildingArea.setText(setNULL(houseInfoBean.getBuildingArea()));
            edSuiteArea.setText(setNULL(houseInfoBean.getSuiteArea()));
            txApartmentlayout.setText(setNULL(houseInfoBean.getApartmentlayout()));
            txUsage.setText(setNULL(houseInfoBean.getUsage()));
            txHousingProperty.setText(setNULL(houseInfoBean.getHousingProperty()));
            txCertificateType.setText(setNULL(houseInfoBean.getCertificateType()));
            txCertificateNo.setText(setNULL(houseInfoBean.getCertificateNo()));
            txOwnerType.setText(setNULL(String.valueOf(houseInfoBean.getOwnerType())));
            edOwner.setText(setNULL(String.valueOf(houseInfoBean.getOwner())));
            // setMortgage goes in without setNULL, so its text is shown exactly as the getter
            // returns it.
            txSetMortgage.setText(houseInfoBean.getSetMortgage());
            txDecoration.setText(setNULL(String.valueOf(houseInfoBean.getDecoration())));

            txDecoration.setText(setNULL(String.valueOf(houseInfoBean.getDecoration())));
            txGarage.setText(setNULL(String.valueOf(houseInfoBean.getGarage())));
            txRentalStyle.setText(setNULL(String.valueOf(houseInfoBean.getRentalStyle())));
            edRentalPart.setText(setNULL(String.valueOf(houseInfoBean.getRentalPart())));
            edRentalArea.setText(setNULL(String.valueOf(houseInfoBean.getRentalArea())));
            txRentalUsage.setText(setNULL(String.valueOf(houseInfoBean.getRentalUsage())));

            edRemark.setText(setNULL(String.valueOf(houseInfoBean.getRemark())));
            edResidentCount.setText(setNULL(String.valueOf(houseInfoBean.getResidentCount())));
            edResidentMaximumCount.setText(setNULL(String.valueOf(houseInfoBean.getResidentMaximumCount())));

            // The label shown for a whole rental. It mirrors the building area as loaded until a
            // whole-rental pick refreshes it from edBuildingArea.
            txRentalArea.setText(setNULL(String.valueOf(houseInfoBean.getBuildingArea())));
            // Accepts either the picker's "整套出租" or the shorter "整租", so records saved with either
            // spelling get the same layout. It then copies the building-area label into
            // rentalArea, so a loaded buildingArea of "120" makes rentalArea "120" whatever the
            // record held.
            if ("整套出租".equals(txRentalStyle.getText().toString()) || "整租".equals(txRentalStyle.getText().toString())) {
                viewRentalpart.setVisibility(View.GONE);
                edRentalArea.setVisibility(View.GONE);
                txRentalArea.setVisibility(View.VISIBLE);
                RentalSignInfo rentalSignInfo = getRentalSignInfoList.get(0);
                houseInfoBean.setRentalArea(txRentalArea.getText().toString());
                rentalSignInfo.setHouseInfo(houseInfoBean);
                getRentalSignInfoList.set(0, rentalSignInfo);
            } else if ("部分出租".equals(setNULL(String.valueOf(houseInfoBean.getRentalStyle()))) || "分租".equals(txRentalStyle.getText().toString())) {
                viewRentalpart.setVisibility(View.VISIBLE);
                edRentalArea.setVisibility(View.VISIBLE);
                txRentalArea.setVisibility(View.GONE);
            }

            // The garage row follows the loaded value. Any value other than the two listed leaves
            // the layout's own visibility.
            if ("带".equals(setNULL(String.valueOf(houseInfoBean.getGarage())))) {
                viewGarageLocation.setVisibility(View.VISIBLE);
            } else if ("不带".equals(setNULL(String.valueOf(houseInfoBean.getGarage())))) {
                viewGarageLocation.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One ButterKnife click handler for back, next and the thirteen picker labels. Each label case
     * shows its dialog, and the selection then comes back through the callbacks built in
     * initOptionsPicker.
     */
    @OnClick({R.id.back, R.id.tx_elevator, R.id.tx_room, R.id.tx_ownerType, R.id.tx_certificateType, R.id.tx_usage, R.id.tx_housingProperty, R.id.tx_structure, R.id.tx_rentalUsage, R.id.tx_setMortgage, R.id.tx_decoration, R.id.tx_garage, R.id.tx_Apartmentlayout, R.id.tx_rentalStyle, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaves without calling updata, so nothing from this screen is posted.
                finish();
                break;
            case R.id.bt_next:
                // updata only starts the request. The next screen opens right away, whether or not
                // the post succeeds, and it receives the locally edited list rather than anything
                // from the server.
                updata();
                Intent intent = new Intent(ActivityBusinessWqTwo.this, ActivityBusinessWqThree.class);
                Bundle bundle = new Bundle();
                // The cast needs the list's runtime type to be Serializable. The list travels on
                // under the same "rentalinfo" key that onCreate reads.
                bundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tx_elevator:
                // Shows the elevator dialog. Its finish button then calls back into the listener
                // built in initOptionsPickerElevator.
                pvCustomOptions1.show();
                break;
            case R.id.tx_structure:
                pvCustomOptions2.show();
                break;
            case R.id.tx_room:
                pvCustomOptions3.show();
                break;
            case R.id.tx_Apartmentlayout:
                pvCustomOptions4.show();
                break;
            case R.id.tx_usage:
                pvCustomOptions5.show();
                break;
            case R.id.tx_housingProperty:
                pvCustomOptions6.show();
                break;
            case R.id.tx_certificateType:
                pvCustomOptions7.show();
                break;
            case R.id.tx_ownerType:
                pvCustomOptions8.show();
                break;
            case R.id.tx_setMortgage:
                pvCustomOptions9.show();
                break;
            case R.id.tx_decoration:
                pvCustomOptions10.show();
                break;
            case R.id.tx_garage:
                pvCustomOptions11.show();
                break;
            case R.id.tx_rentalStyle:
                pvCustomOptions12.show();
                break;
            case R.id.tx_rentalUsage:
                pvCustomOptions13.show();
                break;
        }
    }

    /**
     * Builds the three JSON sections field by field from element 0's beans, then hands them to
     * editData. Getters wrapped in String.valueOf send "" for null, while unwrapped ones pass null
     * to put, which org.json treats as removing the key. A null bean throws NullPointerException,
     * which the JSONException handler does not catch.
     */
    private void updata() {
        try {
            jsonObject_OBJ_buildingInfo = new JSONObject();
            // The JSON is built from the beans, not from the views, so only text that reached the
            // beans through a watcher, a picker or setData is sent.
            jsonObject_OBJ_buildingInfo.put("aboveground", setNULL(getRentalSignInfoList.get(0).getBuildingInfo().getAboveground()));
            jsonObject_OBJ_buildingInfo.put("address", setNULL(getRentalSignInfoList.get(0).getBuildingInfo().getAddress()));
            jsonObject_OBJ_buildingInfo.put("bottomFloor", setNULL(getRentalSignInfoList.get(0).getBuildingInfo().getBottomFloor()));
            jsonObject_OBJ_buildingInfo.put("districtNo", setNULL(getRentalSignInfoList.get(0).getBuildingInfo().getDistrictNo()));
            jsonObject_OBJ_buildingInfo.put("elevator", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getElevator())));
            jsonObject_OBJ_buildingInfo.put("estateUnit", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getEstateUnit())));
            jsonObject_OBJ_buildingInfo.put("structure", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getStructure())));
            jsonObject_OBJ_buildingInfo.put("topFloor", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getTopFloor())));
            jsonObject_OBJ_buildingInfo.put("totalFloor", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getTotalFloor())));
            jsonObject_OBJ_buildingInfo.put("underground", setNULL(String.valueOf(getRentalSignInfoList.get(0).getBuildingInfo().getUnderground())));

            // The keys in these sections are the field names the server receives. Renaming one
            // here changes the request body.
            jsonObject_OBJ_houseInfo = new JSONObject();
            jsonObject_OBJ_houseInfo.put("apartmentlayout", setNULL(getRentalSignInfoList.get(0).getHouseInfo().getApartmentlayout()));
            jsonObject_OBJ_houseInfo.put("buildingArea", setNULL(getRentalSignInfoList.get(0).getHouseInfo().getBuildingArea()));
            jsonObject_OBJ_houseInfo.put("certificateNo", setNULL(getRentalSignInfoList.get(0).getHouseInfo().getCertificateNo()));
            jsonObject_OBJ_houseInfo.put("certificateType", setNULL(getRentalSignInfoList.get(0).getHouseInfo().getCertificateType()));
            jsonObject_OBJ_houseInfo.put("decoration", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getDecoration())));
            jsonObject_OBJ_houseInfo.put("garage", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getGarage())));
            jsonObject_OBJ_houseInfo.put("garageLocation", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getGarageLocation())));
            jsonObject_OBJ_houseInfo.put("housingProperty", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getHousingProperty())));
            jsonObject_OBJ_houseInfo.put("owner", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getOwner())));
            jsonObject_OBJ_houseInfo.put("ownerType", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getOwnerType())));
            jsonObject_OBJ_houseInfo.put("remark", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getRemark())));
            // After a whole-rental pick or load this is the building area, and for a partial
            // rental it is the last typed area.
            jsonObject_OBJ_houseInfo.put("rentalArea", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getRentalArea())));
            jsonObject_OBJ_houseInfo.put("rentalPart", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getRentalPart())));
            jsonObject_OBJ_houseInfo.put("rentalStyle", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getRentalStyle())));
            jsonObject_OBJ_houseInfo.put("rentalUsage", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getRentalUsage())));
            jsonObject_OBJ_houseInfo.put("residentCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getResidentCount())));
            jsonObject_OBJ_houseInfo.put("residentMaximumCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getResidentMaximumCount())));
            jsonObject_OBJ_houseInfo.put("setMortgage", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getSetMortgage())));
            jsonObject_OBJ_houseInfo.put("suiteArea", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getSuiteArea())));
            jsonObject_OBJ_houseInfo.put("usage", setNULL(String.valueOf(getRentalSignInfoList.get(0).getHouseInfo().getUsage())));


            // "room" is the value edBedroom writes, and "bedroom" is the one written by the room
            // picker or edRoom.
            jsonObject_OBJ_roomInfo = new JSONObject();
            jsonObject_OBJ_roomInfo.put("bathroom", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getBathroom())));
            jsonObject_OBJ_roomInfo.put("bedroom", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getBedroom())));
            jsonObject_OBJ_roomInfo.put("hall", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getHall())));
            jsonObject_OBJ_roomInfo.put("kitchen", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getKitchen())));
            jsonObject_OBJ_roomInfo.put("room", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getRoom())));
            jsonObject_OBJ_roomInfo.put("otherRoomCount", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getOtherRoomCount())));
            jsonObject_OBJ_roomInfo.put("otherRoomName", setNULL(String.valueOf(getRentalSignInfoList.get(0).getRoomInfo().getOtherRoomName())));
            // Runs only if every put succeeded. A JSONException skips the request, yet
            // onViewClicked still opens the next screen.
            editData();
        } catch (JSONException e) {
            // The exception is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the three sections with the record's filingApplyId and id, then posts the result as
     * JSON to api/rental/editSignInfo through OkHTTPManger. That helper defines the meaning of the
     * empty third argument and of the callback methods.
     */
    private void editData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("buildingInfo", jsonObject_OBJ_buildingInfo);
            jsonObject.put("houseInfo", jsonObject_OBJ_houseInfo);
            jsonObject.put("roomInfo", jsonObject_OBJ_roomInfo);
            // filingApplyId and id come unchanged from the record passed in. They tie this edit to
            // the stored sign-in record.
            jsonObject.put("filingApplyId", getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject.put("id", getRentalSignInfoList.get(0).getId());
            // These callbacks only log a successful response, and a network failure shows a toast.
            // Start and end do nothing, and navigation has already happened in onViewClicked.
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject, "", new MyDataCallBack() {
                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    // Reached on a transport failure. By then ActivityBusinessWqThree has already
                    // been started, and the toast still uses this activity as its context.
                    Toast.makeText(ActivityBusinessWqTwo.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void requestSuccess(Object object) {
                    // The response is only logged, and nothing in it changes the screen or the
                    // list.
                    Log.e("XFW", object.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //传入的数字转化为中文
    private String toChinese(String string) {
        // Converts a string of decimal digits to Chinese numerals. It writes each digit, followed
        // by its place unit when the digit is nonzero and not the last; a zero writes only the
        // zero numeral. For "205", i=0 gives 二 plus weiUnit[1] 百, i=1 gives 零 and i=2 gives 五, so
        // the result is 二百零五. An empty string returns "".
        String[] n = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // weiUnit[k] is the unit for a digit with k+1 digits after it, so index 0 is the tens
        // place. With eleven units the input can have at most twelve digits, and a longer string
        // indexes past the array and throws.
        String[] weiUnit = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String chinese = "";
        int lenght = string.length();
        int number = 0;
        for (int i = 0; i < lenght; i++) {
            // Subtracting 48, the character code of '0', turns a digit character into its value 0
            // to 9. Any other character gives a value outside n and throws
            // ArrayIndexOutOfBoundsException.
            number = string.charAt(i) - 48;//先减48再做判断
            if (i != (lenght - 1) && number != 0) {
                // lenght - 2 - i is the number of digits after this one, minus one. For length 3
                // and i = 0 it gives index 1, the hundreds unit.
                chinese += n[number] + weiUnit[lenght - 2 - i]; //最后一位是个位数，不需要拼写
            } else {
                chinese += n[number];
            }
            // Each partial result, and then the final one, is printed to standard output. This
            // affects only logging.
            System.out.println("  " + chinese);
        }
        System.out.println("----------------");
        System.out.println(chinese);
        return chinese;
    }

    /**
     * Turns the four-character text "null", which String.valueOf produces for a null reference,
     * into "". Every other value is returned unchanged, including a real null.
     */
    private String setNULL(String setNULL) {
        // The comparison is on the literal text, so a field where the user typed exactly null is
        // also stored and sent as "".
        if ("null".equals(setNULL)) {
            return "";
        }
        return setNULL;
    }
}
