/*
 * Downloads one file in the background and shows its progress in a notification. For each intent
 * it builds a destination path with Util.createSDCardDir, makes a download request from
 * gengduo.huoquduiying to that path, and queues it on a four-thread ThinDownloadManager. The
 * nested listener acts only on events for downloadId1. It forwards progress to
 * EppNotificationControl and logs completion or failure.
 */
package com.example.dianzishu;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

public class MyService extends IntentService {
	private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
	EppNotificationControl notificationControl;
	String urlPath;
	MyDownloadListner myDownloadStatusListener = new MyDownloadListner();
	private ThinDownloadManager downloadManager;
	int downloadId1 = 0;
	private DownloadRequest request1;
	Context context;

	public MyService() {
		super("MyService");
	}

	@Override
	public void onCreate() {
		// The service itself is kept as the Context that onHandleIntent passes to
		// EppNotificationControl.
		context = this;
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// urlPath must be set before initDownload, which uses it as the destination URI.
		urlPath = Util.createSDCardDir("epp.apk");
		notificationControl = new EppNotificationControl(urlPath, context);

		downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
		initDownload();

		// The request is queued only when the manager does not hold downloadId1. downloadId1 starts
		// at 0, so the first query is for id 0.
		if (downloadManager.query(downloadId1) == ThinDownloadManager.STATUS_NOT_FOUND) {
			// The id returned here is the one the listener compares against, so events from any
			// other id are ignored.
			downloadId1 = downloadManager.add(request1);
		}
		notificationControl.showProgressNotify();
	}

	private void initDownload() {
		Uri downloadUri = Uri.parse(gengduo.huoquduiying);
		Uri destinationUri = Uri.parse(urlPath);

		request1 = new DownloadRequest(downloadUri)
				.setDestinationURI(destinationUri)
				.setPriority(DownloadRequest.Priority.HIGH)
				.setDownloadListener(myDownloadStatusListener);
	}

	@Override
	public void onDestroy() {
		Log.i("sam", "onDestroy");
		super.onDestroy();
	}

	class MyDownloadListner implements DownloadStatusListener {
		@Override
		public void onDownloadComplete(int id) {
			if (id == downloadId1) {
				Log.i("sam", "download completed");
			}
		}

		@Override
		public void onDownloadFailed(int id, int errorCode, String errorMessage) {
			if (id == downloadId1) {
				Log.i("sam", "DownloadFailed" + errorMessage);
			}
		}

		@Override
		public void onProgress(int id, long totalBytes, long downloadedBytes,
				int progress) {
			if (id == downloadId1) {
				Log.i("sam", "" + progress);
				// The progress value from the library goes straight to the notification, which is
				// created in onHandleIntent before the download is queued.
				notificationControl.updateNotification(progress);
			}
		}
	}
}
