package com.zy.designmanual.activity;

import android.content.Intent;
import android.os.CountDownTimer;

/**
 * Splash countdown of a later launch: when it ends the main screen opens and the splash closes.
 */
final class LogoCountDownTimer extends CountDownTimer {
	private LogoActivity activity;

	LogoCountDownTimer(LogoActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	@Override
	public final void onFinish() {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
