package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zy.designmanual.R;

import hosts.HostServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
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
		join("com.zy.designmanual.activity.LogoInitThread");
		IntroduceActivity intro = next(logo, IntroduceActivity.class);
		intro.findViewById(R.id.button).performClick();
		MainActivity main = next(intro, MainActivity.class);
		loadPage();
		return main;
	}

	/** Waits for the app's threads of that class to end (the splash's init, the page loader). */
	static void join(String threadClass) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().equals(threadClass)) {
				thread.join();
			}
		}
	}

	/** Lets a page that the grid asked for arrive and be shown. */
	static void loadPage() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		join("com.zy.designmanual.database.ImageLoadThread");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The names that the main grid holds. */
	static List<Object> gridItems(Activity activity) {
		return items((AdapterView<?>) activity.findViewById(R.id.pictureGridView));
	}

	static List<Object> items(AdapterView<?> view) {
		Adapter adapter = view.getAdapter();
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i));
		}
		return items;
	}

	/** Opens the activity that from started last, checking that it is of class cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		return open(from, cls).get();
	}

	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** Taps the main grid's cell at position and waits for the full image to load. */
	static ActivityController<DetailActivity> openDetail(MainActivity main, int position)
			throws Exception {
		GridView grid = (GridView) main.findViewById(R.id.pictureGridView);
		grid.performItemClick(grid.getChildAt(position), position, position);
		ActivityController<DetailActivity> detail = open(main, DetailActivity.class);
		waitFor(() -> detail.get().collectImage.isEnabled());
		return detail;
	}

	/** Taps a collect or move control of from, then picks group in the picker and finishes. */
	static GroupNameListActivity pickGroup(Activity from, int controlId, String group) {
		from.findViewById(controlId).performClick();
		GroupNameListActivity picker = next(from, GroupNameListActivity.class);
		ListView list = (ListView) picker.findViewById(R.id.add_group_listView1);
		int position = picker.groupNames.indexOf(group);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		picker.findViewById(R.id.finish_textView).performClick();
		return picker;
	}

	/** Collects the main grid's image at position into group, from its detail screen. */
	static void collect(MainActivity main, int position, String group) throws Exception {
		assertTrue(pickGroup(openDetail(main, position).get(), R.id.collect_ImageView, group)
				.isFinishing());
	}

	/** Opens the screen of the drawer's row. */
	static <T extends Activity> ActivityController<T> openFromDrawer(MainActivity main, int row,
			Class<T> cls) {
		ListView menu = (ListView) main.findViewById(R.id.mian_listView);
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
		return open(main, cls);
	}

	/** Taps the recommended app at position and waits for the dialog that asks what to do. */
	static AlertDialog tapApp(AboutDevelopmentActivity screen, int position) throws Exception {
		GridView grid = (GridView) screen.findViewById(R.id.gridView1);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog's button; the dialog hands the press on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Makes a group through AddGroupActivity, which from has just started. */
	static void addGroup(Activity from, String name) {
		AddGroupActivity add = next(from, AddGroupActivity.class);
		((EditText) add.findViewById(R.id.editText1)).setText(name);
		add.findViewById(R.id.finish_textView).performClick();
		assertTrue(add.isFinishing());
	}

	/** Hands the result that from set on finishing back to to, which started it for a result. */
	static void returnResult(Activity to, Activity from) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(),
				shadowOf(from).getResultIntent());
	}

	/** The class of the activity that from started last. */
	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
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
