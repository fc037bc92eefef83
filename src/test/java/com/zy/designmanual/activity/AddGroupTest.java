/*
 * Checks the three ways into AddGroupActivity: the add button of the picker opened from a detail
 * screen's collect control, the collection screen's add button, and the add item of a group row's
 * popup. After each add the test pauses and resumes the hosting screen before it compares the
 * group names in order. It then checks that an empty or existing name keeps the add screen open
 * with a toast, and that in the back dialog only the positive button finishes the screen.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AddGroupTest extends AppTestBase {

	@Test
	public void groupsAreAddedFromThePickerTheCollectionAndItsPopup() throws Exception {
		MainActivity main = startApp();
		DetailActivity detail = openDetail(main, 0).get();
		detail.collectImage.performClick();
		ActivityController<GroupNameListActivity> picker = open(detail, GroupNameListActivity.class);
		picker.get().findViewById(R.id.add_group_but).performClick();
		addGroup(picker.get(), "图标");
		picker.pause().resume();
		assertEquals(Arrays.asList("个人图片", "图标"),
				items((ListView) picker.get().findViewById(R.id.add_group_listView1)));

		ActivityController<CollectActivity> collection = openFromDrawer(main, 1, CollectActivity.class);
		ListView groups = (ListView) collection.get().findViewById(R.id.collect_listView);
		collection.get().findViewById(R.id.add_ImageView).performClick();
		addGroup(collection.get(), "按钮");
		collection.pause().resume();
		// Runs pending main-looper work so the list has laid out a row that can be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		groups.getChildAt(0).findViewById(R.id.detail_more_imageView).performClick();
		// The popup window is not in the activity's view tree, so it is reached through the
		// application's shadow.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.add_group_textView).performClick();
		addGroup(collection.get(), "卡片");
		collection.pause().resume();
		assertEquals(Arrays.asList("个人图片", "图标", "按钮", "卡片"), items(groups));

		collection.get().findViewById(R.id.add_ImageView).performClick();
		AddGroupActivity add = next(collection.get(), AddGroupActivity.class);
		add.findViewById(R.id.finish_textView).performClick();
		// An empty name is refused with a toast.
		assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.editText1)).setText("图标");
		add.findViewById(R.id.finish_textView).performClick();
		assertEquals("该分组已存在", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());

		add.findViewById(R.id.back_ImageView).performClick();
		AlertDialog discard = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		discard.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's button handling is posted to the main looper, so it has to run before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(discard.isShowing());
		assertFalse(add.isFinishing());
		add.findViewById(R.id.back_ImageView).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(add.isFinishing());
		// Still four groups, because leaving through the back dialog adds nothing.
		assertEquals(4, items(groups).size());
	}
}
