/*
 * Event bus message that pairs a bitmap to share with the wxFriend flag; both are set at
 * construction.
 */
package com.lanbeza.common.eventbus;

import android.graphics.Bitmap;

public class ShareEvent {
	private Bitmap bitmap;
	private boolean wxFriend;

	public ShareEvent(Bitmap bitmap, boolean wxFriend) {
		this.bitmap = bitmap;
		this.wxFriend = wxFriend;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isWxFriend() {
		return wxFriend;
	}
}
