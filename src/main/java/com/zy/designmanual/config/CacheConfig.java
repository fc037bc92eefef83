/*
 * Holds the external path for the image cache and the list-mode codes that ImageDao.countImages
 * and ImageListLoader compare against.
 */
package com.zy.designmanual.config;

import android.os.Environment;

public final class CacheConfig {

	public static final String imageCacheDir;

	public static int MODE_ALL = 0;
	public static int MODE_BY_TYPE = 1;
	public static int MODE_BY_KEYWORD = 3;

	static {
		imageCacheDir = Environment.getExternalStorageDirectory().toString()
				+ "/UIDesignManual/" + "imageCache";

	}

}
