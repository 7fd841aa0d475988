/*
 * Declares the app-wide services reached through GB: context, user ID, login state and user info,
 * a shared ACache, system managers, package info, open activities, the current activity and app
 * exit. HttpMgr, NetUtils and FileUtils all call getContext on it.
 */
package com.lanbeza.common.global;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.WindowManager;

import com.lanbeza.common.utils.ACache;
import com.lanbeza.model.UserInfo;

import java.util.List;

/**
 * 全局回调，由Application实现
 */
public interface IGlobal {

	Context getContext();

	String getUserID();

	boolean isLogged();

	UserInfo getUserInfo();

	ACache getGlobalAcache();

	WindowManager getWindowMgr();

	List<Activity> getActivites();

	void exitLanbeZa();

	NotificationManager getNotificationMgr();

	PackageInfo getPackageInfo();

	Activity getCurrentActivity();

	void setCurrentActivity(Activity aty);
}
