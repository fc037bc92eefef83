/*
 * Checks filtering by image type from the search screen. Tapping a type cell returns that type to
 * the main screen, whose grid then shows only that type's images.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zy.designmanual.R;

import org.junit.Test;

import java.util.Arrays;

public class TypeFilterTest extends AppTestBase {

	@Test
	public void aTypeShowsOnlyThatTypesImages() throws Exception {
		MainActivity main = startApp();
		main.findViewById(R.id.seek_LinearLayout).performClick();
		SeekActivity seek = next(main, SeekActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		GridView types = (GridView) seek.findViewById(R.id.type_gridView);
		// Child 6 of the type grid must be labelled 登录. Idling first lays out the cells so
		// getChildAt finds them.
		TextView login = (TextView) types.getChildAt(6).findViewById(R.id.grid_item_tv);
		assertEquals("登录", login.getText().toString());

		types.performItemClick(types.getChildAt(6), 6, 6);
		returnResult(main, seek);
		loadPage();
		// Only weather_2 and mail_2 have this type, so one page holds both, in that order.
		assertEquals(Arrays.asList("weather_2.png", "mail_2.png"), gridItems(main));
	}
}
