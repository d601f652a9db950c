/*
 * Shows the details of one application record fetched from the server. onCreate reads the record
 * id from the Intent and a token from SPUtils, fires an asynchronous request for the record, and
 * builds a main-thread Handler. When the reply arrives, requestSuccess copies each value of its
 * data object into string fields and posts message 1. The Handler then writes those strings into
 * the views and uses the status text to choose whether the action button and the amount row are
 * shown. The button opens ActivityJZSupdata with the record id and the review remark.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.shehuan.niv.NiceImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityJzsDetail extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_appname)
    TextView tvAppname;
    @BindView(R.id.tv_appid)
    TextView tvAppid;
    @BindView(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @BindView(R.id.tv_appstatus)
    TextView tvAppstatus;
    @BindView(R.id.tv_accsno)
    TextView tvAccsno;
    @BindView(R.id.tv_shangshi_type_desc)
    TextView tvShangshiTypeDesc;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.tv_chushen_time)
    TextView tvChushenTime;
    @BindView(R.id.tv_chuliyijian)
    TextView tvChuliyijian;
    @BindView(R.id.tv_shenhe_time)
    TextView tvShenheTime;
    @BindView(R.id.bt_post)
    FrameLayout btPost;
    @BindView(R.id.tv_yjcj)
    TextView tvYjcj;
    @BindView(R.id.view_yjcj)
    LinearLayout viewYjcj;
    @BindView(R.id.tv_button)
    TextView tvButton;



    /**
     * Record id from the TID extra; it is sent as the tid request parameter and passed on when the
     * button is tapped.
     */
    private String tid = "";
    private String token;
    private Handler handler = null;
    /**
     * Holds the last reply's values between the network callback and the Handler; they start
     * empty, so the screen shows blanks until a reply arrives.
     */
    private String chuliyijian = "",
            createdate = "",
            appname = "",
            chushen_time = "",
            lianxidianhua = "",
            appstatus = "",
            avatar = "",
            shangshi_type_desc = "",
            accsno = "",
            shenhe_time = "",
            appid = "",
            position = "",
            chajiakuan = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzs_detail);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        title.setText(getIntent().getStringExtra("title"));
        token = SPUtils.get(this,"token","").toString();
        tid = getIntent().getStringExtra("TID");
        getDtail();
        // The Handler is created on the main thread, so handleMessage runs there whatever thread
        // the network callback used, which lets it touch the views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // A reply that comes after the screen has closed is dropped: Glide refuses
                        // to load into a destroyed activity.
                        if (isDestroyed()) {
                            break;
                        }
                        // The placeholder shows while the avatar loads, and centerCrop scales and
                        // crops the bitmap to fill the view.
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.agent_icon);
                        options.centerCrop();
                        tvAppname.setText(appname);
                        tvAppid.setText(appid);
                        tvLianxidianhua.setText(lianxidianhua);
                        tvAppstatus.setText(appstatus);
                        tvAccsno.setText(accsno);
                        tvShangshiTypeDesc.setText(shangshi_type_desc);
                        tvPosition.setText(position);
                        tvCreatedate.setText(createdate);
                        tvChushenTime.setText(chushen_time);
                        tvChuliyijian.setText(chuliyijian);
                        tvShenheTime.setText(shenhe_time);
                        // The amount gets a yuan suffix: a chajiakuan of 1200 shows as 1200元, and
                        // a missing value shows as just 元.
                        tvYjcj.setText(chajiakuan+"元");

                        Glide.with(ActivityJzsDetail.this).asBitmap().load(avatar).apply(options).into(ivAvatar);

                        // The status decides the action. 初审退补材料 shows the button labelled 去补材料,
                        // the check below may show it again with another label, and a status
                        // outside both lists leaves the button and the amount row hidden.
                        if ("初审退补材料".equals(appstatus)) {
                            btPost.setVisibility(View.VISIBLE);
                            tvButton.setText("去补材料");
                        } else {
                            btPost.setVisibility(View.GONE);
                        }

                        // For any of these four statuses, the amount row and the button are shown
                        // with the print label; for example, 審批通过 makes both visible. The two
                        // lists share no value, so only one block ever sets the label. For 初审退补材料,
                        // the else branch here only hides the amount row, and the button stays
                        // visible.
                        if ("待缴纳价款(未打印通知书)".equals(appstatus) ||
                                "待缴纳价款".equals(appstatus) ||
                                "已缴款，待审核".equals(appstatus) ||
                                "审批通过".equals(appstatus)
                        ) {
                            viewYjcj.setVisibility(View.VISIBLE);
                            btPost.setVisibility(View.VISIBLE);
                            tvButton.setText("打印缴款通知书");
                        } else {
                            viewYjcj.setVisibility(View.GONE);
                        }

                        break;


                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

    }

    /**
     * Requests the record and fills the fields on success. A network failure or a malformed reply
     * changes no field and sends no message, so the views keep their blank state.
     */
    private void getDtail() {

        Map<String, Object> parm = new HashMap<>();
        parm.put("tid",tid);



        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/economic-affordable-trans/applyDetail", parm, token, new MyDataCallBack() {

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }

            @Override
            public void requestSuccess(Object result) {

                Log.e("XFW", result.toString());


                try {
                    // A reply without a data object throws JSONException here and is only logged;
                    // inside data, optString turns a missing key into an empty string instead of
                    // failing.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject data = jsonObject.getJSONObject("data");

                    chuliyijian =data.optString("chuliyijian");
                    createdate =data.optString("createdate");
                    appname =data.optString("appname");
                    chushen_time =data.optString("chushen_time");
                    lianxidianhua =data.optString("lianxidianhua");
                    appstatus =data.optString("appstatus");
                    avatar =data.optString("avatar");
                    shangshi_type_desc =data.optString("shangshi_type_desc");
                    accsno =data.optString("accsno");
                    shenhe_time =data.optString("shenhe_time");
                    appid =data.optString("appid");
                    position =data.optString("position");
                    chajiakuan =data.optString("chajiakuan");


                    // Only message 1 refreshes the views, and it is sent once all thirteen fields
                    // are set, so the Handler never sees a half-filled record.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }
        });


    }


    @OnClick({R.id.back, R.id.bt_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_post:
                // Whichever label it shows, the button opens ActivityJZSupdata with the review
                // remark and the record id.
                startActivity(new Intent(this, ActivityJZSupdata.class).putExtra("chuliyijian",chuliyijian).putExtra("TID",tid));
                break;
        }
    }
}
