/*
 * Turns the alarm broadcast scheduled by MainActivity.SetNotification into a status-bar
 * notification. It reads the class name, title and message extras and returns silently unless all
 * three are set. The id extra, 0 when absent, becomes the notification id, so a later alarm with
 * the same id replaces the earlier notification.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String unityClass = intent.getStringExtra("unityClass");
		String title = intent.getStringExtra("title");
		String message = intent.getStringExtra("message");

		if (unityClass == null || title == null || message == null) {
			return; // do nothing unless all are set
		}

		int id = intent.getIntExtra("id", 0);

		Class<?> unityClassActivity = null;
		try {
			// If the class cannot be loaded, the failure is swallowed and no notification is
			// posted.
			unityClassActivity = Class.forName(unityClass);
		} catch (Exception e) {
		}

		if (unityClassActivity != null) {
			try {
				Intent notificationIntent = new Intent(context,
						unityClassActivity);
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						0, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				// Tapping opens the named activity. DEFAULT_SOUND adds the default sound, the
				// assignment of FLAG_AUTO_CANCEL replaces any other flags so a tap dismisses the
				// notification, and any exception while building or posting is swallowed.
				Notification mNotification = new Notification(
						R.drawable.ic_launcher, "Title",
						System.currentTimeMillis());
				// 设置通知的标题和内容
				mNotification.setLatestEventInfo(context, title, message,
						contentIntent);
				mNotification.defaults |= Notification.DEFAULT_SOUND;
				mNotification.flags = Notification.FLAG_AUTO_CANCEL;

				notificationManager.notify(id, mNotification);
			} catch (Exception e) {
			}
		}

	}

}
