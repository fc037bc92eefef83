/*
 * Handles the popup's open entry: it looks up the collected images for the selected group. If the
 * group has any, it starts GroupActivity with the group name under the typeName extra; an empty
 * group gets a toast instead. The popup closes either way.
 */
package com.zy.designmanual.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zy.designmanual.activity.GroupActivity;

import java.util.List;

final class OpenGroupClickListener implements View.OnClickListener {

    private CollectGroupAdapter adapter;

    OpenGroupClickListener(CollectGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        String type = adapter.groups.get(adapter.selectedPosition).toString();
        List result = adapter.dataManager.queryCollectByType(type);
        if (result.size() == 0 || result == null) {
            Toast.makeText(adapter.context, "该分组没有图片",
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction("com.zy.collectadapter");
            intent.putExtra("typeName", type);
            intent.setClass(adapter.context, GroupActivity.class);
            adapter.context.startActivity(intent);

        }
        adapter.popupWindow.dismiss();
    }
}
