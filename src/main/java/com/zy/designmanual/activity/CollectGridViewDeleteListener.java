/*
 * Deletes one collected image when its icon is tapped: it removes the record by name through the
 * owning activity's favoriteDao, deletes the image through ImageLoaderHelper, then refreshes the
 * list so the item disappears.
 */
package com.zy.designmanual.activity;

import android.view.View;

import com.zy.designmanual.imageloader.ImageLoaderHelper;

/**
 * 删除组Gridview图片
 *
 */
final class CollectGridViewDeleteListener implements View.OnClickListener {
	private CollectGridViewItemClickListener parent;
	private final String name;

	CollectGridViewDeleteListener(
			CollectGridViewItemClickListener parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.favoriteDao.deleteCollectImage(name);
		ImageLoaderHelper.deleteImage(parent.activity, name);
		parent.activity.refreshList();
	}
}
