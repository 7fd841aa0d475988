/*
 * Turns a string map into a form-encoded query string with names sorted without regard to case,
 * and can attach it to a base URL with '?' or '&'.
 */
package com.lanbeza.common.http.request;

import com.lanbeza.common.utils.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 
 * 描述：url工具类
 */
public class RequestParamUtils {
	/**
	 * 描述：输出Url
	 * @param configUrl
	 * @param params
	 * @return
	 */

    public static String getUrl(String configUrl, Map<String, String> params){
        String request_url = configUrl;
        // A null or empty map returns configUrl exactly as given, even when it is null.
        if (params == null || params.isEmpty()) {
        }else {
        	// With parameters but an empty base, the result is "" and the parameters are dropped.
        	if (StringUtils.isEmpty(configUrl)) {
        		request_url = "";
			}else {
				if (configUrl.indexOf("?") > 0) {
                    request_url += "&";
                } else {
                    request_url += "?";
                }
				request_url += RequestParamUtils.encodeStringParts(params);// 获取url参数
			}
        }
        return request_url;
    }
	
	/**
	 * 描述：encode
	 *
	 * @param parameters
	 * @return
	 */
	public static String encodeStringParts(Map<String, String> parameters) {
		return encodeStringParts("UTF-8", parameters);
	}

	/**
	 * 描述：encode
	 * @param encoding
	 * @param parameters
	 * @return
	 */
	public static String encodeStringParts(String encoding, Map<String, String> parameters) {
		List<NameValuePair> httpParams = new LinkedList<NameValuePair>();
		Set<String> es = parameters.keySet();
		for (String key : es) {
			httpParams.add(new BasicNameValuePair(key, parameters.get(key)));
		}
		// Sorting makes the output independent of HashMap order, e.g. {b=1, A=x} encodes as
		// "A=x&b=1"; Collections.sort is stable, so names equal apart from case keep their map
		// order.
		Collections.sort(httpParams, new Comparator<NameValuePair>() {

			@Override
			public int compare(NameValuePair lhs, NameValuePair rhs) {
				return lhs.getName().compareToIgnoreCase(rhs.getName());
			}
		});
		// Percent-encodes names and values in the given charset and joins the pairs with '&'.
		return URLEncodedUtils.format(httpParams, encoding);
	}
	
}
