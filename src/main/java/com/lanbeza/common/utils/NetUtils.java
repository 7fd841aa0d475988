/*
 * Answers connectivity queries through the ConnectivityManager from GB's context, and delegates
 * the device ID to HttpMgrUtils.
 */
package com.lanbeza.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanbeza.common.global.GB;

public class NetUtils {

	/**
	 * 描述：网络是否连接
	 */
	public static boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) GB.getCallBack().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// When there is no active network, the info is null and the result is false.
		return info != null && info.isConnected();
	}

	/**
	 * 描述：设备唯一标识
	 */
	public static String getDeviceId(Context context) {
		return HttpMgrUtils.getUserToken(context);
	}
}
