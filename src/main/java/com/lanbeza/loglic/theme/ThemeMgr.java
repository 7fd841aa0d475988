/*
 * Posts the theme requests through HttpMgr.postString, building the URL from TYPE_THEME and a
 * path. Each request fills the form in initPostParams, parses the reply with fastjson in
 * hanleResponse and passes the bean to the callback in onResponse. Both results are delivered
 * whole as parsed, and a null callback is skipped.
 */
package com.lanbeza.loglic.theme;

import com.alibaba.fastjson.JSON;
import com.lanbeza.common.http.HttpMgr;
import com.lanbeza.common.http.request.RequestCommon;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.HttpMgrUtils;
import com.lanbeza.loglic.factory.MgrFactory;
import com.lanbeza.loglic.service.BaseMgr;
import com.lanbeza.model.ThemeInfoJsonBean;
import com.lanbeza.model.ThemeJsonBean;

import java.util.Map;

public class ThemeMgr extends BaseMgr implements IThemeMgr {
	public ThemeMgr(MgrFactory serviceFactory) {
		super(serviceFactory);
	}

	@Override
	public void getThemeListFromNet(final String pagerIndex,
			final String pagerNumber, final ThemeListResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_THEME + HttpMgrUtils.PATH_THEME,
				new RequestCommon<ThemeJsonBean>() {
					@Override
					public void initPostParams(Map<String, String> params) {
						// Page index and page size are passed through as the caller's strings,
						// without checks.
						params.put("currentPage", pagerIndex);
						params.put("currentNumber", pagerNumber);
					}

					@Override
					public ThemeJsonBean hanleResponse(String rs) {
						ThemeJsonBean themeJsonBean = JSON.parseObject(rs,
								ThemeJsonBean.class);
						return themeJsonBean;
					}

					@Override
					public void onResponse(ThemeJsonBean t) {
						if (result != null) {
							result.onResult(t);
						}
					}
				});
	}

	@Override
	public void getThemeInfoByIdFromNet(final String themeId,final String index,
			final ThemeInfoResult result) {
		HttpMgr.postString(HttpMgrUtils.TYPE_THEME + HttpMgrUtils.PATH_THEME_INFO,
				new RequestCommon<ThemeInfoJsonBean>() {
					@Override
					public void initPostParams(Map<String, String> params) {
						params.put("themeId", themeId);
						// location is added only for a non-null index, so a null index sends just
						// themeId.
						if(index!=null){
						params.put("location",index);
						}
					}

					@Override
					public ThemeInfoJsonBean hanleResponse(String rs) {
						// The whole response text is logged before parsing, unlike in the list
						// request.
						Logger.debug("response  " + rs);
						ThemeInfoJsonBean themeInfoJsonBean = JSON.parseObject(
								rs, ThemeInfoJsonBean.class);
						return themeInfoJsonBean;
					}

					@Override
					public void onResponse(ThemeInfoJsonBean t) {
						if (result != null) {
							result.onResult(t);
						}
					}
				});
	}

}
