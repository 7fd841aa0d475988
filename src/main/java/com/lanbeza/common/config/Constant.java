/*
 * Holds mutable, process-wide static settings: paging values in both string and int form, reload
 * flags set after network errors, and UI and push toggles. Any code may read or change them, with
 * no synchronization.
 */
package com.lanbeza.common.config;

/**
 * 全局常量与状态标记
 */
public class Constant {
	/** 分页：当前页索引与每页数量 */
	public static String PAGER_INDEX = "0";
	public static String PAGER_NUMBER = "12";
	public static int GOODS_PAGER_INDEX = 0;
	public static int GOODS_PAGER_NUMBER = 12;

	/** 网络错误后需重新加载 */
	public static boolean HOME_RELOAD = false;
	public static boolean TASK_RELOAD = false;
	public static boolean THEME_RELOAD = false;
	public static boolean GOODS_REFRESH = false;

	/** 我的 红点 */
	public static boolean IS_SHOW_POINT = false;
	/** 主界面是否在前台 */
	public static boolean IS_LAUNCH = false;
	/** 是否允许定时推送 */
	public static boolean IS_PUSH = true;
}
