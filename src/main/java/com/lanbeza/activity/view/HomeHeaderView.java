/*
 * Builds a square header view, screen width on each side, with an AutoScrollViewPager carousel of
 * MainData images, a row of indicator bars and a title line set in a font loaded from assets.
 * initData creates one clickable ImageView per item and hands them to ShufflingAdapter. It also
 * sets up cycling auto scroll and attaches an ImagePagerListener that is given the bar row, loop
 * count, data and title view. Auto scroll does not start by itself; the caller starts and stops it
 * through isScroll.
 */
package com.lanbeza.activity.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.adapter.ShufflingAdapter;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.theme.ThemeDetailsActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.DisplayParams;
import com.lanbeza.activity.utils.DisplayUtil;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.UIUtils;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.loglic.listener.ImagePagerListener;
import com.lanbeza.model.MainData;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView {

	private View view;
	private LayoutInflater inflater;
	private AutoScrollViewPager viewpager;
	private TextView goods_name;
	private LinearLayout circle;
	private List<MainData> mainDatas;
	private Activity mContext;

	public HomeHeaderView(List<MainData> mainDatas, Activity mContext) {
		super();
		this.mainDatas = mainDatas;
		this.mContext = mContext;
		initUI();
	}

	public View getView() {
		return view;
	}

	private void initUI() {
		DisplayParams instance = DisplayParams.getInstance(mContext);
		// These are AbsListView.LayoutParams, so the view is to be placed inside an AbsListView;
		// both sides are screenWidth, which makes it square.
		AbsListView.LayoutParams ps = new AbsListView.LayoutParams(instance.screenWidth, instance.screenWidth);
		inflater = LayoutInflater.from(mContext);
		view = inflater.inflate(R.layout.notlog_fragemt, null);
		view.setLayoutParams(ps);
		viewpager = (AutoScrollViewPager) view.findViewById(R.id.viewpager);
		circle = (LinearLayout) view.findViewById(R.id.circle);
		goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
		// Typeface.createFromAsset throws if font/huawenxihei.ttf is missing from assets, and the
		// font is loaded again each time a header is built.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(),"font/huawenxihei.ttf");
		goods_name.setTypeface(tf);
		initData();
	}

	/**
	 * 配置viewpager的Data数据
	 */
	private void initData() {
		List<ImageView> mImageViewList = new ArrayList<ImageView>();// 图片资源的集合
		// mainDatas must not be null. An empty list gives the adapter no images and no bars, and
		// leaves the title text unset.
		for (int i = 0; i < mainDatas.size(); i++) {
			final MainData mainData = mainDatas.get(i);
			// Copied into a final local so each click listener passes its own list index.
			final int index = i;
			ImageView imgView = new ImageView(GB.getCallBack().getContext());
			ImageLoadUtils.displayImage(mainData.getUrl(), imgView);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayParams.getInstance(GB.getCallBack().getContext()).screenWidth,
					DisplayParams.getInstance(GB.getCallBack().getContext()).screenWidth);
			lp.topMargin = DisplayUtil.px2dip(4,1);
			imgView.setLayoutParams(lp);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When offline, a tap only shows the alert dialog and opens no screen.
					if (!NetUtils.isConnected()) {
						DialogUtils.showAlertDialog(mContext);
					} else {
						// Jump_targets picks the screen: 1 opens goods details with goodId, 2
						// opens task details with taskId, 3 opens theme details with themeId. Each
						// passes the category id and the index as a string; any other value does
						// nothing.
						switch (mainData.getJump_targets()) {
						case 1:
							Bundle bundle = new Bundle();
							bundle.putString("goodId", mainData.getCategory_id());
							bundle.putString("index", String.valueOf(index));
							JumperUtils.JumpTo(mContext, GoodsDetailsActivity.class, bundle);

							break;
						case 2:
							Bundle task_bundle = new Bundle();
							task_bundle.putString("taskId", mainData.getCategory_id());
							task_bundle.putString("index", String.valueOf(index));
							JumperUtils.JumpTo(mContext, TaskDetailsActivity.class, task_bundle);
							break;
						case 3:
							Bundle theme_bundle = new Bundle();
							theme_bundle.putString("themeId", mainData.getCategory_id());
							theme_bundle.putString("index", String.valueOf(index));
							JumperUtils.JumpTo(mContext, ThemeDetailsActivity.class, theme_bundle);
							break;
						default:
							break;
						}
					}
				}
			});
			mImageViewList.add(imgView);
		}

		ShufflingAdapter shufflingAdapter = new ShufflingAdapter(mImageViewList);
		// Page transitions animate over 400 ms and auto advance runs every 3000 ms, with cycling
		// turned on.
		UIUtils.setViewPagerScrollDuration(viewpager, 400);
		viewpager.setInterval(3000);
		viewpager.setCycle(true);
		viewpager.setAdapter(shufflingAdapter);
		viewpager.setOnPageChangeListener(new ImagePagerListener(circle, shufflingAdapter.getLoopCount(), mainDatas,
				goods_name));
		// One bar per item, 18 by 4 pixels with a 10-pixel left margin, using the adapter's icon
		// for that index; every bar starts disabled.
		for (int i = 0; i < mainDatas.size(); i++) {
			View view = new View(GB.getCallBack().getContext());
			view.setBackgroundResource(shufflingAdapter.getIconResId(i));
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(18, 4);
			lps.leftMargin = 10;
			view.setLayoutParams(lps);
			view.setEnabled(false);
			circle.addView(view);
		}
		// Enables the first bar and shows the first title before any page-change callback arrives;
		// this block is skipped when the list is empty.
		if (circle.getChildCount() > 0) {
			circle.getChildAt(0).setEnabled(true);
			goods_name.setText(mainDatas.get(0).getTitle());
		}
	}

	/**
	 * The constructor never calls this, so auto scroll starts only when the caller passes true.
	 */
	public void isScroll(boolean scroll) {
		if (scroll) {
			viewpager.startAutoScroll();
		} else {
			viewpager.stopAutoScroll();
		}
	}
}
