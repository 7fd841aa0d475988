/*
 * Declares the goods network operations and one single-method listener interface per result shape,
 * so callers receive parsed results through these callbacks rather than through return values.
 */
package com.lanbeza.loglic.goods;

import com.lanbeza.loglic.service.IBaseMgr;
import com.lanbeza.model.GoodsClassifyJsonBean;
import com.lanbeza.model.GoodsHotSearchJsonBean;
import com.lanbeza.model.GoodsInfoJsonBean;
import com.lanbeza.model.GoodsJsonBean;
import com.lanbeza.model.TaskJsonBean;

import java.util.List;
import java.util.Map;

public interface IGoodsMgr extends IBaseMgr {

	/**
	 * Receives an integer status; both queryControllerResult and ControllerGoodsOrTask report
	 * through it.
	 */
	public static interface TagResult {
		public void onResult(int type);
	}

	void queryControllerResult(Map<String, String> map, TagResult result);

	public static interface ClassifyListResult {
		public void onResult(List<GoodsClassifyJsonBean.GoodsClassify> response);
	}

	void getGoodsClassifyListFromNet(ClassifyListResult result);

	public static interface SearchListResult {
		public void onResult(List<GoodsHotSearchJsonBean.HotSearch> response);
	}

	void getHotSearchListFromNet(SearchListResult result);

	/**
	 * Gets the whole parsed goods list bean, whereas the classify and hot-search listeners get
	 * only the unwrapped lists.
	 */
	public static interface GoodsListResult {
		public void onResult(GoodsJsonBean response);
	}

	void getGoodsListFromNet(Map<String, String> map, GoodsListResult result);

	public static interface TaskInfoResult {
		public void onResult(TaskJsonBean response);
	}

	void getCorrelationTaskByGoodsIdFromNet(final Map<String, String> map, TaskInfoResult result);

	public static interface GoodsInfoResult {
		public void onResult(GoodsInfoJsonBean response);
	}

	/**
	 * index is sent to the server as the location field.
	 */
	void getGoodsByIdTopInfoFromNet(final String goodsId, String index, GoodsInfoResult result);

	void getGoodsByIdBottomInfoFromNet(final String goodsId, GoodsInfoResult result);

	void ControllerGoodsOrTask(Map<String, String> map, TagResult result);


}
