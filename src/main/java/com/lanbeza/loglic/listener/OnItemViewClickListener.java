/*
 * Callback carrying the position and view of a clicked item.
 */
package com.lanbeza.loglic.listener;

import android.view.View;

public interface OnItemViewClickListener {
	 void onItemViewClick(int position,View view);
}
