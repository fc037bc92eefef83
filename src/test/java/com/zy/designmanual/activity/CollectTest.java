/*
 * Collects images into the default group from a detail screen and from the app pager, and checks
 * the database rows, the byte copy in the collected folder and the collect icon. Collecting the
 * same image a second time is refused with a toast. The test also shows that the copy comes from
 * the image loader's disk cache, because emptying an image's cached file before collecting gives
 * an empty copy.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class CollectTest extends AppTestBase {

	/** The collected copy of name holds the full image that the host serves. */
	private static void assertCopied(String name) throws Exception {
		// The expected bytes come from the stub host's served file of the same name.
		assertArrayEquals(Files.readAllBytes(new File("stubs/hosts/www/UIManual/images/" + name).toPath()),
				Files.readAllBytes(new File(CacheConfig.imageCacheDir, name).toPath()));
	}

	/** Every page that the pager holds shows a served image (90 px wide), none a placeholder. */
	private static boolean pagesLoaded(GroupActivity pager) {
		for (int i = 0; i < pager.viewPager.getChildCount(); i++) {
			Drawable page = ((ImageView) pager.viewPager.getChildAt(i)).getDrawable();
			// Only the pages that ViewPager has built as children are checked, which are the
			// current page and the neighbours it keeps.
			if (!(page instanceof BitmapDrawable) || ((BitmapDrawable) page).getBitmap().getWidth() != 90) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void collectFromDetailAndFromTheAppPager() throws Exception {
		ActivityController<DetailActivity> screen = openDetail(startApp(), 0);
		DetailActivity detail = screen.get();
		GroupNameListActivity picker = pickGroup(detail, R.id.collect_ImageView, "个人图片");
		assertTrue(picker.isFinishing());
		assertEquals("[notes_1.png]", ImageDao.getCollectImagesByType("个人图片").toString());
		assertCopied("notes_1.png");
		// After a pause and resume, the collect icon of a collected image must show its pressed
		// drawable.
		screen.pause().resume();
		assertEquals(R.drawable.collect_icon_press1,
				shadowOf(detail.collectImage.getDrawable()).getCreatedFromResId());
		detail.collectImage.performClick();
		assertEquals("该图片已收藏", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.group_ImageView).performClick();
		GroupActivity pager = next(detail, GroupActivity.class);
		// Page 2 is the third image, notes_3.png, as the later assertion shows.
		pager.viewPager.setCurrentItem(2);
		waitFor(() -> pagesLoaded(pager));
		pickGroup(pager, R.id.group_collect_ImageView, "个人图片");
		assertEquals("[notes_1.png, notes_3.png]", ImageDao.getCollectImages().toString());
		assertCopied("notes_3.png");

		// An empty file in the image cache gives an empty copy.
		pager.viewPager.setCurrentItem(1);
		// The cache file is named by the MD5 of the image URL, the same name that
		// ImageLoaderHelper's generator gives. Because TRUNCATE_EXISTING is passed without CREATE,
		// this write also fails if page 1 was never cached.
		Files.write(new File(Environment.getExternalStorageDirectory(), "Android/data/com.zy.designmanual/cache/"
				+ ImageLoaderHelper.getMd5("http://uimanual.example/UIManual/images/notes_2.png")).toPath(),
				new byte[0], StandardOpenOption.TRUNCATE_EXISTING);
		pickGroup(pager, R.id.group_collect_ImageView, "个人图片");
		assertEquals(0, Files.size(new File(CacheConfig.imageCacheDir, "notes_2.png").toPath()));
	}
}
