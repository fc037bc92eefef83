/*
 * Exit dialog handler shared by both buttons: the positive button finishes the main activity, the
 * negative button dismisses the dialog, and the neutral button or any other code does nothing.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 退出程序
 *
 */
final class MainExitDialogListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                break;
        }
    }
}
