/*
 * Caches the title TextView of a GroupListAdapter row, found once and kept in the row's tag.
 */
package com.zy.designmanual.adapter;

import android.widget.TextView;

final class GroupListHolder {
	TextView title;
}
