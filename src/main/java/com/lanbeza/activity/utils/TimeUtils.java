/*
 * Date helpers that use the device's default time zone and locale.
 */
package com.lanbeza.activity.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * 两个时间相差的天数（按日期计算）
	 */
	public static int getDateNumBetween(long from, long to) {
		// Both times move to local midnight first, so 23:59 on one day and 00:01 the next differ
		// by 1. Rounding absorbs 23- and 25-hour days around daylight saving changes.
		return (int) Math.round((dayStart(to) - dayStart(from)) / (double) DAY);
	}

	/**
	 * 当前时间，格式HH:mm
	 */
	public static String getCurrentTimeString() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	private static long dayStart(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
