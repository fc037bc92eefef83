/*
 * Handles ThumbnailAdapter's load messages on the adapter's thread. Every message redraws the
 * grid, codes 1 and 2 also hide the loading view, and any other code only redraws.
 */
package com.zy.designmanual.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//Handler
final class ThumbnailHandler extends Handler {
	private ThumbnailAdapter adapter;
	
	ThumbnailHandler(ThumbnailAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public final void handleMessage(Message msg) {
		adapter.notifyDataSetChanged();
		if (msg.what == 1) {
			adapter.loadingView.setVisibility(View.GONE);
		} else if (msg.what == 2) {
			adapter.loadingView.setVisibility(View.GONE);
		} else if (msg.what == 3) {

		}

	}
}
