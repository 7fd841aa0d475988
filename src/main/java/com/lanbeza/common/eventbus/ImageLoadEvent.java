package com.lanbeza.common.eventbus;

import android.graphics.Bitmap;

public class ImageLoadEvent {
	private Bitmap bitmap;

	public ImageLoadEvent(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
