/*
 * Dialog button handler that launches the app of the product at the activity's saved list
 * position, then dismisses the dialog.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 点击取消打开应用
 *
 */
final class AboutDevelopmentLaunchDismissListener implements
			DialogInterface.OnClickListener {
		private AboutDevelopmentActivity activity;

		AboutDevelopmentLaunchDismissListener(AboutDevelopmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			// Leading and trailing whitespace is trimmed from the package name before it reaches
			// launchApp.
			activity.launchApp(activity.products.get(activity.position)
					.getPackageName().trim());
			dialog.dismiss();
		}
	}
