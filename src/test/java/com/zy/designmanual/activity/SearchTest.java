/*
 * Checks keyword search. A blank keyword shows a toast and keeps the search screen open. A
 * matching keyword finishes the screen and hands the keyword back, so the main grid shows only
 * matches. A keyword with no match hides the grid behind the empty layout, whose button brings
 * back the catalogue's first page of ten.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SearchTest extends AppTestBase {

	@Test
	public void keywordFiltersTheGridAndANoMatchShowsTheEmptyLayout() throws Exception {
		MainActivity main = startApp();
		main.findViewById(R.id.seek_LinearLayout).performClick();
		SeekActivity seek = next(main, SeekActivity.class);
		// Two spaces count as empty, so whitespace alone is refused.
		seek.searchEdit.setText("  ");
		seek.findViewById(R.id.search_button).performClick();
		assertEquals("输入你想要的应用", ShadowToast.getTextOfLatestToast());
		assertFalse(seek.isFinishing());

		seek.searchEdit.setText("weather");
		seek.findViewById(R.id.search_button).performClick();
		assertTrue(seek.isFinishing());
		// The main screen gets the keyword only through the returned result. weather matches the
		// five weather images, which fit on one page.
		returnResult(main, seek);
		loadPage();
		assertEquals(Arrays.asList("weather_1.png", "weather_2.png", "weather_3.png",
				"weather_4.png", "weather_5.png"), gridItems(main));

		main.findViewById(R.id.seek_LinearLayout).performClick();
		seek = next(main, SeekActivity.class);
		seek.searchEdit.setText("nothing");
		seek.findViewById(R.id.search_button).performClick();
		returnResult(main, seek);
		assertEquals("没有找到相关应用", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, main.findViewById(R.id.pictureGridView).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.empty_relativeLayout).getVisibility());

		// The toMain button restores the unfiltered first page: 10 items, starting with
		// notes_1.png.
		main.findViewById(R.id.toMain_button).performClick();
		loadPage();
		assertEquals(View.VISIBLE, main.findViewById(R.id.pictureGridView).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.empty_relativeLayout).getVisibility());
		assertEquals(10, gridItems(main).size());
		assertEquals("notes_1.png", gridItems(main).get(0));
	}
}
