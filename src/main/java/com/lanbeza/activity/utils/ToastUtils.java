/*
 * Shows a short toast using the context from GB.getCallBack(), so callers need no Context of their
 * own.
 */
package com.lanbeza.activity.utils;

import android.widget.Toast;

import com.lanbeza.common.global.GB;

/**
 * 提示信息
 */
public class ToastUtils {

	public static void showToastMessage(String msg) {
		Toast.makeText(GB.getCallBack().getContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
