/*
 * Declares the task requests and a callback type for each kind of result: task pages, goods pages,
 * image lists and a single task's details. Each request method hands back its result through the
 * callback type declared beside it.
 */
package com.lanbeza.loglic.task;

import com.lanbeza.model.GoodsJsonBean;
import com.lanbeza.model.ImgBean;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskJsonBean;

import java.util.List;
import java.util.Map;

public interface ITaskMgr {
	interface TaskListResult{
		void onResult(TaskJsonBean taskInfos);
	}
	/**
	 * TaskListResult is shared by this request and the next two list requests.
	 */
	void getTaskListFromNet(Map<String,String> map,TaskListResult result);
	
	void getSimilaryTaskListFromNet(Map<String, String> map,TaskListResult result);
	
	void getUserTaskListFromNet(Map<String, String> map,TaskListResult result);
	
	
	public interface TaskOfGoodsListResult{
		void onResult(GoodsJsonBean goodsInfos);
	}
	public void getTaskOfGoodsListFromNet(Map<String, String> map,TaskOfGoodsListResult result);
	
	public interface ImgListResult{
		void onResult(List<ImgBean> imgBeans);
	}
	public void getTaskDeclarationListFromNet(String taskInfoId,String type,ImgListResult result);	
	
	
	public interface TaskInfoResult{
		void onResult(TaskInfo taskInfo);
	}
	public void getTaskDetailsByIdFromNet(String taskId,String userId,String index,TaskInfoResult result);
	
	
	
	
}
