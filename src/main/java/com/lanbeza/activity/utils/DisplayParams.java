/*
 * Lazily created singleton that holds the screen width in pixels, read from the first Context
 * passed in. Later contexts are ignored and the value is never read again.
 */
package com.lanbeza.activity.utils;

import android.content.Context;

/**
 * 屏幕参数
 */
public class DisplayParams {

	private static DisplayParams singleton;

	public int screenWidth;

	private DisplayParams(Context context) {
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	public static DisplayParams getInstance(Context context) {
		if (singleton == null) {
			singleton = new DisplayParams(context);
		}
		return singleton;
	}
}
