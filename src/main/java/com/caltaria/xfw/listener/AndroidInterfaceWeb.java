/*
 * Relays commands from JavaScript in an AgentWeb page to native code: android_native receives a
 * command name, and only "AndroidFinish" does anything, by calling goFinsh on the callback passed
 * to the constructor.
 */
package com.caltaria.xfw.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

/**
 * 描述：Android与JS交互接口
 */
public class AndroidInterfaceWeb {

	private AgentWeb agent;
	private Activity activity;
	private String TAG = "AndroidInterfaceWeb";
	private WebJsInterfaceCallback interfaceCallback;

	public AndroidInterfaceWeb(AgentWeb agent, Activity activity, WebJsInterfaceCallback interfaceCallback) {
		this.agent = agent;
		this.activity = activity;
		this.interfaceCallback = interfaceCallback;
	}

	public interface WebJsInterfaceCallback {
		void goFinsh();
	}

	/**
	 * The annotation exposes this method to page scripts. WebView calls it on a background thread,
	 * so goFinsh implementations that touch views must switch to the UI thread.
	 */
	@JavascriptInterface
	public void android_native(String method) {
		Log.e(TAG,"method="+method);

		if (!TextUtils.isEmpty(method)) {
			switch (method) {
				case "AndroidFinish":
					if (interfaceCallback!=null){
						interfaceCallback.goFinsh();
					}
					break;

				default:
					break;
			}
		}
	}

}
