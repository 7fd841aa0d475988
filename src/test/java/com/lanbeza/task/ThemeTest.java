/*
 * Tests the theme tab's paging, opening a theme page, the share copy built for a theme without its
 * own, and the reload to the first page on return. It uses TaskTest's count, waitCount and
 * comeBack helpers.
 */
package com.lanbeza.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.model.ThemeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

	@Test
	public void browseThemesPageByPageAndOpenOne() throws Exception {
		Activity theme = AppHost.showTab(AppHost.tabs(), R.id.rb_motif);
		// Pages hold 12 themes: 12, then 24, then a last page of 1 for 25; the fourth pull shows
		// the no-more-data toast.
		TaskTest.waitCount(theme, R.id.theme_list, 12);
		AppHost.pullUp(theme, R.id.theme_list);
		TaskTest.waitCount(theme, R.id.theme_list, 24);
		AppHost.pullUp(theme, R.id.theme_list);
		TaskTest.waitCount(theme, R.id.theme_list, 25);
		AppHost.pullUp(theme, R.id.theme_list);
		AppHost.settle();
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(25, TaskTest.count(theme, R.id.theme_list));

		ListView list = (ListView) theme.findViewById(R.id.theme_list);
		// Position 13 is theme 14, whose page the details web view loads.
		shadowOf(list).performItemClick(13);
		final Activity details = AppHost.next();
		assertEquals(ThemeDetailsActivity.class, details.getClass());
		// The web view's url is set asynchronously, so the test waits for it before comparing.
		AppHost.waitFor(() -> shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl() != null);
		assertEquals(AppHost.server.baseUrl() + "theme/14.html", shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
		// theme 14 has no share copy: the share sheet gets one made from the theme
		AppHost.click(details, R.id.right_iv);
		String share = shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("shareBean");
		// The share extra is JSON text, checked by substring for the theme's title and its page
		// url as thumbnail; the full string is the failure message.
		assertTrue(share, share.contains("\"shareTitle\":\"情人节礼物\"") && share.contains("\"thumbnail\":\"" + AppHost.server.baseUrl() + "theme/14.html\""));
		// back on the list: it loads again from the first page
		TaskTest.comeBack(theme);
		AppHost.settle();
		// Coming back reloads only the first 12 themes, starting again from theme "1".
		assertEquals(12, TaskTest.count(theme, R.id.theme_list));
		assertEquals("1", ((ThemeInfo) list.getAdapter().getItem(0)).getId());
	}
}
