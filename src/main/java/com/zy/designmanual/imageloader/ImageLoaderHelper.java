package com.zy.designmanual.imageloader;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zy.designmanual.config.CacheConfig;

import java.io.File;

/**
 * Sets up the shared image loader. Its disk cache names each file by the MD5 of its URL, in the
 * folder that GroupNameListActivity copies collected images from.
 */
public final class ImageLoaderHelper {

	public static void init(Context context) {
		File cacheDir = new File(Environment.getExternalStorageDirectory(),
				"Android/data/com.zy.designmanual/cache");
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.diskCache(new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator()))
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * The name of url's file in the disk cache.
	 */
	public static String getMd5(String url) {
		return new Md5FileNameGenerator().generate(url);
	}

	/**
	 * Deletes the collected copy of an image.
	 */
	public static void deleteImage(Context context, String name) {
		new File(CacheConfig.imageCacheDir + "/" + name).delete();
	}
}
