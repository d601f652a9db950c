/*
 * Downloads one file from the URL in the start intent into the app's external downloads directory.
 * Progress, success and failure go out as local broadcasts, plus a notification when a resource id
 * is given. onStartCommand reads the extras and checks the network type, then calls StartDownload,
 * which sends the start broadcast and streams the response on a worker thread. The worker posts
 * codes 1 (progress), 2 (success) and 3 (failure) through sendMessage to mHandler on the main
 * thread. mHandler then updates the notification, broadcasts, may open the APK installer, and
 * calls stopSelf. fileSize, fileName and connection are shared between the worker and the handler.
 */
package com.syvaNix.netutils;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 文件下载
 */
public class DownloadService extends Service {

	private String url;
	private HttpURLConnection connection = null;
	/**
	 * Content length from the first probe request; it is -1 when the server sends none, and
	 * mHandler then reports a percentage of 0.
	 */
	private int fileSize = 0;
	private String fileName = "";
	private int resId = 0;
	private Context mContext = null;
	/**
	 * Notification id used by the progress notification and by both cancel calls in mHandler.
	 */
	private static final int APPID = 250;
	private LocalBroadcastManager localBroadcastManager;
	// #####################广播定义########################
	// 文件下载发送下载开始广播
	public static final String DOWNLOAD_START = "download_start";
	// 文件下载发送下载失败广播
	public static final String DOWNLOAD_FAILURE = "download_failure";
	// 文件下载发送下载成功广播
	public static final String DOWNLOAD_SUCCESS = "download_success";
	// 文件下载发送下载进度广播
	public static final String DOWNLOAD_STATUS = "download_status";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mContext = this;
		localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
		// A sticky restart can deliver a null intent; url then stays null and the service stops at
		// once.
		url = intent == null ? null : intent.getStringExtra("url");
		resId = intent == null ? 0 : intent.getIntExtra("resId", 0);
		if (url == null || url.length() == 0) {
			stopSelf();
			return START_STICKY;
		}
		// -1/0: 无网络; 1/2: 可下载
		switch (NetStatusUtils.getNetype(mContext)) {
		case -1:
		case 0:
			Toast.makeText(mContext, "网络连接失败，请检查你的网络！",
					Toast.LENGTH_SHORT).show();
			// Failure goes through the handler so the failure broadcast and stopSelf follow the
			// same path as a failed download.
			sendMessage(3, "", 0);
			break;

		// Only these two types start the download; any other value leaves the service running with
		// nothing to do.
		case 1:
		case 2:
			StartDownload(mContext, url);
			break;
		}
		return START_STICKY;
	}

	private void StartDownload(final Context context, final String url) {
		localBroadcastManager.sendBroadcast(new Intent(DOWNLOAD_START));
		// File and network I/O block, so they run on a separate thread and report back only
		// through sendMessage.
		new Thread(new Runnable() {

			@Override
			public void run() {
				String path = context.getExternalFilesDir(
						Environment.DIRECTORY_DOWNLOADS).getPath();
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				fileName = url.substring(url.lastIndexOf("/") + 1);
				path = path + "/" + fileName;
				RandomAccessFile threadfile = null;
				InputStream inStream = null;
				try {
					URL sourceUrl = new URL(url);
					// This first connection only reads the content length for the progress total
					// and is then closed; the body comes from the second connection.
					HttpURLConnection conn = (HttpURLConnection) sourceUrl
							.openConnection();
					// 连接超时时间
					conn.setConnectTimeout(5 * 1000);
					// 请求方式
					conn.setRequestMethod("GET");
					fileSize = conn.getContentLength();
					conn.disconnect();
					// 初始化
					connection = (HttpURLConnection) sourceUrl.openConnection();
					connection.setDoInput(true);
					connection.setRequestMethod("GET");
					connection.setReadTimeout(5 * 1000);
					connection.setUseCaches(false);
					connection.setInstanceFollowRedirects(true);
					// 设置断点续传的开始位置
					connection.setRequestProperty("Range", "bytes=0-");

					// "rwd" writes content to the device on each write; setLength(0) drops any
					// earlier file of the same name, so every run starts from byte 0, matching the
					// Range header.
					threadfile = new RandomAccessFile(path, "rwd");
					threadfile.setLength(0);
					threadfile.seek(0);
					byte[] b = new byte[1024 * 4];
					int charb = -1;
					int count = 0;
					int temp = 0;
					inStream = connection.getInputStream();

					while ((charb = inStream.read(b)) != -1) {
						threadfile.write(b, 0, charb);
						count += charb;
						// Throttles progress posts: the first goes out on the 88th read and later
						// ones every 87 reads, so with full 4096-byte reads about every 348 KB.
						if (temp >= 87) {
							sendMessage(1, url, count);
							temp = 0;
						}
						temp++;
					}
					// Success carries the local path, which mHandler checks for an APK and puts in
					// the success broadcast.
					sendMessage(2, path, count);
				} catch (Exception e) {
					e.printStackTrace();
					if (connection != null)
						connection.disconnect();
					// Any exception from the connection, the reads or the file writes ends as code
					// 3, the failure broadcast and stopSelf.
					sendMessage(3, url, 0);
				} finally {
					try {
						if (inStream != null)
							inStream.close();
						if (threadfile != null)
							threadfile.close();
						if (connection != null)
							connection.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Built with the no-argument constructor while the service is created, so messages from the
	 * worker are handled on the main thread, where notifications and startActivity run.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int load = msg.arg1;
				DecimalFormat df = new DecimalFormat("#.##");
				// Example: load 5242880 and fileSize 10485760 give the text "5MB/10MB".
				String loadedMb = df.format((double) load / 1024 / 1024);
				String totalMb = df.format((double) fileSize / 1024 / 1024);
				String nMessage = "进度：" + loadedMb + "MB/" + totalMb + "MB";
				if (resId != 0)
					NotificationTool.getInstance(mContext).SendLockNotification(
							mContext, APPID, fileName + "下载中...", fileName,
							nMessage, resId, true, fileSize, load);
				Intent intent = new Intent(DOWNLOAD_STATUS);
				// Multiplies as long so large files cannot overflow int, since 30000000 bytes
				// times 100 is past int range; the example above gives 50.
				int progress = fileSize > 0 ? (int) (load * 100L / fileSize) : 0;
				intent.putExtra("status", progress + "");
				localBroadcastManager.sendBroadcast(intent);

			} else if (msg.what == 2) {
				String message = (String) msg.obj;
				// Only paths containing ".apk" open the package installer.
				if (message.indexOf(".apk") != -1)
					mContext.startActivity(installationProgram(message));
				NotificationTool.getInstance(mContext).cancelNotification(APPID);
				Intent intent = new Intent(DOWNLOAD_SUCCESS);
				intent.putExtra("path", message);
				localBroadcastManager.sendBroadcast(intent);
				stopSelf();
			} else {
				NotificationTool.getInstance(mContext).cancelNotification(APPID);
				localBroadcastManager.sendBroadcast(new Intent(DOWNLOAD_FAILURE));
				stopSelf();
			}
		};
	};

	private void sendMessage(int what, String obj, int value) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = obj;
		message.arg1 = value;
		mHandler.sendMessage(message);
	}

	/**
	 * Builds an ACTION_VIEW intent for the file Uri of the saved path with the APK MIME type;
	 * NEW_TASK is needed to start an activity from a service.
	 */
	private Intent installationProgram(String fullPath) {
		Intent mIntent = new Intent();
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.setAction("android.intent.action.VIEW");
		mIntent.setDataAndType(Uri.fromFile(new File(fullPath)),
				"application/vnd.android.package-archive");
		return mIntent;
	}

	/**
	 * Shows a non-cancelable dialog whose positive button restarts the download for the current
	 * url and whose negative button only closes it.
	 */
	private void creatDialog(String message, String con, String ex) {
		AlertDialog dialog = new AlertDialog.Builder(mContext)
				.setCancelable(false)
				.setTitle("提示")
				.setMessage(message)
				.setPositiveButton(con,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								StartDownload(mContext, url);
								dialog.dismiss();
							}
						})
				.setNegativeButton(ex, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		// A service has no window token, so the dialog is raised as a system alert window.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the download connection if the service is destroyed while the worker still holds
		// it.
		if (connection != null)
			connection.disconnect();
	}

}
