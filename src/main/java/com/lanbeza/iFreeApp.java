/*
 * Application entry point that, in onCreate, fills static fields with the context, cache and
 * system services and registers an IGlobal callback with GB; the rest of the app reads these
 * through that callback. Login state, user id and user info are all read from the ACache on each
 * call, never held in memory here. JPush is started last.
 */
package com.lanbeza;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyLog;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.global.IGlobal;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用Application
 * Application启动入口
 */
public class iFreeApp extends Application {
	/***Activity列表与当前Activity*/
	private static List<Activity> activities = new ArrayList<Activity>();
	/**
	 * Set only through setCurrentActivity; null until someone calls it.
	 */
	private static Activity activity;
	
	private static Context gContext;
	private static ACache aCache;
	private static WindowManager windowManager;
	private static NotificationManager notificationManager;
	private static PackageManager packageManager;
	
	static {
		// 关闭Volley调试日志
		VolleyLog.DEBUG = false;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		gContext=this;
		aCache = ACache.get(this);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		packageManager = getPackageManager();
		// gbCallBack is an instance field, already built when the constructor finished, so it is
		// non-null here.
		GB.setCallBack(gbCallBack);
		//初始化Logger
		initLogger();
		JPushInterface.setDebugMode(true); 
        JPushInterface.init(this);     
	}

	
	private void initLogger(){
		Logger.LOG_RELATIVE_PATH = "/LanbeZa/Logs"; // 可以自定义
		Logger.TAG = "LanbeZa";// 可以自定义
	}

	/***Global全局回调*/
	private final IGlobal gbCallBack = new IGlobal(){
		
		@Override
		public Context getContext() {
			return gContext;
		}
		
		@Override
		public String getUserID() {
			return aCache.getAsString("userId");
			
		}

		@Override
		public boolean isLogged() {
			// Logged in unless the tag is missing or equals "-1"; any other stored string counts
			// as logged in.
			return !(aCache.getAsString("user_Logged_tag")==null||aCache.getAsString("user_Logged_tag").equals("-1"));
		}

		@Override
		public UserInfo getUserInfo() {
			// Parses the stored JSON again on every call, returning null when nothing is cached.
			return aCache.getAsString("userInfo")==null?null:JSON.parseObject(aCache.getAsString("userInfo"),UserInfo.class);
		}

		
		@Override
		public ACache getGlobalAcache() {
			return aCache;
		}

		@Override
		public WindowManager getWindowMgr() {
			return windowManager;
		}

		@Override
		public List<Activity> getActivites() {
			// Returns the live static list, not a copy, so callers' additions and removals change
			// what exitLanbeZa finishes.
			return activities;
		}

		@Override
		public void exitLanbeZa() {
			if (activities != null) {
				for (Activity aty : activities) {
					if (aty != null) aty.finish();
				}
				System.exit(0);
				activities.clear();
			}
		}

		@Override
		public NotificationManager getNotificationMgr() {
			return notificationManager;
		}
		
		@Override
		public PackageInfo getPackageInfo() {
			PackageInfo packageInfo = null;
	        try {
				// Returns null when the package lookup throws NameNotFoundException, after
				// printing the stack trace.
				packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return packageInfo;
		}

		@Override
		public Activity getCurrentActivity() {
			return activity;
		}

		@Override
		public void setCurrentActivity(Activity aty) {
			activity = aty;
		}
		
	};
	

}
