/*
 * Opens the shared group-actions popup beside a row's more button and records that row as the
 * adapter's selected group. It shifts the popup to the left of the button and disables rename and
 * delete for the first group. It then picks a background that matches whether the popup ended up
 * above or below the button.
 */
package com.zy.designmanual.adapter;

import android.view.View;

import com.zy.designmanual.R;

final class MoreButtonClickListener implements View.OnClickListener {

    private final int position;
    private CollectGroupAdapter adapter;

    MoreButtonClickListener(CollectGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View arg0) {
        // Width comes from the most recently bound row's more button; with a width of 48 and
        // density 2.0, popWidth is 36 and the popup moves 84 pixels left.
        int headWidth = adapter.holder.moreButton.getLayoutParams().width;
        int popWidth = CollectGroupAdapter.dpToPx(adapter.context, 18);
        adapter.popupWindow.showAsDropDown(arg0, -(headWidth + popWidth), 0);
        adapter.selectedPosition = position;

        // The first group cannot be renamed or deleted, because those entries are disabled here.
        if (adapter.selectedPosition == 0) {
            adapter.renameText.setEnabled(false);
            adapter.deleteText.setEnabled(false);
        } else {
            adapter.renameText.setEnabled(true);
            adapter.deleteText.setEnabled(true);
        }

        // Checked after showAsDropDown, because only then is the popup's placement known.
        if (adapter.popupWindow.isAboveAnchor()) {
            adapter.popupWindow.getContentView().setBackgroundResource(
                    R.drawable.windows_list2);
        } else
            adapter.popupWindow.getContentView().setBackgroundResource(
                    R.drawable.windows_list);
    }
}
