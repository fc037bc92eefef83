/*
 * Runs the recommended-app download from start to end. Opening the development screen must start
 * DownloadService, and the test builds that service itself from the recorded intent. A confirmed
 * tap on the second app then runs the download thread, and the service asks to install the file.
 * The last check compares the saved APK byte for byte with the stub host's file.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.zy.designmanual.R;
import com.zy.designmanual.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class DownloadTest extends AppTestBase {

	@Test
	public void runningServiceDownloadsTheApkThenAsksToInstallIt() throws Exception {
		AboutDevelopmentActivity screen = openFromDrawer(startApp(), 3, AboutDevelopmentActivity.class).get();
		// Robolectric only records started services. The service exists once buildService creates
		// it from this intent; without it, no install request would be seen.
		Intent start = shadowOf(screen).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
		waitFor(() -> ((GridView) screen.findViewById(R.id.gridView1)).getAdapter() != null);

		press(tapApp(screen, 1), DialogInterface.BUTTON_POSITIVE);
		// The download runs on a thread with this name. Joining it and then idling the main looper
		// lets any work posted on completion reach the service before the test reads its started
		// activity.
		join("com.zy.designmanual.service.DownloadThread");
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file takes the app's listed name, Color Picker, inside the UIDesignManual folder of
		// external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "UIDesignManual/Color Picker.apk"), apk);
		assertArrayEquals(Files.readAllBytes(new File("stubs/hosts/www/recommend/colorpicker.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
	}
}
