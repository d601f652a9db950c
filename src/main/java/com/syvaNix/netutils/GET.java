/*
 * Runs an HTTP GET on a background AsyncTask and hands the result to an onNetCallBack as a
 * JSONObject or an error code. Each constructor sets the inherited url and callback fields and
 * calls init on the callback. It can also show a modal progress dialog, then starts the task at
 * once. The static get method performs the request and reduces the outcome to a pair of a status
 * code and body text, where 0 means HTTP 200. onPostExecute then closes the dialog and calls
 * finish or error on the main thread.
 */
package com.syvaNix.netutils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GET extends NetUtils {

	@SuppressLint("NewApi")
	public GET(Context context, String url, boolean isModal,
					onNetCallBack back) {
		this.back = back;
		this.url = url;
		if (back != null)
			this.back.init();
		if (isModal) {
			dialog = ProgressDialog.show(context, null,
					"正在加载中，请稍后……");
		}
		DataAsyncTask task = new DataAsyncTask();
		// executeOnExecutor exists only from API 11, so older versions fall back to execute with
		// the default executor.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(exec, 0);
		} else {
			task.execute(0);
		}
	}

	@SuppressLint("NewApi")
	public GET(Context context, String url, final LinkedHashMap<String, Object> params,
					boolean isModal, onNetCallBack back) {
		// Values are URL-encoded as UTF-8 while keys are appended as given; for {a=1, b="x y"} the
		// result is url?a=1&b=x+y, the substring dropping the trailing '&'. An entry whose
		// encoding fails is skipped.
		if (params != null && params.size() != 0) {
			String queryUrl = url + "?";
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				try {
					queryUrl += entry.getKey().toString() + "="
							+ URLEncoder.encode(entry.getValue().toString(), "UTF-8")
							+ "&";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			url = queryUrl.substring(0, queryUrl.length() - 1);
		}
		this.back = back;
		this.url = url;
		if (back != null)
			this.back.init();
		if (isModal) {
			dialog = ProgressDialog.show(context, null,
					"正在加载中，请稍后……");
		}
		DataAsyncTask task = new DataAsyncTask();
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(exec, 0);
		} else {
			task.execute(0);
		}
	}

	/**
	 * Returns code 0 with the body for HTTP 200 and the status with the error body otherwise.
	 * Transport failures map to 1 (socket), 2 (out of memory), 3 (timeout) and -1 (anything else,
	 * with the exception message).
	 */
	private static Pair<Integer, String> get(String url) {
		HttpURLConnection con = null;
		InputStream in = null;
		try {
			int code = 0;
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("GET");
			con.setUseCaches(false);
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.setInstanceFollowRedirects(true);
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			con.connect();
			if (con.getResponseCode() == 200) {
				in = con.getInputStream();
			} else {
				in = con.getErrorStream();
				code = con.getResponseCode();
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(in,
					"UTF-8"));
			StringBuilder result = new StringBuilder();
			String s = "";
			// readLine drops line breaks, so the body comes back as one joined string.
			while ((s = reader.readLine()) != null) {
				result.append(s);
			}
			return new Pair<Integer, String>(code, result.toString());
		} catch (SocketException e) {
			e.printStackTrace();
			return new Pair<Integer, String>(1, "SocketException");
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return new Pair<Integer, String>(2, "OutOfMemoryError");
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return new Pair<Integer, String>(3, "Timeout");
		} catch (Exception e) {
			e.printStackTrace();
			return new Pair<Integer, String>(-1, e.getMessage());
		} finally {
			// Runs on every path, including the early returns in the catch blocks.
			if (con != null)
				con.disconnect();
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private final class DataAsyncTask extends
			AsyncTask<Integer, Integer, Pair<Integer, String>> {

		@Override
		protected Pair<Integer, String> doInBackground(Integer... params) {
			return GET.get(url);
		}

		@Override
		protected void onPostExecute(Pair<Integer, String> result) {
			super.onPostExecute(result);
			// The dialog is closed before any callback, whatever the result.
			if (dialog != null)
				dialog.dismiss();

			if (back != null) {
				// Only code 0 is parsed; a body that is not a JSON object is reported as error -1.
				if (result.first == 0) {
					try {
						back.finish(getJSON(result.second));
					} catch (JSONException e) {
						back.error(-1, "unknown error");
					}
				} else {
					// Non-zero codes pass through unchanged, so the callback sees either an HTTP
					// status or one of get's own codes.
					back.error(result.first, result.second);
				}
			}
		}
	}

	private JSONObject getJSON(String result) throws JSONException {
		return new JSONObject(result);
	}
}
