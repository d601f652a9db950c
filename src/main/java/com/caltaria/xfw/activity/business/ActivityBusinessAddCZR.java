/*
 * Collects one lessee's identity details on a form and hands them back to the calling screen as
 * intent extras. Three spinners are fed from fixed label lists, and their listeners store the
 * chosen label and index in fields; the country-type choice also switches the code-type label
 * shown. The upload button opens ActivityIdAdd, whose returned name, ID number, phone and image
 * paths prefill the form, and the district code and place name are derived from the first six ID
 * characters. Save requires only a phone number, then reads the rest from the views and fields and
 * finishes with result code 10012.
 */
package com.caltaria.xfw.activity.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.NativePlace;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityIdAdd;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityBusinessAddCZR extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_upload_img)
    FrameLayout btUploadImg;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.nice_spinner_czrxz)
    NiceSpinner niceSpinnerCzrxz;
    @BindView(R.id.nice_spinner_zj)
    NiceSpinner niceSpinnerZj;
    @BindView(R.id.ed_zhengjianhaoma)
    EditText edZhengjianhaoma;
    @BindView(R.id.nice_spinner_gj)
    NiceSpinner niceSpinnerGj;
    @BindView(R.id.ed_gj)
    EditText edGj;
    @BindView(R.id.tx_type_hjdm)
    TextView txTypeHjdm;
    @BindView(R.id.tv_hjdm)
    TextView tvHjdm;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.ed_lxfs)
    EditText edLxfs;

    @BindView(R.id.hideArea)
    LinearLayout hideArea;
    @BindView(R.id.bt_save)
    FrameLayout btSave;
    @BindView(R.id.title)
    TextView title;
    /**
     * Each listener reads the label at the selected position from the list attached to its
     * spinner, so a list and its spinner must keep the same order and length.
     */
    List<String> zj_list = new ArrayList<String>(Arrays.asList("居民身份证", "港澳台身份证", "护照", "统一社会信用代码", "其他"));
    List<String> gj_list = new ArrayList<String>(Arrays.asList("户籍所在地", "国籍"));
    List<String> czrxz_list = new ArrayList<String>(Arrays.asList("本市城镇居民", "本市非城镇居民", "外省市个人", "华侨", "香港同胞", "澳门同胞", "台湾同胞", "军人", "外国个人"));
    private Handler handler = null;
    private ProgressDialog progressDlg;

    private String token = "";// token
    private String name = "";// 姓名
    private String address = "";// 地址
    private String idNum = "";// 身份证号码
    private String phone = "";// 手机号

    /**
     * These defaults equal element 0 of the matching lists, so saving without touching a spinner
     * still returns a label that agrees with its reported index of 0.
     */
    private String idType = "居民身份证";// 证件类型
    private String category = "本市城镇居民";//承租人性质
    private String countryCodeType = "户籍所在地的区县代码";//户籍地代码类型
    private String countryCode = "";//户籍所在地代码+国家代码
    private String countryType = "户籍所在地";//户籍地类型
    private String country = "";//户籍所在地

    private int zj_pos = 0;
    private int gj_pos = 0;
    private int czrxz_pos = 0;
    private String msg = "";
    private int isAuth = 0;

    private HandlerUtils handlerUtils;
    /**
     * Image paths received from ActivityIdAdd; they stay empty until a scan result arrives and are
     * passed on unchanged when saving.
     */
    private String path_FRONT = "", path_BACK = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        ButterKnife.bind(this);
        title.setText("添加承租人");
        // Read once at creation with an empty-string default.
        token = (SPUtils.get(this, "token", "")).toString();
        initProgress();
        setView();
    }

    private void setView() {
        niceSpinnerZj.attachDataSource(zj_list);
        niceSpinnerGj.attachDataSource(gj_list);
        niceSpinnerCzrxz.attachDataSource(czrxz_list);
        niceSpinnerZj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                zj_pos = position;
                idType = zj_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        niceSpinnerGj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gj_pos = position;
                countryType = gj_list.get(position);
                // Only these two labels change countryCodeType; any other label would keep the
                // previous code type and caption.
                if ("户籍所在地".equals(countryType)) {
                    countryCodeType = "户籍所在地的区县代码";
                    txTypeHjdm.setText(countryCodeType);
                } else if ("国籍".equals(countryType)) {
                    countryCodeType = "国籍代码";
                    txTypeHjdm.setText(countryCodeType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        niceSpinnerCzrxz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                czrxz_pos = position;
                category = czrxz_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Dismisses any existing dialog before building a new one, so a repeat call leaves no old
     * dialog on screen. Both branches create the same dialog, and devices before
     * ICE_CREAM_SANDWICH also get a forced inverse background.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the earlier setCancelable(true), so the back key cannot
        // dismiss the dialog.
        progressDlg.setCancelable(false);
    }

    @OnClick({R.id.back, R.id.bt_save, R.id.bt_upload_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_save:
                // The phone number is the only field checked; every other extra goes out as
                // whatever the views or fields currently hold, possibly empty.
                if ("".equals(edLxfs.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", edLxfs.getText().toString());
                    // The name comes from a TextView that only the scan result in onActivityResult
                    // fills.
                    intent.putExtra("name", txName.getText().toString());
                    intent.putExtra("idNum", edZhengjianhaoma.getText().toString());
                    intent.putExtra("idType", idType);
                    intent.putExtra("address", edAdress.getText().toString());
                    intent.putExtra("category", category);
                    intent.putExtra("countryType", countryType);
                    // The country and code are read from the views rather than the country and
                    // countryCode fields, so manual edits to edGj are kept.
                    intent.putExtra("country", edGj.getText().toString());
                    intent.putExtra("countryCode", tvHjdm.getText().toString());
                    intent.putExtra("countryCodeType", countryCodeType);
                    // The spinner indexes are returned alongside their labels.
                    intent.putExtra("zj_pos", zj_pos);
                    intent.putExtra("gj_pos", gj_pos);
                    intent.putExtra("czrxz_pos", czrxz_pos);
                    intent.putExtra("img_front", path_FRONT);
                    intent.putExtra("img_back", path_BACK);
                    // The caller has to check for result code 10012 to find these extras.
                    setResult(10012, intent);
                    finish();
                }

                break;
            case R.id.bt_upload_img:
                // Request code 10011; the reply is handled in onActivityResult.
                startActivityForResult(new Intent(ActivityBusinessAddCZR.this, ActivityIdAdd.class), 10011);
                break;
        }
    }

    private File output;
    private Uri imageUri;
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private int imgType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the reply's result code is 10011; a canceled or any other reply leaves
        // the form unchanged.
        if (resultCode == 10011) {
            name = data.getStringExtra("name");
            address = data.getStringExtra("address");
            idNum = data.getStringExtra("idNum");
            phone = data.getStringExtra("phone");
            path_FRONT = data.getStringExtra("img_front");
            path_BACK = data.getStringExtra("img_back");
            txName.setText(name);
            edZhengjianhaoma.setText(idNum);
            edLxfs.setText(phone);
            // 前6位为户籍所在地区县代码
            edGj.setText(NativePlace.getNativePlace(Integer.parseInt(idNum.substring(0, 6))));
            // Requires idNum to have at least six characters whose first six parse as an int. For
            // example, an ID starting 123456 puts 123456 in tvHjdm and passes 123456 to
            // NativePlace.getNativePlace to fill edGj. Shorter or non-numeric input throws.
            tvHjdm.setText(idNum.substring(0, 6));

        }
    }
}
