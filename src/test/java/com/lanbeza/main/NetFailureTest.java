/*
 * Tests of how the home, task and theme tabs act when the backend stops answering and then
 * recovers. A silent socket makes the requests fail, which hides the spinners (INVISIBLE, not the
 * GONE of a finished load), shows a toast and sets each tab's reload flag. Pointing HTTP_URL back
 * at the fake backend and loading the goods tab then reloads each flagged tab exactly once. The
 * Tags subscriber records NetLoadEvent tags, so the second test can count failure (42) and
 * recovery (22) announcements.
 */
package com.lanbeza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lanbeza.Activitys.R;
import com.lanbeza.AppHost;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.HttpMgrUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetFailureTest {
	private static final String[] PATHS = {"appHomePageController/loadHomePageInfo.do",
			"taskInfoController/findTaskList.do", "themeInfoController/findThemeList.do"};

	@Test
	public void whenTheServerStopsAnsweringSpinnersStopAndTabsReloadOnceItAnswersAgain() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		// The flags are cleared first, so their being true afterwards proves that the failures set
		// them.
		Constant.HOME_RELOAD = Constant.TASK_RELOAD = Constant.THEME_RELOAD = false;
		int[] before = new int[3];
		for (int i = 0; i < 3; i++) {
			// Call counts are taken per path beforehand, so the later check can require exactly
			// one more call each.
			before[i] = AppHost.server.calls(PATHS[i]);
		}
		// 接受连接却从不回答的服务器
		ServerSocket silent = AppHost.silence();
		final View[] spinners = {AppHost.tab(tabs).findViewById(R.id.progress_bar),
				AppHost.showTab(tabs, R.id.rb_hitask).findViewById(R.id.progress_bar),
				AppHost.showTab(tabs, R.id.rb_motif).findViewById(R.id.progress_bar)};
		for (final View spinner : spinners) {
			// INVISIBLE marks a failed load here; a finished load sets GONE, as the recovery part
			// checks.
			assertTrue(AppHost.waitFor(() -> spinner.getVisibility() == View.INVISIBLE));
		}
		assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertTrue(Constant.HOME_RELOAD && Constant.TASK_RELOAD && Constant.THEME_RELOAD);

		// 服务器恢复：用户点商城，其请求成功后首页、任务、主题各重新加载一次
		HttpMgrUtils.HTTP_URL = AppHost.server.baseUrl();
		silent.close();
		AppHost.showTab(tabs, R.id.rb_goods);
		for (final View spinner : spinners) {
			assertTrue(AppHost.waitFor(() -> spinner.getVisibility() == View.GONE));
		}
		AppHost.settle();
		for (int i = 0; i < 3; i++) {
			// The path is the failure message, so a miss names the tab that reloaded the wrong
			// number of times.
			assertEquals(PATHS[i], before[i] + 1, AppHost.server.calls(PATHS[i]));
		}
		Activity home = (Activity) spinners[0].getContext();
		// The reloaded home list is complete again: 1 + 3 + 1 rows.
		assertEquals(1 + 3 + 1, ((ListView) home.findViewById(R.id.lv_home)).getAdapter().getCount());
	}

	@Test
	public void eachFailureStopsTheSpinnersAndOnlyTheFirstSuccessAfterItAnnouncesRecovery() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		// settle lets the requests from startup finish before the silent socket is created and
		// closed at once.
		AppHost.settle();
		AppHost.silence().close();
		Tags tags = new Tags();
		EventBusUtils.register(tags);
		try {
			final View spinner = AppHost.tab(tabs).findViewById(R.id.progress_bar);
			assertTrue(AppHost.waitFor(() -> spinner.getVisibility() == View.INVISIBLE));
			assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
			// One failure produces exactly one failure announcement.
			assertEquals(1, Collections.frequency(tags.seen, 42));

			HttpMgrUtils.HTTP_URL = AppHost.server.baseUrl();
			AppHost.showTab(tabs, R.id.rb_hitask);
			AppHost.showTab(tabs, R.id.rb_motif);
			AppHost.settle();
			// Two successful loads after the failure bring one recovery announcement and no
			// further failure announcement.
			assertEquals(1, Collections.frequency(tags.seen, 42));
			assertEquals(1, Collections.frequency(tags.seen, 22));
		} finally {
			// Unregistering in finally keeps later events from landing in this list, even when an
			// assertion fails.
			EventBusUtils.unregister(tags);
		}
	}

	/**
	 * Event bus subscriber that keeps every NetLoadEvent tag in arrival order. The class and
	 * method are public so the event bus can find and call onEventMainThread.
	 */
	public static class Tags {
		final List<Integer> seen = new ArrayList<Integer>();

		public void onEventMainThread(NetLoadEvent event) {
			seen.add(event.getEventTag());
		}
	}
}
