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

import java.util.ArrayList;
import java.util.List;

/**
 * Form for adding one household appliance (家用电器). It returns the name, brand/model, count and
 * remark to the caller under result code 10113.
 */
public class ActivityFuJianDianqiAdd extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.ed_project_name)
    EditText edProjectName;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.ed_brandModel)
    EditText edBrandModel;
    @BindView(R.id.ed_count)
    EditText edCount;
    @BindView(R.id.ed_remark)
    EditText edRemark;


    private OptionsPickerView pvCustomOptions;
    private List<String> options1Items = new ArrayList<>();
    int cursor = 0;
    /**
     * Holds the chosen appliance name. A listed picker item sets it, and after "其他" the typed text
     * sets it. An empty value blocks submission.
     */
    private String projectName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fujian3_add);
        ButterKnife.bind(this);

        title.setText("家用电器");
        initCustomOptionPicker();//条件选择器初始化

        edProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit overwrites projectName, so typed text replaces any earlier picker
                // choice.
                projectName = s.toString();
                // Clearing the field swaps back to the blank tappable label so the picker can be
                // reopened. projectName is now empty, so submission stays blocked until a new name
                // is chosen.
                if (s.length() == 0) {
                    edProjectName.setVisibility(View.GONE);
                    txName.setVisibility(View.VISIBLE);
                    txName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds the single-column name picker. The list is filled after build(), so setPicker must
     * come last.
     */
    private void initCustomOptionPicker() {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int options2, int options3, View v) {
                Log.e("XFW", option1 + "");
                // option1 is a position in options1Items, so the order of the adds below decides
                // which name each position means.
                String name = options1Items.get(option1);
                // "其他" reveals the free-text field and takes projectName from its current text,
                // so an earlier pick is not submitted in place of an empty field.
                if ("其他".equals(name)) {
                    projectName = edProjectName.getText().toString();
                    txName.setVisibility(View.GONE);
                    edProjectName.setVisibility(View.VISIBLE);
                } else {
                    txName.setText(name);
                    projectName = name;
                    txName.setVisibility(View.VISIBLE);
                    edProjectName.setVisibility(View.GONE);
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish button in the custom layout calls returnData() before
                        // dismiss(), so onOptionsSelect fires with the current wheel position
                        // before the dialog closes.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

        options1Items.add("电视机");
        options1Items.add("空调");
        options1Items.add("冰箱");
        options1Items.add("洗衣机");
        options1Items.add("热水器");
        options1Items.add("其他");


        // setPicker reads the list as it is now, so it must follow the adds.
        pvCustomOptions.setPicker(options1Items);//条件选择器
    }

    @OnClick({R.id.back, R.id.tx_name, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_name:

                pvCustomOptions.show();
                break;
            case R.id.bt_next:
                // Checks run in this order and only the first empty field is reported. Only an
                // exact "" is rejected, so whitespace-only input passes.
                if ("".equals(projectName)) {
                    ToastUtils.showSingleToast("请输入电器名称");
                } else if ("".equals(edBrandModel.getText().toString())) {
                    ToastUtils.showSingleToast("请输入品牌/质地、型号");
                } else if ("".equals(edCount.getText().toString())) {
                    ToastUtils.showSingleToast("请输入电器数量");
                } else if ("".equals(edRemark.getText().toString())) {
                    ToastUtils.showSingleToast("请输入备注，若无备注输入无");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("electricName", projectName);
                    intent.putExtra("electricBrandModel", edBrandModel.getText().toString());
                    intent.putExtra("electricCount", edCount.getText().toString());
                    intent.putExtra("electricRemark", edRemark.getText().toString());
                    // The caller tells this result apart by 10113. It must be set before finish()
                    // so it is delivered.
                    setResult(10113, intent);
                    finish();
                }
                break;
        }
    }
}
