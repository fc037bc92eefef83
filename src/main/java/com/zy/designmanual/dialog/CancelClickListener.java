/*
 * Closes the RenameDialog it was built with, discarding the typed text; RenameDialog attaches it
 * to its cancel view.
 */
package com.zy.designmanual.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    /**
     * 对话框
     */
    private RenameDialog dialog;

    CancelClickListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
