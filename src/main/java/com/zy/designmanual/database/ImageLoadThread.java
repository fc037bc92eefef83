/*
 * Runs a background page fetch for ImageListLoader. After a one-second sleep it reads ten image
 * paths starting at the loader's loadedCount, stores them in loader.images, and reports them as
 * not final.
 */
package com.zy.designmanual.database;

import com.zy.designmanual.callback2.ListCallback;

 final class ImageLoadThread extends Thread {
	 
	 private final int mode; 
	 private final int type;
	 private final String keyword;
	 private final ListCallback callback;
     private ImageListLoader loader;

	 
	 ImageLoadThread(ImageListLoader loader, int mode, int type, String keyword, ListCallback callback){
		 this.loader = loader;
		 this.mode = mode;
		 this.type = type;
		 this.keyword = keyword;
		 this.callback = callback;
	 }
	 
	 @Override
	 public final void run() {
		 try {
			sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

			// 根据模式，查询记录
			loader.images = loader.queryImages(loader.loadedCount, 10, mode, type, keyword); //每次加载10项

			// 调用通知函数，通知加载完毕
			callback.onListLoaded(loader.images, false);
			// Cleared only after the callback returns, so a loadImages call made from inside the
			// callback is ignored.
			ImageListLoader.loading = false;

     }
}
