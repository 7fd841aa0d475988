/*
 * Sends each request as a Volley POST on one lazily created queue. A RequestCommon supplies the
 * URL, form params, headers and optional retry policy, parses the body, and receives either the
 * parsed value or the error. Outcomes also go out on the event bus. A static failed flag links one
 * request's failure to the next success.
 */
package com.lanbeza.common.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanbeza.common.eventbus.ErrorEvent;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.utils.EventBusUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 描述：网络请求入口，所有接口均为POST
 */
public class HttpMgr {
	private static RequestQueue requestQueue;
	/** 上次请求是否失败，再次成功时通知界面网络已恢复 */
	private static boolean failed;

	/**
	 * Synchronized so that concurrent first calls create only one queue; GB's callback must be set
	 * before the first request.
	 */
	private static synchronized RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(GB.getCallBack().getContext());
		}
		return requestQueue;
	}

	public static <T> void postString(String path, final RequestCommon<T> req) {
		StringRequest request = new StringRequest(Request.Method.POST, req.getUrl(path, Request.Method.POST),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String body) {
						// Error callbacks set failed and the next success clears it, so only the
						// first success after a failure posts the recovery event.
						if (failed) {
							failed = false;
							EventBusUtils.post(new NetLoadEvent(22));
						}
						T t;
						try {
							// If parsing throws, req.onResponse is not called for this request.
							t = req.hanleResponse(body);
						} catch (Exception e) {
							// 无法解析时返回的是服务器的提示信息
							EventBusUtils.post(new ErrorEvent(body));
							return;
						}
						req.onResponse(t);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						failed = true;
						// The caller learns of the failure first; then the bus receives an error
						// message and code 42.
						req.onErrorResponse(error);
						// Service层网络连接中断
						EventBusUtils.post(new ErrorEvent("网络连接失败，请稍后再试"));
						EventBusUtils.post(new NetLoadEvent(42));
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return req.getPostParams();
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return req.getHeaders();
			}

			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				try {
					// Decodes the body as UTF-8 whatever charset the response declares.
					return Response.success(new String(response.data, "UTF-8"),
							HttpHeaderParser.parseCacheHeaders(response));
				} catch (UnsupportedEncodingException e) {
					return Response.error(new ParseError(e));
				}
			}
		};
		// Keeps each response out of Volley's cache.
		request.setShouldCache(false);
		if (req.getRetryPolicy() != null) {
			request.setRetryPolicy(req.getRetryPolicy());
		}
		getRequestQueue().add(request);
	}
}
