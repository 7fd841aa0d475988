/*
 * Tests the gold page as a user reaches it: log in, open it from the Personal tab, then page its
 * goods, sign in daily, exchange goods through the confirm dialog and address form, open goods
 * details, exchange records, rules and the game page. Each check is made both in the UI and
 * against the backend replacement's stored users, orders and call counts. Backend answers come on
 * the main looper, so the asserts wait with AppHost.waitFor or settle. Later calls to gold in the
 * same test reuse one backend and process, so gold and orders carry over.
 */
package com.lanbeza.gold;

import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.user.integral.GoldGoodsDetailsActivity;
import com.lanbeza.activity.user.integral.GoldH5GameActivity;
import com.lanbeza.activity.user.integral.GoodsExchangeRecordActivity;
import com.lanbeza.activity.user.integral.IntegralActivity;
import com.lanbeza.activity.user.integral.IntegralRuleActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.activity.user.order.OrderDetailsActivity;
import com.lanbeza.activity.view.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {
	/**
	 * Two users known to the backend; the game URL check shows the first has id 1, which is why
	 * orders("1") reads its orders.
	 */
	private static final String ZHANG = "13800000001", LI = "13800000002";
	/**
	 * Endpoint paths whose call counts are read from the backend to prove whether a request was
	 * sent.
	 */
	private static final String SIGN = "userCreditsController/addCreditsByDailySign.do";
	private static final String LOAD = "userCreditsController/loadUserCreditsInfo.do";

	/**
	 * The Personal tab screen is kept for the whole test, so a second gold call in the same test
	 * logs in again without reopening the tabs; JUnit makes a new instance per test, so each test
	 * starts with null.
	 */
	private Activity personal;

	/** Logs in and opens the gold page from the Personal tab, as a user would. */
	private ActivityController<IntegralActivity> gold(String phone, String point) throws Exception {
		AppHost.backend();
		JSONObject u = AppHost.server.user(phone);
		// The balance is set and signDate removed before logging in, so the page loads a known
		// balance with sign-in not yet done today.
		u.put("point", point);
		u.remove("signDate");
		if (personal == null) {
			personal = AppHost.showTab(AppHost.tabs(), R.id.rb_personal);
		}
		AppHost.login(phone, "123456");
		personal.findViewById(R.id.gold_layout).performClick();
		Intent i = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(IntegralActivity.class.getName(), i.getComponent().getClassName());
		// The gold page is built from the intent the click produced and returned as a controller,
		// so tests can pause and resume it to make it reload.
		ActivityController<IntegralActivity> c = Robolectric.buildActivity(IntegralActivity.class, i).setup();
		final IntegralActivity a = c.get();
		// Waits for both the first goods page and the seeded balance, so the asserts never see a
		// half-loaded page.
		assertTrue(AppHost.waitFor(() -> rows(a) > 0 && text(a, R.id.gold_number).equals(point)));
		return c;
	}

	/**
	 * Returns 0 while the adapter is unset, so it can be polled before the first answer.
	 */
	private static int rows(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.integral_goods_list);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static View row(Activity a, int listId, int position) {
		ListView list = (ListView) a.findViewById(listId);
		// Builds a new row view with no convert view and no parent attach; clicks on its children
		// still reach the listeners the adapter sets on them.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Calls the activity's footer listener directly instead of sending touches, then moves the
	 * main looper clock 1 s ahead so the delayed refresh runs.
	 */
	private static void pullUp(PullToRefreshView v) {
		((PullToRefreshView.OnFooterRefreshListener) v.getContext()).onFooterRefresh(v);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	/** Confirms the exchange dialog; returns it for its texts. */
	private static Dialog confirm() {
		// Takes the most recently shown dialog, which is the exchange dialog the click just
		// opened.
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.confirm).performClick();
		return d;
	}

	/** Fills GetPrizeActivity's form and sends it; waits until the order is made. */
	private static void address(final Activity prize) throws Exception {
		((EditText) prize.findViewById(R.id.prize_name)).setText("张三");
		((EditText) prize.findViewById(R.id.prize_phone)).setText(ZHANG);
		((EditText) prize.findViewById(R.id.prize_address)).setText("北京市朝阳区建国路88号");
		// The wait on isFinishing shows the order request answered; the toast is the success text
		// set once the order is made.
		prize.findViewById(R.id.prize_btn).performClick();
		assertTrue(AppHost.waitFor(prize::isFinishing));
		assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void goldPageShowsBalanceSignStateAndGoodsPageByPage() throws Exception {
		ActivityController<IntegralActivity> c = gold(ZHANG, "500");
		IntegralActivity a = c.get();
		assertEquals("金币区", text(a, R.id.title_text));
		assertFalse(a.findViewById(R.id.sign_in).isSelected());
		// The first page holds 12 goods and one more pull brings the 13th, so the asserts expect
		// 13 goods at 12 per page.
		assertEquals(12, rows(a));
		View first = row(a, R.id.integral_goods_list, 0);
		assertEquals("保温杯", text(first, R.id.goods_name));
		assertEquals("100", text(first, R.id.gold));

		PullToRefreshView refresh = (PullToRefreshView) a.findViewById(R.id.refresh_view);
		pullUp(refresh);
		assertTrue(AppHost.waitFor(() -> rows(a) == 13));
		assertEquals("台灯", text(row(a, R.id.integral_goods_list, 12), R.id.goods_name));
		pullUp(refresh);
		// A pull past the last page leaves the 13 rows and only shows the no-more-data toast.
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(13, rows(a));
		// back on the page: the first page again, then the next one
		c.pause().resume();
		// Resuming reloads from the first page, so the count drops back to 12 and paging starts
		// over.
		assertTrue(AppHost.waitFor(() -> rows(a) == 12));
		pullUp(refresh);
		assertTrue(AppHost.waitFor(() -> rows(a) == 13));
	}

	@Test
	public void dailySignInAddsGoldOnce() throws Exception {
		ActivityController<IntegralActivity> c = gold(ZHANG, "500");
		final IntegralActivity a = c.get();
		final TextView sign = (TextView) a.findViewById(R.id.sign_in);
		sign.performClick();
		assertTrue(AppHost.waitFor(() -> sign.isSelected()));
		assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
		// The sign-in adds 10 gold, taking 500 to 510, both on screen and in the backend's user
		// record.
		assertEquals("510", text(a, R.id.gold_number));
		assertFalse(sign.isClickable());
		assertEquals("510", AppHost.server.user(ZHANG).getString("point"));

		// The load count is read before resuming, so the wait below can tell that the reload after
		// resume has been sent.
		final int loads = AppHost.server.calls(LOAD);
		c.pause().resume();
		assertTrue(AppHost.waitFor(() -> AppHost.server.calls(LOAD) > loads));
		// settle lets the reload's answer apply, so the sign state comes from the backend's record
		// of today's sign-in.
		AppHost.settle();
		int calls = AppHost.server.calls(SIGN);
		sign.performClick();
		AppHost.settle();
		// An unchanged SIGN call count proves that a second tap sends no request at all.
		assertEquals(calls, AppHost.server.calls(SIGN));
		assertEquals("510", text(a, R.id.gold_number));
	}

	@Test
	public void exchangeRefusesTooLittleGoldElseMakesTheOrder() throws Exception {
		IntegralActivity poor = gold(LI, "20").get();
		// Row 0 costs 100 gold, more than this user's 20.
		row(poor, R.id.integral_goods_list, 0).findViewById(R.id.get).performClick();
		Dialog d = confirm();
		assertEquals("100", ((TextView) d.findViewById(R.id.use_gold)).getText().toString());
		assertEquals("20", ((TextView) d.findViewById(R.id.current_gold)).getText().toString());
		// With too little gold, confirming only shows a toast and starts no activity.
		assertEquals("金币不足兑换！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

		// Same test, so the same backend: this call logs the second user in over the first.
		ActivityController<IntegralActivity> c = gold(ZHANG, "500");
		final IntegralActivity a = c.get();
		row(a, R.id.integral_goods_list, 0).findViewById(R.id.get).performClick();
		d = confirm();
		assertEquals("500", ((TextView) d.findViewById(R.id.current_gold)).getText().toString());
		Activity prize = AppHost.next();
		assertTrue(prize instanceof GetPrizeActivity);
		address(prize);
		// 500 minus the 100-gold cost of row 0 leaves 400 in the backend's record.
		assertEquals("400", AppHost.server.user(ZHANG).getString("point"));
		JSONObject order = AppHost.server.orders("1").get(0);
		// The test expects source "2" on orders made this way.
		assertEquals("2", order.getString("source"));
		assertEquals("保温杯", order.getJSONArray("goodsList").getJSONObject(0).getString("goodsName"));
		c.pause().resume();
		// Resuming reloads the balance from the backend, so the page shows 400 as well.
		assertTrue(AppHost.waitFor(() -> text(a, R.id.gold_number).equals("400")));
	}

	@Test
	public void goodsDetailsOpenFromTheRowAndExchange() throws Exception {
		final IntegralActivity a = gold(ZHANG, "500").get();
		// Item 1 is the second row, whose goods cost 150 gold.
		shadowOf((ListView) a.findViewById(R.id.integral_goods_list)).performItemClick(1);
		final Activity details = AppHost.next();
		assertTrue(details instanceof GoldGoodsDetailsActivity);
		assertTrue(AppHost.waitFor(() -> text(details, R.id.tv_goods_name).equals("晴雨伞")));
		assertEquals("150", text(details, R.id.gold_number));
		details.findViewById(R.id.get).performClick();
		Dialog d = confirm();
		assertEquals("150", ((TextView) d.findViewById(R.id.use_gold)).getText().toString());
		assertEquals("500", ((TextView) d.findViewById(R.id.current_gold)).getText().toString());
		address(AppHost.next());
		// 500 minus 150 gives the 350 left after this exchange.
		assertEquals("350", AppHost.server.user(ZHANG).getString("point"));
		assertEquals("晴雨伞", AppHost.server.orders("1").get(0).getJSONArray("goodsList").getJSONObject(0).getString("goodsName"));

		details.findViewById(R.id.left_img).performClick();
		// Going back from the details page returns to the gold page, which reloads the balance to
		// 350 and its first page of 12 goods.
		assertTrue(AppHost.waitFor(() -> text(a, R.id.gold_number).equals("350")));
		AppHost.settle();
		assertEquals(12, rows(a));

		// before the details have come, the exchange button does nothing
		ServerSocket silent = AppHost.silence();
		// Dialogs shown so far are counted so that any new dialog would raise the count.
		int dialogs = ShadowDialog.getShownDialogs().size();
		// A new details page over the silent server never gets its details, so the exchange button
		// has nothing to act on yet.
		AppHost.start(details.getIntent()).findViewById(R.id.get).performClick();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		// Closing the socket makes the pending request fail.
		silent.close();
	}

	@Test
	public void exchangeRecordsAddEachPageAndOpenTheOrder() throws Exception {
		IntegralActivity a = gold(ZHANG, "500").get();
		// Twelve exchanges plus one order the backend already had make 13 records, one more than a
		// page.
		AppHost.exchanges(ZHANG, 12);
		a.findViewById(R.id.exchange_record).performClick();
		final Activity records = AppHost.next();
		assertTrue(records instanceof GoodsExchangeRecordActivity);
		final ListView list = (ListView) records.findViewById(R.id.list);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		assertEquals(12, list.getAdapter().getCount());

		PullToRefreshView refresh = (PullToRefreshView) records.findViewById(R.id.refresh_view);
		pullUp(refresh);
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 13));
		// Row 0 is one of the 12 new exchanges, while the seeded record comes last at index 12.
		assertEquals("保温杯", text(row(records, R.id.list, 0), R.id.goods_name));
		View seed = row(records, R.id.list, 12);
		assertEquals("数据线", text(seed, R.id.goods_name));
		assertEquals("减少金币50", text(seed, R.id.gold_number));

		shadowOf(list).performItemClick(12);
		final Activity order = AppHost.next();
		assertTrue(order instanceof OrderDetailsActivity);
		// The details page shows the seeded order's number once its request answers.
		assertTrue(AppHost.waitFor(() -> text(order, R.id.order_number).equals("2024032000002")));
		seed.findViewById(R.id.get).performClick();
		// The row's own button starts a screen whose intent carries the seeded order's id "2".
		assertEquals("2", AppHost.next().getIntent().getStringExtra("orderId"));

		pullUp(refresh);
		AppHost.settle();
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		// After the last page the refresh view stays visible and the list keeps its 13 rows; only
		// the toast reports the end.
		assertEquals(View.VISIBLE, refresh.getVisibility());
		assertEquals(13, list.getAdapter().getCount());
	}

	@Test
	public void rulesAndGamePagesLoad() throws Exception {
		IntegralActivity a = gold(ZHANG, "500").get();
		a.findViewById(R.id.integral_rule).performClick();
		Activity rules = AppHost.next();
		assertTrue(rules instanceof IntegralRuleActivity);
		String url = shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl();
		// The rules come from a bundled asset, not the backend.
		assertEquals("file:///android_asset/integral.html", url);
		InputStream in = AppHost.app().getAssets().open("integral.html");
		// The \A delimiter makes Scanner return the whole asset as one token, so contains checks
		// the full text.
		assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("金币"));

		a.findViewById(R.id.game).performClick();
		Activity game = AppHost.next();
		assertTrue(game instanceof GoldH5GameActivity);
		WebView page = (WebView) game.findViewById(R.id.wb_h5_game);
		// The game URL is built from the backend base URL, a fixed task id 90 and the logged-in
		// user's id 1.
		assertEquals(AppHost.server.baseUrl() + "game/wheel.html?taskId=90&userId=1", shadowOf(page).getLastLoadedUrl());
		// sharing waits for the page, then is there
		View share = game.findViewById(R.id.right_iv);
		share.performClick();
		// Sharing before the page has loaded only shows a toast.
		assertEquals("加载完再分享哦", ShadowToast.getTextOfLatestToast());
		// Calls the page's WebViewClient by hand, since no real page load finishes here.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertTrue(share.isClickable());
	}
}
