// Stand-in for the WeChat SDK response base class; toBundle/fromBundle carry it in an intent.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_COMM = -1;
	}

	static final String KEY_ERRCODE = "wxapi_resp_errcode";
	static final String KEY_ERRSTR = "wxapi_resp_errstr";

	public int errCode;
	public String errStr;

	public void toBundle(Bundle b) {
		b.putInt(KEY_ERRCODE, errCode);
		b.putString(KEY_ERRSTR, errStr);
	}

	public void fromBundle(Bundle b) {
		errCode = b.getInt(KEY_ERRCODE);
		errStr = b.getString(KEY_ERRSTR);
	}
}
