// Stand-in for the Weibo SDK authorization listener.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
	void onComplete(Bundle values);
}
