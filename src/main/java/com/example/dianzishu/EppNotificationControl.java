package com.example.dianzishu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The notification that shows a download's progress; once complete, tapping it opens the
 * downloaded file for install.
 */
public class EppNotificationControl {
	private static final int NOTIFY_ID = 1;
	private NotificationManager manager;
	private Notification.Builder builder;

	public EppNotificationControl(String path, Context context) {
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("正在下载")
				.setProgress(100, 0, false)
				.setContentIntent(PendingIntent.getActivity(context, 0, install, 0));
	}

	// The download may report before this is called, so it shows the progress as it stands.
	public synchronized void showProgressNotify() {
		manager.notify(NOTIFY_ID, builder.build());
	}

	public synchronized void updateNotification(int progress) {
		if (progress >= 100) {
			builder.setContentTitle("下载完成").setProgress(0, 0, false);
		} else {
			builder.setProgress(100, progress, false);
		}
		showProgressNotify();
	}
}
