/*
 * Flow layout in which onMeasure and onLayout run the same wrapping pass over visible children, so
 * positions match the measured size. gutter, read from the Masonry styleable, spaces children
 * along a row and spaces rows apart. GONE children are skipped.
 */
package com.lanbeza.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanbeza.Activitys.R;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行，间距为gutter
 */
public class Floats extends ViewGroup {

	private int gutter;

	public Floats(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Masonry);
		gutter = a.getDimensionPixelSize(R.styleable.Masonry_gutter, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// x > 0 keeps at least one child on every row, so a child wider than maxWidth gets a
			// row of its own rather than an empty row first.
			if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
				x = 0;
				y += lineHeight + gutter;
				lineHeight = 0;
			}
			x += child.getMeasuredWidth();
			// width is taken before the gutter is added, so a row's trailing gutter is not
			// counted.
			width = Math.max(width, x);
			x += gutter;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// Example: with maxWidth 200, gutter 10 and children 120x40, 90x50 and 60x30, the second
		// child would reach 220, so it wraps to y 50 and the third fits beside it. The measured
		// content is 160 wide and 50 + 50 = 100 high.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + gutter;
				lineHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			x += w + gutter;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
