/*
 * Tests of the tab host: each radio button shows its own tab, and opening the tabs reports a daily
 * visit to the fake backend. A logged-in user's visits carry the user id, and with no network most
 * tabs show a no-network dialog. The fake backend records each visit request body as a JSONObject,
 * read through AppHost.server.visits(path).
 */
package com.lanbeza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.Activitys.R;
import com.lanbeza.AppHost;
import com.lanbeza.activity.goods.GoodsMainActivity;
import com.lanbeza.activity.main.HomeActivity;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.TaskActivity;
import com.lanbeza.activity.theme.ThemeActivity;
import com.lanbeza.activity.user.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
	private static final String DAILY = "visitController/countDailyVisitNum.do";
	private static final String USER = "visitController/countUserVisitNum.do";
	/**
	 * RADIOS, TAGS and SCREENS are parallel arrays: entry i of each belongs to the same tab.
	 */
	private static final int[] RADIOS = {R.id.rb_goods, R.id.rb_hitask, R.id.rb_motif, R.id.rb_personal, R.id.rb_main};
	private static final String[] TAGS = {"tab_goods", "tab_task", "tab_motif", "tab_personal", "tab_home"};
	private static final Class<?>[] SCREENS = {GoodsMainActivity.class, TaskActivity.class, ThemeActivity.class,
			PersonalActivity.class, HomeActivity.class};

	@Test
	public void eachRadioButtonShowsItsTabAndTheDailyVisitIsCounted() throws Exception {
		TelephonyManager phone = (TelephonyManager) AppHost.app().getSystemService(Context.TELEPHONY_SERVICE);
		// The device id is set before the tabs are built, so the visit request can be checked for
		// it as uniqueId.
		shadowOf(phone).setDeviceId("860000000000001");
		// AppHost.backend() is called before counting, so the later server calls read the same
		// backend. The wait then looks for a visit beyond this count, and the newest one is
		// checked.
		final int before = AppHost.backend().visits(DAILY).size();
		MainActivityTips tabs = AppHost.tabs();
		assertTrue(AppHost.waitFor(() -> AppHost.server.visits(DAILY).size() > before));
		List<JSONObject> visits = AppHost.server.visits(DAILY);
		JSONObject visit = visits.get(visits.size() - 1);
		assertEquals("860000000000001", visit.getString("uniqueId"));
		assertEquals("2", visit.getString("source"));
		// No user is logged in, so the visit has no userId.
		assertNull(visit.get("userId"));

		for (int i = 0; i < RADIOS.length; i++) {
			Activity shown = AppHost.showTab(tabs, RADIOS[i]);
			assertEquals(TAGS[i], tabs.getTabHost().getCurrentTabTag());
			assertEquals(SCREENS[i], shown.getClass());
			// After each switch exactly one radio button is checked: the one just chosen.
			for (int id : RADIOS) {
				assertEquals(id == RADIOS[i], ((RadioButton) tabs.findViewById(id)).isChecked());
			}
		}
		// With the network up, no dialog was shown at any point in the test.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aLoggedInUsersVisitsCarryTheUserId() throws Exception {
		AppHost.backend();
		AppHost.login("13800000001", "123456");
		final int before = AppHost.server.visits(USER).size();
		AppHost.tab(AppHost.tabs());
		assertTrue(AppHost.waitFor(() -> AppHost.server.visits(USER).size() > before));
		// get(before) is the first visit recorded after the tabs opened.
		JSONObject home = AppHost.server.visits(USER).get(before);
		assertEquals("1", home.getString("userId"));
		assertEquals("10", home.getString("type"));
		assertEquals("2", home.getString("source"));
		List<JSONObject> daily = AppHost.server.visits(DAILY);
		// The daily visit made by the same start also carries the user id 1.
		assertEquals("1", daily.get(daily.size() - 1).getString("userId"));
	}

	@Test
	public void withoutNetworkTheTabsShowTheNoNetworkDialogExceptMine() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivityTips tabs = AppHost.tabs();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Building the tabs offline shows the dialog straight away; its positive button dismisses
		// it.
		assertTrue(dialog.isShowing());
		assertEquals("网络连接不可用，请检查网络设置", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
		dialog.findViewById(R.id.btn_pos).performClick();
		assertFalse(dialog.isShowing());

		((RadioButton) tabs.findViewById(R.id.rb_personal)).setChecked(true);
		// The latest dialog is still the dismissed one, so no new dialog opened for the personal
		// tab.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((RadioButton) tabs.findViewById(R.id.rb_hitask)).setChecked(true);
		// The task tab opens a new dialog and still becomes the current tab.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("tab_task", tabs.getTabHost().getCurrentTabTag());
	}
}
