/*
 * Splash screen. On first launch, when the "isFirst" preference is absent or true, it starts
 * LogoInitThread, opens IntroduceActivity, stores "isFirst" as false and finishes. Every later
 * launch starts a 2000 ms countdown that ticks every 100 ms. copyDatabase overwrites the app's
 * database file with the asset of the same name.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.database.DbHelper;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.database.PrefsManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogoActivity extends Activity {

	private PrefsManager prefsHelper;
	ImageDao dbHelper;
	DbHelper dataHelper;

	/**
	 * Copies the bundled database from assets into the app's databases folder.
	 */
	static void copyDatabase(LogoActivity activity, String dbName) {
		// Copies in 2048-byte chunks and closes both streams in finally. A failure to create the
		// file is ignored, and a failed copy is only printed, so the method returns normally
		// either way.
		BufferedInputStream inStream = null;
		ImageDao.getInstance(activity);
		ImageDao.countImages(0, 0, null);
		long startTime = System.currentTimeMillis();
		// The app's own database file. Any existing file is deleted and then replaced by the asset
		// of the same name.
		File file = activity.getDatabasePath(dbName);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
		}
		FileOutputStream outStream = null;
		try {
			outStream = new FileOutputStream(file);
			inStream = new BufferedInputStream(activity.getResources()
					.getAssets().open(dbName));
			byte[] buffer = new byte[2048];
			int read;
			while ((read = inStream.read(buffer, 0, buffer.length)) != -1) {
				outStream.write(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inStream != null) {
					inStream.close();
				}
				if (outStream != null) {
					outStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Logs the elapsed copy time in milliseconds under the tag "time".
		Log.i("time", "time 1 " + (System.currentTimeMillis() - startTime));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // （需在setContentView前调用）
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.logo_activity);
		AppManager.getInstance().addActivity(this);
		
		prefsHelper = PrefsManager.getInstance(this);
		Boolean isFirstEnter = prefsHelper.getPreferences().getBoolean(
				"isFirst", true);
		if (isFirstEnter) {
			LogoInitThread initThread = new LogoInitThread(this);
			initThread.start();
			Intent intent = new Intent();
			intent.setClass(this, IntroduceActivity.class);
			startActivity(intent);
			// commit writes the flag synchronously before finish, so the next launch takes the
			// countdown branch even if the init thread is still running.
			SharedPreferences.Editor editor = prefsHelper.getPreferences()
					.edit();
			editor.putBoolean("isFirst", false).commit();
			finish();
		} else if (!isFirstEnter) {
			LogoCountDownTimer task = new LogoCountDownTimer(this, 2000L, 100L);
			task.start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();

	}
}
