/*
 * Null-tolerant helpers for emptiness, equality and truncation, plus regex checks for phone
 * numbers, names and special characters, and a width count.
 */
package com.lanbeza.common.utils;

import java.util.regex.Pattern;

public class StringUtils {
	private static final Pattern SPECIAL = Pattern.compile("[`~@#$%^&*=|{}\\[\\]<>/\\\\'\"]");

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * 描述：截取前 len 个字符
	 */
	public static String substring(String s, int len) {
		// Returns null, or a string no longer than len, unchanged.
		if (s == null || s.length() <= len) {
			return s;
		}
		return s.substring(0, len);
	}

	/**
	 * 描述：手机号校验
	 */
	public static boolean checkPhoneString(String phone) {
		// Requires exactly 11 digits: a 1, then a digit from 3 to 9; 13800000000 passes and
		// 12800000000 fails.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/**
	 * 描述：不含特殊字符时返回true
	 */
	public static boolean hasNoSpecialCharacters(String s) {
		return !SPECIAL.matcher(s).find();
	}

	/**
	 * 描述：只能由数字、字母、汉字及下划线组成
	 */
	public static boolean isRegExName(String s) {
		return s.matches("[a-zA-Z0-9_\\u4e00-\\u9fa5]+");
	}

	/**
	 * 描述：字符长度，汉字计为2
	 */
	public static int length(String s) {
		// Each char outside 0x00–0xff becomes two, so "ab中" counts as 4; a null argument throws.
		return s.replaceAll("[^\\x00-\\xff]", "**").length();
	}
}
