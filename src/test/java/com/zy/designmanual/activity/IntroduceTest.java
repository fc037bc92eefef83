/*
 * Checks the two-page introduction that a first launch reaches. The page dots swap drawables as
 * the pager moves, and the button finishes the introduction and starts the main screen.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zy.designmanual.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroduceTest extends AppTestBase {

	@Test
	public void secondPageMovesTheDotAndTheButtonOpensMain() throws Exception {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launcherIntent()).setup().get();
		// The logo screen's setup runs on this named thread. Joining it before next() makes sure
		// the start of IntroduceActivity has been recorded.
		join("com.zy.designmanual.activity.LogoInitThread");
		IntroduceActivity intro = next(logo, IntroduceActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
		ImageView dot1 = (ImageView) intro.findViewById(R.id.imageView_dian);
		ImageView dot2 = (ImageView) intro.findViewById(R.id.imageView2_dian);
		assertEquals(2, pager.getChildCount());
		assertEquals(R.drawable.hongdian, shadowOf(dot1.getDrawable()).getCreatedFromResId());

		// Moving to page 1 must turn dot 1 from hongdian to baidian and dot 2 to hongdian. Each
		// drawable is identified by the resource it was created from.
		pager.setCurrentItem(1);
		assertEquals(R.drawable.baidian, shadowOf(dot1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.hongdian, shadowOf(dot2.getDrawable()).getCreatedFromResId());

		intro.findViewById(R.id.button).performClick();
		assertTrue(intro.isFinishing());
		next(intro, MainActivity.class);
	}
}
