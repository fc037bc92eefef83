/*
 * Covers both kinds of launch. The first joins LogoInitThread, clears the isFirst preference and
 * fills the catalogue with 24 images. It also creates the collect, grouptype and Work tables, one
 * default group and the image cache folder, then opens the introduction. A later launch starts
 * nothing at once and reaches the main screen only after main-looper time passes.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.DbHelper;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.database.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

public class LaunchTest extends AppTestBase {

	@Test
	public void firstLaunchInstallsTheCatalogueThenLaterLaunchesCountDownToMain() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launcherIntent()).setup().get();
		join("com.zy.designmanual.activity.LogoInitThread");
		assertTrue(logo.isFinishing());
		next(logo, IntroduceActivity.class);
		assertFalse(PrefsManager.getInstance(logo).getPreferences().getBoolean("isFirst", true));

		// Zero, zero and null count the whole catalogue: the same 24 images that MainGridTest
		// pages through.
		assertEquals(24, ImageDao.countImages(0, 0, null));
		SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		for (String table : new String[] { "collect", "grouptype", "Work" }) {
			// sqlite_master has one row per table name, so a count of 1 means the table exists.
			assertEquals(table, 1, db.rawQuery("select * from sqlite_master where name=?",
					new String[] { table }).getCount());
		}
		db.close();
		assertEquals("[个人图片]", ImageDao.getGroupTypes().toString());
		assertTrue(new File(CacheConfig.imageCacheDir).isDirectory());

		LogoActivity later = Robolectric.buildActivity(LogoActivity.class, launcherIntent()).setup().get();
		assertEquals(null, shadowOf(later).getNextStartedActivity());
		// Right after setup no activity has been started. After 2100 ms of main-looper time the
		// logo screen must be finishing and the main screen started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(later.isFinishing());
		next(later, MainActivity.class);
	}
}
