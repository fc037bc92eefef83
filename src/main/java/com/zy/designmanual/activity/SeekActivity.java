/*
 * Builds a search screen from a text field, a confirm button and a grid of UI types filled by
 * TypeAdapter, and gives each input its own listener holding this activity. The screen is listed
 * with AppManager from onCreate to onDestroy, and it reports pause and resume to the analytics
 * agent.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.TypeAdapter;

/**
 * Search screen: a keyword or a UI type goes back to MainActivity as the result's action.
 */
public class SeekActivity extends Activity {
	EditText searchEdit;
	String searchText;
	String editAction = "com.action.keyword";
	String typeAction = "com.action.type";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seek);
		AppManager.getInstance().addActivity(this);
		this.searchEdit = ((EditText) findViewById(R.id.search_editText));
		findViewById(R.id.search_button).setOnClickListener(new SearchConfirmListener(this));
		GridView typeGridView = (GridView) findViewById(R.id.type_gridView);
		typeGridView.setAdapter(new TypeAdapter(this));
		typeGridView.setOnItemClickListener(new TypeItemClickListener(this));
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
