/*
 * Base for the manager classes, holding the MgrFactory given at construction and returning it
 * unchanged.
 */
package com.lanbeza.loglic.service;

import com.lanbeza.loglic.factory.MgrFactory;

public class BaseMgr implements IBaseMgr {
	private final MgrFactory serviceFactory;

	public BaseMgr(MgrFactory serviceFactory) {
		this.serviceFactory = serviceFactory;
	}

	public MgrFactory getServiceFactory() {
		return serviceFactory;
	}
}
