/*
 * Opens the detail of the seventh grid item and follows its group icon into GroupActivity, which
 * should list that source app's five images in order under the app's name. The counter shows the
 * current page, counted from one, beside the total.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zy.designmanual.R;
import com.zy.designmanual.domain.ImageInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppPagerTest extends AppTestBase {

	private static String text(GroupActivity pager, int id) {
		return ((TextView) pager.findViewById(id)).getText().toString();
	}

	@Test
	public void groupIconPagesThroughTheSourceAppsImages() throws Exception {
		DetailActivity detail = openDetail(startApp(), 6).get();
		detail.findViewById(R.id.group_ImageView).performClick();
		GroupActivity pager = next(detail, GroupActivity.class);
		List<String> names = new ArrayList<String>();
		// imageList holds ImageInfo entries, and their image names give the page order.
		for (Object info : pager.imageList) {
			names.add(((ImageInfo) info).getImage());
		}
		assertEquals(Arrays.asList("weather_1.png", "weather_2.png", "weather_3.png",
				"weather_4.png", "weather_5.png"), names);
		assertEquals("Sunny Weather", text(pager, R.id.group_title));
		assertEquals("1", text(pager, R.id.group_num));
		assertEquals("5", text(pager, R.id.group_count));

		// Page index 3 shows as 4 because the counter starts at one, while the total stays 5.
		pager.viewPager.setCurrentItem(3);
		assertEquals("4", text(pager, R.id.group_num));
		assertEquals("5", text(pager, R.id.group_count));
	}
}
