package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Umeng update SDK. The update server is not rebuilt: a check answers the set
 * listener from the device's state alone, 3 (time-out) with no connection, 2 when only Wi-Fi is
 * allowed and the device is not on Wi-Fi, else 1 (no newer version known).
 */
public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		if (listener == null) {
			return;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onUpdateReturned(3, null);
		} else if (updateOnlyWifi && network.getType() != ConnectivityManager.TYPE_WIFI) {
			listener.onUpdateReturned(2, null);
		} else {
			listener.onUpdateReturned(1, null);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle(response.version)
				.setMessage(response.updateLog).setPositiveButton("OK", null).show();
	}
}
