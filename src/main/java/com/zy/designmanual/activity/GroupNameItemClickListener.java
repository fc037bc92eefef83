/*
 * Records the tapped group name on the activity, taken from the activity's groupNames list at the
 * tapped position; the tap itself triggers nothing else.
 */
package com.zy.designmanual.activity;

import android.view.View;
import android.widget.AdapterView;

final class GroupNameItemClickListener implements AdapterView.OnItemClickListener {
    private GroupNameListActivity activity;

    GroupNameItemClickListener(GroupNameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        activity.groupName = (String) activity.groupNames.get(position);
    }
}
