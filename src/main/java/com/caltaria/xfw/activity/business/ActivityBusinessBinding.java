/*
 * Shows a screen that either binds a company user account or verifies an existing binding,
 * depending on the "isCompany" intent extra. Tapping one of the two LoadingButtons runs onClick,
 * which checks that its input fields are filled and then calls setBinding or setCheck. Each of
 * those shows the shared progress dialog and sends an async request carrying the stored token. The
 * callback parses the JSON reply into companyInfoList and posts a message code to the Handler (1
 * or 2 for binding, 3 or 4 for verifying), which sets the button to complete or fail. The button's
 * onCompleted listener then passes companyInfoList to the next screen and finishes this one.
 */
package com.caltaria.xfw.activity.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.CompanyInfo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.loadingbutton.LoadingButton;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBusinessBinding extends AppCompatActivity implements View.OnClickListener {

    /**
     * All fields marked with BindView are assigned by ButterKnife.bind in onCreate through
     * ActivityBusinessBinding_ViewBinding, so they are null until that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_binding)
    RelativeLayout viewBinding;
    @BindView(R.id.bt_login)
    FrameLayout btLogin;
    @BindView(R.id.ed_username)//用户名
    ClearEditText edUsername;
    @BindView(R.id.ed_psw)//密码
    ClearEditText edPsw;
    @BindView(R.id.ed_key)//密钥
    ClearEditText edKey;
    @BindView(R.id.ed_key_yanzheng)//密钥
    ClearEditText edKeyYanzheng;
    /**
     * Bind button: a click reaches onClick through the listener set in initLoadingButton, and when
     * it completes, ActivityBusinessInfo opens.
     */
    @BindView(R.id.loadingBtn)//绑定按钮
    LoadingButton loadingBtn;
    /**
     * Verify button: a click reaches onClick through the listener set in initLoadingButton1, and
     * when it completes, ActivityBusinessCenter opens.
     */
    @BindView(R.id.loadingBtn_yanzheng)//验证按钮
    LoadingButton loadingBtnYanzheng;
    @BindView(R.id.bt_yanzheng)
    FrameLayout btYanzheng;
    @BindView(R.id.view_yanzheng)
    RelativeLayout viewYanzheng;
    /**
     * One spinner dialog is shared by both requests. Each outcome branch dismisses it, including a
     * response that fails JSON parsing.
     */
    private ProgressDialog progressDlg;
    /**
     * Created in onCreate, after the buttons are configured. The request callbacks never change
     * button state themselves; they send it a message code, and handleMessage calls complete or
     * fail.
     */
    private Handler handler = null;
    /**
     * Read from the intent with default 0. A value of 1 shows the verify panel, 2 shows the bind
     * panel, and any other value leaves both panels as the layout declares them.
     */
    private int isCompany;
    /**
     * Snapshots of the input text taken when a request is built; dtm is overwritten by both
     * setBinding and setCheck.
     */
    String dlm = "";
    String dlmm = "";
    String dtm = "";
    String token = "";
    /**
     * Holds the last failure text. handleMessage stores it before calling fail(), so the onFailed
     * listeners can put it on the button.
     */
    String rMsg = "";
    /**
     * Replaced by each successful parse. The Serializable cast in onCompleted needs whatever list
     * is stored here to implement Serializable, as the initial ArrayList does.
     */
    private List<CompanyInfo> companyInfoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_binding);
        ButterKnife.bind(this);
        //初始化ProgressDialog
        initProgress();
        // The caller's "title" extra becomes the header text.
        title.setText(getIntent().getStringExtra("title"));
        // The token saved in SPUtils, or "" if none is saved, is sent with both requests.
        token = SPUtils.get(this, "token", "").toString();
        // This must be read before initView, which chooses the visible panel from it.
        isCompany = getIntent().getIntExtra("isCompany", 0);
        //初始化View
        initView();
        //加载按钮
        initLoadingButton();
        initLoadingButton1();
        // Message codes: 1 means bind success, 2 bind failure, 3 verify success and 4 verify
        // failure. Failure messages carry the text to show under the bundle key "msg".
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // 成功
                        loadingBtn.complete();
                        break;
                    case 2:
                        Bundle bundle = msg.getData();
                        // rMsg is set before fail() so the onFailed listener shows this same text
                        // on the button.
                        rMsg = bundle.getString("msg");
                        ToastUtils.showSingleToast(rMsg);
                        // 失败
                        loadingBtn.fail();
                        break;
                    case 3:
                        // 成功
                        loadingBtnYanzheng.complete();
                        break;
                    case 4:
                        Bundle bundle1 = msg.getData();
                        rMsg = bundle1.getString("msg");
                        ToastUtils.showSingleToast(rMsg);
                        // 失败
                        loadingBtnYanzheng.fail();
                        break;
                    default:
                        // Any other code goes to the base Handler a second time; the call before
                        // the switch already handled it once.
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * Sets up the verify button with the same look as initLoadingButton; only the end of
     * onCompleted differs. Sizes follow the text size: at 40px text, the stroke is (int)5.6 = 5
     * and the end drawable is 80px.
     */
    private void initLoadingButton1() {
        loadingBtnYanzheng.setOnClickListener(this);
        // cancel() puts the button back in its idle state before the listener and settings are
        // applied.
        loadingBtnYanzheng.cancel();
        loadingBtnYanzheng.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBtnYanzheng.setEnableShrink(false)
                .setDisableClickOnLoading(true)
                .setShrinkDuration(450L)
                .setLoadingColor(loadingBtnYanzheng.getTextColors().getDefaultColor())
                .setLoadingStrokeWidth((int) (loadingBtnYanzheng.getTextSize() * 0.14f))
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)
                .setFailDrawable(R.drawable.ic_fail)
                .setEndDrawableKeepDuration(900L)
                .setLoadingEndDrawableSize((int) (loadingBtnYanzheng.getTextSize() * 2))
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {
                    @Override
                    public void onLoadingStart() {
                        loadingBtnYanzheng.setText("");
                    }

                    @Override
                    public void onFailed() {
                        // Shows the failure text from handleMessage on the button itself and
                        // restores the normal background.
                        loadingBtnYanzheng.setText(rMsg);
                        loadingBtnYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                    }

                    @Override
                    public void onCompleted() {
                        loadingBtnYanzheng.setText("");
                        loadingBtnYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        // Disabling clicks stops a second request while the next screen starts;
                        // finish() then removes this screen so Back does not return to it.
                        loadingBtnYanzheng.setClickable(false);
                        Intent intent = new Intent(ActivityBusinessBinding.this, ActivityBusinessCenter.class);
                        Bundle bundle = new Bundle();
                        // The parsed company list is the only extra that ActivityBusinessCenter
                        // receives from here.
                        bundle.putSerializable("companyInfoList", (Serializable) companyInfoList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCanceled() {

                    }

                    @Override
                    public void onEndDrawableAppear(boolean isAppearing, LoadingButton.EndDrawable drawable) {
                        // The background is swapped while the success or fail icon is shown and
                        // restored once it disappears.
                        if (isAppearing) {
                            loadingBtnYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        } else {
                            loadingBtnYanzheng.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        }
                    }
                });
    }

    /**
     * Shows exactly one of the two panels when isCompany is 1 or 2.
     */
    private void initView() {

        if (isCompany == 1) {
            viewBinding.setVisibility(View.GONE);
            viewYanzheng.setVisibility(View.VISIBLE);
        } else if (isCompany == 2) {
            viewBinding.setVisibility(View.VISIBLE);
            viewYanzheng.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the bind button. Apart from the button it acts on, it differs from
     * initLoadingButton1 only in onCompleted, which opens ActivityBusinessInfo and adds a fixed
     * "title" extra.
     */
    private void initLoadingButton() {
        loadingBtn.setOnClickListener(this);
        loadingBtn.cancel();
        loadingBtn.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBtn.setEnableShrink(false)
                .setDisableClickOnLoading(true)
                .setShrinkDuration(450L)
                .setLoadingColor(loadingBtn.getTextColors().getDefaultColor())
                .setLoadingStrokeWidth((int) (loadingBtn.getTextSize() * 0.14f))
                .setLoadingPosition(0)
                .setCompleteDrawable(R.drawable.ic_successful)
                .setFailDrawable(R.drawable.ic_fail)
                .setEndDrawableKeepDuration(900L)
                .setLoadingEndDrawableSize((int) (loadingBtn.getTextSize() * 2))
                .setOnLoadingListener(new LoadingButton.OnLoadingListenerAdapter() {
                    @Override
                    public void onLoadingStart() {
                        loadingBtn.setText("");
                    }

                    @Override
                    public void onFailed() {
                        // rMsg comes from the most recent code-2 message.
                        loadingBtn.setText(rMsg);
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                    }

                    @Override
                    public void onCompleted() {
                        loadingBtn.setText("");
                        loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        loadingBtn.setClickable(false);
                        Intent intent = new Intent(ActivityBusinessBinding.this, ActivityBusinessInfo.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyInfoList", (Serializable) companyInfoList);
                        // ActivityBusinessInfo receives this title together with the company list.
                        bundle.putString("title", "企业信息");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCanceled() {

                    }

                    @Override
                    public void onEndDrawableAppear(boolean isAppearing, LoadingButton.EndDrawable drawable) {
                        if (isAppearing) {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn));
                        } else {
                            loadingBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn2));
                        }
                    }
                });
    }

    /**
     * Receives clicks from the back, bt_login and bt_yanzheng views bound in
     * ActivityBusinessBinding_ViewBinding. Only back has a case, and it closes the screen; the
     * other two ids match nothing.
     */
    @OnClick({R.id.back, R.id.bt_login, R.id.bt_yanzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Dismisses any earlier dialog before replacing it. Both branches build the same spinner
     * dialog; the older-SDK branch also forces an inverse background.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // ProgressDialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {// Older SDK versions
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the setCancelable(true) above. With touch-outside also
        // disabled, the dialog closes only when a request callback dismisses it.
        progressDlg.setCancelable(false);
    }

    //绑定
    private void setBinding() {
        // The dialog is shown first, so it covers the screen and blocks further taps until a
        // callback dismisses it.
        progressDlg.show();
        dlm = edUsername.getmEdittext().getText().toString();
        dlmm = edPsw.getmEdittext().getText().toString();
        dtm = edKey.getmEdittext().getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", dlm);
        map.put("password", dlmm);
        map.put("code", dtm);
        // Sends loginName, password and code, along with the token, to
        // api/companyUser/getUserInfo, and handles the reply in the callback below.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/companyUser/getUserInfo", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject object = new JSONObject(result.toString());
                    String code = object.getString("code");
                    // Only the code string "10000" counts as success. Even then, an empty company
                    // list is reported as a failure using the server's "msg".
                    if ("10000".equals(code)) {
                        companyInfoList = CompanyInfo.getCompanyInfoList(ActivityBusinessBinding.this, object);
                        if (companyInfoList.size() > 0) {
                            Message message = new Message();
                            message.what = 1;
                            progressDlg.dismiss();
                            handler.sendMessage(message);
                        } else {
                            Bundle bundle = new Bundle();
                            android.os.Message message = new android.os.Message();
                            bundle.putString("msg", object.getString("msg"));
                            message.setData(bundle);
                            message.what = 2;
                            progressDlg.dismiss();
                            handler.sendMessage(message);
                        }

                    } else {
                        Bundle bundle = new Bundle();
                        android.os.Message message = new android.os.Message();
                        bundle.putString("msg", object.getString("msg"));
                        message.setData(bundle);
                        message.what = 2;
                        progressDlg.dismiss();
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Bundle bundle = new Bundle();
                    android.os.Message message = new android.os.Message();
                    bundle.putString("msg", "数据解析失败");
                    message.setData(bundle);
                    message.what = 2;
                    progressDlg.dismiss();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Bundle bundle = new Bundle();
                android.os.Message message = new android.os.Message();
                bundle.putString("msg", "网络连接失败");
                message.setData(bundle);
                message.what = 2;
                progressDlg.dismiss();
                handler.sendMessage(message);
            }

            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {

            }
        });
    }

    //校验
    private void setCheck() {
        // Only the dynamic code typed into the verify panel is sent; the verify panel has no
        // username or password fields.
        progressDlg.show();
        dtm = edKeyYanzheng.getmEdittext().getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("code", dtm);
        // Sends the code and the token to api/companyUser/checkUser. The reply is handled in the
        // same way as setBinding, but failures use code 4 and success uses code 3.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/companyUser/checkUser", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject object = new JSONObject(result.toString());
                    String code = object.getString("code");
                    // Success again needs code "10000" and a non-empty parsed list; an empty list
                    // falls back to the server's "msg".
                    if ("10000".equals(code)) {
                        companyInfoList = CompanyInfo.getCompanyInfoList(ActivityBusinessBinding.this, object);
                        if (companyInfoList.size() > 0) {
                            Message message = new Message();
                            message.what = 3;
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        } else {
                            Bundle bundle = new Bundle();
                            android.os.Message message = new android.os.Message();
                            bundle.putString("msg", object.getString("msg"));
                            message.setData(bundle);
                            message.what = 4;
                            handler.sendMessage(message);
                            progressDlg.dismiss();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        android.os.Message message = new android.os.Message();
                        bundle.putString("msg", object.getString("msg"));
                        message.setData(bundle);
                        message.what = 4;
                        handler.sendMessage(message);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Bundle bundle = new Bundle();
                    android.os.Message message = new android.os.Message();
                    bundle.putString("msg", "数据解析失败");
                    message.setData(bundle);
                    message.what = 4;
                    handler.sendMessage(message);
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
                Bundle bundle = new Bundle();
                android.os.Message message = new android.os.Message();
                bundle.putString("msg", "网络连接失败");
                message.setData(bundle);
                message.what = 4;
                handler.sendMessage(message);
            }

            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Click handler for both LoadingButtons, registered in the initLoadingButton methods. Fields
     * are checked in order, and the first empty one shows a toast and breaks out of the switch
     * without sending a request. Only the exact empty string is rejected, so whitespace-only input
     * passes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingBtn:
                if ("".equals(edUsername.getmEdittext().getText().toString())) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(edPsw.getmEdittext().getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if ("".equals(edKey.getmEdittext().getText().toString())) {
                    Toast.makeText(this, "请输入密钥盘动态码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The bind request is sent only after all three bind fields are non-empty.
                setBinding();
                break;
            case R.id.loadingBtn_yanzheng:
                // The verify request needs only the verify panel's code field.
                if ("".equals(edKeyYanzheng.getmEdittext().getText().toString())) {
                   ToastUtils.showSingleToast("请输入密钥盘动态码进行信息验证");
                    break;
                }
                setCheck();
                break;
        }
    }
}
