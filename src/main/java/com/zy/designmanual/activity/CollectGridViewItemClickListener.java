/*
 * Handles taps in the collected-images grid according to the activity's edit state. In the initial
 * state it opens GroupActivity for the activity's current group. In the editing state it arms the
 * tapped cell's selected icon so that a later tap deletes that image.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zy.designmanual.R;

/**
 * 收藏组图片点击操作，查看大图和删除
 *
 */
final class CollectGridViewItemClickListener implements AdapterView.OnItemClickListener {
	CollectGridViewActivity activity;

	CollectGridViewItemClickListener(CollectGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The icon is stored on the activity before the state check, so it is replaced on every
		// tap whatever the state.
		activity.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
		String name = (String) parent.getItemAtPosition(position);
		if (activity.editState == activity.getInitialState()) {
			Intent intent = new Intent();
			intent.setAction("com.zy.collectadapter");
			intent.putExtra("typeName", activity.typeName);
			intent.setClass(activity, GroupActivity.class);
			activity.startActivity(intent);
		} else if (activity.editState == activity.editingState) {
			// Tapping the cell only attaches the delete action; the image is removed when the icon
			// itself is tapped afterwards.
			activity.selectedIcon
					.setOnClickListener(new CollectGridViewDeleteListener(this, name));
		}
	}
}
