/*
 * Caches a drawer row's title view so recycled rows skip findViewById.
 */
package com.zy.designmanual.adapter;

import android.widget.TextView;

final class DrawerViewHolder {
	TextView titleText;
}
