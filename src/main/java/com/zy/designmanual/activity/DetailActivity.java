/*
 * Shows one image full-screen and offers three buttons: go back, open the image's group, or
 * collect the image. The image's file name comes from the "picName" intent extra, and the image is
 * loaded from a fixed base URL followed by that name. onCreate fills the title text with the
 * image's source group from ImageDao. It also hashes the full URL into md5Code, which the
 * collection screen receives. The collect icon is re-read from the database in onResume, so a
 * collection made on GroupNameListActivity shows as soon as the user returns.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.callback2.ImageTouchListener;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

public class DetailActivity extends Activity implements OnClickListener {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView detailImage, slideMenuImage;
	private DisplayImageOptions displayOptions;
	private String imageUrl, md5Code;
	/**
	 * These are public static, so code outside this class can reach them without an instance; each
	 * onCreate overwrites them with the views of the newest DetailActivity.
	 */
	public static RelativeLayout titleLayout;
	public static LinearLayout bottomLayout;
	private Intent intent;
	String picName;

	private ImageView groupImage;
	private TextView appNameText;
	private ImageDao dbHelper;
	ImageView collectImage;

	/**
	 * Returns true when the exact name appears in the list from getCollectImages. The list is
	 * fetched again on every call, so the answer reflects collections made on other screens.
	 */
	final boolean isCollected(String image) {
		if (dbHelper.getCollectImages().contains(image)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.slideMenu_ImageView:
			finish();
			break;
		// The name goes under the lowercase key "picname" with action "com.zy.detailactivity";
		// that action makes GroupActivity load every image of this image's source group.
		case R.id.group_ImageView:
			Intent intent1 = new Intent();
			intent1.setAction("com.zy.detailactivity");
			intent1.putExtra("picname", picName);
			intent1.setClass(DetailActivity.this, GroupActivity.class);
			startActivity(intent1);
			break;
		// An image already collected only gets a toast. Otherwise the collection screen receives
		// the name and URL hash under "picName" and "Md5Code" with action "com.zy.DetailActivity",
		// the mode that inserts a new collection.
		case R.id.collect_ImageView:
			if (isCollected(picName)) {
				Toast.makeText(this, "该图片已收藏", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				intent.setClass(DetailActivity.this, GroupNameListActivity.class);
				intent.setAction("com.zy.DetailActivity");
				intent.putExtra("picName", picName);
				intent.putExtra("Md5Code", md5Code);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Create activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the window feature cannot be
		// applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail);
		AppManager.getInstance().addActivity(this);
		detailImage = (ImageView) findViewById(R.id.detail_imageView);
		slideMenuImage = (ImageView) findViewById(R.id.slideMenu_ImageView);
		titleLayout = (RelativeLayout) findViewById(R.id.title_relativeLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_linearLayout);
		intent = getIntent();

		groupImage = (ImageView) findViewById(R.id.group_ImageView);
		appNameText = (TextView) findViewById(R.id.app_name_textView);

		dbHelper = ImageDao.getInstance(DetailActivity.this);
		collectImage = (ImageView) findViewById(R.id.collect_ImageView);

		// The image view is sized to the full display width and height in pixels, so the touch
		// listener starts from a full-screen image.
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		detailImage.setLayoutParams(params);
		// A "picName" extra is required; without it picName.trim() further down throws.
		picName = intent.getStringExtra("picName");
		imageUrl = "http://uimanual.example/UIManual/images/" + picName;
		// The options cache images in memory and on disc, and use one failure drawable while
		// loading, for an empty URI and on error. RGB_565 halves the bytes per pixel compared with
		// ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(R.drawable.pic_add_fail)
				.showImageForEmptyUri(R.drawable.pic_add_fail)
				.showImageOnFail(R.drawable.pic_add_fail)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// The loader is a process-wide singleton that must be initialised before displayImage;
		// checking isInited avoids initialising it twice.
		boolean initedImageLoader = imageLoader.isInited();
		if (!initedImageLoader) {
			ImageLoaderHelper.init(getApplicationContext());
		}

		imageLoader.displayImage(imageUrl, detailImage, displayOptions,
				new DetailImageLoadingListener(this));


		detailImage.setOnTouchListener(new ImageTouchListener(detailImage, this));
		String comeFrom = dbHelper.getComefromByImage(picName.trim());
		appNameText.setText(comeFrom);

		if (isCollected(picName)) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon_press1));
		}else if(!isCollected(picName)) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon1));
		}

		// The hash is taken over the full URL, not the bare name; GroupNameListActivity uses it as
		// the file name of the cached copy it copies.
		md5Code = ImageLoaderHelper.getMd5(imageUrl);
		slideMenuImage.setOnClickListener(this);
		groupImage.setOnClickListener(this);
		collectImage.setOnClickListener(this);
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
		// Runs after onCreate and after returning from the collection screen, so the icon always
		// matches the current database state.
		if (isCollected(picName)) {
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon_press1));
		}else{
			collectImage.setImageDrawable(getResources().getDrawable(
					R.drawable.collect_icon1));
		}
	}
}
