/*
 * Lists TaskInfo rows, each showing an image loaded from the item's url and a status label. The
 * row holder reads its item by mPosition each time it is invalidated. switchTaskStatus turns the
 * item's numeric flag string into the label text.
 */
package com.lanbeza.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.model.TaskInfo;

/**
 * Adapter over TaskInfo rows; every row uses the same holder type, so the position passed in is
 * ignored.
 */
public class UserTaskAdapter extends ExAdapter<TaskInfo>{
	@Override
	protected IExViewHolder getViewHolder(int position) {
		return new ViewHolderChild();
	}
	public class ViewHolderChild extends ExViewHolder
	{
		@Bind(R.id.task_img)
		ImageView task_img;
		@Bind(R.id.task_status)
		TextView task_status;
		@Override
		public void invalidateConvertView() {
			TaskInfo taskInfo = getItem(mPosition);
			ImageLoadUtils.displayImage(taskInfo.getUrl(), task_img);
			// A null flag shows no status.
			if(taskInfo.getFlag()!=null){
				task_status.setText(switchTaskStatus(taskInfo.getFlag()));
			}else{
				task_status.setText("");
			}
		}
		@Override
		public int getConvertViewRid() {
			return R.layout.user_task_item;
		}
	
	}
	/**
	 * Parses the flag as a decimal integer, so a non-numeric string throws NumberFormatException.
	 * Codes 1 to 6 map to fixed labels, for example "4" gives the in-progress label; any other
	 * number leaves the result null.
	 */
	public String switchTaskStatus(String type) {
		String taskStatus = null;
		switch (Integer.valueOf(type)) {
		case 1:  //尚未开始
			taskStatus = "未开始";
			break;
		case 2:
			taskStatus = "立即参加";
			break;
		case 3:
			taskStatus = "已结束";
			break;
		case 4: //进行中 
			taskStatus = "进行中";
			break;
		case 5:  
			taskStatus = "获取商品";
			break;
		case 6:
			taskStatus = "已领取";
			break;
		}
		return taskStatus;
	}
	
	
}
