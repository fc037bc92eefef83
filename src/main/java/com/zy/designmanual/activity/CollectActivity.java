/*
 * Lists favourite group names read from ImageDao. The list is loaded in onCreate and again in
 * every onResume, so a group added in AddGroupActivity shows up on return. The add button opens
 * AddGroupActivity, and row taps go to CollectItemClickListener.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.CollectGroupAdapter;
import com.zy.designmanual.database.ImageDao;

import java.util.List;

public class CollectActivity extends Activity implements View.OnClickListener {
	private CollectGroupAdapter adapter;
	private ImageView backButton;
	private ImageView addButton;
	private ImageDao favoriteDao;
	ListView listView;

	/**
	 * Re-reads every group name from ImageDao and passes the list to the adapter; favoriteDao and
	 * adapter must both be assigned before it runs.
	 */
	private void refreshGroups() {
		List<String> groups = this.favoriteDao.getGroupTypes();
		this.adapter.setGroups(groups);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.add_ImageView:
			Intent intent = new Intent();
			intent.setClass(CollectActivity.this,
					AddGroupActivity.class);

			startActivity(intent);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mycollect);
		AppManager.getInstance().addActivity(this);
		this.backButton = ((ImageView) findViewById(R.id.back_ImageView));
		this.backButton.setOnClickListener(this);
		this.listView = ((ListView) findViewById(R.id.collect_listView));
		// The adapter and DAO are created before refreshGroups is called below, because it uses
		// both.
		this.adapter = new CollectGroupAdapter(this);
		this.favoriteDao = ImageDao.getInstance(this);
		this.addButton = ((ImageView) findViewById(R.id.add_ImageView));
		this.addButton.setOnClickListener(this);
		refreshGroups();
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new CollectItemClickListener(this));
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
		// onResume also runs right after onCreate, so on first launch the groups are queried
		// twice; on a return from AddGroupActivity this call is what shows the new group.
		refreshGroups();
		super.onResume();
	}
}
