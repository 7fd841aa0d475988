/*
 * Maps each manager interface to its implementation class and creates managers by reflection,
 * handing each one this factory through its constructor.
 */
package com.lanbeza.loglic.factory;

import com.lanbeza.common.log.Logger;
import com.lanbeza.loglic.goods.GoodsMgr;
import com.lanbeza.loglic.goods.IGoodsMgr;
import com.lanbeza.loglic.main.IMainMgr;
import com.lanbeza.loglic.main.MainMgr;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.loglic.task.TaskMgr;
import com.lanbeza.loglic.theme.IThemeMgr;
import com.lanbeza.loglic.theme.ThemeMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.loglic.user.UserMgr;
import com.lanbeza.loglic.user.integral.IIntegralMgr;
import com.lanbeza.loglic.user.integral.IntegralMgr;
import com.lanbeza.loglic.user.order.IOrderMgr;
import com.lanbeza.loglic.user.order.OrderMgr;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class MgrFactory {

	/**
	 * Filled once in the static block and only read by getService; an interface without an entry
	 * cannot be created.
	 */
	private static final HashMap<Class<?>, Class<?>> serviceImpMap = new HashMap<Class<?>, Class<?>>();
	static {
		serviceImpMap.put(IGoodsMgr.class, GoodsMgr.class);
		serviceImpMap.put(IThemeMgr.class, ThemeMgr.class);
		serviceImpMap.put(ITaskMgr.class, TaskMgr.class);
		serviceImpMap.put(IUserMgr.class, UserMgr.class);
		serviceImpMap.put(IMainMgr.class, MainMgr.class);
		serviceImpMap.put(IOrderMgr.class, OrderMgr.class);
		serviceImpMap.put(IIntegralMgr.class, IntegralMgr.class);

	}

	/**
	 * Builds a new manager on every call with no caching; for example, getService(IGoodsMgr.class)
	 * returns new GoodsMgr(this). Any exception during lookup, construction or the BaseMgr cast is
	 * logged and null is returned, so callers must handle null.
	 */
	@SuppressWarnings("unchecked")
	public synchronized <T> T getService(Class<T> c) {
		T service = null;

		try {
			Class<?> serviceClass = serviceImpMap.get(c);
			if (serviceClass != BaseMgr.class && BaseMgr.class.isAssignableFrom(serviceClass.getClass())) {
				Logger.error(serviceClass + " is NOT extended from BaseMgr");
				return null;
			}

			// getConstructor finds only a public constructor taking exactly one MgrFactory, the
			// shape GoodsMgr declares.
			Constructor<?> constructor = serviceClass.getConstructor(MgrFactory.class);
			BaseMgr baseMgr = (BaseMgr) constructor.newInstance(this);

			service = (T) baseMgr;
		} catch (Exception e) {
			Logger.error(e);
		}

		return service;

	}
}
