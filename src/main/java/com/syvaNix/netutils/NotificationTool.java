/*
 * Posts and cancels status-bar notifications through one NotificationManager, which is fetched
 * from the context when an instance is built. Lock notifications are ongoing, stay until cancelled
 * and can show a progress bar. Unlock notifications vibrate, play the default sound, clear when
 * tapped and can open a named activity with string extras. The id passed in is the key that later
 * updates and cancelNotification use.
 */
package com.syvaNix.netutils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import java.util.HashMap;
import java.util.Map;

public class NotificationTool {

	private static NotificationTool mNotificationTool;
	private NotificationManager mNotificationManager;

	/**
	 * Built from the first context given; later calls return the same instance whatever context
	 * they pass.
	 */
	public static NotificationTool getInstance(Context context) {
		if (mNotificationTool == null) {
			mNotificationTool = new NotificationTool(context);
		}
		return mNotificationTool;
	}

	public NotificationTool(Context context) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

	}

	public void SendLockNotification(Context context, int id, String ticker,
			String title, int resId, String text) {
		// This overload takes resId before text and passes both on in the order the full method
		// expects, with no progress bar.
		SendLockNotification(context, id, ticker, title, text, resId, false, 0,
				0);

	}

	public void SendLockNotification(Context context, int id, String ticker,
			String title, String text, int resId, boolean isProgress,
			int progressMax, int progress) {

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setSmallIcon(resId);
		// 收起状态下标题
		builder.setContentTitle(title);
		builder.setTicker(ticker);
		builder.setContentText(text);
		// A determinate bar shows progress out of progressMax; posting again with the same id
		// updates it in place.
		if (isProgress) {
			builder.setProgress(progressMax, progress, false);
		}
		builder.setAutoCancel(false);
		builder.setOngoing(true);
		Intent intent = new Intent();
		builder.setContentIntent(PendingIntent.getActivity(context, 1, intent,
				PendingIntent.FLAG_ONE_SHOT));
		// 发送该通知
		final Notification notification = builder.build();
		mNotificationManager.notify(id, notification);

	}

	public void SendUnLockNotification(Context context, int id, String ticker,
			String title, String text, int resId) {
		SendUnLockNotification(context, id, ticker, title, text, resId, null,
				null);
	}

	public void SendUnLockNotification(Context context, int id, String ticker,
			String title, String text, int resId, String actName) {
		SendUnLockNotification(context, id, ticker, title, text, resId, actName,
				null);
	}

	public void SendUnLockNotification(Context context, int id, String ticker,
			String title, String text, int resId, String actName,
			HashMap<String, String> extras) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setSmallIcon(resId);
		// 收起状态下标题
		builder.setContentTitle(title);
		builder.setTicker(ticker);
		builder.setContentText(text);
		builder.setAutoCancel(true);// 点击之后取消通知
		// The pattern alternates off and on in milliseconds: wait 200, vibrate 200, pause 200,
		// vibrate 200.
		builder.setVibrate(new long[] { 200, 200, 200, 200 });
		builder.setSound(RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		// Only the lights use the system default, so the vibration and sound set above are kept.
		builder.setDefaults(Notification.DEFAULT_LIGHTS);
		if (actName != null) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The activity must sit directly under the app's package; with package p and actName
			// "MainActivity" the component is p.MainActivity.
			ComponentName componentName = new ComponentName(context
					.getPackageName(), context.getPackageName() + "." + actName);
			intent.setComponent(componentName);
			intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			if (extras != null) {
				for (Map.Entry<String, String> entry : extras.entrySet()) {
					intent.putExtra(entry.getKey(), entry.getValue());
				}
			}
			// With request code 0 and FLAG_UPDATE_CURRENT, all notifications aimed at one activity
			// share a single PendingIntent, because extras do not count in intent matching. The
			// newest extras replace older ones, even for earlier notifications.
			builder.setContentIntent(PendingIntent.getActivity(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT));
		} else {
			Intent intent = new Intent();
			builder.setContentIntent(PendingIntent.getActivity(context, 1,
					intent, PendingIntent.FLAG_ONE_SHOT));
		}

		// 发送该通知
		final Notification notification = builder.build();
		mNotificationManager.notify(id, notification);

	}

	/**
	 * 根据MsgId取消通知栏内的通知
	 * 
	 * @param MsgId
	 */
	public void cancelNotification(int MsgId) {
		mNotificationManager.cancel(MsgId);
	}

}
