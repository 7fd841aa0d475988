/*
 * Hosts the app's five main screens as tabs, with a row of radio buttons acting as the tab bar,
 * and routes push payloads to tabs or detail screens. onCreate looks up the buttons, builds the
 * tabs, starts the timer service and registers the push receiver. Tab state lives in static fields
 * so the static searchResults can switch tabs from elsewhere, which means onCreate must have run
 * first. Pushes arrive either live through JPushReceiver or as an "extras" string cached before
 * this activity resumes; both go through changeTabHostByPushType. The lifecycle methods also keep
 * several Constant flags in step with whether this screen is in the foreground.
 */
package com.lanbeza.activity.main;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.Manifest;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.goods.GoodsMainActivity;
import com.lanbeza.activity.task.H5GameActivity;
import com.lanbeza.activity.task.TaskActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.theme.ThemeActivity;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.activity.user.LoginActivity;
import com.lanbeza.activity.user.PersonalActivity;
import com.lanbeza.activity.user.integral.IntegralActivity;
import com.lanbeza.activity.user.order.OrderDetailsActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.main.IMainMgr;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.model.PushJosnBean;
import com.lanbeza.receiver.TimeService;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTips extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Holds the five tab buttons in the same order as the tabs; switchState walks it to check one
	 * button and clear the others.
	 */
	static List<RadioButton> views = null;
	private static TabHost mTabHost;
	private static RadioButton homeRb;
	private static RadioButton goodsRb;
	private static RadioButton taskRb;
	private static RadioButton themeRb;
	private static RadioButton perRb;
	private ImageView redPoint;
	private JPushReceiver jPushReceiver;
	/**
	 * Reset to true on each onResume and set to false when a game push opens the game screen, so a
	 * repeated game push is ignored while that game screen is current.
	 */
	private Boolean TO_GAME = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity_tips);
		mTabHost = this.getTabHost();
		ViewfindViewById();
		initUI();
		initService();
		// 为当前Activity注册JPush广播监听
		registerBoradcastReceiver();
	}

	@Override
	protected void onPause() {
		// IS_LAUNCH and IS_PUSH are always opposite: false and true here, true and false in
		// onResume.
		Constant.IS_LAUNCH=false;
		Constant.IS_PUSH = true;
		super.onPause();
	}

	private void ViewfindViewById() {
		homeRb = (RadioButton) findViewById(R.id.rb_main);
		goodsRb = (RadioButton) findViewById(R.id.rb_goods);
		taskRb = (RadioButton) findViewById(R.id.rb_hitask);
		themeRb = (RadioButton) findViewById(R.id.rb_motif);
		perRb = (RadioButton) findViewById(R.id.rb_personal);
		redPoint = (ImageView) findViewById(R.id.tv_per);

		// All five share one listener, and onCheckedChanged tells them apart by view id.
		homeRb.setOnCheckedChangeListener(this);
		goodsRb.setOnCheckedChangeListener(this);
		taskRb.setOnCheckedChangeListener(this);
		themeRb.setOnCheckedChangeListener(this);
		perRb.setOnCheckedChangeListener(this);
		views = new ArrayList<RadioButton>();
		views.add(homeRb);
		views.add(goodsRb);
		views.add(taskRb);
		views.add(themeRb);
		views.add(perRb);
	}

	/** 注册被推广播监听 */
	private void registerBoradcastReceiver() {
		jPushReceiver = new JPushReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.hairee.PUSH");
		// The receiver only gets broadcasts from senders holding the JPush message permission; the
		// maximum priority only matters when the broadcast is ordered.
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(jPushReceiver, filter, Manifest.permission.JPUSH_MESSAGE, null);
	}

	/** 未运行时启动 TimeService */
	private void initService() {
		// Starts TimeService only when it is not already running, so a second onCreate does not
		// send a duplicate start.
		if (!TimeService.isServiceRunning(GB.getCallBack().getContext())) {
			Intent timeIntent = new Intent(GB.getCallBack().getContext(),
					TimeService.class);
			startService(timeIntent);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void initUI() {
		Intent iHome = new Intent(this, HomeActivity.class);
		Intent iGoods = new Intent(this, GoodsMainActivity.class);
		Intent iTask = new Intent(this, TaskActivity.class);
		Intent iTheme = new Intent(this, ThemeActivity.class);
		Intent iPersonal = new Intent(this, PersonalActivity.class);
		// Each tag given here must match the tag strings passed to switchState, or
		// setCurrentTabByTag will not find the tab.
		mTabHost.addTab(mTabHost.newTabSpec("tab_home").setIndicator("tab_home")
				.setContent(iHome));
		mTabHost.addTab(mTabHost.newTabSpec("tab_goods")
				.setIndicator("tab_goods").setContent(iGoods));
		mTabHost.addTab(mTabHost.newTabSpec("tab_task").setIndicator("tab_task")
				.setContent(iTask));
		mTabHost.addTab(mTabHost.newTabSpec("tab_motif")
				.setIndicator("tab_motif").setContent(iTheme));
		mTabHost.addTab(mTabHost.newTabSpec("tab_personal")
				.setIndicator("tab_personal").setContent(iPersonal));
		// Selects the home button and tab at startup, so the bar and the content begin in step.
		switchState(homeRb, "tab_home");
	}

	/** 主页搜索结果 */
	public static void searchResults(String str) {
		// The query is put in the global cache under "mainSreach", so the goods tab can read it
		// once it is shown.
		GB.getCallBack().getGlobalAcache().put("mainSreach", str);
		switchState(goodsRb, "tab_goods");
	}

	/** 切换界面 */
	private static void switchState(CompoundButton button, String tag) {
		// setChecked(false) on the other buttons fires onCheckedChanged with isChecked false,
		// which that method ignores, so the calls do not loop back. setChecked(true) on a button
		// that is already checked fires no callback.
		for (int i = 0; i < views.size(); i++) {
			if (views.get(i).getId() == button.getId()) {
				views.get(i).setChecked(true);
				mTabHost.setCurrentTabByTag(tag);
			} else {
				views.get(i).setChecked(false);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button matters; the unchecks caused by switchState are skipped
		// here.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.rb_main:
				 // Every tab except the personal one first calls DialogUtils.showNoNetDialog.
				 DialogUtils.showNoNetDialog(this);
				switchState(homeRb, "tab_home");
				break;
			case R.id.rb_goods:
				// The goods tab also sets Constant.GOODS_REFRESH before it is shown.
				Constant.GOODS_REFRESH = true;
				 DialogUtils.showNoNetDialog(this);
				switchState(goodsRb, "tab_goods");
				break;
			case R.id.rb_hitask:
				 DialogUtils.showNoNetDialog(this);
				switchState(taskRb, "tab_task");
				break;
			case R.id.rb_motif:
				 DialogUtils.showNoNetDialog(this);
				switchState(themeRb, "tab_motif");
				break;
			case R.id.rb_personal:
				switchState(perRb, "tab_personal");
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		TO_GAME  = true;
		Constant.IS_LAUNCH = true;
		Constant.IS_PUSH = false;
		// The resume time is stored under "time", and onDestroy overwrites the same key.
		GB.getCallBack().getGlobalAcache()
				.put("time", System.currentTimeMillis());
		GB.getCallBack().setCurrentActivity(this);

		try {
			// A push payload cached while this activity was not in front is handled here once,
			// then removed so a later resume does not repeat it. Any exception, for example from
			// parsing, is printed and the rest of onResume still runs.
			String extrasTag = GB.getCallBack().getGlobalAcache()
					.getAsString("extras");
			Logger.debug("extrasTag　　　" + extrasTag);
			if (extrasTag != null) {
				changeTabHostByPushType(extrasTag);
				GB.getCallBack().getGlobalAcache().remove("extras");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showPointOrNot();
		// Cancels the notification with id 1 each time the screen comes to the front.
		GB.getCallBack().getNotificationMgr().cancel(1);
		DailyVisitNum();
		super.onResume();
	}

	private void DailyVisitNum() {
		String DeviceId = NetUtils.getDeviceId(GB.getCallBack().getContext());
		// Reports one visit per resume with the device id, the user id and the fixed type "2".
		ContextMgr.getService(IMainMgr.class).countDailyVisitNum(DeviceId,
				GB.getCallBack().getUserID(), "2");
	}

	public void showPointOrNot() {
		// A logged-out user gets no request: the point is hidden at once. Otherwise the visibility
		// is set when the service answers.
		if (GB.getCallBack().isLogged()) {
			ContextMgr.getService(IMainMgr.class).showPointOrNot(
					GB.getCallBack().getUserID(), new IMainMgr.TagResult() {

						@Override
						public void onResult(String tagCode) {
							// Only the exact code "1" shows the point; any other value hides it.
							// Constant.IS_SHOW_POINT mirrors the visibility.
							if (tagCode.equals("1")) {
								redPoint.setVisibility(View.VISIBLE);
								Constant.IS_SHOW_POINT = true;
							} else {
								redPoint.setVisibility(View.INVISIBLE);
								Constant.IS_SHOW_POINT = false;
							}
						}
					});
		} else {
			redPoint.setVisibility(View.INVISIBLE);
			Constant.IS_SHOW_POINT = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GB.getCallBack().getGlobalAcache()
				.put("time", System.currentTimeMillis());
		Constant.IS_LAUNCH = false;
		// The null check covers the case where onCreate ended before the receiver was registered.
		if (jPushReceiver != null)
			unregisterReceiver(jPushReceiver);
	}

	public void changeTabHostByPushType(String extras) {
		// The payload is JSON whose pushType is parsed as an integer; types outside 0 to 9 match
		// no case and do nothing.
		PushJosnBean push = JSON.parseObject(extras, PushJosnBean.class);
		Bundle bundle = new Bundle();
		// Detail-screen cases skip the jump when that screen's class is already the one GB reports
		// as current, so the same screen is not opened twice.
		Class<?> clazz = GB.getCallBack().getCurrentActivity().getClass();
		switch (Integer.valueOf(push.getPushType())) {
		// 0普通推送，1商品推送，2主题推送，3任务推送，4游戏推荐推送，5为订单信息推送，6为积分信息推送,
		// 7跳入商品tabhost，8跳入任务tabhost，9跳入主题tabhost。
		case 0:
			switchState(homeRb, "tab_home");
			break;
		case 1:
			if (clazz != GoodsDetailsActivity.class) {
				bundle.putString("goodId", push.getPushId());
				JumperUtils.JumpTo(this, GoodsDetailsActivity.class, bundle);
			}
			break;
		case 2:
			if (clazz != ThemeDetailsActivity.class) {
				bundle.putString("themeId", push.getPushId());
				JumperUtils.JumpTo(this, ThemeDetailsActivity.class, bundle);
				// Only the theme push also finishes this tab activity after the jump.
				finish();
			}
			break;
		case 3:
			if (clazz != TaskDetailsActivity.class) {
				bundle.putString("taskId", push.getPushId());
				JumperUtils.JumpTo(this, TaskDetailsActivity.class, bundle);
			}
			break;
		case 4:
			if (GB.getCallBack().isLogged()) {
				// Example: the first game push sets TO_GAME to false and opens the game. A second
				// push while the game is still current hits this break. After this activity
				// resumes, TO_GAME is true again and a new push opens the game.
				if(clazz == H5GameActivity.class && !TO_GAME){
					break;
				}
				TO_GAME = false;
				// The game URL gets the user id and the push id as taskId in its query string.
				String path = push.getPushUrl() + "?userId=" + GB.getCallBack().getUserID()
						+ "&taskId=" + push.getPushId();
				bundle.putString("game", path);
				JumperUtils.JumpTo(this, H5GameActivity.class, bundle);
			} else {
				if (clazz != LoginActivity.class) {
					JumperUtils.JumpTo(this, LoginActivity.class);
				}
			}
			break;
		case 5:
			// Order, points and game pushes need a logged-in user; otherwise the login screen
			// opens, unless it is already current.
			if (GB.getCallBack().isLogged()) {
				if (clazz != OrderDetailsActivity.class) {
					bundle.putString("orderId", push.getPushId());
					JumperUtils.JumpTo(this, OrderDetailsActivity.class, bundle);
				}
			} else {
				if (clazz != LoginActivity.class) {
					JumperUtils.JumpTo(this, LoginActivity.class);
				}
			}
			break;
		case 6:
			if (GB.getCallBack().isLogged()) {
				if (clazz != IntegralActivity.class) {
					JumperUtils.JumpTo(this, IntegralActivity.class);
				}
			} else {
				if (clazz != LoginActivity.class) {
					JumperUtils.JumpTo(this, LoginActivity.class);
				}
			}
			break;
		case 7:
			switchState(goodsRb, "tab_goods");
			break;
		case 8:
			switchState(taskRb, "tab_task");
			break;
		case 9:
			switchState(themeRb, "tab_motif");
			break;
			}
	}

	/** 推送接受 */
	private class JPushReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A live push is handled at once, without the cache used by onResume.
			changeTabHostByPushType(intent.getExtras().getString("extras"));
		}
	}

}
