/*
 * Presents a share sheet that sends a Copywrite, read as JSON from the launching intent, to WeChat
 * chat or timeline, QQ, Qzone or Weibo. initData must run first: it creates the SDK handles and
 * parses the copy that every share path reads. QQ and Qzone shares are posted to the main
 * executor, and their results reach qqShareListener, also through onActivityResult. WeChat shares
 * load the thumbnail on a worker thread, post a ShareEvent and send the request in
 * onEventMainThread. For four of the channels, a flag decides whether a tap shares or disables the
 * button.
 */
package com.lanbeza.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.config.AccessTokenKeeper;
import com.lanbeza.common.eventbus.ShareEvent;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.task.Task;
import com.lanbeza.common.task.TaskUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.listener.AuthListener;
import com.lanbeza.model.Copywrite;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareActivity extends LanbeZaBaseActivity {
	@Bind(R.id.img_wechat)
	ImageView img_wechat;
	@Bind(R.id.img_qq_friend)
	ImageView img_qq_friend;
	@Bind(R.id.img_qq)
	ImageView img_qq;
	@Bind(R.id.img_sina)
	ImageView img_sina;
	@Bind(R.id.share_cancel)
	TextView share_cancel;
	@Bind(R.id.img_wechat_friends)
	ImageView img_wechat_friends;

	private Copywrite copywrite;
	/**
	 * SDK handles of this share sheet, made in initData and released with it.
	 */
	public IWeiboShareAPI mWeiboShareAPI;
	public AuthInfo mWeiboAuth;
	public SsoHandler mSsoHandler;
	public Oauth2AccessToken mAccessToken;
	public IWXAPI wechatAPI;
	public Tencent mTencent;
	/**
	 * Value passed to QQ as cflag; share_QQFriend ORs 2 into it, and because OR is idempotent,
	 * repeated shares leave it unchanged.
	 */
	private int mExtarFlag = 0x00;
	/**
	 * Each flag is true when the next tap on its button should share; the click handler clears it
	 * after starting a share, and a tap while it is false makes that button unclickable.
	 */
	private boolean QQShareFlag = true;
	private boolean QzoneShareFlag = true;
	private boolean WxFriendFlag = true;
	private boolean WxFlag = true;
	/**
	 * Lowest level reported by getWXAppSupportAPI that share_WxFriend accepts for a timeline
	 * share.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	@Override
	protected void initUI() {
		setContentView(R.layout.custom_share);

	}

	@Override
	protected void initData() {
		//唯一的那个ID
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// weiboShareAPI
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.registerApp();
		// weiboAuth
		mWeiboAuth = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog," + "invitation_write");
		// AccessToken
		mAccessToken = AccessTokenKeeper.readAccessToken(this);
		// SsoH
		mSsoHandler = new SsoHandler(this, mWeiboAuth);

		wechatAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wechatAPI.registerApp("YOUR_WECHAT_APP_ID");
		// 获取文案信息
		try {
			String shareStr = getIntent().getExtras().getString("shareBean");
			copywrite = JSON.parseObject(shareStr, Copywrite.class);
		} catch (Exception e) {
			Logger.debug("shareActivity : copywrite is null");
		}

	}

	@OnClick({ R.id.img_wechat, R.id.img_qq, R.id.img_qq_friend, R.id.img_sina,
			R.id.share_cancel, R.id.img_wechat_friends })
	public void OnClickListener(View v) {
		switch (v.getId()) {
		case R.id.img_wechat: // 微信好友
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(ShareActivity.this);
			} else {
				// WxFlag is cleared after share_WxFriend returns and set again only in
				// onEventMainThread, so a tap before that disables the button instead of sharing.
				if (WxFlag) {
					share_WxFriend(true);
					WxFlag = false;
				} else {
					img_wechat.setClickable(false);
				}
			}
			break;
		case R.id.img_wechat_friends: // 微信朋友圈
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(ShareActivity.this);
			} else {
				if (WxFriendFlag) {
					share_WxFriend(false);
					WxFriendFlag = false;
				} else {
					img_wechat_friends.setClickable(false);
				}
			}
			break;
		case R.id.img_qq: // QQ
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(ShareActivity.this);
			} else {
				if (QQShareFlag) {
					// share_QQFriend sets QQShareFlag true and re-enables the button, but the
					// assignment after it clears the flag again, so the next tap disables img_qq.
					share_QQFriend(true);
					QQShareFlag = false;
				} else {
					img_qq.setClickable(false);
				}
			}
			break;
		case R.id.img_qq_friend: // QQ空间
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(ShareActivity.this);
			} else {
				if (QzoneShareFlag) {
					share_QQFriend(false);
					QzoneShareFlag = false;
				} else {
					img_qq_friend.setClickable(false);
				}
			}
			break;
		case R.id.img_sina: // 新浪微博
			if (!NetUtils.isConnected()) {
				DialogUtils.showAlertDialog(ShareActivity.this);
			} else {
				// Weibo has no flag, so each tap starts a new authorization and send.
				share_SinaWeibo();
			}
			break;
		case R.id.share_cancel: // 取消按钮
			finish();
			break;

		}

	}

	/**
	 * QQ分享
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			ToastUtils.showToastMessage("分享取消");
		}

		@Override
		public void onComplete(Object response) {
			ToastUtils.showToastMessage("分享成功！");
			finish();
		}

		@Override
		public void onError(UiError e) {
			ToastUtils.showToastMessage("分享失败,可能是网络不太好哦，再试一次");
			Logger.debug("qqShareListener   " + e.errorDetail);
			Logger.debug("qqShareListener   " + e.errorMessage
					+ e.errorCode);

		}
	};

	private void share_QQFriend(final boolean QQFrient) {
		final Bundle params = new Bundle();
		// 把默认内容设置进去
		mExtarFlag |= 2;
		params.putString("title", copywrite.getShareTitle());
		params.putString("targetUrl", copywrite.getUrl());
		params.putString("summary", copywrite.getCopywrite());
		params.putString("appName", copywrite.getShareAppName());
		// QQ takes the thumbnail url as one string along with cflag. Both branches send req_type 1
		// and reset their channel's flag and button before the caller clears the flag.
		if (QQFrient) {
			params.putInt("cflag", mExtarFlag);
			params.putString("imageUrl", copywrite.getThumbnail());
			params.putInt("req_type", 1);
			QQShareFlag = true;
			img_qq.setClickable(true);

		} else {
			// Qzone expects a list of image urls
			ArrayList<String> imageUrls = new ArrayList<String>();
			imageUrls.add(copywrite.getThumbnail());
			params.putStringArrayList("imageUrl", imageUrls);
			params.putInt("req_type", 1);
			QzoneShareFlag = true;
			img_qq_friend.setClickable(true);
		}
		// The SDK calls are posted to the main executor; QQFrient is final so the task can read
		// it.
		TaskUtils.getMainExecutor().post(new Task() {
			@Override
			public void run() throws Exception {
				if (QQFrient)
					mTencent.shareToQQ(ShareActivity.this, params,
							qqShareListener);
				else
					mTencent.shareToQzone(ShareActivity.this, params,
							qqShareListener);
			}
		});

	}

	private void share_SinaWeibo() {
		// Starts Weibo SSO authorization with a listener built from the stored token, then sends
		// the text and an image object in one multi-message request in the same call, without
		// waiting for the authorization result.
		mSsoHandler.authorize(new AuthListener(mAccessToken));
		mWeiboShareAPI.registerApp();
		ImageObject imageobj;// 图片
		imageobj = new ImageObject();
		WeiboMultiMessage multmess = new WeiboMultiMessage();
		// 文本内容

		TextObject textobj = new TextObject();
		textobj.text=copywrite.getCopywrite();
		multmess.textObject = textobj;
		multmess.imageObject = imageobj;

		SendMultiMessageToWeiboRequest multRequest = new SendMultiMessageToWeiboRequest();
		multRequest.multiMessage = multmess;
		// The current time in milliseconds serves as the transaction id.
		multRequest.transaction = String.valueOf(System.currentTimeMillis());
		mWeiboShareAPI.sendRequest(ShareActivity.this, multRequest);

	}

	private void share_WxFriend(final boolean WxFrient) {
		// A support level of 0 is taken to mean WeChat is not installed, and a timeline share
		// (WxFrient false) also needs at least TIMELINE_SUPPORTED_VERSION. In these cases only a
		// toast appears and no ShareEvent is posted, so the caller's flag stays cleared.
		if (wechatAPI.getWXAppSupportAPI() == 0x0) {
			ToastUtils.showToastMessage("请先安装微信！");

		} else if (WxFrient == false
				&& wechatAPI.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {

			ToastUtils.showToastMessage("你的微信版本过低，暂时不支持分享到朋友圈");
		} else {
			// load the thumbnail off the main thread, then continue in onEventMainThread
			new Thread(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap = ImageLoadUtils.getImageLoader()
							.loadImageSync(
									copywrite.getThumbnail());
					// WxFrient travels in the event so the main-thread handler can pick the scene.
					EventBusUtils.post(new ShareEvent(bitmap, WxFrient));

				}
			}).start();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the activity result to the QQ SDK together with qqShareListener, so that listener
		// receives the share outcome.
		Tencent.onActivityResultData(requestCode, resultCode, data,
				qqShareListener);
	}

	/**
	 * Receives the ShareEvent posted from share_WxFriend's thread and builds the WeChat request;
	 * when copywrite has no url, a fixed fallback page is shared instead.
	 */
	public void onEventMainThread(final ShareEvent event) {

		WXWebpageObject webpage = new WXWebpageObject();
				
		webpage.webpageUrl = copywrite.getUrl()==null?"http://203.0.113.1:8080/qrcode/scan.html":copywrite.getUrl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = copywrite.getShareTitle();
		msg.description = copywrite.getCopywrite();
		msg.setThumbImage(event.getBitmap());

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message =msg;
		// true selects a chat session and false the timeline; each branch also re-arms its
		// channel's flag and button so the next tap shares again.
		if (event.isWxFriend()) {
			req.scene =  SendMessageToWX.Req.WXSceneSession;
			WxFlag = true;
			img_wechat.setClickable(true);

		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			WxFriendFlag = true;
			img_wechat_friends.setClickable(true);

		}
		// The result of sendReq is only logged; success or failure is not shown to the user.
		boolean sent = wechatAPI.sendReq(req);
		Logger.debug("is ture?"  + (sent?"true":"false"));

	}


}
