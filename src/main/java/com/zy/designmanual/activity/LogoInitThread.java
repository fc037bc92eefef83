/*
 * Background thread from the logo screen that prepares storage. It copies the bundled database,
 * sets an ImageDao and a new DbHelper on the activity, and creates three tables through the
 * helper's writable database. It then inserts a default group type and creates the image cache
 * directory if it does not exist.
 */
package com.zy.designmanual.activity;

import com.zy.designmanual.database.DbHelper;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.config.CacheConfig;

import java.io.File;

/**
 * 初始化数据库和图片缓存目录
 *
 */
final class LogoInitThread extends Thread {
    private LogoActivity activity;

    LogoInitThread(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        super.run();
        // 初始化数据库
        LogoActivity.copyDatabase(activity, "UIDesignManual.db");
        // The activity fields are assigned on this thread, so code on other threads can rely on
        // them only after run has reached these lines.
        activity.dbHelper = ImageDao
                .getInstance(activity);
        activity.dataHelper = new DbHelper(activity);
        activity.dataHelper.createCollectTable(activity.dataHelper
                .getWritableDatabase());
        activity.dataHelper.createGroupTypeTable(activity.dataHelper
                .getWritableDatabase());
        activity.dataHelper.createWorkTable(activity.dataHelper
                .getWritableDatabase());
        activity.dbHelper.insertGroupType("个人图片");
        File cacheFile = new File(CacheConfig.imageCacheDir);
        if (!cacheFile.exists()) {// 创建图片缓存文件夹，用来保存图片
            cacheFile.mkdirs();
        }
    }
}
