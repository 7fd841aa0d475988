/*
 * Runs a background loop that posts a reminder notification at the configured push time when the
 * day count since a cached time value is 3, 7 or 15. onCreate first registers a repeating alarm
 * whose PendingIntent starts this service again every ten minutes. It then starts a Handler loop
 * that checks every 2 seconds. The shared static flag Constant.IS_PUSH blocks repeat notifications
 * for 60 seconds after each one. onDestroy stops the loop, and the static isServiceRunning lets
 * other code check whether the service is up.
 */
package com.lanbeza.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.utils.NotificationUtils;
import com.lanbeza.activity.utils.TimeUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;

import java.util.Timer;
import java.util.TimerTask;

public class TimeService extends Service {
	protected static final String TAG = "TimeService";

	@Override
	public void onCreate() {
		super.onCreate();
		initService();
		initTimer();
	}

	AlarmManager mAlarmManager = null;
	PendingIntent mPendingIntent = null;

	public static long lastOpenTime = 0L;

	/**
	 * Created with the service on the main thread and bound to that thread's looper, so every
	 * check runs on the main thread.
	 */
	private final Handler handler = new Handler();

	private void initService() {
		Intent intent = new Intent(getApplicationContext(), TimeService.class);
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this same service intent
		// before a new one is made, so the alarm always targets a fresh intent.
		mPendingIntent = PendingIntent.getService(this, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		long now = System.currentTimeMillis();
		// RTC fires on wall-clock time without waking the device. The interval is 10 * 60 * 1000 =
		// 600000 ms, ten minutes, with the first trigger at once. When the service is already
		// running, a start from the alarm does not call onCreate again, so no second loop begins.
		mAlarmManager.setInexactRepeating(AlarmManager.RTC, now,
				10 * 60 * 1000, mPendingIntent);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void initTimer() {
		final Intent intent = new Intent(GB.getCallBack().getContext(),
				MainActivityTips.class);
		// Built once and reused by every notification to open MainActivityTips.
		final PendingIntent pendingIntent = PendingIntent.getActivity(GB
				.getCallBack().getContext(), 0, intent,
				0);
		Runnable mRunnable = new Runnable() {
			@Override
			public void run() {
				long time = (Long) GB.getCallBack().getGlobalAcache().getAsObject("time");
				// The cached time is the starting point, and day counts from it to now as
				// TimeUtils computes it.
				int day = TimeUtils.getDateNumBetween(time,System.currentTimeMillis());
				//推送3天，7天，15天
				int title = 0 ;
				// A notification can go out only when the current time string equals the push_time
				// resource, with both trimmed, and IS_PUSH is still true.
				if(getResources().getString(R.string.push_time).trim().equals(
						TimeUtils.getCurrentTimeString().trim()) && Constant.IS_PUSH){
					// Example: a cached time seven days back gives day 7 and the seven_day text,
					// while day 5 falls to default and leaves title at 0, so nothing is posted.
					switch (day) {
						case 3:
							title = R.string.three_day;
							break;
						case 7:
							title = R.string.seven_day;
							break;
						case 15:
							title = R.string.half_a_month_day;
							break;

						default:
							break;
					}
					if(title != 0){
						// Cleared before posting because the loop runs every 2 seconds; while the
						// time string still matches, each pass would post again without this gate.
						Constant.IS_PUSH = false;
						NotificationUtils.createNotification(getResources().getString(R.string.app_name),getResources().getString(title),pendingIntent,1,"嗨Free",0,2,R.drawable.ic_launcher);
						final Timer timer = new Timer();   
						// After 60 seconds the gate reopens and cancel ends the timer's thread.
						// Because IS_PUSH is static, any other code reading it sees the change
						// too.
						timer.schedule(new TimerTask() {
							
							@Override
							public void run() {
								Constant.IS_PUSH = true;
								timer.cancel();
							}
						}, 60*1000);
					}
				}
				// Reschedules itself, so the check repeats until onDestroy removes it.
				handler.postDelayed(this, 2000);
			}
		};
		// The first check runs 2 seconds after onCreate.
		handler.postDelayed(mRunnable, 2000);
	}

	@Override
	public void onDestroy() {
		// A null token removes every pending callback and message on this handler, which ends the
		// 2-second loop.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


/**
 * Scans every running service entry and matches the fully qualified class name written as a
 * literal, so moving or renaming this class needs that string changed. Returns false when no entry
 * matches.
 */
public static boolean isServiceRunning(Context context) {  
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {  
        if ("com.lanbeza.receiver.TimeService".equals(info.service.getClassName())) {  
            return true;  
        }  
    }  
    return false;  
}  
}
