/*
 * Fragment showing an auto-scrolling pager with a row of indicator circles and a goods name label.
 * onCreateView inflates the layout, binds the fields through ButterKnife and sets a custom font on
 * the name. Scrolling starts in onStart and stops in onStop, so it runs only while the fragment is
 * visible.
 */
package com.lanbeza.activity.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.view.AutoScrollViewPager;
import com.lanbeza.common.global.GB;

public class ShufflingFragment extends Fragment {
	@Bind(R.id.viewpager)
	AutoScrollViewPager viewpager;
	@Bind(R.id.circle)
	LinearLayout circle;
	@Bind(R.id.tv_goods_name)
	TextView goods_name;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout parameters on the layout's root element are not applied.
		View view = inflater.inflate(R.layout.notlog_fragemt, null);
		ButterKnife.bind(this, view);
		// Loads the font from the app assets on each onCreateView and applies it only to the goods
		// name.
		Typeface tf = Typeface.createFromAsset(GB.getCallBack().getContext()
				.getAssets(), "font/huawenxihei.ttf");
		goods_name.setTypeface(tf);
		return view;
	}

	@Override
	public void onStop() {
		super.onStop();
		viewpager.stopAutoScroll();
	}

	@Override
	public void onStart() {
		super.onStart();
		viewpager.startAutoScroll();
	}
}
