/*
 * Sends a form-encoded POST over an HttpsURLConnection in the background and passes the JSON reply
 * to an onNetCallBack. Each constructor builds the body, calls back.init(), may show a progress
 * dialog, and starts a DataAsyncTask at once, so constructing the object sends the request. The
 * task's worker thread runs the static post, which returns a code and body text; onPostExecute
 * then dismisses the dialog and calls finish or error. post sets no Cookie header and saves no
 * Set-Cookie reply.
 */
package com.syvaNix.netutils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class POST_HTTPS extends NetUtils {

	private String param;
	private Context context;

	@SuppressLint("NewApi")
	public POST_HTTPS(Context context, String url, String param, boolean showDialog, onNetCallBack back) {
		this.param = "";
		this.context = context;
		this.back = back;
		this.url = url;
		// A null body becomes empty so post can call getBytes on it.
		this.param = param == null ? "" : param;
		if (back != null)
			back.init();
		if (showDialog) {
			dialog = ProgressDialog.show(context, null, "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u2026\u2026");
		}
		// Started last, once url, param and back are set; the 0 argument is unused.
		DataAsyncTask dat = new DataAsyncTask();
		if (Build.VERSION.SDK_INT >= 11)
			dat.executeOnExecutor(exec, 0);
		else
			dat.execute(0);
	}

	@SuppressLint("NewApi")
	public POST_HTTPS(Context context, String url, LinkedHashMap<String, Object> params, boolean showDialog, onNetCallBack back) {
		this.param = "";
		// Only values are URL-encoded, in insertion order: {a: "x y", b: 1} builds "a=x+y&b=1&".
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			try {
				this.param += entry.getKey().toString() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8")
						+ "&";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Drops the trailing & to give "a=x+y&b=1"; an empty map leaves an empty body.
		if (this.param.length() > 0)
			this.param = this.param.substring(0, this.param.length() - 1);
		this.context = context;
		this.back = back;
		this.url = url;
		if (back != null)
			back.init();
		if (showDialog) {
			dialog = ProgressDialog.show(context, null, "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u2026\u2026");
		}
		DataAsyncTask dat = new DataAsyncTask();
		if (Build.VERSION.SDK_INT >= 11)
			dat.executeOnExecutor(exec, 0);
		else
			dat.execute(0);
	}

	/**
	 * Returns (0, body) on HTTP 200 and (status, error body) otherwise. It returns 1 for a
	 * SocketException, 2 for an OutOfMemoryError, 3 when the 10-second connect or read timeout
	 * expires, and -1 with the exception message otherwise.
	 */
	private static Pair<Integer, String> post(String url, String param) {
		int errorcode = 1;
		String data = "";
		HttpsURLConnection con = null;
		InputStream is = null;
		try {
			con = (HttpsURLConnection) (new URL(url).openConnection());
			con.setRequestMethod("POST");
			con.setUseCaches(false);
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setInstanceFollowRedirects(true);
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			con.connect();
			// The body is written and the stream closed before getResponseCode reads the reply.
			DataOutputStream dos = new DataOutputStream(con.getOutputStream());
			dos.write(param.getBytes("UTF-8"));
			dos.flush();
			dos.close();
			if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
				is = con.getInputStream();
				errorcode = 0;
			} else {
				is = con.getErrorStream();
				errorcode = con.getResponseCode();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so lines are joined without separators.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
		} catch (SocketException e) {
			e.printStackTrace();
			errorcode = 1;
			data = "SocketException";
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
			errorcode = 2;
			data = "OutOfMemoryError";
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			errorcode = 3;
			data = "Timeout";
		} catch (Exception e) {
			e.printStackTrace();
			errorcode = -1;
			data = e.getMessage();
		} finally {
			if (con != null) {
				con.disconnect();
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return new Pair<Integer, String>(errorcode, data);
	}

	private JSONObject getJSON(String data) throws JSONException {
		return new JSONObject(data);
	}

	private class DataAsyncTask extends AsyncTask<Integer, Integer, Pair<Integer, String>> {

		@Override
		protected Pair<Integer, String> doInBackground(Integer... params) {
			return post(url, param);
		}

		@Override
		protected void onPostExecute(Pair<Integer, String> result) {
			if (dialog != null) {
				dialog.dismiss();
			}

			if (back != null) {
				// A 200 reply that isn't valid JSON is reported as error(-1, "unknown error").
				if (result.first == 0) {
					try {
						JSONObject data = getJSON(result.second);
						back.finish(data);
					} catch (JSONException e) {
						back.error(-1, "unknown error");
					}
				} else
					back.error(result.first, result.second);
			}
		}
	}
}
