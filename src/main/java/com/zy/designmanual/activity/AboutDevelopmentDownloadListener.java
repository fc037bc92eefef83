package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 打开应用确定监听
 *
 */
final class AboutDevelopmentDownloadListener implements DialogInterface.OnClickListener {
    private AboutDevelopmentActivity activity;

    AboutDevelopmentDownloadListener(AboutDevelopmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses the position saved by the last list click, the same action as
        // AboutDevelopmentUpdateListener.
        AboutDevelopmentActivity.startDownload(activity,activity.position );
    }
}
