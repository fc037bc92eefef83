package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.zy.designmanual.R;

import hosts.HostServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a person would, from its launcher activity. Each test class runs in a fresh
 * JVM (surefire forks per class), so each starts a fresh app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void serveHosts() throws Exception {
		HostServer.start();
	}

	/** The launcher's intent for this app, as the home screen sends it. */
	static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zy.designmanual");
	}

	/** A first launch through the introduction to the main screen, its first page shown. */
	static MainActivity startApp() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launcherIntent()).setup().get();
		joinInitThread();
		IntroduceActivity intro = next(logo, IntroduceActivity.class);
		intro.findViewById(R.id.button).performClick();
		MainActivity main = next(intro, MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.pictureGridView);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		return main;
	}

	/** Waits for the splash's init thread (database copy, tables, cache folder) to end. */
	static void joinInitThread() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof LogoInitThread) {
				thread.join();
			}
		}
	}

	/** Opens the activity that from started last, checking that it is of class cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the main looper until condition holds: loader threads and image loads end meanwhile. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}
}
