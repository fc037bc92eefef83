/*
 * Caches a thumbnail row's image and title views for recycling; the constructor ignores its
 * adapter argument.
 */
package com.zy.designmanual.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailHolder {
	public ThumbnailHolder(ThumbnailAdapter thumbnailAdapter) {
	}
	 ImageView thumbnail;
	 TextView title;
}
