package com.lanbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lanbeza.Activitys.Manifest;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;

/**
 * Handles taps on JPush notifications; other actions are ignored.
 */
public class PushReceiver extends BroadcastReceiver{
	private static final String TAG = "PushReceiver";


	@Override
	public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			Logger.debug("进来");
			
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

			// A running app receives the extras by broadcast; otherwise they are cached so the
			// launched screen can read them.
			if (Constant.IS_LAUNCH) {
				// app already running: forward the push extras as a broadcast that only the app's own
				// signature-permission holders receive
				Intent itn = new Intent();
				itn.setAction("com.hairee.PUSH");
				itn.putExtra("extras", bundle.getString(JPushInterface.EXTRA_EXTRA));
				context.sendBroadcast(itn, Manifest.permission.JPUSH_MESSAGE);
			} else {
				// app not running: store the extras and launch the main screen
				Intent i = new Intent(context, MainActivityTips.class);
				GB.getCallBack().getGlobalAcache().put("extras",bundle.getString(JPushInterface.EXTRA_EXTRA));
				// NEW_TASK is required when starting an activity from a receiver context.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP 
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
		}

	}
}
