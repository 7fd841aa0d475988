// Stand-in for the Weibo share SDK: no Weibo app here; keeps each request sent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {
	public static final List<BaseRequest> sentRequests = new ArrayList<BaseRequest>();

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, BaseRequest request) {
				sentRequests.add(request);
				return true;
			}
		};
	}
}
