/*
 * Worker thread that copies the bytes at one URL into a file named after the app. It then reports
 * to DownloadService.finished with that file, or with null after any failure, so the id is freed
 * for a later try.
 */
package com.zy.designmanual.service;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches one apk into <external storage>/UIDesignManual/<name>.apk.
 */
final class DownloadThread extends Thread {
	private final String url;
	private final int id;
	private final String name;

	DownloadThread(String url, int id, String name) {
		this.url = url;
		this.id = id;
		this.name = name;
	}

	@Override
	public final void run() {
		File dir = new File(Environment.getExternalStorageDirectory(), "UIDesignManual");
		dir.mkdirs();
		// FileOutputStream truncates an existing file of the same name.
		File file = new File(dir, name + ".apk");
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
			file = null;
		}
		DownloadService.finished(id, file);
	}
}
