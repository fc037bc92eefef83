package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 打开应用确定监听
 *
 */
final class AboutDevelopmentOpenDialogListener implements DialogInterface.OnClickListener {
    private AboutDevelopmentActivity activity;

    AboutDevelopmentOpenDialogListener(AboutDevelopmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses the position saved by the last list click, the same action as
        // AboutDevelopmentOpenListener.
        AboutDevelopmentActivity.startDownload(activity,activity.position );
    }
}
