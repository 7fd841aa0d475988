/*
 * Keeps a row of indicator views and a title label in step with a ViewPager. On each page
 * selection it disables the last indicator, enables the one for the new page and shows that item's
 * title.
 */
package com.lanbeza.loglic.listener;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeza.model.MainData;

import java.util.List;

public class ImagePagerListener implements ViewPager.OnPageChangeListener {
	private LinearLayout circle;
	private int previousSelectPosition = 0;
	private int size;
	private List<MainData> homeBeans;
	private TextView goods_name;

	public ImagePagerListener(LinearLayout circle, int size,
			List<MainData> homeBeans, TextView goods_name) {
		this.circle = circle;
		this.size = size;
		this.homeBeans = homeBeans;
		this.goods_name = goods_name;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		circle.getChildAt(previousSelectPosition).setEnabled(false);
		// The page position is wrapped by size, so size must be nonzero; with size 3, position 7
		// gives item 1 for both the indicator and the title.
		circle.getChildAt(position % size).setEnabled(true);
		goods_name.setText(homeBeans.get(position % size).getTitle());
		previousSelectPosition = position % size;
	}
}
