/*
 * Keeps the detail screen's collect button in step with the image load. While loading, and after a
 * failure or a cancel, the button is disabled and shows collect1_icon_no_enable. Once the image
 * has loaded, the button is enabled and shows the pressed or normal icon, depending on whether the
 * picture is already collected.
 */
package com.zy.designmanual.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zy.designmanual.R;

final class DetailImageLoadingListener implements ImageLoadingListener {
    private DetailActivity activity;

    DetailImageLoadingListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect1_icon_no_enable));
        activity.collectImage.setEnabled(false);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view,
                                        Bitmap loadedImage) {
        activity.collectImage.setEnabled(true);
        // The check uses the activity's picName, not the loaded imageUri, so the icon reflects the
        // collection state of the picture the screen was opened for.
        if (activity.isCollected(activity.picName)) {
            activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_icon_press1));
        } else {
            activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect_icon1));
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view,
                                      FailReason failReason) {
        activity.collectImage.setEnabled(false);
        activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect1_icon_no_enable));
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // The button stays disabled from the start of the load, so it cannot be pressed until
        // onLoadingComplete enables it.
        activity.collectImage.setEnabled(false);
        activity.collectImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.collect1_icon_no_enable));
    }
}
