/*
 * Checks that TimeService posts reminder notification 1 only at the reminder hour, and only when
 * the last visit stored under "time" lies 3, 7 or 15 days back. clockAt moves the JVM default time
 * zone so that local time reads a chosen hour. remindedAfter rewrites the stored visit time,
 * advances the main looper and reads the notification text. The zone is put back after each test,
 * because setDefault changes it for the whole JVM. Tapping the reminder opens MainActivityTips and
 * clears the notification.
 */
package com.lanbeza.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.receiver.TimeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	/**
	 * Milliseconds in one day.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	/**
	 * Captured when the test instance is made, before clockAt changes the default.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Sets the clock's zone so that it is now hour:00 and a few seconds. */
	private static void clockAt(int hour) {
		// currentTimeMillis() % DAY is the UTC time of day, so this is the offset that turns it
		// into hour:00:02. Java's % keeps the dividend's sign, so the result lies strictly between
		// -DAY and DAY. Example: at 15:00 UTC with hour 10, 10h + 2s - 15h gives -5h + 2s.
		long offset = (hour * 3600000L + 2000 - System.currentTimeMillis() % DAY) % DAY;
		// Folds the offset into half a day either side without changing the local hour: +20h
		// becomes -4h.
		offset += offset > DAY / 2 ? -DAY : offset < -DAY / 2 ? DAY : 0;
		// At most twelve hours in milliseconds (43,200,000), so the cast to int keeps the value.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "push"));
	}

	/** The text of notification 1 after the service's next check, the last visit being days ago. */
	private static String remindedAfter(int days) {
		NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing first means a notification found afterwards came from this check alone; a null
		// text means no reminder.
		manager.cancelAll();
		GB.getCallBack().getGlobalAcache().put("time", System.currentTimeMillis() - days * DAY);
		// Two seconds of looper time let the service run the check it has scheduled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Notification n = shadowOf(manager).getNotification(1);
		return n == null ? null : n.extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void remindsAtPushTimeAfter3_7_15DaysAndTapOpensTabs() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		// The tabs screen started TimeService; its intent is reused to create the service under
		// Robolectric.
		Intent service = shadowOf(AppHost.app()).getNextStartedService();
		assertEquals(TimeService.class.getName(), service.getComponent().getClassName());
		// Pauses the tabs screen so it is no longer resumed while the service runs its checks.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(tabs);
		Robolectric.buildService(TimeService.class, service).create();

		// At 11:00 a three-day gap gives no reminder, while the same gap at 10:00 gives the
		// three-day text, which shows the check depends on the hour.
		clockAt(11);
		assertNull(remindedAfter(3));
		clockAt(10);
		assertEquals(AppHost.app().getString(R.string.three_day), remindedAfter(3));
		String[] texts = {null, AppHost.app().getString(R.string.seven_day), AppHost.app().getString(R.string.half_a_month_day)};
		int[] days = {4, 7, 15};
		// A 4-day gap expects null because only 3, 7 and 15 days have texts; IS_PUSH is set before
		// every round.
		for (int i = 0; i < days.length; i++) {
			Constant.IS_PUSH = true;
			assertEquals(texts[i], remindedAfter(days[i]));
		}

		NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
		assertEquals(MainActivityTips.class.getName(), tap.getComponent().getClassName());
		AppHost.start(tap);
		// Starting the tapped screen must remove notification 1.
		assertNull(shadowOf(manager).getNotification(1));
	}
}
