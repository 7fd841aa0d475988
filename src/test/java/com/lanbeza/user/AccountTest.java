/*
 * Tests logging in, registering with a phone code and resetting the password, each started from
 * the Personal tab. personal builds that tab's activity from the tab host's current tab intent and
 * keeps it as a controller, so back can pause and resume it like a return from another screen.
 * Server answers arrive asynchronously, so toast and the other checks poll with AppHost.waitFor.
 * Each test starts from a reset backend, and the password test restores user 2's password because
 * the server record outlives it.
 */
package com.lanbeza.user;

import static com.lanbeza.AppHost.click;
import static com.lanbeza.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.lanbeza.AppHost;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.main.MainActivityTips;
import com.lanbeza.activity.user.ForgetPwdActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.PersonalActivity;
import com.lanbeza.activity.user.RegisterActivity;
import com.lanbeza.common.global.GB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs a–c: log in, register with a phone code, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		AppHost.backend();
	}

	/** The Personal tab, kept as a controller so that it can be paused and resumed as the tab host does. */
	static ActivityController<PersonalActivity> personal(MainActivityTips tabs) {
		((RadioButton) tabs.findViewById(R.id.rb_personal)).setChecked(true);
		// Checking the radio button selects the Personal tab. The tab's content intent, read
		// through its shadow, then builds the activity with setup, which runs it up to resumed.
		ShadowTabHost host = Shadow.extract(tabs.getTabHost());
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getCurrentTabSpec());
		ActivityController<PersonalActivity> c = Robolectric.buildActivity(PersonalActivity.class, spec.getContentAsIntent()).setup();
		AppHost.idle();
		return c;
	}

	/** The user comes back to the Personal tab from a screen opened over it. */
	static void back(ActivityController<PersonalActivity> c) {
		// Pausing and resuming is enough to make the tab reload the user's data.
		c.pause().resume();
		AppHost.idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void toast(final String expected) throws Exception {
		// Polls for the expected text, then asserts so that a timeout reports the toast actually
		// shown.
		AppHost.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Clicks the positive or the negative button of the latest dialog.
	 */
	static void confirm(boolean ok) {
		((Dialog) ShadowDialog.getLatestDialog()).findViewById(ok ? R.id.btn_pos : R.id.btn_neg).performClick();
		AppHost.idle();
	}

	/** From the Personal tab, logged out, a gated row leads to LoginActivity. */
	static Activity loginFrom(PersonalActivity p) throws Exception {
		// The feedback row needs a logged-in user, so while logged out it opens LoginActivity.
		click(p, R.id.feed_back_rlayout);
		Activity login = AppHost.next();
		assertTrue(login instanceof LoginActivity);
		return login;
	}

	@Test
	public void logInFromPersonalTabWithItsRefusals() throws Exception {
		// The call count is read first so the check holds whatever earlier tests called; opening
		// the tab must add exactly one myHai.do call.
		int stats = AppHost.server.calls("userTaskController/myHai.do");
		ActivityController<PersonalActivity> c = personal(AppHost.tabs());
		AppHost.waitFor(() -> AppHost.server.calls("userTaskController/myHai.do") > stats);
		assertEquals(stats + 1, AppHost.server.calls("userTaskController/myHai.do"));
		Activity login = loginFrom(c.get());

		// Checks run in this order: empty phone, malformed phone (7 digits), empty password, then
		// wrong password. Each failure keeps the screen open and the user logged out.
		click(login, R.id.bt_login);
		toast("手机号码不能为空");
		type(login, R.id.et_phone, "1380000");
		click(login, R.id.bt_login);
		toast("手机号码输入有误");
		type(login, R.id.et_phone, "13800000001");
		click(login, R.id.bt_login);
		toast("请输入密码");
		type(login, R.id.et_pwd, "654321");
		click(login, R.id.bt_login);
		toast("密码错误");
		assertFalse(login.isFinishing());
		assertFalse(GB.getCallBack().isLogged());

		type(login, R.id.et_pwd, "123456");
		// With registrationId removed from the user, the check below shows that login sends it to
		// the server again.
		AppHost.server.user("13800000001").remove("registrationId");
		click(login, R.id.bt_login);
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));
		assertTrue(GB.getCallBack().isLogged());
		assertEquals("1", GB.getCallBack().getUserID());
		AppHost.waitFor(() -> AppHost.server.user("13800000001").containsKey("registrationId"));
		assertNotNull(AppHost.server.user("13800000001").getString("registrationId"));

		back(c);
		assertEquals("张三", text(c.get(), R.id.tv_name));
		// The long address is cut short with "..." on the tab.
		assertEquals("北京市朝阳区建国路8...", text(c.get(), R.id.tv_address));
		assertEquals("500", text(c.get(), R.id.gold_count));
		assertEquals(View.VISIBLE, c.get().findViewById(R.id.bt_login_out).getVisibility());
	}

	@Test
	public void registerWithPhoneCodeLeavesUserLoggedIn() throws Exception {
		ActivityController<PersonalActivity> c = personal(AppHost.tabs());
		Activity login = loginFrom(c.get());
		click(login, R.id.tv_registered);
		// LoginActivity starts RegisterActivity for a result; the test starts it by hand and
		// passes the result back later.
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
		final Activity reg = AppHost.start(started.intent);

		Button get = (Button) reg.findViewById(R.id.bt_obtain_verification);
		click(reg, R.id.bt_obtain_verification);
		toast("手机号码不能为空");
		// Eleven digits but starting with 2, so the phone format check refuses it.
		type(reg, R.id.et_phone, "23800000001");
		click(reg, R.id.bt_obtain_verification);
		toast("手机号码输入有误");
		type(reg, R.id.et_phone, "13800000001");
		click(reg, R.id.bt_obtain_verification);
		toast("该手机号已注册");
		// 10000000 plus a value below 90000000 always has 8 digits, giving a fresh 11-digit number
		// such as 13722345678 for 12345678.
		final String phone = "137" + (10000000 + System.currentTimeMillis() % 90000000);
		type(reg, R.id.et_phone, phone);
		click(reg, R.id.bt_obtain_verification);
		// While the 60-second countdown runs the button cannot be clicked; after 61 seconds of
		// looper time it shows its label again.
		assertTrue(AppHost.waitFor(() -> !get.isClickable()));
		assertEquals("60秒", get.getText().toString());
		assertNotNull(AppHost.server.phoneCode(phone));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(get.isClickable());
		assertEquals("获取验证码", get.getText().toString());

		click(reg, R.id.bt_red);
		toast("请输入密码");
		type(reg, R.id.et_pwd_one, "abc123");
		click(reg, R.id.bt_red);
		toast("请输入确认密码");
		type(reg, R.id.et_pwd_two, "abc124");
		click(reg, R.id.bt_red);
		toast("两次输入密码不一致哟！");
		type(reg, R.id.et_pwd_two, "abc123");
		type(reg, R.id.et_verification, "000000");
		click(reg, R.id.bt_red);
		toast("验证码错误");
		assertFalse(reg.isFinishing());

		type(reg, R.id.et_verification, AppHost.server.phoneCode(phone));
		click(reg, R.id.bt_red);
		assertTrue(AppHost.waitFor(() -> reg.isFinishing()));
		JSONObject user = AppHost.server.user(phone);
		assertEquals("abc123", user.getString("password"));
		// Handing the register result to LoginActivity makes it finish with the new user logged
		// in.
		shadowOf(login).receiveResult(started.intent, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
		assertTrue(login.isFinishing());
		assertTrue(GB.getCallBack().isLogged());
		assertEquals(user.getString("id"), GB.getCallBack().getUserID());
		back(c);
		assertEquals(user.getString("name"), text(c.get(), R.id.tv_name));
		assertEquals("0", text(c.get(), R.id.gold_count));
	}

	@Test
	public void resetPasswordThenLogInWithTheNewOne() throws Exception {
		// Read before the try so that finally can restore the password on any outcome.
		JSONObject user = AppHost.server.user("13800000002");
		try {
			ActivityController<PersonalActivity> c = personal(AppHost.tabs());
			Activity login = loginFrom(c.get());
			click(login, R.id.tv_forget_pwd);
			final Activity f = AppHost.next();
			assertTrue(f instanceof ForgetPwdActivity);
			click(f, R.id.right_tv);
			toast("手机号码不能为空");
			// Ten digits, so it fails the format check.
			type(f, R.id.et_phone, "1380000000");
			click(f, R.id.right_tv);
			toast("手机号码输入有误");
			type(f, R.id.et_phone, "13800000002");
			click(f, R.id.right_tv);
			// right_tv moves on to the code and password step; left_img goes back to the phone
			// step without closing the screen.
			assertEquals(View.VISIBLE, f.findViewById(R.id.layout).getVisibility());
			click(f, R.id.left_img);
			assertEquals(View.VISIBLE, f.findViewById(R.id.phone_layout).getVisibility());
			assertFalse(f.isFinishing());
			click(f, R.id.right_tv);

			click(f, R.id.bt_obtain_verification);
			assertTrue(AppHost.waitFor(() -> !f.findViewById(R.id.bt_obtain_verification).isClickable()));
			click(f, R.id.bt_red);
			toast("请输入验证码");
			type(f, R.id.et_verification, AppHost.server.phoneCode("13800000002"));
			click(f, R.id.bt_red);
			toast("密码不能为空！");
			type(f, R.id.et_pwd_one, "new789");
			type(f, R.id.et_pwd_two, "new780");
			click(f, R.id.bt_red);
			toast("两次输入密码不一致哟！");
			assertFalse(f.isFinishing());
			type(f, R.id.et_pwd_two, "new789");
			click(f, R.id.bt_red);
			assertTrue(AppHost.waitFor(() -> f.isFinishing()));
			assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

			// After the reset the old password is refused and only the new one logs in.
			type(login, R.id.et_phone, "13800000002");
			type(login, R.id.et_pwd, "123456");
			click(login, R.id.bt_login);
			toast("密码错误");
			type(login, R.id.et_pwd, "new789");
			click(login, R.id.bt_login);
			assertTrue(AppHost.waitFor(() -> login.isFinishing()));
			assertEquals("2", GB.getCallBack().getUserID());
			back(c);
			assertEquals("李四", text(c.get(), R.id.tv_name));
		} finally {
			user.put("password", "123456");
		}
	}
}
