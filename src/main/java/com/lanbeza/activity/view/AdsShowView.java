/*
 * A FrameLayout that shows a ViewPager carousel of MainData images with their titles, plus a row
 * of indicator dots centred along the bottom. setData stores the list and click listener, then
 * initPromote installs the adapter and rebuilds one dot per item. For two or more items it also
 * starts a Handler loop that advances one page every 5 seconds. With more than one item the
 * adapter reports Integer.MAX_VALUE pages and maps each page to an item by modulo, so forward
 * paging wraps around, and onPageSelected uses the same modulo to move the selected dot. stop
 * removes the pending advance; without it the loop keeps reposting itself.
 */
package com.lanbeza.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.MainData;

import java.util.ArrayList;
import java.util.List;

public class AdsShowView extends FrameLayout {

	private ViewPager pager;// 图片Viewpager
	private LinearLayout pointlayout;// 图片指示点
	/**
	 * Index of the dot currently drawn as selected; changePointView reads it and then moves it.
	 */
	private int positon = 0;// 当前显示图片指示
	/**
	 * Self-reposting auto-advance task, assigned only when a list of two or more items is set.
	 */
	private Runnable runnable;// 定时器任务
	/**
	 * Created with no explicit Looper, so it is bound to the Looper of the thread that constructs
	 * the view, and the auto-advance runs on that thread.
	 */
	private Handler autoHandler = new Handler();// 定时器Handler
	private View.OnClickListener pageClick;
	private ImageLoadUtils loader;
	private View.OnTouchListener onGalleryTouchListener;// 屏幕触屏事件监听器
	private int defaultIcon = 0;
	public AdsShowView(Context context) {
		super(context);
		init();
	}

	public AdsShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public AdsShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}



	/**
	 * Views are built in code rather than inflated. The dot row is added after the pager, so it
	 * draws on top of it, with 10dp of bottom padding.
	 */
	private void init() {
		removeAllViews();
		pager = new ViewPager(getContext());
		pager.setBackgroundColor(Color.TRANSPARENT);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		pointlayout = new LinearLayout(getContext());
		pointlayout.setOrientation(LinearLayout.HORIZONTAL);
		pointlayout.setBackgroundColor(Color.TRANSPARENT);
		pointlayout.setPadding(0, 0, 0, (int)(10 * getResources().getDisplayMetrics().density));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		addView(pointlayout, params);


	}
	
	/**
	 * Only cancels the pending advance; the adapter, pages and dots stay as they are.
	 */
	public void stop() {
		if(autoHandler!= null && runnable!= null){
			autoHandler.removeCallbacks(runnable);
		}
	}

	private List<MainData> dataList;

	/**
	 * 图片数据
	 * @param datas
	 *            图片数据
	 * @param defaultIcon
	 *            默认图片
	 * @param click
	 *            点击事件
	 */
	public void setData(List<MainData> datas, int defaultIcon,
			View.OnClickListener click) {
		// Stopping first keeps the previous list's loop from running alongside the one initPromote
		// may start for the new list.
		stop();
		this.dataList = datas;
		this.pageClick = click;
		this.defaultIcon = defaultIcon;

		// A null list is replaced by an empty one, which leads to the else branch that hides both
		// the pager and the dots.
		if(dataList == null) dataList = new ArrayList<MainData>();

		if (dataList != null && dataList.size() > 0) {	
			// A single item shows no dots.
			pointlayout.setVisibility(dataList.size() > 1 ? View.VISIBLE
					: View.GONE);
			pager.setVisibility(View.VISIBLE);
			initPromote();
		} else {
			pager.setVisibility(View.GONE);
			pointlayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Example: three items give three dots with the first selected, and pages 0, 1, 2, 3, 4 show
	 * items 0, 1, 2, 0, 1.
	 */
	private void initPromote() {
		// 设置图片滚动适配器
		pager.setAdapter(new AdsAdapter());

		// 创建点点适配器
		if (pointlayout.getChildCount() > 0) {
			pointlayout.removeAllViews();
		}
		// Reset to match the first dot, which the loop below draws as selected.
		positon = 0;
		for (int i = 0; i < dataList.size(); i++) {
			ImageView pointView = new ImageView(getContext());
			LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins are in raw pixels, not dp.
			sp_params.setMargins(8, 0, 8, 0);
			pointView.setLayoutParams(sp_params);
			if (i == 0)
				pointView
						.setBackgroundResource(R.drawable.zic_ipi_circle_selected);
			else
				pointView.setBackgroundResource(R.drawable.zic_ipi_circle);
			pointlayout.addView(pointView);
		}

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// With three items, landing on page 4 selects dot 1.
				changePointView(position % dataList.size());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		pager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (onGalleryTouchListener != null) {
					onGalleryTouchListener.onTouch(v, event);
				}
				// Returning false lets the pager still handle the touch after the external
				// listener has seen it.
				return false;
			}
		});
		if (dataList.size() > 1) {
			runnable = new Runnable() {
				@Override
				public void run() {
					// Advances one page from the current one with smooth scrolling; at 5 seconds
					// per page, the Integer.MAX_VALUE page count would take about 340 years to run
					// out.
					pager.setCurrentItem(pager.getCurrentItem() + 1, true);
					autoHandler.postDelayed(this, 5000);
				}
			};
			autoHandler.postDelayed(runnable, 5000);
		}
	}

	private void changePointView(int cur) {
		// positon names the dot selected so far; if either index has no child the dots are left
		// unchanged.
		View view = pointlayout.getChildAt(positon);
		View curView = pointlayout.getChildAt(cur);
		if (view == null || curView == null)
			return;
		ImageView pointView = (ImageView) view;
		ImageView curPointView = (ImageView) curView;
		pointView.setBackgroundResource(R.drawable.zic_ipi_circle);
		curPointView.setBackgroundResource(R.drawable.zic_ipi_circle_selected);
		positon = cur;
	}

	/**
	 * 图片集合适配器
	 * 
	 */
	private class AdsAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Two or more items report Integer.MAX_VALUE pages so paging never ends; zero or one
			// item reports the real size, so a single image does not scroll.
			return dataList.size() > 1 ? Integer.MAX_VALUE : dataList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object != null && container != null) {
				container.removeView((View) object);
			}
		}
		
		/**
		 * A fresh item view is inflated for every page with no recycling, and destroyItem removes
		 * it from the container again.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = LayoutInflater.from(getContext()).inflate(
					R.layout.viewpager_item, null);
			ImageView imageView = (ImageView) v.findViewById(R.id.img);
			TextView textView = (TextView)v.findViewById(R.id.text_name);
			ImageLoadUtils.displayImage(dataList.get(position
					% dataList.size()).getUrl(), imageView);
			textView.setText(dataList.get(position
					% dataList.size()).getTitle());
			// Every image gets the same pageClick, so the listener receives the clicked ImageView
			// but not the item index.
			imageView.setOnClickListener(pageClick);
			container.addView(v);
			return v;
		}
	}

	public View.OnTouchListener getOnGalleryTouchListener() {
		return onGalleryTouchListener;
	}

	/**
	 * 设置屏幕触屏事件监听器
	 * 
	 * @param onGalleryTouchListener
	 */
	public void setOnGalleryTouchListener(
			View.OnTouchListener onGalleryTouchListener) {
		this.onGalleryTouchListener = onGalleryTouchListener;
	}
}
