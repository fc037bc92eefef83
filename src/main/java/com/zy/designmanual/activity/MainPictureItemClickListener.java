/*
 * Opens the detail screen for a tapped thumbnail, passing the grid item's value as the picName
 * extra.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MainPictureItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    MainPictureItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        // The cast assumes the adapter's items are Strings; any other item type throws
        // ClassCastException here.
        String name = (String) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(activity, DetailActivity.class);
        intent.putExtra("picName", name);
        activity.startActivity(intent);
    }
}
