/*
 * Declares the theme requests: a paged theme list and one theme's details by ID. Each is answered
 * through the callback interface declared before it.
 */
package com.lanbeza.loglic.theme;

import com.lanbeza.model.ThemeInfoJsonBean;
import com.lanbeza.model.ThemeJsonBean;

public interface IThemeMgr {
	public interface ThemeListResult {
		public void onResult(ThemeJsonBean themeInfos);
	}

	public void getThemeListFromNet(String pagerIndex, String pagerNumber,
			ThemeListResult result);

	public interface ThemeInfoResult {
		public void onResult(ThemeInfoJsonBean themeInfos);
	}

	/**
	 * 根据专题ID 获取专题信息
	 * 
	 * @param themeId
	 * @param index
	 * @param result
	 */
	public void getThemeInfoByIdFromNet(String themeId, String index,ThemeInfoResult result);
}
