/*
 * Lets the user attach a photo to each of up to eight numbered slots of a business record and then
 * submit the record to the server. The launching intent supplies the form values, owner list and
 * detail list. Tapping a slot stores its number in isImg and opens a bottom popup; the camera or
 * gallery choice (after a storage permission check) returns through onActivityResult, which turns
 * the Uri into a file path and hands it to uploadFile. The upload response stores the returned
 * value in that slot's img_url field and posts a toast through handler. The next button either
 * opens ActivityFgfDetail with the detail list or runs sumit, which packs the slots and owners
 * into JSON for setApply to post.
 */
package com.caltaria.xfw.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.FGFDetail;
import com.caltaria.xfw.model.ImgURL;
import com.caltaria.xfw.model.Person;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFgfUpload2 extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.item4)
    LinearLayout item4;
    @BindView(R.id.item5)
    LinearLayout item5;
    @BindView(R.id.item6)
    LinearLayout item6;
    @BindView(R.id.item7)
    LinearLayout item7;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.bt_next)
    FrameLayout btNext;

    /**
     * Scalar form values sent by setApply: fwxz and sqsx come from the intent with default 0, and
     * sqbj is set by initview from type (1 only for "申请", otherwise 0).
     */
    private int fwxz = 0;
    private int sqsx = 0;
    private int sqbj = 0;
    /**
     * Read from intent extras in onCreate, so each becomes null if its extra is absent; setApply
     * then sends the string "null", because String.valueOf on a null String returns "null".
     */
    private String sfdw = "";
    private String qszh = "";
    private String zl = "";
    private String ywbh = "";
    /**
     * Per-slot results of uploadFile, indexed by slot number (img_url8 is declared near
     * uploadFile). Each stays "" until an upload for that slot succeeds, and sumit submits
     * whatever value it holds at that moment.
     */
    String img_url1 = "";
    String img_url2 = "";
    String img_url3 = "";
    String img_url4 = "";
    String img_url5 = "";
    String img_url6 = "";
    String img_url7 = "";

    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> mPicList2 = new ArrayList<>();
    private ArrayList<String> mPicList3 = new ArrayList<>();
    private ArrayList<String> mPicList4 = new ArrayList<>();
    private ArrayList<String> mPicList5 = new ArrayList<>();
    private ArrayList<String> mPicList6 = new ArrayList<>();
    private ArrayList<String> mPicList7 = new ArrayList<>();
    private ArrayList<String> mPicList8 = new ArrayList<>();

    /**
     * All three are replaced in onCreate by the intent's serializable extras; personList feeds the
     * syqrxx array, imgURLList is rebuilt by sumit, and list is handed on to ActivityFgfDetail.
     */
    List<Person> personList = new ArrayList<>();
    List<ImgURL> imgURLList = new ArrayList<>();
    List<FGFDetail> list = new ArrayList<>();


    RequestOptions requestOptions;

    String token = "";

    /**
     * Slot number 1 to 8 of the item tapped last; uploadFile reads this field, not its parameter,
     * when the response arrives to decide which img_url field to fill.
     */
    private int isImg;
    private PopupWindow popupWindow;
    private View popupView;


    /**
     * Request codes for onActivityResult: CROP_PHOTO marks the camera capture started by
     * takePhoto, REQUEST_CODE_PICK_IMAGE the gallery pick started by choosePhoto.
     */
    private static final int CROP_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    /**
     * File Uri handed to the camera as EXTRA_OUTPUT and read back in onActivityResult, because the
     * camera result intent is not used to locate the image.
     */
    private Uri imageUri;

    private File output;
    private TextView camera;
    private TextView pic;
    private TextView cancel;

    /**
     * Permission request codes: 6 leads to takePhoto and 7 to choosePhoto once
     * onRequestPermissionsResult sees the grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private TranslateAnimation animation;
    String type = "";

    private Dialog dialog;

    @BindView(R.id.item8)
    LinearLayout item8;
    ImgURL imgURL;
    /**
     * Filled by sumit, one object per owner and per picture slot, and embedded by setApply into
     * the request body as syqrxx and tp.
     */
    JSONArray jsonArray_syqrxx = new JSONArray();
    JSONArray jsonArray_tp = new JSONArray();
    /**
     * Created at the end of onCreate; it receives what 0 after a successful submit and what 1 to 8
     * after a slot upload.
     */
    Handler handler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before initview touches them, and progressDlg exists
        // before any upload or submit can show it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fgf_upload);
        // Binding also installs the @OnClick listener, which makes each bound view clickable;
        // initview runs afterwards, so its setClickable(false) on btNext for "受理" is not undone.
        ButterKnife.bind(this);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.img_loading);
        requestOptions.fitCenter();
        title.setText("业务详情");
        // Token saved under "token" earlier in the app, "" if absent; setApply sends it with the
        // apply request.
        token = SPUtils.get(this, "token", "").toString();
        sqsx = getIntent().getIntExtra("sqsx", 0);
        fwxz = getIntent().getIntExtra("fwxz", 0);
        sfdw = getIntent().getStringExtra("sfdw");
        qszh = getIntent().getStringExtra("qszh");
        zl = getIntent().getStringExtra("zl");
        type = getIntent().getStringExtra("type");
        ywbh = getIntent().getStringExtra("ywbh");
        // Unchecked casts of the Serializable extras; the lists are used as passed, not copied.
        personList = (List<Person>) getIntent().getSerializableExtra("personList");
        imgURLList = (List<ImgURL>) getIntent().getSerializableExtra("imgURLList");
        list = (List<FGFDetail>) getIntent().getSerializableExtra("FGFDetail");
        initProgress();
        initview();
        // Created on the main thread inside onCreate, so the no-argument Handler attaches to the
        // main looper and the toasts and finish below run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Submit succeeded: show a fixed toast and close the screen.
                    case 0:
                        Toast.makeText(ActivityFgfUpload2.this, "提交成功！", Toast.LENGTH_LONG).show();
                        ActivityFgfUpload2.this.finish();
                        break;
                    // Cases 1 to 8 match the slot numbers posted by uploadFile and each shows the
                    // server's "msg" from the Bundle; the screen stays open.
                    case 1:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 4:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 5:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 6:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 7:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 8:
                        Toast.makeText(ActivityFgfUpload2.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    private ProgressDialog progressDlg;

    /**
     * Builds the single spinner dialog shared by uploadFile and setApply; each of them shows it
     * before its request and dismisses it in every callback branch that handles the outcome.
     */
    private void initProgress() {
        if (progressDlg != null)
            progressDlg.dismiss();
        // Both branches use the light Holo theme; only the pre-Ice-Cream-Sandwich branch also
        // forces an inverse background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Overrides the setCancelable(true) two lines above, so the back key cannot dismiss the
        // dialog while a request runs.
        progressDlg.setCancelable(false);
    }

    private void initview() {
        if (imgURLList.size() > 0) {
            for (int i = 0; i < imgURLList.size(); i++) {
                if (imgURLList.get(i).getClmc() != 1 && imgURLList.get(i).getClmc() != 2
                        && imgURLList.get(i).getClmc() != 3 && imgURLList.get(i).getClmc() != 4
                        && imgURLList.get(i).getClmc() != 5 && imgURLList.get(i).getClmc() != 6
                        && imgURLList.get(i).getClmc() != 7) {
                    imgURLList.get(i).getClmc();
                }
            }
        }
        // type picks the submit flag and the next button's state: "申请" sets sqbj 1 with a
        // clickable blue button, "受理" leaves sqbj 0 with a grey button that cannot be clicked,
        // "收费" keeps it clickable and relabels it. Any other value, null included, matches no
        // branch and leaves the button as laid out and sqbj at 0.
        if ("申请".equals(type)) {
            sqbj = 1;
            btNext.setClickable(true);
            txNext.setBackgroundColor(Color.parseColor("#319DE6"));
        } else if ("受理".equals(type)) {
            sqbj = 0;
            btNext.setClickable(false);
            txNext.setBackgroundColor(Color.parseColor("#A5A5A5"));
        } else if ("收费".equals(type)) {
            sqbj = 0;
            btNext.setClickable(true);
            txNext.setText("下一页");
            txNext.setBackgroundColor(Color.parseColor("#319DE6"));
        }

        // The visible slots mirror what sumit submits: sqsx 2 shows items 1, 2, 6, 7 and 8; any
        // other value shows items 1 to 6 and 8.
        if (sqsx == 2) {
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.GONE);
            item4.setVisibility(View.GONE);
            item5.setVisibility(View.GONE);
            item6.setVisibility(View.VISIBLE);
            item7.setVisibility(View.VISIBLE);
            item8.setVisibility(View.VISIBLE);
        } else {
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.VISIBLE);
            item4.setVisibility(View.VISIBLE);
            item5.setVisibility(View.VISIBLE);
            item6.setVisibility(View.VISIBLE);
            item7.setVisibility(View.GONE);
            item8.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.item1:
                isImg = 1;
                callAgent();
                lightoff();
                break;
            case R.id.item2:
                isImg = 2;
                callAgent();
                lightoff();
                break;
            case R.id.item3:
                isImg = 3;
                callAgent();
                lightoff();
                break;
            case R.id.item4:
                isImg = 4;
                callAgent();
                lightoff();
                break;
            case R.id.item5:
                isImg = 5;
                callAgent();
                lightoff();
                break;
            case R.id.item6:
                isImg = 6;
                callAgent();
                lightoff();
                break;
            case R.id.item7:
                isImg = 7;
                callAgent();
                lightoff();
                break;
            case R.id.item8:
                isImg = 8;
                callAgent();
                lightoff();
                break;
            case R.id.bt_next:
                // For "收费" the button navigates to ActivityFgfDetail with the detail list instead
                // of submitting; the list is put in the Bundle as Serializable under "FGFDetail",
                // the key onCreate also reads.
                if ("收费".equals(type)) {
                    Intent zsp = new Intent(this, ActivityFgfDetail.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FGFDetail", (Serializable) list);
                    zsp.putExtras(bundle);
                    startActivity(zsp);
                } else {
                    sumit();
                }
                break;
        }
    }

    /**
     * Packs the slot URLs and owners into the two JSON arrays, then calls setApply to send them.
     */
    private void sumit() {
        // For sqsx 2 five entries are built, clmc 1, 2, 6, 7, 8; each loop index has a case, so
        // imgURL is always a fresh object when it is added. Example: after uploading only slot 1,
        // the first entry is {clmc 1, url from the server} and the other four carry "".
        if (sqsx == 2) {
            imgURLList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                switch (i) {
                    case 0:
                        imgURL = new ImgURL();
                        imgURL.clmc = 1;
                        imgURL.url = img_url1;
                        break;
                    case 1:
                        imgURL = new ImgURL();
                        imgURL.clmc = 2;
                        imgURL.url = img_url2;
                        break;
                    case 2:
                        imgURL = new ImgURL();
                        imgURL.clmc = 6;
                        imgURL.url = img_url6;
                        break;
                    case 3:
                        imgURL = new ImgURL();
                        imgURL.clmc = 7;
                        imgURL.url = img_url7;
                        break;
                    case 4:
                        imgURL = new ImgURL();
                        imgURL.clmc = 8;
                        imgURL.url = img_url8;
                        break;

                }
                imgURLList.add(imgURL);
            }
        } else {

            // Otherwise seven entries are built, clmc 1 to 6 and 8, matching the items initview
            // shows for this case; slot 7 is left out.
            imgURLList = new ArrayList<>();

            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        imgURL = new ImgURL();
                        imgURL.clmc = 1;
                        imgURL.url = img_url1;
                        break;
                    case 1:
                        imgURL = new ImgURL();
                        imgURL.clmc = 2;
                        imgURL.url = img_url2;
                        break;
                    case 2:
                        imgURL = new ImgURL();
                        imgURL.clmc = 3;
                        imgURL.url = img_url3;
                        break;
                    case 3:
                        imgURL = new ImgURL();
                        imgURL.clmc = 4;
                        imgURL.url = img_url4;
                        break;
                    case 4:
                        imgURL = new ImgURL();
                        imgURL.clmc = 5;
                        imgURL.url = img_url5;
                        break;
                    case 5:
                        imgURL = new ImgURL();
                        imgURL.clmc = 6;
                        imgURL.url = img_url6;
                        break;
                    case 6:
                        imgURL = new ImgURL();
                        imgURL.clmc = 8;
                        imgURL.url = img_url8;
                        break;
                }
                imgURLList.add(imgURL);
            }
        }
        // The JSONException catch is needed because JSONObject.put declares it.
        try {
            if (imgURLList.size() > 0) {
                // Every slot is added to tp, including ones still holding "", so the server always
                // receives the full set for the chosen layout.
                for (int i = 0; i < imgURLList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("clmc", imgURLList.get(i).clmc);
                    jsonObject.put("url", imgURLList.get(i).url);
                    jsonArray_tp.put(jsonObject);
                }
            }

            // Each owner becomes {syqrlxdh, syqrxm, syqrzjhm} in syqrxx, taken from the Person
            // fields as passed in the intent.
            if (personList.size() > 0) {
                for (int i = 0; i < personList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("syqrlxdh", personList.get(i).syqrlxdh);
                    jsonObject.put("syqrxm", personList.get(i).syqrxm);
                    jsonObject.put("syqrzjhm", personList.get(i).syqrzjhm);
                    jsonArray_syqrxx.put(jsonObject);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs only after both arrays are filled, since setApply puts the arrays into the request
        // body by reference.
        setApply();
        Log.e("XFW", "");
    }

    /**
     * Shows the progress dialog and posts the form as JSON to api/gfss/apply with the stored
     * token; the result is handled in the callback below.
     */
    private void setApply() {
        progressDlg.show();
        JSONObject jsonObject = new JSONObject();

        try {
            // Every scalar is sent as a string, for example fwxz 0 becomes "0".
            jsonObject.put("fwxz", String.valueOf(fwxz));
            jsonObject.put("qszh", String.valueOf(qszh));
            jsonObject.put("sfdw", String.valueOf(sfdw));
            jsonObject.put("sqbj", String.valueOf(sqbj));
            jsonObject.put("sqsx", String.valueOf(sqsx));
            jsonObject.put("zl", String.valueOf(zl));
            jsonObject.put("ywbh", String.valueOf(ywbh));
            jsonObject.put("syqrxx", jsonArray_syqrxx);
            jsonObject.put("tp", jsonArray_tp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHTTPManger.getInstance().postAsynRequireJson2("api/gfss/apply", jsonObject, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestFailure(Request request, final IOException e) {
                // A network failure dismisses the dialog and shows a toast; the form stays open so
                // the user can submit again.
                progressDlg.dismiss();
                Toast.makeText(ActivityFgfUpload2.this, "网络连接失败！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // getString throws if "code" is missing, which lands in the catch below with a
                    // parse-failure toast.
                    String code = jsonObject.getString("code");
                    // Only code "10000" counts as success. It posts what 0, and the handler turns
                    // that into a toast and closes the activity. Any other code shows the
                    // server's "msg" and leaves the form open.
                    if ("10000".equals(code)) {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        progressDlg.dismiss();

                    } else {
                        progressDlg.dismiss();
                        Toast.makeText(ActivityFgfUpload2.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Unparseable response: dismiss the dialog and tell the user parsing failed.
                    e.printStackTrace();
                    progressDlg.dismiss();
                    Toast.makeText(ActivityFgfUpload2.this, "数据解析失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAfter() {

            }
        });

    }


    /**
     * Builds the camera/gallery popup the first time it is needed and reuses it on later taps; the
     * listeners read isImg only indirectly, through the upload that follows the chosen action.
     */
    private void callAgent() {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.bottom_layout, null);
            camera = (TextView) popupView.findViewById(R.id.camera);
            pic = (TextView) popupView.findViewById(R.id.pic);
            popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            // Restores full window brightness whenever the popup closes, including when it is
            // closed by a tap outside it.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    lighton();

                }
            });
            // A background drawable together with setOutsideTouchable lets taps outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Slides the popup up from one parent height below its place to its final position, in
            // 200 ms with an accelerating curve.
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                    1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            // Camera: close the popup, then either ask for WRITE_EXTERNAL_STORAGE with code 6,
            // letting onRequestPermissionsResult call takePhoto on grant, or capture at once if
            // already granted.
            popupView.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    lighton();
                    popupWindow.dismiss();
                    if (ContextCompat.checkSelfPermission(ActivityFgfUpload2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ActivityFgfUpload2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        takePhoto();
                    }

                }

            });

            // Gallery: same flow with code 7, ending in choosePhoto.
            popupView.findViewById(R.id.pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lighton();
                    popupWindow.dismiss();
                    if (ContextCompat.checkSelfPermission(ActivityFgfUpload2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ActivityFgfUpload2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                    } else {
                        choosePhoto();
                    }

                }
            });

        }
        // A popup still on screen is closed first so showAtLocation is not called on a window that
        // is already showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // Anchored to ly_detail only to get a window token; gravity places the popup at the bottom
        // centre of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.ly_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * Window alpha 1 undoes the dimming from lightoff.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Alpha 0.3 dims the whole activity window behind the popup.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * Continues the camera or gallery action that was waiting for the storage permission; a denial
     * only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {

                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Creates the XFW folder on external storage if needed, then an empty file named with the
     * current time in milliseconds plus ".jpg", and starts the camera with that file as its output
     * target.
     */
    void takePhoto() {
        File file = new File(Environment.getExternalStorageDirectory(),
                "XFW");
        if (!file.exists()) {
            file.mkdir();
        }
        output = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            // A file with the same name is deleted so createNewFile starts from an empty file; any
            // exception is only printed and the capture still starts.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Opens the system picker filtered to images; the chosen image comes back as a Uri in the
     * result intent.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Both cases open the returned image and resolve it to a file path before uploading it to the
     * slot in isImg; a cancelled or failed capture or pick only logs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // Opening the stream throws when the Uri cannot be read, which sends
                        // control to the catch and its toast; the decoded bitmap itself is not
                        // kept.
                        BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        String path = getPathFromUri(this, imageUri);
                        uploadFile(path, isImg);
                    } catch (Exception e) {
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("tag", "失败");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    try {
                        // The picked image's Uri, which getPathFromUri may resolve through
                        // DocumentsContract or MediaStore.
                        Uri uri = data.getData();
                        BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                        String path = getPathFromUri(this, uri);
                        uploadFile(path, isImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("tag", e.getMessage());
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("liang", "失败");
                }
                break;
        }
    }

    /**
     * Uploads the file at path as a multipart post to api/picture/uploadFile with the extra field
     * location=gfss, then stores the server's "data" value in the slot for isImg.
     */
    private void uploadFile(String path, final int i) {
        progressDlg.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location", "gfss");
        final OkHTTPManger manger = OkHTTPManger.getInstance();
        manger.post3("api/picture/uploadFile", path, map, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestFailure(Request request, final IOException e) {
                // Failure leaves the slot's img_url unchanged, so sumit would still send the old
                // value or "".
                Log.e("XFW", "" + e.toString());
                progressDlg.dismiss();
                Toast.makeText(ActivityFgfUpload2.this, "网络连接失败！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result.toString());
                try {
                    // getString throws if "data" or "msg" is absent. In that case no slot is
                    // updated, no message is posted and the catch dismisses the dialog.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String string = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    Message msg1 = new Message();
                    Bundle bundle = new Bundle();
                    // Example: with isImg 3 the server's data value goes into img_url3 and what 3
                    // is posted, so handler shows the server's "msg".
                    switch (isImg) {
                        case 1:
                            img_url1 = string;
                            msg1.what = 1;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 2:
                            img_url2 = string;
                            msg1.what = 2;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 3:
                            img_url3 = string;
                            msg1.what = 3;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 4:
                            img_url4 = string;
                            msg1.what = 4;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 5:
                            img_url5 = string;
                            msg1.what = 5;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 6:
                            img_url6 = string;
                            msg1.what = 6;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 7:
                            img_url7 = string;
                            msg1.what = 7;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                        case 8:
                            img_url8 = string;
                            msg1.what = 8;
                            bundle.putString("msg", msg);
                            msg1.setData(bundle);
                            handler.sendMessage(msg1);
                            progressDlg.dismiss();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                }
            }

            @Override
            public void onAfter() {
            }
        });

    }

    /**
     * Slot 8 result, filled by uploadFile case 8 and submitted as clmc 8 in both layouts of sumit.
     */
    String img_url8 = "";

    /**
     * Try to return the absolute file path from the given Uri
     *
     * @param context
     * @param uri
     * @return the file path or null
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {

        if (null == uri) return null;

        // Document Uris from the storage access framework exist only from KitKat, so older devices
        // go straight to the content/file branch.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            // External storage ids have the form volume:relative path. Example:
            // "primary:DCIM/a.jpg" becomes the external storage directory plus "/DCIM/a.jpg", and
            // "SD1:a.jpg" becomes "/storage/SD1/a.jpg". An id without ':' makes split[1] throw,
            // which onActivityResult's catch turns into a toast.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];

                if ("primary".equals(type)) {
                    return Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(split[1]);
                } else {
                    return "/storage/".concat(type).concat("/").concat(split[1]);
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                String id = DocumentsContract.getDocumentId(uri);

                // A "raw:" id already holds a path, so the prefix is removed; any other id must be
                // numeric for parseLong and is resolved through the public downloads provider.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:", "");
                } else {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));

                    return queryAbsolutePath(context, contentUri);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids have the form kind:number. Example: "image:42" becomes row 42 of the
                // external images table, whose data column then gives the path; kinds other than
                // image, video and audio yield null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }

                return queryAbsolutePath(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            } else {
                return null;
            }
        } else {
            // Plain Uris: content Uris are looked up through the data column, file Uris already
            // carry the path, and any other scheme gives null.
            String scheme = uri.getScheme();
            String data = null;
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                data = queryAbsolutePath(context, uri);
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                data = uri.getPath();
            } else {
                data = null;
            }
            return data;
        }
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context
     * @param uri
     * @return the file path or null
     */
    public static String queryAbsolutePath(final Context context, final Uri uri) {

        // Queries only the data column and reads it from the first row; null is returned when the
        // cursor is null, empty or the query throws.
        final String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs when the try returns, so the cursor is closed on every
            // path.
            if (cursor != null)
                cursor.close();
        }

        return null;
    }
}
