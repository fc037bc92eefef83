/*
 * Lists the user's collection groups; each row shows the group name, how many images it holds, and
 * a thumbnail of its latest collected image read from the local cache. getView builds the rows and
 * one shared PopupWindow of group actions: add, rename, delete and open. A row's more button
 * records that row in selectedPosition and opens the popup, and the popup's action listeners later
 * read selectedPosition to know which group to act on. reloadGroups re-reads the names from
 * ImageDao after a change, so the list stays in step with the database.
 */
package com.zy.designmanual.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zy.designmanual.R;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.dialog.RenameDialog;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.List;

//分组
public final class CollectGroupAdapter extends BaseAdapter {
    /**
     * Holder of the row bound last; MoreButtonClickListener reads its more button's width to place
     * the popup.
     */
    GroupViewHolder holder;

    Context context;
    List groups;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;

    ImageDao dataManager;
    /**
     * Index into groups of the row whose more button was pressed last; the rename, delete and open
     * listeners act on this group.
     */
    int selectedPosition = 0;
    /**
     * Created on the first row inflation and shared by every row, so only one action menu exists
     * at a time.
     */
    PopupWindow popupWindow;
    private TextView addGroupText;
    TextView renameText;
    TextView deleteText;
    private TextView slideText;
    RenameDialog renameDialog;

    public CollectGroupAdapter(Context context) {
        this.context = context;
        dataManager = ImageDao.getInstance(context);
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
    }

    /**
     * Converts dp to pixels with rounding: 150 dp at density 2.0 gives 150 * 2.0 + 0.5 = 300.5,
     * truncated to 300.
     */
    public static int dpToPx(Context context, float dp) {
        float densityDpi = context.getResources().getDisplayMetrics().density;
        return (int) (dp * densityDpi + 0.5f);
    }

    /**
     * The add, rename and delete paths call this after changing the data, so the rows show the
     * database's current groups.
     */
    public final void reloadGroups() {
        groups = dataManager.getGroupTypes();
        notifyDataSetChanged();
    }

    public final void setGroups(List val) {
        groups = val;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null or empty list gives zero rows.
        return ((groups == null) || (groups.size() <= 0)) ? 0 : groups.size();
    }

    @Override
    public final Object getItem(int position) {
        return groups.get(position) != null ? groups.get(position) : null;
    }

    @Override
    public final long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {

        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.collect_listview_item, null);
            holder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.icon_imageView1);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.num_textView2);
            holder.typeText = (TextView) convertView
                    .findViewById(R.id.image_type_textView4);
            holder.moreButton = (ImageView) convertView
                    .findViewById(R.id.detail_more_imageView);
            convertView.setTag(holder);

            // Later inflations only close an open popup; the popup and its text views come from
            // the first inflation.
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                View contentView = LayoutInflater.from(context).inflate(
                        R.layout.popup_window, null);

                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The height is fixed at 150 dp, while the width wraps the popup's content.
                int height = dpToPx(context, 150);
                popupWindow = new PopupWindow(contentView, width, height);
                popupWindow.setOutsideTouchable(true);
                // Focusable and outside-touchable with a transparent background drawable, so a
                // touch outside the popup closes it.
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                popupWindow.setOnDismissListener(new PopupDismissListener(this));
                addGroupText = (TextView) contentView
                        .findViewById(R.id.add_group_textView);
                renameText = (TextView) contentView
                        .findViewById(R.id.rename_textView);
                deleteText = (TextView) contentView
                        .findViewById(R.id.delete_group_textView);
                slideText = (TextView) contentView
                        .findViewById(R.id.slide_textView);
            }

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The group name at this position keys both the latest-image lookup and the count;
        // elements must be Strings.
        String latestImage = dataManager.getLatestCollectImage((String) groups
                .get(position));
        String uri = "file://" + CacheConfig.imageCacheDir + "/" + latestImage;
        imageLoader.displayImage(uri, holder.thumbnail, displayOptions);
        holder.countText.setText(String.valueOf(dataManager
                .countCollectByType((String) groups.get(position))));
        holder.typeText.setText((CharSequence) groups.get(position));

        // This listener keeps the row's position; the popup listeners below do not, and read
        // selectedPosition when clicked.
        holder.moreButton.setOnClickListener(new MoreButtonClickListener(this,
                position));

        // New listeners are set on the shared popup views on every getView call; each holds only
        // the adapter, so the latest behaves like the first.
        addGroupText.setOnClickListener(new AddGroupClickListener(this));

        renameText.setOnClickListener(new RenameClickListener(this));

        deleteText.setOnClickListener(new DeleteClickListener(this));

        slideText.setOnClickListener(new OpenGroupClickListener(this));
        return convertView;
    }
}
