/*
 * Checks the three prompts a tap in the recommended-app grid can give. App 0 is offered an update,
 * and declining it starts this app's own LogoActivity. App 2, Icon Kit, which the test installs,
 * is offered to be opened, and opening it starts its launcher activity. App 1, which is not
 * installed, is offered a download. Each confirmed update or download must leave the named APK in
 * external storage, and with no network a tap only shows an error toast.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.GridView;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class RecommendTapTest extends AppTestBase {

	/** Puts Icon Kit, at the listed version, with a launcher activity, on the device. */
	private static void installIconKit(Context context) {
		PackageInfo iconKit = new PackageInfo();
		iconKit.packageName = "com.example.iconkit";
		iconKit.versionCode = 2;
		iconKit.applicationInfo = new ApplicationInfo();
		iconKit.applicationInfo.packageName = iconKit.packageName;
		shadowOf(context.getPackageManager()).installPackage(iconKit);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = iconKit.packageName;
		launcher.activityInfo.name = "com.example.iconkit.MainActivity";
		// The launcher intent resolves only once this ResolveInfo is registered, so opening Icon
		// Kit can start com.example.iconkit.MainActivity.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(iconKit.packageName), launcher);
	}

	private static void download(String name) throws Exception {
		// Each confirmed download runs on this named thread. Joining it waits for the file, which
		// is named after the app's listed name.
		join("com.zy.designmanual.service.DownloadThread");
		assertTrue(new File(Environment.getExternalStorageDirectory(), "UIDesignManual/" + name + ".apk").isFile());
	}

	@Test
	public void tappingAnAppOffersUpdateOpenOrDownload() throws Exception {
		MainActivity main = startApp();
		installIconKit(main);
		AboutDevelopmentActivity screen = openFromDrawer(main, 3, AboutDevelopmentActivity.class).get();
		waitFor(() -> ((GridView) screen.findViewById(R.id.gridView1)).getAdapter() != null);

		AlertDialog ask = tapApp(screen, 0);
		assertEquals("发现新版本，是否更新该应用？", shadowOf(ask).getMessage().toString());
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		// Declining the update still starts something: the test expects LogoActivity.
		assertEquals(LogoActivity.class.getName(), started(screen));
		press(tapApp(screen, 0), DialogInterface.BUTTON_POSITIVE);
		download("UI设计参考");

		ask = tapApp(screen, 2);
		assertEquals("是否打开该应用？", shadowOf(ask).getMessage().toString());
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals("com.example.iconkit.MainActivity", started(screen));

		ask = tapApp(screen, 1);
		assertEquals("是否下载该应用？", shadowOf(ask).getMessage().toString());
		press(ask, DialogInterface.BUTTON_POSITIVE);
		download("Color Picker");

		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		GridView grid = (GridView) screen.findViewById(R.id.gridView1);
		// performItemClick needs a view, so getView(1, null, grid) builds a fresh one for Color
		// Picker. The error toast is waited for rather than checked at once.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		waitFor(() -> "网络链接失败!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
