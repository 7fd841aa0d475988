/*
 * Static entry that hands service lookups by class to one shared MgrFactory.
 */
package com.lanbeza.loglic.service;

import com.lanbeza.loglic.factory.MgrFactory;

/**
 * 获取业务Mgr的入口
 */
public class ContextMgr {
	private static final MgrFactory factory = new MgrFactory();

	public static <T> T getService(Class<T> c) {
		return factory.getService(c);
	}
}
