/*
 * Describes one HTTP request for Volley-style callers: a JSON string supplies the URL and the GET
 * and POST parameter maps, subclasses hook in headers, parameters and response parsing, and this
 * class assembles the final URL and maps. getUrl(String, int) prefixes HttpMgrUtils.HTTP_URL,
 * records the relative path and, for GET, appends the encoded and sorted parameters. That recorded
 * path is later echoed in network error reports. Parameter and header maps are rebuilt on every
 * call, so subclass hooks always fill a fresh map.
 */
package com.lanbeza.common.http.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * 描述：请求基基类
 *
 */
public abstract class RequestCommon<T>  {
	
	
	
	//-1 服务器状态异常
	public static final int RESULT_SERVICE_ERROR = -1;
	//-7 缺少评学idd
	public static final int RESULT_MISSING_STUDENT_UUID = -7;
	//-8 缺少评学key
	public static final int RESULT_MISSING_SECURITY_key = -8;
	//-9 token过期
	public static final int RESULT_ACCESS_TOKEN_EXPIRED = -9;
	//-10 评学key不正确
	public static final int RESULT_SECURITY_KEY_ERROR = -10;
	
	
	// 请求要素
	private String configUrl;// 请求的URL
	/**
	 * Holds the parsed constructor JSON; getUrl() reads its "url" key and the parameter hooks read
	 * its "params" and "post_params" keys.
	 */
	private JSONObject jsonObject = null;// 存储req字段
	/**
	 * Stays null until setRetryPolicy is called; getRetryPolicy hands back whatever was set.
	 */
	private RetryPolicy retryPolicy;

	/**
	 * Leaves the JSON null, so the default initParams and initPostParams add nothing.
	 */
	public RequestCommon() {
	}

	public RequestCommon(String jsonParams) {
		// 解析jsonstr为JSONODict 临时，需要做防止throw
		this.jsonObject = JSON.parseObject(jsonParams);
	}

	/**
	 * 描述：子类可重写，添加请求头
	 * 
	 * @param params
	 */
	public Map<String, String> initHeaders(Map<String, String> params) {
		// The default returns the same map, but getHeaders ignores the return value, so overrides
		// must put their entries into params itself.
		return params;
	}

	/**
	 * 描述：get方法默认get 子方法可以继承
	 * 
	 * @param params
	 */
	public void initParams(Map<String, String> params) {
		if (jsonObject != null) {
			// 转为map
			String paramsNeed = jsonObject.getString("params");
			// Reads "params" as a JSON string and merges it; a missing key adds nothing, and
			// non-string values are stored despite the cast.
			if (paramsNeed != null) {
				params.putAll((Map<String, String>) JSON.parse(paramsNeed));
			}
		}
	}
	/**
	 * Works like initParams but reads the "post_params" string, and feeds getPostParams.
	 */
	public void initPostParams(Map<String, String> params) {
		if (jsonObject != null) {
			// 转为map
			String paramsNeed = jsonObject.getString("post_params");
			if (paramsNeed != null) {
				params.putAll((Map<String, String>) JSON.parse(paramsNeed));
			}
		}
	}
	
	/**
	 * 描述：返回结果
	 * 
	 * @param response
	 */
	public void onResponse(T response) {
	}

	/**
	 * Reports a transport failure as a JSON object holding code "-201" as a string, the error text
	 * and the relative path last passed to getUrl(String, int), which is null if that was never
	 * called; the subclass hook runs before anything is logged.
	 */
	public final void onErrorResponse(VolleyError error) {
		JSONObject errorJo = new JSONObject();
		errorJo.put("code", String.valueOf(-201));
		errorJo.put("info", "网络错误:" + error.getMessage());
		errorJo.put("url", configUrl);
		onErrorResponse(errorJo);
		String strs = error.getMessage();
		// A message that is null or the literal text "null" takes the else branch, which also
		// raises the three reload flags on Constant.
		if (strs != null && !"null".equalsIgnoreCase(strs)) {
			if(strs.contains("Bad URL")){
				Logger.error(strs);
			}else {
				Logger.error(error.toString() + "msg:" + error.getMessage());
			}
			
		} else {
			Logger.error("Volley error!" + error.toString());
			Constant.HOME_RELOAD = true;
			Constant.TASK_RELOAD = true;
			Constant.THEME_RELOAD = true;
		}
	}

	/**
	 * 描述：错误处理
	 * 
	 * @param errorobj
	 */
	public void onErrorResponse(JSONObject errorobj) {
		Logger.error(errorobj.toString());
	}

	
	/**
	 * 描述：hanleResponse数据的解析处理
	 * 
	 * @param body
	 */
	public abstract T hanleResponse(String body);

	/**
	 * 描述：获取url
	 * 
	 * @return
	 */
	public final String getUrl() {
		// Returns the absolute "url" value from the JSON, or null when that key is absent.
		String mainURL = jsonObject.getString("url");
		return mainURL;
	}

	/**
	 * Collects "post_params" through initPostParams, then swaps null values for empty strings, so
	 * {a=null} becomes {a=""}.
	 */
	public Map<String, String> getPostParams(){
		Map<String, String> params = new HashMap<String, String>();
		initPostParams(params);

		// 非空处理
		Iterator<String> iterator = params.keySet().iterator();
		// Only values of keys already present are replaced, so the key set never changes while the
		// iterator walks it.
		while (iterator.hasNext()) {
			String key = iterator.next();
			params.put(key, params.get(key) == null ? "" : params.get(key));
		}
		return params;
	}
	/**
	 * 描述：获取参数
	 * 
	 * @return
	 */
	public Map<String, String> getParams() {
		// Collects "params" through initParams and applies the same null-to-empty replacement, so
		// the GET query never carries a null value.
		Map<String, String> params = new HashMap<String, String>();
		initParams(params);

		// 非空处理
		Iterator<String> iterator = params.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			params.put(key, params.get(key) == null ? "" : params.get(key));
		}
		return params;
	}

	/**
	 * The two JSON headers go in first, so initHeaders can add to them or overwrite them.
	 */
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept",
				"application/json");
		headers.put("Content-Type",
				"application/json; charset=UTF-8");
		initHeaders(headers);
		return headers;
	}

	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}

	final public void setRetryPolicy(RetryPolicy mRetryPolicy) {
		retryPolicy = mRetryPolicy;
	}

	/**
	 * 描述：http请求获取URL
	 *
	 * @param configUrl
	 * @param method
	 * @return
	 */
	public String getUrl(String configUrl, int method) {
		// Saved before any checks so onErrorResponse can report which path failed.
		this.configUrl = configUrl;
		String baseUrl = HttpMgrUtils.HTTP_URL + configUrl;

		String request_url = baseUrl;
		if (StringUtils.isEmpty(baseUrl)) {
			Logger.debug("未获取到url,configUrl : " + request_url);
			request_url = null;
		} else {

			// request_url
			if (method == Request.Method.GET) {
				// Only a '?' after the first character counts: "a/b?x=1" with {y=2} gives
				// "a/b?x=1&y=2", while "a/b" gives "a/b?y=2".
				if (request_url.indexOf("?") > 0) {
					request_url += "&";
				} else {
					request_url += "?";
				}
				// getParams()此时不允许为null，否则GET请求失败
				request_url += RequestParamUtils.encodeStringParts(getParams());// 获取url参数
			}
			Logger.debug("URL:" + request_url);
		}
		return request_url;
	}

}
