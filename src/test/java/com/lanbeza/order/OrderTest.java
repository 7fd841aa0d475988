/*
 * Tests of the user's orders: paging, status text, the news dot on a row and on the personal tab,
 * order details, and how viewing details clears the dot. news() marks one of the first user's
 * backend orders as carrying news. tabDot() rebuilds the tab screen and, when logged in, waits for
 * its red-dot request before the dot is read.
 */
package com.lanbeza.order;

import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.user.LanbeZaServiceActivity;
import com.lanbeza.activity.user.order.OrderDetailsActivity;
import com.lanbeza.activity.user.order.UserOrderActivity;
import com.lanbeza.common.global.GB;
import com.lanbeza.model.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private static final String DOT = "userTaskController/showPointOrNot.do";

	/** Order 1 of 张三 carries news again. */
	private static void news() {
		AppHost.backend();
		for (JSONObject o : AppHost.server.orders("1")) {
			// Only the order whose id is 1 among the first user's orders is marked.
			if (o.getString("id").equals("1")) {
				o.put("isShowPoint", "1");
			}
		}
	}

	/** A new start of the tab screen; waits for its red-dot answer when logged in. */
	private static MainActivityTips tabDot() throws Exception {
		// The call count is taken before the tabs start, so the wait ends on the request this
		// start makes.
		final int calls = AppHost.server.calls(DOT);
		MainActivityTips tabs = AppHost.tabs();
		// When logged out, the tab screen is returned without waiting.
		if (GB.getCallBack().isLogged()) {
			assertTrue(AppHost.waitFor(() -> AppHost.server.calls(DOT) > calls));
			AppHost.settle();
		}
		return tabs;
	}

	/** The position of the order list's row that shows the given order number. */
	private static int at(ListView list, String code) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((OrderInfo) list.getAdapter().getItem(i)).getOrderCode().equals(code)) {
				return i;
			}
		}
		// A missing order number fails the test with the code in the message, instead of returning
		// -1.
		throw new AssertionError("no row " + code);
	}

	private static View row(ListView list, String code) {
		// Builds a fresh row view with no recycled view, so it reflects the adapter's current
		// data.
		return list.getAdapter().getView(at(list, code), null, list);
	}

	@Test
	public void myOrdersAddEachPageShowStatusAndNewsAndDetailsClearIt() throws Exception {
		news();
		MainActivityTips tabs = AppHost.tabs();
		AppHost.login("13800000001", "123456");
		AppHost.exchanges("13800000001", 12);
		Activity personal = AppHost.showTab(tabs, R.id.rb_personal);
		personal.findViewById(R.id.order_rlayout).performClick();
		Intent i = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(UserOrderActivity.class.getName(), i.getComponent().getClassName());
		// The order screen was only recorded as started, so Robolectric builds it from that intent
		// and runs it to the resumed state.
		ActivityController<UserOrderActivity> c = Robolectric.buildActivity(UserOrderActivity.class, i).setup();
		final ListView list = (ListView) c.get().findViewById(R.id.order_list);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		assertEquals(12, list.getAdapter().getCount());
		AppHost.pullUp(c.get(), R.id.order_list);
		// The first page has 12 orders; pulling up adds 2 for 14.
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 14));
		assertEquals("保温杯", text(list.getAdapter().getView(0, null, list), R.id.tv_goods_name));
		// The order with news ends up last, at position 13.
		assertEquals(13, at(list, "2024041000001"));
		View news = row(list, "2024041000001");
		assertEquals("已发货", text(news, R.id.order_status));
		assertEquals("洗面奶", text(news, R.id.tv_goods_name));
		assertEquals(View.VISIBLE, news.findViewById(R.id.tv_per).getVisibility());
		View old = row(list, "2024032000002");
		assertEquals("已收货", text(old, R.id.order_status));
		// Only the order with news shows the dot; the other row keeps it INVISIBLE.
		assertEquals(View.INVISIBLE, old.findViewById(R.id.tv_per).getVisibility());

		old.findViewById(R.id.order_details).performClick();
		// The row's details button opens the details for order 2.
		assertEquals("2", AppHost.next().getIntent().getStringExtra("orderId"));
		shadowOf(list).performItemClick(at(list, "2024041000001"));
		final Activity details = AppHost.next();
		assertTrue(details instanceof OrderDetailsActivity);
		final View d = details.getWindow().getDecorView();
		// The details load asynchronously, so the wait ends once the order number is shown.
		assertTrue(AppHost.waitFor(() -> text(d, R.id.order_number).equals("2024041000001")));
		assertEquals("张三", text(d, R.id.user_name));
		assertEquals("北京市朝阳区建国路88号", text(d, R.id.user_address));
		assertEquals("顺丰速运", text(d, R.id.express_name));
		assertEquals("SF1234567890", text(d, R.id.express_number));
		assertEquals(1, ((ListView) d.findViewById(R.id.order_goods_list)).getAdapter().getCount());
		d.findViewById(R.id.contact_us).performClick();
		assertTrue(AppHost.next() instanceof LanbeZaServiceActivity);

		// Pausing and resuming reloads from the first page, which is why the count falls back to
		// 12 before the next pull.
		c.pause().resume();
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 12));
		AppHost.pullUp(c.get(), R.id.order_list);
		// After its details were viewed, the order with news no longer shows the dot.
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 14 && row(list, "2024041000001").findViewById(R.id.tv_per).getVisibility() == View.INVISIBLE));
		// A new start of the tab screen shows the personal tab dot cleared as well.
		assertEquals(View.INVISIBLE, tabDot().findViewById(R.id.tv_per).getVisibility());
	}

	@Test
	public void personalTabDotFollowsOrderNews() throws Exception {
		news();
		AppHost.tabs();
		AppHost.login("13800000001", "123456");
		// The first user has an order with news, so the personal tab shows the dot.
		assertEquals(View.VISIBLE, tabDot().findViewById(R.id.tv_per).getVisibility());
		AppHost.login("13800000002", "123456");
		// After switching to the second user, a new tab screen shows no dot.
		assertEquals(View.INVISIBLE, tabDot().findViewById(R.id.tv_per).getVisibility());
	}
}
