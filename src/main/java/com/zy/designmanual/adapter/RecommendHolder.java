/*
 * Caches the icon and name views of one RecommendAdapter cell, found once when the cell is
 * inflated.
 */
package com.zy.designmanual.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class RecommendHolder {
	ImageView icon;
	TextView name;
}
