/*
 * List adapter that shows group names as text rows; setItems swaps the list and triggers a redraw.
 * A null or empty list gives zero rows. Each row's TextView is kept in a GroupListHolder stored in
 * the view's tag, so recycled rows skip findViewById.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.designmanual.R;

import java.util.List;

public final class GroupListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private GroupListHolder holder;

	public GroupListAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List items) {
		this.items = items;
		super.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Guards against null, which setItems accepts.
		if (items != null && items.size() != 0) {
			return items.size();
		}
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		if (items.get(position) == null || items.size() == 0) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but is replaced by the tagged one whenever a view is
		// recycled.
		this.holder = new GroupListHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.grouplist_item, null);
			this.holder.title = ((TextView) convertView
					.findViewById(R.id.textView1));
			convertView.setTag(this.holder);
		} else {
			this.holder = ((GroupListHolder) convertView.getTag());
		}
		// Items are cast to CharSequence, so the list must hold strings or other CharSequence
		// values, or a ClassCastException is thrown.
		this.holder.title.setText((CharSequence) this.items.get(position));
		return convertView;
	}
}
