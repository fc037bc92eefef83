/*
 * Dialog button handler that only dismisses its dialog; the activity argument is accepted but not
 * kept.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 添加组范例确认框取消监听器
 *
 */
final class AddGroupCancelListener implements DialogInterface.OnClickListener {
	AddGroupCancelListener(AddGroupActivity activity) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
