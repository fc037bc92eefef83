/*
 * ApkLoadTask reports here: the parsed apk list, or a failure.
 */
package com.zy.designmanual.loader;

import java.util.ArrayList;

public interface ApkLoadCallback {
    /**
     * 加载成功的回调函数
     */
    void onLoadSucceeded(@SuppressWarnings("rawtypes") ArrayList apks);

    /**
     * 加载失败的回调函数
     */
    void onLoadFailed();
}
