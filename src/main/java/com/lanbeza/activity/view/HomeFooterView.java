/*
 * Inflates R.layout.task_last_item and fills its last_layout with one full-width image per
 * MainData, each half the screen width tall. Tapping an image opens TaskDetailsActivity with that
 * item's category id as taskId, or shows an alert dialog when NetUtils reports no connection. All
 * of this work happens in the constructor, and getView returns the inflated root for the caller to
 * attach.
 */
package com.lanbeza.activity.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.task.TaskDetailsActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.DisplayParams;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.model.MainData;

import java.util.List;

public class HomeFooterView {
	private List<MainData> mainDatas;
	private Activity mContext;
	private View view;
	private LayoutInflater inflater;
	private LinearLayout last_layout;
	private ImageView task_img;
	private ListViewForScrollView homeListView;
	public HomeFooterView(List<MainData> mainDatas, Activity mContext) {
		super();
		this.mainDatas = mainDatas;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		view = inflater.inflate(R.layout.task_last_item, null);
		task_img = (ImageView)view.findViewById(R.id.iv_task_img);
		last_layout = (LinearLayout)view.findViewById(R.id.last_layout);
		initData();
	}
	/**
	 * 动态为图片设置参数
	 */
	private void initData() {
		// A null list leaves the layout as inflated, with task_img still visible.
		if (mainDatas != null) {
			// This one LayoutParams object, taken from task_img, is shared by every image added
			// below, so changing it later changes all of them.
			LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams)task_img.getLayoutParams();
			// Example: a 1080-pixel-wide screen gives images 540 pixels tall. The topMargin of 4
			// is in raw pixels.
			layoutParams.height = DisplayParams.getInstance(GB.getCallBack().getContext()).screenWidth / 2;
			layoutParams.topMargin=4;
			// task_img only provides the size template, so it is hidden.
			task_img.setVisibility(View.GONE);
			for (int i = 0; i < mainDatas.size(); i++) {
				final ImageView imageView = new ImageView(mContext);
				ImageLoadUtils.displayImage(mainDatas.get(i).getUrl(), imageView);
				imageView.setLayoutParams(layoutParams);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Copied into a final local so each click listener captures its own item index.
				final int position = i;
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(!NetUtils.isConnected()){
							DialogUtils.showAlertDialog(mContext);
						}else{
							Bundle bundle = new Bundle();
							// The list is read when the click happens, so it must still hold this
							// position at that time.
							bundle.putString("taskId", mainDatas.get(position).getCategory_id());
							JumperUtils.JumpTo(mContext, TaskDetailsActivity.class, bundle);
						}
					}
				});
				// Inserting at index i puts the images, in list order, ahead of any children the
				// layout already had.
				last_layout.addView(imageView,i);
			}
		}

	}

	
	public View getView() {
		return view;
	}

}
