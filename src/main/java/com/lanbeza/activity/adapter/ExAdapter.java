/*
 * Base list adapter over a List<T>, where a null list counts as zero rows and setData swaps the
 * list and redraws. getView inflates and binds a new IExViewHolder only when no row is recycled,
 * keeps it as the view's tag, and reuses it after that.
 */
package com.lanbeza.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 列表适配器基类，每行的视图由getViewHolder()返回的IExViewHolder负责
 */
public abstract class ExAdapter<T> extends BaseAdapter {

	private List<T> mData;

	public ExAdapter() {

	}

	public ExAdapter(List<T> data) {
		mData = data;
	}

	public void setData(List<T> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected abstract IExViewHolder getViewHolder(int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IExViewHolder holder;
		if (convertView == null) {
			// getViewHolder runs only for a new row, so a recycled row keeps the holder it was
			// created with, whatever position it now shows.
			holder = getViewHolder(position);
			convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getConvertViewRid(), parent, false);
			ButterKnife.bind(holder, convertView);
			holder.initConvertView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IExViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so each display fills the row for the current
		// position.
		holder.invalidateConvertView(position);
		return convertView;
	}
}
