/*
 * Runs an HTTP GET on a background task and hands the response body, parsed as a JSON object, to a
 * NetUtils callback on the UI thread. Each constructor stores the URL and callback, calls init,
 * can show a blocking progress dialog, and then starts a DataAsyncTask, so creating the object
 * sends the request. The task calls the static get, which returns a status code paired with the
 * body or an error label. onPostExecute closes the dialog, sends status 0 to finish and sends any
 * other status to error.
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

public class GET_HTTPS extends NetUtils {
	@SuppressLint("NewApi")
	public GET_HTTPS(Context context, String url, boolean isshow,
			NetUtils.onNetCallBack callback) {
		this.back = callback;
		this.url = url;
		if (callback != null) {
			callback.init();
		}
		if (isshow) {
			this.dialog = ProgressDialog.show(context, null, "正在加载中，请稍后……");
		}
		DataAsyncTask task = new DataAsyncTask();
		// From API 11 the task runs on the shared five-thread pool, so several requests can run at
		// once. The integer argument is ignored because doInBackground reads this.url.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(exec, 0);
		} else {
			task.execute(0);
		}
	}

	@SuppressLint("NewApi")
	public GET_HTTPS(Context context, String url, LinkedHashMap<String, Object> params,
									   boolean isshow, NetUtils.onNetCallBack callback) {
		if (params != null && params.size() != 0) {
			// Appends key=value& for each entry in insertion order, then drops the trailing
			// ampersand; for example a=1 and b="x y" give url?a=1&b=x+y. Only values are
			// URL-encoded; keys are used as given.
			String temUrl = url + "?";
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				try {
					temUrl += entry.getKey().toString() + "="
							+ URLEncoder.encode(entry.getValue().toString(),
							"UTF-8") + "&";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			url = temUrl.substring(0, temUrl.length() - 1);
		}

		this.back = callback;
		this.url = url;
		if (callback != null) {
			callback.init();
		}
		if (isshow) {
			this.dialog = ProgressDialog.show(context, null, "正在加载中，请稍后……");
		}
		DataAsyncTask task = new DataAsyncTask();
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(exec, 0);
		} else {
			task.execute(0);
		}
	}

	private static Pair<Integer, String> get(String Url) {
		String result = "";
		// Stays 0 only for a 200 response; a non-200 reply stores its HTTP code here and returns
		// the error-stream body as the message.
		int statu = 0;
		InputStream is = null;
		HttpURLConnection urlConn = null;
		try {
			urlConn = (HttpURLConnection) new URL(Url).openConnection();
			urlConn.setRequestMethod("GET");
			urlConn.setUseCaches(false);
			urlConn.setConnectTimeout(10000);
			urlConn.setReadTimeout(10000);
			urlConn.setInstanceFollowRedirects(true);
			urlConn.setRequestProperty("Charset", "UTF-8");
			urlConn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			urlConn.connect();
			if (urlConn.getResponseCode() == 200) {
				is = urlConn.getInputStream();
			} else {
				is = urlConn.getErrorStream();
				statu = urlConn.getResponseCode();
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			StringBuilder builder = new StringBuilder();
			String line;
			// readLine strips line breaks, so a multi-line body is joined into one string.
			while ((line = in.readLine()) != null) {
				builder.append(line);
			}
			result = builder.toString();
			return new Pair<Integer, String>(statu, result);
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
			if (urlConn != null) {
				urlConn.disconnect();
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private JSONObject getJSON(String html) throws JSONException {
		JSONObject obj = new JSONObject(html);
		return obj;
	}

	private final class DataAsyncTask extends
			AsyncTask<Integer, Integer, Pair<Integer, String>> {
		@Override
		protected Pair<Integer, String> doInBackground(Integer... params) {
			return GET_HTTPS.get(GET_HTTPS.this.url);
		}

		@Override
		protected void onPostExecute(Pair<Integer, String> result) {
			super.onPostExecute(result);
			if (dialog != null) {
				dialog.dismiss();
			}
			if (back != null) {
				// Only status 0 is parsed; a body that is not a JSON object reports error -1
				// instead of throwing.
				if (result.first == 0) {
					try {
						back.finish(getJSON(result.second));
					} catch (JSONException e) {
						back.error(-1, "unknown error");
					}
				} else {
					back.error(result.first, result.second);
				}
			}
		}
	}
}
