/*
 * Shows the outcome of a WeChat payment. The SDK's handleIntent reads the intent that started or
 * reused the activity and calls back onResp with a result code. onResp swaps the success and
 * failure images, relabels the button and records the outcome in succe. The button click then
 * reads succe to decide between exiting through App and just finishing this screen.
 * ButterKnife.bind must run before any callback, because onResp writes to the bound view fields.
 */
package com.caltaria.xfw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_index)
    Button backIndex;

    /**
     * Set by onResp: 1 after success, -1 after an error, and 0 for cancel or when no pay result
     * has arrived yet. Only 1 makes the button exit the app.
     */
    private int succe = 0;

    @BindView(R.id.img_succe)
    ImageView imgSucce;
    @BindView(R.id.img_fail)
    ImageView imgFail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        // Binding comes before handleIntent so the view fields are not null when onResp runs.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when an existing instance receives a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("XFW", "onPayFinish, errCode = " + resp.errCode);

        // Responses that are not pay results are ignored, so the screen keeps its layout defaults.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than -1, 0 and -2 match no case, so the views and succe stay unchanged.
            switch (resp.errCode) {
                case -1:
                    succe = -1;
                    imgSucce.setVisibility(View.GONE);
                    imgFail.setVisibility(View.VISIBLE);
                    backIndex.setText("支付错误，请重新支付");
                    Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                    Log.e("XFW", "onResp: resp.errCode = -1  支付错误");
                    break;
                case 0:
                    succe = 1;
                    imgSucce.setVisibility(View.VISIBLE);
                    imgFail.setVisibility(View.GONE);
                    backIndex.setText("返回首页");
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    Log.e("XFW", "onResp: resp.errCode = 0   支付成功");
                    break;
                case -2:
                    succe = 0;
                    imgSucce.setVisibility(View.GONE);
                    imgFail.setVisibility(View.VISIBLE);
                    backIndex.setText("支付取消,请重新支付");
                    Log.e("XFW", "onResp: resp.errCode = -2  用户取消");
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @OnClick(R.id.back_index)
    public void onClick() {
        // Example: after errCode 0, succe is 1 and App.exit() is called. After -2 it is 0, and
        // only this activity finishes.
        if (succe == 1){
            App.getInstance().exit();
        }else {
            this.finish();
        }
    }
}
