/*
 * Shows the favourite images of one group, named by the "typeName" extra, in a grid with an edit
 * mode. The title edit button sets editState to editingState and shows the delete bar, while
 * complete restores initialState and hides it. Each change goes to CollectGridAdapter through
 * refreshList together with the current mode. Delete-all removes every image in the group from
 * ImageDao and through ImageLoaderHelper. onResume reloads the list and closes the screen once the
 * group is empty.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.CollectGridAdapter;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectGridViewActivity extends Activity implements
		View.OnClickListener {
	private GridView gridView;
	private ImageView backButton;
	private TextView titleView;
	private ImageView editButton;
	private RelativeLayout editBar;
	private Button deleteAllButton;
	private Button completeButton;
	private CollectGridAdapter adapter;
	private Intent intent;
	/**
	 * Holds this group's image names while delete-all runs; it starts as an empty list.
	 */
	private List<String> groups;
	String typeName;
	ImageDao favoriteDao;
	/**
	 * Display mode handed to the adapter: 0 is normal, and 1, copied from editingState, is
	 * editing.
	 */
	int editState = 0;
	int editingState = 1;
	ImageView selectedIcon;
	/**
	 * Value that editState returns to when complete is pressed; getInitialState exposes it to the
	 * package.
	 */
	private int initialState = 0;

	final int getInitialState() {
		return this.initialState;
	}

	/**
	 * Queries ImageDao again on every call, so the grid reflects deletions, and passes editState
	 * so the adapter draws the matching mode.
	 */
	final void refreshList() {
		List<String> imageNames = this.favoriteDao
				.getCollectImagesByType(this.typeName);
		this.adapter.setItems(imageNames, this.editState);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.complete:
			this.editState = this.initialState;
			this.editBar.setVisibility(View.GONE);
			refreshList();
			break;
		case R.id.delete_all:
			// Takes the name list first and then deletes each image both from the database and
			// through ImageLoaderHelper; a group of 3 gives 3 of each call, and then refreshList
			// shows an empty grid, which stays open until the next onResume closes it.
			this.groups = this.favoriteDao.getCollectImagesByType(this.typeName);
			for (int i = 0; i < this.groups.size(); i++) {
				this.favoriteDao.deleteCollectImage(this.groups.get(i));
				ImageLoaderHelper.deleteImage(this, this.groups.get(i));
			}
			refreshList();
			break;
		case R.id.title_edit:
			this.editState = this.editingState;
			this.editBar.setVisibility(View.VISIBLE);
			refreshList();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_collect_gridview);
		AppManager.getInstance().addActivity(this);
		this.gridView = ((GridView) findViewById(R.id.pictureGridView));
		this.intent = getIntent();
		this.favoriteDao = ImageDao.getInstance(this);
		this.titleView = ((TextView) findViewById(R.id.title));
		this.backButton = ((ImageView) findViewById(R.id.back_ImageView));
		this.backButton.setOnClickListener(this);
		this.editBar = ((RelativeLayout) findViewById(R.id.edit_delete_relativeLayout));
		this.deleteAllButton = ((Button) findViewById(R.id.delete_all));
		this.completeButton = ((Button) findViewById(R.id.complete));
		this.completeButton.setOnClickListener(this);
		this.groups = new ArrayList();
		this.deleteAllButton.setOnClickListener(this);
		this.adapter = new CollectGridAdapter(this);
		this.editButton = ((ImageView) findViewById(R.id.title_edit));
		this.editButton.setOnClickListener(this);
		// typeName must be read before refreshList, because the query filters by it.
		this.typeName = this.intent.getStringExtra("typeName");
		this.titleView.setText(this.typeName);
		refreshList();

		this.gridView.setAdapter(this.adapter);
		// The bar starts hidden, matching editState 0.
		this.editBar.setVisibility(View.GONE);
		this.gridView
				.setOnItemClickListener(new CollectGridViewItemClickListener(
						this));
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
		// Reloads on every resume: an empty group finishes the screen, while a non-empty one is
		// shown in the current editState.
		List<String> nameList = this.favoriteDao.getCollectImagesByType(this.typeName);
		if ((nameList.size() == 0) || (nameList == null)) {
			finish();
		} else {
			this.adapter.setItems(nameList, this.editState);
		}
	}
}
