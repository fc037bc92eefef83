/*
 * Dialog button handler that closes its dialog and nothing else; the constructor accepts the
 * activity but keeps no reference to it.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 打开特点应用确认框的取消监听
 *
 */
final class AboutDevelopmentDialogCancelListener implements
            DialogInterface.OnClickListener {
        AboutDevelopmentDialogCancelListener(AboutDevelopmentActivity activity) {

        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
