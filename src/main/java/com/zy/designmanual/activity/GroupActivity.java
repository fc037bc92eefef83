/*
 * Pages through a list of ImageInfo picked by the launching intent's action.
 * "com.zy.detailactivity" loads every image that shares the given image's source group and hides
 * the bottom bar. Either collection action loads the collected images of one type in reverse order
 * and shows the move/delete bar. The collect, move and delete buttons all act on
 * viewPager.getCurrentItem(). Page changes update the 1-based counter and the collect icon.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.ImagePagerAdapter;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.domain.ImageInfo;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends Activity implements
		OnPageChangeListener, OnClickListener {
	ImagePagerAdapter adapter;
	ViewPager viewPager;
	TextView countText, numText;
	private String groupName, picName;
	/**
	 * This initializer runs during construction, before onCreate, and hands the activity itself to
	 * getInstance as its context.
	 */
	ImageDao dbHelper = ImageDao.getInstance(this);
	/**
	 * A raw list whose elements are ImageInfo, cast at each use.
	 */
	List imageList;
	private List tempList;
	String typeName;
	private RelativeLayout titleLayout, bottomLayout;
	private ImageView backImage, collectImage, deleteImage;
	private TextView titleText, moveText;

	private String md5Code;

	/**
	 * Looks the name up in the list from getCollectImages, fetched again on every call.
	 */
	private boolean isCollected(String image) {
		if(dbHelper.getCollectImages().contains(image)) {
			return true;
		}else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_detail_imageview:
			intent = new Intent();
			intent.setClass(GroupActivity.this, DetailActivity.class);
			// Result code 3 with an intent aimed at DetailActivity; a caller sees it only if it
			// started this screen for a result.
			setResult(3, intent);
			finish();
			break;
		case R.id.group_collect_ImageView:
			// The hash is built from the same base URL plus image name as in DetailActivity, so
			// both screens hand GroupNameListActivity the same cache key for one image.
			if (isCollected(((ImageInfo) imageList.get(viewPager.getCurrentItem())).getImage())) {
				Toast.makeText(this, "该图片已收藏", Toast.LENGTH_SHORT).show();
			} else {
				md5Code = ImageLoaderHelper
						.getMd5("http://uimanual.example/UIManual/images/"
								+ ((ImageInfo) imageList.get(viewPager
										.getCurrentItem())).getImage());
				intent = new Intent();
				intent.setClass(GroupActivity.this, GroupNameListActivity.class);
				intent.setAction("com.zy.fromDetailtoGroup");
				intent.putExtra("picName",
						((ImageInfo) imageList.get(viewPager.getCurrentItem()))
								.getImage());
				intent.putExtra("Md5Code", md5Code);
				startActivity(intent);
			}
			break;
		// Move passes only the name, under "picname", with action "com.zy.GroupActivity". That
		// mode makes GroupNameListActivity update the existing collect type instead of inserting a
		// new collection.
		case R.id.group_bottom_move:
			Intent intent3 = new Intent(GroupActivity.this,
					GroupNameListActivity.class);
			intent3.setAction("com.zy.GroupActivity");
			intent3.putExtra("picname",
					((ImageInfo) imageList.get(viewPager.getCurrentItem()))
							.getImage());
			startActivity(intent3);
			break;
		case R.id.group_bottom_delete:
			// Only the dialog is built here; the confirm and cancel listeners receive the activity
			// and carry out the choice.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("提示");
			dialog.setMessage("确实要删除？")
					.setPositiveButton("确定",
							new GroupDeleteConfirmListener(GroupActivity.this))
					.setNegativeButton("取消",
							new GroupDeleteCancelListener(this));
			dialog.create().show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// （需在setContentView(前调用）
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		AppManager.getInstance().addActivity(this);

		bottomLayout = (RelativeLayout) findViewById(R.id.group_bottom_relativeLayout);

		// The action must be one of the three checked below; otherwise imageList stays empty and
		// imageList.get(0) further down throws.
		imageList = new ArrayList();
		if ("com.zy.detailactivity".equals(getIntent().getAction())) {
			picName = getIntent().getStringExtra("picname");
			groupName = dbHelper.getComefromByImage(picName);
			imageList = dbHelper.queryPersonsByComefrom(groupName);
			bottomLayout.setVisibility(View.GONE);
		} else if ("com.zy.collectadapter".equals(getIntent().getAction()) || "com.zy.CollectGridViewActivity".equals(getIntent().getAction())) {
			typeName = getIntent().getStringExtra("typeName");
			tempList = dbHelper.queryCollectByType(typeName);
			// Reverses the query order. For example, tempList [a, b, c] gives c at i=0, b at i=1
			// and a at i=2, so the first page shows the last queried entry.
			for (int i = 0; i < tempList.size(); i++) {
				imageList.add(tempList.get(tempList.size() - i - 1));
			}
			tempList = null;
			// The image handed to the adapter is the first page after reversal.
			picName = ((ImageInfo) imageList.get(0)).getImage();
			bottomLayout.setVisibility(View.VISIBLE);
		}

		viewPager = (ViewPager) findViewById(R.id.group_viewpager);
		numText = (TextView) findViewById(R.id.group_num);
		countText = (TextView) findViewById(R.id.group_count);
		titleLayout = (RelativeLayout) findViewById(R.id.group_title_relativeLayout);
		backImage = (ImageView) findViewById(R.id.back_detail_imageview);
		collectImage = (ImageView) findViewById(R.id.group_collect_ImageView);
		titleText = (TextView) findViewById(R.id.group_title);
		deleteImage = (ImageView) findViewById(R.id.group_bottom_delete);
		moveText = (TextView) findViewById(R.id.group_bottom_move);

		// The total goes to countText and the 1-based position to numText; the pager starts on
		// item 0, so "1" is shown.
		countText.setText(imageList.size() + "");
		numText.setText("1");
		adapter = new ImagePagerAdapter(GroupActivity.this, imageList, picName,
				titleLayout, collectImage);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(this);
		viewPager.setOnClickListener(this);
		backImage.setOnClickListener(this);
		collectImage.setOnClickListener(this);
		moveText.setOnClickListener(this);
		deleteImage.setOnClickListener(this);

		// The title is the source group name in group mode, or the collect type name in collection
		// mode.
		if ("com.zy.detailactivity".equals(getIntent().getAction())) {
			titleText.setText(groupName);
		} else if ("com.zy.collectadapter".equals(getIntent().getAction()) || "com.zy.CollectGridViewActivity".equals(getIntent().getAction())) {
			titleText.setText(typeName);
		}

		if (isCollected(((ImageInfo) imageList.get(viewPager.getCurrentItem())).getImage())) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect1_icon_press));
		}else {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon1));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// position is 0-based, so it is shown plus one; position 2 shows "3".
		numText.setText(position + 1 + "");
		if (isCollected(((ImageInfo) imageList.get(viewPager.getCurrentItem())).getImage())) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon_press1));
		}else if(!isCollected(((ImageInfo) imageList.get(viewPager.getCurrentItem())).getImage())) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon1));
		}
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
		// Re-checks the current page, so a collection or move made on GroupNameListActivity shows
		// here after the user returns.
		if (isCollected(((ImageInfo) imageList.get(viewPager.getCurrentItem())).getImage())) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon_press1));
		}else {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon1));
		}
	}
}
