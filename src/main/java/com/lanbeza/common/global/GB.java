/*
 * Static holder for one IGlobal; getCallBack returns null until setCallBack has run.
 */
package com.lanbeza.common.global;

/**
 * 全局回调持有者
 */
public class GB {
	private static IGlobal cb;

	public static void setCallBack(IGlobal callBack) {
		cb = callBack;
	}

	public static IGlobal getCallBack() {
		return cb;
	}
}
