/*
 * Passes the image loader's per-page events on to the collect button held by ImagePagerAdapter,
 * reading adapter.collectImage afresh at each event.
 */
package com.zy.designmanual.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Enables the adapter's collectImage only on a completed load; start, failure and cancel disable
 * it.
 */
final class PagerImageLoadingListener implements ImageLoadingListener {

    private ImagePagerAdapter adapter;

    PagerImageLoadingListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingCancelled(String arg0, View arg1) {
        adapter.collectImage.setEnabled(false);
    }

    @Override
    public final void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        adapter.collectImage.setEnabled(true);
    }

    @Override
    public final void onLoadingFailed(String arg0, View arg1,
                                      FailReason arg2) {
        adapter.collectImage.setEnabled(false);
    }

    @Override
    public final void onLoadingStarted(String arg0, View arg1) {
        // The button is disabled as loading begins and stays off until onLoadingComplete for some
        // page turns it back on.
        adapter.collectImage.setEnabled(false);
    }
}
