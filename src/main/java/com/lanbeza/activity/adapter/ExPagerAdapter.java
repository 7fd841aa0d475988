/*
 * Base ViewPager adapter whose pages are plain Views. A subclass builds the view for a position;
 * instantiateItem adds it to the container and returns it as the page key, and destroyItem removes
 * it again. A null list means zero pages.
 */
package com.lanbeza.activity.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager适配器基类，页面视图由getItem(container, position)提供
 */
public abstract class ExPagerAdapter<T> extends PagerAdapter {

	private List<T> mData;

	public void setData(List<T> data) {
		mData = data;
		notifyDataSetChanged();
	}

	public List<T> getData() {
		return mData;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	protected abstract View getItem(ViewGroup container, int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getItem(container, position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the view itself, so an identity check is enough.
		return view == object;
	}
}
