/*
 * Lets the user tick which extra costs apply (water, electricity, gas, heating, property service,
 * cable TV, network, other) and returns the ticked labels as a string list. onCreate reads the
 * comma-separated "selectStr_ischeck" extra, ticks the matching boxes and seeds selectArr. It then
 * attaches listeners that add or remove each box's label. The "other" box only shows a text field,
 * whose text is tracked in qt. Save adds the other text, requires at least one label and returns
 * the list under "selectArr" with the caller's recode as the result code.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择其他费用承担方式
 */
public class ActivityHouseCheckbox extends AppCompatActivity {
    /**
     * Each field holds the label last set by its checkbox and stays empty until that box is
     * checked or restored checked. qt holds the text typed for "other costs".
     */
    String sf = "";//水费
    String df = "";//电费
    String rqf = "";//燃气费
    String wsf = "";//卫生费
    String wyf = "";//物业服务费
    String cwf = "";//采暖费 供暖
    String dsf = "";//有线电视
    String wlf = "";//网络费
    String qt = "";//其他费用
    String selectStr = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.chb_wyf)
    CheckBox chbWyf;
    @BindView(R.id.chb_sf)
    CheckBox chbSf;
    @BindView(R.id.chb_df)
    CheckBox chbDf;
    @BindView(R.id.chb_rqf)
    CheckBox chbRqf;
    @BindView(R.id.chb_dsf)
    CheckBox chbDsf;
    @BindView(R.id.chb_wlf)
    CheckBox chbWlf;
    @BindView(R.id.chb_qt)
    CheckBox chbQt;
    @BindView(R.id.ed_other)
    EditText edOther;
    /**
     * Comma-separated labels from the caller naming the boxes to tick on open; the extra must be
     * present, since split is called on it with no null check.
     */
    String selectStr_ischeck = "";
    /**
     * Labels in the order they were selected; this list is what save returns.
     */
    List<String> selectArr = new ArrayList<>();
    @BindView(R.id.chb_gn)
    CheckBox chbGn;
    /**
     * Result code passed to setResult, taken from the "recode" extra and 0 when absent.
     */
    int recode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_checkbox);
        ButterKnife.bind(this);
        title.setText("其他费用承担方式");
        selectStr = getIntent().getStringExtra("selectStr");
        selectStr_ischeck = getIntent().getStringExtra("selectStr_ischeck");
        recode = getIntent().getIntExtra("recode", 0);
        // Example: "电,其他" ticks the electricity box and adds "电" to selectArr, then ticks the
        // other box and shows the field holding "其他". The boxes are ticked before the listeners
        // below are set, so these setChecked calls add nothing a second time.
        if (selectStr_ischeck.split(",") != null && selectStr_ischeck.split(",").length > 0) {
            for (int i = 0; i < selectStr_ischeck.split(",").length; i++) {
                if ("水".equals(selectStr_ischeck.split(",")[i])) {
                    chbSf.setChecked(true);
                    selectArr.add(sf = selectStr_ischeck.split(",")[i]);
                } else if ("电".equals(selectStr_ischeck.split(",")[i])) {
                    chbDf.setChecked(true);
                    selectArr.add(df = selectStr_ischeck.split(",")[i]);
                } else if ("燃气".equals(selectStr_ischeck.split(",")[i])) {
                    chbRqf.setChecked(true);
                    selectArr.add(rqf = selectStr_ischeck.split(",")[i]);
                } else if ("供暖".equals(selectStr_ischeck.split(",")[i])) {
                    chbGn.setChecked(true);
                    selectArr.add(cwf = selectStr_ischeck.split(",")[i]);
                } else if ("物业服务费".equals(selectStr_ischeck.split(",")[i])) {
                    chbWyf.setChecked(true);
                    selectArr.add(wyf = selectStr_ischeck.split(",")[i]);
                } else if ("有线电视".equals(selectStr_ischeck.split(",")[i])) {
                    chbDsf.setChecked(true);
                    selectArr.add(dsf = selectStr_ischeck.split(",")[i]);
                } else if ("网络".equals(selectStr_ischeck.split(",")[i])) {
                    chbWlf.setChecked(true);
                    selectArr.add(wlf = selectStr_ischeck.split(",")[i]);
                } else if ("其他".equals(selectStr_ischeck.split(",")[i])) {
                    chbQt.setChecked(true);
                    // The other label is not put into selectArr here; its text joins only at save
                    // time.
                    qt = selectStr_ischeck.split(",")[i];
                    edOther.setVisibility(View.VISIBLE);
                    edOther.setText(qt);
                }
            }
        }
        // Each of these listeners stores its fixed label and appends it when checked, and removes
        // one copy when unchecked. Toggling on and off several times therefore leaves at most one
        // copy.
        chbSf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sf = "水";
                    selectArr.add(sf);
                } else {
                    // remove takes out the first equal string, so it only works once the label was
                    // set by checking or restoring this box.
                    selectArr.remove(sf);
                }
            }
        });
        chbDf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    df = "电";
                    selectArr.add(df);
                } else {
                    selectArr.remove(df);
                }
            }
        });
        chbRqf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rqf = "燃气";
                    selectArr.add(rqf);
                } else {
                    selectArr.remove(rqf);
                }
            }
        });
        chbWyf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wyf = "物业服务费";
                    selectArr.add(wyf);
                } else {
                    selectArr.remove(wyf);
                }
            }
        });
        chbGn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cwf = "供暖";
                    selectArr.add(cwf);
                } else {
                    selectArr.remove(cwf);
                }
            }
        });
        chbDsf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dsf = "有线电视";
                    selectArr.add(dsf);
                } else {
                    selectArr.remove(dsf);
                }
            }
        });
        chbWlf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wlf = "网络";
                    selectArr.add(wlf);
                } else {
                    selectArr.remove(wlf);
                }
            }
        });
        // This box only shows or hides the text field; unchecking it also removes one copy of the
        // current qt text from selectArr.
        chbQt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edOther.setVisibility(View.VISIBLE);
                } else {
                    edOther.setVisibility(View.GONE);
                    selectArr.remove(qt);
                }
            }
        });
        edOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // qt follows every edit, so save uses the text as it stands at that moment.
                qt = s.toString();
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_save:
                // Non-empty "other" text is appended when its box is checked. At least one label
                // is required before the screen returns.
                if (chbQt.isChecked() && !"".equals(qt)) {
                    selectArr.add(qt);
                }
                if (selectArr.size() > 0) {
                    intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast holds because selectArr is created as an ArrayList.
                    bundle.putStringArrayList("selectArr", (ArrayList<String>) selectArr);
                    intent.putExtras(bundle);
                    // The caller's recode is the result code, so the caller must match on that
                    // value when it reads the result.
                    setResult(recode, intent);
                    finish();
                } else {
                    ToastUtils.showSingleToast("至少选择一项费用承担方式");
                }
                break;
        }
    }
}
