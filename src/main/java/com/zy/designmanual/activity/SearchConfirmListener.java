/*
 * Handles the confirm button for SeekActivity. It stores the trimmed search text in
 * activity.searchText and shows a Toast if it is empty; otherwise it returns the text as
 * "editString" with editAction and result code 11, then finishes.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SearchConfirmListener implements View.OnClickListener {
	private SeekActivity activity;

	SearchConfirmListener(SeekActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.searchText = this.activity.searchEdit.getText().toString().trim();
		if (this.activity.searchText == null || "".equals(this.activity.searchText)) {
			Toast.makeText(this.activity, "输入你想要的应用", Toast.LENGTH_SHORT).show();
		} else {
			Intent it = new Intent();
			it.setClass(this.activity, MainActivity.class);
			it.putExtra("editString", this.activity.searchText);
			it.setAction(this.activity.editAction);
			this.activity.setResult(11, it);
			this.activity.finish();
		}
	}
}
