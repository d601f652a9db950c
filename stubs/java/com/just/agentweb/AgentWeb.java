// Stand-in for AgentWeb (not served by any registry): only what this app calls. It puts the web
// layout's WebView (or a plain one) into the given parent, loads the URL in it, and hands on the
// JavaScript objects, the lifecycle and back navigation to that WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private IWebLayout webLayout;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * In this stub the default indicator is accepted but adds nothing. AgentWeb shows a
         * loading progress bar above the page.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView webView = webLayout == null ? new WebView(activity) : webLayout.getWebView();
            parent.addView(webLayout == null ? webView : webLayout.getLayout(), layoutParams);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }
}
