/*
 * Dialog button handler that starts a download through the activity's static startDownload for the
 * product at the position recorded by the last list tap.
 */
package com.zy.designmanual.activity;

import android.content.DialogInterface;

final class AboutDevelopmentUpdateListener implements
		DialogInterface.OnClickListener {
	private AboutDevelopmentActivity activity;

	AboutDevelopmentUpdateListener(AboutDevelopmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AboutDevelopmentActivity.startDownload(activity, activity.position);
	}
}
