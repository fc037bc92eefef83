/*
 * Handles the rename dialog's confirm view by validating the typed name and handing it to the
 * dialog's callback.
 */
package com.zy.designmanual.dialog;

import android.view.View;
import android.widget.Toast;

final class ConfirmClickListener implements View.OnClickListener {

    /**
     * 对话框
     */
    private RenameDialog dialog;

    ConfirmClickListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Trimming makes whitespace-only input count as empty, which shows the toast and leaves
        // the dialog open.
        String name = dialog.nameEdit.getEditableText().toString().trim();
        if (!"".equals(name) && name != null) {
            dialog.callback.onNameEntered(name);
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.context, "分组名不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
