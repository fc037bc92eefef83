/*
 * Checks where the recommended-app list comes from. Online it is read from the test host and shown
 * in the grid, with icons loaded through Universal Image Loader. It is also saved to the Work
 * table in the same order. A host answer with no usable product array gives a load-failure toast
 * and no adapter. Offline, the screen shows the saved Work rows instead.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.zy.designmanual.R;
import com.zy.designmanual.database.WorkDao;
import com.zy.designmanual.domain.ProductInfo;

import hosts.HostServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendTest extends AppTestBase {
	/**
	 * Holds the replacement host folder; JUnit removes it after the test.
	 */
	@Rule
	public TemporaryFolder brokenHost = new TemporaryFolder();

	/**
	 * Reads the names of the adapter's ProductInfo items, in grid order.
	 */
	private static List<String> names(GridView grid) {
		List<String> names = new ArrayList<String>();
		for (Object product : items(grid)) {
			names.add(((ProductInfo) product).getName());
		}
		return names;
	}

	@Test
	public void listComesFromTheHostOnlineAndFromTheWorkTableOffline() throws Exception {
		MainActivity main = startApp();
		AboutDevelopmentActivity online = openFromDrawer(main, 3, AboutDevelopmentActivity.class).get();
		GridView grid = (GridView) online.findViewById(R.id.gridView1);
		waitFor(() -> grid.getAdapter() != null);
		List<String> expected = Arrays.asList("UI设计参考", "Color Picker", "Icon Kit");
		assertEquals(expected, names(grid));
		waitFor(() -> grid.getChildCount() == 3);
		assertEquals("Color Picker",
				((TextView) grid.getChildAt(1).findViewById(R.id.tv_recomd_name)).getText().toString());
		// Passing row 0's view back as the recycled view for position 2 checks that the adapter
		// rebinds its text. Otherwise the view would still read UI设计参考.
		View recycled = grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("Icon Kit", ((TextView) recycled.findViewById(R.id.tv_recomd_name)).getText().toString());
		ImageView icon = (ImageView) grid.getChildAt(1).findViewById(R.id.iv_recomd_pit);
		// The grid's bitmap must be the same object that the memory cache holds under this icon
		// address.
		String iconUrl = "http://apps.example/recommend/colorpicker.png";
		waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(iconUrl,
				ImageLoader.getInstance().getMemoryCache()).isEmpty());
		assertEquals(MemoryCacheUtils.findCachedBitmapsForImageUri(iconUrl,
				ImageLoader.getInstance().getMemoryCache()).get(0),
				((BitmapDrawable) icon.getDrawable()).getBitmap());
		List<String> stored = new ArrayList<String>();
		for (Object product : WorkDao.getInstance(online).getAll()) {
			stored.add(((ProductInfo) product).getName());
		}
		assertEquals(expected, stored);

		File list = new File(brokenHost.getRoot(), "recommend/ourworks.txt");
		list.getParentFile().mkdirs();
		// A string stands where the product array is expected, so the JSON read fails and no
		// product list is made.
		Files.write(list.toPath(), "{\"apks\": \"none\"}".getBytes("UTF-8"));
		// From here the host answers from the temporary folder, so the list document it serves is
		// the broken one.
		HostServer.root = brokenHost.getRoot();
		AboutDevelopmentActivity failed = openFromDrawer(main, 3, AboutDevelopmentActivity.class).get();
		waitFor(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, ((GridView) failed.findViewById(R.id.gridView1)).getAdapter());

		// With no active network the broken host is not used. The screen reads the Work table
		// filled on the first visit and gives the same three names.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		AboutDevelopmentActivity offline = openFromDrawer(main, 3, AboutDevelopmentActivity.class).get();
		assertEquals(expected, names((GridView) offline.findViewById(R.id.gridView1)));
	}
}
