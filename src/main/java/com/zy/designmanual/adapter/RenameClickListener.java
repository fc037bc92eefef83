/*
 * Handles the popup's rename entry: each click builds a new RenameDialog and keeps it on the
 * adapter. The dialog gets a RenameCallback that performs the rename, then it is shown and the
 * popup is closed.
 */
package com.zy.designmanual.adapter;

import android.view.View;

import com.zy.designmanual.callback.NameCallback;
import com.zy.designmanual.dialog.RenameDialog;

final class RenameClickListener implements View.OnClickListener {
    /**
     * Package-private so RenameCallback can reach the adapter's data and selection.
     */
    CollectGroupAdapter adapter;

    RenameClickListener(CollectGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        adapter.renameDialog = new RenameDialog(adapter.context);
        NameCallback callback = new RenameCallback(this);
        adapter.renameDialog.setCallback(callback);
        adapter.renameDialog.show();
        adapter.popupWindow.dismiss();
    }
}
