/*
 * Checks the settings screen. The update row answers from the network, with one toast when
 * connected and another with no active network. The about row opens AboutUsActivity, and each
 * screen's back icon finishes it.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	@Test
	public void updateRowAnswersFromTheNetworkAndAboutOpensAboutUs() throws Exception {
		SettingActivity setting = openFromDrawer(startApp(), 2, SettingActivity.class).get();
		setting.findViewById(R.id.update_textView).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		// Clearing the active network makes the same row show the timeout toast instead.
		shadowOf((ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		setting.findViewById(R.id.update_textView).performClick();
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());

		setting.findViewById(R.id.about_textView).performClick();
		AboutUsActivity about = next(setting, AboutUsActivity.class);
		about.findViewById(R.id.about_ImageView).performClick();
		assertTrue(about.isFinishing());
		setting.findViewById(R.id.back_ImageView).performClick();
		assertTrue(setting.isFinishing());
	}
}
