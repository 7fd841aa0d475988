/*
 * Drives JPush's notification-opened broadcast with a small JSON extra of pushType, pushId and
 * pushUrl, and checks which screen the app starts in response. One test covers a cold start: the
 * push first lands on MainActivityTips, with clear-top and new-task flags, and starting that
 * screen carries on to the pushed details screen. The other test runs with the tabs screen in
 * front. There, tab types switch tabs without starting anything, detail types open their screen
 * with the id as an extra, and types 4 to 6 lead to LoginActivity until a user logs in.
 */
package com.lanbeza.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.H5GameActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.integral.IntegralActivity;
import com.lanbeza.activity.user.order.OrderDetailsActivity;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.HttpMgrUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** JPush's broadcast when the user opens a notification. */
	private static Intent open(String type, String id, String url) {
		// The category is the app's package name, and the extra is built by string concatenation,
		// so an empty id or url is sent as an empty JSON string.
		Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(AppHost.app().getPackageName())
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushType\":\"" + type + "\",\"pushId\":\"" + id + "\",\"pushUrl\":\"" + url + "\"}");
		AppHost.app().sendBroadcast(opened);
		// Idling lets the receiver run before the started activity is read; the result is null
		// when the push only switched a tab.
		AppHost.idle();
		return shadowOf(AppHost.app()).getNextStartedActivity();
	}

	private static void assertLands(Intent intent, Class<?> screen, String key, String value) {
		// A null key checks the target class only, for screens that take no id.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		if (key != null) {
			assertEquals(value, intent.getStringExtra(key));
		}
	}

	@Test
	public void openedWhileAppIsNotRunningStartsItAndRoutes() throws Exception {
		// These three steps make the app look not yet running: backend reset, launch flag cleared
		// and no current activity recorded.
		AppHost.backend();
		Constant.IS_LAUNCH = false;
		GB.getCallBack().setCurrentActivity(null);
		Intent start = open("3", "2", "");
		assertLands(start, MainActivityTips.class, null, null);
		// The flags must match exactly, so any further flag added to the routing intent fails this
		// check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, start.getFlags());
		AppHost.start(start);
		Activity task = AppHost.next();
		assertTrue(task instanceof TaskDetailsActivity);
		AppHost.settle();
		assertEquals("转盘抽蓝牙耳机", ((TextView) task.findViewById(R.id.tv_task_name)).getText().toString());
		// Routing through the main screen must clear the cached "extras" entry, or a later launch
		// would route the same push again.
		assertNull(GB.getCallBack().getGlobalAcache().getAsString("extras"));

		// left from goods details: a push for other goods still opens them
		AppHost.start(new Intent(AppHost.app(), GoodsDetailsActivity.class).putExtra("goodId", "1"));
		// Cleared again so the second push takes the same not-launched path, this time while a
		// goods details screen for goodId 1 was last shown.
		Constant.IS_LAUNCH = false;
		AppHost.start(open("1", "2", ""));
		// The main screen passes on the pushed id: goodId is "2" even though goods 1 was the
		// screen left.
		assertLands(shadowOf(AppHost.app()).getNextStartedActivity(), GoodsDetailsActivity.class, "goodId", "2");
	}

	@Test
	public void openedWhileAppIsInFrontLandsOnEachType() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		AppHost.tab(tabs);
		// Parallel to radios by index: for example, i = 1 sends type "8" and expects tag tab_task
		// with rb_hitask checked.
		String[][] tabTypes = {{"7", "tab_goods"}, {"8", "tab_task"}, {"9", "tab_motif"}, {"0", "tab_home"}};
		int[] radios = {R.id.rb_goods, R.id.rb_hitask, R.id.rb_motif, R.id.rb_main};
		for (int i = 0; i < tabTypes.length; i++) {
			// Null means no activity was started; a tab push only changes the current tab.
			assertNull(open(tabTypes[i][0], "", ""));
			assertEquals(tabTypes[i][1], tabs.getTabHost().getCurrentTabTag());
			assertTrue(((RadioButton) tabs.findViewById(radios[i])).isChecked());
		}
		assertLands(open("1", "2", ""), GoodsDetailsActivity.class, "goodId", "2");
		assertLands(open("3", "4", ""), TaskDetailsActivity.class, "taskId", "4");
		// Types 4, 5 and 6 need a logged-in user, so while logged out each lands on LoginActivity
		// whatever the id.
		for (String type : new String[] {"4", "5", "6"}) {
			assertLands(open(type, "1", ""), LoginActivity.class, null, null);
		}

		AppHost.login("13800000001", "123456");
		String game = HttpMgrUtils.HTTP_URL + "game/task2.html";
		// The game extra is the pushed url plus the logged-in user's id 1 and the pushId 2 as
		// query parameters.
		assertLands(open("4", "2", game), H5GameActivity.class, "game", game + "?userId=1&taskId=2");
		assertLands(open("5", "1", ""), OrderDetailsActivity.class, "orderId", "1");
		assertLands(open("6", "", ""), IntegralActivity.class, null, null);
		assertLands(open("2", "1", ""), ThemeDetailsActivity.class, "themeId", "1");
	}
}
