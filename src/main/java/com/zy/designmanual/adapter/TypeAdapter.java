/*
 * Adapter for the search category list. Titles come from the typeString string array, and each row
 * draws the icon at the same index to the left of its title. Rows reuse their views through a
 * TypeHolder stored in the tag.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.designmanual.R;

public final class TypeAdapter extends BaseAdapter {
	private Context context;
	private TypeHolder holder;
	private String[] titles;
	/**
	 * Matched to typeString by index; there are 15 icons, so typeString must have no more than 15
	 * entries, or getView throws ArrayIndexOutOfBoundsException for a higher position.
	 */
	private int[] icons = { R.drawable.type_main1, R.drawable.type_drawer1, R.drawable.type_register1, R.drawable.type_date1, R.drawable.type_dialog1, R.drawable.type_setting, R.drawable.type_login1, R.drawable.type_serach, R.drawable.type_blankinterface1, R.drawable.type_about1, R.drawable.type_detail, R.drawable.type_list1, R.drawable.type_gridview1, R.drawable.type_management1, R.drawable.type_popu1 };

	public TypeAdapter(Context context) {
		this.context = context;
		this.titles = this.context.getResources().getStringArray(R.array.typeString);
	}

	@Override
	public final int getCount() {
		// The count follows the titles, not the icons.
		return this.titles.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.titles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		this.holder = new TypeHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.seek_adapter_item, null);
			this.holder.title = ((TextView) convertView.findViewById(R.id.grid_item_tv));
			convertView.setTag(this.holder);
		} else {
			this.holder = ((TypeHolder) convertView.getTag());
		}
		this.holder.title.setText(this.titles[position]);
		// The icon is placed on the left at its intrinsic size, and the other three sides are
		// cleared.
		this.holder.title.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(this.icons[position]), null, null, null);
		return convertView;
	}
}
