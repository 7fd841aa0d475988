/*
 * Implements the goods-side network calls, each posting to a goodsController action through
 * HttpMgr.postString with an anonymous RequestCommon. Its initPostParams fills form fields from
 * the caller's arguments. hanleResponse parses the response text with fastjson into the request's
 * type argument, the type that onResponse accepts. onResponse forwards that value to the caller's
 * result listener when one was given. The class holds no state between calls, so each call stands
 * alone.
 */
package com.lanbeza.loglic.goods;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.CollectJsonBean;
import com.lanbeza.model.GoodsClassifyJsonBean;
import com.lanbeza.model.GoodsHotSearchJsonBean;
import com.lanbeza.model.GoodsInfoJsonBean;
import com.lanbeza.model.GoodsJsonBean;
import com.lanbeza.model.TaskJsonBean;

import java.util.List;
import java.util.Map;

public class GoodsMgr extends BaseMgr implements IGoodsMgr {

	/**
	 * MgrFactory passes itself here through reflection, so this public single-argument constructor
	 * must keep its signature.
	 */
	public GoodsMgr(MgrFactory mgtFactory) {
		super(mgtFactory);
	}

	/**
	 * Puts the five paging and sort fields whenever the map is non-null, even if a value is null,
	 * but adds goodsCategoryId and searchContent only when present. For example, a map without
	 * searchContent sends no search field. A null map sends no fields at all.
	 */
	@Override
	public void getGoodsListFromNet(final Map<String, String> map, final GoodsListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_GOODS, new RequestCommon<GoodsJsonBean>() {

			@Override
			public void initPostParams(Map<String, String> params) {

				if (map != null) {
					params.put("currentPage", map.get("currentPage"));
					params.put("currentNumber", map.get("currentNumber"));
					params.put("sortField", map.get("sortField"));
					params.put("sortType", map.get("sortType"));
					params.put("task", map.get("task"));
					if (map.get("goodsCategoryId")!=null) {
						params.put("goodsCategoryId", map.get("goodsCategoryId"));
					}
					if (map.get("searchContent")!=null) {
						params.put("searchContent", map.get("searchContent"));
					}
				}
			}

			@Override
			public GoodsJsonBean hanleResponse(String response) {
				Logger.debug("response  " + response);
				GoodsJsonBean jsonBean = JSON.parseObject(response, GoodsJsonBean.class);
				return jsonBean;
			}

			@Override
			public void onResponse(GoodsJsonBean response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}

	/**
	 * Asks for a collection state, with missing userId, categoryId and categoryType falling back
	 * to 0, 0 and -1; a null map skips every field, defaults included. The reply is parsed as
	 * CollectJsonBean, and only its flag is passed on, unboxed into TagResult's int.
	 */
	@Override
	public void queryControllerResult(final Map<String, String> map, final TagResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_COLLECTION_QUERY, new RequestCommon<Integer>() {

			@Override
			public void initPostParams(Map<String, String> params) {
				if (map != null) {
					params.put("userId", map.get("userId")==null ? "0" : map.get("userId"));
					params.put("categoryId", map.get("categoryId")==null ? "0" : map.get("categoryId"));
					params.put("categoryType", map.get("categoryType")==null ? "-1" : map.get("categoryType"));
				}
			}

			@Override
			public Integer hanleResponse(String response) {
				Logger.debug("response  " + response);
				CollectJsonBean jsonBean = JSON.parseObject(response, CollectJsonBean.class);
				return jsonBean.getFlag();
			}

			@Override
			public void onResponse(Integer response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}

	/**
	 * Sends fixed paging values from Constant rather than from the map, and goodId defaults to -1
	 * when missing; a null map again sends nothing.
	 */
	@Override
	public void getCorrelationTaskByGoodsIdFromNet(final Map<String, String> map, final TaskInfoResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_GOODSINFO_TASK, new RequestCommon<TaskJsonBean>() {

			@Override
			public void initPostParams(Map<String, String> params) {
				if (map != null) {
					params.put("currentPage", Constant.PAGER_INDEX);
					params.put("currentNumber", Constant.PAGER_NUMBER);
					params.put("goodId", map.get("goodId")==null ? "-1" : map.get("goodId"));
				}
			}

			@Override
			public TaskJsonBean hanleResponse(String response) {
				Logger.debug("response  " + response);
				TaskJsonBean jsonBean = JSON.parseObject(response, TaskJsonBean.class);
				return jsonBean;
			}

			@Override
			public void onResponse(TaskJsonBean response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}

	/**
	 * Overrides no initPostParams, so its form fields are left to RequestCommon; the listener gets
	 * the haifree list from the parsed bean, not the bean itself.
	 */
	@Override
	public void getHotSearchListFromNet(final SearchListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS + HttpMgrUtils.PATH_GOODS_SEARCH,
				new RequestCommon<List<GoodsHotSearchJsonBean.HotSearch>>() {

					@Override
					public List<GoodsHotSearchJsonBean.HotSearch> hanleResponse(String response) {
						Logger.debug("response  " + response);
						GoodsHotSearchJsonBean jsonBean = JSON.parseObject(response, GoodsHotSearchJsonBean.class);
						return jsonBean.getHaifree();
					}

					@Override
					public void onResponse(List<GoodsHotSearchJsonBean.HotSearch> response) {
						if (result != null) {
							result.onResult(response);
						}
					}
				});
	}

	/**
	 * Has the same shape as the hot-search call, unwrapping the category list from
	 * GoodsClassifyJsonBean.
	 */
	@Override
	public void getGoodsClassifyListFromNet(final ClassifyListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS + HttpMgrUtils.PATH_CLASSIFY_GOODS,
				new RequestCommon<List<GoodsClassifyJsonBean.GoodsClassify>>() {

					@Override
					public List<GoodsClassifyJsonBean.GoodsClassify> hanleResponse(String response) {
						Logger.debug("response  " + response);
						GoodsClassifyJsonBean jsonBean = JSON.parseObject(response, GoodsClassifyJsonBean.class);
						return jsonBean.getHaifree();
					}

					@Override
					public void onResponse(List<GoodsClassifyJsonBean.GoodsClassify> response) {
						if (result != null) {
							result.onResult(response);
						}
					}
				});
	}

	/**
	 * Sends goodsId as goodId and index as location, each only when non-null; both detail calls
	 * parse into GoodsInfoJsonBean and share the GoodsInfoResult listener.
	 */
	@Override
	public void getGoodsByIdTopInfoFromNet(final String goodsId, final String index, final GoodsInfoResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_GOODSINFO, new RequestCommon<GoodsInfoJsonBean>() {

			@Override
			public void initPostParams(Map<String, String> params) {
				if (goodsId != null) {
					params.put("goodId", goodsId);
				}
				if (index!=null) {
					params.put("location", index);
				}
			}

			@Override
			public GoodsInfoJsonBean hanleResponse(String response) {
				Logger.debug("response  " + response);
				GoodsInfoJsonBean jsonBean = JSON.parseObject(response, GoodsInfoJsonBean.class);
				return jsonBean;
			}

			@Override
			public void onResponse(GoodsInfoJsonBean response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}

	/**
	 * Fetches the picture-detail action into the same bean type, sending only goodId.
	 */
	@Override
	public void getGoodsByIdBottomInfoFromNet(final String goodsId, final GoodsInfoResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_GOODSINFO_PICDETAILS, new RequestCommon<GoodsInfoJsonBean>() {

			@Override
			public void initPostParams(Map<String, String> params) {
				if (goodsId != null) {
					params.put("goodId", goodsId);
				}
			}

			@Override
			public GoodsInfoJsonBean hanleResponse(String response) {
				Logger.debug("response  " + response);
				GoodsInfoJsonBean jsonBean = JSON.parseObject(response, GoodsInfoJsonBean.class);
				return jsonBean;
			}

			@Override
			public void onResponse(GoodsInfoJsonBean response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}

	/**
	 * Changes a collection state with the same defaults as queryControllerResult, plus isCancel
	 * defaulting to 0.
	 */
	@Override
	public void ControllerGoodsOrTask(final Map<String, String> map, final TagResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_GOODS+HttpMgrUtils.PATH_UPDATE_COLLECTION, new RequestCommon<Integer>() {

			@Override
			public void initPostParams(Map<String, String> params) {
				if (map != null) {
					params.put("userId", map.get("userId")==null ? "0" : map.get("userId"));
					params.put("categoryId", map.get("categoryId")==null ? "0" : map.get("categoryId"));
					params.put("categoryType", map.get("categoryType")==null ? "-1" : map.get("categoryType"));
					params.put("isCancel", map.get("isCancel")==null ? "0" : map.get("isCancel"));
				}
			}

			// Unlike the query call, the body is read as bare decimal text; for example, 1 gives
			// Integer 1. Text that is not a plain integer makes Integer.valueOf throw
			// NumberFormatException.
			@Override
			public Integer hanleResponse(String response) {
				return Integer.valueOf(response);
			}

			@Override
			public void onResponse(Integer response) {
				if (result != null) {
					result.onResult(response);
				}
			}
		});
	}
}
