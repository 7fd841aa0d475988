/*
 * Event bus signal with no payload; the bitmap argument is not kept.
 */
package com.lanbeza.common.eventbus;

import android.graphics.Bitmap;

public class ImageLoadEvent {
	public ImageLoadEvent(Bitmap bitmap) {
	}
}
