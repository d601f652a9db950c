// Stand-in for AgentWeb: the layout that hosts the WebView, as implemented by this app's view/WebLayout.
package com.just.agentweb;

import android.webkit.WebView;
import android.view.ViewGroup;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
