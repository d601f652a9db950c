/*
 * Loads a single news item by the int extra "Itemid" and fills the title, time and content views
 * from the reply. The request carries the id as the itemid parameter and sends no token. A code
 * other than "10000" shows the server's msg and leaves the views empty, and a network failure
 * shows a toast.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.base.BaseApi;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * One news item, started from the news tab with the extra "Itemid": its title, time and content
 * from api/news/detail.
 */
public class ActivityNewsDetail extends AppCompatActivity {

    TextView newsTitle;
    TextView newsTime;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        newsTitle = findViewById(R.id.news_title);
        newsTime = findViewById(R.id.news_time);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, String> params = new HashMap<>();
        // A missing extra falls back to 0, which is still sent as "0".
        params.put("itemid", String.valueOf(getIntent().getIntExtra("Itemid", 0)));
        OkHTTPManger.getInstance().getAsynBackStringWithParms(BaseApi.GET_NEW_NEWDETAIL, params, "", new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (!"10000".equals(jsonObject.getString("code"))) {
                        ToastUtils.showSingleToast(jsonObject.getString("msg"));
                        return;
                    }
                    // Each field is read with optString, so a missing one shows as empty text.
                    JSONObject data = jsonObject.getJSONObject("data");
                    newsTitle.setText(data.optString("title"));
                    newsTime.setText(data.optString("addtime"));
                    // The content is HTML, so it is rendered as styled text rather than shown with
                    // its tags.
                    tvContent.setText(Html.fromHtml(data.optString("content")));
                } catch (JSONException e) {
                    // Malformed JSON or a missing code, msg or data is only printed, and the
                    // screen stays blank.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
