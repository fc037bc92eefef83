/*
 * Pages image paths out of the person table ten at a time, using ImageDao for the total count and
 * for each query. Each loadImages call starts at offset. A full page of ten is fetched on an
 * ImageLoadThread after a delay, while the last page is fetched at once on the caller's thread,
 * flagged as final, and offset is reset to 0. The static loading flag drops any call made while a
 * page is still in flight.
 */
package com.zy.designmanual.database;

import android.content.Context;

import com.zy.designmanual.callback2.ListCallback;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.domain.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public final class ImageListLoader {

	List images;
	private Context context;
	private int offset = 0;

	public ImageListLoader(Context context) {
		this.context = context;
	}

	static volatile boolean loading = false;
	int loadedCount = 0;

	public final void reset() {
		offset = 0;
	}

	public final void loadImages(ListCallback callback, int mode, int type,
			String keyword) {

		int total = ImageDao.getInstance(context.getApplicationContext())
				.countImages(mode, type, keyword);

		if (!loading) {

			loadedCount = offset;
			loading = true;

			// With a total of 25, the first two calls load rows 0–9 and 10–19 on threads; on the
			// third call 20 + 10 >= 25, so the last 5 rows load here.
			if (loadedCount + 10 >= total) {
				// 如果剩余的项数不超过10项，则不创建线程，在本线程中即刻加载
				images = queryImages(loadedCount, total - loadedCount, mode,
						type, keyword);
				callback.onListLoaded(images, true);
				offset = 0;
				loading = false;
			} else {
				// 使用线程开始加载
				ImageLoadThread workThread = new ImageLoadThread(this, mode,
						type, keyword, callback);
				workThread.start();
				offset += 10;
			}
		}
	}

	final List queryImages(int start, int count, int mode, int type,
			String keyword) {
		List persons = null;

		if (mode == 0) {
			persons = ImageDao.getInstance(context.getApplicationContext())
					.queryPersons(start, count);
		} else if (mode == CacheConfig.MODE_BY_TYPE) {
			persons = ImageDao.getInstance(context.getApplicationContext())
					.queryPersonsByType(type, start, count);
		} else if (mode == CacheConfig.MODE_BY_KEYWORD) {
			persons = ImageDao.getInstance(context.getApplicationContext())
					.queryPersonsByKeyword(keyword, start, count);
		}

		List list = new ArrayList();
		for (int i = 0; i < persons.size(); i++) {
			ImageInfo info = (ImageInfo) persons.get(i);
			if (info.getImage() != null) {
				list.add(info.getImage());
			}
		}
		return list;
	}

}
