/*
 * Dialog button handler that only dismisses its dialog; the activity argument is ignored.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

final class GroupDeleteCancelListener implements DialogInterface.OnClickListener {
	GroupDeleteCancelListener(GroupActivity activity) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
