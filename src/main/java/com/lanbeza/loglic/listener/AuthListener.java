/*
 * Handles a completed Weibo authorization. It parses the token from the result Bundle and saves it
 * through AccessTokenKeeper when the session is valid; an invalid token is only logged.
 */
package com.lanbeza.loglic.listener;

import android.os.Bundle;

import com.lanbeza.common.config.AccessTokenKeeper;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * 微博授权回调，授权成功后保存 AccessToken
 */
public class AuthListener implements WeiboAuthListener {
	private Oauth2AccessToken mAccessToken;

	public AuthListener(Oauth2AccessToken accessToken) {
		mAccessToken = accessToken;
	}

	@Override
	public void onComplete(Bundle values) {
		// Replaces the token passed to the constructor.
		mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		if (mAccessToken.isSessionValid()) {
			AccessTokenKeeper.writeAccessToken(GB.getCallBack().getContext(), mAccessToken);
		} else {
			Logger.debug("weibo auth failed");
		}
	}
}
