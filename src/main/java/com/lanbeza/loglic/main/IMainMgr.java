package com.lanbeza.loglic.main;

import com.lanbeza.loglic.service.IBaseMgr;
import com.lanbeza.model.MainJsonBean;

public interface IMainMgr extends IBaseMgr {

	/**
	 * Receives the parsed home page data.
	 */
	public interface DataListResult {
		public void onResult(MainJsonBean mainBean);
	}

	void getDataListFromNet(DataListResult result);

	/**
	 * Receives a single string flag from the server.
	 */
	public interface TagResult {
		public void onResult(String tag);
	}

	/**
	 * 查询是否显示积分提示
	 * 
	 * @param userId
	 * @param result
	 */
	void showPointOrNot(String userId, TagResult result);

	/**
	 * 统计每日访问次数
	 * 
	 * @param uniqueId
	 * @param userId
	 * @param source
	 */
	void countDailyVisitNum(String uniqueId, String userId, String source);

	/**
	 * 统计用户访问次数
	 * 
	 * @param userId
	 * @param type
	 * @param source
	 */
	void countUserVisitNum(String userId, String type, String source);

}
