/*
 * Starts an activity by class. It can copy a Bundle's extras into the Intent, where a null bundle
 * adds nothing, or request a result with the caller's request code.
 */
package com.lanbeza.activity.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转
 */
public class JumperUtils {

	public static void JumpTo(Activity activity, Class<?> cls) {
		JumpTo(activity, cls, null);
	}

	public static void JumpTo(Activity activity, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivity(intent);
	}

	public static void JumpToForResult(Activity activity, Class<?> cls, int requestCode) {
		activity.startActivityForResult(new Intent(activity, cls), requestCode);
	}
}
