/*
 * Shows remote thumbnails with their titles in a two-column grid and loads the list page by page.
 * The constructor starts the first ImageListLoader load. Each result arrives in onListLoaded,
 * which appends to items, records whether everything is loaded and posts a message to
 * ThumbnailHandler; the handler redraws the grid and hides the loading view. When getView binds
 * the last item and more remain, it shows the loading view and asks for the next page. reload
 * clears the list and resets the loader before starting again.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zy.designmanual.R;
import com.zy.designmanual.activity.MainActivity;
import com.zy.designmanual.callback2.ListCallback;
import com.zy.designmanual.database.ImageListLoader;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.List;

public final class ThumbnailAdapter extends BaseAdapter implements ListCallback {
	private Context context;
	private int columnWidth;
	private int itemHeight;
	private ImageListLoader dataLoader;
	/**
	 * The list passed to the constructor is modified in place by reload and onListLoaded, so the
	 * caller sees the same contents.
	 */
	private List items;
	/**
	 * False until a load reports the end; while it is false, binding the last row requests another
	 * page.
	 */
	private boolean allLoaded = false;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Read from MainActivity.loadingLayout when the adapter is built, so that view must be set
	 * first.
	 */
	LinearLayout loadingView;
	private ThumbnailHolder holder;
	/**
	 * Created on the thread that builds the adapter and bound to that thread's looper, so messages
	 * sent from onListLoaded are handled there.
	 */
	private Handler handler = new ThumbnailHandler(this);
	private int mode;
	private int type;
	private String keyword;

	public ThumbnailAdapter(Context context, List images, int mode,
			int type, String keyword) {
		this.context = context;
		this.items = images;
		this.loadingView = MainActivity.loadingLayout;
		this.mode = mode;
		this.type = type;
		this.keyword = keyword;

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
		dataLoader = new ImageListLoader(context);
		dataLoader.loadImages(this, mode, type, keyword);
	}

	/**
	 * Empties the list, resets the loader, then loads with the given mode, type and keyword.
	 */
	public final void reload(int mode, int type, String keyword) {
		items.clear();
		this.mode = mode;
		this.type = type;
		this.keyword = keyword;
		// The list is cleared and the loader reset before the new load, so the first result is
		// appended to an empty list.
		dataLoader.reset();
		dataLoader.loadImages(this, mode, type, keyword);
	}

	@Override
	public final void onListLoaded(List result, boolean allLoaded) {
		this.allLoaded = allLoaded;
		// Appended, not replaced: each page adds to the rows already shown.
		items.addAll(result);
		if (!allLoaded) {
			// 1 means more pages remain and 2 means this was the last page; ThumbnailHandler
			// redraws and hides the loading view for both.
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// A negative position gives null; a position at or past the end still throws.
		return position >= 0 && items.get(position) != null ? items.get(position) : null;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			final int width = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			int spacing = 12;
			int columnSpacing = 6;
			int columns = 2;
			// Example on a 1080-pixel-wide screen: (1080 - 12 - 6) / 2 = 531 wide, and (int) (531
			// * 1.778) = 944 high.
			this.columnWidth = (width - spacing - columnSpacing) / columns;
			this.itemHeight = (int) (columnWidth * 1.778);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_item, null);

			holder = new ThumbnailHolder(this);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);

		} else {
			holder = (ThumbnailHolder) convertView.getTag();
		}

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				columnWidth, this.itemHeight);

		holder.thumbnail.setLayoutParams(param);

		String uri = "http://imagehost.example/UIManual/smallImages/"
				+ (String) items.get(position);
		imageLoader.displayImage(uri, holder.thumbnail, displayOptions);

		// The same string names both the thumbnail file and the title; elements must be Strings.
		holder.title.setText((CharSequence) items.get(position));

		// last item reached while more pages remain: load the next page
		if (position == items.size() - 1 && !allLoaded) {
			loadingView.setVisibility(View.VISIBLE);
			// The loader keeps its own offset, so the stored mode, type and keyword go with every
			// call.
			dataLoader.loadImages(this, mode, type, keyword);
		}

		return convertView;
	}
}
