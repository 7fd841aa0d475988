/*
 * Reads this app's own versionCode and versionName through PackageManager. If the lookup of the
 * app's own package name throws NameNotFoundException, each getter returns the matching public
 * static fallback instead: 1 for the code, an empty string for the name.
 */
package com.lanbeza.activity.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * Both fallbacks are public and non-final, so assigning them changes what the matching getter
     * returns when the lookup fails.
     */
    static public int kDefaultVersionCode = 1;
    static public String kDefaultVersionName = "";

    public static int getVersionCode(Context context) {
    	int versionCode = kDefaultVersionCode;
        PackageManager mgr = context.getPackageManager();
        try {
        	// GET_META_DATA is requested, but only the version field is read from the result.
        	PackageInfo packageInfo = mgr.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        	versionCode = packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e) {
            /*keep default*/
        }
        return versionCode;
    }
    
    public static String getVersionName(Context context) {
    	String versionName = kDefaultVersionName;
        PackageManager mgr = context.getPackageManager();
        try {
        	PackageInfo packageInfo = mgr.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        	versionName = packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            /*keep default*/
        }
        return versionName;
    }
}
