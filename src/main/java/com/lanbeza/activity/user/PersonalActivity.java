/*
 * "Mine" screen with two tabs, personal info and my tasks, shown one at a time in
 * R.id.user_layout. A tab click moves the underline to that tab and replaces the container with
 * its fragment, passing the current user id as userId. A UserEvent rebuilds the info fragment.
 * This happens at once if the screen is resumed; otherwise userChanged defers it to the next
 * onResume.
 */
package com.lanbeza.activity.user;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.common.eventbus.UserEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.loglic.factory.FragmentFactory;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.user.IUserMgr;

import java.util.List;

/**
 * 我的：个人信息 / 我的任务
 */
public class PersonalActivity extends LanbeZaBaseActivity {

	@Bind(R.id.user_info) TextView userInfo;             // 个人信息
	@Bind(R.id.user_task) TextView userTask;             // 我的任务
	@Bind(R.id.tv_user_info_line) TextView userInfoLine;
	@Bind(R.id.tv_user_task_line) TextView userTaskLine;
	@Bind({R.id.tv_user_info_line, R.id.tv_user_task_line})
	List<View> views;// 选中表示组件集合

	private Fragment infoFragment;
	private Fragment taskFragment;
	private boolean isResumed;
	private boolean userChanged;  // 用户状态变化，回到页面时重新显示个人信息

	// 只显示与给定 view 相同 id 的选中表示组件
	static final ButterKnife.Setter<View, View> ENABLED = new ButterKnife.Setter<View, View>() {
		// Compares each list entry with value by id. With value userInfoLine, only
		// tv_user_info_line stays visible, and the other line is set INVISIBLE so it keeps its
		// space.
		public void set(View view, View value, int index) {
			if (view.getId() == value.getId()) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.INVISIBLE);
			}
		}
	};

	@OnClick({R.id.user_info, R.id.user_task})
	public void OnClickListener(View v) {
		switch (v.getId()) {
		case R.id.user_info:
			// The selected tab is made unclickable so tapping it again does not replace its
			// fragment with itself, and the other tab is enabled again.
			userInfo.setClickable(false);
			ButterKnife.apply(views, ENABLED, userInfoLine);
			replaceFragment(infoFragment, R.id.user_layout, "userId", GB.getCallBack().getUserID());
			userTask.setClickable(true);
			break;
		case R.id.user_task:
			userTask.setClickable(false);
			ButterKnife.apply(views, ENABLED, userTaskLine);
			replaceFragment(taskFragment, R.id.user_layout, "userId", GB.getCallBack().getUserID());
			userInfo.setClickable(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 退出登录或金币变化：换一个新的个人信息页，重新读取用户信息
	 */
	public void onEventMainThread(UserEvent e) {
		if (isResumed) {
			reloadUserInfo();
		} else {
			userChanged = true;
		}
	}

	private void reloadUserInfo() {
		userChanged = false;
		// The cache entry is removed before getFragment(8) is called, so the order of these two
		// lines matters.
		FragmentFactory.mFragmentCache.remove(8);
		infoFragment = FragmentFactory.getFragment(8);
		// Goes through the tab click path, so the new fragment is shown with a fresh userId and
		// the info tab is selected.
		OnClickListener(userInfo);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		if (userChanged) {
			reloadUserInfo();
		}
		ContextMgr.getService(IUserMgr.class).statisticsActivity();  // 统计进入我的页面
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause, so events that arrive from now on wait for onResume.
		isResumed = false;
		super.onPause();
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.user_info);
	}

	@Override
	protected void initData() {
		infoFragment = FragmentFactory.getFragment(8);
		taskFragment = FragmentFactory.getFragment(9);
		userInfo.setClickable(false);
		ButterKnife.apply(views, ENABLED, userInfoLine);
		addFragment(infoFragment, R.id.user_layout, "userId", GB.getCallBack().getUserID());
	}
}
