/*
 * Returns the tapped category from SeekActivity with action typeAction and result code 11, then
 * finishes; the position is shifted by one, so the first row is sent as type 1.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TypeItemClickListener implements AdapterView.OnItemClickListener {
	private SeekActivity activity;

	TypeItemClickListener(SeekActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent it = new Intent();
		it.setClass(this.activity, MainActivity.class);
		it.putExtra("type", position + 1);
		it.setAction(this.activity.typeAction);
		this.activity.setResult(11, it);
		this.activity.finish();
	}

}
