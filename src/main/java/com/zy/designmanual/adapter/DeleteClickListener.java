/*
 * Handles the popup's delete entry: it builds a yes/no confirmation dialog, shows it, then closes
 * the popup. The positive button runs DeleteConfirmListener, and the negative button only closes
 * the dialog.
 */
package com.zy.designmanual.adapter;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    /**
     * Package-private so DeleteConfirmListener can reach the adapter's data and selection.
     */
    CollectGroupAdapter adapter;

    DeleteClickListener(CollectGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("提示")
                .setMessage("确定要删除该组以及改组内的所有图片？")
                .setPositiveButton("是", new DeleteConfirmListener(this))
                .setNegativeButton("否", new DeleteCancelListener(this));
        builder.create().show();
        adapter.popupWindow.dismiss();
    }
}
