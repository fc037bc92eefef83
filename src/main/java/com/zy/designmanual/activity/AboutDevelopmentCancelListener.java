/*
 * Dialog button handler that only dismisses its dialog; the activity passed to the constructor is
 * ignored and never stored.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 打开应用取消监听器
 */
final class AboutDevelopmentCancelListener implements
			DialogInterface.OnClickListener {
		AboutDevelopmentCancelListener(AboutDevelopmentActivity activity) {

		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
