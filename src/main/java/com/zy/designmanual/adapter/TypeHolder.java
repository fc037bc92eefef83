/*
 * Caches the title TextView of a TypeAdapter row, found once per inflated row.
 */
package com.zy.designmanual.adapter;

import android.widget.TextView;

final class TypeHolder {
	TextView title;
}
