/*
 * Removes the selected group by name through deleteGroupType, reloads the list and confirms with a
 * toast. Group 0 never reaches here, because MoreButtonClickListener disables the delete entry for
 * it.
 */
package com.zy.designmanual.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        parent.adapter.dataManager.deleteGroupType(parent.adapter.groups
                .get(parent.adapter.selectedPosition).toString());
        parent.adapter.reloadGroups();
        Toast.makeText(parent.adapter.context, "删除成功",
                Toast.LENGTH_SHORT).show();
    }
}
