/*
 * Dialog button handler that launches the app of the product at the activity's saved list
 * position, using its trimmed package name; unlike the dismissing variant, it never calls dismiss.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

/**
 * 打开应用
 *
 */
final class AboutDevelopmentLaunchListener implements
			DialogInterface.OnClickListener {
		private AboutDevelopmentActivity activity;

		AboutDevelopmentLaunchListener(AboutDevelopmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			activity.launchApp(activity.products.get(activity.position)
					.getPackageName().trim());
		}
	}
