/*
 * Deletes the image on the current pager page, both its collect record and its stored image,
 * through the same image name. It then requeries the group's list, reverses it and resets the
 * pager to the first page. If nothing remains, the activity finishes.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

import com.zy.designmanual.domain.ImageInfo;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.Collections;

final class GroupDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	private GroupActivity activity;

	GroupDeleteConfirmListener(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dbHelper
				.deleteCollectImage(((ImageInfo) activity.imageList.get(
						activity.viewPager.getCurrentItem())).getImage());
		ImageLoaderHelper.deleteImage(activity, ((ImageInfo) activity.imageList.get(
				activity.viewPager.getCurrentItem())).getImage());

		activity.imageList = activity.dbHelper
				.queryCollectByType(activity.typeName);
		// Reversal puts the query's last row on the first page.
		Collections.reverse(activity.imageList);
		if (activity.imageList.size() > 0 && activity.imageList != null) {
			activity.adapter.setImages(activity.imageList);
			activity.viewPager.setAdapter(activity.adapter);
			activity.viewPager.setCurrentItem(0);
			activity.countText.setText(String.valueOf(activity.imageList
					.size()));
			// Counters restart at page one; for example, deleting one of 5 images leaves countText
			// "4" and numText "1".
			activity.numText.setText("1");
		} else {
			activity.finish();
		}
	}
}
