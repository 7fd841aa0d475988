/*
 * Empty marker type implemented by BaseMgr and extended by IMainMgr.
 */
package com.lanbeza.loglic.service;

public interface IBaseMgr {

}
