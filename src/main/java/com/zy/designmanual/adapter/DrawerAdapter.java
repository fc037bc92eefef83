/*
 * Feeds the navigation drawer list: titles come from the drawer_listView string array, and each
 * row shows its title with an icon drawn on its left. Titles and icons are paired by position, and
 * rows are recycled through DrawerViewHolder.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.designmanual.R;

public final class DrawerAdapter extends BaseAdapter {
	private Context context;
	private String[] titles;
	private DrawerViewHolder holder;
	/**
	 * Icons are paired with titles by index, so the string array must have no more than four
	 * entries or getView throws ArrayIndexOutOfBoundsException.
	 */
	private int [] icons={R.drawable.type_main1, R.drawable.my_collect, R.drawable.type_setting, R.drawable.type_recommended};

	public DrawerAdapter(Context context) {
		this.context = context;
		titles = this.context.getResources().getStringArray(
				R.array.drawer_listView);
	}

	@Override
	public final int getCount() {
		return titles.length;
	}

	@Override
	public final Object getItem(int position) {
		return titles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call, but a recycled view replaces it with its cached
		// holder.
		holder = new DrawerViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.drawer_item, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.drawer_item_textView1);
			convertView.setTag(holder);
		} else {
			holder = (DrawerViewHolder) convertView.getTag();
		}
		holder.titleText.setText(titles[position]);
		holder.titleText.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(icons[position]),
                null, null, null);
		return convertView;
	}
}
