/*
 * Gives AgentWeb a custom container by inflating a TwinklingRefreshLayout that holds the WebView.
 * The layout is switched to pure scroll mode. getLayout hands AgentWeb the container, and
 * getWebView hands it the embedded WebView found once at construction.
 */
package com.caltaria.xfw.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caltaria.xfw.R;
import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WebLayout implements IWebLayout {

    private Activity mActivity;
    private final TwinklingRefreshLayout mTwinklingRefreshLayout;
    private WebView mWebView = null;

    public WebLayout(Activity activity) {
        mActivity = activity;
        // Inflating with a null root means the XML root's layout_ parameters are not applied.
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_twk_web, null);
        mTwinklingRefreshLayout.setPureScrollModeOn();
        // findViewById returns null if the layout has no view with this id, which is why
        // getWebView is marked Nullable.
        mWebView = (WebView) mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @Override
    public @NonNull
    ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
