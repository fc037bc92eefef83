/*
 * Shows a two-page introduction in a ViewPager, with two dot indicators and a button. Both pages
 * are inflated here and kept in the package-private views list, and the two dot ImageViews go into
 * dots. The pager adapter, page listener and button listener each receive the activity, and these
 * lists are built before any of them is attached.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;

import java.util.ArrayList;

public class IntroduceActivity extends Activity {

	private ViewPager viewPager;
	private View page1, page2;
	ArrayList views;
	ArrayList dots;
	private IntroducePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // （需在setContentView前调用）
		super.onCreate(savedInstanceState);
		// Portrait orientation is fixed here, before the content view is set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.introduce_main);
		AppManager.getInstance().addActivity(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Each page is inflated with no parent; the ViewPager adds it when the adapter supplies
		// it.
		page1 = LayoutInflater.from(this)
				.inflate(R.layout.introduce_activity, null);
		page2 = LayoutInflater.from(this).inflate(R.layout.introduce2_activity,
				null);
		views = new ArrayList();
		views.add(page1);
		views.add(page2);
		pagerAdapter = new IntroducePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		dots = new ArrayList();
		dots.add((ImageView) findViewById(R.id.imageView_dian));
		dots.add((ImageView) findViewById(R.id.imageView2_dian));
		Button button = (Button) findViewById(R.id.button);
		button.setOnClickListener(new IntroduceButtonClickListener(this));

		((ImageView) dots.get(0)).setImageResource(R.drawable.hongdian);
		viewPager.setOnPageChangeListener(new IntroducePageChangeListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
