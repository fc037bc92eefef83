/*
 * Checks that the main grid loads the catalogue ten images at a time. The first page shows notes
 * and weather, and reaching its end adds ten more starting with music_1. The third load adds only
 * the last four mail images, 24 in all. The loading bar is hidden after each page.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zy.designmanual.R;

import org.junit.Test;

import java.util.Arrays;

public class MainGridTest extends AppTestBase {

	@Test
	public void gridPagesThroughTheCatalogueAsItScrolls() throws Exception {
		MainActivity main = startApp();
		View loading = main.findViewById(R.id.jiazai_linearLayout);
		GridView grid = (GridView) main.findViewById(R.id.pictureGridView);
		assertEquals(Arrays.asList("notes_1.png", "notes_2.png", "notes_3.png", "notes_4.png",
				"notes_5.png", "weather_1.png", "weather_2.png", "weather_3.png", "weather_4.png",
				"weather_5.png"), gridItems(main));
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals("notes_1.png",
				((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText().toString());

		// Position 9 is the last of the first ten, so selecting it brings the grid to its end;
		// items 10 to 19 are expected next.
		grid.setSelection(9);
		loadPage();
		assertEquals(20, gridItems(main).size());
		assertEquals("music_1.png", gridItems(main).get(10));
		assertEquals(View.GONE, loading.getVisibility());

		grid.setSelection(19);
		loadPage();
		// Only 4 images remain after the first 20, so the list ends at 24 entries, not 30.
		assertEquals(Arrays.asList("mail_1.png", "mail_2.png", "mail_3.png", "mail_4.png"),
				gridItems(main).subList(20, 24));
		assertEquals(View.GONE, loading.getVisibility());
	}
}
