package com.zy.designmanual.activity;

import android.widget.GridView;

import com.zy.designmanual.R;

import org.junit.Test;

/**
 * The app's start in its host (README): a first launch from the launcher's intent, through the
 * introduction, to the main screen, then prints what the main grid shows.
 */
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainActivity main = startApp();
		GridView grid = (GridView) main.findViewById(R.id.pictureGridView);
		System.out.println("Started " + main.getClass().getSimpleName() + "; the main grid shows "
				+ grid.getAdapter().getCount() + " images: " + gridItems(main));
	}
}
