/*
 * Holds one process-wide handle to the app's private "uimanual" SharedPreferences, opened lazily
 * on the first getPreferences call.
 */
package com.zy.designmanual.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsManager {
	private Context context;
	private SharedPreferences preferences;
	private static PrefsManager instance;

	private PrefsManager(final Context context) {

		// An Activity is replaced by its application context, so the singleton never keeps the
		// Activity; contexts passed to later getInstance calls are ignored.
		if (context instanceof Activity) {
			this.context = context.getApplicationContext();
		} else {
			this.context = context;
		}
	}

	public synchronized final static PrefsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsManager(context);
		}

		return instance;
	}

	public final SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = context.getSharedPreferences("uimanual",
					Context.MODE_PRIVATE);
		}

		return preferences;
	}

}
