/*
 * Collects the first two grid images, adds a second group, and opens the default group's slide
 * view from its row popup on the collection screen. In that pager the test deletes the current
 * image and checks the count, the database and the collected file, and that the pager stays open
 * with one image left. It then moves the remaining image to the new group through the picker, and
 * a final delete finishes the pager.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.domain.ImageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class CollectionPagerTest extends AppTestBase {

	/**
	 * The name of the image on the page the pager shows now.
	 */
	private static String current(GroupActivity pager) {
		return ((ImageInfo) pager.imageList.get(pager.viewPager.getCurrentItem())).getImage();
	}

	/**
	 * Confirms the delete dialog with its positive button, then runs the main looper so the posted
	 * button handling takes effect.
	 */
	private static void delete(GroupActivity pager) {
		pager.findViewById(R.id.group_bottom_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void collectionPagerMovesAndDeletesTheCurrentImage() throws Exception {
		MainActivity main = startApp();
		collect(main, 0, "个人图片");
		collect(main, 1, "个人图片");
		ActivityController<CollectActivity> collection = openFromDrawer(main, 1, CollectActivity.class);
		collection.get().findViewById(R.id.add_ImageView).performClick();
		addGroup(collection.get(), "图标");
		collection.pause().resume();
		ListView groups = (ListView) collection.get().findViewById(R.id.collect_listView);
		shadowOf(Looper.getMainLooper()).idle();
		groups.getChildAt(0).findViewById(R.id.detail_more_imageView).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.slide_textView).performClick();
		GroupActivity pager = next(collection.get(), GroupActivity.class);
		TextView count = (TextView) pager.findViewById(R.id.group_count);
		assertEquals("个人图片", ((TextView) pager.findViewById(R.id.group_title)).getText().toString());
		// Both collected images are in the default group.
		assertEquals("2", count.getText().toString());

		String deleted = current(pager);
		delete(pager);
		assertEquals("1", count.getText().toString());
		assertFalse(ImageDao.getCollectImages().contains(deleted));
		assertFalse(new File(CacheConfig.imageCacheDir, deleted).exists());
		assertFalse(pager.isFinishing());

		String moved = current(pager);
		GroupNameListActivity picker = pickGroup(pager, R.id.group_bottom_move, "图标");
		assertTrue(picker.isFinishing());
		// After the move, the picker starts CollectActivity instead of returning to the pager.
		assertEquals(CollectActivity.class.getName(), started(picker));
		assertEquals("[" + moved + "]", ImageDao.getCollectImagesByType("图标").toString());

		delete(pager);
		assertTrue(pager.isFinishing());
	}
}
