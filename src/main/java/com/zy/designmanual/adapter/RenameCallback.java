/*
 * Applies the name typed into the rename dialog. It passes the new name and the selected group's
 * current name, in that order, to updateGroupType, then reloads the group list.
 */
package com.zy.designmanual.adapter;

import com.zy.designmanual.callback.NameCallback;

final class RenameCallback implements NameCallback {

    private RenameClickListener renameListener;

    RenameCallback(RenameClickListener renameListener) {
        this.renameListener = renameListener;
    }

    @Override
    public final void onNameEntered(String name) {
        renameListener.adapter.dataManager.updateGroupType(name,
                renameListener.adapter.groups
                        .get(renameListener.adapter.selectedPosition)
                        .toString());
        renameListener.adapter.reloadGroups();
    }
}
