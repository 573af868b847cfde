/*
 * Callback that reports the position of an item that was removed.
 */
package com.quaratra.kcube.ui.adapter.labelAdapter;

public interface OnRemoveListener {

	void onItemRemoved(int position);

}
