package com.zy.designmanual.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads recommended apps in the background and, once a file is complete, asks the system to
 * install it. A download whose id is still running is not started twice.
 */
public class DownloadService extends Service {
	private static DownloadService service;
	private static final Set<Integer> downloading = new HashSet<Integer>();
	private Handler handler;

	public static void download(String url, int id, String name) {
		synchronized (downloading) {
			if (!downloading.add(id)) {
				return;
			}
		}
		new DownloadThread(url, id, name).start();
	}

	/**
	 * Called by the download thread when the file is complete or the download failed (file null).
	 */
	static void finished(int id, final File file) {
		synchronized (downloading) {
			downloading.remove(id);
		}
		final DownloadService running = service;
		if (file != null && running != null) {
			running.handler.post(new Runnable() {
				public void run() {
					running.install(file);
				}
			});
		}
	}

	final void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		service = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		service = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
