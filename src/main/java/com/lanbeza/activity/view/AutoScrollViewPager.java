/*
 * ViewPager that moves forward one page per interval while auto scrolling is started.
 * startAutoScroll posts scrollTask on the view's Handler. The task scrolls once and posts itself
 * again, so it keeps running until stopAutoScroll removes it.
 */
package com.lanbeza.activity.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 定时自动翻页的ViewPager
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 3000;
	/** 到最后一页后是否回到第一页 */
	private boolean isCycle = true;
	private final Handler handler = new Handler();
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			// Posts again with the current interval, so setInterval takes effect from the next
			// tick.
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		// Removing the task first keeps repeated starts from queuing several tasks.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(scrollTask);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next < adapter.getCount()) {
			setCurrentItem(next, true);
		} else if (isCycle) {
			// Jumps back to the first page without animation. With isCycle false the pager stays
			// on the last page while the ticks continue.
			setCurrentItem(0, false);
		}
	}
}
