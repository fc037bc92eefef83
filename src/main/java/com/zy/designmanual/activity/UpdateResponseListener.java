/*
 * Turns an update check status into UI feedback. Status 0 shows the update dialog with the
 * response; 1, 2 and 3 show toasts saying the app is up to date, that there is no wifi connection,
 * or that the connection timed out. Any other status does nothing.
 */
package com.zy.designmanual.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener implements UmengUpdateListener {
	private SettingActivity activity;

	UpdateResponseListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
	public final void onUpdateReturned(int status,
			UpdateResponse updateResponse) {
		switch (status) {
		default:
			return;
		case 0:
			// Cases 0, 2 and 3 use the activity's context field; case 1 uses the application
			// context.
			UmengUpdateAgent.showUpdateDialog(this.activity.context,
					updateResponse);
			return;
		case 1:
			Toast.makeText(this.activity.getApplicationContext(), "当前已是最新版本",
					Toast.LENGTH_SHORT).show();
			return;
		case 2:
			Toast.makeText(this.activity.context, "没有wifi连接，注意流量哦",
					Toast.LENGTH_SHORT).show();
			return;
		case 3:
			Toast.makeText(this.activity.context, "连接超时", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
