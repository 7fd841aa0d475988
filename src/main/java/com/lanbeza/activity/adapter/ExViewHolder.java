/*
 * Base row holder: storing the position before the abstract refresh lets subclasses read mPosition
 * when filling their views.
 */
package com.lanbeza.activity.adapter;

import android.view.View;

public abstract class ExViewHolder implements IExViewHolder {

	protected int mPosition;
	
	public ExViewHolder() {
		
	}

	@Override
	public void initConvertView(View convertView) {
		
	}

	@Override
	public void invalidateConvertView(int position) {
		mPosition = position;
		invalidateConvertView();
	}

	public abstract void invalidateConvertView();
	
}
