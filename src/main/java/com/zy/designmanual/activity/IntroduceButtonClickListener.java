/*
 * Handles the introduction's button by opening MainActivity and finishing the introduction, so
 * pressing back on the main screen does not return to the introduction.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the introduction for the main screen.
 */
final class IntroduceButtonClickListener implements View.OnClickListener {
	private IntroduceActivity activity;

	IntroduceButtonClickListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
