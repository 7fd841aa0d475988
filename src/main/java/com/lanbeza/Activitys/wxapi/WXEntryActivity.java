/*
 * Receives WeChat SDK callbacks: initData creates the API object and hands it the launching
 * intent, which makes the SDK call back onReq or onResp on this activity.
 */
package com.lanbeza.Activitys.wxapi;

import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.common.log.Logger;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity  extends LanbeZaBaseActivity implements IWXAPIEventHandler{
	
	public static  final String action = "login";
	public static  final String action2 = "binding";

    private IWXAPI api;

    @Override
	protected void initUI() {

	}

	@Override
	protected void initData() {
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.debug("resp "+  resp.errStr);
	  // Only a few codes get their own log line; every response, whatever its code, ends by
	  // finishing the activity below.
	  switch(resp.errCode)
      {
      case -5:
           Logger.debug("不支持错误");
           break;
      case BaseResp.ErrCode.ERR_COMM:       
           Logger.debug("一般错误");
           break;
      case BaseResp.ErrCode.ERR_OK: 
			if(resp instanceof SendMessageToWX.Resp) {
			}
			break;
           default:
          	break;
      } 
	  // Runs for every error code, so this screen never stays open after a response arrives.
	  finish();
		
	}

}
