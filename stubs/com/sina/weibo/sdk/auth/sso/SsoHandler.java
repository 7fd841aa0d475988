// Stand-in for the Weibo SDK single sign-on: no Weibo app here; authorizing succeeds at once with a token.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", "2.00" + Long.toHexString(System.currentTimeMillis()));
		values.putString("expires_in", "157679999");
		values.putString("uid", "1000000001");
		listener.onComplete(values);
	}
}
