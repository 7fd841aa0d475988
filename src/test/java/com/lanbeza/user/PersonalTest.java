package com.lanbeza.user;

import static com.lanbeza.user.AccountTest.back;
import static com.lanbeza.AppHost.click;
import static com.lanbeza.user.AccountTest.confirm;
import static com.lanbeza.user.AccountTest.personal;
import static com.lanbeza.AppHost.text;
import static com.lanbeza.user.AccountTest.toast;
import static com.lanbeza.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.user.AboutUsActivity;
import com.lanbeza.activity.user.ExplainActivity;
import com.lanbeza.activity.user.FeedBackActivity;
import com.lanbeza.activity.user.LanbeZaServiceActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.PersonalActivity;
import com.lanbeza.activity.user.RegisterActivity;
import com.lanbeza.activity.user.UpdateUserInfoActivity;
import com.lanbeza.activity.user.integral.IntegralActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;
import com.lanbeza.activity.user.order.UserOrderActivity;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.task.ITaskMgr;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.task.TaskTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Jobs d–h: the Personal tab, its rows and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

	@Before
	public void setUp() {
		AppHost.backend();
		Constant.IS_SHOW_POINT = false;
	}

	private static Intent opened(Activity p, int row) {
		click(p, row);
		return shadowOf(AppHost.app()).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> cls, Intent i) {
		assertEquals(cls.getName(), i.getComponent().getClassName());
	}

	@Test
	public void personalPageShowsUserRowsAndTasks() throws Exception {
		AppHost.login("13800000001", "123456");
		MainActivityTips tabs = AppHost.tabs();
		AppHost.waitFor(() -> Constant.IS_SHOW_POINT);
		ActivityController<PersonalActivity> c = personal(tabs);
		PersonalActivity p = c.get();
		assertEquals("张三", text(p, R.id.tv_name));
		assertEquals("500", text(p, R.id.gold_count));
		assertEquals(View.VISIBLE, p.findViewById(R.id.iv_order).getVisibility());

		assertEquals("name", opened(p, R.id.name_rlayout).getStringExtra("UpdateKey"));
		Intent address = opened(p, R.id.address_rlayout);
		assertOpens(UpdateUserInfoActivity.class, address);
		assertEquals("address", address.getStringExtra("UpdateKey"));
		assertOpens(UserOrderActivity.class, opened(p, R.id.order_rlayout));
		assertOpens(IntegralActivity.class, opened(p, R.id.gold_layout));
		assertOpens(FeedBackActivity.class, opened(p, R.id.feed_back_rlayout));
		assertOpens(AboutUsActivity.class, opened(p, R.id.about_us_rlayout));
		assertOpens(LanbeZaServiceActivity.class, opened(p, R.id.hi_service_rlayout));

		click(p, R.id.user_task);
		assertEquals(View.VISIBLE, p.findViewById(R.id.tv_user_task_line).getVisibility());
		assertEquals(View.INVISIBLE, p.findViewById(R.id.tv_user_info_line).getVisibility());
		AppHost.waitFor(() -> p.findViewById(R.id.task_list) != null && ((ListView) p.findViewById(R.id.task_list)).getAdapter() != null);
		ListView list = (ListView) p.findViewById(R.id.task_list);
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("已结束", ((TextView) row.findViewById(R.id.task_status)).getText().toString());
		list.performItemClick(row, 2, 0);
		Intent task = shadowOf(AppHost.app()).getNextStartedActivity();
		assertOpens(TaskDetailsActivity.class, task);
		assertEquals("5", task.getStringExtra("taskId"));

		// with every task the list pages, and coming back starts again from the first page
		JSONObject mine = AppHost.server.user("13800000001").getJSONObject("tasks");
		for (int i = 1; i <= 14; i++) {
			mine.putIfAbsent(String.valueOf(i), "attend");
		}
		click(p, R.id.user_info);
		click(p, R.id.user_task);
		assertTrue(AppHost.waitFor(() -> TaskTest.count(p, R.id.task_list) == 12));
		AppHost.pullUp(p, R.id.task_list);
		assertTrue(AppHost.waitFor(() -> TaskTest.count(p, R.id.task_list) == 14));
		back(c);
		assertTrue(AppHost.waitFor(() -> TaskTest.count(p, R.id.task_list) == 12));
		AppHost.settle();
		assertEquals(12, TaskTest.count(p, R.id.task_list));
		AppHost.pullUp(p, R.id.task_list);
		assertTrue(AppHost.waitFor(() -> TaskTest.count(p, R.id.task_list) == 14));

		click(p, R.id.user_info);
		assertEquals("张三", text(p, R.id.tv_name));
	}

	/** The task manager's user task list is that user's tasks, page by page. */
	@Test
	public void userTaskListOfTheTaskManager() throws Exception {
		AppHost.backend();
		Map<String, String> page = new HashMap<String, String>();
		page.put("userId", "1");
		page.put("currentPage", "0");
		page.put("currentNumber", "12");
		final List<String> ids = new ArrayList<String>();
		ContextMgr.getService(ITaskMgr.class).getUserTaskListFromNet(page, r -> {
			for (TaskInfo t : r.getHaifree()) {
				ids.add(t.getId());
			}
		});
		assertTrue(AppHost.waitFor(() -> !ids.isEmpty()));
		assertEquals(Arrays.asList("3", "4", "5", "6"), ids);
	}

	@Test
	public void logOutAfterConfirmThenGatedRowsLeadToLogin() throws Exception {
		AppHost.login("13800000001", "123456");
		MainActivityTips tabs = AppHost.tabs();
		AppHost.waitFor(() -> Constant.IS_SHOW_POINT);
		PersonalActivity p = personal(tabs).get();
		click(p, R.id.bt_login_out);
		confirm(false);
		assertTrue(GB.getCallBack().isLogged());
		click(p, R.id.bt_login_out);
		confirm(true);
		assertFalse(GB.getCallBack().isLogged());
		assertEquals(null, GB.getCallBack().getUserID());
		assertEquals("", text(p, R.id.tv_name));
		assertEquals("", text(p, R.id.gold_count));
		assertEquals(View.GONE, p.findViewById(R.id.bt_login_out).getVisibility());
		assertEquals(View.INVISIBLE, p.findViewById(R.id.iv_order).getVisibility());
		for (int row : new int[] {R.id.name_rlayout, R.id.address_rlayout, R.id.order_rlayout, R.id.gold_layout, R.id.feed_back_rlayout}) {
			assertOpens(LoginActivity.class, opened(p, row));
		}
		click(p, R.id.clear_cache_rlayout);
		assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
	}

	@Test
	public void changeNicknameAndAddressWithTheirChecks() throws Exception {
		JSONObject user = AppHost.server.user("13800000002");
		String address = user.getString("address");
		try {
			AppHost.login("13800000002", "123456");
			ActivityController<PersonalActivity> c = personal(AppHost.tabs());
			click(c.get(), R.id.name_rlayout);
			Activity u = AppHost.next();
			assertEquals("修改昵称", text(u, R.id.title_text));
			EditText et = (EditText) u.findViewById(R.id.et_value);
			assertEquals("李四", et.getText().toString());
			key(et, "ab12");
			key(et, "c");
			toast("昵称不能超过8个字符");
			assertEquals("李四ab12", et.getText().toString());
			click(u, R.id.iv_clear);
			key(et, "小李");
			key(et, "!");
			toast("昵称只能由数字、字母、汉字及下划线组成");
			assertEquals("小李", et.getText().toString());
			click(u, R.id.iv_clear);
			click(u, R.id.right_tv);
			toast("昵称不能为空");
			assertFalse(u.isFinishing());
			key(et, "小李_1");
			click(u, R.id.right_tv);
			assertTrue(u.isFinishing());
			toast("修改成功！");
			assertEquals("小李_1", user.getString("name"));
			back(c);
			assertEquals("小李_1", text(c.get(), R.id.tv_name));

			click(c.get(), R.id.address_rlayout);
			u = AppHost.next();
			assertEquals("修改地址", text(u, R.id.title_text));
			et = (EditText) u.findViewById(R.id.et_value);
			assertEquals(address, et.getText().toString());
			key(et, "#");
			toast("地址只能由数字、字母、汉字及下划线组成");
			key(et, "二");
			key(et, "楼");
			toast("地址不能超过30个字符");
			assertEquals(address + "二", et.getText().toString());
			click(u, R.id.iv_clear);
			click(u, R.id.right_tv);
			toast("地址不能为空");
			key(et, "广州市天河区体育西路1号");
			click(u, R.id.right_tv);
			toast("修改成功！");
			assertEquals("广州市天河区体育西路1号", user.getString("address"));
			assertEquals("小李_1", user.getString("name"));
			back(c);
			assertEquals("广州市天河区体育西路...", text(c.get(), R.id.tv_address));
		} finally {
			user.put("name", "李四");
			user.put("address", address);
		}
	}

	/** Types at the cursor, as the keyboard does. */
	private static void key(EditText et, String s) {
		et.getText().insert(Math.max(et.getSelectionStart(), 0), s);
		AppHost.idle();
	}

	@Test
	public void feedbackWithItsChecksIsKeptByServer() throws Exception {
		AppHost.login("13800000001", "123456");
		PersonalActivity p = personal(AppHost.tabs()).get();
		click(p, R.id.feed_back_rlayout);
		Activity f = AppHost.next();
		assertTrue(f instanceof FeedBackActivity);
		click(f, R.id.feedback_btn);
		confirm(true);
		assertEquals("意见反馈或者手机号码不能为空！", ShadowToast.getTextOfLatestToast());
		type(f, R.id.feedback_text, "希望多上新任务");
		type(f, R.id.feedback_phone, "12345");
		click(f, R.id.feedback_btn);
		confirm(true);
		assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
		type(f, R.id.feedback_phone, "13800000001");
		type(f, R.id.feedback_text, "<b>新任务</b>");
		click(f, R.id.feedback_btn);
		confirm(true);
		assertEquals("输入信息不能包含特殊字符！", ShadowToast.getTextOfLatestToast());
		type(f, R.id.feedback_text, "希望多上新任务");
		click(f, R.id.feedback_btn);
		confirm(false);
		int before = AppHost.server.feedback().size();
		click(f, R.id.feedback_btn);
		confirm(true);
		toast("反馈成功！");
		assertTrue(f.isFinishing());
		JSONObject kept = AppHost.server.feedback().get(before);
		assertEquals("1", kept.getString("userId"));
		assertEquals("希望多上新任务", kept.getString("information"));
		assertEquals("13800000001", kept.getString("phone"));
		assertEquals(before + 1, AppHost.server.feedback().size());
	}

	@Test
	public void aboutUsExplainPagesAndCustomerService() throws Exception {
		PersonalActivity p = personal(AppHost.tabs()).get();
		click(p, R.id.about_us_rlayout);
		Activity about = AppHost.next();
		assertEquals("版本号：" + AppHost.app().getPackageManager().getPackageInfo(AppHost.app().getPackageName(), 0).versionName,
				text(about, R.id.tv_version));
		click(about, R.id.about_us);
		Activity explain = AppHost.next();
		assertTrue(explain instanceof ExplainActivity);
		assertEquals("file:///android_asset/about_us.html", shadowOf((WebView) explain.findViewById(R.id.webview)).getLastLoadedUrl());
		String[][] pages = {{AboutUsActivity.class.getName(), "about_us.html", "关于"}, {RegisterActivity.class.getName(), "explain.html", "服务协议"},
				{GetPrizeActivity.class.getName(), "get.html", "领奖"}};
		for (String[] page : pages) {
			Intent i = new Intent(AppHost.app(), ExplainActivity.class).putExtra("ClassName", page[0]);
			WebView web = (WebView) Robolectric.buildActivity(ExplainActivity.class, i).setup().get().findViewById(R.id.webview);
			assertEquals("file:///android_asset/" + page[1], shadowOf(web).getLastLoadedUrl());
			InputStream in = AppHost.app().getAssets().open(page[1]);
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(page[2]));
			in.close();
		}

		click(p, R.id.hi_service_rlayout);
		Activity service = AppHost.next();
		assertTrue(service instanceof LanbeZaServiceActivity);
		StringBuilder shown = new StringBuilder();
		collect(service.getWindow().getDecorView(), shown);
		for (int s : new int[] {R.string.service_phone, R.string.service_qq, R.string.service_wechat, R.string.service_http, R.string.service_time}) {
			assertTrue(shown.toString().contains(service.getString(s)));
		}
		click(service, R.id.left_img);
		assertTrue(service.isFinishing());
	}

	private static void collect(View v, StringBuilder out) {
		if (v instanceof TextView) {
			out.append(((TextView) v).getText()).append('\n');
		} else if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collect(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
