/*
 * Updates the introduction pager's indicator dots when a page is selected: the dot whose index
 * matches the page gets hongdian, and all other dots get baidian. The scroll callbacks are left
 * empty.
 */
package com.zy.designmanual.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zy.designmanual.R;

final class IntroducePageChangeListener implements
		ViewPager.OnPageChangeListener {
	private IntroduceActivity activity;

	IntroducePageChangeListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// Example: with three dots and page 1 selected, dot 1 gets hongdian and dots 0 and 2 get
		// baidian.
		for (int i = 0; i < activity.dots.size(); i++) {
			if (i == position) {
				((ImageView) activity.dots.get(i))
						.setImageResource(R.drawable.hongdian);
			} else {
				((ImageView) activity.dots.get(i))
						.setImageResource(R.drawable.baidian);
			}
		}
	}
}
