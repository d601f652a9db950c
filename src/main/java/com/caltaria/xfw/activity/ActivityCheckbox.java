/*
 * Lets the user tick fee types from fixed checkboxes, plus a free-text "其他" entry, and returns the
 * ticked labels as a string list. onCreate reads three extras: selectStr_ischeck, whose
 * comma-separated labels pre-tick boxes and seed selectArr; selectStr, whose labels hide boxes;
 * and recode, the result code to send back. The checkbox listeners then add labels to selectArr or
 * remove them, while the text watcher only copies the typed text into qt. Save appends qt if its
 * box is ticked, then returns selectArr under "selectArr" with recode, or shows a toast when the
 * list is empty.
 */
package com.caltaria.xfw.activity;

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

public class ActivityCheckbox extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.chb_sf)
    CheckBox chbSf;
    @BindView(R.id.chb_df)
    CheckBox chbDf;
    @BindView(R.id.chb_rqf)
    CheckBox chbRqf;
    @BindView(R.id.chb_wsf)
    CheckBox chbWsf;
    @BindView(R.id.chb_wyf)
    CheckBox chbWyf;
    @BindView(R.id.chb_cwf)
    CheckBox chbCwf;
    @BindView(R.id.chb_dsf)
    CheckBox chbDsf;
    @BindView(R.id.chb_wlf)
    CheckBox chbWlf;
    @BindView(R.id.chb_qt)
    CheckBox chbQt;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.ed_other)
    EditText edOther;
    /**
     * Each field holds the label last added for its box, so unticking removes that same string
     * from selectArr. An empty string means the box has added nothing yet.
     */
    String sf = "";
    String df = "";
    String rqf = "";
    String wsf = "";
    String wyf = "";
    String cwf = "";
    String dsf = "";
    String wlf = "";
    String qt = "";

    /**
     * Comma-separated label lists that the starting activity passes as extras.
     */
    String selectStr = "";
    String selectStr_ischeck = "";
    /**
     * Ordered list of chosen labels; it is the only thing returned on save.
     */
    List<String> selectArr = new ArrayList<>();
    /**
     * Result code echoed back to the caller; 0 if the extra is absent.
     */
    int recode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkbox);
        ButterKnife.bind(this);

        title.setText("其他费用承担方式");
        selectStr = getIntent().getStringExtra("selectStr");
        selectStr_ischeck = getIntent().getStringExtra("selectStr_ischeck");
        recode = getIntent().getIntExtra("recode", 0);

        // Labels are matched exactly and any other text is skipped. For example, "水费,其他" ticks
        // chbSf and adds "水费" to selectArr. It also ticks chbQt, sets qt to "其他", and shows the
        // editor with that text. "其他" is not added to selectArr here; that happens at save.
        if (selectStr_ischeck.split(",") != null && selectStr_ischeck.split(",").length > 0) {
            for (int i = 0; i < selectStr_ischeck.split(",").length; i++) {
                if ("水费".equals(selectStr_ischeck.split(",")[i])) {
                    chbSf.setChecked(true);
                    selectArr.add(sf = selectStr_ischeck.split(",")[i]);
                } else if ("电费".equals(selectStr_ischeck.split(",")[i])) {
                    chbDf.setChecked(true);
                    selectArr.add(df = selectStr_ischeck.split(",")[i]);
                } else if ("燃气费".equals(selectStr_ischeck.split(",")[i])) {
                    chbRqf.setChecked(true);
                    selectArr.add(rqf = selectStr_ischeck.split(",")[i]);
                } else if ("卫生费".equals(selectStr_ischeck.split(",")[i])) {
                    chbWsf.setChecked(true);
                    selectArr.add(wsf = selectStr_ischeck.split(",")[i]);
                } else if ("物业管理费".equals(selectStr_ischeck.split(",")[i])) {
                    chbWyf.setChecked(true);
                    selectArr.add(wyf = selectStr_ischeck.split(",")[i]);
                } else if ("车位费".equals(selectStr_ischeck.split(",")[i])) {
                    chbCwf.setChecked(true);
                    selectArr.add(cwf = selectStr_ischeck.split(",")[i]);
                } else if ("电视收视费".equals(selectStr_ischeck.split(",")[i])) {
                    chbDsf.setChecked(true);
                    selectArr.add(dsf = selectStr_ischeck.split(",")[i]);
                } else if ("网络费".equals(selectStr_ischeck.split(",")[i])) {
                    chbWlf.setChecked(true);
                    selectArr.add(wlf = selectStr_ischeck.split(",")[i]);
                } else if ("其他".equals(selectStr_ischeck.split(",")[i])) {
                    chbQt.setChecked(true);
                    qt = selectStr_ischeck.split(",")[i];
                    edOther.setVisibility(View.VISIBLE);
                    edOther.setText(qt);
                }
            }
        }

        // Hiding a box does not untick it, so a label present in both extras stays in selectArr
        // while its box is gone.
        if (selectStr.split(",") != null && selectStr.split(",").length > 0) {
            for (int i = 0; i < selectStr.split(",").length; i++) {
                if ("水费".equals(selectStr.split(",")[i])) {
                    chbSf.setVisibility(View.GONE);
                } else if ("电费".equals(selectStr.split(",")[i])) {
                    chbDf.setVisibility(View.GONE);
                } else if ("燃气费".equals(selectStr.split(",")[i])) {
                    chbRqf.setVisibility(View.GONE);
                } else if ("卫生费".equals(selectStr.split(",")[i])) {
                    chbWsf.setVisibility(View.GONE);
                } else if ("物业管理费".equals(selectStr.split(",")[i])) {
                    chbWyf.setVisibility(View.GONE);
                } else if ("车位费".equals(selectStr.split(",")[i])) {
                    chbCwf.setVisibility(View.GONE);
                } else if ("电视收视费".equals(selectStr.split(",")[i])) {
                    chbDsf.setVisibility(View.GONE);
                } else if ("网络费".equals(selectStr.split(",")[i])) {
                    chbWlf.setVisibility(View.GONE);
                } else if ("其他".equals(selectStr.split(",")[i])) {
                    chbQt.setVisibility(View.GONE);
                }
            }
        }

        // The listeners are attached only after the pre-ticking above, so those setChecked calls
        // do not fire them and do not add a label a second time.
        chbSf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The label comes from the checkbox's own text, so it must match the strings
                    // used in the extras for pre-ticking to agree with it.
                    sf = chbSf.getText().toString();
                    selectArr.add(sf);
                } else {
                    // List.remove(Object) drops the first element equal to sf, so one tick and one
                    // untick cancel out.
                    selectArr.remove(sf);
                }
            }
        });
        chbDf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    df = chbDf.getText().toString();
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
                    rqf = chbRqf.getText().toString();
                    selectArr.add(rqf);
                } else {
                    selectArr.remove(rqf);
                }
            }
        });
        chbWsf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wsf = chbWsf.getText().toString();
                    selectArr.add(wsf);
                } else {
                    selectArr.remove(wsf);
                }
            }
        });
        chbWyf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wyf = chbWyf.getText().toString();
                    selectArr.add(wyf);
                } else {
                    selectArr.remove(wyf);
                }
            }
        });
        chbCwf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cwf = chbCwf.getText().toString();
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
                    dsf = chbDsf.getText().toString();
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
                    wlf = chbWlf.getText().toString();
                    selectArr.add(wlf);
                } else {
                    selectArr.remove(wlf);
                }
            }
        });
        // Ticking only reveals the editor. The typed text joins selectArr at save time, not here.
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
                // qt follows every edit; clearing the field makes it "", which makes save skip it.
                qt=s.toString();
            }
        });
    }


    @OnClick({R.id.back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_save:
                // qt is appended only at save time and only when its box is checked and it is non-empty.
                if(chbQt.isChecked() && !"".equals(qt)){
                    selectArr.add(qt);
                }
                // Example: no fee box ticked and "其他" ticked with an empty field leaves the size
                // at 0, so the toast shows and the screen stays open.
                if(selectArr.size()>0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast holds because selectArr is created as an ArrayList.
                    bundle.putStringArrayList("selectArr", (ArrayList<String>) selectArr);
                    intent.putExtras(bundle);
                    // recode lets the caller tell this result apart from its other requests.
                    setResult(recode, intent);
                    this.finish();
                }else{
                    ToastUtils.showSingleToast("至少选择一项费用承担方式");
                }
                break;
        }
    }
}
