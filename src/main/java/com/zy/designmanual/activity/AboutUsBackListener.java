/*
 * Click handler that closes the about-us screen by finishing the activity handed to its
 * constructor.
 */
package com.zy.designmanual.activity;

import android.view.View;

/**
 * 关于我们返回监听器
 *
 */
final class AboutUsBackListener implements View.OnClickListener {
		private AboutUsActivity activity;

		AboutUsBackListener(AboutUsActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View v) {
			activity.finish();
		}
	}
