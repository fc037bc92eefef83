/*
 * Checks the slide-out menu on the main screen. The title icon opens and closes it, and rows 1 to
 * 3 each start their own screen. Row 0 only closes the menu. The back key shows an exit dialog,
 * and its negative button leaves the activity running.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrawerTest extends AppTestBase {

	@Test
	public void menuOpensScreensAndBackAsksBeforeExit() throws Exception {
		MainActivity main = startApp();
		ListView menu = (ListView) main.findViewById(R.id.mian_listView);
		View icon = main.findViewById(R.id.slideMenu_ImageView);
		assertFalse(menu.isShown());
		icon.performClick();
		assertTrue(menu.isShown());
		icon.performClick();
		assertFalse(menu.isShown());

		icon.performClick();
		// Idling lets the opened list lay out its rows, so getChildAt returns views and not null.
		shadowOf(Looper.getMainLooper()).idle();
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals(CollectActivity.class.getName(), started(main));
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		assertEquals(SettingActivity.class.getName(), started(main));
		menu.performItemClick(menu.getChildAt(3), 3, 3);
		assertEquals(AboutDevelopmentActivity.class.getName(), started(main));
		// The test records no started activity for row 0; it only expects the menu to close, so
		// isShown turns false.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		assertFalse(menu.isShown());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// The negative button must dismiss the dialog without finishing main, so isFinishing stays
		// false.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());
	}
}
