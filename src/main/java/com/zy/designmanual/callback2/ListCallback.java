/*
 * Receives a raw list of loaded items and a boolean flag.
 */
package com.zy.designmanual.callback2;

import java.util.List;

public interface ListCallback {

	void onListLoaded(@SuppressWarnings("rawtypes") List list, boolean hasMore);
}
