/*
 * Opens the image grid of a collected group when its row is tapped. It reads the group name from
 * the row's text view and passes it as the typeName extra to CollectGridViewActivity; an empty
 * name shows a toast instead.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.zy.designmanual.R;

/*
 * 收藏组列表点击
 * 跳转到该组的图片列表
 *
 */
final class CollectItemClickListener implements AdapterView.OnItemClickListener {
    private CollectActivity activity;

    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // The tapped row itself. When there is none the click is ignored.
        if (view != null) {
            TextView tv = (TextView) view
                    .findViewById(R.id.image_type_textView4);
            System.out.println("" + tv.getText());
            String typeName = tv.getText().toString();
            // Example: a row whose label is empty gives typeName "", so the toast appears and no
            // screen opens; any non-empty label, even a single space, opens the grid.
            if (!"".equals(typeName) && typeName != null) {
                Intent intent = new Intent();
                intent.setClass(activity, CollectGridViewActivity.class);
                intent.putExtra("typeName", typeName);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "该组没有图片", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
