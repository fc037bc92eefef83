/*
 * Backs a full-screen image ViewPager. Each page is a new ImageView sized to the display, which
 * the Universal Image Loader fills from a remote URL built from an ImageInfo's image name.
 * instantiateItem adds the page to the pager and returns the view itself as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. Each load reports to
 * a PagerImageLoadingListener, which enables or disables the collect button passed into the
 * constructor.
 */
package com.zy.designmanual.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zy.designmanual.R;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.domain.ImageInfo;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
	private List images;
	private Context context;
	/**
	 * Holds the URL of the most recently instantiated page, which is overwritten in the same way
	 * as position.
	 */
	private String imageUrl;
	private Activity activity;
	private ProgressDialog progressDialog;
	/**
	 * Overwritten by every instantiateItem call; the pager also builds neighbouring pages, so this
	 * holds the last page created, not necessarily the one on screen.
	 */
	private int position;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	ImageView collectImage;

	public ImagePagerAdapter(Context context, List imagesList,
			String currentImage, RelativeLayout layout, ImageView collectImage) {
		this.context = context;
		this.images = imagesList;

		// 使用一个ImageView接收返回来的句柄
		this.collectImage = collectImage;

		// The context must be an Activity; instantiateItem uses it to read the display size.
		activity = (Activity) this.context;

		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showStubImage(R.drawable.pic_add_fail)
				.showImageForEmptyUri(R.drawable.pic_add_fail)
				.showImageOnFail(R.drawable.pic_add_fail)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		if (!imageLoader.isInited()) {
			ImageLoaderHelper.init(this.context.getApplicationContext());
		}
		ImageDao.getInstance(this.context);

		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage("正在加载……");
	}

	public final void setImages(List imagesList) {
		this.images = imagesList;
		notifyDataSetChanged();
	}

	@Override
	public final void destroyItem(View container, int position1,
                                  Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	@Override
	public final Object instantiateItem(View container, int position1) {
		// getCount equals images.size(), so the remainder leaves in-range indices unchanged, e.g.
		// 3 % 5 = 3.
		position = position1 % images.size();
		imageUrl = "http://uimanual.example/UIManual/images/"
				+ ((ImageInfo) images.get(position)).getImage();
		ImageView imageView = new ImageView(context);
		Display d = activity.getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();
		// The page takes the full display width and height.
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(width, height);
		imageView.setLayoutParams(param);

		// Every page's load drives the same collectImage, so the latest event from any page
		// decides its state.
		imageLoader.displayImage(imageUrl, imageView, displayOptions,
				new PagerImageLoadingListener(this));

		((ViewPager) container).addView(imageView);

		return imageView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
