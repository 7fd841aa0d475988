package com.lanbeza.common.eventbus;

import android.graphics.Bitmap;

public class ShareEvent {
	private Bitmap bitmap;
	private boolean flag;

	public ShareEvent(Bitmap bitmap, boolean flag) {
		this.bitmap = bitmap;
		this.flag = flag;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isFlag() {
		return flag;
	}
}
