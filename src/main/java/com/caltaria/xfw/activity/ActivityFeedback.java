/*
 * Checks that the trimmed content is not empty, then posts the content and contact to api/feedback
 * with the stored token. The JSON answer decides the next step: code "10000" sends a success
 * message and closes the screen. Any other code relays the server's msg, and bad JSON or a network
 * failure sends a fixed error text. Each message goes through handlerUtils with the code 0, 1 or
 * 2.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feedback screen of the My tab (title from the extra "title"): the text and an optional
 * contact go to the server, with the token when the user is logged in.
 */
public class ActivityFeedback extends AppCompatActivity {

    EditText edContent;
    EditText edContact;
    HandlerUtils handlerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        handlerUtils = new HandlerUtils(this);
        edContent = findViewById(R.id.ed_content);
        edContact = findViewById(R.id.ed_contact);
        if (getIntent().getStringExtra("title") != null) {
            ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_sumbit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so whitespace-only content counts as empty and is
                // never sent.
                if ("".equals(edContent.getText().toString().trim())) {
                    Toast.makeText(ActivityFeedback.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content", edContent.getText().toString().trim());
        // contact is optional and is sent as an empty string when left blank.
        map.put("contact", edContact.getText().toString().trim());
        // With no stored token the default "" is sent, so the request still goes out when nobody
        // is logged in.
        String token = SPUtils.get(this, "token", "").toString();
        OkHTTPManger.getInstance().postAsynRequireJson("api/feedback", map, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The code is compared as a string. getString throws if the code or msg key is
                    // missing, and that falls into the catch below.
                    if ("10000".equals(jsonObject.getString("code"))) {
                        handlerUtils.SendMsgofBundle("msg", "提交成功，感谢您的反馈", 0);
                        finish();
                    } else {
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing key gives the same generic failure text as any
                    // unparsable answer.
                    handlerUtils.SendMsgofBundle("msg", "提交失败，请稍后重试！", 1);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Transport failures get their own text and code 2, apart from server-side
                // rejections.
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
