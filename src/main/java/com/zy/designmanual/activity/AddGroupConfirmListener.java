/*
 * Dialog button handler that dismisses the dialog and then finishes the add-group activity, so
 * confirming closes the screen as well.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 添加组范例图片确认框取消监听
 *
 */
final class AddGroupConfirmListener implements DialogInterface.OnClickListener {
	private AddGroupActivity activity;

	AddGroupConfirmListener(AddGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
