/*
 * Drives a title bar whose views are found under titleParent: a main title, a left image, a right
 * image and a right text. The constructor looks each view up once by id, and every setter then
 * works on those cached references. Most setters do nothing when their view was not found.
 * setMainTitleText, setMainTitleColor, setMainTitleSize, setRightTextSize and setRightTextColor
 * call the view directly, so those views must exist in the layout.
 */
package com.lanbeza.activity.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbeza.Activitys.R;

/**
 * Header helper for a title bar laid out as title_layout.
 */
public class TitleManageUitl {

	/**
	 * Used only to load drawables in setLeftImage and setRightImage.
	 */
	private Context mContext;
	private TextView title;//主标题
	private ImageView left_imgbt;//左侧返回按钮
	private ImageView right_imgbt;
	private TextView right_tv;
	/**
	 * Any of the four ids missing under titleParent leaves that field null for the life of this
	 * object.
	 */
	public TitleManageUitl(Context context, ViewGroup titleParent) {
		mContext = context;
		title = (TextView) titleParent.findViewById(R.id.title_text);
		left_imgbt = (ImageView) titleParent.findViewById(R.id.left_img);
		right_imgbt = (ImageView) titleParent.findViewById(R.id.right_bt);
		right_tv = (TextView) titleParent.findViewById(R.id.right_tv);
	}

	/**
	 * 设置标题的可见性
	 * @param visibility  View的可见性常量
	 */
	public void isShowTitle(int visibility) {
		if(title!=null){
			title.setVisibility(visibility);
		}
	}

	/**
	 * 主标题设置内容
	 * @param info
	 */
	public void setMainTitleText(String info) {
		title.setText(info);
	}

	/**
	 * 主标题设置颜色
	 * @param color
	 */
	public void setMainTitleColor(int color) {
		title.setTextColor(color);
	}

	/**
	 * 设置字体大小
	 */
	public void setMainTitleSize(int size) {
		// Size is in sp, so it scales with the user's font setting.
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		// Left and right padding are reset to 0 on every call, and only top and bottom get the
		// DisplayUtil values.
		title.setPadding(0, DisplayUtil.dip2px(44,160), 0, DisplayUtil.px2dip(44,160));
	}

	/**
	 * 设置标题左边图片按钮的可见性
	 * @param visibility  View的可见性常量
	 */
	public void isShowLeftImage(int visibility){
		if(left_imgbt!=null){
			left_imgbt.setVisibility(visibility);
		}
	}

	/**
	 * 标题左边图片按钮 设置图片
	 * @param resid
	 */
	public void setLeftImage(int resid) {
		if(left_imgbt!=null){
			// The drawable is loaded through the constructor's context, and an unknown resid
			// throws Resources.NotFoundException.
			Drawable drawable = mContext.getResources().getDrawable(resid);
			left_imgbt.setImageDrawable(drawable);
		}
	}

	/**
	 * 设置标题右边图片按钮的可见性
	 * @param visibility  View的可见性常量
	 */
	public void isShowRightImage(int visibility){
		if(right_imgbt!=null){
			right_imgbt.setVisibility(visibility);
		}
	}
	
	/**
	 * 标题右边图片按钮 设置图片
	 * @param resid
	 */
	public void setRightImage(int resid){
		if(right_imgbt!=null){
			Drawable drawable = mContext.getResources().getDrawable(resid);
			right_imgbt.setImageDrawable(drawable);
		}
	}
	
	/**
	 * 设置右边按钮显示内容
	 * @param text
	 */
	public void setRightText(String text) {
		if(right_tv!=null){
			right_tv.setText(text);
		}
	}
	

	public void setRightGroundText(int resid){
		if(right_tv!=null){
			// Despite the method name, this sets the right text view's background, not its text.
			right_tv.setBackgroundResource(resid);
		}
	}

	/**
	 * 设置标题右边TextView的可见性
	 * @param visibility   View的可见性常量
	 */
	public void isShowRightText(int visibility){
		if(right_tv!=null){
			right_tv.setVisibility(visibility);
		}
	}

	/**
	 * 设置标题右边TextView字体大小
	 * @param Textsize
	 */
	public void setRightTextSize(int Textsize){
		// Unlike the other right-text setters, this has no null check.
		right_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Textsize);	
	}
	
	/**
	 * 设置标题右边TextView字体颜色
	 * @param color
	 */
	public void setRightTextColor(int color){
		right_tv.setTextColor(color);
	}
}
