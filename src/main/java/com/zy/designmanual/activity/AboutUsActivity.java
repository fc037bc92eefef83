/*
 * Shows a static about page; it registers with AppManager in onCreate, unregisters in onDestroy,
 * and tapping the image runs AboutUsBackListener.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;

public class AboutUsActivity extends Activity {
	private ImageView aboutImage;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_aboutus);
		// Registering also locks this screen to portrait, because addActivity sets the requested
		// orientation.
		AppManager.getInstance().addActivity(this);
		getIntent();
		this.aboutImage = ((ImageView) findViewById(R.id.about_ImageView));
		this.aboutImage.setOnClickListener(new AboutUsBackListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
