/*
 * Row holder contract: give a layout id, set up the inflated view, refresh for a position.
 */
package com.lanbeza.activity.adapter;

import android.view.View;

public interface IExViewHolder {

	
	/**
	 * 初始化视图时调用
	 */
	public void initConvertView(View convertView);

	/**
	 * 更新视图内容时调用
	 */
	public void invalidateConvertView(int position);
	
	/**
	 * 返回layout的RID
	 */
	public int getConvertViewRid();

}
