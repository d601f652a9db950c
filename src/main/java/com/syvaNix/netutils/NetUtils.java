/*
 * Holds the state the request classes share: a five-thread pool, the progress dialog and callback
 * of one request, and a cookie string stored in the default shared preferences under the key
 * "Cookie".
 */
package com.syvaNix.netutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {
	protected static ExecutorService exec = Executors.newFixedThreadPool(5);
	protected ProgressDialog dialog;
	protected onNetCallBack back;
	protected static SharedPreferences share;
	protected Context context;
	protected String url = "";
	protected String cookie = "";
	protected boolean cookieflag = false;

	public static void saveCookie(Context context, String cookie) {
		// The preferences object is created from the first context passed in and is then reused by
		// every instance and by both cookie methods.
		if (share == null) {
			share = PreferenceManager.getDefaultSharedPreferences(context);
		}
		SharedPreferences.Editor edit = share.edit();
		edit.putString("Cookie", cookie);
		edit.apply();
	}

	protected static String getCookie(Context context) {
		if (share == null) {
			share = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return share.getString("Cookie", "");
	}

	/**
	 * init runs on the constructing thread before the request starts; finish or error runs later
	 * on the UI thread.
	 */
	public interface onNetCallBack {
		public void error(int responseCode, String responseMessage);

		public void finish(JSONObject json) throws JSONException;
		public void init();
	}
}
