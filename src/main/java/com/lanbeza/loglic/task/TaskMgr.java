/*
 * Implements the task requests. Each method posts to a task path through HttpMgr.postString with
 * an anonymous RequestCommon: its initPostParams copies the caller's arguments into the form, its
 * hanleResponse parses the response with fastjson, and its onResponse passes the parsed value to
 * the callback when one is given. The detail and declaration calls unwrap the parsed bean and
 * deliver only its getHaifree value. The similar-task and task-goods requests take paging from
 * Constant rather than from the map.
 */
package com.lanbeza.loglic.task;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.GoodsJsonBean;
import com.lanbeza.model.ImgBean;
import com.lanbeza.model.TaskInfo;
import com.lanbeza.model.TaskInfoJsonBean;
import com.lanbeza.model.TaskJsonBean;
import com.lanbeza.model.TaskStrategyJsonBean;

import java.util.List;
import java.util.Map;

public class TaskMgr extends BaseMgr implements ITaskMgr {
	public TaskMgr(MgrFactory serviceFactory) {
		super(serviceFactory);
	}
	
	@Override
	public void getTaskListFromNet(final Map<String,String> map,final TaskListResult result) {
		// The URL is TYPE_TASK joined with a path constant, and the other methods follow the same
		// pattern with other paths.
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_TASK_SQUARE, new RequestCommon<TaskJsonBean>() {
			  @Override
			public void initPostParams(Map<String, String> params) {
				// map is read without a null check, so callers must pass one. Its currentPage and
				// currentNumber entries are copied as they stand.
				params.put("currentPage", map.get("currentPage"));
				params.put("currentNumber",map.get("currentNumber"));
			
			}
			  @Override	 
			public TaskJsonBean hanleResponse(String rs) {
				TaskJsonBean taskJsonBean=JSON.parseObject(rs, TaskJsonBean.class);
				return taskJsonBean;
			}
			@Override
			public void onResponse(TaskJsonBean t) {
				// With a null callback the response is still parsed, then dropped.
				if (result != null) {
					result.onResult(t);
				}				
			}		  
		});
	}
	
	@Override
	public void getSimilaryTaskListFromNet(final Map<String, String> map,
			final TaskListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_SIMILARITY_TASK, new RequestCommon<TaskJsonBean>() {
			@Override
			public void initPostParams(Map<String, String> params) {
				// With a null map no parameters are put at all. Otherwise paging comes from
				// Constant, and only taskId is taken from the map.
				if(map!=null){
					params.put("currentPage", Constant.PAGER_INDEX);
					params.put("currentNumber",Constant.PAGER_NUMBER);
					params.put("taskId", map.get("taskId"));
				}				
			}
			  @Override	 
			public TaskJsonBean hanleResponse(String rs) {
				TaskJsonBean taskJsonBean=JSON.parseObject(rs, TaskJsonBean.class);
				return taskJsonBean;
			}
			@Override
			public void onResponse(TaskJsonBean t) {
				if (result != null) {
					result.onResult(t);
				}				
			}		  
		});		
	}

	@Override
	public void getTaskOfGoodsListFromNet(final Map<String, String> map,
			final TaskOfGoodsListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_TASK_GOODS, new RequestCommon<GoodsJsonBean>() {
			@Override
			public void initPostParams(Map<String, String> params) {
				// This follows the same rule as the similar-task request: a null map sends
				// nothing, and otherwise paging is fixed and taskId comes from the map.
				if(map!=null){
					params.put("currentPage", Constant.PAGER_INDEX);
					params.put("currentNumber",Constant.PAGER_NUMBER);
					params.put("taskId", map.get("taskId"));
				}	
			}

			@Override
			public GoodsJsonBean hanleResponse(String rs) {			
               GoodsJsonBean goodsJsonBean=JSON.parseObject(rs, GoodsJsonBean.class);			
				return goodsJsonBean;
			}

			@Override
			public void onResponse(GoodsJsonBean t) {
				if (result != null) {
					result.onResult(t);
				}			
			}			
		});
	}
    
	@Override
	public void getTaskDeclarationListFromNet(final String taskInfoId,final String type,final ImgListResult result) {
		// The List<ImgBean> type argument makes hanleResponse's return value the list that
		// onResponse receives.
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_TASK_INTRODUCE, new RequestCommon<List<ImgBean>>() {
			@Override
			public void initPostParams(Map<String, String> params) {
				params.put("taskInfoId", taskInfoId);
				params.put("type",type);
			}
			
			
			@Override
			public List<ImgBean> hanleResponse(String rs) {
				Logger.debug("response  "+rs);
				TaskStrategyJsonBean strategyJsonBean = JSON.parseObject(rs,TaskStrategyJsonBean.class);
				// The wrapper bean is dropped, and only its getHaifree list is delivered.
				return strategyJsonBean.getHaifree();
			}
			@Override
			public void onResponse(List<ImgBean> t) {
				if (result != null) {
					result.onResult(t);
				}
			}
		});
	}
	
	@Override
	public void getTaskDetailsByIdFromNet(final String taskId,final String userId,final String index,
			final TaskInfoResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_TASK_INFO, new RequestCommon<TaskInfo>() {
			@Override
			public void initPostParams(Map<String, String> params) {
				params.put("taskId", taskId);
				params.put("userId", userId);				
				// location is sent only when index is non-null, while taskId and userId are put
				// unconditionally.
				if(index!=null){
				params.put("location",index);
    			}
			}
			
			
			@Override
			public TaskInfo hanleResponse(String rs) {
				Logger.debug("response  "+rs);
				TaskInfoJsonBean taskInfoJsonBean = JSON.parseObject(rs,TaskInfoJsonBean.class);
				// Only the TaskInfo inside the parsed wrapper reaches the callback.
				return taskInfoJsonBean.getHaifree();
			}
			@Override
			public void onResponse(TaskInfo t) {
				if (result != null) {
					result.onResult(t);
				}
			}
		});
		
	}
	
	@Override
	public void getUserTaskListFromNet(final Map<String, String> map,
			final TaskListResult result) {
		// The user's tasks, paged as the caller's map says.
		HttpMgr.postString(HttpMgrUtils.TYPE_TASK + HttpMgrUtils.PATH_USER_TASK, new RequestCommon<TaskJsonBean>() {			
			@Override
			public void initPostParams(Map<String, String> params) {
				// A null map sends no userId and no paging at all.
				if(map!=null){
					params.put("userId", map.get("userId"));
					params.put("currentPage", map.get("currentPage"));
					params.put("currentNumber", map.get("currentNumber"));
				}	
			}			
			@Override
			public TaskJsonBean hanleResponse(String rs) {
				TaskJsonBean taskJsonBean=JSON.parseObject(rs, TaskJsonBean.class);
				return taskJsonBean;
			}

			@Override
			public void onResponse(TaskJsonBean t) {
				if (result != null) {
					result.onResult(t);
				}				
			}			
		});
		
	}

	
}
