// Stand-in for the JPush push SDK: no push server here; keeps a registration id made at init.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	/** null until init, then the same id for this app */
	public static String registrationId;

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		registrationId = "1a" + Integer.toHexString(context.getPackageName().hashCode());
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static String getRegistrationID(Context context) {
		return registrationId;
	}
}
