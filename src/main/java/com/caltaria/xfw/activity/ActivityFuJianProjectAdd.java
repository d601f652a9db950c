/*
 * Collects one fee line (item name, unit, unit price, start date and start reading) and returns it
 * to the calling activity as result extras. The item name comes from a single-column picker whose
 * "其他" choice swaps the read-only label for a free-text field. projectName is kept current by both
 * the picker and the text watcher. The start date comes from a calendar dialog that writes its
 * text into the start-time label. The next button checks the five values in order and, only when
 * all are non-empty, sets result code 10112 with the extras and finishes.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.view.CalendarViewDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityFuJianProjectAdd extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ed_project_name)
    EditText edProjectName;
    @BindView(R.id.tx_project_name)
    TextView txProjectName;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.ed_unit_price)
    EditText edUnitPrice;
    @BindView(R.id.tx_start_time)
    TextView txStartTime;
    @BindView(R.id.ed_start_unit)
    EditText edStartUnit;

    /**
     * Built once in initCustomOptionPicker and shown again on every tap on the item-name label.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * The picker reports a wheel position that is used directly as an index into this list.
     */
    private List<String> options1Items = new ArrayList<>();
    int cursor = 0;
    /**
     * This is the item name that is validated and returned. It starts empty, so submission is
     * refused until a picker choice or typed text sets it.
     */
    private String projectName = "";
    private String projectUnit = "";
    private String projectUnitPrice = "";
    private String projectStartTiem = "";
    private String projectStartUnit = "";

    /**
     * Filled as integers by the calendar callback. What is submitted is the start-time label's
     * text, not these fields.
     */
    private int YEAR = 0;
    private int DAY = 0;
    private int MONTH = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fujian2_add);
        // Binding has to follow setContentView, because the views are looked up in the content
        // view just set.
        ButterKnife.bind(this);

        title.setText("房屋附属设施及相关费用计收标准");
        // The picker must exist before the label can be tapped, because the click handler calls
        // show() on it.
        initCustomOptionPicker();//条件选择器初始化

        edProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the free-text field is showing, projectName tracks its full text on every
                // change.
                projectName = s.toString();
                // An emptied field hides itself and brings back the blank label, so the picker can
                // be reopened; projectName is now empty and blocks submission.
                if (s.length() == 0) {
                    edProjectName.setVisibility(View.GONE);
                    txProjectName.setVisibility(View.VISIBLE);
                    txProjectName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initCustomOptionPicker() {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int options2, int options3, View v) {
                Log.e("XFW", option1 + "");
                // option1 is the selected wheel index, used directly against options1Items.
                String name = options1Items.get(option1);
                // "其他" reveals the free-text field and takes projectName from its text, so an
                // earlier pick is not submitted while the field is empty.
                if ("其他".equals(name)) {
                    projectName = edProjectName.getText().toString();
                    txProjectName.setVisibility(View.GONE);
                    edProjectName.setVisibility(View.VISIBLE);
                } else {
                    // Text typed earlier in the hidden field is kept but stops being the name once
                    // a listed item is chosen.
                    txProjectName.setText(name);
                    projectName = name;
                    txProjectName.setVisibility(View.VISIBLE);
                    edProjectName.setVisibility(View.GONE);
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel position to onOptionsSelect
                                // before the dialog closes.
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

        // The text of whichever entry is picked becomes projectName and is returned unchanged.
        options1Items.add("水费");
        options1Items.add("电费");
        options1Items.add("燃气费");
        options1Items.add("收视费");
        options1Items.add("物业费");
        options1Items.add("卫生费");
        options1Items.add("上网费");
        options1Items.add("车位费");
        options1Items.add("车位费");
        options1Items.add("物业费");
        options1Items.add("其他");

        pvCustomOptions.setPicker(options1Items);//条件选择器
    }


    @OnClick({R.id.back, R.id.tx_project_name, R.id.tx_start_time, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_project_name:
                pvCustomOptions.show();
                break;
            case R.id.tx_start_time:
                Calendar calendar = Calendar.getInstance();
                // A new dialog is built on every tap, so nothing from an earlier pick is passed
                // into it here.
                CalendarViewDialog dialog = new CalendarViewDialog(this, R.layout.calendar_dialog_layout, 2050, 1, 1, 1900, 1, 1, new CalendarViewDialog.OnDateTextListening() {
                    @Override
                    public void getDateText(String time, String month, String day) {
                        // parseInt throws NumberFormatException if the dialog passes text that is
                        // not a number.
                        YEAR = Integer.parseInt(time);
                        MONTH = Integer.parseInt(month);
                        DAY = Integer.parseInt(day);
                        // The three strings are joined with hyphens as given, so any zero-padding
                        // comes from the dialog. This label text is what validation checks and
                        // what is sent as projectStartTiem.
                        txStartTime.setText(time + "-" + month + "-" + day);
                    }
                });
                dialog.show();
                break;
            case R.id.bt_next:
                // Checks run in field order and stop at the first exactly empty value with one
                // toast. Text made only of spaces passes.
                if ("".equals(projectName)) {
                    ToastUtils.showSingleToast("请输入项目名");
                } else if ("".equals(edUnit.getText().toString())) {
                    ToastUtils.showSingleToast("请输入项目单位");
                } else if ("".equals(edUnitPrice.getText().toString())) {
                    ToastUtils.showSingleToast("请输入项目单价");
                } else if ("".equals(txStartTime.getText().toString())) {
                    ToastUtils.showSingleToast("请输入项目起计时间");
                } else if ("".equals(edStartUnit.getText().toString())) {
                    ToastUtils.showSingleToast("请输入项目起计底数");
                } else {
                    Intent intent = new Intent();
                    // The item name comes from projectName and the other values come straight from
                    // their views at the moment of the tap.
                    intent.putExtra("projectName", projectName);
                    intent.putExtra("projectUnit", edUnit.getText().toString());
                    intent.putExtra("projectUnitPrice", edUnitPrice.getText().toString());
                    intent.putExtra("projectStartTiem", txStartTime.getText().toString());
                    intent.putExtra("projectStartUnit", edStartUnit.getText().toString());
                    // The five string extras go back under result code 10112 before the activity
                    // closes.
                    setResult(10112, intent);
                    finish();
                }
                break;
        }
    }
}
