/*
 * Base activity for the app's screens. onCreate registers with the event bus, adds the activity to
 * the list from GB.getCallBack(), then calls initUI and initData in that order, and onDestroy
 * undoes all three. setContentView also binds annotated views, so subclasses call it in initUI
 * before using bound fields. The fragment helpers first put a string argument on the fragment,
 * then show it in a container.
 */
package com.lanbeza.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.EventBusUtils;

/**
 * 所有界面的基类：注册EventBus、记录Activity、绑定视图，子类在initUI()/initData()中初始化
 */
public abstract class BaseActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBusUtils.register(this);
		GB.getCallBack().getActivites().add(this);
		initUI();
		initData();
	}

	/**
	 * 初始化界面
	 */
	protected abstract void initUI();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding here means bound fields are ready as soon as setContentView returns.
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GB.getCallBack().setCurrentActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
		GB.getCallBack().getActivites().remove(this);
		// Drops the bound view references once the activity is destroyed.
		ButterKnife.unbind(this);
	}

	public abstract String getPageName();

	public abstract int fragmentRoot();

	/**
	 * 显示fragment，已经显示时只更新参数
	 */
	public void addFragment(Fragment fragment, int containerId, String key, String value) {
		putArgument(fragment, key, value);
		if (!fragment.isAdded()) {
			// 容器里别的页签的fragment被换下，与调用方重置的页签状态一致
			getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
		}
	}

	public void replaceFragment(Fragment fragment, int containerId, String key, String value) {
		putArgument(fragment, key, value);
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}

	public void removeFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().remove(fragment).commit();
	}

	/**
	 * 同一个fragment会反复使用，已有参数时直接修改（已添加的fragment不能再setArguments）
	 */
	private void putArgument(Fragment fragment, String key, String value) {
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
			fragment.setArguments(args);
		}
		// Overwrites any earlier value under the same key, so a reused fragment sees only the
		// latest value.
		args.putString(key, value);
	}
}
