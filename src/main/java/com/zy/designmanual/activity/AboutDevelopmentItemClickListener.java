/*
 * On a list tap, starts a new package-loading task bound to the activity and then records the
 * tapped position on the activity, where the launch and update dialog listeners read it to pick a
 * product.
 */
package com.zy.designmanual.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zy.designmanual.loader.PackageLoadTask;

final class AboutDevelopmentItemClickListener implements
		AdapterView.OnItemClickListener {
	private AboutDevelopmentActivity activity;

	AboutDevelopmentItemClickListener(AboutDevelopmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.packageTask = new PackageLoadTask(activity, activity);
		activity.packageTask.execute();
		activity.position = position;
	}
}
