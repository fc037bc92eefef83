/*
 * Click handler that closes the about-development screen by finishing the activity it was given
 * when built.
 */
package com.zy.designmanual.activity;

import android.view.View;

final class AboutDevelopmentBackListener implements View.OnClickListener {
	private AboutDevelopmentActivity activity;

	AboutDevelopmentBackListener(AboutDevelopmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
