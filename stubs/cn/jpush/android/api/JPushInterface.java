// Stand-in for the JPush push SDK: no push server here; keeps the settings and a registration id made at init.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static boolean debugMode;
	/** null until init, then the same id for this app */
	public static String registrationId;
	public static boolean resumed;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		registrationId = "1a" + Integer.toHexString(context.getPackageName().hashCode());
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}

	public static String getRegistrationID(Context context) {
		return registrationId;
	}
}
