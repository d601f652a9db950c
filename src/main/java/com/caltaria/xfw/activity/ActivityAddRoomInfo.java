/*
 * Edits a set of room counts with plus and minus buttons and sends them back to the caller.
 * onCreate binds the views and reads the "roomInfoList" and "fromwhat" extras. initView then
 * chooses which rows to hide and seeds the counters, either from int extras or from the first
 * RoomInfo in the list. onViewClicked changes the seven counters num to num6 and writes each one
 * into its matching tvNum TextView. On bt_save it checks num1 against num, and if that passes it
 * returns every counter plus the typed name through setResult with code 10012 and closes.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.RoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面用户添加房间信息
 */


public class ActivityAddRoomInfo extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @BindView(R.id.view_woshi)
    LinearLayout viewWoshi;

    @BindView(R.id.view_chufnag)
    LinearLayout viewChufnag;

    @BindView(R.id.view_balcony)
    LinearLayout viewBalcony;

    @BindView(R.id.bt_other)
    LinearLayout btOther;//其它区域收起展开

    @BindView(R.id.view_other)
    LinearLayout viewOther;

    /**
     * Toggle state for the viewOther panel. True means the next bt_other click shows the panel,
     * and false means it hides it.
     */
    boolean isChanged = true;

    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.btn_sub1)
    Button btnSub1;
    @BindView(R.id.btn_add1)
    Button btnAdd1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.btn_sub2)
    Button btnSub2;
    @BindView(R.id.btn_add2)
    Button btnAdd2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.btn_sub3)
    Button btnSub3;
    @BindView(R.id.btn_add3)
    Button btnAdd3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.btn_sub4)
    Button btnSub4;
    @BindView(R.id.btn_add4)
    Button btnAdd4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.btn_sub5)
    Button btnSub5;
    @BindView(R.id.btn_add5)
    Button btnAdd5;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_other)
    EditText edOther;
    @BindView(R.id.tv_num6)
    TextView tvNum6;
    @BindView(R.id.btn_sub6)
    Button btnSub6;
    @BindView(R.id.btn_add6)
    Button btnAdd6;

    /**
     * Counters shown in tvNum to tvNum6 and returned on save under room, bedroom, hall, kitchen,
     * bathroom, otherRoomCount and balcony. Each starts at 0, and the minus handlers keep it from
     * going below 0.
     */
    private int num = 0;
    private int num1 = 0; //卧室
    private int num2 = 0;
    private int num3 = 0;
    private int num4 = 0;
    private int num5 = 0;
    private int num6 = 0;

    private String otherRoomName = "";
    /**
     * onCreate overwrites this with the "roomInfoList" extra, so it is null when the caller sent
     * none; initView checks for that before reading it.
     */
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private String fromwhat;      //调用来源，"fromStock" 时按库存房源展示



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_roominfo);
        // Binding has to come before initView, because initView hides bound layouts and writes
        // into bound TextViews.
        ButterKnife.bind(this);
        roomInfoList = (List<RoomInfo>) getIntent().getSerializableExtra("roomInfoList");
        // Both extras are read before initView because it branches on fromwhat and reads
        // roomInfoList.
        fromwhat = getIntent().getStringExtra("fromwhat");
        initView();
    }

    private void initView() {

        // In stock mode the counters come from the int extras room, hall, bathroom and balcony,
        // each defaulting to 0 when absent. num1, num3 and num5 stay 0 because nothing here sets
        // them.
        if ("fromStock".equals(fromwhat)){         //库存房源编辑中此处表述有所不同
            viewChufnag.setVisibility(View.GONE);
            viewWoshi.setVisibility(View.GONE);
            btOther.setVisibility(View.GONE);

            num = getIntent().getIntExtra("room", 0);       //室

            num2 = getIntent().getIntExtra("hall", 0);            //公厅

            num4 = getIntent().getIntExtra("bathroom", 0);

            num6 = getIntent().getIntExtra("balcony", 0);



            tvNum.setText("" + num);             //室
            tvNum2.setText("" + num2);          //公厅
            tvNum4.setText("" + num4);
            tvNum6.setText("" + num6);
        }else {   //其它来源
            // In every other mode the balcony row is hidden and num6 stays 0. Counters are filled
            // only when the list has at least one entry, and only element 0 is read; later entries
            // are ignored.
            viewBalcony.setVisibility(View.GONE);
            if (roomInfoList!=null && roomInfoList.size()>0){
                num = Integer.valueOf(roomInfoList.get(0).getRoom());
                num1 = Integer.valueOf(roomInfoList.get(0).getBedroom());
                num2 = Integer.valueOf(roomInfoList.get(0).getHall());
                num3 = Integer.valueOf(roomInfoList.get(0).getKitchen());
                num4 = Integer.valueOf(roomInfoList.get(0).getBathroom());
                num5 = Integer.valueOf(roomInfoList.get(0).getOtherRoomCount());

                tvNum.setText("" + num);
                tvNum1.setText("" + num1);
                tvNum2.setText("" + num2);
                tvNum3.setText("" + num3);
                tvNum4.setText("" + num4);
                tvNum5.setText("" + num5);
            }
        }
    }


    @OnClick({R.id.back, R.id.btn_sub, R.id.btn_add, R.id.btn_sub1, R.id.btn_add1, R.id.btn_sub2, R.id.btn_add2, R.id.btn_sub3, R.id.btn_add3
            , R.id.btn_sub4, R.id.btn_add4, R.id.bt_other, R.id.btn_sub5, R.id.btn_add5, R.id.bt_save, R.id.btn_sub6, R.id.btn_add6})
    public void onViewClicked(View view) {
        // Every bound clickable view routes here, and its id picks the action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each minus handler decrements first, then resets to 0 when the result is not
            // positive. For example, num 1 becomes 0 and shows "0"; num 0 becomes -1, is reset to
            // 0 and still shows "0".
            case R.id.btn_sub:
                num--;
                if (num > 0) {
                    tvNum.setText("" + num);
                } else {
                    num = 0;
                    tvNum.setText("" + num);
                }
                break;
            // Plus handlers increment with no upper bound.
            case R.id.btn_add:
                num++;
                tvNum.setText("" + num);
                break;
            case R.id.btn_sub1:
                num1--;
                if (num1 > 0) {
                    tvNum1.setText("" + num1);
                } else {
                    num1 = 0;
                    tvNum1.setText("" + num1);
                }
                break;
            case R.id.btn_sub2:
                num2--;
                if (num2 > 0) {

                    tvNum2.setText("" + num2);
                } else {
                    num2 = 0;
                    tvNum2.setText("" + num2);
                }
                break;
            case R.id.btn_sub3:
                num3--;
                if (num3 > 0) {
                    tvNum3.setText("" + num3);
                } else {
                    num3 = 0;
                    tvNum3.setText("" + num3);
                }
                break;
            case R.id.btn_sub4:
                num4--;
                if (num4 > 0) {
                    tvNum4.setText("" + num4);
                } else {
                    num4 = 0;
                    tvNum4.setText("" + num4);
                }
                break;
            case R.id.btn_sub5:
                num5--;
                if (num5 > 0) {
                    tvNum5.setText("" + num5);
                } else {
                    num5 = 0;
                    tvNum5.setText("" + num5);
                }
                break;
            case R.id.btn_sub6:
                num6--;
                if (num6 > 0) {
                    tvNum6.setText("" + num6);
                } else {
                    num6 = 0;
                    tvNum6.setText("" + num6);
                }
                break;
            case R.id.btn_add6:
                num6++;
                tvNum6.setText("" + num6);
                break;
            case R.id.btn_add1:
                num1++;
                tvNum1.setText("" + num1);
                break;
            case R.id.btn_add2:
                num2++;
                tvNum2.setText("" + num2);
                break;
            case R.id.btn_add3:
                num3++;
                tvNum3.setText("" + num3);
                break;
            case R.id.btn_add4:
                num4++;
                tvNum4.setText("" + num4);
                break;
            case R.id.btn_add5:
                num5++;
                tvNum5.setText("" + num5);
                break;
            // The first click shows viewOther because isChanged starts true. Each click then flips
            // the flag, so clicks alternate between showing and hiding the panel.
            case R.id.bt_other:
                if (isChanged) {
                    viewOther.setVisibility(View.VISIBLE);
                } else {
                    viewOther.setVisibility(View.GONE);
                }
                isChanged = !isChanged;
                break;
            case R.id.bt_save:             //卧室数目不能超过房间总数
                // For example, num 2 with num1 3 shows the toast and keeps the page open with
                // nothing returned, while num 3 with num1 3 passes. In stock mode num1 is only
                // non-zero if btn_add1 was pressed.
                if (num1 > num) {
                    ToastUtils.showSingleToast("卧室数不能大于房间总数！");
                } else {
                    if (edOther.getText().toString() != null) {
                        // otherRoomName is taken from the editor at save time, so it is whatever
                        // is typed there, possibly empty.
                        otherRoomName = edOther.getText().toString();
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("room", num);
                    bundle.putInt("bedroom", num1);
                    bundle.putInt("hall", num2);
                    bundle.putInt("kitchen", num3);
                    bundle.putInt("bathroom", num4);
                    bundle.putInt("otherRoomCount", num5);
                    bundle.putInt("balcony", num6);
                    bundle.putString("otherRoomName", otherRoomName);
                    intent.putExtras(bundle);
                    // The caller has to match result code 10012 to read these extras. All seven
                    // counts are sent even for hidden rows, so a counter that initView did not
                    // seed comes back as 0 unless it was changed.
                    setResult(10012, intent);
                    finish();
                }
                break;
        }
    }


}
