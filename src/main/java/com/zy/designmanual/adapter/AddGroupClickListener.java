/*
 * Handles the popup's add-group entry: it opens AddGroupActivity with the adapter's context,
 * closes the adapter's shared popup, and reloads the group names from the database.
 */
package com.zy.designmanual.adapter;

import android.content.Intent;
import android.view.View;

import com.zy.designmanual.activity.AddGroupActivity;

final class AddGroupClickListener implements View.OnClickListener {

    private CollectGroupAdapter adapter;

    AddGroupClickListener(CollectGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(adapter.context, AddGroupActivity.class);
        adapter.context.startActivity(intent);
        adapter.popupWindow.dismiss();
        adapter.reloadGroups();
    }
}
