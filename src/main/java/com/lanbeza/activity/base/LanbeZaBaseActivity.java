/*
 * Common base for activities: it names each page by its simple class name, filters rapid repeat
 * presses at the window level, and shows a toast with the tag of each ErrorEvent delivered to it.
 */
package com.lanbeza.activity.base;

import android.os.Bundle;
import android.view.MotionEvent;

import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.activity.utils.UIUtils;
import com.lanbeza.common.eventbus.ErrorEvent;

import java.io.File;

public abstract class LanbeZaBaseActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	

	@Override
	public File getCacheDir() {
		
		return null;
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	@Override
	public String getPageName() {
	
		return getClass().getSimpleName();
	}
	


	@Override
	public int fragmentRoot() {
		
		return 0;
	}
	/**
	 * A down press that UIUtils reports as a fast click is consumed here, so no view below sees
	 * it; all other events pass through to the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (UIUtils.isFastClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * 错误信息提示
	 */
	public void onEventMainThread(ErrorEvent event) {
		ToastUtils.showToastMessage(event.getEventTag());
	}
}
