/*
 * Pager adapter for guide pages whose data list already holds the page views.
 */
package com.lanbeza.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 引导页适配器
 */
public class GuideAdapter extends ExPagerAdapter<View> {

	@Override
	protected View getItem(ViewGroup container, int position) {
		return getData().get(position);
	}
}
