/*
 * Caches a collected-image cell's thumbnail and selected icon so recycled cells skip findViewById.
 */
package com.zy.designmanual.adapter;

import android.widget.ImageView;

//图片
final class GridViewHolder {
	 ImageView thumbnail;
	 ImageView selectedIcon;
}
