/*
 * Works through the collection list. The default group and six added groups show their image
 * counts, with the first image as an icon, and a tap opens that group's grid. Each row's popup
 * renames the group, deletes it, or starts its slideshow, and the default group's popup keeps
 * rename and delete disabled. The helpers share the groups field, which the test must set before
 * calling them.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MyCollectionTest extends AppTestBase {
	/**
	 * Set by the test once the collection screen exists; row, popup and rename all read it.
	 */
	private ListView groups;

	/**
	 * getChildAt counts only visible rows, so the position is shifted by the first visible one.
	 * For example, with row 4 first visible, position 6 is child 2. Idling first makes sure the
	 * rows are laid out.
	 */
	private View row(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return groups.getChildAt(position - groups.getFirstVisiblePosition());
	}

	/** Opens the popup of the row at position and returns its content. */
	private View popup(int position) {
		row(position).findViewById(R.id.detail_more_imageView).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Fills the rename dialog's field and presses yes. When the name is refused, the test
	 * dismisses the dialog itself before the next rename.
	 */
	private void rename(int position, String name) {
		popup(position).findViewById(R.id.rename_textView).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText(name);
		dialog.findViewById(R.id.yesTextView).performClick();
	}

	@Test
	public void groupsShowCountsAndOpenRenameDeleteAndPage() throws Exception {
		MainActivity main = startApp();
		collect(main, 0, "个人图片");
		ActivityController<CollectActivity> collection = openFromDrawer(main, 1, CollectActivity.class);
		groups = (ListView) collection.get().findViewById(R.id.collect_listView);
		// Each tap on the add icon opens the input that addGroup fills. Six rounds give 分组1 to 分组6
		// after the default group.
		for (int i = 1; i <= 6; i++) {
			collection.get().findViewById(R.id.add_ImageView).performClick();
			addGroup(collection.get(), "分组" + i);
		}
		collect(main, 1, "分组6");
		// Pausing and resuming comes before the checks, so the list must show groups and images
		// that were added while it was open.
		collection.pause().resume();
		assertEquals(Arrays.asList("个人图片", "分组1", "分组2", "分组3", "分组4", "分组5", "分组6"),
				items(groups));
		// Row 0 counts the one image collected at the start. Row 1, a new empty group, reads 0.
		assertEquals("1", ((TextView) row(0).findViewById(R.id.num_textView2)).getText().toString());
		assertEquals("0", ((TextView) row(1).findViewById(R.id.num_textView2)).getText().toString());
		ImageView icon = (ImageView) row(0).findViewById(R.id.icon_imageView1);
		// The icon is loaded asynchronously through Universal Image Loader from notes_1.png in the
		// cache folder. Waiting for both the bitmap drawable and the memory-cache entry keeps the
		// check from running before the load ends.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && !MemoryCacheUtils
				.findCachedBitmapsForImageUri("file://" + CacheConfig.imageCacheDir + "/notes_1.png",
						ImageLoader.getInstance().getMemoryCache()).isEmpty());
		assertTrue(MemoryCacheUtils.findCachedBitmapsForImageUri(
				"file://" + CacheConfig.imageCacheDir + "/notes_1.png",
				ImageLoader.getInstance().getMemoryCache())
				.contains(((BitmapDrawable) icon.getDrawable()).getBitmap()));

		// Scrolling first keeps row 6 among the visible children, so row(6) can find it.
		groups.setSelection(6);
		groups.performItemClick(row(6), 6, 6);
		Intent grid = shadowOf(collection.get()).getNextStartedActivity();
		assertEquals(CollectGridViewActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals("分组6", grid.getStringExtra("typeName"));

		// A blank name (one space) must be refused with a toast, and the group keeps its name.
		rename(6, " ");
		assertEquals("分组名不能为空", ShadowToast.getTextOfLatestToast());
		ShadowDialog.getLatestDialog().dismiss();
		rename(6, "界面");
		assertEquals("界面", items(groups).get(6));
		// Renaming keeps the group's images with it: notes_2, collected into 分组6, is now listed
		// under 界面.
		assertEquals("[notes_2.png]", ImageDao.getCollectImagesByType("界面").toString());

		popup(6).findViewById(R.id.delete_group_textView).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Deleting the group drops its row, from seven to six, and also removes its collected
		// image.
		assertEquals(6, items(groups).size());
		assertFalse(ImageDao.getCollectImages().contains("notes_2.png"));

		popup(1).findViewById(R.id.slide_textView).performClick();
		// Group 1 has no images, so its slideshow entry only shows a toast.
		assertEquals("该分组没有图片", ShadowToast.getTextOfLatestToast());
		groups.setSelection(0);
		View menu = popup(0);
		// The default group at position 0 cannot be renamed or deleted, but its slideshow entry
		// opens GroupActivity with the group's name.
		assertFalse(menu.findViewById(R.id.rename_textView).isEnabled());
		assertFalse(menu.findViewById(R.id.delete_group_textView).isEnabled());
		menu.findViewById(R.id.slide_textView).performClick();
		Intent pager = shadowOf(collection.get()).getNextStartedActivity();
		assertEquals(GroupActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals("个人图片", pager.getStringExtra("typeName"));
	}
}
