/*
 * Serializes a string map to JSON object text with fastjson.
 */
package com.lanbeza.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class JsonUtils {

	public static String toJsonArray(Map<String, String> map) {
		return JSON.toJSON(map).toString();
	}

}
