/*
 * Tests the task tab and task details against the test backend server. This covers list paging and
 * reload on return, the empty-list hint, the details tabs, taking part logged out and logged in,
 * the attend button for each user state, and claiming a prize. Loads finish off the test thread,
 * so the helpers poll: waitCount polls on list size, loaded on the details scroll view becoming
 * visible. comeBack replays a return to the screen, which makes it reload. ThemeTest uses count,
 * waitCount and comeBack too.
 */
package com.lanbeza.task;

import static com.lanbeza.AppHost.click;
import static com.lanbeza.AppHost.pullUp;
import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.H5GameActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.backend.BackendServer;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.model.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

	public static int count(Activity a, int listId) {
		ListView list = (ListView) a.findViewById(listId);
		// Gives 0 while the list or its adapter is missing, so polling can begin before the screen
		// has built them.
		return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	static void waitCount(final Activity a, final int listId, final int n) throws Exception {
		// The result of waitFor is not checked; the assert after it reports the real count when
		// the wait runs out.
		AppHost.waitFor(() -> count(a, listId) == n);
		assertEquals(n, count(a, listId));
	}

	/** The screen goes to the background and comes back, as when the screen it opened closes. */
	static void comeBack(Activity a) {
		// Runs pause, stop, restart, start and resume in the order Android uses when an activity
		// returns to the front; the resume is what triggers the reload.
		Instrumentation in = InstrumentationRegistry.getInstrumentation();
		in.callActivityOnPause(a);
		in.callActivityOnStop(a);
		in.callActivityOnRestart(a);
		in.callActivityOnStart(a);
		in.callActivityOnResume(a);
		AppHost.idle();
	}

	static void type(Activity a, String name, String phone, String address) {
		((EditText) a.findViewById(R.id.prize_name)).setText(name);
		((EditText) a.findViewById(R.id.prize_phone)).setText(phone);
		((EditText) a.findViewById(R.id.prize_address)).setText(address);
	}

	/** Waits until the details screen shows the server's answer. */
	static void loaded(final Activity d) throws Exception {
		// The details scroll view becomes visible once the server's answer is shown, so it marks
		// the end of loading.
		AppHost.waitFor(() -> d.findViewById(R.id.sv_task_details).getVisibility() == View.VISIBLE);
	}

	static TaskDetailsActivity openFromList(Activity task, int position) throws Exception {
		// The first page holds 12 tasks; the click waits for them so the position exists.
		waitCount(task, R.id.task_list, 12);
		shadowOf((ListView) task.findViewById(R.id.task_list)).performItemClick(position);
		TaskDetailsActivity d = (TaskDetailsActivity) AppHost.next();
		loaded(d);
		return d;
	}

	static String next() {
		// Reading the intent removes it from the queue; null means no activity was started.
		Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void browseTasksPageByPageAndOpenOne() throws Exception {
		Activity task = AppHost.showTab(AppHost.tabs(), R.id.rb_hitask);
		// Pages hold up to 12 tasks: 12 first, then 2 more for 14, then a third pull finds nothing
		// and shows the no-more-data toast.
		waitCount(task, R.id.task_list, 12);
		pullUp(task, R.id.task_list);
		waitCount(task, R.id.task_list, 14);
		pullUp(task, R.id.task_list);
		AppHost.settle();
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(14, count(task, R.id.task_list));

		ListView list = (ListView) task.findViewById(R.id.task_list);
		// Positions start at 0 and ids at 1, so row 12 is task "13".
		shadowOf(list).performItemClick(12);
		Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(TaskDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("13", open.getStringExtra("taskId"));
		// back on the list: it loads again from the first page
		comeBack(task);
		// After coming back only the first page is loaded again, starting with task "1".
		AppHost.settle();
		assertEquals(12, count(task, R.id.task_list));
		assertEquals("1", ((TaskInfo) list.getAdapter().getItem(0)).getId());
	}

	@Test
	public void emptyTaskListShowsHint() throws Exception {
		// A data file holding just "{}" gives a backend with no tasks.
		File data = File.createTempFile("empty", ".json");
		FileOutputStream out = new FileOutputStream(data);
		out.write("{}".getBytes());
		out.close();
		MainActivityTips tabs = AppHost.tabs();
		// The property is set only around start, then cleared at once.
		System.setProperty("backend.data", data.getPath());
		BackendServer empty = BackendServer.start();
		System.clearProperty("backend.data");
		try {
			// Points the app at the empty server; the finally block stops it and resets the usual
			// backend.
			HttpMgrUtils.HTTP_URL = empty.baseUrl();
			final Activity task = AppHost.showTab(tabs, R.id.rb_hitask);
			AppHost.waitFor(() -> task.findViewById(R.id.not_data).getVisibility() == View.VISIBLE);
			assertEquals("暂无任务", text(task, R.id.hintText));
			assertEquals(View.GONE, task.findViewById(R.id.pulltorefreshview).getVisibility());
			assertEquals(View.GONE, task.findViewById(R.id.progress_bar).getVisibility());
		} finally {
			empty.stop();
			AppHost.backend();
		}
	}

	@Test
	public void taskDetailsAndItsTabs() throws Exception {
		TaskDetailsActivity d = openFromList(AppHost.showTab(AppHost.tabs(), R.id.rb_hitask), 1);
		assertEquals("转盘抽蓝牙耳机", text(d, R.id.tv_task_name));
		assertEquals("H5游戏", text(d, R.id.tv_task_way));
		assertEquals("5件奖品", text(d, R.id.tv_prize));
		assertEquals("312人参加", text(d, R.id.tv_get));
		assertTrue(text(d, R.id.tv_participate).matches("\\d+人浏览"));
		// The period runs from 5 days before today to 20 days after, the two dates joined by "-".
		assertEquals(LocalDate.now().minusDays(5) + "-" + LocalDate.now().plusDays(20), text(d, R.id.tv_time));
		assertEquals("立即参加", text(d, R.id.attend));

		// 商品: the task's goods; a tap opens the goods details
		waitCount(d, R.id.goodsList, 2);
		ListView goods = (ListView) d.findViewById(R.id.goodsList);
		assertEquals("蓝牙耳机", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
		// The second goods row is goods "6".
		shadowOf(goods).performItemClick(1);
		Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("6", open.getStringExtra("goodId"));
		// 方案 and 声明: the pictures of type 2 and of type 5
		click(d, R.id.tv_task_strategy);
		// The strategy tab shows the type 2 pictures (2 of them) and the declaration tab the type
		// 5 picture (1).
		waitCount(d, R.id.task_list, 2);
		click(d, R.id.tv_task_declaration);
		waitCount(d, R.id.task_list, 1);
		// 相似任务: the other tasks of its kind; a tap reloads the screen with that task, also after coming back
		click(d, R.id.tv_similarity_task);
		waitCount(d, R.id.task_list, 3);
		// Picking a similar task reloads this same activity with that task, and a later return
		// keeps the new task rather than the first one.
		shadowOf((ListView) d.findViewById(R.id.task_list)).performItemClick(1);
		loaded(d);
		assertEquals("答题领手机支架", text(d, R.id.tv_task_name));
		waitCount(d, R.id.goodsList, 1);
		comeBack(d);
		loaded(d);
		assertEquals("答题领手机支架", text(d, R.id.tv_task_name));

		// before a task's answer has come, the title bar's buttons do nothing
		ServerSocket silent = AppHost.silence();
		Activity early = AppHost.start(new Intent(AppHost.app(), TaskDetailsActivity.class).putExtra("taskId", "2"));
		click(early, R.id.right_iv);
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
		silent.close();
	}

	@Test
	public void takePartLoggedOutThenLoggedIn() throws Exception {
		TaskDetailsActivity d = openFromList(AppHost.showTab(AppHost.tabs(), R.id.rb_hitask), 1);
		click(d, R.id.attend);
		// While logged out, attend leads to LoginActivity.
		assertEquals(LoginActivity.class.getName(), next());

		AppHost.login("13800000001", "123456");
		comeBack(d);
		loaded(d);
		click(d, R.id.attend);
		Activity game = AppHost.next();
		assertTrue(game instanceof H5GameActivity);
		// The game page is loaded with userId and taskId appended as query parameters.
		assertEquals(AppHost.server.baseUrl() + "game/task2.html?userId=1&taskId=2",
				shadowOf((WebView) game.findViewById(R.id.wb_h5_game)).getLastLoadedUrl());
	}

	@Test
	public void buttonFollowsTheUsersFlag() throws Exception {
		AppHost.tabs();
		AppHost.login("13800000001", "123456");
		// Tasks 1 to 6 each show one state. opens gives the screen attend should start for each,
		// or null when a click starts nothing, and the label doubles as the assert message.
		String[] labels = {"未开始", "立即参加", "已结束", "进行中", "获取商品", "已领取"};
		Class<?>[] opens = {null, H5GameActivity.class, null, H5GameActivity.class, GetPrizeActivity.class, null};
		for (int i = 0; i < 6; i++) {
			Activity d = AppHost.start(new Intent(AppHost.app(), TaskDetailsActivity.class).putExtra("taskId", String.valueOf(i + 1)));
			loaded(d);
			assertEquals(labels[i], text(d, R.id.attend));
			click(d, R.id.attend);
			assertEquals(labels[i], opens[i] == null ? null : opens[i].getName(), next());
		}
	}

	@Test
	public void claimPrizeFromHome() throws Exception {
		MainActivityTips tabs = AppHost.tabs();
		AppHost.login("13800000003", "123456");
		final Activity home = AppHost.tab(tabs);
		// The home screen's last_layout must hold more than three children before the third is
		// tapped.
		AppHost.waitFor(() -> home.findViewById(R.id.last_layout) != null && ((ViewGroup) home.findViewById(R.id.last_layout)).getChildCount() > 3);
		((ViewGroup) home.findViewById(R.id.last_layout)).getChildAt(2).performClick();
		TaskDetailsActivity d = (TaskDetailsActivity) AppHost.next();
		loaded(d);
		assertEquals("获取商品", text(d, R.id.attend));
		click(d, R.id.attend);
		final Activity prize = AppHost.next();
		click(prize, R.id.prize_btn);
		// Empty fields are refused first, then an address holding "<" and ">".
		assertEquals("输入信息不能为空", ShadowToast.getTextOfLatestToast());
		type(prize, "王五", "13800000003", "广州市<天河区>");
		click(prize, R.id.prize_btn);
		assertEquals("输入信息不能包含特殊字符", ShadowToast.getTextOfLatestToast());
		type(prize, "王五", "13800000003", "广州市天河区体育西路1号");
		click(prize, R.id.prize_btn);
		// On success the prize screen finishes, and the server holds exactly one order for user 3
		// with the typed address and the task's goods.
		AppHost.waitFor(() -> prize.isFinishing());
		assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
		List<JSONObject> orders = AppHost.server.orders("3");
		assertEquals(1, orders.size());
		assertEquals("广州市天河区体育西路1号", orders.get(0).getString("consigneeAddress"));
		assertEquals("手机支架", orders.get(0).getJSONArray("goodsList").getJSONObject(0).getString("goodsName"));

		// a second claim from the screen not yet refreshed is refused by the server
		click(d, R.id.attend);
		Activity again = AppHost.next();
		type(again, "王五", "13800000003", "广州");
		click(again, R.id.prize_btn);
		AppHost.waitFor(() -> "您已领取过该奖品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("您已领取过该奖品", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppHost.server.orders("3").size());

		comeBack(d);
		loaded(d);
		// After a return, the reload shows the prize as claimed.
		assertEquals("已领取", text(d, R.id.attend));
	}
}
