/*
 * Pager adapter that serves the introduction activity's prebuilt views list. Each page is the view
 * at its position: it is added to the pager when instantiated and removed when destroyed, and the
 * count is the list size.
 */
package com.zy.designmanual.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 关于产品pagerAdapter
 *
 */
final class IntroducePagerAdapter extends PagerAdapter {
	private IntroduceActivity activity;

	IntroducePagerAdapter(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(View container,
			int position, Object object) {
		((ViewPager) container).removeView((View) activity.views.get(position));
	}

	@Override
	public final int getCount() {
		return activity.views.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.views.get(position));
		return activity.views.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the very view it added as the
		// page's key object.
		return view == object;
	}
}
