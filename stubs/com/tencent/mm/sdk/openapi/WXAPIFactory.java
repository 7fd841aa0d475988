// Stand-in for the WeChat SDK (old com.tencent.mm.sdk.openapi): no WeChat app here; keeps what is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	/** what getWXAppSupportAPI answers: 0 = WeChat not installed, below 0x21020001 = no Moments */
	public static int wxAppSupportAPI = 0x21020001;
	public static final List<BaseReq> sentReqs = new ArrayList<BaseReq>();

	/**
	 * appId and checkSignature are ignored here; the real SDK checks the app signature when asked.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				return wxAppSupportAPI;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				sentReqs.add(req);
				return true;
			}

			/** answers onResp when the intent carries a response written by BaseResp.toBundle */
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(BaseResp.KEY_ERRCODE)) {
					return false;
				}
				SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
				resp.fromBundle(intent.getExtras());
				handler.onResp(resp);
				return true;
			}
		};
	}
}
