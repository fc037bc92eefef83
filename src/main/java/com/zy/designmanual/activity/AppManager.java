/*
 * Keeps a process-wide list of open activities; each activity adds itself in onCreate and removes
 * itself in onDestroy. finishAll finishes every registered activity and then ends the process with
 * System.exit.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.LinkedList;
import java.util.List;

public final class AppManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static AppManager INSTANCE = new AppManager();
	private List<Activity> activities = new LinkedList<Activity>();

	private AppManager() {
	}

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public final void addActivity(Activity activity) {
		// 每个Activity只可以竖屏显示
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		this.activities.add(activity);
	}

	public final void finishAll() {
		for (Activity activity : this.activities) {
			activity.finish();
		}
		// 退出当前应用
		System.exit(0);
	}

	public final void removeActivity(Activity activity) {
		this.activities.remove(activity);
	}
}
