/*
 * Vertical LinearLayout that wraps one scrollable content view between a header and a footer set
 * with negative margins, so both start outside the visible area. When a drag passes the touch
 * slop, touch handling decides between a pull down (content at its top) and a pull up (content at
 * its bottom, footer enabled), then scrolls the whole layout by half the drag. Releasing past the
 * header or footer height sets the refreshing state and calls the listener. The owner must then
 * call the matching complete method to scroll back and allow new pulls.
 */
package com.lanbeza.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbeza.Activitys.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、上拉加载更多的容器。内容（ListView、GridView、ScrollView）在顶部时下拉显示头部并刷新，
 * 在底部时上拉显示底部并加载更多。头部和底部放在内容的上下两侧，拖动时整体滚动。
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Direction of the current gesture, which decides whether pull() moves the header or the
	 * footer and what release() checks.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private View mHeaderView;
	private ImageView mHeaderImage;
	private View mHeaderProgress;
	private TextView mHeaderText;
	private TextView mHeaderUpdated;
	private int mHeaderHeight;

	private View mFooterView;
	private ImageView mFooterImage;
	private View mFooterProgress;
	private TextView mFooterText;
	private int mFooterHeight;

	private View mContentView;
	private int mTouchSlop;
	/**
	 * Y of the last ACTION_DOWN. Every move measures its drag from here, not from the previous
	 * move.
	 */
	private int mDownY;
	private int mPullState = PULL_NONE;
	/**
	 * True from a release that starts a refresh until the matching complete call, and no pull can
	 * start while it is set.
	 */
	private boolean mRefreshing;
	private boolean mFooterEnabled = true;

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		mHeaderImage = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderProgress = mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		mHeaderProgress.setVisibility(GONE);
		mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderUpdated = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
		mHeaderHeight = measureHeight(mHeaderView);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
		// 头部在内容上方，不占内容的高度
		lp.topMargin = -mHeaderHeight;
		// Added at index 0 in the constructor, before any children from XML, so the header is
		// always the first child.
		addView(mHeaderView, 0, lp);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterProgress = mFooterView.findViewById(R.id.pull_to_load_progress);
		mFooterProgress.setVisibility(GONE);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		mFooterHeight = measureHeight(mFooterView);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight);
		// 底部在内容下方，不占内容的高度
		lp.bottomMargin = -mFooterHeight;
		// Added after the XML children, so the footer is the last child.
		addView(mFooterView, lp);
		// Defaults to the first XML child. The loop then picks the first AdapterView or ScrollView
		// between the header and the footer instead.
		mContentView = getChildAt(1);
		for (int i = 1; i < getChildCount() - 1; i++) {
			View child = getChildAt(i);
			if (child instanceof AdapterView || child instanceof ScrollView) {
				mContentView = child;
				break;
			}
		}
	}

	private int measureHeight(View view) {
		// A fixed positive height from the inflated layout params is used as it is. Otherwise the
		// view is measured with no limits.
		if (view.getLayoutParams().height > 0) {
			return view.getLayoutParams().height;
		}
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = (int) e.getY();
			mPullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Takes the events from the content only once startPull accepts the move; until then
			// the content scrolls normally.
			return startPull((int) e.getY() - mDownY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int deltaY = (int) e.getY() - mDownY;
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = (int) e.getY();
			mPullState = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			// A move that has not started a pull yet is checked again here, as events can arrive
			// without interception when no child took the down.
			if (mPullState != PULL_NONE || startPull(deltaY)) {
				pull(deltaY);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mPullState != PULL_NONE) {
				// Applies the final position before release, so the threshold test uses the whole
				// drag.
				pull(deltaY);
				release();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// During a refresh the header or footer stays in place; otherwise the layout snaps
			// back.
			if (mPullState != PULL_NONE && !mRefreshing) {
				scrollTo(0, 0);
			}
			mPullState = PULL_NONE;
			return true;
		}
		return super.onTouchEvent(e);
	}

	/**
	 * 内容在顶部且向下拖动时下拉，内容在底部且向上拖动时上拉
	 */
	private boolean startPull(int deltaY) {
		// Example: with a touch slop of 16, a 10-pixel drag is ignored, while a 30-pixel downward
		// drag on content that cannot scroll up starts a pull down.
		if (mRefreshing || Math.abs(deltaY) < mTouchSlop) {
			return false;
		}
		if (deltaY > 0 && !mContentView.canScrollVertically(-1)) {
			mPullState = PULL_DOWN;
		} else if (deltaY < 0 && mFooterEnabled && !mContentView.canScrollVertically(1)) {
			mPullState = PULL_UP;
		}
		return mPullState != PULL_NONE;
	}

	private void pull(int deltaY) {
		// 拖动距离的一半
		int offset = deltaY / 2;
		if (mPullState == PULL_DOWN) {
			offset = Math.max(offset, 0);
			scrollTo(0, -offset);
			boolean release = offset >= mHeaderHeight;
			mHeaderImage.setRotation(release ? 180 : 0);
			mHeaderText.setText(release ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
		} else {
			offset = Math.max(-offset, 0);
			scrollTo(0, offset);
			boolean release = offset >= mFooterHeight;
			mFooterImage.setRotation(release ? 180 : 0);
			mFooterText.setText(release ? R.string.pull_to_refresh_footer_release_label : R.string.pull_to_refresh_footer_pull_label);
		}
	}

	/**
	 * 松手：拉出整个头部（底部）时刷新，否则收回
	 */
	private void release() {
		// scrollY is negative while the header shows, so it is negated before the comparison.
		if (mPullState == PULL_DOWN && -getScrollY() >= mHeaderHeight) {
			mRefreshing = true;
			scrollTo(0, -mHeaderHeight);
			mHeaderImage.setVisibility(GONE);
			mHeaderProgress.setVisibility(VISIBLE);
			mHeaderText.setText(R.string.pull_to_refresh_refreshing_label);
			if (mOnHeaderRefreshListener != null) {
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			}
		} else if (mPullState == PULL_UP && getScrollY() >= mFooterHeight) {
			mRefreshing = true;
			scrollTo(0, mFooterHeight);
			mFooterImage.setVisibility(GONE);
			mFooterProgress.setVisibility(VISIBLE);
			mFooterText.setText(R.string.pull_to_refresh_footer_refreshing_label);
			if (mOnFooterRefreshListener != null) {
				mOnFooterRefreshListener.onFooterRefresh(this);
			}
		} else {
			scrollTo(0, 0);
		}
		// Cleared in every branch, so the next gesture has to pass startPull again.
		mPullState = PULL_NONE;
	}

	/**
	 * 刷新完成，收回头部
	 */
	public void onHeaderRefreshComplete() {
		// Clearing mRefreshing lets startPull accept new pulls, and the arrow and label are reset
		// for the next pull.
		mRefreshing = false;
		scrollTo(0, 0);
		mHeaderImage.setVisibility(VISIBLE);
		mHeaderImage.setRotation(0);
		mHeaderProgress.setVisibility(GONE);
		mHeaderText.setText(R.string.pull_to_refresh_pull_label);
		mHeaderUpdated.setText("更新于：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
	}

	/**
	 * 加载更多完成，收回底部
	 */
	public void onFooterRefreshComplete() {
		mRefreshing = false;
		scrollTo(0, 0);
		mFooterImage.setVisibility(VISIBLE);
		mFooterImage.setRotation(0);
		mFooterProgress.setVisibility(GONE);
		mFooterText.setText(R.string.pull_to_refresh_footer_pull_label);
	}

	/**
	 * 隐藏底部，不能上拉加载
	 */
	public void setMissFooterView() {
		// Besides hiding the footer, this stops startPull from choosing a pull up.
		mFooterEnabled = false;
		mFooterView.setVisibility(GONE);
	}

	/**
	 * 显示底部，可以上拉加载
	 */
	public void setShowFooterView() {
		mFooterEnabled = true;
		mFooterView.setVisibility(VISIBLE);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
