/*
 * Sends the main-screen requests through HttpMgr.postString, each with an anonymous RequestCommon
 * that fills the post parameters, parses the response text with fastjson and hands the result to
 * the caller's callback. The URL of each call is a type prefix joined to a path from HttpMgrUtils.
 * A null callback is skipped. The two visit counters take no callback, so they send their
 * parameters and pass no result back.
 */
package com.lanbeza.loglic.main;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.MainJsonBean;
import com.lanbeza.model.OrderInfo;

import java.util.Map;

public class MainMgr extends BaseMgr implements IMainMgr {

	public MainMgr(MgrFactory serviceFactory) {
		super(serviceFactory);
	}

	@Override
	public void getDataListFromNet(final DataListResult result) {
		// There is no initPostParams override, so this request adds no parameters of its own.
		HttpMgr.postString(HttpMgrUtils.TYPE_MAIN + HttpMgrUtils.PATH_INDEX,
				new RequestCommon<MainJsonBean>() {

					@Override
					public MainJsonBean hanleResponse(String rs) {
						MainJsonBean mainJsonBean = JSON.parseObject(rs,
								MainJsonBean.class);
						return mainJsonBean;
					}

					@Override
					public void onResponse(MainJsonBean t) {
						if (result != null) {
							result.onResult(t);
						}
					}

				});
	}

	@Override
	public void showPointOrNot(final String userId, final TagResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_USERTASK + HttpMgrUtils.SHOW_POINT,
				new RequestCommon<String>() {
					@Override
					public void initPostParams(Map<String, String> params) {
						params.put("userId", userId);
					}

					@Override
					public String hanleResponse(String response) {
						OrderInfo orderInfo = JSON.parseObject(response,
								OrderInfo.class);
						// Only the isShowPoint field of the parsed OrderInfo reaches the callback,
						// as a string.
						return orderInfo.getIsShowPoint();
					}

					@Override
					public void onResponse(String t) {
						if (result != null) {
							result.onResult(t);
						}
					}
				});
	}

	@Override
	public void countDailyVisitNum(final String uniqueId, final String userId,
			final String source) {
		HttpMgr.postString(HttpMgrUtils.TYPE_VISIT + HttpMgrUtils.PATH_DAILY_VISIT_NUM,
				new RequestCommon<String>() {
					@Override
					public void initPostParams(Map<String, String> params) {
						params.put("uniqueId", uniqueId);
						// userId is optional here and is left out of the form when null, while
						// uniqueId and source are always put.
						if (null != userId) {
							params.put("userId", userId);
						}
						params.put("source", source);
					}

					@Override
					public String hanleResponse(String response) {
						return response;
					}
				});

	}

	@Override
	public void countUserVisitNum(final String userId, final String type,
			final String source) {
		HttpMgr.postString(HttpMgrUtils.TYPE_VISIT + HttpMgrUtils.PATH_USER_VISIT_NUM,
				new RequestCommon<String>() {
					@Override
					public void initPostParams(Map<String, String> params) {
						params.put("userId", userId);
						params.put("type", type);
						params.put("source", source);
					}

					@Override
					public String hanleResponse(String response) {
						return response;
					}
				});
	}

}
