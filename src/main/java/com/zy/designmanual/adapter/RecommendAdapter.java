/*
 * Grid adapter for recommended products. Each cell shows the product name and an icon that
 * Universal Image Loader loads with memory and disk caching, and the launcher icon stands in while
 * loading, for an empty URI, or on failure. The constructor initialises the loader through
 * ImageLoaderHelper if needed, before any displayImage call. Cells reuse their views through a
 * RecommendHolder tag.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zy.designmanual.R;
import com.zy.designmanual.domain.ProductInfo;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.ArrayList;

public final class RecommendAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader imageLoader;
	private ArrayList<ProductInfo> products;
	/**
	 * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and EXACTLY scales the decoded
	 * bitmap to the target view size.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showStubImage(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();

	public RecommendAdapter(Context context, ArrayList<ProductInfo> products, ImageLoader imageLoader) {
		// The check runs on the loader passed in, so it must be the same instance getView will
		// use.
		if (!imageLoader.isInited()) {
			ImageLoaderHelper.init(context);
		}
		this.context = context;
		this.products = products;
		this.imageLoader = imageLoader;
	}

	@Override
	public final int getCount() {
		// The count follows the list size, so products must not be null.
		return this.products.size() < 0 ? 0 : this.products.size();
	}

	@Override
	public final Object getItem(int position) {
		if (this.products.get(position) == null || position < 0) {
			return null;
		}
		return this.products.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RecommendHolder holder;
		// A recycled view is kept only if it is a RelativeLayout; anything else is replaced by a
		// new inflation with a new holder.
		if ((convertView == null) || (!(convertView instanceof RelativeLayout))) {
			convertView = View.inflate(this.context, R.layout.recommend_info, null);
			holder = new RecommendHolder();
			holder.icon = ((ImageView) convertView.findViewById(R.id.iv_recomd_pit));
			holder.name = ((TextView) convertView.findViewById(R.id.tv_recomd_name));
			convertView.setTag(holder);
		} else {
			holder = (RecommendHolder) convertView.getTag();
		}
		// The load runs asynchronously, and the stub icon shows in the cell until it finishes.
		this.imageLoader.displayImage(this.products.get(position).getIcon().toString(), holder.icon, this.options);
		holder.name.setText(this.products.get(position).getName());
		return convertView;
	}
}
