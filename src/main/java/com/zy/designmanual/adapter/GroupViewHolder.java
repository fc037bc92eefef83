/*
 * Caches a group row's thumbnail, count, name and more button so recycled rows skip findViewById.
 */
package com.zy.designmanual.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
    ImageView thumbnail;
    TextView countText;
    TextView typeText;
    ImageView moreButton;
}
