/*
 * Follows one collection group's grid screen. Three catalogue images are collected into the
 * default group, and its row opens CollectGridViewActivity. A normal tap there opens GroupActivity
 * for that group. In edit mode a tap selects, and each cell's icon deletes one image from both the
 * collect table and the image cache folder. Deleting all empties the group, and after the next
 * resume the screen is finishing.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class GroupGridTest extends AppTestBase {

	@Test
	public void groupGridOpensThePagerAndDeletesInEditMode() throws Exception {
		MainActivity main = startApp();
		// Collecting main-grid positions 0, 1 and 2 puts notes_1 to notes_3 in the group. The set
		// comparison below ignores the grid's order.
		for (int i = 0; i < 3; i++) {
			collect(main, i, "个人图片");
		}
		CollectActivity collection = openFromDrawer(main, 1, CollectActivity.class).get();
		ListView groups = (ListView) collection.findViewById(R.id.collect_listView);
		shadowOf(Looper.getMainLooper()).idle();
		groups.performItemClick(groups.getChildAt(0), 0, 0);
		ActivityController<CollectGridViewActivity> screen = open(collection, CollectGridViewActivity.class);
		CollectGridViewActivity gridScreen = screen.get();
		GridView grid = (GridView) gridScreen.findViewById(R.id.pictureGridView);
		assertEquals(new HashSet<Object>(Arrays.asList("notes_1.png", "notes_2.png", "notes_3.png")),
				new HashSet<Object>(items(grid)));
		View editBar = gridScreen.findViewById(R.id.edit_delete_relativeLayout);
		assertEquals(View.GONE, editBar.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent pager = shadowOf(gridScreen).getNextStartedActivity();
		assertEquals(GroupActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals("个人图片", pager.getStringExtra("typeName"));

		gridScreen.findViewById(R.id.title_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, editBar.getVisibility());
		View cell = grid.getChildAt(1);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.selected_icon).getVisibility());
		String name = (String) items(grid).get(1);
		// In edit mode a cell tap must not open the pager, so no activity is recorded.
		grid.performItemClick(cell, 1, 1);
		assertEquals(null, shadowOf(gridScreen).getNextStartedActivity());
		// The icon deletes this cell's image: the grid drops from 3 items to 2, the name leaves
		// the collected list, and its file leaves CacheConfig.imageCacheDir.
		cell.findViewById(R.id.selected_icon).performClick();
		assertEquals(2, items(grid).size());
		assertFalse(ImageDao.getCollectImages().contains(name));
		assertFalse(new File(CacheConfig.imageCacheDir, name).exists());

		gridScreen.findViewById(R.id.complete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, editBar.getVisibility());
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.selected_icon).getVisibility());

		gridScreen.findViewById(R.id.title_edit).performClick();
		gridScreen.findViewById(R.id.delete_all).performClick();
		assertEquals(0, items(grid).size());
		assertEquals(0, ImageDao.countCollectByType("个人图片"));
		// The cache folder ends with zero files, so delete_all removed the two remaining images'
		// files as well as their rows.
		assertEquals(0, new File(CacheConfig.imageCacheDir).list().length);
		// The finish is only checked after a pause and a resume, so the screen is expected to
		// notice its empty group on resume.
		screen.pause().resume();
		assertTrue(gridScreen.isFinishing());
	}
}
