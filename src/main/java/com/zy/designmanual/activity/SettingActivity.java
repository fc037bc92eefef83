/*
 * Settings screen that handles the clicks of its back, update and about views in one handler,
 * dispatched by view id. The update item sets a new UpdateResponseListener before it asks the
 * update agent to check, and the about item starts AboutUsActivity on top of this screen. The
 * screen is listed with AppManager for as long as it exists.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zy.designmanual.R;

/**
 * Settings: check for an update, open the about screen, go back.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	/**
	 * Set to the activity itself in onCreate and handed to the update agent.
	 */
	Context context;

	public void onClick(View v) {
		// Ids other than these three fall through and do nothing.
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.update_textView:
			UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
			UmengUpdateAgent.update(this.context);
			break;
		case R.id.about_textView:
			Intent intent = new Intent();
			intent.setClass(this, AboutUsActivity.class);
			startActivity(intent);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		AppManager.getInstance().addActivity(this);
		this.context = this;
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.update_textView).setOnClickListener(this);
		findViewById(R.id.about_textView).setOnClickListener(this);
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
