/*
 * Receives the trimmed, non-empty name confirmed in RenameDialog.
 */
package com.zy.designmanual.callback;

public interface NameCallback {

	public void onNameEntered(String name);
}
