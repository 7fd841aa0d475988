/*
 * Hosts five bottom tabs (home, goods, task, theme, personal) in a TabHost switched by a
 * RadioGroup, and routes push messages to tabs or detail screens. onCreate binds the radio
 * buttons, starts TimeService if it is not running, registers a receiver for push broadcasts and
 * builds the tabs. It then handles any push JSON delivered in the launching intent's extras. The
 * tab host and buttons are static and mainActivity points at the latest instance, so the static
 * searchResults can switch tabs from other screens. The launch intent and the receiver both go
 * through changeTabHostByPushType.
 */
package com.lanbeza.activity.main;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.jpush.android.api.JPushInterface;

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
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;
import com.lanbeza.model.PushJosnBean;
import com.lanbeza.receiver.TimeService;

public class MainActivity extends TabActivity  {

	/**底部布局容器*/
	private static TabHost mTabHost;
	private static RadioButton homeRb;
	private static RadioButton goodsRb;
	private static RadioButton taskRb;
	private static RadioButton motifRb;
	private static RadioButton perRb;
	private RadioGroup radioGroup;
	public static MainActivity mainActivity;
	/**
	 * Radio button of the tab last chosen. Every path that switches tabs updates it, and paths
	 * started from code also check it so the radio group matches the tab.
	 */
	private static RadioButton last_tab_rb;
	/** 接收极光推送广播 */
	private JPushReceiver jPushReceiver;
	/** 极光接受TAG */
	private String extrasTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		Constant.IS_PUSH=true;
		ViewfindViewById();
		initService();
		registerBoradcastReceiver();
		// mTabHost must be set before initUI adds the tabs. ViewfindViewById must also run
		// earlier, because initUI checks homeRb.
		mTabHost = getTabHost();
		mainActivity = this;
		initUI();
		try {
			// Extras exist only when the activity is launched from a push. A missing bundle throws
			// here; so do malformed JSON or a non-numeric push type inside
			// changeTabHostByPushType. All of these are caught and printed, so onCreate still
			// completes.
			extrasTag  = getIntent().getExtras().getString("extras");
			Logger.debug("extrasTag\u3000\u3000\u3000"+extrasTag);
			if (extrasTag != null) {
				changeTabHostByPushType(extrasTag);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		// Both flags are set before super.onResume, and IS_LAUNCH is cleared again in onPause, so
		// it follows whether this screen is in the foreground.
		Constant.IS_LAUNCH = true;
		Constant.IS_PUSH = true;
		/**记录当前时间*/
		GB.getCallBack().getGlobalAcache().put("time",System.currentTimeMillis());
		//上传极光推送注册ID
		String rId = JPushInterface.getRegistrationID(GB
				.getCallBack().getContext());
		// The JPush registration id is uploaded with the user's token and token code on every
		// resume, but only when the id is non-null and a user is logged in.
		if (rId != null && GB.getCallBack().isLogged()) {
			IUserMgr userMgr = ContextMgr.getService(IUserMgr.class);
			userMgr.saveRegistrationId(
					GB.getCallBack().getUserID(),
					HttpMgrUtils.getUserToken(GB.getCallBack().getContext()),
					HttpMgrUtils.getUserTokenCode(GB.getCallBack()
							.getContext()), rId);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		Constant.IS_LAUNCH = false;
		super.onPause();
	}

	/**定义广播接受极光推送 */
	private void registerBoradcastReceiver() {
		jPushReceiver = new JPushReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.hairee.PUSH");
		// The receiver gets the highest priority, and registerReceiver accepts broadcasts only
		// from senders holding the JPUSH_MESSAGE permission.
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(jPushReceiver, filter, Manifest.permission.JPUSH_MESSAGE, null);
	}


	private void ViewfindViewById() {
		goodsRb = (RadioButton) findViewById(R.id.rb_goods);
		homeRb = (RadioButton) findViewById(R.id.rb_main);
		taskRb = (RadioButton) findViewById(R.id.rb_hitask);
		motifRb = (RadioButton) findViewById(R.id.rb_motif);
		perRb = (RadioButton) findViewById(R.id.rb_personal);
		radioGroup = (RadioGroup) findViewById(R.id.home_radio_button_group);
		// changTab is a field initialised when the instance is constructed, so it already exists
		// when it is attached here.
		radioGroup.setOnCheckedChangeListener(changTab);
	}

	private void initService() {
		/**在程序运行时，启动后台服务*/
		if (!TimeService.
			isServiceRunning(GB.getCallBack().getContext())) {
			Intent startService = new Intent(GB.getCallBack().getContext(), TimeService.class);
			startService(startService);
		}
	}
	private void initUI() {
		Intent i_home = new Intent(this, HomeActivity.class);
		Intent i_goods = new Intent(this, GoodsMainActivity.class);
		Intent i_task = new Intent(this, TaskActivity.class);
		Intent i_theme = new Intent(this, ThemeActivity.class);
		Intent i_personal = new Intent(this, PersonalActivity.class);
		// The tags added here are the keys that every setCurrentTabByTag call uses, and each tab's
		// content is its own activity.
		mTabHost.addTab(mTabHost.newTabSpec("tab_home").setIndicator("tab_home").setContent(i_home));
		mTabHost.addTab(mTabHost.newTabSpec("tab_goods").setIndicator("tab_goods").setContent(i_goods));
		mTabHost.addTab(mTabHost.newTabSpec("tab_task").setIndicator("tab_task").setContent(i_task));
		mTabHost.addTab(mTabHost.newTabSpec("tab_motif").setIndicator("tab_motif").setContent(i_theme));
		mTabHost.addTab(mTabHost.newTabSpec("tab_personal").setIndicator("tab_personal").setContent(i_personal));
		mTabHost.setCurrentTabByTag("tab_home");
		last_tab_rb = homeRb;
		// Checking the home button also fires changTab, which selects the home tab again.
		last_tab_rb.setChecked(true);
	}

		/**
		 * Maps each radio id to its tab and records the button; choosing goods also sets
		 * GOODS_REFRESH.
		 */
		RadioGroup.OnCheckedChangeListener changTab = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.rb_main:
					last_tab_rb = homeRb;
					mTabHost.setCurrentTabByTag("tab_home");
					break;
				case R.id.rb_goods:
					last_tab_rb = goodsRb;
					Constant.GOODS_REFRESH = true;
					mTabHost.setCurrentTabByTag("tab_goods");
					break;
				case R.id.rb_hitask:
					last_tab_rb = taskRb;
					mTabHost.setCurrentTabByTag("tab_task");
					break;
				case R.id.rb_motif:
					last_tab_rb = motifRb;
					mTabHost.setCurrentTabByTag("tab_motif");
					break;
				case R.id.rb_personal:
					last_tab_rb = perRb;
					mTabHost.setCurrentTabByTag("tab_personal");
					break;
				default:
					break;
			}

		}
	};

	/**
	 * Static entry point for other screens. It stores the search text in the global cache under
	 * mainSreach, then switches to the goods tab; setChecked fires changTab, which also sets
	 * GOODS_REFRESH. onCreate must have run first so that mTabHost and goodsRb are set.
	 */
	public static void searchResults(String searchStr) {
		GB.getCallBack().getGlobalAcache().put("mainSreach", searchStr);
		last_tab_rb = goodsRb;
		mTabHost.setCurrentTabByTag("tab_goods");
		last_tab_rb.setChecked(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in registerBoradcastReceiver so it does not outlive the
		// activity.
		if (jPushReceiver != null) {
			unregisterReceiver(jPushReceiver);
		}
	}

	/**
	 * 指定推送类型跳转页面
	 *
	 * @param extras 推送附带的JSON数据
	 */
	public void changeTabHostByPushType(String extras) {
		PushJosnBean push = JSON.parseObject(extras, PushJosnBean.class);
		Bundle bundle = new Bundle();
		// The push type is parsed as a number. Types 0 and 7 to 9 switch tabs; 1 to 3 open a
		// detail screen with pushId; 4 to 6 need a logged-in user and otherwise open login. Any
		// other number does nothing. Example: type 3 with id 12 opens TaskDetailsActivity with
		// taskId "12".
		switch (Integer.valueOf(push.getPushType())) {
			case 0:         // 首页
				last_tab_rb = homeRb;
				mTabHost.setCurrentTabByTag("tab_home");
				last_tab_rb.setChecked(true);
				break;
			case 1:       // 跳入商品详情
				bundle.putString("goodId", push.getPushId());
				JumperUtils.JumpTo(MainActivity.this, GoodsDetailsActivity.class, bundle);
			break;
			case 2:      // 跳入主题
				bundle.putString("themeId", push.getPushId());
				JumperUtils.JumpTo(MainActivity.this, ThemeDetailsActivity.class, bundle);
			break;
			case 3:  // 跳入任务
				bundle.putString("taskId", push.getPushId());
				JumperUtils.JumpTo(MainActivity.this, TaskDetailsActivity.class, bundle);
			break;
			case 4:    // H5游戏
				if (GB.getCallBack().isLogged()) {
					// Builds the game address by appending userId and taskId query parameters,
					// e.g. pushUrl?userId=U&taskId=pushId.
					String game = push.getPushUrl() + "?userId=" + GB.getCallBack().getUserID() + "&taskId=" + push.getPushId();
					bundle.putString("game", game);
					JumperUtils.JumpTo(MainActivity.this, H5GameActivity.class, bundle);
				} else {
					JumperUtils.JumpTo(MainActivity.this, LoginActivity.class);
				}
			break;
			case 5:         // 订单详情
				if (GB.getCallBack().isLogged()) {
					bundle.putString("orderId", push.getPushId());
					JumperUtils.JumpTo(MainActivity.this, OrderDetailsActivity.class, bundle);
				} else {
					JumperUtils.JumpTo(MainActivity.this, LoginActivity.class);
				}
			break;
			case 6:     // 兑换积分
				if (GB.getCallBack().isLogged()) {
					JumperUtils.JumpTo(MainActivity.this, IntegralActivity.class);
				} else {
					JumperUtils.JumpTo(MainActivity.this, LoginActivity.class);
				}
			break;
			case 7:   // 商城
				last_tab_rb = goodsRb;
				mTabHost.setCurrentTabByTag("tab_goods");
				last_tab_rb.setChecked(true);
				break;
			case 8: // 任务
				last_tab_rb = taskRb;
				mTabHost.setCurrentTabByTag("tab_task");
				last_tab_rb.setChecked(true);
				break;
			case 9:   // 主题
				last_tab_rb = motifRb;
				mTabHost.setCurrentTabByTag("tab_motif");
				last_tab_rb.setChecked(true);
				break;

		}

	}


    private class JPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts carry the same "extras" key as the launch intent, so both sources are
            // parsed the same way.
            String extras = intent.getExtras().getString("extras");
            changeTabHostByPushType(extras);
        }
    }

}
