/*
 * Registered as the group popup's dismiss listener; both the constructor and onDismiss do nothing.
 */
package com.zy.designmanual.adapter;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    PopupDismissListener(CollectGroupAdapter collectGroupAdapter) {
    }

    @Override
    public final void onDismiss() {
    }
}
