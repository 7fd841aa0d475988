/*
 * Click debouncing and a ViewPager scroll duration override.
 */
package com.lanbeza.activity.utils;

import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lanbeza.common.log.Logger;

import java.lang.reflect.Field;

public class UIUtils {

	private static long lastClickTime;

	/**
	 * 两次点击间隔不足500毫秒时视为快速点击
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// lastClickTime is shared by all callers and changes only on an accepted click. A second
		// click within 500 ms returns true, whichever view it came from.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 设置ViewPager翻页的滑动时间（替换其mScroller）
	 */
	public static void setViewPagerScrollDuration(ViewPager viewPager, final int duration) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			// This Scroller ignores the duration ViewPager asks for and uses the given one. If the
			// field lookup or set throws, the error is logged and the pager keeps its own
			// scroller.
			field.set(viewPager, new Scroller(viewPager.getContext(), new DecelerateInterpolator()) {
				@Override
				public void startScroll(int startX, int startY, int dx, int dy, int d) {
					super.startScroll(startX, startY, dx, dy, duration);
				}
			});
		} catch (Exception e) {
			Logger.error("set viewpager scroll duration failed", e);
		}
	}
}
