/*
 * Closes the delete confirmation dialog when its negative button is pressed; the constructor
 * ignores its argument and nothing is deleted.
 */
package com.zy.designmanual.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    DeleteCancelListener(DeleteClickListener deleteClickListener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
