/*
 * Shows collected images from the local image cache as a two-column grid, with an optional
 * selected icon over each cell. A caller passes file names and a selection mode to setItems, which
 * redraws the grid. getView turns each name into a file URI under CacheConfig.imageCacheDir and
 * hands it to the shared Universal Image Loader, using options built once in the constructor. Cell
 * size comes from the screen width when a cell is first inflated and is kept in fields for later
 * cells.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.List;

public final class CollectGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Cell width and height in pixels, set on each fresh inflation in getView and reused for
	 * recycled cells.
	 */
	private int columnWidth;
	private int itemHeight;
	/**
	 * 0 hides each cell's selected icon and 1 shows it; any other value leaves a recycled icon as
	 * it was.
	 */
	private int selectionMode;
	private int selectionNone = 0;
	private int selectionShown = 1;
	/**
	 * File names inside the image cache directory; getView casts each element to String.
	 */
	private List items;
	private GridViewHolder holder;
	private ImageLoader imageLoader =ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public CollectGridAdapter(Context context) {
		this.context=context;
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisc(true).showStubImage(R.drawable.pic_add_fail)
		.showImageForEmptyUri(R.drawable.pic_add_fail).showImageOnFail(R.drawable.pic_add_fail)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
		// Initialises the global loader with the application context only if no earlier screen has
		// done so, because displayImage needs an initialised loader.
		if (!imageLoader.isInited()) {
			ImageLoaderHelper.init(this.context.getApplicationContext());
		}
	}
	public final void setItems(List val, int selectionMode) {
		this.items = val;
		this.selectionMode = selectionMode;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null or empty list gives zero cells, so the grid can be shown before setItems is
		// called.
		return ((items == null) || (items.size() <= 0)) ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position) != null ? items.get(position) : null;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			final int width = ((WindowManager) context
            		.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	        int spacing = 12;
	        int columnSpacing = 6;
	        int columns = 2;
	        // Example on a 1080-pixel-wide screen: (1080 - 12 - 6) / 2 = 531 wide, and (int) (531
	        // * 1.778) = 944 high.
	        columnWidth = (width - spacing - columnSpacing) / columns;
	        itemHeight = (int) (columnWidth * 1.778);
	        convertView = LayoutInflater.from(context).inflate(R.layout.collect_grid_item,
					null);
	        holder = new GridViewHolder();
	        holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.imageView1);
	        holder.selectedIcon=(ImageView) convertView.findViewById(R.id.selected_icon);
	        convertView.setTag(holder);
	    }else {
	    	holder = (GridViewHolder) convertView.getTag();
	    }
		// Params are applied on every call, so recycled cells also take the size from the last
		// fresh inflation.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				columnWidth, itemHeight);
		holder.thumbnail.setLayoutParams(param);
		
		if(selectionMode == selectionNone){
			holder.selectedIcon.setVisibility(View.GONE);
		}
		else if (selectionMode == selectionShown) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		}
		
		// A non-String element throws ClassCastException here.
		String uri = "file://"+CacheConfig.imageCacheDir+"/"+(String) items.get(position);
		imageLoader.displayImage(uri, holder.thumbnail, displayOptions);
	
		return convertView;
	}

}
