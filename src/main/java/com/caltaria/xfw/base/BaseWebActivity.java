/*
 * Shows one web page inside AgentWeb under a native title bar with a back button, and lets the
 * page's script close the screen. onCreate loads the address from getUrl, registers the script
 * bridge and makes the bar's title follow the page. The back key walks the web history before it
 * leaves the screen. Pause, resume and destroy reach AgentWeb's web lifecycle before the
 * activity's own handling.
 */
package com.caltaria.xfw.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.listener.AndroidInterfaceWeb;
import com.caltaria.xfw.view.WebLayout;
import com.just.agentweb.AgentWeb;

/**
 * An H5 page (extra "URL") in AgentWeb, titled by the page. The page can close the screen by
 * calling android.android_native("AndroidFinish").
 */
public class BaseWebActivity extends AppCompatActivity implements AndroidInterfaceWeb.WebJsInterfaceCallback {

    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        final TextView title = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The WebView fills the container (-1 is MATCH_PARENT for both sides). Loading starts at
        // once with whatever getUrl returns.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.container), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebLayout(new WebLayout(this))
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // The bridge is registered under the name "android", which is the name the page's script
        // calls. The callback passed in is this activity, so goFinsh lands here.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterfaceWeb(mAgentWeb, this, this));
        mAgentWeb.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                // This runs for every page the WebView reaches, so links followed inside the page
                // also change the bar's title.
                title.setText(text);
            }
        });
    }

    /**
     * A subclass may override this to load a fixed address instead of the intent extra.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("URL");
    }

    /** Called by the page's script on a background thread. */
    @Override
    public void goFinsh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The screen is left only when AgentWeb cannot step back in the page history.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
